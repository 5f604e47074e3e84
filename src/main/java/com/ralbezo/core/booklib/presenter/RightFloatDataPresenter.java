/*
 * Fetches a list of RightFloatDataBean entries, wrapped in BaseArrayBean, for the attached view.
 * It follows the same steps as its sibling presenters: check attachment, show loading, run the
 * model's request through the RxScheduler transformer and auto-dispose, then report. The result
 * lands in onSuccessRightFloatData.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.RightFloatDataBean;
import com.ralbezo.core.booklib.contract.RightFloatDataContract;
import com.ralbezo.core.booklib.model.RightFloatDataModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class RightFloatDataPresenter extends BasePresenter<RightFloatDataContract.View> implements RightFloatDataContract.Presenter {

    /**
     * Single model instance per presenter, reused on each getrightfloatdata call.
     */
    private RightFloatDataContract.Model model= new RightFloatDataModel();

    @Override
    public void getrightfloatdata(Context context, Boolean isEncryption, String param) {
        // Without a view there is nowhere to deliver the result, so the request is not started at
        // all.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getrightfloatdata(context,isEncryption, param)
                .compose(RxScheduler.<BaseArrayBean<RightFloatDataBean>>Flo_io_main())
                .as(mView.<BaseArrayBean<RightFloatDataBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<RightFloatDataBean>>() {
                    @Override
                    public void accept(BaseArrayBean<RightFloatDataBean> rightFloatDataBeanBase) throws Exception {
                        // The view's handler runs before hideLoading on success, and onError
                        // likewise precedes it on failure.
                        mView.onSuccessRightFloatData(rightFloatDataBeanBase);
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
