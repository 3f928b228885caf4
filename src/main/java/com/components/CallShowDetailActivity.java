package com.components;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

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
}
