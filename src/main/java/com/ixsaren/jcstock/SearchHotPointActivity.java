/*
 * Tag search screen. Each change of the box to non-empty text asks SubscribeService for up to 30
 * tags matching the typed prefix. A reply with what 37 goes through onTagsLoaded into updateTags,
 * which refills the tags list that the adapter shares; a reply with what 38, which follows a
 * subscribe update, reloads the list with the last prefix. The searchCleared flag drops replies
 * that land after the box is emptied. Tapping a row opens the hot sector screen for that tag's
 * key.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixsaren.jcstock.busi.POJO.GetSubScribeTagParam;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.SubscribeTag;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagReqest;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagResponse;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.SubscribeService;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.module.market.HotSectorActivity2022;

import java.util.ArrayList;
import java.util.List;

/**
 * 热盘搜索
 */
public class SearchHotPointActivity extends JCFragmentActivity implements View.OnClickListener, TextWatcher {

	private EditText searchEdit;

	/**
	 * clear button
	 */
	private LinearLayout clearButton;

	/**
	 * Subscribe tags shown in the result list
	 */
	private ArrayList<SubscribeTag> tags = null;

	private ListView listView = null;

	/**
	 * It is used to show the tags in the list view.
	 */
	private SearchHotAdapter adapter = null;
	
	/**
	 * The last non-empty text typed; loadSubscribeTags reuses it after a subscribe change.
	 */
	private String prefix = null;

	/**
	 * True after the box is cleared, until a new query is sent.
	 */
	private boolean searchCleared = false;


	/**
	 * Reused single-tag request lists, created in initViews and cleared before each update.
	 */
	private ArrayList<SubscribeTag> addedTags = null;
	private ArrayList<SubscribeTag> removedTags = null;

	@Override
	public void onSuccessMessage(TMessage message) {
		// Replies with a nonzero arg1 are ignored.
		if(message.arg1 == 0){
			switch (message.what) {
				case 37:
					SubscribeTagResponse response = (SubscribeTagResponse)message.obj;
					onTagsLoaded(response);
					break;
				case 38:
					loadSubscribeTags();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Subscribes to the tag at position in tags; a bad position throws inside the try and is only
	 * logged.
	 */
	public void addTag(final int position){
		try {
			SubscribeTagReqest req = new SubscribeTagReqest();
			addedTags.clear();
			final SubscribeTag subscribeTag =  tags.get(position);
			addedTags.add(subscribeTag);
			req.setAdd(addedTags);
			SubscribeService.getInstance(this).updateSubscribeTags(this, req);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	public void removeTag(final int position){
		try {
			SubscribeTagReqest req = new SubscribeTagReqest();
			// Only the tag at position goes into the delete list, and it is read from the adapter
			// rather than from tags.
			addedTags.clear();
			removedTags.clear();
			final SubscribeTag subscribeTag =  adapter.getItem(position);
			removedTags.add(subscribeTag);
			req.setDel(removedTags);
			SubscribeService.getInstance(this).updateSubscribeTags(this, req);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	void initData(){

	}

	void initViews(){
		addedTags = new ArrayList<SubscribeTag>();
		removedTags = new ArrayList<SubscribeTag>();
		ArrayList<SubscribeTag> list =  new ArrayList<SubscribeTag>();
		

		View btn = findViewById(AppResources.IdRes.cancel_tv);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		searchEdit = findViewById(AppResources.IdRes.et_search);
		searchEdit.addTextChangedListener(this);

		clearButton = findViewById(AppResources.IdRes.btn_clear);
		clearButton.setOnClickListener(this);

		listView = (ListView) findViewById(AppResources.IdRes.lv_result);
		tags =  new ArrayList<SubscribeTag>();
		// The adapter gets the same tags list that updateTags and afterTextChanged edit in place.
		adapter = new SearchHotAdapter(SearchHotPointActivity.this,tags);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Taps beyond the adapter's rows are ignored.
				if (position >= adapter.getCount())
					return;
				SubscribeTag data =  adapter.getItem(position);
				String hotKey = data.getTagKey();
				openHotSector(SearchHotPointActivity.this,hotKey );
			}
		});

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView listView, int scrollState) {

				// A reporting event is sent each time scrolling stops.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					FormatUtils.reportEvent10(getPageId(),null,null,0);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
	}

	public void onTagsLoaded(SubscribeTagResponse response) {
		// A null reply, or one arriving after the box was emptied, leaves the list unchanged.
		if(response == null || searchCleared){
			return;
		}
		// Only the reply's tags to subscribe are listed.
		updateTags(response.getToSubscribe());		
	}

	public void loadSubscribeTags(){
		clearButton.setVisibility(View.VISIBLE);
		// Clears the flag so that the reloaded reply is shown.
		searchCleared = false;
		GetSubScribeTagParam param = new GetSubScribeTagParam();
		param.setAmount(30);
		param.setPrefix(prefix);
		SubscribeService.getInstance(this).getSubscribeTags(this, param);
	}

	/**
	 * 跳到热盘详情
	 * */
	void openHotSector(final Context ctx,final String hotKey)
	{
		try
		{
			final Intent intent = new Intent(ctx, HotSectorActivity2022.class);
			// NEW_TASK lets the start work from the context passed in, even when that context is
			// not an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			HotBean hot = new HotBean();
			hot.setHotKey(hotKey);
			// Only the key is taken from the row; the name is set to a fixed dash string.
			hot.setHotName("----");
			Bundle bundle = new Bundle();
			bundle.putSerializable("hotsector", hot);
			intent.putExtras(bundle);
			ctx.startActivity(intent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	

   public void updateTags(List<SubscribeTag> subscribeTags) {
    	tags.clear();
    	// A null list leaves the result empty.
    	if (subscribeTags != null) {
    		tags.addAll(subscribeTags);
    	}
		adapter.setTags(tags);
    	adapter.notifyDataSetChanged();
    }

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() >= 1) {
			// Every edit to non-empty text sends a new request for up to 30 tags, using the whole
			// text as the prefix.
			prefix = s.toString();
			searchCleared = false;
			clearButton.setVisibility(View.VISIBLE);
			GetSubScribeTagParam param = new GetSubScribeTagParam();
			param.setAmount(30);
			param.setPrefix(prefix);
			SubscribeService.getInstance(this).getSubscribeTags(this, param);
		} else {
			clearButton.setVisibility(View.GONE);
			// Setting the flag drops replies still in flight for the old text, and the list is
			// emptied at once.
			searchCleared = true;
			tags.clear();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes a 101 result from request code 10 up to this screen's caller, then closes.
		if (requestCode == 10 && resultCode == 101) {
			setResult(101);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == AppResources.IdRes.btn_clear) {
			// Emptying the box goes through afterTextChanged, which clears the list and hides this
			// button.
			searchEdit.setText("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.activity_search_hot);
		initData();
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
