/*
 * Drives a USD cash-out form. It requests the holder name, bank cards and reminder text from the
 * server, shows the USD withdraw quota taken from the cached account list, validates the typed
 * amount, and posts a transfer request. Server replies come back through onSuccessMessage and
 * onFailMessage, which dispatch them by request URL. A bank picked on the list screen (request
 * code 36) is kept in selectedBankBean and takes precedence over the server's first card when
 * submitting. A successful submit opens the record page and finishes the host activity.
 */
package com.ixsaren.jcstock.deposit.us;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseStockFragment;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.BigDecimalUtils;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;
import com.ixsaren.jcstock.deposit.bean.DepositUSBankBean;
import com.ixsaren.jcstock.deposit.bean.DepositUSBean;
import com.ixsaren.jcstock.deposit.bean.TransferBankRequestBean;
import com.ixsaren.jcstock.view.DialogHelper;

import app.binding.BindBankWithdrawUsFragmentBinding;
import app.skin.LunaResourceMapper;

import java.util.ArrayList;
import java.util.List;

public class DepositUSFragment2 extends BaseStockFragment {
    /**
     * Inflated in onCreateView; initViews reads its child views, so it must exist before
     * onActivityCreated runs.
     */
    private BindBankWithdrawUsFragmentBinding binding;

    private TextView withdrawQuotaView;

    private TextView reminderView;

    private TextView confirmView;

    private TextView changeView;

    private EditText amountInput;

    private TextView bankNameView;

    private TextView titleView;

    /**
     * Last server payload. It stays null until the loading request succeeds, and submitDeposit
     * does nothing while it is null.
     */
    private DepositUSBean depositBean;

    /**
     * Card chosen on the bank list screen. When set, it replaces the server's card list as the
     * source of the submitted account number.
     */
    private DepositUSBankBean selectedBankBean;

    /**
     * Index into the server's card array, used when no card was picked; 0 matches the first card
     * that bindDepositData shows.
     */
    private int selectedBankIndex = 0;

    /**
     * Formatted card numbers for display, rebuilt on every load.
     */
    private List<String> bankCardNos = new ArrayList<>();

    /**
     * Host activity captured in onAttach; it is used for requests, toasts, navigation and
     * finishing.
     */
    private Activity activity;

    JcDecimalFormat amountFormat = new JcDecimalFormat("0.00");

    /**
     * Upper bound for checkAmount. It stays null until refreshDepositData finds a USD account with
     * a quota, and while it is null no cap is applied.
     */
    private Double withdrawQuota = null;

    /**
     * Hides the keyboard before the page leaves, opens the record page, then finishes the host so
     * back does not return to the form.
     */
    private void exitPage(){
        hideSoftInput();
        PageNavigator.openRecordPage(activity);
        activity.finish();
    }

    private void loadDepositData(){
        refreshDepositData(false);
    }

    /**
     * Sends the loading request, whose reply arrives in onSuccessMessage. The quota is filled
     * right away from AppState.stockAccountList and is left as it is when that list is null or the
     * USD account has no quota.
     */
    private void refreshDepositData(boolean showLoading){
        TransferBankRequestBean bean = new TransferBankRequestBean();
        bean.setPhoneNumber(AppSession.getInstance().getUserInfo().getMobilePhoneNumber());

        RequestService.getInstance(activity).sendTypedRequest(bean,DepositUSBean.class,this,"/depositus/getdepositLoadingdata");

        // The loading indicator is shown only on request; both callers here pass false.
        if(showLoading){
            this.showDefaultLoading();
        }

        if(AppState.stockAccountList != null){
            BrokerAccountInfo usAccount = TradeFormatUtils.findAccountByCurrency(AppState.stockAccountList,"USD");
            if(usAccount.getWithdrawQuota() != null){
                withdrawQuotaView.setText(getString(AppResources.StringRes.str_withdraw_amount__,
                        amountFormat.format(usAccount.getWithdrawQuota())+getString(AppResources.StringRes.str_us_dollor)));

                withdrawQuota = usAccount.getWithdrawQuota();
            }

        }

    }

