/*
 * Feeds an Android list whose items are either section separators or rows of thumbnails, and
 * converts between list positions, section indexes and pixel offsets. buildSections derives the
 * separator positions and the total row count from the per-section item counts, and getFlatIndex
 * and getPositionForFlat use separatorHeight and itemWidth to map positions to pixel offsets and
 * back. Taps reach the adapter through a GalleryRowItem listener set up in getView; they open
 * previews or results in pick mode, or toggle bean selection in select mode. updateSectionCount,
 * selectFollowing and deselectFollowing keep sectionCounts and each separator's flag in step,
 * while selected videos move busyCount and are reported to the GalleryPresenter. The constructor
 * and setData must assign targetCounts before calling resetSectionCounts and buildSections,
 * because both read it.
 */
package com.landelor.camera.mvp.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.landelor.camera.image.model.BitmapBean;
import com.landelor.camera.image.model.ThumbnailBean;
import com.landelor.camera.utils.common.GalleryRowItem;
import com.camera.allentertain.R;
import com.lzy.okgo.OkGo;

import defaultpackage.ScreenUtils;
import defaultpackage.ThumbnailGrouper;
import defaultpackage.GalleryPresenter;
import defaultpackage.MediaTypeUtils;
import defaultpackage.GallerySeparator;
import defaultpackage.DelayedTask;
import defaultpackage.GalleryCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Backs a gallery list whose items are either a GallerySeparator (a section separator) or an
 * ArrayList of ThumbnailBean (one row of cells), and tracks multi-selection per section, keeping
 * each separator's selected state in step with its section's cells.
 */
public class ListGridAdapter extends BaseAdapter implements  SectionIndexer {

    /**
     * Holds the adapter itself; cancelRequests uses it as the OkGo tag to cancel requests.
     */
    public Object tag;
    /**
     * Pixel height of one separator, used by the offset math and getTotalRowCount.
     */
    public int separatorHeight;
    /**
     * Total number of cell rows across all sections; buildSections recomputes it.
     */
    public int rowCount;
    /**
     * Pixel side of a cell; the offset math also treats it as the height of one row.
     */
    public int itemWidth;
    public int itemSpacing;
    /**
     * Bottom padding given to the last list item and added to the total height.
     */
    public int lastBottomHeight;
    /**
     * Built from the start time; updateSectionCount compares each bean's date against it to find
     * the bean's section.
     */
    public ThumbnailGrouper sectionHelper;
    /**
     * Section name to list position of its separator, in the order buildSections visits the names.
     */
    public LinkedHashMap<String, Integer> sectionPositions;
    /**
     * Keys of sectionPositions in order; an index into this array is the section number that
     * SectionIndexer uses.
     */
    public String[] sectionNames;
    // Maps section name and the count in the section.
    public HashMap<String, Integer> targetCounts;
    // Maps section name and the current selected count in the section.
    public HashMap<String, Integer> sectionCounts;
    public GalleryActivity activity;
    public int displayMode;
    public int columnCount;
    public GalleryPresenter changeListener;

    /**
     * Each entry is a GallerySeparator or an ArrayList of ThumbnailBean forming one row.
     */
    public ArrayList<Object> items;
    /**
     * Separators whose selected flag clearSelectedRows will reset.
     */
    public ArrayList<GallerySeparator> selectedRows;
    /**
     * Selected beans in selection order; every add, remove or clear reports the new size to the
     * listener.
     */
    public MyArrayList<ThumbnailBean> selectedBeans;
    public boolean selectMode = false;
    /**
     * True while busyCount is above zero, meaning at least one counted video is selected.
     */
    public boolean busy = false;
    public int busyCount = 0;

    public ListGridAdapter(ArrayList<Object> items, LinkedHashMap<String, Integer> targetCounts,
                           int columnCount, GalleryActivity activity, long startTime) {
        // Order matters below: targetCounts and sectionCounts must exist before resetSectionCounts
        // fills a zero per section, and columnCount must be set before the width and section math
        // divides by it.
        tag = this;
        Resources res = activity.getResources();
        separatorHeight = res.getDimensionPixelSize(R.dimen.gallery_separator_height);
        itemSpacing = res.getDimensionPixelSize(R.dimen.gallery_distance);
        lastBottomHeight = res.getDimensionPixelSize(R.dimen.gallery_last_bottom_height);
        selectedBeans = new MyArrayList<>();
        selectedRows = new ArrayList<>();
        sectionCounts = new HashMap<>();
        this.items = items;
        this.targetCounts = targetCounts;
        sectionHelper = new ThumbnailGrouper(startTime);
        resetSectionCounts(true);
         this.columnCount = columnCount;
        this.activity = activity;
        activity.getLayoutInflater();

        // Screen width minus the gaps between columns, split evenly; for example, a 1080 px screen
        // with 3 columns and 6 px spacing gives (1080 - 12) / 3 = 356.
        itemWidth = (ScreenUtils.getScreenWidth() -
                (columnCount - 1) * itemSpacing) / this.columnCount;
        res.getDimensionPixelSize(R.dimen.gallery_line_height);
        res.getDimension(R.dimen.separator_item_padding_left);
        buildSections(targetCounts);
    }

