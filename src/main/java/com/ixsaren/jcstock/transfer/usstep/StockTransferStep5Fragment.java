/*
 * Shows the final, fifth step of the US stock transfer flow: an HTML result page in a WebView, a
 * tappable hotline line and a fully marked progress bar. onActivityCreated runs initWebAndHotline
 * and then initProgressBar once the view exists. Both draw on the host activity stored in onAttach
 * and on the shared TransferState singleton. Links in the page that carry maction= are caught by
 * handleMaction, which either opens a dialog with the broker's details or starts BrowserActivity
 * with a URL taken from TransferState. Every header button finishes the host activity.
 */
package com.ixsaren.jcstock.transfer.usstep;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.BrowserActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.web.JcWebViewClient;
import com.ixsaren.jcstock.module.dialog.DoubleButtonDialog;
import com.ixsaren.jcstock.transfer.StockTransferUSAcitivity;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.transfer.TransferTitleFragment;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.zhy.changeskin.SkinManager;
import app.skin.LunaResourceMapper;
import com.ixsaren.jcstock.common.SharedPrefUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StockTransferStep5Fragment extends TransferTitleFragment {

    /**
     * Host activity stored in onAttach; resources, dialogs, TransferState lookups and finishing
     * all go through it, so nothing below works before attach.
     */
    private Activity activity = null;

    private WebView webView;
    private TextView tipsText;
    private LinearLayout rootView;

    private FrameLayout circle1;
    private View line1;
    private FrameLayout circle2;
    private View line2;
    private FrameLayout circle3;
    private View line3;
    private View line4;
    private FrameLayout circle4;
    private TextView process1;
    private TextView process2;
    private TextView process3;
    private TextView process4;
    private View line5;
    private View line6;
    private FrameLayout circle5;
    private TextView process5;
    private View line7;
    private View line8;

    /**
     * Skin 95533 only changes the WebView background. Skin 95534 also gets browserblack.js
     * injected.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWebAndHotline() {

        // Header buttons route to onClick, and the confirm button is relabelled OK for this final
        // step.
        getView().findViewById(R.id.tv_close).setOnClickListener(this);
        ((TextView)getView().findViewById(R.id.tv_close)).setTextColor(activity.getResources().getColor(R.color.cor_EE2F21));
        getView().findViewById(R.id.ib_back).setOnClickListener(this);
        ((TextView)getView().findViewById(R.id.tv_confirm)).setOnClickListener(this);
        ((TextView)getView().findViewById(R.id.tv_confirm)).setText(getString(R.string.str_OK));

        webView = getView().findViewById(R.id.wb_result);
        rootView = getView().findViewById(R.id.root_view);
        WebSettings webSettings = webView.getSettings();
        // Narrow-column layout with JavaScript enabled; scripts have to run both for the page
        // itself and for the asset injected for the luna skin.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setJavaScriptEnabled(true);
        // The background follows the skin: white for the default skin, the luna white color for
        // any other.
        if(ResourceUtils.skinMode == ResourceUtils.SKIN_DEFAULT) {
            webView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            webView.setBackgroundColor(getResources().getColor(R.color.cor_public_text_white_luna));
        }

        // The HTML comes straight from TransferState.getTraderId() as a string; with a null base
        // URL the WebView resolves the page against about:blank.
        webView.loadDataWithBaseURL(null, TransferState.getInstance(activity).getTraderId(), "text/html", "utf-8", null);

        // The client injects the skin script each time a page starts loading, and it diverts
        // maction links before the default handling.
        webView.setWebViewClient(new JcWebViewClient(activity) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // For this channel, inject the script from assets into the page
                if (ResourceUtils.skinMode == ResourceUtils.SKIN_LUNA) {
                    // Reads browserblack.js from assets in 1024-byte chunks into memory and
                    // converts it with the platform default charset. If opening or reading throws,
                    // the error is printed and content stays null, so the javascript: URL below is
                    // then built from the text null.
                    InputStream is = null;
                    String content = null;
                    try {
                        is = StockTransferStep5Fragment.this.getResources().getAssets().open("browserblack.js");
                        if (is != null) {
                            byte[] buff = new byte[1024];
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            int ch = 0;
                            while ((ch = is.read(buff)) > 0) {
                                baos.write(buff, 0, ch);
                            }
                            content = baos.toString();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed in finally whether or not reading succeeded; a
                        // failed close is only printed.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs the asset script inside the current page through a javascript: URL.
                    webView.loadUrl("javascript:" + content);
                    webView.loadUrl("javascript:" + "function()");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A maction link is consumed here and never loaded in the WebView; other URLs fall
                // through to JcWebViewClient.
                if (handleMaction(activity, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        tipsText = getView().findViewById(R.id.tv_tips);
        // The hotline number is read from shared preferences under openaccounthotline and defaults
        // to an empty string.
        final String hotline = (String) SharedPrefUtil.get(activity, "openaccounthotline", "");
        SpannableStringBuilder style=new SpannableStringBuilder(activity.getResources().getString(R.string.str_st_info_broker_tips)+hotline);
        int end = (activity.getResources().getString(R.string.str_st_info_broker_tips)+hotline).length();
        // The span covers only the appended hotline: start is the length of the tips text, and end
        // is the length of the tips plus the hotline. Example: a 10-character tip and hotline
        // 12-34 give a span from 10 to 15; with an empty hotline start equals end and nothing is
        // colored.
        int start = activity.getResources().getString(R.string.str_st_info_broker_tips).length();
        style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.theme_blue)),start,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tipsText.setText(style);

        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dashes are stripped before dialing, so 12-34 opens the dialer with tel:1234;
                // ACTION_DIAL only fills in the number and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+hotline.replace("-","")));
                startActivity(intent);
            }
        });

        // For the luna skin, runs the same asset injection once during setup, in addition to the
        // injection done in onPageStarted.
        if (ResourceUtils.skinMode == ResourceUtils.SKIN_LUNA) {
            InputStream is = null;
            String content = null;
            try {
                is = getResources().getAssets().open("browserblack.js");
                if (is != null) {
                    byte[] buff = new byte[1024];
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int ch = 0;
                    while ((ch = is.read(buff)) > 0) {
                        baos.write(buff, 0, ch);
                    }
                    content = baos.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            webView.loadUrl("javascript:" + content);
            webView.loadUrl("javascript:" + "function()");
        }


    }

    /**
     * Marks every step as reached: circles two to five get the selected drawable, lines two to
     * eight turn red, and labels two to five take the skin-mapped c0 color.
     */
    private void initProgressBar(){
        circle1 = getView().findViewById(R.id.circle_1);
        line1 = getView().findViewById(R.id.line_1);
        circle2 = getView().findViewById(R.id.circle_2);
        line2 = getView().findViewById(R.id.line_2);
        circle3 = getView().findViewById(R.id.circle_3);
        line3 = getView().findViewById(R.id.line_3);
        line4 = getView().findViewById(R.id.line_4);
        line5 = getView().findViewById(R.id.line_5);
        line6 = getView().findViewById(R.id.line_6);
        line7 = getView().findViewById(R.id.line_7);
        line8 = getView().findViewById(R.id.line_8);
        circle4 = getView().findViewById(R.id.circle_4);
        circle5 = getView().findViewById(R.id.circle_5);

        process1= getView().findViewById(R.id.tv_process_1);
        process2= getView().findViewById(R.id.tv_process_2);
        process3 = getView().findViewById(R.id.tv_process_3);
        process4 = getView().findViewById(R.id.tv_process_4);
        process5 = getView().findViewById(R.id.tv_process_5);

        circle2.setBackgroundResource(R.drawable.jc_new_progress_select_icon);
        circle3.setBackgroundResource(R.drawable.jc_new_progress_select_icon);
        circle4.setBackgroundResource(R.drawable.jc_new_progress_select_icon);
        circle5.setBackgroundResource(R.drawable.jc_new_progress_select_icon);

        line2.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line3.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line4.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line5.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line6.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line7.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line8.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));

        process2.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));
        process3.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));
        process4.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));
        process5.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));

    }

    /**
     * Shows the account-number tip as a popup anchored to the tapped prompt icon.
     */
    private void showAccountNoTips(View view) {

        DialogHelper2.showBankTipsPopup(getString(R.string.str_stocktransfer_us_accountno_tips), view);
    }


    private static void dismissDialog(DoubleButtonDialog dialog){
        dialog.dismiss();
    }


    // Handles links carrying a "maction=" parameter; any such link is consumed
    private boolean handleMaction(Context context, String uri) {
        // The action is everything after the first maction= up to the end of the URL. Example: a
        // link ending in ?maction=zunJiaGuide yields zunJiaGuide and opens the company dialog. A
        // link ending in ?maction=zunJiaGuide&x=1 yields zunJiaGuide&x=1, which matches no case
        // and is still consumed.
        if (uri.contains("maction=")) {
            try {
                String maction = uri.substring(uri.indexOf("maction=") + "maction=".length(), uri.length());
                switch (maction) {
                    case "zunJiaGuide":
                        showCompanyInfoDialog();
                        break;
                    case "rolloverGuide":
                        // rolloverGuide opens BrowserActivity only when TransferState holds a
                        // non-empty order type, passed as the url extra together with the
                        // USE_WEB_TITLE flag; otherwise the tap does nothing.
                        if(TransferState.getInstance(activity).getOrderType() != null&&TransferState.getInstance(activity).getOrderType().length() > 0){
                            Intent tranfIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", TransferState.getInstance(activity).getOrderType());
                            bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
                            tranfIntent.putExtras(bundle);
                            tranfIntent.setClass(activity, BrowserActivity.class);
                            startActivity(tranfIntent);
                        }
                        break;
                }
                return true;
            } catch (Exception e) {
                // Any exception inside the switch, such as a failing startActivity, is printed and
                // the link is reported as not handled, so the default client then loads it.
                e.printStackTrace();
            }
        }
        return false;
    }

    private void setTextViewText(TextView textView, String str, String value){
        textView.setText(value);
    }

    /**
     * Returns without a dialog when no trader is stored. Otherwise it copies the trader's name,
     * broker account number, CCASS value, contact and email into a skinned custom view and shows
     * it in a dialog that outside taps can close.
     */
    private void showCompanyInfoDialog() {

        if(TransferState.getInstance(activity).getTrader() == null){
            return;
        }



        DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(activity);
        builder.setCanceledOnTouchOutside3(true);
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_transfer_jc_info_us,null);
        SkinManager.getInstance().injectSkin(customView);
        setTextViewText((TextView)customView.findViewById(R.id.tv_name),
                activity.getResources().getString(R.string.str_company_name),TransferState.getInstance(activity).getTrader().getTrader_name_ch());
        setTextViewText((TextView)customView.findViewById(R.id.tv_broker_number),
                activity.getResources().getString(R.string.str_st_choose_broker_number),TransferState.getInstance(activity).getTrader().getTraderAccountNumber());
        //DTC号
        setTextViewText((TextView)customView.findViewById(R.id.tv_dtc_no),
                "",TransferState.getInstance(activity).getTrader().getCcass());
        setTextViewText((TextView)customView.findViewById(R.id.tv_contact),
                activity.getResources().getString(R.string.str_contact),TransferState.getInstance(activity).getTrader().getContact());
        setTextViewText((TextView)customView.findViewById(R.id.tv_mail),
                activity.getResources().getString(R.string.str_contact_mail),TransferState.getInstance(activity).getTrader().getTrader_email());

        // The prompt icon opens the account-number tip anchored to itself.
        customView.findViewById(R.id.iv_prompt).setOnClickListener(v -> showAccountNoTips(v));
        builder.setCustomView(customView);
        builder.setTitle2(activity.getResources().getString(R.string.str_jc_info));
        builder.setConfirmText2(getString(R.string.str_i_know));
        // Only the confirm button is configured, and it just dismisses the dialog.
        builder.setConfirmListener2(dialog -> dismissDialog(dialog));

        DoubleButtonDialog doubleButtonDialog = builder.build();
        doubleButtonDialog.show();
    }


    @Override
    public String getPageId() {
        return "转入股票";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both initialisers call getView(), so they run here, after onCreateView has returned the
        // inflated layout.
        initWebAndHotline();
        initProgressBar();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All three buttons finish the host activity and so leave the flow; only back and close
        // report a tap event first.
        switch (v.getId()){
            case R.id.tv_confirm:
               activity.finish();
                break;
            case R.id.ib_back:
                StatUtils.reportBatch(getPageId(), null, "返回");
                activity.finish();
                break;
            case R.id.tv_close:
                StatUtils.reportBatch(getPageId(), null, "关闭");
                activity.finish();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_transfer_step5_us,container,false);
    }

    @Override
    public void onResume() {
        // Registers this fragment as the host's current one; the cast throws ClassCastException if
        // any other activity type hosts it.
        super.onResume();
        ((StockTransferUSAcitivity)activity).setCurrentFragment(this);
    }
}
