/*
 * Requests UserQianDaoInfo for the attached view and reports the outcome. The steps are:
 * attachment check, loading indicator, model request, then result or error. The request is built
 * from the context and isEncryption only. The subscription is tied to the view through
 * bindAutoDispose.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserQianDaoInfo;
import com.ralbezo.core.booklib.contract.SigninContract;
import com.ralbezo.core.booklib.model.SigninModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class SigninPresenter extends BasePresenter<SigninContract.View> implements SigninContract.Presenter {

    /**
     * Built once with the presenter and reused by every getuserqiandaodata call.
     */
    private SigninContract.Model model= new SigninModel();

    /**
     * Unlike the other presenters here, this call takes no param; only isEncryption reaches
     * the model, with no null check.
     */
    @Override
    public void getuserqiandaodata(Context context, Boolean isEncryption) {
        // A detached view means no loading state and no request.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getuserqiandaodata(context,isEncryption)
                .compose(RxScheduler.<BaseObjectBean<UserQianDaoInfo>>Flo_io_main())
                .as(mView.<BaseObjectBean<UserQianDaoInfo>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<UserQianDaoInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<UserQianDaoInfo> qianDaoBeanBase) throws Exception {
                        // The whole BaseObjectBean reaches the view unopened, so any status or
                        // empty-data check inside it is up to the view; loading is hidden
                        // afterwards.
                        mView.onSuccess(qianDaoBeanBase);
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
