/*
 * Contract for the bookshelf's top area, fetched with one flag string. Its success callback has
 * its own name, onSuccessBookShelfTopData, so it stays apart from any other onSuccess a view
 * implements.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BookShelfTopDataBean;

import io.reactivex.Flowable;

/**
 * Top area of the bookshelf.
 */
public interface BookShelfTopDataContract {
    interface View extends BaseView {
        void onSuccessBookShelfTopData(BaseObjectBean<BookShelfTopDataBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getbookshelftopdata(Context context, Boolean isEncryption, String flag);
    }

    interface Model {
        Flowable<BaseObjectBean<BookShelfTopDataBean>> getbookshelftopdata(Context context, Boolean encry, String flag);
    }
}
