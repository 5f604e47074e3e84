/*
 * Loads invite index data for one BookId into the attached view. getinviteindex shows loading and
 * obtains a BaseObjectBean<InviteIndexBean> stream from InviteIndexModel. It applies
 * RxScheduler.Flo_io_main, binds the stream through bindAutoDispose and subscribes with separate
 * consumers for the result and for failures.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.InviteIndexBean;
import com.ralbezo.core.booklib.contract.InviteIndexContract;
import com.ralbezo.core.booklib.model.InviteIndexModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class InviteIndexPresenter extends BasePresenter<InviteIndexContract.View>
        implements InviteIndexContract.Presenter {

    private InviteIndexContract.Model model = new InviteIndexModel();

    @Override
    public void getinviteindex(Context context, Boolean isEncryption, String BookId) {
        // A detached presenter returns at once, so the model is never asked and no loading
        // indicator is left showing.
        if (!isViewAttached()){return;}
        mView.showLoading();
        model.getinviteindex(context,isEncryption,BookId)
                .compose(RxScheduler.<BaseObjectBean<InviteIndexBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<InviteIndexBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<InviteIndexBean>>() {
                    @Override
                    public void accept(BaseObjectBean<InviteIndexBean> inviteIndexBeanBaseObjectBean) throws Exception {
                                mView.onSuccess(inviteIndexBeanBaseObjectBean);
                                mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                            // The error path mirrors success: the Throwable reaches onError, then
                            // hideLoading clears the indicator shown before the request.
                            mView.onError(throwable);
                            mView.hideLoading();
                    }
                });
    }
}
