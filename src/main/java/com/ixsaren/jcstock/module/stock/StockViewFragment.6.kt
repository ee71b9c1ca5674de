package com.ixsaren.jcstock.module.stock

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.binding.StockViewBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.DealCensus
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.DeputeRequestInfo
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.TradeKeyboardUtil
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.module.stock.adapter.DetailsAdapter
import com.ixsaren.jcstock.module.stock.adapter.SectionAdapter
import com.ixsaren.jcstock.module.stock.adapter.StatsAdapter
import com.ixsaren.jcstock.module.stock.adapter.TradeActionAdapter
import com.ixsaren.jcstock.module.stock.adapter.TransactionAdapter
import com.ixsaren.jcstock.module.stock.bean.CompanyProfile
import com.ixsaren.jcstock.module.stock.bean.CompanyProfileRequest
import com.ixsaren.jcstock.module.stock.bean.EtfAnnualReturnInfo
import com.ixsaren.jcstock.module.stock.bean.EtfBasicInfo
import com.ixsaren.jcstock.module.stock.bean.StockParaReq
import com.ixsaren.jcstock.hktrade.dialog.TradePasswordDialog
import com.ixsaren.jcstock.module.watchlist.EditAddTextDialog
import com.ixsaren.jcstock.push.PushStatusListener
import listener.MessageListener
import me.jessyan.autosize.internal.CancelAdapt

class StockViewFragment : BaseFragment(), View.OnClickListener, MessageListener, PushStatusListener, CancelAdapt {

    private lateinit var binding: StockViewBinding
    private var adapters = ArrayList<DelegateAdapter.Adapter<*>>()

    private var marketBean: MarketBean? = null
    private var stockParameter = StockParameter()
    private var stockBasicInfo: OptionalStockBasicInfo? = null
    private var editDialog: EditAddTextDialog? = null
    private var companyProfileLoaded = false
    private var etfBasicInfoLoaded = false
    private var etfAnnualReturnRequested = false
    private var brokerAccountLoaded = false
    private var isAccountActive = false
    private var isResumed = false
    private var keyboardUtil: TradeKeyboardUtil? = null
    private var headerView: TitleAdapter? = null
    private var statsAdapter: StatsAdapter? = null
    private var headerAdapter: DetailsAdapter? = null
    private var stockAdapter: SectionAdapter? = null
    private var bottomAdapter: TitleAdapter? = null
    private var dataAdapter: TradeActionAdapter? = null
    private var transactionAdapter: TransactionAdapter? = null
    private val chartPaddingRight = 0

    private var delayedTask: Runnable? = null
    private var refreshTask: Runnable? = null
    private var cancelTask: Runnable? = null

    private fun showKeyboard(editText: EditText) {
        val keyboardType = TradeKeyboardUtil.KeyboardType.NUMBER_KEYBOARD_NEW
        // An existing keyboard is pointed at the new field. Only when none exists is one built
        // around the root view.
        if (isKeyboardClosed()) {
            keyboardUtil!!.editText = editText
            keyboardUtil!!.setKeyboardType(keyboardType)
        } else if (keyboardUtil != null) {
            keyboardUtil!!.editText = editText
            keyboardUtil!!.setKeyboardType(keyboardType)
            hideKeyboard2()
        } else {
            keyboardUtil = TradeKeyboardUtil(requireActivity(), editText, binding.root, keyboardType)
            hideKeyboard2()
        }
    }

