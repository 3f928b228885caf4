package com.landelor.camera.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.camera.allentertain.R;
import com.components.MainActivity;
import com.landelor.base.framework.BaseMvpFragment;
import com.landelor.camera.bean.FaceScanBean;

import java.util.List;

import defaultpackage.BasePresenter;
import defaultpackage.CampaignManager;
import defaultpackage.GuideCloseEvent;
import defaultpackage.MainFlowAdapter;

/** The home tab: the list of face functions; tapping one opens it. */
public class MainFragment extends BaseMvpFragment {
    public static boolean sResumed;

    public RecyclerView mRecyclerView;
    public View mScrollTipLayout;
    public ImageView mIvScrollUp;
    public MainFlowAdapter adapter;
    public String entrance;

    public static MainFragment newInstance(String entrance) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString("entrance", entrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView2(View rootView) {
        entrance = getArguments() != null ? getArguments().getString("entrance") : null;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MainFlowAdapter(CampaignManager.getInstance().getEffectBeansWithEmotions(false, true));
        adapter.setOnItemClickListener((a, view, position) -> {
            FaceScanBean item = adapter.getData().get(position);
            if (getActivity() instanceof MainActivity && item.getItemType() != 6) {
                ((MainActivity) getActivity()).openFunction(item, "HomepageCard", true);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener(View rootView) {
        mIvScrollUp.setOnClickListener(v -> mRecyclerView.smoothScrollToPosition(0));
    }

    @Override
    public void initData() {
    }

    public void refresh() {
        if (adapter != null) {
            adapter.setNewData(CampaignManager.getInstance().getEffectBeansWithEmotions(true, true));
        }
    }

    public void onGuideClose(GuideCloseEvent event) {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        sResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        sResumed = false;
    }
}
