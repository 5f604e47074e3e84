/*
 * Fetches a UserCenterDataBean through its own model and forwards it, or the failure, to the
 * attached view, with the request placed between the view's showLoading and hideLoading calls.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserCenterDataBean;
import com.ralbezo.core.booklib.contract.UserCenterDataContract;
import com.ralbezo.core.booklib.model.UserCenterDataModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserCenterDataPresenter extends BasePresenter<UserCenterDataContract.View> implements UserCenterDataContract.Presenter {

    /**
     * Created with the presenter, so each presenter instance owns a separate model instead of
     * receiving one from outside.
     */
    private UserCenterDataContract.Model model = new UserCenterDataModel();

    @Override
    public void getusercenterdata(Context context, Boolean isEncryption, String param) {
        // The attached check runs once, here; the consumers below call mView again without
        // repeating it.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getusercenterdata(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<UserCenterDataBean>>() {
                    @Override
                    public void accept(BaseObjectBean<UserCenterDataBean> data) throws Exception {
                        mView.onSuccessUserCenterData(data);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        // Errors are passed on as the raw Throwable, and the indicator is hidden
                        // after the view has handled them, just as on the success path.
                        mView.hideLoading();
                    }
                });
    }
}
