/*
 * Shows a broker account's funds in two parts: a top summary in one selectable display currency,
 * and a tab section with one tab per currency. onCreate sets up the view binding and then calls
 * initViews. initViews reads the intent extras and wires the click targets, then calls
 * updateArrearsVisibility, refreshAssets and setupCurrencyTabs in that order. Picking a currency
 * in the popup goes through onClick to switchCurrency, which saves the choice and redraws only the
 * top summary. The fields isCrypto, moneyType and hkTradeType are set once in initViews, and every
 * later lookup and visibility choice reads them.
 */
package com.ixsaren.jcstock.trade.pages

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.daasuu.bl.BubbleLayout
import com.google.android.material.tabs.TabLayout
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.DensityUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.view.DialogHelper2
import com.zhy.changeskin.SkinManager
import app.skin.LunaResourceMapper
import app.binding.AccountDetailBinding

/**
 * Implements View.OnClickListener so that one onClick handles both the currency selector row and
 * the three entries inside the popup.
 */
class AccountDetailActivity : JCFragmentActivity(), View.OnClickListener {

    /**
     * Stays null until the selector is first opened, and each opening replaces it with a new
     * window. The tv_hk, tv_us and tv_rmb branches in onClick use it with !!, because those views
     * exist only inside a popup that has already been built.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Chooses which account list AppState returns. It also hides the RMB option, the
     * assets-in-transit row, the withdraw row and some per-currency rows.
     */
    private var isCrypto = false
    /**
     * A code such as "T_HKD". It is passed to findAssetByCurrency and getCurrencySymbol, and is
     * replaced by switchCurrency.
     */
    private var moneyType: String? = null
    /**
     * Zero hides the buying-power section, and refreshAssets then skips filling it. Crypto
     * accounts always force zero.
     */
    private var hkTradeType: Int = 0
    /**
     * The list order must match the positions handled in onTabSelected: 0 is USD, 1 is HKD, 2 is
     * CNH. Removing RMB for crypto leaves two tabs, and the listener's position-2 branch is then
     * never reached.
     */
    private val currencyList = mutableListOf(R.string.str_us_dollor, R.string.str_HK_dollar, R.string.str_RMB)
    /**
     * Assigned in onCreate before initViews runs, because every helper reads it.
     */
    private lateinit var binding: AccountDetailBinding

    private fun initViews() {
        val tvTitle = findViewById<TextView>(R.id.activity_title)
        tvTitle.setText(R.string.str_account_detail)
        val ibBack = findViewById<View>(R.id.ib_back)
        ibBack.setOnClickListener {
            finish()
        }

        // Falls back to "T_HKD" when the caller passes no currency.
        moneyType = intent.getStringExtra("moneyType") ?: "T_HKD"
        isCrypto = intent.getBooleanExtra("isCrypto", isCrypto)
        // For non-crypto accounts the session value must parse as an integer.
        hkTradeType = if (isCrypto) 0 else Integer.valueOf(AppSession.getInstance().getHKTradeType())
        if (0 == hkTradeType) {
            binding.buyingPowerSection.root.visibility = View.GONE
        }
        // Passing this sends selector clicks to the layout_currency branch of onClick.
        binding.assetSection.layoutCurrency.setOnClickListener(this)
        val moneyTypeStr = TradeFormatUtils.getAccountCurrencyName(this, moneyType)
        binding.assetSection.textCurrency.setText(moneyTypeStr)

        // When the list is null, a toast is shown and setup stops early. The arrears link, the
        // figures and the currency tabs are then never set up.
        val brokerAccount = AppState.getBrokerAccountList(isCrypto)
        if (null == brokerAccount) {
            ToastUtils.show("error data")
            return
        }
        //跳转到预偿资金明细页面
        binding.dueLayout.setOnClickListener {
            val i = Intent(this, AccountArrearsActivity::class.java)
            i.putExtra("isCrypto", isCrypto)
            startActivity(i)
        }

        updateArrearsVisibility() //预偿
        refreshAssets()
        setupCurrencyTabs()
    }

