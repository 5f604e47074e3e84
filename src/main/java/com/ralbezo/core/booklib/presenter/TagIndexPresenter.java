/*
 * Fetches a TagIndexInfo and passes it to the attached view. Loading is shown first, and the
 * model's request is wrapped by RxScheduler and tied to the view with bindAutoDispose. Success and
 * failure both end with hideLoading after the view is told.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.TagIndexInfo;
import com.ralbezo.core.booklib.contract.TagIndexContract;
import com.ralbezo.core.booklib.model.TagIndexModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class TagIndexPresenter extends BasePresenter<TagIndexContract.View> implements TagIndexContract.Presenter {

    /**
     * Model instance fixed at construction and reused for each gettagindex call.
     */
    private TagIndexContract.Model model= new TagIndexModel();

    @Override
    public void gettagindex(Context context, Boolean isEncryption, String param) {
        // A missing view stops the call before any loading state or request.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.gettagindex(context,isEncryption, param)
                .compose(RxScheduler.<BaseObjectBean<TagIndexInfo>>Flo_io_main())
                .as(mView.<BaseObjectBean<TagIndexInfo>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<TagIndexInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<TagIndexInfo> tagIndexBeanBase) throws Exception {
                        // The bean goes to the view unchanged; checking what it holds is left to
                        // onSuccess.
                        mView.onSuccess(tagIndexBeanBase);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });

    }
}
