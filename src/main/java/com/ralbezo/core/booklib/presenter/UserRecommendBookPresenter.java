/*
 * Sends one request through a UserRecommendBookModel and gives the attached view a BaseArrayBean
 * of UserRecommendBookInfo, or the error, keeping the view's loading indicator up from before the
 * request until a consumer has run.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.UserRecommendBookInfo;
import com.ralbezo.core.booklib.contract.UserRecommendBookContract;
import com.ralbezo.core.booklib.model.UserRecommendBookModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserRecommendBookPresenter extends BasePresenter<UserRecommendBookContract.View> implements UserRecommendBookContract.Presenter {

    private UserRecommendBookContract.Model model = new UserRecommendBookModel();

    @Override
    public void getuserrecommendbook(Context context, Boolean isEncryption, String param) {
        // With no view attached the method returns at once, before any indicator or request.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getuserrecommendbook(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<UserRecommendBookInfo>>() {
                    @Override
                    public void accept(BaseArrayBean<UserRecommendBookInfo> data) throws Exception {
                        // The reply is a BaseArrayBean, not a BaseObjectBean as in the other
                        // presenters here, and is passed whole to the view without inspection.
                        mView.onSuccessUserRecommendBook(data);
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
