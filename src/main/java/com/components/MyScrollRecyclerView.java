package com.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The horizontal choice list of the report screens. */
public class MyScrollRecyclerView extends RecyclerView {

    public MyScrollRecyclerView(Context context) {
        super(context);
    }

    public MyScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
