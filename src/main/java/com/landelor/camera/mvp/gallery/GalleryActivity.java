package com.landelor.camera.mvp.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.camera.allentertain.R;
import com.landelor.camera.image.model.ThumbnailBean;
import com.landelor.camera.mvp.view.GalleryFragment;
import com.landelor.camera.mvp.view.fragment.XFragment;
import com.landelor.camera.mvp.view.gallery.FolderListAdapter;
import com.landelor.camera.utils.common.GalleryRowItem;

import butterknife.ButterKnife;
import defaultpackage.DataHelper;
import defaultpackage.DelayedTask;
import defaultpackage.GalleryCallback;
import defaultpackage.GalleryPresenter;
import defaultpackage.GallerySeparator;
import defaultpackage.ThumbnailGrouper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class GalleryActivity extends BaseMvpActivity implements GalleryPresenter, DataHelper {

    public static final String SECTION_TODAY = "today";
    public static final String SECTION_YESTERDAY = "yesterday";
    public static final String SECTION_THIS_MONTH = "this_month";

    public static final String EXTRA_MODE = "gallery_mode";
    public static final String EXTRA_LOAD_MODE = "gallery_load_mode";
    public static final String EXTRA_IMAGE_ONLY = "gallery_image_only";

    public static final int MODE_BROWSE = 0;
    public static final int MODE_SINGLE_PICK = 1;
    public static final int MODE_MULTI_PICK = 2;
    public static final int MODE_BATCH_PICK = 3;
    public static final int MODE_GROUP_PICK = 4;
    public static final int MODE_SEQUENCE_PICK = 5;
    public static final int MODE_LIST_PICK = 6;
    public static final int MODE_EDIT_PICK = 7;
    public static final int MODE_IMAGE_RESULT = 8;

    public int mode;
    public int currentIndex;
    public int shareMode;
    public int sharePosition;
    public boolean animateOnFinish = true;
    public TextView numText;
    public final ArrayList<XFragment> pages = new ArrayList<>();
    public GalleryViewPager viewPager;

    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_IMAGE_RESULT);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_BROWSE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = bar(R.id.back, R.id.num_layout, R.id.cancel, R.id.photo_bt, R.id.my_album, R.id.other_album);
        numText = (TextView) top.findViewById(R.id.num_layout);
        root.addView(top);
        viewPager = new GalleryViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(bar(R.id.share, R.id.delete, R.id.select_next, R.id.select_delete_all));
        setContentView(root);
        unbinder = ButterKnife.bind(this);
        pages.add(new GalleryFragment(this, this, (GalleryCallback) null));
        pages.add(new OtherGalleryFragment(this, this, (GalleryCallback) null));
        viewPager.setAdapter(new GalleryFragmentPageAdapter(getSupportFragmentManager(), pages));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }
        });
        setCurrentIndex(0);
    }

    private LinearLayout bar(int... ids) {
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        for (int id : ids) {
            TextView view = new TextView(this);
            view.setId(id);
            view.setText(getResources().getIdentifier("gallery_" + getResources().getResourceEntryName(id), "string", getPackageName()));
            view.setPadding(16, 16, 16, 16);
            bar.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return bar;
    }

    private XFragment current() {
        return pages.isEmpty() ? null : pages.get(currentIndex);
    }

    @Override
    public void setCurrentIndex(int index) {
        if (index < 0 || index >= pages.size()) return;
        currentIndex = index;
        viewPager.setCurrentItem(index);
        pages.get(index).onFirstLoad();
    }

    @Override
    public void setCurrentTab(int index) {
        // A page marks its tab when its view is made; the pager makes both pages at once, and
        // each then loads.
        findViewById(R.id.my_album).setSelected(index == 0);
        findViewById(R.id.other_album).setSelected(index == 1);
        pages.get(index).onFirstLoad();
    }

    public String getTypeKey() {
        return String.valueOf(currentIndex);
    }

    public String getLoadMode() {
        return String.valueOf(getIntent().getIntExtra(EXTRA_LOAD_MODE, 0));
    }

    public void notifyModeChanged(int shareMode, int position) {
        this.shareMode = shareMode;
        this.sharePosition = position;
    }

    public int getPosition() {
        return shareMode;
    }

    public int getAnchor() {
        return sharePosition;
    }

    public int getShareVersion() {
        return shareMode;
    }

    public int getShareFlag() {
        return sharePosition;
    }

    public boolean isPickMode() {
        return mode != MODE_BROWSE;
    }

    public boolean isSinglePickMode() {
        return mode == MODE_SINGLE_PICK;
    }

    public boolean isMultiPickMode() {
        return mode == MODE_MULTI_PICK;
    }

    public boolean isBatchPickMode() {
        return mode == MODE_BATCH_PICK;
    }

    public boolean isGroupPickMode() {
        return mode == MODE_GROUP_PICK;
    }

    public boolean isSequencePickMode() {
        return mode == MODE_SEQUENCE_PICK;
    }

    public boolean isListPickMode() {
        return mode == MODE_LIST_PICK;
    }

    public boolean isEditPickMode() {
        return mode == MODE_EDIT_PICK;
    }

    public boolean isImageResultMode() {
        return mode == MODE_IMAGE_RESULT;
    }

    public boolean isImageOnlyMode() {
        return getIntent().getBooleanExtra(EXTRA_IMAGE_ONLY, false);
    }

    public boolean isPhotoOnlyMode() {
        return isImageOnlyMode();
    }

    public boolean isPreviewDisabled() {
        return false;
    }

    public boolean isSelectDisabled() {
        return false;
    }

    public boolean isSelectionLocked() {
        return isPickMode();
    }

    public boolean isCountedType(int type) {
        return type == 0;
    }

    public void setAnimateOnFinish(boolean animate) {
        this.animateOnFinish = animate;
    }

    @Override
    public void finish() {
        super.finish();
        if (!animateOnFinish) {
            overridePendingTransition(0, 0);
        }
    }

    public void openPreview(ThumbnailBean bean, boolean pick, int displayMode, Bitmap thumbnail) {
        if (pick) {
            Intent intent = getIntent();
            intent.setData(bean.getUri());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            openDetail(bean);
        }
    }

    public void showPreview(Object anchor, GalleryRowItem row, ThumbnailBean bean, RectF bounds, Bitmap thumbnail) {
        openPreview(bean, false, 0, thumbnail);
    }

    public void openDetail(ThumbnailBean bean) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(bean.getUri(), bean.getType() == 4 ? "video/*" : "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public void handleRowRelease(GalleryRowItem row) {
    }

    public void runTask(DelayedTask task) {
        task.start();
    }

    public void exitSelectMode(ListGridAdapter adapter) {
        adapter.setSelectMode(false);
        onSelectModeChanged(false);
    }

    public void refreshSelectionState(FolderListAdapter adapter) {
        onSelectionModeChanged(adapter.selectionMode);
    }

    public void refreshPhotoSelectionState(ListGridAdapter adapter) {
        onSelectModeChanged(adapter.isSelectMode());
        onSelectionCountChanged(false, adapter.copySelectedBeans().size());
    }

    public void handleExit() {
        setResult(RESULT_CANCELED);
    }

    public void beforeFinish() {
        handleExit();
    }

    public ArrayList<Object> group(List<ThumbnailBean> beans, LinkedHashMap<String, Integer> counts,
                                   ThumbnailGrouper grouper, int columns) {
        ArrayList<Object> items = new ArrayList<>();
        counts.clear();
        String section = null;
        ArrayList<ThumbnailBean> row = null;
        for (ThumbnailBean bean : beans) {
            String name = sectionOf(bean.dateModified);
            if (!name.equals(section)) {
                section = name;
                items.add(new GallerySeparator(name));
                row = null;
            }
            if (row == null || row.size() >= columns) {
                row = new ArrayList<>();
                items.add(row);
            }
            row.add(bean);
            Integer count = counts.get(name);
            counts.put(name, count == null ? 1 : count + 1);
        }
        return items;
    }

    public ArrayList<Object> groupThumbnails(List<ThumbnailBean> beans, LinkedHashMap<String, Integer> counts,
                                             ThumbnailGrouper grouper, int columns) {
        return group(beans, counts, grouper, columns);
    }

    private static String sectionOf(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) return SECTION_TODAY;
            if (days == 1) return SECTION_YESTERDAY;
            if (now.get(Calendar.MONTH) == then.get(Calendar.MONTH)) return SECTION_THIS_MONTH;
        }
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(time));
    }

    private void showCount(int count) {
        if (numText != null) {
            numText.setText(String.valueOf(count));
        }
    }

    @Override
    public void onSelectModeChanged(boolean selectMode) {
        if (!selectMode) showCount(0);
    }

    @Override
    public void onAllSelectedChanged(boolean allSelected) {
    }

    @Override
    public void onSelectionCountChanged(boolean busy, int count) {
        showCount(count);
    }

    @Override
    public void onVideoSelectionChanged(boolean busy, int count) {
    }

    @Override
    public void onSelectionModeChanged(boolean selectionMode) {
        if (!selectionMode) showCount(0);
    }

    @Override
    public void onSelectAllChanged(boolean allSelected) {
    }

    @Override
    public void updateSelection(boolean busy, int count) {
        showCount(count);
    }

    @Override
    public void onSelectionChanged(int count) {
        showCount(count);
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setEnabledWithCode(boolean enabled, int exceptionCode) {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void setVisibleWithCode(boolean visible, int exceptionCode) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        XFragment fragment = current();
        if (fragment instanceof GalleryCallback && ((GalleryCallback) fragment).onKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onBackBtnClicked() {
        XFragment fragment = current();
        if (fragment != null) fragment.onRootViewCreated(numText);
    }

    public void onCancelBtnClicked() {
        onBackBtnClicked();
    }

    public void onNumLayoutClicked() {
        XFragment fragment = current();
        if (fragment != null) fragment.onViewLongClick(numText);
    }

    public void onShareBtnClicked() {
        XFragment fragment = current();
        if (fragment != null) fragment.onAttachedView(numText);
    }

    public void onDeleteBtnClicked() {
        XFragment fragment = current();
        if (fragment != null) fragment.onViewReady(numText);
    }

    public void onSelectDeleteAllBtnClick() {
        onDeleteBtnClicked();
    }

    public void onAlbumBtnClicked() {
        setCurrentIndex(0);
    }

    public void onPhotoBtnClicked() {
        setCurrentIndex(0);
    }

    public void onOtherAlbumBtnClicked() {
        setCurrentIndex(1);
    }

    public void onSelectNextBtnClicked() {
        XFragment fragment = current();
        if (fragment instanceof GalleryFragment) {
            Intent intent = getIntent();
            intent.putParcelableArrayListExtra("uris", ((GalleryFragment) fragment).getSelectedUris());
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
