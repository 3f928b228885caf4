/*
 * Shows a result screen that applies one of several styled templates to the user's photo. The
 * static launcher packs the face result, scan info, source, statistics prefix, unlock flag and
 * index into the intent, and initView reads the index and source back before the base setup runs.
 * A selection made before any face data exists first starts a face scan. The chosen item is
 * remembered, and onFaceDetected then completes that selection. Non-zero templates go to the
 * FeedAdManager created in collectCallbacks, while the original photo only enters the loading
 * state.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.response.EffectType;
import com.camera.allentertain.R;

import defaultpackage.AdEventListener;
import defaultpackage.BasePresenter;
import defaultpackage.ClothesItem;
import defaultpackage.EffectItem;
import defaultpackage.EventTracker;
import defaultpackage.FeedAdManager;
import defaultpackage.TemplateConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OldStyleResultActivity extends CommonUIReportActivity<FaceDetectBeanV4>
        implements AdEventListener {
    /**
     * Assigned only in collectCallbacks and dereferenced for every non-zero selection, so it must
     * exist before the first template is picked.
     */
    public FeedAdManager saveFeature;
    /**
     * Last item passed to onItemSelected, kept so that onFaceDetected can finish a selection that
     * had to wait for a scan; while null, onFaceDetected just starts loading.
     */
    public EffectItem currentResult;
    public String fromSource;
    /**
     * One more than the "extra_index" extra, so an index of 0 gives 1 and 2 gives 3; returned as
     * the initial type index.
     */
    public int pageIndex;

    /**
     * The extras written here are read back under the same keys; in this class only "extra_index"
     * and "EXTRA_FROM" are read, in initView.
     */
    public static void startActivity(
            Context context, FaceDetectBeanV4 faceBean, ScanInfo scanInfo, String from, String prefix,
            boolean needUnlock, int index) {
        Intent intent = new Intent(context, OldStyleResultActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", faceBean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", prefix);
        intent.putExtra("EXTRA_LOCK_FUN", needUnlock);
        intent.putExtra("extra_index", index);
        context.startActivity(intent);
    }

    @Override
    public String getAdPositionId() {
        return "emoji";
    }

    @Override
    public String getResultType() {
        return "CommonResultShow";
    }

    @Override
    public String getActionName() {
        return "ACTION_OLD_STYLE_CLOTHES";
    }

    @Override
    public boolean hasProgressAnimation() {
        return false;
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public String getResultAction() {
        return "previousLife";
    }

    @Override
    public String initStatisticName() {
        return "CommonResultShare";
    }

    /**
     * The cast requires the detector to deliver an AgeCameraFaceBean; any other subclass throws
     * ClassCastException. resultBean is rebuilt from its gender, ethnicity and face contour, and
     * this also makes later selections skip the scan in onItemSelected.
     */
    @Override
    public void onFaceDetected(BaseFaceScanBean baseFaceScanBean) {
        super.onFaceDetected(baseFaceScanBean);
        AgeCameraFaceBean bean = (AgeCameraFaceBean) baseFaceScanBean;
        resultBean = new FaceDetectBeanV4();
        resultBean.gender = bean.getGender();
        resultBean.ethnicity = bean.getEthnicity();
        resultBean.setLandMark(bean.getFaceContour());
        // Replays the pending selection with the same rule as onItemSelected: a template is sent
        // to saveFeature along with the source image path.
        if (currentResult != null && currentResult.getType() != 0) {
            saveFeature.showFeature(imagePath, currentResult.getImagePath());
        } else {
            onStartLoading();
        }
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onSaveResult(String resultImage) {
        // Enters the loading state first, then loads resultImage as the effect image.
        onStartLoading();
        loadEffectImage(resultImage);
    }

    @Override
    public String initResultView() {
        return "CommonResultSave";
    }

    @Override
    public void onItemSelected(EffectItem effectItem) {
        this.currentResult = effectItem;
        // With no face data yet, the item is stored above and a scan is started; nothing is
        // applied until onFaceDetected runs.
        if (resultBean == null) {
            startFaceScan(imagePath);
            return;
        }
        final int type = effectItem.getType();
        // type 0 is the original photo
        if (type != 0) {
            saveFeature.showFeature(imagePath, effectItem.getImagePath());
        } else {
            onStartLoading();
        }
    }

    @Override
    public void onFilterChanged(String filter) {
    }

    @Override
    public void onClothesLoaded(List<ClothesItem> clothesList) {
    }

    @Override
    public void initView() {
        // A missing "extra_index" defaults to 0, giving pageIndex 1.
        pageIndex = getIntent().getIntExtra("extra_index", 0) + 1;
        fromSource = getIntent().getStringExtra("EXTRA_FROM");
        // A null or empty source becomes the literal text "null", so both tracked events always
        // carry a non-empty value.
        if (TextUtils.isEmpty(fromSource)) {
            fromSource = "null";
        }
        // pageIndex is assigned before super.initView, so getInitialTypeIndex already returns the
        // intent value if it is queried during that call.
        super.initView();
        EventTracker.reportEvent("TimeEdit", "FunctionEntrance",
                fromSource);
    }

    @Override
    public void collectCallbacks(List<BasePresenter> callbacks) {
        super.collectCallbacks(callbacks);
        // The manager is registered in the callback list in addition to being kept in saveFeature.
        saveFeature = new FeedAdManager(this);
        callbacks.add(saveFeature);
    }

    @Override
    public int getInitialTypeIndex() {
        return pageIndex;
    }

    @Override
    public List<EffectType> getEffectTypes() {
        // Builds a single effect type labelled with the same string resource that getFunctionName
        // returns.
        List<EffectType> list = new ArrayList<>();
        list.add(new EffectType(getString(R.string.one_click_travel), 0, 1));
        return list;
    }

    @Override
    public List<EffectItem> getEffectItems() {
        // Builds seven items with ids 0 to 6: item 0 is the user's photo as a file URI, and the
        // rest are preview drawables, each with a template key. Unlock flags are read from
        // TemplateConfig on every call, so a fresh call after an unlock reflects it.
        List<EffectItem> effectItems = new ArrayList<>();
        // Item 0 is the user's own image and never locked; every other item shows the unlock mask
        // until TemplateConfig reports its key as unlocked (the last argument is the unlocked flag).
        effectItems.add(new EffectItem(0, Uri.fromFile(new File(imagePath)).toString(), "原图",
                true, true));
        effectItems.add(
                new EffectItem(1, R.drawable.ic_old_style_preview_1, "至尊贵妃", "至尊贵妃-1",
                        TemplateConfig.getInstance().isUnlocked("至尊贵妃-1")));
        effectItems.add(
                new EffectItem(2, R.drawable.ic_old_style_preview_2, "灵渺知己", "灵渺知己-3",
                        TemplateConfig.getInstance().isUnlocked("灵渺知己-3")));
        effectItems.add(
                new EffectItem(3, R.drawable.ic_old_style_preview_3, "美丽新娘", "美丽新娘-2",
                        TemplateConfig.getInstance().isUnlocked("美丽新娘-2")));
        effectItems.add(
                new EffectItem(4, R.drawable.ic_old_style_preview_4, "皇子手绘", "皇子手绘-4",
                        TemplateConfig.getInstance().isUnlocked("皇子手绘-4")));
        effectItems.add(
                new EffectItem(5, R.drawable.ic_old_style_preview_5, "邪神", "邪神-6",
                        TemplateConfig.getInstance().isUnlocked("邪神-6")));
        effectItems.add(
                new EffectItem(6, R.drawable.ic_old_style_preview_6, "彼时江湖", "彼时江湖-5",
                        TemplateConfig.getInstance().isUnlocked("彼时江湖-5")));
        return effectItems;
    }

    @Override
    public void onAdRequested() {
        // Reports "TimeClick" with the same source value that initView used for the "TimeEdit"
        // event.
        EventTracker.reportEvent("TimeClick", "FunctionEntrance", fromSource);
    }

    @Override
    public void onEventRecorded(String type, String extras) {

    }

    @Override
    public String getFunctionName() {
        return getResources().getString(R.string.one_click_travel);
    }
}
