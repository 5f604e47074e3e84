/*
 * Fetches a single RefererUserLogInfo wrapped in BaseObjectBean and reports it to the attached
 * view. Flow and lifetime match the other presenters here: show loading, request through the
 * model, then pass the result or error back. The subscription is bound to the view through
 * bindAutoDispose.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.RefererUserLogInfo;
import com.ralbezo.core.booklib.contract.RefererUserLogContract;
import com.ralbezo.core.booklib.model.RefererUserLogModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class RefererUserLogPresenter extends BasePresenter<RefererUserLogContract.View> implements RefererUserLogContract.Presenter {

    /**
     * One model instance per presenter, created at construction and shared by every call of
     * getrefereruserlog.
     */
    private RefererUserLogContract.Model model= new RefererUserLogModel();

    /**
     * isEncryption and param go to the model unchanged; a null isEncryption is not checked
     * here.
     */
    @Override
    public void getrefereruserlog(Context context, Boolean isEncryption, String param) {
        // The attachment check comes before showLoading, so a detached view never sees a loading
        // state it would have to clear.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getrefereruserlog(context,isEncryption, param)
                .compose(RxScheduler.<BaseObjectBean<RefererUserLogInfo>>Flo_io_main())
                .as(mView.<BaseObjectBean<RefererUserLogInfo>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<RefererUserLogInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<RefererUserLogInfo> refererUserLogInfoBase) throws Exception {
                        mView.onSuccess(refererUserLogInfoBase);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any failure goes to the shared onError callback, and loading is closed
                        // afterwards.
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });

    }
}
