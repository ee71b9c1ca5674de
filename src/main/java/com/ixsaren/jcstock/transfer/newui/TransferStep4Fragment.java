package com.ixsaren.jcstock.transfer.newui;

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
import com.ixsaren.jcstock.transfer.StockTransferAcitivity;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.transfer.TransferTitleFragment;
import com.zhy.changeskin.SkinManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.skin.LunaResourceMapper;

public class TransferStep4Fragment extends TransferTitleFragment {
    /**
     * Set in onAttach and null before it; initViews, initProgressViews, onResume and the click
     * handlers all dereference it.
     */
    private Activity activity = null;

    //流程提示
    private FrameLayout progressCircle1;
    private View progressLine1;
    private FrameLayout progressCircle2;
    private View progressLine2;
    private FrameLayout progressCircle3;
    private View progressLine3;
    private FrameLayout progressCircle4;
    private View progressLine5;
    private View progressLine6;
    private View progressLine4;

    private TextView progressText1;
    private TextView progressText2;
    private TextView progressText3;
    private TextView progressText4;

    //界面
    private LinearLayout rootView;
    private WebView webView;//显示结果信息
    private TextView tipsText;

    @Override
    public String getPageId() {
        // Also used as the page label passed to StatUtils.reportBatch in onClick.
        return "转入股票";
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initViews() {
        // getView() is only non-null after onCreateView, which is why this runs from
        // onActivityCreated.
        getView().findViewById(R.id.tv_close).setOnClickListener(this);
        ((TextView) getView().findViewById(R.id.tv_close)).setTextColor(activity.getResources().getColor(R.color.cor_EE2F21));
        getView().findViewById(R.id.ib_back).setOnClickListener(this);
        TextView btnConfirm = getView().findViewById(R.id.tv_confirm);
        btnConfirm.setOnClickListener(this);
        btnConfirm.setText(getString(R.string.str_OK));

        webView = getView().findViewById(R.id.wb_result);
        rootView = getView().findViewById(R.id.root_view);
        final WebSettings webViewSetting1 = webView.getSettings();
        webViewSetting1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // JavaScript must be on for the javascript: URLs loaded below to run.
        webViewSetting1.setJavaScriptEnabled(true);

        // The background depends on ResourceUtils.skinMode. Only 95533 gets plain white.
        if(ResourceUtils.skinMode == ResourceUtils.SKIN_DEFAULT){
            webView.setBackgroundColor(getResources().getColor(R.color.white));
        }else{
            webView.setBackgroundColor(getResources().getColor(R.color.cor_public_text_white_luna));
        }
        // With a null base URL the string is rendered as a standalone HTML page in UTF-8.
        webView.loadDataWithBaseURL(null, TransferState.getInstance(activity).getTraderId(), "text/html", "utf-8", null);
        webView.setWebViewClient(new JcWebViewClient(activity) {
            @Override
            public void onPageStarted(WebView bigView, String url, Bitmap favicon) {
                super.onPageStarted(bigView, url, favicon);
                // For skin 95534 the asset browserblack.js is read on every page start and
                // handed to the WebView. It is read in 1024-byte chunks until read() stops
                // returning data.
                if (ResourceUtils.skinMode == ResourceUtils.SKIN_LUNA ) {// 注入 browserblack.js 脚本
                    // Stays null if the asset can't be opened or read fails; the loadUrl calls
                    // below still run and then receive "javascript:null".
                    String javaScript = null;
                    try (InputStream is = getResources().getAssets().open("browserblack.js")) {
                        if (is != null) {
                            byte[] buffer = new byte[1024];
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            int length = 0;
                            while ((length = is.read(buffer)) > 0) {
                                baos.write(buffer, 0, length);

                            }
                            // 将字节数组转换为字符串
                            javaScript = baos.toString();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Injects into the fragment's webView field through getWebView, not through
                    // the bigView argument.
                    getWebView(TransferStep4Fragment.this).loadUrl("javascript:" + javaScript);
                    getWebView(TransferStep4Fragment.this).loadUrl("javascript:" + "function()");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating; any URL with maction= that
                // handleActionUrl accepts is consumed here.
                if (handleActionUrl(getActivity6(TransferStep4Fragment.this), url)) return true;

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        tipsText = getView().findViewById(R.id.tv_tips);
        // Read once and captured by the click listener, so the dialed number matches the
        // highlighted text.
        final String serviceHotline = (activity.getString(R.string.str_service_hotline_value));
        //设置text中某部分文字高亮显示
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(activity.getResources().getString(R.string.str_st_info_broker_tips));
        int start = 0;
        int end = 0;
        // Searches the same resource string the builder was made from, so indexes line up. For
        // tips "Call 12-34 now" and hotline "12-34", start is 5 and end is 10.
        start = (activity.getResources().getString(R.string.str_st_info_broker_tips)).indexOf(serviceHotline);
        // indexOf gives -1 when the hotline is absent, which skips the span; a match at index 0 is
        // also left unhighlighted.
        if (start > 0) {
            end = start + serviceHotline.length();
            // EXCLUSIVE_INCLUSIVE lets text inserted right after the end take the color too.
            ssBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.theme_blue)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tipsText.setText(ssBuilder);
        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dashes are stripped before the tel: URI, so "12-34" dials "1234"; ACTION_DIAL
                // only opens the dialer and places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceHotline.replace("-", "")));
                startActivity(intent);
            }
        });
        // Same asset injection as in onPageStarted, run once here right after the page load was
        // requested.
        if (ResourceUtils.skinMode == ResourceUtils.SKIN_LUNA ) {// 注入 browserblack.js 脚本
            String javaScript = null;
            try (InputStream is = getResources().getAssets().open("browserblack.js")) {
                if (is != null) {
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int length = 0;
                    while ((length = is.read(buffer)) > 0) {
                        baos.write(buffer, 0, length);

                    }
                    // 将字节数组转换为字符串
                    javaScript = baos.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            webView.loadUrl("javascript:" + javaScript);
            webView.loadUrl("javascript:" +
                    "function()");
        }
    }

    private void initProgressViews() {
        progressCircle1 = getView().findViewById(R.id.circle_1);
        progressLine1 = getView().findViewById(R.id.line_1);
        progressCircle2 = getView().findViewById(R.id.circle_2);
        progressLine2 = getView().findViewById(R.id.line_2);
        progressCircle3 = getView().findViewById(R.id.circle_3);
        progressLine3 = getView().findViewById(R.id.line_3);
        progressLine4 = getView().findViewById(R.id.line_4);
        progressLine5 = getView().findViewById(R.id.line_5);
        progressLine6 = getView().findViewById(R.id.line_6);
        progressCircle4 = getView().findViewById(R.id.circle_4);
        progressText1 = getView().findViewById(R.id.tv_process_1);
        progressText2 = getView().findViewById(R.id.tv_process_2);
        progressText3 = getView().findViewById(R.id.tv_process_3);
        progressText4 = getView().findViewById(R.id.tv_process_4);

        progressCircle2.setBackgroundResource(R.drawable.jc_new_progress_select_icon);
        progressCircle3.setBackgroundResource(R.drawable.jc_new_progress_select_icon);
        progressCircle4.setBackgroundResource(R.drawable.jc_new_progress_select_icon);

        progressLine2.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        progressLine3.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        progressLine4.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        progressLine5.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        progressLine6.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));

        // LunaResourceMapper maps c0 to the current theme's color id before it is resolved.
        progressText2.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));
        progressText3.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));
        progressText4.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_stock_transfer_step4_new, container,
                false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both init methods need getView() and the stored activity, so they can run no earlier
        // than this callback.
        initViews();
        initProgressViews();
    }

