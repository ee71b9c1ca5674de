/*
 * Lists the user's message categories fetched from the server and opens the per-category pager
 * when one is tapped. Each onResume requests the list again (reply what 349). The loading view
 * covers the root only while the adapter is empty, so returning to the screen refreshes the
 * categories without blanking the ones already shown.
 */
package com.ixsaren.jcstock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.AppResources.StringRes;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.adapter.MessageClassificationAdapter;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.mymessage.MessageClassificationList;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageClassificationInfo;
import com.ixsaren.jcstock.busi.service.NewsService;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

public class MyMessageClassificationActivity extends JCFragmentActivity implements View.OnClickListener {

    private ListView listView;

    private MessageClassificationAdapter adapter;

    private LinearLayout rootView;

    private void initViews() {
        TextView actTitle = findViewById(ViewResIds.activity_title);
        actTitle.setText(getString(StringRes.str_my_message));
        findViewById(ViewResIds.ib_back).setOnClickListener(this);

        listView = findViewById(ViewResIds.listView);
        adapter = new MessageClassificationAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped category is passed to MyMessageListPagerActivity, serialized under
                // "info". A stat batch of the page id, null and the category's type string is
                // reported before the page starts.
                MyMessageClassificationInfo info = adapter.getItems().get(position);
                Intent intent = new Intent(MyMessageClassificationActivity.this, MyMessageListPagerActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("info", info);
                StatUtils.reportBatch(new String[]{getPageId(), null, info.getTypeStr()});
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        rootView = findViewById(ViewResIds.rootView);
        // Retry from the error view reruns loadClassifications. The initial Loading state covers
        // the screen until the first request, made in onResume, returns.
        LoadingViewManager.getInstance().addSkinnedLoadingView(rootView, null).setRetryListener(new BaseLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadClassifications();
            }
        });
        LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.Loading);
        setListTouchListener(listView);
    }

    private void showClassifications(MessageClassificationList list) {
        // A null list, a null aLst or an empty one all show the no-data view. Otherwise the
        // loading view is hidden and the rows are handed to the adapter through setItems2.
        if (list != null && list.getaLst() != null && list.getaLst().size() != 0) {
            LoadingViewManager.getInstance().hideLoadingView(rootView);
            adapter.setItems2(list.getaLst());
        } else {
            LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.NoDataView);
        }
    }

    private void loadClassifications() {
        if (adapter == null || adapter.isEmpty()) {
            LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.Loading);
        }
        NewsService.getInstance(this).getMyMessages(this);
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        // Only what 349 is handled here, and other replies are not passed to the superclass.
        switch (message.what) {
            case 349:
                showClassifications((MessageClassificationList) message.obj);
                break;
        }
    }

    @Override
    public void onKickOff(TMessage message) {
        switch (message.what) {
            case 349:
                // A failed request shows the error view only when no categories are listed;
                // otherwise the rows already shown stay.
                if (adapter == null || adapter.isEmpty()) {
                    LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.ErrorView);
                }
                break;
        }
    }

    @Override
    public String getPageId() {
        return getStringById(StringRes.log_my_message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewResIds.ib_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_my_message_classification);
        // initViews must run before onResume, whose loadClassifications uses rootView and the
        // adapter.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the categories every time the screen
        // returns to the foreground.
        loadClassifications();
    }
}
