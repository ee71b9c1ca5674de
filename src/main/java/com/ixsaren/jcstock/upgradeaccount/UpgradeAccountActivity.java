/*
 * Hosts the account-upgrade and trading-permission screens in the single `fl_fragment` container,
 * and picks the first screen from the `isUpgradeAccount` intent extra. In upgrade mode it sends
 * `queryBankTransferList` and waits for the reply. On the reply it shows
 * `TradingPermissionFragment` when the status is "0" and `UpgradeSubmittedFragment` otherwise. The
 * public `upgradeAccount` flag is shared state that `UpgradeSubmittedFragment` reads by casting
 * its host. The activity registers with EventBus in `onCreate`, unregisters in `onDestroy`, and
 * closes itself when a `PermissionSubmitEvent` arrives.
 */
package com.ixsaren.jcstock.upgradeaccount;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.UpgradeResult;
import com.ixsaren.jcstock.busi.POJO.openaccount.Hotline;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppConstants;
import com.ixsaren.jcstock.common.timer.CountDownType;
import com.ixsaren.jcstock.event.PermissionSubmitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.ixsaren.jcstock.common.SharedPrefUtil;

public class UpgradeAccountActivity extends JCFragmentActivity{

    /**
     * Set once in `onCreate` from the intent extra. `UpgradeSubmittedFragment` casts its host to
     * this class and reads this flag to choose titles, requests and back handling.
     */
    public boolean upgradeAccount = false;
    /**
     * A null reply is ignored. Otherwise the hotline is stored under "openaccounthotline", which
     * `onCreate` reads back with an empty default.
     */
    private void openHotline(Hotline hotline) {
        if(hotline == null)
            return;

        SharedPrefUtil.put(this, "openaccounthotline", hotline.getHotLine());
    }
    /**
     * `TextUtils.equals` is null-safe, so a null status falls to the else branch and shows the
     * submitted page, just as any status other than "0" does.
     */
    private void showUpgradeResultPage(TMessage msg){
        UpgradeResult result = (UpgradeResult) msg.obj;
        if (TextUtils.equals("0",result.getStatus())){
            getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment,new TradingPermissionFragment()).commit();
        }else {
            getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment, new UpgradeSubmittedFragment()).commit();
        }
    }
    private void showUpgradeStatusPage(TMessage msg){
        UpgradeResult result = (UpgradeResult) msg.obj;
        if (TextUtils.equals("0",result.getStatus())){
            getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment,new TradingPermissionFragment()).commit();
        }else {
            getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment, new UpgradeSubmittedFragment()).commit();
        }
    }

    /**
     * Only codes 368, 371 and 201 are acted on. Any other code gets just the base-class handling.
     */
    @Override
    public void onSuccessMessage(TMessage msg) {
        super.onSuccessMessage(msg);
        switch (msg.what){
            case 368:
                showUpgradeStatusPage(msg);
                break;
            case 371:
                showUpgradeResultPage(msg);
                break;
            case 201:
                openHotline((Hotline)msg.obj);
                break;
        }

    }

    /**
     * On a kick-off for either code, the submitted page is shown without looking at any result.
     */
    @Override
    public void onKickOff(TMessage msg) {
        switch (msg.what){
            case 368:
                getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment, new UpgradeSubmittedFragment()).commit();
                break;
            case 371:
                getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment, new UpgradeSubmittedFragment()).commit();
                break;
        }
    }

    @Override
    public String getPageId() {
        return "现金账户升级";
    }


    @Override
    protected CountDownType getCountDownType() {
        return super.getCountDownType();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_stock_transfer);
        // Defaults to false when the extra is absent, which selects the trading-permission path.
        upgradeAccount = getIntent().getBooleanExtra("isUpgradeAccount",false);
        String hotline = (String) SharedPrefUtil.get(this, "openaccounthotline", "");
        if (upgradeAccount){
            BusinessRequestService.getInstance(this).queryBankTransferList(this);
        }else {
            getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment, new TradingPermissionFragment()).commit();
        }
        // EventBus throws if the same subscriber registers twice, so the `isRegistered` check
        // guards against a repeated registration.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected boolean isTimerEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static QR bitmap so that it does not outlive this flow.
        AppConstants.qrCodeBitmap = null;
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. Finishing here closes the whole flow, whichever fragment is
     * showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissionSubmitEvent event) {
        finish();
    }

}
