package com.ixsaren.jcstock.module.stock

import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.base.view.StockTabLayout
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.DealCensus
import com.ixsaren.jcstock.busi.POJO.HandicapBean
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalLabelList
import com.ixsaren.jcstock.busi.POJO.StockBasicInfoExt
import com.ixsaren.jcstock.busi.POJO.StockEvent
import com.ixsaren.jcstock.busi.POJO.StockNews
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.StockProfile
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.TradeType
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode
import com.ixsaren.jcstock.busi.service.UserService3
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AccountTypeChecker
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.GlobalCache
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.module.account.bean.QrCodeResp
import com.ixsaren.jcstock.module.stock.adapter.CompanyProfileAdapter
import com.ixsaren.jcstock.module.stock.adapter.DetailsAdapter
import com.ixsaren.jcstock.module.stock.adapter.EpsChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.EtfAnnualReturnAdapter
import com.ixsaren.jcstock.module.stock.adapter.EtfBasicInfoAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockNewsAdapter
import com.ixsaren.jcstock.module.stock.bean.CompanyFinancial
import com.ixsaren.jcstock.module.stock.bean.CompanyProfile
import com.ixsaren.jcstock.module.stock.bean.EtfAnnualReturnInfo
import com.ixsaren.jcstock.module.stock.bean.EtfBasicInfo
import com.ixsaren.jcstock.module.stock.bean.RelatedStockBean
import com.ixsaren.jcstock.module.stock.bean.StockParaResp
import com.ixsaren.jcstock.module.watchlist.EditStockGroupDialog
import com.ixsaren.jcstock.module.market.adapter.ActionButtonAdapter
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.push.PushStatusListener
import com.ixsaren.jcstock.view.DialogHelper2
import me.jessyan.autosize.internal.CancelAdapt
import listener.MessageListener
import app.binding.StockViewBinding

/**
 * 个股详情
 */
class StockViewFragment : BaseStockFragment(), View.OnClickListener, MessageListener, PushStatusListener, CancelAdapt {
    private var viewDelegate: StockViewDelegate? = null
    private var labelEdit: EditStockGroupDialog? = null
    private var headerAdapter: DetailsAdapter? = null
    private var etfBasicInfoAdapter: EtfBasicInfoAdapter? = null
    private var etfAnnualReturnAdapter: EtfAnnualReturnAdapter? = null
    private var companyProfileHolderAdapter: CompanyProfileAdapter? = null
    private var bottomAdapter: TitleAdapter? = null
    private var newsListAdapter: StockNewsAdapter? = null
    private var marketAdapter: ActionButtonAdapter? = null
    private var mChartAdapter: StockChartAdapter? = null
    private var quoteAdapter: EpsChartAdapter? = null
    private var marketBean: MarketBean? = null
    private var intradayDataLoaded = false //分时数据是否加载完毕
    private var mStockParaResp: StockParaResp? = null
    private var companyProfileLoaded = false
    private var isAccountActive = false
    private var financialLoaded = false //财报加载完毕
    private var etfBasicInfoLoaded = false
    private var etfAnnualReturnRequested = false
    private var hasNews = false
    private var extraDataLoaded = false
    private var marketInfoBound = false
    lateinit var layoutManager: VirtualLayoutManager
    private var firstLoad = false
    private var mStartTrade = false
    private lateinit var binding: StockViewBinding

    private var adapters = ArrayList<DelegateAdapter.Adapter<*>>()
    private var stockParameter = StockParameter()

    private val typeList = HashMap<String, StockTabLayout.Type>()

    private val handler = Handler()
    private val requestCode: Int

    companion object {
        var searchRequestCode = 9009
        var optionalStockKey = "OptionalStockBasicInfo11112312"
        var fromSearchKey = "fromSearch"
    }

