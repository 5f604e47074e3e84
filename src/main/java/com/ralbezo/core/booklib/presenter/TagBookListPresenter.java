/*
 * Fetches a TagBookListInfo for the attached view. Before the request, the view shows loading. The
 * model's call is run through the RxScheduler transformer and bound to the view through
 * bindAutoDispose. The bean or the error then goes back to the view. In both cases hideLoading
 * comes last.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.TagBookListInfo;
import com.ralbezo.core.booklib.contract.TagBookListContract;
import com.ralbezo.core.booklib.model.TagBookListModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class TagBookListPresenter extends BasePresenter<TagBookListContract.View> implements TagBookListContract.Presenter {

    /**
     * Created together with the presenter; every gettagbooklist call shares it.
     */
    private TagBookListContract.Model model= new TagBookListModel();

    @Override
    public void gettagbooklist(Context context, Boolean isEncryption, String param) {
        // This early return keeps showLoading and hideLoading paired, since neither runs for a
        // detached view.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The arguments are passed through unchanged; a null isEncryption or param is not
        // checked here.
        model.gettagbooklist(context,isEncryption, param)
                .compose(RxScheduler.<BaseObjectBean<TagBookListInfo>>Flo_io_main())
                .as(mView.<BaseObjectBean<TagBookListInfo>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<TagBookListInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<TagBookListInfo> tagBookListBaseBean) throws Exception {
                        // The view handles the result before the loading state is cleared, and the
                        // error branch follows the same order.
                        mView.onSuccess(tagBookListBaseBean);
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
