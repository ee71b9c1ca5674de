/*
 * Shows the news channels passed in the launch intent as a drag-sortable list. When the delegate
 * callback fires, it saves the new order to the session and finishes with a result code.
 * buildIntent stores a NewsChannelBean under the companion's extra key, and initData reads it
 * back, turning each NewsChannel into an OptionalLabelInfo for SortDragAdapter. onDelegateClick
 * turns the adapter's labels back into NewsChannel objects in their current order and stores them
 * as JSON. The extra key and result code are mutable companion values shared by the builder, the
 * reader and the caller that checks the result.
 */
package com.ixsaren.jcstock.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.AppResources.StringRes
import com.ixsaren.jcstock.busi.POJO.NewsChannel
import com.ixsaren.jcstock.busi.POJO.NewsChannelBean
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.JsonUtil
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.watchlist.adapter.SortDragAdapter
import com.ixsaren.jcstock.module.watchlist.view.WatchlistEditView
import com.ixsaren.jcstock.module.watchlist.view.WatchlistEditView.OnDelegateClickCallBack

class NewsChannelSortListActivity : BaseWrapperActivity<WatchlistEditView>(), OnDelegateClickCallBack {

    /**
     * Stays null until initData runs; onDelegateClick returns early in that case, so nothing is
     * saved.
     */
    private var sortAdapter: SortDragAdapter? = null
    private val labelList = ArrayList<OptionalLabelInfo>()


    override fun onDelegateClick() {
        if (sortAdapter == null) {
            return
        }

        val list = ArrayList<NewsChannel>()
        // Labels are read in the adapter's current order, so the saved list follows the user's
        // sorting; the `!!` throws if the adapter has no label list.
        val labels: ArrayList<OptionalLabelInfo> = sortAdapter?.labels!!
        for (item in labels) {
            val channel = NewsChannel()
            channel.channel = item.label
            channel.channelName = item.labelName
            list.add(channel)
        }
        // Replaces the stored channel JSON; NewsRootFragment reads it back through getNewsChannels
        // when it rebuilds its tabs.
        AppSession.getInstance().saveNewsChannels(JsonUtil.toJson(list))

        finishWithResult()
    }


    companion object {
        private var headerKey = "header"
        /**
         * The caller compares its launch result against this value to decide whether to reload
         * channels.
         */
        private var resultCode: Int = 0x0B60

        @JvmStatic
        fun buildIntent(context: Context, header: NewsChannelBean): Intent {
            val extras = Bundle()
            extras.putSerializable(getExtraKey(), header)
            return NormalActivityPresenter.createIntent2(
                context,
                NewsChannelSortListActivity::class.java, extras
            )
        }

        fun getExtraKey(): String {
            return headerKey
        }

        fun getResultCode(): Int {
            return resultCode
        }

        fun setHeaderKey(headerKey: String) {
            NewsChannelSortListActivity.headerKey = headerKey
        }

        fun setResultCode(resultCode: Int) {
            NewsChannelSortListActivity.resultCode = resultCode
        }
    }

    override fun initView() {
        super.initView()
        presenter?.setHeaderText(ResourceUtils.getString(StringRes.str_sort))
        presenter?.setCallback(this)
        presenter?.setReorderLocked(true)
    }

    override fun initData(bundle: Bundle?) {
        // The cast throws if the extra is missing. An empty channelList leaves labelList empty,
        // which shows the empty view below.
        val subObject = (intent.extras?.getSerializable(getExtraKey()) as NewsChannelBean)
        if (subObject.channelList.size > 0) {
            labelList.clear()
            for (channel in subObject.channelList) {
                val label = OptionalLabelInfo()
                label.label = channel.channel
                label.labelName = channel.channelName
                labelList.add(label)
            }
        }

        sortAdapter = SortDragAdapter(this, true)
        presenter?.bindAdapter(sortAdapter!!)
        sortAdapter?.updateLabels(labelList)
        presenter?.setEmptyViewVisible(labelList.isEmpty())
    }

    private fun finishWithResult() {
        // Only the code is returned, with no data intent; the caller rereads the channels from the
        // session.
        setResult(getResultCode())
        finish()
    }
}
