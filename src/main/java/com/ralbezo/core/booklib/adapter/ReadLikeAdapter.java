/*
 * Lists reading-preference categories as radio-button rows and lets the user pick one. The current
 * choice is the category id held in readsex, which is given at construction. getView highlights
 * the row whose category id matches readsex, ignoring case. A tap on a row stores that row's id
 * both here and in the application object, shows a success toast, sets the application's
 * discover-refresh flag and calls notifyDataSetChanged, so every visible row is redrawn against
 * the new choice. The list comes from setList, and a null list gives a count of zero.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.ralbezo.core.R;
import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.bean.CategoryBean;
import com.ralbezo.core.booklib.utility.CustomToAst;

import java.util.List;

public class ReadLikeAdapter extends BaseAdapter {
    private List<CategoryBean> list=null;
    private Context mContext;
    private LayoutInflater inflater;
    private CommandHelper helper=null;
    private CustumApplication application=null;
    /**
     * Category id of the current choice; each row's category id is compared against it, so it must
     * not be null when getView runs.
     */
    private String readsex="";
    public ReadLikeAdapter(Context context,Handler handler,CommandHelper helper,String readsex){
        mContext=context;
        this.helper=helper;
        this.readsex=readsex;
        // The cast requires the application object to be a CustumApplication; the click handler
        // writes the new choice there.
        application=(CustumApplication) context.getApplicationContext();
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<CategoryBean> getList() {
        return list;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Guards the time before setList is called, so the list view can be attached with no data.
        if(list==null){
            return 0;
        }else{
            return list.size();
        }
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
        ViewHolder holder=null;
        View layoutView=view;
        // Inflates a row only when there is no recycled view; the holder caches the radio button
        // so later binds skip findViewById.
        if(layoutView==null){
            holder=new ViewHolder();
            layoutView = inflater.inflate(R.layout.listitem_readlikelist, null);
            holder.radioButton=(RadioButton)layoutView.findViewById(R.id.rb_tab);
            layoutView.setTag(holder);
        }else{
            holder=(ViewHolder)layoutView.getTag();
        }
        // Declared final so the click listener below can capture this row's item; each bind
        // attaches a fresh listener for whatever item the row now shows.
        final CategoryBean item=list.get(position);
        // Both branches set the text colour and background, so a recycled row that was highlighted
        // loses the highlight when it is bound to another category.
        if(readsex.equalsIgnoreCase(item.getCategoryid())){
            holder.radioButton.setBackgroundResource(R.drawable.drawable_toptabselected);
            holder.radioButton.setTextColor(mContext.getResources().getColor(R.color.white_color));

        }else{
            holder.radioButton.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.radioButton.setBackground(null);
        }
        holder.radioButton.setText(list.get(position).getCategoryname());
        layoutView.setTag(holder);
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // readsex is updated before notifyDataSetChanged, so the redraw compares every row
                // against the new id and only the tapped row ends up highlighted.
                readsex=item.getCategoryid();
                application.setReadsex(readsex);
                CustomToAst.ShowToast(mContext,mContext.getResources().getString(R.string.text_settings_succeed));
                application.setDiscoverneedrefresh(true);
                notifyDataSetChanged();
            }
        });
        return layoutView;
    }

    private class ViewHolder{
        private RadioButton radioButton;


    }
}
