/*
 * Lists the devices bound to the logged-in user's phone number. The list is fetched from
 * "/auth/getBindUserDevice" on the mining-stock server each onStart, and the reply is matched by
 * URL in onSuccessMessage or onKickOff. A loading overlay on rl_listbinding shows loading, empty
 * and error states, and its retry hook reloads the list. Results are kept in deviceInfoList and
 * drawn by DeviceAdapter. Tapping a row opens BindingDeviceActivity for that device's imei. The
 * activity is registered on EventBus from onCreate to onDestroy so that a logout event closes it.
 */
package com.ixsaren.jcstock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.busi.POJO.DeviceInfo;
import com.ixsaren.jcstock.busi.POJO.DeviceInfoList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.event.LoginOutEvent;
import com.ixsaren.jcstock.gold.ActivityStack;
import com.ixsaren.jcstock.view.UserCenterItem;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;
import com.zhy.changeskin.SkinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.skin.LunaResourceMapper;

/**
 * 已绑定设备展示列表页面
 */
public class AlreadyBindingDeviceActivity extends JCFragmentActivity{
	/**
	 * Null until the first non-null reply arrives. The adapter reads it directly and reports zero
	 * rows while it is null.
	 */
	DeviceInfoList deviceInfoList;
	ListView listView;
	AlreadyBindingDeviceActivity.DeviceAdapter adapter;
	
	@Override
	public String getPageId() {
		return "已绑定设备";
	}

    /**
	 * 初始化LoadingView
	 *
	 */
	private void initLoadingView() {
		LoadingViewManager.getInstance().addSkinnedLoadingView((ViewGroup) this.findViewById(R.id.rl_listbinding), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)).setRetryListener(new BaseLoadingView.OnRetryListener() {
			@Override
			public void onRetry() {
				loadDevices();
			}
		});
		loadDevices();
	}
	
	/**
	 *加载设备
	 *
	 */
	private void loadDevices() {
		// The overlay switches to Loading before the request. The request uses code 409 and
		// expects a DeviceInfoList. It needs a logged-in user in AppSession to read the phone
		// number.
		LoadingViewManager.getInstance().setLoadingType((ViewGroup) this.findViewById(R.id.rl_listbinding),BaseLoadingView.LoadingType.Loading);
		VerifyCode verifyCode =new VerifyCode() ;
		verifyCode.setPhoneNumber(AppSession.getInstance().getUser().getMobilePhoneNumber());
		RequestService.getInstance(this).sendRequest(verifyCode, DeviceInfoList.class, 409, this, "/auth/getBindUserDevice", ServerUrls2.getMiningStockUrl());
		
		
		
	}
	
	 /**
     * 初始化标题布局
     */
    private void initTitleBar(){
		//标题
		TextView titleText = this.findViewById(R.id.activity_title);
		if(titleText != null){
			titleText.setText(R.string.str_already_binding_device);
		}
		//返回按钮
		final ImageButton backButton = this.findViewById(R.id.ib_back);
		if(backButton != null){
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The activity is removed from ActivityStack before it finishes.
					ActivityStack.remove(AlreadyBindingDeviceActivity.this);
					finish();
				}
			});
		}
	}
    
    private void initListView(){
    	listView=this.findViewById(R.id.listview);
    	adapter= new DeviceAdapter();
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(new DeviceItemClickListener());
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.skipPageLog=false;
		this.setContentView(R.layout.activity_already_binding_device);
		// Paired with the unregister in onDestroy so the subscriber never outlives the activity.
		EventBus.getDefault().register(this);
		 initTitleBar();
		 initListView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * 处理退出登录事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(LoginOutEvent event){
		this.finish();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		initLoadingView();
	};
	
	class DeviceAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			if(deviceInfoList!=null){
				// While no data has arrived, the count is 0, so getItem and getView are not
				// reached with a null list.
				return deviceInfoList.getUserDeviceList().size();
			}
			return 0;
		}

		@Override
		public DeviceInfo getItem(int position) {
			return deviceInfoList.getUserDeviceList().get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0. The click listener uses position, not id.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder=null;
			
			// The text color and skin are applied only when a row is inflated. Recycled rows just
			// get their device model text updated.
			if(convertView==null){
				holder=new ViewHolder();
				convertView=LayoutInflater.from(AlreadyBindingDeviceActivity.this).inflate(R.layout.item_already_binding_device, null);
				holder.itemView=convertView.findViewById(R.id.layout_already_binding);
				holder.itemView.setRightTextColor(ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(R.color.c0)));
				SkinManager.getInstance().injectSkin(convertView);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.itemView.setLeftText(deviceInfoList.getUserDeviceList().get(position).getModel());
			return convertView;
		}
		
		class ViewHolder{
			private UserCenterItem itemView;
		}
	}
	
	class DeviceItemClickListener implements OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// binding=false opens the binding page for an existing device, identified by the imei
			// of the tapped row.
			Intent intent=	new Intent(AlreadyBindingDeviceActivity.this,BindingDeviceActivity.class);
			intent.putExtra("binding",false);
			intent.putExtra("imei",deviceInfoList.getUserDeviceList().get(position).getImei());
			startActivity(intent);
		}

	}
	/**
	 * A null reply is ignored, which keeps the previous list and overlay state. An empty list
	 * switches the overlay to NoDataView. Otherwise the overlay is hidden so the list shows.
	 */
	private void showDevices(DeviceInfoList result) {
		if(result==null){
			return;
		}
		deviceInfoList=result;
		if(deviceInfoList.getUserDeviceList().size()==0) {
			LoadingViewManager.getInstance().setLoadingType((ViewGroup) this.findViewById(R.id.rl_listbinding),BaseLoadingView.LoadingType.NoDataView);
		}else{
			LoadingViewManager.getInstance().hideLoadingView((ViewGroup) this.findViewById(R.id.rl_listbinding));
		}
		adapter.notifyDataSetChanged();	
	}
	@Override
	public void onSuccessMessage(TMessage message) {
		{
			// Only successful replies whose url is the device query are handled.
			if (message.arg1 == 0) {
				switch (message.url) {
					// 获取用户绑定的设备
					case "/auth/getBindUserDevice": {
						DeviceInfoList result = (DeviceInfoList) message.obj;
						showDevices(result);
						break;
					}
				}
			}
		}
	}
	
	@Override
	public void onKickOff(TMessage msg) {
		switch (msg.url) {
		//获取用户绑定的设备
		case  "/auth/getBindUserDevice":
			
			LoadingViewManager.getInstance().setLoadingType((ViewGroup) this.findViewById(R.id.rl_listbinding),BaseLoadingView.LoadingType.ErrorView);
			break;
		default:
			break;
		}
	}
}
