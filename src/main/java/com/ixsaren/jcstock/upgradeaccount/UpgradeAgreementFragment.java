/*
 * Requires the user to tick agreement checkboxes before moving on to SignatureFragment. The mode
 * is set once in setupViews: usMode is true only when the host's upgradeAccount flag is false and
 * the arguments carry isAgreeUS true. In usMode the first agreement row is hidden, only boxes 2
 * and 3 are required, and the isAgree* and HKYcheck arguments are forwarded. Otherwise all three
 * boxes are required and nothing is forwarded. Tapping the statement texts opens documents in
 * BrowserActivity, with the target depending on the text and the mode.
 */
package com.ixsaren.jcstock.upgradeaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.skin.LunaResourceMapper;

import com.ixsaren.jcstock.BaseStockFragment;
import com.ixsaren.jcstock.BrowserActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.view.DialogHelper2;

/**
 * 描述:增开交易权限协议声明确认
 */
public class UpgradeAgreementFragment extends BaseStockFragment {

    private Activity activity = null;
    /**
     * agreeCheckBox1 is required only outside usMode; in usMode its row is hidden.
     */
    private CheckBox agreeCheckBox1, agreeCheckBox2, agreeCheckBox3;
    private TextView statementTextView2, statementTextView3;
    /**
     * Defaults to false and stays false whenever upgradeAccount is true.
     */
    private boolean usMode;

