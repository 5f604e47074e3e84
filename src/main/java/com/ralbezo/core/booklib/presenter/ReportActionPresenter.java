/*
 * Sends a report action to the server through the model and tells the attached view how it went.
 * Success goes to the dedicated onSuccessReportAction callback rather than a generic onSuccess.
 * Failures use the common onError. In both cases hideLoading runs last.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ReportActionInfo;
import com.ralbezo.core.booklib.contract.ReportActionContract;
import com.ralbezo.core.booklib.model.ReportActionModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ReportActionPresenter extends BasePresenter<ReportActionContract.View> implements ReportActionContract.Presenter {

    /**
     * Created with the presenter; each reportaction call reuses it.
     */
    private ReportActionContract.Model model= new ReportActionModel();

    @Override
    public void reportaction(Context context, Boolean isEncryption, String param) {
        // An unattached view makes the call a silent no-op: nothing is reported and no loading
        // state appears.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.reportaction(context,isEncryption, param)
                .compose(RxScheduler.<BaseObjectBean<ReportActionInfo>>Flo_io_main())
                .as(mView.<BaseObjectBean<ReportActionInfo>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<ReportActionInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<ReportActionInfo> reportActionInfoBase) throws Exception {
                        // A ReportActionInfo result comes back through its own callback name, so a
                        // view can take several request types without mixing their handlers.
                        mView.onSuccessReportAction(reportActionInfoBase);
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
