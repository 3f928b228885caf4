/*
 * A full-screen overlay shown while a video is saved, with a Lottie animation, a percentage label,
 * a rotating hint line and a background image, all inflated in onFinishInflate. Every progress
 * path (setProgress, setProgressSmooth, animateTo) ends in setProgress, which only lets the value
 * rise and touches the label on the main thread. Smooth paths go through animateProgress, which
 * replaces any running ValueAnimator whose updates feed setProgress. Once an animation reaches 90
 * it hands over to a slow 60-second climb to 99. Hints are built once in the constructor and
 * cycled every 10 seconds by hintRunnable, which hide, reset and detaching stop together with the
 * animations.
 */
package com.landelor.camera.widget.roundvideo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.camera.allentertain.R;

import java.util.Random;

public class SavingVideoAnimationView extends FrameLayout {

    /**
     * Null until onFinishInflate runs, so hide and onDetachedFromWindow must only be reached after
     * inflation.
     */
    public LottieAnimationView animationView;
    public TextView bottomText;
    public TextView progressText;
    public ValueAnimator animator;

    /**
     * Last percentage accepted by setProgress; it only grows until reset puts it back to 0, apart
     * from the direct bump to 91 in the 90% branch.
     */
    public int progress;

    public ImageView backgroundView;

    /**
     * Eight spannable hints from initHints; hintRunnable never shows index 0, since it picks and
     * wraps within 1..length-1.
     */
    public SpannableString[] hintTexts;

    /**
     * 0 means the hint loop has not shown anything yet, which makes the next run choose a random
     * starting hint.
     */
    public int hintIndex = 0;

    public SavingVideoAnimationView(@NonNull Context context) {
        this(context, null);
    }