    /**
     * Finds the asset entry for moneyType and writes each figure as the currency symbol followed
     * by the grouped number. setTextOrDefault receives "- -" as its fallback text. It is called
     * once from initViews and again after each currency change.
     */
    private fun refreshAssets() {
        val asset = TradeFormatUtils.findAssetByCurrency(
            AppState.getBrokerAccountList(isCrypto), moneyType)
        val symbol = TradeFormatUtils.getCurrencySymbol(moneyType)
        //净资产
        val marketValue = NumberFormatUtils.formatMoneyGrouped(asset.netAssets, true)
        StockViewUtils.setTextOrDefault(binding.assetSection.textTotalAsset, "${symbol}$marketValue", "- -")
        //股票市值
        val stockValue = NumberFormatUtils.formatMoneyGrouped(asset.stockAssets, true)
        StockViewUtils.setTextOrDefault(binding.assetSection.textMarketValue, "${symbol}$stockValue", "- -")
        //可用资金
        val availableFund = NumberFormatUtils.formatMoneyGrouped(asset.availablefund, true)
        StockViewUtils.setTextOrDefault(binding.assetSection.textMaxCreditValue, "${symbol}$availableFund", "- -")
        //预冻结资金
        val frozenFund = NumberFormatUtils.formatMoneyGrouped(asset.totalFrozen, true)
        StockViewUtils.setTextOrDefault(binding.assetSection.textTotalFrozen, "${symbol}$frozenFund", "- -")
        // The in-transit row appears only when a value exists and the account is not crypto. This
        // row is formatted with formatNumberString instead of formatMoneyGrouped.
        if (asset.assetsInTransit != null && !isCrypto) {
            binding.assetSection.layoutAssetsInTransit.visibility = View.VISIBLE
            binding.assetSection.divideAssetsInTransit.root.visibility = View.VISIBLE
            //在途资产
            val balance = NumberFormatUtils.formatNumberString(asset.assetsInTransit, true)
            StockViewUtils.setTextOrDefault(binding.assetSection.textAssetsInTransit, "${symbol}$balance", "- -")
        } else {
            binding.assetSection.layoutAssetsInTransit.visibility = View.GONE
            binding.assetSection.divideAssetsInTransit.root.visibility = View.GONE
        }
        // Crypto accounts show the position-limit row and hide the withdraw row. The non-crypto
        // branch does not change the withdraw row.
        if (isCrypto) {
            binding.assetSection.layoutPositionLimit.visibility = View.VISIBLE
            binding.assetSection.dividePositionLimit.root.visibility = View.VISIBLE
            //仓位限额
            binding.assetSection.positionLimitIcon.visibility = View.GONE
            binding.assetSection.positionLimitIcon.setOnClickListener {
                val text = getString(R.string.str_position_limit_tips)
                DialogHelper2.showTip(text, binding.assetSection.positionLimitIcon)
            }
            val positionLimit = NumberFormatUtils.formatMoneyGrouped(asset.positionLimit, true)
            StockViewUtils.setTextOrDefault(binding.assetSection.textPositionLimit, "${symbol}$positionLimit", "- -")
            binding.assetSection.layoutWithdraw.visibility = View.GONE
            binding.assetSection.divideWithdraw.root.visibility = View.GONE
        } else {
            binding.assetSection.layoutPositionLimit.visibility = View.GONE
            binding.assetSection.dividePositionLimit.root.visibility = View.GONE
        }

        //最大可提现
        val maxWithdrawal = NumberFormatUtils.formatMoneyGrouped(asset.withdrawQuota, true)
        StockViewUtils.setTextOrDefault(binding.assetSection.textAvailableTransferMoney, "${symbol}$maxWithdrawal", "- -")

        // Matches the section being hidden in initViews when hkTradeType is 0.
        if (hkTradeType != 0) {
            //可用现金，负数时显示为0
            if (null != asset.cashAvailable && asset.cashAvailable.toDouble() < 0) {
                StockViewUtils.setTextOrDefault(binding.buyingPowerSection.withdrawalFund, "${symbol}${NumberFormatUtils.formatMoneyGrouped(0.0, true)}", "- -")
            } else {
                val cashValue = NumberFormatUtils.formatMoneyGrouped(asset.cashAvailable, true)
                StockViewUtils.setTextOrDefault(binding.buyingPowerSection.withdrawalFund, "${symbol}$cashValue", "- -")
            }
            val availableValue = NumberFormatUtils.formatMoneyGrouped(asset.available, true)
            StockViewUtils.setTextOrDefault(binding.buyingPowerSection.usableBuyingPower, "${symbol}$availableValue", "- -")
            val creditValue = NumberFormatUtils.formatMoneyGrouped(asset.credit, true)
            StockViewUtils.setTextOrDefault(binding.buyingPowerSection.maxCreditValue, "${symbol}$creditValue", "- -")
        }
    }

