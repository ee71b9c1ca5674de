/*
 * Shows the market-hours notice as a dialog that can be dismissed by back, an outside touch, or
 * the know button. initLayout inflates the binding and sets it as content, so it must run before
 * initData, which dereferences the binding with !! to apply the current skin.
 */
package com.ixsaren.jcstock.module.market

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.MarketHoursDialogBinding
import com.android.base.develop.ui.BaseDialog
import com.ixsaren.jcstock.AppResources.LayoutRes
import com.zhy.changeskin.SkinManager

class MarketHoursDialog(context: Context) : BaseDialog(context) {
    val layoutId: Int
        get() = LayoutRes.dialog_market_hours
    private var binding: MarketHoursDialogBinding? = null
    override fun initData() {
        SkinManager.getInstance().injectSkin(binding!!.root)
    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding?.knowButton?.setOnClickListener(this)
    }

    /**
     * Only the know button closes the dialog; any other debounced click is left to the base class.
     */
    override fun onDebouncedClick(viewId: Int, view: View?) {
        super.onDebouncedClick(viewId, view)
        binding?.knowButton?.let {
            if (it.id == viewId) dismiss()
        }
    }

    override fun initLayout() {
        binding = MarketHoursDialogBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        setContentView(binding!!.root)
    }
}
