/*
 * Lets the user pick a stock from search-as-you-type suggestions, enter a share amount, and add
 * the result to the shared transfer state before returning to step two. Edits in the code field go
 * from afterTextChanged to the DelayedTextPoster, whose listener calls searchStock. The reply
 * arrives in onSuccessMessage, and onSearchResult refills stockList, the list the suggestion
 * adapter shows. Picking a suggestion sets selectedStock and shows code, exchange suffix and name
 * in the field; the focus handler swaps between that form and the bare code, and any other edit
 * drops the selection. Confirm runs validateInput, which copies the selection into stockItem and
 * hands it to TransferState.
 */
package com.ixsaren.jcstock.transfer.newui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag;
import com.ixsaren.jcstock.busi.POJO.SearchStockReq;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.StockItem;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.transfer.DelayedTextPoster;
import com.ixsaren.jcstock.transfer.StockTransferAcitivity;
import com.ixsaren.jcstock.transfer.StockTransferUSAcitivity;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.transfer.usstep.StockTransferStep2USFragment;
import com.ixsaren.jcstock.view.DialogHelper2;

import java.util.ArrayList;
import java.util.List;

public class AddStockFragment extends BaseFragment implements TextWatcher {
    /**
     * Host activity, stored in onAttach; most resource lookups, toasts, the transfer state and the
     * host-type checks go through it.
     */
    private Activity activity = null;

    private String tag = "FragmentAddStockItem";
    /**
     * Created once in onActivityCreated and refilled by validateInput on each confirm, so repeated
     * confirms pass TransferState the same object carrying new values.
     */
    private StockItem stockItem;
    private AutoCompleteTextView stockCodeInput;
    private EditText amountInput;
    private TextView titleView;

    /**
     * Search market; it stays "HK" unless the arguments carry a non-empty "market", as newInstance
     * sets. "US" also hides the HK tip and lowers the suggestion threshold.
     */
    private String market = "HK";

    /**
     * Suggestion rows; the same list instance goes to the adapter in initViews and is only cleared
     * and refilled, never replaced, so positions from item clicks index into it.
     */
    private List<OptionalStockWithFlag> stockList;
    private StockTransferHintAdapter suggestAdapter;
    /**
     * Stock chosen from the suggestions, or null; validateInput refuses to add anything without
     * it.
     */
    private OptionalStockWithFlag selectedStock;

    /**
     * Built with the looper of the thread that creates the fragment; its listener, set in
     * initViews, turns text posted from afterTextChanged into searchStock calls.
     */
    private DelayedTextPoster handler = new DelayedTextPoster(Looper.myLooper());

    /**
     * Replaces the shared container with a fresh step-two fragment matching the host activity
     * type; a new StockTransferStep2Fragment rebuilds its list from TransferState, so the added
     * stock shows there. With any other host only an empty transaction is committed.
     */
    private void returnToPreviousStep() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (activity instanceof StockTransferAcitivity) {
            StockTransferStep2Fragment fragment = new StockTransferStep2Fragment();
            transaction.replace(AppResources.IdRes.fl_fragment, fragment);
        } else if (activity instanceof StockTransferUSAcitivity) {
            StockTransferStep2USFragment fragment = new StockTransferStep2USFragment();
            transaction.replace(AppResources.IdRes.fl_fragment, fragment);
        }