    private void onRecordClick(View view){
        PageNavigator.openRecordPage(activity);
    }

    /**
     * Null payloads are ignored, so the previous display stays. The label shows the holder name, a
     * space and the first formatted card; with no cards it shows only the name and a trailing
     * space.
     */
    private void bindDepositData(DepositUSBean depositData){
        if (depositData == null) {
            return;
        }
        this.depositBean = depositData;

        showReminder(depositData.getWithdrawlist());

        // Cleared first so that repeated loads, for example from onHiddenChanged, do not append
        // duplicates.
        bankCardNos.clear();

        StringBuilder sb = new StringBuilder();
        sb.append(depositData.getName()).append(" ");
        if(depositData.getListbankcard() != null){
            for(int i=0;i<depositData.getListbankcard().length;i++){
                bankCardNos.add(StringUtils.formatCardNo(depositData.getListbankcard()[i]));
            }

            if(depositData.getListbankcard().length > 0){
                sb.append(bankCardNos.get(0));
            }
        }

        bankNameView.setText(sb.toString());
    }

    /**
     * Clears the amount so a stale value is not kept, then leaves the page.
     */
    private void onSaveSuccess(){

        Toast.makeText(activity, getString(AppResources.StringRes.str_operation_successful), Toast.LENGTH_SHORT).show();

        amountInput.setText("");

        exitPage();
    }