    @Override
    public void onAttach(Activity attachedActivity) {
        super.onAttach(attachedActivity);
        activity = attachedActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((StockTransferAcitivity) activity).setCurrentFragment(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm finishes without a stat report; back and close report their labels first.
        if (v.getId() == R.id.tv_confirm) {
            activity.finish();
        } else if (v.getId() == R.id.ib_back) {
            StatUtils.reportBatch(getPageId(), null, "返回");
            activity.finish();
        } else if (v.getId() == R.id.tv_close) {
            StatUtils.reportBatch(getPageId(), null, "关闭");
            activity.finish();
        }
    }

    private boolean handleActionUrl(Context mContext, String url) {

        if (url.contains("maction=")) {

            try {
                // Takes everything after the 8 characters of "maction=" to the end, so
                // "x?maction=zunJiaGuide" gives "zunJiaGuide"; a trailing "&k=v" would stay in the
                // action and match no case.
                String action = url.substring(url.indexOf("maction=") + 8, url.length());
                switch (action) {
                    case "zunJiaGuide":     //显示公司信息
                        showCompanyInfoDialog();
                        break;
                    case "rolloverGuide":   //立刻转仓

                        // The order type is used as the URL to open; a null or empty value opens
                        // nothing.
                        if (TransferState.getInstance(activity).getOrderType() != null && TransferState.getInstance(activity).getOrderType().length() > 0) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", TransferState.getInstance(activity).getOrderType());
                            // Tells BrowserActivity through the bundle to take its title from the
                            // web page.
                            bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
                            intent.putExtras(bundle);
                            intent.setClass(activity, BrowserActivity.class);
                            startActivity(intent);
                        }
                        break;
                }

                // Any URL holding maction= returns true even if no case matched, so the WebView
                // never loads it; only an exception falls through to false.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    private void setInfoRow(TextView textView, String title , String value){
        textView.setText( value);

    }


    /**
     * Used as the confirm listener below; the lambda receives the dialog itself.
     */
    private static void dismissDialog(DoubleButtonDialog dialog) {
        dialog.dismiss();
    }

    private void showCompanyInfoDialog() {
        // No trader in TransferState means no dialog is shown.
        if (TransferState.getInstance(activity).getTrader() == null) return;


        DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(activity);
        // Touching outside the dialog cancels it.
        builder.setCanceledOnTouchOutside3(true);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent; the skin is injected before the rows are filled.
        final View infoView = inflater.inflate(R.layout.popwindow_transfer_jc_info_new, null);

        SkinManager.getInstance().injectSkin(infoView);

        //设置内容
        setInfoRow((TextView) infoView.findViewById(R.id.tv_name),
                activity.getResources().getString(R.string.str_company_name),
                TransferState.getInstance(activity).getTrader().getTrader_name_ch());//公司名字
        setInfoRow((TextView) infoView.findViewById(R.id.tv_name_en),
                activity.getResources().getString(R.string.str_company_name_en),
                TransferState.getInstance(activity).getTrader().getTrader_name_en());
        setInfoRow((TextView) infoView.findViewById(R.id.tv_ccass),
                activity.getResources().getString(R.string.str_ccass),
                TransferState.getInstance(activity).getTrader().getCcass());
        setInfoRow( (TextView) infoView.findViewById(R.id.tv_contact),
                activity.getResources().getString(R.string.str_contact),
                TransferState.getInstance(activity).getTrader().getContact());

        setInfoRow( (TextView) infoView.findViewById(R.id.tv_mail),
                activity.getResources().getString(R.string.str_contact_mail),
                TransferState.getInstance(activity).getTrader().getTrader_email());

        setInfoRow( (TextView) infoView.findViewById(R.id.tv_contact_num),
                activity.getResources().getString(R.string.str_contact_num),
                TransferState.getInstance(activity).getTrader().getTrader_phone_number_ch() + "\t" + TransferState.getInstance(activity).getTrader().getTrader_phone_number_hk()
                );


        builder.setCustomView(infoView);
        builder.setTitle2(activity.getResources().getString(R.string.str_jc_info));
        builder.setConfirmText2( getString(R.string.str_i_know) );
        // dismissDialog takes a DoubleButtonDialog, so the listener is handed the dialog rather
        // than a view.
        builder.setConfirmListener2( (v -> dismissDialog(v)) );

        DoubleButtonDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Reads the fragment's fields for the anonymous JcWebViewClient above.
     */
    private WebView getWebView(TransferStep4Fragment f) {
        return f.webView;
    }
    private Activity getActivity6(TransferStep4Fragment f) {
        return f.activity;
    }
}
