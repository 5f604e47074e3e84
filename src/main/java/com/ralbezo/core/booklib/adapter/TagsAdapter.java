/*
 * Shows a list of tag names, each as a clickable text row. A click hands the row's tag to
 * CommandHelper.ToTagActivity, so the helper given at construction must not be null. The tags are
 * supplied through setTaglist; while the list is null, getCount returns zero and no row is built.
 * Rows are recycled with a ViewHolder kept in the view's tag, which caches the single text view.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.base.CommandHelper;

import java.util.List;

public class TagsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> taglist=null;
    private CommandHelper helper=null;

    /**
     * The handler argument is not kept; the context is used only to get the layout inflater.
     */
    public TagsAdapter(Context context, Handler handler,CommandHelper helper) {
        mContext=context;
        this.helper=helper;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<String> getTaglist() {
        return taglist;
    }

    public void setTaglist(List<String> taglist) {
        this.taglist = taglist;
    }

    @Override
    public int getCount() {
        // Lets the adapter be attached to a list view before any tags are set.
        if(taglist==null){
            return 0;
        }else{
            return taglist.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return taglist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder=null;
        View layoutView=view;
        // A new row is inflated only when there is nothing to recycle; otherwise the cached holder
        // is reused.
        if(layoutView==null){
            holder=new ViewHolder();
            layoutView = inflater.inflate(R.layout.item_tag, null);
            holder.mTextView_tagname=(TextView)layoutView.findViewById(R.id.item_tagname);
            layoutView.setTag(holder);
        }else{
            holder=(ViewHolder)layoutView.getTag();
        }
        // The tag is captured for display and for the click handler.
        final String tag=taglist.get(position);
        holder.mTextView_tagname.setText(tag);
        layoutView.setTag(holder);
        // The listener is reattached on every bind, so a recycled row opens the tag it shows.
        holder.mTextView_tagname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.ToTagActivity(tag);
            }
        });
        return layoutView;
    }

    private class ViewHolder{
        private TextView mTextView_tagname;
    }
}
