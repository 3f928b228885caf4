package com.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import defaultpackage.AbstractElement;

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

    /**
     * Ends editing: nothing stays selected, the elements are drawn into the container's picture as
     * they will be saved and are taken off. Adding an element again edits anew on a clear container.
     */
    public void saveEdit() {
        unselectAll();
        if (getWidth() > 0 && getHeight() > 0) {
            Bitmap picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(picture));
            setBackground(new BitmapDrawable(getResources(), picture));
        }
        for (AbstractElement element : getElements()) {
            removeElement(element);
        }
    }

    @Override
    public void addElement(AbstractElement element) {
        setBackground(null);
        super.addElement(element);
    }

    public void refreshLayout() {
        requestLayout();
        refresh();
    }
}
