/*
 * Shows a two-column staggered grid of matting templates split into five tabs, with ad
 * placeholders mixed into the recommended tab. onMattingLoaded stores the full template list in
 * allBeans and fills displayedBeans with the rows of the current tab. The adapter shares
 * displayedBeans by reference, so tab switches and ad removal edit that list in place. Ad
 * callbacks (showAd, removeAd) and item taps all work on displayedBeans, while findDisplayIndex
 * maps a tapped template back to its position in allBeans.
 */
package com.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.MattingBean;
import com.landelor.camera.mvp.view.fragment.MattingModelPreviewFragment;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AdCardAdapter;
import defaultpackage.AdItem;
import defaultpackage.BasePresenter;
import defaultpackage.BaseItemAdapter;
import defaultpackage.DensityUtil;
import defaultpackage.EventTracker;
import defaultpackage.HeaderSection;
import defaultpackage.ItemSection;
import defaultpackage.MattingCallback;
import defaultpackage.MattingView;
import defaultpackage.PageTracker;
import defaultpackage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class MattingActivity extends BaseMvpActivity implements MattingCallback, MattingView {

    /**
     * Corner radius of 12 dp converted to pixels once, when the class is initialised.
     */
    public static final int cardRadius = DensityUtil.dp2px(12);
    /**
     * Opens the screen without an image path; lockStatus is stored under EXTRA_LOCK_FUN and later
     * passed to each preview fragment.
     */
    public static void startActivity(Activity from, String fromPath, boolean lockStatus) {
        Intent intent = new Intent(from, MattingActivity.class);
        intent.putExtra("EXTRA_FROM", fromPath);
        intent.putExtra("EXTRA_LOCK_FUN", lockStatus);
        from.startActivity(intent);
    }
    /**
     * Also carries an image path and whether it came from the camera, though only EXTRA_FROM and
     * EXTRA_LOCK_FUN are read in this class.
     */
    public static void startActivity(Activity from, String imagePath, String fromPath, boolean lockFun, boolean isTakePhoto) {
        Intent intent = new Intent(from,MattingActivity.class);
        intent.putExtra("EXTRA_IMG_PATH",imagePath);
        intent.putExtra("EXTRA_FROM",fromPath);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        intent.putExtra("EXTRA_TAKE_PHOTO",isTakePhoto);
        from.startActivity(intent);
    }

    /**
     * Entry point read from EXTRA_FROM; it is sent with every analytics event and passed to the
     * preview fragment.
     */
    public String fromSource;
    // 1 = recommended, 2 = nature, 3 = car, 4 = famous place, 5 = special effect
    public int currentType = 1;
    public HeaderSection headerSection;
    public AdCardAdapter backgroundSection;
    public BaseItemAdapter itemAdapter;
    /**
     * Rows of the current tab, templates plus ad placeholders; ItemSection holds this same list
     * object, so it must be changed in place and never reassigned once the adapter exists.
     */
    public List<MattingBean> displayedBeans;
    /**
     * Every template from the last load, without ad rows; filterBeans and findDisplayIndex both
     * walk it.
     */
    public List<MattingBean> allBeans;
    /**
     * Ad cache keys reported by showAd since the recommended tab last requested ads; a non-empty
     * list stops onMattingLoaded from requesting ads again.
     */
    public List<String> selectedKeys = new ArrayList<>();
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Index in allBeans of the last tapped template, as computed by findDisplayIndex.
     */
    public int selectedPosition;
    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_matting;
    }

    @Override
    public void initView() {
        fromSource = getIntent().getStringExtra("EXTRA_FROM");
        // headerSection is assigned in collectCallbacks, so that must have run before this call or
        // refresh throws a NullPointerException.
        headerSection.refresh();
        EventTracker.trackEvent("PSSelect", "FunctionEntrance", fromSource);
        PageTracker.getInstance().reportPageEvent("page", new String[]{"page", "page_result", "function", "PS"});
    }

    @Override
    public void collectCallbacks(List<BasePresenter> presenters) {
        // Registers the header presenter and keeps a reference for initView.
        presenters.add((headerSection = new HeaderSection(getApplicationContext())));
        // Ad source for the list; each ad slot becomes a MattingBean flagged as an ad with item
        // type 2 that remembers its slot position and cache key, so removeAd and refreshItem can
        // find it by key.
        backgroundSection = new AdCardAdapter(this, 131072L, "selectBackground", "background_picture_list", -1) {

            @Override
            public AdItem createAdItem(int position, String adUnitKey) {
                MattingBean adBean = new MattingBean();
                adBean.setAdUnitPosition(position);
                adBean.setAdCacheKey(adUnitKey);
                adBean.setAd(true);
                adBean.setItemType(2);
                return adBean;
            }
        };
        presenters.add(backgroundSection);
    }

    @OnClick({R.id.tv_recommend, R.id.tv_car, R.id.tv_famous, R.id.tv_nature, R.id.tv_special})
    public void onTypeClick(View itemView) {
        switch (itemView.getId()) {
            case R.id.tv_recommend:
                currentType = 1;
                break;
            case R.id.tv_car:
                currentType = 3;
                break;
            case R.id.tv_famous:
                currentType = 4;
                break;
            case R.id.tv_nature:
                currentType = 2;
                break;
            case R.id.tv_special:
                currentType = 5;
                break;
            default:

                break;
        }
        // Before onMattingLoaded has run there is no data and no adapter, so a tab tap is ignored
        // and the recommended tab stays current.
        if (displayedBeans == null) {
            currentType = 1;
            return;
        }
        // Cleared and refilled rather than replaced, because the adapter reads this exact list.
        displayedBeans.clear();
        displayedBeans.addAll(filterBeans(currentType, allBeans));

        // An empty result still refreshes the adapter but skips the scroll.
        itemAdapter.notifyDataSetChanged();
        if (displayedBeans.size() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
        selectTab(currentType);
        // Ads belong only to the recommended tab, so ads are requested again after switching
        // back to it.
        if (1 == currentType && backgroundSection != null) {
            // Each row that holds a previously shown ad is redrawn before the keys are dropped and
            // a fresh ad load starts at row 0.
            for (int i = 0; i < selectedKeys.size(); i++) {
                final String key = selectedKeys.get(i);
                refreshItem(key);
            }
            selectedKeys.clear();
            backgroundSection.loadAd(MattingActivity.this, displayedBeans, 0);
        }
    }

    /**
     * Finds the row whose ad cache key matches and notifies from there onward; a key not found
     * gives -1 and nothing is redrawn.
     */
    public final void refreshItem(String key) {
        int pos = backgroundSection.findPosition(displayedBeans, key);
        if (pos != -1) {
            itemAdapter.notifyItemRangeChanged(pos, displayedBeans.size() - pos + 1);
        }
    }

    /**
     * Resets all five tabs to the plain style, then highlights the one for tab; a value outside 1
     * to 5 leaves none highlighted.
     */
    public final void selectTab(int tab) {
        TextView tvp = findViewById(R.id.tv_recommend);
        setTabStyle(tvp, false);
        TextView tvc = findViewById(R.id.tv_car);
        setTabStyle(tvc, false);
        TextView tvf = findViewById(R.id.tv_famous);
        setTabStyle(tvf, false);
        TextView tvn = findViewById(R.id.tv_nature);
        setTabStyle(tvn, false);
        TextView tvs = findViewById(R.id.tv_special);
        setTabStyle(tvs, false);

        switch (tab) {
            case 1:
                setTabStyle(tvp, true);
                break;
            case 3:
                setTabStyle(tvc, true);
                break;
            case 4:
                setTabStyle(tvf, true);
                break;
            case 2:
                setTabStyle(tvn, true);
                break;
            case 5:
                setTabStyle(tvs, true);
                break;
            default:
                break;
        }
    }

    /**
     * Selected tabs use bold 18sp white text; the others use normal 14sp text in a second colour.
     */
    public final void setTabStyle(TextView tv, boolean selected) {
        if (selected) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextSize(18);
            tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(14);
            tv.setTextColor(Color.parseColor("#ff8b00"));
        }
    }

    /**
     * Stops the animation drawn as the view's background, if one is set.
     */
    public void hideGuide(View v) {
        AnimationDrawable animationDrawable = (AnimationDrawable) v.getBackground();
        if (null != animationDrawable) {
            animationDrawable.stop();
        }
    }

    @OnClick({R.id.iv_back})
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Pops every back-stack entry one at a time, so any fragment added over the grid is closed
        // and currentFragment is forgotten when the activity receives a new intent.
        super.onNewIntent(intent);
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                while (0 != fragmentManager.getBackStackEntryCount()) {
                    fragmentManager.popBackStackImmediate();
                }
                currentFragment = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMattingLoaded(List<MattingBean> models) {
        // allBeans is replaced on every load, but displayedBeans is filled only on the first, so a
        // later load keeps the rows built earlier; ads are requested only on the recommended tab
        // and only while no ad has been shown.
        allBeans = models;
        updateTabLabels();
        if (displayedBeans == null) {
            displayedBeans = new ArrayList<>();
            displayedBeans.addAll(filterBeans(1, allBeans));
        }
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        itemAdapter = new ItemSection(displayedBeans);
        if (1 == currentType && backgroundSection != null) {
            if (selectedKeys == null || selectedKeys.isEmpty()) {
                backgroundSection.loadAd(MattingActivity.this, displayedBeans, 0);
            }
        }
        itemAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                // Ad rows above the tapped one are left out, so both get the template's position.
                int index = position;
                // Example: tapping position 5 with ads at rows 1 and 3 gives index 3, the fourth
                // template of the tab.
                for (int k = position - 1; k >= 0; k--) {
                    if (!TextUtils.isEmpty(displayedBeans.get(k).getAdCacheKey())) {
                        --index;
                    }
                }
                // index counts only the templates of the current tab, and findDisplayIndex
                // converts it to the same template's position in allBeans.
                selectedPosition = findDisplayIndex(index);
                addContentFragment(null, MattingModelPreviewFragment.newInstance(index, currentType, fromSource,getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false)));
                // The flag starts as true; the first tap ever stores false and redraws row 0 so
                // that row can show the changed state.
                if (PreferenceStore.getInstance().getBoolean("NO_CLICK_ITEM", true)) {
                    PreferenceStore.getInstance().putBoolean("NO_CLICK_ITEM", false);
                    adapter.notifyItemChanged(0);
                }
                // PSItem reports the raw row number, counting ad rows and starting at 1.
                EventTracker.trackEventWithParams("PSSelectItem", "FunctionEntrance", fromSource, "PSItem", String.valueOf(position + 1), "PSTabItelm", String.valueOf(currentType));
            }
        });
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // extra bottom spacing for the last row of the two columns
                if (parent.getLayoutManager().getPosition(view) >= (displayedBeans.size() - 2))
                    outRect.bottom = DensityUtil.dp2px(16);
            }
        });
        mRecyclerView.setAdapter(itemAdapter);
    }

    /**
     * Labels tabs 3, 4, 2 and 5 with the mTypeName of the first template of that type, or with the
     * string resource when that name is empty; a type with no templates keeps its layout label,
     * and the recommended tab is never relabelled.
     */
    public final void updateTabLabels() {
        List<MattingBean> c = filterBeans(3, allBeans);
        if (c.size() > 0) {
            String car = c.get(0).getmTypeName();
            RadioButton tvCar = findViewById(R.id.tv_car);
            tvCar.setText(TextUtils.isEmpty(car) ? getResources().getString(R.string.car) : car);
        }

        List<MattingBean> f = filterBeans(4, allBeans);
        if (f.size() > 0) {
            String famous = f.get(0).getmTypeName();
            RadioButton tvFamous = findViewById(R.id.tv_famous);
            tvFamous.setText(TextUtils.isEmpty(famous) ? getResources().getString(R.string.famous_place) : famous);
        }

        List<MattingBean> n = filterBeans(2, allBeans);
        if (n.size() > 0) {
            String nature = n.get(0).getmTypeName();
            RadioButton tvNature = findViewById(R.id.tv_nature);
            tvNature.setText(TextUtils.isEmpty(nature) ? getResources().getString(R.string.nature) : nature);
        }

        List<MattingBean> s = filterBeans(5, allBeans);
        if (s.size() > 0) {
            String special = s.get(0).getmTypeName();
            RadioButton tvSpecial = findViewById(R.id.tv_special);
            tvSpecial.setText(TextUtils.isEmpty(special) ? getResources().getString(R.string.special_efficacy) : special);
        }
    }

    // Maps a position in the filtered list of the current type to its index in allBeans
    public final int findDisplayIndex(int pos) {
        // i counts matches for the current tab and j counts every bean; e.g. with currentType 3
        // and beans of types 3, 2, 3, findDisplayIndex(1) returns 2, and a pos past the last match
        // returns allBeans.size().
        int i = 0, j = 0;
        for (MattingBean displayedBean : allBeans) {
            if ((currentType == 1 && displayedBean.ismRecommend())
                    || currentType == displayedBean.getmTypeId()) {
                if (i == pos) {
                    return j;
                }
                ++i;
            }
            ++j;
        }
        return j;
    }
    /**
     * Type 1 collects recommended beans plus any whose mTypeId is 1, so a recommended template of
     * type 3 appears under both tab 1 and tab 3; the order follows the input list.
     */
    public List<MattingBean> filterBeans(int type, List<MattingBean> list) {
        List<MattingBean> beans = new ArrayList<>();
        for (MattingBean bean : list) {
            if ((type == 1 && bean.ismRecommend()) || bean.getmTypeId() == type) {
                beans.add(bean);
            }
        }
        return beans;
    }

    @Override
    public void onComplete() {
        // Tells the user with a toast that loading failed.
        showToast(getString(R.string.toast_data_load_failed));
    }

    @Override
    public void removeAd(String cacheKey) {
        // Only the first row whose ad cache key equals cacheKey is removed, and the adapter gets
        // its exact index so the later rows shift up.
        if (backgroundSection != null && displayedBeans != null && !displayedBeans.isEmpty()) {
            for (int i = 0; i < displayedBeans.size(); ++i) {
                MattingBean ltBean = displayedBeans.get(i);
                if (TextUtils.equals(cacheKey, ltBean.getAdCacheKey())) {
                    displayedBeans.remove(ltBean);
                    itemAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    @Override
    public void showAd(String adId, String key) {
        if (backgroundSection != null && itemAdapter != null) {
            // The key is kept so that a return to the recommended tab redraws this ad row before
            // new ads are loaded.
            selectedKeys.add(key);
            refreshItem(key);
        }
    }

    /**
     * Starts with FLAG_ACTIVITY_CLEAR_TOP and no extras, so a newly created instance reads null
     * for EXTRA_FROM and false for EXTRA_LOCK_FUN.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, MattingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onResult(boolean success, Bitmap bitmap) {

    }

    /**
     * Returns 0 until the first item tap.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
