/*
 * Runs one step of the deposit flow: it reads the chosen currency, region, deposit method and an
 * optional Subaccount from the launching intent, asks for account info when confirm is tapped, and
 * handles the replies. Replies arrive through onSuccessMessage and onKickOff. A reply whose what
 * is 365 hides the loading dialog and either opens DepositInfoActivity after a dialog or shows a
 * failure toast. A reply from "/deposit/getDepositeWenAn" fills in the estimated arrival time. The
 * screen stays registered with EventBus from onCreate to onDestroy, so a DepositExitEvent posted
 * by any screen's close button finishes it.
 */
package com.ixsaren.jcstock.deposit.depositnew

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.android.base.develop.utils.other.ClickThrottle
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.DepositeWenAn
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.Subaccount
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.MultiLanguageUtil
import com.ixsaren.jcstock.common.language.LanguageLocal
import com.ixsaren.jcstock.event.DepositExitEvent
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.skin.LunaResourceMapper
import app.binding.ActivityDepositGetSubaccountBinding

class DepositGetSubaccountActivity : JCFragmentActivity() {
    lateinit var binding: ActivityDepositGetSubaccountBinding
    /**
     * These defaults (2, "cn", 10000) are kept when the intent lacks the extras, and they are
     * passed on unchanged to the next screen.
     */
    private var currency = 2//入金币种
    private var region = "cn"//入金地区
    private var depositCode = 10000 //入金方式

    private var subaccount: Subaccount? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepositGetSubaccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initViews()
        requestDepositData()
    }

    private fun requestDepositData() {
        BusinessRequestService.getInstance(this).queryOrderDetail(this)
    }

    private fun initViews() {
        // The extras are read before any listener is set, so the click handlers and
        // handleSubaccount see the values from the intent.
        currency = intent.getIntExtra("DepositChooseDollar", currency)
        intent.getStringExtra("DepositChooseRegion")?.let {
            region = it
        }
        depositCode = intent.getIntExtra("DepositCode", depositCode)
        val subaccountData = intent.getSerializableExtra("DepositSubaccount")
        if (null != subaccountData) {
            // The extra must be a Subaccount; any other Serializable stored under this key throws
            // ClassCastException here.
            subaccount = subaccountData as Subaccount
        }
        binding.layoutTitle.ibBack.setOnClickListener { finish() }
        binding.layoutTitle.activityTitle.text = getString(AppResources.StringRes.str_into_deposit)
        binding.layoutTitle.refresh.visibility = View.VISIBLE
        binding.layoutTitle.refresh.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_close_black))
        // The refresh view is reused as a close button. Confirming posts DepositExitEvent, so
        // every registered deposit screen finishes through its onMessageEvent, this one included.
        binding.layoutTitle.refresh.setOnClickListener {
            DialogHelper2.showCloseConfirm(
                this@DepositGetSubaccountActivity,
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

        binding.layoutBottom.tvConfirm.text = getString(AppResources.StringRes.str_info_zj)
        binding.layoutBottom.tvConfirm.setOnClickListener {
            //获取入金信息
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                showLoading(getString(AppResources.StringRes.str_get_accounting))
                BusinessRequestService.getInstance(this).queryAccountInfo(this)
            }
        }
    }

    private fun handleSubaccount(subaccount1: Subaccount?) {
        // A reply whose obj is not a Subaccount arrives here as null through the as? cast and is
        // ignored. The caller has already hidden the loading dialog.
        if (null == subaccount1) return
        // Both flags must be exactly 1. For example, is_open_account 1 with is_subaccount 0 shows
        // the failure toast instead.
        if (subaccount1.is_open_account == 1 && subaccount1.is_subaccount == 1) {//此用户是交易账户
            //弹窗，点击确定，才能进入入金流程
            DialogHelper2.showAlertWithCallback(
                this@DepositGetSubaccountActivity,
                subaccount1.message,
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        // The next screen gets the same four extras under the keys read in
                        // initViews. This screen then finishes, so back does not return here.
                        val intent = Intent(
                            this@DepositGetSubaccountActivity,
                            DepositInfoActivity::class.java
                        )
                        intent.putExtra("DepositChooseDollar", currency)//入金币种
                        intent.putExtra("DepositChooseRegion", region)//入金地区
                        intent.putExtra("DepositCode", depositCode)//入金方式
                        intent.putExtra("DepositSubaccount", subaccount1)
                        startActivity(intent)
                        finish()
                    }
                })
        } else {
            Toast.makeText(
                this,
                getString(AppResources.StringRes.str_get_account_fail),
                Toast.LENGTH_SHORT
            ).show()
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

    //获取预计到账时间
    private fun showSubaccountDate(data: DepositeWenAn?) {
        if (null == data) return
        // English uses subaccountDateEn and every other language uses subaccountDate. A null or
        // empty value leaves the existing text as it is.
        if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
            if (data.subaccountDateEn != null && data.subaccountDateEn.isNotEmpty()) {
                binding.tvEstimatedTime.text = data.subaccountDateEn
            }
        } else {
            if (data.subaccountDate != null && data.subaccountDate.isNotEmpty()) {
                binding.tvEstimatedTime.text = data.subaccountDate
            }
        }
    }

    override fun onSuccessMessage(tMessage: TMessage) {
        // Only the 365 reply hides the loading dialog that the confirm tap showed.
        if (365 == tMessage.what) {
            hideLoading()
            handleSubaccount(tMessage.obj as? Subaccount)
        }

        // The url check is independent of the what check, so one message could match both
        // branches.
        if (tMessage.url == "/deposit/getDepositeWenAn") {
            showSubaccountDate(tMessage.obj as? DepositeWenAn)
        }
    }

    override fun onKickOff(tMessage: TMessage) {
        // A failed 365 reply must also hide the loading dialog, or it would stay on screen; the
        // server's error text is shown instead.
        if (365 == tMessage.what) {
            hideLoading()
            Toast.makeText(this, tMessage.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
