/*
 * A recycler adapter whose rows are described by TypeInterface models. getItemViewType returns the
 * model's layout resource id as the view type and records the position in currentPosition.
 * onCreateViewHolder then inflates that layout and asks the model at currentPosition to create the
 * holder. onBindViewHolder passes the row's model and the context to holder.begin. The design
 * relies on RecyclerView calling getItemViewType for a position just before creating the holder
 * for it.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbezo.core.booklib.Interface.TypeInterface;
import com.ralbezo.core.booklib.holder.BaseViewHolder;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<TypeInterface> models;
    private Context context;
    /**
     * Stays -1 until getItemViewType first runs; while it is -1, onCreateViewHolder returns null.
     */
    private int currentPosition=-1;
    public TestAdapter(Context context){
        this.context = context;
    }
    public void setModels(List<TypeInterface> models){
        this.models = models;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // The stored context is replaced with the parent's context, which is the one later passed
        // to every holder in onBindViewHolder.
        context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        if(currentPosition!=-1){
            TypeInterface model=  models.get(currentPosition);
            return model.createViewHolder(view, models, currentPosition);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        holder.begin(models.get(position), context);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return (models==null||models.size()==0)?0:models.size();
    }
    @Override
    public int getItemViewType(int position) {
        currentPosition=position;
        TypeInterface typeInterface=  models.get(position);
        // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
        return typeInterface.getLayout();
    }
}
