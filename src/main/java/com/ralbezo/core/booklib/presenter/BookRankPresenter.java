/*
 * Loads a book ranking for a gender value via BookRankModel and passes the wrapped result, or the
 * error, to the view. Loading is shown before the request and hidden after whichever callback
 * handles the outcome.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.store.BookRankBean;
import com.ralbezo.core.booklib.contract.BookRankContract;
import com.ralbezo.core.booklib.model.BookRankModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class BookRankPresenter extends BasePresenter<BookRankContract.View> implements BookRankContract.Presenter {
    private BookRankContract.Model model = new BookRankModel();
    @Override
    public void getbookrank(Context context, Boolean isEncryption, String gender) {
        // Returns at once when no view is attached, so this path never touches mView without a
        // view.
        if (!isViewAttached()) return;
        mView.showLoading();
        // gender and isEncryption are passed to the model as given. A null isEncryption is not checked here.
        model.getbookrank(context, isEncryption, gender)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<BookRankBean>>() {
                    @Override
                    public void accept(BaseObjectBean<BookRankBean> bean) throws Exception {
                        // The view receives the bean before hideLoading runs, and the error path
                        // below keeps the same order.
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
