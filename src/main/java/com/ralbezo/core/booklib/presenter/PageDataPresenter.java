/*
 * Fetches the data for one page_id and shows it in the attached view. getpagedata takes a
 * BaseObjectBean<PageData> stream from PageDataModel and composes it with RxScheduler.Flo_io_main.
 * It binds the stream through the view's bindAutoDispose and subscribes with one consumer for data
 * and one for errors.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.PageData;
import com.ralbezo.core.booklib.contract.PageDataContract;
import com.ralbezo.core.booklib.model.PageDataModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class PageDataPresenter extends BasePresenter<PageDataContract.View>
        implements PageDataContract.Presenter {

    /**
     * Built with the presenter, so every call on this presenter uses the same PageDataModel.
     */
    private PageDataContract.Model model = new PageDataModel();

    @Override
    public void getpagedata(Context context, Boolean isEncryption, String page_id) {
        // Returns before any view call or request when no view is attached.
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // isEncryption is only forwarded; the indicator above is shown either way.
        model.getpagedata(context,isEncryption,page_id)
                .compose(RxScheduler.<BaseObjectBean<PageData>>Flo_io_main())
                .as(mView.<BaseObjectBean<PageData>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<PageData>>() {
                    @Override
                    public void accept(BaseObjectBean<PageData> pageDataBaseObjectBean) throws Exception {
                        mView.onSuccess(pageDataBaseObjectBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors go to onError before hideLoading, in the same order as the
                        // success path.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
