/*
 * Declares the roles of loading the tag page data, whose reply is one TagIndexInfo in a
 * BaseObjectBean.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.TagIndexInfo;

import io.reactivex.Flowable;

/**
 * Tag page.
 */
public interface TagIndexContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<TagIndexInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void gettagindex(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        /**
         * The Model returns a Flowable, so the reply reaches whoever subscribes rather than coming
         * back as the call's return value.
         */
        Flowable<BaseObjectBean<TagIndexInfo>> gettagindex(Context context, Boolean encry, String data);
    }
}
