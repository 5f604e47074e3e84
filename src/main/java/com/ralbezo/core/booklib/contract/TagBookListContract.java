/*
 * Declares the roles of loading one tag's book list; IndexTagListFragment implements View and
 * calls the Presenter with a request string built by SignUtility.GetRequestParams.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.TagBookListInfo;

import io.reactivex.Flowable;

/**
 * Books of a tag.
 */
public interface TagBookListContract {
    interface View extends BaseView {
        /**
         * IndexTagListFragment uses the reply only when its code is 0 and its data is non-null.
         */
        void onSuccess(BaseObjectBean<TagBookListInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void gettagbooklist(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseObjectBean<TagBookListInfo>> gettagbooklist(Context context, Boolean encry, String data);
    }
}
