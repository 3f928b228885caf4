/*
 * Shows a daily lucky color and six lucky numbers behind a MaskView that must be completed first.
 * initView compares today's date with the date saved in AppState. On the same day it reloads the
 * saved result. On a new day it draws six distinct numbers, saves them with a random color index,
 * and shows them through the same loader. The result views appear only once the mask is gone,
 * either because AppState marks it done for today or when MaskView reports completion.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AppState;
import defaultpackage.BasePresenter;
import defaultpackage.LuckPresenter;
import defaultpackage.MvpView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class LuckActivity extends BaseMvpActivity implements MvpView {
    @BindView(R.id.status_bar_view)
    public View statusBarView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public FontTextView tvTitle;
    @BindView(R.id.iv_back_home)
    public ImageView ivBackHome;
    @BindView(R.id.iv_luck_color)
    public ImageView ivLuckColor;
    @BindView(R.id.tv_color_val)
    public FontTextView tvColorVal;
    @BindView(R.id.ll_lucky_color)
    public LinearLayout llLuckyColor;
    @BindView(R.id.iv_luck_number)
    public ImageView ivLuckNumber;
    @BindView(R.id.tv_hashtag)
    public FontTextView tvHashtag;
    @BindView(R.id.tv_number_val)
    public FontTextView tvNumberVal;
    @BindView(R.id.ll_lucky_number)
    public LinearLayout llLuckyNumber;
    @BindView(R.id.lucky_ball_view)
    public LuckyBallView luckyBallView;
    @BindView(R.id.mask_view)
    public MaskView maskView;
    @BindView(R.id.rl_lucky_card)
    public RelativeLayout rlLuckyCard;
    @BindView(R.id.tv_lucky_number_title)
    public FontTextView tvLuckyNumberTitle;
    @BindView(R.id.tv_lucky_color_title)
    public FontTextView tvLuckyColorTitle;

    /**
     * Indexed by the saved color number, 0 to 10; the order must match the luck_color_name array,
     * because applyLuckyColor reads both with the same index.
     */
    public static Integer[] colorResIds = new Integer[]{ R.drawable.ic_color_red,
            R.drawable.ic_color_pink,
            R.drawable.ic_color_orange,
            R.drawable.ic_color_yellow,
            R.drawable.ic_color_green,
            R.drawable.ic_color_blue,
            R.drawable.ic_color_purple,
            R.drawable.ic_color_gray,
            R.drawable.ic_color_brown,
            R.drawable.ic_color_black,
            R.drawable.ic_color_white};

    /**
     * LuckyBallView gets this same list object, so clearing it also empties the list the view
     * draws.
     */
    public List<Integer> luckNumbers = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent starter = new Intent(context, LuckActivity.class);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_luck;
    }

    @Override
    public void initView() {
        initTitleBar();

        // Day-precision key in the default time zone; saving and comparing must both use this
        // exact pattern.
        String today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        String latestDate = AppState.getLastLuckDate();
        boolean maskDone = AppState.isMaskDone();

        if (TextUtils.equals(today, latestDate)) {
            if (maskDone) {
                maskView.setVisibility(View.GONE);
            } else {
                maskView.setOnCompleteListener(maskCompleteListener);
                maskView.setOnTouchListener(maskTouchListener);
            }
            loadSavedResult();
        } else {
            // On a new day the mask must be completed again before the results show.
            AppState.setMaskDone(false);
            maskView.setOnCompleteListener(maskCompleteListener);
            maskView.setOnTouchListener(maskTouchListener);
            generateRandomNumbers();
        }
    }

    public final void loadSavedResult() {
        String luckResult = AppState.getLuckResult();
        // Needs the color index plus six numbers; split drops the trailing empty part, so
        // "3_12_5_40_0_33_7_" becomes seven elements, and missing or non-numeric parts throw.
        String[] split = luckResult.split("_");

        applyLuckyColor(Integer.parseInt(split[0]));

        StringBuilder numberBuilder = new StringBuilder();
        // Indexes 1 to 6 hold the numbers; each is appended to luckNumbers without clearing it, so
        // callers must pass an empty list.
        for (int i = 1; i < 7; i++) {
            int num = Integer.parseInt(split[i]);
            luckNumbers.add(num);

            numberBuilder.append(split[i]).append(", ");
        }
        // Removes the last comma but keeps its space: "12, 5, " becomes "12, 5 ".
        numberBuilder.deleteCharAt(numberBuilder.length() - 2);

        luckyBallView.setLuckNumberList(luckNumbers);
        tvNumberVal.setText(numberBuilder.toString());

        showLuckyViews();
    }

    public final void generateRandomNumbers() {
        Random random = new Random();
        for (int i = 0; i < 6; i++) {
            int num = -1;
            // Starting at -1 forces the first draw; the loop draws again on duplicates, giving six
            // distinct values in 0 to 50.
            while (num < 0 || luckNumbers.contains(num)) {
                num = (random.nextInt(51));
            }
            luckNumbers.add(num);
        }

        luckyBallView.setLuckNumberList(luckNumbers);

        saveLuckyResult();

        // The saved result is reloaded through the same parser, so the color is applied and
        // luckNumbers, emptied first, is refilled with the same six numbers.
        luckNumbers.clear();
        loadSavedResult();
    }

    @Override
    public void collectCallbacks(List<BasePresenter> presenters) {
        new LuckPresenter(this);
    }

    public final void initTitleBar() {
        tvTitle.setText(R.string.luck_title);
        tvTitle.setTextColor(Color.WHITE);

        // ImmersionBar sizes status_bar_view to the system status bar.
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .init();
    }

    public MaskView.OnCompleteListener maskCompleteListener = new MaskView.OnCompleteListener() {
        @Override
        public void onComplete() {
            // Posts to the UI thread so the callback may come from any thread; the mask must be
            // GONE before showLuckyViews, whose visibility check would otherwise skip the reveal.
            LuckActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    maskView.setVisibility(View.GONE);
                    showLuckyViews();
                    // Saved so later launches on the same day skip the mask.
                    AppState.setMaskDone(true);
                }
            });
        }
    };

    public View.OnTouchListener maskTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops parents from intercepting while a finger is down on the mask, and
                    // allows it again on release.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            // Passes the event to the mask's own handler, and returning true keeps the rest of the
            // gesture coming here.
            v.onTouchEvent(event);

            return true;
        }
    };

    public final void showLuckyViews() {
        // Stays hidden while the mask is still visible, so calling this early from loadSavedResult
        // reveals nothing until completion.
        if (maskView.getVisibility() != View.VISIBLE) {
            llLuckyNumber.setVisibility(View.VISIBLE);
            llLuckyColor.setVisibility(View.VISIBLE);
            tvLuckyColorTitle.setVisibility(View.VISIBLE);
            tvLuckyNumberTitle.setVisibility(View.VISIBLE);
        }
    }

    // Stored as "colorIndex_n1_n2_n3_n4_n5_n6_"
    public final void saveLuckyResult() {
        StringBuilder numberBuilder = new StringBuilder();

        Random random = new Random();
        // Bound 11 matches the length of colorResIds, giving indexes 0 to 10.
        int colorNo = random.nextInt(11);

        // Color 3 with numbers 12, 5, 40, 0, 33, 7 gives "3_12_5_40_0_33_7_".
        numberBuilder.append(colorNo).append("_");
        for (Integer luckNumber : luckNumbers) {
            numberBuilder.append(luckNumber).append("_");
        }

        String today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        // The date and the result are saved together so the next launch on the same day reloads
        // this result.
        AppState.setLastLuckDate(today);
        AppState.saveLuckResult(numberBuilder.toString());
    }

    public final void applyLuckyColor(int colorNo) {
        String colorName = getResources().getStringArray(R.array.luck_color_name)[colorNo];
        tvColorVal.setText(colorName);

        Integer colorRes = colorResIds[colorNo];
        luckyBallView.setLuckBallRes(colorRes);

        ivLuckColor.setImageResource(colorRes);
        ivLuckNumber.setImageResource(colorRes);

        // Light colors get black text at alpha 0x4D, about 30% opacity; other colors keep their
        // existing text colors.
        if (colorRes == R.drawable.ic_color_yellow ||
                colorRes == R.drawable.ic_color_gray ||
                colorRes == R.drawable.ic_color_white) {
            tvHashtag.setTextColor(0x4D000000);
            luckyBallView.setTextColor(0x4D000000);
        }
    }

}
