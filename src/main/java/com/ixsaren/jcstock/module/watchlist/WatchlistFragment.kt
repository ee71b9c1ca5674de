/*
 * Drives the watchlist screen: it builds a tab list of an ALL tab, the server's labels and an
 * optional AI tab, and hands it to the presenter. Server replies arrive through onMessage, which
 * routes them by message code or request path to the label, notice, AI and asset-expiry handlers.
 * A notice banner is shown at most once per day for each notice and user. The day is counted from
 * a time stored in shared preferences when the user confirms or refreshes. initView creates the
 * result launcher, wires the presenter callback and registers with EventBus, which onDestroy
 * undoes.
 */
package com.ixsaren.jcstock.module.watchlist

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.SortingTextView
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.Notice
import com.ixsaren.jcstock.busi.POJO.NoticeDetail
import com.ixsaren.jcstock.busi.POJO.OptionalAI
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.OptionalLabelList
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.account.IdAndFamilyAsset
import com.ixsaren.jcstock.busi.service.NewsService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.ActivityNavigator
import com.ixsaren.jcstock.common.SharedPrefUtil
import com.ixsaren.jcstock.common.JsonUtil
import com.ixsaren.jcstock.common.LogUtil
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.watchlist.view.WatchListTabsFragment
import com.ixsaren.jcstock.view.DialogHelper2
import event.InitEvent
import event.LabelChangeEvent
import event.RefreshEvent
import event.SelectedStocksEvent
import event.TabChangeEvent
import listener.MessageListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import me.jessyan.autosize.internal.CancelAdapt
import kotlin.collections.ArrayList

/**
 * 自选页面
 */
class WatchlistFragment : BaseListFragment<WatchListTabsFragment>(), WatchListTabsFragment.WatchListCallback, MessageListener, CancelAdapt {

    private var visible = true
    /**
     * Label chosen on the sort screen. It is held until the next label list arrives so
     * applyLabelList can select its tab, and it is cleared after that one attempt whether or not
     * it matched.
     */
    private var pendingLabel: OptionalLabelInfo? = null
    /**
     * First notice entry shown in the header. Its id forms the preference key that onSortClick and
     * onRefreshClick stamp, and while it is null onSortClick does nothing.
     */
    private var noticeDetail: NoticeDetail? = null
    /**
     * Built on the first onSortClick and then reused, so its text stays that of the notice present
     * when it was built.
     */
    private var noticeDialog: ConfirmDialog? = null
    /**
     * aiAvailable and aiLabel are set together by applyAiInfo, and updateTabs appends aiLabel only
     * when the flag is true.
     */
    private var aiAvailable = false
    private var aiLabel: OptionalLabelInfo? = null
    /**
     * Last label list from the server, kept so applyAiInfo can rebuild the tabs when the AI info
     * arrives after the labels.
     */
    private var labelList: List<OptionalLabelInfo>? = null
    /**
     * Tab list as bound to the presenter. Indices here match tab positions, which onEditClick and
     * the LabelChangeEvent handler rely on.
     */
    private var labels: ArrayList<OptionalLabelInfo> = ArrayList()
    private var stocks: ArrayList<OptionalStockBasicInfo> = ArrayList()

    /**
     * Returns a new object on each call, with the key ALL and a localized name. updateTabs always
     * places it at index 0.
     */
    private fun createAllLabel(): OptionalLabelInfo {
        return OptionalLabelInfo().apply {
            labelName = ResourceUtils.getString2(R.string.str_amount_all)
            label = "ALL"
        }
    }

    /**
     * The reply comes back through onMessage with code 361 and is handled by showNotice.
     */
    private fun requestNotice() {
        NewsService.getInstance(activity).sendNotice(
            this,
            Notice().apply {
                operateChannel = 1
            }
        )
    }

