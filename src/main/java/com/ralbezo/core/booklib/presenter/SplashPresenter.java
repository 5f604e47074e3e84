/*
 * Fetches SplashInfo from the model and delivers it to the attached view. The request is wrapped
 * by the RxScheduler transformer and bound to the view's lifetime through bindAutoDispose. Both
 * the success and error paths close the loading state after notifying the view.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.SplashInfo;
import com.ralbezo.core.booklib.contract.SplashContract;
import com.ralbezo.core.booklib.model.SplashModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    /**
     * One model per presenter instance, created with it and used for each getsplashinfo call.
     */
    private SplashContract.Model model= new SplashModel();

    @Override
    public void getsplashinfo(Context context, Boolean isEncryption, String param) {
        // The request is not made, and loading is not shown, while no view is attached.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getsplashinfo(context,isEncryption, param)
                .compose(RxScheduler.<BaseObjectBean<SplashInfo>>Flo_io_main())
                .as(mView.<BaseObjectBean<SplashInfo>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<SplashInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<SplashInfo> splashBean) throws Exception {
                        // The bean is passed on as received; the presenter does not inspect its
                        // contents before hideLoading.
                        mView.onSuccess(splashBean);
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
