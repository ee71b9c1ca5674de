/*
 * Shows the gathered transfer details for review and submits them: the receiving email and broker
 * name come from TransferState, and the stock list is shown read-only through
 * TransferStockAdapter. The email can be changed in a dialog that checks it and writes it back to
 * TransferState's stockCode. Submitting builds a SubmitStock from TransferState plus the logged-in
 * user's phone and area code and sends it through BusinessRequestService. A reply with what 376
 * and a save flag of 1 stores follow-up data and replaces this fragment with
 * TransferStep4Fragment. Back rebuilds StockTransferStep2Fragment, and close asks for confirmation
 * before finishing the activity.
 */
package com.ixsaren.jcstock.transfer.newui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.StockItem;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.SubmitStock;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TrancsferResult;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.module.dialog.DoubleButtonDialog;
import com.ixsaren.jcstock.transfer.SeeAllListView;
import com.ixsaren.jcstock.transfer.StockTransferAcitivity;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.transfer.TransferTitleFragment;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import app.skin.LunaResourceMapper;

public class TransferStep3Fragment extends TransferTitleFragment{
    /**
     * Set in onAttach and used as the context for TransferState, resources, dialogs and toasts.
     */
    private Activity activity = null;


    /**
     * Shows the receiving email, which TransferState holds as stockCode.
     */
    private TextView emailView;
    private TextView brokerNameView;

    private SeeAllListView stockListView;

    /**
     * Fed the TransferState stock list with editing turned off.
     */
    private TransferStockAdapter adapter;


    /**
     * Step indicator views. initProgressIndicator changes circles two and three, lines two to five
     * and labels two and three; the rest keep their layout styling.
     */
    private FrameLayout circleOne;
    private FrameLayout circleTwo;
    private FrameLayout circleThree;
    private FrameLayout circleFour;
    private View lineOne;
    private View lineTwo;
    private View lineThree;
    private View lineFour;
    private View lineFive;
    private View lineSix;
    private TextView processLabelOne;
    private TextView processLabelTwo;
    private TextView processLabelThree;
    private TextView processLabelFour;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(AppResources.Layout2.fragment_stock_transfer_step3_new, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both methods read views from getView(), which exists once onCreateView has returned.
        initViews();
        initProgressIndicator();
    }

    private void initViews() {
        // The close button gets the highlight colour and leads to showExitDialog.
        getView().findViewById(AppResources.id.tv_close).setOnClickListener(this);
        ((TextView)getView().findViewById(AppResources.id.tv_close)).setTextColor(activity.getResources().getColor(AppResources.color.cor_EE2F21));
        getView().findViewById(AppResources.id.ib_back).setOnClickListener(this);
        TextView confirmTextView=getView().findViewById(AppResources.id.tv_confirm);
        confirmTextView.setOnClickListener(this);
        confirmTextView.setText(getString(AppResources.string.str_submit));
        // The top-right icon opens the email edit dialog.
        getView().findViewById(AppResources.id.iv_right_top).setOnClickListener(this);



        emailView = getView().findViewById(AppResources.id.tv_line1_value);
        brokerNameView = getView().findViewById(AppResources.id.tv_line2_value);

        stockListView = getView().findViewById(AppResources.id.lv_container);

        adapter=new TransferStockAdapter(activity);
        stockListView.setAdapter(adapter);

        // A null value leaves the layout's default text in place.
        if (TransferState.getInstance(activity).getCurrency()!=null) {
            brokerNameView.setText(TransferState.getInstance(activity).getCurrency());
        }

        if (TransferState.getInstance(activity).getStockCode()!=null) {
            emailView.setText(TransferState.getInstance(activity).getStockCode());
        }


        // false hands the stocks over read-only, since this step only reviews them.
        adapter.setStockItemsEditable(TransferState.getInstance(activity).getStocks(),false);
    }