    /**
     * The result code picks the case. Returning from search reloads the labels, and returning from
     * the edit screen refreshes the selected stock list page. Returning from the sort screen
     * stores the chosen label before the reload so the reply can select its tab. Any other code is
     * ignored.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == SearchActivity2.requestCode) {
            reloadLabels()
            return
        }

        if (result.resultCode == EditStockListActivity2.resultCode) {
            // Throws if presenter is null. Returns without action when the adapter or the page at
            // the selected position is missing.
            val fragment = presenter!!.pagerAdapter
                ?.getFragment(presenter!!.selectedTabPosition())
                ?: return
            if (fragment is StockListFragment) {
                fragment.onRefresh()
            }
            return
        }

        if (result.resultCode == SortListActivity.backResultCode) {
            val selectedLabel = result.data?.getSerializableExtra("selected_label")
            // A missing extra or one of another type leaves pendingLabel null, so applyLabelList
            // skips reselection.
            pendingLabel = selectedLabel as? OptionalLabelInfo
            reloadLabels()
        }
    }

    /**
     * Nothing changes unless a chat URL is present, and the URL is carried in the label's account
     * field. If labels have already arrived, the tabs are rebuilt at once; otherwise the AI tab
     * joins on the next updateTabs.
     */
    private fun applyAiInfo(optionalAI: OptionalAI?) {
        if (optionalAI == null) return
        if (optionalAI.chat_url.isNullOrEmpty()) return
        aiAvailable = true
        aiLabel = OptionalLabelInfo().apply {
            label = "ai"
            labelName = ResourceUtils.getString2(R.string.str_ai_chat)
            account = optionalAI.chat_url
        }
        labelList?.let { updateTabs(it) }
    }

    private fun showAssetExpireDialogs(data: IdAndFamilyAsset?) {
        if (data == null) return
        // Each expiry flag equal to "0" with a non-empty message shows its own alert, so both
        // alerts can appear together. Confirming either one opens the money fund screen.
        if ("0" == data.familyAssetsExpire && !StringUtils.isEmpty(data.familyAssetsExpireMsg)) {
            DialogHelper2.showAlertWithCallback(requireActivity(), data.familyAssetsExpireMsg) { dialog ->
                ActivityNavigator.openMoneyFund(requireActivity())
                dialog.dismiss()
            }
        }
        if ("0" == data.idExpire && !StringUtils.isEmpty(data.idExpireMsg)) {
            DialogHelper2.showAlertWithCallback(requireActivity(), data.idExpireMsg) { dialog ->
                ActivityNavigator.openMoneyFund(requireActivity())
                dialog.dismiss()
            }
        }
    }

    private fun showNotice(list: NoticeDetail.NoticeDetailList?) {
        // Only the first entry is used. An empty list or a missing id leaves the header as it is.
        if (list.isNullOrEmpty() || list[0].id == null) return

        // Example: notice 7 for user 42 gives the key 7_42, so each user sees each notice on their
        // own schedule.
        val cacheKey = "${list[0].id}_${AppSession.getInstance().userId2}"
        val lastShow = SharedPrefUtil.getNotice(activity, cacheKey, 0L) as Long
        // 24*60*60*1000 is 86,400,000 ms, one day. A key that was never stamped reads 0 and always
        // shows, and noticeDetail is set only on this branch.
        if (System.currentTimeMillis() - lastShow > 24 * 60 * 60 * 1000) {
            presenter?.setContentVisible(true)
            presenter?.setHeaderText(list[0].noticeContent)
            noticeDetail = list[0]
        } else {
            presenter?.setContentVisible(false)
        }
    }

    private fun applyLabelList(data: OptionalLabelList?) {
        // A missing or empty list is ignored, which keeps the current tabs and any pendingLabel.
        if (data == null || data.labelJson == null || data.labelJson.size == 0) return

        labelList = data.labelJson
        // The JSON is cached in UserConfig2 and the tabs are rebuilt only when isLabelsChanged
        // reports a difference from labels, the current tab list.
        if (StockUtilsKt.isLabelsChanged(data, labels)) {
            UserConfig2.getInstance().setLabelJson(JsonUtil.toJson(data))
            updateTabs(data.labelJson)
        }

        if (pendingLabel != null) {
            var targetIndex = -1
            // The match is by label key against the current tabs, so ALL at index 0 can match too.
            // If nothing matches, the selection is left unchanged.
            for (i in labels.indices) {
                if (labels[i].label == pendingLabel!!.label) {
                    targetIndex = i
                    break
                }
            }
            if (targetIndex != -1) {
                presenter?.selectTab(targetIndex)
            }
            pendingLabel = null
        }
    }

    /**
     * onResume passes false, which requests only the notice. onVisibilityChanged passes true,
     * which also refreshes stocks.
     */
    private fun refresh(force: Boolean) {
        requestNotice()
        if (force) {
            refreshStocks()
        }
    }

