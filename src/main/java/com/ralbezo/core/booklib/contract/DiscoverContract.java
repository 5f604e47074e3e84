/*
 * Contract for the discover page feeds of one category. The category id goes to the Presenter and
 * the Model, and the answer is a BaseArrayBean of BookFeedsInfo delivered to View.onSuccess.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.BookFeedsInfo;

import io.reactivex.Flowable;

/**
 * Book feeds of the discover page.
 */
public interface DiscoverContract {
    interface View extends BaseView {
        void onSuccess(BaseArrayBean<BookFeedsInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getbookfeeds(Context context, Boolean isEncryption, String categoryID);
    }

    interface Model {
        Flowable<BaseArrayBean<BookFeedsInfo>> getbookfeeds(Context context, Boolean encry, String categoryID);
    }
}
