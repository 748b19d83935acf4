/*
 * Small replacement of the date picker library, written for this project: the bottom dialog
 * (layout dialog_date) shared by DatePickerDialogFragment and DateTimePickerDialogFragment. It
 * shows wheels for year, month (1-12) and day (bounded by the month), and for hour and minute
 * when the subclass asks; 确定 hands the chosen values to the subclass, 取消 only closes.
 */
package com.ycuwq.datepicker.date;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.zk.zk.R;

import java.util.Calendar;

/**
 * The wheels are the platform's NumberPicker views, unlike the library, which draws its own wheel
 * pickers for year, month and day.
 */
abstract class PickerDialogFragment extends DialogFragment {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    int mYear;
    int mMonth;
    int mDay;
    int mHour;
    int mMinute;

    PickerDialogFragment() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
    }

    /** True when hour and minute are chosen too. */
    abstract boolean withTime();

    /** Called with the chosen values (month 1-12) when 确定 is tapped. */
    abstract void onDecide(int year, int month, int day, int hour, int minute);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.windowAnimations = R.style.DatePickerDialogAnim;
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.35f;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        final NumberPicker year = (NumberPicker) dialog.findViewById(R.id.datepicker_year);
        final NumberPicker month = (NumberPicker) dialog.findViewById(R.id.datepicker_month);
        final NumberPicker day = (NumberPicker) dialog.findViewById(R.id.datepicker_day);
        final NumberPicker hour = (NumberPicker) dialog.findViewById(R.id.datepicker_hour);
        final NumberPicker minute = (NumberPicker) dialog.findViewById(R.id.datepicker_minute);
        setUp(year, MIN_YEAR, MAX_YEAR, Math.max(MIN_YEAR, Math.min(MAX_YEAR, mYear)));
        setUp(month, 1, 12, mMonth);
        setUp(day, 1, daysIn(year.getValue(), month.getValue()), mDay);
        setUp(hour, 0, 23, mHour);
        setUp(minute, 0, 59, mMinute);
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // setMaxValue pulls a day past the month's end back to its last day.
                day.setMaxValue(daysIn(year.getValue(), month.getValue()));
            }
        };
        year.setOnValueChangedListener(monthChanged);
        month.setOnValueChangedListener(monthChanged);

        if (withTime()) {
            dialog.findViewById(R.id.datepicker_time).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.datepicker_title)).setText("选择时间");
        }
        dialog.findViewById(R.id.datepicker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.findViewById(R.id.datepicker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mYear = year.getValue();
                mMonth = month.getValue();
                mDay = day.getValue();
                mHour = hour.getValue();
                mMinute = minute.getValue();
                onDecide(mYear, mMonth, mDay, mHour, mMinute);
                dismiss();
            }
        });
        return dialog;
    }

    private static void setUp(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