    private fun refreshStocks() {

    }
    private fun refreshQuotes() {

    }

    // The local "ALL" tab first, then the labels given, then the AI tab when available
    private fun updateTabs(list: List<OptionalLabelInfo>) {
        labels.clear()
        labels.add(createAllLabel())
        labels.addAll(list)
        if (aiAvailable) {
            aiLabel?.let { labels.add(it) }
        }

        // Binding and markInitialized follow every rebuild, including the one initView makes from
        // cached labels.
        presenter?.bindTabs(labels, this@WatchlistFragment)
        LogUtil.debug("updateTabLayout", labels.size.toString())
        presenter?.markInitialized()
    }

    override fun onEditClick() {
        // Throws if presenter is null. The AI tab, matched without regard to case, opens no edit
        // screen.
        val label = labels[presenter!!.selectedTabPosition()].label
        if (label.equals("ai", true)) return
        resultLauncher?.launch(EditStockListActivity2.createIntent(activity, label))
    }

    override fun onMessageSuccess(message: TMessage?) {
        dismissLoadDialog()
        // Codes 352 and 361 are checked first, and other messages are matched by request path. A
        // payload of the wrong type becomes null, which each handler treats as nothing to do.
        when (message?.what) {
            352 -> applyLabelList(message?.obj as? OptionalLabelList)
            361 -> showNotice(message?.obj as? NoticeDetail.NoticeDetailList)
            else -> when (message?.url) {
                "/chat/getIntelligenceQA" -> applyAiInfo(message?.obj as? OptionalAI)
                "/account/checkIdAndFamilyAsset" -> showAssetExpireDialogs(message!!.obj as? IdAndFamilyAsset)
            }
        }
    }

    override fun onMessageError(message: TMessage?) {
        dismissLoadDialog()
        // Only a failed label-list request (352) shows a toast. Other failures just close the
        // loading dialog.
        if (message?.what == 352) {
            ToastUtils.show(message?.errorMessage)
        }
    }

    /**
     * Refreshes every stock list page except current. With the default null, all of them are
     * refreshed.
     */
    fun refreshOtherFragments(current: StockListFragment? = null) {
        val adapter = presenter?.pagerAdapter ?: return
        for (i in 0 until adapter.itemCount) {
            val fragment = adapter.getFragment(i)
            if (fragment is StockListFragment && fragment != current) {
                fragment.refreshList()
            }
        }
    }

    override fun onSearchClick() {
        resultLauncher?.launch(SearchActivity2.createIntent(activity))
    }

    fun onVisibilityChanged(visible: Boolean) {
        this.visible = visible
        // Becoming visible forces a notice and stock refresh. In both cases the selected page
        // receives the inverse flag as its hidden state.
        if (visible) {
            refresh(true)
        }

        presenter?.let {
            val fragment = it.pagerAdapter?.getFragment(it.selectedTabPosition())
            (fragment as? StockListFragment)?.onHiddenChanged(!visible)
        }
    }

    override fun onMessage(message: TMessage?) {
        dismissLoadDialog()
        // Constant.isAllowedMessage decides between success and error handling, and both paths
        // dismiss the loading dialog again.
        if (Constant.isAllowedMessage(message)) {
            onMessageSuccess(message)
        } else {
            onMessageError(message)
        }
    }

