/*
 * Shows a dialog for picking a date range, either from four preset buttons that report at once or
 * from two tabs that share one DatePicker. The active tab (isStart) decides whether picker changes
 * land in beginDate or endDate. Each change rewrites that side's label, its integer form and its
 * unchosen flag. Confirm reports null and 0 for any side still unchosen, swaps the two sides when
 * they are out of order, and closes the dialog. Reset sets both sides to today and puts back the
 * placeholder labels and flags.
 */
package com.ixsaren.jcstock.module.orders.dialog

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import app.binding.DatePickerDialogBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.ui.BaseDialog
import com.android.base.develop.utils.other.DateStyle
import com.android.base.develop.utils.other.DateUtils
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.zhy.changeskin.SkinManager
import java.util.Calendar
import java.util.Date

/**
 * Every initializer below uses binding!!, so each assumes initLayout has already inflated the
 * views; the dialog also serves as the radio group's listener for the presets.
 */
class DateRangeDialog(context: Context, var callBack: DateRangeCallback) :
    BaseDialog(context), RadioGroup.OnCheckedChangeListener {
    private var binding: DatePickerDialogBinding? = null

    /**
     * True while the start tab is active: picker changes then write beginDate, otherwise endDate.
     */
    private var isStart = true

    /**
     * Both ends begin at the moment of construction, so either tab first opens the picker on
     * today.
     */
    private var endDate = Date(System.currentTimeMillis())
    private var beginDate = Date(System.currentTimeMillis())

    /**
     * Integer forms of the dates, built by stripping slashes from their formatted text; 0 when a
     * side is unchosen or the text isn't numeric.
     */
    private var beginTime = 0
    private var endTime = 0

    /**
     * True while that side still shows the placeholder; updateStartText and updateEndText clear
     * them, and setDefaultValue sets them back.
     */
    private var isStartTime = true
    private var isEndTime = true

    /**
     * 回调接口
     */
    interface DateRangeCallback {
        /**
         * start or end is null, with its matching value 0, for a side the user never picked.
         */
        fun onRangeSelected(start: Date?, end: Date?, startValue: Int, endValue: Int)

        /**
         * Only the close button calls this; confirm, presets and reset don't.
         */
        fun onDismiss()
    }

    /**
     * Runs in this order, so setupTabs moves the picker before setupDatePicker attaches its change
     * listener, and that first move edits no date.
     */
    override fun initData() {
        setupRadioButtons()
        setupTabs()
        setupButtons()
        setupDatePicker()
    }

    /**
     * The back key may close the dialog, but taps outside it are ignored.
     */
    override fun loadData() {
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
    }

    override fun initLayout() {
        binding = DatePickerDialogBinding.inflate(LayoutInflater.from(context), null, false)
        SkinManager.getInstance().injectSkin(binding!!.getRoot())
        setContentView(binding!!.getRoot())
    }

    /**
     * Applies a preset: the end is always now and the start depends on the checked button. The
     * range is then reported and the dialog closes without needing confirm.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        endDate = Date(System.currentTimeMillis())

        if (checkedId == binding!!.btnA.id) {
            beginDate = todayStart()
        } else if (checkedId == binding!!.btnB.id) {
            // If DateUtils returns null, fixed millisecond spans are used instead: 7 days here,
            // and 30 or 90 days for the one- and three-month presets.
            beginDate = DateUtils.addDays(endDate, -7) ?: Date(endDate.time - 7L * 24 * 60 * 60 * 1000)
        } else if (checkedId == binding!!.btnC.id) {
            beginDate = DateUtils.addMonths(endDate, -1) ?: Date(endDate.time - 30L * 24 * 60 * 60 * 1000)
        } else if (checkedId == binding!!.btnD.id) {
            beginDate = DateUtils.addMonths(endDate, -3) ?: Date(endDate.time - 90L * 24 * 60 * 60 * 1000)
        }

        // Formatting both sides also clears both unchosen flags and refreshes beginTime and
        // endTime.
        updateStartText()
        updateEndText()
        // updateTabHighlight moves the picker, whose listener can overwrite the active side with
        // the picker's date at the current time of day, losing todayStart's midnight for example.
        // Saving and restoring keeps the preset values.
        val begin = beginDate
        val end = endDate
        updateTabHighlight()
        beginDate = begin
        endDate = end

        callBack.onRangeSelected(beginDate, endDate, beginTime, endTime)

        this.dismiss()
    }

    private fun setupButtons() {
        // 关闭
        binding!!.imgClose.setOnClickListener(View.OnClickListener { v: View? ->
            this.onCancel(v)
        })
        // confirm
        binding!!.tvComplete.setOnClickListener(View.OnClickListener { v: View? ->
            this.onConfirm(v)
        })
        // reset
        binding!!.tvReset.setOnClickListener(View.OnClickListener { v: View? ->
            this.onReset(v)
        })
    }

    /**
     * 初始化数据
     */
    private fun onReset(view: View?) {
        // Moves the picker to today, clears the preset without triggering it, makes the start tab
        // active and sets both sides to today while showing them as unchosen.
        val today = Date(System.currentTimeMillis())

        // Moving the picker can fire onDateChanged and mark a side as chosen, which is why
        // setDefaultValues runs last.
        binding!!.dataPicker
            .updateDate(DateUtils.year(today), DateUtils.month(today), DateUtils.dayOfMonth(today))

        // Detaching first keeps clearCheck from reaching onCheckedChanged, which would otherwise
        // report a range and dismiss.
        binding!!.radioGroup.setOnCheckedChangeListener(null)
        binding!!.radioGroup.clearCheck()
        binding!!.radioGroup.setOnCheckedChangeListener(this)

        isStart = true
        beginDate = today
        endDate = today
        updateTabHighlight()
        setDefaultValues()
    }

    private fun onConfirm(view: View?) {
        if (!isClickAllowed()) {
            return
        }

        // An unchosen side is reported as null with value 0, whatever date is stored for it.
        if (isStartTime || isEndTime) {
            if (isStartTime && isEndTime) {
                callBack.onRangeSelected(null, null, 0, 0)
            } else if (isStartTime) {
                callBack.onRangeSelected(null, endDate, 0, endTime)
            } else {
                callBack.onRangeSelected(beginDate, null, beginTime, 0)
            }
        } else {
            // Out-of-order sides are swapped in the fields too, so the labels and values match
            // what is reported.
            if (beginDate.after(endDate)) {
                var tempDate = beginDate
                beginDate = endDate
                endDate = tempDate

                // also reads the old endTime, then sets endTime to the old beginTime, and only
                // then does beginTime receive the value read, which swaps the two.
                beginTime = endTime.also { endTime = beginTime }

                updateStartText()
                updateEndText()
            }

            callBack.onRangeSelected(beginDate, endDate, beginTime, endTime)
        }

        this.dismiss()
    }

    private fun onCancel(view: View?) {
        callBack.onDismiss()
        this.dismiss()
    }

    private fun setDefaultValues() {
        // Flags go back to unchosen and both labels show the select-date placeholder, while
        // beginDate and endDate keep their values.
        setDefaultValue()

        binding!!.tvLeft.setText(ResourceUtils.getString2(AppResources.StringRes.str_select_date))
        binding!!.tvRight
            .setText(ResourceUtils.getString2(AppResources.StringRes.str_select_date))
    }

    /**
     * 日期选择器设置
     */
    private fun setupDatePicker() {
        rearrangePickers()
    }

    /**
     * 初始化日期选择
     */
    private fun rearrangePickers() {
        // The picker starts on today and routes every change to onDateChanged.
        val today = Date(System.currentTimeMillis())
        binding!!.dataPicker.init(
            DateUtils.year(today),
            DateUtils.month(today),
            DateUtils.dayOfMonth(today)
        ) { v: DatePicker?, year: Int, month: Int, day: Int ->
            this.onDateChanged(v, year, month, day)
        }

        try {
            val systemResources = Resources.getSystem()
            // Looks up the platform's own ids for the spinner row and its spinners; if any lookup
            // fails, the default order is kept.
            val pickersLayoutId = systemResources.getIdentifier("pickers", "id", "android")

            val rootGroup = binding!!.dataPicker.findViewById<LinearLayout?>(pickersLayoutId)
            if (rootGroup != null) {
                val monthPicker = findPicker(rootGroup, "month")
                val dayPicker = findPicker(rootGroup, "day")
                val yearPicker = findPicker(rootGroup, "year")

                if (monthPicker != null && dayPicker != null && yearPicker != null) {
                    // Only when all three spinners are found are they re-added, in the order
                    // month, day, year.
                    rootGroup.removeAllViews()
                    rootGroup.addView(monthPicker)
                    rootGroup.addView(dayPicker)
                    rootGroup.addView(yearPicker)
                }
            }
        } catch (ex: Exception) {
            LogUtils.logTagged(TAG, "Error rearranging DatePicker views", ex)
        }
    }

    /**
     * Searches from dataPicker rather than from parent, and returns null when the view is absent
     * or the lookup throws.
     */
    private fun findPicker(parent: LinearLayout?, idName: String?): NumberPicker? {
        try {
            val systemResources = Resources.getSystem()
            val viewId = systemResources.getIdentifier(idName, "id", "android")
            return binding!!.dataPicker.findViewById<NumberPicker?>(viewId)
        } catch (ex: Exception) {
            LogUtils.logTagged(TAG, "Error finding NumberPicker: " + idName, ex)
            return null
        }
    }

    private fun setDefaultValue() {
        isStartTime = true
        isEndTime = true
    }

    /**
     * 日期选择器日前改变回调
     */
    private fun onDateChanged(v: DatePicker?, year: Int, month: Int, day: Int) {
        // Calendar.getInstance keeps the current time of day, and month is zero-based as
        // DatePicker supplies it, so the stored date is that day at the present clock time.
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        val selectedDate = calendar.getTime()

        // Only the active tab's side changes; the other side keeps its date.
        if (isStart) {
            beginDate = selectedDate
            updateStartText()
        } else {
            endDate = selectedDate
            updateEndText()
        }

        LogUtils.debugTagged("dataPicker", "Selected date: " + selectedDate)
    }

    /**
     * 更新选项卡高亮并同步日期选择器
     */
    private fun updateTabHighlight() {
        // The active tab's underline gets the highlight color and the other tab's a neutral one.
        // The picker then jumps to that side's date, which can trigger onDateChanged.
        if (isStart) {
            binding!!.viewLeft.setBackground(
                ResourceUtils.getDrawable2(
                    AppResources.ColorRes.cor_EE2F21
                )
            )
            binding!!.viewRight.setBackground(
                ResourceUtils.getDrawable2(
                    AppResources.ColorRes.cor_F3F5FA
                )
            )

            binding!!.dataPicker
                .updateDate(
                    DateUtils.year(beginDate),
                    DateUtils.month(beginDate),
                    DateUtils.dayOfMonth(beginDate)
                )
        } else {
            binding!!.viewRight
                .setBackground(
                    ResourceUtils.getDrawable2(
                        AppResources.ColorRes.cor_EE2F21
                    )
                )
            binding!!.viewLeft
                .setBackground(
                    ResourceUtils.getDrawable2(
                        AppResources.ColorRes.cor_F3F5FA
                    )
                )

            binding!!.dataPicker
                .updateDate(
                    DateUtils.year(endDate),
                    DateUtils.month(endDate),
                    DateUtils.dayOfMonth(endDate)
                )
        }
    }

    /**
     * 更新开始日期显示
     */
    private fun updateStartText() {
        // A null format result becomes an empty label and value 0.
        val startDateStr = DateUtils.formatDate(beginDate, DateStyle.YYYY_MM_DD_EN) ?: ""
        binding!!.tvLeft.setText(startDateStr)
        // Every call, including those from presets, marks the start as chosen.
        isStartTime = false

        var value = 0
        try {
            // Slashes are dropped, so text made only of digits and slashes parses as one integer;
            // any other character gives 0.
            val cleaned = startDateStr.replace("/", "")
            value = cleaned.toIntOrNull() ?: 0
        } catch (ex: Exception) {
            LogUtils.logTagged("DatePickerDialog", "Error parsing start date: " + startDateStr, ex)
        }
        this.beginTime = value
    }

    /**
     * 更新结束日期显示
     */
    private fun updateEndText() {
        // Mirrors updateStartText for the end side, its label and its flag.
        val endDateStr = DateUtils.formatDate(endDate, DateStyle.YYYY_MM_DD_EN) ?: ""
        binding!!.tvRight.setText(endDateStr)
        isEndTime = false

        var value = 0
        try {
            val cleaned = endDateStr.replace("/", "")
            value = cleaned.toIntOrNull() ?: 0
        } catch (ex: Exception) {
            LogUtils.logTagged("DatePickerDialog", "Error parsing end date: " + endDateStr, ex)
        }
        this.endTime = value
    }

    /**
     * 设置选中样式
     */
    private fun setSelectedBackground(rb: View, checked: Boolean) {
        // Checked buttons get the rounded shape resolved through LunaResourceMapper; unchecked
        // ones lose their background.
        if (checked) {
            rb.setBackground(
                ResourceUtils.getDrawable2(
                    LunaResourceMapper.mapShape(AppResources.DrawableResIds.shape_0000_c18_f3f5fa)
                )
            )
        } else {
            rb.setBackground(null)
        }
    }

    /**
     * 获取今日0时
     */
    private fun todayStart(): Date {
        // Midnight today in the device's default time zone.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.getTime()
    }

    /**
     * 单选按钮点击监听
     */
    private fun setupRadioButtons() {
        // Each button restyles itself when its checked state changes, while the group listener
        // applies the preset.
        bindRadioButton(binding!!.btnA)
        bindRadioButton(binding!!.btnB)
        bindRadioButton(binding!!.btnC)
        bindRadioButton(binding!!.btnD)

        binding!!.radioGroup.setOnCheckedChangeListener(this)
    }

    private fun bindRadioButton(rb: RadioButton?) {
        if (rb != null) rb.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            this.onButtonCheckedChange(
                buttonView,
                isChecked
            )
        })
    }

    private fun onButtonCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        setSelectedBackground(buttonView, isChecked)
    }

    /**
     * 选项卡left/right按钮点击监听
     */
    private fun setupTabs() {
        binding!!.tvLeft.setOnClickListener(View.OnClickListener { v: View? -> this.onStartTabClick(v) })
        binding!!.tvRight.setOnClickListener(View.OnClickListener { v: View? -> this.onEndTabClick(v) })

        // With isStart still true, this highlights the start tab and moves the picker to
        // beginDate; setDefaultValues then shows both sides as unchosen.
        updateTabHighlight()
        setDefaultValues()
    }

    private companion object {
        private const val TAG = "DatePickerDialog"
    }

    /**
     * Switching tabs moves the picker to that side's stored date; clicking the already active tab
     * does nothing.
     */
    private fun onStartTabClick(v: View?) {
        if (!isStart) {
            isStart = true
            updateTabHighlight()
        }
    }

    private fun onEndTabClick(v: View?) {
        if (isStart) {
            isStart = false
            updateTabHighlight()
        }
    }
}
