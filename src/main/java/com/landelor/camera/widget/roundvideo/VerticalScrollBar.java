/*
 * Draws a vertical track with a thumb and a section label inflated from a layout, and reports
 * thumb drags to one OnScrollBarChangeListener. Progress maps linearly onto the thumb's top
 * margin, from 0 at the top to the track height less the thumb height at the bottom. Touches on
 * the thumb produce start, progress and stop callbacks, and moves inside the touch slop are
 * ignored. The label grows or shrinks in width over 240 ms. A Handler message sent after the same
 * delay sets the text and the visibility flag once that animation is done.
 */
package com.landelor.camera.widget.roundvideo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.camera.allentertain.R;

import defaultpackage.TouchConfig;

public class VerticalScrollBar extends RelativeLayout
{

    /**
     * Upper end of the progress scale; setMax replaces it.
     */
    public int max = 100;
    public int progress = 0;
    public LinearLayout thumbLayout;
    public TextView sectionLabel;
    public Handler handler;
    /**
     * True only from the end of the label's open animation until its collapse finishes; only the
     * Handler sets it.
     */
    public boolean textViewVisible = false;

    public OnScrollBarChangeListener changeListener;

    /**
     * Extra width added to the measured text when sizing the label.
     */
    public int labelPadding;

    /**
     * Thumb top margin at ACTION_DOWN; each move is applied relative to it.
     */
    public float thumbStartY;

    /**
     * Raw screen Y at ACTION_DOWN, so drag distance does not shift as the thumb moves under the
     * finger.
     */
    public float touchDownY;

    public VerticalScrollBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public VerticalScrollBar(Context context)
    {
        super(context);
        initViews();
    }

    public int getMax()
    {
        return max;
    }

    public int getProgress()
    {
        return progress;
    }

    public boolean getTextViewVisible()
    {
        return textViewVisible;
    }

    public void setMax(int max)
    {
        this.max = max;
    }

    public void setOnScrollBarChangeListener(OnScrollBarChangeListener changeListener)
    {
        this.changeListener = changeListener;
    }