    private void initProgressIndicator(){
        circleOne=getView().findViewById(AppResources.id.circle_1);
        lineOne=getView().findViewById(AppResources.id.line_1);
        circleTwo=getView().findViewById(AppResources.id.circle_2);
        lineTwo=getView().findViewById(AppResources.id.line_2);
        circleThree=getView().findViewById(AppResources.id.circle_3);
        lineThree=getView().findViewById(AppResources.id.line_3);
        circleFour=getView().findViewById(AppResources.id.circle_4);
        lineFour=getView().findViewById(AppResources.id.line_4);
        processLabelOne=getView().findViewById(AppResources.id.tv_process_1);
        processLabelTwo=getView().findViewById(AppResources.id.tv_process_2);
        processLabelThree=getView().findViewById(AppResources.id.tv_process_3);
        processLabelFour=getView().findViewById(AppResources.id.tv_process_4);
        lineFive=getView().findViewById(AppResources.id.line_5);
        lineSix=getView().findViewById(AppResources.id.line_6);

        // Circles two and three get the selected drawable, and lines two to five the highlight
        // colour.
        circleTwo.setBackgroundResource(AppResources.drawable.jc_new_progress_select_icon);
        circleThree.setBackgroundResource(AppResources.drawable.jc_new_progress_select_icon);

        lineTwo.setBackgroundColor(activity.getResources().getColor(AppResources.color.cor_EE2F21));
        lineThree.setBackgroundColor(activity.getResources().getColor(AppResources.color.cor_EE2F21));
        lineFour.setBackgroundColor(activity.getResources().getColor(AppResources.color.cor_EE2F21));
        lineFive.setBackgroundColor(activity.getResources().getColor(AppResources.color.cor_EE2F21));
        // The label colour goes through LunaResourceMapper.mapColor before it is resolved, so the
        // mapper picks the resource.
        processLabelTwo.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.color.c0)));
        processLabelThree.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.color.c0)));
    }



    /**
     * Reads the trimmed text of the dialog's et_mail field. Empty or non-matching input shows a
     * toast and returns without dismissing, so the user can correct it in place. The pattern needs
     * word characters before the @ and at least one dot followed by word characters after the
     * domain label, so text with no dot after the @ part is rejected.
     */
    private void onEmailDialogConfirm(View v, DoubleButtonDialog dialog) {
        String email=((EditText) v.findViewById(AppResources.id.et_mail)).getText().toString().trim();

        if(email==null || email.length()==0){
            showToast(activity.getString(AppResources.string.str_modify_mail_right_tips));
            return;
        }

        if(!email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")){
            showToast(activity.getString(AppResources.string.str_wrong_mail_addr));
            return;
        }

        if(email.length()>0){
            emailView.setText(email);

            // Stored as stockCode, which submitStock checks and sends as receive_email.
            TransferState.getInstance(activity).setStockCode(email);
        }

        // The dialog closes only after a valid email has been stored.
        dialog.dismiss();
    }

    /**
     * Page identifier passed to every StatUtils event this screen reports.
     */
    @Override
    public String getPageId() {
        return "转入股票";
    }

    /**
     * Confirming the close dialog finishes the activity, leaving the transfer flow.
     */
    private void onExitConfirmed(ConfirmDialog dialog) {
        activity.finish();
    }

    /**
     * Asks for confirmation through DialogHelper2; only the confirm callback is given here.
     */
    public void showExitDialog(){
        DialogHelper2.showCloseConfirm(activity,
                getString(AppResources.string.str_st_exit_content),
                dialog ->onExitConfirmed(dialog));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Cancel callback for the email dialog; the stored email stays as it was.
     */
    private static void dismissDialog(DoubleButtonDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Every branch logs a statistics event before acting.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == AppResources.id.tv_confirm) {
            StatUtils.reportBatch(getPageId(), null, "提交");
            submitStock();
        } else if (id == AppResources.id.ib_back) {
            StatUtils.reportBatch(getPageId(), null, "返回");
            hideSoftInput();
            // Back builds a new step-2 fragment and replaces this one, rather than popping a back
            // stack.
            getFragmentManager().beginTransaction().replace(AppResources.id.fl_fragment, new StockTransferStep2Fragment()).commit();

        } else if (id == AppResources.id.iv_right_top) {
            StatUtils.reportBatch(getPageId(), null, "修改");
            showEditEmailDialog();
        } else if (id == AppResources.id.tv_close) {
            StatUtils.reportBatch(getPageId(), null, "关闭");
            showExitDialog();
        }
    }

    /**
     * Registers this fragment with the host on every resume; the cast needs the host to be
     * StockTransferAcitivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((StockTransferAcitivity) activity).setCurrentFragment(this);
    }

    /**
     * The dialog cannot be dismissed by tapping outside; OK passes the inflated view to
     * onEmailDialogConfirm so it can read the input.
     */
    private void showEditEmailDialog() {
        DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(activity);
        builder.setCanceledOnTouchOutside3(false);
        builder.setTitle2(getStringSafe(AppResources.string.str_modify_mail));

        final View v = View.inflate(activity, AppResources.Layout2.dialog_modify_mail_new, null);

        // Applies the current skin to the freshly inflated view before it is shown.
        SkinManager.getInstance().injectSkin(v);

        builder.setConfirmText2(getString(AppResources.string.str_OK));
        builder.setConfirmListener2(dialog -> onEmailDialogConfirm(v, dialog));
        builder.setConfirmVisible(true);

        builder.setCancelText2(getString(AppResources.string.str_cancel));
        builder.setCancelListener2(dialog -> dismissDialog(dialog));
        builder.setCustomView(v);
        builder.build().show();
    }

    private void showToast(String str){
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Refuses to submit without a stockCode. Fields map as stockCode to receive_email, market to
     * trader_code, accountNo to account_number, sessionId to account_name, currency to trader_name
     * and marketCode to market.
     */
    private void submitStock() {
        if (TransferState.getInstance(activity).getStockCode() == null || TransferState.getInstance(activity).getStockCode().length() == 0) {
            showToast(activity.getString(AppResources.string.str_input_email));
            return;
        }

        // Loading is shown before the request and cleared in onSuccessMessage or onFailMessage
        // when what is 376.
        showLoading(getString(AppResources.string.str_data_uploading));
        SubmitStock submitStock = new SubmitStock();
        submitStock.setReceive_email(TransferState.getInstance(activity).getStockCode());
        submitStock.setTrader_code(TransferState.getInstance(activity).getMarket());
        submitStock.setAccount_number(TransferState.getInstance(activity).getAccountNo());
        submitStock.setAccount_name(TransferState.getInstance(activity).getSessionId());
        submitStock.setTrader_name(TransferState.getInstance(activity).getCurrency());
        List<SubmitStock.StockListBean> stockList = new ArrayList<SubmitStock.StockListBean>();
        // Each StockItem is copied field by field into a StockListBean, keeping the list order.
        List<StockItem> list=TransferState.getInstance(activity).getStocks();

        for (int i = 0; i < list.size(); i++) {
                SubmitStock.StockListBean stockListBean = new SubmitStock.StockListBean();
                StockItem stock = list.get(i);
                stockListBean.setName(stock.getName());
                stockListBean.setAmount(stock.getAmount());
                stockListBean.setCode(stock.getCode());
                stockListBean.setExchange(stock.getExchange());
                stockList.add(stockListBean);
        }
        submitStock.setMarket(TransferState.getInstance(activity).getMarketCode());
        submitStock.setStock_list(stockList);
        // The phone number and area code come from the logged-in user, not from TransferState.
        submitStock.setPhone_number(AppSession.getInstance().getUser().getMobilePhoneNumber());
        submitStock.setArea_code(AppSession.getInstance().getUser().getAreaCountryCode());
        BusinessRequestService.getInstance(activity).submitStock(submitStock, this);
    }

    // 376: stock transfer submit result
    @Override
    public void onSuccessMessage(TMessage message) {
        // Replies with any other what code are ignored here.
        if (message.what == 376) {
            dismissProgressDialog();
            handleSubmitResult(message);
        }
    }

    @Override
    public void onFailMessage(TMessage message) {
        // Only a failed 376 request shows the timeout toast and clears loading.
        if (message.what == 376) {
            dismissProgressDialog();
            showToast(activity.getString(AppResources.string.str_network_timeout_login));
        }
    }

    /**
     * arg1 0 means message.obj is a TrancsferResult; any other arg1 shows the timeout toast. With
     * a save flag of 1, label_string is stored as trader id, the first trader as trader, and a
     * non-empty rollover guide URL as order type, and then step 4 opens; any other flag shows the
     * submit-error toast and stays here.
     */
    private void handleSubmitResult(TMessage message) {
        switch (message.arg1){
            case 0:
                TrancsferResult transferObj = (TrancsferResult) message.obj;
                if (transferObj.getIs_save_stock_transfer() == 1) {
                    if (transferObj.getLabel_string() != null) {
                        TransferState.getInstance(activity).setTraderId(transferObj.getLabel_string());
                    }

                    if (transferObj.getTrader_list() != null && transferObj.getTrader_list().size() > 0) {
                        // Only the first entry of the trader list is kept.
                        TransferState.getInstance(activity).setTrader(transferObj.getTrader_list().get(0));
                    }

                    if (transferObj.getRollover_guide_url() != null && transferObj.getRollover_guide_url().length() > 0) {
                        TransferState.getInstance(activity).setOrderType(transferObj.getRollover_guide_url());
                    }
                    goToSuccessStep();
                } else {
                    showToast(activity.getString(AppResources.string.str_st_submiterror));
                }
                break;
            default:
                showToast(activity.getString(AppResources.string.str_network_timeout_login));
                break;
        }
    }

    /**
     * replace is committed without addToBackStack, so this fragment is not kept on the back stack
     * behind step 4.
     */
    private void goToSuccessStep() {
        hideSoftInput();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        TransferStep4Fragment transferFragment = new TransferStep4Fragment();
        fragmentTransaction.replace(AppResources.id.fl_fragment, transferFragment);
        fragmentTransaction.commit();
    }
}
