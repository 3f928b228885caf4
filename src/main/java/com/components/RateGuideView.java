/*
 * A full-screen rating prompt that asks the user whether they are satisfied, shown once enough
 * distinct functions have been used. showIfNeeded checks a config switch and a preference flag,
 * adds the function name to a dash-joined list in preferences, and attaches one static instance to
 * the caller's container once the list is long enough. Inside the view, four panels are swapped by
 * visibility: the question, the praise page, the feedback page and the reason list. The static
 * rateGuideView and container fields are shared by every path, so showIfNeeded must run before
 * dismissPopup can remove anything.
 */
package com.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.camera.allentertain.R;

import defaultpackage.AgeConfigHolder;
import defaultpackage.PreferenceStore;
import defaultpackage.ConfigManager;
import defaultpackage.EventTracker;
import defaultpackage.DensityUtil;
import defaultpackage.ToastUtils;
import defaultpackage.DensityUtils2;

/**
 * 评分引导view
 *
 */

public class RateGuideView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Static, so every tracking call reads the name stored by the latest showIfNeeded, whichever
     * instance is showing.
     */
    public static String functionName;

    /**
     * The four panels use this listener so they become clickable and keep taps for themselves,
     * instead of letting them reach the background listener that dismisses the guide.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Shows a fixed list of dissatisfaction reasons with a check icon per row; a new adapter is
     * built each time the reason page opens, so selections always start cleared.
     */
    public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {
        public String[] items = {"对热门功能不满意", "不能正常使用", "小视频不符合口味",
                "壁纸不好看", "不喜欢广告",};

        /**
         * Parallel to items by index, so it must be at least as long as items or binding a row
         * overflows.
         */
        public boolean[] selectedStates = new boolean[]{false, false, false, false,
                false}; //每一项是否选中

        @Override
        @NonNull
        public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                     int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_item_feedback, parent, false);
            FeedbackViewHolder holder = new FeedbackViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final FeedbackViewHolder holder,
                                     final int position) {
            // Only the row at index items.length - 1 hides its divider; with five items that is
            // position 4.
            if (position == items.length - 1) {
                //最后一项，隐藏掉下面的分割线
                holder.getDividerView().setVisibility(View.INVISIBLE);
            }

            holder.getTitleView().setText(items[position]);
            holder.getIconView().setVisibility(
                    selectedStates[position] ? View.VISIBLE : View.INVISIBLE);

            // The listener captures this row's position and flips the icon in place, so no adapter
            // notify call is needed to show the new state.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //修改选中状态
                    selectedStates[position] = !selectedStates[position];
                    holder.getIconView().setVisibility(
                            selectedStates[position] ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        public class FeedbackViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView iconView;
            public View dividerView;

            /**
             * Looks up the title, check icon and divider by the ids in layout_item_feedback;
             * getters return these cached views.
             */
            public FeedbackViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv);
                iconView = (ImageView) itemView.findViewById(R.id.iv);
                dividerView = itemView.findViewById(R.id.view_line);
            }

            public TextView getTitleView() {
                return titleView;
            }

            public ImageView getIconView() {
                return iconView;
            }

            public View getDividerView() {
                return dividerView;
            }
        }
    }

    /**
     * inflate with attachToRoot true returns the parent, so this is the RateGuideView itself and
     * listeners set on it cover the whole background.
     */
    public View rootView;
    /**
     * Null means no guide is attached; showIfNeeded creates it and dismissPopup clears it so a
     * later call can create a fresh one.
     */
    public static RateGuideView rateGuideView;
    /**
     * Overwritten on every showIfNeeded call, even when that call returns false.
     */
    public static ViewGroup container;
    public Context context;

    public RateGuideView(Context context) {
        super(context);
        initView(context);
    }

    public RateGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RateGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor runs this, so the layout and all first-panel listeners exist before any
     * page switch.
     */
    public final void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_rate_guide, this, true);
        rootView.findViewById(R.id.constraintLayout1).setOnClickListener(this);
        rootView.findViewById(R.id.constraintLayout2).setOnClickListener(this);
        rootView.findViewById(R.id.constraintLayout3).setOnClickListener(this);
        rootView.findViewById(R.id.constraintLayout4).setOnClickListener(this);

        // 点击空白区域，收起引导
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        // 点击喜欢
        rootView.findViewById(R.id.iv_yes).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPraisePage();
                EventTracker.onEvent("ScoreSatisfiedSatisfied", "functionItem",
                        functionName);
            }
        });

        // 点击不喜欢
        rootView.findViewById(R.id.iv_no).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeedbackPage();
                EventTracker.onEvent("ScoreSatisfiedUnSatisfied", "functionItem",
                        functionName);
            }
        });
    }

    /**
     * The function name is recorded before the threshold check, so calls that return false still
     * count toward later ones. Example: stored "a", new name "b" gives "a-b", which splits into 2
     * entries and passes a threshold of 2.
     */
    public static boolean showIfNeeded(Activity context, ViewGroup container, String functionItemName) {
        functionName = TakePhotoActivity.functionItemOf(functionItemName);

        RateGuideView.container = container;

        AgeConfigHolder.AgeInfo ageInfo = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance()
                .getConfigValue(142, AgeConfigHolder.class);

        // 开关是否打开
        if (ageInfo == null || !ageInfo.isEnabled()) {
            return false;
        }

        if (!PreferenceStore.getInstance().getBoolean("NEED_SHOW_RATE_GUIDE", true)) {
            //每次安装只显示一次
            return false;
        }

        // 首先记录用户使用的功能
        String hotFunCount = PreferenceStore.getInstance().getString("HOT_FUNCTION_COUNT", "");

        // The first name is stored alone so the string has no leading dash and split counts it as
        // one entry.
        if (TextUtils.isEmpty(hotFunCount)) {
            PreferenceStore.getInstance().putString("HOT_FUNCTION_COUNT", functionItemName);
        } else {
            // Names already in the string are not appended again, so using one function repeatedly
            // does not raise the count.
            if (!hotFunCount.contains(functionItemName)) {
                PreferenceStore.getInstance().putString("HOT_FUNCTION_COUNT",
                        hotFunCount + "-" + functionItemName);
            }
        }

        // 使用过的功能数少于配置值时不显示引导
        hotFunCount = PreferenceStore.getInstance().getString("HOT_FUNCTION_COUNT", "");
        String[] hotCounts = hotFunCount.split("-");

        if (hotCounts.length < (ageInfo == null ? 2 : ageInfo.getFunctionCountThreshold())) {
            return false;
        }

        // Only builds and attaches a view when none is showing, which keeps the guide from being
        // added to the container twice.
        if (rateGuideView == null) {
            rateGuideView = new RateGuideView(context);
            // Height is screen height plus an extra dp amount turned into pixels; for example 24
            // dp at density 3 adds 72 px.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(),
                    DensityUtil.getScreenHeight()
                            + DensityUtils2.dp2px(context, DensityUtil.getExtraHeightDp()));
            rateGuideView.setLayoutParams(params);
            container.addView(rateGuideView);
            // 成功弹出，记录
            EventTracker.onEvent("ScoreSatisfiedPopup", "functionItem", functionName);
        }

        // Cleared only after every gate has passed, so an early false return leaves the guide
        // eligible next time.
        PreferenceStore.getInstance().putBoolean("NEED_SHOW_RATE_GUIDE", false);
        return true;
    }

    /**
     * Lets the delayed broadcast in openMarket reach the view's context from inside the anonymous
     * Runnable.
     */
    public static Context getContextOf(RateGuideView view) {
        return view.context;
    }

    public static String getFunctionName() {
        return functionName;
    }

    /**
     * Does nothing when no guide is attached; nulling the static field lets the next showIfNeeded
     * build a new view.
     */
    public static void dismissPopup() {
        if (container != null && rateGuideView != null) {
            container.removeView(rateGuideView);
            rateGuideView = null;
        }
    }

    /**
     * These static wrappers only forward to the instance methods; the page click listeners go
     * through them.
     */
    public static void triggerCommitPage(RateGuideView rateGuideView) {
        rateGuideView.showCommitPage();
    }

    public static void triggerFeedbackPage(RateGuideView rateGuideView) {
        rateGuideView.showFeedbackPage();
    }

    public static void triggerPraisePage(RateGuideView rateGuideView) {
        rateGuideView.showPraisePage();
    }

    public static void triggerCommitDone(RateGuideView rateGuideView) {
        rateGuideView.onCommitDone();
    }

    public static void triggerOpenMarket(RateGuideView rateGuideView) {
        rateGuideView.openMarket();
    }

    /**
     * Shows only the fourth panel; the commit button leads to onCommitDone, which shows a toast
     * and dismisses.
     */
    public final void showCommitPage() {
        rootView.findViewById(R.id.constraintLayout1).setVisibility(GONE);
        rootView.findViewById(R.id.constraintLayout2).setVisibility(GONE);
        rootView.findViewById(R.id.constraintLayout3).setVisibility(GONE);
        rootView.findViewById(R.id.constraintLayout4).setVisibility(VISIBLE);

        rootView.findViewById(R.id.tv_commit).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                triggerCommitDone(RateGuideView.this);
            }
        });

        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // A fresh vertical layout manager and adapter on each call, which discards earlier
        // selections.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new FeedbackAdapter());
    }

    /**
     * Shows only the third panel; one button moves on to the reason list, the other closes the
     * guide.
     */
    public final void showFeedbackPage() {
        rootView.findViewById(R.id.constraintLayout1).setVisibility(GONE);
        rootView.findViewById(R.id.constraintLayout2).setVisibility(GONE);
        rootView.findViewById(R.id.constraintLayout3).setVisibility(VISIBLE);
        rootView.findViewById(R.id.constraintLayout4).setVisibility(GONE);

        rootView.findViewById(R.id.tv_feedback).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerCommitPage(RateGuideView.this);
            }
        });

        rootView.findViewById(R.id.tv_use).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    /**
     * Shows only the second panel and logs the popup event each time; refusing dismisses, praising
     * opens the store and then dismisses.
     */
    public final void showPraisePage() {
        rootView.findViewById(R.id.constraintLayout1).setVisibility(GONE);
        rootView.findViewById(R.id.constraintLayout2).setVisibility(VISIBLE);
        rootView.findViewById(R.id.constraintLayout3).setVisibility(GONE);
        rootView.findViewById(R.id.constraintLayout4).setVisibility(GONE);

        rootView.findViewById(R.id.tv_reject).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
                EventTracker.onEvent("ScorePraiseRefused", "functionItem",
                        getFunctionName());
            }
        });

        rootView.findViewById(R.id.tv_praise).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store opens before dismissPopup, and the delayed Runnable in openMarket
                // keeps a reference to this removed view so it can still read its context.
                triggerOpenMarket(RateGuideView.this);
                dismissPopup();
                EventTracker.onEvent("ScorePraisePraise", "functionItem",
                        getFunctionName());
            }
        });

        // 记录
        EventTracker.onEvent("ScorePraisePopup", "functionItem", functionName);
    }

    /**
     * 跳转市场
     */
    public final void openMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.face.camera");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            String mMarketPageName = "com.huawei.appmarket";
            if (!TextUtils.isEmpty(mMarketPageName)) {
                intent.setPackage(mMarketPageName);
            }
            // NEW_TASK lets startActivity work even when the stored context is not an Activity,
            // since the constructors accept any Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Unless HAS_SHOW_MARKET_GUIDE is true, a broadcast named after the package id plus
            // ".ACTION_START_MARKET" is sent 2000 ms later; for package "x.y" the action is
            // "x.y.ACTION_START_MARKET".
            if (!PreferenceStore.getInstance().getBoolean("HAS_SHOW_MARKET_GUIDE", false)) {
                // new Handler() binds to the calling thread's looper, which is the UI thread here
                // because the call comes from a click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getContextOf(RateGuideView.this).sendBroadcast(new Intent(getContextOf(RateGuideView.this)
                                .getPackageName()
                                + ".ACTION_START_MARKET"));
                    }
                }, 2000);
            }
        } catch (Exception e) {
            // Any exception, such as ActivityNotFoundException when the pinned store is missing,
            // is reported with a toast saying that store is not installed.
            Toast.makeText(context, "您的手机没有安装华为应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shows the commit-done string from resources as a toast, then removes the guide through the
     * shared static dismiss path.
     */
    public final void onCommitDone() {
        ToastUtils.show(context.getResources().getString(R.string.commit_done));
        dismissPopup();
    }
}