    companion object {
        enum class SortKey {
            LATEST_PRICE,
            RISE_RATE,
            RISE_RATE_VALUE,
            DEFAULT_STOCK
        }

        data class GlobalSortState(
            val key: SortKey,
            val direction: SortingTextView.SortingType
        )

        @Volatile
        private var sortKey: SortKey = SortKey.DEFAULT_STOCK

        @Volatile
        private var sortingType: SortingTextView.SortingType = SortingTextView.SortingType.NORMAL

        @Volatile
        private var sortEnabled: Boolean = true

        /**
         * Builds a new snapshot on each call, so later setSort calls don't change a state that was
         * already returned.
         */
        fun getSortState(): GlobalSortState {
            return GlobalSortState(sortKey, sortingType)
        }

        fun isSortEnabled(): Boolean {
            return sortEnabled
        }

        /**
         * Restores DEFAULT_STOCK with the NORMAL direction and leaves sortEnabled unchanged.
         */
        fun resetSort() {
            sortKey = SortKey.DEFAULT_STOCK
            sortingType = SortingTextView.SortingType.NORMAL
        }

        fun setSort(key: SortKey, direction: SortingTextView.SortingType) {
            sortKey = key
            sortingType = direction
        }

        fun setSortEnabled(enabled: Boolean) {
            sortEnabled = enabled
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Asks the server for labels. Until the reply arrives, the cached tabs bound in initView
        // stay shown.
        reloadLabels()
        refreshStocks()
    }

    override fun onStocksChanged(stocks: ArrayList<OptionalStockBasicInfo>) {
        // Copies the elements, so later changes to the caller's list don't reach this one. Only
        // the selected page is then refreshed.
        this.stocks.clear()
        this.stocks.addAll(stocks)
        presenter?.refreshAdapter()
        val fragment = presenter?.pagerAdapter?.getFragment(presenter?.selectedTabPosition() ?: 0) as? StockListFragment
        fragment?.refreshList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView. Without it the bus would keep a reference to
        // this fragment.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LabelChangeEvent) {
        // Throws if presenter is null. The event's stocks are applied only when the event targets
        // the selected tab, and a null list just clears.
        val label = labels[presenter!!.selectedTabPosition()].label
        if (label == event.label) {
            stocks.clear()
            event.stocks?.let { stocks.addAll(it) }
            presenter?.refreshAdapter()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLandscapeTabChange(event: TabChangeEvent) {
        presenter?.selectTab(event.position)
    }

    override fun onResume() {
        super.onResume()
        // Skipped while the fragment is detached or hidden.
        if (isAdded && !isHidden) {
            refresh(false)
        }
    }

    override fun onSortClick() {
        // Works only after showNotice has stored a notice. Confirming stamps the current time
        // under the same id_user key that showNotice reads, which hides the banner for a day.
        if (noticeDetail == null) return
        if (noticeDialog == null) {
            val builder = ConfirmDialog.Builder(activity)
            builder.withTitle(activity.getString(R.string.str_kindly_reminder))
            noticeDetail?.noticeContent?.let { builder.withContent(it) }
            builder.withCancelable(false)
            builder.withCheckVisible(true)
            builder.withConfirmText(activity.getString(R.string.str_OK))
            builder.withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    SharedPrefUtil.putNotice(
                        activity,
                        "${noticeDetail?.id ?: 0}_${AppSession.getInstance().userId2}",
                        System.currentTimeMillis()
                    )
                    noticeDialog?.dismiss()
                }
            })
            noticeDialog = builder.create()
        }
        noticeDialog?.show()
    }

    override fun initView() {
        // registerForActivityResult has to be called during setup, before the fragment is started,
        // so it is called here rather than when a screen is launched.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }
        presenter?.setCallback(this)
        // Cached session labels fill the tabs at once, before the server list arrives.
        updateTabs(AppSession.getInstance().optionalCurLabelJson.labelJson)
        EventBus.getDefault().register(this)
    }

    override fun onAddClick() {
        // The AI tab is filtered out, so the sort screen receives ALL plus the server labels.
        resultLauncher?.launch(SortListActivity.createIntent(activity, ArrayList(labels.filter { it.label.equals("ai", true).not() })))
    }

    /**
     * Stamps the notice key the same way the dialog's confirm button does. With no notice stored,
     * the key uses id 0.
     */
    override fun onRefreshClick() {
        SharedPrefUtil.putNotice(
            activity,
            "${noticeDetail?.id ?: 0}_${AppSession.getInstance().userId2}",
            System.currentTimeMillis()
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshEvent) {
        refreshQuotes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InitEvent) {
        // A non-empty list is copied through a JSON round trip, so subscribers get objects
        // separate from this fragment's list.
        if (stocks.size > 0) {
            EventBus.getDefault().post(SelectedStocksEvent((JsonUtil.fromJson(JsonUtil.toJson(stocks), Array<OptionalStockBasicInfo>::class.java) as Array<OptionalStockBasicInfo>).toList()))
        } else {
            EventBus.getDefault().post(SelectedStocksEvent(stocks))
        }
    }

    private fun reloadLabels() {
        // The reply arrives through onMessage with code 352 and is handled by applyLabelList.
        StockRequestFactory.getInstance(activity).requestLabelList(this)
    }
}
