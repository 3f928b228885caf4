/*
 * Shows a mm:ss countdown while the view is attached to a window, and posts a task-finished event
 * on the event bus when the countdown ends. The duration must be set with setCountDownTime before
 * the view is attached. Each attach starts a fresh timer from the full duration and each detach
 * cancels it, so reattaching restarts the countdown rather than resuming it. The timer reaches the
 * view through a soft reference and skips text updates once the view is gone.
 */
package com.components;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telderix.show.bean.event.EventVideoTaskFinish;

import defaultpackage.EventBus;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class CountDownTextView extends AppCompatTextView {

    public TickTimer timer;
    public long countDownTime;


    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A zero or negative duration means no timer is started and the text is left as it is.
        if (countDownTime <= 0) {
            return;
        }
        // The old timer is cancelled before it is replaced, so two timers never update the same
        // view.
        if (timer != null) {
            timer.cancel();
        }
        timer = new TickTimer(this, countDownTime);
        timer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Only read on attach, so a change while the view is attached takes effect on the next attach.
     */
    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public static class TickTimer extends CountDownTimer {

        public SoftReference<CountDownTextView> viewRef;
        public SimpleDateFormat timeFormat;

        public TickTimer(CountDownTextView view, long millisInFuture) {
            // One tick per 1000 ms.
            super(millisInFuture, 1000);
            viewRef = new SoftReference<>(view);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView view = viewRef.get();
            if (view != null) {
                if (timeFormat == null) {
                    // Created lazily on the first tick. UTC keeps the milliseconds from being
                    // shifted by the local offset, so 90000 ms shows "01:30". The minutes wrap
                    // past an hour: 3700000 ms shows "01:40".
                    timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                    timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                view.setText(timeFormat.format(millisUntilFinished));
            }
        }

        @Override
        public void onFinish() {
            // Posted even if the view has been collected, since the reference is not checked here.
            EventBus.getDefault().post(new EventVideoTaskFinish());

        }
    }
}
