/*
 * Shows the user's frequent banks for the funds account and returns the tapped one to the caller.
 * A fund-account query is sent on creation and again on each resume. The reply with what 384 fills
 * the adapter, or switches the overlay on rootView to a no-data or error state whose retry
 * reloads. Tapping a row sets RESULT_OK with the bank under the FrenquentlyBank extra and finishes
 * the host. The add button is hidden, but its handler queries bind status, and that reply is
 * routed through handleBindStatus to DepositCommonActivity.
 */
package com.ixsaren.jcstock.deposit.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseStockFragment;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserBindBankStatusBean;
import com.ixsaren.jcstock.busi.POJO.exchange.FrenquentlyBank;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.ixsaren.jcstock.deposit.withdraw.adapter.FrequentBankCurrencyAdapter;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

public class BankListFragment extends BaseStockFragment {
    private LinearLayout rootView;
    private ListView listView;
    private FrequentBankCurrencyAdapter bankAdapter;
    /**
     * Last non-empty list received; an empty reply leaves it unchanged.
     */
    private FrenquentlyBank[] banks;
    private Activity activity;
    private SubmitDepositCert submitCert;
    private TextView titleView;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static BankListFragment newInstance(){
        BankListFragment fragment = new BankListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts the overlay in its loading state before requesting, so the reply can replace it with
     * the list, the no-data view or the error view.
     */
    private void loadBanks(){
        LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.Loading);
        requestBankList();
    }

    /**
     * An empty array shows the no-data view and keeps the old list. A non-empty one hides the
     * overlay and refreshes the adapter.
     */
    private void showBanks(FrenquentlyBank[] banks) {
        if(banks.length>0){
            LoadingViewManager.getInstance().hideLoadingView(rootView);

            this.banks = banks;
            bankAdapter.setBanks(banks);
            bankAdapter.notifyDataSetChanged();
        }else {
            LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.NoDataView);
        }
    }

    /**
     * Must run after the view exists, since every lookup uses getView(). The overlay is added over
     * rootView here, so loadBanks and the replies have a view to switch.
     */
    private void initViews() {
        getView().findViewById(AppResources.ViewResIds.ib_back).setOnClickListener(this);

        rootView = getView().findViewById(AppResources.ViewResIds.root_view);
        listView = getView().findViewById(AppResources.ViewResIds.list_view);

        bankAdapter = new FrequentBankCurrencyAdapter(activity, getFragmentManager());
        bankAdapter.setBanks(banks);
        listView.setAdapter(bankAdapter);

        titleView = getView().findViewById(AppResources.ViewResIds.tv_title);
        titleView.setText(activity.getResources().getString(AppResources.StringRes.str_common_bank));

        getView().findViewById(AppResources.ViewResIds.tv_add).setVisibility(View.GONE);

        TextSizeUtils.fitTextSizeVariantB(titleView);

        LoadingViewManager.getInstance().addSkinnedLoadingView(rootView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .setRetryListener(new BaseLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadBanks();
                    }
                });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                Intent intent = new Intent();
                // The chosen bank goes back to the launching activity through the activity result,
                // and the host closes at once.
                intent.putExtra("FrenquentlyBank", bankAdapter.getItem(position));

                BankListFragment.this.activity.setResult(Activity.RESULT_OK, intent);
                BankListFragment.this.activity.finish();
            }
        });


        getView().findViewById(AppResources.ViewResIds.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefaultLoading();
                hideSoftInput();
                // The bind-status reply arrives in onSuccessMessage under
                // /transfer/GetUserBindBankStatus.
                BusinessRequestService.getInstance(activity).queryBankTransferById(BankListFragment.this,1);
            }
        });

    }


    /**
     * Queries by the funds account held in AppSession; the reply is recognised by what 384.
     */
    private void requestBankList(){
        FundAccout fundAccout=new FundAccout();
        fundAccout.setFundsAccount(AppSession.getInstance().getFundAccount().getFundsAccount());
        BusinessRequestService.getInstance(activity).queryFundAccount(this,fundAccout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout2.fragment_withdraw_frenquently_bank,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        requestBankList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity =activity;
    }

    /**
     * Reloads with the loading overlay each time the page returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBanks();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.ViewResIds.ib_back) {
            activity.finish();
        }
    }

    /**
     * Type 2 clears the overlay, opens DepositCommonActivity in tips mode with the server message
     * and finishes this host. Type 4 opens it in bind mode (type 3, way 1) and keeps this page
     * open. Types 1 and 3, and any other value, do nothing.
     */
    private void handleBindStatus(UserBindBankStatusBean bindStatus){
        int type = bindStatus.getType();
        if(type == 2) {
            LoadingViewManager.getInstance().hideLoadingView(rootView);
            Intent intent = new Intent(activity, DepositCommonActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("tips", bindStatus.getMessage());
            activity.startActivity(intent);

            activity.finish();

        }else if(type == 1){
        }else if(type == 3){

        } else if(type == 4){
            Intent intent = new Intent(activity,DepositCommonActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("way", 1);

            activity.startActivity(intent);

        }
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        dismissProgressDialog();
        // List replies are matched by what and bind-status replies by URL; both checks run for
        // every message.
        if(msg.what==384)
        {
            showBanks((FrenquentlyBank[])msg.obj);
        }

        String url = msg.url;
        switch (url){
            case "/transfer/GetUserBindBankStatus":
                handleBindStatus((UserBindBankStatusBean)msg.obj);
                break;
        }

    }

    @Override
    public void onFailMessage(TMessage msg) {
        dismissProgressDialog();
        if(msg.what==384)
        {
            // A failed list load shows the error view, whose retry calls loadBanks.
            LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.ErrorView);
        }

        String url = msg.url;
        switch (url){
            case "/transfer/GetUserBindBankStatus":
                if (msg.getErrorMessage() != null) {
                    Toast.makeText(activity, msg.getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getString(AppResources.StringRes.str_network_anomaly), Toast.LENGTH_SHORT)
                            .show();
                }
                break;
        }

        // Error code 10026 with a message also gets a toast, whatever the request was.
        if(msg.arg1 == 10026 && msg.getErrorMessage() != null){
            dismissProgressDialog();
            Toast.makeText(activity,msg.getErrorMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}
