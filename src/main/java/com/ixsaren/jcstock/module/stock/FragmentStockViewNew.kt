package com.ixsaren.jcstock.module.stock

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.LogUtils
import com.base.view.StockTabLayout
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.MainActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.BitmapUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.share.JcShareParams
import com.ixsaren.jcstock.common.share.ShareUtils
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.stock.adapter.DetailsAdapter
import com.ixsaren.jcstock.module.stock.adapter.EpsChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.EtfAnnualReturnAdapter
import com.ixsaren.jcstock.module.stock.adapter.HandicapAdapter2
import com.ixsaren.jcstock.module.stock.adapter.RelatedStockGroupAdapter
import com.ixsaren.jcstock.module.stock.adapter.SectionAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.TradeActionAdapter
import com.ixsaren.jcstock.module.stock.adapter.TransactionAdapter
import com.ixsaren.jcstock.push.PushManager
import com.ixsaren.jcstock.push.PushStatusListener
import com.fenletro.pushserver.api.protobuf.TickStockDetail
import app.binding.StockViewBinding
import event.OptionalStockEvent
import me.jessyan.autosize.internal.CancelAdapt
import listener.MessageListener
import org.greenrobot.eventbus.EventBus
import app.skin.LunaResourceMapper

/**
 * Keeps per-section "loaded" flags so each section is requested once per load cycle, and
 * resetAndReload clears them to force a full refetch.
 */
class FragmentStockViewNew : BaseFragment(), View.OnClickListener, MessageListener, PushStatusListener, CancelAdapt {

    private var isRefreshing: Boolean = false
    private var basicInfoLoader: RefreshScheduler? = null
    private var isActive: Boolean = false
    private var stockBasicInfo: OptionalStockBasicInfo? = null
    private var hasPendingRequest: Boolean = false
    private var headerAdapter: DetailsAdapter? = null
    private var etfBasicInfoAdapter: SectionAdapter? = null
    private var etfAnnualReturnAdapter: EtfAnnualReturnAdapter? = null
    private var chartAdapter: StockChartAdapter? = null
    private var dataAdapter: TradeActionAdapter? = null
    private var handicapAdapter: HandicapAdapter2? = null
    private var transactionAdapter: TransactionAdapter? = null
    private var quoteAdapter: EpsChartAdapter? = null
    private var bondAdapter: RelatedStockGroupAdapter? = null
    private var hasLoaded: Boolean = false
    private var marketBean: MarketBean? = null
    private var isHalted: Boolean = false
    private var intradayLoaded: Boolean = false
    private var companyProfileLoaded: Boolean = false
    private var financialLoaded: Boolean = false
    private var dataLoaded2: Boolean = false
    private var etfAnnualReturnRequested: Boolean = false
    private var hotSubjectLoaded: Boolean = false
    private var relatedStocksLoaded: Boolean = false
    private var brokerAccountLoaded: Boolean = false
    private var kLineLoaded: Boolean = false
    private var dealCensusLoaded: Boolean = false
    private var chartReady: Boolean = false
    private var isPushConnected: Boolean = false
    private var isFirstMarketUpdate: Boolean = false
    /**
     * Dialog text for the level-2 kick notice; while null, the str_level2_kick_tips string is
     * shown instead.
     */
    private var level2KickNumStr: String? = null
    private var isResumed: Boolean = false
    private lateinit var binding: StockViewBinding
    private var adapters: ArrayList<DelegateAdapter.Adapter<*>> = ArrayList()
    private val handler = Handler()
    private val pageSize: Int = 0
    private var expectTrustSnapshot: Boolean = false
    private var pendingRangeIndex: Int = 0

