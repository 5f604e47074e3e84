/*
 * Shows a list of video reward entries. Each row's title view is styled by whether its entry is
 * selected: a selected entry shows the receive text at size 13, in white, over
 * pic_jinbi_yiling_dis, and an unselected one shows its gold amount at size 17, in colour 9C3712,
 * over bg_jinbi. Rows are recycled with a ViewHolder kept in the view's tag.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.bean.VideoListInfo;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    private  Context context;
    private LayoutInflater inflater;
    private List<VideoListInfo> list;
    public VideoListAdapter(Context context) {
        this.context=context;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public List<VideoListInfo> getList() {
        return list;
    }

    public void setList(List<VideoListInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // There is no null check, so setList must be called before the adapter is attached.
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
        // A row is inflated only when there is no recycled view; the holder caches the title and
        // intro views.
        if(view==null){
            view=inflater.inflate(R.layout.listitem_videolist,null);
            holder=new ViewHolder();
            holder.item_title=(TextView)view.findViewById(R.id.item_title);
            holder.item_intro=(TextView)view.findViewById(R.id.item_intro);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }

        VideoListInfo info=list.get(position);
        // Each branch sets the text, size, colour and background, so a recycled row never carries
        // over the other state's styling.
        if(info.isSelected()){
            holder.item_title.setText(context.getResources().getString(R.string.text_receive));
            holder.item_title.setTextSize(13);
            holder.item_title.setTextColor(context.getResources().getColor(R.color.white_color));
            holder.item_title.setBackgroundResource(R.mipmap.pic_jinbi_yiling_dis);
        }else {
            holder.item_title.setText(info.getGold());
            holder.item_title.setTextSize(17);
            holder.item_title.setTextColor(context.getResources().getColor(R.color.color_9C3712));
            holder.item_title.setBackgroundResource(R.mipmap.bg_jinbi);
        }
        return view;
    }

    private class ViewHolder{
        TextView item_title;
        TextView item_intro;

    }
}
