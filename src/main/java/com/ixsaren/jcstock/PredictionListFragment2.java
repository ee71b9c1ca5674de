/*
 * Fragment listing the predictions of the user id given to its constructor. Each onStart sends a
 * request for that user through StockRequestFactory with this fragment as callback.
 * BaseFragment.onMessage routes the reply to onSuccessMessage (what 50) or onFailMessage, and both
 * call showPredictions to refill the LinkedList behind the PredictionAdapter. onAttach stores
 * hostActivity before onActivityCreated runs initViews, which uses it to build the adapter and
 * read strings. The pull-to-refresh and last-item callbacks do nothing.
 */
package com.ixsaren.jcstock;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.POJO.PredictionInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;

import java.util.LinkedList;

/**
 * 预测列表
 */
public class PredictionListFragment2 extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener{

    private String logTag3 = "FragmentUserPredictionList";
    private Activity hostActivity = null;
    /**
     * The same list object is handed to the adapter, so showPredictions changes it in place rather
     * than replacing it.
     */
    private LinkedList<PredictionInfo> predictions = null;
    private ListView listView = null;
    private PredictionAdapter adapter = null;
    private Handler handler = null;
    int lastIndex = -1;
    public TextView emptyText;
    private Integer userId;
    private int pageSize = 20;

    /**
     * The argument is the id of the user whose predictions are listed, and initViews compares it
     * with the logged-in user.
     */
    public PredictionListFragment2(Integer index){
        userId = index;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    private void initViews() {
        emptyText = getView().findViewById(AppResources.IdRes.tv_empty_content_prediction);
        predictions = new LinkedList<PredictionInfo>();
        listView = getView().findViewById(AppResources.IdRes.lv_prediction);
        this.adapter = new PredictionAdapter(hostActivity,predictions);
        listView.setAdapter(adapter);
        TextView myPredict =getView().findViewById(AppResources.IdRes.tv_my_predict);
        // The "my predictions" label is set only when the listed user is the logged-in user.
        if(AppSession.getInstance().getUser().getUserId().equals(userId)){
            myPredict.setText(hostActivity.getResources().getString(AppResources.StringRes.str_my_predict));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    public View createContentView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        return inflater.inflate(
                AppResources.LayoutRes.base_fragment_prediction_list,
                container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;

    }

    @Override
    public void onStart() {
        super.onStart();
        InfoGetParameter parameter = new InfoGetParameter();
        parameter.setUserId(userId);
        // A request is sent on every start, so coming back to the fragment reloads the list.
        StockRequestFactory.getInstance(hostActivity).buildCallbackRequest(parameter,this);

    }

    public void showPredictions(PredictionInfo.PredictionList result){
        int count = 0;
        // The list is cleared before the view check, so a call after the view is gone still
        // empties it.
        predictions.clear();
        if (getView() == null)
            return;
        if (result != null){
            count = result.size();
        }

        if(result != null && count > 0){
            // Drops the first entry when its prediction_day is more than three hours (10,800,000
            // ms) after AppState.userIdB; a four-hour gap removes it.
            if(AppState.userIdB!=null&&result.get(0).getPrediction_day()-AppState.userIdB>3*60*60*1000)
            {
                result.remove(0);
            }
            predictions.addAll(result);
            // The empty-state views are toggled only when this instance is a
            // PredictionListFragment; otherwise only the list is refreshed.
            if(this instanceof PredictionListFragment && emptyText != null) {
                emptyText.setVisibility(View.GONE);
                getView().findViewById(AppResources.IdRes.ll_prediction).setVisibility(View.VISIBLE);
                getView().findViewById(AppResources.IdRes.view_line).setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if(this instanceof PredictionListFragment && emptyText != null) {
                emptyText.setVisibility(View.VISIBLE);
                getView().findViewById(AppResources.IdRes.ll_prediction).setVisibility(View.GONE);
                getView().findViewById(AppResources.IdRes.view_line).setVisibility(View.GONE);

            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        // onMessage already sends only arg1 0 here; what 50 marks the user prediction list reply.
        if (message.arg1 == 0) {

            // 个人预测列表的请求
            if (message.what == 50) {
                showPredictions((PredictionInfo.PredictionList) message.obj);
            }

        }
    }

    @Override
    public void onFailMessage(TMessage message) {
        // A failure reply is treated as a result list; a null obj clears the list and shows the
        // empty state.
        showPredictions((PredictionInfo.PredictionList) message.obj);
    }

    @Override
    public void onLastItemVisible() {

    }

}
