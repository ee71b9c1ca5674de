/*
 * Runs a withdrawal form. Once the host activity is created, it binds views and requests account
 * quotas, the fund account, saved banks and tips. It prefills the form from a history record when
 * one is passed in the arguments. Responses arrive through onSuccessMessage and onFailMessage,
 * keyed by message code or request URL, and they fill in the bank, the per-currency quotas and the
 * bind state. A single TransferApply collects bank, currency, amount and verification fields
 * across these callbacks. Submitting runs validateInput, a currency check, a forced trade-password
 * check and an amount-check request, then an optional phone or email step that sets isVerify
 * before the transfer is sent.
 */
package com.ixsaren.jcstock.deposit.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserBindBankStatusBean;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.DeOutHistoryDetail;
import com.ixsaren.jcstock.busi.POJO.exchange.FrenquentlyBank;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.POJO.exchange.TransferApply;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;
import com.ixsaren.jcstock.deposit.bean.DepositCheckBean;
import com.ixsaren.jcstock.deposit.depositnew.CheckVerificationCodeActivity;
import com.ixsaren.jcstock.module.dialog.CaptchaDialog;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.module.orders.OrderListActivity;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.DialogManagerKt;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.skin.LunaResourceMapper;

/**
 * The host activity is stored in onAttach and used throughout the handlers, and views are looked
 * up once in initViews and reused, so these methods expect the fragment to be attached and its
 * view built.
 */
public class HkWithdrawFragment extends BaseFragment {

    /**
     * Filled in initViews in the order HKD, USD, RMB; the list position is the currency index used
     * by selectCurrency and stored as the string "0", "1" or "2" in transferApply.
     */
    private List<ImageView> currencyIcons = new ArrayList<>();
    private TextView bankNameView;
    private TextView bankLocationView;

    private ImageView amountIcon;

    private ViewGroup amountLayout;
    private EditText amountEdit;
    private EditText commentEdit;
    private TextView confirmView;

    private TextView payeeNameView;
    private TextView cardNumView;

    private FrameLayout rootLayout;

    /**
     * Created in loadData before any request is sent. Bank fields come from fillBankInfo or
     * fillFromHistory, currency from selectCurrency, amount and extras from validateInput, and
     * isVerify from the verification callbacks, after which it is sent as it stands.
     */
    private TransferApply transferApply;

    private FrenquentlyBank selectedBank;
    private List<FrenquentlyBank> frequentBanks;
    private SelectedBottomPopupWindow bankPopup;
    /**
     * Withdraw quota of the plain currency entry (for example "USD") for the selected currency;
     * refreshQuotas does not reset it, so it keeps its last non-null value.
     */
    private Double currentQuota;
    /**
     * Formatted upper limit for the amount field, or null until both quotas are known;
     * refreshQuotas resets it, and when editing a history record it is held at the historical
     * amount.
     */
    private String maxAmount;
    private BrokerAccountInfo.BrokerAccountInfoList accountInfo;
    private int selectedPosition;

    /**
     * Read from the arguments in loadData; when non-null the form is prefilled from that record
     * and its ver and id are added to the submission.
     */
    private DeOutHistoryDetail historyDetail;

    private View bankInfoLayout;
    private View addBankCardLayout;
    /**
     * Bind status type from the GetUserBindBankStatus response; null until it arrives, which
     * onFailMessage uses to choose between the full-page error view and a toast.
     */
    private Integer bindType;
    private View bankLayout;
    private TextView tipsView;

    /**
     * Quotas from the T_HKD, T_USD and T_CNH entries; validateInput compares the amount against
     * the one matching the chosen currency.
     */
    private Double hkdQuota;
    private Double usdQuota;
    private Double cnhQuota;
    /**
     * Quota of the T_ entry for the currently selected currency, which together with currentQuota
     * gives maxAmount.
     */
    private Double selectedQuota;

    private TextView totalWithdrawView;
    private TextView hkdWithdrawView;
    private TextView usdWithdrawView;
    private TextView rmbWithdrawView;

    private LinearLayout hkdWithdrawLayout;
    private LinearLayout rmbWithdrawLayout;

    /**
     * Two-decimal pattern used for displayed quotas, for the tags read by fillQuotaAmount and for
     * the string form of maxAmount.
     */
    JcDecimalFormat amountFormat = new JcDecimalFormat("0.00");

    /**
     * Set in onAttach; package-private because PhoneVerifyListener reads it to start the phone
     * verification screen.
     */
    Activity activity;
    private LinearLayout bankDetailsLayout;

    private LinearLayout abaLayout;
    private View abaDivider;

    private EditText abaEdit;
    private EditText swiftEdit;
    private EditText bankAddressEdit;
    private EditText accountAddressEdit;
    /**
     * Last index passed to selectCurrency, updated even when the bank rule leaves the currency
     * unchanged; requestAmountCheck derives its currency code from it.
     */
    Integer currencyIndex;

    /**
     * Captcha dialog shown for phone verification; PhoneVerifyListener dismisses it through this
     * field.
     */
    CaptchaDialog verifyDialog;


