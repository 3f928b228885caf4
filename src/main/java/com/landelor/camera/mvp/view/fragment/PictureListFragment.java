/*
 * Shows pictures for a cleaning flow and lets the user select and delete them. When pageType is 2
 * the pictures appear as a flat three-column grid; any other value shows them as a vertical list
 * of groups. initView2 builds the matching adapter and asks the presenter to load data, which
 * comes back through onDataLoaded. Taps and the select-all button keep the selectedPictures set
 * and the allSelected flag in step with each picture's selected flag. The clear button opens a
 * confirm dialog whose confirm runs removeSelected. When the view's showScanDialog callback fires,
 * it records stats, tries an ad and then runs reloadAfterAd, either at once or from onResume.
 */
package com.landelor.camera.mvp.view.fragment;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseMvpFragment;
import com.landelor.camera.utils.picture.PictureInfo;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AdCallback;
import defaultpackage.AdRequest;
import defaultpackage.BaseItemAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.CleanConfirmDialog;
import defaultpackage.ConfirmDialog;
import defaultpackage.DensityUtil;
import defaultpackage.EventBus;
import defaultpackage.EventTracker;
import defaultpackage.GroupAdapter;
import defaultpackage.PictureListPresenter;
import defaultpackage.LoadingDialog;
import defaultpackage.Navigator;
import defaultpackage.PageTypeEvent;
import defaultpackage.PictureAdapter;
import defaultpackage.PictureSizeFormatter;
import defaultpackage.PictureListView;
import defaultpackage.PictureGroup;
import defaultpackage.VideoAdController;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PictureListFragment extends BaseMvpFragment implements PictureListView, AdCallback {
    @BindView(R.id.v_status)
    public View mVStatus;
    @BindView(R.id.rv_pictures)
    public RecyclerView mRvPictures;
    @BindView(R.id.iv_clear)
    public ImageView mIvClear;
    @BindView(R.id.tv_all_selected)
    public TextView mTvAllSelect;
    /**
     * Presenter that loads the lists (loadAndShowGroups) and deletes pictures (deletePictures).
     */
    public PictureListPresenter headerItem;
    public GroupAdapter groupAdapter;
    public PictureAdapter pictureAdapter;
    public ConfirmDialog confirmDialog;
    /**
     * Read from the arguments in initView2 and defaults to 2. It picks the grid adapter or the
     * group adapter throughout the class.
     */
    public int pageType;
    /**
     * Mirrors the selected flag of the shown pictures, and is kept in step by updateSelection and
     * syncSelection. As a HashSet it depends on PictureInfo's equals and hashCode.
     */
    public Set<PictureInfo> selectedPictures = new HashSet<>();
    public boolean allSelected = false;
    /**
     * Set when tryShowAd returns true, so that onResume runs reloadAfterAd once afterwards.
     */
    public boolean needsReload;
    public VideoAdController adItem;
    /**
     * Each dismiss listener sets this back to null, so null means no loader is showing;
     * removeSelected uses that as a busy guard.
     */
    public LoadingDialog loadingDialog;
    public CleanConfirmDialog cleanDialog;
    public String functionEntrance;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_picture_list;
    }

    @Override
    public void onEvent(String key, String msg) {
    }

    @Override
    public void showToast2(String msg) {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        headerItem = new PictureListPresenter(getActivity());
        presenters.add(headerItem);

        // Kept in adItem so that showScanDialog can ask it to show an ad.
        adItem = new VideoAdController(getActivity(), 2L, "resultPhotoClean", "picture_clear");
        presenters.add(adItem);
    }

    @Override
    public void initListener(View rootView) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView2(View root) {
        // getArguments() must not be null here; newArguments builds a bundle with both keys this
        // method reads.
        pageType = getArguments().getInt("type_key", 2);

        functionEntrance = getArguments().getString("function_entrance");
        String functionItem = getEntranceName(pageType);

        EventTracker.track("PhotosCleanChoosePhoto", "FunctionEntrance", functionEntrance,"photosCleanFunctionItem",functionItem);

        // The scanning loader is created only if no loader exists; onDataLoaded hides it once the
        // data arrives.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), 0, "正在扫描中...");
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dlg) {
                    loadingDialog = null;
                }
            });
            loadingDialog.showLoading();
        }

        PictureSizeFormatter.getInstance().getStatistics().record(false);

        Log.e("TAGS", "PictureListFragment type:" + pageType);

        if (2 == pageType) {
            mRvPictures.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            pictureAdapter = new PictureAdapter();
            // Each grid cell gives up 2dp of horizontal space in total, so the three columns stay
            // the same width, and every cell gets 3dp below it.
            mRvPictures.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    // For example, position 4 gives remainder 1, a middle column cell with 1dp on
                    // each side. Position 3 gives 0, a left cell with 2dp on the right, and
                    // position 5 gives 2, a right cell with 2dp on the left.
                    int remainder = position % 3;
                    if (remainder == 0) {
                        outRect.set(0, 0, DensityUtil.dp(2), DensityUtil.dp(3));
                    } else if (remainder == 2) {
                        outRect.set(DensityUtil.dp(2), 0, 0, DensityUtil.dp(3));
                    } else {
                        outRect.set(DensityUtil.dp(1), 0, DensityUtil.dp(1), DensityUtil.dp(3));
                    }
                }
            });
            pictureAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseItemAdapter adapter, View itemView, int position) {
                    // updateSelection reads item.selected, so the adapter's checked state has to
                    // be set before it is called.
                    pictureAdapter.setCheckedPosition(position);
                    PictureInfo item = pictureAdapter.getItem(position);
                    updateSelection(item, pictureAdapter.getItemCount());
                }
            });
            mRvPictures.setAdapter(pictureAdapter);
        } else {
            mRvPictures.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRvPictures.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    // The first item gets 10dp above it and the rest get 5dp. The bottom is 10dp
                    // only for a position equal to the number of attached children minus one.
                    outRect.top = DensityUtil.dp(position == 0 ? 10 : 5);
                    outRect.bottom = DensityUtil.dp(position == parent.getChildCount() - 1 ? 10 : 5);
                }
            });
            groupAdapter = new GroupAdapter();
            groupAdapter.setOnPictureClickListener(new GroupAdapter.OnPictureClickListener() {
                @Override
                public void onPictureClick(PictureInfo clicked) {
                    // groupAdapter.getCount() is the total that updateSelection compares the
                    // selection size with to decide allSelected.
                    updateSelection(clicked, groupAdapter.getCount());
                }
            });
            mRvPictures.setAdapter(groupAdapter);
        }
        // Results come back asynchronously through onDataLoaded.
        headerItem.loadAndShowGroups(pageType, true);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        Navigator.with(getView()).back();
    }

    @OnClick(R.id.iv_clear)
    public void onClearClicked() {
        // With nothing selected, the button does nothing.
        if (selectedPictures.isEmpty()) return;

        // Stops a second dialog from opening while one is up; the dismiss listener clears
        // cleanDialog.
        if (cleanDialog != null) return;

        String functionItem = getEntranceName(pageType);
        EventTracker.track("PhotosCleanChoosePhotoClean", "FunctionEntrance", functionEntrance, "photosCleanFunctionItem", functionItem, "ifAll", allSelected ?"all":"notAll");

        cleanDialog = new CleanConfirmDialog(getContext(), selectedPictures.size(), functionItem);
        cleanDialog.setOnConfirmListener(new CleanConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Passes the live set rather than a copy, so removeSelected, the presenter and the
                // later clear in reloadAfterAd all act on the same set.
                removeSelected(selectedPictures);
            }
        });
        cleanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cleanDialog = null;
            }
        });
        cleanDialog.showDialog();
    }

    @OnClick(R.id.tv_all_selected)
    public void onSelectAllClicked() {
        // The flag is flipped before any work, so the loops below apply the new state.
        allSelected = !allSelected;
        if (2 == pageType) {
            List<PictureInfo> data = pictureAdapter.getData();
            if (data == null || data.isEmpty()) return;
            for (PictureInfo info : data) {
                // Sets each picture's flag and then mirrors it into selectedPictures through
                // syncSelection.
                info.selected = allSelected;
                syncSelection(info);
            }
            pictureAdapter.notifyDataSetChanged();
        } else {
            List<PictureGroup> data = groupAdapter.getData();
            if (data == null || data.isEmpty()) return;
            for (PictureGroup group : data) {
                // Groups with a null or empty picture list are skipped.
                if (group.pictures == null || group.pictures.isEmpty()) continue;
                for (PictureInfo info : group.pictures) {
                    info.selected = allSelected;
                    syncSelection(info);
                }
            }
            groupAdapter.notifyDataSetChanged();
        }

        mTvAllSelect.setText(allSelected ? "取消" : "全选");
        mIvClear.setImageResource(selectedPictures.isEmpty() ? R.drawable.bg_delete_btn_nor : R.drawable.bg_delete_btn_sel);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(mVStatus).init();
    }

    @Override
    public void showScanDialog() {
        loadingDialog.hideLoading();
        // Any earlier result dialog is dismissed before it is replaced.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dlg) {
                confirmDialog = null;
            }
        });
        confirmDialog.showDialog();

        // Records the cleared set here, before reloadAfterAd clears it.
        PictureSizeFormatter.getInstance().getStatistics().recordCleared(pageType, selectedPictures);
        EventBus.getDefault().post(new AdRequest());

        // If tryShowAd returns true, the reload waits for onResume; otherwise it runs now.
        needsReload = adItem.tryShowAd(getActivity(), null);
        if (!needsReload) {
            reloadAfterAd();
        }
    }

    /**
     * Builds the arguments that initView2 reads: the type under type_key and the entrance under
     * function_entrance.
     */
    public static Bundle newArguments(int type, String functionEntrance) {
        Bundle bundle = new Bundle();
        bundle.putString("function_entrance", functionEntrance);
        bundle.putInt("type_key", type);
        return bundle;
    }

    /**
     * Shows a type-1 loader, then after a 3000 ms delay dismisses it. If every picture was
     * selected, it posts a PageTypeEvent and goes back. Otherwise it clears the selection and
     * resets the delete icon.
     */
    public final void reloadAfterAd() {
        loadingDialog = new LoadingDialog(getContext(), 1, null);
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dlg) {
                loadingDialog = null;
            }
        });
        loadingDialog.showLoading();
        // Captured in a final local because the field is set to null on dismiss and may be
        // replaced before the delayed task runs.
        final LoadingDialog loader = loadingDialog;

        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                loader.dismiss();
                if (allSelected) {
                    selectedPictures.clear();
                    EventBus.getDefault().postEvent(new PageTypeEvent(pageType));
                    Navigator.with(getView()).back();
                } else {
                    selectedPictures.clear();
                    mIvClear.setImageResource(R.drawable.bg_delete_btn_nor);
                }
            }
        }, 3000);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            // The flag is cleared first, so each deferred reload runs only once.
            needsReload = false;
            reloadAfterAd();
        }
    }

    /**
     * Adds or removes the clicked picture according to its selected flag, then refreshes the
     * labels. With totalCount 9, selecting the ninth picture makes allSelected true. Deselecting
     * clears allSelected only if the picture was in the set.
     */
    public final void updateSelection(PictureInfo clicked, int totalCount) {
        if (clicked.selected) {
            selectedPictures.add(clicked);
            allSelected = selectedPictures.size() == totalCount;
        } else {
            if (selectedPictures.contains(clicked)) {
                selectedPictures.remove(clicked);
                allSelected = false;
            }
        }

        mTvAllSelect.setText(allSelected ? "取消" : "全选");
        mIvClear.setImageResource(selectedPictures.isEmpty() ? R.drawable.bg_delete_btn_nor : R.drawable.bg_delete_btn_sel);
    }

    public final void removeSelected(Set<PictureInfo> removed) {
        // Returns without removing anything while any loader, including the scanning one, is
        // showing.
        if (loadingDialog != null) return;

        loadingDialog = new LoadingDialog(getContext(), 0, null);
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dlg) {
                loadingDialog = null;
            }
        });
        loadingDialog.showLoading();

        if (2 == pageType) {
            // removeAll matches by equals, so only pictures equal to members of the set leave the
            // grid.
            pictureAdapter.getData().removeAll(removed);
            pictureAdapter.notifyDataSetChanged();
        } else {
            List<PictureGroup> data = groupAdapter.getData();
            // Each removed picture is searched for in every group. A group's count is reset to its
            // new size, and a group left empty is dropped through the iterator so that the loop
            // over data stays valid.
            for (PictureInfo info : removed) {
                for (Iterator<PictureGroup> it = data.iterator(); it.hasNext(); ) {
                    PictureGroup group = it.next();
                    if (group.pictures.contains(info)) {
                        group.pictures.remove(info);
                        group.count = group.pictures.size();
                        if (group.pictures.isEmpty()) {
                            it.remove();
                        }
                    }
                }
            }
            groupAdapter.notifyDataSetChanged();
        }

        // The presenter gets the same set after both lists have been updated.
        headerItem.deletePictures(removed, pageType);
    }

    /**
     * Unlike updateSelection, this leaves allSelected and the views alone; onSelectAllClicked
     * refreshes them after its loop.
     */
    public final void syncSelection(PictureInfo info) {
        if (info.selected) {
            selectedPictures.add(info);
        } else if (selectedPictures.contains(info)) {
            selectedPictures.remove(info);
        }
    }

    @Override
    public void onDataLoaded(List<PictureInfo> spamList, List<PictureGroup> groupList) {
        // The loader may already be gone, for example if it was dismissed.
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        if (2 == pageType) {
            // Only the adapter built for this pageType exists, so the other list is ignored.
            pictureAdapter.setData(spamList);
        } else {
            groupAdapter.setData(groupList);
        }
    }

    @Override
    public void onAdLoad(String adName) {

    }

    @Override
    public void onPictureClicked(final PictureInfo picture) {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // Clears the flag on every other selected picture and empties the set, so the
                // clicked picture is the only possible selection. updateSelection then adds it
                // only if its own flag is true.
                for (PictureInfo other : selectedPictures) {
                    if (other != picture) other.selected = false;
                }
                selectedPictures.clear();
                allSelected = false;
                int count = 2 == pageType ? pictureAdapter.getItemCount() : groupAdapter.getCount();
                updateSelection(picture, count);
                if (2 == pageType) {
                    pictureAdapter.notifyDataSetChanged();
                } else {
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Maps pageType to the name used in tracking events and the clean dialog; any other value
     * gives an empty string.
     */
    public final String getEntranceName(int mEntranceType) {
        switch (mEntranceType) {
            case 2:
                return "ImageSpamClean";
            case 1:
                return "ShootMeClean";
            case 0:
                return "similarClean";
        }
        return "";
    }
}
