/*
 * Shows one category of the user's messages in a pull-to-refresh list, and opens the target of a
 * tapped message. The category arrives in the "info" intent extra and supplies the title, the
 * stats page id and the msgType of every request. All three request methods go through NewsService
 * with this activity as the callback. Replies tagged 350 reach onMessageListLoaded, and failures
 * reach onKickOff. The flags isRefreshing and isLoadingMore are set before a request and cleared
 * in either callback, and they tell onMessageListLoaded whether to prepend, append or treat the
 * reply as the first page.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.base.develop.ui.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.adapter.NewMessageAdapter;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageClassificationInfo;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageList;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageRequestParameter;
import com.ixsaren.jcstock.busi.POJO.mymessage.NewMessage;
import com.ixsaren.jcstock.busi.service.NewsService;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import java.util.ArrayList;
import java.util.List;

public class MyMessageListPagerActivity extends JCFragmentActivity implements View.OnClickListener {

    private LoadingViewManager loadingViewManager;
    private PullToRefreshListView refreshView;
    private ListView listView;
    private NewMessageAdapter adapter;
    private MyMessageClassificationInfo classificationInfo;
    /**
     * Accumulated messages in display order, so index 0 is the top row; created lazily on the
     * first reply and handed whole to the adapter after each merge.
     */
    private List<NewMessage> messages;
    /**
     * Set by requestNewerMessages and requestOlderMessages and cleared in onMessageListLoaded or
     * onKickOff; with both flags false, a reply is merged as the first page.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews and every request read classificationInfo without a null check, so the
        // launching intent has to carry this extra.
        classificationInfo = (MyMessageClassificationInfo) getIntent().getSerializableExtra("info");
        setContentView(AppResources.Layout2.activity_new_message_list);
        initViews();
        // Runs after initViews so the loading overlay on rootView exists before a reply can switch
        // it to data, empty or error.
        requestFirstPage();
    }

    private void initViews() {
        TextView tv = findViewById(AppResources.ViewResIds.activity_title);
        tv.setText(classificationInfo.getTypeStr());
        findViewById(AppResources.ViewResIds.ib_back).setOnClickListener(this);

        refreshView = findViewById(AppResources.ViewResIds.listView);
        // With this mode only the pull-up callback below is reached; the pull-down path fires only
        // while the mode allows pulling from the start.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);  // 默认只能上拉
        listView = refreshView.getRefreshableView();

        //设置刷新回调
        refreshView.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        requestOlderMessages();
                    }

                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        requestNewerMessages();
                    }
                }
        );

        adapter = new NewMessageAdapter(this);
        adapter.setCurrentMessageId(classificationInfo.getType());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Reports the tap under the page id only when a category is known.
                    if (getPageId() != null)
                        StatUtils.reportBatch(getPageId(), null, getPageId() + "列表");
                    //消息跳转类型：01Url（打开url）、02JcPage（打开app内页面）
                    NewMessage message = (NewMessage) adapter.getItem(position -1);
                    if (TextUtils.equals(message.getType(),"01")){
                        //跳转到url
                        String url = message.getMsgUrl();
                        // A type-01 message without a URL does nothing.
                        if (url == null || url.isEmpty())
                            return;

                        openMessageUrl(url);
                    }else if (TextUtils.equals(message.getType(),"02")){
                        //跳转到JcPage
                        openMessagePage(MyMessageListPagerActivity.this,message);
                    }else if (TextUtils.equals(message.getType(),"03")){

                    }else if(TextUtils.equals(message.getType(),"4")){

                    }else {
                        //其他非空类型：打开兼容页
                        if(!TextUtils.isEmpty(message.getType())){
                            // Types 03 and 4 land in empty branches and do nothing; any other
                            // non-empty type opens CompatiblePageActivity, and a null or empty
                            // type is ignored.
                            startCompatiblePage(MyMessageListPagerActivity.this);
                        }
                    }

                }catch (Exception e){
                    // Any failure while reading the item or starting a screen is printed and the
                    // tap is dropped.
                    e.printStackTrace();
                }


            }
        });


        // rootView hosts the skinned loading overlay and is the key for every later setLoadingType
        // and hideLoadingView call.
        rootView = findViewById(AppResources.ViewResIds.root);
        LoadingViewManager.getInstance()
                .addSkinnedLoadingView(rootView, null)
                .setEmptyImageResId(AppResources.DrawableResIds.jc_icon_my_message_nodata)
                .setEmptyText(getResources().getString(AppResources.StringRes.str_mymessage_nodata_tips))
                .setRetryListener(new BaseLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry reissues the first-page request; no flag is set, so its reply
                        // takes the first-page branch and is appended to whatever messages already
                        // holds.
                        requestFirstPage();
                    }
                });
        // The overlay stays in the loading state until the first reply or failure replaces it.
        LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.Loading);
    }

    private ViewGroup rootView;

    private void onMessageListLoaded(MyMessageList messages) {
        // The empty view appears only when the reply has no items and nothing is displayed yet; an
        // empty reply on a non-empty list goes to the merge branches, so loaded rows stay visible.
        if ((messages == null || messages.getItem() == null || messages.getItem().size() == 0)
                &&  adapter.isEmpty() ){
            LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.NoDataView);
            // The pull indicator and both flags are reset here because the merge branches below
            // are skipped.
            refreshView.onRefreshComplete();
            isRefreshing = false;
            isLoadingMore = false;
        }else {
            LoadingViewManager.getInstance().hideLoadingView(rootView);

            if (isRefreshing) {
                refreshView.onRefreshComplete();

                if (this.messages ==null)
                    this.messages = new ArrayList<>();
                if (messages != null)
                    this.messages.addAll(0, messages.getItem());
                isRefreshing = false;
            } else if (isLoadingMore) {
                refreshView.onRefreshComplete();

                if (this.messages ==null)
                    this.messages = new ArrayList<>();
                // An empty page while loading more means nothing older is left, which is reported
                // by a toast instead of changing the list.
                if (messages !=null && messages.getItem() != null && messages.getItem().size() != 0)
                    this.messages.addAll(messages.getItem());
                else{
                    ToastUtils.show(getString(AppResources.StringRes.str_load_finish));
                }
                isLoadingMore = false;
            } else {
                // First-page reply, with neither flag set: items are appended after any rows
                // already held.
                if (this.messages ==null)
                    this.messages = new ArrayList<>();
                if (messages != null)
                    this.messages.addAll(messages.getItem());
            }

            // The whole merged list is handed to the adapter after every non-empty path.
            adapter.setItems2(this.messages);
        }
    }

    /**
     * Starts CompatiblePageActivity in a new task; any failure to start it is ignored.
     */
    private  void startCompatiblePage(Context context){
        try {
            Intent i = new Intent(context, CompatiblePageActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
        }

    }
    /**
    *  转到我的消息中心
    */
    public static void openMessageCenter(Context context){
        PageNavigator.openUsDepositAction(context,true);
    }
    /**
     * 获取首页数据
     */
    private void requestFirstPage() {
        // Asks for 20 messages of this category from msgId 0, with type and rspType 1; used at
        // start-up and on retry.
        MyMessageRequestParameter pars = new MyMessageRequestParameter();
        pars.setMsgType(classificationInfo.getType());
        pars.setType(1);
        pars.setAmount(20);
        pars.setRspType(1);
        pars.setMsgId(0L);
        NewsService.getInstance(this).queryMyMessages(pars, this);
    }

    /**
     * 获取更多的数据
     */
    private void requestOlderMessages() {
        // Set before sending so the reply is appended as older rows.
        isLoadingMore = true;
        Long msgid;
        Long msgInsertDate;
        // Pages backward from the last row, using its msgId and insert time as the cursor; with no
        // rows, both are sent as null.
        if (messages ==null || messages.size() ==0){
            msgid = null;
            msgInsertDate = null;
        }else {
            msgid = messages.get(messages.size() -1).getMsgId();
            msgInsertDate = messages.get(messages.size() -1).getInsertTime();
        }

        MyMessageRequestParameter pars = new MyMessageRequestParameter();
        pars.setMsgType(classificationInfo.getType());
        // Unlike the other two requests, type and rspType are left unset here.
        pars.setAmount(20);
        pars.setMsgId(msgid);
        pars.setMsgInsertDate(msgInsertDate);

        NewsService.getInstance(this).queryMyMessages(pars, this);
    }

    /**
     * 获取最新的数据
     */
    private void requestNewerMessages() {
        // Set before sending so the reply is prepended.
        isRefreshing = true;
        Long msgid;
        // The cursor is the msgId of the row at index 1; with fewer than two rows it falls back to
        // 0, the same id the first-page request sends. With five rows, the id of the second row is
        // sent.
        if (messages ==null || messages.size() <= 1){
            msgid = 0L;
        }else {
            msgid = messages.get(1).getMsgId();
        }

        MyMessageRequestParameter pars = new MyMessageRequestParameter();
        pars.setMsgType(classificationInfo.getType());
        pars.setType(1);
        pars.setAmount(20);
        pars.setRspType(1);
        pars.setMsgId(msgid);

        NewsService.getInstance(this).queryMyMessages(pars, this);
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        // Only replies tagged 350 are handled; other message codes are ignored.
        switch (msg.what) {
            case 350: {
                MyMessageList messageList = (MyMessageList) msg.obj;
                onMessageListLoaded(messageList);
                break;
            }
        }
    }

    @Override
    public void onKickOff(TMessage msg) {

        switch (msg.what) {
            case 350: {
                // The error view with its retry button is shown only if nothing is displayed, so a
                // failed refresh or load-more keeps the existing rows.
                if (adapter ==null || adapter.isEmpty()){
                    LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.ErrorView);
                }
                // Stops the pull indicator and clears both flags so the next pull starts from a
                // settled state.
                refreshView.onRefreshComplete();
                isRefreshing = false;
                isLoadingMore = false;

                break;
            }
        }
    }

        /**
         * 打开jcpage页（应用内页面）
         * */
    void openMessagePage(Context context,NewMessage message ){
        // A message without a page value opens nothing; otherwise the page and the message's aid
        // go to PageNavigator.openAdsPage.
        String jcpage =  message.getPage();
        if (jcpage ==null)
            return;
            PageNavigator.openAdsPage(context,jcpage,message.getAid());
    }

    void openMessageUrl(String messageUrl) {
        try {
            // URLs containing "miningopt" open in GuessMarketActivity with the URL passed as an
            // extra; every other URL is wrapped in a NewsThumbnail and shown by NewsActivity.
            if (messageUrl.contains("miningopt")) {
                Intent intent = new Intent(MyMessageListPagerActivity.this, GuessMarketActivity.class);
                intent.putExtra("type", "url");
                intent.putExtra("url", messageUrl);
                startActivity(intent);
            } else {
                //open  url
                Intent intent = new Intent(MyMessageListPagerActivity.this, NewsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NewsThumbnail newsThumbnail = new NewsThumbnail();
                newsThumbnail.setDetails_url(messageUrl);
                newsThumbnail.setIsLoopHref(false);
                Bundle bundle = new Bundle();
                // The wrapper travels in the extras bundle under the "newsthumbnail" key.
                bundle.putSerializable("newsthumbnail",
                        newsThumbnail);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPageId() {
        // Returns null when no category was supplied; otherwise returns the category's type
        // string, which is also the title text.
        if (classificationInfo == null)
            return null;
        else
            return classificationInfo.getTypeStr();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.ViewResIds.ib_back) {
            finish();
        }
    }
}
