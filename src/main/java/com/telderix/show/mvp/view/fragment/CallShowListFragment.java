/*
 * Shows call-show videos in a two-column grid below category tabs, which switch between a
 * five-column grid (expanded) and a single horizontal row (collapsed). Tab clicks, pull-to-refresh
 * and load-more all call guideProvider.requestReviewList with a category id and a page number. The
 * overrides onReviewListLoaded, onReviewListLoadMore and refreshTabSelection then replace or
 * extend showList, record the page for each category in pageByTab, or restore the earlier tab.
 * These paths share categoryId, prevSortPos and sortPos, and the event handlers mark as chosen the
 * item whose id matches ApplySettingStore's cached show.
 */
package com.telderix.show.mvp.view.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseMvpFragment;
import com.telderix.show.R;
import com.telderix.show.R2;
import com.telderix.show.bean.GuideBean;
import com.telderix.show.bean.event.CallShowSetSuccessEvent;
import com.telderix.show.bean.event.CallsShowGuideEvent;
import com.telderix.show.bean.response.MainClassifyReviewResponse;
import com.telderix.show.bean.response.MainClassifyReviewResponse.ShowListBean;
import com.components.CallRecyclerView;
import com.components.CallShowDetailActivity;
import com.components.VideoUploadActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import defaultpackage.ApplySettingStore;
import defaultpackage.BaseItemAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.DensityUtil;
import defaultpackage.EventTracker;
import defaultpackage.FragmentCallback;
import defaultpackage.GuideProvider;
import defaultpackage.ItemHolder;
import defaultpackage.OnLoadMoreListener;
import defaultpackage.OnRefreshListener;
import defaultpackage.RefreshLayout;
import defaultpackage.ReviewAdapter;
import defaultpackage.ShowCache;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallShowListFragment extends BaseMvpFragment implements FragmentCallback {
    public static String callShowEntrance;
    /**
     * Height of the tab strip when expanded; expandTabs animates toward it, and the review list's
     * offset callback adds its offset to it.
     */
    public static int expandedTabHeight = DensityUtil.dp(156.0f);
    public static int collapsedTabHeight = DensityUtil.dp(78.0f);
    /**
     * Width given to every tab cell, and the right margin kept free for rlMore when collapsed; a
     * screen 1080 px wide gives 216.
     */
    public static int tabRightMargin = (int) (DensityUtil.getScreenWidth() * 0.2f);

    @BindView(R2.id.rv_tab)
    public RecyclerView rvTab;
    @BindView(R2.id.rl_more)
    public RelativeLayout rlMore;
    @BindView(R2.id.rv_review)
    public CallRecyclerView rvReview;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.layout_empty)
    public View mEmptyLayout;

    public GuideProvider guideProvider;

    public ReviewAdapter reviewAdapter;
    public List<GuideBean> guideList = new ArrayList<>();
    public List<ShowListBean> showList = new ArrayList<>();
    /**
     * Holds the index of the tab that is selected now; the click handler sets it to the clicked
     * position.
     */
    public int prevSortPos;//当前选中的tab位置
    /**
     * Holds the index selected before the last switch, so refreshTabSelection can return to it
     * when the new category has no data.
     */
    public int sortPos;//切换前选中的tab位置
    /**
     * True while rvTab is the five-column grid; it starts true because initSortTabs installs the
     * grid.
     */
    public boolean tabExpanded = true;

    /**
     * Set by the first setUserVisibleHint call, so only later calls may trigger
     * ApplySettingStore.update().
     */
    public boolean userVisibleShown;

    /**
     * Category sent with every refresh and load-more request, and compared with
     * ApplySettingStore.getCategoryId() to decide whether to pin the cached show first.
     */
    public int categoryId = 1;
    /**
     * Last page loaded for each category id; load-more asks for the stored page plus one, so a
     * stored 2 requests page 3.
     */
    public Map<Integer, Integer> pageByTab = new HashMap<>();

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        guideProvider = new GuideProvider(getActivity());
        presenters.add(guideProvider);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_show_list;
    }


    @Override
    public void initView2(View view) {
        // Hidden because the tabs start expanded; collapseTabs shows it.
        rlMore.setVisibility(View.GONE);
        initReviewList();
        view.findViewById(R.id.iv_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoUploadActivity.startActivity(getContext());
            }
        });
    }

    public static CallShowListFragment newInstance() {

        Bundle args = new Bundle();

        CallShowListFragment fragment = new CallShowListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops both the refresh and the load-more indicators; the null check covers calls that arrive
     * after unbind has cleared the view fields.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void initData() {
        // Tabs are built first so guideList is filled; then page 1 of category 1, categoryId's
        // starting value, is requested without the refresh flag.
        initSortTabs();
        loadReviewList(1, false);
    }

    //获取引导标签
    public void initSortTabs() {
        //获取标签
        List<GuideBean> temp = guideProvider.getGuideList();
        // Cleared and refilled in place because the tab adapter holds this same list; a null or
        // empty result leaves no tabs.
        guideList.clear();
        if (temp != null && temp.size() != 0) {
            guideList.addAll(temp);
        }
        BaseItemAdapter<GuideBean, ItemHolder> tabItemAdapter = new BaseItemAdapter<GuideBean, ItemHolder>(R.layout.item_guide, guideList) {
            @Override
            public void convert(@NonNull ItemHolder holder, GuideBean data) {
                // A selected tab gets the select icon and the first text color; every other tab
                // gets the plain icon and the second color.
                boolean selected = data.isSelect();

                holder.setText(R.id.tv_desc, data.getName());
                holder.setImage(R.id.iv_icon, selected ? data.getSelectIcon() : data.getIcon());
                holder.setTextColor(R.id.tv_desc, Color.parseColor(selected ? "#FF1E2B44" : "#661E2B44"));

                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                // Each cell is forced to tabRightMargin wide, in both the grid and the horizontal
                // layout.
                params.width = tabRightMargin;
                holder.itemView.setLayoutParams(params);
            }
        };
        tabItemAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                // Clicking the tab that is already selected only records the sortBtnClick event
                // below.
                if (position != prevSortPos) {
                    // Pending indicators are stopped and the list is returned to the top before
                    // the category changes.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    rvReview.scrollToPosition(0);
                    //选中前一个取消选中 当前选中
                    guideList.get(prevSortPos).setSelect(false);
                    guideList.get(position).setSelect(true);
                    // Both the new and the old cell are redrawn so only one tab looks selected.
                    adapter.notifyItemChanged(position);
                    adapter.notifyItemChanged(prevSortPos);

                    //上次数据
                    sortPos = prevSortPos;
                    // After this, prevSortPos holds the clicked tab and sortPos the one before;
                    // moving from 0 to 3 leaves sortPos 0 and prevSortPos 3.
                    prevSortPos = position;

                    // The first switch from the grid collapses it into one row; when the tabs are
                    // already collapsed, the row only scrolls to show the new tab.
                    if (tabExpanded) {
                        collapseTabs();
                    } else {
                        rvTab.scrollToPosition(prevSortPos);
                    }
                    // The tab's function id becomes the category for this load and for later
                    // refresh and load-more calls.
                    categoryId = guideList.get(position).getFunctionId();
                    //更新数据
                    loadReviewList(categoryId, false);
                    // The position is reported one-based, so the third tab sends 3.
                    EventTracker.trackEventWithParam("CallshowSortBtnClick", "CallshowSortPos", String.valueOf(position + 1));
                }
                //这里统计的是 点击更多里的tab操作(包括点击当前选中的tab)
                EventTracker.trackEventWithParam("sortBtnClick", "sort", guideList.get(position).getStatisticValue());
            }
        });
        rvTab.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvTab.setAdapter(tabItemAdapter);
    }

    /**
     * 收起tab
     */
    public void collapseTabs() {
        // One horizontal row replaces the grid, then it scrolls so the selected tab stays in view.
        rvTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvTab.scrollToPosition(prevSortPos);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvTab.getLayoutParams();
        params.height = collapsedTabHeight;
        // The right margin leaves room for rlMore, which is shown next.
        params.rightMargin = tabRightMargin;
        rvTab.setLayoutParams(params);

        rlMore.setVisibility(View.VISIBLE);
        tabExpanded = false;
        // Tells the review list that the tabs are collapsed; expandTabs sets this back to true.
        rvReview.setExpand(false);
    }

    /**
     * 展开tab
     */
    public void expandTabs() {
        // The margin is removed before the grid returns, because rlMore is hidden again.
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rvTab.getLayoutParams();
        rlParams.rightMargin = 0;
        rvTab.setLayoutParams(rlParams);
        rvTab.setLayoutManager(new GridLayoutManager(getContext(), 5));

        rlMore.setVisibility(View.GONE);

        // Height animates from the current measured height to expandedTabHeight over 200 ms, and
        // each frame's value is written into the layout params.
        ValueAnimator animator = ValueAnimator.ofInt(rvTab.getHeight(), expandedTabHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int height = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = rvTab.getLayoutParams();
                params.height = height;
                rvTab.setLayoutParams(params);
            }
        });
        animator.setDuration(200);
        animator.start();

        // The flag flips at once, before the animation ends, so a tab click during the animation
        // collapses the tabs again.
        tabExpanded = true;
        rvReview.setExpand(true);
    }

    /**
     * 初始化视频列表
     */
    public void initReviewList() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvReview.setLayoutManager(manager);
        reviewAdapter = new ReviewAdapter(getActivity(), showList);
        reviewAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                //点击事件
                openDetail(position);

                EventTracker.trackEvent("CallshowItemClick");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 of the current category with refresh set to true.
                loadReviewList(categoryId, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //下一页
                if (pageByTab.keySet().contains(categoryId)) {
                    guideProvider.requestReviewList(categoryId, pageByTab.get(categoryId) + 1, false);//获取上次分页的页码,上一次传入
                } else {
                    // With no stored page for this category, page 1 is requested.
                    guideProvider.requestReviewList(categoryId, 1, false);
                }
            }
        });
        rvReview.setAdapter(reviewAdapter);
        rvReview.setListener(new CallRecyclerView.OnExpandListener() {
            @Override
            public void onOffsetChanged(float offset) {
                ViewGroup.LayoutParams params = rvTab.getLayoutParams();
                // Tab height follows the list's drag offset from the expanded height, so an offset
                // of -40 gives expandedTabHeight - 40 px.
                params.height = (int) (expandedTabHeight + offset);
                rvTab.setLayoutParams(params);
            }

            @Override
            public void onCollapse() {//成功关闭tab
                // When the list reports a finished collapse, the tabs switch to the collapsed
                // layout and state.
                collapseTabs();
            }
        });

        // Load-more starts disabled.
        refreshLayout.setEnableLoadMore(false);
    }

    public final void openDetail(int position) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int endIndex = position;
        // 每页20条，换算出所在页码
        int keyCallShowID = (endIndex / 20) + 1;
        EventTracker.trackEvent("vidItemClick");
        // The page assumes 20 items per page: position 45 gives 45/20 + 1 = 3. The detail screen
        // receives type 2, the category, that page and the raw position.
        CallShowDetailActivity.startActivity(getActivity(), 2, categoryId, keyCallShowID, endIndex);
    }

    @Subscribe
    public void onGuideClickEvent(CallsShowGuideEvent event) {
        // The guide event opens the first item of the current list.
        openDetail(0);
    }

    @OnClick(R2.id.rl_more)
    public void onMoreTabClick() {
        // rlMore is visible only while the tabs are collapsed, so this always expands from the
        // collapsed row.
        expandTabs();

        //埋点
        EventTracker.trackEventWithParam("sortBtnClick", "sort", "more");
    }

    @OnClick(R2.id.layout_upload)
    public void onUploadBtnClick() {
        VideoUploadActivity.startActivity(getActivity());
    }

    public final void setEmptyVisible(boolean visible) {
        if (mEmptyLayout != null) {
            // The null check lets callbacks run after the views were unbound.
            mEmptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 加载指定分类的第一页数据
     */
    public void loadReviewList(int newCategoryId, boolean refresh) {
        // Always requests page 1; the refresh flag is passed through and is true only from
        // pull-to-refresh.
        guideProvider.requestReviewList(newCategoryId, 1, refresh);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //首次可见时只做标记，之后可见时检查并更新
        if (!userVisibleShown || !ApplySettingStore.needsUpdate()) {
            // The first call only sets the flag; a later call updates ApplySettingStore only when
            // needsUpdate() is true.
            userVisibleShown = true;
        } else {
            ApplySettingStore.update();
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The page-show event is recorded only while CallShowFragment.sFirstLoad is set, tagged
        // with the static callShowEntrance.
        if (!CallShowFragment.sFirstLoad) {
            return;
        }
        EventTracker.trackEventWithParam("CallshowPageShow", "CallshowEntr", callShowEntrance);
    }

    @Subscribe
    public void showTag(CallShowSetSuccessEvent event) {
        // Reads the show that was just set; nothing happens when there is no cache.
        ShowCache cache = ApplySettingStore.getShowCache();
        if (cache != null && showList != null) {
            String cacheUrl = cache.getShowBean().getVideoUrl();
            cache.getShowBean().setChosen(true);
            //本地的tag处理
            if (cacheUrl.startsWith("file")) {
                //本地视频
                ApplySettingStore.setCategoryId(1);
                // A local file always counts as category 1, so the list reloads only when category
                // 1 is on screen, and onReviewListLoaded then pins the show first.
                if (categoryId == 1) {
                    rvReview.scrollToPosition(0);
                    loadReviewList(categoryId, false);
                }

            } else {
                //网络视频
                int cacheId = cache.getShowBean().getId();
                // Each previously chosen item is cleared and the item with the cached id is
                // chosen, with each changed position redrawn; the current category is then stored
                // as the one that holds the chosen show.
                for (ShowListBean bean : showList) {
                    if (bean.isChosen()) {
                        bean.setChosen(false);
                        reviewAdapter.notifyItemChanged(showList.indexOf(bean));
                    }
                    if (cacheId == bean.getId()) {
                        int position = showList.indexOf(bean);
                        bean.setChosen(true);
                        reviewAdapter.notifyItemChanged(position);
                        ApplySettingStore.setCategoryId(categoryId);
                    }
                }
            }
        }
    }

    /**
     * 没有数据时回调
     */
    @Override
    public void refreshTabSelection() {
        // Runs when a load returns no data: the indicators stop, and the empty view shows only if
        // showList is already empty.
        finishRefresh();
        if (showList.isEmpty()) {
            setEmptyVisible(true);
        }
        if (getUserVisibleHint()) {
            //如果设置tab无数据,页面可以见
            ToastUtils.show(R.string.no_data_tv);
        }
        //无数据时恢复切换前选中的tab
        if (prevSortPos != sortPos) {
            //选中前一个取消选中 当前选中
            guideList.get(prevSortPos).setSelect(false);
            // Selection moves back from prevSortPos to sortPos, for example from 3 back to 0, and
            // categoryId is reset to that tab's id so later refreshes use it.
            guideList.get(sortPos).setSelect(true);

            RecyclerView.Adapter adapter = rvTab.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(sortPos);
                adapter.notifyItemChanged(prevSortPos);
            }
            prevSortPos = sortPos;
            categoryId = guideList.get(sortPos).getFunctionId();
        }
    }

    @Override
    public void onReviewListLoaded(MainClassifyReviewResponse movieResponse) {
        // Any response hides the empty view.
        setEmptyVisible(false);
        finishRefresh();

        //默认页面刷新
        if (ApplySettingStore.getShowCache() != null && ApplySettingStore.getCategoryId() == categoryId) {
            // Pinning applies only when a cached show exists and it was set from this same
            // category.
            if (movieResponse != null) {
                showList.clear();
                ShowCache cache = ApplySettingStore.getShowCache();
                cache.getShowBean().setChosen(true);

                int cacheId = cache.getShowBean().getId();
                // The first item is saved so it can be swapped with the match.
                ShowListBean tempBean = movieResponse.getShowList().get(0);
                //将已选中的showcache提前
                if (movieResponse.getShowList().get(0).getId() != cacheId) {
                    //将0位置的tab更改
                    for (int i = 0; i < movieResponse.getShowList().size(); i++) {
                        // If the cached id sits at index 5, items 0 and 5 swap and the match is
                        // marked chosen. If the loop reaches the last index without a match, the
                        // cached bean is inserted at 0, which makes the list one item longer.
                        if (movieResponse.getShowList().get(i).getId() == cacheId) {
                            movieResponse.getShowList().get(i).setChosen(true);
                            movieResponse.getShowList().set(0, movieResponse.getShowList().get(i));
                            movieResponse.getShowList().set(i, tempBean);
                            break;
                        } else if (i == movieResponse.getShowList().size() - 1) {
                            movieResponse.getShowList().add(0, cache.getShowBean());
                            break;
                        }
                    }
                } else {
                    // The cached show is already first, so it only needs marking.
                    movieResponse.getShowList().get(0).setChosen(true);
                }
                showList.addAll(movieResponse.getShowList());
                // showList is replaced here rather than extended.
                reviewAdapter.setData(showList);

                // The page recorded here is the base for the next load-more.
                pageByTab.put(categoryId, movieResponse.getCurrPage());//添加当前页码
            }
        } else {
            if (movieResponse != null) {
                showList.clear();
                for (ShowListBean bean :
                        movieResponse.getShowList()) {
                    // Every item from this path is marked not chosen, because the cached show was
                    // not set from this category.
                    bean.setChosen(false);
                }
                showList.addAll(movieResponse.getShowList());
                reviewAdapter.setData(showList);
                //添加当前页码
                pageByTab.put(categoryId, movieResponse.getCurrPage());
            }
        }
    }

    @Override
    public void onReviewListLoadMore(MainClassifyReviewResponse movieResponse) {
        // A null response is ignored, and the indicators are left as they are.
        if (movieResponse == null || showList == null) return;
        finishRefresh();
        // New items are appended, and the adapter is told about 20 positions starting at (currPage
        // - 1) * 20, so page 3 starts at 40.
        setEmptyVisible(false);
        //添加数据
        showList.addAll(movieResponse.getShowList());
        //更新资源
        reviewAdapter.notifyDataRange(showList, (movieResponse.getCurrPage() - 1) * 20, 20);

        refreshLayout.finishLoadMore();

        //记录当前页码
        pageByTab.put(categoryId, movieResponse.getCurrPage());
    }

    @Override
    public void onViewClick(View view) {
    }
}
