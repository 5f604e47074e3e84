/*
 * Loads chapter info for a book and passes it to the attached reading view. getbookchapterinfo
 * forwards BookId and param with the encryption flag to ReadModel and composes the resulting
 * BaseObjectBean<BookChapter> stream with RxScheduler.Flo_io_main. It binds the stream through the
 * view's bindAutoDispose and subscribes, and the view gets onSuccess or onError, each followed by
 * hideLoading.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.book.BookChapter;
import com.ralbezo.core.booklib.contract.ReadContract;
import com.ralbezo.core.booklib.model.ReadModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ReadPresenter extends BasePresenter<ReadContract.View>
        implements ReadContract.Presenter {

    /**
     * One ReadModel per presenter, created at construction and used for each getbookchapterinfo
     * call.
     */
    private ReadContract.Model model = new ReadModel();


    @Override
    public void getbookchapterdowninfo(Context context, Boolean showLoad) {


    }

    /**
     * BookId and param are forwarded separately and unchanged; this method does not check them
     * for null or emptiness.
     */
    @Override
    public void getbookchapterinfo(Context context, Boolean isEncryption, String BookId, String param) {
        // The attachment check comes first, so a detached presenter neither shows loading nor
        // starts a request.
        if (!isViewAttached()){
            return;
        }
        // Shown whatever isEncryption holds; that flag only reaches the model.
        mView.showLoading();
        model.getbookchapterinfo(context,isEncryption,BookId,param)
                .compose(RxScheduler.<BaseObjectBean<BookChapter>>Flo_io_main())
                .as(mView.<BaseObjectBean<BookChapter>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<BookChapter>>() {
                    @Override
                    public void accept(BaseObjectBean<BookChapter> bookChapterBaseObjectBean) throws Exception {
                        mView.onSuccess(bookChapterBaseObjectBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // hideLoading after onError keeps a failed chapter request from leaving
                        // the indicator on screen.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
