/*
 * Contract for the DaiBi log, requested with a DaiBiType string. The Model returns a Flowable of a
 * BaseArrayBean of DaiBiLogBean, the type View.onSuccess receives, and failures reach onError.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.DaiBiLogBean;

import io.reactivex.Flowable;

/**
 * DaiBi log of the user.
 */
public interface DaiBiLogContract {
    interface View extends BaseView {
        void onSuccess(BaseArrayBean<DaiBiLogBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getdaibilog(Context context, Boolean isEncryption, String DaiBiType);
    }

    interface Model {
        Flowable<BaseArrayBean<DaiBiLogBean>> getdaibilog(Context context, Boolean encry, String DaiBiType);
    }
}
