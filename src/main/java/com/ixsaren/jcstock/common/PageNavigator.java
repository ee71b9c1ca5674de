/*
 * Starts the app's pages by building Android Intents, filling their extras and handing them to the
 * given Context or Activity, often after checking AppSession for a broker account, a funds account
 * number or the US account version. Web pages load in GuessMarketActivity or BrowserActivity with
 * addresses from ServerUrls2, sometimes with the funds account number or an encrypted user id
 * appended. Page codes from ads, jump parameters and "maction=" URLs are routed by openAdsPage,
 * openJumpPage and openJumpPageWithSource to the screens here or in ActivityNavigator. The
 * positions list in AppState.optionalStockInfos is filled by openStockViewWithPositions and
 * cleared by openStockView. The methods after the divider forward to the earlier ones under the
 * names their callers use.
 */
package com.ixsaren.jcstock.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.base.develop.ui.ToastUtils;
import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AccountInfoActivity;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BrowserActivity;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.CompatiblePageActivity;
import com.ixsaren.jcstock.HKBrokerLoginActivity;
import com.ixsaren.jcstock.Level2AdvancedQuotesActivity;
import com.ixsaren.jcstock.MyMessageActivity;
import com.ixsaren.jcstock.NetWorkWarnTopActivity;
import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.OpenTradeAccountActivity;
import com.ixsaren.jcstock.ServiceChatActivity;
import com.ixsaren.jcstock.assessment.CryptoAssessmentAcitivity;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo;
import com.ixsaren.jcstock.busi.POJO.JumpParam;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert;
import com.ixsaren.jcstock.busi.POJO.exchange.TargetCrypto;
import com.ixsaren.jcstock.busi.POJO.exchange.TradingPermission;
import com.ixsaren.jcstock.busi.POJO.mymessage.PushMessage;
import com.ixsaren.jcstock.busi.POJO.trade.TradePositionHeader;
import com.ixsaren.jcstock.deposit.bean.DepositUSBankBean;
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo;
import com.ixsaren.jcstock.deposit.depositnew.DepositChooseRegionActivity;
import com.ixsaren.jcstock.deposit.depositnew.DepositInputAmountActivity;
import com.ixsaren.jcstock.deposit.us.BindBankDetailUSActivityNew;
import com.ixsaren.jcstock.deposit.us.BindBankListUSActivityNew;
import com.ixsaren.jcstock.deposit.us.BindBankVerificationUSActivityNew;
import com.ixsaren.jcstock.deposit.us.InOutUSActivity;
import com.ixsaren.jcstock.deposit.withdraw.WithDrawActivity;
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundActivity;
import com.ixsaren.jcstock.hktrade.trade.option.OptionActivity;
import com.ixsaren.jcstock.hktrade.trade.pms.TradeAccountPmsActivity;
import com.ixsaren.jcstock.hktrade.trade.search.TradeStockSearchActivity;
import com.ixsaren.jcstock.hktrade.trade.shortstock.ApplyForShortActivity;
import com.ixsaren.jcstock.hktrade.trade.shortstock.ShortListActivity;
import com.ixsaren.jcstock.hkusipo.NewStockOrderDetailsActivity;
import com.ixsaren.jcstock.module.account.LoginBootPageActivity2;
import com.ixsaren.jcstock.module.ipo.IPOListActivity;
import com.ixsaren.jcstock.module.ipo.NewStockPurchaseDetailsActivity2;
import com.ixsaren.jcstock.module.ipo.NewStockPurchaseDetailsUSActivity2;
import com.ixsaren.jcstock.module.market.HotSectorActivity2022;
import com.ixsaren.jcstock.module.my.FeatureProposalActivity;
import com.ixsaren.jcstock.module.orders.OrderListActivity;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.module.watchlist.WatchlistSettingActivity;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.quotation.OptionViewTActivity;
import com.ixsaren.jcstock.share.SocialShareActivity;
import com.ixsaren.jcstock.share.SocialShareBean;
import com.ixsaren.jcstock.trade.pages.BuySellActivity2021;
import com.ixsaren.jcstock.trade.pages.CancelAllOrderActivity;
import com.ixsaren.jcstock.trade.pages.CommissionCalculatorActivity;
import com.ixsaren.jcstock.trade.pages.TradePositionSortListActivity;
import com.ixsaren.jcstock.trade.pages.TradeSettingActivity;
import com.ixsaren.jcstock.transfer.InternalFundTransferActivity;
import com.ixsaren.jcstock.transfer.TransferChooseRegionActivity;
import com.ixsaren.jcstock.ui.trade.IdentityAuthenticationActivity;
import com.ixsaren.jcstock.ui.trade.PhotoIDUploadActivity;
import com.ixsaren.jcstock.upgradeaccount.UpgradeAccountActivity;
import com.ixsaren.jcstock.view.DialogHelper2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and declares no fields, so every decision below reads its state from
 * AppSession, AppState or ServerUrls2 at the moment of the call.
 */
public class PageNavigator {

    /**
     * The funds account number is joined straight onto the supplement next-step address with no
     * separator, so that address must already end where the number belongs; if getFundsAccountNo
     * returns null, Java string joining appends the text "null" instead.
     */
    public static void openNextStepPage(Activity activity){
        Intent intent= new Intent(activity, GuessMarketActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "url");
        intent.putExtra("url", ServerUrls2.getSupplementNextStepUrl()+ AppSession.getInstance().getFundsAccountNo());
        activity.startActivity(intent);
    }

    /**
     * Same launch as openNextStepPage with the supplement index address; openSupplementInfo and
     * openGuessMarketWebA both end up here.
     */
    public static void openSupplementIndexPage(Activity activity){
        Intent intent= new Intent(activity, GuessMarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "url");
        intent.putExtra("url", ServerUrls2.getSupplementIndexUrl()+ AppSession.getInstance().getFundsAccountNo());
        activity.startActivity(intent);
    }

    /**
     * Unlike the account pages around it, nothing from AppSession is added to this address, so the
     * guide URL is loaded exactly as ServerUrls2 returns it.
     */
    public static void openGuidancePage(Activity activity){
        Intent intent= new Intent(activity, GuessMarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "url");
        intent.putExtra("url", ServerUrls2.getGuideUrl());
        activity.startActivity(intent);
    }

    /**
     * The account detail address gets the funds account number appended in the same way as
     * openNextStepPage.
     */
    public static void openAccountDetailPage(Activity activity){
        Intent intent= new Intent(activity, GuessMarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "url");
        intent.putExtra("url", ServerUrls2.getAccountDetail()+ AppSession.getInstance().getFundsAccountNo());
        activity.startActivity(intent);
    }

    /**
     * The closing-account address is used as is, without the funds account number;
     * openGuessMarketWebE routes here.
     */
    public static void openLogoutAccountUsPage(Activity activity){
        Intent intent= new Intent(activity, GuessMarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "url");
        intent.putExtra("url", ServerUrls2.getLogoutAccountUsUrl());
        activity.startActivity(intent);
    }

    /**
     * Loads the activity introduction address unchanged; openActivityCenter forwards here.
     */
    public static void openActivityIntroPage(Activity activity){
        Intent intent= new Intent(activity, GuessMarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "url");
        intent.putExtra("url", ServerUrls2.getActivityIntroUrl());
        activity.startActivity(intent);
    }

    /**
     * The investment detail address is followed directly by the funds account number.
     */
    public static void openInvestmentDetailPage(Activity activity){
        Intent intent= new Intent(activity, GuessMarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "url");
        intent.putExtra("url", ServerUrls2.getInvestmentDetailUrl()+ AppSession.getInstance().getFundsAccountNo());
        activity.startActivity(intent);
    }

