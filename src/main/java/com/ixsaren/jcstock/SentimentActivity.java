/*
 * Shows a pull-to-refresh list of news items for channel "61". onCreate sets the layout and calls
 * initListView, which prepares the title bar, adapter and list and then asks MarketDataService for
 * a first page of 5 items, passing this activity as the receiver. Pulling up requests items
 * anchored on the adapter's oldest date, and pulling down requests up to 3 items anchored on its
 * newest date. Replies come back through onSuccessMessage; only those with arg1 0 and what 87
 * reach showSentimentList, which ends the refresh animation, hides the progress bar and gives the
 * data to the adapter.
 */
package com.ixsaren.jcstock;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.SentimentDetail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.MarketDataService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;

public class SentimentActivity extends JCFragmentActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	private ProgressBar progressBar;

	private PullToRefreshListView listView;

	private SentimentAdapter adapter;

	/**
	 * Every request built in this class carries this channel, and the adapter is given the same
	 * value, so list content and requests stay on one channel.
	 */
	private final String channel = "61";

	/**
	 * Number of items asked for by the first load in initListView.
	 */
	private int pageSize = 5;

	/**
	 * 请求一定数量的舆情新闻
	 *
	 * @param size
	 *            要请求的数量
	 **/
	private void requestInitialNews(int size) {
		GetNewsParameter request = new GetNewsParameter();
		request.setChannel(channel);
		request.setAmount(size);
		// The activity is passed as the receiver, so the reply arrives through onSuccessMessage
		// rather than as a return value.
		MarketDataService.getInstance(SentimentActivity.this).requestNews(SentimentActivity.this, request);
	}

	/**
	 * 请求一定数量缓存中的舆情新闻
	 *
	 * @param size
	 *            要请求的数量
	 */
	private void requestMoreNews(int size) {
		GetNewsParameter request = new GetNewsParameter();
		request.setChannel(channel);
		request.setAmount(size);
		// Same request as requestInitialNews, but sent through requestNewsFromCache instead of
		// requestNews.
		MarketDataService.getInstance(SentimentActivity.this).requestNewsFromCache(SentimentActivity.this, request);
	}

	private void initTitleBar() {
		findViewById(AppResources.IdRes.quick_button).setVisibility(View.GONE);
		((TextView) findViewById(AppResources.IdRes.activity_title)).setText(getResources().getString(AppResources.StringRes.str_sentiment));
		findViewById(AppResources.IdRes.ib_back).setVisibility(View.VISIBLE);
		findViewById(AppResources.IdRes.ib_back).setOnClickListener(this);

		// progressBar is only assigned here, and showSentimentList uses it without a null check,
		// so initTitleBar must run before any reply is shown.
		progressBar = findViewById(AppResources.IdRes.progress_bar_sentiment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initListView, because every view it touches is looked up
		// by id in this layout.
		setContentView(AppResources.LayoutRes.activity_sentiment_setting);
		initListView();
	}

	@Override
	public String getPageId() {
		return "舆情播报";
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 空实现，不调用父类处理
	 * */
	@Override
	public void onKickOff(TMessage message) {
	}

	@Override
	public void onSuccessMessage(TMessage message) {
		// Replies with a nonzero arg1 or any other what are ignored.
		if (message.arg1 == 0) {
			switch (message.what) {
				case 87:
					// The cast relies on replies with what 87 carrying a SentimentDetailList in
					// obj.
					SentimentDetail.SentimentDetailList data = (SentimentDetail.SentimentDetailList) message.obj;
					showSentimentList(data);
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == AppResources.IdRes.ib_back) {
			finish();
		}
	}

	/**
	 * listView 上拉刷新请求新闻
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		GetNewsParameter request = new GetNewsParameter();
		request.setChannel(channel);
		request.setType(0);
		// Type 0 anchored on the oldest date shown is the pull-up counterpart of the type-1,
		// newest-date request in onPullDownToRefresh.
		request.setDate(adapter.getOldestDate());
		MarketDataService.getInstance(SentimentActivity.this).requestNews(SentimentActivity.this, request);
	}

	/**
	 * listView 下拉刷新请求新闻
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		GetNewsParameter request = new GetNewsParameter();
		request.setChannel(channel);
		request.setAmount(3);// 下拉最多加载3条新数据
		request.setType(1);
		// Anchors on the newest item in the adapter.
		request.setDate(adapter.getNewestDate());
		// 请求最新的数据
		MarketDataService.getInstance(SentimentActivity.this).requestNews(SentimentActivity.this, request);
	}

	/**
	 * 初始化舆情播报列表
	 */
	void initListView() {
		initTitleBar();

		// The adapter is created and attached before the first request is sent, so a reply always
		// has somewhere to go.
		adapter = new SentimentAdapter(SentimentActivity.this, AppSession.getInstance().getImageLoader());
		adapter.setChannel(channel);

		listView = findViewById(AppResources.IdRes.lv_list_sentiment);
		listView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(ResourceUtils.getColorRes(AppResources.ColorRes.cor_public_divider_lines))));
		listView.getRefreshableView().setDividerHeight(1);
		// BOTH enables both pull directions, which route to onPullUpToRefresh and
		// onPullDownToRefresh respectively.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(SentimentActivity.this);
		listView.setAdapter(adapter);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Reports a page event once per scroll, when scrolling settles to idle, instead of
				// on every onScroll frame.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					FormatUtils.reportPageEvent(getPageId(), getPageTitle2(), null, 0);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		// The first load is sent last, after the adapter and refresh listener are in place.
		requestInitialNews(pageSize);
	}

	/**
	 * 展示舆情数据
	 *
	 * @param data
	 */
	public void showSentimentList(SentimentDetail.SentimentDetailList data) {
		// The refresh animation is ended before the null check, so a null reply still stops the
		// spinner and hides the progress bar.
		if (listView != null)
			listView.onRefreshComplete();

		progressBar.setVisibility(View.GONE);
		if (data == null) {
			return;
		}
		adapter.setData(data);
		adapter.notifyDataSetChanged();
	}

}
