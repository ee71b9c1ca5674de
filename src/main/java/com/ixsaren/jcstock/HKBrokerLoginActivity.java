/*
 * Hosts a trade H5 login page. On creation it reads the action extra, then either embeds a
 * FragmentTradeHtml login page or closes itself when the session already holds a fund account that
 * matches the user.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.StringUtils;

public class HKBrokerLoginActivity extends JCFragmentActivity {

    public String action;

    public static String EXTRA_ACTION = "action";

    /**
     * 显示交易 H5
     */
    public void showTradeHtml(){

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        FundAccout accout = AppSession.getInstance().getFundAccount();
        AppState.pageSize = 1;
        // Login is shown when the user has no phone number, there is no fund account, the phones
        // differ, or the account has no funds-account number; for example, matching phones with an
        // empty funds-account number still show login.
        if(StringUtils.isEmpty(AppSession.getInstance().getUser().getMobilePhoneNumber())
                ||accout==null||!AppSession.getInstance().getUser().getMobilePhoneNumber().equals(accout.getPhone())
                ||StringUtils.isEmpty(accout.getFundsAccount())){
            //登录
            FragmentTradeHtml tradeHtml = new FragmentTradeHtml();
            tradeHtml.setRootVisible(true);
            AppState.pageSize = 1;
            // Adding only while the container is empty keeps a second login fragment from
            // stacking; commitAllowingStateLoss lets the commit go through even after state has
            // been saved.
            if(getSupportFragmentManager().findFragmentById(R.id.fragment_login) == null){
                ft.add(R.id.fragment_login, tradeHtml).commitAllowingStateLoss();
            }
        }else{
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_broker_login_hk);

        action = getIntent().getStringExtra(EXTRA_ACTION);



        showTradeHtml();


    }
}
