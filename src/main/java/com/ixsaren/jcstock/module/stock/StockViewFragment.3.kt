package com.ixsaren.jcstock.module.stock

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.vlayout.DelegateAdapter
import com.android.base.develop.utils.other.LogUtils
import com.base.view.StockTabLayout
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.module.account.LoginActivity2
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.module.stock.adapter.CompanyProfileAdapter
import com.ixsaren.jcstock.module.stock.adapter.DetailsAdapter
import com.ixsaren.jcstock.module.stock.adapter.EpsChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.EtfAnnualReturnAdapter
import com.ixsaren.jcstock.module.stock.adapter.HandicapAdapter2
import com.ixsaren.jcstock.module.stock.adapter.RelatedStockGroupAdapter
import com.ixsaren.jcstock.module.stock.adapter.SectionAdapter
import com.ixsaren.jcstock.module.stock.adapter.StatsAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockNewsAdapter
import com.ixsaren.jcstock.module.stock.adapter.TradeActionAdapter
import com.ixsaren.jcstock.module.stock.adapter.TransactionAdapter
import com.ixsaren.jcstock.module.stock.bean.StockParaResp
import com.ixsaren.jcstock.module.watchlist.EditAddTextDialog
import com.ixsaren.jcstock.module.watchlist.EditStockGroupDialog
import com.ixsaren.jcstock.push.PushStatusListener
import com.ixsaren.jcstock.view.DialogHelper2
import app.binding.StockViewBinding
import me.jessyan.autosize.internal.CancelAdapt
import listener.MessageListener
import java.util.TreeMap
import kotlin.math.abs

class StockViewFragment : BaseFragment(), View.OnClickListener, MessageListener, PushStatusListener, CancelAdapt {
    private lateinit var binding: StockViewBinding

    private var stockBasicInfo: OptionalStockBasicInfo? = null

    private var adapters: ArrayList<DelegateAdapter.Adapter<*>> = ArrayList()

    private var delegateAdapter: DelegateAdapter? = null

    private var headerAdapter: DetailsAdapter? = null
    private var headerView: TitleAdapter? = null
    private var handicapAdapter: HandicapAdapter2? = null
    private var transactionAdapter: TransactionAdapter? = null
    private var relatedAdapter: TitleAdapter? = null
    private var chartAdapter: StockChartAdapter? = null
    private var dataAdapter: TradeActionAdapter? = null
    private var quoteAdapter: EpsChartAdapter? = null
    private var bondAdapter: RelatedStockGroupAdapter? = null
    private var statsAdapter: StatsAdapter? = null
    private var etfBasicInfoAdapter: SectionAdapter? = null
    private var etfAnnualReturnAdapter: EtfAnnualReturnAdapter? = null
    private var companyProfileHolderAdapter: CompanyProfileAdapter? = null
    private var newsListAdapter: StockNewsAdapter? = null
    private var bottomAdapter: TitleAdapter? = null


    private var hasPendingRequest: Boolean = false

    private var stockParameter: StockParameter = StockParameter()
    private var stockParaResp: StockParaResp? = null

    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    private var labelEditor: EditStockGroupDialog? = null

    private val tabTypes = HashMap<String, StockTabLayout.Type>()
    /**
     * Keys are kept in ascending order, so iteration walks the timeline from the smallest key.
     */
    private var trustTimeline = TreeMap<Long, TrustBean>()

    private var isSubscribed = false
    private var isFirstResume = true
    private var isFullScreen = false
    private var currentTabName: String? = null


    private fun bindStockInfo() {

        stockBasicInfo = requireArguments().getSerializable(StockViewFragment.Companion.OPTIONAL_INFO_ARG) as? OptionalStockBasicInfo
        // Defaults to false when the argument is absent.
        hasPendingRequest = requireArguments().getBoolean(StockViewFragment.Companion.fromSearchKey, false)

        stockParameter.exchange = stockBasicInfo?.stockInfo?.exchange
        stockParameter.code = stockBasicInfo?.stockInfo?.code
        stockParameter.needBasicInfoExt = "Y"
        stockParameter.kcount = 400

        binding.title?.tvTitle?.text = stockBasicInfo?.stockInfo?.name
        binding.title?.tvVoiceTitle?.text = stockBasicInfo?.stockInfo?.code

        // finish() does not return from this method, so subscribeTradeUpdates below still runs
        // when the code is missing.
        if (stockParameter.code == null || stockParameter.code!!.isEmpty()) {
            requireActivity().finish()
        }

        subscribeTradeUpdates()

    }

    private var marketBean: MarketBean? = null
    private var isDataLoaded = false
    private var brokerAccountLoaded = false
    private var isRefreshing = false
    private var isPaused = false

