/*
 * Shows a web page introducing advanced quotes and, when the server reply asks for it, a subscribe
 * bar. Once the host activity is created, initViews binds the views and requestBuyType asks
 * Level2Service for buy options, with this fragment as the callback. A reply with what 117 reaches
 * showIntroduce, which loads the intro URL for the current skin and shows or hides the bar.
 * Tapping the bar sends guest users to a login page and everyone else to the order page in
 * GuessMarketActivity. onActivityResult links those screens back through request codes 2, 19 and
 * 33.
 */
package com.ixsaren.jcstock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.busi.POJO.Level2Buying;
import com.ixsaren.jcstock.busi.POJO.Level2BuyingList;
import com.ixsaren.jcstock.busi.POJO.Lv2BuyType;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.Level2Service;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.module.account.LoginBootPageActivity2;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.view.BaseScreenView;

public class Level2AdvancedFragment extends BaseScreenView {
    private Activity activity = null;
    private WebView webView;
    private LinearLayout subscribeLayout;
    private TextView subscribeWordView;
    private TextView subscribeView;
    private String market;
    private Integer marketType;
    private String fallbackMarket;
    private int displayBuyLv2;
    private int clickedViewId;
    private boolean isFromStock;

    /**
     * str is kept as fallbackMarket. When it is not blank, it is sent in the order URL in place of
     * market.
     */
    public Level2AdvancedFragment(String market, Integer marketType, String str) {
        this.market = market;
        this.marketType = marketType;
        this.fallbackMarket = str;
    }

    /**
     * Fills the views only for an entry whose buy type is 2. The name is set whenever it is
     * present, and the rate only when displayFlag is 3. For example, flag 1 with type 2 sets the
     * name and leaves the rate view as it was, while type 1 changes neither view.
     */
    private void bindBuying(Level2Buying level2Buying, TextView nameView, TextView rateView, int displayFlag) {
        if (level2Buying != null) {
            Integer buyType = level2Buying.getBuyType();
            if (buyType != null && buyType.intValue() == 2) {
                if (level2Buying.getBuyName() != null) {
                    nameView.setText(level2Buying.getBuyName());
                }
                if (displayFlag == 3 && level2Buying.getBuyRate() != null) {
                    rateView.setText(level2Buying.getBuyRate());
                }
            }
        }
    }

    /**
     * marketType is unboxed, so it must not be null. A value of zero or below leaves the market
     * type unset on the request. The reply arrives in onSuccessMessage.
     */
    private void requestBuyType() {
        Lv2BuyType lv2BuyType = new Lv2BuyType();
        lv2BuyType.setMarket(this.market);
        if (this.marketType.intValue() > 0) {
            lv2BuyType.setMarketType(this.marketType);
        }
        Level2Service.getInstance(this.activity).requestLv2BuyOrders(this, lv2BuyType);
    }

    /**
     * Runs from onActivityCreated, so getView() is available and the activity stored in onAttach
     * is set.
     */
    private void initViews() {
        this.webView = getView().findViewById(AppResources.ViewResIds.wv_level2_introduce);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.subscribeLayout = getView().findViewById(AppResources.ViewResIds.ll_immediate_subscribe_only);
        this.subscribeLayout.setOnClickListener(this);
        this.subscribeWordView = getView().findViewById(AppResources.ViewResIds.tv_immediate_subscribe_word_only);
        this.subscribeView = getView().findViewById(AppResources.ViewResIds.tv_immediate_subscribe_only);
        // Used after a successful order to decide whether MyLevel2Activity is opened before the
        // host finishes.
        this.isFromStock = this.activity.getIntent().getBooleanExtra("isFromStock", false);
        requestBuyType();
    }

