/*
 * A bottom tab bar built from four fixed child tabs: camera, videos, news and mine. Their ids,
 * icons and badge ids are registered in onFinishInflate. A click is matched to a tab's index and
 * passed through TabIndexResolver. The resolver may return a different index, and selectTab then
 * applies it. selectTab restores the plain icon and typeface on the old tab, sets the selected
 * icon and bold typeface on the new one, and hides the new tab's badge.
 */
package com.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.camera.allentertain.R;

import java.util.ArrayList;
import java.util.List;

public class MainTabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Filled in onFinishInflate; the list order defines the tab indexes used by selectTab and
     * setBadgeCount.
     */
    public List<TabItem> tabItems = new ArrayList<>();
    /**
     * -1 means no tab has been selected yet, so the first selectTab skips restoring a previous
     * tab.
     */
    public int currentIndex = -1;

    /**
     * Must be set before any tab is clicked; onClick calls it without a null check.
     */
    public TabIndexResolver tabListener;

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // A hintId of 0 means the tab has no badge view. findViewById(0) returns null, which
        // selectTab and setBadgeCount tolerate.
        tabItems.add(new TabItem(R.id.cl_camera, R.id.tv_camera, R.drawable.ic_camera, R.drawable.ic_camera_select, 0));
        findViewById(R.id.cl_camera).setOnClickListener(this);

        tabItems.add(new TabItem(R.id.cl_videos, R.id.tv_videos, R.drawable.ic_call_show, R.drawable.ic_call_show_select,
                R.id.tv_videos_hint));
        findViewById(R.id.cl_videos).setOnClickListener(this);

        tabItems.add(new TabItem(R.id.cl_news, R.id.tv_news, R.drawable.ic_tab_news, R.drawable.ic_tab_news_selcet,
                R.id.tv_news_hint));
        findViewById(R.id.cl_news).setOnClickListener(this);

        tabItems.add(new TabItem(R.id.cl_mine, R.id.tv_mine, R.drawable.ic_mine, R.drawable.ic_mine_select, 0));
        findViewById(R.id.cl_mine).setOnClickListener(this);


    }

    public void setMainTabLayoutListener(TabIndexResolver listener) {
        this.tabListener = listener;
    }

    /**
     * Out-of-range indexes are ignored, and so is a tab whose hintId is 0: it shows no badge.
     */
    public void setBadgeCount(int pageIndex, int count) {
        if (pageIndex < 0 || pageIndex >= tabItems.size()) return;
        TextView tvHint = findViewById(tabItems.get(pageIndex).hintId);
        if (tvHint == null) return;
        tvHint.setVisibility(VISIBLE);
        tvHint.setText(String.valueOf(count));
    }

    public void selectTab(int index) {
        // Reselecting the current tab does nothing, which also skips re-hiding its badge.
        if (currentIndex == index) return;
        Resources res = getResources();
        if (currentIndex >= 0) {
            TextView item = findViewById(tabItems.get(currentIndex).labelId);
            Drawable iconImg = res.getDrawable(tabItems.get(currentIndex).iconRes);

            Typeface typeface = Typeface.create("sans-serif", Typeface.NORMAL);

            setTopDrawable(item, iconImg);
            item.setTypeface(typeface);
        }

        // index is not range-checked here, unlike setBadgeCount; a value outside 0..3 makes
        // tabItems.get throw.
        TextView item = findViewById(tabItems.get(index).labelId);
        Drawable iconImg = res.getDrawable(tabItems.get(index).selectedIconRes);

        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.BOLD);

        setTopDrawable(item, iconImg);
        item.setTypeface(typeface);

        // Selecting a tab clears its badge, so a count set earlier stays hidden until
        // setBadgeCount shows it again.
        TextView tvHint = findViewById(tabItems.get(index).hintId);
        if (tvHint != null) tvHint.setVisibility(GONE);

        currentIndex = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabItems.size(); ++i) {
            if (v.getId() == tabItems.get(i).tabId) {
                if (i == currentIndex) return;
                // The resolver receives the view id and the list index and returns the index to
                // select, for example to map one tab onto another.
                selectTab(tabListener.mapTabIndex(v.getId(), i));
                break;
            }
        }
    }

    public interface TabIndexResolver {
        int mapTabIndex(int id, int index);
    }

    /**
     * Holds the view ids and drawable resources for one tab; hintId is 0 for tabs without a badge.
     */
    public static class TabItem {
        public int tabId;
        public int labelId;
        public int iconRes;
        public int selectedIconRes;
        public int hintId;

        public TabItem(int tabId, int labelId, int iconRes, int selectedIconRes, int hintId) {
            this.tabId = tabId;
            this.labelId = labelId;
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
            this.hintId = hintId;
        }
    }

    public final void setTopDrawable(TextView view, Drawable drawable) {
        // setCompoundDrawables uses the drawable's bounds as they are, so bounds must be set to
        // the intrinsic size or the icon draws at zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }
}
