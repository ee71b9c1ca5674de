/*
 * Main screen with five bottom tabs, each showing one fragment inside R.id.real_content;
 * switchFragment swaps them by hiding the visible one and adding or showing the target, and
 * currentFragment always names the visible one. onCreate builds the tab fragments, picks the first
 * tab from the "restart" extra and sends many requests with the activity as callback; replies
 * return through onSuccessMessage and onKickOff, keyed by message.what or, failing that, by
 * message.url. EventBus subscriptions react to fund-account, language, logout, update and exit
 * events. State is shared with other screens through static AppState and AppSession fields, which
 * this activity sets in onCreate and clears in onDestroy.
 */
package com.ixsaren.jcstock;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.android.base.develop.utils.other.LogUtils;
import com.ixsaren.jcstock.account.InputCapitalAccountActivity;
import com.ixsaren.jcstock.busi.POJO.AppVersionInfo;
import com.ixsaren.jcstock.busi.POJO.AreaInfoList;
import com.ixsaren.jcstock.busi.POJO.NoticeDetail;
import com.ixsaren.jcstock.busi.POJO.RecommendStock;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.UserConfig;
import com.ixsaren.jcstock.busi.POJO.UserConfigItem;
import com.ixsaren.jcstock.busi.POJO.UserSetting;
import com.ixsaren.jcstock.busi.POJO.ads.AdvertisementBean;
import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo;
import com.ixsaren.jcstock.busi.POJO.ads.GetAdsParams;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.POJO.exchange.PromptDialogBox;
import com.ixsaren.jcstock.busi.POJO.exchange.UserPhone;
import com.ixsaren.jcstock.busi.POJO.mymessage.RedHotPointInfo;
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.service.AppVersionService;
import com.ixsaren.jcstock.busi.service.MarketDataService;
import com.ixsaren.jcstock.busi.service.NewsService;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AdManager;
import com.ixsaren.jcstock.common.AppInitializer;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.DialogUtils;
import com.ixsaren.jcstock.common.FileUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.PicDownloadTask;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.SharedPrefUtil;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StatusBarUtils;
import com.ixsaren.jcstock.common.StringUtils;
import app.skin.ViewUtils;
import com.ixsaren.jcstock.common.Md5Util;
import com.ixsaren.jcstock.common.downloadmanager.AppUpdateManager;
import com.ixsaren.jcstock.common.userconfig.UserConfig2;
import com.ixsaren.jcstock.event.AppExitEvent;
import com.ixsaren.jcstock.event.ChangeLanuageEvent;
import com.ixsaren.jcstock.event.ChangeSkinEvent;
import com.ixsaren.jcstock.event.FundAccountChangeEvent;
import com.ixsaren.jcstock.event.GetLevel2Event;
import com.ixsaren.jcstock.event.LoginOutEvent;
import com.ixsaren.jcstock.event.LogoutSuccessEvent;
import com.ixsaren.jcstock.event.TempLoginEvent;
import com.ixsaren.jcstock.event.UpdateSuccessEvent;
import com.ixsaren.jcstock.module.account.LoginBootPageActivity2;
import com.ixsaren.jcstock.module.agreement.IdentificationCodeChecker;
import com.ixsaren.jcstock.module.dialog.AgreementDialog;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.module.dialog.DoubleButtonDialog2;
import com.ixsaren.jcstock.module.dialog.bean.JcDialogArray;
import com.ixsaren.jcstock.module.dialog.bean.JcDialogBean;
import com.ixsaren.jcstock.module.dialog.bean.SubmitDialogBean;
import com.ixsaren.jcstock.module.market.MarketFragment2;
import com.ixsaren.jcstock.module.my.MyFragment;
import com.ixsaren.jcstock.module.watchlist.WatchlistFragment;
import com.ixsaren.jcstock.network.HttpDnsManager;
import com.ixsaren.jcstock.push.PushManager;
import com.ixsaren.jcstock.repository.TradeDataRepository;
import com.ixsaren.jcstock.service.WorkScheduler;
import com.ixsaren.jcstock.trade.pages.FragmentCryptoTrade;
import com.ixsaren.jcstock.trade.pages.FragmentHKTrade2021;
import com.ixsaren.jcstock.ui.news.NewsRootFragment;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.DialogManagerKt;
import com.umeng.socialize.UMShareAPI;
import com.solrenia.library.save.CrashConfig;
import com.solrenia.library.LogReport;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as AppState.mainActivity and on the EventBus in onCreate and undoes both in
 * onDestroy. Most requests pass `this` as the listener, so results come back to onSuccessMessage
 * or onKickOff below.
 */
public class MainActivity extends JCBaseShareActivity {

    /**
     * Created during construction, so it posts to the main thread; every delayed task on it is
     * removed in onDestroy.
     */
    private final Handler mainHandler = new Handler();
    UserService3 appService = null;
    private WatchlistFragment watchlistFragment = null;
    private NewsRootFragment newsFragment = null;
    private MarketFragment2 marketFragment = null;
    private MyFragment meFragment = null;
    public FragmentTradeHtml tradeHtmlFragment = null;
    private FragmentCryptoTrade cryptoTradeFragment;
    private FragmentHKTrade2021 hkTradeFragment; // 港股交易页面
    private Fragment currentFragment = null;
    public RadioGroup bottomRadioGroup;
    public boolean resumed2 = false;
    public int selectedTabId = R.id.rd_bottom_home;
    private AppUpdateManager downloadManager;//升级工具类
    private long lastBackPressTime = 0;
    private ConfirmDialog noticeDialog;
    /**
     * Lets onNewsClick tell a tap that switched to the news tab from a repeat tap on it. For one
     * tap, the RadioGroup checked-change callback runs before the button's click listener. So
     * onBottomTabChanged sets this true and the click handler then reads and clears it. A tap on
     * an already checked button fires no change event, so the flag stays false.
     */
    private boolean skipNextClick = false;
    private FundAccout fundAccount;
    // 服务未就绪时每 5 秒重新检查一次
    private final Runnable serviceCheckTask = new Runnable() {
        // Refreshes appService on each run. It reposts itself every 5000 ms while
        // needsInitialization() returns false and stops at the first true.
        @Override
        public void run() {
            appService = UserService3.getInstance(MainActivity.this);
            if (!appService.needsInitialization()) {
                mainHandler.postDelayed(serviceCheckTask, 5000);

            } else {
                mainHandler.removeCallbacks(serviceCheckTask);
            }
        }
    };
    /**
     * Posted by scheduleMarketRefresh on mainHandler, so onDestroy can remove it.
     */
    private final Runnable delayedMarketTask = () -> requestMarketData();
    /**
     * Posted by finishActivity on a separate Handler; setDefaultTradeType guards against running
     * after destroy.
     */
    private final Runnable tradeTypeTask = () -> setDefaultTradeType();
    /**
     * handleMessage is empty, so Messages sent here are dropped. Runnables posted with postDelayed
     * still run. onDestroy clears its queue and then sets the field to null.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Holds the last account-CA dialog so that a new CA failure reply dismisses it before a
     * replacement is created.
     */
    private Dialog accountCaDialog;

