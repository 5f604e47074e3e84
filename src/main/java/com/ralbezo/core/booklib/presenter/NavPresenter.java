/*
 * Loads the navigation category list and passes it to the attached view. getnav calls NavModel,
 * which returns a BaseArrayBean<CategoryBean> stream. The presenter composes that stream with
 * RxScheduler.Flo_io_main, binds it with the view's bindAutoDispose and subscribes, sending data
 * to onSuccess and errors to onError, each followed by hideLoading.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.CategoryBean;
import com.ralbezo.core.booklib.contract.NavContract;
import com.ralbezo.core.booklib.model.NavModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class NavPresenter extends BasePresenter<NavContract.View>
        implements NavContract.Presenter {

    /**
     * Each NavPresenter owns a separate NavModel, created when the presenter is constructed.
     */
    private NavContract.Model model = new NavModel();

    @Override
    public void getnav(Context context, Boolean isEncryption, String param) {
        // Nothing runs without an attached view, including the loading indicator and the request.
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // param and the encryption flag are passed to the model unchanged, and no check on them happens
        // here.
        model.getnav(context,isEncryption,param)
                .compose(RxScheduler.<BaseArrayBean<CategoryBean>>Flo_io_main())
                .as(mView.<BaseArrayBean<CategoryBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<CategoryBean>>() {
                    @Override
                    public void accept(BaseArrayBean<CategoryBean> categoryBeanBaseArrayBean) throws Exception {
                        mView.onSuccess(categoryBeanBaseArrayBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        // hideLoading follows onError so that a failed request does not leave the
                        // indicator visible.
                        mView.hideLoading();
                    }
                });
    }
}
