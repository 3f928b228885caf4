/*
 * Shows the user's photo next to generated pictures of the user in past eras. A horizontal list
 * offers the original photo plus three era items, and tapping one marks it selected and calls
 * selectEra. selectEra maps the item to an era string, then reuses a cached response, shows the
 * watch-ad mask when checkAdType says so, or asks the presenter for the picture. Responses come
 * back through onResponseLoaded. There the picture is decoded, shown and cached per era, and the
 * finish button appears, which saves the result. A face detection result rebuilds resultBean and,
 * for an eligible selected item, triggers a fresh request.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.response.PastAndPresentResponse;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.BitmapDecoder;
import defaultpackage.NetworkUtils;
import defaultpackage.FunctionItem;
import defaultpackage.BasePresenter;
import defaultpackage.PicDecoder;
import defaultpackage.WatchAdAction;
import defaultpackage.PastAndPresentView;
import defaultpackage.RecyclerClickHelper;
import defaultpackage.FunctionAdapter;
import defaultpackage.PastAndPresentPresenter;
import defaultpackage.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PastAndPresentActivity extends BaseReportActivity<FaceDetectBeanV4> implements PastAndPresentView {
    static {
        // Converts 8dp when the class is loaded; the result is not kept
        DensityUtil.dp2px(8.0F);
    }

    @BindView(R.id.my_recyclerView)
    public MyScrollRecyclerView mFuncRecyclerView;

    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;
    @BindView(R.id.iv_past_result)
    public com.zentetec.common.ui.widget.image.RoundImageView mIvPastResult;
    @BindView(R.id.btn_finish)
    public ImageView mFinishBtn;

    public PastAndPresentPresenter presenter;
    public Bitmap resultBitmap;
    /**
     * The era string sent to the presenter and used as the response cache key. It starts equal to
     * the second choice of item 1's random pick.
     */
    public String selectedEra = "\u6c11\u56fd";
    /**
     * Remembers item 1's first random era, so later returns to that item show the same era.
     */
    public String savedEra;
    /**
     * The era of the selected item, or "now" for the original photo. getCacheKey reads it.
     */
    public String currentEra;
    public String imagePath;
    /**
     * Holds responses keyed by era string. A response is stored only if its picture decoded, and
     * the first one stored for an era is kept.
     */
    public Map<String, PastAndPresentResponse> responseCache = new HashMap<>();

    @BindView(R.id.iv_loading)
    public View mLoadingView;

    /**
     * Static entry point that just forwards to refreshContent.
     */
    public static void refreshActivity(PastAndPresentActivity activity) {
        activity.refreshContent();
    }


    public List<FunctionItem> funcItems = new ArrayList<>();
    public FunctionAdapter funcAdapter;
    /**
     * Starts at -1 so the first selectEra(1) call is not skipped by the same-item check.
     */
    public int selectedIndex = -1;

    /**
     * The face and scan objects go in as intent extras, so they must be Serializable or Parcelable
     * for putExtra to accept them.
     */
    public static void startActivity(Context context, FaceDetectBeanV4 faceInfo, ScanInfo scanInfo, String fromAction, String statisticPrefix, boolean lockFun) {
        Intent intent = new Intent(context, PastAndPresentActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", faceInfo);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", fromAction);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        context.startActivity(intent);
    }

    public final void showFinishButton() {
        setViewVisible(mReportMaskLayout, false);
        setViewVisible(mFinishBtn, true);
    }

    /**
     * Requests the current selectedEra again without consulting the cache. Without a face result,
     * the photo path goes to showResultImage instead.
     */
    public final void refreshContent() {
        // The scan must hold at least one image path, or get(0) throws.
        imagePath = scanInfo.getImgList().get(0);
        showOriginalImage();
        showLoading();
        if (this.resultBean != null) {
            presenter.requestPastAndPresent(imagePath, this.resultBean.gender, selectedEra);
        } else {
            showResultImage(imagePath);
        }
    }

    @Override
    public String getResultType() {
        return "CommonResultShow";
    }

    @Override
    public String getResultAction() {
        return "previousLife";
    }

    @Override
    public Bitmap createShareBitmap() {
        // copy returns a new mutable bitmap, so whatever the share step does to it leaves the
        // displayed result untouched.
        if (resultBitmap != null) {
            return resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return BitmapDecoder.decodeFile(imagePath);
    }

    public final void selectEra(int position) {
        // Tapping the item that is already selected does nothing.
        if (selectedIndex == position) return;
        selectedIndex = position;
        // A request still running for the item left behind is dropped, so its answer can't show
        // or be kept under this one.
        presenter.clearDisposables();
        hideLoading();
        // Positions follow the list built in initFuncList: 0 is the original photo, 1 the randomly
        // chosen era, 2 and 3 fixed eras.
        switch (position) {
            case 1: {
                currentEra = "\u6c11\u56fd";
                if (TextUtils.isEmpty(savedEra)) {
                    // The first era is picked at random and then kept
                    if (System.currentTimeMillis() % 2 == 0) {
                        selectedEra = "\u6e05\u671d";
                    } else {
                        selectedEra = "\u6c11\u56fd";
                    }
                    savedEra = selectedEra;
                } else {
                    selectedEra = savedEra;
                }
            }
            break;
            case 2: {
                selectedEra = currentEra = "\u5510\u671d";
            }
            break;
            case 3: {
                selectedEra = currentEra = "\u6c49\u671d";
            }
            break;
            // The original photo needs no request. It hides the mask, shows the finish button and
            // returns before the cache lookup.
            case 0: {
                currentEra = "now";
                setViewVisible(mFinishBtn, true);
                setViewVisible(mReportMaskLayout, false);
                showOriginalImage();
                return;
            }
            // Any other position keeps the previous era strings and still goes through the cache
            // lookup below.
            default:
        }
        if (responseCache.containsKey(selectedEra)) {
            onResponseLoaded(responseCache.get(selectedEra));
        } else {
            // Item positions map to ad types one lower, so item 1 maps to 0, item 2 to 1 and item
            // 3 to 2.
            int adType = position - 1;
            if (checkAdType(adType)) {
                // Show the watch-ad mask instead of requesting the result
                setViewVisible(mReportMaskLayout, true);
                setViewVisible(mFinishBtn, false);
            } else {
                showLoading();
                if (this.resultBean != null) {
                    presenter.requestPastAndPresent(imagePath, this.resultBean.gender, selectedEra);
                } else {
                    showResultImage(imagePath);
                }
            }
        }
    }


    @OnClick(R.id.btn_finish)
    public void onSaveClick() {
        saveResult();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_past_and_present_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
        imagePath = scanInfo.getImgList().get(0);
        initFuncList();
        mIvPastResult.setRadius(DensityUtil.dp2px(1.0F));
        mReportMaskLayout.setFixedDesc(true);
        mReportMaskLayout.setRadius(DensityUtil.dp2px(12.0F));
        // Without a network connection, the watch-ad button only shows an error toast.
        mReportMaskLayout.setWatchAdBtnOnClickListener(v -> {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_connect_error));
                return;
            }
            showResultAd(new WatchAdAction(this, 1));
        });
        if (scanInfo != null) {
            // The mask is given the original photo decoded from the first scan image.
            mReportMaskLayout.setBlurBitmap(BitmapFactory.decodeFile(scanInfo.getImgList().get(0)));
        }
        // Item 1 is created already marked selected in initFuncList, so this first selection
        // matches the list's highlight.
        selectEra(1);
    }

    public final void initFuncList() {
        funcItems.clear();
        // Item 0 carries the decoded photo itself instead of a drawable resource.
        funcItems.add(new FunctionItem(0, BitmapFactory.decodeFile(imagePath), "\u539f\u56fe", false));
        // Without a face result, or for any gender other than "Male", the other set of icons is
        // used.
        boolean isMale = this.resultBean != null && this.resultBean.gender.equals("Male");
        if (isMale) {
            funcItems.add(new FunctionItem(R.drawable.ic_past_pre_man, null, "\u524d\u4e16\u7684\u6211", true));
            funcItems.add(new FunctionItem(R.drawable.ic_tang_pre_man, null, "\u5510\u671d\u7684\u6211", false));
            funcItems.add(new FunctionItem(R.drawable.ic_han_logo_man, null, "\u6c49\u671d\u7684\u6211", false));
        } else {
            funcItems.add(new FunctionItem(R.drawable.ic_past_pre, null, "\u524d\u4e16\u7684\u6211", true));
            funcItems.add(new FunctionItem(R.drawable.ic_tang_pre, null, "\u5510\u671d\u7684\u6211", false));
            funcItems.add(new FunctionItem(R.drawable.ic_han_logo, null, "\u6c49\u671d\u7684\u6211", false));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFuncRecyclerView.setLayoutManager(layoutManager);
        funcAdapter = new FunctionAdapter(funcItems, this);
        mFuncRecyclerView.setAdapter(funcAdapter);
        funcAdapter.notifyDataSetChanged();
        mFuncRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 7dp on its right, and the first item also gets 16dp on its left.
                int index = parent.getLayoutManager().getPosition(view);
                outRect.right = DensityUtil.dp2px(7.0F);
                if (index == 0) {
                    outRect.left = DensityUtil.dp2px(16.0F);
                }
            }
        });
        RecyclerClickHelper.addTo(mFuncRecyclerView)
                .setOnItemClickListener((recyclerView, itemView, position, id) -> {
                    // Single selection: every flag is cleared, the tapped item is marked and the
                    // list redrawn before the era changes.
                    for (FunctionItem functionItem : funcItems) {
                        functionItem.setSelected(false);
                    }
                    funcItems.get(position).setSelected(true);
                    funcAdapter.notifyDataSetChanged();
                    selectEra(position);
                });
    }

    @Override
    public void collectCallbacks(List<BasePresenter> items) {
        super.collectCallbacks(items);
        presenter = new PastAndPresentPresenter(this);
        items.add(presenter);
    }

    @Override
    public String initStatisticName() {
        return "CommonResultShare";
    }

    @Override
    public String initResultView() {
        return "CommonResultSave";
    }

    @Override
    public void onError() {
        hideLoading();
    }

    @Override
    public void onFaceDetected(BaseFaceScanBean bean) {
        super.onFaceDetected(bean);
        // The cast assumes the detector returns an AgeCameraFaceBean; any other type throws
        // ClassCastException.
        AgeCameraFaceBean faceBean = (AgeCameraFaceBean) bean;
        // A fresh face result is built from the scan, then the era selected at that moment is
        // requested unless the original photo or a locked era is selected.
        this.resultBean = new FaceDetectBeanV4();
        this.resultBean.gender = faceBean.getGender();
        this.resultBean.ethnicity = faceBean.getEthnicity();
        this.resultBean.setLandMark(faceBean.getFaceContour());
        if (selectedIndex > 0 && !checkAdType(selectedIndex - 1)) {
            presenter.requestPastAndPresent(imagePath, this.resultBean.gender, selectedEra);
        }
    }

    @Override
    public String getActionName() {
        return "ACTION_PREVIOUS_LIFE";
    }

    @Override
    public String getAdPositionId() {
        return "Pastlife";
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public String getFunctionName() {
        return getResources().getString(R.string.previous_life);
    }

    @Override
    public void showLoading() {
        // isLoading is a field the base class declares; this method and hideLoading keep it in
        // step with the spinner.
        isLoading = true;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        isLoading = false;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSaved() {
    }

    @Override
    public void onShareDone(String data) {
    }

    @Override
    public void onResponseLoaded(PastAndPresentResponse res) {
        // The spinner is cleared even for a null response, which leaves the image unchanged.
        hideLoading();
        if (res != null) {
            // Only a picture that decodes is cached, so a failed decode is requested again the
            // next time that era is selected.
            resultBitmap = PicDecoder.decode(res.getPic());
            if (resultBitmap != null) {
                if (!responseCache.containsKey(selectedEra)) {
                    responseCache.put(selectedEra, res);
                }
            }
            // If decoding failed, the bitmap is null and the result image is cleared.
            mIvPastResult.setImageBitmap(resultBitmap);
            showFinishButton();
        }
    }

    @Override
    public void onEventTracked(String action, String menuId) {

    }

    @Override
    public String getCacheKey() {
        // Before any era is set, the key falls back to the function name.
        return !TextUtils.isEmpty(currentEra) ? currentEra : getFunctionName();
    }

    public final void showOriginalImage() {
        // The file is decoded again on each call; if decoding fails, the view is cleared.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        mIvPastResult.setImageBitmap(bitmap);
    }
}
