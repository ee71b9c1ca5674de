/*
 * Hosts an IpoListFragment screen. The page restores a market flag and an index from saved state
 * or launch extras. It then swaps one of two fragment classes into the presenter's container,
 * hides the subscribe entry when the session has no broker account, and requests notices through
 * NewsService. Replies reach onMessage, which routes them to onSuccessMessage or onKickOff. A
 * notice reply sets noticeDetail and the presenter's subtitle unless SharedPrefUtil already marks
 * it read. onRecordsClicked and onDismissed later read and mark that same notice under a key built
 * from its id and userId2.
 */
package com.ixsaren.jcstock.module.ipo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.ui.FragmentUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.Notice
import com.ixsaren.jcstock.busi.POJO.NoticeDetail
import com.ixsaren.jcstock.busi.POJO.NoticeDetail.NoticeDetailList
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.NewsService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.SharedPrefUtil
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.ipo.view.IpoListFragment
import listener.MessageListener
import me.jessyan.autosize.internal.CancelAdapt

class IPOListActivity : BaseWrapperActivity<IpoListFragment>(), IpoListFragment.Listener,
    MessageListener,
    CancelAdapt {

    /**
     * Picks the fragment class in onMarketChanged. It is restored from the bundle with default
     * true and written back in onSaveInstanceState.
     */
    private var isUs = true

    /**
     * Page index carried through the bundle and saved state, with default 0. createIntent(context)
     * sets it to 1.
     */
    private var index = 0

    private fun checkLoginStatus() {
        // The subscribe entry is hidden when the session has no broker account; otherwise it
        // is left as it is.
        if (AppSession.getInstance().brokerAccount == null) {
            presenter?.setSubscribeVisible(false)
        }
    }

    private fun handleResult(result: ActivityResult) {
        result.resultCode
    }

    override fun initView() {
        super.initView()
        // The launcher is registered during view setup, before the activity starts, so
        // onSubscribeClicked can use it later. Its results are passed to handleResult.
        resultLauncher = (registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleResult(result)
        })
        presenter?.setCallback(this)
    }

    override fun onSubscribeClicked() {
        // Opens IPOStockRecordActivity with no extras through the launcher from initView. If the
        // launcher is null, nothing opens.
        resultLauncher?.launch(
            NormalActivityPresenter.createIntent2(this, IPOStockRecordActivity::class.java, null)
        )
    }

    override fun onMarketChanged(isUs: Boolean) {
        // true selects IPOListPresenter and false selects IpoListPresenter. The parameter shadows
        // the isUs field, which this method leaves as it is. The chosen class replaces whatever
        // sits in the container whose id the presenter reports.
        val clazz = if (isUs) IPOListPresenter::class.java else IpoListPresenter::class.java
        FragmentUtils.replaceFragment(supportFragmentManager, presenter?.getCloseButtonId()!!, clazz)
    }

    override fun onSuccessMessage(msg: TMessage?) {
        dismissLoadDialog()
        // Only what 361 is handled, with its obj cast to NoticeDetailList. Any other message just
        // closes the loading dialog.
        if (msg?.what == 361) {//通知
            handleNoticeDetail(msg.obj as NoticeDetailList?)
        }
    }

    private var noticeDetail: NoticeDetail? = null
    private var noticeDialog: ConfirmDialog? = null

    override fun onRecordsClicked() {
        // Nothing happens until handleNoticeDetail has stored an unread notice.
        if (noticeDetail == null) return
        // The dialog is built once and cached, so its text is the notice content at first build.
        // Later clicks reuse the same dialog.
        if (noticeDialog == null) {
            ConfirmDialog.Builder(activity).apply {
                withTitle(activity.getString(R.string.str_kindly_reminder))
                noticeDetail?.noticeContent?.let {
                    withContent(it)
                }
                withCanceledOnTouchOutside(false)
                withCancelable(true)
                withConfirmText(activity.getString(R.string.str_OK))
                withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        // Confirming writes true under "2_" + id + "_" + userId2; for example, id
                        // 15 gives "2_15_" followed by userId2. handleNoticeDetail reads the same
                        // key, so the notice stays collapsed afterwards.
                        SharedPrefUtil.putNotice(
                            activity,
                            "2_" + (noticeDetail?.id
                                ?: 0) + "_" + AppSession.getInstance().userId2,
                            true
                        )
                        noticeDialog?.dismiss()
                    }
                })
                noticeDialog = create()
            }
        }
        noticeDialog?.show()
    }

    override fun onKickOff(msg: TMessage?) {
        dismissLoadDialog()
        ToastUtils.show(msg?.errorMessage)
    }

    override fun onMessage(msg: TMessage?) {
        // Messages that pass Constant.FILTER go to onSuccessMessage. All others close the loading
        // dialog and show their error text as a toast through onKickOff.
        if (Constant.FILTER.check(msg)) {
            onSuccessMessage(msg)
        } else onKickOff(msg)
    }

    private fun handleNoticeDetail(noticeDetailList: NoticeDetailList?) {
        // Only the first entry counts, and only when it has an id. A null or empty list changes
        // nothing.
        if (!noticeDetailList.isNullOrEmpty() && noticeDetailList[0].id != null) {
            //已阅读
            if (!(SharedPrefUtil.getNotice(activity,
                    "2_" + (noticeDetailList[0].id ?: 0) + "_" + AppSession.getInstance().userId2, false) as Boolean)) {
                // Unread: the header expands, the notice text becomes the subtitle, and the entry
                // is kept for onRecordsClicked and onDismissed. Read: the header collapses and
                // noticeDetail keeps its previous value.
                presenter?.setExpanded(true)
                presenter?.setSubtitle(noticeDetailList[0].noticeContent)
                noticeDetail = noticeDetailList[0]
            } else {
                presenter?.setExpanded(false)
            }
        }
    }

    /**
     * 获取通知
     */
    private fun fetchNotice() {
        val notice = Notice()
        notice.operateChannel = 2
        // This activity is passed as the listener, so the reply comes back through onMessage.
        NewsService.getInstance(this).sendNotice(this, notice)
    }


    /**
     * 从Bundle中读取页面参数
     */
    private fun restoreState(bundle: Bundle?) {
        // A null bundle keeps the field values, which start as index 0 and isUs true.
        if (bundle == null) return
        index = bundle.getInt(indexKey, 0)
        isUs = bundle.getBoolean(isUsKey, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(indexKey, index)
        outState.putBoolean(isUsKey, isUs)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state is preferred over launch extras, so a recreated activity keeps its values.
        // The fragment choice, login check and notice request all run after the restore.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            restoreState(intent.extras)
        }
        onMarketChanged(isUs)
        checkLoginStatus()
        fetchNotice()

    }

    /**
     * 将当前通知标记为已读
     */
    override fun onDismissed() {
        // Uses the same key as the dialog's confirm button. With no stored notice the id part
        // falls back to 0, giving "2_0_" plus userId2.
        SharedPrefUtil.putNotice(
            activity,
            "2_" + (noticeDetail?.id ?: 0) + "_" + AppSession.getInstance().userId2,
            true
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the activity directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        // 创建启动该Activity的Intent的方法
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // Defaults to index 1 and isUs true.
            return createIntent(context, 1, true)
        }

        /**
         * These keys are shared by createIntent, restoreState and onSaveInstanceState, so launch
         * extras and saved state have one layout.
         */
        var indexKey: String
        var isUsKey: String

        var requestCode = 1001001

        init {
            indexKey = "index"
            isUsKey = "isUS"
        }

        @JvmStatic
        fun createIntent(context: Context, index: Int, isUS: Boolean): Intent {

            val bundle = Bundle()
            bundle.putInt(indexKey, index)
            bundle.putBoolean(isUsKey, isUS)
            return NormalActivityPresenter.createIntent2(
                context,
                IPOListActivity::class.java, bundle
            )
        }
    }
}
