/*
 * Shows a toggle button whose arrow flips between 180° and 0° and reports each open or closed
 * state to an OnToggleListener. Presses and DismissHandler advance the same clickCount, where an
 * odd count means open and an even count means closed. The handler from getOnDismissListener lets
 * outside code close the button or report a picked text. Null or empty text always falls back to
 * the value last given to setContent.
 */
package com.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.OrderSelectButtonBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources

class OrderSelectButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created in the constructor, so later calls only need safe access.
     */
    private var binding: OrderSelectButtonBinding? = null

    /**
     * 点击的次数
     */
    private var clickCount = 0

    /**
     * 点击回调接口
     */
    private var callBackListener: OnToggleListener? = null

    /**
     * 默认文本内容
     */
    private var defaultText: String? = null

    /**
     * Holds the text most recently chosen through onSelect, or the content from setContent.
     */
    private var currentText: String? = null

    /**
     * One handler per view, so outside dismissals step this view's own clickCount.
     */
    private val dismissListener = DismissHandler()

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = OrderSelectButtonBinding.inflate(LayoutInflater.from(context), this, true)
        OrderSelectButtonBinding.bind(this)
        // Outside the layout editor preview, the skinned background and click handling are set up.
        if (!isInEditMode) {
            bindClicks()
        }
    }

    private fun bindClicks() {
        background = ResourceUtils.getDrawable2(
            LunaResourceMapper.mapShape(
                AppResources.DrawableRes.shape_0000_c18_f3f5fa
            )
        )
        setOnClickListener { onArrowClick(it) }
    }

    /**
     * Example: the first press makes clickCount 1, so it is odd, the arrow turns to 180° and
     * onToggle(true) is called; the second press makes it 2, the arrow returns to 0° and
     * onToggle(false) is called.
     */
    private fun onArrowClick(view: View) {
        clickCount++
        // 根据点击两次旋转切换
        rotateArrow((clickCount % 2 == 1))
        // The listener gets the same parity as the rotation, so its state matches the arrow.
        callBackListener?.onToggle((clickCount % 2 == 1))
    }

    private fun rotateArrow(falg: Boolean) {
        if (falg) binding?.imgArrow?.rotation = 180f else binding?.imgArrow?.rotation = 0f
    }

    /**
     * Sets both the fallback and the current text, so later empty input shows this value.
     */
    public fun setContent(content: String?) {
        defaultText = content
        currentText = content
        setTextContent(defaultText)
    }

    fun getOnDismissListener(): OnDismissListener = dismissListener

    fun setOnCallBackListener(callBackListener: OnToggleListener) {
        this.callBackListener = callBackListener
    }

    public fun setTextContent(text: String?) {
        // Example: after setContent("All"), a call with "" or null still shows "All".
        if (text.isNullOrEmpty()) {
            binding?.tvContent?.text = defaultText
        } else {
            binding?.tvContent?.text = text
        }
    }

    fun interface OnToggleListener {
        fun onToggle(show: Boolean)
    }

    interface OnDismissListener {
        fun onDismiss()
        fun onSelect(text: String?)
    }

    inner class DismissHandler : OnDismissListener {
        /**
         * Shows the chosen text, then closes through the same path as a plain dismissal.
         */
        override fun onSelect(text: String?) {
            currentText = text
            setTextContent(currentText)
            onDismiss()
        }

        override fun onDismiss() {
            // Advances the shared counter like a press; from open (1) it goes to 2, turns the
            // arrow to 0° and calls onToggle(false).
            clickCount++
            rotateArrow((clickCount % 2 == 1))
            callBackListener?.onToggle((clickCount % 2 == 1))
        }
    }
}
