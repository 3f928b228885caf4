/*
 * Lists the device's image folders in a grid (mode 0) or the photos of one opened folder in a
 * sectioned list (mode 1), and lets the user share or delete the current selection. Folder and
 * photo lists are loaded by AsyncTasks whose loader is chosen by the host activity's type key, and
 * the results go into adapters that are created once and refilled on later loads. mMode, mPosition
 * and mImageFolders are shared by the mode-switch listener, the loaders, the back-key handling and
 * the delete and share actions, so mPosition must index a loaded folder whenever mMode is 1. The
 * list, share panel and empty views are inflated lazily from ViewStubs on first use. Static access
 * and assign helpers let collaborating classes, such as the delete and thumbnail tasks given this
 * fragment, read and write the same fields.
 */
package com.landelor.camera.mvp.gallery;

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
import com.landelor.camera.mvp.view.fragment.XFragment;
import com.landelor.camera.mvp.view.gallery.FolderListAdapter;
import com.landelor.camera.share.view.ShareImageItem;
import com.camera.allentertain.R;
import com.components.MainActivity;

import defaultpackage.BitmapDecoder;
import defaultpackage.ThumbnailGrouper;
import defaultpackage.AppInstallChecker;
import defaultpackage.ImageFolder;
import defaultpackage.ShareGridAdapter;
import defaultpackage.DataHelper;
import defaultpackage.GalleryPresenter;
import defaultpackage.PopupCounter;
import defaultpackage.FolderActionListener;
import defaultpackage.GalleryCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class OtherGalleryFragment extends XFragment implements GalleryCallback
{
	/**
	 * Set by casting getActivity() in onCreate, so it is null before onCreate and every loader,
	 * dialog and share call depends on it.
	 */
	public GalleryActivity mHostActivity;

	public GridView mGridView;
	public View mEmptyLayout;

	public View mRoot;
	public View mShareLayout, mShadeView, mGalleryListLayout;
	public GridView mShareGridView;
	public ShareGridAdapter mShareAdapter;
	public ListView mGalleryListView;
	public ListGridAdapter mGalleryAdapter;

	/**
	 * Replaced by each non-empty folder load; an empty or null load leaves the previous list in
	 * place, and mPosition indexes into this list.
	 */
	public ArrayList<ImageFolder> mImageFolders;
	public FolderListAdapter mFoldersAdapter;
	public ThumbnailGrouper mThumbnailGrouper;
	public GalleryPresenter mPresenter;
	public DataHelper mNavigator;
	/**
	 * Becomes true once initViews has run in onCreateView; until then onRetry does nothing,
	 * because the grid and root view it needs do not exist yet.
	 */
	public boolean isInitViewFinish;

	public AlertDialog mDeleteDialog;
	public ProgressDialog mProgressDialog;

	// 0: folder grid, 1: photo list of one folder
	public int mMode = 0;
	/**
	 * -1 means no folder is open; the mode listener stores the opened folder's index here in mode
	 * 1 and resets it in mode 0, and getDefaultPosition, handleSelection and
	 * setSelectedItemChecked read it as an index into mImageFolders.
	 */
	public int mPosition = -1;

	/**
	 * Only mode 1 yields Uris, one per selected bean in the adapter's copy order; in mode 0 it
	 * returns null, and that null is what the share grid passes on to launchShare. In mode 1 it
	 * expects mGalleryAdapter to exist.
	 */
	public final ArrayList<Uri> getSelectedUris() {
		if (mMode == 1) {
			ArrayList<ThumbnailBean> selectedDatas = mGalleryAdapter.copySelectedBeans();
			int count = selectedDatas.size();
			ArrayList<Uri> selectedUris = new ArrayList<Uri>(count);
			for (int i = 0; i < count; i++) {
				ThumbnailBean data = selectedDatas.get(i);
				selectedUris.add(data.getUri());
			}
			return selectedUris;
		}
		return null;
	}

	/**
	 * Column count handed both to the host's group call and to ListGridAdapter, so rows are built
	 * and drawn with three photos each.
	 */
	private static final int DEFAULT_GRID_COLUMN_NUM = 3;

	/**
	 * With this constructor mPresenter and mNavigator stay null; navigator calls are null-checked,
	 * while the presenter is passed to the adapters as a listener as it is.
	 */
	public OtherGalleryFragment()
	{
	}

	/**
	 * @param presenter GalleryPresenter instance
	 * @param navigator Navigator used to switch tabs
	 * @param callback GalleryCallback instance (unused)
	 */
	public OtherGalleryFragment(GalleryPresenter presenter, DataHelper navigator, GalleryCallback callback)
	{
		this.mPresenter = presenter;
		this.mNavigator = navigator;
	}

	// Static accessors

	public static ProgressDialog getProgressDialog(OtherGalleryFragment fragment) {
		// The get* and assignSortHelper helpers below only forward to the matching access* and
		// assign* methods.
		return accessProgressDialog(fragment);
	}

	public static GalleryActivity getGalleryActivity(OtherGalleryFragment fragment) {
		return accessHostActivity(fragment);
	}

	public static ArrayList getFolderList(OtherGalleryFragment fragment) {
		return accessImageFolders(fragment);
	}

	public static View getEmptyView(OtherGalleryFragment fragment) {
		// Unlike accessEmptyLayout, this path inflates the empty view on first use instead of
		// returning a possibly null field.
		return accessEmptyView(fragment);
	}

	public static FolderListAdapter getFolderAdapter(OtherGalleryFragment fragment) {
		return accessFoldersAdapter(fragment);
	}

	public static ListGridAdapter getListGridAdapter(OtherGalleryFragment fragment) {
		return accessGalleryAdapter(fragment);
	}

	public static ThumbnailGrouper getSortHelper(OtherGalleryFragment fragment) {
		return accessThumbnailGrouper(fragment);
	}

	public static ThumbnailGrouper assignSortHelper(OtherGalleryFragment fragment, ThumbnailGrouper grouper) {
		return assignThumbnailGrouper(fragment, grouper);
	}

	/** Shows the photo list once its thumbnails are loaded. */
	public final void setFolderVisible(boolean show) {
		// Toggles only the photo list; the folder grid's visibility is left unchanged.
		setGalleryListLayoutVisible(show);
	}

	public static ListView accessGalleryListView(OtherGalleryFragment fragment) {
		return fragment.mGalleryListView;
	}

	/**
	 * Both this and accessEmptyCallback return the same presenter, which the adapters use as their
	 * selection and empty listener.
	 */
	public static GalleryPresenter accessSelectionListener(OtherGalleryFragment fragment) {
		return fragment.mPresenter;
	}

	public static ListGridAdapter accessGalleryAdapter(OtherGalleryFragment fragment) {
		return fragment.mGalleryAdapter;
	}

	public static GalleryActivity accessHostActivity(OtherGalleryFragment fragment) {
		return fragment.mHostActivity;
	}

	public static GridView accessGridView(OtherGalleryFragment fragment) {
		return fragment.mGridView;
	}

	public static View accessShareLayout(OtherGalleryFragment fragment) {
		return fragment.mShareLayout;
	}

	public static ArrayList accessSelectedUris(OtherGalleryFragment fragment) {
		return fragment.getSelectedUris();
	}

	public static GalleryPresenter accessEmptyCallback(OtherGalleryFragment fragment) {
		return fragment.mPresenter;
	}

	public static int accessMode(OtherGalleryFragment fragment) {
		return fragment.mMode;
	}

	public static View accessShadeView(OtherGalleryFragment fragment) {
		return fragment.mShadeView;
	}

	public static AlertDialog accessDeleteDialog(OtherGalleryFragment fragment) {
		return fragment.mDeleteDialog;
	}

	public static ProgressDialog accessProgressDialog(OtherGalleryFragment fragment) {
		return fragment.mProgressDialog;
	}

	public static View accessEmptyView(OtherGalleryFragment fragment) {
		// The first call inflates the stub and wires its button; later calls return the cached
		// view.
		return fragment.inflateEmptyView();
	}

	public static FolderListAdapter accessFoldersAdapter(OtherGalleryFragment fragment) {
		return fragment.mFoldersAdapter;
	}

	public static ArrayList accessImageFolders(OtherGalleryFragment fragment) {
		return fragment.mImageFolders;
	}

	public static ThumbnailGrouper accessThumbnailGrouper(OtherGalleryFragment fragment) {
		return fragment.mThumbnailGrouper;
	}

	public static View accessEmptyLayout(OtherGalleryFragment fragment) {
		return fragment.mEmptyLayout;
	}

	/**
	 * Writes the index directly, without the view switching and photo loading the mode listener
	 * performs.
	 */
	public static int assignPosition(OtherGalleryFragment fragment, int position) {
		fragment.mPosition = position;
		return position;
	}

	public static void accessHandleSelection(OtherGalleryFragment fragment, int mode) {
		fragment.handleSelection(mode);
	}

	public static int assignMode(OtherGalleryFragment fragment, int mode) {
		// Sets the mode directly, without notifying the host or swapping the grid and list as
		// onSelectionChanged does.
		fragment.mMode = mode;
		return mode;
	}

	public static void accessSetGridLayoutVisible(OtherGalleryFragment fragment, boolean show) {
		fragment.setGridLayoutVisible(show);
	}

	public static ArrayList assignImageFolders(OtherGalleryFragment fragment, ArrayList folders) {
		// Callers that replace the folder list this way should keep mPosition a valid index into
		// it.
		fragment.mImageFolders = folders;
		return folders;
	}

	public static FolderListAdapter assignFoldersAdapter(OtherGalleryFragment fragment, FolderListAdapter adapter) {
		fragment.mFoldersAdapter = adapter;
		return adapter;
	}

	public static ProgressDialog assignProgressDialog(OtherGalleryFragment fragment, ProgressDialog dialog) {
		fragment.mProgressDialog = dialog;
		return dialog;
	}

	public static void accessSetGalleryListLayoutVisible(OtherGalleryFragment fragment, boolean show) {
		fragment.setGalleryListLayoutVisible(show);
	}

	public static ThumbnailGrouper assignThumbnailGrouper(OtherGalleryFragment fragment, ThumbnailGrouper grouper) {
		fragment.mThumbnailGrouper = grouper;
		return grouper;
	}

	public static ListGridAdapter assignGalleryAdapter(OtherGalleryFragment fragment, ListGridAdapter adapter) {
		fragment.mGalleryAdapter = adapter;
		return adapter;
	}

	/**
	 * Reacts only to a real mode change, so a repeated mode does nothing. The host is told first,
	 * then the views switch. Mode 0 clears the position, shows the grid and calls onRetry, which
	 * reloads only if no folders are loaded or showFlag is set. Mode 1 stores the position,
	 * inflates and shows the list, then loads that folder's photos. Any other value updates mMode
	 * and notifies the host but changes no views.
	 */
	public FolderActionListener mFolderActionListener = new FolderActionListener() {

		@Override
		public void onSelectionChanged(int newMode, int position) {
			if (newMode != mMode) {
				mMode = newMode;
				mHostActivity.notifyModeChanged(mMode,position);

				if (mMode == 0) {
					mPosition = -1;

					setGalleryListLayoutVisible(false);
					setGridLayoutVisible(true);
					onRetry();
				} else if (mMode == 1) {
					mPosition = position;
					setGalleryListLayoutVisible(true);
					setGridLayoutVisible(false);

					showFolderPhotos(position);
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the hosting activity to be a GalleryActivity; any other host throws
		// ClassCastException here.
		mHostActivity = (GalleryActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_other_gallery, container, false);
		initViews(view);
		// Marking the views ready, resetting to the folder grid and setting showFlag lets the
		// first onRetry or onFirstLoad start a folder load.
		isInitViewFinish = true;
		mMode = 0;
		setShowFlag(true);

		if (mNavigator != null) {
			mNavigator.setCurrentTab(1);
		}

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * A new task is built per call because an AsyncTask instance can be executed only once. The
	 * first parameter is parsed as an int, so a non-numeric key throws NumberFormatException. Keys
	 * 0 and 3 both load every folder, and a key outside 0 to 4 leaves the result null, which shows
	 * the empty view.
	 */
	public AsyncTask<String, Integer, ArrayList<ImageFolder>> createFolderLoadTask() {
		return new AsyncTask<String, Integer, ArrayList<ImageFolder>>()
		{

			@Override
			public ArrayList<ImageFolder> doInBackground(String... params) {
				ArrayList<ImageFolder> folders = null;
				// params[0] is the gallery type key
				int index = Integer.valueOf(params[0]).intValue();
				if (index == 0) {
					folders = BitmapDecoder.loadAllFolders(mHostActivity);
				} else if (index == 1) {
					folders = BitmapDecoder.loadCameraFolders(mHostActivity);
				} else if (index == 2) {
					folders = BitmapDecoder.loadScreenshotFolders(mHostActivity);
				} else if (index == 3) {
					folders = BitmapDecoder.loadAllFolders(mHostActivity);
				} else if (index == 4) {
					folders = BitmapDecoder.loadRecentFolders(mHostActivity, false);
				}

				return folders;
			}

			@Override
			public void onPostExecute(ArrayList<ImageFolder> result) {
				// On a null or empty result only the empty view is shown; the old folder list and
				// adapter are kept.
				if (result == null || result.size() == 0) {
					inflateEmptyView().setVisibility(View.VISIBLE);
				} else {
					if (mEmptyLayout != null) {
						mEmptyLayout.setVisibility(View.GONE);
					}
					mImageFolders = result;

					// The adapter and its two listeners are set up once, with the grid's current
					// column count; later loads only swap in the new folder list.
					if (mFoldersAdapter == null) {
						mFoldersAdapter = new FolderListAdapter(mHostActivity, mImageFolders, mGridView.getNumColumns());
						mFoldersAdapter.setSelectionListener(mPresenter);
						mFoldersAdapter.setActionListener(mFolderActionListener);
					} else {
						mFoldersAdapter.setFolders(mImageFolders);
					}

					// Setting the adapter again after setFolders also makes the grid show the new
					// list.
					if (mGridView != null) {
						mGridView.setAdapter(mFoldersAdapter);
					}
				}
			}
		};
	}

	@Override
	public void onRetry() {
		// Runs only after the views exist, and only when nothing is loaded yet or showFlag
		// requests a reload. Mode 0 clears showFlag before the load starts, so repeated calls
		// start no second load until something sets the flag again; mode 1 reloads the open folder
		// and leaves the flag as it is.
		if ((mImageFolders == null || showFlag) && isInitViewFinish) {
			if (mMode == 0) {
				//加载图片文件夹
				showFlag = false;

				if (mHostActivity == null) {
					return;
				}
				createFolderLoadTask().execute(new String[]{mHostActivity.getTypeKey()});
			} else if (mMode == 1) {
				//加载图片列表
				showFolderPhotos(mPosition);
			}
		}
	}

	public int getCurrentMode() {
		return mMode;
	}

	@Override
	public int getDefaultPosition() {
		// Returns an item count for the current mode: the number of folders in mode 0 (0 before
		// any load), or the opened folder's thumbnail count in mode 1, e.g. 12 for a folder
		// holding 12 loaded thumbnails. Mode 1 needs mImageFolders loaded and mPosition valid.
		int position = 0;
		if (mMode == 0) {
			if (mImageFolders != null) {
				position = mImageFolders.size();
			}
		} else if (mMode == 1) {
			ImageFolder imageFolder = mImageFolders.get(mPosition);
			if (imageFolder.getThumbnails() != null) {
				position = imageFolder.getThumbnails().size();
			}
		}
		return position;
	}

	@Override
	public ListGridAdapter createAdapter() {
		// Returns the existing adapter rather than creating one, so it is null until a folder's
		// photos have been shown.
		return mGalleryAdapter;
	}

	public int getSelectedIndex() {
		return mPosition;
	}

	public void setSelectedItemChecked(boolean flag) {
		// Checks the opened folder if there is one, then sets showFlag so the next onRetry loads
		// again.
		if (mPosition != -1) {
			mImageFolders.get(mPosition).setChecked(flag);
		}

		setShowFlag(true);
	}

	public final void initViews(View stubView)
	{
		// Only the folder grid and the shade are looked up here; the list, share and empty views
		// are inflated lazily from their stubs.
		mRoot = stubView;
		mGridView = (GridView) mRoot.findViewById(R.id.folder_gridview);
		mShadeView = stubView.findViewById(R.id.shade);
	}

	@Override
	public void onRootViewCreated(View view) {
		// The share panel must exist first, because showShareDialog creates mShareGridView, which
		// updateShareGrid then fills for the host's position and anchor.
		showShareDialog();

		//初始化状态
		updateShareGrid(mHostActivity.getPosition(), mHostActivity.getAnchor());
	}

	@Override
	public void onViewReady(View view) {
		// Builds the delete confirmation on first use and shows it each time.
		showDeleteDialog();
	}

	/**
	 * Uses the folder's cached thumbnails when it has some and isLoaded() is false; otherwise it
	 * clears the list and loads the photos in the background. position must be a valid index into
	 * mImageFolders.
	 */
	public void showFolderPhotos(int position) {
		if (mImageFolders == null) {
			return;
		}
		final ImageFolder imageFolder = mImageFolders.get(position);
		if (imageFolder.getThumbnails() != null && imageFolder.getThumbnails().size() != 0 && !imageFolder.isLoaded()) {
			// Insertion-ordered map (access order off) that group fills alongside the row list;
			// the adapter receives both.
			LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>(5, 1.0f, false);
			// An existing grouper is reused, and its timestamp goes to the adapter with the data.
			if (mThumbnailGrouper == null) {
				mThumbnailGrouper = new ThumbnailGrouper();
			}
			ArrayList<Object> infos = mHostActivity.group(imageFolder.getThumbnails(), map, mThumbnailGrouper, DEFAULT_GRID_COLUMN_NUM);
			// The adapter is created once with display mode 1 and the presenter as change and
			// empty listener; later calls only replace its data.
			if (mGalleryAdapter == null) {
				mGalleryAdapter = new ListGridAdapter(infos, map, DEFAULT_GRID_COLUMN_NUM, mHostActivity, mThumbnailGrouper.getTimestamp());
				mGalleryAdapter.setChangeListener(mPresenter);
				mGalleryAdapter.setDisplayMode(1);
				mGalleryAdapter.setEmptyCallback(mPresenter);
			} else {
				mGalleryAdapter.setData(infos, map, mThumbnailGrouper.getTimestamp());
			}

			// The list view exists only after setGalleryListLayoutVisible(true); before that the
			// adapter is updated but not attached.
			if (mGalleryListView != null) {
				mGalleryListView.setAdapter(mGalleryAdapter);
			}
		} else {
			// Clear the old data while the photos are loaded
			if (mGalleryAdapter != null) {
				// Opening a folder whose path starts with PopupCounter's prefix also switches the
				// navigator to tab 0.
				if (imageFolder.getPath().startsWith(PopupCounter.getPrefix())) {
					if(mNavigator != null){
						mNavigator.selectTab(0);
					}
				}

				LinkedHashMap<String, Integer> dateCounts = new LinkedHashMap<String, Integer>(5, 1.0f, false);

				ArrayList<Object> dataList = new ArrayList<Object>();
				// A fresh grouper stamped with the current time replaces the old one, so the
				// emptied adapter and the later grouping share this new timestamp.
				mThumbnailGrouper = new ThumbnailGrouper(System.currentTimeMillis());
				mGalleryAdapter.setData(dataList, dateCounts, mThumbnailGrouper.getTimestamp());
			}

			// The folder is captured as a final local, so the task loads and updates the folder
			// chosen at call time even if mPosition changes meanwhile. Key 3 loads by bucket id
			// and path; the other keys load by bucket id only.
			AsyncTask<String, Integer, ArrayList<ThumbnailBean>> task = new AsyncTask<String, Integer, ArrayList<ThumbnailBean>>()
			{

				@Override
				public ArrayList<ThumbnailBean> doInBackground(String... params) {
					ArrayList<ThumbnailBean> photos = null;
					int index = Integer.valueOf(params[0]).intValue();
					if (index == 0) {
						photos = BitmapDecoder.loadAllPhotos(mHostActivity, imageFolder.getBucketId());
					} else if (index == 1) {
						photos = BitmapDecoder.loadCameraPhotos(mHostActivity, imageFolder.getBucketId());
					} else if (index == 2) {
						photos = BitmapDecoder.loadScreenshotPhotos(mHostActivity, imageFolder.getBucketId());
					} else if (index == 3) {
						photos = BitmapDecoder.loadPhotosByPath(mHostActivity, imageFolder.getBucketId(), imageFolder.getPath());
					} else if (index == 4) {
						photos = BitmapDecoder.loadRecentPhotos(mHostActivity, imageFolder.getBucketId(), false);
					}

					return photos;
				}

				@Override
				public void onPostExecute(ArrayList<ThumbnailBean> result) {
					// Besides showing the empty view, setting showFlag lets a later onRetry or
					// onFirstLoad try this folder again.
					if (result == null || result.size() == 0) {
						inflateEmptyView().setVisibility(View.VISIBLE);
						setShowFlag(true);
					} else {
						if (mEmptyLayout != null) {
							mEmptyLayout.setVisibility(View.GONE);
						}
						// The loaded list becomes the folder's thumbnails and its stored count
						// follows it, e.g. a stored count of 10 with 8 loaded photos becomes 8.
						imageFolder.setThumbnails(result);
						int count = result.size();
						if (imageFolder.getCount() != count) {
							imageFolder.setCount(count);
						}

						LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>(5, 1.0f, false);
						if (mThumbnailGrouper == null) {
							mThumbnailGrouper = new ThumbnailGrouper();
						}
						// Grouping and adapter handling repeat the cached path above, now using
						// the freshly loaded photos.
						ArrayList<Object> infos = mHostActivity.group(result, map, mThumbnailGrouper, DEFAULT_GRID_COLUMN_NUM);

						if (mGalleryAdapter == null) {
							mGalleryAdapter = new ListGridAdapter(infos, map, DEFAULT_GRID_COLUMN_NUM, mHostActivity, mThumbnailGrouper.getTimestamp());
							mGalleryAdapter.setChangeListener(mPresenter);
							mGalleryAdapter.setDisplayMode(1);
							mGalleryAdapter.setEmptyCallback(mPresenter);
						} else {
							mGalleryAdapter.setData(infos, map, mThumbnailGrouper.getTimestamp());
						}

						if (mGalleryListView != null) {
							mGalleryListView.setAdapter(mGalleryAdapter);
						}
					}
				}
			};
			task.execute(new String[]{mHostActivity.getTypeKey()});
		}
	}

	@Override
	public void onThumbnailSelected(ThumbnailBean data, int itemType) {
		if (mImageFolders != null && mPosition >= 0) {
			mImageFolders.size();
		}
	}

	@Override
	public void onRefresh() {
		// Same loading as onRetry but without its guards: it reloads whether or not the views are
		// ready or showFlag is set, returning early only when the host is missing in mode 0.
		if (mMode == 0) {
			//加载图片文件夹
			showFlag = false;

			if (mHostActivity == null) {
				return;
			}
			createFolderLoadTask().execute(new String[]{mHostActivity.getTypeKey()});
		} else if (mMode == 1) {
			//加载图片列表
			showFolderPhotos(mPosition);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void notifyAdapterChanged() {
		// Asks the host to refresh the selection state of whichever adapter the current mode
		// shows; a missing adapter is skipped.
		if (mMode == 0) {
			if (mFoldersAdapter != null) {
				mHostActivity.refreshSelectionState(mFoldersAdapter);
			}
		} else if (mMode == 1) {
			if (mGalleryAdapter != null) {
				mHostActivity.refreshPhotoSelectionState(mGalleryAdapter);
			}
		}
	}

	public final View inflateEmptyView() {
		// Cached after the first lookup, so the texts and button listener are set once. If the
		// stub is gone it has already been inflated, and the layout is found by its id instead; if
		// neither is found the method returns null.
		if (mEmptyLayout == null) {
			ViewStub stub = (ViewStub) mRoot.findViewById(R.id.empty_gallery_viewstub_id);
			if (stub != null) {
				mEmptyLayout = stub.inflate();
			} else {
				// ViewStub already inflated, find the inflated layout by its ID
				mEmptyLayout = mRoot.findViewById(R.id.empty_gallery_layout_id);
			}
			if (mEmptyLayout != null) {
				TextView empty_title = (TextView) mEmptyLayout.findViewById(R.id.empty_title);
				TextView empty_content = (TextView) mEmptyLayout.findViewById(R.id.empty_content);
				View top_gallery = mEmptyLayout.findViewById(R.id.empty_bt);
				empty_title.setText(R.string.gallery_empty_title);
				empty_content.setText(R.string.gallery_empty_content);
				top_gallery.setVisibility(View.VISIBLE);

				top_gallery.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mHostActivity, MainActivity.class);
						// SINGLE_TOP with CLEAR_TOP brings an existing MainActivity to the front
						// and drops the activities above it rather than stacking a new copy.
						intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mHostActivity.startActivity(intent);
					}
				});
			}
		}
		return mEmptyLayout;
	}

	public void showDeleteDialog() {
		// Built once and then only re-shown; the back key may cancel it, but a touch outside does
		// not.
		if (mDeleteDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mHostActivity);
			builder.setTitle(R.string.tip);
			builder.setMessage(R.string.gallery_delete_dialog_message);
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int which) {
					mDeleteDialog.dismiss();
				}
			});

			builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// handleSelection receives the mode current at click time, so it deletes from
					// the folder grid or the photo list accordingly.
					handleSelection(mMode);

					mDeleteDialog.dismiss();
				}
			});

			mDeleteDialog = builder.create();
			mDeleteDialog.setCancelable(true);
			mDeleteDialog.setCanceledOnTouchOutside(false);
			mDeleteDialog.show();
		} else {
			mDeleteDialog.show();
		}
	}

	public final void setGridLayoutVisible(boolean show) {
		if (mGridView != null) {
			if (show) {
				mGridView.setVisibility(View.VISIBLE);
			} else {
				mGridView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * On the first show the list is inflated from its stub, or looked up by id if the stub was
	 * already inflated. Hiding before any show does nothing, because no layout exists yet.
	 */
	public final void setGalleryListLayoutVisible(boolean show) {
		if (show) {
			if (mGalleryListView == null) {
				ViewStub stub = (ViewStub) mRoot.findViewById(R.id.photo_list_viewstub_id);
				if (stub == null) {
					mGalleryListLayout = mRoot.findViewById(R.id.photo_list_layout_id);
				} else {
					mGalleryListLayout = stub.inflate();
				}
				mGalleryListView = (ListView) mGalleryListLayout.findViewById(R.id.list);
			}
			mGalleryListLayout.setVisibility(View.VISIBLE);
		} else {
			if (mGalleryListLayout != null) {
				mGalleryListLayout.setVisibility(View.GONE);
			}
		}
	}

	public final void updateShareGrid(int t,int p){
		// The first call needs mShareGridView from showShareDialog; later calls rebuild the items
		// for the given values and refresh the existing adapter.
		if( mShareAdapter == null){
			mShareAdapter = new ShareGridAdapter(mHostActivity,AppInstallChecker.buildShareItems(mHostActivity,t,p));
			mShareGridView.setAdapter(mShareAdapter);
		}else{
			mShareAdapter.setItems(AppInstallChecker.buildShareItems(mHostActivity,t,p));
			mShareAdapter.notifyDataSetChanged();
		}
	}

	public final void showShareDialog() {
		// The panel, its item handler and the shade's touch handler are set up once; later calls
		// only show the panel and shade.
		if (mShareLayout == null) {
			ViewStub stub = (ViewStub) mRoot.findViewById(R.id.share_iamge_viewstub_id);
			if (stub == null) {
				mShareLayout = mRoot.findViewById(R.id.share_iamge_layout_id);
			} else {
				mShareLayout = stub.inflate();
			}
			mShareGridView = (GridView) mShareLayout.findViewById(R.id.share_gridview);
			// Share grid takes two thirds of the screen height minus the title row
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mShareGridView.getLayoutParams();
			// Integer arithmetic: on a 1920 px screen with a 144 px title row the grid height is
			// 2*1920/3 - 144 = 1136 px.
			params.height = 2 * BitmapDecoder.screenHeight / 3
					- mHostActivity.getResources().getDimensionPixelSize(R.dimen.share_textview_height);
			mShareGridView.setLayoutParams(params);
			mShareGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Only ShareImageItem views respond; a missing target app produces a toast
					// without closing the panel.
					if( view instanceof  ShareImageItem ) {
						ShareImageItem.ItemData data = ((ShareImageItem) view).getItemData();
						//判断app是否已经安装
						if ( !AppInstallChecker.isInstalled(mHostActivity,data.getPackageName()) ) {
							Toast.makeText(mHostActivity, R.string.not_install, Toast.LENGTH_SHORT).show();
						} else {
							// Whatever launchShare returns, photo selection mode ends and the
							// panel and shade close; a false result gives the not-installed toast.
							boolean handled = AppInstallChecker.launchShare(mHostActivity, data.getPackageName(),
									data.getTargetName(),
									getSelectedUris(), mHostActivity.getPosition(),
									mHostActivity.getAnchor());
							if (mGalleryAdapter != null) {
								mGalleryAdapter.setSelectMode(false);
							}
							mShareLayout.setVisibility(View.GONE);
							mShadeView.setVisibility(View.GONE);
							if (!handled) {
								Toast.makeText(mHostActivity, R.string.not_install, Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			});

			// Any touch on the shade closes the panel and is consumed, so it does not reach views
			// beneath.
			mShadeView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					mShareLayout.setVisibility(View.GONE);
					mShadeView.setVisibility(View.GONE);
					return true;
				}
			});
		}

		mShareLayout.setVisibility(View.VISIBLE);
		mShadeView.setVisibility(View.VISIBLE);
	}

	public void hideShareDialog() {
		// Acts only while the shade is visible; the shade serves as the marker that the share
		// panel is open.
		if (mShadeView != null && mShadeView.getVisibility() == View.VISIBLE) {
			if (mShareLayout != null) {
				mShareLayout.setVisibility(View.GONE);
			}

			if (mShadeView != null) {
				mShadeView.setVisibility(View.GONE);
			}
		}
	}

	public void setItemsChecked(boolean flag) {
		// Selects or clears every item of the adapter the current mode shows; a missing adapter is
		// skipped.
		if (mMode == 0) {
			if (mFoldersAdapter != null) {
				mFoldersAdapter.selectAll(flag);
			}
		} else if (mMode == 1) {
			if (mGalleryAdapter != null) {
				mGalleryAdapter.refreshSelection(flag);
			}
		}
	}

	@Override
	public void onBackClick(View view) {
		// Closing the share panel does not end handling here: the mode checks below still run in
		// the same click.
		if (mShareLayout != null && mShareLayout.getVisibility() == View.VISIBLE) {
			mShareLayout.setVisibility(View.GONE);
			mShadeView.setVisibility(View.GONE);
		}

		// In either mode, an active selection is refreshed by the host; otherwise the host runs
		// beforeFinish and the activity finishes, so mode 1 does not return to the grid on this
		// path.
		if (mMode == 0) {
			if (mFoldersAdapter != null) {
				if (mFoldersAdapter.isSelectionModeEnabled()) {
					mHostActivity.refreshSelectionState(mFoldersAdapter);
				} else {
					mHostActivity.beforeFinish();
					mHostActivity.finish();
				}
			} else {
				mHostActivity.beforeFinish();
				mHostActivity.finish();
			}
		} else if (mMode == 1) {
			if (mGalleryAdapter != null) {
				if (mGalleryAdapter.isSelectMode()) {
					mHostActivity.refreshPhotoSelectionState(mGalleryAdapter);
				} else {
					mHostActivity.beforeFinish();
					mHostActivity.finish();
				}
			} else {
				mHostActivity.beforeFinish();
				mHostActivity.finish();
			}
		}
	}

	/**
	 * Handles the back key; returns true when the event was consumed.
	 */
	@Override
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		// Priority order: close the share panel, then refresh an active selection, then in mode 1
		// go back to the folder grid. Returning false in mode 0 without a selection, or in mode 1
		// without an adapter, leaves the back key to the host.
		if (isAdded()) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (mShareLayout != null && mShareLayout.getVisibility() == View.VISIBLE) {
					mShareLayout.setVisibility(View.GONE);
					mShadeView.setVisibility(View.GONE);

					return true;
				}

				if (mMode == 0) {
					if (mFoldersAdapter != null && mFoldersAdapter.isSelectionModeEnabled()) {
						mHostActivity.refreshSelectionState(mFoldersAdapter);
						return true;
					}
				} else if (mMode == 1) {
					if (mGalleryAdapter != null) {
						if (mGalleryAdapter.isSelectMode()) {
							mHostActivity.refreshPhotoSelectionState(mGalleryAdapter);
						} else {
							mFolderActionListener.onSelectionChanged(0, -1);
						}
						return true;
					}
				}
			}
		}
		return false;
	}

	public String getPathAt(int position) {
		// Returns the folder's name for an index inside the list and null past its end; it needs
		// mImageFolders loaded and a non-negative position.
		if (mImageFolders.size() > position) {
			return mImageFolders.get(position).getName();
		}
		return null;
	}

	public final void handleSelection(int mode) {
		// Mode 1 hands the selected beans and the folder's full thumbnail list to
		// LoadThumbnailsTask, and only when something is selected and the thumbnails exist. Mode 0
		// sums the photo counts of the selected folders, e.g. folders of 5 and 7 photos give
		// deleteCount 12, and passes it with the folders to DeleteTask.
		if (mode == 1) {
			ArrayList<ThumbnailBean> selected = mGalleryAdapter.copySelectedBeans();
			if (selected.size() != 0) {
				ImageFolder imageFolder = mImageFolders.get(mPosition);
				ArrayList<ThumbnailBean> thumbnails = imageFolder.getThumbnails();
				if (thumbnails != null) {
					if (imageFolder.getPath().startsWith(PopupCounter.getPrefix())) {
						if (mNavigator != null) {
							mNavigator.selectTab(0);
						}
					}
					new LoadThumbnailsTask(this, selected, thumbnails).execute(new Void[0]);
				}
			}
		} else if (mode == 0) {
			ArrayList<ImageFolder> folders = mFoldersAdapter.copySelectedFolders();
			int size = folders.size();
			if (size != 0) {
				int deleteCount = 0;
				boolean hasPrefixedFolder = false;
				for (int i = 0; i < size; i++) {
					ImageFolder imageFolder = folders.get(i);
					if (imageFolder.getPath().startsWith(PopupCounter.getPrefix())) {
						hasPrefixedFolder = true;
					}
					deleteCount += imageFolder.getCount();
				}
				if (hasPrefixedFolder) {
					if (mNavigator != null) {
						mNavigator.selectTab(0);
					}
				}
				// Selection is cleared before the task runs; DeleteTask works on the copied list,
				// so clearing here leaves its input intact.
				mFoldersAdapter.clearSelectedFolders();
				mFoldersAdapter.setSelectionMode(false);
				new DeleteTask(this, deleteCount, folders).execute(new Void[0]);
			}
		}
	}

	@Override
	public void onFirstLoad() {
	// Loads only while the fragment is attached to an activity.
	if (isAdded()) {
		this.onRetry();
	}
    }
   @Override
   public void setShowFlag(boolean show) {
	// This flag is what onRetry checks to decide whether a reload is due; the loaders clear or set
	// it.
	this.showFlag = show;
   }
   @Override
   public boolean onViewLongClick(View view) {
	// A long press in mode 1 returns to the folder grid through the same listener the back key
	// uses; in mode 0 it is not consumed.
	if(mMode == 1){
		mFolderActionListener.onSelectionChanged(0, -1);
		return true;
	}
	return false;
   }
}
