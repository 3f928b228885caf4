// Stand-in for Kuaishou's content SDK SlidePlayPagerAdapter: one plain page per feed item.
package com.kwad.components.ct.detail.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.ArrayList;
import java.util.List;

public class SlidePlayPagerAdapter extends PagerAdapter {

    final List<CtAdTemplate> items = new ArrayList<>();
    private int selectedPosition = -1;
    private boolean dataEmpty;

    void setItems(List<CtAdTemplate> list) {
        items.clear();
        items.addAll(list);
        dataEmpty = false;
        notifyDataSetChanged();
    }

    public int getRealCount() {
        return items.size();
    }

    public void onItemSelected(int position, boolean scrollEnd) {
        selectedPosition = position;
    }

    public void onDataEmpty() {
        dataEmpty = true;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        page.setText("Video " + (position + 1));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
