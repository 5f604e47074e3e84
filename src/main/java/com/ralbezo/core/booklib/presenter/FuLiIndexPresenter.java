/*
 * Loads the FuLi index data for one BookId and reports it to the attached view. getfuliindex
 * guards on isViewAttached, shows loading and subscribes to the BaseObjectBean<FuLiIndexBean>
 * stream from FuLiIndexModel after RxScheduler.Flo_io_main and the view's bindAutoDispose. It then
 * calls onSuccess or onError, followed by hideLoading.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.FuLiIndexBean;
import com.ralbezo.core.booklib.contract.FuLiIndexContract;
import com.ralbezo.core.booklib.model.FuLiIndexModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class FuLiIndexPresenter extends BasePresenter<FuLiIndexContract.View>
        implements FuLiIndexContract.Presenter {

    private FuLiIndexContract.Model model = new FuLiIndexModel();

    @Override
    public void getfuliindex(Context context, Boolean isEncryption, String BookId) {
        if (!isViewAttached()){
            return ;
        }
        mView.showLoading();
        // BookId and isEncryption go to the model unchanged, and a null BookId is not rejected
        // here.
        model.getfuliindex(context,isEncryption,BookId)
                .compose(RxScheduler.<BaseObjectBean<FuLiIndexBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<FuLiIndexBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<FuLiIndexBean>>() {
                    @Override
                    public void accept(BaseObjectBean<FuLiIndexBean> fuLiIndexBeanBaseObjectBean) throws Exception {
                        mView.onSuccess(fuLiIndexBeanBaseObjectBean);
                        // hideLoading runs after the result is handed over, on the success and the
                        // error path alike.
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
