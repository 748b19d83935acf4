package com.example.zk.zk.myView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list inside the swipe layouts. Its empty view comes from the adapter: the quick adapter's
 * setEmptyView shows it as the only row while there is no data.
 */
public class RecyclerViewForEmpty extends RecyclerView {

    public RecyclerViewForEmpty(Context context) {
        super(context);
    }

    public RecyclerViewForEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewForEmpty(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
