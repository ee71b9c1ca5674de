/*
 * Lists news for one hot subject passed in as a HotBean argument, on channel 40. initList builds
 * the request (type 0, 30 items, the subject's hot key), wires the pull-to-refresh list and sends
 * the first request through HotService. Pulling from the end calls loadMore, which switches the
 * type to 1 and sends the last news id as a cursor. Replies with what 36 reach onDataLoaded, which
 * replaces the items for type 0 and appends for type 1. A scroll listener keeps atTop for isAtTop,
 * and a tap opens NewsActivity for that item.
 */
package com.ixsaren.jcstock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.HotSubjectParameter;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.StockNews;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.HotService;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.view.OverScrollableScrollView;

import java.util.ArrayList;
import java.util.List;

public class SubjectNewsFragment extends BaseFragment implements AdapterView.OnItemClickListener, OverScrollableScrollView.OnOverScrollListener {
	List<StockNews> newsList;
	PullToRefreshListView listView;
	private String tag = "FragmentSubjectNews";
	private Activity activity = null;
	private NewsAdapter<StockNews> adapter = null;
	HotSubjectParameter parameter;
	Handler handler = null;
	private boolean atTop = false;
	private static final String SUBJECT_CHANNEL = "40";
	private HotBean hotBean;
	
	public SubjectNewsFragment() {
	}

	/**
	 * Stores the bean in the arguments so it is still there when the fragment is recreated through
	 * the empty constructor. initList reads it back, so a fragment built without this argument
	 * fails there.
	 */
	public SubjectNewsFragment(HotBean hot) {
		Bundle args = new Bundle();
		args.putSerializable("hotBean", hot);
		setArguments(args);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initList();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(AppResources.Layout2.fragment_subject_news, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * position indexes newsList directly. The item's fields are copied into a NewsThumbnail tagged
	 * with channel 40 and passed as the newsthumbnail extra. Any exception, such as a position
	 * outside the list, is logged rather than thrown.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			StatUtils.reportBatch(getStringSafe(AppResources.StringRes.log_hot_detail), getStringSafe(AppResources.StringRes.log_relate_news), getStringSafe(AppResources.StringRes.log_news_list));

			Intent intent = new Intent(activity, NewsActivity.class);
			StockNews info = newsList.get(position);
			Bundle bundle = new Bundle();
			NewsThumbnail thumb = new NewsThumbnail();
			thumb.setTitle(info.getTitle());
			thumb.setDetails_url(info.getDetails_url());
			thumb.setComments_count(info.getComments_count());
			thumb.setRowkey(info.getRowkey());
			thumb.setInfo_type(info.getInfo_type());
			thumb.setUserPoint(info.getUser_point());
			thumb.setBearish_count(info.getBearish_count());
			thumb.setBullish_count(info.getBullish_count());
			thumb.setSummary(info.getSummary());
			thumb.setChannel(SUBJECT_CHANNEL);
			bundle.putSerializable("newsthumbnail", thumb);
			intent.putExtras(bundle);
			startActivity(intent);
		} catch (Exception e) {
			LogUtil.error(getPageId(), e.getMessage());
		}
	}

	@Override
	public void onPullStart() {
	}

	/**
	 * Each early exit calls onDataLoaded(null) so the pull-to-refresh spinner stops. The type is
	 * set to 1 before the checks, so an empty list or a missing id takes the append branch there
	 * and keeps the current items.
	 */
	private void loadMore() {
		if (parameter == null) {
			onDataLoaded(null);
			return;
		}
		parameter.setType(1);
		if (newsList == null || newsList.size() == 0) {
			onDataLoaded(null);
			return;
		}
		// The last item's news id serves as the cursor for the next page.
		StockNews news = newsList.get(newsList.size() - 1);
		Integer newsId = news.getNews_id();
		if (newsId == null) {
			onDataLoaded(null);
			return;
		}
		parameter.setNewsId(newsId);
		HotService.getInstance(activity).requestHotSubject(this, parameter, tag);
	}

	@Override
	public void onSuccessMessage(TMessage pMessage) {
		// Only a reply with arg1 0 and what 36 is passed on, and every other message is ignored.
		if (pMessage.arg1 == 0 && pMessage.what == 36) {
			StockNews.StockNewsList list = (StockNews.StockNewsList) pMessage.obj;
			onDataLoaded(list);
		}
	}

	@Override
	public void onFailMessage(TMessage pMessage) {
		// Ends the refresh animation on failure, and any exception it throws is ignored.
		try {
			if (listView != null) {
				listView.onRefreshComplete();
			}
		} catch (Exception e) {
		}
	}

	void initList() {
		parameter = new HotSubjectParameter();

		parameter.setChannel(SUBJECT_CHANNEL);
		parameter.setType(0);
		parameter.setAmount(30);
		// Requires the hotBean argument set by the one-argument constructor.
		hotBean = (HotBean) getArguments().getSerializable("hotBean");
		parameter.setHotKey(hotBean.getHotKey());

		listView = (PullToRefreshListView) getView().findViewById(AppResources.ViewResIds.lv_subject_news);

		// Only the pull from the end is enabled, so a pull never reloads the first page.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				loadMore();
			}
		});

		TextView nullView = getView().findViewById(AppResources.ViewResIds.tv_empty_view);

		listView.setEmptyView(nullView);

		// newsList backs the adapter, so onDataLoaded changes it in place and then notifies the
		// adapter.
		newsList = new ArrayList<>();
		adapter = new NewsAdapter<>(activity, newsList, StockNews.class, true);
		listView.setAdapter(adapter);
		listView.setFocusable(false);
		listView.setOnItemClickListener(this);

		// Type 0 makes the first reply replace the list rather than append to it.
		parameter.setType(0);
		HotService.getInstance(activity).requestHotSubject(this, parameter, tag);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				int firstVisiblePosition = firstVisibleItem;
				int top = 0;
				if (view.getChildCount() > 0) {
					View v = view.getChildAt(0);
					top = v.getTop();
				}

				// At top means item 0 is first and its top edge is at 0, as in the prediction
				// list. An empty list also reads as at top.
				if (firstVisiblePosition == 0 && top == 0) {
					atTop = true;
				} else {
					atTop = false;
				}

			}

			@Override
			public void onScrollStateChanged(AbsListView listview, int state) {

			}
		});
	}

	boolean isLoadingMore() {
		// True once loadMore has run, since only initList sets the type back to 0. Every later
		// reply is then appended.
		return (parameter != null && parameter.getType() != null && parameter.getType().equals(1));
	}

	public void onDataLoaded(StockNews.StockNewsList list) {
		if (listView != null) {
			listView.onRefreshComplete();
		}
		// 处理是否已经到底的情况
		if (isLoadingMore()) {
			// An empty page while loading more shows a no-more-data toast. A null list shows no
			// toast and leaves the items unchanged.
			if (list != null && list.size() == 0) {
				Toast.makeText(activity, "没有更多数据", Toast.LENGTH_SHORT).show();
			}
		}
		else {
			// A first-page load drops the old items before the new ones are added.
			newsList.clear();
		}
		if (list != null) {
			newsList.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sums each item's height, measured with unspecified size, plus one divider between each pair
	 * of items. Three 100 px items with a 2 px divider give 300 + 2 × 2 = 304. With no items the
	 * result is 0 minus one divider height.
	 */
	void setListViewHeight(ListView listView) {
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	@Override
	public boolean isAtTop() {
		return atTop;
	}

}
