/*
 * Collects a baby's ethnicity and sex in a full-screen bottom sheet with two panels side by side.
 * The ethnicity list comes from EthnicityRepository, and a parent row expands or collapses its
 * children when tapped. A chosen ethnicity turns on the next button, and next slides the sex wheel
 * panel in over the list. slidePanel and onAnimationUpdate share slideDirection and sexPanelShown
 * to move both panels by the screen width in step. Confirming posts the filled BabyInputBean on
 * EventBus, and every cancel path posts a cancel string event after dismissing.
 */
package com.landelor.camera.mvp.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.landelor.base.framework.BaseDialogFragment;
import com.landelor.camera.bean.face.BabyInputBean;
import com.landelor.camera.bean.face.EthnicityBean;
import com.camera.allentertain.R;
import com.components.WheelPicker;

import defaultpackage.EventTracker;
import defaultpackage.EthnicityRepository;
import defaultpackage.AppContextHolder;
import defaultpackage.BaseItemAdapter;
import defaultpackage.DensityUtil;
import defaultpackage.ToastUtils;
import defaultpackage.EventBus;
import defaultpackage.EthnicityAdapter;

import java.util.ArrayList;
import java.util.List;

public class BabyInfoInputDialog extends BaseDialogFragment
        implements BaseItemAdapter.ItemChildClickListener, View.OnClickListener, ValueAnimator.AnimatorUpdateListener {
    private ViewGroup ethnicityInfoLayout;
    private ViewGroup sexInfoLayout;
    private RecyclerView ethnicityList;
    private EthnicityAdapter ethnicityAdapter;
    // "Other"的名字
    private static String otherEthnicityName = "Other";
    private ValueAnimator slideAnimator;
    /**
     * Direction of the current or last slide: 1 moves the sex panel in from the right, 2 moves it
     * back out. It is set only when a slide starts, so the listeners always read the direction of
     * the slide that is running.
     */
    private int slideDirection;
    /**
     * Holds the choices made so far and is the object posted on EventBus when the sex panel is
     * confirmed.
     */
    private BabyInputBean babyInput = new BabyInputBean();
    /**
     * Tells the back key handler whether to slide back to the list or to dismiss. It is cleared
     * only when a direction 2 slide ends and set again as soon as next is pressed.
     */
    private boolean sexPanelShown = true;
    /**
     * Page entrance passed to every tracked event; it stays null when the dialog was created
     * without arguments.
     */
    private String fromSource;
    private TextView nextButton;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_baby_info_input;
    }

    /**
     * Both panels and their buttons are bound here, and all four buttons share onClick. The list
     * is sized and the next button is set to its starting state before the dialog is first shown.
     */
    @Override
    public void initView(View view) {
        ethnicityInfoLayout = view.findViewById(R.id.cl_baby_ethnicity_info);
        sexInfoLayout = view.findViewById(R.id.cl_baby_sex_info);

        ethnicityList = view.findViewById(R.id.recycler_baby_ethnicity);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        nextButton = view.findViewById(R.id.btn_next);

        WheelPicker sexPicker = view.findViewById(R.id.wheel_sex_picker);

        TextView sexCancel = view.findViewById(R.id.btn_sex_cancel);
        TextView sexNext = view.findViewById(R.id.btn_sex_next);

        setupEthnicityList();
        setupSexPicker(sexPicker);

        cancel.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        sexCancel.setOnClickListener(this);
        sexNext.setOnClickListener(this);

        resizeEthnicityList();
        updateNextButton();

        // Every back key event is consumed, so the dialog never cancels on its own. While the sex
        // panel counts as shown, back slides back to the list; otherwise it dismisses and posts
        // the cancel event.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 显示了第二个，返回第一个
                    // 显示了第一个，退出
                    if (sexPanelShown) {
                        slidePanel(2);
                    } else {
                        dismissAllowingStateLoss();
                        trackCancel();

                    }
                    return true;
                }
                return false;
            }
        });
        // Logged once per view creation, using the entrance read in onCreate.
        EventTracker.logEvent("BabyScanningGenderPopupShow",
                "functionItem", "FutureBaby",
                "pageEntrance", fromSource);
    }

    /**
     * Position 0 is the boy label and position 1 the girl label. The sex is stored as that
     * position, and only when the wheel changes, so an untouched wheel leaves the bean's own
     * default.
     */
    private void setupSexPicker(final WheelPicker sexPicker) {
        List<String> sexInfoList = new ArrayList<>();
        sexInfoList.add(getString(R.string.boy));
        sexInfoList.add(getString(R.string.girl));
        sexPicker.setDataList(sexInfoList);
        sexPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<String>() {
            @Override
            public void onWheelChanged(String item, int position) {
                babyInput.setBabySex(position);
            }
        });
    }

    /**
     * Builds the list in a vertical layout manager and fills it from the repository's top-level
     * list, which is what passing null requests.
     */
    private void setupEthnicityList() {
        ethnicityList.setLayoutManager(new LinearLayoutManager(getContext()));

        // 防止子项切换的时候闪动
        ethnicityList.getItemAnimator().setAddDuration(0);
        ethnicityList.getItemAnimator().setChangeDuration(0);
        ethnicityList.getItemAnimator().setMoveDuration(0);
        ethnicityList.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) ethnicityList.getItemAnimator()).setSupportsChangeAnimations(false);

        ethnicityAdapter = new EthnicityAdapter();
        List<EthnicityBean> list = EthnicityRepository.getInstance().getEthnicityList(null);
        ethnicityAdapter.addData(list);
        ethnicityAdapter.setOnItemChildClickListener(this);
        ethnicityList.setAdapter(ethnicityAdapter);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "EXTRA_FROM" argument only feeds the tracking events; it has no effect on the
        // dialog's behaviour.
        Bundle args = getArguments();
        if (args != null) {
            fromSource = args.getString("EXTRA_FROM");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a slide that is still running, so its update callback no longer moves panels of a
        // destroyed view.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
    }

    /**
     * Window settings are applied each time the dialog starts: full size, anchored at the bottom,
     * with a slide-in style and a transparent background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        //填充屏幕
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.bottomInOutAnim;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // With outside touches and cancel turned off, the buttons and the key listener are the
        // only ways to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    private void resizeEthnicityList() {
        // The sheet takes 0.6 of the screen height; the list gets what is left of it after the
        // 32dp and 97dp around it.
        int height = (int) (0.6f * DensityUtil.getScreenHeight());
        // For example, on a 2000px-high screen the sheet is 1200px tall. The list then gets 1200px
        // minus the two margins after dp2px converts them to pixels.
        int contentHeight = height - DensityUtil.dp2px(32) - DensityUtil.dp2px(97);
        ViewGroup.LayoutParams lp = ethnicityList.getLayoutParams();
        lp.height = contentHeight;
        ethnicityList.setLayoutParams(lp);
    }


    /**
     * A type 1 row with children only toggles its expanded state. The repository then rebuilds the
     * flat list from the current data, and nothing is selected. Any other row is treated as a
     * choice.
     */
    @Override
    public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
        EthnicityBean ethnicity = ethnicityAdapter.getItem(position);
        if (ethnicity.getItemType() == 1) {
            // 父项，折叠&伸展
            if (ethnicity.isHasChild()) {
                ethnicity.setExpand(!ethnicity.isExpand());
                // The rebuilt list replaces the adapter data whole, which is why item animations
                // are set to zero durations.
                List<EthnicityBean> list = EthnicityRepository.getInstance().getEthnicityList(ethnicityAdapter.getData());
                ethnicityAdapter.setNewData(list);
                return;
            }
        }
        // 当前项是终结项
        if (otherEthnicityName.equalsIgnoreCase(ethnicity.getItemName())) {
            // The "Other" row, matched without case, shows a tip and is not highlighted. Its name
            // and id are still stored below.
            ToastUtils.show(AppContextHolder.getContext().getString(R.string.baby_select_other_tips));
        } else {
            ethnicityAdapter.setSelectedName(ethnicity.getItemName());
            ethnicityAdapter.notifyDataSetChanged();
        }
        // Storing the item id is what updateNextButton checks. Any row that reaches this point
        // with a non-empty id therefore enables next.
        babyInput.setBabyEthnicity(ethnicity.getItemName());
        babyInput.setItemId(ethnicity.getItemId());
        updateNextButton();
    }

    /**
     * The animator is created once and reused for both directions. A call made while a slide is
     * running is ignored, so a second back or next press cannot reverse a slide midway.
     */
    private void slidePanel(int direction) {
        if (slideAnimator == null) {
            // 0-1，滑动距离0-屏幕宽度
            slideAnimator = ValueAnimator.ofFloat(1);
            slideAnimator.setDuration(400);
            slideAnimator.addUpdateListener(this);
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                // Only the end of a direction 2 slide hides the sex panel. From then on back
                // dismisses the dialog instead of sliding.
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (slideDirection == 2) {
                        sexInfoLayout.setVisibility(View.GONE);
                        sexPanelShown = false;
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (slideDirection == 1) {
                        sexInfoLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        if (!slideAnimator.isRunning()) {
            slideDirection = direction;
            slideAnimator.start();
        }
    }

    /**
     * The animated factor runs from 0 to 1 and is scaled by the screen width. With a width of 1080
     * and a factor of 0.5, direction 1 puts the list at -540 and the sex panel at 540; direction 2
     * puts the list at -540 and the sex panel at 540 on its way out.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int screenWidth = DensityUtil.getScreenWidth();
        if (slideDirection == 1) {
            float factor = (float) animation.getAnimatedValue();
            float realOffset = screenWidth * factor;
            // 从0开始，到N
            ethnicityInfoLayout.setTranslationX(-realOffset);
            sexInfoLayout.setTranslationX(screenWidth - realOffset);
        } else if (slideDirection == 2) {
            float factor = (float) animation.getAnimatedValue();
            float realOffset = screenWidth * factor;
            // 从-N到0
            ethnicityInfoLayout.setTranslationX(realOffset - screenWidth);
            sexInfoLayout.setTranslationX(realOffset);
        }
    }

    /**
     * Both cancel buttons dismiss before posting the cancel event. Only the sex panel's cancel
     * also logs its own tracking event.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                trackCancel();
                break;
            case R.id.btn_next:
                slidePanel(1);
                // Set here, before the slide ends, so a back press during or after the slide is
                // treated as coming from the sex panel.
                sexPanelShown = true;
                break;
            case R.id.btn_sex_cancel:
                dismissAllowingStateLoss();
                trackCancel();
                EventTracker.logEvent("BabyScanningGenderPopupCancel",
                        "functionItem", "FutureBaby",
                        "pageEntrance", fromSource);
                break;
            case R.id.btn_sex_next:
                // 回调
                babyInput.setBabyEthnicity("East Asian");
                babyInput.setItemId("2");
                EventBus.getDefault().post(babyInput);
                dismissAllowingStateLoss();
                EventTracker.logEvent("BabyScanningGenderPopupConfirm",
                        "functionItem", "FutureBaby",
                        "pageEntrance", fromSource);
                break;
            default:
                break;
        }
    }

    /**
     * Next stays disabled and grey while the stored item id is null or empty. It is called at
     * startup and after each list choice.
     */
    private void updateNextButton() {
        if (TextUtils.isEmpty(babyInput.getItemId())) {
            nextButton.setClickable(false);
            nextButton.setEnabled(false);
            nextButton.setTextColor(getResources().getColor(R.color.text_ethnicity_introdution_content));
        } else {
            nextButton.setClickable(true);
            nextButton.setEnabled(true);
            nextButton.setTextColor(getResources().getColor(R.color.input_dialog_next_color));
        }
    }


    /**
     * Posts a plain string event on EventBus that callers can listen for as the cancel signal.
     */
    public void trackCancel() {
        EventBus.getDefault().post("babyInfoInputDialogCancel");
    }
}