    private fun bindMarket(bean: MarketBean?) {
        // Runs at most once per fragment: the flag is set before any view work, so repeated market
        // messages never rebind the title, and nothing is bound while firstLoad is true.
        if (marketInfoBound || firstLoad) return
        marketInfoBound = true

        binding.title.tvTitle.text = bean?.name
        binding.title.tvVoiceTitle.text = bean?.code
        // A null bean or stockInfo counts as 0, so loading shows only when is_support_option is
        // exactly 1.
        setLoadingVisible((bean?.stockInfo?.is_support_option ?: 0) == 1)

        if (StockUtilsKt.isTradable(bean)) {
            // Buy and sell buttons appear only for a tradable market; otherwise they take no
            // space.
            binding.bottom?.groupBuyOrSell?.visibility = View.VISIBLE
        } else {
            binding.bottom?.groupBuyOrSell?.visibility = View.GONE
        }

        updateFavoriteButton(bean?.flag == 1)
        binding.title.tvTitle.setOnClickListener {
            DialogHelper2.showMarketInfoDialog(requireActivity(), bean)
        }

        if (AccountTypeChecker.shouldShowWarning(binding.title?.tvTitle)) {
            val drawable = resources.getDrawable(R.drawable.ic_jc_icon_exclamation_mark)
            val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, resources.displayMetrics).toInt()
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, resources.displayMetrics).toInt()
            val titlePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
            // setCompoundDrawables needs explicit bounds. The 17dp square icon is shifted down by
            // 2dp, so at density 2 the bounds are (0, 4, 34, 38).
            drawable.setBounds(0, titlePadding, width, height + titlePadding)
            binding.title.tvTitle.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * 请求事件列表
     */
    private fun requestEventList() {
        RequestService.getInstance(this.requireContext()).requestStock(
            stockParameter, StockEvent.StockEventResponse::class.java,
            this, "/stock/getZjEventLst"
        )
    }

    /**
     * 处理事件响应
     */
    private fun handleEventResponse(response: StockEvent.StockEventResponse?) {
        // A null or empty event list leaves previously set events untouched.
        if (response?.response_data != null && response.response_data.isNotEmpty()) {
            headerAdapter?.setStockEvents(response.response_data)
        }
    }

    /**
     * 处理分时数据
     */
    private fun handleIntradayData(message: TMessage) {
        // The tab type is looked up by the message uuid; an unknown uuid falls back to NOW when
        // updating the chart.
        val type = typeList[message.uuid]
        mStockParaResp = message.obj as? StockParaResp
        // Marked loaded even when the payload is not a StockParaResp and the cast yields null.
        intradayDataLoaded = true
        mChartAdapter?.setMarketBean(marketBean)
        mChartAdapter?.updateStockParaResp(mStockParaResp, type ?: StockTabLayout.Type.NOW)
        // Runs after intradayDataLoaded is set, so the push check sees the data as loaded.
        checkCanGetPush()
    }

    override fun onSuccessMessage(message: TMessage?) {
        super.onSuccessMessage(message)
        dismissProgressDialog()
        // Ends the pull-to-refresh state on every success message, whatever its type.
        binding.list?.refreshLayout?.Z(true)
        // Numeric codes are checked first; the url branch is reached only when `what` matches none
        // of them, so a message carrying a listed code is never routed by its url.
        when (message?.what) {
            30 -> {
                bindMarketData(message.obj as? MarketBean)
            }
            36 -> {
                bindNews(message.obj as? StockNews.StockNewsList)
            }
            128 -> {
                setStockProfile(message.obj as? StockProfile)
            }
            400 -> {
                refreshAccountStatus()
            }
            358 -> {
                setMarketBeanExt(message.obj as? StockBasicInfoExt)
            }
            32 -> {
                bindHandicap(message.obj as? HandicapBean)
            }
            34 -> {
                handleMarketMessage(message)
            }
            10980 -> {
                setRelatedStocks(message.obj as? Array<RelatedStockBean>)
            }
            127 -> {
                handleStockMessage(message)
            }
            29 -> {
                toggleFavorite()
            }
            205 -> {
                handleIdInfo(message.obj as? IDInfoDetail)
            }
            33 -> {
                updateStockTransactions(message.obj as? TrustBean.StockTransactionList)
            }
            100 -> {
                onRefreshResult()
            }
            352 -> {
                bindOptionalLabels(message.obj as? OptionalLabelList)
            }
            else -> when (message?.url) {
                "/stock/getIntradayData" -> {
                    handleIntradayData(message)
                }

                "/account/getAccountQrCode" -> {
                    loadQrCode(message.obj as? QrCodeResp)
                }

                "/stock/getStockDealCensus" -> {
                    updateDealCensus(message.obj as? DealCensus)
                }

                "/exchange/getNewTradeType" -> {
                    updateTradeType(message.obj as? TradeType.TradeTypeList)
                }

                // ETF接口
                "/stock/getEtfBasicInfo" -> {
                    etfBasicInfoAdapter?.setEtfBasicInfo(message.obj as? EtfBasicInfo)
                    // Set even when the response body is null, so the request is not repeated.
                    etfBasicInfoLoaded = true
                }

                "/exchange/getDeputeAll" -> {
                    setOrderStatuses(message.obj as? Array<OrderStatus>)
                }

                "/stock/getZjEventLst" -> {
                    (message.obj as? StockEvent.StockEventResponse)?.let { handleEventResponse(it) }
                }

                "/exchangeOMS/getAccountInfo" -> {
                    applyBrokerAccounts(message.obj as? BrokerAccountInfo.BrokerAccountInfoList)
                }

                "/stock/getCompanyFinancial" -> {
                    val financials = message.obj as Array<CompanyFinancial>?
                    quoteAdapter?.setFinancials(financials?.toList())
                    // Set whether or not financial data came back.
                    financialLoaded = true
                }

                "/stock/saveOptionalLabel" -> {
                    stopMarketPush()
                }

                "/stock/saveOptionalStock" -> {
                    // The label dialog closes before the favorite state flips.
                    labelEdit?.dismiss()
                    toggleFavorite()
                }

                "/exchange/stockOrder" -> {
                    onOrderSubmitted(message.obj as? OrderInfo)
                }

                "/exchange/getDeputeAll?today" -> {
                    setTodayOrderStatuses(message.obj as? Array<OrderStatus>)
                }

                "/stock/getCompanyProfile" -> {
                    companyProfileHolderAdapter?.setCompanyProfile(message.obj as CompanyProfile?)
                    // Set whether or not a profile came back.
                    companyProfileLoaded = true
                }

                // ETF接口
                "/stock/getEtfAnnualReturn" -> {
                    etfAnnualReturnAdapter?.setAnnualReturnInfo(message.obj as? EtfAnnualReturnInfo)
                    // Set after the adapter call, even for a null result.
                    etfAnnualReturnRequested = true
                }
            }
        }
    }