    /**
     * Shared by all three boxes. It only records a stat event, and the checked states themselves
     * are read later in onConfirmClicked.
     */
    CompoundButton.OnCheckedChangeListener agreeCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            StatUtils.reportBatch(getPageId(), null,"个人声明列表按钮");
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upgrade_other_info_new,
                container, false);
    }

    @Override
    public String getPageId() {
        return "增开交易权限";
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        StatUtils.reportBatch(getPageId(), null, "客服电话");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    /**
     * 初始化界面
     * 是否协议添加美股的交易权限
     */
    private void setupViews() {
        if (!((UpgradeAccountActivity) activity).upgradeAccount) {
            // Arguments are read only on this branch, so the upgradeAccount path does not touch
            // them. A missing isAgreeUS key yields false.
            usMode = getArguments().getBoolean("isAgreeUS", false);
        }
        // usMode hides the first agreement row and uses the trading-authority title instead of the
        // account-upgrade title.
        if (usMode) {
            getView().findViewById(R.id.ll_agree_1).setVisibility(View.GONE);
            ((TextView) getView().findViewById(R.id.activity_title)).setText(activity.getResources().getString(R.string.str_increase_the_trading_authority));
        } else {
            ((TextView) getView().findViewById(R.id.activity_title)).setText(activity.getResources().getString(R.string.str_account_upgrade));
        }
        getView().findViewById(R.id.ib_back).setOnClickListener(this);
        getView().findViewById(R.id.btn_confirm).setOnClickListener(this);
        ImageButton bt_finish = (ImageButton) getView().findViewById(R.id.refresh);
        bt_finish.setVisibility(View.VISIBLE);
        bt_finish.setImageResource(LunaResourceMapper.Companion.mapShape(R.drawable.jc_icon_close_black));
        bt_finish.setOnClickListener(this);

        // Called before the checkboxes are looked up.
        hideSoftInput();

        agreeCheckBox1 = (CheckBox) getView().findViewById(R.id.cb_agree_1);
        agreeCheckBox2 = (CheckBox) getView().findViewById(R.id.cb_agree_2);
        agreeCheckBox3 = (CheckBox) getView().findViewById(R.id.cb_agree_3);

        statementTextView2 = (TextView) getView().findViewById(R.id.tv_statement_2);
        statementTextView3 = (TextView) getView().findViewById(R.id.tv_statement_3);
        statementTextView2.setOnClickListener(this);
        statementTextView3.setOnClickListener(this);
        //是否是添加美股交易权限
        if (usMode) {
            statementTextView2.setText(R.string.str_agree_us_market);
            String str_agree_us_w8 = activity.getResources().getString(R.string.str_agree_us_w8);
            SpannableStringBuilder spannable2 = new SpannableStringBuilder(str_agree_us_w8);
            // Colours from the first 《 through the first 》 inclusive; the span end is exclusive,
            // hence the +1. For example, 《 at index 8 and 》 at index 10 colours 8 to 11. The
            // string resource must contain both marks.
            spannable2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.cor_EE2F21)),
                    str_agree_us_w8.indexOf("《"),
                    str_agree_us_w8.indexOf("》") + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            statementTextView3.setText(spannable2);
        } else {
            String str_upgrade_tip_4 = activity.getResources().getString(R.string.str_upgrade_tip_4);
            SpannableStringBuilder spannable = new SpannableStringBuilder(str_upgrade_tip_4);
            spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.cor_EE2F21)),
                    str_upgrade_tip_4.indexOf("《"),
                    str_upgrade_tip_4.indexOf("》") + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            statementTextView2.setText(spannable);

            String str_upgrade_tip_5 = activity.getResources().getString(R.string.str_upgrade_tip_5);
            SpannableStringBuilder spannable3 = new SpannableStringBuilder(str_upgrade_tip_5);
            spannable3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.cor_EE2F21)),
                    str_upgrade_tip_5.indexOf("《"),
                    str_upgrade_tip_5.indexOf("》") + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            statementTextView3.setText(spannable3);
        }

        // Listeners are attached only after the texts are set up, and each box reports the same
        // stat event.
        agreeCheckBox1.setOnCheckedChangeListener(agreeCheckListener);
        agreeCheckBox2.setOnCheckedChangeListener(agreeCheckListener);
        agreeCheckBox3.setOnCheckedChangeListener(agreeCheckListener);
    }

    public void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * 点击关闭，弹框提示
     */
    public void showExitDialog() {
        DialogHelper2.showCloseConfirm(activity,
                getString(R.string.str_st_exit_upgrade),
                (dialog) -> {
                    onExitConfirmed(dialog);
                });
    }

    private void onExitConfirmed(ConfirmDialog dialog) {
        activity.finish();
    }

    /**
     * 协议是否全选。
     */
    private void onConfirmClicked() {
        // usMode requires boxes 2 and 3, because box 1 is hidden in that mode.
        if (usMode) {
            if (agreeCheckBox2.isChecked() &&
                    agreeCheckBox3.isChecked()) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment fragment = new SignatureFragment();
                Bundle bundle = new Bundle();
                // Written as true directly, since usMode can only be set when the incoming
                // isAgreeUS was true. The other flags are copied from this fragment's own
                // arguments.
                bundle.putBoolean("isAgreeUS", true);
                bundle.putBoolean("isAgreeCN", getArguments().getBoolean("isAgreeCN"));
                bundle.putBoolean("isAgreeDer", getArguments().getBoolean("isAgreeDer"));
                bundle.putString("HKYcheck", getArguments().getString("HKYcheck"));
                fragment.setArguments(bundle);
                transaction.replace(R.id.fl_fragment, fragment).addToBackStack(null).commit();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.str_upgrade_accept_1), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (agreeCheckBox1.isChecked() &&
                    agreeCheckBox2.isChecked() &&
                    agreeCheckBox3.isChecked()) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment fragment = new SignatureFragment();
                // Only the checkbox check and navigation happen here; no arguments are given to
                // SignatureFragment on this path.
                transaction.replace(R.id.fl_fragment, fragment).addToBackStack(null).commit();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.str_upgrade_accept_1), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            StatUtils.reportBatch(getPageId(), null, "返回");
            goBack();
        } else if (id == R.id.btn_confirm) {
            StatUtils.reportBatch(getPageId(), null, "下一步");
            onConfirmClicked();
        } else if (id == R.id.tv_statement_2) {
            // Statement 2 opens a page only outside usMode. In usMode it is plain text.
            if (!usMode) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The URL is the base from ServerUrls2 with AppSession's skin parameters appended.
                // The USE_WEB_TITLE extra is handed to BrowserActivity as a string.
                bundle.putString("url", ServerUrls2.getBailUrl() + AppSession.getSkinParams(true));
                bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
                intent.putExtras(bundle);
                intent.setClass(activity, BrowserActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.tv_statement_3) {
            // In usMode, statement 3 opens the W-8BEN page and records its own stat event. Outside
            // usMode, it opens the page returned by getAddBailUrl.
            if (usMode) {
                StatUtils.reportBatch(getPageId(), null, "W-8BEN");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("url", ServerUrls2.getW8Url() + AppSession.getSkinParams(true));
                bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
                intent.putExtras(bundle);
                intent.setClass(activity, BrowserActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("url", ServerUrls2.getAddBailUrl() + AppSession.getSkinParams(true));
                bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
                intent.putExtras(bundle);
                intent.setClass(activity, BrowserActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.refresh) {
            StatUtils.reportBatch(getPageId(), null, "关闭");
            // Close asks for confirmation, and only the confirm callback finishes the activity.
            showExitDialog();
        }

    }
}
