/*
 * Fetches a DaiBi log list for the attached view: getdaibilog asks DaiBiLogModel for a stream of
 * BaseArrayBean<DaiBiLogBean>, composes it with RxScheduler.Flo_io_main, passes it through the
 * view's bindAutoDispose and reports the outcome through onSuccess or onError. The view held in
 * mView by BasePresenter must be attached before the call, and the loading indicator it shows is
 * cleared on either outcome.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.DaiBiLogBean;
import com.ralbezo.core.booklib.contract.DaiBiLogContract;
import com.ralbezo.core.booklib.model.DaiBiLogModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class DaiBiLogPresenter extends BasePresenter<DaiBiLogContract.View>
        implements DaiBiLogContract.Presenter {

    private DaiBiLogContract.Model model = new DaiBiLogModel();

    @Override
    public void getdaibilog(Context context, Boolean isEncryption, String DaiBiType) {
        // With no view attached the method returns before touching the model, so no request is
        // made and no indicator is shown.
        if (!isViewAttached()){
            return;
        }
        // Shown whatever isEncryption holds; that flag is only forwarded to the model.
        mView.showLoading();
        model.getdaibilog(context,isEncryption,DaiBiType)
                .compose(RxScheduler.<BaseArrayBean<DaiBiLogBean>>Flo_io_main())
                .as(mView.<BaseArrayBean<DaiBiLogBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<DaiBiLogBean>>() {
                    @Override
                    public void accept(BaseArrayBean<DaiBiLogBean> daiBiLogBeanBaseArrayBean) throws Exception {
                                mView.onSuccess(daiBiLogBeanBaseArrayBean);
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
