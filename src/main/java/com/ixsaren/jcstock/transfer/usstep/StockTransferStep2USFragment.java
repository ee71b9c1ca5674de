/*
 * Second step of the US stock transfer flow. It lists the stocks held in TransferState, lets the
 * user add more through AddStockFragment for market "US", requires every stock to have an amount,
 * and then replaces itself with StockTransferStep3Fragment. onActivityCreated runs initViews and
 * then bindProgressViews. Both depend on getView() and on hostActivity2, which onAttach set
 * earlier. Back swaps in a fresh step-1 fragment, and close asks for confirmation before finishing
 * the activity.
 */
package com.ixsaren.jcstock.transfer.usstep;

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
import com.ixsaren.jcstock.transfer.StockTransferUSAcitivity;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.transfer.TransferTitleFragment;
import com.ixsaren.jcstock.transfer.newui.AddStockFragment;
import com.ixsaren.jcstock.transfer.newui.TransferStockAdapter;
import com.ixsaren.jcstock.view.DialogHelper2;
import app.skin.LunaResourceMapper;

import java.util.List;

public class StockTransferStep2USFragment extends TransferTitleFragment {

    private SeeAllListView listView;
    private TransferStockAdapter adapter;

    /**
     * Set in onAttach. Every resource, toast and navigation call goes through it.
     */
    private Activity hostActivity2 = null;

    private FrameLayout circle1;
    private View line1;

    private FrameLayout circle2;
    private View line2;

    private FrameLayout circle3;
    private View line3;

    private FrameLayout circle4;
    private View line4;

    private TextView processText1;
    private TextView processText2;
    private TextView processText3;
    private TextView processText4;

    /**
     * The adapter is attached to the list before refreshStockList, because the refresh pushes
     * TransferState's stocks into that adapter.
     */
    private void initViews (){
        getView().findViewById(AppResources.ViewResIds.ib_back).setOnClickListener(this);
        getView().findViewById(AppResources.ViewResIds.tv_close).setOnClickListener(this);
        ((TextView)getView().findViewById(AppResources.ViewResIds.tv_close)).setTextColor(hostActivity2.getResources().getColor(AppResources.ColorRes.cor_EE2F21));
        getView().findViewById(AppResources.ViewResIds.ll_add).setOnClickListener(this);
        TextView tv = ((TextView)getView().findViewById(AppResources.ViewResIds.tv_confirm));
        tv.setOnClickListener(this);
        tv.setText(getString(AppResources.StringRes.str_next_step));

        adapter = new TransferStockAdapter(hostActivity2);
        listView = ((SeeAllListView)getView().findViewById(AppResources.ViewResIds.lv_container));
        listView.setAdapter(adapter);
        refreshStockList();
    }

    private View line5;
    private View line6;

