/*
 * Runs an automatic login request through the model and returns the UserLoginBean, wrapped in
 * BaseObjectBean, to the attached view. Loading is shown before the request. The request passes
 * through the RxScheduler transformer and the view's auto-dispose binding. Success uses the
 * dedicated onSuccessUserAutoLogin callback; failure uses the shared onError.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserLoginBean;
import com.ralbezo.core.booklib.contract.UserAutoLoginContract;
import com.ralbezo.core.booklib.model.UserAutoLoginModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserAutoLoginPresenter extends BasePresenter<UserAutoLoginContract.View> implements UserAutoLoginContract.Presenter {

    /**
     * One model per presenter, built once and used by each userautologin call.
     */
    private UserAutoLoginContract.Model model= new UserAutoLoginModel();

    @Override
    public void userautologin(Context context, Boolean isEncryption, String param) {
        // A detached view makes the call return before any loading state or network work begins.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // isEncryption and param pass through unchanged; attachment is not re-checked once the
        // request starts.
        model.userautologin(context,isEncryption, param)
                .compose(RxScheduler.<BaseObjectBean<UserLoginBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<UserLoginBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<UserLoginBean>>() {
                    @Override
                    public void accept(BaseObjectBean<UserLoginBean> userLoginBeanBaseObjectBean) throws Exception {
                        // The login bean goes to the view before hideLoading, so the view handles
                        // it while loading is still shown.
                        mView.onSuccessUserAutoLogin(userLoginBeanBaseObjectBean);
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
