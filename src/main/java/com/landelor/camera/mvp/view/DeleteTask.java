/*
 * Deletes a set of gallery items off the UI thread while a horizontal progress dialog counts them,
 * then updates the fragment's lists. onPreExecute prepares or reuses the fragment's dialog on the
 * UI thread. doInBackground hands the path list to BitmapDecoder.deleteThumbnails with a
 * CollectCallback that fills the result list and can report progress through postProgress.
 * onPostExecute compares the result count with expectedCount, removes the returned beans from the
 * fragment's thumbnails and regroups the rest. All dialog, list and adapter state is read and
 * written through GalleryFragment's static accessors.
 */
package com.landelor.camera.mvp.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.landelor.camera.image.model.ThumbnailBean;
import com.camera.allentertain.R;

import defaultpackage.BitmapDecoder;
import defaultpackage.ThumbnailGrouper;
import defaultpackage.ThumbnailPaths;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Deletion task
 */
public class DeleteTask extends AsyncTask<Void, Integer, ArrayList<ThumbnailBean>> {
    /**
     * Items to delete; its size becomes the dialog maximum, and it is turned into a path list
     * before deletion.
     */
    public final ArrayList uriList;
    /**
     * The result list must hold exactly this many beans for the success message; any other count
     * shows the failure message.
     */
    public final int expectedCount;
    public final GalleryFragment galleryFragment;

    public DeleteTask(final GalleryFragment galleryFragment, final ArrayList uriList, final int expectedCount) {
        this.galleryFragment = galleryFragment;
        this.uriList = uriList;
        this.expectedCount = expectedCount;
    }

    /**
     * Lets the delete callback report progress through this task.
     */
    public static void postProgress(DeleteTask task, Object[] values) {
        // publishProgress is protected, so this static route is how the callback reaches it; the
        // array must really be an Integer[] at runtime or the cast throws ClassCastException.
        task.publishProgress((Integer[]) values);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (GalleryFragment.getProgressDialog(galleryFragment) == null) {
            GalleryFragment.setProgressDialog(galleryFragment, new ProgressDialog(GalleryFragment.getHostActivity(galleryFragment), ProgressDialog.THEME_HOLO_LIGHT));
            GalleryFragment.getProgressDialog(galleryFragment).setCancelable(false);
            GalleryFragment.getProgressDialog(galleryFragment).setCanceledOnTouchOutside(false);
            GalleryFragment.getProgressDialog(galleryFragment).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            GalleryFragment.getProgressDialog(galleryFragment).setMax(uriList.size());
            GalleryFragment.getProgressDialog(galleryFragment).setTitle(R.string.doing_delete);
            GalleryFragment.getProgressDialog(galleryFragment).setProgress(0);
            GalleryFragment.getProgressDialog(galleryFragment).show();
        } else {
            // An existing dialog is reused: it is dismissed, given this run's title and maximum,
            // shown again and reset to zero.
            GalleryFragment.dismissProgressOf(galleryFragment);
            GalleryFragment.getProgressDialog(galleryFragment).setTitle(R.string.doing_delete);
            GalleryFragment.getProgressDialog(galleryFragment).setMax(uriList.size());
            GalleryFragment.getProgressDialog(galleryFragment).show();
            GalleryFragment.getProgressDialog(galleryFragment).setProgress(0);
        }
    }

    @Override
    public void onProgressUpdate(final Integer... values) {
        // Each update adds values[0] to the current progress instead of replacing it, so values
        // are increments: at 3 of 10, an update of 1 moves the bar to 4.
        GalleryFragment.getProgressDialog(galleryFragment).setProgress(GalleryFragment.getProgressDialog(galleryFragment).getProgress() + values[0]);
        super.onProgressUpdate(values);
    }

    @Override
    public ArrayList<ThumbnailBean> doInBackground(Void... args) {
        ArrayList<ThumbnailBean> list = new ArrayList<>();

        // Runs on the worker thread; the result is whatever CollectCallback adds to list.
        BitmapDecoder.deleteThumbnails(GalleryFragment.getHostActivity(galleryFragment), ThumbnailPaths.toPathList(uriList), new CollectCallback(this, list), true);

        return list;
    }

    @Override
    public void onPostExecute(ArrayList<ThumbnailBean> list) {
        GalleryFragment.dismissProgressOf(galleryFragment);
        // With expectedCount 5 and 4 beans collected, the failure toast is shown, but those 4 are
        // still removed below.
        if (list.size() == expectedCount) {
            Toast.makeText(GalleryFragment.getHostActivity(galleryFragment), R.string.delete_success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(GalleryFragment.getHostActivity(galleryFragment), R.string.delete_fail, Toast.LENGTH_SHORT).show();
        }

        if (GalleryFragment.getItemListenerAlt(galleryFragment) != null) {
            GalleryFragment.getItemListener(galleryFragment).onSelectionChanged(1);
        }

        // Only the beans in the result leave the fragment's list; when none remain, the empty view
        // is shown.
        GalleryFragment.getThumbnails(galleryFragment).removeAll(list);
        if (GalleryFragment.getThumbnails(galleryFragment).size() == 0) {
            GalleryFragment.getEmptyView(galleryFragment).setVisibility(View.VISIBLE);
        }

        GalleryFragment.getListAdapter(galleryFragment).notifyDataSetChanged();
        // Filled by group in insertion order (access order is off), then handed to the adapter
        // together with the grouped data.
        final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>(5, 1, false);
        if (GalleryFragment.getGrouper(galleryFragment) == null) {
            // The grouper is created lazily, so the first delete that reaches this point installs
            // one for later runs.
            GalleryFragment.setGrouper(galleryFragment, new ThumbnailGrouper());
        }
        final ArrayList<Object> group = GalleryFragment.getHostActivity(galleryFragment).group(GalleryFragment.getThumbnails(galleryFragment), linkedHashMap, GalleryFragment.getGrouper(galleryFragment), 3);
        GalleryFragment.getListAdapter(galleryFragment).setData(group, linkedHashMap, GalleryFragment.getGrouper(galleryFragment).getMode());
        GalleryFragment.getListAdapter(galleryFragment).setSelectMode(false);
        super.onPostExecute(list);
    }
}