    private void bindProgressViews() {
        circle1 = getView().findViewById(AppResources.ViewResIds.circle_1);
        line1 = getView().findViewById(AppResources.ViewResIds.line_1);

        circle2 = getView().findViewById(AppResources.ViewResIds.circle_2);
        line2 = getView().findViewById(AppResources.ViewResIds.line_2);

        circle3 = getView().findViewById(AppResources.ViewResIds.circle_3);
        line3 = getView().findViewById(AppResources.ViewResIds.line_3);

        line4 = getView().findViewById(AppResources.ViewResIds.line_4);
        line5 = getView().findViewById(AppResources.ViewResIds.line_5);
        line6 = getView().findViewById(AppResources.ViewResIds.line_6);

        circle4 = getView().findViewById(AppResources.ViewResIds.circle_4);

        processText1 = ((TextView)getView().findViewById(AppResources.ViewResIds.tv_process_1));
        processText2 = ((TextView)getView().findViewById(AppResources.ViewResIds.tv_process_2));
        processText3 = ((TextView)getView().findViewById(AppResources.ViewResIds.tv_process_3));
        processText4 = ((TextView)getView().findViewById(AppResources.ViewResIds.tv_process_4));

        circle2.setBackgroundResource(AppResources.DrawableResIds.jc_new_progress_select_icon);
        line2.setBackgroundColor(hostActivity2.getResources().getColor(AppResources.ColorRes.cor_EE2F21));
        line3.setBackgroundColor(hostActivity2.getResources().getColor(AppResources.ColorRes.cor_EE2F21));
        processText2.setTextColor(hostActivity2.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)));
    }

    /**
     * Returns false with a toast when no stock has been added. Otherwise it stops at the first
     * stock whose amount is null or empty. For example, with three stocks where the second has
     * amount "", it shows the count hint and returns false. Amounts are checked only for
     * emptiness.
     */
    private boolean hasValidStockAmounts (){
        List<StockItem> stockItems = TransferState.getInstance(hostActivity2).getStocks();
        if ( stockItems == null || stockItems.size() == 0 ){
            showToast(hostActivity2.getResources().getString(AppResources.StringRes.str_no_stock_added));
            return false;
        }
        else {
            for (int count = 0; count < stockItems.size(); count++ ) {
                if ( stockItems.get(count).getAmount() == null || stockItems.get(count).getAmount().length() == 0) {
                    showToast(hostActivity2.getResources().getString(AppResources.StringRes.str_st_add_stock_count_hint));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The dialog argument is not used. Finishing the activity ends the whole flow.
     */
    private void onExitConfirmed(ConfirmDialog ignoredDialog) {
        hostActivity2.finish();
    }

    private void refreshStockList(){
        // With zero stocks, the adapter and the add button are left as they are.
        if (TransferState.getInstance(hostActivity2).getStocks().size() > 0){
            adapter.setStockItems(TransferState.getInstance(hostActivity2).getStocks());

            // 已添加7只股票时隐藏添加按钮
            if (TransferState.getInstance(hostActivity2).getStocks().size() == 7){
                getView().findViewById(AppResources.ViewResIds.ll_add).setVisibility(View.GONE);
            }
            else {
                getView().findViewById(AppResources.ViewResIds.ll_add).setVisibility(View.VISIBLE);
            }
        }
    }

    private void showToast (String msg){
        Toast.makeText(hostActivity2,msg,Toast.LENGTH_SHORT).show();
    }

    private void openAddStockFragment (){
        hideSoftInput();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Market "US" is passed so the add-stock page searches that market. replace discards this
        // fragment, so it is rebuilt when that page returns.
        AddStockFragment asf = AddStockFragment.newInstance("US");
        transaction.replace(AppResources.ViewResIds.fl_fragment, asf);
        transaction.commit();
    }

    private void openConfirmFragment (){
        hideSoftInput();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(AppResources.ViewResIds.fl_fragment, new StockTransferStep3Fragment());
        transaction.commit();
    }

    @Override
    public String getPageId() {
        return "转入股票";
    }

    /**
     * Confirming the dialog calls onExitConfirmed, which closes the activity.
     */
    public void showExitDialog() {
        DialogHelper2.showCloseConfirm(hostActivity2, getString(AppResources.StringRes.str_st_exit_content), dialog -> onExitConfirmed(dialog));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        bindProgressViews();
    }

    @Override
    public void onAttach (Activity activity){
        super.onAttach(activity);
        hostActivity2 = activity;
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if ( viewId == AppResources.ViewResIds.tv_confirm){

            // The "next" statistics event is reported only after validation passes.
            if (hasValidStockAmounts()) {
                StatUtils.reportBatch(getPageId(), null, "下一步");
                openConfirmFragment();
            }

        }
        else if ( viewId == AppResources.ViewResIds.ll_add) {
            StatUtils.reportBatch(getPageId(), null, "添加股票");
            openAddStockFragment();
        }
        else if( viewId == AppResources.ViewResIds.ib_back) {
            StatUtils.reportBatch(getPageId(), null, "返回");
            hideSoftInput();
            // Back builds a new step-1 fragment rather than popping a back stack. That fragment
            // restores its fields from TransferState.
            getFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment,new StockTransferStep1USFragment()).commit();
        }
        else if ( viewId == AppResources.ViewResIds.tv_close){
            StatUtils.reportBatch(getPageId(), null, "关闭");
            showExitDialog();
        }

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout2.fragment_stock_transfer_step2_us,container,false);
    }


    @Override
    public void onResume() {
        super.onResume();
        ((StockTransferUSAcitivity)hostActivity2).setCurrentFragment(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads the list from TransferState whenever this fragment becomes visible to the user.
        if (isVisibleToUser) {
            refreshStockList();
        }
    }

}
