/*
 * Builds six WheelViews in a row for year, month, day, hour, minute and second, and reads the
 * choice back as a formatted string. Year, hour, minute and second get fixed number ranges in
 * setCurrentDate. The month and day wheels are rebuilt by refreshMonths and refreshDays whenever
 * the year or month selection changes, so their ranges follow startDate, endDate and the month's
 * length. The range setters must run before setCurrentDate, because only that call builds the year
 * wheel from startYear and endYear.
 */
package com.ixsaren.jcstock.common.timer;

import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The six wheels of TimePickerView (year, month, day, hour, minute, second), laid side by side in
 * the picker's time row; the fields set false are hidden. Months and days follow the date range:
 * the first and last year of the range only offer the months (and the first and last month only the
 * days) inside it, and a month never offers more days than it has.
 */
public class TimeWheels {

    /** The form getTimeString answers in. */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView[] wheels = new WheelView[6];
    private final String[] labels = new String[6];
    private boolean labelVisible = true;
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private Calendar startDate;
    private Calendar endDate;

    public TimeWheels(LinearLayout view, boolean[] type, int gravity, int textSize) {
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(view.getContext());
            wheel.setTextSize(textSize);
            // A null or short type array shows the remaining wheels; type[i] false hides wheel i
            // with GONE, so the other wheels' weights share the width.
            wheel.setVisibility(type == null || type.length <= i || type[i] ? View.VISIBLE : View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            params.gravity = gravity;
            view.addView(wheel, params);
            wheels[i] = wheel;
        }
        // A year change rebuilds the months and, through them, the days; a month change rebuilds
        // the days. The hour, minute and second wheels need no listener.
        wheels[0].setOnItemSelectedListener(index -> refreshMonths());
        wheels[1].setOnItemSelectedListener(index -> refreshDays());
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        labels[0] = year;
        labels[1] = month;
        labels[2] = day;
        labels[3] = hours;
        labels[4] = minutes;
        labels[5] = seconds;
        applyLabels();
    }

    public void setLabelVisible(boolean visible) {
        labelVisible = visible;
        applyLabels();
    }

    private void applyLabels() {
        for (int i = 0; i < wheels.length; i++) {
            // Hidden labels pass null to every wheel; labels not yet set are null as well.
            wheels[i].setLabel(labelVisible ? labels[i] : null);
        }
    }

    /** Each wheel draws its unit label beside its middle item whether centred or not, so there is nothing to switch. */
    public void setCenterLabel(boolean centerLabel) {
    }

