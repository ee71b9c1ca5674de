/*
 * Hosts the order history screen as tabs: createIntent packs a start tab, an optional stock code,
 * a date range and flags into extras, and initView reads those extras back to build either a
 * two-tab crypto layout or a layout of up to five tabs. initData then selects the tab whose index
 * came from saved state or extras. Load results arrive through onMessage and close the loading
 * dialog. Refresh events from EventBus stop the loading animation, so the activity stays
 * registered from construction until onDestroy.
 */
package com.ixsaren.jcstock.module.orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.orders.view.CommonTableLayoutViewPager2Delegate
import com.ixsaren.jcstock.transfer.FragmentFundTransferRecord
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listener.MessageListener
import event.RefreshEvent

class OrderListActivity : BaseWrapperActivity<CommonTableLayoutViewPager2Delegate>(),
    MessageListener,
    CancelAdapt, CommonTableLayoutViewPager2Delegate.OnDelegateClickCallBack {
    companion object {
        /**
         * Tab positions follow setupView's add order: trading, then fund transfer (crypto), or
         * trading, conditional, deposit, exchange and an optional fund transfer (otherwise).
         */
        var indexKey = "index"
        var cryptoKey = "isCrypto"

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context, index: Int, code: String? = null,
            startDate: String? = null, endDate: String? = null,
            wasFromBS: Boolean = false, isCrypto: Boolean = false
        ): Intent {
            // The code, startDate and endDate extras are put only when non-null, so initView's
            // getStringExtra returns null for any that were left out. The two flags are always
            // put.
            val bundle = Bundle()
            bundle.putInt(indexKey, index)
            if (code != null) {
                bundle.putString("code", code)
            }
            if (startDate != null) {
                bundle.putString("startDate", startDate)
            }
            if (endDate != null) {
                bundle.putString("endDate", endDate)
            }
            bundle.putBoolean("wasFromBS", wasFromBS)
            bundle.putBoolean(cryptoKey, isCrypto)
            return NormalActivityPresenter.createIntent2(context, OrderListActivity::class.java, bundle)
        }

        // Other names the callers use for createIntent: index 3 is the exchange records.
        @JvmStatic
        @JvmOverloads
        fun createIntentFull(
            context: Context, index: Int, code: String? = null,
            startDate: String? = null, endDate: String? = null,
            wasFromBS: Boolean = false, isCrypto: Boolean = false
        ): Intent = createIntent(context, index, code, startDate, endDate, wasFromBS, isCrypto)

        /**
         * This always opens the non-crypto layout, because isCrypto keeps its default of false.
         */
        @JvmStatic
        fun createIntentWithRangeFromBS(
            context: Context, index: Int, code: String?, startDate: String?, endDate: String?, wasFromBS: Boolean
        ): Intent = createIntent(context, index, code, startDate, endDate, wasFromBS)

        var requestCode = 100133
    }

    /**
     * Set only by restoreIndex and saved in onSaveInstanceState. For example,
     * createIntent(context, 2) in the non-crypto layout selects the deposit record tab, the third
     * one added.
     */
    private var tabIndex = 0
    /**
     * Chooses between the two tab layouts in initView.
     */
    private var isCrypto = false

    init {
        // Registration happens at construction, before any lifecycle callback, so
        // onEventMainThread can receive events from then on. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun restoreIndex(savedInstanceState: Bundle?) {
        // A null bundle, or a bundle without the key, leaves the index at 0, the trading record
        // tab.
        if (savedInstanceState == null) {
            return
        }
        tabIndex = savedInstanceState.getInt(indexKey, 0)
    }


    override fun onLoadSuccess(message: TMessage?) {
        dismissLoadDialog()
    }

    override fun onLoadFailed(message: TMessage?) {
        dismissLoadDialog()
        // errorMessage is read through a safe call, so a null message passes null to the toast.
        ToastUtils.show(message?.errorMessage)
    }

    override fun onMessage(message: TMessage?) {
        // Both branches dismiss the loading dialog. Only messages the filter rejects also show a
        // toast.
        if (Constant.FILTER.isAllowedMessage(message)) {
            onLoadSuccess(message)
        } else {
            onLoadFailed(message)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state comes first, so after recreation the tab is taken from onSaveInstanceState
        // rather than from the launching intent.
        if (savedInstanceState != null) {
            restoreIndex(savedInstanceState)
        } else {
            restoreIndex(intent.extras)
        }
        presenter?.selectTab(tabIndex)
    }

    override fun onPrimaryClick() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This uses the same key that restoreIndex reads from both saved state and the intent
        // extras.
        outState.putInt(indexKey, tabIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any RefreshEvent, delivered on the main thread, stops the loading animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshEvent){
        presenter?.clearLoadingAnimation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity's intent is not replaced here, so the extras initView read earlier stay in
        // effect. The presenter is only asked to refresh.
        presenter?.refreshFragment()
    }

    override fun initView() {
        super.initView()
        // The field's current value, false, is the default when the extra is missing.
        isCrypto = intent.getBooleanExtra(cryptoKey, isCrypto)
        presenter?.setCallback(this)
        presenter?.setTitle(ResourceUtils.getString(R.string.str_orders_history))
        // The refresh icon is posted to the content view's queue with a 100 ms delay, instead of
        // being set while initView runs.
        presenter?.getContentView()?.postDelayed({
            presenter?.setIconRes(R.drawable.jc_icon_refresh)
        }, 100)
        if (isCrypto) {
            presenter?.addFragment(
                TradingOrderListFragment.newInstance(
                    intent.getStringExtra("code"),
                    intent.getStringExtra("startDate"),
                    intent.getStringExtra("endDate"),
                    intent.getBooleanExtra("wasFromBS", false), isCrypto
                ),
                ResourceUtils.getString(R.string.str_trading_record)
            )
            presenter?.addFragment(FragmentFundTransferRecord.newInstance(isCrypto),
                ResourceUtils.getString(R.string.str_fund_transfer)
            )
        } else {
            // The value 4 matches the number of tabs after the first one when all five are added.
            presenter?.setOffscreenLimit(4)
            presenter?.addFragment(
                TradingOrderListFragment.newInstance(
                    intent.getStringExtra("code"),
                    intent.getStringExtra("startDate"),
                    intent.getStringExtra("endDate"),
                    intent.getBooleanExtra("wasFromBS", false)
                ),
                ResourceUtils.getString(R.string.str_trading_record)
            )
            presenter?.addFragment(
                ConditionalOrderFragment(),
                ResourceUtils.getString(R.string.str_conditional_order_record)
            )
            // The deposit arguments are read only when an amount extra exists. In that case a
            // missing currency defaults to 2, and a certificate extra of another type becomes null
            // through the safe cast.
            presenter?.addFragment(if (intent.hasExtra("amount")) {
                DepositRecordListFragment.createInstance(
                    intent.getDoubleExtra("amount", 0.0),
                    intent.getIntExtra("currency", 2),
                    intent.getSerializableExtra("SubmitDepositCert") as? SubmitDepositCert
                )
            } else {
                DepositRecordListFragment.createInstance(null, null, null)
            },
                ResourceUtils.getString(R.string.str_inout_record)
            )
            presenter?.addFragment(ExchangeRecordFragment(), ResourceUtils.getString(R.string.str_currency_exchange_log))
            // With no account number this tab is not added, leaving four tabs, so an index of 4
            // has no tab.
            if (AppSession.instance().accountNo != null) {
                presenter?.addFragment(
                    FragmentFundTransferRecord.newInstance(isCrypto),
                    ResourceUtils.getString(R.string.str_fund_transfer)
                )
            }
        }
        // This is called once, after every addFragment call, so the adapter and tab mode see the
        // full tab set.
        presenter?.notifyDataChanged()
        presenter?.updateTabMode()
    }
}
