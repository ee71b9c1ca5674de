/*
 * Runs the US-market stock transfer flow with the same hotline caching and TransferState handling
 * as the general transfer activity. It opens the US step one fragment, always sets the market code
 * to "US", and walks back through five US steps. The current step comes from whichever fragment
 * last called setCurrentFragment.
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
import com.ixsaren.jcstock.transfer.usstep.StockTransferStep1USFragment;
import com.ixsaren.jcstock.transfer.usstep.StockTransferStep2USFragment;
import com.ixsaren.jcstock.transfer.usstep.StockTransferStep3Fragment;
import com.ixsaren.jcstock.transfer.usstep.StockTransferStep4UsFragment;
import com.ixsaren.jcstock.transfer.usstep.StockTransferStep5Fragment;
import com.ixsaren.jcstock.common.SharedPrefUtil;

public class StockTransferUSAcitivity extends JCFragmentActivity {

	 private BaseFragment currentFragment;

	@Override
	public void onSuccessMessage(TMessage message) {
		super.onSuccessMessage(message);
		switch (message.what) {
		// Only message 201 is handled. Its obj is cast to Hotline, so any other type in that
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
		SharedPrefUtil.putString(this, "openaccounthotline", hotLine.getHotLine());
	}
	public void setCurrentFragment(BaseFragment fragment){
		this.currentFragment = fragment;
	};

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
		this.getSupportFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment, new StockTransferStep1USFragment()).commit();
		String hotline = SharedPrefUtil.getString(StockTransferUSAcitivity.this, "openaccounthotline", "");
		if (hotline.equals("")) {
			// 本地未保存热线电话时发起请求
			UserService3.getInstance(StockTransferUSAcitivity.this).fetchAccountOpenStatus(StockTransferUSAcitivity.this);
		}

		// The activity itself is passed in. If this call creates the singleton, the state keeps
		// this activity as its context until clear. A fragment commit runs asynchronously, so the
		// code is set before step one starts.
		TransferState.getInstance(this).setMarketCode("US");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing here lets the next transfer start from empty fields and an empty stock map.
		TransferState.getInstance(this).clear();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves step 2 to 1, step 3 to 2 and step 4 to 3, and AddStockFragment returns to
		// step 2. Steps 1 and 5 close the activity. Each earlier step is a new instance because no
		// back stack is kept.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if (currentFragment instanceof StockTransferStep1USFragment) {
				finish();
				return true;
			} else if(currentFragment instanceof StockTransferStep2USFragment){
				getSupportFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment, new StockTransferStep1USFragment()).commit();
				return true;
			}else if(currentFragment instanceof StockTransferStep3Fragment){
				getSupportFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment, new StockTransferStep2USFragment()).commit();
				return true;
			}else if(currentFragment instanceof StockTransferStep4UsFragment){
				getSupportFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment, new StockTransferStep3Fragment()).commit();
				return true;
			}else if(currentFragment instanceof StockTransferStep5Fragment){
				finish();
				return true;
			} else if (currentFragment instanceof AddStockFragment) {
				getSupportFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment, new StockTransferStep2USFragment()).commit();
				return true;
			}

		}

		return super.onKeyDown(keyCode, event);
	}
}
