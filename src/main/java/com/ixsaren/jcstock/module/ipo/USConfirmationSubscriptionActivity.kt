/*
 * Confirms a US new-stock subscription before the protocol step. createIntent packs the buy info,
 * broker account, purchase type and amount under the companion keys. initData reads them back from
 * saved state or the intent and hands the buy info and financing flag to the fragment, and
 * onSaveInstanceState writes the same keys. Confirming opens the protocol activity; when it
 * returns resultCode2, this screen reports its own resultCode and finishes.
 */
package com.ixsaren.jcstock.module.ipo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.android.base.develop.ui.ToastUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.ipo.view.UsConfirmationFragment

import listener.MessageListener

import me.jessyan.autosize.internal.CancelAdapt

class USConfirmationSubscriptionActivity : BaseWrapperActivity<UsConfirmationFragment>(), UsConfirmationFragment.Listener, MessageListener, CancelAdapt {
    /**
     * Derived in createIntent as purchaseType == 1; for example, type 2 gives false.
     */
    private var financing = false

    /**
     * Subscription quantity; restoreState copies it into buyInfo.qty.
     */
    private var etAmount = 0

    private var buyInfo: NewStockBuyInfo? = null

    private var brokerAccount: BrokerAccount? = null

    private var purchaseType = 1
    override fun onSuccessMessage(tMessage: TMessage?) {
        dismissLoadDialog()
    }

    override fun onFailMessage(tMessage: TMessage?) {
        dismissLoadDialog()
        ToastUtils.show(tMessage?.errorMessage)
    }

    override fun onMessage(tMessage: TMessage?) {
        if (Constant.FILTER.isAllowed(tMessage)) onSuccessMessage(tMessage) else onFailMessage(tMessage)
    }

    override fun initData(bundle: Bundle?) {
        // Saved state takes priority over the intent extras.
        if (bundle != null) restoreState(bundle) else restoreState(intent.extras)
        getPresenter()?.bindBuyInfo(buyInfo, financing)
    }

    override fun onConfirmClicked() {
        // The protocol intent takes brokerAccount before purchaseType, the reverse of this class's
        // createIntent. The result is handled by onSubscribeResult.
        resultLauncher?.launch(NewStockProtocolAllActivity2.createIntent(this, buyInfo, brokerAccount, purchaseType, etAmount, null, false))
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys as createIntent, so restoreState reads either source unchanged.
        outState.putSerializable(newStockBuyInfoKey, buyInfo)
        outState.putSerializable(hkAccountKey, brokerAccount)
        outState.putBoolean(financingKey, financing)
        outState.putInt(purchaseTypeKey, purchaseType)
        outState.putInt(etAmountKey, etAmount)
    }

    override fun initView() {
        super.initView()
        // Registers the launcher that onConfirmClicked uses; until then, its launch is skipped by
        // the safe call.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onSubscribeResult(this, result) }
        getPresenter()?.setCallback(this)
    }

    private fun restoreState(bundle: Bundle?) {
        if (bundle == null) return
        // A missing key leaves buyInfo or brokerAccount null.
        buyInfo = bundle.getSerializable(newStockBuyInfoKey) as NewStockBuyInfo?
        brokerAccount = bundle.getSerializable(hkAccountKey) as BrokerAccount?
        financing = bundle.getBoolean(financingKey, false)
        purchaseType = bundle.getInt(purchaseTypeKey, 1)
        etAmount = bundle.getInt(etAmountKey, 0)
        // Overwrites any qty inside the serialized buy info with the restored amount, which is 0
        // when the key is absent.
        buyInfo?.qty = etAmount
    }

    companion object {
        var financingKey = "financing"
        var newStockBuyInfoKey = "NewStockBuyInfo"
        var etAmountKey = "etAmount"
        var hkAccountKey = "mHkAccount"
        var purchaseTypeKey = "purchaseType"
        /**
         * Result reported to this activity's caller after the protocol step succeeds.
         */
        var resultCode = 100132

        @kotlin.jvm.JvmStatic
        fun createIntent(context: Context, buyInfo: NewStockBuyInfo?, purchaseType: Int, brokerAccount: BrokerAccount?, etAmount: Int): Intent {
            val bundle = Bundle()
            bundle.putBoolean(financingKey, purchaseType == 1)
            bundle.putInt(purchaseTypeKey, purchaseType)
            bundle.putInt(etAmountKey, etAmount)
            bundle.putSerializable(newStockBuyInfoKey, buyInfo)
            bundle.putSerializable(hkAccountKey, brokerAccount)
            return NormalActivityPresenter.createIntent2(context, USConfirmationSubscriptionActivity::class.java, bundle)
        }

        private fun onSubscribeResult(activity: USConfirmationSubscriptionActivity, result: ActivityResult) {
            // Any other result code leaves this screen open.
            if (result.resultCode == NewStockProtocolAllActivity2.resultCode2) {
                activity.setResult(resultCode)
                activity.finish()
            }
        }
    }
}