    public SavingVideoAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Runs before inflation, which is fine because initHints only reads resources and builds
        // spans, never the child views.
        initHints();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the animator and dropping its listeners keeps updates from reaching
        // setProgress after detach, and removing hintRunnable ends its self-reposting loop.
        animationView.cancelAnimation();
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        this.removeCallbacks(hintRunnable);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_saving, this);
        animationView = findViewById(R.id.animator_view);
        TextView savingText = findViewById(R.id.saving_text);
        bottomText = findViewById(R.id.bottom_text);
        progressText = findViewById(R.id.progress_text);

        backgroundView = findViewById(R.id.bg_view);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Drawing goes to the inflated bg_view rather than this layout, and the image is cleared
        // first so an earlier bitmap does not cover the new color.
        backgroundView.setImageBitmap(null);
        backgroundView.setBackgroundColor(color);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundView.setImageBitmap(bitmap);
    }

    public void setProgress(int progress) {
        // Lower values are ignored and so is anything above 100; an equal value passes and just
        // rewrites the label, and a negative one is always rejected because progress is never
        // below 0.
        if (progress < this.progress || progress > 100) {
            return;
        }
        // The TextView may only be changed on the main thread, so calls from other threads are
        // posted to this view's queue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            this.progress = progress;
            progressText.setText(progress + "%");
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    SavingVideoAnimationView.this.progress = progress;
                    progressText.setText(progress + "%");
                }
            });
        }
    }

    public void setProgressSmooth(int progress) {
        // 20 ms per percentage point, e.g. from 30 to 80 gives 50 * 20 = 1000 ms.
        int duration = Math.abs(progress - this.progress) * 20;
        animateProgress(this.progress, progress, duration);
    }

    public void animateTo(int progress, long duration) {
        animateProgress(this.progress, progress, duration);
    }

    public Runnable hintRunnable = new Runnable() {
        @Override
        public void run() {
            // nextInt(length - 1) + 1 gives 1..7 for eight hints, and the increment below then
            // yields 2..8, where 8 wraps to 1; the bound must stay positive, so at least two hints
            // are required.
            if (hintIndex == 0) {
                hintIndex = new Random(System.currentTimeMillis()).nextInt(hintTexts.length - 1) + 1;
            }
            hintIndex++;
            if (hintIndex >= hintTexts.length) {
                hintIndex = 1;
            }
            bottomText.setText(hintTexts[hintIndex]);
            // Reposts itself every 10 s until hide or onDetachedFromWindow removes it.
            SavingVideoAnimationView.this.postDelayed(this, 10000);
        }
    };

    public final void initHints() {
        // Each hint string may contain a '#'; only its first occurrence is covered by an inline
        // image span one textSize square, or three squares wide for hints 4 and 8, and strings
        // without '#' stay plain text.
        int textSize = getResources().getDimensionPixelSize(R.dimen.saving_anim_hint_text_size);

        Drawable blue = getResources().getDrawable(R.drawable.s2_facewithtearsofjoy);
        blue.setBounds(0, 0, textSize, textSize);
        CenteredDrawableSpan span1 = new CenteredDrawableSpan(blue);
        String savingHint1 = getResources().getString(R.string.saving_hint_1);
        SpannableString spannable1 = new SpannableString(savingHint1);
        if (savingHint1.contains("#")) {
            int i = savingHint1.indexOf("#");
            // The span covers exactly the one '#' character, which ImageSpan then draws as the
            // image instead of the glyph.
            spannable1.setSpan(span1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        blue = getResources().getDrawable(R.drawable.s1484_heartdecoration);
        blue.setBounds(0, 0, textSize, textSize);
        CenteredDrawableSpan span2 = new CenteredDrawableSpan(blue);
        String savingHint2 = getResources().getString(R.string.saving_hint_2);
        SpannableString spannable2 = new SpannableString(savingHint2);
        if (savingHint2.contains("#")) {
            int i = savingHint2.indexOf("#");
            spannable2.setSpan(span2, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        blue = getResources().getDrawable(R.drawable.s27_smirkingface);
        blue.setBounds(0, 0, textSize, textSize);
        CenteredDrawableSpan span3 = new CenteredDrawableSpan(blue);
        String savingHint3 = getResources().getString(R.string.saving_hint_3);
        SpannableString spannable3 = new SpannableString(savingHint3);
        if (savingHint3.contains("#")) {
            int i = savingHint3.indexOf("#");
            spannable3.setSpan(span3, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        Drawable heart = new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                // The resource is decoded on every draw; scale is textSize over the bitmap height,
                // e.g. textSize 48 and a 96 px bitmap give 0.5. The two postTranslate calls then
                // shift by textSize in output pixels, so copies land at x = 0, textSize and 2 *
                // textSize.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s1484_heartdecoration);
                float scale = textSize * 1.0f / bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.drawBitmap(bitmap, matrix, paint);
                matrix.postTranslate(textSize, 0);
                canvas.drawBitmap(bitmap, matrix, paint);
                matrix.postTranslate(textSize, 0);
                canvas.drawBitmap(bitmap, matrix, paint);
            }

            @Override
            public void setAlpha(@IntRange(from = 0, to = 255) int i) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
        // ImageSpan sizes itself from the drawable bounds, so this width reserves room on the line
        // for the three icons drawn above.
        heart.setBounds(0, 0, 3 * textSize, textSize);
        CenteredDrawableSpan span4 = new CenteredDrawableSpan(heart);
        String savingHint4 = getResources().getString(R.string.saving_hint_4);
        SpannableString spannable4 = new SpannableString(savingHint4);
        if (savingHint4.contains("#")) {
            int i = savingHint4.indexOf("#");
            spannable4.setSpan(span4, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        blue = getResources().getDrawable(R.drawable.s13_faceblowingakiss);
        blue.setBounds(0, 0, textSize, textSize);
        CenteredDrawableSpan span5 = new CenteredDrawableSpan(blue);
        String savingHint5 = getResources().getString(R.string.saving_hint_5);
        SpannableString spannable5 = new SpannableString(savingHint5);
        if (savingHint5.contains("#")) {
            int i = savingHint5.indexOf("#");
            spannable5.setSpan(span5, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String savingHint6 = getResources().getString(R.string.saving_hint_6);
        // The sixth hint gets no image span even if it contains '#'.
        SpannableString spannable6 = new SpannableString(savingHint6);

        blue = getResources().getDrawable(R.drawable.s1958_sparkles);
        blue.setBounds(0, 0, textSize, textSize);
        CenteredDrawableSpan span7 = new CenteredDrawableSpan(blue);
        String savingHint7 = getResources().getString(R.string.saving_hint_7);
        SpannableString spannable7 = new SpannableString(savingHint7);
        if (savingHint7.contains("#")) {
            int i = savingHint7.indexOf("#");
            spannable7.setSpan(span7, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        Drawable popper = new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s1960_partypopper);
                float scale = textSize * 1.0f / bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.drawBitmap(bitmap, matrix, paint);
                matrix.postTranslate(textSize, 0);
                canvas.drawBitmap(bitmap, matrix, paint);
                matrix.postTranslate(textSize, 0);
                canvas.drawBitmap(bitmap, matrix, paint);
            }

            @Override
            public void setAlpha(@IntRange(from = 0, to = 255) int i) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
        popper.setBounds(0, 0, 3 * textSize, textSize);
        CenteredDrawableSpan span8 = new CenteredDrawableSpan(popper);
        String savingHint8 = getResources().getString(R.string.saving_hint_8);
        SpannableString spannable8 = new SpannableString(savingHint8);
        if (savingHint8.contains("#")) {
            int i = savingHint8.indexOf("#");
            spannable8.setSpan(span8, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Array order fixes each hint's index, so the first entry here is never displayed by
        // hintRunnable.
        hintTexts = new SpannableString[] {spannable1, spannable2, spannable3, spannable4, spannable5, spannable6, spannable7, spannable8};
    }

    // Back to 0% and hidden, so the next save starts from the beginning.
    public void reset() {
        // Cancelling and clearing the animator makes the deferred-start and 90% runnables fail
        // their animator == current check, so nothing restarts after reset.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        // The null checks let reset run before inflation, in which case it only clears the state
        // fields.
        if (progressText != null) {
            progressText.setText("0%");
        }
        hintIndex = 0;
        if (animationView != null) {
            hide();
        }
    }

    public void hide() {
        // Nulling the animator as well as cancelling it invalidates any start or creep runnable
        // already posted for it.
        this.setVisibility(GONE);
        this.removeCallbacks(hintRunnable);
        animationView.cancelAnimation();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public final void animateProgress(final int startValue, final int endValue,
                                 final long duration) {
        // Animator creation and its updates are kept on the main thread, where setProgress can
        // then write the label directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            startProgressAnimation(startValue, endValue, duration);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    startProgressAnimation(startValue, endValue, duration);
                }
            });
        }
    }

    public final void startProgressAnimation(final int startValue, final int endValue,
                                 final long duration) {
        // Only one animator runs at a time; the old one loses its listeners so it can no longer
        // feed setProgress.
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        animator = ValueAnimator.ofInt(startValue, endValue);
        // Captured so posted runnables can tell whether they still belong to the live animator.
        final ValueAnimator current = animator;
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int progress = (int) valueAnimator.getAnimatedValue();
                setProgress(progress);

                // At 90% keep creeping on slowly towards 99%
                if (progress == 90 && SavingVideoAnimationView.this.progress == 90) {
                    // Bumping the field to 91 makes the condition false for later frames that
                    // still report 90. The delay is one step's share of the duration, e.g. 0 to
                    // 100 over 2000 ms gives 20 ms, and Math.max avoids dividing by zero when
                    // start equals end. animateTo then replaces this animator, so any remaining
                    // run towards endValue stops and a 60-second climb to 99 begins from the
                    // current value.
                    SavingVideoAnimationView.this.progress ++;
                    SavingVideoAnimationView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (animator == current) {
                                animateTo(99, 60000);
                            }
                        }
                    }, Math.abs(duration / Math.max(1, Math.abs(endValue - startValue))));
                }
            }
        });
        // Start is deferred by one post and is skipped if this animator was replaced or cleared
        // before it runs.
        post(new Runnable() {
            @Override
            public void run() {
                if (animator == current) {
                    current.start();
                }
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps views under the overlay from reacting while it is shown.
        return true;
    }

    /**
     * ImageSpan that centers its drawable on the midpoint of the text's ascent and descent instead
     * of sitting it on the baseline.
     */
    public class CenteredDrawableSpan extends ImageSpan {

        public CenteredDrawableSpan(Drawable d) {
            super(d);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            Drawable drawable = getDrawable();
            // E.g. baseline y 100, ascent -40 and descent 10 give a midpoint of (110 + 60) / 2 =
            // 85, and a 48 px tall drawable gives 85 - 24 = 61; bounds.bottom serves as the height
            // because every drawable here has a top bound of 0.
            int transY = ((metrics.descent + y) + (y + metrics.ascent)) / 2 - drawable.getBounds().bottom / 2;
            // save and restore keep the translation from shifting the text drawn after the span.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }

    }
}
