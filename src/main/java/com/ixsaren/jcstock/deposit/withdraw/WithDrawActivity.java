/*
 * Hosts the withdraw fragment, passing the DeOutHistoryDetail from the FrenquentlyDetail extra
 * when present, or a blank form otherwise. It listens on the default EventBus for AddBankEvent
 * between the register in onCreate and the unregister in onDestroy, and closes itself when one
 * arrives.
 */
package com.ixsaren.jcstock.deposit.withdraw;

import android.os.Bundle;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.exchange.DeOutHistoryDetail;
import com.ixsaren.jcstock.common.timer.CountDownType;
import com.ixsaren.jcstock.event.AddBankEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawActivity extends JCFragmentActivity {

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

        setContentView(AppResources.Layout2.activity_stock_transfer);

        DeOutHistoryDetail deOutHistoryDetail = (DeOutHistoryDetail) getIntent()
                .getSerializableExtra("FrenquentlyDetail");
        if (deOutHistoryDetail != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(AppResources.ViewResIds.fl_fragment,
                            HkWithdrawFragment.newInstanceWithDetail(deOutHistoryDetail)).commit();
        }else{
            getSupportFragmentManager().beginTransaction()
                    .add(AppResources.ViewResIds.fl_fragment,
                            HkWithdrawFragment.newInstance()).commit();
        }

        // The matching unregister in onDestroy keeps the bus from holding this activity after it
        // is destroyed.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddBankEvent addBankEvent){
        finish();
    }

    @Override
    public String getPageId() {
        return "港美股实盘-出金";
    }
}
