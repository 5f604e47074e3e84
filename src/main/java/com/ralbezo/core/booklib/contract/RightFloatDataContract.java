/*
 * Declares the roles of loading the right-edge floating entries, whose reply is a BaseArrayBean
 * list of RightFloatDataBean.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.RightFloatDataBean;

import io.reactivex.Flowable;

/**
 * Floating entries at the right edge.
 */
public interface RightFloatDataContract {
    interface View extends BaseView {
        /**
         * The reply is an array bean, so the handler works with a list of entries rather than one
         * object.
         */
        void onSuccessRightFloatData(BaseArrayBean<RightFloatDataBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getrightfloatdata(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseArrayBean<RightFloatDataBean>> getrightfloatdata(Context context, Boolean encry, String data);
    }
}
