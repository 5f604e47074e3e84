/*
 * Shows a list of word categories and colours the selected one. A row whose word type equals
 * selectedwordtype, ignoring case, gets colour FF6400; every other row gets colour 999999. The
 * selection starts as "0" and is changed through setSelectedwordtype. That setter does not refresh
 * the list itself, so the caller must call notifyDataSetChanged for visible rows to show the new
 * selection.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.bean.WordBean;

import java.util.List;

public class WordListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<WordBean> list;
    /**
     * Compared with each bean's word type on every bind; the initial "0" highlights a row only if
     * some bean's type is "0".
     */
    private String selectedwordtype="0";
    public WordListAdapter(Context context) {
        this.context=context;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getSelectedwordtype() {
        return selectedwordtype;
    }

    public void setSelectedwordtype(String selectedwordtype) {
        this.selectedwordtype = selectedwordtype;
    }
    public void setList(List<WordBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // There is no null check, so setList must be called before the list view asks for a count.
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
        if(view==null){
            view=inflater.inflate(R.layout.listitem_classlist,null);
            holder=new ViewHolder();
            holder.item_classname=(TextView)view.findViewById(R.id.item_classname);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }

        WordBean bean=list.get(position);
        // Both branches set the colour, so a recycled row that was highlighted is reset when bound
        // to another category.
        if(bean.getWordtype().equalsIgnoreCase(selectedwordtype)){
            holder.item_classname.setTextColor(context.getResources().getColor(R.color.color_FF6400));
        }else{
            holder.item_classname.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        holder.item_classname.setText(bean.getWordtypename());
        return view;
    }

    private class ViewHolder{
        TextView item_classname;
    }
}