    public void setItemsVisibleCount(int count) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(count);
        }
    }

    public void setDividerType(WheelView.DividerType type) {
        if (type == null) {
            return;
        }
        for (WheelView wheel : wheels) {
            wheel.setDividerType(type);
        }
    }

    public void setLineSpacing(float multiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(multiplier);
        }
    }

    public void setTextColorOut(int color) {
        // A colour of 0 leaves the wheels' colours unchanged.
        if (color == 0) {
            return;
        }
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(color);
        }
    }

    public void setTextColorCenter(int color) {
        if (color == 0) {
            return;
        }
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(color);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setRangeStart(int year) {
        startYear = year;
    }

    public void setRangeEnd(int year) {
        endYear = year;
    }

    /** Either end may be null; a set end also bounds the years. */
    public void setDateRange(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        if (start != null) {
            // The calendars' years replace earlier setRangeStart and setRangeEnd values; a later
            // call to those setters replaces them again.
            startYear = start.get(Calendar.YEAR);
        }
        if (end != null) {
            endYear = end.get(Calendar.YEAR);
        }
    }

    /** month is zero-based, as Calendar.MONTH gives it. */
    public void setCurrentDate(int year, int month, int day, int hours, int minute, int seconds) {
        wheels[0].setAdapter(new NumberAdapter(startYear, endYear));
        // The year is clamped to the range. With 2000 to 2030, year 2040 gives index 30 (2030),
        // and any year before 2000 gives index 0.
        wheels[0].setCurrentItem(Math.max(0, Math.min(year, endYear) - startYear));
        refreshMonths();
        // month is zero-based, so month + 1 is the wheel value, offset by firstMonth. Example:
        // range starting March 2024, year 2024, month 4 (May) gives index 5 - 3 = 2.
        wheels[1].setCurrentItem(Math.max(0, month + 1 - firstMonth()));
        refreshDays();
        wheels[2].setCurrentItem(Math.max(0, day - firstDay()));
        wheels[3].setAdapter(new NumberAdapter(0, 23));
        // Hours, minutes and seconds start at 0, so the value is the index, with no clamping.
        wheels[3].setCurrentItem(hours);
        wheels[4].setAdapter(new NumberAdapter(0, 59));
        wheels[4].setCurrentItem(minute);
        wheels[5].setAdapter(new NumberAdapter(0, 59));
        wheels[5].setCurrentItem(seconds);
    }

    /** The chosen time as DATE_FORMAT writes it. */
    public String getTimeString() {
        // Written by hand in DATE_FORMAT's pattern; a wheel with no items reads as 0.
        return String.format(Locale.ENGLISH, "%d-%02d-%02d %02d:%02d:%02d", selected(0), selected(1), selected(2),
                selected(3), selected(4), selected(5));
    }

    private int selected(int wheel) {
        WheelAdapter<?> adapter = wheels[wheel].getAdapter();
        // Before setCurrentDate builds the adapters, every wheel reads as 0.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return 0;
        }
        return (Integer) adapter.getItem(wheels[wheel].getCurrentItem());
    }

    private int firstMonth() {
        // Month bounds are 1-based (Calendar.MONTH + 1); only the range's first year narrows the
        // start.
        return startDate != null && selected(0) == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
    }

    private int lastMonth() {
        return endDate != null && selected(0) == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
    }

    private int firstDay() {
        return startDate != null && selected(0) == startDate.get(Calendar.YEAR)
                && selected(1) == startDate.get(Calendar.MONTH) + 1 ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Set to the first of the selected month so getActualMaximum gives its length: 29 for
        // February 2024, 28 for February 2023.
        month.set(selected(0), selected(1) - 1, 1);
        int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (endDate != null && selected(0) == endDate.get(Calendar.YEAR) && selected(1) == endDate.get(Calendar.MONTH) + 1) {
            last = Math.min(last, endDate.get(Calendar.DAY_OF_MONTH));
        }
        return last;
    }

    private void refreshMonths() {
        // The month number, not the index, is kept across the rebuild and then clamped. November
        // chosen while moving to an end year that stops in June lands on June; a month below
        // firstMonth lands on index 0. The first build starts at firstMonth.
        int month = wheels[1].getAdapter() == null ? firstMonth() : selected(1);
        wheels[1].setAdapter(new NumberAdapter(firstMonth(), lastMonth()));
        wheels[1].setCurrentItem(Math.max(0, Math.min(month, lastMonth()) - firstMonth()));
        refreshDays();
    }

    private void refreshDays() {
        // Days work the same way: day 31 chosen and then a switch to April lands on 30.
        int day = wheels[2].getAdapter() == null ? firstDay() : selected(2);
        wheels[2].setAdapter(new NumberAdapter(firstDay(), lastDay()));
        wheels[2].setCurrentItem(Math.max(0, Math.min(day, lastDay()) - firstDay()));
    }

    /** The whole numbers from min to max. */
    private static final class NumberAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            // A max below min collapses the wheel to the single item min.
            this.max = Math.max(min, max);
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            // Indexes outside the range are clamped to the ends instead of throwing.
            return min + Math.max(0, Math.min(index, max - min));
        }

        @Override
        public int indexOf(Integer o) {
            // No range check: a value outside min to max gives an index outside the items.
            return o - min;
        }
    }
}