    public void setProgress(int progress)
    {
        // The listener is not called here, so onScroll can move the thumb without feeding back
        // into the list.
        this.progress = progress;
        int trackHeight = getHeight();
        int max = trackHeight - thumbLayout.getHeight();
        // Uses the current heights, so before layout both are 0 and the thumb stays at the top.
        // Example: track 500, thumb 100, max 100,000 and progress 50,000 give 0.5 * 400 + 0.5 =
        // 200.5, so the margin is 200.
        int newMargin = (int) (progress * 1.0f / this.max * max + 0.5f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumbLayout.getLayoutParams();
        // Clamped so that progress above max cannot push the thumb past the bottom of the track.
        layoutParams.topMargin = Math.min(max, newMargin);
        thumbLayout.setLayoutParams(layoutParams);
    }

    public void setText(String text)
    {
        // Label width follows the text: measured width, rounded, plus labelPadding.
        int textWidth = (int) (sectionLabel.getPaint().measureText(text) + 0.5f);
        int _labelWidth = textWidth + labelPadding;
        sectionLabel.setText(text);
        sectionLabel.setWidth(_labelWidth);
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
    }

    public void animateSectionLabel(final boolean show, final String text)
    {
        if (show)
        {
            int textWidth = (int) (sectionLabel.getPaint().measureText(text) + 0.5f);
            final int _labelWidth = textWidth + labelPadding;
            // Text is cleared and width set to 0 so the label opens empty; the text arrives with
            // the 201 message after the 240 ms animation.
            sectionLabel.setText(null);
            sectionLabel.setWidth(0);
            sectionLabel.setVisibility(VISIBLE);
            // Posted to the label's queue, so it runs after the visibility change above.
            sectionLabel.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ObjectAnimator widthAnimation = ObjectAnimator.ofInt(sectionLabel, "width", 0,
                            _labelWidth);
                    widthAnimation.setDuration(240);
                    widthAnimation.start();
                    // Cancelling both pending messages stops a stale 200 from a quick close hiding
                    // the label that is now opening.
                    handler.removeMessages(201);
                    handler.removeMessages(200);
                    Message msg = Message.obtain(handler, 201);
                    msg.obj = text;
                    handler.sendMessageDelayed(msg, 240);
                }
            });
        }
        else
        {
            sectionLabel.post(new Runnable()
            {
                @Override
                public void run()
                {
                    sectionLabel.setText(null);
                    // Collapses from whatever width the label has right now, which may be partway
                    // through opening.
                    int startWidth = sectionLabel.getWidth();
                    ObjectAnimator widthAnimation = ObjectAnimator.ofInt(sectionLabel, "width", startWidth, 0);
                    widthAnimation.setDuration(240);
                    widthAnimation.start();
                    handler.removeMessages(201);
                    handler.removeMessages(200);
                    handler.sendEmptyMessageDelayed(200, 240);
                }
            });
        }
    }

    public final void moveThumb(float thumbY)
    {
        int trackHeight = getHeight();
        int max = trackHeight - thumbLayout.getHeight();
        // thumbY is clamped to the range 0 to track height minus thumb height.
        if (thumbY < 0)
        {
            thumbY = 0;
        }
        if (thumbY > max)
        {
            thumbY = max;
        }
        // Inverse of setProgress: thumbY 200 on a 400 px range with max 100,000 gives 50,000, and
        // the listener is told the change came from the user.
        int progress = (int) (getMax() * (thumbY * 1.0f / max));
        setProgress(progress);
        if (changeListener != null)
        {
            changeListener.onProgressChanged(VerticalScrollBar.this, progress, true);
        }
    }

    public void notifyTrackingStart()
    {
        if (changeListener != null)
        {
            changeListener.onStartTrackingTouch(this);
        }
    }

    public void notifyTrackingStop()
    {
        if (changeListener != null)
        {
            changeListener.onStopTrackingTouch(this);
        }
    }

    public final void initViews()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.scrollbar_layout, this, true);
        thumbLayout = (LinearLayout) findViewById(R.id.layout);
        sectionLabel = (TextView) findViewById(R.id.tv);
        ImageView thumbImg = (ImageView) findViewById(R.id.iv);
        textViewVisible = false;
        sectionLabel.setVisibility(GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbLayout
                .getLayoutParams();
        params.addRule(ALIGN_PARENT_RIGHT, TRUE);
        params.addRule(ALIGN_PARENT_TOP, TRUE);
        params.height = getContext().getResources()
                .getDimensionPixelSize(R.dimen.gallery_scroll_bar_height);
        thumbLayout.setLayoutParams(params);

        thumbLayout.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getRawY();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbLayout
                                .getLayoutParams();
                        thumbStartY = params.topMargin;
                        notifyTrackingStart();
                        break;
                    case MotionEvent.ACTION_UP:
                        notifyTrackingStop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves smaller than TouchConfig.touchSlop from the down point are
                        // consumed without moving the thumb.
                        int length = (int) Math.abs(event.getRawY() - touchDownY);
                        if (length < TouchConfig.touchSlop)
                        {
                            return true;
                        }

                        // New top equals the starting margin plus the finger's travel since
                        // ACTION_DOWN.
                        float newY = thumbStartY + event.getRawY() - touchDownY;
                        moveThumb(newY);
                        break;
                    // Cancel ends the drag the same way as an up, so the owner can refreeze the
                    // label and schedule the hide.
                    case MotionEvent.ACTION_CANCEL:
                        notifyTrackingStop();
                        break;
                }
                // Every event is consumed, so the thumb keeps receiving the whole gesture.
                return true;
            }
        });
        labelPadding = getContext().getResources()
                .getDimensionPixelSize(R.dimen.gallery_scroll_bar_padding);
        initHandler();
    }

    public final void initHandler()
    {
        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                // 200: 文字标签收起完成, 201: 文字标签展开完成
                if (msg.what == 200)
                {
                    // Collapse finished: width is reset and the label hidden.
                    sectionLabel.setWidth(0);
                    sectionLabel.setVisibility(GONE);
                    textViewVisible = false;
                }
                else if (msg.what == 201)
                {
                    // The flag is set only once the label is fully open, so onScroll starts
                    // updating its text from this point.
                    textViewVisible = true;
                    sectionLabel.setText(msg.obj == null ? null : msg.obj.toString());
                }
            }
        };
    }

    /**
     * Holds the dragging flag shared with ScrollCursorListView; this bar never sets it, the owner
     * does in onStartTrackingTouch and on the list's next touch-down.
     */
    public static abstract class OnScrollBarChangeListener
    {
        public boolean dragging = false;

        public boolean isDragging()
        {
            return dragging;
        }

        public void setDragging(boolean value)
        {
            this.dragging = value;
        }

        public abstract void onStopTrackingTouch(VerticalScrollBar seekBar);

        public abstract void onStartTrackingTouch(VerticalScrollBar seekBar);

        public abstract void onProgressChanged(VerticalScrollBar seekBar, int progress,
                boolean fromUser);
    }
}
