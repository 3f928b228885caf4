package com.components;

import android.content.Context;
import android.util.AttributeSet;

/** The element container of the hair style editors; its listener removes an element dropped on the trash. */
public class TrashElementContainerView extends ElementContainerView {

    public TrashElementContainerView(Context context) {
        super(context);
    }

    public TrashElementContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrashElementContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
