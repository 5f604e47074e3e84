/*
 * Requests search results for a query via BookSearchResultModel. It passes them to the result view
 * as BaseObjectBean<BookSearchBean>, the same payload type the plain search presenter uses.
 * Loading is toggled around the request.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BookSearchBean;
import com.ralbezo.core.booklib.contract.BookSearchResultContract;
import com.ralbezo.core.booklib.model.BookSearchResultModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class BookSearchResultPresenter extends BasePresenter<BookSearchResultContract.View> implements BookSearchResultContract.Presenter {
    private BookSearchResultContract.Model model = new BookSearchResultModel();
    @Override
    public void getbooksearchresult(Context context, Boolean isEncryption, String query) {
        // Nothing is requested and no loading is shown when the view is detached.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getbooksearchresult(context, isEncryption, query)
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