    /**
     * Loads the business introduction address unchanged; openBusinessIntroduction forwards here.
     */
    public static void openBusinessIntroPage(Activity activity){
        Intent intent= new Intent(activity, GuessMarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "url");
        intent.putExtra("url", ServerUrls2.getBusinessIntroUrl());
        activity.startActivity(intent);
    }

    /**
     * The transfer address is followed directly by the funds account number; openStockTransfer
     * forwards here.
     */
    public static void openTransferPage(Activity activity){
        Intent intent= new Intent(activity, GuessMarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "url");
        intent.putExtra("url", ServerUrls2.getTransferUrl()+ AppSession.getInstance().getFundsAccountNo());
        activity.startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialler with the number filled in, so no call permission is
     * needed and the user still has to press call.
     */
    public static void dialCustomerService(Context context){
        Intent intent= new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+"4000000000"));
        context.startActivity(intent);
    }

    /**
     * group is passed as the "type" extra and value as "quoteType"; openAdsPage calls this with
     * "CN", "HK" or "US" and a null value.
     */
    public static void openLevel2Quotes(Context context, String group, String value) {
        Intent intent = new Intent(context, Level2AdvancedQuotesActivity.class);
        intent.putExtra("type", group);
        intent.putExtra("quoteType", value);
        context.startActivity(intent);
    }

    /**
     * Opens the trade page with no order and isbuy false; the broker-account check happens in
     * openBuySellActivity, which sends users without a cached account to the login page.
     */
    public static void openBuySell(Context context, MarketBean marketBean) {
        openBuySellActivity(context, null, marketBean, false);
    }

    /**
     * The market string and buy flag are passed as the "market" and "isBuy" extras; no account
     * check is made here.
     */
    public static void openMoneyFund(Context context,String type,boolean isBuy){

        Intent intent = new Intent(context, MoneyFundActivity.class);
        intent.putExtra("market",type);
        intent.putExtra("isBuy",isBuy);
        context.startActivity(intent);
    }


    /**
     * Like openBuySell but also hands the order to the trade page under the "OrderStatus" key.
     */
    public static void openBuySellWithStatus(Context context, OrderStatus orderStatus, MarketBean marketBean) {
        openBuySellActivity(context, orderStatus, marketBean, false);
    }

    public static void openBuySellWithFlag(Context context, MarketBean marketBean, boolean isbuy) {
        openBuySellActivity(context, null, marketBean, isbuy);
    }

    /**
     * With a null market the trade page opens without a preselected stock, but only if the account
     * check in openBuySellIfAccountOpen passes.
     */
    public static void openBuySellDefault(Activity activity) {
        openBuySellIfAccountOpen(activity,null,null);
    }

    /**
     * Unlike openBuySellActivity, which routes users without a cached broker account to the login
     * page, this method only shows a toast asking them to open an account and stops.
     */
    public static void openBuySellIfAccountOpen(Activity activity, MarketBean marketBean, Integer what) {
        if (!AppSession.getInstance().hasCachedBrokerAccount()) {
            ToastUtils.showCenterLong("未开户，请先开户");
            return;
        }
        openBuySell(activity, marketBean);
    }

    /**
     * Rebuilds a MarketBean from the order's code and exchange so the trade page shows that stock;
     * a dir of exactly -1 takes the path with isbuy true, while any other dir, including null,
     * goes through openBuySellWithStatus with isbuy false, and both pass the order itself.
     */
    public static void openOrderStatusTrade(Context context, OrderStatus orderStatus) {
        MarketBean marketBean = new MarketBean();
        marketBean.setCode(orderStatus.getCode());
        marketBean.setExchange(orderStatus.getExchange());
        if (orderStatus.getDir() != null && orderStatus.getDir().intValue() == -1) {
            openBuySellActivity(context, orderStatus, marketBean, true);
        } else {
            openBuySellWithStatus(context, orderStatus, marketBean);
        }
    }

    /**
     * Same as openTradeWithLogin with isbuy false.
     */
    public static void openTradeOrLogin(Context context, String code, String exchange, Integer action) {
        openTradeWithLogin(context, code, exchange, action, false);
    }

    /**
     * Decides between login, a dialog, the stock search and the trade page: without a broker
     * account the user never reaches a trade page, and with one a missing code or exchange opens
     * the search instead.
     */
    public static void openTradeWithLogin(Context context, String code, String exchange, Integer action, boolean isbuy) {
        // isHk is true for both HK and US exchanges, so both markets go straight to the broker
        // login when there is no account.
        boolean isHk = AppSession.isHkCode(exchange) || AppSession.isUsCode(exchange);
        if (!AppSession.getInstance().hasBrokerAccount()) {
            if (isHk) {
                Intent intent = new Intent();
                intent.setClass(context, HKBrokerLoginActivity.class);
                context.startActivity(intent);
            } else {
                // For other markets without a broker account only action 1 leads to the login
                // page; a null or any other action shows the unsupported-sell dialog.
                if (action != null && action.intValue() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(context, HKBrokerLoginActivity.class);
                    context.startActivity(intent);
                } else {
                    DialogHelper2.createUnsupportedSellDialog(context);
                }
            }
            // Every no-account branch stops here, so nothing below runs until the account exists.
            return;
        }

        // With either value missing the search page opens as non-crypto with the margin flag set,
        // which openTradeStockSearch turns into market 15.
        if (code == null || exchange == null) {
            openTradeStockSearch(context, false, true);
            return;
        }
        MarketBean marketBean = new MarketBean();
        marketBean.setCode(code);
        marketBean.setExchange(exchange);
        openBuySellWithFlag(context, marketBean, isbuy);
    }

    /**
     * Every openBuySell variant ends here; without a cached broker account it starts the login
     * page and returns, otherwise it opens BuySellActivity2021 with the extras below.
     */
    public static void openBuySellActivity(Context context, OrderStatus orderStatus, MarketBean marketBean, boolean isbuy) {
        if (!AppSession.getInstance().hasCachedBrokerAccount()) {
            Intent intent = new Intent(context, HKBrokerLoginActivity.class);
            context.startActivity(intent);

            return;
        }

        Intent intent = new Intent(context, BuySellActivity2021.class);
        // Extras travel in a Bundle as Serializable objects, each key written only when its value
        // is non-null, so the trade page can tell an absent order or stock from an empty one.
        Bundle bundle = new Bundle();
        if (orderStatus != null) {
            bundle.putSerializable("OrderStatus", orderStatus);
        }

        if (marketBean != null) {
            bundle.putSerializable("StockBasicInfo", marketBean);
        }

        if(isbuy) {
            bundle.putSerializable("isbuy", !isbuy);
        }

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Only 0 gives ACTIVITY_TYPE_KEY 0; any other value, for example 5 or -1, gives 1.
     */
    public static void openFeatureProposal(Activity activity, int value) {
        if (value == 0) {
            Intent intent = new Intent(activity, FeatureProposalActivity.class);
            intent.putExtra("ACTIVITY_TYPE_KEY", 0);
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent(activity, FeatureProposalActivity.class);
            intent.putExtra("ACTIVITY_TYPE_KEY", 1);
            activity.startActivity(intent);
        }
    }

    /**
     * HK queries use the long createIntent form with index 1 and the last flag true; every other
     * query opens the list at index 4.
     */
    public static void openOrderListQuery(Activity activity, boolean hk) {
        if (hk) {
            Intent intent = OrderListActivity.createIntent(activity, 1, null, null, null, false, true);
            activity.startActivity(intent);
        } else {
            activity.startActivity(OrderListActivity.createIntent(activity, 4));
        }

    }

    /**
     * Opens the order list at index 1 with the short createIntent form.
     */
    public static void openOrderList(Activity activity) {
        Intent intent = OrderListActivity.createIntent(activity, 1);
        activity.startActivity(intent);
    }

    public static void openTradeSetting(Activity activity) {
        Intent intent = new Intent(activity, TradeSettingActivity.class);
        activity.startActivity(intent);
    }


    /**
     * The result arrives in the caller's onActivityResult under the request code it passed in, so
     * the caller must handle that code.
     */
    public static void openCancelAllOrders(Activity activity,int requestCode,Boolean isCrypto){
        Intent intent = new Intent(activity, CancelAllOrderActivity.class);
        intent.putExtra("isCrypto",isCrypto);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void openWatchlistSetting(Activity activity) {
        Intent intent = new Intent(activity, WatchlistSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Without a cached broker account the login page is opened with action "goQuery"; otherwise
     * the order list opens at tab index 0, both through
     * ActivityNavigator.startActivityWithBackStack.
     */
    public static void openQueryRecords(Context context, boolean isNewTask) {

        if (!AppSession.getInstance().hasCachedBrokerAccount()) {
            Intent intent = new Intent(context, HKBrokerLoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is added only on request, for callers that start from a
            // Context that is not an Activity, where Android requires that flag.
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("action", "goQuery");
            ActivityNavigator.startActivityWithBackStack(context, intent);
        } else {
            Intent intent = new Intent(context, OrderListActivity.class);
            intent.putExtra(OrderListActivity.Companion.getIndexKey(), 0);

            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ActivityNavigator.startActivityWithBackStack(context, intent);
        }
    }

    /**
     * Same shape as openQueryRecords, with action "goExchangeRecords" for the login page and tab
     * index 3; the logged-in branch starts the list with context.startActivity directly.
     */
    public static void openExchangeRecords(Context context, boolean isNewTask) {
        if (!AppSession.getInstance().hasCachedBrokerAccount()) {
            Intent intent = new Intent(context, HKBrokerLoginActivity.class);
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("action", "goExchangeRecords");
            ActivityNavigator.startActivityWithBackStack(context, intent);
        } else {
            Intent intent = new Intent(context, OrderListActivity.class);
            intent.putExtra(OrderListActivity.Companion.getIndexKey(), 3);
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The US account version opens a web upgrade page with the funds account number appended and
     * the page title taken from the web content; any other version opens the native upgrade page
     * with the margin flag as "isUpgradeAccount".
     */
    public static void openBrowserOrUpgradeAccount(Context context, boolean isShowMarginUI) {
        if (AppSession.getInstance().isUsAccountVersion()) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "url");
            intent.putExtra("USE_WEB_TITLE", "USE_WEB_TITLE");
            intent.putExtra("url", ServerUrls2.getJumpUpgradeUrl() + AppSession.getInstance().getFundsAccountNo());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, UpgradeAccountActivity.class);
            intent.putExtra("isUpgradeAccount", isShowMarginUI);
            context.startActivity(intent);
        }
    }

    /**
     * The aid is checked but not passed on: a failed parse, including a null aid, throws and is
     * caught here, so the page simply does not open.
     */
    public static void openAccountInfo(Context context, String aid) {
        try {
            // only a numeric aid opens the account page
            Integer.valueOf(aid);
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, AccountInfoActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The email is the logged-in user's when user info exists and an empty string otherwise;
     * currentTab is always PHONE.
     */
    public static void openContactVerifyPage(Context context, String phone, String area) {
        Intent intent = new Intent(context, GuessMarketActivity.class);
        String email = AppSession.getInstance().getUserInfo() != null ? AppSession.getInstance().getUserInfo().getEmail() : "";
        // Each value is percent-encoded separately so characters such as "&" or spaces in a phone,
        // area or email cannot break the query string.
        intent.putExtra("url", ServerUrls2.getContactVerifyUrl() + "?phone=" + encodeParam(phone) + "&area=" + encodeParam(area)
                + "&currentTab=" + "PHONE" + "&email=" + encodeParam(email));
        context.startActivity(intent);
    }

    /**
     * String.valueOf turns a null value into the text "null", which is then sent; for example "a
     * b&c" becomes "a+b%26c". UTF-8 is always available in Java, so the fallback only satisfies
     * the checked exception.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Adds a "z" parameter holding the AES-CBC, Base64 and URL-encoded user id; the url is
     * returned unchanged when it already has one, when no user or user id is known, or when
     * encoding fails.
     */
    public static String appendEncryptedUserId(String url) {
        // This is a plain substring test, so any url containing "z=", for example one with a
        // "biz=" parameter, is also returned unchanged.
        if (url.contains("z=")) {
            return url;
        }
        if (AppSession.getInstance().getUserInfo() != null && AppSession.getInstance().getUserInfo().getUserId() != null) {
            String encrypted = null;
            try {
                // key and iv are the last 16 characters of the upper-case MD5 of the seed
                String key = Md5Util.getStringMd5("KEY_SEED_PLACEHOLDER").toUpperCase();
                // An MD5 hex digest is 32 characters, so the key becomes characters 16 to 31; a
                // shorter result would be used whole.
                if (key.length() > 16) {
                    key = key.substring(key.length() - 16);
                }
                // The user id is turned into its decimal text before encryption, and the same
                // 16-character string is passed as key and as IV.
                encrypted = AesCryptoUtil.encryptAesCbcBase64("" + AppSession.getInstance().getUserInfo().getUserId(), key, key);
                // Base64 output can contain "+", "/" and "=", which must be percent-encoded before
                // going into a query string.
                encrypted = URLEncoder.encode(encrypted, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // encrypted is still null only if encoding threw, and then the url is returned without
            // a "z" parameter.
            if (encrypted != null) {
                // An existing query gets "&z=", a url without one gets "?z="; for example "p?a=1"
                // becomes "p?a=1&z=…" and "p" becomes "p?z=…".
                if (url.contains("?")) {
                    return url + "&z=" + encrypted;
                }
                url = url + "?z=" + encrypted;
            }
        }
        return url;
    }

    /**
     * The account center loads with the encrypted user id appended, the title taken from the web
     * page and the native title bar hidden.
     */
    public static void openAccountCenterPage(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("url", appendEncryptedUserId(ServerUrls2.getAccountCenterUrl()));
        bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
        bundle.putBoolean("SHOW_TITLE_BAR", false);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, BrowserActivity.class);
        context.startActivity(intent);
    }

    /**
     * getType must be non-null because equals is called on it; type "01" opens its href and "02"
     * its page code, each only when that field is non-null and non-empty, and any other type opens
     * nothing.
     */
    public static void openAdsInfo(Context context, BaseAdsInfo ads) {
        if (ads.getType().equals("01")) {
            String href = ads.getHref();
            if (href != null && !href.equals("")) {
                openAdsNewsOrWeb(context, ads);
            }
        } else if (ads.getType().equals("02")) {
            String page = ads.getPage();
            String aid = ads.getAid();
            if (page != null && !page.equals("")) {
                openAdsPage(context, page, aid);
            }
        } else if (ads.getType().equals("03")) {
        }
    }

    /**
     * Three outcomes: no cached broker account opens the login page, an account type other than
     * "1" (compared ignoring case) shows the margin upgrade tips, and type "1" opens the
     * short-selling application with the stock when one is given.
     */
    public static void openShortApply(Context context, MarketBean marketBean) {
        try {
            if (!AppSession.getInstance().hasCachedBrokerAccount()) {
                Intent intent = new Intent(context, HKBrokerLoginActivity.class);
                context.startActivity(intent);
            } else if (!"1".equalsIgnoreCase(AppSession.getInstance().getAccountType())) {
                DialogHelper2.showShortMarginUpgradeTips(context);
            } else {
                Intent intent = new Intent(context, ApplyForShortActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (marketBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("stockbasicinfo", marketBean);
                    intent.putExtras(bundle);
                }
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception while checking or starting is printed and swallowed, so a failure
            // opens nothing and the caller is not told.
            e.printStackTrace();
        }
    }

    public static void openShortList(Context context) {
        Intent intent = new Intent(context, ShortListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public static void openNetWorkWarnTop(Context context) {
        Intent intent = new Intent(context, NetWorkWarnTopActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same page as openNetWorkWarnTop, with the given text as the "tips" extra.
     */
    public static void openNetWorkWarnTopWithTips(Context context, String tips) {
        Intent intent = new Intent(context, NetWorkWarnTopActivity.class);
        intent.putExtra("tips", tips);
        context.startActivity(intent);
    }

    public static void openIdentityAuthentication(Context context) {
        Intent intent = new Intent(context, IdentityAuthenticationActivity.class);
        context.startActivity(intent);
    }

    /**
     * KEY_GOTODEPOSIT true marks that this authentication was started from the deposit flow.
     */
    public static void openIdentityAuthenticationForDeposit(Context context) {
        Intent intent = new Intent(context, IdentityAuthenticationActivity.class);
        intent.putExtra("KEY_GOTODEPOSIT", true);
        context.startActivity(intent);
    }

    /**
     * The upload page is started for a result with request code 35, so the calling Activity must
     * handle 35 in onActivityResult; several aliases below forward here.
     */
    public static void openPhotoIdUpload(Activity activity) {
        Intent intent = new Intent(activity, PhotoIDUploadActivity.class);
        activity.startActivityForResult(intent, 35);
    }

    /**
     * Maps a page code to a screen; page must be non-null since the first checks call equals on
     * it, and codes 1000 and 1001 open the same stock view.
     */
    public static void openAdsPage(Context context, String page, String aid) {
        if(page.equals("1000")) {
            ActivityNavigator.openStockViewFromSplit(context, aid);
        }else if(page.equals("1001")) {
            ActivityNavigator.openStockViewFromSplit(context, aid);
        }else if(page.equals("1002")) {
            ActivityNavigator.openAccountInfo(context, aid);
        }else if(page.equals("1003")) {
            ActivityNavigator.openHotSector(context, aid);
        }else if(page.equals("1004")) {
            ActivityNavigator.noOpReserved(context);
        }else if(page.equals("1005")) {
            ActivityNavigator.openIndexPrediction(context);
        }else if(page.equals("1007")) {
            ActivityNavigator.openStockViewFromSplitAlt(context, aid);
        }else if(page.equals("1009")) {
            // page 1009 opens nothing
        }else if(page.equals("1010")) {
            ActivityNavigator.openIpoListMode2(context, aid);
        }else if(page.equals("1011")) {
            ActivityNavigator.noOpDeprecatedLegacy(context, aid);
        }else if(page.equals("1012")) {
            ActivityNavigator.openTradeAccountPms(context, aid);
        }else if(page.equals("1013")) {
            ActivityNavigator.noOpLegacyAction(context, aid);
        }else if (TextUtils.equals(page, "1014")) {
            openTradeAccountOpening(context);
        }else if (TextUtils.equals(page, "1015")) {
            openLevel2Quotes(context, "CN", null);
        }else if (TextUtils.equals(page, "1016")) {
            openLevel2Quotes(context, "HK", null);
        }else if (TextUtils.equals(page, "1017")) {
            openLevel2Quotes(context, "US", null);
        }else if (TextUtils.equals("1018",page)) {
            openQueryRecords(context, false);
        }else if (TextUtils.equals(page, "1019")) {
            openExchangeRecords(context, false);
        }else if (page.equals("1026")) {
            ActivityNavigator.openIpoListMode1(context);
        }else if (page.equals("1027")) {
            ActivityNavigator.openIpoListMode0(context);
        }else if (page.equals("1028")) {
           ActivityNavigator.openOptionTrade(context);
        }else if(page.equals("1029")) {
           ActivityNavigator.launchApp(context);
        }else if (page.equals("1030")) {
            ActivityNavigator.noOpUnused(context);
        }else if (page.equals("1031")) {
            ActivityNavigator.openMyReward(context);
        }else if (page.equals("1033")) {
            ActivityNavigator.openMoneyFund(context);
        }else{
        // Any code without its own branch, such as 1006, 1008, 1020 to 1025 or 1032, opens the
        // compatible page; a failure to start it is ignored.
        try {
            Intent intent = new Intent(context, CompatiblePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    }

    public static void openTradeAccountOpening(Context context) {
        context.startActivity(new Intent(context, OpenTradeAccountActivity.class));
    }

    /**
     * Hrefs containing "miningopt" or "opttest" load in the web container; every other href opens
     * as a news article whose link is not looped.
     */
    private static void openAdsNewsOrWeb(Context context, BaseAdsInfo ads) {
        if (ads.getHref().contains("miningopt") || ads.getHref().contains("opttest")) {
            Intent intent = new Intent(context, GuessMarketActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "url");
            intent.putExtra("url", ads.getHref());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NewsThumbnail newsthumbnail = new NewsThumbnail();
            newsthumbnail.setDetails_url(ads.getHref());
            newsthumbnail.setIsLoopHref(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("newsthumbnail", newsthumbnail);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the US deposit and withdrawal page with no extras, so that page shows its own default
     * view.
     */
    public static void openInOutUS(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, InOutUSActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same as openDepositRegion with isHK false.
     */
    public static void openDeposit(Context context) {
        openDepositRegion(context, false);
    }

    /**
     * The US account version goes straight to the US deposit page; any other version opens the
     * region chooser with the isHK flag.
     */
    public static void openDepositRegion(Context context, boolean isHK) {
        if (AppSession.getInstance().isUsAccountVersion()) {
            Intent intent = new Intent(context, InOutUSActivity.class);
            context.startActivity(intent);
            // When called from the web container, that page reports RESULT_OK to whoever started
            // it and is finished, so going back from the deposit page skips it.
            if (context instanceof GuessMarketActivity) {
                GuessMarketActivity guessMarketActivity = (GuessMarketActivity) context;
                guessMarketActivity.setResult(Activity.RESULT_OK);
                guessMarketActivity.finish();
            }
        } else {
            Intent intent = new Intent(context, DepositChooseRegionActivity.class);
            intent.putExtra("isHK", isHK);
            context.startActivity(intent);
        }
    }

    /**
     * The deposit mode is carried as the msgId of a fresh BindBankInfo, and the currency choice 2,
     * the region "hk", deposit code 20100 and the LastDeposit flag are always the same.
     */
    public static void openDepositAmount(Context context, String depositMode) {
        Intent intent = new Intent(context, DepositInputAmountActivity.class);
        BindBankInfo bindBankInfo = new BindBankInfo();
        bindBankInfo.setMsgId(depositMode);
        intent.putExtra("DepositChooseDollar", 2);
        intent.putExtra("DepositChooseRegion", "hk");
        intent.putExtra("DepositCode", 20100);
        intent.putExtra("BindBankInfo", bindBankInfo);
        intent.putExtra("LastDeposit", true);

        context.startActivity(intent);
    }

    /**
     * 跳转到划转产页面
     */
    public static void openTransferRegion(Activity context) {
        // Starts the region chooser with no extras, so the region is picked on that page.
        Intent intent = new Intent(context, TransferChooseRegionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Always passes 0 as the value.
     */
    public static void openIpoListDefault(Context context) {
        openIpoList(context, 0);
    }

    /**
     * The US account version shows a not-supported toast instead of the list; any other version
     * opens the IPO list through IPOListActivity.createIntent.
     */
    public static void openIpoList(Context context, Integer value) {
        if (AppSession.getInstance().isUsAccountVersion()) {
            ToastUtils.show(ResourceUtils.getString2(AppResources.StringRes.str_not_supported_yet));
        } else {
            Intent intent = IPOListActivity.createIntent(context);
            context.startActivity(intent);
        }
    }

    /**
     * Routes an IPO subscription to the HK or US details page, started for a result with request
     * code 0; a null value shows a toast and no broker account opens the login page first.
     */
    public static void openNewStockPurchase(Activity activity, Object value, String hkPlacingAgreement, boolean isChangeOrder) {
        if (value == null) {
            ToastUtils.show("error data");
            return;
        }
        if (AppSession.getInstance().hasBrokerAccount() == false) {
            Intent intent = new Intent();
            intent.setClass(activity, HKBrokerLoginActivity.class);
            activity.startActivity(intent);
            return;
        }
        // A NewStockBuyInfo opens a details page whether or not this is an order change; a
        // NewStockHitInfo is handled only when isChangeOrder is true and otherwise nothing opens.
        if (isChangeOrder == false && value instanceof NewStockBuyInfo) {

            NewStockBuyInfo info = (NewStockBuyInfo) value;
            // The HK branch checks for a null exchange; the HK page also gets the placing
            // agreement text, which the US page never receives.
            if (info.getExchange() != null && AppSession.isHkCode(info.getExchange())) {
                Intent intent = new Intent(activity, NewStockPurchaseDetailsActivity2.class);
                intent.putExtra("isChangeOrder", isChangeOrder);
                intent.putExtra("info", info);
                intent.putExtra("hkPlacingAgreement", hkPlacingAgreement);
                activity.startActivityForResult(intent, 0);
            } else if (AppSession.isUsCode(info.getExchange())) {
                Intent intent = new Intent(activity, NewStockPurchaseDetailsUSActivity2.class);
                intent.putExtra("isChangeOrder", isChangeOrder);
                intent.putExtra("info", info);
                activity.startActivityForResult(intent, 0);
            }
        } else if (isChangeOrder && value instanceof NewStockBuyInfo) {
            NewStockBuyInfo info = (NewStockBuyInfo) value;
            if (info.getExchange() != null && AppSession.isHkCode(info.getExchange())) {
                Intent intent = new Intent(activity, NewStockPurchaseDetailsActivity2.class);
                intent.putExtra("isChangeOrder", isChangeOrder);
                intent.putExtra("info", info);
                intent.putExtra("hkPlacingAgreement", hkPlacingAgreement);
                activity.startActivityForResult(intent, 0);
            } else if (AppSession.isUsCode(info.getExchange())) {
                Intent intent = new Intent(activity, NewStockPurchaseDetailsUSActivity2.class);
                intent.putExtra("isChangeOrder", isChangeOrder);
                intent.putExtra("info", info);
                activity.startActivityForResult(intent, 0);
            }
        } else if (isChangeOrder && value instanceof NewStockHitInfo) {
            NewStockHitInfo info = (NewStockHitInfo) value;
            if (info.getExchange() != null && AppSession.isHkCode(info.getExchange())) {
                Intent intent = new Intent(activity, NewStockPurchaseDetailsActivity2.class);
                intent.putExtra("isChangeOrder", isChangeOrder);
                intent.putExtra("hitInfo", info);
                intent.putExtra("hkPlacingAgreement", hkPlacingAgreement);
                activity.startActivityForResult(intent, 0);
            } else if (AppSession.isUsCode(info.getExchange())) {
                Intent intent = new Intent(activity, NewStockPurchaseDetailsUSActivity2.class);
                intent.putExtra("isChangeOrder", isChangeOrder);
                intent.putExtra("hitInfo", info);
                activity.startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * The order details page is started for a result with request code 9, which the calling
     * Activity must handle.
     */
    public static void openNewStockOrderDetails(Activity activity, NewStockHitInfo stockHitInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", stockHitInfo);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, NewStockOrderDetailsActivity.class);
        activity.startActivityForResult(intent, 9);
    }

    /**
     * Only codes 1000, 1001, 1003 and 1006 open anything; any other page code, such as 1002, is
     * ignored here, unlike openJumpPageWithSource.
     */
    public static void openJumpPage(Context context, JumpParam jumpParam) {
        String page = jumpParam.getPage();
        if (page.equals("1000")) {
            openStockView(context, jumpParam.getEx(), jumpParam.getCode());
        } else if (page.equals("1001")) {
            openStockView(context, jumpParam.getEx(), jumpParam.getCode());
        } else if (page.equals("1003")) {
            openHotSector(context, jumpParam.getAid());
        } else if (page.equals("1006")) {
            openUsDepositAction(context, true);
        }

    }


    /**
     * Adds two codes to openJumpPage: "f10" opens the source URL as a news article, and "1002"
     * opens the account page.
     */
    public static void openJumpPageWithSource(Context context, JumpParam jumpParam, String source) {
        String page = jumpParam.getPage();
        if (page.equals("1000")) {
            openStockView(context, jumpParam.getEx(), jumpParam.getCode());
        } else if (page.equals("1001")) {
            openStockView(context, jumpParam.getEx(), jumpParam.getCode());
        } else if (page.equals("1003")) {
            openHotSector(context, jumpParam.getAid());
        } else if (page.equals("1006")) {
            openUsDepositAction(context, true);
        } else if (page.equals("f10")) {
            // The source must contain "maction", as it does when called from tryOpenMaction, or
            // indexOf returns -1 and substring throws; for example "a?b=1&maction=…" opens
            // "a?b=1&".
            openNewsDetail(context, source.substring(0, source.indexOf("maction")), Boolean.TRUE);
        }else if(page.equals("1002")) {
            openAccountInfo(context, jumpParam.getAid());
        }
    }


    /**
     * A null exchange or instrument returns without opening anything; the stock is wrapped in an
     * OptionalStockBasicInfo with an empty name.
     */
    public static void openStockView(Context context, String exchange, String instrument) {
        if (exchange == null || instrument == null) {
            return;
        }
        try {
            OptionalStockBasicInfo optionalStockBasicInfo = new OptionalStockBasicInfo();
            StockInfo stockInfo = new StockInfo(exchange, instrument, "");
            optionalStockBasicInfo.setStockInfo(stockInfo);
            Intent intent = StockViewNewActivity.createIntent(context, optionalStockBasicInfo);
            context.startActivity(intent);
            // Clears the positions list that openStockViewWithPositions stores, so a stock opened
            // here does not carry a list left over from an earlier call.
            AppState.optionalStockInfos = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The aid becomes the sector key, and the placeholder name stands until the sector page shows
     * its own; exceptions are printed and swallowed.
     */
    public static void openHotSector(Context context, String aid) {
        try {
            Intent intent = new Intent(context, HotSectorActivity2022.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            HotBean hotBean = new HotBean();
            hotBean.setHotKey(aid);
            hotBean.setHotName("----");
            Bundle bundle = new Bundle();
            bundle.putSerializable("hotsector", hotBean);

            intent.putExtras(bundle);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as openHotSector, with the market string added to the Bundle under "market".
     */
    public static void openHotSectorWithMarket(Context context, String aid, String market) {
        try {
            Intent intent = new Intent(context, HotSectorActivity2022.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            HotBean hotBean = new HotBean();
            hotBean.setHotKey(aid);
            hotBean.setHotName("----");
            Bundle bundle = new Bundle();
            bundle.putSerializable("hotsector", hotBean);
            bundle.putString("market", market);
            intent.putExtras(bundle);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true once a "maction=" parameter has been parsed and dispatched, even if the page
     * code matched no branch, and false when the url has none or parsing or dispatching throws.
     */
    public static boolean tryOpenMaction(Context context, String url) {
        int MACTIONLEN = "maction=".length();
        if (url.contains("maction=")) {
            try {
                // Everything after "maction=" (eight characters) is URL-decoded as UTF-8 and
                // parsed as a JumpParam; for "p?maction=X", indexOf is 2, so decoding starts at
                // index 10 with "X".
                JumpParam jumpObj = JsonUtil.fromJson(URLDecoder.decode(url.substring(url.indexOf("maction=") + MACTIONLEN, url.length()), "utf-8"), JumpParam.class);
                // The full url is passed as the source so the "f10" branch can take the part
                // before "maction".
                openJumpPageWithSource(context, jumpObj, url);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The push message's url is opened in the browser page; exceptions while starting are printed
     * and swallowed.
     */
    public static void openPushMessageBrowser(Context context, PushMessage pushMessage) {
        try {
            Intent intent = new Intent(context, BrowserActivity.class);
            String url = pushMessage.getUrl();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the url in the browser page with the title taken from the web page; several aliases
     * and help helpers below forward here.
     */
    public static void openBrowser(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, BrowserActivity.class);
        context.startActivity(intent);
    }

    /**
     * A null isLoopHref leaves the NewsThumbnail's own default; the page is started with
     * FLAG_ACTIVITY_NEW_TASK, so a non-Activity Context works too.
     */
    public static void openNewsDetail(Context context, String url, Boolean isLoopHref) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NewsThumbnail newsthumbnail = new NewsThumbnail();
        newsthumbnail.setDetails_url(url);
        if (isLoopHref != null) {
            newsthumbnail.setIsLoopHref(isLoopHref);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsthumbnail", newsthumbnail);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Does nothing when context is null or url is empty; channel and rowkey are set only when
     * non-empty, so empty strings leave the NewsThumbnail defaults.
     */
    public static void openNewsDetailWithChannel(Context context, String url, Boolean isLoopHref, String rowkey, String channel) {
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, NewsActivity.class);
            NewsThumbnail newsthumbnail = new NewsThumbnail();
            newsthumbnail.setDetails_url(url);
            if (isLoopHref != null) {
                newsthumbnail.setIsLoopHref(isLoopHref);
            }
            if (!TextUtils.isEmpty(channel)) {
                newsthumbnail.setChannel(channel);
            }
            if (!TextUtils.isEmpty(rowkey)) {
                newsthumbnail.setRowkey(rowkey);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("newsthumbnail", newsthumbnail);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the message list as a new task; exceptions while starting are printed and swallowed.
     */
    public static void openMyMessage(Context context, PushMessage pushMessage) {
        try {
            Intent intent = new Intent(context, MyMessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Outside the US account version only a toast is shown; otherwise the US page opens on its
     * bank binding list.
     */
    public static void openUsBindList(Context context) {
        if (!AppSession.getInstance().isUsAccountVersion()) {
            ToastUtils.showCenterLong(context.getString(AppResources.StringRes.str_not_us_broker_tips));
        } else {
            Intent intent = new Intent(context, InOutUSActivity.class);
            intent.putExtra("PAGE_EXTRA", "PAGE_BIND_LIST");
            context.startActivity(intent);
        }
    }

    /**
     * Opens the IPO list in mode 1 through ActivityNavigator.
     */
    public static void openUsDepositAction(Context context, boolean isDefIpo) {
        ActivityNavigator.openIpoListMode1(context);
    }

    /**
     * Opens the option trading page with FLAG_ACTIVITY_NEW_TASK and no extras.
     */
    public static void openOptionTrade(Activity activity) {
        Intent intent = new Intent(activity, OptionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The web container is told which page to load through the "type" extra, with pageTag as its
     * title text; the card coupon and fee pages below follow the same pattern.
     */
    public static void openMyReward(Activity activity){
        Intent intent = new Intent(activity, GuessMarketActivity.class);
        intent.putExtra("type", "myReward");
        intent.putExtra("pageTag", "我的奖励");
        activity.startActivity(intent);
    }

    public static void openMyCardCoupon(Activity activity){
        Intent intent = new Intent(activity, GuessMarketActivity.class);
        intent.putExtra("type", "my_card_coupon");
        intent.putExtra("pageTag", "我的卡券");
        activity.startActivity(intent);
    }

    public static void openMyFee(Activity activity){
        Intent intent = new Intent(activity, GuessMarketActivity.class);
        intent.putExtra("type", "my_fee");
        intent.putExtra("pageTag", "我的费用");
        activity.startActivity(intent);
    }

    /**
     * Does nothing without a funds account number; otherwise the address is the virtual asset URL,
     * the account number and the option parameter, with "&step=N" appended only when step is
     * given, for example step 2 gives "…&step=2".
     */
    public static void openBrowserWithStep(Activity activity,Integer step){
        if(AppSession.getInstance().getFundsAccountNo()!=null) {
            String url = ServerUrls2.getVirtualAssetUrl() + AppSession.getInstance().getFundsAccountNo() + "&param=" + UrlBuilder.buildOptParam();
            if(step!=null){
                url = url+"&step="+step;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(activity, BrowserActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The crypto flag is passed to the transfer page under "isCrypto" as a boxed Boolean.
     */
    public static void openInternalFundTransfer(Activity activity,Boolean isCrypto){
        Intent intent = new Intent(activity, InternalFundTransferActivity.class);
        intent.putExtra("isCrypto",isCrypto);
        activity.startActivity(intent);
    }

    /**
     * Non-US account versions open the withdrawal page; the US version opens the US deposit and
     * withdrawal page with IN_OUT_TYPE_KEY 2.
     */
    public static void openWithdraw(Context context){
        if(!AppSession.getInstance().isUsAccountVersion()){
            Intent intent = new Intent();
            intent.setClass(context, WithDrawActivity.class);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, InOutUSActivity.class);
            intent.putExtra("IN_OUT_TYPE_KEY", 2);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the deposit records tab with no amount, currency or certificate; three aliases below
     * forward here.
     */
    public static void openDepositOrderListDefault(Activity activity){
        openDepositOrderList(activity, (Double) null, (Integer) null, (SubmitDepositCert) null);
    }

    /**
     * Opens the deposit records with only the submitted certificate.
     */
    public static void openDepositOrderListWithCert(Activity activity, SubmitDepositCert cert){
        openDepositOrderList(activity, (Double) null, (Integer) null, cert);
    }

    /**
     * Opens the order list at tab index 2; amount, currency and the certificate are each written
     * only when non-null, so the page can tell which ones were given.
     */
    public static void openDepositOrderList(Activity activity, Double amount, Integer currency, SubmitDepositCert cert) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra(OrderListActivity.Companion.getIndexKey(), 2);
        if(amount != null){
            intent.putExtra("amount", amount);
        }
        if(currency != null){
            intent.putExtra("currency", currency);
        }
        if(cert != null){
            intent.putExtra("SubmitDepositCert", cert);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens the US deposit page on its type chooser through the PAGE_EXTRA key.
     */
    public static void openInOutUSChooseType(Context context) {
        Intent intent = new Intent(context, InOutUSActivity.class);
        intent.putExtra("PAGE_EXTRA", "PAGE_CHOOSE_TYPE");
        context.startActivity(intent);
    }

    /**
     * Maps the currency code to a number: empty means T_HKD, which gives 1; T_CNH gives 3; T_USD
     * keeps the initial 2; any other code falls to default and gives 1, for example "T_EUR" gives
     * 1.
     */
    public static void openTradeAccountPmsByCurrency(Context context, String currency) {
        int currencyType = 2;
        Intent intent = new Intent(context, TradeAccountPmsActivity.class);
        if (StringUtils.isEmpty(currency)) {
            currency = "T_HKD";
        }
        switch (currency) {
            case "T_CNH":
                currencyType = 3;
                break;
            case "T_USD":
                break;
            case "T_HKD":
            default:
                currencyType = 1;
                break;
        }
        intent.putExtra("currency", currencyType);
        context.startActivity(intent);
    }

    /**
     * The bank bean is passed as a Serializable under "DepositUSBankBean" to the bank detail page.
     */
    public static void openBindBankDetailUs(Activity activity, DepositUSBankBean bankBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("DepositUSBankBean", bankBean);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, BindBankDetailUSActivityNew.class);
        activity.startActivity(intent);
    }

    /**
     * Same Bundle key as openBindBankDetailUs, sent to the verification page.
     */
    public static void openBindBankVerificationUs(Activity activity, DepositUSBankBean usBankBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("DepositUSBankBean", usBankBean);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, BindBankVerificationUSActivityNew.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the bound bank list with no extras.
     */
    public static void openBindBankListUs(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity, BindBankListUSActivityNew.class);
        activity.startActivity(intent);
    }

    /**
     * Same as openCryptoAssessmentWithPermission with no trading permission.
     */
    public static void openCryptoAssessment(Activity activity,TargetCrypto targetCrypto){
        openCryptoAssessmentWithPermission(activity,targetCrypto,null);
    }

    /**
     * Takes the cached crypto or non-crypto positions from AppSession and hands them, wrapped in a
     * TradePositionHeader, to the sort page.
     */
    public static void openTradePositionSort(Activity activity,boolean isCrypto){
        TradePositionHeader header = new TradePositionHeader();
        header.setPositionList(AppSession.getInstance().getTradePositionList(isCrypto));
        activity.startActivity(TradePositionSortListActivity.createIntent(activity,header,isCrypto));
    }

    /**
     * The target crypto travels under INTENT_KEY_STEP; the permission extra is added only when one
     * is given.
     */
    public static void openCryptoAssessmentWithPermission(Activity activity, TargetCrypto targetCrypto, TradingPermission permission){
        Intent intent = new Intent(activity, CryptoAssessmentAcitivity.class);
        intent.putExtra("INTENT_KEY_STEP", targetCrypto);
        if(permission!=null)
        intent.putExtra("INTENT_KEY_PERMISSION", permission);
        activity.startActivity(intent);
    }

    /**
     * A null market opens nothing; otherwise the contract page opens as a new task with the market
     * under "StockBasicInfo".
     */
    public static void openSingleContract(Context context,MarketBean marketBean){
        if(marketBean==null){
            return;
        }
        Intent intent =new Intent(context,OptionViewTActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("StockBasicInfo",marketBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the commission calculator with no extras.
     */
    public static void openCommissionCalculator(Activity activity){
        Intent intent = new Intent(activity,CommissionCalculatorActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Loads any url in the web container; it sets no "type" extra, unlike the fixed helpers at the
     * top.
     */
    public static void openGuessMarketUrl(Context context, String url){
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, GuessMarketActivity.class);
        context.startActivity(intent);
    }

    /**
     * Chooses the search market: margin (isMarginPms true) gives 15 for crypto and non-crypto
     * alike, plain crypto gives 8 and plain non-crypto gives 7.
     */
    public static void openTradeStockSearch(Context context,boolean isCrypto,boolean isMarginPms ){
        Intent intent = new Intent(context, TradeStockSearchActivity.class);
        intent.putExtra("isStartActivityForResult",false);
        if(isCrypto){
            if(!isMarginPms){
                intent.putExtra("market", 8);
            }else{
                intent.putExtra("market", 15);
            }
        }else{
            if(!isMarginPms){
                intent.putExtra("market", 7);
            }else{
                intent.putExtra("market", 15);
            }
        }

        intent.putExtra("isCrypto", isCrypto);
        context.startActivity(intent);
    }

    public static void openLoginBootPage(Context context,Boolean isLogin,String openAccountType){
        try{
            Intent intent = new Intent(context, LoginBootPageActivity2.class);
            // NEW_TASK together with CLEAR_TASK removes every Activity in the task before the
            // login page starts, so back cannot return to pages of the previous session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The chat page gets the app name as its title and a chat address ending in a partner id.
     */
    public static void openCustomerChat(Activity activity){
        Intent intent= new Intent(activity, ServiceChatActivity.class);
        intent.putExtra("top_title", activity.getString(AppResources.StringRes.app_name));
        // The partner id is the upper-case MD5 hex of the user id's text, so the same user always
        // maps to the same id.
        intent.putExtra("url", "https://sobot.com/chat/h5/v2/index.html?sysnum=YOUR_SOBOT_SYSNUM&source=2&partnerId="+ Md5Util.getStringMd5(""+AppSession.getInstance().getUserId2()).toUpperCase());
        activity.startActivity(intent);
    }

    /**
     * A null bean shows a toast and opens nothing.
     */
    public static void openSocialShare(Activity activity, SocialShareBean bean){
        if (bean == null) {
            ToastUtils.show("error data");
            return;
        }
        Intent intent = new Intent(activity, SocialShareActivity.class);
        intent.putExtra("SocialShareBean",  bean);
        activity.startActivity(intent);
        // Must come right after startActivity so the share page slides in and out from the bottom
        // instead of using the default transition.
        activity.overridePendingTransition(AppResources.AnimRes.bottom_activity_dialog_in, AppResources.AnimRes.bottom_activity_dialog_out);
    }

    /**
     * Opens the chosen position's stock page, then stores a list of every non-fund position in
     * AppState.optionalStockInfos for the stock page to use, in position order.
     */
    public static void openStockViewWithPositions(Context context, List<AppPosition> appPositionList,AppPosition appPosition){
        OptionalStockBasicInfo optionalStockBasicInfo = new OptionalStockBasicInfo();
        StockInfo stockInfo = new StockInfo(appPosition.getExchange(), appPosition.getInstrument(), "");
        optionalStockBasicInfo.setStockInfo(stockInfo);
        Intent intent = StockViewNewActivity.createIntent(context, optionalStockBasicInfo);
        context.startActivity(intent);
        List<OptionalStockBasicInfo> optionalStockBasicInfoList = new ArrayList<>();
        for (int i = 0; i < appPositionList.size(); i++) {
            // Positions whose isMonetaryFund is 1 are skipped; for example three positions with a
            // fund in the middle leave a list of two.
            if(appPositionList.get(i)!=null&&appPositionList.get(i).getIsMonetaryFund()!=null&&appPositionList.get(i).getIsMonetaryFund()==1){
                continue;
            }
            OptionalStockBasicInfo optionalStockBasicInfoTemp = new OptionalStockBasicInfo();
            StockInfo stockInfoTemp = new StockInfo(appPositionList.get(i).getExchange(), appPositionList.get(i).getInstrument(), "");
            optionalStockBasicInfoTemp.setStockInfo(stockInfoTemp);
            optionalStockBasicInfoList.add(optionalStockBasicInfoTemp);
        }
        // This list stays in AppState until the next openStockView call sets it back to null.
        AppState.optionalStockInfos = optionalStockBasicInfoList;

    }

    // ---------------------------------------------------------------------------------------
    // Names the callers use for the pages above, and the pages only they open.

    public static String appendAuthParam(String url) {
        // Forwards to appendEncryptedUserId.
        return appendEncryptedUserId(url);
    }

    public static void openBrowserUrl(Context context, String url) {
        // Forwards to openBrowser.
        openBrowser(context, url);
    }

    public static void openWebPage(Context context, String url) {
        // Forwards to openGuessMarketUrl.
        openGuessMarketUrl(context, url);
    }

    public static void openRiskLevel(Context context, String url) {
        // The risk level page is whatever url the caller passes, loaded in the web container.
        openGuessMarketUrl(context, url);
    }

    /** The profit and loss analysis page, whose address the asset query left in AppState. */
    public static void openProfitAnalysis(Context context, Object tradeType) {
        // If no asset query has stored an address yet, this field may still be null and that null
        // url is passed on.
        openGuessMarketUrl(context, AppState.profitLossUrl);
    }

    public static void openHelpBrowser(Context context) {
        // Both help helpers load the same help address in the browser page.
        openBrowser(context, ServerUrls2.getHelpUrl());
    }

    public static void openHelpPage(Activity activity) {
        openBrowser(activity, ServerUrls2.getHelpUrl());
    }

    public static void openStockDetail(Context context, String exchange, String code) {
        // These three names open the same stock page and inherit the null checks of openStockView.
        openStockView(context, exchange, code);
    }

    public static void goToStockDetail(Context context, String exchange, String code) {
        openStockView(context, exchange, code);
    }

    public static void openStockPage(Context context, String exchange, String code) {
        openStockView(context, exchange, code);
    }

    public static void goToApplyForShortStock(Context context, MarketBean marketBean) {
        // Both short-selling names go through the account and account-type checks of
        // openShortApply.
        openShortApply(context, marketBean);
    }

    public static void openApplyShort(Context context, MarketBean marketBean) {
        openShortApply(context, marketBean);
    }

    public static void openNews(Context context, String url, Boolean isLoopHref, String rowkey, String channel) {
        // Both news names keep the empty-url check of openNewsDetailWithChannel.
        openNewsDetailWithChannel(context, url, isLoopHref, rowkey, channel);
    }

    public static void openNewsWithChannel(Context context, String url, Boolean isLoopHref, String rowkey, String channel) {
        openNewsDetailWithChannel(context, url, isLoopHref, rowkey, channel);
    }

    public static void openOptionView(Context context, MarketBean marketBean) {
        // Forwards to openSingleContract, which ignores a null market.
        openSingleContract(context, marketBean);
    }

    /** The US option trading list. */
    public static void openUsOptionList(Context context) {
        // Opens the option trading list through ActivityNavigator.
        ActivityNavigator.openOptionTrade(context);
    }

    public static void openIdentityAuth(Context context) {
        // Both identity names open the same authentication page without the deposit flag.
        openIdentityAuthentication(context);
    }

    public static void openPhotoId(Activity activity) {
        // The ID photo names all use request code 35 from openPhotoIdUpload.
        openPhotoIdUpload(activity);
    }

    public static void openPhotoIdUpgrade(Activity activity) {
        openPhotoIdUpload(activity);
    }

    /** An expired ID or family-asset statement is renewed by uploading the ID photos again. */
    public static void openUpdateIdInfo(Activity activity) {
        openPhotoIdUpload(activity);
    }

    public static void openCaAuth(Context context) {
        openIdentityAuthentication(context);
    }

    public static void openSupplementInfo(Activity activity) {
        // Forwards to the supplement index page, which appends the funds account number.
        openSupplementIndexPage(activity);
    }

    public static void openMyRewards(Activity activity) {
        openMyReward(activity);
    }

    public static void openBusinessIntroduction(Activity activity) {
        openBusinessIntroPage(activity);
    }

    public static void openActivityCenter(Activity activity) {
        openActivityIntroPage(activity);
    }

    public static void openPage(Context context, String page, String aid) {
        // Forwards to openAdsPage, so page must be non-null.
        openAdsPage(context, page, aid);
    }

    public static void openTradeAccountPms(Context context, String currency) {
        // Forwards the currency code to openTradeAccountPmsByCurrency for its mapping.
        openTradeAccountPmsByCurrency(context, currency);
    }

    public static void openFeedback(Activity activity, int value) {
        // Forwards to openFeatureProposal, where only 0 keeps type 0.
        openFeatureProposal(activity, value);
    }

    public static void openAccountUpgrade(Context context, boolean isShowMarginUI) {
        // Forwards to openBrowserOrUpgradeAccount.
        openBrowserOrUpgradeAccount(context, isShowMarginUI);
    }

    public static void openShare(Activity activity, SocialShareBean bean) {
        openSocialShare(activity, bean);
    }

    public static void openGuessMarketPhone(Context context, String phone, String area) {
        // The phone and forgot-password names both open the contact verification page.
        openContactVerifyPage(context, phone, area);
    }

    public static void openForgetPassword(Context context, String phone, String area) {
        openContactVerifyPage(context, phone, area);
    }

    public static void openTrade(Context context, boolean isCrypto, boolean isBuy) {
        // An Activity goes through the account check that shows a toast; any other Context goes
        // through openBuySell, whose check opens the login page instead.
        if (context instanceof Activity) {
            openBuySellDefault((Activity) context);
        } else {
            openBuySell(context, null);
        }
    }

    public static void openStockTransfer(Activity activity) {
        // Forwards to openTransferPage.
        openTransferPage(activity);
    }

    public static void openRecordPage(Activity activity) {
        // All three record names open the deposit records tab with no extras.
        openDepositOrderListDefault(activity);
    }

    public static void openDepositRecord(Activity activity) {
        openDepositOrderListDefault(activity);
    }

    public static void openSubmitSuccess(Activity activity) {
        openDepositOrderListDefault(activity);
    }

    /** Back to the main screen, closing the pages above it. */
    public static void openHome(Context context) {
        // A null context returns without doing anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes every page above an existing main screen, and SINGLE_TOP hands the
        // intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /** After the login password was changed elsewhere (code 10026): log in again. */
    public static void navigate(Activity activity) {
        // Goes through openLoginBootPage, so the whole task is cleared before login opens.
        openLoginBootPage(activity, true, null);
    }

    /** The supplement page of the account-opening steps 0 to 2. */
    public static void openGuessMarketWebB(Activity activity) {
        // Forwards to openNextStepPage.
        openNextStepPage(activity);
    }

    /** The supplement index of account-opening step 4. */
    public static void openGuessMarketWebA(Activity activity) {
        // Forwards to openSupplementIndexPage.
        openSupplementIndexPage(activity);
    }

    /** Help for binding a bank card. */
    public static void openGuessMarketWebC(Context context) {
        // Loads the help address in the web container rather than the browser page used by
        // openHelpBrowser.
        openGuessMarketUrl(context, ServerUrls2.getHelpUrl());
    }

    /** Changing the account's personal data. */
    public static void openGuessMarketWebD(Context context) {
        // Loads the upgrade account address without the funds account number.
        openGuessMarketUrl(context, ServerUrls2.getUpgradeAccountUrl());
    }

    /** Closing the account. */
    public static void openGuessMarketWebE(Activity activity) {
        // Forwards to openLogoutAccountUsPage.
        openLogoutAccountUsPage(activity);
    }

    /** The wire (telegraphic) transfer instructions. */
    public static void openGuessMarketWebI(Context context) {
        // Loads ServerUrls2.getTransfer in the web container; this is a different ServerUrls2 call
        // from the getTransferUrl used by openTransferPage.
        openGuessMarketUrl(context, ServerUrls2.getTransfer());
    }
}
