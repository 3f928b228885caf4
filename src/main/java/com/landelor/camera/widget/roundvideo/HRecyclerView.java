package com.landelor.camera.widget.roundvideo;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** A horizontal list that can jump to an item without scrolling through the others. */
public class HRecyclerView extends RecyclerView {

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setSelectionNoAni(int position) {
        scrollToPosition(position);
    }
}
