/*
 * Resolves a list of paths into thumbnails on a background thread, collects the beans reported as
 * loaded and removes them from the fragment's item list, then rebuilds the grouped grid. It shares
 * the fragment's progress dialog with DeleteTask and sets it up the same way, but sizes it by the
 * number of paths. CollectItemCallback advances the bar by one per item and gathers loaded beans
 * into the list that doInBackground returns. onPostExecute then refreshes the grid adapter,
 * creating the fragment's sort helper on first use before grouping.
 */
package com.landelor.camera.mvp.gallery;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.landelor.camera.image.model.ThumbnailBean;
import com.camera.allentertain.R;

import defaultpackage.BitmapDecoder;
import defaultpackage.ThumbnailCallback;
import defaultpackage.ThumbnailGrouper;
import defaultpackage.ThumbnailPaths;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LoadThumbnailsTask extends AsyncTask<Void, Integer, ArrayList<ThumbnailBean>> {
    public final OtherGalleryFragment fragment;
    /**
     * Source paths: their count sets the progress maximum, and ThumbnailPaths.resolve turns them
     * into the input for BitmapDecoder.process.
     */
    public final ArrayList paths;
    /**
     * Changed in place in onPostExecute. It must contain beans equal to those the callback
     * reports, because removeAll matches them with equals.
     */
    public final ArrayList items;

    public LoadThumbnailsTask(OtherGalleryFragment fragment, ArrayList paths, ArrayList items) {
        this.fragment = fragment;
        this.paths = paths;
        this.items = items;
    }

    public void onPreExecute() {
        super.onPreExecute();
        // Same reuse logic as DeleteTask: a dialog left on the fragment is dismissed if showing,
        // retitled, resized to paths.size(), shown again and reset to zero.
        if (OtherGalleryFragment.getProgressDialog(fragment) == null) {
            OtherGalleryFragment.assignProgressDialog(fragment, new ProgressDialog(OtherGalleryFragment.getGalleryActivity(fragment), ProgressDialog.THEME_HOLO_LIGHT));
            OtherGalleryFragment.getProgressDialog(fragment).setCancelable(false);
            OtherGalleryFragment.getProgressDialog(fragment).setCanceledOnTouchOutside(false);
            OtherGalleryFragment.getProgressDialog(fragment).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            OtherGalleryFragment.getProgressDialog(fragment).setMax(paths.size());
            OtherGalleryFragment.getProgressDialog(fragment).setTitle(R.string.doing_delete);
            OtherGalleryFragment.getProgressDialog(fragment).setProgress(0);
            OtherGalleryFragment.getProgressDialog(fragment).show();
        } else {
            if (OtherGalleryFragment.getProgressDialog(fragment).isShowing()) {
                OtherGalleryFragment.getProgressDialog(fragment).dismiss();
            }
            OtherGalleryFragment.getProgressDialog(fragment).setTitle(R.string.doing_delete);
            OtherGalleryFragment.getProgressDialog(fragment).setMax(paths.size());
            OtherGalleryFragment.getProgressDialog(fragment).show();
            OtherGalleryFragment.getProgressDialog(fragment).setProgress(0);

        }
    }

    public void onProgressUpdate(Integer... values) {
        // Adds each published step to the current position, so n per-item callbacks move the bar
        // to n.
        OtherGalleryFragment.getProgressDialog(fragment).setProgress(OtherGalleryFragment.getProgressDialog(fragment).getProgress() + values[0].intValue());
        super.onProgressUpdate(values);
    }

    @Override
    public ArrayList<ThumbnailBean> doInBackground(Void... voids) {
        ArrayList<ThumbnailBean> newItems = new ArrayList<>();
        // Results arrive only through the callback, which fills newItems. The trailing false is
        // passed straight to BitmapDecoder.process.
        BitmapDecoder.process(OtherGalleryFragment.getGalleryActivity(fragment), ThumbnailPaths.resolve(paths), new CollectItemCallback(newItems), false);
        return newItems;
    }

    public void onPostExecute(ArrayList<ThumbnailBean> deleted) {
        if (OtherGalleryFragment.getProgressDialog(fragment).isShowing()) {
            OtherGalleryFragment.getProgressDialog(fragment).dismiss();
        }
        // Removes every bean reported as loaded. An empty result leaves items unchanged, but the
        // grid is still regrouped below.
        items.removeAll(deleted);
        if (items.size() == 0) {
            OtherGalleryFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }
        fragment.setFolderVisible(true);
        OtherGalleryFragment.getListGridAdapter(fragment).notifyDataSetChanged();
        // Insertion-ordered map (accessOrder false) with initial capacity 5 and load factor 1.
        // group fills it, and the map is handed to the adapter along with the rows.
        LinkedHashMap<String, Integer> groups = new LinkedHashMap<>(5, 1, false);
        // The sort helper is created once per fragment and then kept, so later regroupings reuse
        // it and its mode.
        if (OtherGalleryFragment.getSortHelper(fragment) == null) {
            OtherGalleryFragment.assignSortHelper(fragment, new ThumbnailGrouper());
        }
        // group returns the list the adapter displays and fills groups as a side effect. The 3 is
        // passed through unchanged.
        ArrayList<Object> chars = OtherGalleryFragment.getGalleryActivity(fragment).group(items, groups, OtherGalleryFragment.getSortHelper(fragment), 3);
        OtherGalleryFragment.getListGridAdapter(fragment).setData(chars, groups, OtherGalleryFragment.getSortHelper(fragment).getMode());
        // Turns selection mode off once the adapter's data has been replaced.
        OtherGalleryFragment.getListGridAdapter(fragment).setSelectMode(false);
        super.onPostExecute(deleted);
    }

    class CollectItemCallback implements ThumbnailCallback<ThumbnailBean> {
        private final ArrayList collected;

        CollectItemCallback(ArrayList collected) {
            this.collected = collected;
        }

        @Override
        public void onItemResult(ThumbnailBean thumbnailBean, boolean loaded) {
            // Every item advances progress by one whether or not it loaded; only loaded beans are
            // collected.
            publishProgress(1);
            if (loaded) {
                collected.add(thumbnailBean);
            }
        }

        @Override
        public void onAllResults(boolean anyLoaded) {
        }
    }
}
