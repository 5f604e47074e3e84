/*
 * Requests a verification code for a phone number through PhoneVerifyCodeModel and reports the
 * result to the attached view. The BaseObjectBean<String> stream is composed with
 * RxScheduler.Flo_io_main, bound through bindAutoDispose and subscribed. Success goes to
 * onSuccessGetPhoneVerifyCode and failure to onError, each followed by hideLoading.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.contract.PhoneVerifyCodeContract;
import com.ralbezo.core.booklib.model.PhoneVerifyCodeModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class PhoneVeriftCodePresenter extends BasePresenter<PhoneVerifyCodeContract.View>
        implements PhoneVerifyCodeContract.Presenter {

    private PhoneVerifyCodeContract.Model model = new PhoneVerifyCodeModel();

    @Override
    public void getphoneverifycode(Context context, Boolean isEncryption, String phone) {
        // With no attached view the request is never sent.
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // phone is forwarded as given, with no format, null or empty check in this presenter.
        model.getphoneverifycode(context,isEncryption,phone)
                .compose(RxScheduler.<BaseObjectBean<String>>Flo_io_main())
                .as(mView.<BaseObjectBean<String>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<String>>() {
                    @Override
                    public void accept(BaseObjectBean<String> stringBaseObjectBean) throws Exception {
                        // The whole BaseObjectBean<String> wrapper is handed over, not only the
                        // String inside it.
                        mView.onSuccessGetPhoneVerifyCode(stringBaseObjectBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
