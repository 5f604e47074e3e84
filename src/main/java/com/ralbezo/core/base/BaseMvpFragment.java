/*
 * Base fragment for a screen with a presenter. onCreateView only inflates the layout, and all
 * setup waits for onViewCreated so initView gets the inflated root to find its widgets in. The
 * presenter is created and attached before any hook runs. Unlike the activity base,
 * initImmersionBar runs after the listeners, and initData is called here as the last step.
 */
package com.ralbezo.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Inflates getLayoutId, then runs the application and presenter setup, dealBeforeInitView,
 * initView, dealAfterInitView, initListener and the immersion bar, and loads the first data with
 * initData. The presenter is detached on destroy.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P mPresenter;
    protected CustumApplication application;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the app's Application class to extend CustumApplication.
        application = (CustumApplication) requireActivity().getApplication();
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        dealBeforeInitView();
        initView(view);
        dealAfterInitView();
        initListener();
        initImmersionBar();
        initData();
    }

    @Override
    public void onDestroy() {
        // mPresenter is still null when the fragment is destroyed without onViewCreated ever
        // having run, so the check avoids calling detachView on null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The scope is the fragment's own lifecycle, not its view's, so a stream lives until the
        // fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract void dealBeforeInitView();

    public abstract void dealAfterInitView();

    protected abstract void initData();

    protected abstract void initListener();

    public abstract void initImmersionBar();

    protected abstract P createPresenter();
}
