/*
 * Shows a list of new stock offerings. Once the activity is created, it builds the header row, the
 * list adapter and a loading overlay, then asks IpoService for records, passing this fragment as
 * the callback target. The service answers through onSuccessMessage or onFailMessage with message
 * code 387. That reply either fills the adapter via showNewStocks or switches the overlay to an
 * error view whose retry repeats the request. The activity stored in onAttach is used for
 * resources, the adapter and the service, so it must be set before loadData runs.
 */
package com.ixsaren.jcstock.hkusipo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.adapter.NewStockBuyAdapter;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.IpoService;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import java.util.ArrayList;
import java.util.List;

public class NewStockListFragment2 extends BaseFragment {

    private ListView listView;

    private NewStockBuyAdapter adapter;

    private RelativeLayout loadingContainer;

    /**
     * Set in onAttach and read by initViews, the retry listener and every request call.
     */
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }


    /**
     * Views are built before the request so loadingContainer exists when the overlay is set to
     * Loading and when a reply arrives.
     */
    private void loadData(){
        initViews();
        IpoService.getInstance(activity).requestIpoRecordsByStatus(NewStockListFragment2.this);
        LoadingViewManager.getInstance().setLoadingType(loadingContainer, BaseLoadingView.LoadingType.Loading);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    private void initViews(){
        String[] strs = new String[3];
        strs[0] = activity.getResources().getString(AppResources.string.str_stock_header_name);
        strs[1] = activity.getResources().getString(AppResources.string.str_issue_price);
        strs[2] = activity.getResources().getString(AppResources.string.str_dispatch_launch_date);
        LinearLayout llPosition = getView().findViewById(AppResources.id.ll_position);
        // Assumes ll_position holds at most three TextView children; child i gets strs[i], so a
        // fourth child would index past the array.
        for (int i = 0; i < llPosition.getChildCount(); i++) {
            ((TextView) llPosition.getChildAt(i)).setText(strs[i]);
        }

        listView = getView().findViewById(AppResources.id.listView);
        adapter = new NewStockBuyAdapter(activity);
        listView.setAdapter(adapter);

        loadingContainer=getView().findViewById(AppResources.id.contentView);
        LoadingViewManager.getInstance().addSkinnedLoadingView(loadingContainer, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .setRetryListener(new BaseLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        IpoService.getInstance(activity).requestIpoRecordsByStatus(NewStockListFragment2.this);
                        LoadingViewManager.getInstance().setLoadingType(loadingContainer, BaseLoadingView.LoadingType.Loading);
                    }
                });

    }


    private void showNewStocks(NewStockBuyInfo[] newStockBuyInfos){
        // The overlay is hidden first so a non-empty result shows the list; a null or empty result
        // then turns it back on as the no-data view.
        LoadingViewManager.getInstance().hideLoadingView(loadingContainer);

        if (newStockBuyInfos==null||newStockBuyInfos.length==0){
            LoadingViewManager.getInstance().setLoadingType(loadingContainer, BaseLoadingView.LoadingType.NoDataView);
            return;
        }


        // Copies the array element by element into a List, which is the form setItems2 takes.
        List<NewStockBuyInfo> newStockBuyInfoList =new ArrayList<>();
        for (int i =0;i<newStockBuyInfos.length;i++){
            newStockBuyInfoList.add(newStockBuyInfos[i]);
        }
        adapter.setItems2(newStockBuyInfoList);
    }


    @Override
    public void onSuccessMessage(final TMessage msg) {
        // Only code 387 is handled; replies with any other code are ignored.
        switch (msg.what) {
            case 387:
                showNewStocks((NewStockBuyInfo[])msg.obj);
                break;
        }

    }

    @Override
    public void onFailMessage(TMessage msg) {
        switch (msg.what) {
            case 387:
                // The error view keeps the retry listener attached in initViews, so the user can
                // repeat the request.
                LoadingViewManager.getInstance().setLoadingType(loadingContainer, BaseLoadingView.LoadingType.ErrorView);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(AppResources.layout.fragment_new_stock_list_us, container, false);
    }

    @Override
    public String getPageId() {
        return getStringSafe(AppResources.string.log_hk_newpurchase);
    }
}