    /**
     * Only the first notice in the list is considered, and only if its id is non-null. The read
     * flag is keyed by notice id plus user id, for example id "42" and user 1001 give "42_1001",
     * so each user sees each notice once.
     */
    private void showNoticeDialog(NoticeDetail.NoticeDetailList noticeDetailList) {
        if (noticeDetailList == null || noticeDetailList.size() == 0) {
            return;
        }
        if (noticeDetailList.get(0).getId() != null) {
            // The stored value is cast and unboxed, so the FALSE default is what makes a
            // first-time notice unread.
            Boolean hasRead = (Boolean) SharedPrefUtil.getNotice(MainActivity.this, noticeDetailList.get(0).getId() + "_" + AppSession.getInstance().getUserId2(), Boolean.FALSE);
            if (!hasRead)
                noticeDialog = DialogHelper2.showNoticeDialog(MainActivity.this, noticeDetailList.get(0), (d) -> markNoticeRead(noticeDetailList, d));
        }
    }

    /**
     * 弹窗处理 单独的dialog  （大分类）
     *
     * @param jcDialogObject
     */
    private void showPopupDialogs(JcDialogArray jcDialogObject) {
        // Shows one agreement dialog per bean, all from this one loop. Each dialog's buttons post
        // to that bean's own confirm or cancel URL.
        if (jcDialogObject == null || jcDialogObject.getData() == null || jcDialogObject.getData().size() == 0) {
            return;
        }
        List<JcDialogBean> jcDialogBeans = jcDialogObject.getData();
        for (JcDialogBean listBean : jcDialogBeans) {
            DialogManagerKt.showConfirmDialog(MainActivity.this, listBean,
                    (d) -> submitDialogAgree(listBean, d),//同意
                    (d) -> submitDialogDisagree(listBean, d)); // 不同意

        }
    }

    private void showPromptDialog(PromptDialogBox promptDialogBox) {
        if (promptDialogBox == null) {
            return;
        }
        // The null check has to come first: comparing a null boxed value with 1 would throw on
        // unboxing. Any value other than 1 shows nothing.
        if (promptDialogBox.getPop_up() != null && promptDialogBox.getPop_up() == 1) { // pop_up=1 弹窗
            DialogHelper2.showSimpleAlert(MainActivity.this, promptDialogBox.getPop_up_content());
        }
    }

    /**
     * Reply 75. Each accepted version info replaces downloadManager, which onPause and onResume
     * use to hide and restore its dialog.
     */
    private void handleAppVersion(AppVersionInfo appVersionInfo) {
        if (!shouldShowUpdate(appVersionInfo)) {
            return;
        }
        downloadManager = new AppUpdateManager(this);
        downloadManager.checkUpdate(messageHandler, appVersionInfo);
    }

    /**
     * 清除股票推荐
     */

    private void clearRecommendStock() {
        // Reply 29 removes the cached list that the TempLoginEvent handler reads back under the
        // same key.
        SharedPrefUtil.removeDefault(this, "RECOMMENDSTOCK");
    }

    /**
     * Runs only when a funds account number is set, and reads the phone and area code from the
     * current user, which must be non-null. A failure reply is handled in onKickOff under
     * "/accountCA/checkAccountCA", codes 10325 and 10326.
     */
    private void checkAccountCa() {
        if (AppSession.getInstance().getFundsAccountNo() != null) {
            UserPhone userPhone = new UserPhone();
            userPhone.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
            userPhone.setPhone_number(AppSession.getInstance().getUser().getMobilePhoneNumber());
            userPhone.setArea_code(AppSession.getInstance().getUser().getAreaCountryCode());
            userPhone.setCa_page_entrance(2);
            RequestService.getInstance(AppSession.getInstance().getContext()).post(userPhone, this, "/accountCA/checkAccountCA");
        }
    }

    /**
     * Called from onResume. If the open-account HTML page is showing but a local broker account
     * now exists, the HK trade page replaces it.
     */
    private void restoreTradeFragment() {
        if (currentFragment == tradeHtmlFragment) {
            BrokerAccount brokerAccount = AppSession.getInstance().getLocalBrokerAccount(false);
            if (brokerAccount != null) {
                switchFragment(hkTradeFragment);
            }
        }
    }

    /**
     * 保存交易类型
     */

    private void saveTradeType(int tradeType) {
        // Written by setDefaultTradeType with value 1, under file "tradetypefile" and key
        // "tradetype".
        SharedPrefUtil.putValue(this, "tradetypefile", "tradetype", tradeType);
    }

    /**
     * 获取广告
     */

    private void requestAds() {
        // Both ad positions reply under the same code 359; handleAdvertisement tells them apart by
        // getAdPositionSeq.
        GetAdsParams adParams = new GetAdsParams("openingScreen");
        MarketDataService.getInstance(MainActivity.this).requestAds(this, adParams);
        GetAdsParams adParams2 = new GetAdsParams("myOptionPopup");
        MarketDataService.getInstance(MainActivity.this).requestAds(this, adParams2);
    }

    /**
     * Reply 411 failures arrive here from onKickOff. A dialog appears only for arg1 10104, and its
     * positive button opens InputCapitalAccountActivity through openCapitalAccount. Other codes,
     * or a null error message, show nothing, and any exception is only logged.
     */
    private void handleTradePasswordError(TMessage message) {
        try {
            if (message == null || message.getErrorMessage() == null) {
                return;
            }
            if (message.arg1 == 10104) {
                DialogHelper2.DialogParams params = new DialogHelper2.DialogParams();
                params.message = message.getErrorMessage();
                if (message.arg1 == 10104) {
                    params.title = getString(R.string.str_please_edit_trade_pwd);
                    params.positiveText = getStringById(R.string.str_go_edit);
                    DialogHelper2.showParamsDialogWithCancel(MainActivity.this, params, this::openCapitalAccount, null);
                } else {
                    params.title = getString(R.string.str_tips);
                    params.positiveText = getStringById(R.string.str_OK);
                    DialogHelper2.showDialogParams(MainActivity.this, params);
                }
            }
        } catch (Exception e) {
            LogUtils.errorThrowable(e);
        }
    }

    /**
     * 检查交易密码是否过期 10104
     */

