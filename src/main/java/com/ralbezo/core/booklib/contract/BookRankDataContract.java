/*
 * Contract for the books of one rank list, picked by rid. The Model's Flowable carries a
 * BaseObjectBean of BookRankDataBean, the same type View.onSuccess takes, and failures go to
 * View.onError.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.store.BookRankDataBean;

import io.reactivex.Flowable;

/**
 * Books of one rank list.
 */
public interface BookRankDataContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<BookRankDataBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getbookrankdata(Context context, Boolean isEncryption, String rid);
    }

    interface Model {
        Flowable<BaseObjectBean<BookRankDataBean>> getbookrankdata(Context context, Boolean encry, String rid);
    }
}
