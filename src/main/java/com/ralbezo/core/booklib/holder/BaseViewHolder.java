package com.ralbezo.core.booklib.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbezo.core.booklib.Interface.TypeInterface;

/**
 * Holder of a TestAdapter row; begin binds the row's model.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void begin(TypeInterface model, Context context);
}
