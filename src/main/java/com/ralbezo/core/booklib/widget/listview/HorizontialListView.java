/*
 * Lays out every adapter item side by side in a single horizontal LinearLayout inside the scroll
 * view. setAdapter moves the data-set observer from the old adapter to the new one. Each change
 * notice clears the row and asks the adapter for all its views again.
 */
package com.ralbezo.core.booklib.widget.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row holding one view per adapter item. The row is rebuilt whenever the
 * adapter reports a data change.
 */
public class HorizontialListView extends HorizontalScrollView {
    private LinearLayout container;
    private ListAdapter adapter = null;

    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontialListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontialListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The inner row wraps its content in width, so it can grow past the screen and scroll, and
        // it fills the height.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first keeps the old adapter's later changes from rebuilding this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    private void rebuild() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // null is passed as convertView, so nothing is recycled: with n items, every rebuild
            // asks for n views.
            container.addView(adapter.getView(i, null, container));
        }
    }
}
