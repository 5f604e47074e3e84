/*
 * Supplies one IndexTagListFragment page per rank for a single tag, with each page's title taken
 * from its rank name. All pages share the tagid and readsex given at construction and differ only
 * by rank type. getItemPosition always returns POSITION_NONE, so after notifyDataSetChanged the
 * pager treats every page as changed and goes through instantiateItem again. instantiateItem then
 * pushes the current arguments into whichever fragment it gets back, whether reused or newly
 * created.
 */
package com.ralbezo.core.booklib.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralbezo.core.booklib.bean.store.RankBean;
import com.ralbezo.core.booklib.fragment.IndexTagListFragment;

import java.util.List;

public class TagListAdapter extends FragmentStatePagerAdapter {
    private List<RankBean> list;
    private String tagid;
    private String readsex;
    public TagListAdapter(FragmentManager supportFragmentManager, List<RankBean> data,String tagid, String readsex) {
        super(supportFragmentManager);
        this.list=data;;
        this.tagid=tagid;
        this.readsex=readsex;
    }

    @Override
    public Fragment getItem(int position) {
        RankBean bean=list.get(position);
        return IndexTagListFragment.newInstance(tagid,bean.getRanktype(),this.readsex);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        RankBean bean=list.get(position);
        return bean.getRankname();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back an existing fragment restored from saved state, so its
        // arguments are refreshed from the current list rather than trusted.
        IndexTagListFragment fragment = (IndexTagListFragment) super.instantiateItem(container, position);
        RankBean bean=list.get(position);
        fragment.updateArguments(tagid,bean.getRanktype(),this.readsex);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
