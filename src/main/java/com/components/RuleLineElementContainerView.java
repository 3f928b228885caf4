package com.components;

import android.content.Context;
import android.util.AttributeSet;

/** The element container of the matting editor: edits are committed with saveEdit. */
public class RuleLineElementContainerView extends ElementContainerView {

    public RuleLineElementContainerView(Context context) {
        super(context);
    }

    public RuleLineElementContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RuleLineElementContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Ends editing: nothing stays selected, so the elements draw as they will be saved. */
    public void saveEdit() {
        unselectAll();
        refresh();
    }

    public void refreshLayout() {
        requestLayout();
        refresh();
    }
}
