/*
 * Shows a dialog with the user's funds account number and a fixed portal address; each can be
 * copied, and one button opens the address in a browser while another just closes. The constructor
 * is private, so showDialog is the way to get one. initLayout inflates the binding, and loadData
 * fills the texts, wires the clicks and applies the skin. loadData returns early while the binding
 * is still null.
 */
package com.ixsaren.jcstock.module.portal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import app.binding.DialogAccountStatementsBinding

import com.android.base.develop.ui.StatusBarDialog
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.AppResources
import com.zhy.changeskin.SkinManager

/**
 * 交易平台入口弹窗
 */
class PortalDialog private constructor(context: Context) : StatusBarDialog(context) {

    /**
     * Null until initLayout inflates it; every later step reads it through this field.
     */
    private var binding: DialogAccountStatementsBinding? = null

    protected override fun initLayout() {
        binding = DialogAccountStatementsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
    }

    protected override fun initData() {}

    protected override fun loadData() {
        val b = binding ?: return
        // A missing account number becomes an empty string. It then shows the not-opened text, and
        // copying it does nothing.
        val fundsAccountNo = AppSession.getInstance().getFundsAccountNo().orEmpty()

        // Neither the back key nor a tap outside closes the dialog, so only the two buttons can
        // dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0.6f)

        // A boolean resource decides whether the heading is shown at all.
        b.tvStatementHeading.visibility = if (context.resources.getBoolean(AppResources.BoolRes.portal_show_heading)) View.VISIBLE else View.GONE
        b.tvAccountNumber.text = fundsAccountNo.ifEmpty {
            context.getString(AppResources.StringRes.str_not_opened_account)
        }

        // 展示交易平台网址
        b.tvPortalUrl.text = portalUrl

        // 点击帐户号码：复制
        b.layoutCopyAccount.setOnClickListener { copyToClipboard(fundsAccountNo) }
        // 点击网址：复制
        b.layoutCopyUrl.setOnClickListener { copyToClipboard(portalUrl) }

        // 在浏览器中打开交易平台
        b.tvGoToPortal.setOnClickListener {
            // The dialog is dismissed before the browser start, so it is already gone even if
            // starting the activity fails.
            dismiss()
            openInBrowser(context)
        }

        // 暂不进入
        b.tvNotNow.setOnClickListener { dismiss() }

        // Runs last so the skin is applied to views that already have their texts and listeners.
        SkinManager.getInstance().injectSkin(b.root)
    }

    private fun copyToClipboard(text: String) {
        // Empty text is skipped entirely: no clip is set and no toast is shown.
        if (text.isEmpty()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
        Toast.makeText(context, AppResources.StringRes.str_already_copy_viewpoint, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** 交易平台网址 */
        private const val portalUrl = "https://www.trading-portal.example/portal"

        /**
         * Static, so a browser can be opened without creating the dialog; it fires an ACTION_VIEW
         * intent for the same address that portalUrl holds.
         */
        @JvmStatic
        fun openInBrowser(context: Context) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.trading-portal.example/portal"))
            )
        }

        @JvmStatic
        fun showDialog(context: Context) {
            // Each call builds and shows a new dialog instance.
            PortalDialog(context).show()
        }
    }
}
