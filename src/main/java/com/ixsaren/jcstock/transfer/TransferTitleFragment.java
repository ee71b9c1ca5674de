/*
 * Fills the fragment's title view with the stock transfer title once its activity is created.
 * onAttach stores the host activity, which supplies the string after the title view is found in
 * this fragment's view.
 */
package com.ixsaren.jcstock.transfer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;

public class TransferTitleFragment extends BaseFragment {

	public TextView titleView;

	private Activity hostActivity = null;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		this.findTitleView();
		this.updateTitle();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		this.hostActivity = activity;
	}
	
	private void findTitleView() {
		this.titleView = this.getView().findViewById(AppResources.ViewResIds.activity_title);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	public void updateTitle() {
		if (null != this.titleView) {
			// The text comes from the activity stored in onAttach, which the lifecycle runs before
			// onActivityCreated.
			this.titleView.setText(hostActivity.getString(AppResources.StringRes.str_stocktransfer));
		}
	}
	
}
