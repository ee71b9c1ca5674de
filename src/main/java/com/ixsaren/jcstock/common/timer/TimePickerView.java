/*
 * Shows a year-to-second wheel picker in a popup built on BasePickerView. Callers set options on
 * Builder, whose build passes the builder to the constructor. The constructor copies every option,
 * then initView inflates either the built-in layout (title, submit and cancel buttons) or a
 * caller's layout handed to a CustomListener. initView next creates TimeWheels over the timepicker
 * container, applies the item range and date range, sets the selected date (clamped to the date
 * range) and pushes styling options to the wheels. Pressing submit parses the wheels' time string
 * into a Date for OnTimeSelectListener.
 */
package com.ixsaren.jcstock.common.timer;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;
import com.ixsaren.jcstock.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends com.bigkoo.pickerview.view.BasePickerView implements View.OnClickListener {

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private int layoutResId;

    // 各时间项是否显示
    private boolean[] visibleFields;

    // 附加控件
    private Button submitButton, cancelButton;
    private TextView titleView;

    /**
     * Package-private, created once in initView and used by every apply method and by
     * submitSelection.
     */
    TimeWheels wheels;

    private OnTimeSelectListener onTimeSelectListener;

    private boolean isCancelable;
    // 属性成员
    private int textGravity = Gravity.CENTER;
    private CustomListener customLayout;
    /**
     * The date the wheels open on; applyDateRange may replace it with startDate or endDate before
     * applySelectedDate reads it.
     */
    private Calendar selectedDate;
    private WheelView.DividerType dividerType;

    private boolean isCyclic;
    private boolean isCenterLabel;
    private boolean isLabelVisible;

    private int itemsVisibleCount;
    private int textColorOut;
    private int textColorCenter;

    private String labelSecond;
    private String labelMinute;
    private String labelHour;
    private String labelDay;
    private String labelMonth;
    private String labelYear;

    private int backgroundColor;

    /**
     * Passed to the wheels only when both are non-zero and rangeStart is not above rangeEnd.
     */
    private int rangeStart, rangeEnd;
    private Calendar endDate, startDate;

    private int startYear, endYear;
    private int startMonth, endMonth;
    private int startDay;

    private int buttonTextSize;
    private int itemTextSize;
    private int titleTextSize;

    private String titleText;
    private String submitText;
    private String cancelText;
    private float lineSpacing;

    /**
     * Collects options with their defaults. build hands the builder itself to the constructor,
     * which reads the private fields directly, so a setter called after build does not affect that
     * picker.
     */
    public static class Builder {

        private int textGravity = Gravity.CENTER;

        /**
         * Six flags in the order year, month, day, hour, minute, second; all are shown by default.
         */
        private boolean[] visibleFields = {true, true, true, true, true, true};

        /**
         * Read only when setLayout also supplies a CustomListener; the built-in path inflates
         * pickerview_time directly.
         */
        private int layoutResId = R.layout.pickerview_time;

        private float lineSpacing = 1.6f;

        private Calendar startDate;
        private Calendar endDate;
        private Calendar selectedDate;

        private int startYear;
        private int endYear;
        private int startMonth;
        private int endMonth;
        private int startDay;

        private String submitText;
        private String cancelText;
        private String titleText;
        private int buttonTextSize = 17;
        private int itemTextSize = 18;
        private int titleTextSize = 18;

        private String labelYear;
        private String labelMonth;
        private String labelDay;
        private String labelHour;
        private String labelMinute;
        private String labelSecond;

        private int textColorCenter;
        private int textColorOut;

        // 是否循环滚动
        private boolean isCyclic = true;
        /**
         * Defaults to false; returned from isDialog().
         */
        private boolean isCancelable;

        private boolean isCenterLabel = false;
        private boolean isLabelVisible = true;

        /**
         * Stays 0 unless set and is handed to the wheels unchanged, as are a null dividerType and
         * unset colors.
         */
        private int itemsVisibleCount;
        private int rangeStart, rangeEnd;
        private WheelView.DividerType dividerType;
        private CustomListener customLayout;
        private OnTimeSelectListener listener;
        private int backgroundColor;
        private Context context;

        /**
         * The listener may be null; submitSelection then does nothing.
         */
        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * 设置字体对齐方式,默认居中对齐
         *
         * @param textGravity
         */
        public Builder setTextGravity(int textGravity) {
            this.textGravity = textGravity;
            return this;
        }

        /**
         * @param val 是否循环滚动 默认可循环
         */
        public Builder setCyclic(boolean val) {
            isCyclic = val;
            return this;
        }

        /**
         * 设置标题
         *
         * @param titleText
         */
        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        /**
         * 设置自定义布局
         *
         * @param layoutRes 资源ID，如：R.layout.YourLayoutId
         * @return
         */
        public Builder setLayout(int layoutRes, CustomListener listener) {
            // The custom layout must contain a view with id timepicker, because initView looks it
            // up after inflating either layout. The built-in title, submit and cancel handling is
            // not attached in this case.
            layoutResId = layoutRes;
            customLayout = listener;
            return this;
        }

        /**
         * 设置选中时间
         *
         * @param selectedDate
         */
        public Builder setSelectedDate(Calendar selectedDate) {
            // Stored as given; if a date range is also set, initView may replace it with startDate
            // or endDate.
            this.selectedDate = selectedDate;
            return this;
        }

        /**
         * 设置各项的取值范围
         *
         * @param rangeStart 开始
         * @param rangeEnd   结束
         */
        public Builder setRange(int rangeStart, int rangeEnd) {
            // Both bounds must be non-zero and rangeStart must not exceed rangeEnd, or initView
            // ignores the pair entirely.
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
            return this;
        }

        /**
         * 设置时间区间
         *
         * @param startDate 起始时间
         * @param endDate   结束时间
         */
        public Builder setDateRange(Calendar startDate, Calendar endDate) {
            // Either bound may be null. If both are set and start is after end, initView applies
            // neither bound and leaves the selected date as it was.
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * 设置文字内容标签
         *
         * @param label_year   年的单位
         * @param label_month  月的单位
         * @param label_day    日的单位
         * @param label_hours  时的单位
         * @param label_mins   分的单位
         * @param label_second 秒的单位
         */
        public Builder setLabels(String label_year, String label_month, String label_day,
                                 String label_hours, String label_mins, String label_second) {
            this.labelDay = label_day;
            this.labelYear = label_year;
            this.labelMonth = label_month;
            this.labelHour = label_hours;
            this.labelMinute = label_mins;
            this.labelSecond = label_second;
            return this;
        }

        /**
         * 设置年、月、日、时、分、秒各项是否显示
         *
         * @param visibleFields 各项是否显示
         */
        public Builder setVisibleFields(boolean[] visibleFields) {
            // The array is stored by reference and handed on to TimeWheels in initView.
            this.visibleFields = visibleFields;
            return this;
        }

        /**
         * 设置字体大小
         *
         * @param textSize dp/sp
         */
        public Builder setButtonTextSize(int textSize) {
            // Applied only to the built-in submit and cancel buttons, not to a custom layout.
            this.buttonTextSize = textSize;
            return this;
        }

        /**
         * 设置字体大小
         *
         * @param textSize dp/sp
         */
        public Builder setTitleTextSize(int textSize) {
            // Applied only to the built-in title view.
            this.titleTextSize = textSize;
            return this;
        }

        /**
         * 滚轮文字大小
         *
         * @param textSize dp/sp
         */
        public Builder setItemTextSize(int textSize) {
            // Given to TimeWheels when initView creates it.
            this.itemTextSize = textSize;
            return this;
        }

        /**
         * 提交按钮文字
         *
         * @param str 为空时使用默认文字
         */
        public Builder setSubmitText(String str) {
            // A null or empty value falls back to the pickerview_submit string resource in
            // initView.
            this.submitText = str;
            return this;
        }

        /**
         * 取消按钮文字
         *
         * @param str 为空时使用默认文字
         */
        public Builder setCancelText(String str) {
            // A null or empty value falls back to the pickerview_cancel string resource.
            this.cancelText = str;
            return this;
        }

        /**
         * 设置中心文字颜色
         */
        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        /**
         * 设置两侧延伸文字颜色
         */
        public Builder setTextColorOut(int color) {
            this.textColorOut = color;
            return this;
        }


        /**
         * 设置分割线样式
         */
        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        /**
         * 设置标签是否显示
         */
        public Builder setLabelVisible(boolean visible) {
            this.isLabelVisible = visible;
            return this;
        }

        /**
         * 设置单位是否居中显示
         */
        public Builder setCenterLabel(boolean center) {
            this.isCenterLabel = center;
            return this;
        }

        /**
         * 设置可视范围内的条目
         */
        public Builder setItemsVisibleCount(int count) {
            this.itemsVisibleCount = count;
            return this;
        }

        /**
         * 设置每个条目之间间隔的倍数
         */
        public Builder setLineSpacing(float multiplier) {
            this.lineSpacing = multiplier;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setStartMonth(int startMonth) {
            this.startMonth = startMonth;
            return this;
        }

        public Builder setEndMonth(int endMonth) {
            this.endMonth = endMonth;
            return this;
        }

        public Builder setStartDay(int startDay) {
            this.startDay = startDay;
            return this;
        }

        public Builder setStartYear(int startYear) {
            this.startYear = startYear;
            return this;
        }

        public Builder setEndYear(int endYear) {
            this.endYear = endYear;
            return this;
        }

        /**
         * Each call creates a new picker and builds its views immediately.
         */
        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    /**
     * Copies each builder option into a field and calls initView last, because initView reads
     * those copied fields.
     */
    public TimePickerView(Builder builder) {
        super(builder.context);
        this.onTimeSelectListener = builder.listener;
        this.textGravity = builder.textGravity;
        this.visibleFields = builder.visibleFields;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.titleText = builder.titleText;
        this.startYear = builder.startYear;
        this.endYear = builder.endYear;
        this.startMonth = builder.startMonth;
        this.endMonth = builder.endMonth;
        this.startDay = builder.startDay;
        this.buttonTextSize = builder.buttonTextSize;
        this.titleTextSize = builder.titleTextSize;
        this.itemTextSize = builder.itemTextSize;
        this.rangeStart = builder.rangeStart;
        this.rangeEnd = builder.rangeEnd;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.selectedDate = builder.selectedDate;
        this.isCenterLabel = builder.isCenterLabel;
        this.isCyclic = builder.isCyclic;
        this.isLabelVisible = builder.isLabelVisible;
        this.labelDay = builder.labelDay;
        this.labelYear = builder.labelYear;
        this.labelMonth = builder.labelMonth;
        this.labelHour = builder.labelHour;
        this.labelMinute = builder.labelMinute;
        this.labelSecond = builder.labelSecond;
        this.textColorCenter = builder.textColorCenter;
        this.textColorOut = builder.textColorOut;
        this.itemsVisibleCount = builder.itemsVisibleCount;
        this.customLayout = builder.customLayout;
        this.layoutResId = builder.layoutResId;
        this.lineSpacing = builder.lineSpacing;
        this.isCancelable = builder.isCancelable;
        this.dividerType = builder.dividerType;
        this.backgroundColor = builder.backgroundColor;
        initView(builder.context);
    }

    /**
     * Works in a fixed order: base-class setup, then the layout, the wheels, the ranges, the
     * selected date and the styling. The date range must come before applySelectedDate because it
     * may replace selectedDate.
     */
    private void initView(Context context) {
        initViews();
        initAnim();
        initEvents();
        setDialogOutSideCancelable();
        // 加载布局
        if (customLayout == null) {
            // Uses the built-in resource here; layoutResId takes effect only in the custom branch.
            LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
            titleView = (TextView) findViewById(R.id.tvTitle);
            // 顶部控制栏
            RelativeLayout rv_topbar = (RelativeLayout) findViewById(R.id.rv_topbar);
            // 确认、取消按钮
            submitButton = (Button) findViewById(R.id.btnSubmit);
            cancelButton = (Button) findViewById(R.id.btnCancel);
            // These tags are what onClick compares against TAG_SUBMIT.
            submitButton.setTag(TAG_SUBMIT);
            cancelButton.setTag(TAG_CANCEL);
            submitButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            // 默认显示内容
            submitButton.setText(TextUtils.isEmpty(submitText) ? context.getResources().getString(R.string.pickerview_submit) : submitText);
            cancelButton.setText(TextUtils.isEmpty(cancelText) ? context.getResources().getString(R.string.pickerview_cancel) : cancelText);
            titleView.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
            // 设置默认颜色
            submitButton.setTextColor(mPickerOptions.textColorConfirm);
            cancelButton.setTextColor(mPickerOptions.textColorCancel);
            titleView.setTextColor(mPickerOptions.textColorTitle);
            rv_topbar.setBackgroundColor(mPickerOptions.bgColorTitle);
            // 设置字体大小
            submitButton.setTextSize(buttonTextSize);
            cancelButton.setTextSize(buttonTextSize);
            titleView.setTextSize(titleTextSize);

        } else {
            customLayout.customLayout(LayoutInflater.from(context).inflate(layoutResId, contentContainer));
        }

        // 时间转轮
        LinearLayout timepicker = (LinearLayout) findViewById(R.id.timepicker);
        timepicker.setBackgroundColor(mPickerOptions.bgColorWheel);
        wheels = new TimeWheels(timepicker, visibleFields, textGravity, itemTextSize);

        // Example: setRange(2000, 2030) is applied, while setRange(0, 2030) or setRange(2030,
        // 2000) leaves the wheels' own range.
        if (rangeStart != 0 && rangeEnd != 0 && rangeStart <= rangeEnd) {
            applyItemRange();// 设置各项的范围
        }

        // Three cases: both bounds set and in order applies the range; both set but reversed
        // applies nothing; exactly one set applies that bound alone.
        if (startDate != null && endDate != null) {
            if (startDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
                applyDateRange();// 设置时间范围,设置之后会重置selectedDate
            }
        } else if (startDate != null && endDate == null) {//设置起始时间
            applyDateRange();
        } else if (startDate == null && endDate != null) {//设置终止时间
            applyDateRange();
        }

        // Runs after the date range so the wheels open on the possibly clamped selection.
        applySelectedDate();//设置选中的时间
        wheels.setLabels(labelYear, labelMonth, labelDay, labelHour, labelMinute, labelSecond);// 设置单位label
        wheels.setLabelVisible(isLabelVisible);// 设置是否显示单位
        wheels.setCenterLabel(isCenterLabel);// 设置单位是否居中显示
        wheels.setItemsVisibleCount(itemsVisibleCount);// 设置可见条目数
        wheels.setDividerType(dividerType);// 设置分割线的样式
        wheels.setLineSpacing(lineSpacing);// 设置行间距
        wheels.setTextColorOut(textColorOut);// 设置文本颜色
        wheels.setTextColorCenter(textColorCenter);
        wheels.setCyclic(isCyclic);// 是否是循环
    }

    /**
     * With both bounds, a null selection or one outside them becomes startDate; for example, a
     * selection one day before startDate opens on startDate. With only startDate, the selection
     * always becomes startDate. With only endDate, it always becomes endDate, even if a selection
     * was set.
     */
    private void applyDateRange() {
        wheels.setDateRange(startDate, endDate);// 设置日期范围对应的滑动条样式
        if (startDate != null && endDate != null) {
            //如果选中的时间不在起始时间和终止时间之内,则显示选中为起始时间
            if (selectedDate == null || selectedDate.getTimeInMillis() < startDate.getTimeInMillis()
                    || selectedDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                selectedDate = startDate;
            }
        } else if (startDate != null) {
            selectedDate = startDate;
        } else if (endDate != null) {
            selectedDate = endDate;
        }
    }

    private void applyItemRange() {
        wheels.setRangeStart(rangeStart);// 设置范围对应的滑动条样式
        wheels.setRangeEnd(rangeEnd);
    }

    private void applySelectedDate() {//设置选中时间
        // Calendar.MONTH is zero-based, so 15 March gives month 2, and that value goes to the
        // wheels unchanged.
        Calendar calendar = Calendar.getInstance();
        int year, month, day, hours, minute, seconds;
        if (selectedDate == null) { // 如果没设置过setDate的话,就取当前时间为默认值
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = selectedDate.get(Calendar.YEAR);
            month = selectedDate.get(Calendar.MONTH);
            day = selectedDate.get(Calendar.DAY_OF_MONTH);
            hours = selectedDate.get(Calendar.HOUR_OF_DAY);
            minute = selectedDate.get(Calendar.MINUTE);
            seconds = selectedDate.get(Calendar.SECOND);
        }
        wheels.setCurrentDate(year, month, day, hours, minute, seconds);
    }

    /**
     * Parses the wheels' current text with TimeWheels.DATE_FORMAT. On a ParseException, the stack
     * trace is printed and the listener is not called; on success, it receives the date with the
     * base class's clickView.
     */
    public void submitSelection() {
        if (onTimeSelectListener != null) {
            try {
                Date date = TimeWheels.DATE_FORMAT.parse(wheels.getTimeString());
                onTimeSelectListener.onTimeSelect(date, clickView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the selection and updates the wheels at once; no clamping to startDate or endDate
     * happens here, unlike in initView.
     */
    public void setDate(Calendar date) {
        selectedDate = date;
        applySelectedDate();
    }

    @Override
    public boolean isDialog() {
        return isCancelable;
    }

    @Override
    public void onClick(View v) {
        // Only the two built-in buttons register this listener, and initView gives both a String
        // tag. dismiss() runs for either button, after the selection is delivered on submit.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            submitSelection();
        }
        dismiss();
    }

    public interface OnTimeSelectListener {
        /**
         * Called only from submitSelection, and only after the time string parsed successfully.
         */
        void onTimeSelect(Date date, View v);
    }
}
