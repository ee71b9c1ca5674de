/*
 * Shows the user's watchlist labels in a drag adapter for sorting and editing. initData seeds the
 * list from the serialized extra and wires the adapter callbacks: add and rename open a text
 * dialog, delete asks for confirmation, and a click returns the chosen label. Each edit is sent
 * through RequestService with its path. onMessage routes each reply to onSuccess or onError. A
 * successful edit triggers a reload from /stock/getOptionalLabel, and that reply updates the cache
 * and adapter only if the labels changed. onDelegateClick submits the current order without its
 * leading entry.
 */
package com.ixsaren.jcstock.module.watchlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.OptionalLabelList
import com.ixsaren.jcstock.busi.POJO.SaveLabelsOrderParam
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.JsonUtil
import com.ixsaren.jcstock.common.ParameterCopier
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.watchlist.adapter.SortLabelDragAdapter
import com.ixsaren.jcstock.module.watchlist.view.WatchlistEditView
import com.ixsaren.jcstock.view.DialogHelper2
import listener.MessageListener

class SortListActivity:
    BaseWrapperActivity<WatchlistEditView>(),
    WatchlistEditView.OnDelegateClickCallBack , MessageListener
{
    private var adapter: SortLabelDragAdapter? = null
    private var editDialog: EditAddTextDialog? = null
    private var confirmDialog: ConfirmDialog? = null
    // This is the list shown in the adapter; after a reload its first entry is the ALL label built
    // by createAllLabel.
    private var labels: ArrayList<OptionalLabelInfo> = ArrayList()

    private fun updateLabels(labelList: OptionalLabelList?) {
        // A null reply or an empty labelJson leaves both the current list and the cached labels
        // untouched.
        if (labelList != null && (labelList.labelJson?: emptyList()).isNotEmpty()){
            // The cache and adapter are rewritten only when StockUtilsKt.isLabelsChanged reports a
            // difference from the current list.
            if(StockUtilsKt.isLabelsChanged(labelList, labels)) {
                UserConfig2.getInstance().setLabelJson(JsonUtil.toJson(labelList))
                labels.clear()
                // ALL is put back at index 0, ahead of the server labels, because onDelegateClick
                // strips the first entry before submitting.
                labels.add(createAllLabel())
                labels.addAll(labelList.labelJson)
                adapter?.updateLabels(labels)
            }
        }
    }

    private fun handleLabelAction(whichMethod: Int, item: OptionalLabelInfo) {
        // whichMethod picks the endpoint: -1 deletes, 0 edits and 1 saves; any other value sends
        // nothing. onSuccess later matches the reply by this same path.
        when(whichMethod) {
            // 删除标签
            -1 -> {
                RequestService.getService(AppSession.getInstance().context).send(item, this, "/stock/deleteOptionalLabel")
            }
            // 编辑标签
            0 -> {
                RequestService.getService(AppSession.getInstance().context).send(item, this, "/stock/editOptionalLabel")
            }
            // 新增标签
            1 -> {
                RequestService.getService(AppSession.getInstance().context).send(item, this, "/stock/saveOptionalLabel")
            }
        }
    }

    // Both dialogs are dismissed first, so the one that started the edit closes before the
    // refreshed list arrives.
    private fun reloadLabels() {
        editDialog?.dismiss()
        confirmDialog?.dismiss()

        RequestService.getService(AppSession.getInstance().context).fetch(
            OptionalLabelList::class.java, this, "/stock/getOptionalLabel"
        )
    }

    private fun createAllLabel(): OptionalLabelInfo {
        return OptionalLabelInfo().apply {
            labelName = ResourceUtils.getString(R.string.str_amount_all)
            label = "ALL"
        }
    }

    override fun onSuccess(TMessage: TMessage?) {
        dismissLoadDialog();
        if (TMessage == null) {
            return
        }

        // A message whose what is 356 is dropped here, after the loading dialog has already been
        // dismissed.
        if (356 == TMessage.what) {
            return
        }

        // Routing is by request path: the three edit paths trigger a reload, and the reload's
        // reply updates the labels; any unlisted path only dismisses the loading dialog.
        when(TMessage.url) {
            "/stock/getOptionalLabel" -> {
                updateLabels(TMessage.obj as? OptionalLabelList)
            }
            "/stock/deleteOptionalLabel" -> {
                reloadLabels()
            }
            "/stock/editOptionalLabel" -> {
                reloadLabels()
            }
            "/stock/saveOptionalLabel" -> {
                reloadLabels()
            }
        }
    }

    override fun onError(TMessage: TMessage?) {
        dismissLoadDialog();
        ToastUtils.show(TMessage?.errorMessage)
    }

    override fun onMessage(msg: TMessage?) {
        when {
            // Messages rejected by Constant.isAllowedMessage go to onError, which shows
            // errorMessage as a toast.
            Constant.isAllowedMessage(msg) -> {
                onSuccess(msg)
            }
            else -> {
                onError(msg)
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // The cast is unchecked and to a non-null type, so a missing extra throws; an empty list
        // leaves labels empty.
        val dataList = intent.extras?.getSerializable(channelKey) as ArrayList<OptionalLabelInfo>
        if (dataList.isNotEmpty()) {
            labels.clear()
            labels.addAll(dataList)
        }

        // The callback names differ from their actions: onDelete opens the rename dialog, while
        // onEdit asks to delete.
        adapter = SortLabelDragAdapter(this, true, false, object : SortLabelDragAdapter.SortLabelCallback{
            override fun onDelete(item: OptionalLabelInfo) {
                editDialog = EditAddTextDialog.create(this@SortListActivity, EditAddTextDialog.DialogType.DIALOG_TYPE_EDIT,
                    item.labelName, object : EditAddTextDialog.OnDialogListener {
                        override fun onConfirm(
                            dialog: EditAddTextDialog,
                            content: String,
                            type: EditAddTextDialog.DialogType
                        ) {
                            // A rename sends the new name together with the item's existing label
                            // value, and it goes to the edit path.
                            handleLabelAction(0, OptionalLabelInfo().apply {
                                labelName = content
                                label = item.label
                            })
                        }
                    })
                editDialog?.show()
            }

            override fun onAdd() {
                editDialog = EditAddTextDialog.create(this@SortListActivity, EditAddTextDialog.DialogType.DIALOG_TYPE_ADD,
                    null, object : EditAddTextDialog.OnDialogListener {
                        override fun onConfirm(
                            dialog: EditAddTextDialog,
                            content: String,
                            type: EditAddTextDialog.DialogType
                        ) {
                            // A new label carries only its name; label is left unset.
                            handleLabelAction(1, OptionalLabelInfo().apply {
                                labelName = content
                            })
                        }
                    })
                editDialog?.show()
            }

            override fun onLabelClick(label: OptionalLabelInfo) {
                // 返回选中的标签
                val resultIntent = Intent()
                // The caller reads the chosen OptionalLabelInfo from the selected_label extra,
                // which comes with backResultCode.
                resultIntent.putExtra("selected_label", label)
                setResult(backResultCode, resultIntent)
                finish()
            }

            override fun onEdit(label: OptionalLabelInfo) {
                confirmDialog = DialogHelper2.showParamsDialogWithCancel(
                    this@SortListActivity,
                    DialogHelper2.DialogParams().apply {
                        title = getString(R.string.str_delete_group)
                        message = getString(R.string.str_confirm_to_delete_this_group)
                        positiveText = getString(R.string.str_OK)
                    },
                    {
                        // Confirming sends the delete request; the cancel action only dismisses
                        // the dialog.
                        handleLabelAction(-1, label)
                    },
                    {
                        it.dismiss()
                    }
                )
            }
        })
        getPresenter()?.bindAdapter(adapter!!)
        adapter?.updateLabels(labels)
        // Empty-view visibility is set once, from the initial list; later reloads in this class do
        // not change it.
        getPresenter()?.setEmptyViewVisible(labels.isEmpty())
    }

    override fun onBackPressed() {
        // Back returns the same backResultCode as a label click, but with no selected_label extra.
        setResult(backResultCode)
        super.onBackPressed()
    }

    override fun onDelegateClick() {

        if(adapter == null){
            return
        }
        val param = SaveLabelsOrderParam()
        // The copy, not adapter.labels itself, is trimmed before it is sent.
        val labels = ParameterCopier.copy(adapter?.labels)
        // 移除第一个全部标签
        labels?.takeIf { it.isNotEmpty() }?.removeAt(0)
        // The adapter's current order is sent: [ALL, A, B] is submitted as [A, B].
        param.setLabelJson(labels)
        // The reply comes back through onMessage; its path is not one that onSuccess lists, so it
        // only dismisses the loading dialog.
        StockRequestFactory.getInstance(this).submitLabelsOrder(this, param)
    }

    override fun initView() {
        super.initView()
        getPresenter()?.setHeaderText(ResourceUtils.getString(R.string.str_sort))
        getPresenter()?.setCallback(this)
        getPresenter()?.setReorderLocked(true)
        getPresenter()?.setEditMode(true)
    }

    companion object {

        var channelKey: String = "channel"

        var backResultCode : Int = 2911

        @JvmStatic
        fun createIntent(context: Context, channel: ArrayList<OptionalLabelInfo>): Intent {
            // The list travels under channelKey, the one extra that initData requires.
            return NormalActivityPresenter.createIntent2(context,
                SortListActivity::class.java, Bundle().apply {
                    putSerializable(channelKey, channel)
                })
        }
    }
}
