/*
 * Puts a right-edge float ad into the activity's content view and fills it from the
 * getrightfloatdata request. createFloatView must run before updateFloatView, hideFloatView or a
 * response, since they all touch the views it creates. floatdata caches the first item, so later
 * updates show it without another request. The class serves as its own presenter view and ignores
 * loading and errors.
 */
package com.ralbezo.core.booklib.utility;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.RightFloatDataBean;
import com.ralbezo.core.booklib.contract.RightFloatDataContract;
import com.ralbezo.core.booklib.presenter.RightFloatDataPresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * The server's right float ad over the screen. A tap runs its recom; closing hides it and records
 * the close time, which the user centre checks before showing it again.
 */
public class FloatingButton implements RightFloatDataContract.View {
    private FragmentActivity activity;
    private CommandHelper helper;
    /**
     * The presenter lives as long as this object; its results come back through
     * onSuccessRightFloatData.
     */
    private RightFloatDataPresenter presenter = new RightFloatDataPresenter();
    private FrameLayout floatView;
    private ImageView floatImage;
    private RightFloatDataBean floatdata;
    /**
     * Set by updateFloatView and cleared by hideFloatView, so a response that arrives after hiding
     * leaves the ad hidden.
     */
    private boolean wanted = false;

    public FloatingButton(FragmentActivity activity, CommandHelper helper) {
        this.activity = activity;
        this.helper = helper;
        // Attached at construction so the first updateFloatView already has a view to report to.
        presenter.attachView(this);
    }

    /**
     * Adds the hidden float view to the activity's content.
     */
    public void createFloatView() {
        int size = DisplayUtility.dip2px(activity, 64);
        floatView = new FrameLayout(activity);
        floatImage = new ImageView(activity);
        floatView.addView(floatImage, new FrameLayout.LayoutParams(size, size));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.GRAY);
        floatView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        floatView.setVisibility(View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Added as GONE, at the end edge and centred vertically; it stays hidden until data
        // arrives while wanted is true.
        content.addView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        floatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatdata.getAdrecom() != null) {
                    helper.HandleOp(floatdata.getAdrecom());
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatView();
                ((CustumApplication) activity.getApplication()).setDragfloatclosetime(System.currentTimeMillis());
            }
        });
    }

    /**
     * Shows the float ad, asking the server for it the first time.
     */
    public void updateFloatView() {
        wanted = true;
        if (floatdata == null) {
            // While floatdata is still null, each call sends a new request, for example two quick
            // calls send two.
            presenter.getrightfloatdata(activity, true, SignUtility.GetRequestParams(activity, true, "getrightfloatdata", null));
        } else {
            // Data is already cached, so the view is shown without asking the server.
            floatView.setVisibility(View.VISIBLE);
        }
    }

    public void hideFloatView() {
        wanted = false;
        floatView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessRightFloatData(BaseArrayBean<RightFloatDataBean> result) {
        // A nonzero code, null data or an empty list leaves floatdata unset, so the next
        // updateFloatView asks again.
        if (result.getCode() != 0 || result.getData() == null || result.getData().isEmpty()) {
            return;
        }
        // Only the first item of the list is used.
        floatdata = result.getData().get(0);
        GlideUtils.load(floatdata.getAdimage(), floatImage);
        if (wanted) {
            floatView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors are dropped, which leaves the view hidden and floatdata null.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Requests are disposed when the activity reaches ON_DESTROY, so no late result touches
        // its views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY));
    }
}
