package com.ixsaren.jcstock.trade.pages

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.BuySellBinding
import app.binding.TradeStocksBinding
import com.android.base.develop.ui.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.TradeType
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrder
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrderNew
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ServiceChargeCalculator
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.event.TradeUIEvent
import com.ixsaren.jcstock.hktrade.dialog.TradeConfirmPopup
import com.ixsaren.jcstock.hktrade.dialog.TradeOrderParams
import com.ixsaren.jcstock.hktrade.trade.search.TradeStockSearchActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.trade.pages.adapter.TradePagerAdapter
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.DialogManagerKt
import com.ixsaren.jcstock.view.TradePlusMinusEditView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 * 港美股下单页
 *
 * Opened by PageNavigator.openBuySellActivity with the extras "StockBasicInfo" (the stock),
 * "OrderStatus" (an order to change) and "isbuy" (false for a sell). The upper part is the order
 * form; the lower part holds the holdings and today's orders pages, which call back into this
 * screen to switch the stock or show their counts.
 */
class BuySellActivity2021 : JCFragmentActivity(), TradePlusMinusEditView.ChangeListener {

    lateinit var binding: BuySellBinding
    private var stocksBinding: TradeStocksBinding? = null
    private var pagerAdapter: TradePagerAdapter? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var confirmPopup: TradeConfirmPopup? = null

