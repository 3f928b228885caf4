/*
 * Supplies the pager's pages from a list of wallpaper beans. Ad entries become VideoFlowFragment
 * pages, created once per position and cached. Other entries get a new PhotoPageFragment on each
 * request. getVideoFlowFragment reads the same cache, so it returns null for a position whose ad
 * page hasn't been built yet.
 */
package com.landelor.camera.mvp.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.landelor.camera.bean.WallPaperBean;
import com.landelor.camera.mvp.view.fragment.wallpaper.PhotoPageFragment;
import com.components.VideoFlowFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoPageAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public List<WallPaperBean> wallPaperBeanList;
    /**
     * Ad pages keyed by pager position; only getItem fills it.
     */
    public Map<Integer,VideoFlowFragment> mAdFragments;
    public PhotoPageAdapter(FragmentManager fm, Context context, List<WallPaperBean> wallPaperBeanList) {
        super(fm);
        this.context=context;
        this.wallPaperBeanList=wallPaperBeanList;
        mAdFragments = new HashMap<>();
    }

    @Override
    public int getCount() {
        // A null list counts as an empty pager.
        return wallPaperBeanList == null ? 0 : wallPaperBeanList.size();
    }

    @Override
    public Fragment getItem(int position) {
        WallPaperBean wallPaperBean=wallPaperBeanList.get(position);
        if (wallPaperBean.isAd()){
            // A repeated request for the same ad position returns the cached fragment instead of
            // building a new one.
            if(mAdFragments.get(position)==null){
                VideoFlowFragment videoFlowFragment=VideoFlowFragment.newInstance(position,wallPaperBean.getAdUnitPosition(),wallPaperBean.getAdCacheKey());
                mAdFragments.put(position,videoFlowFragment);
                return videoFlowFragment;
            }else {
                return mAdFragments.get(position);
            }
        }else {
            return PhotoPageFragment.newInstance(wallPaperBeanList.get(position),position);
        }

    }

    public VideoFlowFragment getVideoFlowFragment(int position){
        if (mAdFragments!=null){
            return mAdFragments.get(position);
        }
        return null;
    }

    public WallPaperBean getWallPaperBean(int position){
        return wallPaperBeanList.get(position);
    }

}