    /**
     * Empty arguments still give loadData a non-null bundle; the missing detail key yields no
     * history record and a blank form.
     */
    public static HkWithdrawFragment newInstance() {

        Bundle args = new Bundle();

        HkWithdrawFragment fragment = new HkWithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The key must match the one loadData reads back.
     */
    public static HkWithdrawFragment newInstanceWithDetail(DeOutHistoryDetail frenquentlyDetail) {

        Bundle args = new Bundle();
        args.putSerializable("FrenquentlyDetail", frenquentlyDetail);

        HkWithdrawFragment fragment = new HkWithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both switches run for each message, one on the numeric what code and one on the request URL,
     * so a single response can trigger a handler in each.
     */
    @Override
    public void onSuccessMessage(TMessage message) {
        dismissProgressDialog();

        switch (message.what) {
            // Code 384 carries the saved bank array handled by onBanksLoaded.
            case 384:
                onBanksLoaded((FrenquentlyBank[]) message.obj);
                break;
            // Code 383 is a successful submission: a toast, the submit-success page, then the host
            // activity is closed.
            case 383:
                dismissProgressDialog();
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.str_stock_warn_submit),
                        Toast.LENGTH_SHORT).show();
                PageNavigator.openSubmitSuccess(activity);
                activity.finish();
                break;
        }

        switch (message.url) {
            case "/transfer/GetUserBindBankStatus":
                handleBindBankStatus((UserBindBankStatusBean) message.obj, message.uuid);
                break;
            case "/transfer/checkTransferApply":
                handleApplyResult((String) message.obj);
                break;
            case "/exchangeOMS/getAccountInfo":
                handleAccountInfo((BrokerAccountInfo.BrokerAccountInfoList) message.obj);
                break;
            case "/deposit/getDepositMessage":
                showTips((String) message.obj);
                break;
            case "/transfer/checkTransferAmount":
                handleAmountCheck((DepositCheckBean) message.obj);
                break;

        }
    }

    /**
     * Answers the amount check. When isExceeds50w is "0", a dialog offers three paths: skip
     * (isVerify "0"), phone captcha, or email verification (isVerify "1" once that screen returns
     * OK). Any other value sets isVerify "2" and submits at once. A null body ends the flow with
     * nothing submitted.
     */
    private void handleAmountCheck(DepositCheckBean message) {
        if (message == null) {
            return;
        }
        if (StringUtils.isEqual(message.getIsExceeds50w(), "0")) {
            DialogHelper2.createVerificationCheckAlert(activity, message.getIsExceeds50wMsg(),
                    this::onSkipVerify, this::showPhoneVerifyDialog, this::startEmailVerification);
        } else {
            transferApply.setIsVerify("2");
            submitWithdraw();
        }
    }

    /**
     * Stores the account assets, then fills the quotas. Without a history record it picks the
     * first visible currency, HKD before USD, and that selectCurrency call runs refreshQuotas; if
     * neither row is visible no quotas are drawn. With a record, refreshQuotas would clear the
     * typed amount and null maxAmount, so both are saved first and put back: a record of 1000
     * keeps maxAmount at "1000.00" whatever the quota.
     */
    private void handleAccountInfo(BrokerAccountInfo.BrokerAccountInfoList message) {
        accountInfo = message;
        if (historyDetail == null) {
            if (getView().findViewById(R.id.ll_HK_dollar).getVisibility() == View.VISIBLE) {
                selectCurrency(0);
            } else if (getView().findViewById(R.id.ll_US_dollar).getVisibility() == View.VISIBLE) {
                selectCurrency(1);
            }
        } else {
            String amountText = amountEdit.getText().toString();
            String historyMax = maxAmount;
            refreshQuotas();
            amountEdit.setText(amountText);
            amountEdit.setSelection(amountText.length());
            maxAmount = historyMax;
        }
    }

