/*
 * Requests book feeds for one category and hands them to the discover view. getbookfeeds checks
 * that a view is attached and shows loading. It then asks DiscoverModel for a
 * BaseArrayBean<BookFeedsInfo> stream keyed by categoryID, composes it with
 * RxScheduler.Flo_io_main and binds it with bindAutoDispose.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.BookFeedsInfo;
import com.ralbezo.core.booklib.contract.DiscoverContract;
import com.ralbezo.core.booklib.model.DiscoverModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class DiscoverPresenter extends BasePresenter<DiscoverContract.View>
        implements DiscoverContract.Presenter {

    private DiscoverContract.Model model = new DiscoverModel();

    @Override
    public void getbookfeeds(Context context, Boolean isEncryption, String categoryID) {
        if (!isViewAttached()){
            return;
        }
        // Each call starts its own request and nothing here cancels an earlier one, so overlapping
        // calls each end with their own hideLoading.
        mView.showLoading();
        model.getbookfeeds(context,isEncryption,categoryID)
                .compose(RxScheduler.<BaseArrayBean<BookFeedsInfo>>Flo_io_main())
                .as(mView.<BaseArrayBean<BookFeedsInfo>>bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<BookFeedsInfo>>() {
                    @Override
                    public void accept(BaseArrayBean<BookFeedsInfo> bookFeedsInfoBaseArrayBean) throws Exception {
                        // The list is delivered before hideLoading, so the view receives data
                        // while its indicator is still up.
                        mView.onSuccess(bookFeedsInfoBaseArrayBean);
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