    private void checkPasswordExpiry() {
        // The request needs a stored broker account with both a trade adapter and an account. Only
        // those two fields are copied into a fresh BrokerAccount, so the request carries just
        // them. It goes to the trade base URL as code 411.
        BrokerAccount mBrokerAccount = AppSession.getInstance().getBrokerAccount();
        if (mBrokerAccount != null && mBrokerAccount.getTradeAdapter() != null && mBrokerAccount.getAccount() != null) {
            BrokerLoginInfo brokerLoginInfo = new BrokerLoginInfo();
            BrokerAccount brokerAccount = new BrokerAccount();
            brokerAccount.setTradeAdapter(mBrokerAccount.getTradeAdapter());
            brokerAccount.setAccount(mBrokerAccount.getAccount());
            brokerLoginInfo.setLogin(brokerAccount);
            RequestService.getInstance(MainActivity.this).postToBaseUrl(brokerLoginInfo, Object.class, 411, this, "/auth/checkAccountPassWordExpireDate", ServerUrls2.getTradeBaseUrl());
        }
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        // Reads the mobile number from AppSession's user, so the user must already be loaded;
        // onCreate calls this only when not restarted.
        VerifyCode mVerifyCode = new VerifyCode();
        mVerifyCode.setPhoneNumber(AppSession.getInstance().getUser().getMobilePhoneNumber());
        UserService3.getInstance(this).submitVerifyCode(mVerifyCode, this);
    }

    private void handleOpenAccountIntent() {
        // A true "restart" extra suppresses the help browser even when "intent_open_account" is
        // true. Only restart=false with open=true opens it.
        boolean noOpenAccount = getIntent().getBooleanExtra("restart", false);
        boolean openAccount = getIntent().getBooleanExtra("intent_open_account", false);
        if (!noOpenAccount && openAccount) {
            PageNavigator.openHelpBrowser(this);
        }
    }

    private void initDataRepository(boolean restart) {
        // After a restart the cache is cleared first, so requestIfStale checks against an emptied
        // cache.
        if (restart) {
            TradeDataRepository.INSTANCE.clearCache(this);
        }
        TradeDataRepository.INSTANCE.requestIfStale(this, null);
    }


    private void schedulePopupRequest() {
        // Requests the popup list 1000 ms later; its reply is dispatched by URL in the default
        // branch of onSuccessMessage.
        mainHandler.postDelayed(() -> requestPopupList(), 1000);
    }

    /**
     * Reply 8. A null user leaves the stored user unchanged, but the CA check and the crash-report
     * config still run against whatever user AppSession already holds.
     */
    private void handleUserLogin(User user) {
        if (user != null) {
            AppSession.getInstance().saveUser(user);
        }
        checkAccountCa();
        reportDeviceInfo();
    }

    private void requestPendingMessages() {
        // Reply 65 sets the red dot on the bottom bar; it is sent again on every resume and every
        // tab change.
        NewsService.getInstance(this).getUnreadMessages(this);
    }



    private void reportDeviceInfo() {
        // Fills the crash-report config with the user id as text and the device model, OS version
        // and version name from AppSession.
        CrashConfig config = new CrashConfig();
        config.userId = String.valueOf(AppSession.getInstance().getUserId2());
        config.model = AppSession.getInstance().getDeviceInfo().getModel();
        config.osVersion = AppSession.getInstance().getDeviceInfo().getOsVersion();
        config.versionName = AppSession.getInstance().getDeviceInfo().getVersionName();
        LogReport.getInstance().saveConfig(config);
    }

    private void requestHomeData() {
        StockRequestFactory.getInstance(this).buildStockRequest(this);
    }

    /**
     * 弹窗
     */
    private void requestPopupList() {
        // Needs a non-null current user, because the phone number is read from it.
        FundAccout fundAccout = new FundAccout();
        fundAccout.setPhone(AppSession.getInstance().getUser().getMobilePhoneNumber());
        fundAccout.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        RequestService.getInstance(MainActivity.this).postForData(fundAccout, JcDialogArray.class, this, "/account/getPopupList");
    }

    private void requestMarketData() {
        MarketDataService.getInstance(this).requestMarketList(this);
    }

    /**
     * The task runs on a Handler that onDestroy does not clear, so the null check skips saving
     * once the activity has gone.
     */
    private void setDefaultTradeType() {
        if (AppState.mainActivity == null) return;
        saveTradeType(1);
    }

    /**
     * Static, and both of these use the application context from AppSession, so the threads
     * started in onCreate keep no reference to this activity.
     */
    private static void initNetwork() {
        HttpDnsManager.getInstance().init(AppSession.getInstance().getContext());
    }

    private static void initCommonServices() {
        AppInitializer.init(AppSession.getInstance().getContext());
    }

    private void startBackgroundService() {
        // Posted on messageHandler 1000 ms after onCreate.
        WorkScheduler.getInstance(getApplication()).startWork();
    }

    /**
     * Empty; the switch to the trade tab happens through the RadioGroup checked-change callback,
     * not here.
     */
    private static void onTradeClick(View v) {
    }

    /**
     * Reports the tab to statistics, switches fragments and refreshes the unread count.
     * selectBottomTab also calls setChecked, so a programmatic tab change comes back through here
     * once. On that second pass, switchFragment's identity check makes the fragment switch a
     * no-op.
     */
    private void onBottomTabChanged(RadioGroup group, int checkedId) {
        StatUtils.reportBatch(getPageId(), null, getTabLogName(checkedId));
        selectBottomTab(checkedId);
        skipNextClick = true;
        requestPendingMessages();
    }

    private void onNewsClick(View v) {
        // Resets the news page only on a repeat tap of the news tab while it is showing; the tap
        // that first switches to it sees skipNextClick set.
        if (currentFragment == newsFragment && !skipNextClick) {
            newsFragment.resetCurrentPage();
        }
        skipNextClick = false;
    }

    private void onHomeClick(View v) {
        skipNextClick = false;
    }

    private void onStockClick(View v) {
        skipNextClick = false;
    }

    /**
     * Empty, like onTradeClick; the Me tab switches through the checked-change callback.
     */
    private static void onMeClick(View v) {
    }

    private void onAccountCancelledDismiss(ConfirmDialog d) {
        // Closing the alert for a cancelled account (code 10327) logs the user out.
        logout();
    }

    private void onUpgradeTipsDismiss(ConfirmDialog d) {
        logout();
    }

    /**
     * Used for alerts on code 420 replies; it only closes the dialog.
     */
    private static void dismissErrorDialog(ConfirmDialog d) {
        d.dismiss();
    }

    /**
     * Code 10325 dialog: confirm opens the deposit page and cancel just closes the dialog.
     */
    private void onAccountCaConfirm(DoubleButtonDialog2 d) {
        PageNavigator.openDeposit(MainActivity.this);
    }

    private static void dismissAccountCaDialog(DoubleButtonDialog2 d) {
        d.dismiss();
    }

    /**
     * Code 10326 dialog: one button opens identity authentication and the other opens the deposit
     * page.
     */
    private void onAccountCaSuccess(DoubleButtonDialog2 d) {
        PageNavigator.openIdentityAuthentication(MainActivity.this);
    }

    private void onAccountCaFailure(DoubleButtonDialog2 d) {
        PageNavigator.openDeposit(MainActivity.this);
    }

    private void onUpgradeDismiss(ConfirmDialog d) {
        logout();
    }

    private void markNoticeRead(NoticeDetail.NoticeDetailList noticeDetailList, ConfirmDialog dialog1) {
        // Uses the same id-plus-user key that showNoticeDialog reads. It closes the dialog through
        // the noticeDialog field, not through the dialog1 argument.
        SharedPrefUtil.putNotice(MainActivity.this, noticeDetailList.get(0).getId() + "_" + AppSession.getInstance().getUserId2(), Boolean.TRUE);
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
    }

