/*
 * Shrinks pages vertically by their distance from the pager's centre. A page sits at full height
 * when centred and at 0.9 height when one content width or more away.
 */
package com.landelor.camera.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale;
        ViewPager parent = (ViewPager) page.getParent();
        int scrollX = parent.getScrollX();
        int parentContentWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The offset is the page's distance from the centred position, measured in content widths.
        // For example, offset 0.5 gives 0.9 + about 0.1 × 0.5, which is about 0.95.
        float offset = (page.getLeft() - scrollX - (parent.getMeasuredWidth() - page.getWidth()) / 2f) / parentContentWidth;
        if (offset < -1f) {
            scale = 0.9f;
        } else if (offset <= 1f) {
            scale = 0.9f + 0.100000024f * (1f - Math.abs(offset));
        } else {
            scale = 0.9f;
        }
        page.setScaleY(scale);
    }

}
