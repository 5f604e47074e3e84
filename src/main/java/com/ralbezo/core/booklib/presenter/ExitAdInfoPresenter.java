/*
 * Fetches exit ad info for one page_ind and passes it to the view. The request comes from
 * ExitAdInfoModel as a BaseObjectBean<ExitAdInfo> stream, composed with RxScheduler.Flo_io_main
 * and tied to the view through bindAutoDispose. Success and failure each end by calling
 * hideLoading.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ExitAdInfo;
import com.ralbezo.core.booklib.contract.ExitAdInfoContract;
import com.ralbezo.core.booklib.model.ExitAdInfoModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ExitAdInfoPresenter extends BasePresenter<ExitAdInfoContract.View>
        implements ExitAdInfoContract.Presenter {

    private ExitAdInfoContract.Model model = new ExitAdInfoModel();

    @Override
    public void getexitadinfo(Context context, Boolean isEncryption, String page_ind) {
        // Without an attached view nothing happens: no loading, no model call, no callback.
        if (!isViewAttached()){
            return;
        }
        // Shown unconditionally; isEncryption is only forwarded to the model.
        mView.showLoading();
        model.getexitadinfo(context,isEncryption,page_ind).
                compose(RxScheduler.<BaseObjectBean<ExitAdInfo>>Flo_io_main())
                .as(mView.<BaseObjectBean<ExitAdInfo>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<ExitAdInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<ExitAdInfo> exitAdInfoBaseObjectBean) throws Exception {
                        // Success goes to onSuccessExitAdInfo rather than a generic onSuccess,
                        // while failures still use the shared onError.
                        mView.onSuccessExitAdInfo(exitAdInfoBaseObjectBean);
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
