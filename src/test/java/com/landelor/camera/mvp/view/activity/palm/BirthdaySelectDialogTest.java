package com.landelor.camera.mvp.view.activity.palm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.DatePicker;

import com.camera.allentertain.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.DatePickResult;
import defaultpackage.EventBus;

/** The birthday dialog hands on the month and day picked when OK is tapped; hiding the year leaves a picker without a year spinner as it is. */
@RunWith(RobolectricTestRunner.class)
public class BirthdaySelectDialogTest {

    DatePickResult picked;

    @Subscribe
    public void onPicked(DatePickResult result) {
        picked = result;
    }

    @Test
    public void okHandsOnThePickedMonthAndDay() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BirthdaySelectDialog dialog = new BirthdaySelectDialog();
        dialog.show(host.getSupportFragmentManager(), "birthday");
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.datePicker.updateDate(1990, 2, 5);

        EventBus.getDefault().register(this);
        try {
            dialog.getDialog().findViewById(R.id.ok_btn).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("03-05", picked.getBirthday());
    }

    @Test
    public void hidingTheYearLeavesACalendarPickerAsItIs() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DatePicker calendar = new DatePicker(host, null, 0, android.R.style.Widget_Material_DatePicker);
        BirthdaySelectDialog.hideYearSpinner(calendar);
        assertEquals(DatePicker.MODE_CALENDAR, calendar.getMode());
    }
}
