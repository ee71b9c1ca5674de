/*
 * Collects three transaction amounts for a linked US bank card and sends them to
 * /depositus/verifyBankcards to verify the card. onCreate builds the views, then bindData reads
 * the card passed in the "DepositUSBankBean" intent extra. The OK button runs checkInput and, only
 * if it passes, submitVerification. The reply comes back through onSuccessMessage or onKickOff,
 * which release the loading overlay; on success the fields are cleared and the in/out page opens.
 */
package com.ixsaren.jcstock.deposit.us;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.skin.LunaResourceMapper;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.deposit.bean.DepositUSBankBean;
import com.ixsaren.jcstock.event.CloseAllPagesEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//绑定银行卡校验页面-新
public class BindBankVerificationUSActivityNew extends JCFragmentActivity implements View.OnClickListener {

    private TextView tipsView;
    private EditText firstFundEdit;
    private EditText secondFundEdit;
    private EditText thirdFundEdit;
    /**
     * Card received through the intent; only its bindSeq is sent back with the amounts.
     */
    private DepositUSBankBean bankBean;
    private TextView okButton;
    private Activity activity;


    /**
     * Opens the in/out page before finishing, so a successful verification lands there rather than
     * on the previous page.
     */
    private void closePage() {
        hideKeyboard();
        PageNavigator.openInOutUS(this);
        finish();
    }

    /**
     * The record button opens the deposit record page.
     */
    private void onRecordClicked(View view) {
        PageNavigator.openDepositRecord(activity);
    }

    //提交网络请求，三次交易金额校验
    private void submitVerification() {
        // The overlay started here is released in onSuccessMessage or onKickOff.
        onRequestStart();
        DepositUSBankBean bindUSBankBean = new DepositUSBankBean();
        bindUSBankBean.setBindSeq(bankBean.getBindSeq());
        // Amounts are joined in field order with commas and no trimming; for example, 1.23, 0.45
        // and 0.07 become "1.23,0.45,0.07".
        bindUSBankBean.setAmounts(firstFundEdit.getText().toString() + "," + secondFundEdit.getText().toString() + "," + thirdFundEdit.getText().toString());
        RequestService.getInstance(activity).request(bindUSBankBean, null, this, "/depositus/verifyBankcards");
    }


    @Override
    public void onSuccessMessage(TMessage message) {
        // Released before the switch, so it happens for every reply URL.
        releaseLoading();
        switch (message.url) {
            case "/depositus/verifyBankcards": {
                onVerifySuccess();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onKickOff(TMessage message) {
        releaseLoading();
        switch (message.url) {

            case "/depositus/verifyBankcards": {
                // These two result codes also pop one platform back-stack entry after the toast;
                // other failures only show the server text or a generic error.
                if (message.arg1 == 10201 || message.arg1 == 10203) {
                    Toast.makeText(activity, message.errMsg != null ? message.errMsg.toString() : activity.getResources().getString(AppResources.StringRes.str_st_submiterror), Toast.LENGTH_SHORT).show();
                    hideKeyboard();
                    getFragmentManager().popBackStack();
                } else if (message.errMsg != null) {
                    Toast.makeText(activity, message.errMsg.toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_st_submiterror), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Must run before bindData, which writes to tipsView.
     */
    protected void initView() {
        findViewById(AppResources.ViewResIds.ib_back).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewResIds.activity_title)).setText(getString(AppResources.StringRes.str_verify_bankcard));

        // The layout's refresh button is reused as a records button.
        ImageButton recordButton = findViewById(AppResources.ViewResIds.refresh);
        recordButton.setVisibility(View.VISIBLE);
        recordButton.setImageResource(LunaResourceMapper.Companion.mapShape(AppResources.DrawableResIds.jc_icon_record));
        recordButton.setOnClickListener(this::onRecordClicked);

        tipsView = findViewById(AppResources.ViewResIds.tv_verification_us_tips);
        firstFundEdit = findViewById(AppResources.ViewResIds.et_fund1);
        secondFundEdit = findViewById(AppResources.ViewResIds.et_fund2);
        thirdFundEdit = findViewById(AppResources.ViewResIds.et_fund3);
        okButton = findViewById(AppResources.ViewResIds.tv_ok);
        okButton.setOnClickListener(this);
    }

    /**
     * Checks the fields in order first, second, third; the first failure shows its own toast and
     * returns false, so at most one message appears. Emptiness is tested on trimmed text, but
     * isValidAmount gets the untrimmed text.
     */
    protected boolean checkInput() {
        if (firstFundEdit.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_first_sum_of_fund_null_errtips), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!StringUtils.isValidAmount(firstFundEdit.getText().toString())) {
            //输入金额格式有误,请重新输入
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_first_sum_of_fund_errtips), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (secondFundEdit.getText().toString().trim().length() == 0) {
            //第二次交易金额不能为空
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_second_sum_of_fund_null_errtips), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!StringUtils.isValidAmount(secondFundEdit.getText().toString())) {
            //第二次输入金额格式有误,请重新输入
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_second_sum_of_fund_errtips), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (thirdFundEdit.getText().toString().trim().length() == 0) {
            //第三次交易金额不能为空
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_third_sum_of_fund_null_errtips), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!StringUtils.isValidAmount(thirdFundEdit.getText().toString())) {
            //第三次输入金额格式有误,请重新输入
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_third_sum_of_fund_errtips), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    protected void bindData() {
        // Reads the card from the "DepositUSBankBean" extra, the same key the list page uses.
        bankBean = (DepositUSBankBean) getIntent().getSerializableExtra("DepositUSBankBean");
        // The tips text is a fixed string rendered as HTML, set only when the card has an account
        // number; otherwise the layout's own text stays.
        if (bankBean.getBankAccountNo() != null) {
            String tips = getString(AppResources.StringRes.str_verification_us_tips);
            tipsView.setText(Html.fromHtml(tips));
        }
    }

    /**
     * Fields are cleared before closePage opens the in/out page and finishes.
     */
    void onVerifySuccess() {
        Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_ach_check_success), Toast.LENGTH_SHORT).show();
        firstFundEdit.setText("");
        secondFundEdit.setText("");
        thirdFundEdit.setText("");
        closePage();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.ViewResIds.tv_ok) {
            // The request is sent only when all three amounts pass checkInput.
            if (checkInput()) submitVerification();
        } else if (v.getId() == AppResources.ViewResIds.ib_back) {
            hideKeyboard();
            // Back only finishes, without opening the in/out page as closePage does.
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.fragment_bind_bank_verification_us_new);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        activity = this;

        initView();
        bindData();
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

}
