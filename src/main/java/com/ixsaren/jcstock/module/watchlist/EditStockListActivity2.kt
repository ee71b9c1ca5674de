/*
 * Lets the user edit the stocks filed under one watchlist label: it lists them in a drag adapter,
 * deletes selected rows or assigns them to other labels, and saves the order and pin flags to
 * "/stock/editOptionalStock". The activity registers with EventBus when it is constructed and
 * fills its list from a SelectedStocksEvent. When it finishes, it posts a LabelChangeEvent with
 * the edited list. Every server reply arrives in onMessage, which routes it by the request code in
 * message.what or, failing that, by the request url. A reply to editRequestCode closes the screen
 * with resultCode, while a reply to addRequestCode keeps it open.
 */
package com.ixsaren.jcstock.module.watchlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.EditStockListInfo
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.OptionalLabelList
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.JsonUtil
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.watchlist.adapter.EditDragAdapter
import com.ixsaren.jcstock.module.watchlist.view.WatchlistEditView
import event.InitEvent
import event.LabelChangeEvent
import event.SelectedStocksEvent
import listener.MessageListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditStockListActivity2 : BaseWrapperActivity<WatchlistEditView>(), WatchlistEditView.OnDelegateClickCallBack,
        WatchlistEditView.WatchlistActionCallBack, MessageListener {
    private var deleteDialog: ConfirmDialog? = null
    private var adapter: EditDragAdapter? = null
    private var labelDialog: EditStockGroupDialog? = null
    private var addTextDialog: EditAddTextDialog? = null
    /**
     * Select-all toggle: true means the next click selects every row, false means it clears them.
     * deleteStocks resets it to true.
     */
    private var countVisible = true
    /**
     * Label whose stocks are being edited and which goes with every edit request. It stays "ALL"
     * when the launching intent carries no label extra.
     */
    private var label = "ALL"

    /**
     * Registration happens before initData posts InitEvent, so this instance is already listening
     * for SelectedStocksEvent. onDestroy unregisters it.
     */
    init {
        EventBus.getDefault().register(this)
    }

    companion object {

        /**
         * These codes come back in TMessage.what. editRequestCode marks a save that closes the
         * screen, and addRequestCode marks one that does not.
         */
        var editRequestCode = 1909
        var resultCode = 1911
        var addRequestCode = 1929
        private var labelExtraKey = "Label"

        /**
         * Stores the label under labelExtraKey, which initData and postSelectedLabels read back
         * from the intent.
         */
        @JvmStatic
        fun createIntent(context: Context, label: String): Intent {
            val extras = Bundle()
            extras.putString(labelExtraKey, label)
            return NormalActivityPresenter.createIntent2(context, EditStockListActivity2::class.java, extras)
        }
    }

    /**
     * Both branches dismiss the load dialog, so any reply ends the loading state.
     */
    override fun onMessage(message: TMessage?) {
        if (Constant.isAllowedMessage(message)) {
            handleSuccess(message)
        } else {
            handleError(message)
        }
    }

    override fun handleSuccess(message: TMessage?) {
        dismissLoadDialog()
        when (message?.what) {
            editRequestCode -> finishWithResult()
            addRequestCode -> {
                // the remaining stocks were saved after a deletion, nothing more to do
            }
            // A safe cast is used here, so any other payload becomes null, which updateLabels
            // ignores.
            352 -> updateLabels(message?.obj as? OptionalLabelList)
            else -> {
                // Replies without a matching code are told apart by url. A saved label refreshes
                // the label list, and a saved stock assignment closes the group dialog with a
                // toast.
                val url = message?.url
                if (url == "/stock/saveOptionalLabel") {
                    onLabelSaved()
                } else if (url == "/stock/saveOptionalStock") {
                    labelDialog?.dismiss()
                    ToastUtils.show(getString(R.string.str_add_stock_favorite_success))
                }
            }
        }
    }

    /**
     * The edited list is posted before the result is set and the activity finishes.
     */
    private fun finishWithResult() {
        postSelectedLabels()
        setResult(resultCode)
        finish()
    }

    override fun handleError(message: TMessage?) {
        dismissLoadDialog()
        ToastUtils.show(message?.getErrorMessage())
    }

    /**
     * InitEvent is posted before the label extra is read. A missing extra keeps the "ALL" default.
     */
    override fun initData(bundle: Bundle?) {
        EventBus.getDefault().post(InitEvent())
        val stringExtra = intent.getStringExtra(labelExtraKey)
        label = stringExtra ?: label
    }

    override fun initView() {
        super.initView()
        presenter?.setHeaderText(ResourceUtils.getString(R.string.str_edit))
        presenter?.setCallback(this)
        presenter?.setActionCallBack(this)
        // Each selection change sends the current selected count to both the delete button and the
        // add button.
        adapter = EditDragAdapter(this, object : EditDragAdapter.SelectionListener {
            override fun onSelectionChanged(info: OptionalStockBasicInfo, count: Int) {
                presenter?.updateDeleteButton(count)
                presenter?.updateAddButton(count)
            }
        })
        presenter?.bindAdapter(adapter!!)
        presenter?.setBottomBarVisible(true)

    }

    /**
     * Copies each row's pin flag into its StockInfo and sends the rows in adapter order, skipping
     * rows that have no StockInfo. The editRequestCode reply then closes the screen.
     */
    override fun onDelegateClick() {
        val stockInfos = StockInfo.StockInfoList()
        val items = adapter?.getList() ?: emptyList()
        for (i in 0 until items.size) {
            if (items[i].stockInfo != null) {
                items[i].stockInfo.pin = items[i].pin
                stockInfos.add(items[i].stockInfo)
            }
        }
        val saLabelInfo = EditStockListInfo()
        saLabelInfo.stockInfo = stockInfos
        saLabelInfo.label = label
        RequestService.getInstance(this).postForResult(saLabelInfo, String::class.java, this, editRequestCode, "/stock/editOptionalStock")
    }

    /**
     * Shows the deletable labels in EditStockGroupDialog. Saving assigns the selected rows to the
     * marked labels, while cancelling opens a dialog for creating a new label.
     */
    override fun onAddClick() {
        val labels = StockUtilsKt.getCanDelLabels()
        val labelList = ArrayList<OptionalLabelInfo>()
        labelList.addAll(labels)
        labelDialog = EditStockGroupDialog(this, labelList, object : EditStockGroupDialog.Listener {
            override fun onSave(dialog: EditStockGroupDialog, labels: List<OptionalLabelInfo>) {
                val parameter = StockParameter()
                parameter.setOptionType("1")
                // Only marked labels with a non-null name are sent. For example, three labels with
                // two marked, one of them unnamed, send one name.
                val markedLabels = ArrayList<OptionalLabelInfo>()
                val labelIterator = labels.iterator()
                while (labelIterator.hasNext()) {
                    val labelInfo = labelIterator.next()
                    if (labelInfo.isMarked) {
                        markedLabels.add(labelInfo)
                    }
                }
                val labelNames = ArrayList<String>()
                val markedIterator = markedLabels.iterator()
                while (markedIterator.hasNext()) {
                    val labelName = markedIterator.next().label
                    if (labelName != null) {
                        labelNames.add(labelName)
                    }
                }
                parameter.labels = labelNames.toTypedArray()
                // Each selected row that has both an exchange and a code becomes an
                // "exchange,code" string. The selection is the same isSelectDelete flag that
                // delete uses.
                val optionalAry = ArrayList<String>()
                val items = adapter?.getList() ?: emptyList()
                for (optionalStockBasicInfo in items) {
                    val stockInfo = optionalStockBasicInfo.stockInfo
                    if (optionalStockBasicInfo.isSelectDelete && stockInfo != null && stockInfo.exchange != null && stockInfo.code != null) {
                        optionalAry.add(stockInfo.exchange + "," + stockInfo.code)
                    }
                }
                parameter.optionalAry = optionalAry
                // This request carries no request code, so handleSuccess recognises its reply by
                // this url.
                RequestService.getInstance(AppSession.getInstance().getContext()).post(parameter, this@EditStockListActivity2, "/stock/saveOptionalStock")
            }

            override fun onCancel() {
                // LabelSaveListener posts the new label with this activity as listener, so
                // onLabelSaved later dismisses this dialog.
                this@EditStockListActivity2.addTextDialog = EditAddTextDialog.create(this@EditStockListActivity2, EditAddTextDialog.DialogType.DIALOG_TYPE_ADD, null, LabelSaveListener(this@EditStockListActivity2))
                this@EditStockListActivity2.addTextDialog?.show()
            }
        })
        labelDialog!!.show()
    }

    /**
     * A null or empty label list is ignored, so the stored config is never replaced with nothing.
     * Otherwise the JSON is stored and an open group dialog is refreshed.
     */
    private fun updateLabels(list: OptionalLabelList?) {
        if (list != null && list.getLabelJson() != null && list.getLabelJson().size != 0) {
            val userConfig = UserConfig2.getInstance()
            userConfig.setLabelJson(JsonUtil.toJson(list))
            val labels = StockUtilsKt.getCanDelLabels()
            labelDialog?.updateLabels(labels)
        }
    }

    /**
     * Asks for the label list again with this activity as listener, so the reply arrives in
     * onMessage.
     */
    private fun onLabelSaved() {
        addTextDialog?.dismiss()
        StockRequestFactory.getInstance(this).requestLabels(this)
    }

    /**
     * The confirm dialog is built once and reused on later calls. Confirming runs deleteStocks.
     */
    override fun delete() {
        if (deleteDialog == null) {
            deleteDialog = ConfirmDialog.Builder(this).withTitle(ResourceUtils.getString(R.string.str_tips)).withContent(ResourceUtils.getString(R.string.str_del_stock)).withCancelVisible(true).withConfirmText(ResourceUtils.getString(R.string.str_OK)).withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    this@EditStockListActivity2.deleteStocks()
                }
            }).create()
        }

        deleteDialog?.show()
    }

    /**
     * Alternates between selecting and clearing all rows. For example, with 5 rows the first click
     * sends 5 to both buttons and the second click sends 0. When there is no adapter the count is
     * null and the buttons are left unchanged.
     */
    override fun onSelectAllClick() {
        adapter?.selectAll(countVisible)
        val count = if (countVisible) adapter?.getCount() else 0
        if (count != null) {
            presenter?.updateDeleteButton(count)
            presenter?.updateAddButton(count)
        }
        countVisible = !countVisible
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Removes selected rows locally, resets the toggle and both buttons, then saves. An emptied
     * list goes through submitDeletion, whose editRequestCode reply closes the screen. A partial
     * list is saved with addRequestCode, the dialog is dismissed and the screen stays open.
     */
    private fun deleteStocks() {
        StatUtils.reportBatch(ResourceUtils.getString(R.string.log_option_edit), null, ResourceUtils.getString(R.string.log_del))
        val remaining = ArrayList<OptionalStockBasicInfo>()
        val items = adapter?.getList() ?: emptyList()
        for (info in items) {
            if (!info.isSelectDelete) {
                remaining.add(info)
            }
        }
        adapter?.setItems(remaining)
        presenter?.setEmptyViewVisible(remaining.isEmpty())
        countVisible = true
        presenter?.updateDeleteButton(0)
        presenter?.updateAddButton(0)
        if (remaining.isEmpty()) {
            submitDeletion()
        } else {
            submitStocks()
            deleteDialog?.dismiss()
        }

    }

    /**
     * Sends an empty stock list for the label. The load dialog stays up until handleSuccess or
     * handleError dismisses it.
     */
    private fun submitDeletion() {
        val info = EditStockListInfo()
        info.label = label
        info.stockInfo = StockInfo.StockInfoList()
        RequestService.getInstance(this).postForResult(info, String::class.java, this, editRequestCode, "/stock/editOptionalStock")
        showDefaultLoadDialog()
    }

    /**
     * Builds the same payload as onDelegateClick but tags it addRequestCode, so handleSuccess
     * leaves the screen open.
     */
    private fun submitStocks() {
        val stockInfos = StockInfo.StockInfoList()
        val items = adapter?.getList() ?: emptyList()

        for (i in 0 until items.size) {
            if (items[i].stockInfo != null) {
                items[i].stockInfo.pin = items[i].pin
                stockInfos.add(items[i].stockInfo)
            }
        }

        val info = EditStockListInfo()
        info.stockInfo = stockInfos
        info.label = label
        RequestService.getInstance(this).postForResult(info, String::class.java, this, addRequestCode, "/stock/editOptionalStock")
    }

    /**
     * The event is tagged with the label extra read from the intent, not with the label field.
     */
    private fun postSelectedLabels() {
        val list = adapter?.getList() ?: emptyList()
        val activityCode = intent.getStringExtra(labelExtraKey)!!
        EventBus.getDefault().post(LabelChangeEvent(list, activityCode))
    }

    /**
     * Loads the stocks chosen on another screen into a new list and clears isSelectDelete on each
     * shared item, so no row starts out selected and both buttons show 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SelectedStocksEvent) {

        val list = ArrayList<OptionalStockBasicInfo>()
        list.addAll(event.stocks)
        val iterator = list.iterator()

        while (iterator.hasNext()) {
            val info = iterator.next()
            info.isSelectDelete = false
        }

        this.adapter?.setItems(list)
        this.presenter?.setEmptyViewVisible(list.isEmpty())
        this.presenter?.updateDeleteButton(0)
        this.presenter?.updateAddButton(0)
    }

}
