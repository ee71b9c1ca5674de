/*
 * Two radio buttons, btnA on the left and btnB on the right, sit in one radio group inflated from
 * TwoToggleButtonBinding. The checked button gets a shape background and the unchecked one gets
 * none. The group listener reports each change of side once through SelectionListener, passing
 * true for the left side. leftSelected starts true and btnA is checked during init, so the initial
 * selection produces no callback.
 */
package com.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TwoToggleButtonBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources

class TwoToggleButtonLayout : ConstraintLayout {

    private var binding: TwoToggleButtonBinding? = null

    private var callBack: SelectionListener? = null

    /**
     * Mirrors the group's checked side, so a repeated check of the same button is not reported
     * again.
     */
    private var leftSelected = true   //记录左侧是否选中状态

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    private fun applyCheckedBackground(checkedButton: View, isChecked: Boolean) {
        if (isChecked) {
            // The drawable resource is passed through LunaResourceMapper.mapShape before it is
            // loaded.
            checkedButton.background = ResourceUtils.getDrawable2(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_ffffff))
        } else {
            checkedButton.background = null
        }
    }

    private fun initViews(context: Context) {

        // Inflates into this layout and attaches the views to it.
        binding = TwoToggleButtonBinding.inflate(LayoutInflater.from(context), this, true)
        TwoToggleButtonBinding.bind(this)

        // 要单独监听每个RadioButton的选中状态，对应实现标签的背景变化效果
        binding?.let {
            // These per-button listeners fire on both checking and unchecking, so the button that
            // loses selection also loses its background.
            it.btnA.setOnCheckedChangeListener { button, isChecked ->
                applyCheckedBackground(button, isChecked)
            }

            it.btnB.setOnCheckedChangeListener { button, isChecked ->
                applyCheckedBackground(button, isChecked)
            }

            // 监听选择的变化通知UI更新
            it.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->

                if (checkedId == it.btnA.id) {
                    // The initial check of btnA during init arrives here while leftSelected is
                    // already true, so it returns without calling back.
                    if (leftSelected) return@setOnCheckedChangeListener
                    leftSelected = true
                    callBack?.onSelectionChanged(leftSelected)
                } else if (checkedId == it.btnB.id) {
                    if (!leftSelected) return@setOnCheckedChangeListener

                    leftSelected = false
                    callBack?.onSelectionChanged(leftSelected)
                }
            }

            //选中默认项
            it.radioGroup.check(it.btnA.id)
        }
    }

    fun setCallBackListener(callBack: SelectionListener) {
        this.callBack = callBack
    }

    fun setLeftContent(content: String) {
        binding?.btnA?.text = content
    }

    fun setRightContent(content: String) {
        binding?.btnB?.text = content
    }

    interface SelectionListener {    //选择监听
        fun onSelectionChanged(leftSelected: Boolean)
    }
}
