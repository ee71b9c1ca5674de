/*
 * Lists news for either a stock (MarketBean) or a hot topic (HotBean) passed in the intent,
 * loading pages of 20 through NewsService into a RecyclerView backed by a vlayout DelegateAdapter.
 * initData reads the extras, builds the adapter and the shared HotSubjectParameter, then starts
 * the first load. A refresh sets type 0 to replace the list; a load-more sets type 1 and the last
 * news_id to append. Replies arrive through onMessage, which routes them to onNewsResponse or
 * onNewsError. A reply is applied only if its uuid matches the latest request.
 */
package com.ixsaren.jcstock.module.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.android.jcvolley.toolbox.StringRequest
import com.ixsaren.jcstock.NewsActivity
import com.ixsaren.jcstock.busi.POJO.HotBean
import com.ixsaren.jcstock.busi.POJO.HotSubjectParameter
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail
import com.ixsaren.jcstock.busi.POJO.StockNews
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.NewsService
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.stock.adapter.StockNewsAdapter
import com.ixsaren.jcstock.module.stock.view.NewsListDelegate

import listener.MessageListener

class NewsListActivity2 : BaseWrapperActivity<NewsListDelegate>(), MessageListener, NewsListDelegate.NewsListCallback {

	private var newsAdapter: StockNewsAdapter? = null

	private var marketBean: MarketBean? = null

	private var hotBean: HotBean? = null

	private var hotParameter: HotSubjectParameter? = null

	/**
	 * Holds the most recent request; its uuid is compared with each reply so that replies to older
	 * requests are dropped.
	 */
	private var request: StringRequest? = null

	/**
	 * Pages accumulate here across load-mores and are cleared on a refresh reply; the adapter is
	 * handed this same list.
	 */
	private val newsList: ArrayList<StockNews> = ArrayList()

	private fun requestNews() {
		// Overwrites request, so only the newest call's reply will pass the uuid check.
		request = NewsService.getInstance(this).getHotSubject(this, hotParameter)
	}

	private fun setupList() {
		newsAdapter = StockNewsAdapter(this, object : StockNewsAdapter.OnNewsClickListener {
			override fun onNewsClick(news: StockNews) {
				StatUtils.reportBatch(
					ResourceUtils.getString2(com.ixsaren.jcstock.AppResources.StringRes.log_stock_detail),
					ResourceUtils.getString2(com.ixsaren.jcstock.AppResources.StringRes.log_news2),
					ResourceUtils.getString2(com.ixsaren.jcstock.AppResources.StringRes.log_news2) + "列表"
				)

				// The tapped item's fields are copied into a serializable NewsThumbnail, passed
				// under "newsthumbnail", and the channel is set to "50" for every item.
				val intent = Intent(this@NewsListActivity2, NewsActivity::class.java)
				val bundle = Bundle()
				val thumbnail = NewsThumbnail()
				thumbnail.setSummary(news.getSummary())
				thumbnail.setDetails_url(news.getDetails_url())
				thumbnail.setComments_count(news.getComments_count())
				thumbnail.setRowkey(news.rowkey)
				thumbnail.setInfo_type(news.getInfo_type())
				thumbnail.setUserPoint(news.getUser_point())
				thumbnail.setBearish_count(news.getBearish_count())
				thumbnail.setBullish_count(news.getBullish_count())
				thumbnail.setChannel("50")
				thumbnail.setNews_time(news.getNews_time())
				thumbnail.setTitle(news.getTitle())
				thumbnail.setThumbnail_url(news.getThumbnail_url())
				bundle.putSerializable("newsthumbnail", thumbnail)
				intent.putExtras(bundle)
				startActivity(intent)
			}
		})

		val manager = VirtualLayoutManager(this)
		manager.setRecycleOffset(300)

		getPresenter()?.getRecyclerView()?.setLayoutManager(manager)
		val adapter = DelegateAdapter(manager, true)
		adapter.addAdapter(newsAdapter)
		getPresenter()?.getRecyclerView()?.setAdapter(adapter)
	}

