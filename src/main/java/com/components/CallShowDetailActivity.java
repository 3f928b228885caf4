package com.components;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.telderix.show.bean.event.SetWallPaperEvent;
import com.telderix.show.bean.response.MainClassifyReviewResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import defaultpackage.CallShowManager;
import defaultpackage.EventCenter;

/** Full-screen call-show player: a page of shows from a list, or one uploaded show. */
public class CallShowDetailActivity extends FragmentHostActivity {

    public static void startActivity(Activity activity, int fromType, int type, int pageNumber, int position) {
        Intent intent = new Intent(activity, CallShowDetailActivity.class);
        intent.putExtra("ex_from", fromType);
        intent.putExtra("ex_type", type);
        intent.putExtra("ex_page", pageNumber);
        intent.putExtra("ex_position", position);
        activity.startActivity(intent);
    }

    public static void startActivityForDetail(Activity activity, MainClassifyReviewResponse.ShowListBean show, boolean fromUpload) {
        Intent intent = new Intent(activity, CallShowDetailActivity.class);
        intent.putExtra("ex_video_data", show);
        intent.putExtra("ex_show_upload", fromUpload);
        activity.startActivity(intent);
    }

    @Override
    public Fragment createFragment() {
        Intent intent = getIntent();
        MainClassifyReviewResponse.ShowListBean show =
                (MainClassifyReviewResponse.ShowListBean) intent.getSerializableExtra("ex_video_data");
        if (show != null) {
            return CallShowDetailFragment.newInstance(show, intent.getBooleanExtra("ex_show_upload", false));
        }
        return CallShowDetailFragment.newInstance(intent.getIntExtra("ex_from", 0), intent.getIntExtra("ex_type", 0),
                intent.getIntExtra("ex_page", 0), intent.getIntExtra("ex_position", 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventCenter.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventCenter.getDefault().unregister(this);
        super.onDestroy();
    }

    /** "Set as call screen" of the shown page (CallShowDetailFragment, after its ad): the show is downloaded and applied. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetWallPaperEvent(SetWallPaperEvent event) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CallShowDetailFragment) {
                for (MainClassifyReviewResponse.ShowListBean show : ((CallShowDetailFragment) fragment).showList) {
                    if (TextUtils.equals(show.getVideoUrl(), event.getUrl())) {
                        CallShowManager.getInstance().apply(show);
                        return;
                    }
                }
            }
        }
    }
}
