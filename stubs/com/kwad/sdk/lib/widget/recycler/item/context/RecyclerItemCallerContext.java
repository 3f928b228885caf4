// Stand-in for Kuaishou's SDK RecyclerItemCallerContext: what a list item's presenters are bound to.
package com.kwad.sdk.lib.widget.recycler.item.context;

import com.kwad.sdk.lib.widget.recycler.RecyclerAdapter;

public class RecyclerItemCallerContext<MODEL> {

    public MODEL data;
    public int mCurrentPosition;
    public RecyclerAdapter recyclerAdapter;
}
