/*
 * Fetches book rank data for a rid through BookRankDataModel and hands the result to the attached
 * view. The request runs only while a view is attached. The view's loading state is shown first
 * and hidden again after either result.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.store.BookRankDataBean;
import com.ralbezo.core.booklib.contract.BookRankDataContract;
import com.ralbezo.core.booklib.model.BookRankDataModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class BookRankDataPresenter extends BasePresenter<BookRankDataContract.View> implements BookRankDataContract.Presenter {
    /**
     * Each presenter instance builds its own model, and no shown code reassigns it, so every
     * request goes through this one instance.
     */
    private BookRankDataContract.Model  model = new BookRankDataModel();
    @Override
    public void getbookrankdata(Context context, Boolean isEncryption, String rid) {
        // With no view attached, the call is dropped: no loading indicator is shown and no request
        // is made.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getbookrankdata(context, isEncryption, rid)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<BookRankDataBean>>() {
                    @Override
                    public void accept(BaseObjectBean<BookRankDataBean> bean) throws Exception {
       mView.onSuccess(bean);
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
