/*
 * Loads a list of RefererUserGiftLog entries for the attached view. The loading state is shown
 * first. The model's request then goes through the RxScheduler transformer and the view's
 * auto-dispose binding. The list or the error is handed back to the view. The model is built once
 * per presenter and reused on every call.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.RefererUserGiftLog;
import com.ralbezo.core.booklib.contract.RefererUserGiftLogContract;
import com.ralbezo.core.booklib.model.RefererUserGiftLogModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class RefererUserGiftLogPresenter extends BasePresenter<RefererUserGiftLogContract.View> implements RefererUserGiftLogContract.Presenter {

    private RefererUserGiftLogContract.Model model= new RefererUserGiftLogModel();

    @Override
    public void getrefererusergiftlog(Context context, Boolean isEncryption, String param) {
        // With no view attached, nothing happens: no loading state is shown and the model is never
        // asked.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getrefererusergiftlog(context,isEncryption, param)
                .compose(RxScheduler.<BaseArrayBean<RefererUserGiftLog>>Flo_io_main())
                .as(mView.<BaseArrayBean<RefererUserGiftLog>>bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<RefererUserGiftLog>>() {
                    @Override
                    public void accept(BaseArrayBean<RefererUserGiftLog> refererUserGiftLogBase) throws Exception {
                        // The view receives the list before hideLoading, so its handler runs while
                        // loading is still shown; the error path keeps the same order.
                        mView.onSuccess(refererUserGiftLogBase);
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
