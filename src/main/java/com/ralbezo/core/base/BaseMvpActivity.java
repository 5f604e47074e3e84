/*
 * Base activity for a screen with a presenter. onCreate calls the subclass hooks in one chain. It
 * creates the presenter through createPresenter and attaches this screen before the immersion bar
 * and view hooks run, so initView and later hooks can already use mPresenter. bindAutoDispose ties
 * a stream to this screen's ON_DESTROY, and onDestroy clears the presenter's view so
 * isViewAttached turns false.
 */
package com.ralbezo.core.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Sets the screen up in a fixed order: BeforeLayoutId, the layout, the application and presenter,
 * the immersion bar, dealBeforeInitView, initView, dealAfterInitView, initListener. Subclasses
 * call initData themselves. The presenter is detached on destroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends FragmentActivity implements BaseView {
    protected P mPresenter;
    protected CustumApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BeforeLayoutId runs before setContentView, so it is the place for anything that has to
        // happen before the layout is inflated.
        BeforeLayoutId();
        setContentView(getLayoutId());
        application = (CustumApplication) getApplication();
        // createPresenter must return a presenter: attachView is called on the result without a
        // null check.
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        initImmersionBar();
        dealBeforeInitView();
        initView();
        dealAfterInitView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // The presenter's view is cleared before super.onDestroy, so presenter code that checks
        // isViewAttached stops touching this screen as it is torn down.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // A stream converted with this is disposed when the lifecycle reaches ON_DESTROY, even if
        // it has not completed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public abstract void BeforeLayoutId();

    public abstract int getLayoutId();

    public abstract void dealBeforeInitView();

    public abstract void initView();

    public abstract void dealAfterInitView();

    protected abstract void initData();

    public abstract void initListener();

    public abstract void initImmersionBar();

    protected abstract P createPresenter();
}
