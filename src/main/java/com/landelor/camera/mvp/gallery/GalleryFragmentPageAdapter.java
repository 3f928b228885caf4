/*
 * Supplies a ViewPager with pages from a caller-owned list of XFragment, plus optional titles. A
 * null list yields zero pages, and a null title list falls back to the default title.
 */
package com.landelor.camera.mvp.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landelor.camera.mvp.view.fragment.XFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用: Gallery Activity中内容适配器
 **/
public class GalleryFragmentPageAdapter extends FragmentPagerAdapter {

    public ArrayList<XFragment> mFragments;
    public List<String> mTitles;

    public GalleryFragmentPageAdapter(FragmentManager fm, ArrayList<XFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is not asked for any position.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // The titles list, when set, must have an entry for every page position or get throws.
        return mFragments != null ? mFragments.get(position) : null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the default position policy, so existing pages are not recreated when the data
        // changes.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles!=null ? mTitles.get(position) : super.getPageTitle(position);
    }

    public void setData(ArrayList<XFragment> data) {
        // Only swaps the reference; the pager is not told of the change here.
        this.mFragments = data;
    }

    public void setTitles(List<String> titles){
        this.mTitles=titles;
    }
}
