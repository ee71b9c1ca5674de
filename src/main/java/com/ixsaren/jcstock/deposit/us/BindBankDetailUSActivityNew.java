/*
 * Lets the user link a US bank account: choose checking or savings, enter an ABA number and an
 * account number, accept the ACH agreement, and submit. On create it registers for EventBus close
 * events and builds the views, prefilling them when the intent asks for a rebind. It then requests
 * the page's loading data, which later supplies the account name, the savings notice and the
 * success tip. Both requests go through RequestService with this activity as listener. Replies
 * arrive in onSuccessMessage or onKickOff and are dispatched on the request path. A confirmed bind
 * opens the bound-bank list and finishes this page.
 */
package com.ixsaren.jcstock.deposit.us;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.deposit.bean.DepositUSBankBean;
import com.ixsaren.jcstock.deposit.bean.DepositUSLoadingDataResponseBean;
import com.ixsaren.jcstock.deposit.bean.TransferBankRequestBean;
import com.ixsaren.jcstock.event.CloseAllPagesEvent;
import com.ixsaren.jcstock.module.account.UrlSpan;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.view.DialogHelper2;

import app.skin.LunaResourceMapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindBankDetailUSActivityNew extends JCFragmentActivity implements View.OnClickListener
{
    private LinearLayout checkingLayout;
    private LinearLayout savingLayout;
    private ImageView checkingIcon;
    private ImageView savingIcon;
    private EditText abaNoInput;
    private EditText accountNoInput;
    private TextView okButton;
    private CheckBox agreeCheckBox;
    private TextView protocolText;
    /**
     * Sent to the server as accountType+1, so 0 becomes "1" and 1 becomes "2". A rebind bean's
     * stored type is mapped back by subtracting 1.
     */
    private int accountType = 0; //0 支票 1 储蓄
    /**
     * Null until the loading-data request succeeds. submitBinding will not send without it,
     * because the account name comes from here.
     */
    DepositUSLoadingDataResponseBean loadingData;
    /**
     * Set to this in onCreate and used as the context for toasts, requests and navigation.
     */
    private Activity activity ;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.fragment_bind_bank_detail_us_new);
        // Paired with the unregister in onDestroy. While registered, a CloseAllPagesEvent finishes
        // this page on the main thread.
        EventBus.getDefault().register(this);
        activity = this;
        initViews();
        loadLoadingData();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the indicator started by onRequestStart if the page dies before a reply arrives.
        hideLoading();
    }

    private void closePage()
    {
        hideKeyboard();
        // Opens the bound-bank list before finishing, so the user lands there instead of on the
        // previous screen.
        PageNavigator.openBindBankListUs(activity);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAllPagesEvent event)
    {
        finish();
    }

    private void loadLoadingData()
    {
        // /depositus/getLoadingdata
        TransferBankRequestBean req = new TransferBankRequestBean();
        // Uses the session user's mobile number. The path string must match the case labels in
        // onSuccessMessage and onKickOff, which dispatch on msg.url.
        req.setPhoneNumber(AppSession.getInstance().getUser().getMobilePhoneNumber());
        RequestService.getInstance(activity).request(req,
                DepositUSLoadingDataResponseBean.class,
                this, "/depositus/getLoadingdata");
        // Paired with hideLoading() at the start of both onSuccessMessage and onKickOff.
        onRequestStart();
    }

    protected void initViews()
    {
        findViewById(AppResources.IdRes.ib_back).setOnClickListener(this);
        ((TextView) findViewById(AppResources.IdRes.activity_title)).setText(this.getString(AppResources.StringRes.str_link_a_bank_account));

        // The title bar's refresh button is reused as a record icon that opens the bound-bank
        // list.
        ImageButton imageButton = findViewById(AppResources.IdRes.refresh);
        imageButton.setVisibility(View.VISIBLE);
        imageButton.setImageResource(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.jc_icon_record));
        imageButton.setOnClickListener(v->{
            onRecordClick(v);
        });

        checkingLayout = findViewById(AppResources.IdRes.ll_checking);
        savingLayout = findViewById(AppResources.IdRes.ll_saving);
        checkingIcon = findViewById(AppResources.IdRes.iv_checking);
        savingIcon = findViewById(AppResources.IdRes.iv_saving);
        abaNoInput = findViewById(AppResources.IdRes.et_aba_no);
        accountNoInput = findViewById(AppResources.IdRes.et_account_num);
        okButton = findViewById(AppResources.IdRes.tv_ok);

        agreeCheckBox = findViewById(AppResources.IdRes.cb_agree);
        protocolText = findViewById(AppResources.IdRes.tv_ach_protocol);
        String protocolStr = getString(AppResources.StringRes.str_ach_protocol);
        String bindingPhrase = getString(AppResources.StringRes.str_ach_binding_protocol) ;
        SpannableString spannableString = new SpannableString(protocolStr);
        UrlSpan span = new UrlSpan(activity, ServerUrls2.getIntroUrl() + AppSession.getSkinParams(true));
        // The link starts at the binding phrase when it occurs, otherwise at 0, and always runs to
        // the end of the text. For example, if the phrase is found at index 10 of a 30-character
        // text, characters 10 to 29 become the link.
        int start = protocolStr.indexOf(bindingPhrase) > -1 ? protocolStr.indexOf(bindingPhrase) : 0 ;
        spannableString.setSpan(span, start , protocolStr.length() , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolText.setText(spannableString);
        // Without LinkMovementMethod the UrlSpan would not receive taps.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());



        checkingLayout.setOnClickListener(this);
        savingLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // When the rebind flag is set, the form is prefilled from the serialized bean.
        if (getIntent() != null && getIntent().getBooleanExtra("rebind",false))
        {
            DepositUSBankBean bankBean = (DepositUSBankBean) getIntent().getSerializableExtra("DepositUSBankBean");
            if (bankBean != null)
            {
                abaNoInput.setText(bankBean.getBankAbaNo());
                accountNoInput.setText(bankBean.getBankAccountNo());
                if(bankBean.getBankAccountType() != null)
                {
                    // Expects a numeric type string. "1" maps to checking and "2" to savings.
                    // animate is false so no savings dialog appears. Any other value, such as "3"
                    // giving 2, leaves the selection unchanged.
                    selectAccountType(Integer.valueOf(bankBean.getBankAccountType()) - 1, false);
                }

            }

        }

    }

    private void onRecordClick(View v)
    {
        PageNavigator.openBindBankListUs(activity);
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown.
     */
    protected boolean validateInput()
    {
        // Only the trimmed length is checked: exactly 9 characters.
        if(abaNoInput.getText().toString().trim().length() !=9)
        {
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_err_aba_tips), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(accountNoInput.getText().toString().trim().length() ==0)
        {
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_err_accountno_tips), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(!agreeCheckBox.isChecked())
        {
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_ach_protocol_tips), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    protected void onTypeSelected(int type)
    {
        // A user tap passes animate=true, so choosing savings goes through a confirmation dialog.
        selectAccountType(type , true );
    }

    protected void selectAccountType(int type , boolean animate) {
        // Checking applies immediately without any dialog.
        if (type == 0) { //支票
            accountType = type;
            checkingIcon.setImageResource(ResourceUtils.getDrawable( AppResources.DrawableRes.icon_radio_selected_theme));
            savingIcon.setImageResource(ResourceUtils.getDrawable(AppResources.DrawableRes.icon_radio_unselected_theme));
        } else if (type == 1) {
            // The savings selection changes only inside the dialog callback, not when the dialog
            // is shown.
            if (animate){
                DialogHelper2.DialogParams params = new DialogHelper2.DialogParams();
                params.positiveText = getString(AppResources.StringRes.str_OK);
                params.title = getString(AppResources.StringRes.str_tips);
                // Shows an empty message if the loading data has not arrived yet.
                params.message = loadingData==null?"":loadingData.getSaving();
                params.negativeText = getString(AppResources.StringRes.str_cancel);
                DialogHelper2.showParamsDialog(this, params,
                        (ConfirmDialog dialog) -> {
                    onSavingConfirmed(type, dialog);
                });
            }else{
                // The non-animated path sets the same state as onSavingConfirmed, without asking
                // first.
                accountType = type;
                savingIcon.setImageResource(ResourceUtils.getDrawable(AppResources.DrawableRes.icon_radio_selected_theme));
                checkingIcon.setImageResource(ResourceUtils.getDrawable(AppResources.DrawableRes.icon_radio_unselected_theme));
            }
        }
    }

    private void onSavingConfirmed(int type , ConfirmDialog dialog) {
        accountType = type;
        savingIcon.setImageResource(ResourceUtils.getDrawable(AppResources.DrawableRes.icon_radio_selected_theme));
        checkingIcon.setImageResource(ResourceUtils.getDrawable(AppResources.DrawableRes.icon_radio_unselected_theme));
    }

    @Override
    public String getPageId() {
        return "绑定银行卡";
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        // The indicator is cleared first, whichever request replied.
        hideLoading();
        // Replies whose path matches neither case are ignored.
        switch (msg.url) {
            case "/depositus/getLoadingdata": {
                // A null body is ignored by setLoadingData, so loadingData keeps its previous
                // value.
                setLoadingData((DepositUSLoadingDataResponseBean) msg.obj);
            } break;
            case "/depositus/bindingBankCards": {
                showBindSuccessTips();
            }
        }

    }

    private static void dismissDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }
    private void closeAfterConfirm(ConfirmDialog dialog) {
        closePage();
    }

    @Override
    public void onKickOff(TMessage msg)
    {
        // Failure path for both requests, dispatched on the same path strings as the success path.
        hideLoading();
        switch (msg.url)
        {
            case "/depositus/getLoadingdata": {
                // A failed load shows the server text only when one is present. loadingData stays
                // null, so the next OK tap requests the data again.
                if (msg.errMsg != null) {
                    Toast.makeText(activity, msg.errMsg.toString(), Toast.LENGTH_SHORT).show();
                }
            } break;
            case "/depositus/bindingBankCards": {
                // arg1 carries the server error code for a failed bind.
                switch (msg.arg1)//错误码
                {
                    case 10177:
                    case 10178:
                    {
                        // Codes 10177 and 10178 show the server message in a dialog. Its callback
                        // only dismisses the dialog, so the form stays open for correction.
                        DialogHelper2.DialogParams params = new DialogHelper2.DialogParams();
                        params.title = "";
                        params.message = msg.getErrorMessage();
                        params.positiveText = getString(AppResources.StringRes.str_OK);
                        params.negativeText = getString(AppResources.StringRes.str_cancel);
                        DialogHelper2.showParamsDialog(this, params,
                                (ConfirmDialog dialog)->{
                                    dismissDialog(dialog) ;
                                });
                    }
                    break;
                    default:
                        // Any other code shows the server text if present, otherwise a generic
                        // submit-error string.
                        if (msg.errMsg != null) {
                            Toast.makeText(activity, msg.errMsg.toString(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, getResources().getString(AppResources.StringRes.str_st_submiterror), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The record button has its own lambda and never reaches here.
        int id = v.getId();
        if (id == AppResources.IdRes.ll_checking) {
            hideKeyboard();
            onTypeSelected(0);
        } else if (id == AppResources.IdRes.ll_saving) {
            hideKeyboard();
            onTypeSelected(1);
        } else if (id == AppResources.IdRes.tv_ok) {
            // The bind request is sent only when all three input checks pass.
            if (validateInput()) {
                // /depositus/bindingBankCards
                submitBinding();
            }
        } else if (id == AppResources.IdRes.ib_back) {
            hideKeyboard();
            finish();
        }
    }

    private void setLoadingData(DepositUSLoadingDataResponseBean result)
    {
        if(result == null)
        {
            return;
        }
        loadingData = result;
    }

    private void submitBinding()
    {
        // Without loading data there is no account name to send. The data is requested again and
        // the user must tap OK a second time once it has arrived.
        if (loadingData == null)
        {
            loadLoadingData();
            return;
        }
        DepositUSBankBean req = new DepositUSBankBean();
        req.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        // For example, savings (1) is sent as "2".
        req.setBankAccountType(String.valueOf(accountType+1));
        req.setBankAbaNo(abaNoInput.getText().toString());
        // The account name comes from the server's loading data, not from user input.
        req.setBankAccountName(loadingData.getName());
        req.setBankAccountNo(accountNoInput.getText().toString());
        RequestService.getInstance(activity)
                .request(req, DepositUSLoadingDataResponseBean.class,
                this, "/depositus/bindingBankCards");
    }

    private void showBindSuccessTips()
    {
        String message = getString(AppResources.StringRes.str_us_bind_success_tips);

        // A non-empty tip text from the loading data replaces the default success string.
        if(loadingData != null && !StringUtils.isEmpty(loadingData.getTipstext()))
        {
            message = loadingData.getTipstext();
        }
        // Confirming the tip leads through closeAfterConfirm to closePage, which opens the
        // bound-bank list and finishes this page.
        DialogHelper2.showAlertWithCallback(this, message, (ConfirmDialog dialog)->
        {
            closeAfterConfirm(dialog);
        });
    }
}
