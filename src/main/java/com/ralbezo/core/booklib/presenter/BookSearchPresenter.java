/*
 * Runs a book search for a query through BookSearchModel and delivers the BookSearchBean wrapper,
 * or the failure, to the view. Loading stays shown while the request is in flight.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BookSearchBean;
import com.ralbezo.core.booklib.contract.BookSearchContract;
import com.ralbezo.core.booklib.model.BookSearchModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class BookSearchPresenter extends BasePresenter<BookSearchContract.View> implements BookSearchContract.Presenter {
    private BookSearchContract.Model model = new BookSearchModel();
    @Override
    public void getbooksearch(Context context, Boolean isEncryption, String query) {
        // A detached view makes this a no-op, so a search issued before attach is lost rather than
        // queued.
        if (!isViewAttached()) return;
        mView.showLoading();
        // The query reaches the model unchanged, and empty or null values are not screened here.
        model.getbooksearch(context, isEncryption, query)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<BookSearchBean>>() {
                    @Override
                    public void accept(BaseObjectBean<BookSearchBean> bean) throws Exception {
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