    /**
     * Returns the larger of the separator height and the row height.
     */
    public int getMaxSpacing() {
        return separatorHeight > itemWidth? separatorHeight : itemWidth;
    }

    /**
     * Full content height in pixels; for example, 2 sections of 40 px, 5 rows of 356 px and a 100
     * px bottom give 80 + 1780 + 100 = 1960.
     */
    public int getTotalRowCount() {
        return sectionNames.length * separatorHeight + rowCount * itemWidth + lastBottomHeight;
    }

    /**
     * Copies into a plain ArrayList, so changing the copy fires no selection callbacks.
     */
    public ArrayList<ThumbnailBean> copySelectedBeans() {
        ArrayList<ThumbnailBean> beans = new ArrayList<>();
        int size = selectedBeans.size();
        for (int i = 0; i < size; i++) {
            beans.add(selectedBeans.get(i));
        }
        return beans;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Unflags every bean before emptying the list; the clear reports a count of zero.
     */
    public void clearSelectedBeans() {
        int size = selectedBeans.size();
        for (int i = 0; i < size; i++) {
            ThumbnailBean bean = selectedBeans.get(i);
            bean.setSelected(false);
        }
        selectedBeans.clear();
    }

    public void clearSelectedRows() {
        int size = selectedRows.size();
        for (int i = 0; i < size; i++) {
            GallerySeparator row = selectedRows.get(i);
            row.setSelected(false);
        }
        selectedRows.clear();
    }

    @Override
    public int getCount() {
        return items != null? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 2 for a row of cells and 1 for a separator, matching the first argument that getView
     * passes to bindCells and bindSeparator; anything else falls back to the base type.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item != null) {
            if (item instanceof ArrayList) {
                return 2;
            } else if (item instanceof GallerySeparator) {
                return 1;
            }
        }
        return super.getItemViewType(position);
    }

    public void setChangeListener(GalleryPresenter changeListener) {
        this.changeListener = changeListener;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }


    /**
     * i must be a valid index into sectionNames.
     */
    @Override
    public int getPositionForSection(int i) {
        return sectionPositions.get(sectionNames[i]);
    }

    /**
     * Linear scan that returns the section whose separator is the last one at or before position;
     * with separators at 0, 4 and 9, position 6 stops at i = 2 and returns 1, and position 12 runs
     * off the end and returns 2. With no sections it returns -1, which getFlatIndex handles.
     */
    @Override
    public int getSectionForPosition(int position) {
        int count = sectionNames.length;
        int i;
        for (i = 0; i < count; i++) {
            if (position < getPositionForSection(i)) {
                return Math.max(0, i - 1);
            }
        }
        return count - 1;
    }

    /**
     * Turns a pixel offset into a list position by finding the first separator whose pixel top
     * lies below flatPos, then counting back in rows of itemWidth. For example, with itemWidth
     * 356, a separator at position 4 and pixel top 1108, and flatPos 900, the difference is 208,
     * step is 1 and the result is 3. If the gap is taller than all rows of the section above, the
     * section's own separator position is returned instead.
     */
    public int getPositionForFlat(int flatPos) {
        int count = sectionNames.length;
        int spanCount, i;
        for (i = 0; i < count; i++) {
            int offset = getPositionForSection(i);
            int flat = getFlatIndex(offset);
            if (flatPos < flat) {
                String name = sectionNames[i != 0 ? i - 1 : 0];
                // Rows in the preceding section, rounded up; 7 items in 3 columns give 3 rows.
                spanCount = targetCounts.get(name) / columnCount;
                if (targetCounts.get(name) % columnCount != 0) {
                    spanCount++;
                }
                int difference = flat - flatPos;
                int step = difference / itemWidth + 1;
                if (difference > spanCount * itemWidth) {
                    i = i != 0? i - 1 : 0;
                    return getPositionForSection(i);
                } else {
                    return Math.max(0, offset - step);
                }
            } else if (i == count - 1) {
                if (flatPos - flat > separatorHeight) {
                    return Math.min(offset + (flatPos - flat - separatorHeight) /
                            itemWidth + 1, sectionNames.length + rowCount - 1);
                } else {
                    return offset;
                }
            }
        }
        // Reached only when no section matched, such as when there are no sections.
        return sectionNames.length + rowCount - 1;
    }

    @Override
    public Object[] getSections() {
        return sectionNames;
    }

