/*
 * A gallery grid cell that inflates its own layout, shows a thumbnail with play and sign icons, a
 * selection mask, a check box and a selection-order number, and reports gestures to a single
 * OnItemListener. bindData stores the bound object in data, and every callback fires only when a
 * listener is set and data is a ThumbnailBean, so cells bound to other objects ignore gestures.
 * The image and the play icon share one touch listener and one long-click listener, but a tap on
 * the image goes to onItemClick while a tap on the play icon goes to onSelectClick.
 */
package com.landelor.camera.utils.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landelor.camera.image.model.ThumbnailBean;
import com.camera.allentertain.R;

import defaultpackage.ImageLoadHelper;
import defaultpackage.MediaFileUtils;
import defaultpackage.SignIconProvider;
import defaultpackage.MediaTypeUtils;

public class GalleryCellItem extends RelativeLayout {
    public ImageView imageView;
    public ImageView playIcon;
    public ImageView signIcon;
    public ImageView checkBox;
    public View selectMask;
    public View selectBackground;
    public TextView selectNumber;
    public RelativeLayout adContainer;

    /**
     * Last object passed to bindData, of any type; only a ThumbnailBean drives the icons and
     * triggers callbacks.
     */
    public Object data;

    /**
     * Every callback receives this cell and the bean currently bound to it.
     */
    public interface OnItemListener {
        void onItemPress(GalleryCellItem cellItem, ThumbnailBean thumbnailBean);
        void onItemRelease(GalleryCellItem cellItem, ThumbnailBean thumbnailBean);
        void onItemClick(GalleryCellItem cellItem, ThumbnailBean thumbnailBean);
        void onItemLongClick(GalleryCellItem cellItem, ThumbnailBean thumbnailBean);
        void onSelectClick(GalleryCellItem cellItem, ThumbnailBean thumbnailBean);
    }

    public GalleryCellItem(Context context) {
        super(context);
        initViews();
    }

    public GalleryCellItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GalleryCellItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public OnItemListener itemListener;

    public void setOnItemListener(OnItemListener listener) {
        this.itemListener = listener;
    }

    public OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (itemListener != null && data != null && data instanceof ThumbnailBean) {
                itemListener.onItemLongClick(GalleryCellItem.this, (ThumbnailBean) data);
            }
            // Returning true consumes the long press, so Android does not also deliver a click
            // when the finger lifts.
            return true;
        }
    };

    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            if (itemListener != null && data != null && data instanceof ThumbnailBean) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    itemListener.onItemPress(GalleryCellItem.this, (ThumbnailBean) data);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    itemListener.onItemRelease(GalleryCellItem.this, (ThumbnailBean) data);
                }
            }
            // Returning false leaves the event unconsumed, so the view's own click and long-click
            // detection still run after press and release are reported.
            return false;
        }
    };

    /**
     * Runs from every constructor; the lookups depend on the ids in layout_gallery_cell_item, and
     * setupListeners must come after them because it dereferences playIcon and imageView.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.layout_gallery_cell_item, this);
        imageView = (ImageView) findViewById(R.id.img);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        signIcon = (ImageView) findViewById(R.id.sign_icon);
        checkBox = (ImageView) findViewById(R.id.check_box);
        selectMask = findViewById(R.id.sel_mask);
        selectBackground = findViewById(R.id.sel_bg);
        selectNumber = (TextView) findViewById(R.id.sel_num);
        adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        setupListeners();
    }

    public final void setupListeners() {
        playIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null && data != null && data instanceof ThumbnailBean) {
                    itemListener.onSelectClick(GalleryCellItem.this, (ThumbnailBean) data);
                }
            }
        });
        // Sharing these listeners with imageView means pressing or long-pressing either view gives
        // the same press, release and long-click callbacks.
        playIcon.setOnLongClickListener(longClickListener);
        playIcon.setOnTouchListener(touchListener);

        imageView.setOnLongClickListener(longClickListener);
        imageView.setOnTouchListener(touchListener);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null && data != null && data instanceof ThumbnailBean) {
                    itemListener.onItemClick(GalleryCellItem.this, (ThumbnailBean) data);
                }
            }
        });
    }

    public Object getData() {
        return data;
    }

    /**
     * Returns a bitmap only when the image view holds a BitmapDrawable; before any image is
     * loaded, or with another drawable type, the result is null.
     */
    public Bitmap getThumbnail() {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            return null;
        }
    }

    /**
     * Does not call the superclass, so only the check box's selected state and the mask and check
     * box visibility change, not this view's own selected state.
     */
    @Override
    public void setSelected(boolean selected) {
        checkBox.setSelected(selected);
        if (selected) {
            selectMask.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            selectMask.setVisibility(View.INVISIBLE);
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * For data that is not a ThumbnailBean only the field is updated, so every child view keeps
     * whatever state it had from the previous bind.
     */
    public void bindData(Object data, boolean showCheckBox) {
        this.data = data;
        if (this.data instanceof ThumbnailBean) {
            adContainer.setVisibility(INVISIBLE);
            ThumbnailBean thumbnailBean = (ThumbnailBean) this.data;
            if (MediaTypeUtils.isVideo(thumbnailBean.getType())) {
                // A video shows the play icon only when check boxes are hidden and
                // MediaFileUtils.isValid rejects the path; otherwise the sign icon is shown with
                // the loading bitmap.
                if ((!showCheckBox) && (!MediaFileUtils.isValid(thumbnailBean.getPath()))) {
                    signIcon.setVisibility(View.INVISIBLE);
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    signIcon.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.INVISIBLE);
                    signIcon.setImageBitmap(SignIconProvider.getInstance().getLoadingBitmap());
                }
            } else if (MediaTypeUtils.isImage(thumbnailBean.getType())) {
                signIcon.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.INVISIBLE);
                signIcon.setImageBitmap(SignIconProvider.getInstance().getErrorBitmap());
            } else {
                signIcon.setVisibility(View.INVISIBLE);
                playIcon.setVisibility(View.INVISIBLE);
            }

            // The mask and check box mirror the bean's own selected flag on each bind.
            setSelected(thumbnailBean.isSelected());
            if (showCheckBox) {
                // The order badge appears only in check-box mode with a positive number; a bean
                // with select number 3 shows "3", while 0 hides the badge.
                if(thumbnailBean.getSelectNumber() > 0){
                    selectBackground.setVisibility(VISIBLE);
                    selectNumber.setVisibility(VISIBLE);
                    selectNumber.setText(String.valueOf(thumbnailBean.getSelectNumber()));
                } else {
                    selectBackground.setVisibility(INVISIBLE);
                    selectNumber.setVisibility(INVISIBLE);
                }
            } else {
                selectBackground.setVisibility(INVISIBLE);
                selectNumber.setVisibility(INVISIBLE);
            }

            // With a null URL no load starts and the image view keeps its previous picture; the
            // cast requires the hosting context to be an Activity, otherwise it throws
            // ClassCastException.
            if(thumbnailBean.getUrl() != null){
                ImageLoadHelper.load((Activity) getContext(), thumbnailBean.getUrl().toString(), -1, imageView);
            }
        }
    }
}