    private var marketBean: MarketBean? = null
    /** The order being changed; null when a new order is placed. */
    private var orderStatus: OrderStatus? = null
    private var isBuy = true
    private val orderTypes = ArrayList<TradeType>()
    private var orderTypePos = 0
    private var maxSellQuantity = BigDecimal.ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuySellBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered in onCreate: AndroidX refuses registerForActivityResult once STARTED.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSearchResult(it)
        }
        EventBus.getDefault().register(this)

        orderStatus = intent.getSerializableExtra("OrderStatus") as? OrderStatus
        // PageNavigator stores false here for a sell; a missing extra is a buy.
        isBuy = intent.getBooleanExtra("isbuy", true)

        initViews()
        // The pages below the form are built once the first layout pass is done.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(binding.rootLayout, this))
        (intent.getSerializableExtra("StockBasicInfo") as? MarketBean)?.let { loadStock(it) }
        onMessageEvent(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        confirmPopup?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from Cancel all: the holdings and today's orders are loaded again.
        if (requestCode == REQUEST_CODE_PRIMARY && resultCode == RESULT_OK) {
            refreshPanel()
            (pagerAdapter?.getFragment(1) as? DailyOrdersFragment)?.loadOrders()
        }
    }

    override fun getPageId(): String {
        return "下单"
    }

    private fun initViews() {
        binding.backButton.setOnClickListener { finish() }
        binding.codeLayout.setOnClickListener { openStockSearch() }
        binding.searchIcon.setOnClickListener { openStockSearch() }
        binding.settingIcon.setOnClickListener { PageNavigator.openTradeSetting(this) }

        binding.buySellTab.setOnChangeListener { buy -> setBuy(buy) }
        binding.buySellTab.setBuySelected(isBuy)

        binding.orderTypeText.setOnClickListener { chooseOrderType() }
        binding.orderTypeValueText.setOnClickListener { chooseOrderType() }
        binding.orderTypeIcon.setOnClickListener { showOrderTypeDesc() }

        binding.orderPriceEdit.setType(TradePlusMinusEditView.ContentType.PRICE, null, this)
        binding.orderAmountEdit.setType(TradePlusMinusEditView.ContentType.SHARE_AMOUNT, null, this)

        // Conditional, attached and grid orders are set up on their own pages.
        binding.triggerPriceLayout.visibility = View.GONE
        binding.ratioLayout.visibility = View.GONE
        binding.spreadLayout.visibility = View.GONE
        binding.attachOrderLayout.visibility = View.GONE
        binding.attachOrderLayout2.visibility = View.GONE
        binding.validDateLayout.visibility = View.GONE
        binding.premarketLayout.visibility = View.GONE
        binding.keyboardContainer.visibility = View.GONE

        binding.okText.setOnClickListener { onOkClick() }
        updateDirection()
    }

    private fun openStockSearch() {
        val intent = Intent(this, TradeStockSearchActivity::class.java)
        intent.putExtra("isStartActivityForResult", true)
        resultLauncher?.launch(intent)
    }

    private fun onSearchResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            (result.data?.getSerializableExtra("StockBasicInfo") as? MarketBean)?.let { loadStock(it) }
        }
    }

    // ------------------------------------------------------------------ called by the pages below

    /** Builds the holdings / today's orders pages under the form; runs once, after the first layout. */
    fun refreshTabs() {
        if (pagerAdapter != null) return
        val stocks = TradeStocksBinding.inflate(layoutInflater, binding.stocksLayout)
        stocksBinding = stocks
        val adapter = TradePagerAdapter(this, if (isCrypto()) Constant.StockTradeType.CRYPTO else Constant.StockTradeType.STOCK)
        pagerAdapter = adapter
        stocks.pager.adapter = adapter
        stocks.pager.offscreenPageLimit = 2
        TabLayoutMediator(stocks.slidingTabLayout, stocks.pager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
        stocks.cancelAllButton.setOnClickListener {
            PageNavigator.openCancelAllOrders(this, REQUEST_CODE_PRIMARY, isCrypto())
        }
        stocks.tradeSettingButton.setOnClickListener { PageNavigator.openTradeSetting(this) }
        accountList?.let { showPositions(it) }
    }

    /** The order list finished loading: the loading dialog goes and the page titles follow the counts. */
    fun reloadCurrentPage() {
        releaseLoading()
        val tabs = stocksBinding?.slidingTabLayout ?: return
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)?.text = pagerAdapter?.getPageTitle(i)
        }
    }

    fun updateOrderCount(pending: Int, total: Int) {
        pagerAdapter?.updateTodayCount(pending, total)
        reloadCurrentPage()
    }

    fun updateConditionalOrderCount(count: Int) {
        pagerAdapter?.updateConditionalCount(count)
        reloadCurrentPage()
    }

    /** The orders page asked for more rows; the keyboard is put away so the list can be read. */
    fun onOrderListRequested() {
        hideKeyboard()
    }

    /** A tap on a holding switches the form to that stock. */
    fun updateMarket(market: MarketBean?) {
        if (market != null) loadStock(market)
    }

    /** "Trade" on a row of today's orders switches the form to that stock. */
    fun switchStock(market: MarketBean?) {
        updateMarket(market)
    }

    /** After the trade password is verified: fresh quote, limits and button state. */
    fun refreshPanel() {
        marketBean?.let { requestBasicInfo(it) }
        requestAccountInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TradeUIEvent?) {
        // A locked trade session turns the button into the unlock action.
        if (AppSession.getInstance().isTradeConnected) {
            updateDirection()
        } else {
            binding.okText.text = getString(AppResources.StringRes.str_unlock_trade_title)
        }
    }

    // ------------------------------------------------------------------ form

    private fun setBuy(buy: Boolean) {
        isBuy = buy
        binding.buySellTab.setBuySelected(buy)
        updateDirection()
        updateLimits()
    }

    private fun updateDirection() {
        binding.dirText.text = getString(if (isBuy) AppResources.StringRes.str_buy else AppResources.StringRes.str_sell)
        if (AppSession.getInstance().isTradeConnected) {
            binding.okText.text = getString(if (isBuy) AppResources.StringRes.str_confirm_buy else AppResources.StringRes.str_confirm_sell)
        }
    }

    private fun loadStock(market: MarketBean) {
        marketBean = market
        binding.codeText.text = market.code + AppSession.getExchangeSuffix(market.exchange)
        requestBasicInfo(market)
    }

    private fun requestBasicInfo(market: MarketBean) {
        val param = StockParameter()
        param.exchange = market.exchange
        param.code = market.code
        param.setForce(1)
        RequestService.getInstance(this).requestMarket(param, MarketBean::class.java, this, "/stock/getStockBasicInfo")
    }

    private fun requestTradeTypes(market: MarketBean) {
        val param = StockParameter()
        param.exchange = market.exchange
        param.code = market.code
        param.setForce(1)
        param.tradeTypeContury = TradeFormatUtils.getMarketCode(market)
        RequestService.getInstance(this).requestExchange(param, TradeType.TradeTypeList::class.java, this, "/exchange/getNewTradeType")
    }

    /** A virtual asset is traded on the crypto account: its cash, positions and orders, as the crypto page reads them. */
    private fun isCrypto(): Boolean = AppSession.isCryptoCode(marketBean?.exchange)

    private fun tradeAccount(): BrokerAccount? =
        if (isCrypto()) AppSession.getInstance().fundBrokerAccount else AppSession.getInstance().brokerAccount

    private fun requestAccountInfo() {
        val info = BrokerLoginInfo()
        info.login = tradeAccount()
        // Positions come with the account, for the sellable quantity and the holdings page.
        info.includingPosi = "1"
        RequestService.getInstance(this).post(info, BrokerAccountInfo.BrokerAccountInfoList::class.java, this, "/exchangeOMS/getAccountInfo")
    }

    private fun onBasicInfoLoaded(bean: MarketBean?) {
        if (bean == null) return
        val first = marketBean?.lastPx == null || marketBean?.code != bean.code
        marketBean = bean
        binding.codeText.text = bean.code + AppSession.getExchangeSuffix(bean.exchange)
        binding.priceText.text = FormatUtils.formatPriceByMarket(bean.lastPx, bean)
        binding.pricePercentText.text = bean.riseAndFallRate
        binding.orderPriceEdit.setType(TradePlusMinusEditView.ContentType.PRICE, bean, this)
        binding.orderAmountEdit.setType(TradePlusMinusEditView.ContentType.SHARE_AMOUNT, bean, this)
        if (AppSession.isUsCode(bean.exchange)) {
            binding.premarketLayout.visibility = View.VISIBLE
            binding.premarketValueText.text = getString(
                if (AppSession.getInstance().isAllTradeUsExtendedHours) AppResources.StringRes.str_contains_premarket_
                else AppResources.StringRes.str_not_contains_premarket_)
        } else {
            binding.premarketLayout.visibility = View.GONE
        }
        if (first) {
            // A changed order keeps its own price and quantity; a new one starts at the last
            // price and one lot.
            val order = orderStatus
            if (order != null && order.code == bean.code) {
                binding.orderPriceEdit.setText(order.orderprice)
                binding.orderAmountEdit.setText(order.orderqty)
            } else {
                binding.orderPriceEdit.setText(bean.lastPx)
                binding.orderAmountEdit.setText(TradeFormatUtils.getLotSizeForBean(bean)?.toDouble())
            }
            requestTradeTypes(bean)
            requestAccountInfo()
        }
        updateLimits()
    }

    private fun onTradeTypesLoaded(list: TradeType.TradeTypeList?) {
        orderTypes.clear()
        list?.tradeTypes?.let { orderTypes.addAll(it) }
        orderTypePos = 0
        // A changed order keeps its order type when the list offers it.
        val current = orderStatus?.type
        if (current != null) {
            val index = orderTypes.indexOfFirst { it.key == current }
            if (index >= 0) orderTypePos = index
        }
        refreshOrderType()
    }

    private fun currentOrderType(): TradeType? = orderTypes.getOrNull(orderTypePos)

    private fun isMarketPriceType(): Boolean = currentOrderType()?.key?.contains(MARKET_PRICE_KEY) == true

    private fun isOddLotType(): Boolean = currentOrderType()?.key?.contains(ODD_LOT_PRICE_KEY) == true

    private fun refreshOrderType() {
        val type = currentOrderType() ?: return
        binding.orderTypeText.text = type.value
        binding.orderTypeValueText.text = type.value
        binding.orderPriceEdit.setMarketPriceMode(isMarketPriceType())
        if (!isMarketPriceType() && binding.orderPriceEdit.getText().isBlank()) {
            binding.orderPriceEdit.setText(marketBean?.lastPx)
        }
        binding.orderAmountEdit.setType(
            if (isOddLotType()) TradePlusMinusEditView.ContentType.ODD_AMOUNT else TradePlusMinusEditView.ContentType.SHARE_AMOUNT,
            marketBean, this)
        updateLimits()
    }

    private fun chooseOrderType() {
        if (orderTypes.isEmpty()) return
        val names = orderTypes.map { it.value }.toTypedArray()
        AlertDialog.Builder(this)
            .setSingleChoiceItems(names, orderTypePos) { dialog, which ->
                orderTypePos = which
                refreshOrderType()
                dialog.dismiss()
            }
            .show()
    }

    private fun showOrderTypeDesc() {
        val exchange = marketBean?.exchange ?: return
        val type = currentOrderType() ?: return
        lifecycleScope.launch {
            val desc = loadTradeTypeDesc(this@BuySellActivity2021, exchange) ?: return@launch
            DialogManagerKt.showTradeTypeSheet(this@BuySellActivity2021, exchange, desc, type)
        }
    }

    private fun onAccountInfoLoaded(list: BrokerAccountInfo.BrokerAccountInfoList?) {
        if (list == null) return
        accountList = list
        // The buying power (ServiceChargeCalculator) reads the account of the stock's kind.
        val base = TradeFormatUtils.findBaseCurrencyAsset(list)
        if (isCrypto()) { AppState.cryptoAccountList = list; AppState.secondaryBrokerAccount = base }
        else { AppState.stockAccountList = list; AppState.primaryBrokerAccount = base }
        showPositions(list)
        updateLimits()
    }

    private var accountList: BrokerAccountInfo.BrokerAccountInfoList? = null

    private fun showPositions(list: BrokerAccountInfo.BrokerAccountInfoList) {
        val adapter = pagerAdapter ?: return
        val positionList = AppPosition.PositionList()
        positionList.setPositions(list.positions)
        (adapter.getFragment(0) as? HkPositionListFragment)?.updatePositions(positionList)
    }

    /**
     * Line 1 of the form: the quantity the cash buys at the entered price (or at the last price
     * for a market order) and the quantity held that can be sold. A sell order being changed
     * can also use the shares it holds frozen itself; a US stock is bought with the cash of its
     * own currency, which /exchange/getMaxbuycount answers.
     */
    private fun updateLimits() {
        val bean = marketBean ?: return
        val position = TradeFormatUtils.findPosition(accountList, bean.code, bean.exchange)
        val ownFrozen = orderStatus?.takeIf { it.dir == -1 && it.code == bean.code }?.let { (it.orderqty ?: 0.0) - it.matchqty } ?: 0.0
        maxSellQuantity = (if (position?.canCloseShare == null) BigDecimal.ZERO
        else BigDecimal(position.canCloseShare.toString())).add(BigDecimal.valueOf(ownFrozen)).max(BigDecimal.ZERO)

        binding.line1Key1Text.text = getString(AppResources.StringRes.str_stock_buy_with_cash)
        val price = orderPrice()
        val lot = TradeFormatUtils.getLotSizeForBean(bean)
        val maxBuy = if (price == null || price <= 0 || lot == null || accountList == null) null
        else ServiceChargeCalculator.getInstance().calcBuyAmount(false, price, bean, lot, null)
        binding.line1Value1Text.text = if (maxBuy == null) "- -" else maxOf(maxBuy.toLong(), 0L).toString()
        if (AppSession.isUsCode(bean.exchange) && price != null && price > 0) {
            RequestService.getInstance(this).post(buildOrder(bean, price, 0.0).apply { dir = 1 }, Int::class.javaObjectType, this, "/exchange/getMaxbuycount")
        }
        binding.line1Key3Text.text = getString(AppResources.StringRes.str_available_position)
        binding.line1Value3Text.text = maxSellQuantity.stripTrailingZeros().toPlainString()
    }

    private fun orderPrice(): Double? {
        if (isMarketPriceType()) return marketBean?.lastPx
        return binding.orderPriceEdit.getText().trim().replace(",", "").toDoubleOrNull()
    }

    override fun setMinChangeUnit(id: Int, changeAll: Boolean, numberStep: String?) {
        if (id == binding.orderPriceEdit.id) {
            binding.orderPriceUnitText.text = numberStep
        }
    }

    override fun setTextChanged(id: Int) {
        if (id == binding.orderPriceEdit.id) updateLimits()
    }

    // ------------------------------------------------------------------ placing the order

    private fun onOkClick() {
        if (!AppSession.getInstance().isTradeConnected) {
            TradePwdDialogHelper.getInstance().verify(this, TradeUnlockCallback(this))
            return
        }
        val bean = marketBean
        if (bean?.code == null) {
            ToastUtils.show(getString(AppResources.StringRes.str_apply_for_short_tips1))
            return
        }
        val amountText = binding.orderAmountEdit.getText().trim().replace(",", "")
        val amount = amountText.toDoubleOrNull()
        if (amount == null || amount <= 0) {
            ToastUtils.show(getString(AppResources.StringRes.str_please_input_share_count))
            return
        }
        val price = orderPrice()
        if (price == null || price <= 0) {
            ToastUtils.show(getString(AppResources.StringRes.str_input_price))
            return
        }
        // Board-lot orders must be whole lots; odd-lot orders are exempt.
        val lot = TradeFormatUtils.getLotSizeForBean(bean)
        if (!isOddLotType() && lot != null && TradeFormatUtils.isInvalidLot(amountText, lot.toPlainString())) {
            DialogHelper2.showSimpleAlert(this, getString(AppResources.StringRes.str_amount_accuracy_tips))
            return
        }
        if (!isBuy && BigDecimal.valueOf(amount) > maxSellQuantity) {
            DialogHelper2.showOverLimitTip(this, false, null) { dialog ->
                dialog.dismiss()
                confirmOrder(bean, price, amount)
            }
            return
        }
        confirmOrder(bean, price, amount)
    }

    private fun buildOrder(bean: MarketBean, price: Double, amount: Double): StockOrderNew {
        val order = StockOrderNew()
        order.code = bean.code
        order.exchange = bean.exchange
        order.name = bean.name
        order.type = currentOrderType()?.key
        order.login = tradeAccount()
        order.dir = TradeFormatUtils.toSignValue(isBuy)
        order.setQty(amount)
        order.qty_str = BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString()
        order.price = price
        order.priceStr = FormatUtils.formatPriceByMarket(price, bean)
        order.isUpdate = 0
        order.orderSeq = orderStatus?.takeIf { it.code == bean.code }?.orderSeq
        order.open_close_flag = orderStatus?.takeIf { it.code == bean.code }?.open_close_flag
        // US orders carry extra type "4" while extended-hours trading is on.
        order.extraType = if (AppSession.isUsCode(bean.exchange) && AppSession.getInstance().isAllTradeUsExtendedHours) "4" else null
        return order
    }

    private fun confirmOrder(bean: MarketBean, price: Double, amount: Double) {
        val order = buildOrder(bean, price, amount)
        if (!AppSession.getInstance().isTradeConfirmRemind) {
            placeOrder(order)
            return
        }
        val params = TradeOrderParams()
        params.order = order
        params.market = bean
        params.orderType = currentOrderType()
        params.visible = true
        confirmPopup?.dismiss()
        confirmPopup = TradeConfirmPopup(this, params) {
            confirmPopup?.dismiss()
            placeOrder(order)
        }
        confirmPopup!!.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    /** A new order goes out as StockOrderRequest; a changed order to /exchange/updateOrder. */
    private fun placeOrder(order: StockOrderNew) {
        onRequestStart()
        if (order.orderSeq != null) {
            RequestService.getInstance(this).requestTrade(order, OrderInfo::class.java, this, "/exchange/updateOrder")
            return
        }
        val stockOrder = StockOrder()
        stockOrder.code = order.code
        stockOrder.exchange = order.exchange
        stockOrder.name = order.name
        stockOrder.type = order.type
        stockOrder.login = order.login
        stockOrder.dir = order.dir
        stockOrder.qty = order.qty?.toInt()
        stockOrder.price = order.price
        stockOrder.priceStr = order.priceStr
        stockOrder.isUpdate = 0
        stockOrder.extraType = order.extraType
        BusinessRequestService.getInstance(this).submitStockOrderDefault(this, stockOrder)
    }

    private fun isOrderReply(message: TMessage): Boolean =
        message.what == PLACE_ORDER_WHAT || message.url == "/exchange/updateOrder"

    private fun onOrderPlaced() {
        releaseLoading()
        Toast.makeText(this, getString(AppResources.StringRes.str_order_submit_successful), Toast.LENGTH_SHORT).show()
        if (orderStatus != null) {
            // The changed order is done with; the list it came from reloads on resume.
            finish()
            return
        }
        requestAccountInfo()
        (pagerAdapter?.getFragment(1) as? DailyOrdersFragment)?.reloadAfterSubmit(true)
        stocksBinding?.pager?.currentItem = 1
    }

    override fun onSuccessMessage(message: TMessage) {
        if (isOrderReply(message)) {
            onOrderPlaced()
            return
        }
        when (message.url) {
            "/stock/getStockBasicInfo" -> onBasicInfoLoaded(message.obj as? MarketBean)
            "/exchange/getNewTradeType" -> onTradeTypesLoaded(message.obj as? TradeType.TradeTypeList)
            "/exchangeOMS/getAccountInfo" -> onAccountInfoLoaded(message.obj as? BrokerAccountInfo.BrokerAccountInfoList)
            "/exchange/getMaxbuycount" -> binding.line1Value1Text.text = message.obj?.toString() ?: "- -"
        }
    }

    override fun onKickOff(message: TMessage) {
        super.onKickOff(message)
        if (isOrderReply(message)) {
            releaseLoading()
            DialogHelper2.showSimpleAlert(this, message.errorMessage ?: getString(AppResources.StringRes.str_operation_failed))
        }
    }

    companion object {
        /** TMessage.what of the PlaceOrderResponse that answers StockOrderRequest. */
        const val PLACE_ORDER_WHAT = 48
        const val MARKET_PRICE_KEY = "MarketPrice"
        const val ODD_LOT_PRICE_KEY = "OddLotPrice"
    }
}