    /**
     * The parameter is the per-section item count map (targetCounts at both call sites) and hides
     * the field of the same name. For example, {A: 7, B: 3} with 3 columns puts A at 0, then
     * position becomes 1 + 3 = 4; B goes to 4 and position becomes 6; rowCount ends at 4.
     */
    public final void buildSections(HashMap<String, Integer> sectionCounts) {
        String[] items = new String[0];
        String[] names = sectionCounts.keySet().toArray(items);
        int length = names.length;
        rowCount = 0;
        // Maps each section name to its position in the flat list.
        sectionPositions = new LinkedHashMap<>(length, 1f, false);
        if (length != 0) {
            int position = 0;
            int invisibleSectionCount = 0;
            for (int i = 0; i < length; i++) {
                String sectionName = names[i];
                invisibleSectionCount = 0;
                // A run of keys containing "sponsored" gets no entry; the next key in the run
                // takes the current position, and position moves one further for each key skipped.
                // If the run reaches the last key, that key is recorded.
                while (sectionName.contains("sponsored")) {
                    invisibleSectionCount++;
                    if (++i < length) {
                        sectionName = names[i];
                    } else {
                        break;
                    }
                }
                sectionPositions.put(sectionName, position);
                int sectionCount = sectionCounts.get(sectionName);
                // Skip the header and the sponsored keys passed over.
                position += 1 + invisibleSectionCount;
                // To calculate the row number from grouped section counts.
                int rows = sectionCount / columnCount;
                if (sectionCount % columnCount != 0)
                    rows++;
                rowCount += rows;
                position += rows;
            }
        }
        // The local array is reused only as the element type for toArray.
        items = new String[sectionPositions.size()];
        sectionNames = sectionPositions.keySet().toArray(items);
    }

    /**
     * Pixel top of a position, treating each separator as separatorHeight and each row as
     * itemWidth. With separators at 0 and 4 and itemWidth 356, position 4 (a separator, section 1)
     * gives 40 + 3 * 356 = 1108, and position 6 (a row of section 1) counts two separators and
     * four rows: 80 + 4 * 356 = 1504.
     */
    public int getFlatIndex(int position) {
        int section = getSectionForPosition(position);
        if (section >= 0) {
            if (position == getPositionForSection(section))
                return section * separatorHeight + (position - section) * itemWidth;
            else
                return (section + 1) * separatorHeight + (position - section - 1) * itemWidth;
        } else {
            return 0;
        }
    }

    /**
     * Counts selected videos up or down and reports to the listener on each change: once when the
     * count first becomes positive, once when it falls back to zero, and otherwise with the new
     * count. A decrement from zero reports nothing and is clamped back to 0.
     */
    public final void adjustBusyCount(boolean up) {
        if (up) {
            busyCount++;
        } else {
            busyCount--;
        }
        if (busyCount == 0 && busy) {
            busy = false;
            if (changeListener != null) {
                changeListener.onVideoSelectionChanged(busy, busyCount);
            }
        } else if (busyCount > 0 && !busy) {
            busy = true;
            if (changeListener != null) {
                changeListener.onVideoSelectionChanged(busy, busyCount);
            }
        } else if (busyCount >= 0 && changeListener != null) {
            changeListener.onVideoSelectionChanged(busy, busyCount);
        }
        if (busyCount < 0) {
            busyCount = 0;
        }
    }

    /**
     * Zeroes the count and, only if busy was set, clears it and reports that once.
     */
    public final void dispatchBusyState() {
        busyCount = 0;
        if (busyCount == 0 && busy) {
            busy = false;
            if (changeListener != null) {
                changeListener.onVideoSelectionChanged(busy, busyCount);
            }
        }
    }

    /**
     * Zeroes the busy state without telling the listener; refreshSelection relies on this before
     * recounting.
     */
    public final void resetBusyState() {
        busyCount = 0;
        busy = false;
    }

