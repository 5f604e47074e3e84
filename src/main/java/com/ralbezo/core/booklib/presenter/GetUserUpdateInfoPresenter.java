/*
 * Fetches updated user info for one userID and shows it in the view. The presenter keeps a
 * GetUserUpdateInfoModel of its own and turns that model's BaseObjectBean<UserInfo> stream through
 * RxScheduler.Flo_io_main and the view's bindAutoDispose. It subscribes with two consumers: one
 * forwards the data to onSuccess, the other the Throwable to onError, and both then clear the
 * loading indicator.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.contract.GetUserUpdateInfoContract;
import com.ralbezo.core.booklib.model.GetUserUpdateInfoModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class GetUserUpdateInfoPresenter extends BasePresenter<GetUserUpdateInfoContract.View>
        implements GetUserUpdateInfoContract.Presenter {

    private GetUserUpdateInfoContract.Model model = new GetUserUpdateInfoModel();
    /**
     * userID and the encryption flag go to the model as is; null or empty values are not checked here.
     */
    @Override
    public void getuserupdateinfo(Context context, Boolean isEncryption, String userID) {
        // Returns early when no view is attached, so showLoading and the model call are both
        // skipped.
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getuserupdateinfo(context,isEncryption,userID)
                .compose(RxScheduler.<BaseObjectBean<UserInfo>>Flo_io_main())
                .as(mView.<BaseObjectBean<UserInfo>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<UserInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<UserInfo> userInfoBaseObjectBean) throws Exception {
                        mView.onSuccess(userInfoBaseObjectBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Without this consumer an error would go to RxJava's global error handler
                        // rather than to the view.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
