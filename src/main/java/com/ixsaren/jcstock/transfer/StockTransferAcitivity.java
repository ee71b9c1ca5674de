/*
 * Hosts the stock transfer flow in one fragment container, starting at step one. Fragments report
 * themselves through setCurrentFragment, and the back-key handler reads that to pick the previous
 * step. A hotline is fetched only when none is cached in shared preferences, and one delivered as
 * message 201 is stored. The shared TransferState gets the optional "market" extra and is
 * discarded when the activity is destroyed.
 */
package com.ixsaren.jcstock.transfer;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.Hotline;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.timer.CountDownType;
import com.ixsaren.jcstock.transfer.newui.AddStockFragment;
import com.ixsaren.jcstock.transfer.newui.StockTransferStep2Fragment;
import com.ixsaren.jcstock.transfer.newui.TransferStep1Fragment;
import com.ixsaren.jcstock.transfer.newui.TransferStep3Fragment;
import com.ixsaren.jcstock.transfer.newui.TransferStep4Fragment;
import com.ixsaren.jcstock.common.SharedPrefUtil;

public class StockTransferAcitivity extends JCFragmentActivity {

	private BaseFragment currentFragment;

	@Override
	public void onSuccessMessage(TMessage message) {
		super.onSuccessMessage(message);
		switch (message.what) {
		// Only message 201 is handled here. Its obj is cast to Hotline, so any other type in that
		// message throws.
		case 201: {
			Hotline hotline = (Hotline) message.obj;
			saveHotline(hotline);
		}
			break;
		}
	}

	private void saveHotline(Hotline hotLine) {
		if (hotLine == null) {
			return;
		}
		// Saved under the key that onCreate checks, so later launches skip the fetch once a
		// non-empty hotline is stored.
		SharedPrefUtil.putString(this, "openaccounthotline", hotLine.getHotLine());
	}

	public void setCurrentFragment(BaseFragment fragment) {
		this.currentFragment = fragment;
	}

	@Override
	protected boolean isTimerEnabled() {
		return true;
	}

	@Override
	protected CountDownType getCountDownType() {
		return super.getCountDownType();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(AppResources.Layout2.activity_stock_transfer);
		this.getSupportFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment, new TransferStep1Fragment())
		.commit();
		String hotline = SharedPrefUtil.getString(StockTransferAcitivity.this, "openaccounthotline", "");
		if(hotline.equals("")) {
			// 本地未保存热线电话时发起请求
			UserService3.getInstance(StockTransferAcitivity.this).fetchAccountOpenStatus(StockTransferAcitivity.this);
		}

		if (null != getIntent().getStringExtra("market")) {
			TransferState.getInstance(getApplicationContext()).setMarketCode(getIntent().getStringExtra("market"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// clear drops the singleton, so the next getInstance builds an empty state with a new
		// stock map.
		TransferState.getInstance(getApplicationContext()).clear();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Steps are swapped with replace and no back stack, so going back builds a fresh fragment
		// of the earlier step. A null or unlisted current fragment falls through to the default
		// key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentFragment instanceof TransferStep1Fragment) {
				finish();
				return true;
			} else if (currentFragment instanceof StockTransferStep2Fragment) {
				getSupportFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment, new TransferStep1Fragment())
				.commit();
				return true;
			} else if (currentFragment instanceof TransferStep3Fragment) {
				getSupportFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment,
						new StockTransferStep2Fragment()).commit();
				return true;
			} else if (currentFragment instanceof TransferStep4Fragment) {
				finish();
				return true;
			} else if (currentFragment instanceof AddStockFragment) {
				getSupportFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment,
						new StockTransferStep2Fragment()).commit();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
}