    /**
     * Cancels the OkGo requests registered under this adapter's tag.
     */
    public void cancelRequests() {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * The previous items list object is emptied in place, so anyone else holding it sees it empty.
     * sectionCounts is cleared so that names from the old data do not carry over.
     */
    public void setData(ArrayList<Object> items,
                        LinkedHashMap<String,Integer> targetCounts, long startTime) {
        if (this.items != null && this.items.size() != 0) {
            this.items.clear();
        }
        if (this.sectionCounts != null) {
            this.sectionCounts.clear();
        }
        this.items = items;
        this.targetCounts = targetCounts;
        sectionHelper = new ThumbnailGrouper(startTime);
        resetSectionCounts(true);
        buildSections(targetCounts);
        notifyDataSetChanged();
    }

    public void setEmptyCallback(GalleryCallback callback) {

    }

    /**
     * With zero set, every section counts as having nothing selected; otherwise each section
     * counts as fully selected. Only keys of targetCounts are written.
     */
    public final void resetSectionCounts(boolean zero) {
        for (String name : targetCounts.keySet()) {
            if (zero) {
                sectionCounts.put(name, 0);
            } else {
                sectionCounts.put(name, targetCounts.get(name));
            }
        }
    }

    // Create separators and cells on demand.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first use builds a LinearLayout wrapping a GalleryRowItem, wires the listener once,
        // and keeps the row in a ViewHolder tag; a recycled view has its children removed before
        // it is rebound.
        View view = convertView;
        ViewHolder holder;
        GalleryRowItem rowItem = null;
        Object item = getItem(position);
        if (item == null) {
            return null;
        }
        if (view == null) {
            view = new LinearLayout(activity);
            rowItem = new GalleryRowItem(activity, columnCount);
            rowItem.setListener(new GalleryRowItem.GalleryRowListener() {
                @Override
                public void onCellPreview(GalleryRowItem view, ThumbnailBean bean, int cell) {
                    // Pick mode: either preview, counting picks of counted types, or return this
                    // bean's URI on the activity's own intent and finish, unless one of the listed
                    // result modes is active.
                    if (getActivity(ListGridAdapter.this).isPickMode()) {
                        if (getActivity(ListGridAdapter.this).isPreviewDisabled()) {
                            return;
                        } else if (getActivity(ListGridAdapter.this).isMultiPickMode() ||
                                getActivity(ListGridAdapter.this).isBatchPickMode()) {
                            if (getActivity(ListGridAdapter.this).isCountedType(bean.getType())) {
                                bean.setPickCount(bean.getPickCount() + 1);
                                view.refreshItems();
                            }
                            getActivity(ListGridAdapter.this).openPreview(bean, false,
                                    getDisplayMode(ListGridAdapter.this),
                                    view.findThumbnail(bean));
                        } else if (getActivity(ListGridAdapter.this).isSinglePickMode()) {
                            if (getActivity(ListGridAdapter.this).isCountedType(bean.getType())) {
                                bean.setPickCount(bean.getPickCount() + 1);
                                view.refreshItems();
                            }
                            getActivity(ListGridAdapter.this).openPreview(bean, true,
                                    getDisplayMode(ListGridAdapter.this),
                                    view.findThumbnail(bean));
                        } else if (!getActivity(ListGridAdapter.this).isImageResultMode() &&
                                !getActivity(ListGridAdapter.this).isEditPickMode() &&
                                !getActivity(ListGridAdapter.this).isImageOnlyMode() &&
                                !getActivity(ListGridAdapter.this).isPhotoOnlyMode()) {
                            Intent intent = getActivity(ListGridAdapter.this).getIntent();
                            intent.setData(bean.getUri());
                            getActivity(ListGridAdapter.this).setAnimateOnFinish(false);
                            getActivity(ListGridAdapter.this).setResult(Activity.RESULT_OK, intent);
                            getActivity(ListGridAdapter.this).finish();
                        }
                    } else {
                        // Outside pick mode, a tap outside select mode hands the URI to an
                        // ACTION_VIEW intent as video; any failure, such as no app to handle it,
                        // is swallowed.
                        if (!isSelectMode(ListGridAdapter.this)) {
                            try {
                                Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
                                openFileIntent.setDataAndType(bean.getUri(), "video/*");
                                openFileIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                getActivity(ListGridAdapter.this).startActivity(openFileIntent);
                            } catch (Throwable ignored) {
                            }
                        } else {
                            // The flag must flip before updateSectionCount, which reads isSelected
                            // to decide whether to add or subtract.
                            bean.setSelected(!bean.isSelected());
                            ListGridAdapter.this.updateSectionCount(bean, cell);
                            if (bean.isSelected()) {
                                getSelectedBeans(ListGridAdapter.this).add(bean);
                            } else {
                                getSelectedBeans(ListGridAdapter.this).remove(bean);
                            }
                            view.refreshItems();
                        }
                    }
                }

                @Override
                public void onCellLongClick(GalleryRowItem view, ThumbnailBean bean, int cell) {
                    // In pick mode a long press only shows the preview.
                    if (getActivity(ListGridAdapter.this).isPickMode()) {
                        getActivity(ListGridAdapter.this).showPreview(null,
                                view, bean, view.findCellBounds(bean), view.findThumbnail(bean));
                        return;
                    }
                    // Outside select mode a long press toggles the bean and flips select mode on,
                    // then records the bean; videos also move busyCount.
                    if (!isSelectMode(ListGridAdapter.this)) {
                        boolean selected = bean.isSelected();
                        if (MediaTypeUtils.isVideo(bean.getType())) {
                            bean.setSelected(!selected);
                            setSelectMode(!isSelectMode(ListGridAdapter.this));
                            updateSectionCount(bean, cell);
                            if (bean.isSelected()) {
                                adjustBusyCountFor(ListGridAdapter.this,
                                        true);
                                getSelectedBeans(ListGridAdapter.this).add(bean);
                            } else {
                                adjustBusyCountFor(ListGridAdapter.this,
                                        false);
                                getSelectedBeans(ListGridAdapter.this).remove(bean);
                            }
                        } else {
                            bean.setSelected(!selected);
                            setSelectMode(!isSelectMode(ListGridAdapter.this));
                            updateSectionCount(bean, cell);
                            if (bean.isSelected()) {
                                getSelectedBeans(ListGridAdapter.this).add(bean);
                            } else {
                                getSelectedBeans(ListGridAdapter.this).remove(bean);
                            }
                        }
                        view.refreshItems();
                    } else {
                        getActivity(ListGridAdapter.this).
                                showPreview(null, view, bean, view.findCellBounds(bean),
                                        view.findThumbnail(bean));
                    }
                }

                @Override
                public void onCellSelect(GalleryRowItem view, ThumbnailBean bean, int cell) {
                    // Pick modes for plain taps: multi-item modes preview without finishing,
                    // single mode previews with true, and image result mode returns the bean
                    // packed as a BitmapBean.
                    if (getActivity(ListGridAdapter.this).isPickMode()) {
                        if (getActivity(ListGridAdapter.this).isSelectDisabled() ||
                                getActivity(ListGridAdapter.this).isPreviewDisabled()) {
                            return;
                        } else if (getActivity(ListGridAdapter.this).isMultiPickMode() ||
                                getActivity(ListGridAdapter.this).isBatchPickMode() ||
                                getActivity(ListGridAdapter.this).isGroupPickMode() ||
                                getActivity(ListGridAdapter.this).isSequencePickMode() ||
                                getActivity(ListGridAdapter.this).isListPickMode()) {
                            if (getActivity(ListGridAdapter.this).isCountedType(bean.getType())) {
                                bean.setPickCount(bean.getPickCount() + 1);
                                view.refreshItems();
                            }
                            getActivity(ListGridAdapter.this).openPreview(bean, false,
                                    getDisplayMode(ListGridAdapter.this),
                                    view.findThumbnail(bean));
                        } else if (getActivity(ListGridAdapter.this).isSinglePickMode()) {
                            if (getActivity(ListGridAdapter.this).isCountedType(bean.getType())) {
                                bean.setPickCount(bean.getPickCount() + 1);
                                view.refreshItems();
                            }
                            getActivity(ListGridAdapter.this).openPreview(bean, true,
                                    getDisplayMode(ListGridAdapter.this),
                                    view.findThumbnail(bean));
                        } else if (getActivity(ListGridAdapter.this).isImageResultMode()) {
                            Intent intent = getActivity(ListGridAdapter.this).getIntent();
                            BitmapBean leftBean = new BitmapBean();
                            leftBean.uri = bean.getUri();
                            leftBean.type = bean.getType();
                            leftBean.degree = bean.getDegree();
                            leftBean.path = bean.getPath();

                            Bundle bundle = new Bundle();
                            // The bean goes into a Bundle under "images", and that Bundle goes
                            // into the intent under the same key.
                            bundle.putParcelable("images",leftBean);

                            intent.putExtra("images",bundle);

                            getActivity(ListGridAdapter.this).setAnimateOnFinish(false);
                            getActivity(ListGridAdapter.this).setResult(Activity.RESULT_OK, intent);
                            getActivity(ListGridAdapter.this).finish();
                        } else {

                            getActivity(ListGridAdapter.this).isEditPickMode();

                        }
                    } else {
                        // In select mode a tap toggles selection as a long press does, but leaves
                        // select mode as it is.
                        if (isSelectMode(ListGridAdapter.this)) {
                            if (MediaTypeUtils.isVideo(bean.getType())) {
                                bean.setSelected(!bean.isSelected());
                                updateSectionCount(bean, cell);
                                if (bean.isSelected()) {
                                    adjustBusyCountFor(ListGridAdapter.this,
                                            true);
                                    getSelectedBeans(ListGridAdapter.this).add(bean);
                                } else {
                                    adjustBusyCountFor(ListGridAdapter.this,
                                            false);
                                    getSelectedBeans(ListGridAdapter.this).remove(bean);
                                }
                            } else {
                                bean.setSelected(!bean.isSelected());
                                updateSectionCount(bean, cell);
                                if (bean.isSelected()) {
                                    getSelectedBeans(ListGridAdapter.this).add(bean);
                                } else {
                                    getSelectedBeans(ListGridAdapter.this).remove(bean);
                                }
                            }
                            view.refreshItems();
                        } else {
                            // Outside select mode the detail view opens through a DelayedTask that
                            // the activity runs.
                            if (getActivity(ListGridAdapter.this) instanceof GalleryActivity) {
                                final ThumbnailBean finalBean = bean;
                                DelayedTask task =
                                        new DelayedTask(1) {

                                            @Override
                                            public void run() {
                                                getActivity(ListGridAdapter.this).
                                                        openDetail(finalBean);
                                            }
                                        };
                                getActivity(ListGridAdapter.this).runTask(task);
                            }
                        }
                    }

                }



                @Override
                public void onSeparatorSelect(GalleryRowItem view,
                                              GallerySeparator rowBean, int row) {
                    // Separator taps do nothing in pick mode or outside select mode; in select
                    // mode they select or clear every cell of the section.
                    if (getActivity(ListGridAdapter.this).isPickMode()) {
                        return;
                    }
                    if (isSelectMode(ListGridAdapter.this)) {
                        boolean selected = !rowBean.isSelected();
                        rowBean.setSelected(selected);
                        if (selected) {
                            ListGridAdapter.this.selectFollowing(row, rowBean);
                            getSelectedRows(ListGridAdapter.this).add(rowBean);
                        } else {
                            ListGridAdapter.this.deselectFollowing(row, rowBean);
                            getSelectedRows(ListGridAdapter.this).remove(rowBean);
                        }
                        view.refreshItems();
                    }
                }

                @Override
                public void onRowPress(GalleryRowItem view) {

                }

                @Override
                public void onRowRelease(GalleryRowItem view) {
                    // Release is forwarded to the activity with the row view.
                    getActivity(ListGridAdapter.this).handleRowRelease(view);
                }
            });
            ((LinearLayout)view).addView(rowItem);
            holder = new ViewHolder();
            holder.rowItem = rowItem;
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
            rowItem = holder.rowItem;
            rowItem.removeAllViews();
        }
        Object downItem = null;
        // Only the last item gets the bottom padding; every other item looks at the next one to
        // decide the gap.
        if (position == getCount() - 1) {
            view.setPadding(0, 0, 0, lastBottomHeight);
        } else {
            view.setPadding(0, 0, 0, 0);
            downItem = getItem(position + 1);
        }

        if (item  instanceof ArrayList) {
            // The last argument is true in any of the multi-item pick modes.
            rowItem.bindCells(2,
                    (ArrayList) item, selectMode, position, activity.isMultiPickMode() || activity.isBatchPickMode() ||
                            activity.isGroupPickMode() || activity.isListPickMode() || activity.isSequencePickMode());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, rowItem.getItemHeight());
            if (downItem  != null) {
                // The spacing margin goes only between two consecutive cell rows, not before a
                // separator.
                if (downItem  instanceof ArrayList) {
                    params.bottomMargin = itemSpacing;
                }
            }
            rowItem.setLayoutParams(params);
        } else {
            if (item instanceof GallerySeparator) {
                rowItem.bindSeparator(1,
                        (GallerySeparator) item, selectMode, position);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, rowItem.getItemHeight());
                rowItem.setLayoutParams(params);
            }
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Separators can be clicked only in select mode.
        if ((getItemViewType(position) == 1)
                && !selectMode) {
            return false;
        }
        return super.isEnabled(position);
    }

    public void setSelectMode(boolean selectMode) {
        // Acts only on a real change. On leaving select mode, busy is cleared first, so the clear
        // callbacks from MyArrayList report busy as false; then beans, rows and counts are reset
        // before the listener and the list are told.
        if (selectMode != this.selectMode) {
            this.selectMode = selectMode;
            if (!selectMode) {
                dispatchBusyState();
                clearSelectedBeans();
                clearSelectedRows();
                resetSectionCounts(true);
            }
            if (changeListener != null) {
                changeListener.onSelectModeChanged(selectMode);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the GalleryRowItem so a recycled view can be rebound without searching its children.
     */
    public class ViewHolder
    {
        public GalleryRowItem rowItem;
    }

    /**
     * Puts the bean into its section by date relative to sectionHelper: today, yesterday (only
     * when a today section exists), a weekday name within 7 days, this month, or else a date
     * label. The name must be a key in both count maps, since both values are unboxed.
     */
    public final void updateSectionCount(ThumbnailBean bean, int cell) {
        if (targetCounts == null || sectionCounts == null)
            return;
        String sectionName = null;
        ThumbnailGrouper helper = new ThumbnailGrouper(bean.getDateModified());
        if (helper.isSameDay(sectionHelper)) {
            sectionName = GalleryActivity.SECTION_TODAY;
        } else if (targetCounts.get(GalleryActivity.SECTION_TODAY) != null &&
                helper.isPreviousDay(sectionHelper)) {
            sectionName = GalleryActivity.SECTION_YESTERDAY;
        } else if (helper.isWithinDays(sectionHelper, 7)) {
            sectionName = helper.getDayName();
        } else if (helper.isSameMonth(sectionHelper)) {
            sectionName = GalleryActivity.SECTION_THIS_MONTH;
        } else {
            sectionName = helper.getDateLabel();
        }
        int targetSize = targetCounts.get(sectionName);
        int size = sectionCounts.get(sectionName);

        if (bean.isSelected()) {
            size++;
            sectionCounts.put(sectionName, size);
        } else {
            // A deselect never takes the count below zero.
            if (size > 0) {
                size--;
                sectionCounts.put(sectionName, size);
            }
        }

        // cell is treated as the index in items of the row holding the bean; the loop walks back
        // to the nearest separator. For a row at 3 under a separator at 0, it reads items 2, then
        // 1, then 0. A cell of 0 skips the separator update.
        if (cell > 0) {
            Object item = items.get(cell - 1);

            while (!(item instanceof GallerySeparator)) {
                item = items.get(--cell - 1);
            }

            GallerySeparator rowBean = (GallerySeparator) item;
            // The separator is selected exactly when its section's selected count equals the
            // section's total.
            boolean selected = size == targetSize;
            if (rowBean.isSelected() != selected) {
                rowBean.setSelected(selected);
                selectedRows.add(rowBean);
                if (selected) {
                    boolean allPicked = areCountsMatched();
                    // changeListener is called here without a null check, so it must be set before
                    // selection changes reach this point.
                    changeListener.onAllSelectedChanged(allPicked);
                } else {
                    changeListener.onAllSelectedChanged(false);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks the separator's section as fully selected or empty, then reports whether every section
     * is now full.
     */
    public final void updateRowState(GallerySeparator row, boolean selected) {
        String sectionName = row.getSectionName();
        if (selected) {
            sectionCounts.put(sectionName, targetCounts.get(sectionName));
            boolean allPicked = areCountsMatched();
            changeListener.onAllSelectedChanged(allPicked);
        } else {
            sectionCounts.put(sectionName, 0);
            changeListener.onAllSelectedChanged(false);
        }
    }

    /**
     * True only when each section's selected count equals its total; an empty map gives true.
     */
    public final boolean areCountsMatched() {
        for (String name : targetCounts.keySet()) {
            if (sectionCounts.get(name).intValue() != targetCounts.get(name).intValue()) {
                return false;
            }
        }
        return true;
    }


    /**
     * key is the separator's index and must have at least one item after it. Rows are walked until
     * a non-row item or the end of the list; each selected bean is unflagged, videos lower
     * busyCount, and each removal fires a count callback.
     */
    public void deselectFollowing(int key, GallerySeparator rowBean) {
        int keyValue = key + 1;
        int itemCount = items.size();
        Object item = items.get(keyValue);
        while (item != null && (item instanceof ArrayList)) {
            ArrayList<?> cells = (ArrayList<?>) item;
            int cellCount = cells.size();
            for (int i = 0; i < cellCount; i++) {
                item = cells.get(i);
                if (!(item instanceof ThumbnailBean))
                    continue;
                ThumbnailBean bean = (ThumbnailBean)item;
                boolean beanSelected = bean.isSelected();
                if (beanSelected) {
                    bean.setSelected(false);
                    if (MediaTypeUtils.isVideo(
                            bean.getType())) {
                        adjustBusyCount(false);
                    }
                    selectedBeans.remove(bean);
                }
            }
            if (keyValue == itemCount - 1) {
                break;
            }
            item = items.get(keyValue + 1);
            keyValue++;
        }
        updateRowState(rowBean, false);
        notifyDataSetChanged();
    }

    /**
     * Mirror of deselectFollowing: flags every unselected bean in the rows after the separator,
     * raises busyCount for videos, and then marks the section full.
     */
    public void selectFollowing(int key, GallerySeparator rowBean) {
        int keyValue = key + 1;
        int itemCount = items.size();
        Object item = items.get(keyValue);
        while (item != null && (item instanceof ArrayList)) {
            ArrayList<?> cells = (ArrayList<?>) item;
            int cellCount = cells.size();
            for (int i = 0; i < cellCount; i++) {
                item = cells.get(i);
                if (!(item instanceof ThumbnailBean))
                    continue;
                ThumbnailBean bean = (ThumbnailBean)item;
                boolean beanSelected = bean.isSelected();
                if (!beanSelected) {
                    bean.setSelected(true);
                    if (MediaTypeUtils.isVideo(
                            bean.getType())) {
                        adjustBusyCount(true);
                    }
                    selectedBeans.add(bean);
                }
            }
            if (keyValue == itemCount - 1) {
                break;
            }
            item = items.get(keyValue + 1);
            keyValue++;
        }
        updateRowState(rowBean, true);
        notifyDataSetChanged();
    }


    /**
     * Empties the list without unflagging the separators, since refreshSelection sets their flags
     * again straight after.
     */
    public void resetRowSelection() {
        selectedRows.clear();
    }

    /**
     * When selecting all, every section is marked full first and busy state is reset silently.
     * Each selected video then raises busyCount again, one at a time.
     */
    public void refreshSelection(boolean selected) {
        // The clear branch matches leaving select mode, but select mode itself stays on and
        // onSelectModeChanged is not called.
        if (items == null)
            return;
        if (selected) {
            resetSectionCounts(false);
            int count = items.size();
            resetRowSelection();
            resetBusyState();
            for (int i = 0; i < count; i++) {
                Object item = items.get(i);
                if (item instanceof ArrayList) {
                    ArrayList<ThumbnailBean> cells = (ArrayList<ThumbnailBean>) item;
                    int cellCount = cells.size();
                    for (int j = 0; j < cellCount; j++) {
                        item = cells.get(j);
                        if (!(item instanceof ThumbnailBean))
                            continue;
                        ThumbnailBean bean = (ThumbnailBean)item;
                        boolean beanSelected = bean.isSelected();
                        if (!beanSelected) {
                            bean.setSelected(true);
                            if (MediaTypeUtils.isVideo(
                                    bean.getType())) {
                                adjustBusyCount(true);
                            }
                            selectedBeans.add(bean);
                        } else if (MediaTypeUtils.isVideo(bean.getType())) {
                            adjustBusyCount(true);
                        }
                    }
                } else if (item instanceof GallerySeparator) {
                    GallerySeparator row = (GallerySeparator)item;
                    row.setSelected(true);
                    selectedRows.add(row);
                }
            }
        } else {
            dispatchBusyState();
            clearSelectedBeans();
            clearSelectedRows();
            resetSectionCounts(true);
        }
        notifyDataSetChanged();
    }

    /**
     * The type parameter hides the bean class name, so any element type is accepted. Each mutation
     * reports the busy flag and the new size, and remove reports even when the object was absent.
     */
    public class MyArrayList<ThumbnailBean> extends ArrayList<ThumbnailBean> {

        @Override
        public boolean add(ThumbnailBean object) {
            boolean result = super.add(object);
            if (getChangeListener(ListGridAdapter.this) != null) {
                getChangeListener(ListGridAdapter.this).onSelectionCountChanged(isBusy(ListGridAdapter.this), size());
            }
            return result;
        }

        @Override
        public void clear() {
            super.clear();
            if (getChangeListener(ListGridAdapter.this) != null) {
                getChangeListener(ListGridAdapter.this).onSelectionCountChanged(isBusy(ListGridAdapter.this), size());
            }
        }

        @Override
        public boolean remove(Object object) {
            boolean result = super.remove(object);
            if (getChangeListener(ListGridAdapter.this) != null) {
                getChangeListener(ListGridAdapter.this).onSelectionCountChanged(isBusy(ListGridAdapter.this), size());
            }
            return result;
        }

        /**
         * Like clear(), but the caller can suppress the count callback.
         */
        public void clear(boolean changeListener) {
            super.clear();
            if (changeListener) {
                if (getChangeListener(ListGridAdapter.this) != null) {
                    getChangeListener(ListGridAdapter.this).onSelectionCountChanged(isBusy(ListGridAdapter.this), size());
                }
            }
        }
    }

    /**
     * Static accessors let the anonymous listener and MyArrayList reach adapter state through an
     * explicit instance.
     */
    public static GalleryPresenter getChangeListener(ListGridAdapter adapter) {
        return adapter.changeListener;
    }

    public static int getDisplayMode(ListGridAdapter adapter) {
        return adapter.displayMode;
    }

    public static void adjustBusyCountFor(ListGridAdapter listGridAdapter, boolean b) {
        listGridAdapter.adjustBusyCount(b);
    }

    public static MyArrayList getSelectedBeans(ListGridAdapter listGridAdapter) {
        return listGridAdapter.selectedBeans;
    }

    public static boolean isSelectMode(ListGridAdapter listGridAdapter) {
        return listGridAdapter.selectMode;
    }

    public static GalleryActivity getActivity(ListGridAdapter listGridAdapter) {
        return listGridAdapter.activity;
    }

    public static ArrayList<GallerySeparator> getSelectedRows(ListGridAdapter listGridAdapter) {
        return listGridAdapter.selectedRows;
    }

    /**
     * Forwards to the instance method; the listener uses both forms.
     */
    public static void updateSectionCount(ListGridAdapter listGridAdapter,ThumbnailBean thumbnailBean, int position) {
        listGridAdapter.updateSectionCount(thumbnailBean,position);
    }

    public static boolean isBusy(ListGridAdapter listGridAdapter) {
        return listGridAdapter.busy;
    }
}
