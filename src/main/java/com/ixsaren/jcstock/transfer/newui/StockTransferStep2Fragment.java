/*
 * Shows the second step of a stock transfer: the stocks collected so far, a four-step progress bar
 * with step two highlighted, and buttons to add a stock, go back, close or continue. The list
 * comes from the object returned by TransferState.getInstance(activity), which AddStockFragment
 * also writes to. Adding replaces this fragment with AddStockFragment, which later puts a new
 * instance of this one back, so the list is reloaded in onActivityCreated. Continuing to step
 * three needs at least one stock, each with an amount.
 */
package com.ixsaren.jcstock.transfer.newui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.StockItem;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.transfer.SeeAllListView;
import com.ixsaren.jcstock.transfer.StockTransferAcitivity;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.transfer.TransferTitleFragment;
import com.ixsaren.jcstock.view.DialogHelper2;

import java.util.List;

import app.skin.LunaResourceMapper;

public class StockTransferStep2Fragment extends TransferTitleFragment {
    /**
     * Host activity from onAttach; onResume casts it to StockTransferAcitivity.
     */
    private Activity activity = null;

    private TextView processLabel1;
    private TextView processLabel2;
    private TextView processLabel3;
    private TextView processLabel4;

    private FrameLayout circle1;
    private FrameLayout circle2;
    private FrameLayout circle3;
    private FrameLayout circle4;
    private View line1, line2, line3, line4;
    private View line5, line6;


    private SeeAllListView stockListView;
    private TransferStockAdapter adapter;

    /**
     * Wires the buttons and binds the adapter, then loads the current stocks; onActivityCreated
     * runs it before initProgressBar.
     */
    private void initList() {
        getView().findViewById(AppResources.IdRes.ib_back).setOnClickListener(this);
        getView().findViewById(AppResources.IdRes.tv_close).setOnClickListener(this);
        ((TextView)getView().findViewById(AppResources.IdRes.tv_close)).setTextColor(activity.getResources().getColor(AppResources.ColorRes.cor_EE2F21));
        getView().findViewById(AppResources.IdRes.ll_add).setOnClickListener(this);
        TextView confirm = getView().findViewById(AppResources.IdRes.tv_confirm);
        confirm.setOnClickListener(this);
        confirm.setText(getString(AppResources.StringRes.str_next_step));

        adapter = new TransferStockAdapter(activity);
        stockListView = getView().findViewById(AppResources.IdRes.lv_container);
        stockListView.setAdapter(adapter);
        refreshStockList();
    }

    private void initProgressBar() {
        circle1 = getView().findViewById(AppResources.IdRes.circle_1);
        line1 = getView().findViewById(AppResources.IdRes.line_1);
        circle2 = getView().findViewById(AppResources.IdRes.circle_2);
        line2 = getView().findViewById(AppResources.IdRes.line_2);
        circle3 = getView().findViewById(AppResources.IdRes.circle_3);
        line3 = getView().findViewById(AppResources.IdRes.line_3);
        line4 = getView().findViewById(AppResources.IdRes.line_4);
        line5 = getView().findViewById(AppResources.IdRes.line_5);
        line6 = getView().findViewById(AppResources.IdRes.line_6);

        circle4 = getView().findViewById(AppResources.IdRes.circle_4);
        processLabel1 = getView().findViewById(AppResources.IdRes.tv_process_1);
        processLabel2 = getView().findViewById(AppResources.IdRes.tv_process_2);
        processLabel3 = getView().findViewById(AppResources.IdRes.tv_process_3);
        processLabel4 = getView().findViewById(AppResources.IdRes.tv_process_4);

        // highlight step 2
        circle2.setBackgroundResource(AppResources.DrawableRes.jc_new_progress_select_icon);
        line2.setBackgroundColor(activity.getResources().getColor(AppResources.ColorRes.cor_EE2F21));
        line3.setBackgroundColor(activity.getResources().getColor(AppResources.ColorRes.cor_EE2F21));
        processLabel2.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)));
    }

    /**
     * function: Validate start step to next step
     * 校验是否所有股票都填写了数量
     * 返回值：true：校验成功
     */
    private boolean validateStockAmounts() {
        // Checks run in order: a null or empty list fails first, then the first stock with no
        // amount; each failure shows one toast and stops.
        List<StockItem> stockItems = TransferState.getInstance(activity).getStocks();
        if (stockItems == null || stockItems.size() == 0) {
            showToast(activity.getResources().getString(AppResources.StringRes.str_no_stock_added));
            return false;
        }

        // validate stock amounts
        for (int i = 0; i < stockItems.size(); i++) {
            if (stockItems.get(i).getAmount() == null || stockItems.get(i).getAmount().length() == 0) {
                showToast(activity.getResources().getString(AppResources.StringRes.str_st_add_stock_count_hint));
                return false;
            }
        }

        return true;
    }

    private void onExitConfirmed(ConfirmDialog dialog) {
        activity.finish();
    }

    /**
     * Pushes stocks to the adapter only when there is at least one, so an empty state never
     * reaches setStockItems and the adapter keeps what it had.
     */
    private void refreshStockList() {
        if (TransferState.getInstance(activity).getStocks().size() > 0) {
            adapter.setStockItems(TransferState.getInstance(activity).getStocks());
        }
    }

    /**
     * Reloads the list each time the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser){
            refreshStockList();
        }
    }

    private void showToast(String content) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the add form in the same container with the plain constructor, so it gets no arguments
     * and searches its default "HK" market; the form replaces itself with a new instance of this
     * fragment when done.
     */
    private void openAddStock() {
        hideSoftInput();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        AddStockFragment fragment = new AddStockFragment();
        transaction.replace(AppResources.IdRes.fl_fragment, fragment);
        transaction.commit();
    }

    /**
     * Moves to step three; callers must validate first, as onClick does.
     */
    private void goToNextStep() {
        hideSoftInput();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        TransferStep3Fragment fragment = new TransferStep3Fragment();
        transaction.replace(AppResources.IdRes.fl_fragment, fragment);
        transaction.commit();
    }

    @Override
    public String getPageId(){
        return "转入股票";
    }

    /**
     * Only a confirmed dialog finishes the activity.
     */
    public void onExitRequested() {
        DialogHelper2.showCloseConfirm(activity, getString(AppResources.StringRes.str_st_exit_content),
                dialog -> onExitConfirmed(dialog));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutRes.fragment_stock_transfer_step2_new, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
        initProgressBar();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * For next, the statistics event is sent only after validation passes; back goes to step one
     * without changing the collected stocks.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == AppResources.IdRes.tv_confirm) {
            if (!validateStockAmounts()) {
                return;
            }
            StatUtils.reportBatch(getPageId(),null,"下一步");
            goToNextStep();

        } else if (id == AppResources.IdRes.ll_add) {
            StatUtils.reportBatch(getPageId(),null,"添加股票");
            openAddStock();

        } else if (id == AppResources.IdRes.ib_back) {
            StatUtils.reportBatch(getPageId(),null,"返回");
            hideSoftInput();
            getFragmentManager().beginTransaction()
                    .replace(AppResources.IdRes.fl_fragment, new TransferStep1Fragment())
                    .commit();

        } else if (id == AppResources.IdRes.tv_close) {
            StatUtils.reportBatch(getPageId(),null,"关闭");
            onExitRequested();

        }
    }

    @Override
    public void onResume() {
        // Registers itself as the host's current fragment on each resume.
        super.onResume();
        ((StockTransferAcitivity)activity).setCurrentFragment(this);
    }

}