    private void submitDialogAgree(JcDialogBean jcDialogBean, AgreementDialog dialog) {
        // Posts agree=1 to the bean's confirm URL with code 420, so a failure alert comes from
        // onKickOff case 420. The dialog is dismissed without waiting for the reply.
        SubmitDialogBean dialogBean = new SubmitDialogBean();
        dialogBean.setPhone(AppSession.getInstance().getUser().getMobilePhoneNumber());
        dialogBean.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        dialogBean.setAgree(1);
        RequestService.getInstance(MainActivity.this).submit(dialogBean, this, 420, jcDialogBean.getConfirmUrl());
        dialog.dismiss();
    }

    private void submitDialogDisagree(JcDialogBean jcDialogBean, AgreementDialog dialog) {
        // Mirror of submitDialogAgree: posts to the cancel URL with agree 0 under the same code
        // 420.
        SubmitDialogBean dialogBean = new SubmitDialogBean();
        dialogBean.setPhone(AppSession.getInstance().getUser().getMobilePhoneNumber());
        dialogBean.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        dialogBean.setAgree(0);//不同意弹窗0
        RequestService.getInstance(MainActivity.this).submit(dialogBean, this, 420, jcDialogBean.getCancelUrl());
        dialog.dismiss();
    }

    private void exitAfterDelay() {
        // Target of the 500 ms delay in the AppExitEvent handler.
        exitApp();
    }

    private void selectTradeTab() {
        selectBottomTab(R.id.rd_bottom_trade);
    }

    private void openCapitalAccount(ConfirmDialog dialog) {
        // Positive button of the trade-password dialog; opens the capital account entry screen and
        // closes the dialog.
        startActivity(new Intent(this, InputCapitalAccountActivity.class));
        dialog.dismiss();
    }

