/*
 * Shows the user's subscribed channels in a grid and recommended channels in a list, and lets the
 * user open a channel, delete subscriptions in edit mode, or go to search. Each onStart asks
 * SubscribeService for the tags with amount 30. A successful reply with what 37 goes to
 * showSubscribeTags, which refills both activity-owned lists and their adapters. A successful
 * update reply with what 38 triggers the same request again. addTags and deleteTags are reused
 * buffers that are cleared before each update request is built. Leaving the screen broadcasts
 * "subscribe_changed" and returns RESULT_OK.
 */
package com.ixsaren.jcstock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.GetSubScribeTagParam;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.SubscribeTag;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagReqest;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagResponse;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.module.market.HotSectorActivity2022;
import com.ixsaren.jcstock.view.CustomScrollView;
import com.ixsaren.jcstock.view.JCGridView;

import java.util.ArrayList;

/**
 * 添加订阅频道（新增热点）界面
 */
public class AddSubscriptionActivity extends JCFragmentActivity implements OnItemClickListener, OnClickListener,
		com.ixsaren.jcstock.view.CustomScrollView.OnScrollChangedListener {
	// 编辑按钮
	private TextView editButton;
	// 已经订阅频道
	private JCGridView subscribedGrid;
	// 已经订阅的频道为空时的占位显示空
	private TextView emptyView;
	// 已订阅频道Adapter
	private SubscribedChannelAdapter subscribedAdapter = null;
	// 可订阅频道（推荐频道）Adapter
	private SearchHotAdapter toSubscribeAdapter = null;
	// 已经订阅的频道tags
	private ArrayList<SubscribeTag> subscribedTags = null;
	// 可订阅频道 tags
	private ArrayList<SubscribeTag> toSubscribeTags = null;
	// 添加 tags
	private ArrayList<SubscribeTag> addTags=null;
	// 需要删除的 tags
	private ArrayList<SubscribeTag> deleteTags = null;
	
	private Handler handler =null;
	/**
	 * 搜索按钮父容器
	 */
	private View searchView = null;
	
	/**
	 * Floating search shortcut. onScrollChanged shows or hides it against scrollThreshold, and it
	 * opens the same search page as searchView.
	 */
	private View quickButton=null;
	
	private CustomScrollView scrollView = null;
	/**
	 * 滚动阈值，判断是否需要显示快捷搜索圆点按钮
	 */
	private int scrollThreshold = 0;
	/**
	 * When true, tapping a subscribed item deletes it instead of opening it. The edit button
	 * toggles this flag and copies it into subscribedAdapter.
	 */
	private boolean editMode = false;
	
	@Override
	public void onSuccessMessage(TMessage message) {
		if (message.arg1 == 0) {
			switch (message.what) {
			//查询订阅频道
			case 37:
				showSubscribeTags((SubscribeTagResponse) message.obj);
				break;
			case 38:
				// 添加频道成功后，重新加载订阅频道
				requestSubscribeTags();
				break;
				
			default:
				break;
			}
		}
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_subscription);
		initViews();
	}
	
	// 初始化界面
	void initViews() {
		//编辑按钮
		editButton =  findViewById(R.id.tv_edit_subscribe);
		editButton.setOnClickListener(this);
		this.skipPageLog = false;
		// onScrollChanged compares the scroll offset with this value, which DensityUtils.dp2px
		// derives from 20.
		scrollThreshold = DensityUtils.dp2px(this, 20.0F);
		addTags = new ArrayList<SubscribeTag>();
		deleteTags = new ArrayList<SubscribeTag>();
		//返回
		findViewById(R.id.ib_back).setOnClickListener(this);
		((TextView)findViewById(R.id.activity_title)).setText(R.string.str_subscribe_channel);
		//用户没有订阅任何频道时 显示文本
		emptyView = findViewById(R.id.tv_no_data);
		scrollView = findViewById(R.id.scroll_view);
		//推荐频道
		ListView recommendGrid=findViewById(R.id.lv_result_1);
		searchView = findViewById(R.id.et_search);
		subscribedGrid = findViewById(R.id.subscribed_grid_1);
		// These two list instances are handed to the adapters once. showSubscribeTags later clears
		// and refills the same instances instead of replacing them.
		subscribedTags = new ArrayList<SubscribeTag>();
		toSubscribeTags = new ArrayList<SubscribeTag>();
		subscribedAdapter = new SubscribedChannelAdapter(this, subscribedTags, R.layout.griditem_subscribed_channel);
		toSubscribeAdapter = new SearchHotAdapter(this, toSubscribeTags);
		subscribedGrid.setAdapter(subscribedAdapter);
		// The activity's own onItemClick handles this grid and checks the parent id. The
		// recommended list below has a separate listener.
		subscribedGrid.setOnItemClickListener(this);
		recommendGrid.setAdapter(toSubscribeAdapter);
		recommendGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Positions at or past the adapter count are ignored, so getItem is never called
				// out of range.
				if(position>=toSubscribeAdapter.getCount()){
					return ;
				}
				
				StatUtils.reportBatch(getStringById(R.string.log_subscribe_channel),
						getStringById(R.string.log_hot_subscribe),
						getStringById(R.string.log_subscribe));
				String hotKey =toSubscribeAdapter.getItem(position).getTagKey();
				openHotSector(AddSubscriptionActivity.this,hotKey);
			}
			
		});
	
		quickButton=findViewById(R.id.quick_button);
		searchView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				StatUtils.reportBatch(getStringById(R.string.log_subscribe_channel), null,
						getStringById(R.string.log_search));
				Intent i = new Intent();
				i.setClass(AddSubscriptionActivity.this,
						SearchHotPointActivity.class);
				startActivity(i);
			}
		});
		quickButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				StatUtils.reportBatch(getStringById(R.string.log_subscribe_channel), null, getStringById(R.string.log_search));
				Intent i = new Intent();
				i.setClass(AddSubscriptionActivity.this, SearchHotPointActivity.class);
				startActivity(i);
				
			}
		});
		scrollView.setListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicks are acted on only when they come from the subscribed grid.
		if (parent.getId() == R.id.subscribed_grid_1) {
			if(editMode){
				// The tag is removed from the local list first. Then a request carrying only that
				// tag in its delete set is sent.
				SubscribeTag tag = subscribedTags.remove(position);
				SubscribeTagReqest request = new SubscribeTagReqest();
				// Clearing the shared buffer keeps tags from earlier deletions out of this
				// request.
				deleteTags.clear();
				deleteTags.add(tag);
				request.setDel(deleteTags);
				StatUtils.reportBatch(getStringById(R.string.log_subscribe_channel),
						getStringById(R.string.log_subscribed),
						getStringById(R.string.log_del_subject_tag));
				com.ixsaren.jcstock.busi.service.SubscribeService.getInstance(this).updateSubscribeTags(this, request);
			}else{
				String hotKey =subscribedAdapter.getItem(position).getTagKey();
				StatUtils.reportBatch(getStringById(R.string.log_subscribe_channel),
						getStringById(R.string.log_subscribed),
						getStringById(R.string.log_subject_tag));
					openHotSector(this,hotKey);
			}
		}
	}
	
	/**
	 * 订阅频道
	 * @param position
	 */
	public void subscribeTag(int position) {
		StatUtils.reportBatch(getStringById(R.string.log_subscribe_channel),
				getStringById(R.string.log_subscribed),
				getStringById(R.string.log_subscribe));
		SubscribeTagReqest request = new SubscribeTagReqest();
		addTags.clear();
		SubscribeTag tag = toSubscribeTags.get(position);
		addTags.add(tag);
		request.setAdd(addTags);
		com.ixsaren.jcstock.busi.service.SubscribeService.getInstance(this).updateSubscribeTags(this, request);
	}
	
	/**
	 * 取消订阅
	 * @param position
	 */
	public void unsubscribeTag(int position){
		try {
			StatUtils.reportBatch(getStringById(R.string.log_subscribe_channel),
					getStringById(R.string.log_subscribed),
					getStringById(R.string.log_cancel_subscribe));
			SubscribeTagReqest request = new SubscribeTagReqest();
			addTags.clear();
			deleteTags.clear();
			SubscribeTag tag = toSubscribeAdapter.getItem(position);
			deleteTags.add(tag);
			request.setDel(deleteTags);
			com.ixsaren.jcstock.busi.service.SubscribeService.getInstance(this).updateSubscribeTags(this, request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 展示订阅频道
	 * @param subscribeTagResponse
	 */
	public void showSubscribeTags(SubscribeTagResponse subscribeTagResponse) {
		showProgressBar(false);
		subscribedTags.clear();
		toSubscribeTags.clear();
		if (subscribeTagResponse != null) {
			if(subscribeTagResponse.getSubscribed()!=null&&subscribeTagResponse.getSubscribed().size() > 0){
				subscribedTags.addAll(subscribeTagResponse.getSubscribed());
			}
			if(subscribeTagResponse.getToSubscribe()!=null){
				toSubscribeTags.addAll(subscribeTagResponse.getToSubscribe());
			}
		}
		
		if (subscribedTags.size() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
			subscribedGrid.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			subscribedGrid.setVisibility(View.VISIBLE);
		}
		subscribedAdapter.setTags(subscribedTags);
		toSubscribeAdapter.setTags(toSubscribeTags);
		subscribedAdapter.notifyDataSetChanged();
		toSubscribeAdapter.notifyDataSetChanged();
	}
	
	//添加频道或删除频道后 重新拉数据
	public void requestSubscribeTags() {
			GetSubScribeTagParam getSubScribeTagParam = new GetSubScribeTagParam();
			getSubScribeTagParam.setAmount(30);
			com.ixsaren.jcstock.busi.service.SubscribeService.getInstance(this).getSubscribeTags(this, getSubScribeTagParam);
	}
	
	@Override
	protected void onStart() {
		super.onStart();

		GetSubScribeTagParam getSubScribeTagParam = new GetSubScribeTagParam();
		getSubScribeTagParam.setAmount(30);
		com.ixsaren.jcstock.busi.service.SubscribeService.getInstance(this).getSubscribeTags(this, getSubScribeTagParam);
	}
	
	/**
	 * Wraps the key in a HotBean with the placeholder name "----" and passes it as a Serializable
	 * under the key "hotsector". FLAG_ACTIVITY_NEW_TASK lets any Context start the page, and
	 * failures are printed and swallowed.
	 */
	void openHotSector(Context context, String hotKey){//jump to hotSectorActivity
		try {
			Intent intent = new Intent(context, HotSectorActivity2022.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			HotBean hotBean= new HotBean();
			hotBean.setHotKey(hotKey);
			hotBean.setHotName("----");
			Bundle bundle = new Bundle();
			bundle.putSerializable("hotsector", hotBean);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The view is looked up on each call, and the call does nothing if the layout has no
	 * progress_bar.
	 */
	public void showProgressBar(boolean b) {
		View progressBar = findViewById(R.id.progress_bar);
		if(progressBar==null)
			return;
		if (b) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollChanged(CustomScrollView scrollView, int l, int t, int oldl, int oldt) {
		// 滚动未超过阈值时隐藏快捷搜索按钮
		if(t<scrollThreshold){
			quickButton.setVisibility(View.INVISIBLE);
		}else{
			quickButton.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onBackPressed() {
		Intent i = new Intent("subscribe_changed");
		this.sendBroadcast(i);
		setResult(Activity.RESULT_OK);
		finish();
		return;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_back) {
			onBackPressed();
		}
		else if (id == R.id.tv_edit_subscribe) {
			if(!editMode){
				StatUtils.reportBatch(getStringById(R.string.log_subscribe_channel), null,
						getStringById(R.string.log_finish));
				editMode = true;
				editButton.setText(getResources().getString(R.string.str_finish));
				subscribedAdapter.setEditMode(editMode);
				subscribedAdapter.notifyDataSetChanged();
			}else{
				editMode = false;
				editButton.setText(getResources().getString(R.string.str_edit));
				StatUtils.reportBatch(getStringById(R.string.log_subscribe_channel), null,
						getStringById(R.string.log_edit));
				subscribedAdapter.setEditMode(editMode);
				subscribedAdapter.notifyDataSetChanged();
			}
		}
	}
}
