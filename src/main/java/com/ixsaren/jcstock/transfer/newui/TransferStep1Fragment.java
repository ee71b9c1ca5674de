/*
 * Collects the source broker, account number and account name for a stock transfer-in and writes
 * them into the shared TransferState singleton before replacing itself with
 * StockTransferStep2Fragment. On start it pre-fills the fields from TransferState and sends two
 * requests through BusinessRequestService, queryTransferStatus and submitVerifyCode, passing
 * itself as listener; the replies reach onSuccessMessage and fill traderList and accountNameList.
 * Tapping the broker or account-name field opens a bottom picker built from those lists, or
 * resends the request if the list is still empty. A picked row can reveal a free-text field, and
 * validateInput reads that field instead whenever it is visible.
 */
package com.ixsaren.jcstock.transfer.newui;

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

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TransferAccount;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TransferTrader;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.transfer.StockTransferAcitivity;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.transfer.TransferTitleFragment;
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow;
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow.SelectBean;
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow.SelectItem;
import com.ixsaren.jcstock.AppResources;

import java.util.ArrayList;
import java.util.List;

public class TransferStep1Fragment extends TransferTitleFragment {
    /**
     * Set in onAttach and used as the context for TransferState, requests and toasts, so it stays
     * null until the fragment is attached.
     */
    private Activity activity = null;

    private TextView confirmButton;

    /**
     * Its visibility decides whether validateInput reads the broker name from otherBrokerNameView
     * or from brokerNameView.
     */
    private LinearLayout otherBrokerLayout;

    /**
     * Its visibility decides whether validateInput reads the account name from
     * otherAccountNameView or from accountNameView.
     */
    private LinearLayout otherAccountNameLayout;

    private FrameLayout frameLayout;

    private EditText accountNumberView;

    private EditText otherBrokerNameView;
    private EditText otherAccountNameView;

    private TextView brokerNameView;
    private TextView accountNameView;

    /**
     * Filled by handleTraderList and stays null until a non-empty list arrives; picker positions
     * index straight into it.
     */
    private List<TransferTrader.TraderListBean> traderList;
    /**
     * Filled by handleAccountInfo and may be null when the reply has none, in which case
     * showSelectPopup resends the request.
     */
    private List<TransferAccount.AccountNameListBean> accountNameList;

    /**
     * The picker currently on screen; a new one is created on each showSelectPopup call and
     * onItemChosen dismisses it.
     */
    private SelectedBottomPopupWindow selectPopup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(AppResources.Layout2.fragment_stock_transfer_step1_new, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews calls getView(), which is available here because onCreateView has already
        // returned the inflated layout.
        initViews();
    }

    private void initViews() {
        getView().findViewById(AppResources.id.ib_back).setOnClickListener(this);
        getView().findViewById(AppResources.id.tv_close).setVisibility(View.GONE);

        brokerNameView = getView().findViewById(AppResources.id.et_broker_name);
        accountNumberView = getView().findViewById(AppResources.id.et_account_number);
        accountNameView = getView().findViewById(AppResources.id.et_account_name);

        confirmButton = getView().findViewById(AppResources.id.tv_confirm);
        confirmButton.setOnClickListener(this);
        confirmButton.setText(getString(AppResources.string.str_next_step));

        otherBrokerLayout = getView().findViewById(AppResources.id.ll_other_broker);
        otherBrokerNameView = getView().findViewById(AppResources.id.et_broker_other_name);
        otherAccountNameLayout = getView().findViewById(AppResources.id.ll_other_name);
        otherAccountNameView = getView().findViewById(AppResources.id.et_account_other_name);

        // Pre-fills from TransferState: getCurrency gives the broker name, getAccountNo the
        // account number and getSessionId the account name. A null value leaves the field as laid
        // out.
        if (TransferState.getInstance(activity).getCurrency() != null) {
            brokerNameView.setText(TransferState.getInstance(activity).getCurrency());
        }

        if (TransferState.getInstance(activity).getAccountNo() != null) {
            accountNumberView.setText(TransferState.getInstance(activity).getAccountNo());
        }


        if (TransferState.getInstance(activity).getSessionId() != null) {
            accountNameView.setText(TransferState.getInstance(activity).getSessionId());
        }


        brokerNameView.setOnClickListener(this);
        accountNameView.setOnClickListener(this);

        // Both requests below pass this fragment as listener, and onSuccessMessage and
        // onFailMessage each call dismissProgressDialog.
        showDefaultLoading();
        BusinessRequestService.getInstance(activity).queryTransferStatus(this);


        // The VerifyCode carries the logged-in user's phone number and area code; showSelectPopup
        // resends this same request when accountNameList is empty.
        VerifyCode code = new VerifyCode();

        code.setPhoneNumber(AppSession.getInstance().getUser().getMobilePhoneNumber());

        code.setAreaCode(AppSession.getInstance().getUser().getAreaCountryCode());

        BusinessRequestService.getInstance(activity).submitVerifyCode(code, this);

        // The focus listener only logs a statistics event when the field gains focus; it does no
        // checking.
        accountNumberView.setOnFocusChangeListener((view,hasFocus)->onAccountNumberFocusChanged(view,hasFocus));
    }

