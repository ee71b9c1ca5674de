/*
 * Inflates a prompt layout with an icon and a message text and makes the message scroll inside its
 * own bounds. It exposes both child views so callers can fill in the image and the text.
 */
package com.base.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PromptInformationBinding

class PromptLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: PromptInformationBinding? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding =
            PromptInformationBinding.inflate(LayoutInflater.from(context), this, true)
        PromptInformationBinding.bind(this)
        setupScrolling()
    }

    private fun setupScrolling() {
        // Lets message text that is longer than the view scroll within it.
        binding?.tvContent?.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * Both getters assert non-null, which holds because the constructor inflates the binding.
     */
    val iconView: ImageView get() = binding?.imgPrompt!!
    val messageView: TextView get() = binding?.tvContent!!
}
