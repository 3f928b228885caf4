/*
 * Lays out image folders as fixed-size grid cells, each showing a cover thumbnail, the folder name
 * and its image count, and runs a multi-select mode over them. A long press on a cell's image area
 * turns on selection mode and selects that folder. While the mode is on, taps toggle folders in
 * and out of selectedFolders; while it is off, a tap is passed to the action listener with the
 * cell position. selectedFolders reports its size to the presenter whenever it changes, and
 * leaving selection mode deselects every folder and redraws the grid.
 */
package com.landelor.camera.mvp.view.gallery;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.landelor.camera.mvp.gallery.GalleryActivity;
import com.camera.allentertain.R;

import defaultpackage.ImageCache;
import defaultpackage.ImageFolder;
import defaultpackage.ImageLoader;
import defaultpackage.ImageLoader2;
import defaultpackage.DensityUtil;
import defaultpackage.FolderActionListener;
import defaultpackage.GalleryPresenter;
import defaultpackage.ScreenUtils;

import java.util.ArrayList;

public class FolderListAdapter extends ArrayAdapter<ImageFolder> {
    public GalleryActivity activity;
    public ArrayList<ImageFolder> folders;
    public GalleryPresenter selectionListener;
    public FolderActionListener actionListener;
    public int columnCount;
    public int itemDistance;
    public int itemWidth;
    public int itemHeight;
    public int leftMargin;
    public LayoutInflater inflater;
    /**
     * Holds the chosen folders in the order they were picked; each folder's own selected flag is
     * meant to match membership here.
     */
    public ArrayList<ImageFolder> selectedFolders;
    public boolean selectionMode;

    public static class ViewHolder {
        public View imageLayout;
        public ImageView thumbView, maskView;
        public CheckBox checkBox;
        public TextView nameText, countText;
    }

