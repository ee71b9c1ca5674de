/*
 * First step of the US stock transfer-in flow. It collects broker, account number, account name,
 * contact phone and DTC number, writes them into the shared TransferState singleton, and then
 * replaces itself with step 2 in the fl_fragment container. When the view is ready, it prefills
 * fields from TransferState, requests the broker list from "/transfer/getTraderList" and submits a
 * VerifyCode request built from the session user. Responses come back through onSuccessMessage:
 * message code 375 fills the account name list, and the trader URL fills the broker list. Tapping
 * the broker or account name field opens a bottom popup over the matching list, or re-requests the
 * list while it is still empty.
 */
package com.ixsaren.jcstock.transfer.usstep;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.SubmitStock;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TransferAccount;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TransferTrader;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.transfer.StockTransferUSAcitivity;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.transfer.TransferTitleFragment;
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class StockTransferStep1USFragment extends TransferTitleFragment {

    private TextView brokerNameView;
    private EditText accountNumberInput,
            contactPhoneInput,
            dtcNoInput;
    private TextView accountNameView;
    private TextView confirmButton;

    private LinearLayout otherBrokerLayout;
    private LinearLayout otherAccountNameLayout;
    private EditText otherBrokerNameInput;
    private EditText otherAccountNameInput;
    private FrameLayout contentFrame;

    /**
     * Stays null until a trader response arrives with a non-empty list. An empty or null response
     * never clears a list that is already cached.
     */
    private List<TransferTrader.TraderListBean> traderList;
    /**
     * Replaced by every code-375 response, even when that response holds null. A null or empty
     * list makes the next account-name tap re-request the data instead of opening the popup.
     */
    private List<TransferAccount.AccountNameListBean> accountNameList;
    /**
     * Kept so onPopupItemSelected can dismiss it. A new instance is built on each showSelectPopup
     * call.
     */
    private SelectedBottomPopupWindow bottomPopup;

    /**
     * selectedPos indexes the same list the popup was built from. It is only correct if traderList
     * or accountNameList has not been replaced between showing the popup and tapping an item.
     */
    private void onItemSelected(int selectType, int selectedPos) {
        if (selectType == TYPE_BROKER) {
            brokerNameView.setText(traderList.get(selectedPos).getTrader_name_ch());
            // A broker whose code is "other" reveals the free-text broker name input. Any other
            // broker hides that input again.
            if (TextUtils.equals(traderList.get(selectedPos).getTrader_code(), "other")) {
                otherBrokerLayout.setVisibility(View.VISIBLE);
            } else {
                otherBrokerLayout.setVisibility(View.GONE);
            }

            // The trader code is stored on every broker pick, so picking the "other" entry stores
            // "other".
            TransferState.getInstance(hostActivity3).setMarket(traderList.get(selectedPos).getTrader_code());
        } else if (selectType == TYPE_ACCOUNT) {
            accountNameView.setText(accountNameList.get(selectedPos).getAccount_name());
            // An account whose switchable flag is exactly 1 reveals the manual account name input.
            // Any other value hides it.
            if (accountNameList.get(selectedPos).getSwitchable() == 1) {
                otherAccountNameLayout.setVisibility(View.VISIBLE);
            } else {
                otherAccountNameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs from onActivityCreated, so getView() is already inflated and hostActivity3 is already
     * set by onAttach.
     */
    private void initViews() {
        getView().findViewById(AppResources.ViewResIds.ib_back).setOnClickListener(this);
        // Step 1 hides the close button. The back button finishes the whole activity instead.
        getView().findViewById(AppResources.ViewResIds.tv_close).setVisibility(View.GONE);
        brokerNameView = getView().findViewById(AppResources.ViewResIds.et_broker_name);

        accountNumberInput = getView().findViewById(AppResources.ViewResIds.et_account_number);
        accountNameView = getView().findViewById(AppResources.ViewResIds.et_account_name);

        contactPhoneInput = getView().findViewById(AppResources.ViewResIds.et_contact_phone);

        dtcNoInput = getView().findViewById(AppResources.ViewResIds.et_dtc_no);

        confirmButton = getView().findViewById(AppResources.ViewResIds.tv_confirm);
        confirmButton.setOnClickListener(this);
        confirmButton.setText(getString(AppResources.StringRes.str_next_step));

        otherBrokerLayout = getView().findViewById(AppResources.ViewResIds.ll_other_broker);
        otherBrokerNameInput = getView().findViewById(AppResources.ViewResIds.et_broker_other_name);

        otherAccountNameLayout = getView().findViewById(AppResources.ViewResIds.ll_other_name);
        otherAccountNameInput = getView().findViewById(AppResources.ViewResIds.et_account_other_name);

        // Step 2's back button creates a fresh instance of this fragment, so these reads restore
        // whatever was saved into TransferState earlier.
        if (TransferState.getInstance(hostActivity3).getCurrency() != null) {
            brokerNameView.setText(TransferState.getInstance(hostActivity3).getCurrency());
        }

        if (TransferState.getInstance(hostActivity3).getAccountNo() != null) {
            accountNumberInput.setText(TransferState.getInstance(hostActivity3).getAccountNo());
        }

        if (TransferState.getInstance(hostActivity3).getSessionId() != null) {
            accountNameView.setText(TransferState.getInstance(hostActivity3).getSessionId());
        }

        if (TransferState.getInstance(hostActivity3).getFundAccount() != null) {
            contactPhoneInput.setText(TransferState.getInstance(hostActivity3).getFundAccount());
        }

        if (TransferState.getInstance(hostActivity3).getTradeMode() != null) {
            dtcNoInput.setText(TransferState.getInstance(hostActivity3).getTradeMode());
        }

        brokerNameView.setOnClickListener(this);
        accountNameView.setOnClickListener(this);

        // The loading indicator is dismissed by dismissProgressDialog in either onSuccessMessage
        // or onFailMessage. This means whichever of the two requests answers first hides it.
        showDefaultLoading();
        requestTraderList();

        // Reads the logged-in user's phone and area code from AppSession. This fragment is passed
        // as the callback, so the reply arrives in onSuccessMessage or onFailMessage.
        String phoneNumber = AppSession.getInstance().getUser().getMobilePhoneNumber();
        String areaCode = AppSession.getInstance().getUser().getAreaCountryCode();
        VerifyCode verifyCode = new VerifyCode();
        verifyCode.setPhoneNumber(phoneNumber);
        verifyCode.setAreaCode(areaCode);
        BusinessRequestService.getInstance(hostActivity3).submitVerifyCode(verifyCode, this);

        // The focus listener only reports a statistics event. It does not validate anything.
        accountNumberInput.setOnFocusChangeListener((v, hasFocus) -> onAccountFocusChanged(v, hasFocus));
    }


    /**
     * Checks run in order: broker, account number, account name. The first failure shows a toast
     * and returns false, but fields checked before it are already saved. For example, with a
     * broker filled and the account number empty, setCurrencyValue has already run when the toast
     * appears. Contact phone and DTC number are optional.
     */
    private boolean validateAndSaveInput() {
        // 校验输入信息，在TransferState中保存输入好了的信息

        if (otherBrokerLayout.getVisibility() == View.VISIBLE) {
            if (otherBrokerNameInput.getText().length() == 0) {
                showToast(hostActivity3.getResources().getString(AppResources.StringRes.str_st_choose_broker_name_hint));
                return false;
            } else {
                TransferState.getInstance(hostActivity3).setCurrencyValue(otherBrokerNameInput.getText().toString());
            }
        } else {
            if (brokerNameView.getText().length() == 0) {
                showToast(hostActivity3.getResources().getString(AppResources.StringRes.str_st_choose_broker_name_hint));
                return false;
            } else {
                TransferState.getInstance(hostActivity3).setCurrencyValue(brokerNameView.getText().toString());
            }
        }

        if (accountNumberInput.getText().length() == 0) {
            showToast(hostActivity3.getResources().getString(AppResources.StringRes.str_st_choose_broker_number_hint));
            return false;
        } else {
            TransferState.getInstance(hostActivity3).setAccountNo(accountNumberInput.getText().toString());
        }

        // The same rule applies to the account name: the manual input wins over the picked label
        // while it is visible.
        if (otherAccountNameLayout.getVisibility() == View.VISIBLE) {
            if (otherAccountNameInput.getText().length() == 0) {
                showToast(hostActivity3.getResources().getString(AppResources.StringRes.str_st_input_broker_account_name_hint));
                return false;
            } else {
                TransferState.getInstance(hostActivity3).setSessionId(otherAccountNameInput.getText().toString());
            }
        } else {
            if (accountNameView.getText().length() == 0) {
                showToast(hostActivity3.getResources().getString(AppResources.StringRes.str_st_input_broker_account_name_hint));
                return false;
            } else {
                TransferState.getInstance(hostActivity3).setSessionId(accountNameView.getText().toString());
            }
        }

        // Optional fields are saved only if they are non-blank after trimming, but they are stored
        // untrimmed. A blank field leaves any earlier TransferState value in place.
        if (contactPhoneInput.getText().toString().trim().length() > 0) {
            TransferState.getInstance(hostActivity3).setFundAccount(contactPhoneInput.getText().toString());
        }

        if (dtcNoInput.getText().toString().trim().length() > 0) {
            TransferState.getInstance(hostActivity3).setTradeMode(dtcNoInput.getText().toString());
        }

        return true;
    }

    private void onAccountFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            StatUtils.reportBatch(getPageId(), null, "点击输入账户号码输入框");
        }
    }


    /**
     * The popup is dismissed before the selection is applied to the views.
     */
    private void onPopupItemSelected(int selectType, int selectedPos) {
        bottomPopup.dismiss();
        onItemSelected(selectType, selectedPos);
    }

    private void handleAccountResponse(TMessage msg) {
        TransferAccount account = (TransferAccount) msg.obj;
        accountNameList = account.getAccount_name_list();

        // A non-null email is stored as text through setStockCode. The empty-string concatenation
        // converts it to a String.
        if (account.getEmail() != null) {
            TransferState.getInstance(hostActivity3).setStockCode("" + account.getEmail());

        }
    }

    private void handleTraderResponse(TMessage msg) {
        TransferTrader trader = (TransferTrader) msg.obj;
        // Only a non-empty list replaces the cache. Otherwise traderList keeps its old value,
        // possibly null, and the next broker tap re-requests it.
        if (trader.getTrader_list() != null && trader.getTrader_list().size() > 0) {
            traderList = trader.getTrader_list();
        }
    }

    private void showToast(String msg) {
        Toast.makeText(hostActivity3, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * These values are the selectType passed through the popup callback into onItemSelected.
     */
    private static final int TYPE_BROKER = 0;
    private static final int TYPE_ACCOUNT = 1;


    /**
     * Builds the popup items from the cached list. selectedPos ends up at the last entry whose
     * label equals the text currently shown. For example, if the view shows "B" and the list is
     * [A, B], selectedPos is 1. With no match, the SelectBean default is kept.
     */
    private void showSelectPopup(int type) {

        hideSoftInput();

        SelectedBottomPopupWindow.SelectBean selectBean = new SelectedBottomPopupWindow.SelectBean();
        selectBean.itemList = new ArrayList<>();

        if (type == TYPE_BROKER) {

            // No brokers are cached yet, so the method re-requests them and returns without a
            // popup. The user has to tap again once the list arrives.
            if (traderList == null || traderList.size() == 0) {
                requestTraderList();
                showDefaultLoading();
                return;
            }

            for (int i = 0; i < traderList.size(); i++) {
                SelectedBottomPopupWindow.SelectItem selectItem = new SelectedBottomPopupWindow.SelectItem();
                selectItem.content = traderList.get(i).getTrader_name_ch();
                selectBean.itemList.add(selectItem);

                if (traderList.get(i).getTrader_name_ch().equals(brokerNameView.getText().toString())) {
                    selectBean.selectedPos = i;
                }
            }
        } else if (type == TYPE_ACCOUNT) {

            // No account names are cached, so the method resends the same VerifyCode request as
            // initViews and returns without a popup.
            if (accountNameList == null || accountNameList.size() == 0) {
                String phoneNumber = AppSession.getInstance().getUser().getMobilePhoneNumber();
                String areaCode = AppSession.getInstance().getUser().getAreaCountryCode();
                VerifyCode verifyCode = new VerifyCode();
                verifyCode.setPhoneNumber(phoneNumber);
                verifyCode.setAreaCode(areaCode);
                BusinessRequestService.getInstance(hostActivity3).submitVerifyCode(verifyCode, this);

                showDefaultLoading();
                return;
            }

            for (int i = 0; i < accountNameList.size(); i++) {
                SelectedBottomPopupWindow.SelectItem selectItem = new SelectedBottomPopupWindow.SelectItem();
                selectItem.content = accountNameList.get(i).getAccount_name();
                selectBean.itemList.add(selectItem);

                if (accountNameList.get(i).getAccount_name().equals(accountNameView.getText().toString())) {
                    selectBean.selectedPos = i;
                }
            }
        }

        // The lambda captures type, so the returned index is applied to the list this popup was
        // built from.
        bottomPopup = new SelectedBottomPopupWindow(hostActivity3, selectBean, selectedPos -> onPopupItemSelected(type, selectedPos));
        bottomPopup.showAtLocation(getView().<View>findViewById(AppResources.ViewResIds.ll_content), Gravity.BOTTOM, 0, 0);
    }

    private void openStep2Fragment() {
        hideSoftInput();
        // replace is used without addToBackStack. Going back from step 2 therefore rebuilds this
        // fragment, which prefills its fields from TransferState.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(AppResources.ViewResIds.fl_fragment, new StockTransferStep2USFragment());
        transaction.commit();
    }


    @Override
    public void onSuccessMessage(TMessage msg) {
        // Dismisses loading on every success, including the VerifyCode reply.
        dismissProgressDialog();

        switch (msg.what) {
            // 375 返回转出账户信息
            case 375: {
                handleAccountResponse(msg);
                break;
            }
            default: {
                String url = msg.url;
                switch (url) {
                    // This string must match the path passed in requestTraderList, or trader
                    // responses are dropped.
                    case "/transfer/getTraderList":
                        handleTraderResponse(msg);
                }
                break;
            }
        }
    }


    @Override
    public void onFailMessage(TMessage msg) {
        // Every failure only dismisses loading and shows the server's error text. No field or
        // cached list is reset.
        dismissProgressDialog();

        showToast(msg.getErrorMessage());
    }


    void requestTraderList() {
        SubmitStock submitStock = new SubmitStock();
        // The market is fixed to "US". The response is parsed into TransferTrader and routed back
        // by its URL.
        submitStock.setMarket("US");
        RequestService.getInstance(hostActivity3).sendRequest(submitStock, TransferTrader.class, this, "/transfer/getTraderList");
    }

    /**
     * Null until onAttach runs. initViews, onClick and onResume all assume it is set.
     */
    private Activity hostActivity3 = null;

    @Override
    public String getPageId() {
        // Page id used by StatUtils for every event on this page. Step 2 reports under the same
        // id.
        return "转入股票";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity3 = activity;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == AppResources.ViewResIds.tv_confirm) {

            StatUtils.reportBatch(getPageId(), null, "下一步");

            // Navigation to step 2 happens only after every required field passes validation and
            // has been saved.
            if(!validateAndSaveInput()){
                return;
            }
            openStep2Fragment();

        } else if (viewId == AppResources.ViewResIds.et_broker_name) {
            StatUtils.reportBatch(getPageId(), null, "转出券商下拉按钮");
            showSelectPopup(TYPE_BROKER);
        } else if (viewId == AppResources.ViewResIds.ib_back) {
            StatUtils.reportBatch(getPageId(), null, "关闭");
            // Back on step 1 ends the whole transfer activity.
            hostActivity3.finish();
        } else if (viewId == AppResources.ViewResIds.et_account_name) {
            StatUtils.reportBatch(getPageId(), null, "账户姓名下拉按钮");
            showSelectPopup(TYPE_ACCOUNT);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout2.fragment_stock_transfer_step1_us, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((StockTransferUSAcitivity) hostActivity3).setCurrentFragment(this);
    }

    @Override
    public void hideSoftInput() {
        // Without a focused view there is no window token to use, so the keyboard is left as it
        // is.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
