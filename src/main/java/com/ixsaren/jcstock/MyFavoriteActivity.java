/*
 * Shows the user's saved news items in a pull-to-refresh list that pages in both directions, with
 * a loading, empty and error overlay attached to the root layout. onCreate builds the views and
 * asks for a cached copy. Each onResume clears the list and sends a network request with the
 * loading overlay shown. Network requests store their uuid in mReqQueue. Replies come back through
 * onSuccessMessage and then updateList, which applies only replies whose uuid is recorded. The
 * refreshing and hasMore flags decide whether the adapter is cleared before a page is appended,
 * and onKickOff chooses between the error view and the rows already shown.
 */
package com.ixsaren.jcstock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.base.develop.utils.other.LogUtils;
import com.android.jcvolley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.adapter.MyFavoriteAdapter;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.network.myfavorite.GetMyFavoriteResponse;
import com.ixsaren.jcstock.busi.network.myfavorite.KeepNews;
import com.ixsaren.jcstock.busi.network.myfavorite.KeepNewsListRequest;
import com.ixsaren.jcstock.busi.service.NewsService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import java.util.HashMap;
import java.util.List;

public class MyFavoriteActivity extends JCFragmentActivity {

    private PullToRefreshListView listView = null;
    private MyFavoriteAdapter adapter = null;
    private String tag = MyFavoriteActivity.class.getName();
    private RelativeLayout rootLayout;

    private TextView emptyView;


    private ProgressBar progressBar;

    private List<KeepNews> favoriteList;

    /**
     * Number of rows asked for in each request, sent as the first argument of every
     * KeepNewsListRequest.
     */
    private int pageSize = 8;

    /**
     * Set by requestRefresh and cleared by updateList when a non-empty reply is applied, so the
     * rows are cleared only for a pull from the top.
     */
    private boolean refreshing = false;
    /**
     * Keys are the uuids of network requests sent by this screen, and updateList ignores replies
     * whose uuid is absent. Every put in this class stores false, and that value is later copied
     * into hasMore.
     */
    private HashMap<String, Boolean> mReqQueue = new HashMap<String, Boolean>();
    private boolean hasMore = false;

    @Override
    public String getPageId() {
        return "我的收藏";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.Layout2.activity_my_message);
        rootLayout = findViewById(AppResources.ViewResIds.root);
        getResources().getDrawable(AppResources.DrawableResIds.jc_icon_myfavorite_nodata);

