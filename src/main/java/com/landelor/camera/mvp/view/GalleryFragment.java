/*
 * Shows the gallery's thumbnails as grouped grid rows and lets the user delete or share a
 * selection. onCreate caches the host GalleryActivity, and onCreateView binds the views and sets
 * the initialized and showFlag gates. onFirstLoad, onRetry and onRefresh each run a new task from
 * createLoadTask with the activity's load mode. Its onPostExecute either shows a lazily inflated
 * empty view or groups the results and builds or refills listAdapter. A confirm dialog hands the
 * selection to a DeleteTask, and a share panel sends the selected image Uris to an installed app.
 * Back handling closes the share panel first, then leaves select mode.
 */
package com.landelor.camera.mvp.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.landelor.camera.image.model.ThumbnailBean;
import com.landelor.camera.mvp.gallery.GalleryActivity;
import com.landelor.camera.mvp.gallery.ListGridAdapter;
import com.landelor.camera.mvp.view.fragment.XFragment;
import com.landelor.camera.share.view.ShareImageItem;
import com.camera.allentertain.R;
import com.components.MainActivity;

import defaultpackage.AppInstallChecker;
import defaultpackage.BitmapDecoder;
import defaultpackage.DataHelper;
import defaultpackage.GalleryCallback;
import defaultpackage.GalleryPresenter;
import defaultpackage.ShareGridAdapter;
import defaultpackage.ThumbnailGrouper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GalleryFragment extends XFragment implements GalleryCallback {

    public ListView listView;
    public GridView shareGrid;
    public View shareLayout;
    public View shade;
    public ShareGridAdapter shareAdapter;
    public ListGridAdapter listAdapter;
    public AlertDialog deleteDialog;
    /**
     * Holds the latest non-empty load result; getDefaultPosition reads its size.
     */
    public ArrayList<ThumbnailBean> thumbnails;
    /**
     * Never assigned in this class except through setProgressDialog; dismissProgress absorbs the
     * error when it is still unset.
     */
    public ProgressDialog progressDialog;
    public View rootView;

    /**
     * Created on the first non-empty load and then reused, so its group result carries across
     * reloads.
     */
    public ThumbnailGrouper grouper;
    /**
     * Cast from the host in onCreate; loading, sharing, dialogs and exit handling all go through
     * it.
     */
    public GalleryActivity activity;


    public GalleryPresenter presenter;

    /**
     * The static pass-throughs from here on read or replace this fragment's fields and call its
     * helpers, given the instance as an argument; each setter returns the value it stored.
     */
    public static void dismissProgressOf(GalleryFragment fragment) {
        callDismissProgress(fragment);
    }

    public static GalleryActivity getHostActivity(GalleryFragment fragment) {
        return getGalleryActivity(fragment);
    }

    public static GalleryPresenter getItemListener(GalleryFragment fragment) {
        return getPresenter(fragment);
    }

    /**
     * Both this and getItemListener return the presenter, which onPostExecute installs as the
     * adapter's change listener.
     */
    public static GalleryPresenter getItemListenerAlt(GalleryFragment fragment) {
        return getPresenter(fragment);
    }

    /**
     * Stays null until inflateEmptyView first runs after an empty load.
     */
    public View emptyView;

    /**
     * Stores the presenter and data helper; onCreateView later resets the helper's current index
     * to 0.
     */
    public GalleryFragment(GalleryPresenter presenter, DataHelper dataHelper, GalleryCallback callback) {
        this.presenter = presenter;
        this.dataHelper = dataHelper;
    }

    /**
     * Android needs a public no-argument constructor to recreate a fragment; here presenter and
     * dataHelper stay null, so the adapter gets a null change listener and onCreateView skips the
     * index reset.
     */
    public GalleryFragment() {
    }

    public static ListView getListView(GalleryFragment fragment) {
        return fragment.listView;
    }

    public static void callDismissProgress(GalleryFragment fragment) {
        fragment.dismissProgress();
    }

    public static ThumbnailGrouper getGrouper(GalleryFragment fragment) {
        return fragment.grouper;
    }

    public static ArrayList callGetSelectedUris(GalleryFragment fragment) {
        return fragment.getSelectedUris();
    }

    public static ProgressDialog getProgressDialog(GalleryFragment fragment) {
        return fragment.progressDialog;
    }

    public static DataHelper getDataHelper(GalleryFragment fragment) {
        return fragment.dataHelper;
    }

    public static DataHelper dataHelperOf(GalleryFragment fragment) {
        return fragment.dataHelper;
    }

    public static GalleryPresenter getPresenter(GalleryFragment fragment) {
        return fragment.presenter;
    }

    public static GalleryActivity getGalleryActivity(GalleryFragment fragment) {
        return fragment.activity;
    }

    public static ListGridAdapter getListAdapter(GalleryFragment fragment) {
        return fragment.listAdapter;
    }

    public static View getShareLayout(GalleryFragment fragment) {
        return fragment.shareLayout;
    }

    public static View getShade(GalleryFragment fragment) {
        return fragment.shade;
    }

    public static View callInflateEmptyView(GalleryFragment fragment) {
        return fragment.inflateEmptyView();
    }

    public static void callLoadThumbnails(GalleryFragment fragment) {
        fragment.loadThumbnails();
    }

    public static AlertDialog getDeleteDialog(GalleryFragment fragment) {
        return fragment.deleteDialog;
    }

    public static ArrayList getThumbnails(GalleryFragment fragment) {
        return fragment.thumbnails;
    }

    public static View getEmptyView(GalleryFragment fragment) {
        return fragment.emptyView;
    }

    public static ProgressDialog setProgressDialog(GalleryFragment fragment, ProgressDialog dialog) {
        fragment.progressDialog = dialog;
        return dialog;
    }

    public static ListGridAdapter setListAdapter(GalleryFragment fragment, ListGridAdapter adapter) {
        fragment.listAdapter = adapter;
        return adapter;
    }

    public static ArrayList setThumbnails(GalleryFragment fragment, ArrayList list) {
        fragment.thumbnails = list;
        return list;
    }

    public static ThumbnailGrouper setGrouper(GalleryFragment fragment, ThumbnailGrouper thumbnailGrouper) {
        fragment.grouper = thumbnailGrouper;
        return thumbnailGrouper;
    }

    /**
     * Returns a new task on each call because an AsyncTask instance can execute only once; callers
     * pass null as the query and the activity's load mode as the second string.
     */
    public AsyncTask<String, Integer, ArrayList<ThumbnailBean>> createLoadTask() {
        return new AsyncTask<String, Integer, ArrayList<ThumbnailBean>>() {

            @Override
            public ArrayList<ThumbnailBean> doInBackground(String... strings) {
                // strings[1] holds the load mode, strings[0] is passed through to the query
                int type = Integer.valueOf(strings[1]);
                // A mode outside 0 to 4 leaves the result null, which onPostExecute treats like an
                // empty gallery.
                ArrayList<ThumbnailBean> beans = null;
                if (type == 0) {
                    beans = BitmapDecoder.queryThumbnailsMode0(activity, strings[0]);
                } else if (type == 1) {
                    beans = BitmapDecoder.queryThumbnailsMode1(activity, strings[0]);
                } else if (type == 2) {
                    beans = BitmapDecoder.queryThumbnailsMode2(activity, strings[0]);
                } else if (type == 3) {
                    beans = BitmapDecoder.queryThumbnailsMode3(activity, strings[0]);
                } else if (type == 4) {
                    beans = BitmapDecoder.queryThumbnailsMode4(activity, strings[0]);
                }
                return beans;
            }

            @Override
            public void onPostExecute(ArrayList<ThumbnailBean> thumbnailBeans) {
                // On a null or empty result only the empty view is shown; the previous thumbnails
                // and adapter data are left in place.
                if (thumbnailBeans == null || thumbnailBeans.size() == 0) {
                    inflateEmptyView().setVisibility(View.VISIBLE);
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }

                    thumbnails = thumbnailBeans;

                    // Insertion-ordered map (access order off, capacity 5, load factor 1) that is
                    // passed through groupThumbnails to the adapter as the per-group top indexes.
                    LinkedHashMap<String, Integer> topIndexs = new LinkedHashMap<>(5, 1f, false);

                    if (grouper == null) {
                        grouper = new ThumbnailGrouper();
                    }
                    // The same column count goes to both grouping and the adapter, so the row
                    // layout and the grouping agree.
                    int spanCount = 3;
                    ArrayList<Object> list
                            = activity.groupThumbnails(thumbnailBeans, topIndexs, grouper, spanCount);
                    // The first non-empty load builds the adapter, with this fragment as its empty
                    // callback, display mode 0 and the presenter as change listener; later loads
                    // only swap its data and group result.
                    if (listAdapter == null) {
                        listAdapter = new ListGridAdapter(list, topIndexs, spanCount,
                                activity, grouper.getGroupResult());
                        listAdapter.setEmptyCallback(GalleryFragment.this);
                        listAdapter.setDisplayMode(0);
                        listAdapter.setChangeListener(presenter);
                    } else {
                        listAdapter.setData(list, topIndexs, grouper.getGroupResult());
                    }


                    // listView is null until bindViews runs; the adapter is still kept in the
                    // field.
                    if (listView != null) {
                        listView.setAdapter(listAdapter);
                    }
                }
            }
        };
    }

    /**
     * Called from onDestroy to cancel the adapter's pending requests; it does nothing if no load
     * has succeeded.
     */
    public final void releaseAdapter() {
        if (listAdapter != null) {
            listAdapter.cancelRequests();
        }
    }

    @Override
    public ListGridAdapter createAdapter() {
        // Null until the first non-empty load.
        return listAdapter;
    }

    @Override
    public void onRetry() {
        // Loads only if nothing has loaded yet or showFlag is set, and only after onCreateView has
        // set initialized. Once the adapter exists, clearing showFlag first stops later calls from
        // reloading until the flag is set again.
        if (listAdapter == null || showFlag) {
            if (initialized) {
                setShowFlag(false);
                AsyncTask<String, Integer, ArrayList<ThumbnailBean>> task = createLoadTask();
                task.execute(null, activity.getLoadMode());
            }
        }
    }

    @Override
    public void onFirstLoad() {
        // Runs the gated load only while the fragment is attached.
        if (isAdded()) {
            onRetry();
        }
    }

    @Override
    public void onRefresh() {
        // Unlike onRetry, this reloads whenever the host activity is known, whatever the flags
        // say.
        if (activity == null) {
            return;
        }
        setShowFlag(false);
        AsyncTask<String, Integer, ArrayList<ThumbnailBean>> task = createLoadTask();
        task.execute(null, activity.getLoadMode());
    }

    @Override
    public void setShowFlag(boolean b) {
        showFlag = b;
    }

    @Override
    public int getDefaultPosition() {
        // Position one past the last loaded thumbnail, for example 12 after a load of 12;
        // thumbnails is only set by a non-empty load.
        return thumbnails.size();
    }

    /**
     * First use inflates the stub, or finds the layout if the stub is already gone, then sets the
     * texts and a button that opens MainActivity; later calls return the cached view.
     */
    public final View inflateEmptyView() {
        if (emptyView == null) {
            // A ViewStub removes itself from the hierarchy once inflated, so a missing stub means
            // the inflated layout must be looked up by its own id.
            ViewStub emptyStub = (ViewStub) rootView.findViewById(R.id.empty_gallery_viewstub_id);
            if (emptyStub == null) {
                emptyView = rootView.findViewById(R.id.empty_gallery_layout_id);
            } else {
                emptyView = emptyStub.inflate();
            }
            if (emptyView != null) {
                TextView emptyTitle = (TextView) emptyView.findViewById(R.id.empty_title);
                TextView emptyContent = (TextView) emptyView.findViewById(R.id.empty_content);
                View emptyBt = emptyView.findViewById(R.id.empty_bt);
                emptyTitle.setText(R.string.gallery_empty_title);
                emptyContent.setText(R.string.gallery_empty_content);
                emptyBt.setVisibility(View.VISIBLE);
                emptyBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(activity, MainActivity.class);
                        // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity and
                        // finishes the activities above it instead of stacking a new copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });
            }

        }
        return emptyView;
    }

    @Override
    public void onThumbnailSelected(ThumbnailBean bean, int position) {
    }

    @Override
    public boolean onViewLongClick(View clickView) {
        return false;
    }

    @Override
    public void onViewReady(View view) {
        // Each ready notification opens the delete confirmation, built once and then reused.
        showDeleteDialog();
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Returning false for other keys, or when neither the panel nor select mode applies,
        // leaves the event to the caller.
        if (isAdded() && keyCode == KeyEvent.KEYCODE_BACK) {
            if (shareLayout != null && shareLayout.getVisibility() == View.VISIBLE) {
                shareLayout.setVisibility(View.GONE);
                shade.setVisibility(View.GONE);
                return true;
            }
            if (listAdapter != null && listAdapter.isSelectMode()) {
                activity.exitSelectMode(listAdapter);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onAttachedView(View view) {
        // initShareLayout must run first: it creates shareGrid, which updateShareAdapter uses, and
        // it makes the panel visible.
        initShareLayout();
        updateShareAdapter(activity.getShareVersion(), activity.getShareFlag());
    }

    @Override
    public void onRootViewCreated(View view) {
        // Same order as back handling, but when there is nothing to close, the activity runs
        // handleExit and finishes, whether or not anything was loaded.
        if (shareLayout != null && shareLayout.getVisibility() == View.VISIBLE) {
            shareLayout.setVisibility(View.GONE);
            shade.setVisibility(View.GONE);
            return;
        }

        if (listAdapter != null) {
            if (listAdapter.isSelectMode()) {
                activity.exitSelectMode(listAdapter);
            } else {
                activity.handleExit();
                activity.finish();
            }
        } else {
            activity.handleExit();
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (GalleryActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        bindViews(view);
        // initialized lets onRetry load at all; setting showFlag lets the first onRetry reload
        // even when an adapter survives from an earlier view.
        initialized = true;
        setShowFlag(true);
        if (dataHelper != null) {
            dataHelper.setCurrentIndex(0);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAdapter();
    }

    /**
     * Copies the current selection and, if it is not empty, starts a DeleteTask with the copy and
     * its count; the confirm button of the delete dialog calls this.
     */
    public final void loadThumbnails() {
        ArrayList<ThumbnailBean> list = listAdapter.copySelectedBeans();
        int size = list.size();

        if (size != 0) {
            new DeleteTask(this, list, size).execute(new Void[0]);
        }
    }

    public void showDeleteDialog() {
//		对话框确定是固定的，那么优化一下，复用对话框对象
        if (deleteDialog == null) {
            // The listeners refer to the deleteDialog field, which is assigned before either
            // button can be pressed; confirm starts the delete before dismissing.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.tip);
            builder.setMessage(R.string.gallery_delete_dialog_message);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteDialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    loadThumbnails();
                    deleteDialog.dismiss();
                }
            });
            deleteDialog = builder.create();
            // Back dismisses the dialog, but a touch outside it does not.
            deleteDialog.setCancelable(true);
            deleteDialog.setCanceledOnTouchOutside(false);
            deleteDialog.show();
        } else {
            deleteDialog.show();
        }
    }

    public void hideShareLayout() {
        // Acts only while the shade is showing, then hides the panel and the shade together.
        if (shade != null && shade.getVisibility() == View.VISIBLE) {
            if (shareLayout != null) {
                shareLayout.setVisibility(View.GONE);
            }
            if (shade != null) {
                shade.setVisibility(View.GONE);
            }
        }
    }

    /**
     * rootView and shade must already be bound by onCreateView. The first call inflates the panel,
     * sizes its grid and installs the item and shade listeners; every call ends by showing the
     * panel and shade.
     */
    public final void initShareLayout() {
        if (shareLayout == null) {
            ViewStub shareStub = (ViewStub) rootView.findViewById(R.id.share_iamge_viewstub_id);
            if (shareStub == null) {
                shareLayout = rootView.findViewById(R.id.share_iamge_layout_id);
            } else {
                shareLayout = shareStub.inflate();
            }
            shareGrid = (GridView) shareLayout.findViewById(R.id.share_gridview);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) shareGrid.getLayoutParams();
            // Grid height is two thirds of the screen height minus the share text height; for
            // example, a 1920 px screen and a 120 px dimension give 1280 - 120 = 1160 px.
            lp.height = BitmapDecoder.screenHeight * 2 / 3 -
                    activity.getResources().getDimensionPixelSize(R.dimen.share_textview_height);
            shareGrid.setLayoutParams(lp);
            shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    boolean b = false;
                    if (view instanceof ShareImageItem) {
                        ShareImageItem itemView = (ShareImageItem) view;
                        ShareImageItem.ItemData initData = itemView.getItemData();
                        // Only an installed target is used to share; a failed share and a missing
                        // app both show the not_install toast. After a share attempt, select mode
                        // is turned off and the panel closes.
                        if (AppInstallChecker.isInstalled(activity, initData.getPackageName())) {
                            b = AppInstallChecker.shareImages(activity,
                                    initData.getPackageName(),
                                    initData.getTargetName(),
                                    getSelectedUris(),
                                    activity.getShareVersion(),
                                    activity.getShareFlag());
                            listAdapter.setSelectMode(false);
                            shareLayout.setVisibility(View.GONE);
                            shade.setVisibility(View.GONE);
                            if (!b) {
                                Toast.makeText(activity, R.string.not_install,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, R.string.not_install,
                                    Toast.LENGTH_SHORT).show();
                        }
                        itemView.getItemData().getTargetName();
                    }
                }
            });
            // The shade consumes every touch and closes the panel, so the list behind it cannot be
            // touched while the panel is open.
            shade.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    shareLayout.setVisibility(View.GONE);
                    shade.setVisibility(View.GONE);
                    return true;
                }
            });
        }
        shareLayout.setVisibility(View.VISIBLE);
        shade.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the adapter on the first call and otherwise replaces its items and notifies it;
     * shareGrid must already exist from initShareLayout.
     */
    public final void updateShareAdapter(int version, int flag) {
        if (shareAdapter == null) {
            shareAdapter = new ShareGridAdapter(activity, AppInstallChecker.getShareItems(activity, version,
                    flag));
            shareGrid.setAdapter(shareAdapter);
        } else {
            shareAdapter.setItems(AppInstallChecker.getShareItems(activity, version,
                    flag));
            shareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * shareLayout and emptyView are not looked up here; they are inflated from their stubs when
     * first needed.
     */
    public final void bindViews(View v) {
        rootView = v;
        listView = (ListView) v.findViewById(R.id.list);
        shade = v.findViewById(R.id.shade);
    }

    /**
     * Any Throwable is swallowed, including the one raised when progressDialog was never set.
     */
    public final void dismissProgress() {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Maps the selected beans to their Uris in the order of the copied selection, in a list sized
     * to match; an empty selection gives an empty list.
     */
    public final ArrayList<Uri> getSelectedUris() {
        ArrayList<ThumbnailBean> beans = listAdapter.copySelectedBeans();
        int size = beans.size();

        ArrayList<Uri> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(beans.get(i).getUri());
        }
        return list;
    }

}