    /** 检查是否有预偿资金 */
    private fun updateArrearsVisibility() {
        var isVisible = false
        val brokerAccountList = AppState.getBrokerAccountList(isCrypto)
        for (asset in brokerAccountList.assets) {
            val arrears = asset.arrears
            if ((asset.currencyId == "USD"
                        || asset.currencyId == "HKD"
                        || asset.currencyId == "CNH")
                && null != arrears
                && arrears.toDouble() > 0
            ) {
                isVisible = true
                break
            }
        }
        binding.dueLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** 设置币种选项卡 */
    private fun setupCurrencyTabs() {
        // Unselected tabs use color c1 and the selected tab uses c0, both mapped through the skin
        // mapper.
        binding.eachCurrencySection.tabLayout.setTabTextColors(
            ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c1)),
            ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c0))
        )
        // Clearing the tabs first keeps them from being duplicated if this method runs again.
        binding.eachCurrencySection.tabLayout.removeAllTabs()

        if (isCrypto) {
            // 加密货币账户没有人民币
            currencyList.remove(R.string.str_RMB)
            binding.eachCurrencySection.divideMarketValueByCurrency.root.visibility = View.GONE
            binding.eachCurrencySection.layoutMarketValueByCurrency.visibility = View.GONE
            binding.eachCurrencySection.divideWithdrawByCurrency.root.visibility = View.GONE
            binding.eachCurrencySection.layoutWithdrawByCurrency.visibility = View.GONE
            binding.eachCurrencySection.divideDueByCurrency.root.visibility = View.GONE
            binding.eachCurrencySection.layoutDueByCurrency.visibility = View.GONE
            binding.eachCurrencySection.layoutDueByCurrency.visibility = View.GONE
        }

        // TabLayout selects the first tab added to an empty layout. That happens before the
        // listener is attached, so the default account is drawn explicitly at the end of this
        // method.
        for (stringId in currencyList) {
            val tab = binding.eachCurrencySection.tabLayout.newTab().setText(getString(stringId))
            binding.eachCurrencySection.tabLayout.addTab(tab)
        }

        binding.eachCurrencySection.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // These fields keep their values between selections. A position that matches no branch
            // reuses the previous account and symbol.
            var selectedAccount: BrokerAccountInfo? = null

            var currencyTag = "$"

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        selectedAccount = TradeFormatUtils.findAssetByCurrency(
                            AppState.getBrokerAccountList(isCrypto), "USD")
                        currencyTag = "$"
                    }

                    1 -> {
                        selectedAccount = TradeFormatUtils.findAssetByCurrency(
                            AppState.getBrokerAccountList(isCrypto), "HKD")
                        currencyTag = "HK$"
                    }

                    2 -> {
                        selectedAccount = TradeFormatUtils.findAssetByCurrency(
                            AppState.getBrokerAccountList(isCrypto), "CNH")
                        currencyTag = "￥"
                    }
                }
                // findAssetByCurrency must return an entry for every tab's currency, or the !!
                // throws.
                showAccountInfo(currencyTag, selectedAccount!!)
            }

            // Reselecting a tab does nothing, so it does not reload the figures.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // 默认显示美元账户
        val usdAccount = TradeFormatUtils.findAssetByCurrency(
            AppState.getBrokerAccountList(isCrypto),
            "USD"
        )
        showAccountInfo("$", usdAccount!!)
    }

    /**
     * Does nothing if the currency is unchanged. Crypto and non-crypto choices are saved through
     * different calls. Only the top summary is redrawn; the per-currency tabs are unaffected.
     */
    private fun switchCurrency(currency: String) {
        if (moneyType != currency) {
            moneyType = currency
            if (isCrypto) {
                TradeFormatUtils.saveCurrencySetting(currency)
            } else {
                TradeFormatUtils.saveAccountSetting(currency)
            }
            refreshAssets()
        }
    }

    /**
     * Fills the tab section for one currency. The symbol passed in comes from the tab listener or
     * the USD default, not from getCurrencySymbol.
     */
    fun showAccountInfo(currencyTag: String, info: BrokerAccountInfo) {
        //净资产
        val marketValue = NumberFormatUtils.formatMoneyGrouped(info.netAssets, true)
        StockViewUtils.setTextOrDefault(binding.eachCurrencySection.tvNetAssetCurrency, "${currencyTag}$marketValue", "- -")
        //股票市值
        val stockValue = NumberFormatUtils.formatMoneyGrouped(info.stockAssets, true)
        StockViewUtils.setTextOrDefault(binding.eachCurrencySection.tvMarketValueCurrency, "${currencyTag}$stockValue", "- -")

        //可用资金
        val availableFund = NumberFormatUtils.formatMoneyGrouped(info.availablefund, true)
        StockViewUtils.setTextOrDefault(binding.eachCurrencySection.tvAvailableCurrency, "${currencyTag}$availableFund", "- -")
        //最大可提现
        val maxWithdrawal = NumberFormatUtils.formatMoneyGrouped(info.withdrawQuota, true)
        StockViewUtils.setTextOrDefault(binding.eachCurrencySection.tvWithdrawCurrency, "${currencyTag}$maxWithdrawal", "- -")
        //预冻结资金
        val frozenFund = NumberFormatUtils.formatMoneyGrouped(info.totalFrozen, true)
        StockViewUtils.setTextOrDefault(binding.eachCurrencySection.tvFrozenCurrency, "${currencyTag}$frozenFund", "- -")
        //预偿资金
        val arrears = NumberFormatUtils.formatMoneyGrouped(info.arrears, true)
        StockViewUtils.setTextOrDefault(binding.eachCurrencySection.tvBorrowedCurrency, "${currencyTag}$arrears", "- -")
    }

    override fun getPageId(): String {
        return "港美股实盘-资金明细"
    }

    /**
     * Builds a new selector popup each time it is called and applies the current skin to its
     * views. For crypto accounts the RMB entry and its divider are hidden, but its listener is
     * still set. While the popup is open the activity window is dimmed to 0.8 alpha; the dismiss
     * listener restores it to 1.0 and resets the arrow icon.
     */
    protected fun showPopupWindow(parent: View?) {
        if (parent == null) return
        val inflater = LayoutInflater.from(this)
        val popView = inflater.inflate(R.layout.popwindow_hktrade_dailyprofit, null)
        SkinManager.getInstance().injectSkin(popView)

        // Focusable is true, and a background drawable is set below, so that a touch outside the
        // popup dismisses it.
        popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val bubbleLayout = popView.findViewById<View>(R.id.bubblelayout) as BubbleLayout
        bubbleLayout.setBubbleColor(this.resources.getColor(SkinUtils.getColorRes(R.color.cor_pop_bg_white)))

        val tvHk = popView.findViewById<TextView>(R.id.tv_hk)
        val tvUs = popView.findViewById<TextView>(R.id.tv_us)
        val tvRmb = popView.findViewById<TextView>(R.id.tv_rmb)
        if (isCrypto) {
            tvRmb.visibility = View.GONE
            popView.findViewById<View>(R.id.v_divide_rmb)?.visibility = View.GONE
        }
        tvHk.setOnClickListener(this)
        tvUs.setOnClickListener(this)
        tvRmb.setOnClickListener(this)

        popupWindow!!.isTouchable = true
        // Returning false lets every touch continue to the popup's normal handling.
        popupWindow!!.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return false
            }
        })
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        //亮度变化
        val lp = window.attributes
        lp.alpha = 0.8f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
        // Shifts the popup left by 50dp, converted to pixels, relative to the arrow icon.
        popupWindow!!.showAsDropDown(parent, -DensityUtils.dp2px(this, 50f), 0)
        popupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                binding.assetSection.currencyIcon.setImageResource(R.drawable.jc_img_arrow_list)
                val lp = window.attributes
                lp.alpha = 1.0f
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = lp
            }
        })
        binding.assetSection.currencyIcon.setImageResource(R.drawable.list_up)
    }

    /**
     * The selector row toggles the popup. Each currency entry sets the label, closes the popup and
     * switches to a code such as "T_USD". Closing the popup fires its dismiss listener, which
     * removes the dimming. The label is updated even when switchCurrency finds the currency
     * unchanged.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.layout_currency) {
            //显示币种选择
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            } else {
                showPopupWindow(binding.assetSection.currencyIcon)
            }
        } else if (v.id == R.id.tv_hk) {
            binding.assetSection.textCurrency.text = getString(R.string.str_HK_dollar)
            popupWindow!!.dismiss()
            switchCurrency("T_HKD")
        } else if (v.id == R.id.tv_us) {
            binding.assetSection.textCurrency.text = getString(R.string.str_us_dollor)
            popupWindow!!.dismiss()
            switchCurrency("T_USD")
        } else if (v.id == R.id.tv_rmb) {
            binding.assetSection.textCurrency.text = getString(R.string.str_RMB)
            popupWindow!!.dismiss()
            switchCurrency("T_CNH")
        }
    }

    /**
     * The binding must be inflated and set as the content view before initViews, because initViews
     * reads views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.initViews()
    }

    override fun isTimerEnabled(): Boolean {
        return true
    }
}