    /**
     * Routes the page by bind type. Type 2 replaces this screen with the common deposit screen
     * (type 2, with the server tips) and returns before the loading view is hidden. Type 1 shows
     * the bank block, type 3 shows the add-card block, and type 4 opens the common screen with
     * type 3 but keeps this page. Every case except 2, including unknown types, then hides the
     * loading view.
     */
    private void handleBindBankStatus(UserBindBankStatusBean message, String uuid) {
        if (message == null) {
            return;
        }
        bindType = message.getType();
        if (bindType == 2) {
            Intent intent = new Intent(activity, DepositCommonActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("tips", message.getMessage());
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
            activity.finish();
            return;
        } else if (bindType == 1) {
            addBankCardLayout.setVisibility(View.GONE);
            bankInfoLayout.setVisibility(View.VISIBLE);
        } else if (bindType == 3) {
            addBankCardLayout.setVisibility(View.VISIBLE);
            bankInfoLayout.setVisibility(View.GONE);
        } else if (bindType == 4) {
            Intent intent = new Intent(activity, DepositCommonActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("way", 0);
            activity.startActivity(intent);
        }
        LoadingViewManager.getInstance().hideLoadingView(rootLayout);
    }

    /**
     * Marks the chosen radio icon and stores the index as the currency string, then always
     * rebuilds the quotas, which also clears the amount field. For a 000006 bank with index 0, the
     * icons and currency stay as they were, but currencyIndex still becomes 0 and the quotas are
     * rebuilt for the old currency.
     */
    private void selectCurrency(int index) {
        currencyIndex = index;
        if (selectedBank != null && selectedBank.getBank_name() != null && selectedBank.getBank_name().contains("000006") && index == 0) {
            // banks whose name contains 000006 do not switch to HKD
        } else {
            for (int i = 0; i < currencyIcons.size(); i++) {
                if (i == index) {
                    currencyIcons.get(i).setImageResource(R.drawable.jc_new_checkbox_checked);
                } else {
                    currencyIcons.get(i).setImageResource(R.drawable.open_account_point);
                }
            }
            transferApply.setCurrency(index + "");
        }
        refreshQuotas();
    }

    /**
     * Failures are handled in three passes: arg1 10026 opens the network warning for any request,
     * then the what code is checked, then the URL.
     */
    @Override
    public void onFailMessage(TMessage message) {
        dismissProgressDialog();

        if (message.arg1 == 10026) {
            PageNavigator.openNetWorkWarnTop(activity);
        }

        switch (message.what) {
            // Code 357 swaps the loading overlay for the error view.
            case 357:
                LoadingViewManager.getInstance().setLoadingType(rootLayout, BaseLoadingView.LoadingType.ErrorView);

                break;
            case 383:
                dismissProgressDialog();
                // Error text is chosen in this order: a structured error with a code, then the
                // fixed tip for arg1 10137, then a non-empty server message, then the generic
                // submit error.
                if (message.errInfo != null && message.errInfo.getErrorCode() != null) {
                    DialogManagerKt.showErrorDialog(requireActivity(), message.errInfo, message.getErrorMessage());
                } else if (message.arg1 == 10137) {
                    DialogHelper2.showSimpleAlert(activity, activity.getString(R.string.str_deout_cancel_deout_tips));
                } else if (message.getErrorMessage() != null && message.getErrorMessage().length() > 0) {
                    DialogHelper2.showSimpleAlert(activity, message.getErrorMessage());
                } else {
                    DialogHelper2.showSimpleAlert(activity, activity.getResources().getString(R.string.str_st_submiterror));
                }
                break;
        }

        switch (message.url) {
            case "/transfer/GetUserBindBankStatus":

                // No bind type yet means the page never loaded its state, so the whole page shows
                // the error view; a failure after that keeps the form and only toasts.
                if (bindType == null) {
                    LoadingViewManager.getInstance().setLoadingType(rootLayout, BaseLoadingView.LoadingType.ErrorView);
                } else {
                    if (message.getErrorMessage() != null) {
                        Toast.makeText(activity, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.str_network_anomaly), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case "/transfer/checkTransferApply":
                if (message.getErrorMessage() != null) {
                    Toast.makeText(activity, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.str_network_anomaly), Toast.LENGTH_SHORT).show();
                }
                break;
            // A failed amount check does not block the withdrawal: the message is toasted if
            // present and the request is sent with isVerify "0".
            case "/transfer/checkTransferAmount":
                if (message.getErrorMessage() != null) {
                    Toast.makeText(activity, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
                transferApply.setIsVerify("0");
                submitWithdraw();
                break;

        }
    }

    /**
     * Prefills bank, payee, card, amount and comment from the history record. The selectCurrency
     * calls run refreshQuotas, which clears the amount and maxAmount, so both are written after
     * them; in the reverse order the prefilled amount would be lost. A bank type of 3 hides the
     * RMB and HKD rows and forces USD.
     */
    private void fillFromHistory() {
        transferApply.setBank_type_id(historyDetail.getBankTypeId());
        transferApply.setBank_type_name(historyDetail.getBankTypeName());
        transferApply.setShort_bank_type_name(historyDetail.getShortBankTypeName());

        bankNameView.setText(historyDetail.getBankName());
        transferApply.setBank_name(historyDetail.getBankName());
        transferApply.setBank_id(historyDetail.getBankId());

        selectCurrency(historyDetail.getCurrency());
        if (historyDetail.getBankTypeId() != null && historyDetail.getBankTypeId() == 3) {
            getView().findViewById(R.id.ll_RMB_dollar).setVisibility(View.GONE);
            getView().findViewById(R.id.ll_HK_dollar).setVisibility(View.GONE);
            selectCurrency(1);
        } else {
            getView().findViewById(R.id.ll_RMB_dollar).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.ll_HK_dollar).setVisibility(View.VISIBLE);
        }

        payeeNameView.setText(historyDetail.getPayeeName());
        transferApply.setPayee_name(historyDetail.getPayeeName());
        cardNumView.setText(historyDetail.getBankCardNum());
        transferApply.setBank_card_num(historyDetail.getBankCardNum());
        amountEdit.setText(amountFormat.format(historyDetail.getAmount()));
        amountEdit.setSelection(amountEdit.getText().toString().length());
        maxAmount = amountFormat.format(historyDetail.getAmount());
        commentEdit.setText(historyDetail.getComment());
        commentEdit.setSelection(commentEdit.getText().toString().length());

        // No bank object is passed, so only the region label and the detail-block visibility
        // change; the SWIFT, ABA and address fields are not filled.
        updateBankType(historyDetail.getBankTypeId(), null);
    }

    /**
     * Copies a quota tag set by refreshQuotas into the amount field. A view with no tag (before
     * account info arrives) or a blank tag does nothing, and a tag with a minus sign, such as
     * "-12.50", fills "0".
     */
    private void fillQuotaAmount(View view) {
        if (view.getTag() == null) {
            return;
        }
        String text = (String) view.getTag();
        if (StringUtils.isBlank(text)) {
            return;
        }
        if (text.contains("-")) {
            amountEdit.setText("0");
        } else {
            amountEdit.setText(text);
        }
        amountEdit.setSelection(amountEdit.getText().toString().length());
    }

    /**
     * Resets the amount and maxAmount. If account info is loaded, it maps the selected currency
     * index (0 when unset) to a plain id and a T_ id; for example, 1 gives USD and T_USD. One pass
     * over the assets then sets four things: the per-currency labels and tags from the plain
     * entries, the three T_ quotas, currentQuota from the matching plain entry, and the total
     * label and selectedQuota from the matching T_ entry.
     */
    private void refreshQuotas() {
        maxAmount = null;
        amountEdit.setText("");
        if (accountInfo == null) {
            return;
        }
        int index;

        String unitName = "";
        String currencyId = "";
        String tCurrencyId = "";
        if (transferApply != null && transferApply.getCurrency() != null) {
            index = Integer.parseInt(transferApply.getCurrency());
        } else {
            index = 0;
        }
        if (index == 0) {
            unitName = getString(R.string.str_hk_yuan);
            currencyId = "HKD";
            tCurrencyId = "T_HKD";
        } else if (index == 1) {
            unitName = getString(R.string.str_us_dollor);
            currencyId = "USD";
            tCurrencyId = "T_USD";
        } else if (index == 2) {
            unitName = getString(R.string.str_RMB);
            currencyId = "CNH";
            tCurrencyId = "T_CNH";
        }


        for (int i = 0; i < accountInfo.getAssets().size(); i++) {
            //可提现额度
            if (TextUtils.equals("HKD", accountInfo.getAssets().get(i).getCurrencyId())) {
                hkdWithdrawView.setText(amountFormat.format(accountInfo.getAssets().get(i).getWithdrawQuota()) + getString(R.string.str_HK_dollar_1));
                hkdWithdrawView.setTag(amountFormat.format(accountInfo.getAssets().get(i).getWithdrawQuota()));
            } else if (TextUtils.equals("USD", accountInfo.getAssets().get(i).getCurrencyId())) {
                usdWithdrawView.setText(amountFormat.format(accountInfo.getAssets().get(i).getWithdrawQuota()) + getString(R.string.str_us_dollor));
                usdWithdrawView.setTag(amountFormat.format(accountInfo.getAssets().get(i).getWithdrawQuota()));
            } else if (TextUtils.equals("CNH", accountInfo.getAssets().get(i).getCurrencyId())) {
                rmbWithdrawView.setText(amountFormat.format(accountInfo.getAssets().get(i).getWithdrawQuota()) + getString(R.string.str_yuan));
                rmbWithdrawView.setTag(amountFormat.format(accountInfo.getAssets().get(i).getWithdrawQuota()));
            } else if (TextUtils.equals("T_HKD", accountInfo.getAssets().get(i).getCurrencyId())) {
                hkdQuota = accountInfo.getAssets().get(i).getWithdrawQuota();
            } else if (TextUtils.equals("T_USD", accountInfo.getAssets().get(i).getCurrencyId())) {
                usdQuota = accountInfo.getAssets().get(i).getWithdrawQuota();
            } else if (TextUtils.equals("T_CNH", accountInfo.getAssets().get(i).getCurrencyId())) {
                cnhQuota = accountInfo.getAssets().get(i).getWithdrawQuota();
            }

            if (TextUtils.equals(currencyId, accountInfo.getAssets().get(i).getCurrencyId())) {
                if (accountInfo.getAssets().get(i).getWithdrawQuota() != null) {
                    currentQuota = accountInfo.getAssets().get(i).getWithdrawQuota();
                }
            }

            //查询当前可提现
            if (TextUtils.equals(tCurrencyId, accountInfo.getAssets().get(i).getCurrencyId())) {
                if (accountInfo.getAssets().get(i).getWithdrawQuota() != null) {
                    totalWithdrawView.setText(amountFormat.format(accountInfo.getAssets().get(i).getWithdrawQuota()) + getCurrencyName(index));
                    totalWithdrawView.setTag(amountFormat.format(accountInfo.getAssets().get(i).getWithdrawQuota()));
                    selectedQuota = accountInfo.getAssets().get(i).getWithdrawQuota();
                }
            }

        }
        // maxAmount is the smaller of the two quotas, floored at zero: USD 800 with T_USD 500
        // gives "500.00", and USD 10 with T_USD -3 gives "0.00". If either quota is missing, the
        // hint shows "--" and maxAmount stays null.
        String maxAmountTxt = "--";
        if (currentQuota != null && selectedQuota != null) {
            if (currentQuota <= selectedQuota) {
                if (currentQuota <= 0) {
                    maxAmountTxt = amountFormat.format(0);
                } else {
                    maxAmountTxt = amountFormat.format(currentQuota);
                }
            } else {
                if (selectedQuota <= 0) {
                    maxAmountTxt = amountFormat.format(0);
                } else {
                    maxAmountTxt = amountFormat.format(selectedQuota);
                }
            }
            maxAmount = maxAmountTxt;

        }

        amountEdit.setHint(activity.getString(R.string.str_take_out) + maxAmountTxt + unitName);
    }

    /**
     * Masks each run of five or more word characters, keeping its last four, because the greedy
     * first group leaves exactly four: "6222001234" becomes "****1234". Runs of four or fewer,
     * such as each group in "1234 5678", are left as they are; null gives an empty string.
     */
    private String maskCardNumber(String content) {
        if (content != null) {
            Pattern pattern = Pattern.compile("(\\w+)(\\w{4})");
            Matcher matcher = pattern.matcher(content);
            return matcher.replaceAll("****$2");
        }
        return "";
    }

    /**
     * Opens the bank picker only when saved banks are loaded, closing any open picker first. Each
     * row is the bank name plus the masked card number. The row whose name and number both equal
     * the selected bank is preselected; with no match, the popup's default selection applies.
     */
    private void showBankPicker() {

        hideSoftInput();

        if (frequentBanks == null || frequentBanks.size() == 0) {
            return;
        }
        dismissBankPopup();

        SelectedBottomPopupWindow.SelectBean bean = new SelectedBottomPopupWindow.SelectBean();
        bean.itemList = new ArrayList<>();
        for (int i = 0; i < frequentBanks.size(); i++) {
            SelectedBottomPopupWindow.SelectItem item = new SelectedBottomPopupWindow.SelectItem();
            item.content = frequentBanks.get(i).getBank_name() + "   " + maskCardNumber(frequentBanks.get(i).getBank_card_num());
            bean.itemList.add(item);
            if (StringUtils.isEqual(frequentBanks.get(i).getBank_name(), selectedBank.getBank_name())
                    && StringUtils.isEqual(frequentBanks.get(i).getBank_card_num(), selectedBank.getBank_card_num())) {
                bean.selectedPos = i;
            }
        }

        bankPopup = new SelectedBottomPopupWindow(activity, bean, this::onBankPicked);
        bankPopup.adjustHeight(true);
        bankPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Shows the server's message under the withdraw-confirm title with a single confirm button; no
     * follow-up action is attached here.
     */
    private void showConfirmDialog(String message) {
        DialogHelper2.DialogParams params = new DialogHelper2.DialogParams();
        params.title = getString(R.string.str_withdraw_confirm);
        params.message = message;
        params.positiveText = getString(R.string.str_st_confirm);

        DialogHelper2.showDialogParams(activity, params);
    }

    /**
     * Forces the trade-password prompt; only success continues to the amount check, and cancelling
     * ends the submit flow with nothing sent.
     */
    private void showVerificationCode() {
        TradePwdDialogHelper.getInstance().verifyForced(getContext(), new TradePwdCallback() {
            @Override
            public void onSuccess() {
                requestAmountCheck();
            }

            @Override
            public void onCancel2() {

            }
        });
    }

    /**
     * The bank's currency field is a comma-separated list of currency codes, tested against the
     * chosen code with a substring check. On a miss, the dialog names the bank's listed
     * currencies, joined by the localized "and", alongside the chosen one; for example, list "1,2"
     * with chosen "0". The dialog's callback still continues to password verification.
     */
    private void checkCurrencyAndSubmit() {
        if (selectedBank != null && selectedBank.getCurrency() != null
                && !selectedBank.getCurrency().contains(transferApply.getCurrency())) {

            String[] currencyArr = selectedBank.getCurrency().split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < currencyArr.length; i++) {
                if (i == currencyArr.length - 1) {
                    sb.append(TradeFormatUtils.getCurrencyNameByType(activity, currencyArr[i]));
                } else {
                    sb.append(TradeFormatUtils.getCurrencyNameByType(activity, currencyArr[i]));
                    sb.append(activity.getString(R.string.str_and));
                }
            }
            String tip1 = sb.toString();
            String tip2 = TradeFormatUtils.getCurrencyNameByType(activity, transferApply.getCurrency());

            DialogHelper2.showWithdrawCurrencyCheck(activity, this::onVerifyCancel, tip1, tip2);
        } else {
            showVerificationCode();
        }

    }

    /**
     * Builds a separate request rather than reusing transferApply. Its currency code is
     * currencyIndex + 2, so HKD 0 becomes "2", USD 1 becomes "3" and RMB 2 becomes "4".
     * validateInput has already checked that the amount is numeric, and the reply reaches
     * handleAmountCheck or the failure branch.
     */
    private void requestAmountCheck() {
        TransferApply depositCheck = new TransferApply();
        depositCheck.setCurrency(String.valueOf(currencyIndex + 2));
        depositCheck.setAmount(Double.valueOf(amountEdit.getText().toString().trim()));
        depositCheck.setFunds_account(AppSession.getInstance().getFundsAccountNo());
        RequestService
                .getInstance(activity)
                .postRequest(depositCheck,
                        DepositCheckBean.class,
                        this, "/transfer/checkTransferAmount");
    }

    /**
     * Sends the shared transferApply; callers set isVerify first.
     */
    private void submitWithdraw() {
        BusinessRequestService.getInstance(activity).applyTransfer(this, transferApply);
    }

    /**
     * The reference is cleared only when the popup was still showing.
     */
    private void dismissBankPopup() {
        if (bankPopup != null && bankPopup.isShowing()) {
            bankPopup.dismiss();
            bankPopup = null;
        }
    }

    /**
     * A null body submits the transfer directly; a non-null body is shown in the confirm dialog
     * instead.
     */
    private void handleApplyResult(String message) {
        if (message != null) {
            showConfirmDialog(message);
        } else {
            submitTransfer();
        }
    }

    /**
     * Queries the fund account stored in the session; validateInput calls this again when no bank
     * has been set.
     */
    private void requestFundAccount() {
        FundAccout fundAccout = new FundAccout();
        fundAccout.setFundsAccount(AppSession.getInstance().getFundAccount().getFundsAccount());
        BusinessRequestService.getInstance(activity).queryFundAccount(this, fundAccout);
    }

    /**
     * A null or empty array leaves the bank list as it was. With a history record, the saved bank
     * matching its bank id and card number becomes selectedBank without refilling the form, which
     * fillFromHistory already did; if none matches, the bank row is hidden. Without a record, the
     * first bank fills the form.
     */
    private void onBanksLoaded(FrenquentlyBank[] arr) {
        if (arr != null && arr.length > 0) {
            frequentBanks = Arrays.asList(arr);
            if (historyDetail != null) {
                FrenquentlyBank bank = null;
                for (FrenquentlyBank frenquentlyBank : frequentBanks) {
                    if (frenquentlyBank.getBank_id().equals(historyDetail.getBankId()) && frenquentlyBank.getBank_card_num().equals(historyDetail.getBankCardNum())) {
                        bank = frenquentlyBank;
                        break;
                    }

                }

                if (bank != null) {
                    selectedBank = bank;
                } else {
                    bankLayout.setVisibility(View.GONE);
                }
            } else {
                fillBankInfo(frequentBanks.get(0));
            }
        }
    }

    /**
     * The position indexes frequentBanks in the same order the picker rows were built.
     */
    private void onBankPicked(int position) {
        selectedPosition = position;
        fillBankInfo(frequentBanks.get(position));
        bankPopup.dismiss();
    }

    /**
     * Sets region and detail visibility by bank type: null or 1 hides the SWIFT and address block,
     * and 3 also shows the ABA row. With a bank, the fields are filled from it. For type 3, names
     * containing 000008 or 000006 hide the block again, which also skips those checks in
     * validateInput. 000006 also switches the button label and forces USD, while other type 3
     * banks get the default label.
     */
    private void updateBankType(Integer type, FrenquentlyBank bank) {
        bankLocationView.setText(getRegionName(type));

        if (type == null || type == 1) {
            bankDetailsLayout.setVisibility(View.GONE);
        } else {
            bankDetailsLayout.setVisibility(View.VISIBLE);
            if (type == 3) {
                abaLayout.setVisibility(View.VISIBLE);
                abaDivider.setVisibility(View.VISIBLE);
            } else {
                abaLayout.setVisibility(View.GONE);
                abaDivider.setVisibility(View.GONE);
            }
            if (bank != null) {
                abaEdit.setText(bank.getAba());
                swiftEdit.setText(bank.getSwift_code());

                bankAddressEdit.setText(bank.getBank_address());
                accountAddressEdit.setText(bank.getAddress());

                if (bank.getBank_type_id() != null && bank.getBank_type_id() == 3) {
                    if (bank.getBank_name()!=null && bank.getBank_name().contains("000008")) {
                        bankDetailsLayout.setVisibility(View.GONE);
                    }
                    if (bank.getBank_name() != null && bank.getBank_name().contains("000006")) {
                        bankDetailsLayout.setVisibility(View.GONE);
                        confirmView.setText(R.string.str_out_money);
                        selectCurrency(1);
                    } else {
                        confirmView.setText(R.string.str_withdraw_jc_handle);
                    }
                }
            }
        }
    }

    /**
     * Region label for bank type 1, 2 or 3; null or any other value gives an empty label.
     */
    private String getRegionName(Integer type) {
        if (type == null) {
            return "";
        } else if (type == 1) {
            return activity.getString(R.string.str_hongkong);
        } else if (type == 3) {
            return activity.getString(R.string.str_usa);
        } else if (type == 2) {
            return activity.getString(R.string.str_other_region);
        }
        return "";
    }

    /**
     * Copies the bank's fields into transferApply and the views. Type 3 banks hide the RMB and HKD
     * rows and select USD; other banks show those rows and select HKD. Each selection rebuilds the
     * quotas and clears the amount, and updateBankType may select USD again for a 000006 bank.
     */
    private void fillBankInfo(FrenquentlyBank bank) {
        selectedBank = bank;
        transferApply.setBank_type_name(bank.getBank_type_name() != null ? bank.getBank_type_name() : null);
        transferApply.setShort_bank_type_name(bank.getShort_bank_type_name() != null ? bank.getShort_bank_type_name() : null);
        transferApply.setBank_type_id(bank.getBank_type_id() != null ? bank.getBank_type_id() : null);

        transferApply.setBank_name(bank.getBank_name() != null ? bank.getBank_name() : null);
        transferApply.setBank_id(bank.getBank_id() != null ? bank.getBank_id() : null);
        transferApply.setPayee_name(bank.getPayee_name() != null ? bank.getPayee_name() : null);
        transferApply.setBank_card_num(bank.getBank_card_num() != null ? bank.getBank_card_num() : null);
        transferApply.setFunds_account(bank.getFunds_account() != null ? bank.getFunds_account() : null);

        payeeNameView.setText(bank.getPayee_name());
        bankNameView.setText(bank.getBank_name());
        cardNumView.setText(bank.getBank_card_num());
        if (bank.getBank_type_id() != null && bank.getBank_type_id() == 3) {
            getView().findViewById(R.id.ll_RMB_dollar).setVisibility(View.GONE);
            getView().findViewById(R.id.ll_HK_dollar).setVisibility(View.GONE);

            selectCurrency(1);
        } else {
            getView().findViewById(R.id.ll_RMB_dollar).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.ll_HK_dollar).setVisibility(View.VISIBLE);
            selectCurrency(0);
        }

        updateBankType(bank.getBank_type_id(), bank);
    }

    /**
     * Any index other than 0 or 1 gets the yuan label.
     */
    private String getCurrencyName(int index) {
        if (index == 0) {
            return getString(R.string.str_HK_dollar_1);
        } else if (index == 1) {
            return getString(R.string.str_us_dollor);
        } else {
            return getString(R.string.str_yuan);
        }

    }

    @Override
    public String getPageId() {
        return "港美股实盘-入金";
    }

    /**
     * initViews must run first, because loadData and the responses it triggers use the bound
     * views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadData();
    }

    private void requestDepositTips() {
        int type = 2;

        BusinessRequestService.getInstance(activity).queryMarketDataByType(this, type);
    }

    /**
     * Literal backslash-n pairs in the text are turned into real line breaks before display.
     */
    private void showTips(String message) {
        if (message != null) {
            message = message.replace("\\n", "\n");
            tipsView.setText(message);
        }
    }

    /**
     * Binds each view once and makes this fragment its click listener; the currency icons are
     * added in the order that defines indices 0 to 2.
     */
    private void initViews() {
        View btn = getView().findViewById(R.id.ib_back);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(this);

        ImageButton quickBtn = getView().findViewById(R.id.quick_button);
        quickBtn.setImageResource(LunaResourceMapper.Companion.mapShape(R.drawable.jc_icon_record));
        quickBtn.setOnClickListener(this);

        ImageButton refreshBtn = getView().findViewById(R.id.refresh);
        refreshBtn.setVisibility(View.VISIBLE);
        refreshBtn.setImageResource(LunaResourceMapper.Companion.mapShape(R.drawable.ic_jc_icon_new_qa_black));
        refreshBtn.setOnClickListener(this);

        bankLocationView = getView().findViewById(R.id.tv_bank_location);
        bankNameView = getView().findViewById(R.id.tv_bank_name);

        bankLayout = getView().findViewById(R.id.fl_bank);
        bankLayout.setOnClickListener(this);

        currencyIcons.add((ImageView) getView().findViewById(R.id.iv_HK_dollar));
        currencyIcons.add((ImageView) getView().findViewById(R.id.iv_US_dollar));
        currencyIcons.add((ImageView) getView().findViewById(R.id.iv_RMB_dollar));
        getView().findViewById(R.id.ll_HK_dollar).setOnClickListener(this);
        getView().findViewById(R.id.ll_US_dollar).setOnClickListener(this);
        getView().findViewById(R.id.ll_RMB_dollar).setOnClickListener(this);

        payeeNameView = getView().findViewById(R.id.tv_payee_name);
        cardNumView = getView().findViewById(R.id.tv_card_num);

        amountIcon = getView().findViewById(R.id.iv_withdraw_amount);

        amountLayout = getView().findViewById(R.id.layout_amount_of_withdraw);
        amountLayout.setOnClickListener(this);

        amountEdit = getView().findViewById(R.id.et_money_amount);

        getView().findViewById(R.id.tv_money_all).setOnClickListener(this);
        commentEdit = getView().findViewById(R.id.et_comment);
        confirmView = getView().findViewById(R.id.tv_confirm);
        confirmView.setText(getString(R.string.str_withdraw_jc_handle));
        confirmView.setOnClickListener(this);

        bankNameView.setOnClickListener(this);
        payeeNameView.setOnClickListener(this);
        payeeNameView.setFocusable(false);
        payeeNameView.setFocusableInTouchMode(false);

        rootLayout = getView().findViewById(R.id.root);

        addBankCardLayout = getView().findViewById(R.id.ll_add_bankcard);
        addBankCardLayout.setOnClickListener(this);

        bankInfoLayout = getView().findViewById(R.id.ll_bank_info);

        tipsView = getView().findViewById(R.id.tv_tips);

        totalWithdrawView = getView().findViewById(R.id.tv_total_withdraw);
        hkdWithdrawView = getView().findViewById(R.id.tv_hkd_withdraw);
        usdWithdrawView = getView().findViewById(R.id.tv_usd_withdraw);
        rmbWithdrawView = getView().findViewById(R.id.tv_rmb_withdraw);
        hkdWithdrawLayout = getView().findViewById(R.id.ll_hkd_withdraw);
        rmbWithdrawLayout = getView().findViewById(R.id.ll_rmb_withdraw);

        totalWithdrawView.setOnClickListener(this);
        hkdWithdrawView.setOnClickListener(this);
        usdWithdrawView.setOnClickListener(this);
        rmbWithdrawView.setOnClickListener(this);

        bankDetailsLayout = getView().findViewById(R.id.ll_bank_info_details);

        abaLayout = getView().findViewById(R.id.layout_aba);
        abaDivider = getView().findViewById(R.id.divide_aba);
        abaEdit = getView().findViewById(R.id.tv_aba_no);
        swiftEdit = getView().findViewById(R.id.tv_swift_code);
        bankAddressEdit = getView().findViewById(R.id.tv_receiving_bank_address);
        accountAddressEdit = getView().findViewById(R.id.tv_receiving_account_address);
    }

    /**
     * Creates transferApply before anything can use it, sends the account-info request, covers the
     * page with a loading view, and queries the fund account and saved banks. The history record
     * is then read from the arguments: with one, the bank block is shown straight away; otherwise
     * the add-card block is shown until a bind status changes it.
     */
    private void loadData() {
        ((TextView) getView().findViewById(R.id.activity_title)).setText(activity.getResources().getString(R.string.str_out_money));

        transferApply = new TransferApply();

        BrokerLoginInfo mInfo = new BrokerLoginInfo();
        mInfo.setLogin(AppSession.getInstance().getBrokerAccount());
        mInfo.setIs_withdrawal_page(1);
        RequestService.getInstance(activity).sendRequest(mInfo, BrokerAccountInfo.BrokerAccountInfoList.class, this, "/exchangeOMS/getAccountInfo");

        //显示loading
        LoadingViewManager.getInstance().addSkinnedLoadingView(rootLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        requestFundAccount();
        BusinessRequestService.getInstance(activity).queryBankTransferById(this, 0);

        historyDetail = (DeOutHistoryDetail) getArguments().getSerializable("FrenquentlyDetail");
        if (historyDetail != null) {
            fillFromHistory();
            bankInfoLayout.setVisibility(View.VISIBLE);
            addBankCardLayout.setVisibility(View.GONE);

        } else {
            addBankCardLayout.setVisibility(View.VISIBLE);
            bankInfoLayout.setVisibility(View.GONE);
        }
        requestDepositTips();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_with_draw_hk_new2022, container, false);
    }

    /**
     * 判断是否是数字型
     *
     * @param msg 待判断的字符串
     * @return true 是数字，false 不是数字
     */
    public static final boolean isNumeric(String msg) {
        // Accepts digits with an optional fraction: "12.5" passes, while ".5", "1.", "-1" and
        // "1e3" fail; null or blank gives false.
        if (msg == null || "".equals(msg.trim())) {
            return false;
        }
        String regex = "^\\d+(\\.\\d+)?$";
        return msg.matches(regex);
    }

    private boolean validateInput() {
        // Checks run in order and stop at the first failure. A null or 0 bind type re-queries the
        // saved banks, and a missing bank name re-queries the fund account, both without a
        // message; bind types 2 and 3 ask the user to add a bank. The amount must be numeric and
        // above zero, and the SWIFT and address fields (and ABA when shown) are required only
        // while the detail block is visible.
        if (bindType == null || bindType == 0) {
            BusinessRequestService.getInstance(activity).queryBankTransferById(this, 0);
            return false;
        }
        if (bindType == 2 || bindType == 3) {
            Toast.makeText(activity, activity.getString(R.string.str_add_used_bank_tips), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (transferApply.getBank_name() == null) {
            requestFundAccount();
            return false;
        }
        if (amountEdit.getText() == null || amountEdit.getText().toString().length() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.str_withdraw_withdraw_amount_tips_1), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isNumeric(amountEdit.getText().toString().trim()) || Double.valueOf(amountEdit.getText().toString().trim()) <= 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.str_withdraw_withdraw_amount_tips_2), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (bankDetailsLayout.getVisibility() == View.VISIBLE) {
            if (abaLayout.getVisibility() == View.VISIBLE && abaEdit.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.str_please_input__,
                        activity.getString(R.string.str_aba_ruting_no)), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (swiftEdit.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.str_please_input__,
                        activity.getString(R.string.str_swift_code)), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (bankAddressEdit.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.str_please_input__,
                        activity.getString(R.string.str_receiving_bank_address)), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (accountAddressEdit.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.str_please_input__,
                        activity.getString(R.string.str_receiving_account_address)), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The amount is compared first with the chosen currency's T_ quota rounded to two
        // decimals, then with maxAmount. With a quota of 500, an amount of 600 gives the quota
        // alert; with quota 500 and maxAmount 400, an amount of 450 gives the redeem tips. Any
        // exception here, such as maxAmount still being null, is reported with the quota alert.
        try {
            Double amount = Double.valueOf(amountEdit.getText().toString());
            Double maxD = Double.valueOf(maxAmount);
            Double quota = null;
            if ("0".equals(transferApply.getCurrency())) {
                quota = hkdQuota;
            } else if ("1".equals(transferApply.getCurrency())) {
                quota = usdQuota;
            } else if ("2".equals(transferApply.getCurrency())) {
                quota = cnhQuota;
            }

            Double quotaFormat = Double.valueOf(amountFormat.format(quota));

            if (TradeFormatUtils.isPositive(amount - quotaFormat)) {
                DialogHelper2.showSimpleAlert(getContext(), getString(R.string.str_withdraw_erro_tips1));
                return false;
            } else if (TradeFormatUtils.isPositive(amount - maxD)) {
                DialogHelper2.showRedeemTips(getContext());
                return false;
            }
        } catch (Exception e) {
            DialogHelper2.showSimpleAlert(getContext(), getString(R.string.str_withdraw_erro_tips1));
            return false;
        }

        // The form is written into transferApply only after every check passes; a blank comment
        // leaves any earlier comment in place, and the verify code is cleared.
        transferApply.setAmount(Double.parseDouble(amountEdit.getText().toString().trim()));

        if (commentEdit.getText().toString().trim().length() > 0) {
            transferApply.setComment(commentEdit.getText().toString().trim());
        }

        transferApply.setFunds_account(AppSession.getInstance().getFundAccount().getFundsAccount());
        transferApply.setVerify_code(null);
        // For an edited history record, its ver and id are added when present.
        if (historyDetail != null) {
            if (historyDetail.getVer() != null) {
                transferApply.setVer(historyDetail.getVer());
            }
            if (historyDetail.getId() != null) {
                transferApply.setId(historyDetail.getId() + "");
            }
        }

        // Detail fields are copied only while their block is visible, matching the checks above.
        if (bankDetailsLayout.getVisibility() == View.VISIBLE) {
            if (abaLayout.getVisibility() == View.VISIBLE) {
                transferApply.setAba(abaEdit.getText().toString());
            }
            transferApply.setSwift_code(swiftEdit.getText().toString());
            transferApply.setBank_address(bankAddressEdit.getText().toString());
            transferApply.setAddress(accountAddressEdit.getText().toString());
        }
        return true;
    }

    private void submitTransfer() {
        showDefaultLoading();
        BusinessRequestService.getInstance(activity).submitTransferApply(this, transferApply);
    }

    @Override
    public void onAttach(Activity pActivity) {
        super.onAttach(pActivity);
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            activity.finish();
        } else if (v.getId() == R.id.fl_bank) {
            showBankPicker();
        } else if (v.getId() == R.id.ll_HK_dollar) {
            selectCurrency(0);
        } else if (v.getId() == R.id.ll_US_dollar) {
            selectCurrency(1);
        } else if (v.getId() == R.id.ll_RMB_dollar) {
            selectCurrency(2);
        } else if (v.getId() == R.id.tv_money_all) {
            // Fill-all uses maxAmount, so it does nothing until the quotas are loaded or a history
            // amount is set.
            if (maxAmount != null && maxAmount.length() > 0) {
                amountEdit.setText(maxAmount);
                amountEdit.setSelection(amountEdit.getText().toString().length());
            }
        } else if (v.getId() == R.id.tv_confirm) {
            // Confirm runs validation, which also writes the form into transferApply, before the
            // currency check and the verification chain.
            if (validateInput()) {
                checkCurrencyAndSubmit();
            }
        }

        if (v.getId() == R.id.quick_button) {
            Intent intent = OrderListActivity.createIntent(getActivity(), 2);
            startActivity(intent);
        } else if (id == R.id.tv_bank_name) {
            showBankPicker();
        } else if (id == R.id.ll_add_bankcard) {
            Intent intent = new Intent(activity, DepositCommonActivity.class);
            // With bind type 3 the add-card screen opens; otherwise the saved banks are queried
            // again.
            if (bindType != null && bindType == 3) {
                intent.putExtra("type", 3);
                intent.putExtra("way", 0);
                activity.startActivity(intent);
            } else {
                BusinessRequestService.getInstance(activity).queryBankTransferById(this, 0);
            }
        } else if (id == R.id.tv_total_withdraw) {
            fillQuotaAmount(v);
        } else if (id == R.id.tv_hkd_withdraw) {
            fillQuotaAmount(v);
        } else if (id == R.id.tv_usd_withdraw) {
            fillQuotaAmount(v);
        } else if (id == R.id.tv_rmb_withdraw) {
            fillQuotaAmount(v);
        } else if (id == R.id.layout_amount_of_withdraw) {
            DialogHelper2.showBankTipsPopup(getString(R.string.str_withdraw_amount_tips), amountIcon);
        } else if (v.getId() == R.id.refresh) {
            PageNavigator.openBrowserUrl(requireActivity(), ServerUrls2.getQa757Url() + AppSession.getSkinParams(true));
        }
    }

    /**
     * Dismisses the currency warning and continues to password verification, so the submit flow is
     * not stopped here.
     */
    private void onVerifyCancel(ConfirmDialog dialog) {
        dialog.dismiss();
        showVerificationCode();
    }

    /**
     * The skip path submits with isVerify "0".
     */
    private void onSkipVerify(ConfirmDialog dialog) {
        transferApply.setIsVerify("0");
        dialog.dismiss();
        submitWithdraw();
    }

    /**
     * The confirm dialog stays open; PhoneVerifyListener closes it along with the captcha when a
     * retry is requested.
     */
    private void showPhoneVerifyDialog(ConfirmDialog dialog) {
        verifyDialog = new CaptchaDialog(activity, new PhoneVerifyListener(this, dialog));
        verifyDialog.show();
    }

    /**
     * Uses request code 1; onActivityResult treats it the same as the phone path's code 2.
     */
    private void startEmailVerification(ConfirmDialog dialog) {
        Intent intent = new Intent(activity, CheckVerificationCodeActivity.class);
        intent.putExtra("INTENT_KEY_STEP", "Check_Email");
        intent.putExtra("title", ResourceUtils.getString2(R.string.str_withdraw_check));
        startActivityForResult(intent, 1);
        dialog.dismiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any request code with RESULT_OK, 1 from email or 2 from phone, sets isVerify "1" and
        // submits; a cancelled screen submits nothing.
        if (resultCode == Activity.RESULT_OK) {
            transferApply.setIsVerify("1");
            submitWithdraw();
        }
    }
}
