/*
 * Confirms a Hong Kong IPO subscription and submits the order. It reads the buy info, coupon, hit
 * info, broker account, subscription type, selected quantity index and change-order flag from the
 * saved state or the intent extras, then shows them through the presenter. On confirm, an offering
 * with isPlacing == 1 goes to NewStockProtocolAllActivity2 with a prebuilt order param; any other
 * offering needs trade-password verification before an HKIPORequest is sent. Responses reach
 * onMessage, which routes them by Constant.isSuccess. On success the activity posts
 * ActivityFinishEvent, sets resultCode and finishes.
 */
package com.ixsaren.jcstock.module.ipo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.develop.ui.ToastUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.ErrorInfo
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPORequestParam
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockCouponInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.event.ActivityFinishEvent
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.ipo.view.HkNewStockConfirmView
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.DialogManagerKt
import listener.MessageListener
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus

class HKConfirmationSubscriptionActivity : BaseWrapperActivity<HkNewStockConfirmView>(),
    HkNewStockConfirmView.OnDelegateClickCallBack,
    MessageListener, CancelAdapt {
    /**
     * createIntent, restoreState and onSaveInstanceState all use these keys, so the intent
     * extras and the saved state share one format. A key change must apply to all three.
     */
    companion object IntentFactory {

        var keyFinancing: String = "financing"
        var keyBuyInfo: String = "NewStockBuyInfo"
        var keyCouponInfo: String = "NewStockCouponInfo"
        var keyPosition: String = "position"
        var keyIsChangeOrder: String = "isChangeOrder"
        var keyHitInfo: String = "hitInfo"
        var keyHkAccount: String = "mHkAccount"
        /**
         * 交易成功
         */
        var resultCode = 1001033

        /**
         * subscriptionType 1 is the case in which buildOrderParam sends financialRate and coupon
         * fields, and position must index an entry of buyInfo.countList.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            subscriptionType: Int,
            buyInfo: NewStockBuyInfo?,
            couponInfo: NewStockCouponInfo?,
            position: Int,
            changeOrder: Boolean,
            hitInfo: NewStockHitInfo?,
            hkAccount: BrokerAccount?
        ):Intent{
            val bundle = Bundle()
            bundle.putInt(keyFinancing, subscriptionType)
            bundle.putBoolean(keyIsChangeOrder, changeOrder)
            bundle.putSerializable(keyBuyInfo, buyInfo)
            bundle.putSerializable(keyCouponInfo, couponInfo)
            bundle.putSerializable(keyHitInfo, hitInfo)
            bundle.putSerializable(keyHkAccount, hkAccount)
            bundle.putInt(keyPosition, position)
            return NormalActivityPresenter.createIntent2(context, HKConfirmationSubscriptionActivity::class.java ,bundle)

        }

    }


    private var buyInfo: NewStockBuyInfo? = null
    private var hitInfo: NewStockHitInfo? = null
    private var couponInfo: NewStockCouponInfo? = null
    private var brokerAccount: BrokerAccount? = null
    /**
     * Defaults match those in restoreState: type 1 and position -1.
     */
    private var subscriptionType = 1

    private var changeOrder = false

    /**
     * Stays -1 until restored; onDelegateClick and buildOrderParam index countList with it, so it
     * must be a valid index by then.
     */
    private var position = -1

    /**
     * Fired after a successful order for the same code and exchange, with optionType "1".
     */
    private fun requestStockQuote() {
        val stockParameter = StockParameter()
        stockParameter.apply {
            this.code = buyInfo?.code
            this.exchange = buyInfo?.exchange
            this.optionType = "1"
        }
        StockRequestFactory.getInstance(this)
            .buildStockParameterRequest(this, stockParameter)
    }

    override fun initView() {
        super.initView()
        // Registered in initView so the launcher exists before onDelegateClick; AndroidX requires
        // registration before the activity reaches STARTED.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
            if (result.resultCode == NewStockProtocolAllActivity2.resultCode2) {
                setResult(resultCode)
                this.finish()
            }
        }
        // Lets the presenter's view call back into onDelegateClick.
        presenter?.setCallback(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state is preferred, so values survive recreation; both bundles share the companion
        // keys.
        if (null != savedInstanceState) {
            restoreState(savedInstanceState)
        } else {
            restoreState(intent.extras)
        }

        // The Boolean argument is true only for subscription type 1.
        presenter?.showStockInfo(buyInfo, subscriptionType == 1, couponInfo, position)
    }


    private fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle leaves the field defaults in place.
        if (null == savedInstanceState) {
            return
        }
        buyInfo = savedInstanceState.getSerializable(keyBuyInfo) as NewStockBuyInfo?
        couponInfo = savedInstanceState.getSerializable(keyCouponInfo) as NewStockCouponInfo?
        hitInfo = savedInstanceState.getSerializable(keyHitInfo) as NewStockHitInfo?
        brokerAccount = savedInstanceState.getSerializable(keyHkAccount) as BrokerAccount?
        subscriptionType = savedInstanceState.getInt(keyFinancing, 1)
        changeOrder = savedInstanceState.getBoolean(keyIsChangeOrder, false)
        position = savedInstanceState.getInt(keyPosition, -1)
    }


    override fun onDelegateClick() {
        if (buyInfo != null) {
            val newStockInfo = buyInfo
            // Placing offerings skip password verification here: the order param is built now and
            // handed to the protocol screen. The return also runs when the launcher is null, in
            // which case nothing happens.
            if (newStockInfo!!.isPlacing == 1) {
                if (resultLauncher != null) {
                    resultLauncher?.let{ launcher ->
                        val shareNumber: Int = newStockInfo.countList[position].getAmount().toInt()
                        val intent: Intent = NewStockProtocolAllActivity2.createIntent(
                            this@HKConfirmationSubscriptionActivity,
                            newStockInfo,
                            brokerAccount,
                            subscriptionType,
                            shareNumber,
                            buildOrderParam(),
                            changeOrder
                        )
                        launcher.launch(intent)
                    }
                }
                return
            }
        }
        // Reached when buyInfo is null or the offering is not placing.
        TradePwdDialogHelper.getInstance().verify(
            this,
            object: TradePwdCallback {
                // Cancelling leaves the screen as it was, with no request sent.
                override fun onCancel2() {

                }
                override fun onSuccess() {
                    // Paired with dismissLoadDialog in both onOrderSucceeded and onOrderFailed.
                    showDefaultLoadDialog()
                    sendOrderRequest(buildOrderParam())
                }
            })
    }


    /**
     * With type 1 and a coupon whose product has number 5 and classify 2, except is 5.0 and
     * classify is "2"; missing product fields become 0.0 and "0". Other types force financialRate
     * to 0.0 and send no coupon fields.
     */
    private fun buildOrderParam(): HKIPORequestParam {
        val param = HKIPORequestParam()

        param.login = brokerAccount
        param.code = buyInfo?.code
        param.exchange = buyInfo?.exchange

        param.type = subscriptionType.toString()
        if (subscriptionType == 1) {
            param.financialRate = buyInfo?.financialRate
            if (null != couponInfo) {
                param.except = (couponInfo?.opt_coupon_product?.number ?: 0).toDouble()

                param.coupon_id = couponInfo?.id
                param.classify = (couponInfo?.opt_coupon_product?.classify ?: 0).toString()
            }
        } else {
            param.financialRate = 0.0
        }
        // Needs buyInfo to be non-null and position to be a valid countList index.
        param.qty = buyInfo!!.countList[position].amount
        param.fee = buyInfo!!.countList[position].figure
        // orderType precedence: non-null jkamt gives 1 and takes buyInfo's orderSeq; otherwise a
        // placing offering gives 3; anything else gives 0.
        if (null != buyInfo?.jkamt) { // 捷信金额非空时才使用这个orderType=1
            param.orderType = 1
            param.orderSeq = buyInfo!!.orderSeq
        } else if (null != buyInfo) {
            if (buyInfo!!.isPlacing == 1) {
                param.orderType = 3
            } else {
                param.orderType =0
            }
        } else {
            param.orderType =0
        }

        // 如果是改单
        if (changeOrder) {
            if (null != hitInfo) {
                param.orderSeq = hitInfo?.orderSeq
            } else {
                param.orderSeq = buyInfo?.orderSeq
            }
        }
        return param
    }


    private fun sendOrderRequest(param: HKIPORequestParam) {
        // The same path string filters responses in onOrderSucceeded and onOrderFailed, so it must
        // change in all three places together.
        RequestService.getInstance(AppSession.getInstance().context).sendHKIPORequest(param, this, "/exchange/HKIPORequest")
    }

    override fun onOrderSucceeded(message: TMessage?) {
        // Dismissed before the null check, so the loading dialog shown in onSuccess always closes.
        dismissLoadDialog()
        if (null == message) return
        if (message.url == "/exchange/HKIPORequest") {
            if (changeOrder) {
                ToastUtils.show(getString(AppResources.StringRes.str_submit_change_order_success))
            } else {
                ToastUtils.show(getString(AppResources.StringRes.str_operation_successful))
            }
            requestStockQuote()

            // Posted for any EventBus subscribers before this activity finishes with resultCode.
            EventBus.getDefault().post(ActivityFinishEvent())
            setResult(resultCode)
            this.finish()
        }
    }

    override fun onOrderFailed(tMessage: TMessage?) {
        dismissLoadDialog()
        if (tMessage != null && tMessage.url == "/exchange/HKIPORequest") {
            val errInfo: ErrorInfo? = tMessage.errInfo
            // An error with an errorCode gets the error dialog; otherwise a plain alert shows
            // errorMessage.
            if (errInfo != null && errInfo.errorCode != null) {
                DialogManagerKt.showErrorDialog(this, tMessage.errInfo, tMessage.errorMessage)
            } else {
                DialogHelper2.showSimpleAlert(this, tMessage.errorMessage)
            }
        }
    }

    override fun onMessage(message: TMessage?) {
        if (Constant.isSuccess(message)) { // 分发成功的message来处理
            onOrderSucceeded(message)
        } else { // 分发失败请求处理
            onOrderFailed(message)
        }
    }



    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the same keys that createIntent uses, so restoreState reads either bundle the
        // same way.
        outState.putSerializable(keyBuyInfo, buyInfo)
        outState.putSerializable(keyCouponInfo, couponInfo)
        outState.putSerializable(keyHitInfo, hitInfo)
        outState.putSerializable(keyHkAccount, brokerAccount)
        outState.putInt(keyFinancing, subscriptionType)
        outState.putBoolean(keyIsChangeOrder, changeOrder)
        outState.putInt(keyPosition, position)
    }

}