    /**
     * 缓存广告信息，开屏广告图片缺失、变更或校验失败时重新下载
     */
    private void cacheAdInfo(String position, BaseAdsInfo adsInfo) {
        // A missing ad, or one without an id, removes the cached entry for that position at the
        // end. For the opening screen with nothing cached, the picture is downloaded from the CDN
        // URL when it is set, otherwise from the formatted picture URL, and the method returns
        // without saveAdInfo. For "myOptionPopup" no download is made and the info is saved
        // directly.
        if (adsInfo != null && adsInfo.getId() != null) {
            BaseAdsInfo cachedInfo = AdManager.getInstance().getAdInfo(position);
            if (cachedInfo == null && StringUtils.isEqual(position, "openingScreen")) {
                new PicDownloadTask(this, position, FileUtils.getFileName(adsInfo.getPicUrl()), adsInfo)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                !StringUtils.isEmpty(adsInfo.getCdnUrl()) ? adsInfo.getCdnUrl() : FormatUtils.getImageUrl(adsInfo.getPicUrl()));
                return;
            }
            // This checks cachedInfo only for the opening screen, where a null cache has already
            // returned above.
            if (StringUtils.isEqual(position, "openingScreen")) {
                String cachedFileName = FileUtils.getFileName(cachedInfo.getPicUrl());
                // A different id, say cached 7 and new 8, downloads the new picture under the
                // cached entry's file name and returns.
                if (!cachedInfo.getId().equals(adsInfo.getId())) {
                    new PicDownloadTask(this, position, cachedFileName, adsInfo)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, FormatUtils.getImageUrl(adsInfo.getPicUrl()));
                    return;
                }
                File file = FileUtils.getCacheFile(this, FileUtils.getFileName(adsInfo.getPicUrl()));
                String fileMd5 = Md5Util.getFileMd5(file);
                // With the same id, the picture is downloaded again when the file named after the
                // new URL is missing, the URL changed, the cached MD5 is absent, or its MD5
                // differs from the file's, ignoring case. Only when all four checks pass is the
                // info saved directly.
                if (!file.exists() || !cachedInfo.getPicUrl().equals(adsInfo.getPicUrl()) || cachedInfo.getMd5() == null
                        || !cachedInfo.getMd5().equalsIgnoreCase(fileMd5)) {
                    new PicDownloadTask(this, position, cachedFileName, adsInfo)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, FormatUtils.getImageUrl(adsInfo.getPicUrl()));
                    return;
                }
            }
            AdManager.getInstance().saveAdInfo(position, adsInfo);
            return;
        }
        AdManager.getInstance().removeAdInfo(position);
    }

    private void handleAdvertisement(AdvertisementBean advertisementBean) {
        if (advertisementBean == null) {
            return;
        }
        // The opening screen needs a non-null first item. Anything else clears its cache so that
        // no stale image stays stored.
        if (TextUtils.equals(advertisementBean.getAdPositionSeq(), "openingScreen")) {
            if (advertisementBean.getItem() != null && advertisementBean.getItem().size() != 0 && advertisementBean.getItem().get(0) != null) {
                cacheAdInfo("openingScreen", advertisementBean.getItem().get(0));
            } else {
                cacheAdInfo("openingScreen", null);
            }
        } else if (TextUtils.equals(advertisementBean.getAdPositionSeq(), "myOptionPopup")) {
            // Each non-empty popup reply caches the first item and opens the ad dialog at once.
            if (advertisementBean.getItem() != null && advertisementBean.getItem().size() != 0) {
                cacheAdInfo("myOptionPopup", advertisementBean.getItem().get(0));
                DialogHelper2.showAdDialog(this, advertisementBean.getItem().get(0));
            } else {
                cacheAdInfo("myOptionPopup", null);
            }
        }
    }

    private void saveAreaInfo(AreaInfoList areaInfoList) {
        if (areaInfoList == null) {
            return;
        }
        // Reply 345; a null list leaves the stored area info in place.
        SharedPrefUtil.putObject(this, "AREAINFO", areaInfoList);
    }

    private void setIdInfo(IDInfoDetail idInfoDetail) {
        // Reply 205; stores the ID details in global AppState for other screens.
        AppState.idInfoDetail = idInfoDetail;
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        // Dispatch on the request code. Replies whose code has no case fall into the default
        // branch, which checks the URL for the prompt box and popup list requests.
        switch (message.what) {
            case 8:
                handleUserLogin((User) message.obj);
                break;
            case 29:
                clearRecommendStock();
                break;
            case 65:
                try {
                    // A ClassCastException from an unexpected payload type is caught below,
                    // leaving the dot unchanged.
                    List objMesssage = (List) message.obj;
                    if (objMesssage != null && objMesssage.size() > 0) {
                        setNewNewsVisible(true);
                    } else {
                        setNewNewsVisible(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 75:
                handleAppVersion((AppVersionInfo) message.obj);
                break;
            case 91:
                applyUserConfig((UserConfigItem.UserConfigItemList) message.obj);
                break;
            case 205:
                setIdInfo((IDInfoDetail) message.obj);
                break;
            case 345:
                saveAreaInfo((AreaInfoList) message.obj);
                break;
            case 348: {
                RedHotPointInfo redHotPointInfo = (RedHotPointInfo) message.obj;
                // The dot shows only when getHasRead() is non-null and true; a null info or null
                // flag hides it.
                setNewNewsVisible(redHotPointInfo != null && redHotPointInfo.getHasRead() != null
                        && redHotPointInfo.getHasRead());
                break;
            }
            case 359:
                handleAdvertisement((AdvertisementBean) message.obj);
                break;
            case 361:
                showNoticeDialog((NoticeDetail.NoticeDetailList) message.obj);
                break;
            default: {
                if ("/hint/promptDialogBox".equals(message.url)) {
                    showPromptDialog((PromptDialogBox) message.obj);
                } else if ("/account/getPopupList".equals(message.url)) {
                    showPopupDialogs((JcDialogArray) message.obj);
                }
                break;
            }
        }
    }

    @Override
    public void onKickOff(TMessage message) {
        // Failure replies. For code 8, only arg1 10327 (account cancelled) and 10332 or 10333
        // (upgrade) show an alert, and closing either alert logs out; any other arg1 does nothing.
        // When the server sends no message, a local string stands in.
        switch (message.what) {
            case 8:
                String errorMsg;
                if (message.arg1 == 10327) {
                    errorMsg = message.getErrorMessage() == null ? getString(R.string.str_account_cancelled) : message.getErrorMessage();
                    DialogHelper2.showAlertWithCallback(MainActivity.this, errorMsg, (d) -> onAccountCancelledDismiss(d));

                } else if (message.arg1 == 10332 || message.arg1 == 10333) {
                    errorMsg = message.getErrorMessage() == null ? getString(R.string.str_upgrade_off_tips) : message.getErrorMessage();
                    DialogHelper2.showAlertWithCallback(MainActivity.this, errorMsg, (d) -> onUpgradeTipsDismiss(d));
                }
                break;
            case 411:
                handleTradePasswordError(message);
                break;
            case 420:
                // Failure of an agree or disagree submit (code 420) shows the server message with
                // a plain close button.
                DialogHelper2.showAlertWithCallback(MainActivity.this, message.getErrorMessage(), (d) -> dismissErrorDialog(d));
                break;
            default:
                // The URL switch covers failures of requests whose code has no case above.
                switch (message.url) {
                    case "/user/getUserLoginInfo":
                        // The same upgrade codes as case 8, reached through the user-login-info
                        // request.
                        if (message.arg1 == 10332 || message.arg1 == 10333) {
                            errorMsg = message.getErrorMessage() == null ? getString(R.string.str_upgrade_off_tips) : message.getErrorMessage();
                            DialogHelper2.showAlertWithCallback(MainActivity.this, errorMsg, (d) -> onUpgradeDismiss(d));
                        }
                        break;
                    case "/accountCA/checkAccountCA":
                        // Any CA failure first closes the previous CA dialog. For codes other than
                        // 10325 or 10326 no new dialog is shown and the field keeps the closed
                        // dialog.
                        if (accountCaDialog != null) {
                            accountCaDialog.dismiss();
                        }
                        if (message.arg1 == 10325) {
                            accountCaDialog = DialogHelper2.createActivateDialog(MainActivity.this,
                                    false,
                                    (String) message.errMsg,
                                    (d) -> onAccountCaConfirm(d),
                                    (d) -> dismissAccountCaDialog(d));
                        } else if (message.arg1 == 10326) {
                            accountCaDialog = DialogHelper2.createActivateDialog(MainActivity.this,
                                    true,
                                    (String) message.errMsg,
                                    (d) -> onAccountCaSuccess(d),
                                    (d) -> onAccountCaFailure(d));

                        }
                        break;
                }
                break;
        }
    }

    /**
     * 移除已添加的 fragment
     *
     * @param curFragment
     */
    public void removeFragment(BaseFragment curFragment) {
        // Null or a fragment not yet added is ignored. The commit is asynchronous, so the fragment
        // is only detached later, when the fragment manager runs its pending transactions.
        if (curFragment == null) {
            return;
        }
        if (curFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(curFragment).commit();
        }
    }

    @Override
    public void logPageEnter() {
        LogUtils.info("setStartLog");
    }

    /**
     * 将语言配置保存到服务器
     */
    void saveLanguageConfig(String lang) {
        // Sends one local "language" item to the server as code 90; onSuccessMessage has no case
        // for 90, so the reply is not acted on.
        if (lang == null) return;

        UserConfigItem item = new UserConfigItem();
        item.setParamKey("language");
        item.setParamType("local");
        item.setParamValue(lang);

        UserConfig config = new UserConfig();
        UserConfigItem.UserConfigItemList list = new UserConfigItem.UserConfigItemList();
        list.add(item);
        config.setAppUserConfig(list);

        RequestService.getInstance(this).postWithId(config, UserConfig.class, this, 90, "/layout/setAppConfig");
    }

    //底部tab点击控制不同的页面区域
    public void selectBottomTab(int id) {
        // Ids that match no tab switch nothing, but the matching radio button is still checked and
        // selectedTabId still recorded. Checking a button that was not checked triggers
        // onBottomTabChanged.
        if (id == R.id.rd_bottom_home) {
            LogUtils.info("rd_bottom_home is checked");
            switchFragment(watchlistFragment);
        } else if (id == R.id.rd_bottom_news) {
            LogUtils.info("rd_bottom_news is checked");
            switchFragment(newsFragment);
        } else if (id == R.id.rd_bottom_stock) {
            LogUtils.info("rd_bottom_stock is checked");
            switchFragment(marketFragment);
        } else if (id == R.id.rd_bottom_trade) {
            showTradeFragment();
        } else if (id == R.id.rd_bottom_me) {
            LogUtils.info("rd_bottom_me is checked");
            switchFragment(meFragment);
        }
        RadioButton radioButton = findViewById(id);
        radioButton.setChecked(true);
        selectedTabId = id;
    }

    public void exitApp() {
        // On the "mining_e" platform tag, the launcher splash is swapped before exit; the tag must
        // be non-null. Then the push connection is stopped, the activity finished, the exit
        // reported and the process killed.
        if (AppSession.getInstance().getPlatformTag().equals("mining_e")) {
            switchToUserTestSplash();
        }

        WorkScheduler.getInstance(getApplication()).stopNetty();
        this.finish();
        StatUtils.reportTwo(null, "4");
        ViewUtils.killApp();
    }

    public void switchToUserTestSplash() {
        // Disables the main splash component and enables the user-test one. DONT_KILL_APP keeps
        // the process alive while the package manager applies the change.
        ComponentName componentNameTest = new ComponentName(this, "com.ixsaren.jcstock.SplashActivity_UserTest");
        ComponentName componentNameMain = new ComponentName(this, "com.ixsaren.jcstock.SplashActivity");
        getPackageManager().setComponentEnabledSetting(componentNameMain, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        getPackageManager().setComponentEnabledSetting(componentNameTest, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    boolean shouldShowUpdate(AppVersionInfo appVersionDetail) {
        // Returns true when now is at or past the stored ignore-until time and the server's
        // internal version is above the ignored version. For example, with 120 ignored and a past
        // date, version 121 gives true and 120 gives false. Both defaults are 0, so any positive
        // version passes when nothing is stored.
        if (appVersionDetail == null) {
            return false;
        }
        try {
            long currentTime = System.currentTimeMillis();
            long ignorantUpdateDate = (Long) SharedPrefUtil.getDefault(this, "IGNAL_UPDATE_DATE_KEY", 0L);
            long ignorantVersionCode = (Long) SharedPrefUtil.getDefault(this, "IGNAL_VERSION_CODE_KEY", 0L);

            if (currentTime >= ignorantUpdateDate && appVersionDetail.getInternalVersion() > ignorantVersionCode) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // If reading or casting the stored values fails, both are reset to 0 and the method
            // falls through to return true.
            SharedPrefUtil.putDefault(this, "IGNAL_UPDATE_DATE_KEY", 0L);
            SharedPrefUtil.putDefault(this, "IGNAL_VERSION_CODE_KEY", 0L);
        }
        return true;
    }

    @Override
    public void finishActivity() {
        // Does not finish the activity; after 500 ms it stores trade type 1 through
        // setDefaultTradeType.
        new Handler().postDelayed(tradeTypeTask, 500);
    }

    public void scheduleMarketRefresh() {
        try {
            if (mainHandler != null) {
                // Market data is requested 4000 ms after the call; any exception from posting is
                // swallowed.
                mainHandler.postDelayed(delayedMarketTask, 4000);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Maps a tab id to its statistics label for onBottomTabChanged; unknown ids give null.
     */
    public String getTabLogName(int id) {
        if (id == R.id.rd_bottom_home) {
            return getStringById(R.string.log_option);
        } else if (id == R.id.rd_bottom_news) {
            return getStringById(R.string.log_news);
        } else if (id == R.id.rd_bottom_stock) {
            return getStringById(R.string.log_market);
        } else if (id == R.id.rd_bottom_trade) {
            return getStringById(R.string.log_trade);
        } else if (id == R.id.rd_bottom_me) {
            return getStringById(R.string.log_me);
        } else {
            return null;
        }
    }

    public void setNewNewsVisible(boolean flag) {
        try {
            // A missing view makes setVisibility throw; the catch below absorbs that, so no dot
            // state changes.
            ImageView imgNewNews = findViewById(R.id.img_main_new_news);
            if (flag) {
                imgNewNews.setVisibility(View.VISIBLE);
            } else {
                imgNewNews.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 多Fragment的切换
     * 判断切换tab 走相应的逻辑
     *
     * @param targetFragment
     */
    public void switchFragment(Fragment targetFragment) {
        // currentFragment must be non-null, because it is hidden unconditionally; onCreate sets it
        // before any switch. Asking for the visible fragment again returns at once.
        if (currentFragment == targetFragment) {
            return;
        }
        // 处理旧 Fragment 的"不可见"事件
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).markHidden();
        } else if (currentFragment instanceof WatchlistFragment) {
            ((WatchlistFragment) currentFragment).onVisibilityChanged(false);
        } else if (currentFragment instanceof MarketFragment2) {
            ((MarketFragment2) currentFragment).onVisibilityChanged(false);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment not yet added is added to the container here and gets no onShowTab or
        // visibility call. Only the already-added branch notifies the target fragment and hides
        // the keyboard.
        if (!targetFragment.isAdded()) {
            transaction
                    .hide(currentFragment)
                    .add(R.id.real_content, targetFragment)
                    .commit();
        } else {
            transaction
                    .hide(currentFragment)
                    .show(targetFragment)
                    .commit();

            // 处理新 Fragment 的"可见"事件
            if (targetFragment instanceof BaseFragment) {
                ((BaseFragment) targetFragment).onShowTab();
            } else if (targetFragment instanceof WatchlistFragment) {
                ((WatchlistFragment) targetFragment).onVisibilityChanged(true);
            }

            // 隐藏键盘
            hideKeyboard();
        }
        // 设置 Lifecycle 状态
        transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
        transaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED);
        // Updated last, so every call above still addresses the outgoing fragment.
        currentFragment = targetFragment;
    }

    public void showTradeFragment() {
        // 判断是否已开户

        FundAccout fundsAccount = AppSession.getInstance().getFundAccount();
        // Without a fund account, the HK trade fragment is removed and the open-account HTML page
        // is created lazily and shown.
        if (fundsAccount == null) {
            removeFragment(hkTradeFragment);
            if (tradeHtmlFragment == null) {
                tradeHtmlFragment = new FragmentTradeHtml();
            }
            switchFragment(tradeHtmlFragment);

        } else {
            FundAccout fundAccount = AppSession.getInstance().getFundAccount();
            if (fundAccount != null) {
                // With a fund account, the crypto trade page is used only when
                // AppState.offlineFlag is set and a fund broker account exists; otherwise the HK
                // trade page is shown.
                if (AppState.offlineFlag && AppSession.getInstance().getFundBrokerAccount() != null) {
                    if (cryptoTradeFragment == null) {
                        cryptoTradeFragment = FragmentCryptoTrade.newInstance();
                    }
                    switchFragment(cryptoTradeFragment);
                } else {
                    switchFragment(hkTradeFragment);
                }
            }
        }

    }

    void requestUserLoginInfo() {
        //获取用户登陆信息
        UserService3.getInstance(MainActivity.this).fetchUserById(0, this);
        RequestService.getInstance(AppSession.getInstance().getContext()).get(this, "/user/getUserLoginInfo");
    }

    void loadUserConfig() {
        try {
            // Each item carries only its type, asking the server for the refresh, push, local and
            // market values. The reply comes back as code 91 into applyUserConfig.
            UserConfig config = new UserConfig();
            UserConfigItem.UserConfigItemList list = new UserConfigItem.UserConfigItemList();

            UserConfigItem refreshItem = new UserConfigItem();
            refreshItem.setParamType("refresh");

            UserConfigItem pushItem = new UserConfigItem();
            pushItem.setParamType("push");

            UserConfigItem localItem = new UserConfigItem();
            localItem.setParamType("local");

            UserConfigItem marketItem = new UserConfigItem();
            marketItem.setParamType("market");

            list.add(refreshItem);
            list.add(pushItem);
            list.add(localItem);
            list.add(marketItem);
            config.setAppUserConfig(list);

            RequestService.getInstance(this).postWithId(config, UserConfigItem.UserConfigItemList.class, this, 91, "/layout/getAppConfig");

            MarketDataService.getInstance(this).requestStockRanking(this);

            // Binding is skipped for user type 6 and for users without a phone number. An
            // exception here, for example from a null user, is caught after the config and ranking
            // requests have already gone out.
            if (AppSession.getInstance().getUser().getUserType() != 6 && !StringUtils.isEmpty(AppSession.getInstance().getUser().getMobilePhoneNumber())) {
                FundAccout fundAccout = new FundAccout();
                fundAccout.setPhone(AppSession.getInstance().getUser().getMobilePhoneNumber());
                UserService3.getInstance(this).bindFundAccountForced(this, fundAccout);
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    public void applyUserConfig(UserConfigItem.UserConfigItemList itemList) {
        try {
            UserConfig userconfig = new UserConfig();
            userconfig.setAppUserConfig(itemList);

            // Reply 91. Each rate value is matched as text against an options array, and the
            // index, not the value, is stored. For an array {3, 5, 10}, the value "5" stores index
            // 1. When nothing matches, the setting is left unchanged.
            UserConfigItem gprsItem = userconfig.getGprsSetting();
            UserConfigItem wifiItem = userconfig.getWifiSetting();

            int[] values = AppSession.INTERVAL_OPTIONS;
            if (gprsItem != null) {
                for (int i = 0; i < values.length; ++i) {
                    if (gprsItem.getParamValue() != null && gprsItem.getParamValue().equals("" + values[i])) {
                        UserSetting userSetting = AppSession.getInstance().getUserSetting();
                        userSetting.setMobileFrequency(i);
                        AppSession.getInstance().saveUserSetting(userSetting);
                        break;
                    }
                }
            }
            // The Wi-Fi rate is matched against a different array than the mobile rate.
            values = AppSession.SHORT_INTERVALS;
            if (wifiItem != null) {
                for (int i = 0; i < values.length; ++i) {
                    if (wifiItem.getParamValue() != null && wifiItem.getParamValue().equals("" + values[i])) {
                        UserSetting userSetting = AppSession.getInstance().getUserSetting();
                        userSetting.setWifiFrequency(i);
                        AppSession.getInstance().saveUserSetting(userSetting);
                        break;
                    }
                }
            }
            UserConfigItem languageItem = userconfig.getLanguageSetting();
            if (languageItem != null) {
                String lang = languageItem.getParamValue();
                // When the server's language differs from the local one, the local language is
                // pushed to the server, not the other way round; a null on either side skips this.
                String currentLang = MultiLanguageUtil.getLanguage().getSaveKey();
                if (lang != null && currentLang != null) {
                    if (!lang.equals(currentLang)) {//跟服务器保持一致
                        saveLanguageConfig(currentLang);
                    }
                }
            }
            UserConfigItem marketLabelItem = userconfig.getMarketLabelSetting();
            if (marketLabelItem != null) {
                // The market page label from the server is stored in UserConfig2 as received.
                UserConfig2.getInstance().setMarketPageLabel(marketLabelItem.getParamValue());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    void startServiceCheck() {
        // Resets the user state, then runs serviceCheckTask at once on the main thread.
        AppSession.getInstance().resetUserState();
        mainHandler.post(serviceCheckTask);
    }

    @Override
    public String getPageId() {
        return getStringById(R.string.log_bottom_navigation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info("onActivityResult requestCode is " + requestCode);
        // Results go only to the fragment now visible, then to the share SDK so that share
        // callbacks complete.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarMode(this, 0);
        this.isMainPage = true;
        this.isRootActivity = true;
        setContentView(R.layout.activity_jcmain);
        // Set early so that setDefaultTradeType and other readers of AppState.mainActivity see
        // this instance.
        AppState.mainActivity = this;

        // 首次启动时标记隐私政策已接受
        if (!AppSession.getInstance().isPrivacyPolicyAccepted()) {
            // Runs only while the privacy flag is unset. Network and common services are started
            // on two background threads, and the flag is then set, so later launches skip this
            // block.
            new Thread(MainActivity::initNetwork).start();
            new Thread(MainActivity::initCommonServices).start();
            AppSession.getInstance().markPrivacyPolicyAccepted();
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen size is stored globally in pixels, as reported for the default display.
        AppState.screenWidth = dm.widthPixels;
        AppState.screenHeight = dm.heightPixels;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        watchlistFragment = new WatchlistFragment();
        newsFragment = new NewsRootFragment();
        marketFragment = new MarketFragment2();
        meFragment = new MyFragment();
        // Created now but not added; it is added the first time switchFragment targets it.
        hkTradeFragment = FragmentHKTrade2021.getInstance();
        selectedTabId = R.id.rd_bottom_home;
        boolean noOpenAccount = getIntent().getBooleanExtra("restart", false);
        if (noOpenAccount) {
            selectedTabId = R.id.rd_bottom_me;
            ((RadioButton) this.findViewById(R.id.rd_bottom_me)).setChecked(true);

            transaction.add(R.id.real_content, this.meFragment);
            currentFragment = this.meFragment;

        } else {
            ((RadioButton) this.findViewById(R.id.rd_bottom_home)).setChecked(true);

            transaction.add(R.id.real_content, this.watchlistFragment);
            currentFragment = this.watchlistFragment;

        }
        // Allows state loss so this first transaction cannot fail if the state has already been
        // saved.
        transaction.commitAllowingStateLoss();
        startServiceCheck();

        messageHandler.postDelayed(this::startBackgroundService, 1000);

        bottomRadioGroup = ((RadioGroup) this.findViewById(R.id.rg_bottom));
        bottomRadioGroup.setOnCheckedChangeListener(this::onBottomTabChanged);
        this.findViewById(R.id.rd_bottom_news).setOnClickListener(this::onNewsClick);
        this.findViewById(R.id.rd_bottom_home).setOnClickListener(this::onHomeClick);
        this.findViewById(R.id.rd_bottom_stock).setOnClickListener(this::onStockClick);
        this.findViewById(R.id.rd_bottom_trade).setOnClickListener(MainActivity::onTradeClick);
        this.findViewById(R.id.rd_bottom_me).setOnClickListener(MainActivity::onMeClick);

        loadUserConfig();
        requestAds();

        requestHomeData();
        AppVersionService.getInstance(this).requestAppVersion(this); // reply 75: handleAppVersion
        scheduleMarketRefresh();
        // Sets the trade tab's label to trade or open account at startup.
        onMessageEvent(new FundAccountChangeEvent());
        checkPasswordExpiry();//检查是否需要进行交易密码修改
        AppSession.mainActivityAlive = true;

        // 检查开户跳转
        handleOpenAccountIntent();

        // After a restart, the ID-code checker, login info, popup list and verification code
        // requests are all skipped.
        if (!noOpenAccount) {

            // Built with the activity lifecycle; no reference to it is kept here.
            new IdentificationCodeChecker(this.getLifecycle(), this);
            requestUserLoginInfo();
            schedulePopupRequest();
            requestVerifyCode();
        }
        initDataRepository(noOpenAccount);
        // Read last; showTradeFragment uses it to decide between the crypto and HK trade pages.
        AppState.offlineFlag = UserConfig2.getInstance().isCryptoPage();
    }

    @Override
    public void onDestroy() {
        // Stops EventBus delivery, clears the global reference only if no newer instance has
        // replaced it, and empties both handler queues. messageHandler is then set to null, so
        // nothing may post to it after this.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (AppState.mainActivity == this) {
            AppState.mainActivity = null;
        }
        messageHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler = null;
        AppSession.mainActivityAlive = false;
    }

    //双击返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//双击返回退出
            long currentTime = System.currentTimeMillis();
            // Two presses within 2000 ms exit the app; otherwise a toast is shown and the timer
            // restarts. For example, presses at 10000 and 11500 exit, while a second press at
            // 12500 shows the toast again. Super is not called for the back key, so the default
            // back handling does not run from here.
            if ((currentTime - lastBackPressTime) > (2 * 1000)) {
                DialogUtils.showShortToast(this, getResources().getString(R.string.str_exit));
                lastBackPressTime = currentTime;
            } else {
                exitApp();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeSkinEvent event) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs before onResume, so clearing the flag here means onResume skips its own
        // trade-flag branch. The trade tab is instead selected 100 ms later through
        // selectTradeTab.
        if (AppState.tradeLoginFlag) {
            AppState.tradeLoginFlag = false;
            messageHandler.postDelayed(this::selectTradeTab, 100);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the update dialog while paused; onResume restores it through the same
        // downloadManager.
        if (downloadManager != null) {
            downloadManager.dismissDialog();
        }
    }

    @Override
    protected void onRestart() {
        // Set before super.onRestart; onResume sets it again and onStop clears it.
        resumed2 = true;
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed2 = true;
        // First swaps the HTML trade page for the HK page if a broker account now exists. Then it
        // refreshes the unread count, restores the update dialog and tells a BaseFragment tab it
        // is showing.
        restoreTradeFragment();
        requestPendingMessages();
        //恢复对话框
        if (downloadManager != null) {
            downloadManager.restoreDialog();
        }
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).onShowTab();
        }
        fundAccount = AppSession.getInstance().getFundAccount();

        // The flag is consumed once. User type 6 goes straight to the trade tab and returns early.
        if (AppState.tradeLoginFlag) {
            AppState.tradeLoginFlag = false;
            if (AppSession.getInstance().getUser().getUserType() == 6) {
                selectBottomTab(R.id.rd_bottom_trade);
                selectedTabId = R.id.rd_bottom_trade;
                return;
            }
            BrokerAccount brokerac = AppSession.getInstance().getLocalBrokerAccount(false);
            // Without a local broker account, the HTML trade page is shown, but only when
            // AppState.pageSize is 1.
            if (brokerac == null) {
                if (AppState.pageSize == 1) {
                    if (tradeHtmlFragment == null) {
                        tradeHtmlFragment = new FragmentTradeHtml();
                    }
                    switchFragment(tradeHtmlFragment);
                }

            } else {
                // A pending refresh only clears the flag, and only when pageSize is 1. Otherwise,
                // with pageSize 1, the old HK fragment is removed and a fresh instance from
                // getInstance is shown.
                if (AppState.pendingRefreshFlag) {
                    if (AppState.pageSize == 1) {
                        AppState.pendingRefreshFlag = false;
                    }
                } else {
                    if (AppState.pageSize == 1) {
                        if (hkTradeFragment != null) {
                            removeFragment(hkTradeFragment);
                        }
                        hkTradeFragment = FragmentHKTrade2021.getInstance();
                        switchFragment(hkTradeFragment);
                    }
                }
            }
            RadioButton tradeRadioButton = this.findViewById(R.id.rd_bottom_trade);
            // Checking the trade button, if it was not already checked, fires onBottomTabChanged,
            // and then showTradeFragment picks the trade page again from the fund account.
            tradeRadioButton.setChecked(true);
            selectedTabId = R.id.rd_bottom_trade;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Every stop clears the resumed flag and closes the session database.
        resumed2 = false;
        AppSession.getInstance().closeDb();
        super.onStop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FundAccountChangeEvent event) {
        // The trade tab reads "trade" only for a logged-in user with a non-empty funds account
        // number, and "open account" otherwise. When no broker account is set, the fund account is
        // stored again in the session.
        TextView rdTradeButton = this.findViewById(R.id.rd_bottom_trade);
        if (rdTradeButton == null) {
            return;
        }
        FundAccout fundAccount = AppSession.getInstance().getFundAccount();
        if (fundAccount != null && !TextUtils.isEmpty(fundAccount.getFundsAccount()) && AppSession.getInstance().isLoggedIn()) {
            if (AppSession.getInstance().getBrokerAccount() == null) {
                AppSession.getInstance().setFundAccount(fundAccount);
            }
            rdTradeButton.setText(R.string.str_trade);
        } else {
            rdTradeButton.setText(R.string.str_open_account_0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeLanuageEvent event) {
        // A language change rebuilds the activity so that the strings reload.
        restartActivity();
    }

    /**
     * 首页获取level2权限
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetLevel2Event event) {
        // Asks for the stock ranking again once level-2 access is granted.
        MarketDataService.getInstance(this).requestStockRanking(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TempLoginEvent event) {
        // Resets the sort flag in every case. The cached recommended stocks are requested with
        // option type "1" only if the list cached under "RECOMMENDSTOCK" exists.
        AppState.sortFlagB = false;
        StockParameter stockParameter = new StockParameter();
        stockParameter.setOptionType("1");
        RecommendStock recommendStock = (RecommendStock) SharedPrefUtil.getObject(MainActivity.this, "RECOMMENDSTOCK", RecommendStock.class);
        if (recommendStock != null) {
            stockParameter.setOptionalAry(recommendStock.getOptionlAry());
            StockRequestFactory.getInstance(MainActivity.this).buildStockParameterRequest(this, stockParameter);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutSuccessEvent event) {
        // Swaps in the instance from getInstance only if one was already held. Netty push is
        // stopped, then the login page starts in a cleared task and the push manager disconnects.
        if (hkTradeFragment != null) {
            hkTradeFragment = FragmentHKTrade2021.getInstance();
        }
        // 断开消息推送连接
        WorkScheduler.getInstance(getApplication()).stopNetty();
        Intent intent = new Intent(this, LoginBootPageActivity2.class);
        //清空任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        PushManager.getInstance().disconnect();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent event) {
        // Same as LogoutSuccessEvent except that WorkScheduler's netty connection is not stopped
        // here.
        if (hkTradeFragment != null) {
            hkTradeFragment = FragmentHKTrade2021.getInstance();
        }
        Intent intent = new Intent(this, LoginBootPageActivity2.class);
        //清空任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        PushManager.getInstance().disconnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateSuccessEvent event) {
        // Switches to the HK trade page, which must be non-null because switchFragment
        // dereferences it.
        if (hkTradeFragment != null) {
            hkTradeFragment = FragmentHKTrade2021.getInstance();
        }
        switchFragment(hkTradeFragment);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppExitEvent event) {
        MainActivity mainActivity = this;
        // Exit runs 500 ms after the event, on messageHandler.
        messageHandler.postDelayed(()->mainActivity.exitAfterDelay(), 500);
    }
}
