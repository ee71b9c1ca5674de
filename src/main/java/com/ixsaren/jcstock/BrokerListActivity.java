/*
 * Shows a list of brokers the user can pick from and returns the choice as the activity result.
 * onCreate builds the title bar and calls loadData. loadData shows a progress dialog, sends a
 * request, reads the stored brokers only to find the current default and its trade adapter, and
 * attaches an empty adapter to the list. When onSuccessMessage gets what 42 with arg1 0,
 * showBrokerList fills the adapter with the visible brokers. Tapping a usable row moves the
 * default flag and closes with RESULT_OK, and onPause writes the adapter's brokers back to the
 * database.
 */
package com.ixsaren.jcstock;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.BrokerListInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.db.JCDBHelper;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BrokerListActivity extends JCFragmentActivity implements View.OnClickListener {

	private ProgressDialog progressDialog = null;
	List<BrokerListInfo> list = null;
	private ListView listView;
	private BrokerAdapter adapter;
	private BrokerListInfo defaultBroker;
	/**
	 * selectedPosition and selectedView track the row that holds the default flag; getView sets
	 * them for the row whose trade adapter matches tradeAdapter, and the click handler replaces
	 * them.
	 */
	private Integer selectedPosition = null;
	private Integer currentPosition = null;
	private View selectedView = null;
	/**
	 * Trade adapter of the stored default broker; rows get their check mark by matching this
	 * value, not by the stored isDefault flag.
	 */
	private String tradeAdapter;
	private ImageLoader		imageLoader = null;

	private JCDBHelper getDbHelper()
	{
		return AppSession.getInstance().getDbHelper();
	}

	/**
	 * Returns null rather than an empty list when the table has no rows, so callers test only for
	 * null.
	 */
	private List<BrokerListInfo> queryBrokers() {
		List<BrokerListInfo> results = getDbHelper().getBrokerListInfoDataDao().queryForAll();
		if (results == null || results.size() == 0) {
			return null;
		}
		return results;
	}

	@Override
	public void onSuccessMessage(TMessage msg) {
		// Only successful replies (arg1 0) with what 42 are handled; their obj is cast to
		// BrokerListInfo.BrokerList.
		if(msg.arg1 == 0){
			if(msg.what == 42){
				BrokerListInfo.BrokerList broker = (BrokerListInfo.BrokerList) msg.obj;
				showBrokerList(broker);
			}
		}
		
	}
	
	@Override
	public void onKickOff(TMessage msg) {

	}

	void loadData()
	{
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(getString(R.string.str_wait));
		progressDialog.setMessage(getString(R.string.str_data_loading));
		progressDialog.show();
		BusinessRequestService.getInstance(this).queryExchangeRate(this);
		listView = findViewById(R.id.broker_list);
		// The stored list is used only to find the default broker; the list view is filled later
		// from the reply in showBrokerList.
		list = queryBrokers();
		if (list != null) {
			for (BrokerListInfo info : list) {
				// The first broker flagged default wins, and its trade adapter drives the check
				// mark in getView.
				if (info.getIsDefault()) {
					defaultBroker = info;
					tradeAdapter = info.getTradeAdapter();
					break;
				}
			}
			
		}
		adapter = new BrokerAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 // Taps on rows whose usable value is not exactly "1" are ignored, which matches
				 // the assist text color getView gives those rows.
				 if (adapter.getBrokers() != null &&  adapter.getBrokers().get(position) != null  && adapter.getBrokers().get(position).getUsable() != null &&  adapter.getBrokers().get(position).getUsable().equals("1")) {
					 // Clears the previous default first, so only one broker carries the flag when
					 // the new one is set.
					 if (selectedPosition != null) {
						 adapter.getBrokers().get(selectedPosition).setIsDefault(false);
						 ViewHolder holder = (ViewHolder) selectedView.getTag();
						 holder.checkView.setVisibility(View.INVISIBLE);
						 }
					 	adapter.getBrokers().get(position).setIsDefault(true);
					 	ViewHolder holder = (ViewHolder) view.getTag();
					 	holder.checkView.setVisibility(View.VISIBLE);
					 	selectedPosition = position;
					 	selectedView = view;
					 	
					 	// The flags changed here stay in memory; onPause, which runs as the
					 	// activity finishes, writes them to the database.
					 	closeWithSelection();
				 }
			}


		});
	}
	
	void closeWithCancel() {
		setResult(RESULT_CANCELED);
		finish();
	}

	void closeWithSelection() {
		setResult(RESULT_OK);
		finish();
	}

	class BrokerAdapter extends BaseAdapter {
		List<BrokerListInfo> brokers = new ArrayList<BrokerListInfo>();

		public List<BrokerListInfo> getBrokers() {
			return brokers;
		}

		/**
		 * Replaces the contents but keeps the same list object, so getBrokers keeps returning the
		 * list that the click handler and onPause iterate.
		 */
		public void setBrokers(List<BrokerListInfo> list) {
			brokers.clear();
			brokers.addAll(list);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return brokers.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row reuses the ViewHolder stored in its tag; a new row is inflated,
			// skinned and tagged once.
			if (view != null) {
				holder = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(getApplicationContext(), R.layout.activity_broker_login_item, null);
				SkinManager.getInstance().injectSkin(view);
				holder = new ViewHolder();
				holder.nameView = view.findViewById(R.id.textView_name);
				holder.checkView = view.findViewById(R.id.imageView);
				holder.logoView = view.findViewById(R.id.imageView_logo);
				view.setTag(holder);
			}

			if (brokers.get(position) != null  && brokers.get(position).getTradeName() != null) {
				holder.nameView.setText(brokers.get(position).getTradeName());
			} else {
				holder.nameView.setText("");
			}
			if (brokers.get(position) !=null && brokers.get(position).getIconUrl() != null) {
				// Appends a random r parameter from 0 to 99, so repeated loads of the same icon
				// usually request a different URL; rows with no icon URL get the bundled logo.
				imageLoader.displayImage( FormatUtils.toFullUrl(brokers.get(position).getIconUrl()) + "?r="+new Random().nextInt(100), holder.logoView, new SimpleImageLoadingListener(){
				});
			} else {
				holder.logoView.setImageResource(R.drawable.jc_broker_logo);
			}
			// Besides drawing the check mark, this marks the matching broker as default and
			// records its position and view, so binding the list also restores the selection
			// state.
			if (tradeAdapter != null && tradeAdapter.equals(brokers.get(position).getTradeAdapter())) {
				holder.checkView.setVisibility(View.VISIBLE);
				brokers.get(position).setIsDefault(true);
				selectedPosition = position;
				currentPosition = position;
				selectedView = view;
			} else {
				holder.checkView.setVisibility(View.INVISIBLE);
			}
			// Usable brokers get the heading color and the rest get the assist color; a null
			// usable value leaves whatever color the recycled view already had.
			if (brokers.get(position) !=null && brokers.get(position).getUsable() != null) {
				if (brokers.get(position).getUsable().equals("1")) {
					holder.nameView.setTextColor(getResources().getColor(ResourceUtils.resolveColorRes(R.color.cor_public_topic_headings)));
				} else {
					holder.nameView.setTextColor(getResources().getColor(ResourceUtils.resolveColorRes(R.color.cor_public_text_assist)));
				}
			}
			return view;
		}
	}

	class ViewHolder {
		TextView nameView;
		ImageView checkView;
		ImageView logoView;

	}

	@Override
	public String getPageId() {
		return "券商选择列表";
	}

	/**
	 * Back press closes with RESULT_CANCELED, so the caller can tell it apart from a selection.
	 */
	@Override
	public void onBackPressed() {
		closeWithCancel();
	}

	void initTitleBar()
	{
		ImageButton btn = findViewById(R.id.ib_back);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(this);

		TextView txtTitle = findViewById(R.id.activity_title);
		txtTitle.setVisibility(View.VISIBLE);
		txtTitle.setTextSize(16);
		txtTitle.setText(R.string.str_broker_list);
		ImageView quickButton = findViewById(R.id.quick_button);
		quickButton.setVisibility(View.INVISIBLE);
		quickButton.setImageDrawable(getResources().getDrawable(R.drawable.jc_stock_search));
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// finish here sets no result, so the caller receives the default RESULT_CANCELED.
		if(id == R.id.ib_back){
			finish();
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_broker);
		initTitleBar();
		loadData();
		// The loader is assigned after loadData. getView uses it only once the adapter has rows
		// from showBrokerList, which happens after onCreate returns.
		imageLoader = AppSession.getInstance().getImageLoader();
	}

	@Override
	protected void onDestroy() {
		// Dismisses a dialog that is still showing, so it is not left attached to a destroyed
		// window.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	public void showBrokerList(BrokerListInfo.BrokerList result) {
		// The dialog is dismissed even when the reply carries no list, so the loading indicator
		// never stays on screen.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (result != null) {
			List<BrokerListInfo> data1 = new ArrayList <BrokerListInfo>();
			for (BrokerListInfo info : result.getTrade()) {
				// Only brokers whose listVisible is exactly "1" reach the adapter.
				if ( info.getListVisible() != null && info.getListVisible().equals("1")) {
					data1.add(info);
				}
			}
			adapter.setBrokers(data1);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Each shown broker is saved with the account list already stored under the same id, so
		// saving the reply's copy keeps the stored accounts.
		if (!adapter.isEmpty()) {
			for (BrokerListInfo broker : adapter.getBrokers())
			{
				BrokerListInfo broker1 = getDbHelper().getBrokerListInfoDataDao().queryForSameId(broker);
				if (broker1 != null && broker1.getAccountList() != null) {
					broker.setAccountList(broker1.getAccountList());
				}
				getDbHelper().getBrokerListInfoDataDao().createOrUpdate(broker);
			}
		}
	}
}