        transaction.commit();
    }

    private void initViews() {
        // Missing arguments, as when StockTransferStep2Fragment uses the plain constructor, keep
        // the "HK" default.
        if(getArguments() != null && !StringUtils.isEmpty(getArguments().getString("market"))){
            market = getArguments().getString("market");
        }
        getView().findViewById(AppResources.IdRes.tv_close).setOnClickListener(this);
        ((TextView)getView().findViewById(AppResources.IdRes.tv_close)).setTextColor(activity.getResources().getColor(AppResources.ColorRes.cor_EE2F21));
        getView().findViewById(AppResources.IdRes.ib_back).setOnClickListener(this);

        TextView confirm = getView().findViewById(AppResources.IdRes.tv_confirm);
        confirm.setOnClickListener(this);
        confirm.setText(getString(AppResources.StringRes.str_st_add_stock_commit));

        // The list must exist before the adapter is built on it.
        stockList = new ArrayList<>();
        amountInput = getView().findViewById(AppResources.IdRes.et_stock_amount);
        titleView = getView().findViewById(AppResources.IdRes.activity_title);
        titleView.setText(activity.getResources().getString(AppResources.StringRes.str_add_stock_tip));
        suggestAdapter = new StockTransferHintAdapter(activity, stockList);
        stockCodeInput = getView().findViewById(AppResources.IdRes.et_stock_code);
        stockCodeInput.setAdapter(suggestAdapter);
        stockCodeInput.setOnItemClickListener((arg0, arg1, arg2, arg3) ->
                onSuggestionClicked(arg0, arg1, arg2, arg3));
        // The fragment is its own TextWatcher; elsewhere it is removed and re-added around
        // programmatic setText calls so those neither search nor drop the selection.
        stockCodeInput.addTextChangedListener(this);
        stockCodeInput.setOnFocusChangeListener((v, hasFocus) ->
                onStockCodeFocusChange(v, hasFocus));
        // Tapping the field focuses it and puts the cursor after the last character.
        stockCodeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stockCodeInput.requestFocus();
                stockCodeInput.setSelection(stockCodeInput.length());
            }
        });

        handler.setListener(new DelayedTextPoster.TextListener() {
            @Override
            public void onText(String text) {
                searchStock(text);
            }
        });

        amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    StatUtils.reportBatch(getPageId(),null,"输入股票数量");
                }
            }
        });

        // For US, suggestions open after one typed character instead of the widget's default of
        // two, and the HK-only tip is hidden.
        if(StringUtils.isEqual("US",market)){
            getView().findViewById(AppResources.IdRes.tv_hk_toptips).setVisibility(View.GONE);
            stockCodeInput.setThreshold(1);
        }
    }

    /*
     * function: Validate the Input
     * 检查用户输入，
     * 返回值：true：输入内容没问题，可以添加
     */
    private boolean validateInput() {
        // Typed text alone is not enough: a stock must have been picked from the suggestions, and
        // any later edit will have cleared selectedStock.
        if (stockCodeInput.getText().length() == 0 || selectedStock == null) {
            showToast(activity.getResources().getString(AppResources.StringRes.str_st_search_code_tips));
            return false;
        }

        if (amountInput.getText().length() == 0) {
            showToast(activity.getResources().getString(AppResources.StringRes.str_st_add_stock_count_hint));
            return false;
        }
        // The trimmed amount must be numeric, parse to a positive int and not start with "0": "0"
        // and "007" fail, "3000000000" fails because parseInt overflows, "100" passes. A blank "
        // " fails before substring runs, so substring never sees an empty string.
        if(!StringUtils.isNumeric(amountInput.getText().toString().trim())
                || !isPositiveInt(amountInput.getText().toString().trim())
                || amountInput.getText().toString().trim().substring(0,1).equals("0")){
            showToast(activity.getResources().getString(AppResources.StringRes.str_st_add_stock_count_hint_right));
            return false;
        }

        // The selection is copied into stockItem only after every check above has passed.
        stockItem.setCode(selectedStock.getCode());
        stockItem.setExchange(selectedStock.getExchange());
        stockItem.setName(selectedStock.getName());
        stockItem.setAmount(amountInput.getText().toString().trim());

        // A true result from addStock is treated as the stock already being listed: the toast is
        // shown and the fragment stays open.
        if (TransferState.getInstance(activity).addStock(stockItem)) {
            showToast(activity.getResources().getString(AppResources.StringRes.str_already_add_stock_tips));
            return false;
        }

        return true;
    }

    /**
     * Returns false instead of throwing for text parseInt rejects, such as an empty string or a
     * value above Integer.MAX_VALUE.
     */
    private static boolean isPositiveInt(String text) {
        try {
            return Integer.parseInt(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * arg2 is the clicked position in stockList; the keyboard is hidden once the field is filled.
     */
    private void onSuggestionClicked(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        fillSelectedStock(stockList.get(arg2));
        hideKeyboard4();
    }

    /**
     * With focus the field holds just the code, without it "code+suffix  name". The watcher is
     * detached during each swap so it neither searches nor clears selectedStock; afterTextChanged
     * keeps the selection only while the text equals the bare code.
     */
    private void onStockCodeFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            StatUtils.reportBatch(getPageId(),null,"输入股票代码/名称");
            stockCodeInput.requestFocus();
            if (selectedStock == null) {
                return;
            }

            if (stockCodeInput.getText().toString().equals(selectedStock.getCode() + exchangeSuffix(selectedStock.getExchange()) + "  " + selectedStock.getName())) {
                stockCodeInput.removeTextChangedListener(this);
                stockCodeInput.setText(selectedStock.getCode());
                stockCodeInput.addTextChangedListener(this);
            }

            stockCodeInput.setInputType(stockCodeInput.getInputType());
            stockCodeInput.setSelection(stockCodeInput.length());
        } else {
            // An edit has already nulled selectedStock, so typed text is left as the user wrote it
            // on blur.
            if (selectedStock == null) {
                return;
            }

            if (stockCodeInput.getText().toString().equals(selectedStock.getCode())) {
                stockCodeInput.removeTextChangedListener(this);
                stockCodeInput.setText(selectedStock.getCode() + exchangeSuffix(selectedStock.getExchange()) + "  " + selectedStock.getName());
                stockCodeInput.addTextChangedListener(this);
            }
        }
    }

    private void onExitConfirmed(ConfirmDialog dialog) {
        activity.finish();
    }

    public static  AddStockFragment newInstance(String market){
        Bundle bundle = new Bundle();
        if(!StringUtils.isEmpty(market)){
            bundle.putString("market", market);
        }
        AddStockFragment fragment = new AddStockFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * selectedStock is set and the watcher detached before the text changes, so the display text,
     * which differs from the bare code, neither drops the selection nor posts a search. The cursor
     * lands right after the code and the suggestions are emptied.
     */
    private void fillSelectedStock(OptionalStockWithFlag stock) {
        selectedStock = stock;
        stockCodeInput.clearFocus();
        stockCodeInput.removeTextChangedListener(this);
        stockCodeInput.setText(stock.getCode() + exchangeSuffix(stock.getExchange()) + "  " + stock.getName());
        stockCodeInput.setSelection(stock.getCode().length());
        stockCodeInput.addTextChangedListener(this);
        stockList.clear();
        suggestAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the keyboard only when some view in the activity has focus, since the window token
     * comes from that view.
     */
    private void hideKeyboard4() {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any user edit away from the selected code drops the selection.
        if (selectedStock != null && (s == null || !s.toString().equals(selectedStock.getCode()))) {
            selectedStock = null;
        }
        // Empty or blank text posts nothing, so the previous suggestions stay; searchStock only
        // receives trimmed, non-empty text.
        if (s == null || s.toString().trim().length() <= 0) {
            return;
        }

        handler.postText(s.toString().trim());
    }

    private void showToast(String content) {
        Toast.makeText(activity, content, Toast.LENGTH_LONG).show();
    }

    /**
     * Only a reply with arg1 0 and what 28 is handled, with the result list in obj; any other
     * reply is ignored.
     */
    @Override
    public void onSuccessMessage(TMessage msg) {
        if (msg.arg1 == 0) {
            switch (msg.what) {
                case 28:
                    onSearchResult((OptionalStockWithFlag.OptionalStockWithFlagList) msg.obj);
                    break;
            }
        }
    }

    /**
     * The request rule depends on the keyword: letters only need one character, digits only need
     * three or more, anything else must be non-empty. "AB" and "700" search, while "70" sends
     * nothing and clears the suggestions. Requests carry the current market and name this fragment
     * as callback, so results return through onSuccessMessage.
     */
    public void searchStock(String keyword) {
        SearchStockReq req = null;
        if (FormatUtils.isLetterOnly(keyword)) {
            if (keyword.length() >= 1) {
                req = new SearchStockReq();
                req.setCode(keyword);
            }

            Log.i(tag, "is letter");
        } else if (FormatUtils.isDigitsOnly(keyword)) {
            Log.i(tag, "is number");
            if (keyword.length() >= 3) {
                req = new SearchStockReq();
                req.setCode(keyword);
            }
        } else {
            if(keyword.length() == 0){
                //不处理
            }else{
                Log.i(tag, "is name");
                req = new SearchStockReq();
                req.setCode(keyword);
            }
        }

        if (req != null) {
            req.setIncludeNewStock("1");
            req.setMarket(market);
            req.setIncludeStockConnect("ght,gst");
            StockRequestFactory.getInstance(activity).buildSearchStockRequest(this, req);
        } else {
            stockList.clear();
            suggestAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps an exchange to the suffix shown after the code; null gives an empty suffix and an
     * unrecognised value is appended unchanged. fillSelectedStock and the focus handler compare
     * against text built with it, so both must use it the same way.
     */
    String exchangeSuffix(String exchange) {
        if (exchange == null) {
            return "";
        }
        if (AppSession.isSeshCode(exchange)) {
            return ".SH";
        }
        if (AppSession.isSeszCode(exchange)) {
            return ".SZ";
        }
        if (AppSession.isHkCode(exchange)) {
            return ".HK";
        }
        if (AppSession.isUsCode(exchange)) {
            return ".US";
        }

        return exchange;
    }

    @Override
    public String getPageId() {
        return "添加股票";
    }

    /**
     * Rebuilds stockList from the reply, skipping entries of type "I" and delisted ones; a reply
     * that arrives after the field was emptied is discarded.
     */
    public void onSearchResult(OptionalStockWithFlag.OptionalStockWithFlagList list) {
        try {
            stockList.clear();
            if (stockCodeInput.getText().toString().length() == 0) {
                list = null;
            }

            for (OptionalStockWithFlag stock : list) {
                if(TextUtils.equals(stock.getType(), "I")){
                    continue;
                }
                if(TextUtils.equals(stock.getIsDelist(), "1")){
                    // should not show delisted stock
                    continue;
                }
                stockList.add(stock);
            }

            // Auto-selects when the filter leaves exactly one entry and the field holds six
            // characters, e.g. a six-character code with a single match fills the field without a
            // click.
            if (stockList.size() == 1 && stockCodeInput.length() == 6) {
                fillSelectedStock(stockList.get(0));
            }

            suggestAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Failures while handling the reply are only logged.
            e.printStackTrace();
        }
    }

    /**
     * Only a confirmed dialog finishes the whole host activity, leaving the transfer flow.
     */
    public void onCloseRequested() {
        DialogHelper2.showCloseConfirm(activity, getString(AppResources.StringRes.str_st_exit_content),
                dialog -> onExitConfirmed(dialog));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutRes.fragment_stock_transfer_add_stock_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before initViews wires the confirm button, so the confirm path has an item to
        // fill.
        stockItem = new StockItem();
        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Confirm returns to step two only after validateInput has added the stock; back returns to
     * step two without adding anything; close asks before finishing the activity.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == AppResources.IdRes.tv_confirm) {
            StatUtils.reportBatch(getPageId(),null,"立即添加");
            if (!validateInput()) {
                return;
            }
            hideSoftInput();
            returnToPreviousStep();

        } else if (id == AppResources.IdRes.ib_back) {
            StatUtils.reportBatch(getPageId(),null,"返回");
            hideSoftInput();
            if (activity instanceof StockTransferAcitivity) {
                getFragmentManager().beginTransaction()
                        .replace(AppResources.IdRes.fl_fragment, new StockTransferStep2Fragment())
                        .commit();
            } else if (activity instanceof StockTransferUSAcitivity) {
                getFragmentManager().beginTransaction()
                        .replace(AppResources.IdRes.fl_fragment, new StockTransferStep2USFragment())
                        .commit();
            }

        } else if (id == AppResources.IdRes.tv_close) {
            StatUtils.reportBatch(getPageId(),null,"关闭");
            onCloseRequested();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as current with whichever of the two host activity types holds
        // it.
        if (activity instanceof StockTransferAcitivity) {
            ((StockTransferAcitivity) activity).setCurrentFragment(this);
        } else if (activity instanceof StockTransferUSAcitivity) {
            ((StockTransferUSAcitivity) activity).setCurrentFragment(this);
        }
    }

}
