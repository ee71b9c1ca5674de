/*
 * Shows a full-screen trading menu as a vertical list of named groups and opens the matching
 * screen when an entry is tapped. `onCreate` inflates the binding, and `initView` reads the intent
 * flags, fills `menuGroups` and `groupNames` through `buildMenuData`, and hands both collections
 * to `MenuGroupAdapter`. Every `onResume` sends two requests, whose replies come back through
 * `onSuccessMessage` and are routed by URL. Those replies change the shared lists in place and
 * call `notifyDataSetChanged`, so the adapter shows the new entries without being rebuilt. Taps
 * arrive in `onMenuClick`, which uses each entry's drawable resource id as its identifier.
 */
package com.ixsaren.jcstock.trade.pages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.TradeMenuAllBinding

import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.account.InputCapitalAccountActivity
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout
import com.ixsaren.jcstock.busi.POJO.exchange.TradePermissionBean
import com.ixsaren.jcstock.busi.POJO.exchange.VirtualAsset
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AccountUtils
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.UrlBuilder
import com.ixsaren.jcstock.module.ipo.IPOListActivity
import com.ixsaren.jcstock.module.orders.OrderListActivity
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.ixsaren.jcstock.trade.bean.TradeMenuBean
import com.ixsaren.jcstock.trade.pages.adapter.MenuGroupAdapter
import com.ixsaren.jcstock.ui.currencyexchange.CurrencyExchangeActivity
import com.ixsaren.jcstock.ui.fingerprint.FingerprintSettingActivity

/**
 * Acts as its own `MenuClickListener` and as the request listener passed to `RequestService`, so
 * both taps and network replies come back into this class.
 */
class TradeMenuAllActivity: JCFragmentActivity(), MenuGroupAdapter.MenuClickListener {

    /**
     * Page name passed as the first argument of every `StatUtils.reportBatch` call in
     * `onMenuClick`.
     */
    val title = "交易菜单全部"

    private lateinit var binding: TradeMenuAllBinding

    /**
     * Both flags default to false, and `initView` overwrites them from the intent before
     * `buildMenuData` reads them.
     */
    private var showAccountUpdate = false
    private var needShowCa = false
    var tradePermission: TradePermissionBean? = null
    /**
     * Set by `updateCryptoMenu` from the latest reply. `onMenuClick` later reads its `step` for
     * the crypto entry.
     */
    var virtualAsset: VirtualAsset? = null
    /**
     * Keys are localized group titles, each mapping to that group's entries. Lookups must use the
     * same `getString` resource, or they get null and the `?.` calls quietly do nothing.
     */
    var menuGroups: LinkedHashMap<String, MutableList<TradeMenuBean>> = LinkedHashMap()
    /**
     * Holds the group display order, which matches the order `buildMenuData` inserts keys into
     * `menuGroups`.
     */
    var groupNames: MutableList<String> = ArrayList()

    /**
     * One `FundAccout` holding the current funds account number serves as the body of both
     * requests. Replies reach `onSuccessMessage`, so the URL strings here must match the ones
     * compared there exactly.
     */
    private fun loadTradePermissions() {
        val fa = FundAccout()
        fa.fundsAccount = AppSession.instance.fundsAccountNo
        RequestService.getInstance(AppSession.instance.getContext()).request(
            fa, TradePermissionBean::class.java,
            this, "/account/getTradingPermissionChange"
        )
        RequestService.getInstance(AppSession.instance.getContext()).request(
            fa, VirtualAsset::class.java,
            this, "/virtualAssets/canAccessCryptoFeature"
        )
    }

