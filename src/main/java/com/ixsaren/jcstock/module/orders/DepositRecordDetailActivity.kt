/*
 * Shows the detail of one transfer record and lets the user cancel it. The status type and
 * transfer id come from the launching intent, or from saved state after recreation. The detail is
 * then requested and handed with the status to the delegate through bindDetail. The delegate calls
 * back cancel() and edit() once initView registers this activity. Replies arrive in onMessage,
 * which routes them through Constant.FILTER to onSuccess or onFailure. Those two methods tell
 * replies apart by URL or by what code. Leaving by the back key or onBack always sets resultCode
 * before finishing.
 */
package com.ixsaren.jcstock.module.orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositRecordHead
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.deposit.bean.DepositUSBankBean
import com.ixsaren.jcstock.deposit.bean.TransferRecordUSBean
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.orders.view.DepositRecordDetailDelegate
import listener.MessageListener
import java.io.File

class DepositRecordDetailActivity:BaseWrapperActivity<DepositRecordDetailDelegate>(), MessageListener, DepositRecordDetailDelegate.DepositRecordCallback {
    private var transferId = 0
    /**
     * "1" is also the fallback when the bundle has no type entry.
     */
    private var depositStatus:String = "1"
    private var bankBean : DepositUSBankBean? = null
    private val files: Array<File?> =arrayOfNulls(4)

    companion object{
        var typeKey = "type"
        var idKey = "id"

        var resultCode = 1012310

        @JvmStatic
        fun createIntent(context: Context,type:String,orderId:Int): Intent{
            val bundle = Bundle()
            bundle.putString(typeKey,type)
            bundle.putInt(idKey,orderId)

            return NormalActivityPresenter.createIntent2( context, DepositRecordDetailActivity::class.java,bundle)
        }
    }


    private fun readArguments(bundle:Bundle?){
        // With no bundle, transferId stays 0 and depositStatus stays "1", and the detail request
        // still goes out with those values.
        if (bundle == null)return

        depositStatus = bundle.getString(typeKey,"1")
        transferId = bundle.getInt(idKey,0)
    }

    private fun showBankBean(bankBean:DepositUSBankBean?){
        // A missing or wrongly typed reply object is ignored, leaving any earlier bean and display
        // unchanged.
        if (bankBean== null)return

        this.bankBean = bankBean

        getPresenter()?.bindDetail(depositStatus,bankBean)
    }

    private fun requestTransferDetail(){
        val transferRecordBean = TransferRecordUSBean()
        transferRecordBean.transferId = transferId
        // The URL here must equal the one onSuccess compares against, or the reply will not be
        // recognised as the detail.
        RequestService.getInstance(activity).request(transferRecordBean,DepositUSBankBean::class.java,this,"/depositus/getRIAtranferdatil")
    }

    override fun cancel() {
        // Cancels this withdrawal; its reply (what 386) is handled in onSuccess / onFailure.
        val head = DepositRecordHead()
        head.id = transferId
        // Only this path shows the loading dialog, yet every reply dismisses it.
        showDefaultLoadDialog()
        BusinessRequestService.getInstance(activity).queryDepositRecordHead(this, head)
    }

    override fun edit() {
    }

    override fun onSuccess(msg: TMessage?) {
        dismissLoadDialog()

        if (msg?.url == "/depositus/getRIAtranferdatil"){
            showBankBean(msg?.obj as? DepositUSBankBean)
        } else if (msg?.what == 386) {
            // Cancelled: the record is shown again with its new status.
            requestTransferDetail()
        }

    }

    override fun onFailure(msg: TMessage?) {
        dismissLoadDialog()

        // Failures other than the cancel reply show errorMessage as it stands.
        if (msg?.what!= 386){
            ToastUtils.show(msg?.errorMessage)
        }else{
            // One specific arg1 code on a cancel failure gets its own tip string; otherwise the
            // server message is shown, or a generic network message when there is none.
            if (msg!!.arg1==10137){
                ToastUtils.show(ResourceUtils.getString2(R.string.str_deout_cancel_deout_tips))
            }else{
                if (msg?.errorMessage!= null)
                    ToastUtils.show(msg?.errorMessage)
                else ToastUtils.show(ResourceUtils.getString2(R.string.str_network_anomaly))
            }
        }
    }

    override fun onMessage(msg: TMessage?) {
        if (Constant.FILTER.isAllowedMessage(msg)){
            onSuccess(msg)
        }else{
            onFailure(msg)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // On recreation, the saved values take the place of the intent's, so the restored record
        // is the one reloaded.
        if (savedInstanceState == null){
            readArguments(intent.extras)
        }else readArguments(savedInstanceState)

        // The detail is requested on every initData, including after recreation.
        requestTransferDetail()
    }

    override fun onBack() {
        setResult(resultCode)
        finish()
    }

    override fun onReload() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through onBack so the result code is set exactly as on the screen's
        // own back action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(typeKey, depositStatus)
        outState.putInt(idKey, transferId)
    }

    override fun initView() {
        super.initView()
        // Without this registration, the delegate's cancel and edit actions never reach this
        // activity.
        getPresenter()?.setCallback(this)
    }
}