    private fun refreshAccountStatus() {
        val accout = AppSession.getInstance().getFundAccount()
        // Active only when the status is exactly "5"; a null account or status gives false.
        isAccountActive = TextUtils.equals(accout?.status, "5")
        // A trade start deferred until account status arrived resumes once here; the flag is
        // cleared first so it cannot fire again on the next status message.
        if (mStartTrade) {
            mStartTrade = false
            startTrade(true)
        }
    }

    private fun requestTradeType() {
        val parameter = StockParameter().apply {
            // Requires marketBean to be set; the !! throws if it is still null.
            exchange = marketBean!!.exchange
            code = marketBean!!.code
            force = 1
            tradeTypeContury = TradeFormatUtils.getMarketCode(marketBean)
            quick_trade = 1
        }
        RequestService.getInstance(AppSession.getInstance().context).requestExchange(
            parameter, TradeType.TradeTypeList::class.java,
            this, "/exchange/getNewTradeType"
        )
    }

    /**
     * 绑定新闻
     */
    private fun bindNews(list: StockNews.StockNewsList?) {
        newsListAdapter?.setNewsList(list)
        // The news title, action button and hasNews all follow one rule: the list is non-null and
        // non-empty.
        bottomAdapter?.updateVisible(list != null && !list.isEmpty())
        marketAdapter?.setVisible(list != null && !list.isEmpty())
        hasNews = list != null && !list.isEmpty()
    }

    /** 绑定交易账户 */
    private fun requestFundAccount() {
        // Without a mobile number no bind request is sent.
        if (StringUtils.isEmpty(AppSession.getInstance().getUser().getMobilePhoneNumber())) return

        val accout = FundAccout().apply {
            phone = AppSession.getInstance().getUser().getMobilePhoneNumber()
        }
        UserService3.getInstance(requireContext()).bindFundAccountForced(this, accout)
    }

    /**
     * 保存身份信息
     */
    private fun handleIdInfo(detail: IDInfoDetail?) {
        // The cache is overwritten only when idInfo is present; otherwise the earlier value stays.
        if (detail?.idInfo != null) {
            GlobalCache.idInfoDetail = detail
        }
    }

    /** 发送验证码 */
    private fun requestVerifyCode() {
        val code = VerifyCode().apply {
            phoneNumber = AppSession.getInstance().getUser().getMobilePhoneNumber()
        }
        UserService3.getInstance(requireContext()).submitVerifyCode(code, this)
    }

}
