/*
 * Loads the category list via CategoryModel, passing an ext string, and delivers the
 * CategoryListInfo wrapper or the error to the view. Loading is shown first and hidden once a
 * callback has run.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CategoryListInfo;
import com.ralbezo.core.booklib.contract.CategoryContract;
import com.ralbezo.core.booklib.model.CategoryModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class CategoryPresenter extends BasePresenter<CategoryContract.View> implements CategoryContract.Presenter {
    private CategoryContract.Model model = new CategoryModel();
    @Override
    public void getcategory(Context context, Boolean isEncryption, String ext) {
        // If the view is detached, the method returns without showing loading or making a request.
        if (!isViewAttached()) return;
        mView.showLoading();
        // ext goes to the model unchanged, and context and isEncryption are forwarded as received.
        model.getcategory(context, isEncryption, ext)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CategoryListInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<CategoryListInfo> bean) throws Exception {
                        // onSuccess gets the whole BaseObjectBean, so unwrapping is left to the
                        // view.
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
