/*
 * Fetches a book's chapter list for a bookId and extra string through ChapterListModel. It passes
 * the BookChapterList wrapper to the view's onSuccessChapterList. Errors go to onError, and
 * loading is hidden after either outcome.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.book.BookChapterList;
import com.ralbezo.core.booklib.contract.ChapterListContract;
import com.ralbezo.core.booklib.model.ChapterListModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ChapterListPresenter extends BasePresenter<ChapterListContract.View> implements ChapterListContract.Presenter {
    private ChapterListContract.Model model = new ChapterListModel();
    @Override
    public void getbookchapterlist(Context context, Boolean isEncryption, String bookId, String extra) {
        // Without an attached view, the chapter request is never made.
        if (!isViewAttached()) return;
        mView.showLoading();
        // bookId comes before extra in the model call, matching this method's parameter order.
        model.getbookchapterlist(context, isEncryption, bookId, extra)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<BookChapterList>>() {
                    @Override
                    public void accept(BaseObjectBean<BookChapterList> bean) throws Exception {
       // onSuccessChapterList runs before hideLoading, so the view handles the list while the
       // indicator is still shown.
       mView.onSuccessChapterList(bean);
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
