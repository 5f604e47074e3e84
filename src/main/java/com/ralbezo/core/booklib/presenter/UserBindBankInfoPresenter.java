/*
 * Submits bank information through the model and reports the outcome to the attached view. The
 * server's reply is a String inside BaseObjectBean. The steps match the sibling presenters:
 * attachment check, loading, the model's request through RxScheduler and bindAutoDispose, then the
 * result or error followed by hideLoading.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.contract.UserBindBankInfoContract;
import com.ralbezo.core.booklib.model.UserBindBankInfoModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserBindBankInfoPresenter extends BasePresenter<UserBindBankInfoContract.View> implements UserBindBankInfoContract.Presenter {

    /**
     * Created once per presenter; each userbindbankinfo call reuses it.
     */
    private UserBindBankInfoContract.Model model= new UserBindBankInfoModel();

    @Override
    public void userbindbankinfo(Context context, Boolean isEncryption, String param) {
        // When no view is attached, nothing is submitted and no loading state is shown.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.userbindbankinfo(context,isEncryption, param)
                .compose(RxScheduler.<BaseObjectBean<String>>Flo_io_main())
                .as(mView.<BaseObjectBean<String>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<String>>() {
                    @Override
                    public void accept(BaseObjectBean<String> bindBankInfoBeanBaseObjectBean) throws Exception {
                        // Success uses onSuccessUserBindBankInfo rather than a generic callback;
                        // failures fall through to onError, and both paths hide loading last.
                        mView.onSuccessUserBindBankInfo(bindBankInfoBeanBaseObjectBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });

    }
}
