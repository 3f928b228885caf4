/*
 * Shows a date picker with its year column hidden and, on confirm, posts the chosen values through
 * the default EventBus as two two-digit numbers joined by a dash. onCreateDialog inflates the
 * layout into an AlertDialog. initViews then binds the picker, hides the year, recolors the
 * dividers and wires the three buttons to onClick. onCreateView makes the window background
 * transparent and stops touches outside from closing the dialog. The picker field is set only in
 * initViews, so submitBirthday relies on onCreateDialog having run.
 */
package com.landelor.camera.mvp.view.activity.palm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.camera.allentertain.R;

import defaultpackage.DatePickResult;
import defaultpackage.EventBus;

import java.lang.reflect.Field;

/**
 * 生日选择
 */

public class BirthdaySelectDialog extends DialogFragment  implements View.OnClickListener {


    /**
     * Assigned in initViews; null until the dialog has been created.
     */
    public DatePicker datePicker;

    /**
     * Both paths rely on platform internals: from API 21 a system resource id, below that private
     * field names. A NoSuchFieldException or access failure is printed and leaves the picker as it
     * was.
     */
    public static void hideYearSpinner(DatePicker datePicker) {
        Class<?> classForId = datePicker.getClass();
        try {
            Field mDaySpinner = null;
            Field mMonthSpinner = null;
            Field mYearSpinner = null;
            // From API 21 the year view is looked up by its system id and hidden directly; if the
            // id or view is missing, the picker stays unchanged.
            if(Build.VERSION.SDK_INT >=21){
                int daySpinnerId = Resources.getSystem().getIdentifier("year", "id", "android");
                if (daySpinnerId != 0){
                    View viewYear = datePicker.findViewById(daySpinnerId);
                    if (viewYear != null) {
                        viewYear.setVisibility(View.GONE);
                        return;
                    }
                }
                return;
            }else if (Build.VERSION.SDK_INT >=14){
                // Pickers from API 14 to 20 keep their column views in these private fields; older
                // ones use the Picker-suffixed names below.
                mDaySpinner = classForId.getDeclaredField("mDaySpinner");
                mMonthSpinner = classForId.getDeclaredField("mMonthSpinner");
                mYearSpinner = classForId.getDeclaredField("mYearSpinner");
            }
            else {
                mDaySpinner = classForId.getDeclaredField("mDayPicker");
                mMonthSpinner = classForId.getDeclaredField("mMonthPicker");
                mYearSpinner = classForId.getDeclaredField("mYearPicker");
            }
            mDaySpinner.setAccessible(true);
            mMonthSpinner.setAccessible(true);
            mYearSpinner.setAccessible(true);
            View viewDay = (View) mDaySpinner.get(datePicker);
            View viewMonth = (View) mMonthSpinner.get(datePicker);
            View viewYear = (View) mYearSpinner.get(datePicker);
            // Only the year view is hidden; month and day are set visible explicitly.
            viewYear.setVisibility(View.GONE);
            viewMonth.setVisibility(View.VISIBLE);
            viewDay.setVisibility(View.VISIBLE);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     *  提交结果
     */
    public final void submitBirthday(){
        // DatePicker months are zero-based, so the value named year holds the month number from 1
        // to 12, and month holds the day of the month.
        int year = datePicker.getMonth()+1;
        int month = datePicker.getDayOfMonth();
        String yearStr ;
        String monthStr;
        // Values below 10 get a leading zero. For March 5 the picker gives month 2, so year is 3
        // and month is 5, producing "03-05".
        if(month<10){
            monthStr = "0"+month;
        }else{
            monthStr = String.valueOf(month);
        }
        if(year<10){
            yearStr= "0"+year;
        }else{
            yearStr= String.valueOf(year);
        }
        String birthday=yearStr+"-"+monthStr;
        DatePickResult datePickResult=new DatePickResult(birthday);
        EventBus.getDefault().post(datePickResult);
        // Allowing state loss keeps the dismissal from throwing if the host has already saved its
        // state.
        dismissAllowingStateLoss();
    }
    /**
     * Called from onCreateDialog with the newly inflated layout; the picker must be found before
     * the year and divider changes are applied to it.
     */
    public final void initViews(View view){
        datePicker = view.findViewById(R.id.datepicker);
        hideYearSpinner(datePicker);
        setDividerColor(datePicker);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.ok_btn).setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);


    }





    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_btn:
                dismissAllowingStateLoss();
                break;
            case R.id.ok_btn:
                submitBirthday();
                break;
            case R.id.btn_close:
                // Unlike the cancel button, this uses plain dismiss, which throws if the host's
                // state has already been saved.
                dismiss();
                break;
        }
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.dialog_birthday_select,null,false);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(view).create();

        initViews(view);
        return alertDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is already set here because DialogFragment builds the dialog before it asks
        // for the view.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        // The inherited default returns null, so the dialog keeps the view set on the AlertDialog
        // builder.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Assumes the picker's first child is a LinearLayout whose first child holds only NumberPicker
     * columns; any other layout makes the casts throw ClassCastException.
     */
    public final void setDividerColor(DatePicker datePicker) {
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
            // Each column's private mSelectionDivider field is overwritten with a fixed-color
            // drawable; errors are printed, and that column keeps its divider.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(Color.parseColor("#B3FFFFFF")));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
