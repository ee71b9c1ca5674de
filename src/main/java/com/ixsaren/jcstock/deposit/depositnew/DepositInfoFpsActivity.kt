/*
 * Shows the FPS deposit details carried by a DepositBankDetail intent extra: a currency label, the
 * bank name, the FPS number with a copy popup, an operation guide with the bank code highlighted,
 * and an optional guide link. Confirm builds a SubmitDepositCert from those details and opens
 * DepositInfoBankActivity, and this screen stays open behind it. initViews must run before
 * showDepositInfo, because showDepositInfo reads the fields initViews sets and dereferences
 * depositBankDetail with !!, so the extra is required. Registration with EventBus lasts from
 * onCreate to onDestroy, so a DepositExitEvent from any screen's close dialog finishes this one.
 */
package com.ixsaren.jcstock.deposit.depositnew

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert
import com.ixsaren.jcstock.common.MultiLanguageUtil
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.language.LanguageLocal
import com.ixsaren.jcstock.event.DepositExitEvent
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.skin.LunaResourceMapper
import app.binding.DepositInfoFpsBinding

class DepositInfoFpsActivity : JCFragmentActivity() {
    lateinit var binding: DepositInfoFpsBinding
    /**
     * These defaults (2, "hk", 20000) apply only when the intent lacks the matching extras.
     */
    private var currency = 2//入金币种
    private var region = "hk"//入金地区
    private var depositCode = 20000 //入金方式