	override fun onNewsResponse(message: TMessage?) {
		// Ends the loading dialog and the pull state before any check, so even null, stale or
		// unhandled messages stop the spinner.
		dismissLoadDialog()
		getPresenter()?.finishLoad(true)

		if (message == null) return

		when (message.what) {
			36 -> {
				// Example: a refresh sent while a load-more is pending replaces request. The
				// load-more reply then carries the old uuid and is ignored here.
				if (!TextUtils.equals(request?.uuid, message.uuid)) {
					return
				}

				val list = message.obj as StockNews.StockNewsList?

				if (hotParameter?.type == 0) {
					newsList.clear()
					if (list != null) {
						newsList.addAll(list)
						getPresenter()?.setPullEnabled(true)
					}
				} else {
					// Load-more reply: fewer than 20 items is taken as the last page. For example,
					// 12 items disables pull, while exactly 20 keeps it on.
					if (list == null || list.isEmpty() || list.size < 20) {
						getPresenter()?.setPullEnabled(false)
					}
					if (list != null) {
						newsList.addAll(list)
					}
				}
				// The state depends on the accumulated list, not on this page, so an empty extra
				// page still shows NORMAL.
				if (newsList.isEmpty()) {
					getPresenter()?.setState(NewsListDelegate.Type.NO_DATA)
				} else {
					getPresenter()?.setState(NewsListDelegate.Type.NORMAL)
				}
				newsAdapter?.setNewsList(newsList)
			}
		}
	}

	override fun onNewsError(message: TMessage?) {
		dismissLoadDialog()
		// On failure the list and adapter are left as they were; only the load is ended, with
		// false.
		getPresenter()?.finishLoad(false)
	}

	override fun onMessage(message: TMessage?) {
		// Constant.isAllowedMessage alone decides whether a message is treated as a reply or as an
		// error.
		if (Constant.isAllowedMessage(message)) {
			onNewsResponse(message)
		} else {
			onNewsError(message)
		}
	}

	override fun onRefresh() {
		hotParameter?.type = 0
		requestNews()
	}

	override fun initData(bundle: Bundle?) {
		// An extra that is missing or of the wrong type becomes null.
		val mObj = intent.getSerializableExtra(marketExtraKey)
		marketBean = if (mObj is MarketBean) mObj else null
		val hObj = intent.getSerializableExtra(hotExtraKey)
		hotBean = if (hObj is HotBean) hObj else null

		if (marketBean != null) {
			val color = FormatUtils.getChangeColorOf(marketBean?.riseAndFallValue, marketBean)
			// The title combines the stock code and its rise/fall rate, colored by FormatUtils
			// from the change value.
			getPresenter()?.setTitle(marketBean?.stockInfo?.code + " " + marketBean?.getRiseAndFallRate(), color)
		}

		setupList()
		// The amount of 20 matches the page-size threshold used when deciding whether more pages
		// exist.
		hotParameter = HotSubjectParameter()
		hotParameter!!.type = 0
		hotParameter?.amount = 20
		// A market bean takes precedence when both extras are present. With neither, only type and
		// amount are set.
		if (marketBean != null) {
			hotParameter?.code = marketBean?.stockInfo?.code
			hotParameter?.exchange = marketBean?.stockInfo?.exchange
			hotParameter?.channel = "50"
		} else if (hotBean != null) {
			hotParameter?.hotKey = hotBean?.hotKey
			hotParameter?.channel = "40"
		}

		// The first load goes through onRetry, so it shows the loading dialog before requesting.
		onRetry()
	}

	override fun onRetry() {
		showDefaultLoadDialog()
		onRefresh()
	}

	override fun onLoadMore() {
		hotParameter?.type = 1
		// The last item's news_id marks where the next page starts; with an empty list, newsId
		// keeps whatever value it had.
		if (newsList.isNotEmpty()) {
			hotParameter?.newsId = newsList[newsList.size - 1].news_id
		}
		requestNews()
	}

	override fun initView() {
		super.initView()
		// Registers this activity as the delegate's NewsListCallback after the base view setup.
		getPresenter()?.setCallback(this)
	}

	companion object {
		var requestCode = 9109

		/**
		 * These keys link the intent builders below to the lookups in initData; changing one side
		 * alone breaks extras delivery.
		 */
		var marketExtraKey = "OptionalStockBasicInfo112312"

		var hotExtraKey = "HotBean"

		@JvmStatic
		fun createHotIntent(context: Context, bean: HotBean?): Intent {
			// A null bean is still put under the key, and initData then treats it as absent.
			val bundle = Bundle()
			bundle.putSerializable(hotExtraKey, bean)
			return NormalActivityPresenter.createIntent2(context, NewsListActivity2::class.java, bundle)
		}

		@JvmStatic
		fun createMarketIntent(context: Context, bean: MarketBean?): Intent {
			val bundle = Bundle()
			bundle.putSerializable(marketExtraKey, bean)
			return NormalActivityPresenter.createIntent2(context, NewsListActivity2::class.java, bundle)
		}
	}
}
