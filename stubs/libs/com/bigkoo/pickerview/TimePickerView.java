/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, 3.x Builder API): a
 * date/time picker on a custom layout. The first six NumberPickers of the layout are the year,
 * month, day, hour, minute and second wheels (setType hides the unused ones, setLabel is shown
 * after each value). The choice is kept inside setRangDate; returnData() reports it to the
 * OnTimeSelectListener. Text size, line spacing, offsets and divider colour are look-only settings
 * of the library's own wheel and are accepted without effect on the plain NumberPickers.
 * Only the members this app calls.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final OnTimeSelectListener timeSelectListener;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final String[] labels;
    private final Calendar startDate;
    private final Calendar endDate;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.isDialog);
        this.timeSelectListener = builder.timeSelectListener;
        this.labels = builder.labels;
        List<NumberPicker> found = new ArrayList<>();
        collectWheels(contentView, found);
        if (found.size() < 6) {
            throw new IllegalStateException("the time picker layout needs six NumberPicker wheels");
        }
        Calendar now = Calendar.getInstance();
        // Without setRangDate, the range here runs from a hundred years before to a hundred years
        // after the current year; the library defaults to 1900 through 2100.
        startDate = builder.startDate != null ? (Calendar) builder.startDate.clone() : yearStart(now.get(Calendar.YEAR) - 100);
        endDate = builder.endDate != null ? (Calendar) builder.endDate.clone() : yearStart(now.get(Calendar.YEAR) + 100);
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : now;
        clamp(date);

        for (int i = 0; i < 6; i++) {
            wheels[i] = found.get(i);
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setVisibility(builder.type == null || builder.type[i] ? View.VISIBLE : View.GONE);
        }
        setRange(YEAR, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR));
        // Months stay 1–12, and days span the whole month, even in the first or last year of the
        // range. The library narrows those wheels to the range, while here an out-of-range choice
        // is only pulled back in by clamp when it is read.
        setRange(MONTH, 1, 12);
        setRange(HOUR, 0, 23);
        setRange(MINUTE, 0, 59);
        setRange(SECOND, 0, 59);
        wheels[YEAR].setValue(date.get(Calendar.YEAR));
        wheels[MONTH].setValue(date.get(Calendar.MONTH) + 1);
        updateDayRange();
        wheels[DAY].setValue(date.get(Calendar.DAY_OF_MONTH));
        wheels[HOUR].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[MINUTE].setValue(date.get(Calendar.MINUTE));
        wheels[SECOND].setValue(date.get(Calendar.SECOND));

        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        wheels[YEAR].setOnValueChangedListener(monthChange);
        wheels[MONTH].setOnValueChangedListener(monthChange);
    }

    /** Reports the wheels' date (kept inside the range) to the OnTimeSelectListener. */
    public void returnData() {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getSelectedDate(), contentView);
        }
    }

    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[YEAR].getValue(), wheels[MONTH].getValue() - 1, wheels[DAY].getValue(),
                wheels[HOUR].getValue(), wheels[MINUTE].getValue(), wheels[SECOND].getValue());
        clamp(c);
        return c.getTime();
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[YEAR].getValue(), wheels[MONTH].getValue() - 1, 1);
        int day = wheels[DAY].getValue();
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(DAY, 1, max);
        wheels[DAY].setValue(Math.max(1, Math.min(day, max)));
    }

    private void setRange(int index, int min, int max) {
        NumberPicker wheel = wheels[index];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        String label = labels != null && index < labels.length ? labels[index] : null;
        if (label != null && !label.isEmpty()) {
            String[] shown = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                shown[v - min] = (index == YEAR ? String.valueOf(v) : String.format("%02d", v)) + label;
            }
            wheel.setDisplayedValues(shown);
        }
    }

    private void clamp(Calendar c) {
        if (c.before(startDate)) {
            c.setTimeInMillis(startDate.getTimeInMillis());
        } else if (c.after(endDate)) {
            c.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, 0, 1);
        return c;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean[] type;
        private String[] labels;
        private boolean isDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setContentSize(int textSizeContent) {
            return this;
        }

        /** year, month, day, hour, minute, second: which wheels are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String label_year, String label_month, String label_day,
                                String label_hours, String label_mins, String label_seconds) {
            this.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        public Builder setTextXOffset(int xoffset_year, int xoffset_month, int xoffset_day,
                                      int xoffset_hours, int xoffset_mins, int xoffset_seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
