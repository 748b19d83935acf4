/*
 * Small replacement of the date picker library, written for this project: a bottom dialog to
 * choose a date (it opens at today); 确定 calls the OnDateChooseListener.
 */
package com.ycuwq.datepicker.date;

import java.util.Locale;

public class DatePickerDialogFragment extends PickerDialogFragment {

    public interface OnDateChooseListener {
        /** month is 1-12; data is the date as yyyy-MM-dd. */
        void onDateChoose(int year, int month, int day, String data);
    }

    private OnDateChooseListener mListener;

    public DatePickerDialogFragment() {
    }

    public void setOnDateChooseListener(OnDateChooseListener listener) {
        mListener = listener;
    }

    @Override
    boolean withTime() {
        return false;
    }

    @Override
    void onDecide(int year, int month, int day, int hour, int minute) {
        if (mListener != null) {
            mListener.onDateChoose(year, month, day,
                    String.format(Locale.ROOT, "%d-%02d-%02d", year, month, day));
        }
    }
}
