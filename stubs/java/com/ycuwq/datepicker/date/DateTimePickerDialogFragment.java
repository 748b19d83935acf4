/*
 * Small replacement of the date picker library, written for this project: a bottom dialog to
 * choose a date and a time (it opens at now, or at setSelectedDate); 确定 calls the
 * OnDateChooseListener.
 */
package com.ycuwq.datepicker.date;

import java.util.Locale;

public class DateTimePickerDialogFragment extends PickerDialogFragment {

    public interface OnDateChooseListener {
        /** month is 1-12, hour 0-23; data is the choice as yyyy-MM-dd HH:mm. */
        void onDateChoose(int year, int month, int day, int hour, int minute, String data);
    }

    private OnDateChooseListener mListener;

    public DateTimePickerDialogFragment() {
    }

    public void setOnDateChooseListener(OnDateChooseListener listener) {
        mListener = listener;
    }

    /** The values the wheels open at; month is 1-12. */
    public void setSelectedDate(int year, int month, int day, int hour, int minute) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mHour = hour;
        mMinute = minute;
    }

    @Override
    boolean withTime() {
        return true;
    }

    @Override
    void onDecide(int year, int month, int day, int hour, int minute) {
        if (mListener != null) {
            mListener.onDateChoose(year, month, day, hour, minute,
                    String.format(Locale.ROOT, "%d-%02d-%02d %02d:%02d", year, month, day, hour, minute));
        }
    }
}
