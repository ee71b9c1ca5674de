/*
 * A password input layout that inflates its child views into itself and wraps the password field
 * with focus styling and a show/hide eye toggle. Two flags tie the methods together: eyeOpen
 * tracks the masking state that each eye tap flips, and highLight, set through setHighLight,
 * selects the highlight icon variants and stops focus changes from replacing the background.
 * Outside callers reach the field and icon through editText and eyeIcon.
 */
package com.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ClearEyeLayoutBinding
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.AppResources

/**
 * 可切换明文/密文显示的密码输入框
 */
class EyeEdittextLayout : ConstraintLayout {
    /**
     * True matches masked text: the click handler applies PasswordTransformationMethod when this
     * is true, so the first tap turns it false and shows plain text.
     */
    private var eyeOpen: Boolean = true//眼睛是否是打开状态
    /**
     * Assigned in initView, which every constructor calls, so it is non-null once construction
     * finishes.
     */
    private var binding: ClearEyeLayoutBinding? = null
    private var highLight = false
    var onFocusChangeLister: FocusChangeListener? = null

    fun interface FocusChangeListener {
        fun onFocusChange(v: View?, hasFocus: Boolean)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Attaching to this layout makes binding.root the view whose background the focus and
        // highlight code replaces.
        binding = ClearEyeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        ClearEyeLayoutBinding.bind(this)

        // The layout editor preview skips setup, so only the inflated views appear there.
        if (!isInEditMode) {
            setupViews()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupViews() {
        binding.let {
            //去掉底线
            it?.edtPassword?.setBackgroundResource(AppResources.ColorRes.transparency)
            //输入最大长度
            it?.edtPassword?.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(16)
            )
            it?.edtPassword?.hasFocusController = true
            it?.edtPassword?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // The outside listener is told first on every focus change, even while highlighted;
            // only the background swap depends on highLight.
            it?.edtPassword?.onFocusChangeLister = (object : ClearEditText.FocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    onFocusChangeLister?.onFocusChange(v, hasFocus)
                    // A highlight background set by setHighLight stays in place until
                    // setHighLight(false) is called.
                    if (highLight) return
                    if (hasFocus) {
                        binding?.root?.background =
                            context.getDrawable(
                                LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5w1_ffffff_f3f5fa)
                            )
                    } else {
                        binding?.root?.background = context
                            .getDrawable(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_f3f5fa))
                    }
                }
            })
            //眼睛开关
            it?.imageEye?.setOnClickListener { v ->
                eyeOpen = !eyeOpen
                if (eyeOpen) {
                    binding?.imageEye?.setImageResource(AppResources.DrawableRes.jc_icon_eye_close)
                    binding?.edtPassword?.transformationMethod = PasswordTransformationMethod.getInstance() //密码
                    // Moves the cursor to the end of the text after switching the display mode.
                    // The !! throws if the text is null.
                    binding?.edtPassword?.setSelection(binding?.edtPassword?.text!!.length)
                } else {
                    //明文
                    binding?.edtPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding?.edtPassword?.setSelection(binding?.edtPassword?.text!!.length)
                    binding?.imageEye?.setImageResource(AppResources.DrawableRes.jc_icon_eye)
                }
                // Runs after the icon set just above, so the icon that remains is the one
                // updateEyeIcon picks from eyeOpen and highLight.
                updateEyeIcon()
            }
            it?.root?.background =
                context.getDrawable(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_f3f5fa))
        }
    }

    /**
     * Picks one of four icons from the two flags. For example, highLight true with eyeOpen false
     * gives jc_icon_eye_close_highlight.
     */
    private fun updateEyeIcon() {
        if (highLight) {
            if (eyeOpen) {
                binding?.imageEye?.setImageResource(AppResources.DrawableRes.jc_icon_eye_highlight)
            } else {
                binding?.imageEye?.setImageResource(AppResources.DrawableRes.jc_icon_eye_close_highlight)
            }
        } else {
            if (eyeOpen) {
                binding?.imageEye?.setImageResource(AppResources.DrawableRes.jc_icon_eye)
            } else {
                binding?.imageEye?.setImageResource(AppResources.DrawableRes.jc_icon_eye_close)
            }
        }
    }

    /**
     * Both getters throw if binding is null, so they are only reliable after construction.
     */
    val editText: ClearEditText
        get() = binding?.edtPassword!!

    val eyeIcon: ImageView
        get() = binding?.imageEye!!


    /**
     * 密码框禁用自动填充
     */
    fun setDisableAutoFill(disable: Boolean) {
        // Only true has an effect. False does not reset a value set earlier, and on versions below
        // O the call does nothing.
        if (disable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding?.edtPassword?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
        }
    }

    //高亮背景
    fun setHighLight(highLight: Boolean) {
        // The flag is stored before updateEyeIcon because that method reads it.
        this.highLight = highLight
        updateEyeIcon()
        if (highLight) {
            binding?.root?.background =
                context.getDrawable(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5w1_highlight))
        } else {
            // Restores the unfocused background even when the field still has focus, until the
            // next focus change.
            binding?.root?.background =
                context.getDrawable(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_f3f5fa))
        }

    }
}
