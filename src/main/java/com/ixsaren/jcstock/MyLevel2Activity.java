/*
 * Shows the user's Level-2 market data subscription statuses in a vertical RecyclerView, with a
 * loading and error overlay on the content frame. Each onResume shows the loading state, requests
 * the statuses through Level2Service and also requests stock ranking. A reply with arg1 0 and what
 * 340 goes to showStatus, which shows the error view when the payload is null and otherwise fills
 * the adapter. onKickOff shows the error view, and its retry button repeats the status request.
 * The title bar's right label opens the subscription record screen, and the ad image opens the
 * advanced quotes screen for type HK.
 */
package com.ixsaren.jcstock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.adapter.Level2StatusAdapter;
import com.ixsaren.jcstock.busi.POJO.Level2StatusList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.Level2Service;
import com.ixsaren.jcstock.busi.service.MarketDataService;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

public class MyLevel2Activity extends JCFragmentActivity implements View.OnClickListener{

    FrameLayout contentView;

    ImageView adImage;

    private RecyclerView recyclerView;

    private Level2StatusAdapter adapter;

    @Override
    public String getPageId() {
        return "我的行情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_mylevel2);
        skipPageLog = true;
        initViews(savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState) {
        // Runs before the list is set up, and its right label needs tv_right_label to exist in the
        // layout.
        setupTitleBar();

        this.contentView = findViewById(AppResources.ViewResIds.content_view);
        adImage = findViewById(AppResources.ViewResIds.iv_level2ad);
        adImage.setOnClickListener(this);
        recyclerView = findViewById(AppResources.ViewResIds.recycler_view);
        adapter = new Level2StatusAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Setup loading view
        LoadingViewManager.getInstance()
                .addSkinnedLoadingView(this.contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setRetryListener(new BaseLoadingView.OnRetryListener() {

                    @Override
                    public void onRetry() {
                        requestStatus();
                    }
                });
    }

    private void setupTitleBar() {
        TextView titleView = findViewById(AppResources.ViewResIds.activity_title);
        if (null != titleView) {
            titleView.setText(AppResources.StringRes.str_my_level2);
        }
        View quickBtn = (ImageButton) findViewById(AppResources.ViewResIds.quick_button);
        if (null != quickBtn) {
            quickBtn.setVisibility(View.GONE);
        }
        View backBtn = (ImageButton) findViewById(AppResources.ViewResIds.ib_back);
        if (null != backBtn) {
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView rightView = findViewById(AppResources.ViewResIds.tv_right_label);
        // Unlike the title and the buttons, this view is not checked for null, so the layout must
        // provide it.
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(getString(AppResources.StringRes.str_subscribed_record));
        rightView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A stat event is reported under this page's id before the record screen opens.
				StatUtils.reportBatch(getPageId(), null, "订阅记录");
				Intent intent = new Intent(MyLevel2Activity.this, Level2RecordActivity.class);
                startActivity(intent);
			}
		});
    }

    @Override
    public void onSuccessMessage(TMessage taskMessage) {
        final int msgid = taskMessage.arg1;
        // Replies with any other arg1 or what fall through without effect.
        switch (msgid) {
            case 0:
                switch (taskMessage.what) {
                    case 340:
                    	showStatus((Level2StatusList) taskMessage.obj);
                        break;
                }
        }
    }

    @Override
    public void onKickOff(TMessage taskMessage) {
        // A failed request always shows the error view, even when the list already has rows.
        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView);
    }

    private void requestStatus() {
        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.Loading);
        Level2Service.getInstance(this).requestMyLevel2(this);
    }

    private void showStatus(Level2StatusList statusList) {
        if (statusList == null) {
            LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView);
        } else {
            LoadingViewManager.getInstance().hideLoadingView(contentView);
            // Statuses appear only on this path, and a null payload goes to the error view
            // instead.
            adapter.setStatusList(statusList.getContent());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.ViewResIds.iv_level2ad) {
            Intent intent = new Intent(this, Level2AdvancedQuotesActivity.class);
            // The advanced quotes screen is opened with type set to HK.
            intent.putExtra("type", "HK");
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        requestStatus();
        // Sent on every resume together with the status request. Its reply is not read by the
        // switch in onSuccessMessage unless it arrives as what 340.
        MarketDataService.getInstance(this).requestStockRanking(this);
    }

    /**
     * The body is empty and super is not called, so results returned to this screen are not
     * handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void logPageEnter() {
        // Reports page entry as "0" under a fixed label, and logPageLeave reports "1" under the
        // same label.
        StatUtils.reportTwo("我的level2", "0");
    }

    @Override
    protected void logPageLeave() {
        StatUtils.reportTwo("我的level2", "1");
    }
}
