/*
 * Requests GzhSubScribe info and delivers it to the attached view. getgzhsubscribeinfo forwards
 * context, isEncryption and param to GzhSubScribeInfoModel and composes the returned
 * BaseObjectBean<GzhSubScribeInfo> stream with RxScheduler.Flo_io_main. It binds that stream via
 * the view's bindAutoDispose and subscribes, so the view sees showLoading first, then onSuccess or
 * onError, each followed by hideLoading.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.GzhSubScribeInfo;
import com.ralbezo.core.booklib.contract.GzhSubScribeInfoContract;
import com.ralbezo.core.booklib.model.GzhSubScribeInfoModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class GzhSubScribeInfoPresenter extends BasePresenter<GzhSubScribeInfoContract.View>
        implements GzhSubScribeInfoContract.Presenter {

    private  GzhSubScribeInfoContract.Model model = new GzhSubScribeInfoModel();

    @Override
    public void getgzhsubscribeinfo(Context context, Boolean isEncryption, String param) {
        // The check comes before every use of mView, so no view method runs and no request starts
        // while the presenter is detached.
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // isEncryption is only forwarded to the model; the presenter calls showLoading regardless of its
        // value.
        model.getgzhsubscribeinfo(context,isEncryption,param)
                .compose(RxScheduler.<BaseObjectBean<GzhSubScribeInfo>>Flo_io_main())
                .as(mView.<BaseObjectBean<GzhSubScribeInfo>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<GzhSubScribeInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<GzhSubScribeInfo> gzhSubScribeInfoBaseObjectBean) throws Exception {
                        // Each emitted item is passed to onSuccess, and hideLoading is called
                        // after it.
                        mView.onSuccess(gzhSubScribeInfoBaseObjectBean);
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
