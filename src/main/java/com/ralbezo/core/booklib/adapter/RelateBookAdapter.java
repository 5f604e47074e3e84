/*
 * Shows related books as rows, each with a book name, a cover image and a display text. The list
 * is set through setBooklist and read back with getBooklist; while it is null, getCount returns
 * zero, so the list view shows nothing. getView inflates a row only when no recycled view is
 * offered and caches its three views in a ViewHolder stored as the view's tag.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.bean.BookInfo;
import com.ralbezo.core.booklib.utility.GlideUtils;

import java.util.List;

public class RelateBookAdapter extends BaseAdapter {
    private List<BookInfo> booklist=null;
    private Context mContext;
    private LayoutInflater inflater;
    public List<BookInfo> getBooklist() {
        return booklist;
    }

    public void setBooklist(List<BookInfo> booklist) {
        this.booklist = booklist;
    }

    /**
     * The handler argument is accepted but not kept; only the context and the inflater derived
     * from it are stored.
     */
    public RelateBookAdapter(Context context, Handler handler){
        mContext=context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if(booklist==null){
            return 0;
        }else{
            return booklist.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return booklist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder=null;
        View layoutView=view;
        // A recycled view already carries its ViewHolder as its tag, so the views are looked up
        // only once per inflated row.
        if(layoutView==null){
            holder=new ViewHolder();
            layoutView = inflater.inflate(R.layout.listitem_relatebook, null);
            holder.mTextView_bookname=(TextView)layoutView.findViewById(R.id.item_bookname);
            holder.mImageView_bookcover=(ImageView)layoutView.findViewById(R.id.item_bookcover);
            holder.mTextView_text=(TextView)layoutView.findViewById(R.id.item_text);


            layoutView.setTag(holder);
        }else{
            holder=(ViewHolder)layoutView.getTag();
        }
        // Every bind overwrites all three views, so a recycled row never keeps the previous book's
        // name, cover or text.
        BookInfo info=booklist.get(position);
        holder.mTextView_bookname.setText(info.getBookname());
        // The cover is loaded through GlideUtils.loadradius from the book's image address.
        GlideUtils.loadradius(info.getBookimage(), holder.mImageView_bookcover,5);
        holder.mTextView_text.setText(info.getDisplaytext());


        layoutView.setTag(holder);
        return layoutView;
    }

    private class ViewHolder{
        private TextView mTextView_bookname;
        private ImageView mImageView_bookcover;
        private TextView mTextView_text;

    }
}
