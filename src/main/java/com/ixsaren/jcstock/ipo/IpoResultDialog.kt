/*
 * Shows an IPO allotment result dialog as soon as it is constructed, listing the given stocks. The
 * dialog offers detail, share and close actions, and each one dismisses it. Whenever the dialog
 * closes, a ticked checkbox is saved to shared preferences under NO_TIPS_ANYMORE_KEY. Lists longer
 * than three entries get a fixed list height and no share option. An empty list shows a toast and
 * closes straight away.
 */
package com.ixsaren.jcstock.ipo

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitList
import com.ixsaren.jcstock.common.DensityUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.SharedPrefUtil
import com.ixsaren.jcstock.share.SocialShareBean

class IpoResultDialog(context: Activity, stockList: List<NewStockHitInfo>) : View.OnClickListener {

    var activity: Activity = context
    var stockList: List<NewStockHitInfo> = stockList
    /**
     * The dialog is created here but only shown in init, before its content is set.
     */
    var dialog: AlertDialog = AlertDialog.Builder(activity).create()
    var window: Window
    var recyclerView: RecyclerView
    var tvDetail: TextView
    var middleLine: View
    var tvShare: TextView
    var cbAgree: CheckBox
    var ivClose: ImageView
    companion object {
        const val NO_TIPS_ANYMORE_KEY = "IPO_RESULT_NO_TIPS_ANYMORE"
        const val TODAY_SHOW_LIST_KEY = "IPO_RESULT_TODAY_SHOW_LIST"
    }

    init {
        // show() comes first so the default content is already installed before setContentView
        // replaces it with the custom layout.
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        window = dialog.window!!
        window.setBackgroundDrawableResource(AppResources.ColorRes.transparency)

        val view = View.inflate(activity, AppResources.LayoutRes.dialog_ipo_result, null)
        window.setContentView(view)

        recyclerView = view.findViewById(AppResources.IdRes.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = IpoResultAdapter(activity, true)
        adapter.setData(stockList)
        recyclerView.adapter = adapter
        // The adapter must be attached before this call, because adjustListHeight returns early
        // when the adapter is null.
        adjustListHeight(recyclerView, stockList.size)

        tvDetail = view.findViewById(AppResources.IdRes.tv_detail)
        middleLine = view.findViewById(AppResources.IdRes.middle_line)
        tvShare = view.findViewById(AppResources.IdRes.tv_share)
        cbAgree = view.findViewById(AppResources.IdRes.cb_agree)
        ivClose = view.findViewById(AppResources.IdRes.iv_out_close)

        tvDetail.setOnClickListener(this)
        tvShare.setOnClickListener(this)
        ivClose.setOnClickListener(this)

        // This runs on every dismissal, including the immediate one for an empty list, so the
        // checkbox value is saved however the dialog closes.
        dialog.setOnDismissListener { di ->
            if (cbAgree.isChecked) {
                SharedPrefUtil.putDefault(activity, NO_TIPS_ANYMORE_KEY, true)
            }
        }

        if (stockList.size == 0) {
            ToastUtils.show("error data")
            dismissDialog()
        } else if (stockList.size > 3) {
            tvShare.visibility = View.GONE
            middleLine.visibility = View.GONE
        }
    }


    fun dismissDialog() {
        dialog.dismiss()
    }


    /**
     * Lists of 1–3 items keep their layout height. At 4 or more, the height is fixed to 180dp and
     * the rest scrolls. For example, 5 items give 180dp converted for the screen density.
     */
    fun adjustListHeight(listView: RecyclerView, itemCount: Int) {
        if (listView.adapter == null) {
            return
        }
        if (itemCount == 0) {
            return
        }
        if (itemCount < 4) {
            return
        }
        // 全部设置为固定值
        val dp = DensityUtils.dpToPx(
            activity, 180f
        )

        val layoutParams = listView.layoutParams
        layoutParams.height = dp
        listView.layoutParams = layoutParams
    }

    override fun onClick(v: View?) {
        // Uses the non-null assertion, so a null view throws here.
        if (v!!.id == AppResources.IdRes.tv_detail) {
            PageNavigator.openIpoList(activity, 2)
            dismissDialog()
        } else if (v.id == AppResources.IdRes.tv_share) {
            // 社交分享
            val bean = SocialShareBean()
            // The hit list is wrapped in a NewStockHitList and passed with share type 3 to the
            // share page.
            bean.type = 3
            val result = NewStockHitList()
            result.recordList = stockList
            bean.bean = result
            PageNavigator.openSocialShare(activity, bean)

            dismissDialog()
        } else if (v.id == AppResources.IdRes.iv_out_close) {
            dismissDialog()
        }
    }
}
