/*
 * A gallery list row that is either a separator row (rowType 1) with a title and check box, or a
 * media row (rowType 2) holding a horizontal strip of square GalleryCellItem children. The cell
 * size is computed from the screen width at construction, and the row acts as the OnItemListener
 * of each of its cells, turning cell gestures into GalleryRowListener calls tagged with the row's
 * position. bindSeparator and bindCells set rowType, checkStatus and position, which the callbacks
 * read later. Child views are created only while the row is empty and are reused on later binds,
 * and refreshItems re-applies the stored data to them.
 */
package com.landelor.camera.utils.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landelor.camera.image.model.ThumbnailBean;
import com.camera.allentertain.R;

import defaultpackage.ThumbnailLoader;
import defaultpackage.ScreenUtils;
import defaultpackage.GallerySeparator;

import java.util.ArrayList;
import java.util.List;

public class GalleryRowItem extends LinearLayout implements
        GalleryCellItem.OnItemListener {
    /**
     * Each rowIndex argument is the position stored by the most recent bind call.
     */
    public abstract static class GalleryRowListener {
        public abstract void onRowPress(GalleryRowItem rowItem);

        public abstract void onRowRelease(GalleryRowItem rowItem);

        public abstract void onSeparatorSelect(GalleryRowItem rowItem, GallerySeparator separatorItem, int rowIndex);

        public abstract void onCellSelect(GalleryRowItem rowItem, ThumbnailBean thumbnailBean, int rowIndex);

        public abstract void onCellLongClick(GalleryRowItem rowItem, ThumbnailBean thumbnailBean, int rowIndex);

        public abstract void onCellPreview(GalleryRowItem rowItem, ThumbnailBean thumbnailBean, int rowIndex);
    }

    public GalleryRowListener listener;
    public int cellGap;
    public int cellWidth;
    public int separatorHeight;
    /**
     * The default of 4 applies to the AttributeSet constructor; the column-size constructor
     * overwrites it before initDimens uses it.
     */
    public int cellCount = 4;
    // 1: separator row, 2: media cell row
    public int rowType;
    /**
     * Holds the objects for this row's cells; bindSeparator sets it to null, which makes
     * refreshItems skip cell rebinding.
     */
    public List cellData;
    public GallerySeparator separatorItem;
    /**
     * Selection mode: it controls whether the separator check box is visible and whether a
     * play-icon tap selects or previews.
     */
    public boolean checkStatus;
    public int position;
    public boolean showCheckBox = false;
    public TextView separatorText;
    public ImageView separatorCheckBox;

    @Override
    public void onItemPress(GalleryCellItem cellItem, ThumbnailBean thumbnailBean) {
        if (listener != null) {
            listener.onRowPress(this);
        }
    }

    @Override
    public void onItemRelease(GalleryCellItem cellItem, ThumbnailBean thumbnailBean) {
        if (listener != null) {
            listener.onRowRelease(this);
        }
    }

    @Override
    public void onItemClick(GalleryCellItem cellItem, ThumbnailBean thumbnailBean) {
        // Image taps are ignored on non-media rows; on media rows they always report onCellSelect,
        // whatever checkStatus is.
        if (rowType == 2) {
            if (listener != null) {
                listener.onCellSelect(this, thumbnailBean, position);
            }
        }
    }

    @Override
    public void onItemLongClick(GalleryCellItem cellItem, ThumbnailBean thumbnailBean) {
        if (rowType == 2) {
            // The long click is forwarded only when the bean is bound to one of this row's
            // children, matched by reference.
            int index = indexOfBean(thumbnailBean);
            if (index != -1 && listener != null) {
                listener.onCellLongClick(this, thumbnailBean, position);
            }
        }
    }

    @Override
    public void onSelectClick(GalleryCellItem cellItem, ThumbnailBean thumbnailBean) {
        if (rowType == 2) {
            // In selection mode a play-icon tap selects the cell; otherwise it opens a preview.
            if (checkStatus) {
                if (listener != null) {
                    listener.onCellSelect(this, thumbnailBean, position);
                }
            } else {
                if (listener != null) {
                    listener.onCellPreview(this, thumbnailBean, position);
                }
            }
        }
    }

    /**
     * The separator check box's click handler routes through this static helper to the instance
     * dispatch.
     */
    public static void onSeparatorCheck(GalleryRowItem rowItem) {
        rowItem.dispatchSeparatorClick();
    }

    public final void dispatchSeparatorClick() {
        if (listener != null) {
            listener.onSeparatorSelect(this, separatorItem, position);
        }
    }

    public GalleryRowItem(Context context, int columnSize) {
        super(context);
        // Clears the ViewGroup default no-draw flag so this layout's own draw pass runs.
        setWillNotDraw(false);
        // Assigned before initDimens because cellWidth is derived from the column count.
        cellCount = columnSize;
        initDimens();
    }

    public GalleryRowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        initDimens();
    }

    /**
     * Worked example: screen width 1080, gap 6, left margin 12, 4 columns gives (1080 - 3*6 -
     * 2*12) / 4 = 1038 / 4 = 259 with integer truncation; a column count of 0 would throw
     * ArithmeticException.
     */
    public final void initDimens() {
        Resources resources = getResources();
        cellGap = resources.getDimensionPixelSize(R.dimen.gallery_distance);
        int leftMargin = resources.getDimensionPixelSize(R.dimen.gallery_left_margin);

        int screenWidth = ScreenUtils.getScreenWidth();
        cellWidth = (screenWidth - (cellCount - 1) * cellGap - 2 * leftMargin)
                / cellCount;

        separatorHeight = resources.getDimensionPixelOffset(R.dimen.gallery_separator_height);

        checkStatus = false;
    }

    /**
     * Matches by reference and returns the child index, or -1 when no cell holds that bean.
     */
    public final int indexOfBean(ThumbnailBean thumbnailBean) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof GalleryCellItem) {
                GalleryCellItem cellItem = (GalleryCellItem) childView;
                if (cellItem.getData() == thumbnailBean) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the matching cell's bitmap when it already has one; when no cell matches or its
     * image has no bitmap, it asks ThumbnailLoader to load the bean's path and returns null.
     * Separator rows return null without loading.
     */
    public Bitmap findThumbnail(ThumbnailBean thumbnailBean) {
        if (rowType == 2) {
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                if (childView instanceof GalleryCellItem) {
                    GalleryCellItem cellItem = (GalleryCellItem) childView;
                    if (cellItem.getData() == thumbnailBean) {
                        Bitmap bitmap = cellItem.getThumbnail();
                        if (bitmap != null) {
                            return bitmap;
                        } else {
                            // Leaves the search so control falls through to the load request
                            // below.
                            break;
                        }
                    }
                }
            }
            ThumbnailLoader.loadThumbnail(ThumbnailLoader.getPath(thumbnailBean));
        }
        return null;
    }

    /**
     * Gives the matching cell's horizontal extent in this row's coordinates over the full row
     * height, or an empty RectF when no cell matches or this is not a media row.
     */
    public RectF findCellBounds(ThumbnailBean thumbnailBean) {
        if (rowType == 2) {
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                if (childView instanceof GalleryCellItem) {
                    GalleryCellItem cellItem = (GalleryCellItem) childView;
                    if (cellItem.getData() == thumbnailBean) {
                        return new RectF(childView.getLeft(), 0,
                                childView.getRight(), getHeight());
                    }
                }
            }
        }
        return new RectF();
    }

    /**
     * Media cells are square, so a media row is cellWidth tall; unknown row types report 0.
     */
    public int getItemHeight() {
        if (rowType == 2) {
            return cellWidth;
        } else if (rowType == 1) {
            return separatorHeight;
        } else {
            return 0;
        }
    }

    public void setListener(GalleryRowListener listener) {
        this.listener = listener;
    }

    /**
     * The separator layout is inflated only into a row with no children, and its title and check
     * box are reused on later binds.
     */
    public void bindSeparator(int type, GallerySeparator item, boolean checked,
                              int index) {
        rowType = type;
        checkStatus = checked;
        position = index;
        separatorItem = item;
        cellData = null;
        if (rowType == 1 && separatorItem != null) {
            if (getChildCount() == 0) {
                inflate(getContext(), R.layout.layout_gallery_separator, this);
                separatorText = (TextView) findViewById(R.id.separator_text);
                separatorCheckBox = (ImageView) findViewById(R.id.separator_checkbox);

                separatorCheckBox.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSeparatorCheck(GalleryRowItem.this);
                    }
                });
            }
            // The check box mirrors the separator's selected flag and is visible only in selection
            // mode.
            separatorCheckBox.setSelected(item.isSelected());
            separatorCheckBox
                    .setVisibility(checkStatus ? View.VISIBLE : View.INVISIBLE);
            separatorText.setText(item.getTitle());
        }
    }

    public void bindCells(int type, ArrayList<Object> cellData,
                          boolean checked, int index, boolean showCheckBox) {
        rowType = type;
        checkStatus = checked;
        position = index;
        this.showCheckBox = showCheckBox;
        this.cellData = cellData;
        separatorItem = null;
        if (rowType == 2 && cellData != null) {
            int cellSize = cellData.size();
            // Cells are created only on the first bind, one per item; if that first list has 4
            // items, a later bind with 2 items shows 2 cells and hides 2, and items beyond the
            // created count are not shown.
            if (getChildCount() == 0) {
                for (int i = 0; i < cellSize; i++) {
                    setOrientation(HORIZONTAL);
                    GalleryCellItem cellItem = new GalleryCellItem(getContext());
                    LayoutParams params = new LayoutParams(cellWidth, cellWidth);
                    // Each cell is cellWidth square with cellGap on its left.
                    params.leftMargin = cellGap;
                    addView(cellItem, params);
                    cellItem.setOnItemListener(this);
                }
            }

            for (int i = 0; i < getChildCount(); i++) {
                // The cast assumes every child of a media row is a GalleryCellItem.
                GalleryCellItem cellItem = (GalleryCellItem) getChildAt(i);
                if (i < cellSize) {
                    cellItem.setVisibility(VISIBLE);
                    Object object = cellData.get(i);
                    cellItem.bindData(object, showCheckBox);
                } else {
                    cellItem.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Re-applies the stored separator or cell data without changing type or position, so changed
     * selection flags on the beans or separator become visible.
     */
    public void refreshItems() {
        if (separatorCheckBox != null && separatorItem != null) {
            separatorCheckBox.setSelected(separatorItem.isSelected());
            separatorCheckBox.setVisibility(checkStatus ? View.VISIBLE : View.INVISIBLE);
        }

        if (cellData != null) {
            int cellSize = cellData.size();
            for (int i = 0; i < getChildCount(); i++) {
                GalleryCellItem cellItem = (GalleryCellItem) getChildAt(i);
                if (i < cellSize) {
                    cellItem.setVisibility(VISIBLE);
                    Object object = cellData.get(i);
                    cellItem.bindData(object, showCheckBox);
                } else {
                    cellItem.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Only stores the flag; nothing on screen changes until the next refresh or bind.
     */
    public void setCheckStatus(boolean checked) {
        checkStatus = checked;
    }

    public int getType() {
        return rowType;
    }
}
