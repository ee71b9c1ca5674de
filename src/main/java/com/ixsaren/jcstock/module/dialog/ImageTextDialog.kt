/*
 * Shows a cancelable dialog with a text body and an OK button. It inflates and skins its binding,
 * then fills in the text and click handling. The binding is lateinit, so initData and loadData
 * need initLayout to have run first.
 */
package com.ixsaren.jcstock.module.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.android.base.develop.ui.StatusBarDialog
import com.ixsaren.jcstock.AppResources
import com.zhy.changeskin.SkinManager

import app.binding.ImageTextDialogBinding

/**
 * 图文弹窗
 */
class ImageTextDialog: StatusBarDialog {
    private lateinit var _binding: ImageTextDialogBinding
    private var listener: OnDialogClickListener? = null

    val layoutRes: Int
        get() = AppResources.Layout2.dialog_image_text

    val content: String //文本内容


    constructor(context: Context, content: String) : super(context) {
        this.content = content
    }

    constructor(context: Context, content: String, listener: OnDialogClickListener?) : this(context, content) {
        this.listener = listener
    }


    override fun initData() {
        SkinManager.getInstance().injectSkin(_binding.root)
    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        _binding.tvContent.text = content
        _binding.tvOk.setOnClickListener(this)
    }

    override fun onDebouncedClick(id: Int, view: View?) {
        if (id == _binding.tvOk.id) {
            // With no listener the dialog dismisses itself. When a listener is set, its call
            // returns Unit, so dismiss is skipped and closing is left to the listener.
            listener?.onDialogClick(this) ?: dismiss()
        }
    }

    override fun initLayout() {
        _binding = ImageTextDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(_binding.root)
    }


    /**
     * 点击回调
     */
    interface OnDialogClickListener {
        fun onDialogClick(dialog: ImageTextDialog)
    }

}