    private fun requestCompanyProfile() {
        // Once the flag is set, the profile is not requested again.
        if (companyProfileLoaded) {
            return
        }
        val request = CompanyProfileRequest()
        // Options and entries with speType "Y" use the related stock's profile when there is one.
        // Everything else uses its own exchange and code.
        if ((marketBean?.stockInfo?.is_option ?: 0) != 1 && !TextUtils.equals("Y", marketBean?.stockInfo?.speType)) {
            request.exchange = stockBasicInfo?.stockInfo?.exchange
            request.code = stockBasicInfo?.stockInfo?.code
        } else {
            if (marketBean?.relatedStock == null) {
                request.exchange = stockBasicInfo?.stockInfo?.exchange
                request.code = stockBasicInfo?.stockInfo?.code
            } else {
                request.exchange = marketBean?.relatedStock?.exchange
                request.code = marketBean?.relatedStock?.code
            }
        }
        RequestService.getInstance(requireContext()).request(request, CompanyProfile::class.java, this, "/stock/getCompanyProfile")
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.bottom.positionView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the view takes no space while hidden.
            binding.bottom.positionView.visibility = View.GONE
        }
    }

    private fun showHkDialog(isLong: Boolean) {
        val dialog = TradePasswordDialog(requireActivity(), true)
        dialog.show()
        dialog.setCallback {
            hideSoftInput()
            // The flag is cleared before re-entering openTrade, so that second call navigates
            // instead of reopening this dialog.
            isAccountActive = false
            openTrade(isLong)
        }
    }

    private fun requestDealCensus() {
        // The current stockParameter is sent as the request body.
        RequestService.getInstance(requireContext()).request(stockParameter, DealCensus::class.java, this,"/stock/getStockDealCensus")
    }

    private fun nullToPlaceholder(value: String?): String {
        // Both null and empty text show the placeholder string.
        return if (value == null || value.isEmpty()) {
            ResourceUtils.getString(AppResources.StringRes.str_null)
        } else {
            value
        }
    }

    private fun requestOrders() {
        val entrust = DeputeRequestInfo()
        entrust.queryNum = 4
        entrust.minOrderSeq = ""
        entrust.maxOrderSeq = ""
        // Hong Kong uses the fund broker account. Elsewhere, with no local broker account, no
        // request is sent.
        val account = if (isHongKongMarket()) {
            AppSession.getInstance().fundBrokerAccount
        } else {
            AppSession.getInstance().getLocalBrokerAccount(false) ?: return
        }
        entrust.login = account
        entrust.symbol = marketBean?.code
        // Only partially filled and filled orders are asked for, at most four of them.
        entrust.status = "PARTIAL,FILLED"
        RequestService.getInstance(requireContext()).exchangeRequest(entrust, Array<OrderStatus>::class.java, this, "/exchange/getDeputeAll")
    }

    private fun initStatsAdapters() {
        // The section title starts hidden and is added before the stats adapter, keeping it above
        // the stats.
        headerView = TitleAdapter(requireActivity(), ResourceUtils.getString(AppResources.StringRes.str_stock_stats)).apply { updateVisible(false) }
        statsAdapter = StatsAdapter(requireActivity())

        adapters.add(headerView!!)
        adapters.add(statsAdapter!!)
    }

    private fun requestTodayOrders() {
        val entrust = DeputeRequestInfo()
        entrust.pageSize = 4
        entrust.type = "0"
        entrust.time_type = "CUSTOM"
        entrust.minOrderSeq = ""
        entrust.maxOrderSeq = ""
        val account = if (isHongKongMarket()) {
            AppSession.getInstance().fundBrokerAccount
        } else {
            AppSession.getInstance().getLocalBrokerAccount(false) ?: return
        }
        entrust.login = account
        entrust.symbol = marketBean?.code
        // Same endpoint as requestOrders, but with a ?today suffix on the path, a page size of 4
        // and a custom time range.
        RequestService.getInstance(requireContext()).exchangeRequest(entrust, Array<OrderStatus>::class.java, this, "/exchange/getDeputeAll?today")
    }

    private fun openTrade(isLong: Boolean) {
        // While the account is flagged active, a trade first goes through the password dialog,
        // whose callback calls back into this method.
        if (isAccountActive) {
            showHkDialog(isLong)
            return
        }
        // Reached only once no password step is pending; the page gets !isLong, so a long request
        // arrives negated. marketBean must already be set here.
        PageNavigator.openTradePage(requireActivity(), stockParameter.code, stockParameter.exchange, marketBean!!.stockInfo.stkConnect, !isLong)
    }


    private fun requestEtfAnnualReturn() {
        // Only special-type stocks get this request, and once the flag is set it is skipped.
        if (etfAnnualReturnRequested || !isSpecialType()) {
            return
        }
        val req = StockParaReq()
        // Values from marketBean take precedence, falling back to stockBasicInfo. A missing or
        // empty exchange or symbol sends nothing.
        req.exchange = marketBean?.exchange ?: stockBasicInfo?.stockInfo?.exchange
        req.symbol = marketBean?.code ?: stockBasicInfo?.stockInfo?.code
        if (req.exchange == null || req.exchange!!.isEmpty() || req.symbol == null || req.symbol!!.isEmpty()) {
            return
        }
        RequestService.getInstance(requireContext()).request(req, EtfAnnualReturnInfo::class.java, this, "/stock/getEtfAnnualReturn")
    }

    private fun applyBrokerAccounts(list: BrokerAccountInfo.BrokerAccountInfoList?) {
        // A null list leaves brokerAccountLoaded false and touches no shared state.
        if (list == null) return
        brokerAccountLoaded = true
        // Hong Kong accounts go to the primary slot, all others to the secondary slot.
        if (isHongKongMarket()) {
            AppState.setPrimaryBrokerAccountList(list)
            AppState.primaryBrokerAccount = TradeFormatUtils.findBaseCurrencyAsset(list)
        } else {
            AppState.cryptoAccountList = list
            AppState.secondaryBrokerAccount = TradeFormatUtils.findBaseCurrencyAsset(list)
        }
        // A null position list counts as empty; with no match, the position views keep their
        // previous data.
        val positions = list.positions ?: emptyList()
        for (i in positions.indices) {
            // The first position whose instrument equals the stock code wins. On the Hong Kong
            // market, a match on the underlying symbol also counts.
            if (TextUtils.equals(positions[i].instrument, (stockBasicInfo?.stockInfo?.code))) {
                dataAdapter?.setPosition(positions[i])
                binding.positionView.setData(positions[i])
                break
            } else if (isHongKongMarket() && StringUtils.matchesSymbol(positions[i].instrument, stockBasicInfo?.cryptoInfo?.underSymbol)) {
                dataAdapter?.setPosition(positions[i])
                binding.positionView.setData(positions[i])
                break
            }
        }
        binding.tradeView.setBrokerAccountInfoList(list)
    }

    private fun initTransactionAdapter() {
        val transactionCallback = object : TransactionAdapter.TransactionCallback {
            override fun onMoreClick() {
                val launcher = activityLauncher
                // With no launcher available, the click does nothing.
                if (launcher != null) {
                    launcher.launch(
                        TransactionActivity.createIntent(requireActivity(), marketBean!!)
                    )
                }
            }

            override fun onLeftDetailClick() {
                val launcher = activityLauncher
                if (launcher != null) {
                    launcher.launch(
                        TransactionActivity.createIntent(requireActivity(), marketBean!!)
                    )
                }
            }

            override fun onRightDetailClick() {
                val launcher = activityLauncher
                if (launcher != null) {
                    launcher.launch(
                        TransactionActivity.createIntent(requireActivity(), marketBean!!, 1)
                    )
                }
            }
        }
        transactionAdapter = TransactionAdapter(requireActivity(), transactionCallback)
        adapters.add(transactionAdapter!!)
    }

    companion object {
        @JvmStatic
        fun newInstance(stock: OptionalStockBasicInfo, isShowEarn: Boolean): StockViewFragment {
            val fragment = StockViewFragment()
            val args = Bundle()
            // These keys must match the ones used when reading the arguments. The stock travels as
            // a Serializable.
            args.putSerializable("stock", stock)
            args.putBoolean("isShowEarn", isShowEarn)
            fragment.arguments = args
            return fragment
        }
    }


    private fun requestEtfBasicInfo() {
        // Same gating and fallback as requestEtfAnnualReturn, with its own loaded flag.
        if (etfBasicInfoLoaded || !isSpecialType()) {
            return
        }
        val req = StockParaReq()
        req.exchange = marketBean?.exchange ?: stockBasicInfo?.stockInfo?.exchange
        req.symbol = marketBean?.code ?: stockBasicInfo?.stockInfo?.code
        if (req.exchange == null || req.exchange!!.isEmpty() || req.symbol == null || req.symbol!!.isEmpty()) {
            return
        }
        RequestService.getInstance(requireContext()).request(req, EtfBasicInfo::class.java, this, "/stock/getEtfBasicInfo")
    }

}
