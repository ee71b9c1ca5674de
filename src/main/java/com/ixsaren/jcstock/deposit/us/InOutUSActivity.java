/*
 * Entry page for moving funds into or out of a US account; it picks, from its intent and usually
 * from a server reply, what to show in fl_fragment. handleIntent either routes straight to the
 * bind-bank list or the choose-type fragment by the PAGE_EXTRA value, or stores the in/out type
 * and asks /depositus/getfundsaccountjump where to go. handleJump then shows an upgrade dialog,
 * the transfer method fragment, the bind list, or a deposit or withdrawal fragment. handleIntent
 * runs on both onCreate and onNewIntent, and CloseAllPagesEvent finishes the page.
 */
package com.ixsaren.jcstock.deposit.us;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.timer.CountDownType;
import com.ixsaren.jcstock.deposit.bean.PageJump;
import com.ixsaren.jcstock.deposit.bean.TransferBankRequestBean;
import com.ixsaren.jcstock.event.CloseAllPagesEvent;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.SupplementDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InOutUSActivity extends JCFragmentActivity {
    /**
     * IN_OUT_TYPE_EXTRA_KEY carries TYPE_IN or TYPE_OUT; PAGE_EXTRA_KEY, when present, skips the
     * server lookup.
     */
    public static final String IN_OUT_TYPE_EXTRA_KEY = "IN_OUT_TYPE_KEY";
    public static final String PAGE_EXTRA_KEY = "PAGE_EXTRA";
    public static final String PAGE_BIND_LIST_VALUE = "PAGE_BIND_LIST";
    public static final String PAGE_CHOOSE_TYPE_VALUE = "PAGE_CHOOSE_TYPE";

    /**
     * Boxed 1, used as the request code when openGuessMarket starts GuessMarketActivity.
     */
    public static final Integer TYPE_IN_BOXED = 1;

    public static final int TYPE_IN = 1;
    public static final int TYPE_OUT = 2;
    /**
     * Static, so all instances share it and it keeps the last type read from an intent;
     * requestJumpInfo and handleJump read it.
     */
    public static int inOutType = TYPE_IN;

    /**
     * Created in handleJump when the reply asks for a popup; both button handlers dismiss it.
     */
    SupplementDialog popupWindow;

    public BaseFragment currentFragment = null;

    /**
     * Set to true after openGuessMarket starts the web page.
     */
    private boolean guessMarketOpened = false;  // guess market is just opened
    Handler handler = new Handler();

    //处理跳转逻辑
    private void handleIntent(Intent intent) {
        // Any PAGE_EXTRA value other than the choose-type value, including the bind-list value,
        // opens the bind list and finishes this page.
        if (intent.getStringExtra(PAGE_EXTRA_KEY) != null) {
            if (StringUtils.isEqual(PAGE_BIND_LIST_VALUE, intent.getStringExtra(PAGE_EXTRA_KEY))) {
                PageNavigator.openBindBankListUs(this);
                finish();
            } else if (StringUtils.isEqual(PAGE_CHOOSE_TYPE_VALUE, intent.getStringExtra(PAGE_EXTRA_KEY))) {
                showChooseTypeFragment();
            } else {
                PageNavigator.openBindBankListUs(this);
                finish();
            }
        } else {
            // Without a page extra, a missing in/out type defaults to TYPE_IN before the server
            // lookup.
            inOutType = intent.getIntExtra(IN_OUT_TYPE_EXTRA_KEY, TYPE_IN);
            requestJumpInfo();
        }
    }

    private void onPopupConfirm(PageJump jump, View v) {
        popupWindow.dismiss();
        // Update steps 0 to 2 open one web page and step 4 another, each finishing this page; step
        // 3 only finishes. Any other step just dismisses the dialog and leaves the page open.
        if (jump.getUpdatestep() == 0 || jump.getUpdatestep() == 1 || jump.getUpdatestep() == 2) {
            PageNavigator.openGuessMarketWebB(this);
            finish();
        } else if (jump.getUpdatestep() == 3) {
            finish();
        } else if (jump.getUpdatestep() == 4) {
            PageNavigator.openGuessMarketWebA(this);
            finish();
        }
    }

    private void onPopupCancel(View v) {
        popupWindow.dismiss();
        finish();
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        switch (message.url) {
            // Loading is not released here; handleJump releases it in most of its branches.
            case "/depositus/getfundsaccountjump": { //入金或出金跳转
                handleJump((PageJump) message.obj);
                break;
            }

            default:
                break;

        }
    }

    @Override
    public void onKickOff(TMessage message) {
        // Released before the switch, so any failed reply clears the overlay.
        releaseLoading();
        switch (message.url) {
            case "/depositus/getfundsaccountjump": {
                // Shows the server message when present, otherwise a generic retry-later text.
                if (message.getErrorMessage() != null) {
                    Toast.makeText(this, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(AppResources.StringRes.str_service_err_wait_retry), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
                break;
        }
    }

    void requestJumpInfo() {
        onRequestStart();
        TransferBankRequestBean bean = new TransferBankRequestBean();
        bean.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        // Sent as a string; for example, TYPE_OUT becomes "2".
        bean.setTransfer_type("" + inOutType);
        RequestService.getInstance(this).request(bean, PageJump.class, this, "/depositus/getfundsaccountjump");
    }

    void showChooseTypeFragment() {
        releaseLoading();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace without addToBackStack leaves the back stack empty, so onBackPressed finishes
        // the page.
        fragmentTransaction.replace(AppResources.ViewResIds.fl_fragment, new TransferMethodFragment()).commit();
    }

    /**
     * Starts GuessMarketActivity in url mode with the getPlaidUrl address plus skin parameters,
     * under request code 1; onActivityResult only passes results to the base class.
     */
    void openGuessMarket() {
        releaseLoading();
        Intent intent = new Intent(this, GuessMarketActivity.class);
        intent.putExtra("type", "url");
        intent.putExtra("url", ServerUrls2.getPlaidUrl() + AppSession.getSkinParams(true));
        startActivityForResult(intent, TYPE_IN_BOXED);
        guessMarketOpened = true;
    }

    protected void handleJump(PageJump jump) {
        // A null reply returns without routing anywhere.
        if (jump == null) return;
        //如果有弹窗升级，进行弹窗升级
        if (jump.getPopup() != null && jump.getPopup() == 1) {
            releaseLoading();

            // The popup check comes first, so popup 1 takes priority over any jumptype; the
            // confirm lambda captures this reply for onPopupConfirm.
            popupWindow = DialogHelper2.createSupplementaryMaterialDialog(this,
                    v -> onPopupConfirm(jump, v),
                    v -> onPopupCancel(v),
                    jump
            );
        } else if (jump.getJumptype() == null || jump.getJumptype() == 1)
        {
            // For jumptype null or 1, both directions end with TransferMethodFragment in
            // fl_fragment; the out branch reaches it through showChooseTypeFragment.
            if (inOutType == TYPE_IN) {
                releaseLoading();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(AppResources.ViewResIds.fl_fragment, new TransferMethodFragment()).commit();
            } else {    // TYPE_OUT
                showChooseTypeFragment();
            }

        } else if (jump.getJumptype() == 3) {
            // Jumptype 3 hands over to the bind-bank list and finishes this page.
            PageNavigator.openBindBankListUs(this);
            finish();
        } else {
            releaseLoading();
            // Any other jumptype picks the fragment by direction; for example, jumptype 2 with
            // TYPE_OUT shows DepositUSFragment2, and with TYPE_IN shows DepositUSFragment.
            if (inOutType == TYPE_OUT) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(AppResources.ViewResIds.fl_fragment, new DepositUSFragment2()).commit();
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(AppResources.ViewResIds.fl_fragment, new DepositUSFragment()).commit();
            }
        }
    }

    @Override
    protected boolean isTimerEnabled() {
        // Returns true to the base activity's timer hook; the countdown type is left to the base
        // class.
        return true;
    }

    @Override
    protected CountDownType getCountDownType() {
        return super.getCountDownType();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Uses the support fragment manager, which holds the fragments placed by handleJump and
        // showChooseTypeFragment.
        FragmentManager mFragManager = getSupportFragmentManager();
        if (mFragManager.getBackStackEntryCount() == 0) {
            finish();
        } else {
            mFragManager.popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_stock_transfer);
        EventBus.getDefault().register(this);
        // Paired with unregister in onDestroy.
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAllPagesEvent event) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-routes with the new intent, so a reused instance can switch pages or refetch the jump
        // info and overwrite inOutType.
        handleIntent(intent);
    }

    public interface ActionCallback {
        void onAction();
    }

}
