/*
 * Shows the user's messages in a pull-to-refresh list and pages them from the server in both
 * directions. A pull from the top, or the first load, calls loadNewerMessages, which starts from
 * the highest known message id. A pull from the bottom calls loadOlderMessages, which starts from
 * the last row shown. The refreshFromStart flag is set when the request is made and read again
 * when the reply (what 65) arrives, to decide whether displayMessages prepends or appends. Tapping
 * a row marks it read and then opens a URL, stock, account, sector or fallback page according to
 * its type and page code.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.AppResources.DrawableResIds;
import com.ixsaren.jcstock.AppResources.StringRes;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.adapter.MyMessageAdapter;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessage;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageRequestParameter;
import com.ixsaren.jcstock.busi.service.NewsService;
import com.ixsaren.jcstock.common.ActivityNavigator;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.module.market.HotSectorActivity2022;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import java.util.List;

public class MyMessageActivity extends JCFragmentActivity {
    /** pulltorefrash 上拉下拉对listview进行
     *  刷新 刷新
     */
    private PullToRefreshListView listView = null;
    /**
     * 进度条
     */
    public ProgressBar progressBar;
    /**
     * 没有数据的显示
     */
    public TextView emptyView;
    /**
     * adapter
     */
    private MyMessageAdapter adapter = null;
    /**
     * activity class name
     */
    private String className = MyMessageActivity.class.getName();
    /**
     * 是否获取最新的数据
     */
    private boolean refreshFromStart = true;
    /**
     * 获取结果数
     */
    private int pageSize = 30;

    //获取更多
    private void loadOlderMessages() {
        // The empty-state text is hidden before each request, because displayMessages uses the
        // loading view manager's no-data state for an empty reply.
        emptyView.setVisibility(View.GONE);

        MyMessageRequestParameter parameter = new MyMessageRequestParameter();

        // The id of the last row in the adapter is the paging cursor, and it stays 0 when nothing
        // is listed. Type 1 below marks the older-page request, as opposed to type 0 in
        // loadNewerMessages.
        long msgId = 0;
        if (adapter != null && !adapter.isEmpty()) {
            MyMessage msg = (MyMessage) adapter.getItem(adapter.getCount() - 1);
            msgId = msg.getMsgId().intValue();
        }

        parameter.setMsgId(msgId);
        parameter.setRspType(1);
        parameter.setAmount(pageSize);
        parameter.setType(1);
        NewsService.getInstance(this).queryMyMessageSummary(parameter,
                this);
    }
    //获取最新
    private void loadNewerMessages() {
        // This reads the largest msgId stored in the local MyMessage table. If the query throws
        // SQLException, the error is dropped and 0 is used.
        long maxMsgId = 0;
        try {
            maxMsgId = AppSession.getInstance().getDbHelper()
                    .getMyMessageRuntimeDao().queryRawValue("select max(msgId) from MyMessage");
        } catch (SQLException e) {
        }

        emptyView.setVisibility(View.GONE);

        MyMessageRequestParameter parameter = new MyMessageRequestParameter();

        // The request starts from the larger of the session's saved max id and the table's. When
        // the table's value wins or ties, it is saved back to the session. For example, session
        // 120 and table 100 give a request from 120, while session 80 and table 100 give a request
        // from 100 and the session now holds 100.
        long msgId = AppSession.getInstance().getMaxMsgId();
        if (msgId > (int) maxMsgId) {
            parameter.setMsgId(msgId);
        } else{
            parameter.setMsgId(maxMsgId);
            AppSession.getInstance().saveMaxMsgId((int)maxMsgId);
        }
        parameter.setRspType(1);
        parameter.setAmount(pageSize);
        // Type 0 marks the newer-page request, and both directions ask for pageSize (30) rows.
        parameter.setType(0);
        NewsService.getInstance(this).queryMyMessageSummary(parameter,
                this);
    }
    //初始化试图
    private void initViews() {
        progressBar = findViewById(ViewResIds.progress_bar_message);
        emptyView = findViewById(ViewResIds.tv_empty_content_message);
        listView = findViewById(ViewResIds.lv_my_message);
        setPullListTouchListener(listView);
        emptyView.setVisibility(View.GONE);

        // BOTH lets the user pull from either end, and onRefresh below turns the pull direction
        // into refreshFromStart.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    // The list position is reduced by one before indexing the adapter, so row
                    // positions map onto adapter item indexes.
                    MyMessage message = (MyMessage) adapter.getItem(position - 1);
                    // Removing the id from newMessageIds and swapping in the open-envelope image
                    // marks the tapped row as read in place.
                    ImageView newImageView = view.findViewById(ViewResIds.iv_new_mymessage);
                    newImageView.setImageResource(DrawableResIds.open_envelope);
                    adapter.newMessageIds.remove(message.getMsgId());
                    // Type "01" opens the message URL when one is set, "02" runs the page-code
                    // dispatch, "03" does nothing, and any other type falls back to the compatible
                    // page. Any exception in this handler is printed and the tap is otherwise
                    // ignored.
                    if (TextUtils.equals(message.getType(),"01")){
                        String url = message.getMsgUrl();
                        if (url != null && !url.isEmpty()){
                            openMessageUrl(url);
                        }
                    }else if (TextUtils.equals(message.getType(),"02")) {
                        handleMessageAction(MyMessageActivity.this, message);
                    } else if (TextUtils.equals(message.getType(),"03")){
                        // "03" messages have no click action
                    }else{
                        openCompatiblePage(MyMessageActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> view) {
                // A refresh in any other mode leaves the flag as it was.
                if (view.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    refreshFromStart = true;
                } else if (view.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    refreshFromStart = false;
                }
                // The flag must be set before loadMessages, which reads it to pick the request,
                // and displayMessages reads it again when the reply arrives.
                loadMessages();
            }
        });

        TextView activity_title = findViewById(ViewResIds.activity_title);
        if (activity_title != null) {
            activity_title.setText(StringRes.str_my_message_activity_title);
        }

        ImageButton quickButton = (ImageButton) this
                .findViewById(ViewResIds.quick_button);

        if (quickButton != null) {
            quickButton.setVisibility(View.GONE);
        }

        ImageButton backButton = this.findViewById(ViewResIds.ib_back);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyMessageActivity.this.finish();
                }
            });
        }
        // loadMessages and the click handler both use the adapter created here, so initViews must
        // run before the first load.
        JCStockApp application = (JCStockApp)getApplication();
        adapter = new MyMessageAdapter(this,application);
        listView.setAdapter(adapter);
    }

    private void displayMessages(List<MyMessage> messages) {
        // The no-data view appears only when the reply has no rows and nothing is listed yet.
        // Otherwise the loading view is hidden and the reply goes to the adapter.
        if ((messages == null || messages.size() == 0) && adapter.isEmpty()) {
            LoadingViewManager.getInstance().setLoadingType((ViewGroup) findViewById(android.R.id.content), BaseLoadingView.LoadingType.NoDataView);

        } else {
            LoadingViewManager.getInstance().hideLoadingView((ViewGroup) findViewById(android.R.id.content));

            // Replies to a top pull go above the current rows, and replies to a bottom pull go
            // below them.
            if (refreshFromStart) {
                adapter.prependMessages(messages);
            } else {
                adapter.appendMessages(messages);
            }

        }
    }

    void openMessageUrl(String link){
        try {
            // Links containing "miningopt" open GuessMarketActivity with the raw link as the "url"
            // extra. All other links open NewsActivity, wrapped in a NewsThumbnail with isLoopHref
            // false under the "newsthumbnail" key.
            if (link.contains("miningopt")){
                Intent intent = new Intent(this,GuessMarketActivity.class);
                intent.putExtra("type","url");
                intent.putExtra("url",link);
                startActivity(intent);
            }else{
                Intent newsDetail = new Intent(this,NewsActivity.class);
                newsDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NewsThumbnail thumbnail = new NewsThumbnail();
                thumbnail.setDetails_url(link);
                thumbnail.setIsLoopHref(Boolean.FALSE);

                Bundle newsBundle = new Bundle();
                newsBundle.putSerializable("newsthumbnail",thumbnail);
                newsDetail.putExtras(newsBundle);

                startActivity(newsDetail);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Deprecated
    private void handleLegacyPage(Context context, String pageParameter) {
    }
    /**
     * 打开兼容页面
     * @param context
     */
    private void openCompatiblePage(Context context) {

        try {
            // Failures to start the page are swallowed without logging.
            Intent intent = new Intent(context, CompatiblePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e1) {
        }

    }

    @Deprecated
    private void openBrowser(Context context, String extraInfo) {
        ActivityNavigator.openIpoListMode2(MyMessageActivity.this, extraInfo);
    }

    public static void openMainTab(Context context) {
        PageNavigator.openUsDepositAction(context, true);
    }

    private void openHkdPage(Context context, String extraInfo) {
        PageNavigator.openTradeAccountPms(context, "T_HKD");
    }

    /** 加载数据 */
    private void loadMessages() {
        // The full-screen loading view is shown only while the list is empty. When rows are
        // present it is hidden, so the pull indicator alone shows progress.
        if (adapter.isEmpty()) {
            LoadingViewManager.getInstance().setLoadingType((ViewGroup) findViewById(android.R.id.content), BaseLoadingView.LoadingType.Loading);

        } else {
            LoadingViewManager.getInstance().hideLoadingView((ViewGroup) findViewById(android.R.id.content));
        }

        if (refreshFromStart) {
            loadNewerMessages();
        } else {
            loadOlderMessages();
        }
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        // A nonzero arg1 returns before the switch, so such replies are not passed to the
        // superclass either.
        if (message.arg1 != 0) {
            return;
        }
        switch (message.what) {
            case 65:
                progressBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
                if (message.arg1 == 0) {
                    // message.obj is cast unchecked to the list of MyMessage rows.
                    List<MyMessage> messages = (List<MyMessage>) message.obj;
                    displayMessages(messages);
                }
                break;
            default:
                super.onSuccessMessage(message);
                break;
        }

    }

    @Override
    public void onKickOff(TMessage message) {
        super.onKickOff(message);
        // The loading view is hidden first. For what 65 it is then replaced by the error view,
        // whose retry reruns loadMessages, when nothing is listed; otherwise only the pull
        // indicator is closed.
        LoadingViewManager.getInstance().hideLoadingView((ViewGroup) findViewById(android.R.id.content));
        switch (message.what) {
            case 65:
                if (adapter.isEmpty()) {
                    LoadingViewManager.getInstance().setLoadingType((ViewGroup) findViewById(android.R.id.content), BaseLoadingView.LoadingType.ErrorView);

                } else {
                    listView.onRefreshComplete();
                }
                break;
        }
    }


    /**
     * 处理消息关联动作
     * @param context
     * @param message
     */
    void handleMessageAction(Context context, MyMessage message) {
        String eventPage = message.getPage();

        // Messages with no page code do nothing.
        if (eventPage == null) {
            return;
        }

        String actionParameter = message.getAid();

        // The page code picks the target and aid is its argument. Codes 1000, 1001 and 1007 open
        // the stock page from aid, 1002 the account page, 1003 the hot sector, 1004 nothing, and
        // 1012 the T_HKD trade-account page. Any unlisted code opens the compatible page.
        if (eventPage.equals("1000")) {

            this.openStockInfo(context, actionParameter);

        } else if (eventPage.equals("1001")) {

            this.openStockInfo(context, actionParameter);

        } else if (eventPage.equals("1002")) {
            this.openAccountInfo(context, actionParameter);

        } else if (eventPage.equals("1003")) {
            this.openHotSector(context, actionParameter);

        } else if (eventPage.equals("1004")) {

            this.ignoreLink(context);

        } else if (eventPage.equals("1006")) {

            // openMainTab is static, so this call does not depend on the instance.
            this.openMainTab(context);

        } else if (eventPage.equals("1007")) {
            this.openStockDetail(context, actionParameter);

        } else if (eventPage.equals("1008")) {
            this.sendSwitchFragment(context);

        } else if (eventPage.equals("1010")) {
            this.openBrowser(context, actionParameter);

        } else if (eventPage.equals("1011")) {

            this.handleLegacyPage(context, actionParameter);

        } else if (eventPage.equals("1012")) {

            openHkdPage(context, actionParameter);

        } else {
            openCompatiblePage(context);
        }
    }

    /**
     * do nothing
     *
     * @param context context
     */
    void ignoreLink(Context context) {
    }

    /**
     * 打开股票信息
     */
    void openStockInfo(Context context, String stockSymbol) {
        try {
            // The symbol is split on "_" and its first two parts build the StockInfo, so "A_B"
            // gives ("A", "B", ""). A symbol with no "_", or a null symbol, throws; the exception
            // is caught and printed, and no page opens.
            String[] parameters = stockSymbol.split("_");


            OptionalStockBasicInfo stock = new OptionalStockBasicInfo();
            stock.setStockInfo(new StockInfo(parameters[0], parameters[1], ""));
            Intent intent = StockViewNewActivity.createIntent(context, stock);

            context.startActivity(intent);
            AppState.optionalStockInfos = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开股票信息
     */
    void openStockDetail(Context context, String stockSymbol) {
        try {
            // This follows the same parsing and failure rules as openStockInfo.
            String[] parameters = stockSymbol.split("_");

            OptionalStockBasicInfo stock = new OptionalStockBasicInfo();
            stock.setStockInfo(new StockInfo(parameters[0], parameters[1], ""));
            Intent intent = StockViewNewActivity.createIntent(context, stock);

            context.startActivity(intent);
            AppState.optionalStockInfos = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开账户信息
     *
     * @param context context
     */
    void openAccountInfo(Context context, String orderId) {
        try {
            // throws on a non-numeric id, which skips opening the page
            Integer.valueOf(orderId);
            final Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, AccountInfoActivity.class);

            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送切换fragment的广播
     * @param context context
     */
    void sendSwitchFragment(Context context) {

        try {
            // The broadcast carries only the action "switch_fragment", and any failure to send it
            // is dropped silently.
            context.sendBroadcast(new Intent(
                    "switch_fragment"));

        } catch (Exception e) {
        }
    }

    // open the hot sector page
    void openHotSector(Context context, String hotcode) {
        try {
            Intent intent = new Intent(context, HotSectorActivity2022.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            HotBean hotSector = new HotBean();
            hotSector.setHotKey(hotcode);
            // The sector is identified only by hotcode, with a fixed "----" as its name.
            hotSector.setHotName("----");

            Bundle bundle = new Bundle();
            bundle.putSerializable("hotsector", hotSector);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_my_message);

        skipPageLog = false;
        // AppState.myMessageActivity holds this instance until onDestroy clears it, so other code
        // can reach the live screen.
        AppState.myMessageActivity = this;

        // initViews must run before the loading view setup and loadMessages, which use the views
        // and adapter it creates.
        initViews();

        // The loading view sits over the content root, and its retry reruns loadMessages with the
        // current refreshFromStart.
        LoadingViewManager.getInstance().addSkinnedLoadingView(
                (ViewGroup) findViewById(android.R.id.content), null).setRetryListener(new BaseLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadMessages();
            }
        });

        // refreshFromStart starts true, so the first load asks for the newest messages.
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        AppState.myMessageActivity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