    private fun toggleFavorite2() {
        if (stockBasicInfo == null || marketBean == null) return

        try {
            val req = StockParameter()
            req.exchange = stockBasicInfo?.stockInfo?.exchange
            req.code = stockBasicInfo?.stockInfo?.code
            // flag 1 sends a remove request (optionType "0") and flag 0 sends an add request
            // (optionType "1"). Any other flag leaves optionType unset but still reaches the
            // request at the end of the try.
            if (marketBean?.flag != null && marketBean?.flag == 1) {
                showLoading(getString(AppResources.StringRes.str_on_cancel))
                req.optionType = "0"

                StatUtils.reportBatch(getStringSafe(AppResources.StringRes.log_stock_detail), null, getStringSafe(AppResources.StringRes.log_remove_stock_favorite))
            } else if (marketBean != null && marketBean!!.flag != null && marketBean!!.flag == 0) {
                req.optionType = "1"
                StatUtils.reportBatch(getStringSafe(AppResources.StringRes.log_stock_detail), null, getStringSafe(AppResources.StringRes.log_add_stock_favorite))

                val savedLabels: List<OptionalLabelInfo> = StockUtilsKt.getOptionalLabels()
                // When saved labels exist, the group dialog takes over and this method returns
                // early. The add request is then sent from onSave instead of the call below, and
                // no loading indicator is shown.
                if (savedLabels.isNotEmpty()) {
                    val newList: MutableList<OptionalLabelInfo> = ArrayList()
                    // The dialog gets its own list, while the label objects themselves are shared
                    // with the saved ones.
                    newList.addAll(savedLabels)
                    labelEditor = EditStockGroupDialog(requireContext(), newList, object : EditStockGroupDialog.Listener {


                        override fun onSave(dialog: EditStockGroupDialog, labels: List<OptionalLabelInfo>) {

                            // This request is built from marketBean rather than stockBasicInfo.
                            // Only labels marked in the dialog are sent, and labels whose text is
                            // null are dropped.
                            val req = StockParameter()
                            req.optionType = "1"
                            req.code = marketBean?.code
                            req.exchange = marketBean?.exchange
                            val listCracked: MutableList<OptionalLabelInfo> = ArrayList()
                            for (labelInfo in labels) {
                                if (labelInfo.isMarked) {
                                    listCracked.add(labelInfo)
                                }
                            }


                            val array = ArrayList<String>()
                            for (labnelInfo in listCracked) {
                                labnelInfo.label?.let { array.add(it) }
                            }
                            req.labels = array.toTypedArray()

                            RequestService.getInstance(AppSession.getInstance().context).post(req, this@StockViewFragment, "/stock/saveOptionalStock")

                        }

                        override fun onCancel() {

                            // Cancelling the group dialog opens the add-label dialog instead of
                            // sending a request.
                            setAddTextDialog(EditAddTextDialog.create(requireContext(), EditAddTextDialog.DialogType.DIALOG_TYPE_ADD, null, WatchlistLabelCallback(this@StockViewFragment)))
                            editDialog?.show()
                        }

                    })
                    labelEditor!!.show()
                    return
                }
                showLoading(getString(AppResources.StringRes.str_on_add))
            }

            StockRequestFactory.getInstance(AppSession.getInstance().context).saveOptionalStock(this, req)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The position in adapters follows call order, and that list order is the order in which
     * DelegateAdapter shows the sections.
     */
    private fun addDetailAdapter() {
        handicapAdapter = HandicapAdapter2(requireActivity(), null)
        adapters.add(handicapAdapter!!)
    }


    private fun addAdrAdapter() {
        val handler = object : DetailsAdapter.DetailsListener {

            override fun onPriceClick(marketBean: MarketBean) {
                fillPrice(marketBean.lastPx)
            }

            override fun onAdrTipsClick(marketBean: MarketBean) {
                DialogHelper2.showConfirmDialog(requireContext(), getString(AppResources.StringRes.str_adr_exchange_price), getString(AppResources.StringRes.str_adr_tips, marketBean.relatedStock?.adr_roe))
            }

            override fun onExchangeClick(marketBean: MarketBean, view: View) {
                val popup = DialogHelper2.createExchangePopup(requireActivity(), marketBean)
                popup.showAsDropDown(view)
            }

            override fun onRelatedStockClick(relatedStock: MarketBean) {
                val optionalStockBasicInfo1 = OptionalStockBasicInfo()
                val stockInfo = StockInfo()
                stockInfo.code = relatedStock.code
                stockInfo.exchange = relatedStock.exchange
                stockInfo.name = relatedStock.name
                optionalStockBasicInfo1.stockInfo = stockInfo
                // Nothing opens if activityLauncher is null.
                activityLauncher?.launch(
                    StockViewNewActivity.createIntent(
                        requireContext(),
                        optionalStockBasicInfo1
                    )
                )
            }
        }

        val detailsAdapter = DetailsAdapter(requireActivity(), handler)
        headerAdapter = detailsAdapter
        adapters.add(headerAdapter!!)
    }


    private fun checkAndProceed(flag: Boolean) {
        val market = marketBean
        if (market?.stockInfo == null) {
            return
        }

        val type = AppSession.getInstance().user.userType
        // Any userType other than 6 goes through the trading checks; 6 is sent to LoginActivity2
        // instead.
        if (type != 6) {
            if (AppSession.getInstance().hasCachedBrokerAccount()) {
                //如果还没有身份信息，先做身份校验
                if (AppState.idInfoDetail == null) {
                    requestVerifyCode()
                    return
                }

                // Option stocks need the special account type, identity info and a derivative
                // account. Each failed check shows its own dialog and returns before openTrade.
                if (StockViewUtils.isOptionBean(marketBean)) {
                    // A null result from isSpecialAccountType counts as false and leads to the
                    // upgrade prompt.
                    if (!(TradeFormatUtils.isSpecialAccountType() != null && TradeFormatUtils.isSpecialAccountType()!!)) {
                        //去升级
                        DialogHelper2.showUpgradeTips(requireActivity(), object : ConfirmDialog.OnButtonClickListener {
                            override fun onConfirm(dialog: ConfirmDialog) {
                                PageNavigator.openBrowserOrUpgradeAccount(requireActivity(), true)
                            }
                        })

                        return
                    } else if (!TradeFormatUtils.hasIdInfo(requireActivity()) || !TradeFormatUtils.isDerivativeAccount()) {
                        DialogHelper2.showAccountUpgradeDialog(requireActivity(), !TradeFormatUtils.hasIdInfo(requireActivity()), !TradeFormatUtils.isDerivativeAccount())
                        return
                    }
                }
            }
            // Without a cached broker account the identity and option checks are skipped and
            // trading opens directly.
            requireActivity().setResult(101)
            openTrade(flag)
        } else {
            val intent = Intent(requireActivity(), LoginActivity2::class.java)
            activityLauncher?.launch(intent)
        }

    }


    private var firstLoad = false


    private var refreshTask: Runnable? = null
    private var cancelTask: Runnable? = null
    private var gestureDetector: GestureDetector? = null

    private fun initGestureDetector() {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels

        // Flings are only handled inside this central area of the screen
        val threshold = screenWidth * 0.2f
        val rightThreshold = screenWidth * 0.8f
        val topThreshold = screenHeight * 0.1f
        val bottomThreshold = screenHeight * 0.5f

        gestureDetector = GestureDetector(requireActivity(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Without a start event there is no start point to test, so the fling is not
                // handled.
                if (e1 == null) return false
                if (isSwipeLocked) return false

                // A fling that starts inside boundsRect returns false, so it is not consumed here
                // and is left to other handlers.
                if (boundsRect.contains(e1.x.toInt(), e1.y.toInt())) {
                    return false
                }
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y

                LogUtils.e("GestureDetector", e1.x.toString() + ":" + threshold + "-" + rightThreshold + "===YYY=" + e1.y + ":" + topThreshold + "-" + bottomThreshold)
                // The fling must start inside this box. On a 1080 x 2400 screen, x must be within
                // 216..864 and y within 240..1200, so the edges and the lower half of the screen
                // are ignored.
                if ((e1.x) < threshold || (e1.x) > rightThreshold || (e1.y) < topThreshold || (e1.y) > bottomThreshold) {
                    return false
                }

                // Ensure the gesture is more horizontal than vertical
                if (abs(diffX) < abs(diffY) * 2) {
                    return false
                }

                // A rightward fling (positive diffX) calls refreshWithFlag(false) and a leftward
                // one calls refreshWithFlag(true). diffX is checked against pageSize as a
                // distance, and velocityX against pageCount.
                val res = diffX > pageSize && abs(velocityX) > pageCount
                val res2 = diffX < -pageSize && abs(velocityX) > pageCount

                if (res) {
                    refreshWithFlag(false)
                    return true
                }
                if (res2) {
                    refreshWithFlag(true)
                    return true
                }

                return false
            }
        })

        binding.list.recyclerView.setDetector(gestureDetector)
    }


    private fun clearAdapters(optionalInfo: OptionalStockBasicInfo?) {

        headerAdapter?.clear()

        chartAdapter?.clear()

        handicapAdapter?.clear()
        transactionAdapter?.clear()
        quoteAdapter?.clear()
        // Title sections are hidden rather than cleared.
        headerView?.updateVisible(false)

        statsAdapter?.clear()
        dataAdapter?.clear()

        etfBasicInfoAdapter?.clear()
        etfAnnualReturnAdapter?.clear()

        companyProfileHolderAdapter?.clear()

        bottomAdapter?.updateVisible(false)
        newsListAdapter?.clear()

        relatedAdapter?.updateVisible(false)
        bondAdapter?.clear()

        // Called once after every section is emptied, so the list is redrawn a single time.
        delegateAdapter?.notifyDataSetChanged()

        // Cached response, trust timeline and tab types are reset before reloading, so new data is
        // not merged with the previous stock's.
        stockParaResp = null

        trustTimeline.clear()
        tabTypes.clear()

        // Runs last, after all sections and cached state are cleared.
        resetAndReload(true, false)
    }

    companion object {
        private var OPTIONAL_INFO_ARG = "OptionalStockBasicInfo11112312"
        private var fromSearchKey = "fromSearch"
    }

}
