package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;

import com.camera.allentertain.R;
import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.CallShowManager;
import defaultpackage.PreviewCallback;

/** Call show: a liked video is kept in the like list and shows as liked when its page is bound again. */
@RunWith(RobolectricTestRunner.class)
public class CallShowItemViewTest {

    static CallShowItemView bind(Activity activity, MainClassifyReviewResponse.ShowListBean bean) {
        CallShowItemView item = (CallShowItemView) LayoutInflater.from(activity).inflate(R.layout.item_call_show, null);
        item.bind(false, bean, new PreviewCallback(new ArrayList<>(Collections.singletonList(bean))));
        return item;
    }

    static void tapLike(CallShowItemView item) {
        item.findViewById(R.id.like_click).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void likeIsStoredAndShownAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainClassifyReviewResponse.ShowListBean show = new MainClassifyReviewResponse.ShowListBean();
        show.setVideoUrl("file:///show/1.mp4");
        show.setLikeCount(56789);
        show.setTitle("Rain");

        CallShowItemView item = bind(activity, show);
        assertFalse(item.liked);
        assertEquals("5.68万", item.likeCountText.getText().toString());

        tapLike(item);
        assertTrue(item.liked);
        assertEquals(1, CallShowManager.getInstance().getLikeList().size());
        assertEquals("file:///show/1.mp4", CallShowManager.getInstance().getLikeList().get(0).getVideoUrl());
        assertTrue(bind(activity, show).liked);

        tapLike(item);
        assertFalse(item.liked);
        assertTrue(CallShowManager.getInstance().getLikeList().isEmpty());
        assertFalse(bind(activity, show).liked);
    }
}