    /**
     * This must run after `binding` is assigned. The flags have to be read before `buildMenuData`,
     * because they decide whether the account-update and CA entries are added.
     */
    private fun initView() {
        showAccountUpdate = intent.getBooleanExtra(KEY_SHOW_ACCOUNT_UPDATE, showAccountUpdate)
        needShowCa = intent.getBooleanExtra(KEY_NEED_SHOW_CA, needShowCa)
        binding.layoutTitle.backButton.setOnClickListener { view: View -> onBackClick(view) }
        binding.layoutTitle.title.text = AccountUtils.getFundAccountTitle(false)
        binding.layoutTitle.bottomView.visibility = View.VISIBLE

        buildMenuData()

        val layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL,false)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter gets the same map and list objects, not copies, so later in-place edits show
        // up after `notifyDataSetChanged`.
        binding.recyclerView.adapter = MenuGroupAdapter(this, this,
            menuGroups, groupNames)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Responds to the trading-permission reply. Status "0" ensures the add-market entry is first
     * in the account group, status "1" removes it, and null or any other status leaves the menu as
     * it is.
     */
    private fun updateAccountMenu(tradePermission: TradePermissionBean?) {
        tradePermission ?: return
        val accountMenus = menuGroups[getString(R.string.str_account)]
        // Finds any existing add-market entry so that repeated replies, one per resume, never
        // insert a duplicate.
        val hadAuthMenu = accountMenus?.firstOrNull { t ->
            t.menuId == R.drawable.ic_jc_icon_new_addmarket_colored
        }
        if (tradePermission.status == "0") {
            if (hadAuthMenu != null) {
                return
            }
            val accountMenus = menuGroups[getString(R.string.str_account)]
            // Inserting at index 0 puts it ahead of any account-update entry. For example, [bill,
            // changeinfo] becomes [addmarket, bill, changeinfo], and a second "0" reply returns
            // early at the check above.
            accountMenus?.add(0, TradeMenuBean(
                R.drawable.ic_jc_icon_new_addmarket_colored,
                this@TradeMenuAllActivity.getString(R.string.str_increase_the_trading_authority)
            ))
            binding.recyclerView.adapter?.notifyDataSetChanged()
        } else if (tradePermission.status == "1") {
            if (hadAuthMenu != null) {
                val accountMenus = menuGroups[getString(R.string.str_account)]
                accountMenus?.remove(hadAuthMenu)
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    // 根据请求返回更新菜单
    private fun updateCryptoMenu(virtualAsset: VirtualAsset?) {
        // The reply is stored even when its status matches no branch below.
        if (virtualAsset != null) {
            this@TradeMenuAllActivity.virtualAsset = virtualAsset
            when (virtualAsset.status) {
                // Statuses 0, 1 and 3 append the open-crypto-account entry to the end of the
                // account group once. Nothing here removes it again.
                0,1, 3 -> {
                    val accountMenus = menuGroups[getString(R.string.str_account)]
                    val hadCryptMenu = accountMenus?.firstOrNull { t ->
                        t.menuId == R.drawable.ic_jc_icon_new_crypto
                    }
                    if (hadCryptMenu != null) {
                        return
                    }
                    menuGroups[getString(R.string.str_account)]?.add(
                        TradeMenuBean(
                            R.drawable.ic_jc_icon_new_crypto,
                            getString(R.string.str_open_crypto_account)
                        )
                    )
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }

                // Status 2 appends fund transfer to the fund group, but only if no such entry
                // exists yet and `accountNo` is non-null. Otherwise the menu is left unchanged.
                2 -> {
                    val fundMenus = menuGroups[getString(R.string.str_fund)]
                    val hadFundTransfer = fundMenus?.firstOrNull { t ->
                        t.menuId == R.drawable.ic_jc_icon_new_fund_transfer
                    }
                    if (hadFundTransfer != null) {
                        return
                    }
                    if (AppSession.instance.accountNo != null) {
                        menuGroups[getString(R.string.str_fund)]?.add(TradeMenuBean(
                            R.drawable.ic_jc_icon_new_fund_transfer, getString(
                                R.string.str_fund_transfer)
                        ))
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * A null message matches neither branch. The `as?` casts turn a reply object of the wrong type
     * into null, which both update methods ignore.
     */
    override fun onSuccessMessage(message: TMessage?) {
        if (message?.url == "/account/getTradingPermissionChange") {
            updateAccountMenu(message.obj as? TradePermissionBean)
        } else if (message?.url == "/virtualAssets/canAccessCryptoFeature") {
            updateCryptoMenu(message.obj as? VirtualAsset)
        }
    }

    /**
     * Each branch reports a stat label, then opens its screen. Branches with preconditions do
     * nothing when they fail, though some report the stat first.
     */
    override fun onMenuClick(menuId: Int) {
        when (menuId) {
            R.drawable.ic_jc_icon_new_trade -> {
                StatUtils.reportBatch(title, null, "交易")
                PageNavigator.openTradeStockSearch(this, false, false)
            }
            R.drawable.ic_jc_icon_new_short -> {
                StatUtils.reportBatch(title, null, "申请券源")
                PageNavigator.openShortApply(this, null)
            }
            R.drawable.ic_jc_icon_new_transaction -> {
                StatUtils.reportBatch(title, null, "交易记录")
                val intent = OrderListActivity.createIntentFull(this, 0)
                startActivity(intent)
            }
            R.drawable.ic_jc_icon_new_ipo -> {
                StatUtils.reportBatch(title, null, "新股申购")
                startActivity(IPOListActivity.createIntent(this))
            }
            R.drawable.ic_jc_icon_new_moneyfund_colored -> {
                StatUtils.reportBatch(title, null, "货币基金")
                PageNavigator.openMoneyFund(this, null, true)
            }
            R.drawable.ic_jc_icon_new_pms_colored -> {
                // Both URLs must be present. If either is null, the tap is ignored and no stat is
                // sent.
                if (AppState.profitLossUrl != null && AppState.assetsUrl != null) {
                    StatUtils.reportBatch(title, null, "盈亏分析")
                    PageNavigator.openTradeAccountPms(this, null)
                }
            }
            R.drawable.ic_jc_icon_new_calculate -> {
                StatUtils.reportBatch(title, null, "佣金计算器")
                PageNavigator.openCommissionCalculator(this)
            }
            R.drawable.ic_jc_icon_new_fees -> {
                StatUtils.reportBatch(title, null, "我的费用")
                PageNavigator.openMyFee(this)
            }
            R.drawable.ic_jc_icon_new_deposit -> {
                StatUtils.reportBatch(title, null, "入金")
                PageNavigator.openDeposit(this)
            }
            R.drawable.ic_jc_icon_new_withdraw_colored -> {
                StatUtils.reportBatch(title, null, "出金")
                PageNavigator.openWithdraw(this)
            }
            R.drawable.ic_jc_icon_new_asset -> {
                StatUtils.reportBatch(title, null, "资金明细")
                val accountList = AppState.stockAccountList
                // The stat has already been reported. The detail screen opens only if
                // `stockAccountList` and its assets are non-null and non-empty.
                if (accountList?.getAssets().isNullOrEmpty()) {
                    return
                }
                val intent = Intent(this, AccountDetailActivity::class.java)
                startActivity(intent)
            }
            R.drawable.ic_jc_icon_new_currencyexchange_colored -> {
                StatUtils.reportBatch(title, null, "货币兑换")
                val intent = Intent(this, CurrencyExchangeActivity::class.java)
                startActivity(intent)
            }
            R.drawable.ic_jc_icon_new_accountupdate_colored -> {
                StatUtils.reportBatch(title, null, "账户升级")
                PageNavigator.openBrowserOrUpgradeAccount(this, true)
            }
            R.drawable.ic_jc_icon_new_addmarket_colored -> {
                StatUtils.reportBatch(title, null, "增开市场")
                PageNavigator.openBrowserOrUpgradeAccount(this, false)
            }
            R.drawable.ic_jc_icon_new_bill_colored -> {
                // The statement page opens only when `loginUrlPath` is set. The path is passed
                // through `UrlBuilder.appendBlackSkin` as the "url" extra.
                if (AppState.loginUrlPath != null) {
                    StatUtils.reportBatch(title, null, "结单")
                    val intent = Intent(this, GuessMarketActivity::class.java)
                    intent.putExtra("url", UrlBuilder.appendBlackSkin(AppState.loginUrlPath))
                    startActivity(intent)
                }
            }
            R.drawable.ic_jc_icon_new_changeinfo_colored -> {
                StatUtils.reportBatch(title, null, "资料修改")
                PageNavigator.openGuessMarketWebD(this)
            }
            R.drawable.ic_jc_icon_new_trade_setting -> {
                StatUtils.reportBatch(title, null, "交易设置")
                PageNavigator.openTradeSetting(this)
            }
            R.drawable.ic_jc_icon_new_position_setting -> {
                StatUtils.reportBatch(title, null, "持仓设置")
                PageNavigator.openTradePositionSort(this, false)
            }
            R.drawable.ic_jc_icon_new_transferin_colored -> {
                StatUtils.reportBatch(title, null, "转入股票")
                PageNavigator.openTransferRegion(this)
            }
            // This is the only branch that reports no stat.
            R.drawable.ic_jc_icon_new_ca_colored -> {
                PageNavigator.openIdentityAuthenticationForDeposit(this)
            }
            R.drawable.ic_jc_icon_new_forgetpass_colored -> {
                StatUtils.reportBatch(title, null, "忘记交易密码")
                PageNavigator.openGuessMarketPhone(
                    this,
                    AppSession.instance.user.mobilePhoneNumber,
                    AppSession.instance.user.areaCountryCode
                )
            }
            R.drawable.ic_jc_icon_new_fingerprint_colored -> {
                StatUtils.reportBatch(title, null, "指纹识别")
                val intent = Intent(this, FingerprintSettingActivity::class.java)
                startActivity(intent)
            }
            R.drawable.ic_jc_icon_new_changepass_colored -> {
                StatUtils.reportBatch(title, null, "修改密码")
                val intent = Intent(this, InputCapitalAccountActivity::class.java)
                startActivity(intent)
            }
            R.drawable.ic_jc_icon_new_crypto -> {
                StatUtils.reportBatch(title, null, "开通加密货币账户")
                // This entry exists only after `updateCryptoMenu` has stored a reply, so
                // `virtualAsset` is normally set. The `?.` still allows a null step.
                PageNavigator.openBrowserWithStep(this, virtualAsset?.step)
            }
            R.drawable.ic_jc_icon_new_fund_transfer -> {
                StatUtils.reportBatch(title, null, "资金划转")
                PageNavigator.openInternalFundTransfer(this, false)
            }
        }
    }

    /**
     * Clears both collections and rebuilds five groups in order: trade (7 entries), fund (4),
     * account (2, or 3 with account update), setting (2) and other (3 to 5). Entries added by
     * server replies are dropped here until the next reply adds them back.
     */
    fun buildMenuData() {
        val isSimAccount = "1" == AppSession.instance.brokerAccount.type

        menuGroups.clear()
        groupNames.clear()
        // A new list is made for each group below, so groups never share a list and in-place edits
        // affect only one group.
        var list = ArrayList<TradeMenuBean>()

        groupNames.add(getString(R.string.str_trade))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_trade,
            getString(R.string.str_trade)
        ))

        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_transaction,
            getString(R.string.str_trading_record)
        ))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_ipo,
            getString(R.string.str_new_stock_purchase)
        ))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_moneyfund_colored,
            getString(R.string.str_money_fund)
        ))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_pms_colored,
            getString(R.string.str_profit_loss_analysis)
        ))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_calculate,
            getString(R.string.str_comparison_calculator)
        ))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_fees,
            getString(R.string.str_my_fee)
        ))

        // The key uses the same string that was added to `groupNames`, which keeps the display
        // order and the map entries in step.
        menuGroups[getString(R.string.str_trade)] = list

        list = ArrayList()
        groupNames.add(getString(R.string.str_fund))

        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_deposit,
            getString(R.string.str_in_money)
        ))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_withdraw_colored,
            getString(R.string.str_out_money)
        ))

        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_asset,
            getString(R.string.str_account_detail)
        ))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_currencyexchange_colored,
            getString(R.string.str_currency_exchange)
        ))

        menuGroups[getString(R.string.str_fund)] = list

        list = ArrayList()
        // This group is later changed by both reply handlers: add-market goes in at the front and
        // crypto is appended.
        groupNames.add(getString(R.string.str_account))
        // Driven by the intent extra, and placed first among the fixed account entries.
        if (showAccountUpdate) {
            list.add(TradeMenuBean(
                R.drawable.ic_jc_icon_new_accountupdate_colored,
                getString(R.string.str_account_update)
            ))
        }

        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_bill_colored,
            getString(R.string.str_stock_bill)
        ))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_changeinfo_colored,
            getString(R.string.str_change_info)
        ))

        menuGroups[getString(R.string.str_account)] = list

        list = ArrayList()
        groupNames.add(getString(R.string.str_setting))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_trade_setting,
            getString(R.string.str_trade_setting)
        ))
        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_position_setting,
            getString(R.string.str_position_setting)
        ))

        menuGroups[getString(R.string.str_setting)] = list

        list = ArrayList()
        groupNames.add(getString(R.string.str_other))
        list.add(
            TradeMenuBean(
            R.drawable.ic_jc_icon_new_transferin_colored,
            getString(R.string.str_stocktransfer)
        ))

        // The CA entry sits between stock transfer and forgot-password only when the intent asked
        // for it.
        if (needShowCa) {
            list.add(
                TradeMenuBean(
                R.drawable.ic_jc_icon_new_ca_colored,
                getString(R.string.str_check_ca)
            ))
        }

        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_forgetpass_colored,
            getString(R.string.str_forget_Pwd)
        ))

        // The fingerprint entry is added only if `AccountUtils.canUseBiometric` reports it usable
        // on this device at build time.
        if (AccountUtils.canUseBiometric(this)) {
            list.add(
                TradeMenuBean(
                R.drawable.ic_jc_icon_new_fingerprint_colored,
                getString(R.string.str_fingerprint_unlock)
            ))
        }

        list.add(TradeMenuBean(
            R.drawable.ic_jc_icon_new_changepass_colored,
            getString(R.string.str_change_password)
        ))

        menuGroups[getString(R.string.str_other)] = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `binding` is `lateinit`, so it must be assigned before `initView` touches it, or access
        // throws.
        binding = TradeMenuAllBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        // Requesting on every resume refreshes the permission and crypto entries after the user
        // returns from another screen. Duplicates are prevented by the existence checks in the
        // update methods.
        super.onResume()
        // 加载交易权限
        loadTradePermissions()
    }

    companion object {
        const val KEY_SHOW_ADD_MARKET = "showAddMarket"
        const val KEY_SHOW_ACCOUNT_UPDATE = "showAccountUpdate"
        const val KEY_NEED_SHOW_CA = "needShowCa"

        /**
         * Builds the launch intent with the two flags that `initView` reads. Keys not set here
         * fall back to false.
         */
        @JvmStatic
        fun createIntent(
            context: Activity, showAccountUpdate:Boolean,
            needShowCa: Boolean): Intent {
            val dataBundle = Bundle()
            val intent = Intent(context, TradeMenuAllActivity::class.java)
            intent.putExtra(KEY_SHOW_ACCOUNT_UPDATE, showAccountUpdate)
            intent.putExtra(KEY_NEED_SHOW_CA, needShowCa)
            return intent
        }
    }
}
