/*
 * Single-fragment host whose content depends on the int extra type. Type 1 shows the bank list, 2
 * shows withdraw tips from the tips extra, and 3 opens the bind-bank screen. Any other value,
 * including a missing extra, finishes the activity at once. Its count-down timer is enabled.
 */
package com.ixsaren.jcstock.deposit.withdraw;

import android.content.Intent;
import android.os.Bundle;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.common.timer.CountDownType;
import com.ixsaren.jcstock.deposit.security.BindBankActivity;

public class DepositCommonActivity extends JCFragmentActivity {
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
        int type = getIntent().getIntExtra("type", 0);
        // On recreation the fragment manager restores the fragment already added, so returning
        // here avoids adding a second one.
        if (savedInstanceState != null) {
            return;
        }

        switch (type) {
            default:
                finish();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().add(AppResources
                        .ViewResIds.fl_fragment, BankListFragment.newInstance()).commit();
                break;
            case 2:
                getSupportFragmentManager().beginTransaction()
                        .add(AppResources.ViewResIds.fl_fragment,
                        WithdrawTipsFragment.Companion.newInstance(getIntent().getStringExtra("tips")))
                        .commit();
                break;

            case 3://绑定银行
                int way = getIntent().getIntExtra("way", 0);
                // Type 3 starts the bind screen on top and leaves this activity open behind it.
                Intent intent = new Intent(this, BindBankActivity.class);
                startActivity(intent);
                break;
        }

    }
}
