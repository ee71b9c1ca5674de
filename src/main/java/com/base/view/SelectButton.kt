/*
 * Shows a text button that toggles between a normal look and a selected look, built once as two
 * rounded GradientDrawables and two text colours from skin-mapped resources. The parity of
 * clickCount holds the state, with odd meaning selected. onClick reports each real change to an
 * OnSelectListener, while setSelect and reset force a state without calling it. Deselection by a
 * press can be refused through setOnly or an ItemsProvider.
 */
package com.base.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.skin.LunaResourceMapper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources

class SelectButton @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context!!, attrs, defStyle), View.OnClickListener {

    /**
     * An odd value means selected and an even value means normal.
     */
    private var clickCount = 0
    private var normalBackground: GradientDrawable? = null
    private var selectedBackground: GradientDrawable? = null
    private var selectListener: OnSelectListener? = null
    private var itemsProvider: ItemsProvider? = null
    /**
     * Both colours are filled by initStyle; the !! uses in the other methods rely on it having
     * run.
     */
    private var normalTextColor: Int? = null
    private var selectedTextColor: Int? = null
    /**
     * When true, pressing a selected button leaves it selected.
     */
    private var only = false

    init {
        // initStyle runs only outside the layout editor preview.
        if (!isInEditMode) {
            initStyle()
        }
    }

    /**
     * 初始化样式
     */
    private fun initStyle() {
        // The minimum size comes from dimension resources, and the text is centred.
        minHeight = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_34).toInt()
        minWidth = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_96).toInt()
        gravity = Gravity.CENTER
        setOnClickListener(this)

        // 使用 LunaResourceMapper 获取皮肤颜色
        val normalBgColor = ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_btn_bg))
        // Unlike the other three colours, the selected background colour is used without mapColor.
        val selectedBgColor = ResourceUtils.getColor2(AppResources.ColorRes.cor_1AEE5E21)
        normalTextColor = ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c0))
        selectedTextColor = ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_EE2F21))

        // 设置背景
        val radius = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_5).toInt()
        // The same colour is passed twice, giving a solid fill with corner radius dimen_5.
        normalBackground = DrawableUtils.createGradientDrawable(
            normalBgColor, normalBgColor, radius
        )
        selectedBackground = DrawableUtils.createGradientDrawable(
            selectedBgColor, selectedBgColor, radius
        )

        background = normalBackground
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(normalTextColor!!)
    }

    /**
     * 设置选择监听器
     *
     * @param selectLister  监听器回调
     * @param itemsProvider 为了避免多次点击，导致选择条件一个都不剩，这里提供了获子项接口
     */
    fun setOnSelectLister(selectLister: OnSelectListener, itemsProvider: ItemsProvider? = null) {
        selectListener = selectLister
        this.itemsProvider = itemsProvider
    }

    /**
     * Returns to the normal look with count 0, without notifying the listener.
     */
    fun reset() {
        clickCount = 0
        setTextColor(normalTextColor!!)
        background = normalBackground
    }

    interface ItemsProvider {
        fun getItems(): List<Any>
    }

    interface OnSelectListener {
        fun onSelected(view: SelectButton, select: Boolean)
    }

    /**
     * Example: a count of 0 becomes 1 on a press, so the button turns selected and
     * onSelected(true) is called; the next press makes it 2, restores the normal look and calls
     * onSelected(false).
     */
    override fun onClick(v: View?) {
        clickCount++
        if (clickCount % 2 == 1) {
            background = selectedBackground
            setTextColor(selectedTextColor!!)
            if (selectListener != null) {
                selectListener!!.onSelected(this, true)
            }
        } else {
            // With only set, or when the provider reports exactly one item, deselection is refused
            // and the button stays selected. clickCount is stepped back, so the next press
            // attempts deselection again.
            if (only) { clickCount--; return }
            // The provider is asked on every deselect attempt; with no provider, deselection goes
            // ahead.
            val items = itemsProvider?.getItems()
            if (items != null && items.size == 1) { clickCount--; return }
            background = normalBackground
            setTextColor(normalTextColor!!)
            if (selectListener != null) {
                selectListener!!.onSelected(this, false)
            }
        }
    }

    fun setOnly(only: Boolean) {
        this.only = only
    }

    /**
     * Forces the selected look with count 1, so the next press tries to deselect; no callback is
     * made.
     */
    fun setSelect() {
        clickCount = 1
        setTextColor(selectedTextColor!!)
        background = selectedBackground
    }
}