    /**
     * Acts only when the stored click id is the subscribe bar, which lets onActivityResult replay
     * it for request 33.
     */
    private void openGuessMarket() {
        if (this.clickedViewId == AppResources.ViewResIds.ll_immediate_subscribe_only) {
            String str;
            // A non-blank fallbackMarket wins over market. For example, an empty fallback with
            // market HK gives ?market=HK&buy_type=2.
            if (StringUtils.isBlank(this.fallbackMarket)) {
                str = this.market;
            } else {
                str = this.fallbackMarket;
            }
            Intent intent = new Intent(this.activity, GuessMarketActivity.class);
            intent.putExtra("type", "url");
            intent.putExtra("url", ServerUrls2.getOrderConfirmUrl() + "?market=" + str + "&buy_type=2");
            // Request code 2 routes the order result to onActivityResult.
            startActivityForResult(intent, 2);
            // getPageId is null for markets other than US, HK and others, so no stat is reported
            // for them.
            if (getPageId() != null) {
                StatUtils.reportBatch(getPageId(), null, "立即订阅");
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void showIntroduce(Level2BuyingList level2BuyingList) {
        if (level2BuyingList != null) {
            String introduceUrl;
            this.webView.getSettings().setJavaScriptEnabled(true);
            if (level2BuyingList.getIntroduceUrl() != null) {
                // Skin mode 95533 loads the plain URL and 95534 appends ?skin=black. Any other
                // mode leaves the URL null. Nothing is loaded when the list carries no intro URL.
                int i = ResourceUtils.skinMode;
                if (i == 95533) {
                    introduceUrl = level2BuyingList.getIntroduceUrl();
                } else if (i == 95534) {
                    introduceUrl = level2BuyingList.getIntroduceUrl() + "?skin=black";
                } else {
                    introduceUrl = null;
                }
                this.webView.loadUrl(introduceUrl);
            }
            // The subscribe layout changes only when both the buying list and the display flag are
            // present. Flag 0 sets GONE; any other value sets VISIBLE and binds the first
            // entry.
            if (!(level2BuyingList.getBuying() == null || level2BuyingList.getDisplayBuylv2() == null)) {
                this.displayBuyLv2 = level2BuyingList.getDisplayBuylv2().intValue();
                if (this.displayBuyLv2 != 0) {
                    this.subscribeLayout.setVisibility(View.VISIBLE);
                    if (!level2BuyingList.getBuying().isEmpty() && level2BuyingList.getBuying().get(0) != null) {
                        bindBuying(level2BuyingList.getBuying().get(0), this.subscribeWordView, this.subscribeView, this.displayBuyLv2);
                    }
                } else {
                    this.subscribeLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        // Only a reply with arg1 0 and what 117 is handled. Every other message is ignored.
        if (message.arg1 == 0 && message.what == 117) {
            showIntroduce((Level2BuyingList) message.obj);
        }
    }

    @Override
    public String getPageId() {
        // The returned id names the page in stat reports, and null means no report is sent.
        if (TextUtils.equals(this.market, "US")) {
            return "高级行情-美股";
        }
        if (TextUtils.equals(this.market, "HK") || TextUtils.equals(this.market, "others")) {
            return "高级行情-港股";
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2: RESULT_OK finishes the host, first opening MyLevel2Activity unless the page
        // was opened from a stock. Code 19 marks the host OK whatever the login result and reloads
        // the buy type. Code 33 replays the stored click.
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (!this.isFromStock) {
                        startActivity(new Intent(this.activity, MyLevel2Activity.class));
                    }
                    getActivity().finish();
                    return;
                }
                return;
            case 19:
                getActivity().setResult(Activity.RESULT_OK);
                // The stored click is not replayed for this code. Only the buy options are fetched
                // again, so showIntroduce redraws the bar.
                requestBuyType();
                return;
            case 33:
                if (resultCode == Activity.RESULT_OK) {
                    openGuessMarket();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for building intents and for Level2Service. initViews also reads this activity's
        // intent.
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stored before the guest check, so openGuessMarket can act on it now or when request 33
        // replays it.
        this.clickedViewId = view.getId();
        // User type 6 gets the login page with isguestlogged set, under request 19, instead of the
        // order page.
        if (AppSession.getInstance().getUser().getUserType().intValue() == 6) {
            Intent intent = new Intent(this.activity, LoginBootPageActivity2.class);
            intent.putExtra("isguestlogged", true);
            startActivityForResult(intent, 19);
            return;
        }
        openGuessMarket();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout2.fragment_level2_advanced_quotes, container, false);
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before initViews found the WebView. Child
        // views are removed before the WebView is destroyed.
        ViewGroup viewGroup = this.webView;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            this.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        WebView webView = this.webView;
        if (webView != null) {
            // WebView.pauseTimers pauses layout, parsing and JavaScript timers for every WebView
            // in the process, not only this one. onResume resumes them.
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null) {
            webView.resumeTimers();
        }
    }
}
