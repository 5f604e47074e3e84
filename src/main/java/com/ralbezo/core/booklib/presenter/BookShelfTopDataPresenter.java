/*
 * Fetches a BookShelfTopDataBean for a flag via BookShelfTopDataModel. It hands the result to the
 * view's onSuccessBookShelfTopData, or the failure to onError, with loading shown during the
 * request.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BookShelfTopDataBean;
import com.ralbezo.core.booklib.contract.BookShelfTopDataContract;
import com.ralbezo.core.booklib.model.BookShelfTopDataModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class BookShelfTopDataPresenter extends BasePresenter<BookShelfTopDataContract.View> implements BookShelfTopDataContract.Presenter {
    private BookShelfTopDataContract.Model model = new BookShelfTopDataModel();
    @Override
    public void getbookshelftopdata(Context context, Boolean isEncryption, String flag) {
        // Skips everything when no view is attached.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getbookshelftopdata(context, isEncryption, flag)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<BookShelfTopDataBean>>() {
                    @Override
                    public void accept(BaseObjectBean<BookShelfTopDataBean> bean) throws Exception {
                        // Success goes to onSuccessBookShelfTopData rather than a generic
                        // onSuccess, so renaming that contract method means updating this call.
                        // hideLoading follows in both branches.
                        mView.onSuccessBookShelfTopData(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors reach the view as the raw Throwable, with no mapping or retry
                        // here.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
