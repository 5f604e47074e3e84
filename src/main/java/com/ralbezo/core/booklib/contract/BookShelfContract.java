/*
 * Contract for the shelf books of one user. The Presenter and Model take a user id and a flag, and
 * the result comes as a BaseArrayBean of TagBooksInfo, which View.onSuccess receives.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.TagBooksInfo;

import io.reactivex.Flowable;

/**
 * Books on the user's shelf.
 */
public interface BookShelfContract {
    interface View extends BaseView {
        void onSuccess(BaseArrayBean<TagBooksInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getbookshelfdata(Context context, Boolean isEncryption, String userId, String flag);
    }

    interface Model {
        Flowable<BaseArrayBean<TagBooksInfo>> getbookshelfdata(Context context, Boolean encry, String userId, String flag);
    }
}
