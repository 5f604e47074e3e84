package com.ralbezo.core.booklib.Interface;

import android.view.View;

import com.ralbezo.core.booklib.holder.BaseViewHolder;

import java.util.List;

/**
 * A row model of TestAdapter: it names its layout and creates the holder that binds it.
 */
public interface TypeInterface {
    int getLayout();

    BaseViewHolder createViewHolder(View view, List<TypeInterface> models, int position);
}