    /**
     * Builds the transfer request. The account number comes from the picked card if there is one,
     * otherwise from the server card at selectedBankIndex; if neither exists it stays unset. The
     * holder name always comes from the server payload.
     */
    private void submitDeposit(){
        if(depositBean == null){
            return;
        }
        DepositUSBankBean bean = new DepositUSBankBean();
        bean.setFundsAccount(AppSession.getInstance().getFundsAccountNo());

        if(selectedBankBean != null){
            bean.setBankAccountNo(selectedBankBean.getBankAccountNo());
        }else {
            if(depositBean.getListbankcard() != null && depositBean.getListbankcard().length>0) {
                bean.setBankAccountNo(depositBean.getListbankcard()[selectedBankIndex]);
            }
        }

        bean.setBankAccountName(depositBean.getName());
        // parseDouble relies on onClick having run checkAmount first; text that was not checked
        // could throw NumberFormatException.
        bean.setTransferAmount(Double.parseDouble(amountInput.getText().toString()));
        bean.setTransferType("2");

        // The reply is dispatched by this URL in onSuccessMessage and onFailMessage.
        RequestService.getInstance(activity).sendRequest(bean, this,"/depositus/saveRIAdeposit");

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Wires the title bar back button and the quick button on the right, which gets the record
     * icon and opens the record page. The quota shows "--" until a quota is known.
     */
    protected void initViews() {
        binding.title.ibBack.setOnClickListener(this);
        binding.title.activityTitle.setText(getString(AppResources.StringRes.str_out_money));
        ImageButton ibRight = getView().findViewById(AppResources.ViewResIds.quick_button);
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setImageResource(LunaResourceMapper.Companion
                .mapShape(AppResources.DrawableResIds.jc_icon_record));
        ibRight.setOnClickListener((view) -> onRecordClick(view));

        titleView = binding.currency;
        titleView.setText(getString(AppResources.StringRes.str_money_us));

        confirmView = binding.change;
        bankNameView = binding.accountDetail;
        amountInput = binding.amountEdit;
        changeView = binding.confirm;
        withdrawQuotaView = binding.withdrawAmount;
        reminderView = binding.tips;

        withdrawQuotaView.setText(getString(AppResources.StringRes.str_withdraw_amount__, "--"));

        confirmView.setOnClickListener(this);
        changeView.setOnClickListener(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = BindBankWithdrawUsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are wired before loading because refreshDepositData writes the quota text into
        // withdrawQuotaView.
        initViews();
        loadDepositData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();

        // Submission runs only when checkAmount passes; checkAmount shows its own toast on
        // failure.
        if(viewId == AppResources.ViewResIds.tv_confirm){
            if(! checkAmount()){
                return;
            }

            submitDeposit();

        }else if(viewId == AppResources.ViewResIds.ib_back){
            hideSoftInput();
            // With nothing on the back stack this fragment is the page's root, so the whole
            // activity is closed; otherwise only the top entry is popped.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                activity.finish();
            } else {
                getFragmentManager().popBackStack();
            }

        }else if(viewId == AppResources.ViewResIds.tv_right_label){
            hideSoftInput();
            PageNavigator.openRecordPage(activity);

        }else if(viewId == AppResources.ViewResIds.tv_change){
            hideSoftInput();
            Intent intent = new Intent();
            intent.setClass(activity, BindBankListUSActivityNew.class);
            // Request code 36 is matched in onActivityResult to pick up the chosen card.
            startActivityForResult(intent, 36);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result that is OK and carries a DepositUSBankBean extra is applied; cancelling
        // keeps the current card. The label is then rebuilt from the picked card's account name
        // and formatted number.
        if(requestCode==36){
            if(resultCode == Activity.RESULT_OK && data != null
                    && data.getSerializableExtra("DepositUSBankBean") != null){
                selectedBankBean = (DepositUSBankBean)(data.getSerializableExtra("DepositUSBankBean"));

                String name = selectedBankBean.getBankAccountName();
                String cardNo = StringUtils.formatCardNo(selectedBankBean.getBankAccountNo());

                bankNameView.setText(name+" "+cardNo);
            }

        }
    }

    void showReminder(String content){
        // The two-character sequence backslash plus n in the server text is replaced by a real
        // line break, so the tips render on separate lines under the reminder heading.
        String tips = getString(AppResources.StringRes.str_kindly_reminder_)+"\n"+content.replace("\\n", "\n");
        reminderView.setText(tips);
    }

    /**
     * Each time the fragment becomes visible again, this reloads the server data as well as the
     * quota from the cached account list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            //更新额度信息
            refreshDepositData(false);
        }
    }


    @Override
    public void onSuccessMessage(TMessage msg) {
        // The progress dialog is dismissed for every reply before dispatching by URL; other URLs
        // are ignored.
        dismissProgressDialog();
        String url = msg.url;
        switch (url){
            case "/depositus/getdepositLoadingdata":
                bindDepositData((DepositUSBean)msg.obj);
                break;

            case "/depositus/saveRIAdeposit":
                onSaveSuccess();
                break;
        }
    }

    @Override
    public void onFailMessage(TMessage msg) {
        // Only the submit URL gets feedback here; a failed load just dismisses the dialog and
        // leaves the earlier data and quota on screen.
        dismissProgressDialog();
        String url = msg.url;
        switch (url){
            case "/depositus/saveRIAdeposit":
                // Error code 10176 shows a tips dialog whose action refocuses the amount field so
                // the user can correct it. Other errors get a toast with the server message, or a
                // generic submit error when there is none.
                if(msg.arg1 == 10176){
                    DialogHelper.getInstance().showTipsDialog(activity, msg.getErrorMessage(), new InOutUSActivity.ActionCallback() {
                        @Override
                        public void onAction() {
                            // 弹出输入
                            amountInput.requestFocus();
                        }
                     });
                }else{
                    if(msg.errMsg != null) {
                        Toast.makeText(activity, msg.errMsg.toString(), Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_st_submiterror), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Runs its checks in order: the text must be non-blank and numeric, then greater than zero,
     * then within withdrawQuota when one is known. Each failure shows a toast and returns false,
     * so the first failing check decides the message. An entry of only spaces fails the first
     * check because of trim.
     */
    protected boolean checkAmount() {
        if (amountInput.getText().toString().trim().length() == 0 || !StringUtils
                .isNumeric(amountInput.getText().toString())) {
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_err_amount_tips),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if (BigDecimalUtils.isNotGreaterThanString(amountInput.getText().toString(), "0")) {
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_err_amount_tips),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if(withdrawQuota != null) {
            if (!BigDecimalUtils.isNotGreaterThanString(amountInput.getText().toString(), withdrawQuota.toString())) {
                Toast.makeText(activity, activity.getString(AppResources.StringRes.str_err_bigger_than_maxamount_tips), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

}
