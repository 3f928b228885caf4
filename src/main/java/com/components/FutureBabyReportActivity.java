/*
 * Shows the predicted-baby report for either two separate parent photos or one group photo, and
 * lets the user switch between a boy and a girl result. initView reads the input bean and the scan
 * images, inflates one of two view stubs, wires the ad mask, then calls onGirlClick so the girl
 * view is selected first. Each sex click shows a result already held in resultsBySex, shows the ad
 * mask when checkAdType holds, or runs processImage on the first photo. showBabyResult stores each
 * returned bean by its sex and redraws. showContent counts face results, so with two photos the
 * second photo is processed only after the first.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.BabyInputBean;
import com.landelor.camera.bean.face.BabyPredictResultBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.FastBlur;
import defaultpackage.BasePresenter;
import defaultpackage.GlideOptions;
import defaultpackage.EventTracker;
import defaultpackage.BabyReportCard;
import defaultpackage.AppContextHolder;
import defaultpackage.ImageLoader3;
import defaultpackage.RenderBlur;
import defaultpackage.DensityUtil;
import com.components.WatchAdAction;
import defaultpackage.FaceDetectListener;
import defaultpackage.RoundedCornersTransform;

import java.util.List;

public class FutureBabyReportActivity extends BaseReportActivity<BabyPredictResultBean> implements FaceDetectListener {
  /**
   * Only index 2 is read here, both as the placeholder when no result exists and as the source of
   * the blurred mask.
   */
  public static final int[] blurImageIds = {R.drawable.blur_baby1,
      R.drawable.blur_baby2, R.drawable.blur_baby3};
  /**
   * Keyed by the sex inside each result's data; onBoyClick reads key 0 and onGirlClick reads key
   * 1.
   */
  public SparseArray<BabyPredictResultBean> resultsBySex;
  public BabyReportCard adapter;

  @BindView(R.id.root_view)
  public View mRootView;
  @BindView(R.id.cl_content)
  public View mContentView;
  @BindView(R.id.tv_baby)
  public TextView mTvTitle;
  @BindView(R.id.iv_loading)
  public View mLoadingView;
  @BindView(R.id.view_bg_boy)
  public View bgBoy;
  @BindView(R.id.view_bg_girl)
  public View bgGirl;
  @BindView(R.id.tv_save)
  public TextView mSaveBtn;
  @BindView(R.id.tv_share)
  public TextView mShareBtn;

  public ImageView babyImage;
  public BabyInputBean babyInput;
  /**
   * Counts showContent calls and is never reset, so only the very first call can trigger
   * processing of the second photo.
   */
  public int resultCount;
  public String firstPhotoPath;
  public String secondPhotoPath;

  /**
   * Also serves as the cache key and the shareUriMap key, so saved or shared state is tracked per
   * sex.
   */
  public String sexTitle;
  /**
   * True when the scan has one image and false when it has two; it picks the layout stub, the
   * showContent path and the event label.
   */
  public boolean groupMode;
  public ReportMaskLayout maskLayout;

  /**
   * The extra key strings must match those read on the receiving side, such as "extra_babyinput"
   * in initView.
   */
  public static void startActivity(Context context, BabyPredictResultBean result, ScanInfo scanInfo,
      BabyInputBean babyInput, String fromAction, String prefix, boolean lockFun) {
    Intent intent = new Intent(context, FutureBabyReportActivity.class);
    intent.putExtra("EXTRA_KEY_RESULT", result);
    intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
    intent.putExtra("extra_babyinput", babyInput);
    intent.putExtra("EXTRA_FROM", fromAction);
    intent.putExtra("EXTRA_STATISTIC_PREFIX", prefix);
    intent.putExtra("EXTRA_LOCK_FUN", lockFun);
    context.startActivity(intent);
  }

  @Override
  public String getAdPositionId() {
    return "futurebaby";
  }

  @Override
  public String getFunctionName() {
    return getString(R.string.future_baby);
  }

  @Override
  public String getResultAction() {
    return "FutureBaby";
  }

  /**
   * Changes whenever onBoyClick or onGirlClick runs, so each sex gets its own cached report.
   */
  @Override
  public String getCacheKey() {
    return sexTitle;
  }

  /**
   * With two photos, the first call (resultCount 1) processes the second photo. The second call
   * (count 2) hands babyInput to the adapter. In group mode even the first call goes to the
   * adapter. Later sex switches push the count to 3 and beyond, so they always take the adapter
   * branch.
   */
  @Override
  public void showContent(CommonFaceBean faceBean) {
    super.showContent(faceBean);
    resultCount++;
    if (!groupMode && resultCount == 1) {
      processImage(secondPhotoPath);
    } else {
      adapter.setBabyInput(babyInput);
    }
  }

  @Override
  public void onStatusIdle() {

  }

  @Override
  public void onStatusChanged(String statusDescription) {
  }

  /**
   * Passes false, so a result arriving in showBabyResult hides the loading view.
   */
  @Override
  public void onStartLoading() {
    setLoadingVisible(false);
  }

  /**
   * The result is stored under the sex in its own data, not the current selection. showBabyImage
   * then shows whatever matches babyInput's current sex, so a result for the other sex is kept but
   * not displayed.
   */
  @Override
  public void showBabyResult(BabyPredictResultBean resultBean) {
    onStartLoading();
    setViewVisible(maskLayout, false);
    setViewVisible(mShareBtn, true);
    setViewVisible(mSaveBtn, true);

    int babySex = resultBean.getData().getSex();
    resultsBySex.put(babySex, resultBean);
    showBabyImage();

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_report_future_baby;
  }

  @Override
  public String getActionName() {
    return "ACTION_PREDICT_BABY_YOU";
  }

  @Override
  public int getNeedsFaceDetect() {
    return 2;
  }

  @Override
  public void onReportReady() {

  }

  /**
   * Passes true, which shows the loading view; the sex clicks call this before processImage.
   */
  @Override
  public void onFinishLoading() {
    setLoadingVisible(true);
  }

  /**
   * The inherited isLoading flag is updated even when the loading view is not bound.
   */
  public final void setLoadingVisible(boolean isVisible) {
    this.isLoading = isVisible;
    if (isVisible && mLoadingView != null) {
      mLoadingView.setVisibility(View.VISIBLE);
    } else {
      if (mLoadingView != null) {
        mLoadingView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Falls back to the blur placeholder when the current sex has no result or its file path is
   * empty; otherwise it decodes the saved file at full size.
   */
  public void showBabyImage() {
    BabyPredictResultBean resultBean = resultsBySex.get(babyInput.getBabySex());
    if (resultBean == null || TextUtils.isEmpty(resultBean.picFilePath)) {
      babyImage.setImageResource(blurImageIds[2]);
      return;
    }
    Bitmap bitmap = BitmapFactory.decodeFile(resultBean.picFilePath);
    babyImage.setImageBitmap(bitmap);
  }

  /**
   * The save label shows the saved text only if shareUriMap already holds this sex's title. If no
   * boy result exists and checkAdType(1) holds, the mask covers the image and save/share are
   * hidden. Otherwise loading is shown and the first photo is processed again with sex 0, and the
   * result comes back through showBabyResult.
   */
  @OnClick(R.id.container_boy)
  public void onBoyClick() {
    sexTitle = getString(R.string.baby_title_boy);
    if (shareUriMap.containsKey(sexTitle)) {
      mSaveBtn.setText(R.string.saved);
    } else {
      mSaveBtn.setText(R.string.save);
    }
    babyInput.setBabySex(0);
    mTvTitle.setText(R.string.baby_title_boy);
    bgBoy.setBackgroundResource(R.drawable.bg_baby_sex_sel);
    bgGirl.setBackgroundResource(R.drawable.bg_baby_sex_nor);

    BabyPredictResultBean resultBean = resultsBySex.get(0);
    if (resultBean == null) {
      if (checkAdType(1)) {
        setViewVisible(maskLayout, true);
        setViewVisible(mShareBtn, false);
        setViewVisible(mSaveBtn, false);
      } else {
        setViewVisible(maskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
        onFinishLoading();
        processImage(firstPhotoPath);
      }
    } else {
      setViewVisible(maskLayout, false);
      setViewVisible(mShareBtn, true);
      setViewVisible(mSaveBtn, true);
      showBabyImage();
    }
  }

  /**
   * Mirrors onBoyClick with sex 1 and checkAdType(0). initView calls this last, so it also sets up
   * the first screen.
   */
  @OnClick(R.id.container_girl)
  public void onGirlClick() {
    sexTitle = getString(R.string.baby_title_girl);
    if (shareUriMap.containsKey(sexTitle)) {
      mSaveBtn.setText(R.string.saved);
    } else {
      mSaveBtn.setText(R.string.save);
    }
    babyInput.setBabySex(1);
    mTvTitle.setText(R.string.baby_title_girl);
    bgGirl.setBackgroundResource(R.drawable.bg_baby_sex_sel);
    bgBoy.setBackgroundResource(R.drawable.bg_baby_sex_nor);

    BabyPredictResultBean resultBean = resultsBySex.get(1);

    if (resultBean == null) {
      if (checkAdType(0)) {
        setViewVisible(maskLayout, true);
        setViewVisible(mShareBtn, false);
        setViewVisible(mSaveBtn, false);
      } else {
        onFinishLoading();
        setViewVisible(maskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
        processImage(firstPhotoPath);
      }
    } else {
      setViewVisible(maskLayout, false);
      setViewVisible(mShareBtn, true);
      setViewVisible(mSaveBtn, true);
      showBabyImage();
    }
  }

  /**
   * scanInfo must hold one or two image paths, because maskLayout and babyImage are assigned only
   * in those branches and are used without checks below. babyInput must be ready before the final
   * onGirlClick.
   */
  @Override
  public void initView() {
    super.initView();
    ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
    babyInput = (BabyInputBean) getIntent().getSerializableExtra("extra_babyinput");
    if (babyInput == null) {
      babyInput = new BabyInputBean();
    }
    // These values replace whatever the intent's bean carried; the sex set here is overwritten
    // again by onGirlClick.
    babyInput.setBabyEthnicity("East Asian");
    babyInput.setItemId("2");
    babyInput.setBabySex(1);
    resultsBySex = new SparseArray<>();
    sexTitle = getString(R.string.baby_title_boy);
    List<String> imgList = scanInfo.getImgList();
    if (imgList != null) {
      // Two images are shown as separate parent portraits, taken in list order.
      if (imgList.size() == 2) {
        groupMode = false;
        ViewStub stubSingle = findViewById(R.id.stub_single);
        View root = stubSingle.inflate();
        babyImage = root.findViewById(R.id.iv_baby);
        maskLayout = root.findViewById(R.id.layout_mask);
        ImageView fatherImage = root.findViewById(R.id.iv_father);
        ImageView momImage = root.findViewById(R.id.iv_mom);
        firstPhotoPath = imgList.get(0);
        secondPhotoPath = imgList.get(1);
        Bitmap firstPhoto = BitmapFactory.decodeFile(firstPhotoPath);
        Bitmap secondPhoto = BitmapFactory.decodeFile(secondPhotoPath);
        fatherImage.setImageBitmap(firstPhoto);
        momImage.setImageBitmap(secondPhoto);
      } else if (imgList.size() == 1) {
        groupMode = true;
        ViewStub stubGroup = findViewById(R.id.stub_group);
        View root = stubGroup.inflate();
        babyImage = root.findViewById(R.id.iv_baby);
        maskLayout = root.findViewById(R.id.layout_mask);
        ImageView fullImage = root.findViewById(R.id.iv_parent);
        firstPhotoPath = imgList.get(0);
        Bitmap bitmap = BitmapFactory.decodeFile(firstPhotoPath);
        int spacePx = DensityUtil.dp2px(17.0F);
        ImageLoader3.with(this).load(bitmap).apply(GlideOptions
            .bitmapTransform(new RoundedCornersTransform(spacePx)))
            .into(fullImage);

        {
          // Blurred, downsampled copy of the photo as the background
          BitmapFactory.Options options = new BitmapFactory.Options();
          // Decodes at one eighth of the width and height, so a 4000x3000 photo becomes 500x375
          // before blurring.
          options.inSampleSize = 8;
          Bitmap back = BitmapFactory.decodeFile(firstPhotoPath, options);
          Bitmap bBkg;
          // Both branches use radius 25; API 18 and above goes through RenderBlur and older
          // versions use FastBlur.
          if(Build.VERSION.SDK_INT >= 18) {
            bBkg = RenderBlur.blur(AppContextHolder.getContext(), back,25);
          } else {
            bBkg = FastBlur.blur(back, 25, true);
          }

          // If blurring yields null, the backdrop view is left without an image.
          if (bBkg != null){
            ImageView iv_parent_blur = root.findViewById(R.id.iv_parent_blur);
            iv_parent_blur.setImageBitmap(bBkg);
          }

        }
      }
    }

    // Each press loads an ad through WatchAdAction and logs a tap tagged Together or Single.
    maskLayout.setWatchAdBtnOnClickListener((View v) -> {
      loadAndShowAd(new WatchAdAction(FutureBabyReportActivity.this, 1));
      EventTracker.track("BabyWatched", "FunctionEntrance", fromAction, "PSItem",
          groupMode ? "Together" : "Single");
    });

    maskLayout.setPageInfo(fromAction, getResultAction());
    // The mask is blurred from the same placeholder drawable, inset by 12dp.
    Bitmap blurBitmap = BitmapFactory.decodeResource(getResources(), blurImageIds[2]);
    int padding = DensityUtil.dp2px(12.0F);
    maskLayout.applyBlur(blurBitmap, padding);

    EventTracker
        .track("BabyResult", "FunctionEntrance", fromAction, "PSItem",
            groupMode ? "Together" : "Single");

    // Runs last, once babyInput, resultsBySex and the mask all exist, since it reads each of them.
    onGirlClick();


  }

  @OnClick(R.id.tv_save)
  public void onSaveClick() {
    saveReport();

  }

  @OnClick(R.id.tv_share)
  public void onShareClick() {
    shareReport();
  }

  /**
   * adapter is assigned only here, and showContent calls it, so this must run before any face
   * result arrives.
   */
  @Override
  public void collectCallbacks(List<BasePresenter> callbacks) {
    super.collectCallbacks(callbacks);
    adapter = new BabyReportCard(this, false);
    callbacks.add(adapter);
  }

  @Override
  public void trackEvent(String result, String key) {
    // do nothing
  }

  /**
   * The background is read before the white fill so it can be put back after capture. The white
   * fill keeps the shared image opaque.
   */
  @Override
  public Bitmap createShareBitmap() {
    Drawable background = mContentView.getBackground();

    Bitmap bitmap = null;
    if (mContentView != null) {
      mContentView.setBackgroundColor(Color.WHITE);
      mContentView.setDrawingCacheEnabled(true);
      mContentView.buildDrawingCache();

      Bitmap drawingCache = mContentView.getDrawingCache();

      // With no drawing cache, the view is drawn into a fresh ARGB_8888 bitmap of its current
      // size.
      if (drawingCache == null) {
        bitmap = Bitmap.createBitmap(mContentView.getWidth(),
            mContentView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mContentView.draw(canvas);
      } else {
        // Copied because the cache bitmap belongs to the view and can be rebuilt or freed.
        bitmap = drawingCache.copy(Bitmap.Config.ARGB_8888, true);
      }
      mContentView.setBackground(background);
    }
    return bitmap;
  }

  @Override
  public String getResultType() {
    return "FilterResultShow";
  }

  @Override
  public String initStatisticName() {
    return "FilterResultShare";
  }

  @Override
  public String initResultView() {
    return "FilterResultSave";
  }

  /**
   * Uses a fixed literal, while the sex clicks set R.string.saved.
   */
  @Override
  public void showSaved() {
    if (mSaveBtn != null) {
      mSaveBtn.setText("\u5DF2\u4FDD\u5B58");
    }
  }
}