    public FolderListAdapter(GalleryActivity activity, ArrayList<ImageFolder> folders, int columnCount) {
        super(activity, 0, folders);
        this.activity = activity;
        this.folders = folders;
        inflater = LayoutInflater.from(this.activity);
        selectedFolders = new MyArrayList<>();
        selectionMode = false;
        this.columnCount = columnCount;

        Resources res = activity.getResources();
        itemDistance = res.getDimensionPixelSize(R.dimen.gallery_distance);
        leftMargin = res.getDimensionPixelSize(R.dimen.gallery_left_margin);
        // Splits the screen width left after the gaps and both side margins evenly across the
        // columns. For example, a width of 1080 with gap 10, margin 20 and 3 columns gives (1080 -
        // 20 - 40) / 3 = 340, and integer division drops any remainder.
        itemWidth = (ScreenUtils.getScreenWidth() - itemDistance * (this.columnCount - 1) - leftMargin * 2)
                / this.columnCount;
        // This fixed extra height sits under the square image for the text, so each cell is
        // itemWidth + itemHeight tall.
        itemHeight = DensityUtil.dp2px(40.5f);
        res.getDrawable(R.drawable.gallery_floder_bg_shape);
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public boolean isEmpty() {
        // A null folder list counts as empty here.
        return folders == null || folders.size() == 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled cells keep their ViewHolder in the tag, so findViewById runs only when a cell
        // is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.folder_item, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth + itemHeight));
            holder.imageLayout = convertView.findViewById(R.id.image_layout);
            holder.thumbView = (ImageView) convertView.findViewById(R.id.iv);
            holder.maskView = (ImageView) convertView.findViewById(R.id.mask);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.countText = (TextView) convertView.findViewById(R.id.num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ImageFolder folder = folders.get(position);
        // The listeners are set again on every bind so that a recycled cell acts on its current
        // folder and position, not on stale ones.
        holder.imageLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                // The long press is still consumed when it is ignored, so the normal tap handler
                // does not also run.
                if (activity.isSelectionLocked()
                        || FolderListAdapter.this.selectionMode) {
                    return true;
                }
                // selectionMode is false at this point, so the folder becomes selected. It is
                // added before the mode switches, which means the presenter already sees a count
                // of 1 when it is told the mode has changed.
                folder.setSelected(!FolderListAdapter.this.selectionMode);
                FolderListAdapter.this.selectedFolders.add(folder);
                FolderListAdapter.this.setSelectionMode(!FolderListAdapter.this.selectionMode);
                return true;
            }
        });
        holder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check box and mask are updated on the tapped cell directly rather than by
                // redrawing the whole grid.
                if (selectionMode) {
                    folder.setSelected(!folder.isSelected());
                    CheckBox checkBox = (CheckBox) v.findViewById(R.id.check_box);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(folder.isSelected());
                    View maskView = v.findViewById(R.id.mask);
                    maskView.setVisibility(folder.isSelected() ? View.VISIBLE : View.GONE);
                    if (folder.isSelected()) {
                        selectedFolders.add(folder);
                    } else {
                        selectedFolders.remove(folder);
                    }
                } else {
                    actionListener.onSelectionChanged(1, position);
                }

            }
        });

        // Rebinding sets the check box and mask from the folder's flag, so a recycled cell never
        // shows the previous folder's state.
        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            boolean selected = folder.isSelected();
            holder.checkBox.setChecked(selected);
            holder.maskView.setVisibility(selected ? View.VISIBLE : View.GONE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.maskView.setVisibility(View.GONE);
        }

        holder.nameText.setText(folder.getName());
        holder.countText.setText("(" + folder.getImageCount() + ")");

        String path = folder.getCover().getPath();

        // If the cache holds an entry for the cover path and ImageCache.isLocal accepts its exists
        // value, the path is loaded directly. Otherwise it is loaded as a thumbnail from the
        // parsed URI string, through both ImageLoader and ImageLoader2.
        if (ImageCache.getCacheEntry(path) != null && ImageCache.isLocal(ImageCache
                .getCacheEntry(path).exists)) {
            ImageLoader.with((Activity) getContext())
                    .load(path)
                    .placeholder(R.drawable.default_image)
                    .into(holder.thumbView);
        } else {
            ImageLoader.with((Activity) getContext())
                    .asThumbnail()
                    .load(Uri.parse(path).toString())
                    .placeholder(R.drawable.default_image)
                    .into(holder.thumbView);

            ImageLoader2.load((Activity)getContext(), Uri.parse(path).toString(), R.drawable.default_image, holder.thumbView);
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    /**
     * Resets each folder's flag first, then empties the list; the overridden clear reports a count
     * of 0 to the presenter.
     */
    public void clearSelectedFolders() {
        int size = selectedFolders.size();
        for (int i = 0; i < size; i++) {
            ImageFolder folder = selectedFolders.get(i);
            folder.setSelected(false);
        }
        selectedFolders.clear();
    }

    /**
     * Does nothing when the mode is unchanged. When selection mode turns off, every selection is
     * dropped before the presenter is told and the grid is redrawn.
     */
    public void setSelectionMode(boolean mode) {
        if (mode != selectionMode) {
            selectionMode = mode;
            if (!mode) {
                clearSelectedFolders();
            }
            if (selectionListener != null) {
                selectionListener.onSelectionModeChanged(selectionMode);
            }
            notifyDataSetChanged();
        }
    }

    public void setFolders(ArrayList<ImageFolder> folders) {
        // getCount and getItem read this field, so they follow the new list at once.
        // selectedFolders is not changed here.
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public ImageFolder getItem(int arg0) {
        // An index past the end gives null, while a negative index is still passed to
        // ArrayList.get.
        if (arg0 < folders.size()) {
            return folders.get(arg0);
        }
        return null;
    }

    public void setSelectionListener(GalleryPresenter selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setActionListener(FolderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Returns a plain ArrayList that holds the same folder objects. Later changes to
     * selectedFolders do not reach it, and changing it triggers no presenter calls.
     */
    public ArrayList<ImageFolder> copySelectedFolders() {
        ArrayList<ImageFolder> list = new ArrayList<ImageFolder>();
        int size = selectedFolders.size();
        for (int i = 0; i < size; i++) {
            list.add(selectedFolders.get(i));
        }
        return list;
    }

    public boolean isSelectionModeEnabled() {
        return selectionMode;
    }

    /**
     * Folders that are already selected are skipped, which keeps them from being added twice. Each
     * add reports the new count to the presenter.
     */
    public void selectAll(boolean select) {
        if (folders == null) {
            return;
        }
        if (select) {
            int size = folders.size();
            for (int i = 0; i < size; i++) {
                ImageFolder folder = folders.get(i);
                if (!folder.isSelected()) {
                    folder.setSelected(true);
                    selectedFolders.add(folder);
                }
            }
        } else {
            clearSelectedFolders();
        }
        notifyDataSetChanged();
    }

    /**
     * The type parameter named ImageFolder is a generic variable that shadows the imported class
     * inside this list.
     */
    public class MyArrayList<ImageFolder> extends ArrayList<ImageFolder> {

    public boolean add(ImageFolder object){
     boolean flag = super.add(object);
     if(selectionListener != null){
         // Reports the size after the add. When that size equals the number of folders, for
         // example 5 of 5, the presenter is also told that everything is selected.
         selectionListener.updateSelection(false, size());
         if(size() == folders.size())
             selectionListener.onSelectAllChanged(true);
     }
     return flag;
    }

    public void clear(){
        super.clear();
        if(selectionListener != null)
            selectionListener.updateSelection(false, 0);
    }

    /**
     * Unlike clear(), this only notifies the presenter when flag is true.
     */
    public void clear(boolean flag){
        super.clear();
        if(flag && selectionListener != null)
            selectionListener.updateSelection(false,0);
    }

    public boolean remove(Object object){
        boolean flag = super.remove(object);
        // The new size is reported even when the object was not in the list.
        if(selectionListener != null)
         selectionListener.updateSelection(false, size());
        return flag;
    }

}

}
