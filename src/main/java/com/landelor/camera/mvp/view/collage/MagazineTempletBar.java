/*
 * Shows a horizontal bar of magazine templates for the collage screen and keeps the host
 * activity's source images in step with the chosen template. The constructor takes the activity's
 * shared bitmap and image lists and records how many images there were at first. onFinishInflate
 * finds the recycler view, and initAdapter must run after it to build the adapter, the item
 * spacing, click handling and the store list. Clicking a template that is not installed asks the
 * activity to download it. Clicking an installed one goes through selectTemplate, which pads or
 * trims the shared lists to the template's image count, finds the installed local copy, loads its
 * background and passes bitmap, position and aspect ratio to the listener.
 */
package com.landelor.camera.mvp.view.collage;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.landelor.camera.bean.MagazineBean;
import com.landelor.camera.bean.StoreOnlineBean;
import com.landelor.camera.image.model.BitmapBean;
import com.landelor.camera.widget.roundvideo.HRecyclerView;
import com.camera.allentertain.R;
import com.components.CollageActivity;

import defaultpackage.OnMagazineSelectedListener;
import defaultpackage.FileUtils;
import defaultpackage.StoreRepository;
import defaultpackage.TemplatePackageUtils;
import defaultpackage.MagazineResourceUtils;
import defaultpackage.MagazineTemplateAdapter;
import defaultpackage.DisplayUtils;
import defaultpackage.LocalMagazineManager;
import defaultpackage.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class MagazineTempletBar extends FrameLayout {

    public HRecyclerView recyclerView;
    public OnMagazineSelectedListener listener;
    /**
     * The number of source images when the bar was built; entries at or after this index are
     * copies added by fillSourceImages.
     */
    public int sourceCountBefore = 0;

    public MagazineBean selectedMagazine;
    /**
     * -1 means nothing is selected; selectTemplate compares the clicked position with this value.
     */
    public int selectedIndex = -1;

    public ArrayList<Bitmap> sourceBitmaps;
    public ArrayList<BitmapBean> sourceBeans;

    /**
     * The initializer runs after the superclass constructor, and the cast requires the context to
     * be a CollageActivity.
     */
    public CollageActivity activity = (CollageActivity)getContext();
    public MagazineTemplateAdapter adapter;
    public List<StoreOnlineBean> storeItems;

    public MagazineTempletBar(Context context) {
        this(context, null);
    }

    public MagazineTempletBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagazineTempletBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // These hold the activity's own list objects, so every pad and trim here changes what the
        // activity sees.
        sourceBitmaps = activity.sourceBitmaps;
        sourceBeans = activity.selectedImages;
        sourceCountBefore = sourceBitmaps.size();
    }

    public final void fillSourceImages(int newLength) {
        int curLength = sourceBitmaps.size();
        // Copies are appended by cycling through the front of the list. For example, [A, B] padded
        // to 5 takes items 0, 1 and 2 and gives [A, B, A, B, A].
        for (int i = 0; i < newLength - curLength; i++) {
            if (sourceBitmaps.size() < newLength) {
                sourceBitmaps.add(sourceBitmaps.get(i));
                sourceBeans.add(sourceBeans.get(i));
            }
        }
        if (sourceBitmaps.size() < newLength) {
            fillSourceImages(newLength);
        }
    }

    public final void trimSourceImages(int newLength) {
        // Removes one entry at index sourceCountBefore per call, so the copies after the original
        // images are the ones dropped. For example, with 2 originals, [A, B, A, B, A] trimmed to 3
        // becomes [A, B, A].
        if (sourceBitmaps.size() > newLength && sourceCountBefore < sourceBitmaps.size()) {
            sourceBitmaps.remove(sourceCountBefore);
            sourceBeans.remove(sourceCountBefore);
        }
        if (sourceBitmaps.size() > newLength) {
            trimSourceImages(newLength);
        }
    }

    public boolean selectTemplateByPackage(String pkgName) {
        // Returns false only for an empty name with a single template; an empty or unmatched name
        // selects position 0.
        if (TextUtils.isEmpty(pkgName) && adapter.getData().size() == 1) {
            return false;
        }

        int templatePosition = 0;
        if (!TextUtils.isEmpty(pkgName)) {
            List<MagazineBean> list = (List) adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                String magPkgName = list.get(i).getPackageName();
                if (!TextUtils.isEmpty(magPkgName) && magPkgName.equals(pkgName)) {
                    templatePosition = i;
                    break;
                }
            }
        }
        adapter.setSelectedPosition(templatePosition);

        // Resetting the field makes selectTemplate do a full selection even when the position is
        // unchanged.
        selectedIndex = -1;
        selectTemplate(templatePosition);
        recyclerView.setSelectionNoAni(templatePosition);

        return true;
    }

    public void initAdapter(OnMagazineSelectedListener listener) {
        this.listener = listener;

        adapter = new MagazineTemplateAdapter(getContext());
        // The adapter is told how many source images are loaded.
        adapter.setImageCount(sourceBitmaps.size());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first item gets 16dp on its left and 8dp on its right; every other item gets
                // only 8dp on its right.
                if(parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = DisplayUtils.dpToPx(16);
                    outRect.right = DisplayUtils.dpToPx(8);
                } else {
                    outRect.right = DisplayUtils.dpToPx(8);
                }
            }
        });

        ItemClickSupport itemClickSupport = new ItemClickSupport(recyclerView, adapter);
        adapter.setItemClickSupport(itemClickSupport);
        itemClickSupport.setOnItemClickListener((parent, view, position, id) -> {
            selectedMagazine = (MagazineBean) adapter.getData().get(position);
            if (!TemplatePackageUtils.isInstalled(selectedMagazine.getPackageName())) {
                StoreOnlineBean storeOnlineBean = null;
                // storeItems is loaded at the end of initAdapter; if no entry matches,
                // downloadTemplate receives null.
                for (StoreOnlineBean bean : storeItems) {
                    if (TextUtils.equals(bean.getPkgName(), selectedMagazine.getPackageName())) {
                        storeOnlineBean = bean;
                        break;
                    }
                }
                // Skipped while the activity is finishing.
                if (activity != null && !activity.isFinishing()) {
                    activity.downloadTemplate(storeOnlineBean);
                }
            } else {
                selectTemplate(position);
            }
        });

        // store entries used to download templates that are not installed yet
        storeItems = StoreRepository.getInstance().getOnlineBeans(1);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = (HRecyclerView) findViewById(R.id.collage_magazine_listview);
    }

    public final void selectTemplate(final int position) {
        // Choosing the current template again only reports the index and reloads nothing.
        if (selectedIndex == position) {
            listener.onIndexChanged(position);
            return;
        } else {
            if (adapter.getData().isEmpty()) {
                return;
            }

            listener.onBarReady();

            selectedIndex = position;

            if (activity.popMenu.getVisibility() == View.VISIBLE) {
                activity.popMenu.setVisibility(GONE);
            }

            adapter.setSelectedPosition(position);

            MagazineBean wm = (MagazineBean) adapter.getData().get(position);
            if (wm == null) {
                return;
            }
            int srcImageNum = wm.getSrcImageNum();
            // The list is first trimmed back to the originals and then padded, so the copies
            // always repeat from the front.
            if (srcImageNum > sourceBitmaps.size()) {
                trimSourceImages(sourceCountBefore);
                fillSourceImages(srcImageNum);
                activity.getCollageView().setSourceBitmaps(sourceBitmaps);
            } else if (srcImageNum < sourceBitmaps.size()) {
                trimSourceImages(srcImageNum);
                activity.getCollageView().setSourceBitmaps(sourceBitmaps);
            }

            // Only an installed local entry for this image count can be shown; without one the
            // listener is not told.
            List<MagazineBean> localList = LocalMagazineManager.getInstance().getMagazinesForImageCount(srcImageNum, false);
            MagazineBean wmLocal = null;
            for (MagazineBean wTemp : localList) {
                if (TextUtils.equals(wTemp.getPackageName(), wm.getPackageName())) {
                    wmLocal = wTemp;
                    break;
                }
            }
            if (wmLocal == null) {
                return;
            }

            // Get Resources
            Resources res = MagazineResourceUtils.getApkResources(getContext(), wmLocal.getApkUrl());
            // When the template's resources cannot be loaded, onMagazineSelected is not called.
            if (res != null) {
                int drawableid = MagazineResourceUtils.getBackgroundResId(res, wmLocal);
                String imagePath = MagazineResourceUtils.getBackgroundPath(getContext(), wmLocal);

                int imgWidth = 0, imgHeight = 0;
                Bitmap backgroundBitmap = null;
                // The background, from the drawable or its file, gives the template's ratio; a
                // template with neither keeps width and height 0.
                if (drawableid > 0 || FileUtils.exists(imagePath)) {
                    backgroundBitmap = MagazineResourceUtils.loadBackgroundBitmap(getContext(), wmLocal);
                    if (backgroundBitmap == null) {
                        return;
                    }
                    imgWidth = backgroundBitmap.getWidth();
                    imgHeight = backgroundBitmap.getHeight();
                }
                // Width over height; for example, a 1080 by 1920 background gives 0.5625.
                float imgRatio = (float) (imgWidth * 1.0 / imgHeight);
                listener.onMagazineSelected(backgroundBitmap, position, imgRatio, wmLocal);
            }
        }
    }

    public void refreshAdapter(String pkgName) {
        // This local variable hides the field. It stays 0 when the name is empty or not found, so
        // the else branch can run in those cases.
        int selectedIndex = 0;
        if (!TextUtils.isEmpty(pkgName)) {
            List<MagazineBean> wmList = (List) adapter.getData();
            for (int i = 0; i < wmList.size(); i++) {
                if (wmList.get(i).getPackageName().equals(pkgName)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        // Both branches refresh the adapter's image count; only a match with the adapter's current
        // selection moves the selection back to the first item.
        if (selectedIndex != adapter.getSelectedPosition()) {
            adapter.setImageCount(sourceBitmaps.size());
        } else {
            // set selected to first item if it's just the same template
            adapter.setImageCount(sourceBitmaps.size());
            adapter.setSelectedPosition(0);
            this.selectedIndex = 0;
        }
    }

    public String getCurrentMagazinePkgName() {
        // Returns an empty string unless there are at least two templates and the adapter's
        // selected position lies inside the list.
        if (hasMultipleMagazines()) {
            int curPos = adapter.getSelectedPosition();
            if (curPos >= 0 && curPos < adapter.getData().size()) {
                MagazineBean magazine = (MagazineBean) adapter.getData().get(curPos);
                if (magazine != null) {
                    return magazine.getPackageName();
                }
            }
        }
        return "";
    }

    public boolean hasMultipleMagazines() {
        // Checks for a null adapter and null data, so this is false before initAdapter has run.
        return adapter != null && adapter.getData() != null &&
                adapter.getData().size() > 1;
    }
}
