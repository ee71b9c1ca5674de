/*
 * Shows a label with a sort icon as its right compound drawable. Clicks cycle the icon through
 * down, up and normal, or through down and up only in two-state mode, and each step is reported to
 * OnSortingListener. clickCount holds the position in the cycle, and reset, setDefaultSortType and
 * setSortingEnabled set it directly. updateDrawables attaches the current icon at fixed bounds
 * taken from dimension resources, or removes it while sorting is disabled. Outside the layout
 * editor, construction enables sorting and initView installs the icon and the click handler.
 */
package com.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources

open class SortingTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(
    context!!, attrs, defStyleAttr
), View.OnClickListener {

    private var sortIcon: Drawable? = null    //排序按钮

    /**
     * These fields stay 0 in the shown code, so setPadding in initView sets all four paddings to
     * 0.
     */
    private var paddingLeft: Int = 0
    private var paddingRight: Int = 0
    private var paddingTop: Int = 0
    private var paddingBottom: Int = 0

    /**
     * Grows by one per click and is read modulo 2 or 3, so it never needs resetting to keep
     * cycling.
     */
    private var clickCount = 0

    private var sortingListener: OnSortingListener? = null


    private val drawablePadding: Int
    private var iconWidth: Int = 0
    private var iconHeight: Int = 0
    private var twoStateOnly: Boolean = false

    private var sortingEnabled: Boolean = false

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        // Index 2 is the right drawable, so an icon given in XML is kept until the first click,
        // which always loads an icon from resources.
        sortIcon = compoundDrawables[2]
        if (sortIcon == null) {
            sortIcon = context.getDrawable(AppResources.DrawableRes.jc_icon_sorting_normal)
        }
        minHeight = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_18).toInt()
        gravity = Gravity.CENTER
        updateDrawables()
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        setOnClickListener(this)
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set first. The left, top
     * and bottom drawables are passed back unchanged.
     */
    private fun updateDrawables() {
        if (sortingEnabled) {
            sortIcon?.setBounds(0, 0, iconWidth, iconHeight)
            setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                sortIcon,
                compoundDrawables[3]
            )
            compoundDrawablePadding = drawablePadding
        } else {
            setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                null,
                compoundDrawables[3]
            )
        }
    }

    fun isStartGravity(): Boolean {
        // Gravity.START also carries the relative-direction bit, so the CENTER set in initView
        // gives false for both tests.
        return (gravity and Gravity.START) == Gravity.START || (gravity and Gravity.LEFT) == Gravity.LEFT
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun reset() {
        // The next click lands on 1, which is DOWN. No listener call is made here.
        clickCount = 0
        sortIcon = context.getDrawable(AppResources.DrawableRes.jc_icon_sorting_normal)
        updateDrawables()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onClick(v: View?) {

        if (!sortingEnabled) {
            return
        }

        //图标默认为 正常 状态
        sortIcon = context.getDrawable(AppResources.DrawableRes.jc_icon_sorting_normal)

        // 点击次数加一
        clickCount += 1
        // In two-state mode an odd count means DOWN and an even count means UP. For example, after
        // setDefaultSortType(UP) the count is 2, so the next click makes it 3, which gives DOWN.
        if (twoStateOnly) {
            if (clickCount % 2 == 1) {
                sortIcon = context.getDrawable(AppResources.DrawableRes.jc_icon_sorting_down)
                sortingListener?.onSortingChanged(SortingType.DOWN)
            } else {
                sortIcon = context.getDrawable(AppResources.DrawableRes.jc_icon_sorting_up)
                sortingListener?.onSortingChanged(SortingType.UP)
            }
        } else {
            // In three-state mode the third click gives 3 % 3 = 0, which is NORMAL and keeps the
            // normal icon loaded above.
            when (clickCount % 3) {
                1 -> {
                    sortIcon = context.getDrawable(AppResources.DrawableRes.jc_icon_sorting_down)
                    sortingListener?.onSortingChanged(SortingType.DOWN)
                }

                2 -> {
                    sortIcon = context.getDrawable(AppResources.DrawableRes.jc_icon_sorting_up)
                    sortingListener?.onSortingChanged(SortingType.UP)
                }

                else -> {
                    sortingListener?.onSortingChanged(SortingType.NORMAL)
                }
            }
        }
        updateDrawables()
    }

    /**
     * clickCount is not reset, so after switching modes the next state follows from the current
     * count.
     */
    fun setClickHasOnly2Status(flag: Boolean) {
        twoStateOnly = flag
    }

    /**
     * NORMAL changes nothing and no listener call is made. DOWN sets 1, so the next click gives
     * UP. UP sets 2, so the next click gives DOWN in two-state mode or NORMAL (3 % 3 = 0) in
     * three-state mode.
     */
    fun setDefaultSortType(sorting: SortingType) {
        if (sorting == SortingType.DOWN) {
            clickCount = 1
            sortIcon = context.getDrawable(AppResources.DrawableRes.jc_icon_sorting_down)
            updateDrawables()
        } else if (sorting == SortingType.UP) {
            clickCount = 2
            sortIcon = context.getDrawable(AppResources.DrawableRes.jc_icon_sorting_up)
            updateDrawables()
        }
    }

    /**
     * Disabling resets the cycle to normal and then hides the icon. Enabling shows the current
     * icon again.
     */
    fun setSortingEnabled(enabled: Boolean) {
        this.sortingEnabled = enabled
        if (!sortingEnabled) {
            reset()
        }
        updateDrawables()
    }

    fun setSortingLister(listener: OnSortingListener?) {
        sortingListener = listener
    }

    enum class SortingType {
        UP, DOWN, NORMAL
    }

    interface OnSortingListener {
        fun onSortingChanged(type: SortingType)
    }

    init {
        // Dimensions are read in pixels. This block runs after the property initializers above,
        // and sortingEnabled is set before initView so the icon appears.
        drawablePadding = context!!.resources?.getDimension(AppResources.DimenRes.dimen_3)?.toInt()!!
        iconWidth = context!!.resources?.getDimension(AppResources.DimenRes.dimen_6)?.toInt()!!
        iconHeight = context!!.resources?.getDimension(AppResources.DimenRes.dimen_9)?.toInt()!!
        sortingEnabled = true
        // In the layout editor, initView is skipped, so the preview gets neither the icon nor the
        // click handler.
        if (!isInEditMode) {
            initView()
        }
    }

}