    private void onAccountNumberFocusChanged(View view, boolean hasFocus) {
        if(hasFocus){
            StatUtils.reportBatch(getPageId(), null, "点击输入账户号码输入框");
        }
    }

    /**
     * Picker callback: filter is the list type captured when the popup was built, and position is
     * the tapped row in that list.
     */
    private void onItemChosen(int filter, int position) {
        selectPopup.dismiss();
        applySelectedItem(filter,position);
    }

    /**
     * Filter 0 sets the broker name and stores the trader code with setMarket, and a trader code
     * of "other" shows the free-text broker field. Filter 1 sets the account name, and a
     * switchable value of 1 shows the free-text name field. Example: picking the row whose code is
     * "other" makes validateInput read otherBrokerNameView from then on.
     */
    private void applySelectedItem(int filter, int position) {
        if (filter == 0) {
            brokerNameView.setText(traderList.get(position).getTrader_name_ch());

            if (TextUtils.equals(traderList.get(position).getTrader_code(), "other")) {
                otherBrokerLayout.setVisibility(View.VISIBLE);
            } else {
                otherBrokerLayout.setVisibility(View.GONE);
            }

            // Step 3 reads this back with getMarket and sends it as trader_code.
            TransferState.getInstance(activity).setMarket(traderList.get(position).getTrader_code());
        } else if (filter == 1) {
            accountNameView.setText(accountNameList.get(position).getAccount_name());
            if (accountNameList.get(position).getSwitchable() == 1) {
                otherAccountNameLayout.setVisibility(View.VISIBLE);
            } else {
                otherAccountNameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failure of any request, whatever its what code, shows the same network tip.
     */
    @Override
    public void onFailMessage(TMessage message) {
        dismissProgressDialog();
        showToast(getResources().getString(AppResources.string.str_check_network_tips));
    }

    /**
     * Checks broker, then account number, then account name, stopping at the first empty one with
     * a toast. Each value that passes is written to TransferState at once, so a failure on a later
     * field leaves the earlier ones already stored.
     */
    private boolean validateInput() {
        if (otherBrokerLayout.getVisibility() == View.VISIBLE) {
            if (otherBrokerNameView.getText().length() == 0) {
                showToast(activity.getResources().getString(AppResources.string.str_st_choose_broker_name_hint));
                return false;
            } else {
                TransferState.getInstance(activity).setCurrencyValue(otherBrokerNameView.getText().toString());
            }
        } else {
            if (brokerNameView.getText().length() == 0) {
                showToast(activity.getResources().getString(AppResources.string.str_st_choose_broker_name_hint));
                return false;
            } else {
                TransferState.getInstance(activity).setCurrencyValue(brokerNameView.getText().toString());
            }
        }

        if (accountNumberView.getText().length() == 0) {
            showToast(activity.getResources().getString(AppResources.string.str_st_choose_broker_number_hint));
            return false;
        } else {
            TransferState.getInstance(activity).setAccountNo(accountNumberView.getText().toString());
        }

        // The account name goes into TransferState's sessionId, which step 3 sends as
        // account_name.
        if (otherAccountNameLayout.getVisibility() == View.VISIBLE) {
            if (otherAccountNameView.getText().length() == 0) {
                showToast(activity.getResources().getString(AppResources.string.str_st_input_broker_account_name_hint));
                return false;
            } else {
                TransferState.getInstance(activity).setSessionId(otherAccountNameView.getText().toString());
            }
        } else {
            if (accountNameView.getText().length() == 0) {
                showToast(activity.getResources().getString(AppResources.string.str_st_input_broker_account_name_hint));
                return false;
            } else {
                TransferState.getInstance(activity).setSessionId(accountNameView.getText().toString());
            }
        }

        return true;

    }

    /**
     * Page identifier passed to every StatUtils event this screen reports.
     */
    @Override
    public String getPageId() {
        return "转入股票";
    }

    /**
     * Runs before onCreateView, so activity is set by the time initViews reads TransferState.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Each branch logs a statistics event first; the confirm branch logs even when validation then
     * fails.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == AppResources.id.tv_confirm) {
            StatUtils.reportBatch(getPageId(), null, "下一步");
            if (!validateInput()) return;
            goToNextStep();
        } else if (id == AppResources.id.et_broker_name) {
            StatUtils.reportBatch(getPageId(), null, "转出券商下拉按钮");
            showSelectPopup(0);
        } else if (id == AppResources.id.ib_back) {
            StatUtils.reportBatch(getPageId(), null, "关闭");
            // Back on this first screen finishes the whole activity rather than going to a
            // previous fragment.
            activity.finish();
        } else if (id == AppResources.id.et_account_name) {
            StatUtils.reportBatch(getPageId(), null, "账户姓名下拉按钮");
            showSelectPopup(1);
        }

    }



    /**
     * Acts only when some view holds focus, because the focused view's window token is needed to
     * hide the keyboard.
     */
    @Override
    public void hideSoftInput() {
        if (getActivity().getCurrentFocus() != null)
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * A null or empty list leaves traderList as it was, so an earlier non-empty list is kept.
     */
    private void handleTraderList(TransferTrader obj) {
        if (obj.getTrader_list() != null && obj.getTrader_list().size() > 0) {
            this.traderList = obj.getTrader_list();
        }
    }

    /**
     * A null account list replaces any earlier accountNameList. A non-null email is stored with
     * setStockCode, which step 3 shows and submits as receive_email.
     */
    private void handleAccountInfo(TransferAccount obj) {
        accountNameList = obj.getAccount_name_list();

        if (obj.getEmail() != null) {
            TransferState.getInstance(activity).setStockCode(obj.getEmail() + "");
        }
    }

    private void showToast(String str) {
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }

    // filterType 0: broker list, 1: account name list
    private void showSelectPopup(int filterType) {
        // The keyboard is hidden before the bottom popup opens.
        hideSoftInput();
        SelectBean bean = new SelectBean();
        bean.itemList = new ArrayList<>();
        if (filterType == 0) {
            // With no list yet, the request is resent and loading shown instead of an empty
            // picker; onSuccessMessage does not open the picker, so the user taps again after the
            // reply.
            if (traderList == null || traderList.size() == 0) {
                BusinessRequestService.getInstance(activity).queryTransferStatus(this);
                showDefaultLoading();
                return;
            }
            for (int i=0;i<traderList.size();i++) {
                SelectItem item = new SelectItem();
                item.content = traderList.get(i).getTrader_name_ch();
                bean.itemList.add(item);

                // Marks the row whose name equals the current text; with duplicate names the last
                // match wins, and no match leaves selectedPos untouched by this loop.
                if(traderList.get(i).getTrader_name_ch().equals(brokerNameView.getText().toString())){
                    bean.selectedPos = i;
                }
            }
        } else if (filterType == 1) {
            if (accountNameList == null || accountNameList.size() == 0) {
                VerifyCode code = new VerifyCode();

                code.setPhoneNumber(AppSession.getInstance().getUser().getMobilePhoneNumber());

                code.setAreaCode(AppSession.getInstance().getUser().getAreaCountryCode());

                BusinessRequestService.getInstance(activity).submitVerifyCode(code, this);

                showDefaultLoading();
                return;
            }

            for (int i=0;i<accountNameList.size();i++) {
                SelectItem item = new SelectItem();
                item.content = accountNameList.get(i).getAccount_name();
                bean.itemList.add(item);


                if(accountNameList.get(i).getAccount_name().equals(accountNameView.getText().toString())){
                    bean.selectedPos = i;
                }
            }
        }
        // The lambda captures filterType so onItemChosen knows which list the position indexes.
        selectPopup=new SelectedBottomPopupWindow(activity,bean,(pos)->onItemChosen(filterType,pos));
        selectPopup.showAtLocation(getView().<View>findViewById(AppResources.id.ll_content), Gravity.BOTTOM, 0, 0);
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
     * replace is committed without addToBackStack, so this fragment is removed rather than kept on
     * the back stack.
     */
    private void goToNextStep() {
        hideSoftInput();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        StockTransferStep2Fragment transferFragment = new StockTransferStep2Fragment();
        fragmentTransaction.replace(AppResources.id.fl_fragment, transferFragment);
        fragmentTransaction.commit();
    }

    /**
     * Only arg1 0 is handled; other arg1 values and unknown what codes do nothing beyond
     * dismissing the dialog.
     */
    @Override
    public void onSuccessMessage(TMessage message) {
        dismissProgressDialog();
        switch (message.arg1) {
            case 0:
                // 374: trader list, 375: account info
                switch (message.what) {
                    case 374:
                        handleTraderList((TransferTrader) message.obj);
                        break;
                    case 375:
                        handleAccountInfo((TransferAccount) message.obj);
                        break;
                }
                break;
        }
    }
}
