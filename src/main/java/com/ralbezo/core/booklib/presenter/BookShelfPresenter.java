/*
 * Loads the bookshelf for a user id and flag through BookShelfModel. It forwards the resulting
 * BaseArrayBean of TagBooksInfo, or the error, to the view, with loading shown for the duration.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.TagBooksInfo;
import com.ralbezo.core.booklib.contract.BookShelfContract;
import com.ralbezo.core.booklib.model.BookShelfModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class BookShelfPresenter extends BasePresenter<BookShelfContract.View> implements BookShelfContract.Presenter {
    private BookShelfContract.Model model = new BookShelfModel();
    @Override
    public void getbookshelfdata(Context context, Boolean isEncryption, String userId, String flag) {
        // If the view is detached, this returns before touching mView or starting the request.
        if (!isViewAttached()) return;
        mView.showLoading();
        // userId and flag go to the model positionally as given, and this presenter checks
        // neither.
        model.getbookshelfdata(context, isEncryption, userId, flag)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<TagBooksInfo>>() {
                    @Override
                    public void accept(BaseArrayBean<TagBooksInfo> bean) throws Exception {
                        // The array-shaped response reaches the view as one BaseArrayBean, not
                        // item by item.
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