        // The overlay's retry button sends a new request with the loading state, which is the same
        // path onResume uses.
        LoadingViewManager.getInstance()
                .addSkinnedLoadingView(this.rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setEmptyImage(getResources().getDrawable(ResourceUtils.resolveDrawableId(AppResources.DrawableResIds.jc_icon_myfavorite_nodata)))
                .setEmptyText(getResources().getString(AppResources.StringRes.str_myfavorite_nodata_tips))
                .setRetryListener(new BaseLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        requestWithLoading();
                    }
                });

        skipPageLog = false;
        initViews();
        loadInitialData();
    }

    private void initViews() {
        progressBar = findViewById(AppResources.ViewResIds.progress_bar_message);
        listView = findViewById(AppResources.ViewResIds.lv_my_message);
        setPullListTouchListener(listView);
        // BOTH mode turns on the pull from the top and the pull from the bottom, which the refresh
        // listener routes to different requests.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // list positions are offset by one against the adapter
                KeepNews news = adapter.getItem(position-1);
                if (null != news) {
                    // Items with a news id of zero are not opened.
                    if (news.getNewsId().intValue() != 0x00) {
                    	Intent intent = new Intent(MyFavoriteActivity.this, NewsActivity.class);
                        NewsThumbnail thumbnail = new NewsThumbnail();
                        
                        thumbnail.setDetails_url(news.getDetailsUrl());
                        thumbnail.setNews_id(news.getNewsId());
                        thumbnail.setNews_time(news.getNewsTime());
                        thumbnail.setRowkey(news.getRowkey());
                        thumbnail.setTitle(news.getTitle());
                        thumbnail.setSummary(news.getSummary());
                        thumbnail.setChannel(news.getChannel());
                        Bundle bundle = new Bundle();
                    	bundle.putSerializable("newsthumbnail",thumbnail);
                    	// The raw list position is passed, not the adapter index used above, and
                    	// the screen is started with request code 12.
                    	bundle.putInt("position", position);
                    	intent.putExtras(bundle);
                    	startActivityForResult(intent, 12);
                    }
                }
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull from the top reloads from the start. A pull from the bottom asks for the
                // page after the last row shown.
                if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    requestRefresh();
                } else if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    requestNextPage();
                }
            }
        });
        TextView titleView = findViewById(AppResources.ViewResIds.activity_title);
        if (null != titleView) {
        	titleView.setText(AppResources.StringRes.str_my_bookmark);
        }
        
        View quickBtn = (ImageButton) findViewById(AppResources.ViewResIds.quick_button);
        if (null != quickBtn) {
        	quickBtn.setVisibility(View.GONE);
        }
        
        View backBtn = (ImageButton) findViewById(AppResources.ViewResIds.ib_back);
		if (null != backBtn) {
			backBtn.setVisibility(View.VISIBLE);
			backBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
        }
		emptyView = findViewById(AppResources.ViewResIds.tv_empty_content_message);
		emptyView.setText(getString(AppResources.StringRes.str_temporary_no_favorite_news));

        adapter = new MyFavoriteAdapter(this, AppSession.getInstance().getImageLoader());
        listView.setAdapter(adapter);
    }

    private void requestNextPage(){
        // Passes the adapter's last news id as the second argument, so the next page follows the
        // rows already shown.
        KeepNewsListRequest request = new KeepNewsListRequest(pageSize, adapter.getLastNewsId());
        StringRequest mStringRequest = NewsService.getInstance(MyFavoriteActivity.this).getFavoriteNews(request, MyFavoriteActivity.this);
        mReqQueue.put(mStringRequest.uuid, false);
    }

    private void requestRefresh(){
        refreshing = true;
        // Passes 0 instead of the last news id to ask for the first page. The reply replaces the
        // rows because refreshing is set.
        KeepNewsListRequest request = new KeepNewsListRequest(pageSize, 0);
        StringRequest mStringRequest = NewsService.getInstance(MyFavoriteActivity.this).getFavoriteNews(request, MyFavoriteActivity.this);
        mReqQueue.put(mStringRequest.uuid, false);
    }

    private void requestWithLoading() {
        // The loading state stays until updateList hides it or switches to the no-data view, or
        // onKickOff shows the error or hides the overlay.
        LoadingViewManager.getInstance().setLoadingType(rootLayout, BaseLoadingView.LoadingType.Loading);
        KeepNewsListRequest request = new KeepNewsListRequest(pageSize, adapter.getLastNewsId());
        StringRequest mStringRequest = NewsService.getInstance(MyFavoriteActivity.this).getFavoriteNews(request, MyFavoriteActivity.this);
        mReqQueue.put(mStringRequest.uuid, false);
    }

    /**
     * Goes through getFavoriteNewsFromCache and does not record a uuid in mReqQueue, so updateList does not
     * apply its reply.
     */
    private void loadInitialData() {
        KeepNewsListRequest request = new KeepNewsListRequest(pageSize, adapter.getLastNewsId());
    	NewsService.getInstance(MyFavoriteActivity.this).getFavoriteNewsFromCache(request, MyFavoriteActivity.this);	
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        // Only replies with arg1 0 and what 66 are handled. The progress bar and the pull
        // indicator stop here, before any uuid check, so a reply that updateList ignores still
        // ends the spinner.
        if(msg.arg1==0 && msg.what==66){
            progressBar.setVisibility(View.GONE);        	
            listView.onRefreshComplete();

            if (msg.arg1==0) {	
            	// The payload is stored in the field first because updateList reads favoriteList,
            	// not the message object.
            	favoriteList = (GetMyFavoriteResponse.MyFavoriteList)msg.obj;
            	updateList(msg);
            }
        }
    }

    @Override
    public void onKickOff(TMessage msg) {
        super.onKickOff(msg);
        // Ends a pending pull so the list does not stay in the refreshing state after a failed
        // request.
        if(listView != null) {
            listView.onRefreshComplete();
        }
        // Rows already shown are kept and only the overlay is hidden. The error view with its
        // retry button appears only when nothing is shown.
        if(adapter.isEmpty()) {
            LoadingViewManager.getInstance().setLoadingType(rootLayout, BaseLoadingView.LoadingType.ErrorView);
        } else {
            LoadingViewManager.getInstance().hideLoadingView(rootLayout);
        }
    }

    /**
     * Hides the progress bar and ends any pull, checking each view for null. Any exception is
     * logged instead of being thrown.
     */
    public void hideLoadingSafely(Message msg) {
        try {
            if(this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
            if(this.listView != null) {
                this.listView.onRefreshComplete();
            }
        } catch (Exception e){
            LogUtils.errorThrowable(e);
        }
    }

    private void updateList(TMessage msg) {
        String uuid  = msg.uuid;
        // A reply whose uuid was never recorded, such as the cache load in onCreate, changes
        // nothing here.
        if(mReqQueue.containsKey(uuid)){
            if(favoriteList != null){
                // An empty page shows the no-data view only on a refresh or when no rows are
                // shown yet.
                if(favoriteList.size()==0 && (refreshing || adapter.getCount() == 0)){
                	// On this path refreshing stays set, so the next non-empty reply also clears
                	// the adapter before it appends.
                	LoadingViewManager.getInstance().setLoadingType(rootLayout, BaseLoadingView.LoadingType.NoDataView);
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
                } else {
                	LoadingViewManager.getInstance().hideLoadingView(this.rootLayout);
                	emptyView.setVisibility(View.GONE);
                	
                    // Example: a pull from the top returns 8 items while 16 are shown. The adapter
                    // is cleared and the 8 are added. The same pull at the bottom returns 8 more
                    // with refreshing false, so they are appended after the 16.
                    if(refreshing){
                        refreshing = false;
                        adapter.clearNews();
                    }
                    if(hasMore){
                        adapter.clearNews();
                    }

                    adapter.addNews(favoriteList);
                    adapter.notifyDataSetChanged();
                    listView.setVisibility(View.VISIBLE);
                    listView.onRefreshComplete();
                    // hasMore takes the value stored for this uuid, and the next applied reply
                    // reads it to decide whether to clear the adapter.
                    hasMore = mReqQueue.get(uuid);
                }
            } else if(adapter.getCount() == 0) {
            	LoadingViewManager.getInstance().setLoadingType(rootLayout, BaseLoadingView.LoadingType.NoDataView);
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
            }
        }
    }

	@Override
	protected void onResume() {
		super.onResume();

		// Clearing before the request makes each return to this screen reload the list from
		// scratch, and the reply then fills the empty adapter.
		adapter.clearNews();
		requestWithLoading();
	}
}
