package com.components;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.AppState;

/** Luck: the day, numbers and scratch kept under the app's luck keys (TODAY_LUCK_NUMBER and the rest) are what the luck screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LuckActivityStoredDayTest {

    @Test
    public void todaysStoredNumbersShowScratched() {
        AppState.setLastUsedLuckDate(new SimpleDateFormat("yyyy_MM_dd").format(new Date()));
        AppState.setTodayLuckNumber("3_1_2_3_4_5_6_");
        AppState.setTodayLuckNumberScratch(true);

        LuckActivity luck = Robolectric.buildActivity(LuckActivity.class).setup().get();
        assertEquals("1, 2, 3, 4, 5, 6 ", luck.tvNumberVal.getText().toString());
        assertEquals(View.GONE, luck.maskView.getVisibility());
    }
}
