/*
 * Shows news search results in a RecyclerView backed by a DelegateAdapter. Each keyword change
 * sends a search through NewsService, and the returned StringRequest is kept so its uuid can be
 * matched against replies. Replies come back through onMessage, which sends allowed messages to
 * onNewsResult and the rest to onNewsError. Results either replace or extend the shared newsList
 * before the adapter is refreshed, and paging reuses the stored keyword with start set to the
 * number of items already shown. initRecycler must run before any result arrives, because it
 * creates newsAdapter.
 */
package com.ixsaren.jcstock.ui.news

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.ui.ToastUtils
import com.android.jcvolley.toolbox.StringRequest
import com.ixsaren.jcstock.adapter.news.NewsFlowAdapter
import com.ixsaren.jcstock.busi.POJO.NewsSearchSuggestBean
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.NewsService
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.watchlist.view.CommonListDelegate
import com.ixsaren.jcstock.module.watchlist.view.SearchDelegate
import com.ixsaren.jcstock.network.RequestManager
import listener.MessageListener

class SearchNewsFragment : BaseListFragment<CommonListDelegate>(), MessageListener, SearchDelegate.ISearchListener, CommonListDelegate.CommonListCallback {

    var delegateAdapter: DelegateAdapter? = null
    private var newsAdapter: NewsFlowAdapter? = null

    /**
     * Latest request sent; applyNewsList ignores replies whose uuid differs from it, and onRetry
     * queues it again.
     */
    private var request: StringRequest? = null
    private var keyword: String? = null
    /**
     * Child adapters handed to delegateAdapter in order; only newsAdapter is added here.
     */
    var adapters = ArrayList<DelegateAdapter.Adapter<*>>()
    /**
     * Accumulated results shared by new searches and load-more; its size is the start offset of
     * the next page.
     */
    val newsList=ArrayList<NewsThumbnail>()

    private fun initRecycler() {
        newsAdapter = NewsFlowAdapter(activity).apply {
            adapters.add(this);
        }

        val layoutManager = VirtualLayoutManager(activity).apply {
            setRecycleOffset(300)
        }

        presenter?.getRecyclerView()?.layoutManager = layoutManager

        val viewPool = RecyclerView.RecycledViewPool()
        presenter?.getRecyclerView()?.setRecycledViewPool(viewPool)

        // pool sizes per item view type
        viewPool.setMaxRecycledViews(110, 8);
        viewPool.setMaxRecycledViews(119, 1);

        delegateAdapter = DelegateAdapter(layoutManager, true).apply {
            setAdapters(adapters)
        }
        presenter?.getRecyclerView()?.adapter=delegateAdapter
    }

    /**
     * A reply counts only if it belongs to the latest request. With more set to false the list is
     * cleared first, and with more set to true the page is appended, so 20 shown items plus a
     * 5-item page give 25. Items are added only while a keyword is set, and an empty list with a
     * keyword switches to the no-data image.
     */
    private fun applyNewsList(list: NewsThumbnail.NewsList?, uuid: String?, more:Boolean = false) {
        if (!TextUtils.equals(request?.uuid, uuid)) {
            return
        }

        if(!more) {
            newsList.clear();
        }
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(keyword)) {
            newsList.addAll(list);
        }
        if(newsList.isEmpty() && !TextUtils.isEmpty(keyword)){
            presenter?.setType(CommonListDelegate.Type.NO_DATA_WITHIMAGE);
        }else {
            presenter?.setType(CommonListDelegate.Type.NORMAL)
        }
        newsAdapter?.setNewsList(newsList)
        newsAdapter?.notifyDataSetChanged()
    }

    override fun onNewsResult(msg: TMessage?) {
        dismissLoadDialog()
        // Code 360 replaces the shown list, while code 421 re-enables refresh and appends. Any
        // other code only closes the loading dialog.
        if (msg != null && 360 == msg.what) {
            var list = msg.obj
            applyNewsList(if (list is NewsThumbnail.NewsList) list else null, msg.uuid)
        } else if (msg != null && 421 == msg.what) {
            presenter?.setRefreshEnabled(true)
            var list = msg.obj
            applyNewsList(if (list is NewsThumbnail.NewsList) list else null, msg.uuid,true)
        }
    }

    /**
     * Disables refresh and toasts the message's error text; a null message only closes the dialog.
     */
    override fun onNewsError(msg: TMessage?) {
        dismissLoadDialog()
        presenter?.setRefreshEnabled(false)
        msg?:return
        ToastUtils.show(msg.errorMessage)
    }

    /**
     * The keyword is stored even when empty, so applyNewsList and onLoadMore see the current
     * value. Non-empty input is trimmed of characters at or below space and asks for 20 items.
     * Empty input sends nothing and shows the no-data image.
     */
    override fun onSearchChanged(content: String?) {
        keyword=content
        if(!TextUtils.isEmpty(content)){
            val suggestBean=NewsSearchSuggestBean().apply {
                this.key=content!!.trim { it <= ' ' }
                this.amount=20;
            }
            request=NewsService.getInstance(context).searchNews(this@SearchNewsFragment,suggestBean);
        }else{
            presenter?.setType(CommonListDelegate.Type.NO_DATA_WITHIMAGE);
        }
    }

    override fun onMessage(msg: TMessage?) {
        if (Constant.isAllowedMessage(msg)) {
            onNewsResult(msg);
        } else {
            onNewsError(msg);
        }
    }

    /**
     * Builds the list first, then passes null so the page opens in the no-data state without
     * sending a request.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initRecycler();
        onSearchChanged(null);
    }

    override fun onRetry() {
        RequestManager.getInstance(activity).add(request)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Registers this fragment as the presenter's callback, enables pulling and marks that more
     * data may follow.
     */
    override fun initView() {
        presenter?.setCallback(this)
        presenter?.setPullEnabled(true)
        presenter?.setNoMoreData(false)
    }

    /**
     * Asks for the next 20 items from the current list size, so with 40 items shown start is 40.
     */
    override fun onLoadMore() {
        val suggestBean=NewsSearchSuggestBean().apply {
            this.key=keyword?.trim { it <= ' ' }
            this.amount=20;
            this.start=newsList.size;
        }
        request=NewsService.getInstance(context).searchNews(this@SearchNewsFragment,suggestBean);
    }
}
