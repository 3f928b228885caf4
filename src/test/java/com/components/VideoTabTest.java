package com.components;

import static com.components.StartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.camera.mvp.view.fragment.ContentAllianceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Fun video tab from the main screen: the video rows fill the page and a tapped row plays. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    @Test
    public void rowsFillThePageAndATappedRowPlays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle(1000);
        main.findViewById(R.id.cl_videos).performClick();
        idle(1000);
        ContentAllianceFragment videos = (ContentAllianceFragment) main.fragments.get(main.mViewPager.getCurrentItem());
        ViewGroup container = videos.getView().findViewById(R.id.ks_container);
        ViewGroup rows = (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        TextView second = (TextView) rows.getChildAt(1);
        assertEquals("Video 2", second.getText().toString());
        assertTrue(second.getBottom() < container.getHeight());

        videos.playStartTime = 0L;
        second.performClick();
        assertTrue(videos.playStartTime > 0L);
    }
}
