/*
 * Shows a list of tasks, each row with a title, a reward text, an intro and a button label. The
 * row background depends on position: the last row uses bg_xia and every other row uses bg_zhong.
 * With three tasks, rows 0 and 1 get bg_zhong and row 2 gets bg_xia. Rows are recycled through a
 * ViewHolder stored as the view's tag.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.booklib.bean.fuli.TaskListBean;

import java.util.List;

public class TaskListAdapter extends BaseAdapter {
    private  Context context;
    private LayoutInflater inflater;
    private List<TaskListBean> list;
    private CommandHelper helper=null;
    public TaskListAdapter(Context context,CommandHelper helper) {
        this.context=context;
        this.helper=helper;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public List<TaskListBean> getList() {
        return list;
    }

    public void setList(List<TaskListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // There is no null check, so setList must be called before the list view first asks for a
        // count.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no recycled view; the holder caches its five child
        // views.
        if(view==null){
            view=inflater.inflate(R.layout.listitem_task,null);
            holder=new ViewHolder();
            holder.item_bg=(RelativeLayout)view.findViewById(R.id.item_bg);
            holder.item_title=(TextView)view.findViewById(R.id.item_title);
            holder.item_coin=(TextView)view.findViewById(R.id.item_coin);
            holder.item_intro=(TextView)view.findViewById(R.id.item_intro);
            holder.item_btn=(TextView)view.findViewById(R.id.item_btn);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        // The background is set on every bind in both branches, so a recycled row that used to be
        // last switches back to the middle background.
        if(position==list.size()-1){
            holder.item_bg.setBackgroundResource(R.mipmap.bg_xia);
        }else{
            holder.item_bg.setBackgroundResource(R.mipmap.bg_zhong);
        }
        // Every text field is rewritten here, so a recycled row shows only the current task's
        // values.
        TaskListBean bean=list.get(position);
        holder.item_title.setText(bean.getTitle());
        holder.item_coin.setText(bean.getGift());
        holder.item_intro.setText(bean.getIntro());
        holder.item_btn.setText(bean.getBtntext());
        return view;
    }

    private class ViewHolder{
        RelativeLayout item_bg;
        TextView item_title;
        TextView item_coin;
        TextView item_intro;
        TextView item_btn;
    }
}
