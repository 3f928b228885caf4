/*
 * Deletes a list of image folders on a background thread while a horizontal progress dialog shows
 * progress, then updates the folder list and reports the outcome. The dialog, folder list, empty
 * view and adapter all belong to the fragment and are reached through static accessors on
 * OtherGalleryFragment, so the task changes fragment state directly. doInBackground hands each
 * folder to BitmapDecoder.process with a DeleteItemCallback, whose publishProgress calls reach
 * onProgressUpdate on the UI thread. onPostExecute removes the folders that were fully processed;
 * partly processed folders stay listed with their remaining count.
 */
package com.landelor.camera.mvp.gallery;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.landelor.camera.image.model.ThumbnailBean;
import com.camera.allentertain.R;

import defaultpackage.BitmapDecoder;
import defaultpackage.ImageFolder;
import defaultpackage.ThumbnailCallback;

import java.util.ArrayList;

public class DeleteTask extends AsyncTask<Void, Integer, ArrayList<ImageFolder>> {
    public final OtherGalleryFragment fragment;
    /**
     * Upper bound of the progress bar. The caller supplies it; it is not derived from items.
     */
    public final int total;
    /**
     * Raw list whose elements are cast to ImageFolder in doInBackground, so it must hold only
     * ImageFolder instances.
     */
    public final ArrayList items;

    public DeleteTask(OtherGalleryFragment fragment, int total, ArrayList items) {
        this.fragment = fragment;
        this.total = total;
        this.items = items;
    }

    public void onPreExecute() {
        super.onPreExecute();
        // The dialog is stored on the fragment, so a dialog left by an earlier task is reused
        // instead of rebuilt. Either path ends with the dialog shown, its max set to total and its
        // progress at zero.
        if (OtherGalleryFragment.getProgressDialog(fragment) == null) {
            OtherGalleryFragment.assignProgressDialog(fragment, new ProgressDialog(OtherGalleryFragment.getGalleryActivity(fragment), ProgressDialog.THEME_HOLO_LIGHT));
            OtherGalleryFragment.getProgressDialog(fragment).setCancelable(false);
            OtherGalleryFragment.getProgressDialog(fragment).setCanceledOnTouchOutside(false);
            OtherGalleryFragment.getProgressDialog(fragment).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            OtherGalleryFragment.getProgressDialog(fragment).setProgress(0);
            OtherGalleryFragment.getProgressDialog(fragment).setMax(total);
            OtherGalleryFragment.getProgressDialog(fragment).setTitle(R.string.doing_delete);
            OtherGalleryFragment.getProgressDialog(fragment).show();
        } else {
            if (OtherGalleryFragment.getProgressDialog(fragment).isShowing()) {
                OtherGalleryFragment.getProgressDialog(fragment).dismiss();
            }
            OtherGalleryFragment.getProgressDialog(fragment).setTitle(R.string.doing_delete);
            OtherGalleryFragment.getProgressDialog(fragment).setMax(total);
            OtherGalleryFragment.getProgressDialog(fragment).show();
            OtherGalleryFragment.getProgressDialog(fragment).setProgress(0);

        }
    }

    public void onProgressUpdate(Integer... values) {
        // Progress accumulates: each published value is added to the current bar position rather
        // than replacing it, so position 3 plus a published 1 becomes 4.
        OtherGalleryFragment.getProgressDialog(fragment).setProgress(OtherGalleryFragment.getProgressDialog(fragment).getProgress() + values[0].intValue());
        super.onProgressUpdate(values);
    }

    @Override
    public ArrayList<ImageFolder> doInBackground(Void... voids) {
        int deleteIndex = 0;
        int count = items.size();
        ArrayList<ImageFolder> results = new ArrayList<>(count);
        while (deleteIndex < count) {
            ImageFolder folder = (ImageFolder) items.get(deleteIndex);
            // realTimes is the folder's item count before processing, and the return value of
            // process is compared against it.
            int realTimes = folder.getCount();
            int lastChanged = BitmapDecoder.process(OtherGalleryFragment.getGalleryActivity(fragment), folder, new DeleteItemCallback(realTimes));
            // A folder counts as fully done when process reports at least its original count. With
            // count 10 and lastChanged 10 it goes into results; with lastChanged 7 it stays
            // listed, marked deleted with 3 remaining.
            if (lastChanged >= realTimes) {
                results.add(folder);
            } else {
                folder.setRemaining(realTimes - lastChanged);
                folder.setDeleted(true);
            }
            deleteIndex++;
        }
        return results;
    }

    public void onPostExecute(ArrayList<ImageFolder> results) {
        super.onPostExecute(results);
        // Only folders that were fully processed are removed. Partly processed ones remain,
        // carrying their updated remaining count and deleted flag.
        OtherGalleryFragment.getFolderList(fragment).removeAll(results);
        if (OtherGalleryFragment.getFolderList(fragment).size() == 0) {
            OtherGalleryFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }
        OtherGalleryFragment.getFolderAdapter(fragment).setFolders(OtherGalleryFragment.getFolderList(fragment));
        if (OtherGalleryFragment.getProgressDialog(fragment).isShowing()) {
            OtherGalleryFragment.getProgressDialog(fragment).dismiss();
        }
        // Success is reported only when every submitted folder was fully processed, so a single
        // partial folder switches the toast to the failure message.
        if (results.size() == items.size())
            Toast.makeText(OtherGalleryFragment.getGalleryActivity(fragment), R.string.delete_success, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(OtherGalleryFragment.getGalleryActivity(fragment), R.string.delete_fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * Feeds BitmapDecoder progress into the dialog: one step per item, then the folder's whole
     * count once all results arrive.
     */
    class DeleteItemCallback implements ThumbnailCallback<ThumbnailBean> {
        private final int count;

        DeleteItemCallback(int count) {
            this.count = count;
        }

        @Override
        public void onItemResult(ThumbnailBean thumbnailBean, boolean loaded) {
            publishProgress(1);
        }

        @Override
        public void onAllResults(boolean anyLoaded) {
            // Adds the folder's full count on completion, on top of the per-item steps already
            // published.
            publishProgress(count);
        }
    }
}
