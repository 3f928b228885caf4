/*
 * A small share-target item that inflates its own layout into itself. It exposes the icon and
 * label views plus an attached ItemData. Both constructors call initViews, so icon and label are
 * set once construction finishes.
 */
package com.landelor.camera.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.camera.allentertain.R;

public class ShareImageLittleItem extends RelativeLayout {
    public ImageView icon;
    public TextView label;

    public ShareImageItem.ItemData getItemData() {
        return itemData;
    }

    /**
     * Stays null until setItemData is called; this view does not render it.
     */
    public ShareImageItem.ItemData itemData;

    public ImageView getmIcon() {
        return icon;
    }

    public TextView getmLabel() {
        return label;
    }


    public ShareImageLittleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ShareImageLittleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated children become children of this RelativeLayout
        // and the findViewById calls below search them.
        inflater.inflate(R.layout.share_image_little_item, this, true);

        icon = this.findViewById(R.id.share_icon);
        label = this.findViewById(R.id.share_label);
    }

    public void setItemData(ShareImageItem.ItemData data){
        itemData = data;
    }
}
