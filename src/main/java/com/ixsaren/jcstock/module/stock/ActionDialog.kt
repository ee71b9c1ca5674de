/*
 * Shows a cancelable single-button dialog whose button calls the DialogListener, or closes the
 * dialog when none is set. initLayout inflates the binding and sets it as content. initData
 * applies the skin to that view and needs the binding, so initLayout must run first.
 */
package com.ixsaren.jcstock.module.stock

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.binding.DialogBottomSingleButtonBinding

import com.android.base.develop.ui.BaseDialog
import com.android.base.develop.utils.other.ClickThrottle
import com.zhy.changeskin.SkinManager

class ActionDialog(
    context: Context,
    var listener: DialogListener?
) : BaseDialog(
    context
) {
    private var binding: DialogBottomSingleButtonBinding? = null

    override fun initData() {
        SkinManager.getInstance().injectSkin(
            binding!!.root
        )
    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding?.tvIKnow?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Taps that ClickThrottle refuses are dropped, so quick repeat taps do not fire
                // onConfirm more than once.
                if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                    // without a listener the dialog just closes itself
                    listener?.onConfirm(this@ActionDialog)
                    ?: dismiss()
                }
            }
        })
    }

    override fun initLayout() {
        binding = DialogBottomSingleButtonBinding.inflate(
            LayoutInflater.from(getContext())
        )
        setContentView(binding!!.root)
    }

    interface DialogListener {
        fun onConfirm(dialog: ActionDialog)
    }
}
