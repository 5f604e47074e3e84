package com.ralbezo.core.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * Every contract View extends this, so presenters can bind their requests to the view's lifecycle.
 */
public interface BaseView {
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