    private var depositBankDetail: DepositBankDetail? = null
    private var fpsUrl: String? = null
    /**
     * Only one copy popup is tracked; each call to showCopyPopup replaces this reference.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Looked up on the first copy and reused after that.
     */
    private var clipboardManager: ClipboardManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DepositInfoFpsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initViews()
        // Called after initViews, because it reads currency and depositBankDetail, which initViews
        // fills from the intent.
        showDepositInfo()
    }

    private fun showDepositInfo() {
        // Codes 2, 3 and 4 pick the HK dollar, US dollar and RMB string resources. Any other code
        // leaves tvCurrency with its layout text.
        when (currency) {
            2 -> binding.tvCurrency.text =
                getString(AppResources.StringRes.str_HK_dollar)

            3 -> binding.tvCurrency.text =
                getString(AppResources.StringRes.str_us_dollor)

            4 -> binding.tvCurrency.text =
                getString(AppResources.StringRes.str_RMB)
        }
        // ?. gives null text when the detail is absent, but the !! uses below throw in that case.
        binding.tvBankname.text = depositBankDetail?.getBank_namecn()
        binding.tvFpsNum.text = depositBankDetail?.getBank_code()
        binding.tvFpsNum.setOnClickListener {
            StatUtils.reportBatch(pageId, null, "FPS识别码")
            showCopyPopup(binding.tvFpsNum)
        }
        // A null guide for the chosen language becomes an empty string, so the later steps still
        // run and show nothing.
        val guide: String = if (LanguageLocal.LANGUAGE_EN_US == MultiLanguageUtil.getLanguage()) {
            depositBankDetail!!.operation_guide_en ?: ""
        } else {
            depositBankDetail!!.operation_guide_cn ?: ""
        }
        // Turns each two-character backslash-n sequence in the guide text into a real line break.
        val result = guide.replace("\\n", "\n")
        val style = SpannableStringBuilder(result)
        if (depositBankDetail!!.bank_code != null) {
            val bankCode = depositBankDetail!!.bank_code
            // indexOf finds only the first match. With guide "Enter 123 then 123" and bank code
            // "123", start is 6 and end is 9, so only the first "123" is bolded.
            if (result.indexOf(bankCode) != -1) {
                val start = result.indexOf(bankCode)
                val end = start + depositBankDetail!!.bank_code.length
                style.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The colour span is added only when ResourceUtils.skinMode is 95534.
                // Otherwise the code is only bold.
                if (ResourceUtils.skinMode == ResourceUtils.SKIN_LUNA) {
                    style.setSpan(
                        ForegroundColorSpan(resources.getColor(AppResources.ColorRes.cor_deposit_fps_text)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        binding.tvTips.text = style
        // A null fpsUrl hides the guide row. An empty string still shows it and passes the empty
        // URL to the browser call.
        if (depositBankDetail!!.fpsUrl == null) {
            binding.llFpsGuide.visibility = View.GONE
        } else {
            fpsUrl = depositBankDetail!!.fpsUrl
            binding.llFpsGuide.setOnClickListener {
                PageNavigator.openBrowserUrl(
                    this@DepositInfoFpsActivity,
                    fpsUrl
                )
            }
        }
    }


    private fun showCopyPopup(view: TextView) {
        // A popup that is showing is dismissed before a new one is built. A reference to one that
        // is not showing is simply overwritten.
        if (popupWindow != null) {
            if (popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
                popupWindow = null
            }
        }
        val inflater = layoutInflater
        val view_copy =
            inflater.inflate(AppResources.LayoutRes.layout_popup_window_copy, null)
        // 创建PopupWindow实例
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The focusable flag (true) plus outside touch lets a tap outside the popup dismiss it.
        popupWindow = PopupWindow(view_copy, width, height, true)
        popupWindow!!.isTouchable = true
        popupWindow!!.isOutsideTouchable = true
        val btn_copy = view_copy.findViewById<Button>(AppResources.IdRes.btn_copy)
        btn_copy.setOnClickListener {
            StatUtils.reportBatch(pageId, null, "已复制")
            // The predicate it <= ' ' trims leading and trailing spaces and control characters, so
            // only the number itself is copied.
            val content = view.text.toString().trim { it <= ' ' }
            copyToClipboard(content)
            Toast.makeText(
                this@DepositInfoFpsActivity,
                getString(AppResources.StringRes.str_already_copy_viewpoint),
                Toast.LENGTH_SHORT
            ).show()
            // Dismissing runs the OnDismissListener below, which clears the gray highlight.
            popupWindow!!.dismiss()
        }
        // The number turns gray while the popup shows. setBackgroundResource(0) then removes the
        // background entirely rather than restoring an earlier one.
        view.setBackgroundColor(Color.GRAY)
        popupWindow!!.setOnDismissListener { view.setBackgroundResource(0) }
        popupWindow!!.showAsDropDown(view)
    }

    private fun copyToClipboard(content: String) {
        if (clipboardManager == null) {
            clipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        // "simple text" is only the clip's label; content is the text that gets pasted.
        val clip = ClipData.newPlainText("simple text", content)
        clipboardManager!!.setPrimaryClip(clip)
    }

    private fun initViews() {
        currency = intent.getIntExtra("DepositChooseDollar", currency)
        intent.getStringExtra("DepositChooseRegion")?.let {
            region = it
        }
        depositCode = intent.getIntExtra("DepositCode", depositCode)
        val depositBankDetailData = intent.getSerializableExtra("DepositBankDetail")
        if (null != depositBankDetailData) {
            depositBankDetail = depositBankDetailData as DepositBankDetail
        }
        binding.titleLayout.ibBack.setOnClickListener { finish() }
        binding.titleLayout.activityTitle.text = getString(AppResources.StringRes.str_into_deposit)
        binding.titleLayout.refresh.visibility = View.VISIBLE
        binding.titleLayout.refresh.setImageResource(
            LunaResourceMapper.mapShape(
                AppResources.DrawableRes.jc_icon_close_black
            )
        )
        binding.titleLayout.refresh.setOnClickListener {
            DialogHelper2.showCloseConfirm(
                this@DepositInfoFpsActivity,
                "",
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                        //发送一个Event
                        val depositExit = DepositExitEvent()
                        EventBus.getDefault().post(depositExit)
                        finish()
                    }
                })
        }
        binding.bottomLayout.tvConfirm.text = getString(AppResources.StringRes.str_info_zj)
        binding.bottomLayout.tvConfirm.setOnClickListener {
            val cert = SubmitDepositCert()
            cert.currency = currency//入金币种
            cert.region = region//入金地区
            // The method code is sent as a string, for example 20000 becomes "20000".
            cert.button_code = depositCode.toString()//入金方式
            cert.deposit_bank_card = depositBankDetail!!.deposit_bank_card
            cert.deposit_account_name = depositBankDetail!!.deposit_account_name
            // The Chinese bank name field is used whatever the app language.
            cert.deposit_bank_name = depositBankDetail!!.deposit_bank_name_cn
            cert.deposit_type = "5"
            // This overwrites the region set above, so the cert carries "hk-fps" while the
            // DepositChooseRegion extra still carries the region field.
            cert.region = "hk-fps"
            cert.isOther = 1
            // Each optional field is copied only when non-null, so otherwise the cert keeps its
            // own value.
            if (depositBankDetail!!.addAvailable != null) {
                cert.addAvailable = depositBankDetail!!.addAvailable
            }
            if (depositBankDetail!!.availableMessage != null) {
                cert.availableMessage = depositBankDetail!!.availableMessage
            }
            if (depositBankDetail!!.availableUrl != null) {
                cert.availableUrl = depositBankDetail!!.availableUrl
            }
            // This screen is not finished, so back returns here; only the close dialog's event
            // ends it.
            val intent = Intent(this@DepositInfoFpsActivity, DepositInfoBankActivity::class.java)
            intent.putExtra("DepositChooseDollar", currency)//入金币种
            intent.putExtra("DepositChooseRegion", region)//入金地区
            intent.putExtra("DepositCode", depositCode)//入金方式
            intent.putExtra("DepositBankDetail", depositBankDetail)
            intent.putExtra("DepositCert", cert)
            startActivity(intent)
        }
    }

    /**
     * MAIN makes finish run on the UI thread whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(depositExit: DepositExitEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
