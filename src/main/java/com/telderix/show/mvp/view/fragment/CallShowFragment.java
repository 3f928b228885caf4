/*
 * Hosts two pages, a CallShowDetailFragment and a CallShowListFragment, in a ViewPager under a
 * TabLayout with custom tab views. initView2 finds the views, and setupTabs builds the pager,
 * adapter and tabs once, on lazy load, guarded by tabsInitialized. Visibility hints go to the
 * first page while its tab is selected, and activity results go to the detail page. Selecting a
 * tab restyles its text and indicator and switches the status bar font between dark and light.
 */
package com.telderix.show.mvp.view.fragment;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landelor.base.framework.BaseFragment;
import com.landelor.base.framework.BaseMvpFragment;
import com.telderix.show.R;
import com.telderix.show.utils.VideoUtils;
import com.components.CallShowDetailFragment;
import com.components.ViewPagerSlideForbid;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.BasePresenter;
import defaultpackage.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CallShowFragment extends BaseMvpFragment {

    public static boolean sFirstLoad;
    /**
     * Static, so it is shared by every instance and holds the last visibility hint given to any
     * CallShowFragment.
     */
    public static boolean isPageShowing;

    public TabLayout tabLayout;

    public ViewPagerSlideForbid viewPager;

    public CallShowDetailFragment hotFragment;

    public List<BaseFragment> fragments;

    public boolean tabsInitialized;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Tabs are built here rather than in initView2, so setupTabs and its
        // VideoUtils.loadNativeLibrary call run only once lazy load fires.
        setupTabs();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView2(View view) {
        tabLayout = view.findViewById(R.id.my_tablayout);
        viewPager = view.findViewById(R.id.pager);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // hotFragment is null until setupTabs runs, so results arriving earlier are not forwarded.
        if (hotFragment != null) {
            hotFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isPageShowing = isVisibleToUser;
        // tabLayout is null before initView2 and fragments before setupTabs; only page 0 is told,
        // and only while its tab is selected, so the other page gets no hint from here.
        if (tabLayout != null) {
            if (tabLayout.getSelectedTabPosition() == 0) {
                if (fragments != null) {
                    fragments.get(0).setUserVisibleHint(isVisibleToUser);
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_call;
    }

    @Override
    public void initImmersionBar() {
        // Starts with a dark status bar font; selecting the first tab later switches it to light,
        // selecting the second back to dark.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public final void setupTabs() {
        if (tabsInitialized || viewPager == null) {
            return;
        }
        // Set before building, so later lazy loads return at once instead of adding a second
        // adapter and more tab listeners.
        tabsInitialized = true;

        VideoUtils.loadNativeLibrary();

        List<String> titles = new ArrayList<>();
        if (fragments == null || fragments.isEmpty()) {
            fragments = new ArrayList<>();
            // Titles and pages share index order: the first title goes with hotFragment, the
            // second with the list page.
            titles.add("\u70ed\u95e8");
            titles.add("\u5206\u7c7b");
            hotFragment = CallShowDetailFragment.newInstance(1, 1001, 1, 0);
            fragments.add(hotFragment);
            fragments.add(CallShowListFragment.newInstance());
        }

        // Keeps one page on each side alive, so with two pages both stay created while switching.
        viewPager.setOffscreenPageLimit(1);
        // The child fragment manager holds the pages.
        ScreenSlidePagerAdapter adapter = new ScreenSlidePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setSlide(true);
        viewPager.setCurrentItem(0);

        // setupWithViewPager creates the tabs from the adapter's page titles, so the custom views
        // can only be attached after this, at the end of the method.
        tabLayout.setupWithViewPager(viewPager);
        // Selected tabs get 18dp text and a visible indicator, unselected ones 16dp and a hidden
        // indicator; dp2px converts the sizes, which are then applied in pixels.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //自定义tab
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tv);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(getContext(), 18.0F));
                ImageView ivIndicator = view.findViewById(R.id.iv_indicator);
                ivIndicator.setVisibility(View.VISIBLE);
                // Second tab: dark status bar font, black text and the gray indicator; any other
                // tab uses a light font, white text and the white indicator.
                if (tab.getPosition() == 1) {
                    ImmersionBar.with(CallShowFragment.this).statusBarDarkFont(true).init();
                    textView.setTextColor(getResources().getColor(R.color.black_tab_text_color_select));
                    ivIndicator.setImageResource(R.drawable.ic_indicator_gray);
                } else {
                    ImmersionBar.with(CallShowFragment.this).statusBarDarkFont(false).init();
                    textView.setTextColor(getResources().getColor(R.color.white_tab_text_color_select));
                    ivIndicator.setImageResource(R.drawable.ic_indicator_white);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tv);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(getContext(), 16.0F));
                ImageView ivIndicator = view.findViewById(R.id.iv_indicator);
                ivIndicator.setVisibility(View.INVISIBLE);
                textView.setTextColor(getResources().getColor(R.color.white_tab_text_color_select));
                // The branch sets the final colour: leaving tab 0 turns its text black, leaving
                // tab 1 turns it white.
                if (tab.getPosition() == 0) {
                    textView.setTextColor(getResources().getColor(R.color.black_tab_text_color_select));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.white_tab_text_color_select));
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Styles the first tab as selected by hand, 18dp text with the white indicator visible, to
        // match the pager opening on page 0.
        View heartTab = getLayoutInflater().inflate(R.layout.tab_custom, null, false);
        TextView heartTextView = heartTab.findViewById(R.id.tv);
        heartTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(getContext(), 18.0F));
        heartTextView.setText(titles.get(0));
        heartTextView.setTextColor(getResources().getColor(R.color.white_tab_text_color_select));
        ImageView ivIndicator = heartTab.findViewById(R.id.iv_indicator);
        ivIndicator.setImageResource(R.drawable.ic_indicator_white);
        tabLayout.getTabAt(0).setCustomView(heartTab);

        // The second tab starts unselected: 16dp text, white colour, indicator hidden.
        View coinTab = getLayoutInflater().inflate(R.layout.tab_custom, null, false);
        TextView coinTextView = coinTab.findViewById(R.id.tv);
        coinTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(getContext(), 16.0F));
        coinTextView.setText(titles.get(1));
        coinTextView.setTextColor(getResources().getColor(R.color.white_tab_text_color_select));
        ivIndicator = coinTab.findViewById(R.id.iv_indicator);
        ivIndicator.setVisibility(View.INVISIBLE);
        tabLayout.getTabAt(1).setCustomView(coinTab);

    }

    /**
     * Serves the fixed pages and titles by position; the title list must be at least as long as
     * the page list, whose size is getCount.
     */
    public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {

        public List<BaseFragment> mFragments;

        public List<String> mTitles;

        public ScreenSlidePagerAdapter(FragmentManager fm, List<BaseFragment> fragments,
                                       List<String> titles) {
            super(fm);
            this.mFragments = fragments;
            this.mTitles = titles;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

    }
}
