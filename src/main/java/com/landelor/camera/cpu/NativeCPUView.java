package com.landelor.camera.cpu;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;

import defaultpackage.CpuViewOptions;

/** One news item of the Baidu content feed: its title over its thumbnail. */
public class NativeCPUView extends LinearLayout {

    public final TextView titleView;
    public final ImageView imageView;

    public NativeCPUView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
    }

    public void bindData(IBasicCPUData data, CpuViewOptions options) {
        titleView.setText(data.getTitle());
        if (options != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSizeSp);
            titleView.setTextColor(options.titleColor);
        }
        String thumb = data.getThumbUrl();
        if (thumb == null || thumb.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView).load(thumb).into(imageView);
        }
    }

    /** Horizontal padding in dp; position -1 means the item is not in a fixed ad slot. */
    public void setLayoutConfig(int position, int spacingDp) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
    }
}