    private fun setupViews() {
        binding.root.setBackground(com.android.base.develop.utils.other.ResourceUtils.getDrawable2(LunaResourceMapper.mapColor(R.color.cor_FAFAFA)))
        var searchContainer = binding.title.searchContainer
        searchContainer?.setVisibility(View.VISIBLE)
        var searchIcon = binding.title.searchIcon
        searchIcon?.setVisibility(View.VISIBLE)
        searchIcon = binding.title.searchIcon
        searchIcon?.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_search_black))
        searchContainer = binding.title.searchButton
        searchContainer?.setOnClickListener(this)
        searchIcon = binding.title.searchIcon
        searchIcon?.setOnClickListener(this)
        var smartRefreshLayout = binding.list.refreshLayout
        smartRefreshLayout?.R(false)
        smartRefreshLayout = binding.list.refreshLayout
        smartRefreshLayout?.U(false)
        smartRefreshLayout = binding.list.refreshLayout
        // Pull-to-refresh takes the defaults: market data is kept and the basic-info loader is
        // restarted.
        smartRefreshLayout?.p0 { resetAndReload() }
        var recyclerView = binding.list.recyclerView
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reports whether the first visible item is past position 0, i.e. the top row
                    // has scrolled off screen.
                    setFirstLoad(this@FragmentStockViewNew, layoutManager.findFirstVisibleItemPosition() >= 1)
                    // Posted so the header update runs after this scroll callback returns rather
                    // than inside it.
                    recyclerView.post { updatePriceHeader() }
                }
            })
        }
        setupShareBar()
    }

    /**
     * Clears the per-section flags so the next cycle requests every section again. intradayLoaded
     * is never cleared here, so an intraday load already done still counts for checkCanGetPush.
     * isFirstMarketUpdate is only cleared when clearMarketData is true.
     */
    private fun resetAndReload(clearMarketData: Boolean = false, requestLoop: Boolean = true) {
        hasLoaded = false
        isHalted = false
        companyProfileLoaded = false
        financialLoaded = false
        dataLoaded2 = false
        etfAnnualReturnRequested = false
        relatedStocksLoaded = false
        isPushConnected = false
        hotSubjectLoaded = false
        brokerAccountLoaded = false
        kLineLoaded = false
        dealCensusLoaded = false
        chartReady = false
        if (clearMarketData) {
            isFirstMarketUpdate = false
        }
        chartAdapter?.clearData()
        if (requestLoop) {
            basicInfoLoader?.start()
        }
        // Set on every call, whether or not the loader was started.
        expectTrustSnapshot = true
    }

    /**
     * The push subscription needs both the basic load and the intraday data.
     */
    private fun checkCanGetPush() {
        LogUtils.infoTagged("checkCanGetPush", "$hasLoaded;$intradayLoaded")
        if (hasLoaded && intradayLoaded) {
            // When the throttle refuses, nothing changes and a later call retries.
            if (!ClickThrottle.getInstance().tryAcquireFiveSeconds()) {
                return
            }
            if (!isPushConnected) {
                if (PushManager.getInstance().isConnected()) {
                    // isPushConnected is not set here.
                    setPushSubscription(false)
                } else {
                    // With no push connection, hasLoaded is cleared so the check waits for the
                    // next completed load.
                    hasLoaded = false
                }
            }
        }
    }

    private fun refreshContent() {
        // Every request below depends on the market bean, so nothing is fetched until it is set.
        if (marketBean == null) {
            return
        }
        requestStockDetail2()
        requestEventList()
        requestCompanyProfile()
        requestFinancials()
        requestEtfBasicInfo()
        requestEtfAnnualReturn()
        // Intraday tabs fetch intraday data directly. Other tabs still fetch it once, with the
        // true flag, if it has not been loaded yet.
        if (chartType == StockTabLayout.Type.NOW || chartType == StockTabLayout.Type.NOWPRE || chartType == StockTabLayout.Type.NOWAFTER) {
            requestIntradayData()
        } else {
            refreshStockRight()
            requestIndexData()
            if (!intradayLoaded) {
                requestIntradayData(true)
            }
        }
        requestHotSubject()
        requestRelatedStocks()
        requestStockDetail()
        requestMissingData()
        requestKLineData()
        requestDealCensus()
    }

    private fun setupShareBar() {
        val dimension2 = com.android.base.develop.utils.other.ResourceUtils.getDimension2(R.dimen.dimen_5).toInt()
        val color2 = com.android.base.develop.utils.other.ResourceUtils.getColor2(com.ixsaren.jcstock.common.FormatUtils.getColorByFlag(true))
        val color22 = com.android.base.develop.utils.other.ResourceUtils.getColor2(com.ixsaren.jcstock.common.FormatUtils.getColorByFlag(false))
        // Both buttons get a rounded background of radius dimen_5. Share uses the flag-true colour
        // and options the flag-false colour.
        binding.bottom.shareLayout.setBackground(DrawableUtils.createGradientDrawable(color2, color2, dimension2))
        binding.bottom.optionsLayout.setBackground(DrawableUtils.createGradientDrawable(color22, color22, dimension2))
        binding.bottom.shareText.setText(com.android.base.develop.utils.other.ResourceUtils.getString2(R.string.str_share_des))
        binding.bottom.starIcon.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_stock_star_share))
        // Favourite starts in the unselected state until stock data says otherwise.
        updateFavoriteButton(false)
        binding.bottom.optionsText.setText(com.android.base.develop.utils.other.ResourceUtils.getString2(R.string.str_options_))
        binding.bottom.optionsIcon.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_stock_chain_options))
        binding.bottom.favoriteButton.setOnClickListener(this)
        binding.bottom.alertButton.setOnClickListener(this)
        binding.bottom.noteButton.setOnClickListener(this)
        binding.bottom.shareLayout.setOnClickListener(this)
        binding.bottom.optionsLayout.setOnClickListener(this)
    }

    private fun addToWatchlist(marketBean: MarketBean?) {
        // Does nothing unless hasPendingRequest is true, even with a non-null bean.
        if (marketBean == null || this.hasPendingRequest.not()) {
            return
        }
        val optionalStockWithFlag = OptionalStockWithFlag()
        optionalStockWithFlag.setCode(marketBean.code)
        optionalStockWithFlag.setName(marketBean.name)
        optionalStockWithFlag.setExchange(marketBean.exchange)
        optionalStockWithFlag.setFlag(marketBean.flag)
        // The same object is saved first and then posted, so subscribers receive exactly what was
        // stored.
        StockDisplayUtils.saveOptionalStock(optionalStockWithFlag)
        EventBus.getDefault().o(OptionalStockEvent(optionalStockWithFlag))
    }

    private fun initQuoteAdapter() {
        val requireActivity = requireActivity()
        val epsChartAdapter = EpsChartAdapter(requireActivity)
        quoteAdapter = epsChartAdapter
        adapters.add(epsChartAdapter)
    }

    private fun isHongKongMarket(): Boolean {
        val marketBean = marketBean
        // Goes by AppSession.isCryptoCode on the exchange. With no market bean, a null exchange is
        // passed.
        return AppSession.isCryptoCode(marketBean?.exchange)
    }

    private fun initLinkAdapter() {
        val requireActivity = requireActivity()
        val etfAnnualReturnAdapter = EtfAnnualReturnAdapter(requireActivity, object : EtfAnnualReturnAdapter.UrlCallback {
            override fun onSourceUrlClick(str: String) {
                try {
                    if (!str.startsWith("http://") && !str.startsWith("https://")) {
                        PageNavigator.openBrowserUrl(this@FragmentStockViewNew.requireActivity(), Uri.parse("http://$str").toString())
                    } else {
                        PageNavigator.openBrowserUrl(this@FragmentStockViewNew.requireActivity(), str)
                    }
                } catch (e: Exception) {
                    LogUtils.error(this@FragmentStockViewNew.requireActivity().localClassName, e)
                }
            }
        })
        this.etfAnnualReturnAdapter = etfAnnualReturnAdapter
        adapters.add(etfAnnualReturnAdapter)
    }

    private fun isSpecialType(): Boolean {
        val marketBean = marketBean
        var stockInfo = marketBean?.stockInfo
        if (stockInfo == null) {
            // Falls back to the basic-info record when the market bean has no stock info.
            stockInfo = stockBasicInfo?.getStockInfo()
        }
        // True when either speType or type is exactly "F". With no stock info at all, the result
        // is false.
        return TextUtils.equals("F", stockInfo?.speType) || TextUtils.equals("F", stockInfo?.type)
    }

    private fun buildShareImage(params: JcShareParams, imageTitle: String, onComplete: (String) -> Unit) {
        val pathString = ShareUtils.createShareFileName()
        val titleBitmap = makeTitleBitmap()
        // Only the header, chart and handicap sections go into the share image.
        val arrayList = mutableListOf<DelegateAdapter.Adapter<*>>()
        headerAdapter?.let { arrayList.add(it) }
        chartAdapter?.let { arrayList.add(it) }
        handicapAdapter?.let { arrayList.add(it) }
        var captureRecyclerView = BitmapUtils.captureRecyclerView(binding.list.recyclerView!!, arrayList, adapters)
        if (captureRecyclerView == null) {
            // Fallback capture of the list on the root background. Both the recycler view and the
            // background must be non-null here.
            captureRecyclerView = StockDisplayUtils.captureRecyclerView(binding.list.recyclerView!!, binding.root.getBackground()!!)
        }
        val bitmap = captureRecyclerView
        val mergeBitmaps = mergeBitmaps(mergeBitmapsVertical(titleBitmap, bitmap), createShareBitmap(params, imageTitle))
        if (mergeBitmaps == null || !ShareUtils.saveBitmapAsPng(mergeBitmaps, ShareUtils.getSharePath(pathString))) {
            ToastUtils.showToast("SHARING FAILED!")
            // The callback gets an empty path on failure. The progress dialog is dismissed after
            // the callback in both branches.
            onComplete("")
        } else {
            onComplete(ShareUtils.getSharePath(pathString))
        }
        dismissProgressDialog()
    }

    private fun initNewsAdapter() {
        val requireActivity = requireActivity()
        val sectionAdapter = SectionAdapter(requireActivity, object : SectionAdapter.UrlClickCallback {
            override fun onSourceUrlClick(str: String) {
                try {
                    if (!str.startsWith("http://") && !str.startsWith("https://")) {
                        PageNavigator.openBrowserUrl(this@FragmentStockViewNew.requireActivity(), Uri.parse("http://$str").toString())
                    } else {
                        PageNavigator.openBrowserUrl(this@FragmentStockViewNew.requireActivity(), str)
                    }
                } catch (e: Exception) {
                    LogUtils.error(this@FragmentStockViewNew.requireActivity().localClassName, e)
                }
            }
        })
        this.etfBasicInfoAdapter = sectionAdapter
        this.adapters.add(sectionAdapter)
    }

    private fun showLevel2KickDialog(info: TickStockDetail.TPMarketInfo?) {
        if (info != null && info.level2Kick != null) {
            var num: Int? = null
            try {
                // A non-numeric level2Kick leaves num null and no dialog is shown.
                num = Integer.valueOf(info.level2Kick)
            } catch (e: Exception) {
            }
            num?.let {
                // Only the value 1 triggers the notice, and only while the session flag is unset.
                // The flag is set before the dialog opens, so repeated pushes show it once.
                if (num == 1 && !AppSession.getInstance().isKickAllLevel2()) {
                    AppSession.getInstance().setKickAllLevel2(true)
                    val str = level2KickNumStr ?: getString(R.string.str_level2_kick_tips)
                    com.ixsaren.jcstock.view.DialogHelper2.showAlertWithCallback(requireActivity(), str, object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            val intent = Intent(this@FragmentStockViewNew.requireActivity(), MainActivity::class.java)
                            // Assigning replaces any flags already on the intent.
                            intent.flags = 67108864
                            this@FragmentStockViewNew.startActivity(intent)
                            // MainActivity is started before the hosting activity finishes.
                            this@FragmentStockViewNew.requireActivity().finish()
                        }
                    })
                }
            }
        }
    }

    private fun bindMarketBean(marketBean: MarketBean) {
        dataAdapter?.updateMarket(marketBean)
        // Trade, daily order and transaction views are only fed when a funds account number
        // exists.
        if (AppSession.getInstance().getFundsAccountNo() != null) {
            binding.tradeView.setBasicinfo(marketBean)
            binding.dailyOrderView.setMarketBean(marketBean)
            binding.transactionView.setMarketBean(marketBean)
        }
    }

    private fun isLoading(): Boolean {
        // Either flag alone counts as loading.
        return isRefreshing || isActive
    }
}
