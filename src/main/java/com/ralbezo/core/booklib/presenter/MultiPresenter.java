/*
 * Groups several presenters behind one view: addPresenter attaches each to the stored view and
 * records it, and detachView detaches this presenter and then every recorded one.
 */
package com.ralbezo.core.booklib.presenter;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class MultiPresenter<V extends BaseView> extends BasePresenter<V> {

    private V view;
    private List<BasePresenter> presenterList = new ArrayList<>();

    public MultiPresenter(V view) {
        this.view = view;
    }

    /**P extends BasePresenter<V>:加入订阅Presenter需要是BasePresenter的子类，
     * 否则不能加入订阅
     * @param presenter*/
    public final<P extends BasePresenter<V>> void  addPresenter(P...presenter){
        // Zero arguments add nothing, and adding the same presenter twice attaches it twice and
        // lists it twice.
        for (P p:presenter) {
            p.attachView(view);
            presenterList.add(p);
        }
    }
    /**重写从父类继承来的generic<V>中的void detachView()方法 */
    @Override
    public void detachView() {
        super.detachView();
        for (BasePresenter basePresenter:presenterList){
            basePresenter.detachView();
        }
    }
}
