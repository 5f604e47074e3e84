/*
 * Shows one tag's books in a ListView and reloads them when its arguments change. The tag id, rank
 * type and read sex live in the fragment's argument Bundle. initData joins them into a query,
 * signs it through SignUtility.GetRequestParams and hands it to TagBookListPresenter, and
 * onSuccess fills the RelateBookAdapter. updateArguments rewrites the Bundle and reloads only once
 * initView has created the adapter.
 */
package com.ralbezo.core.booklib.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ralbezo.core.R;
import com.ralbezo.core.base.BaseMvpFragment;
import com.ralbezo.core.booklib.adapter.RelateBookAdapter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.TagBookListInfo;
import com.ralbezo.core.booklib.contract.TagBookListContract;
import com.ralbezo.core.booklib.presenter.TagBookListPresenter;
import com.ralbezo.core.booklib.utility.SignUtility;

/**
 * One page of the tag pager: the tag's books for one rank type and read sex.
 */
public class IndexTagListFragment extends BaseMvpFragment<TagBookListPresenter> implements TagBookListContract.View {
    private RelateBookAdapter adapter;

    public static IndexTagListFragment newInstance(String tagid, String ranktype, String readsex) {
        IndexTagListFragment fragment = new IndexTagListFragment();
        // An empty Bundle must be attached first, because putArguments writes into getArguments()
        // and would hit a null without it.
        fragment.setArguments(new Bundle());
        fragment.putArguments(tagid, ranktype, readsex);
        return fragment;
    }

    private void putArguments(String tagid, String ranktype, String readsex) {
        getArguments().putString("tagid", tagid);
        getArguments().putString("ranktype", ranktype);
        getArguments().putString("readsex", readsex);
    }

    /**
     * Switches an existing page to new arguments, reloading its books once its view exists.
     */
    public void updateArguments(String tagid, String ranktype, String readsex) {
        putArguments(tagid, ranktype, readsex);
        // adapter is set only in initView, so a null adapter means there is no list yet and only
        // the arguments change.
        if (adapter != null) {
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_indextaglist;
    }

    @Override
    protected void initView(View view) {
        adapter = new RelateBookAdapter(getActivity(), null);
        ((ListView) view.findViewById(R.id.taglist_books)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // For tagid 7, ranktype 1 and readsex 2 this gives tagid=7&ranktype=1&readsex=2; a missing
        // key reads as null and appears as the text null.
        String params = "tagid=" + getArguments().getString("tagid") + "&ranktype=" + getArguments().getString("ranktype") + "&readsex=" + getArguments().getString("readsex");
        mPresenter.gettagbooklist(getActivity(), false, SignUtility.GetRequestParams(getActivity(), false, "gettagbooklist", params));
    }

    @Override
    public void onSuccess(BaseObjectBean<TagBookListInfo> result) {
        // Only a code-0 reply with data replaces the list; other replies and errors leave it as it
        // was.
        if (result.getCode() == 0 && result.getData() != null) {
            // notifyDataSetChanged makes the ListView ask the adapter for its rows again.
            adapter.setBooklist(result.getData().getBooklist());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected TagBookListPresenter createPresenter() {
        return new TagBookListPresenter();
    }

    @Override
    public void dealBeforeInitView() {

    }

    @Override
    public void dealAfterInitView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
