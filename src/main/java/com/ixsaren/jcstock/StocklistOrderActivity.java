/*
 * Shows a ranked list of stocks whose kind comes from the "TYPE" intent extra, fetches it through
 * StockRequestFactory, and lets the user re-sort it by tapping column headers. onCreate reads the
 * extras, binds views and listeners, then sends the first request. Responses arrive in
 * onSuccessMessage, keyed by msg.what: 97 for market sort lists, 96 for "BZ"/"ZZ" and 41 for "IC".
 * Each handler replaces stockList and redraws the adapter. The header listener shares sortGroup
 * and sortState with those handlers; most columns sort locally, while "IC" and the "1"/"2" switch
 * refetch. Pull-to-refresh and the error view call reloadFromServer, which resends whatever
 * requestData last recorded in requestKind.
 */
package com.ixsaren.jcstock;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.jcvolley.toolbox.StringRequest;
import com.daasuu.bl.BubbleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.adapter.GroupItemAdapter;
import com.ixsaren.jcstock.adapter.StockOrderListAdapter;
import com.ixsaren.jcstock.busi.POJO.BoomStockOrStagflationStockInfo;
import com.ixsaren.jcstock.busi.POJO.BoomStockOrStagflationStockRequest;
import com.ixsaren.jcstock.busi.POJO.HotIndustry;
import com.ixsaren.jcstock.busi.POJO.MarketSort;
import com.ixsaren.jcstock.busi.POJO.MarketSortInfo;
import com.ixsaren.jcstock.busi.POJO.MarketSortRequest;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.ixsaren.jcstock.common.sort.SortOptionalStock;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields hold view references plus the sort and request state that the header listener,
 * requestData, reloadFromServer and the response handlers all read and write.
 */
public class StocklistOrderActivity extends JCFragmentActivity {
    private String TAG = StocklistOrderActivity.class.getName();
    private ListView stockListView = null;
    private StockOrderListAdapter stockAdapter = null;
    private List<OptionalStockBasicInfo> stockList = new ArrayList<OptionalStockBasicInfo>();
    /**
     * Direction of the current sort: null means no direction has been chosen for the current
     * column yet; otherwise SORT_DESC or SORT_ASC. Taps toggle it, and the response handlers for
     * "1", "2" and "IC" set it to match the order the server returned.
     */
    private Integer sortState = null;
    /**
     * Which column produced the current order: 1 for last price, or 3 to 7 for the other groups. A
     * tap on a column whose group differs from this value resets sortState to null before
     * toggling.
     */
    private Integer sortGroup = null;
    /**
     * Stays "" when the intent has no "TYPE" extra. The code compares it against "1" to "6", "BZ",
     * "ZZ" and "IC" to pick the request, the visible columns and the report names.
     */
    private String listType = "";
    /**
     * Optional "TITLE" extra. When non-empty, it becomes the title prefix in place of the default
     * list name.
     */
    private String title = "";
    /**
     * Direction codes handed to SortOptionalStock as its first argument.
     */
    private final static Integer SORT_DESC = 1;
    private final static Integer SORT_ASC = 2;
    /**
     * Reuses the value 1. It serves both as the last-price group id passed to SortOptionalStock
     * and as the value stored in sortGroup for that column, which cannot clash with the 3 to 7
     * group ids below.
     */
    private final static Integer SORT_DESC_LAST_PX = SORT_DESC;
    private final static Integer SORT_ASC_LAST_PX = SORT_ASC;
    /**
     * Group ids tell SortOptionalStock which field to compare; sortGroup records the one last
     * used.
     */
    private final static Integer SORT_GROUP_RISE_FALL = 3;
    private final static Integer SORT_GROUP_ANALYSIS = 4;
    private final static Integer SORT_GROUP_TURNOVER = 5;
    private final static Integer SORT_GROUP_VOLUME_RATIO = 6;
    private final static Integer SORT_GROUP_AMPLITUDE = 7;
    private PopupWindow popupWindow;
    private View popupView;
    private ListView popupListView = null;
    TextView extraOrderText;
    private ImageView extraOrderIcon;
    TextView lastPxText;
    private ImageView lastPxIcon;
    TextView riseFallRateText;
    private ImageView riseFallRateIcon;
    TextView analysisStockText;
    private ImageView analysisStockIcon;
    private LinearLayout analysisStockLayout;
    private LinearLayout riseFallRateLayout;
    private ProgressBar progressBar;
    private LinearLayout orderMenuLayout;
    private TextView orderMenuText;
    private ImageView orderMenuIcon;
    /**
     * Kept as fields so that reloadFromServer can resend the same request that requestData built.
     */
    BoomStockOrStagflationStockRequest boomRequest;
    MarketSortRequest marketSortRequest;
    private View refreshContainer;
    PullToRefreshScrollView refreshView;
    private String hotKey;
    /**
     * Either "boomrequest" or "marketrequest", written by requestData. While it is still null,
     * reloadFromServer sends nothing.
     */
    private String requestKind;
    /**
     * Created in initViews for every type but sent only for "IC". Its ordering and min/max order
     * sequence are changed in place before each send, to choose direction and page.
     */
    private HotIndustry hotIndustryRequest;
    /**
     * Filled only for "BZ" and "ZZ" from a string array. The period menu and the default menu
     * label read it, and both exist only for those two types.
     */
    private List<String> popupItems;
    private View errorView; // 错误提示页面
    private TextView titleText;
    /**
     * Number of rows asked for in each "IC" page.
     */
    private final int PAGE_SIZE = 30;
    /**
     * Passed as the more argument of requestData, which decides whether a cached request is queued
     * and tracked.
     */
    private boolean loadEnabled = true;
    // 处理多个request中某一个报错的提示
    private List<StringRequest> pendingRequests = new ArrayList<>();
    /**
     * Set for each incoming response. It is true when msg.uuid matched a queued cache request, and
     * in that case the handlers leave the refresh indicator running. Only responses that were not
     * tracked stop the indicator.
     */
    private boolean responseMatched = false;

    /**
     * refreshView is null when the layout has no PullToRefreshScrollView, so the check keeps this
     * call a no-op in that case.
     */
    private void stopRefresh() {
        if (null != refreshView) {
            refreshView.onRefreshComplete();
        }
    }

    /**
     * One instance is attached to each clickable header, and it branches on the clicked view's id.
     * Within one column, taps alternate the direction; tapping a different column first clears
     * sortState, so the new column starts from its initial direction.
     */
    public class SortClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == AppResources.IdRes.ll_analysis_stock) {
                // A previous sort on another column must not decide this column's direction.
                if (sortGroup != SORT_GROUP_ANALYSIS) {
                    sortState = null;
                }

                // A null or ascending state gives a descending sort, and a descending state gives
                // ascending. Example: the first tap sorts descending, the second ascending, the
                // third descending again. The other headers' icons go back to neutral so that only
                // one column shows a direction.
                if ((sortState == null || sortState == SORT_ASC)
                        && stockList != null) {
                    // Sorts stockList in place on the client; no request is sent.
                    Collections.sort(stockList, new SortOptionalStock(SORT_DESC,
                            SORT_GROUP_ANALYSIS));
                    stockAdapter.notifyDataSetChanged();
                    sortState = SORT_DESC;
                    setDefaultSortIcon(extraOrderIcon);
                    setDefaultSortIcon(lastPxIcon);
                    setDefaultSortIcon(riseFallRateIcon);
                    setFallSortIcon(analysisStockIcon);
                } else if (sortState == SORT_DESC && stockList != null) {
                    Collections.sort(stockList, new SortOptionalStock(SORT_ASC,
                            SORT_GROUP_ANALYSIS));
                    stockAdapter.notifyDataSetChanged();
                    sortState = SORT_ASC;
                    setDefaultSortIcon(extraOrderIcon);
                    setDefaultSortIcon(lastPxIcon);
                    setDefaultSortIcon(riseFallRateIcon);
                    setRiseSortIcon(analysisStockIcon);
                }
                // Recorded after either branch so that the next tap on this column continues the
                // toggle rather than resetting it.
                sortGroup = SORT_GROUP_ANALYSIS;
            } else if (v.getId() == AppResources.IdRes.ll_rise_fall_rate) {
                // Click analytics are sent before sorting. "1" and "2" use fixed page and event
                // names, and all other types use the page id.
                String pageId = getPageId();
                if (listType.equals("IC")) {
                    StatUtils.reportBatch(pageId, null, getStringById(AppResources.StringRes.log_rise_fall_rate));
                } else {
                    if (listType.equals("1")) {
                        StatUtils.reportBatch("沪深-涨幅榜", null, "涨幅排序按钮");
                    } else if (listType.equals("2")) {
                        StatUtils.reportBatch("沪深-跌幅榜", null, "跌幅排序按钮");
                    } else {
                        StatUtils.reportBatch(pageId, null, getStringById(AppResources.StringRes.log_rise_sort_btn));
                    }
                }
                if (sortGroup != SORT_GROUP_RISE_FALL) {
                    sortState = null;
                }
                // For "IC" the order comes from the server. Clearing the min and max order
                // sequence asks for the first page again in the new direction.
                if (listType.equals("IC")) {
                    hotIndustryRequest.setMinOrderSeq("");
                    hotIndustryRequest.setMaxOrderSeq("");
                    // requestData fetches "IC" descending when sortState is null, so the first tap
                    // here flips the list to ascending.
                    if (sortState == null || sortState == SORT_DESC) {
                        hotIndustryRequest.setOrdering("asc");
                        sortState = SORT_ASC;
                        setRiseSortIcon(riseFallRateIcon);
                    } else {
                        hotIndustryRequest.setOrdering("desc");
                        sortState = SORT_DESC;
                        setFallSortIcon(riseFallRateIcon);
                    }
                    // Old rows are removed at once so they do not stay visible in the old order
                    // while the new page loads; case 41 fills the list again.
                    stockList.clear();
                    stockAdapter.notifyDataSetChanged();
                    // Sent directly rather than queued through pendingRequests, so its response
                    // does not match and it stops the refresh indicator.
                    StockRequestFactory.getInstance(StocklistOrderActivity.this).buildHotIndustryRequest(StocklistOrderActivity.this, hotIndustryRequest, TAG + listType);
                    // Recorded so that onStockListLoaded and the next tap treat the rise/fall
                    // column as the active one.
                    sortGroup = SORT_GROUP_RISE_FALL;
                } else {
                    if ((sortState == null || sortState == SORT_ASC)
                            && stockList != null) {
                        // For type "2", this click switches listType to "1" and refetches instead
                        // of sorting locally. The case 97 handler then sets sortState, label,
                        // title and icon. The request is built with more false, so it depends on
                        // the delayed refresh to run, or is sent here when a refresh is already
                        // running.
                        if (listType.equals("2")) {
                            listType = "1";
                            stockAdapter.clear();
                            stockAdapter.setOrderType(listType);
                            stockListView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            requestData("", false);
                            if (null != refreshView && refreshView.isRefreshing()) {
                                reloadFromServer();
                            }
                        } else {
                            // For types other than "1", "2" and "IC", the rise/fall column sorts
                            // the loaded rows locally, like the other headers.
                            Collections.sort(stockList, new SortOptionalStock(SORT_DESC,
                                    SORT_GROUP_RISE_FALL));
                            stockAdapter.notifyDataSetChanged();
                            sortState = SORT_DESC;
                            setFallSortIcon(riseFallRateIcon);
                            setDefaultSortIcon(extraOrderIcon);
                            setDefaultSortIcon(lastPxIcon);
                            setDefaultSortIcon(analysisStockIcon);
                        }
                    } else if (sortState == SORT_DESC && stockList != null) {
                        // A second tap on list "1" (case 97 leaves its sortState at SORT_DESC)
                        // switches to list "2" and refetches. The case 97 handler then sets the
                        // ascending state, the fall label and the title.
                        if (listType.equals("1")) {
                            listType = "2";
                            stockAdapter.clear();
                            stockAdapter.setOrderType(listType);
                            stockListView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            requestData("", false);
                            if (null != refreshView && refreshView.isRefreshing()) {
                                reloadFromServer();
                            }
                        } else {
                            Collections.sort(stockList, new SortOptionalStock(SORT_ASC,
                                    SORT_GROUP_RISE_FALL));
                            stockAdapter.notifyDataSetChanged();
                            sortState = SORT_ASC;
                            setRiseSortIcon(riseFallRateIcon);
                            setDefaultSortIcon(extraOrderIcon);
                            setDefaultSortIcon(lastPxIcon);
                            setDefaultSortIcon(analysisStockIcon);
                        }
                    }
                    // Set even when a refetch was started; case 97 sets the same group again when
                    // the new list arrives.
                    sortGroup = SORT_GROUP_RISE_FALL;
                }
            } else if (v.getId() == AppResources.IdRes.ll_extra_order) {
                // One header serves turnover, volume ratio and amplitude. Any of those three
                // groups counts as this column, so the toggle continues instead of resetting.
                if (sortGroup != SORT_GROUP_VOLUME_RATIO && sortGroup != SORT_GROUP_TURNOVER && sortGroup != SORT_GROUP_AMPLITUDE) {
                    sortState = null;
                }
                // The sort key follows listType: "3" sorts by turnover, "4" by volume ratio and
                // "5" by amplitude.
                if ((sortState == null || sortState == SORT_ASC)
                        && stockList != null) {
                    // Analytics are reported only on descending taps, not on the ascending ones.
                    String pageId = getPageId();
                    if (listType.equals("3")) {
                        StatUtils.reportBatch(pageId, null, "换手率排序");
                        Collections.sort(stockList, new SortOptionalStock(SORT_DESC,
                                SORT_GROUP_TURNOVER));
                    } else if (listType.equals("4")) {
                        StatUtils.reportBatch(pageId, null, "量比排序");
                        Collections.sort(stockList, new SortOptionalStock(SORT_DESC,
                                SORT_GROUP_VOLUME_RATIO));
                    } else if (listType.equals("5")) {
                        StatUtils.reportBatch(pageId, null, "振幅榜排序");
                        Collections.sort(stockList, new SortOptionalStock(SORT_DESC,
                                SORT_GROUP_AMPLITUDE));
                    }
                    stockAdapter.notifyDataSetChanged();
                    sortState = SORT_DESC;
                    setDefaultSortIcon(riseFallRateIcon);
                    setDefaultSortIcon(lastPxIcon);
                    setDefaultSortIcon(analysisStockIcon);
                    setFallSortIcon(extraOrderIcon);
                } else if (sortState == SORT_DESC && stockList != null) {
                    if (listType.equals("3")) {
                        Collections.sort(stockList, new SortOptionalStock(SORT_ASC,
                                SORT_GROUP_TURNOVER));
                    } else if (listType.equals("4")) {
                        Collections.sort(stockList, new SortOptionalStock(SORT_ASC,
                                SORT_GROUP_VOLUME_RATIO));
                    } else if (listType.equals("5")) {
                        Collections.sort(stockList, new SortOptionalStock(SORT_ASC,
                                SORT_GROUP_AMPLITUDE));
                    }
                    stockAdapter.notifyDataSetChanged();
                    sortState = SORT_ASC;
                    setDefaultSortIcon(riseFallRateIcon);
                    setDefaultSortIcon(lastPxIcon);
                    setDefaultSortIcon(analysisStockIcon);
                    setRiseSortIcon(extraOrderIcon);
                }
                // Stores the group that matches the metric just used, so that the check at the top
                // of this branch recognises the column next time.
                if (listType.equals("3")) {
                    sortGroup = SORT_GROUP_TURNOVER;
                } else if (listType.equals("4")) {
                    sortGroup = SORT_GROUP_VOLUME_RATIO;
                } else if (listType.equals("5")) {
                    sortGroup = SORT_GROUP_AMPLITUDE;
                }
            } else if (v.getId() == AppResources.IdRes.LL_last_px) {
                // The last-price column uses group id 1, shared with SORT_DESC_LAST_PX.
                if (sortGroup != SORT_DESC_LAST_PX) {
                    sortState = null;
                }

                if ((sortState == null || sortState == SORT_ASC)
                        && stockList != null) {
                    Collections.sort(stockList, new SortOptionalStock(SORT_DESC,
                            SORT_DESC_LAST_PX));
                    stockAdapter.notifyDataSetChanged();
                    sortState = SORT_DESC;
                    setFallSortIcon(lastPxIcon);
                    setDefaultSortIcon(riseFallRateIcon);
                    setDefaultSortIcon(extraOrderIcon);
                    setDefaultSortIcon(analysisStockIcon);
                } else if (sortState == SORT_DESC && stockList != null) {
                    Collections.sort(stockList, new SortOptionalStock(SORT_ASC,
                            SORT_DESC_LAST_PX));
                    stockAdapter.notifyDataSetChanged();
                    sortState = SORT_ASC;
                    setRiseSortIcon(lastPxIcon);
                    setDefaultSortIcon(riseFallRateIcon);
                    setDefaultSortIcon(extraOrderIcon);
                    setDefaultSortIcon(analysisStockIcon);
                }
                sortGroup = SORT_DESC_LAST_PX;
            } else if (v.getId() == AppResources.IdRes.title_order_menu_ll) {
                // The period menu tap is reported only when a page id is available, then the popup
                // opens below the header.
                String pageId = getPageId();
                if (pageId != null) {
                    StatUtils.reportBatch(pageId, null, getStringById(AppResources.StringRes.log_period_options_btn));
                }
                showPopupMenu(v);
            }

        }

    }

    /**
     * The popup and its adapter are built on the first call and reused afterwards. Building them
     * needs popupItems, so only "BZ"/"ZZ" can open it; the header that calls this is visible only
     * for those types.
     */
    private void showPopupMenu(View parent) {

        if (popupWindow == null) {
            //下拉控制
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = layoutInflater.inflate(AppResources.LayoutRes.popwindow_neardays, null);
            // Applies the current skin to the popup's views, since they are inflated outside the
            // activity layout.
            SkinManager.getInstance().injectSkin(popupView);
            popupListView = popupView.findViewById(AppResources.IdRes.lvGroup);
            BubbleLayout bubbleLayout = popupView.findViewById(AppResources.IdRes.bubblelayout);
            // The bubble's color comes from the skin-aware color id rather than from a fixed
            // resource.
            int bodyColor = getResources().getColor(ResourceUtils.getColorId(AppResources.ColorRes.cor_pop_bg_white));
            bubbleLayout.setBubbleColor(bodyColor);
            GroupItemAdapter adapter = new GroupItemAdapter(this, popupItems);
            popupListView.setAdapter(adapter);
            //悬浮窗口控制
            popupWindow = new PopupWindow(popupView,
                    DensityUtils.dpToPx(this, 100.0F),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Being focusable and touchable outside, with a background drawable set, lets taps outside
        // the popup and the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shifted 20 pixels to the left of the header that was tapped.
        popupWindow.showAsDropDown(parent, -20, 0);
        // Dims the activity to alpha 0.8 while the popup is open. The dismiss listener restores
        // alpha 1, clears the dim flag and turns the arrow back down.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                orderMenuIcon.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.jc_new_icon_arrow_down_red));
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });
        // The listener is set again on each show and replaces the earlier one.
        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The chosen label becomes the menu text and, for "BZ"/"ZZ", the title prefix.
                // requestWithFilter then turns the same label into a request dimension.
                orderMenuText.setText(popupItems.get(position));
                TextSizeUtils.fitMenuTextSize(orderMenuText);
                if (listType.equals("ZZ")) {
                    setTitle(popupItems.get(position) + getString(AppResources.StringRes.str_stocklistorder_fallmore));
                } else if (listType.equals("BZ")) {
                    setTitle(popupItems.get(position) + getString(AppResources.StringRes.str_stocklistorder_risemore));
                }
                stockListView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                requestWithFilter(popupItems.get(position));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });
        // The arrow points up while the menu is open.
        orderMenuIcon.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.jc_new_icon_arrow_up_red));
    }

    /**
     * Neutral icon: this column is not the active sort.
     */
    private void setDefaultSortIcon(ImageView imageView) {
        imageView.setImageResource(ResourceUtils.getDrawableId(AppResources.DrawableRes.jc_zx_mr));
    }

    private void setRiseSortIcon(ImageView imageView) {
        imageView.setImageResource(ResourceUtils.getDrawableId(AppResources.DrawableRes.jc_zx_rise_sort_icon));
    }

    private void setFallSortIcon(ImageView imageView) {
        imageView.setImageResource(ResourceUtils.getDrawableId(AppResources.DrawableRes.jc_zx_fall_sort_icon));
    }


    /**
     * Reads the intent extras into fields. It must run before initViews, which reads listType,
     * title, popupItems and hotKey.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("TYPE")) {
            listType = extras.getString("TYPE");
        }
        if (extras.containsKey("TITLE")) {
            title = extras.getString("TITLE");
        }
        // 初始化popupItems
        if (listType.equalsIgnoreCase("ZZ")) {
            popupItems = Arrays.asList(getResources().getStringArray(AppResources.ArrayRes.stocklistmenu_stag));
        } else if (listType.equalsIgnoreCase("BZ")) {
            popupItems = Arrays.asList(getResources().getStringArray(AppResources.ArrayRes.stocklistmenu_boom));
        }
        if (extras.containsKey("HOTKEY")) {
            hotKey = extras.getString("HOTKEY");
        }

    }

    /**
     * Binds views, sets titles and labels per listType, and attaches the listeners. It must run
     * before loadInitialData, because requestData uses hotIndustryRequest and refreshView, which
     * are set here.
     */
    private void initViews() {
        hotIndustryRequest = new HotIndustry();
        hotIndustryRequest.setHotKey(hotKey);
        hotIndustryRequest.setQueryNum(PAGE_SIZE);
        findViewById(AppResources.IdRes.progress_bar).setVisibility(View.GONE);
        titleText = findViewById(AppResources.IdRes.activity_title);
        extraOrderText = findViewById(AppResources.IdRes.extra_order_tv);
        extraOrderIcon = findViewById(AppResources.IdRes.iv_extra_order_tv);
        LinearLayout extraOrderLayout = findViewById(AppResources.IdRes.ll_extra_order);
        stockListView = findViewById(AppResources.IdRes.activity_stocklist_orders_lv_stock_list);
        // Tapping a row reports the list-specific event, then opens the stock detail screen for
        // the adapter's row with request code 10.
        stockListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                if (stockList == null) {
                    return;
                }
                String pageId = getPageId();
                if (pageId != null) {
                    if (listType.equals("IC")) {
                        StatUtils.reportBatch(pageId, null, "成分股列表");
                    } else if (listType.equals("1")) {
                        StatUtils.reportBatch("沪深-涨幅榜", null, "涨幅榜列表");
                    } else if (listType.equals("2")) {
                        StatUtils.reportBatch("沪深-跌幅榜", null, "跌幅榜列表");
                    } else if (listType.equals("3")) {
                        StatUtils.reportBatch("沪深-换手率榜", null, "换手率榜列表");
                    } else if (listType.equals("4")) {
                        StatUtils.reportBatch("沪深-量比榜", null, "量比榜列表");
                    } else if (listType.equals("5")) {
                        StatUtils.reportBatch("沪深-振幅榜", null, "振幅榜列表");
                    } else {
                        StatUtils.reportBatch(pageId, null, pageId + "列表");
                    }
                }
                startActivityForResult(StockViewNewActivity.createIntent(StocklistOrderActivity.this, stockAdapter.getItem(position)), 10);
                // Clears the shared AppState.optionalStockInfos after the detail screen is
                // started.
                AppState.optionalStockInfos = null;
            }

        });
        // The adapter receives listType so that it can lay out columns per list; setOrderType
        // updates it when the list switches between "1" and "2".
        stockAdapter = new StockOrderListAdapter(this,
                stockList, listType);
        stockListView.setAdapter(stockAdapter);
        progressBar = findViewById(AppResources.IdRes.activity_stocklist_orders_progressbar);
        // The list stays hidden behind the spinner until the first response makes it visible.
        stockListView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        ImageButton quickButton = findViewById(AppResources.IdRes.quick_button);
        if (quickButton != null) {
            quickButton.setVisibility(View.GONE);
        }

        ImageButton backButton = findViewById(AppResources.IdRes.ib_back);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StocklistOrderActivity.this.finish();
                }
            });

        }

        orderMenuLayout = findViewById(AppResources.IdRes.title_order_menu_ll);
        orderMenuText = findViewById(AppResources.IdRes.title_order_menu_tv);
        orderMenuIcon = findViewById(AppResources.IdRes.title_order_menu_iv);


        analysisStockText = findViewById(AppResources.IdRes.analysis_stock);
        analysisStockIcon = findViewById(AppResources.IdRes.iv_analysis_stock);
        analysisStockLayout = findViewById(AppResources.IdRes.ll_analysis_stock);

        riseFallRateText = findViewById(AppResources.IdRes.rise_fall_rate);
        riseFallRateIcon = findViewById(AppResources.IdRes.iv_rise_fall_rate);
        riseFallRateLayout = findViewById(AppResources.IdRes.ll_rise_fall_rate);

        lastPxText = findViewById(AppResources.IdRes.last_px);
        lastPxIcon = findViewById(AppResources.IdRes.iv_last_px);
        LinearLayout lastPxLayout = findViewById(AppResources.IdRes.LL_last_px);
        // 暴涨股和滞涨股显示时间段下拉菜单
        if (listType.equals("BZ") || listType.equals("ZZ")) {
            orderMenuLayout.setVisibility(View.VISIBLE);
            orderMenuText.setText(popupItems.get(0));
            TextSizeUtils.fitMenuTextSize(orderMenuText);
            extraOrderLayout.setVisibility(View.GONE);
            //动态更新标题
            if (titleText != null) {
                if (listType.equals("BZ")) {
                    setTitle(popupItems.get(0) + getString(AppResources.StringRes.str_stocklistorder_risemore));
                    riseFallRateText.setText(getString(AppResources.StringRes.str_stocklistorder_riserate));
                } else if (listType.equals("ZZ")) {
                    setTitle(popupItems.get(0) + getString(AppResources.StringRes.str_stocklistorder_fallmore));
                    riseFallRateText.setText(getString(AppResources.StringRes.str_stocklistorder_riserate));
                }
            }
        } else {
            orderMenuLayout.setVisibility(View.GONE);
        }
        // Attached whatever the visibility; taps can only reach it while the menu header is shown.
        orderMenuLayout.setOnClickListener(new SortClickListener());

        //换手率 量比 振幅
        if (listType.equals("4") || listType.equals("3") || listType.equals("5")) {
            extraOrderLayout.setVisibility(View.VISIBLE);
            if (listType.equals("4")) {
                extraOrderText.setText(getString(AppResources.StringRes.str_quantity_ratio));
                if (titleText != null) {
                    if (title != null && title.length() > 0) {
                        setTitle(title + getString(AppResources.StringRes.str_top_list));
                    } else {
                        setTitle(getString(AppResources.StringRes.str_stocklistorder_quantityratiolist));
                    }

                }
            } else if (listType.equals("3")) {
                extraOrderText.setText(getString(AppResources.StringRes.str_turnover_rate));
                if (titleText != null) {
                    if (title != null && title.length() > 0) {
                        setTitle(title + getString(AppResources.StringRes.str_top_list));
                    } else {
                        setTitle(getString(AppResources.StringRes.str_stocklistorder_turnoverratelist));
                    }

                }
            } else if (listType.equals("5")) {
                extraOrderText.setText(getString(AppResources.StringRes.str_amplitude));
                if (titleText != null) {
                    if (title != null && title.length() > 0) {
                        setTitle(title + getString(AppResources.StringRes.str_top_list));
                    } else {
                        setTitle(getString(AppResources.StringRes.str_stocklistorder_amplitudelist));
                    }

                }
            }

        }
        //跌幅榜
        if (listType.equals("2")) {
            extraOrderLayout.setVisibility(View.GONE);
            riseFallRateText.setText(getString(AppResources.StringRes.str_stocklistorder_fallrate));
            if (titleText != null) {
                if (title != null && title.length() > 0) {
                    setTitle(title + getString(AppResources.StringRes.str_top_list));
                } else {
                    setTitle(getString(AppResources.StringRes.str_stocklistorder_fallratelist));
                }

            }
            //涨幅榜
        } else if (listType.equals("1")) {
            extraOrderLayout.setVisibility(View.GONE);
            riseFallRateText.setText(getString(AppResources.StringRes.str_stocklistorder_riserate));
            if (titleText != null) {
                if (title != null && title.length() > 0) {
                    setTitle(title + getString(AppResources.StringRes.str_top_list));
                } else {
                    setTitle(getString(AppResources.StringRes.str_stocklistorder_riseratelist));
                }

            }
        }

        // "IC" shows the rise-rate label, and its title is the "TITLE" extra unchanged, or a
        // default name when that is empty.
        if (listType.equals("IC")) {
            extraOrderLayout.setVisibility(View.GONE);
            riseFallRateText.setText(getString(AppResources.StringRes.str_rise_rate));
            if (titleText != null) {
                if (title != null && title.length() > 0) {
                    setTitle(title);
                } else {
                    setTitle(getString(AppResources.StringRes.str_component_stock));
                }

            }
        }

        // Every type can sort by the rise/fall column.
        riseFallRateLayout.setOnClickListener(new SortClickListener());

        // The remaining headers sort only for types outside "1", "2", "6" and "IC"; for those
        // lists a tap on the other headers does nothing.
        if (!listType.equals("1") && !listType.equals("2")
                && !listType.equals("6")
                && !listType.equals("IC")) {
            analysisStockLayout.setOnClickListener(new SortClickListener());
            extraOrderLayout.setOnClickListener(new SortClickListener());
            lastPxLayout.setOnClickListener(new SortClickListener());
        }

        refreshContainer = findViewById(AppResources.IdRes.pull_to_refresh_scroll_view);
        // Pull-to-refresh exists only when the layout provides a PullToRefreshScrollView. "IC"
        // also allows pulling from the end, which loads the next page; the other types only reload
        // from the start.
        if (refreshContainer != null && refreshContainer instanceof PullToRefreshScrollView) {
            refreshView = (PullToRefreshScrollView) refreshContainer;
            setPullScrollTouchListener(refreshView);
            if (listType.equals("IC")) {
                refreshView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // Every pull goes to reloadFromServer, which reads the current mode to choose
                    // between a reload and the next page.
                    reloadFromServer();
                }
            });

        }
        stockListView.setFocusable(false);

        // 下拉刷新出错页面
        errorView = findViewById(AppResources.IdRes.retry_reload);
        ImageView erroImage = findViewById(AppResources.IdRes.errorview_image);
        erroImage.setImageDrawable(getResources().getDrawable(ResourceUtils.getDrawableId(AppResources.DrawableRes.jc_icon_radar_error)));
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击刷新按钮以后显示progressbar
                progressBar.setVisibility(View.VISIBLE);
                reloadFromServer();
                errorView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Sends the first request with a default period: one week for "ZZ", three days for "BZ", and
     * no period for the other types.
     */
    private void loadInitialData() {
        stockAdapter.clear();
        // 上拉下拉数据请求
        if (listType.equalsIgnoreCase("ZZ")) {
            requestData(getString(AppResources.StringRes.str_recent_1week), loadEnabled);
        } else if (listType.equalsIgnoreCase("BZ")) {
            requestData(getString(AppResources.StringRes.str_recent_3days), loadEnabled);
        } else {
            requestData("", loadEnabled);
        }

        // skipPageLog is true only for "BZ"/"ZZ", and for those types logPageEnter and
        // logPageLeave send an extra report each.
        if (!listType.equals("BZ") && !listType.equals("ZZ")) {
            skipPageLog = false;
        } else {
            skipPageLog = true;
        }
    }

    /**
     * Builds the request for the current listType and records requestKind for reloadFromServer.
     * When more is true, it also queues a cached request and tracks it in pendingRequests. After
     * 500 ms it sets the refresh state; through the refresh listener this calls reloadFromServer,
     * which sends the live request.
     */
    private void requestData(String days, boolean more) {
        if (listType.equals("BZ") || listType.equals("ZZ")) {
            boomRequest = new BoomStockOrStagflationStockRequest();
            // Dimension "2" is the default when days is empty or matches no label. Example: the
            // label for one month sets "3", and three months sets "4".
            boomRequest.dimension = "2";
            if (listType.equals("ZZ")) {
                // sort_type "2" selects "ZZ" and "1" selects "BZ".
                boomRequest.sort_type = "2";
            } else if (listType.equals("BZ")) {
                boomRequest.sort_type = "1";
            }
            if (days.length() > 0) {
                if (days.equals(getString(AppResources.StringRes.str_recent_3days))) {
                    boomRequest.dimension = "1";
                } else if (days.equals(getString(AppResources.StringRes.str_recent_1week))) {
                    boomRequest.dimension = "2";
                } else if (days.equals(getString(AppResources.StringRes.str_recent_1month))) {
                    boomRequest.dimension = "3";
                } else if (days.equals(getString(AppResources.StringRes.str_recent_3months))) {
                    boomRequest.dimension = "4";
                }
            }
            if (more) {
                pendingRequests.add(StockRequestFactory.getInstance(StocklistOrderActivity.this).queueBoomStockCacheRequest(boomRequest, this, TAG + listType));
            }
            requestKind = "boomrequest";
        } else if (listType.equals("IC")) {
            // Each "IC" request here starts from the first page. The direction follows sortState:
            // null or SORT_DESC gives "desc".
            hotIndustryRequest.setMinOrderSeq("");
            hotIndustryRequest.setMaxOrderSeq("");
            if (sortState == null || sortState == SORT_DESC) {
                hotIndustryRequest.setOrdering("desc");
            } else {
                hotIndustryRequest.setOrdering("asc");
            }
            if (more) {
                pendingRequests.add(StockRequestFactory.getInstance(StocklistOrderActivity.this).queueHotIndustryCacheRequest(this, hotIndustryRequest, TAG + listType));
            }
            requestKind = "marketrequest";
        } else {
            marketSortRequest = new MarketSortRequest();
            // For the market lists the server sort type is listType itself; for example "3" asks
            // for the turnover list.
            marketSortRequest.sort_type = listType;
            if (more) {
                pendingRequests.add(StockRequestFactory.getInstance(StocklistOrderActivity.this).queueExchangeSortCacheRequest(marketSortRequest, this, TAG + listType));
            }
            requestKind = "marketrequest";

        }

        // 延迟显示下拉刷新状态
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (null != refreshView) {
                    refreshView.setRefreshing();
                }
            }
        };
        // The refresh state is set after a 500 ms delay.
        handler.postDelayed(runnable, 500);
    }

    /**
     * 按下拉菜单所选时间段重新请求数据
     *
     * @param title
     */
    protected void requestWithFilter(final String title) {
        requestData(title, loadEnabled);

    }

    /**
     * Resends the request that requestData last prepared. It does nothing until requestData has
     * set requestKind. None of these sends go into pendingRequests, so their responses stop the
     * refresh indicator.
     */
    private void reloadFromServer() {
        if (requestKind != null) {
            if (requestKind.equals("marketrequest")) {
                if (listType.equals("IC")) {
                    // The direction is taken again from sortState, so a refresh keeps the order
                    // the user last chose.
                    if (sortState == null || sortState == SORT_DESC) {
                        hotIndustryRequest.setOrdering("desc");
                    } else {
                        hotIndustryRequest.setOrdering("asc");
                    }
                    // Pulling from the start reloads the first page. Pulling from the end uses the
                    // last loaded index as the minimum sequence: with 30 rows loaded, the minimum
                    // sequence becomes "29".
                    if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        hotIndustryRequest.setMinOrderSeq("");
                        hotIndustryRequest.setMaxOrderSeq("");
                    } else {
                        String orderSeq = String.valueOf((stockList.size() - 1));
                        hotIndustryRequest.setMinOrderSeq(orderSeq);
                        hotIndustryRequest.setMaxOrderSeq("");
                    }
                    StockRequestFactory.getInstance(StocklistOrderActivity.this).buildHotIndustryRequest(this, hotIndustryRequest, TAG + listType);
                } else {
                    StockRequestFactory.getInstance(StocklistOrderActivity.this).buildExchangeSortRequest(marketSortRequest, this, TAG + listType);
                }
            } else if (requestKind.equals("boomrequest")) {
                StockRequestFactory.getInstance(StocklistOrderActivity.this).buildBoomStockRequest(boomRequest, this, TAG + listType);
            }
        }
    }

    /**
     * Maps a list type to the display name used for page ids and analytics. Null and unknown types
     * give "".
     */
    String getTypeName(String type) {
        if (type == null) {
            return "";
        }

        String typeName = "";
        if (type.equals("1")) {
            typeName = "涨幅榜";
        } else if (type.equals("2")) {
            typeName = "跌幅榜";
        } else if (type.equals("3")) {
            typeName = "换手率榜";
        } else if (type.equals("4")) {
            typeName = "量比榜";
        } else if (type.equals("5")) {
            typeName = "振幅榜";
        } else if (type.equals("ZZ")) {
            typeName = "滞涨股";
        } else if (type.equals("BZ")) {
            typeName = "暴涨股";
        } else if (type.equals("IC")) {
            typeName = "沪深-热门行业-行业详情页";
        }

        return typeName;
    }

    /**
     * Only when skipPageLog is set, that is for "ZZ" and "BZ", an extra report with "0" marks
     * entering the page.
     */
    @Override
    protected void logPageEnter() {
        super.logPageEnter();
        if (skipPageLog) {
            if (listType.equals("ZZ")) {
                StatUtils.reportTwo("沪深-近期滞涨股", "0");
            } else if (listType.equals("BZ")) {
                StatUtils.reportTwo("沪深-短线暴涨股", "0");
            }
        }
    }

    @Override
    protected void logPageLeave() {
        // Matching extra report with "1" marks leaving the page, sent under the same condition as
        // the enter report.
        super.logPageLeave();
        if (skipPageLog) {
            if (listType.equals("ZZ")) {
                StatUtils.reportTwo("沪深-近期滞涨股", "1");
            } else if (listType.equals("BZ")) {
                StatUtils.reportTwo("沪深-短线暴涨股", "1");
            }
        }
    }

    /**
     * The order is required: the extras feed initViews, and initViews creates the objects that
     * loadInitialData's request uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_stocklist_orders);

        readIntentExtras();
        initViews();
        loadInitialData();
    }

    /**
     * Writes to the custom title TextView in the layout, not to the window title, and then fits
     * the text size to it.
     */
    void setTitle(String title) {
        titleText.setText(title);
        TextSizeUtils.fitTitleTextSize(titleText);
    }

    /**
     * First removes the tracked request whose uuid matches this response, which sets
     * responseMatched, then dispatches on msg.what. Each case acts only when arg1 is 0; other
     * values change nothing for these cases. Any other what goes to the parent class.
     */
    @Override
    public void onSuccessMessage(TMessage msg) {
        // If received message's uuid is in the pending list, remove it
        responseMatched = false;
        for (int i = 0; i < pendingRequests.size(); i++) {
            if (pendingRequests.get(i).uuid.equals(msg.uuid)) {
                responseMatched = true;
                pendingRequests.remove(i);
                break;
            }
        }
        switch (msg.what) {
            case 97:
                // 这里是涨幅榜跌幅榜网络请求
                if (msg.arg1 == 0) {
                    if (!responseMatched) {
                        stopRefresh();
                    }
                    stockListView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    // Only the first sort group's content is used. When the response has no
                    // groups, the previous rows stay.
                    MarketSortInfo sortList = (MarketSortInfo) msg.obj;
                    if (sortList != null) {
                        if (sortList.getSort().size() > 0) {
                            stockList = sortList.getSort().get(0).content;
                            stockAdapter.setStocks(stockList);
                            stockAdapter.notifyDataSetChanged();
                        }

                        // Lists "1" and "2" arrive already ordered by the server, descending for
                        // "1" and ascending for "2". The state, icon and labels are set to match,
                        // and the rise/fall tap reads this state to decide when to switch lists.
                        if (listType.equals("1")
                                || listType.equals("2")) {
                            sortGroup = SORT_GROUP_RISE_FALL;
                            if (listType.equals("1")) {
                                sortState = SORT_DESC;
                                riseFallRateText.setText(getString(AppResources.StringRes.str_stocklistorder_riserate));
                                setTitle(title != null && title.length() > 0 ? title + getString(AppResources.StringRes.str_top_list) : getString(AppResources.StringRes.str_stocklistorder_riseratelist));
                                setFallSortIcon(riseFallRateIcon);
                            } else {
                                sortState = SORT_ASC;
                                riseFallRateText.setText(getString(AppResources.StringRes.str_stocklistorder_fallrate));
                                setTitle(title != null && title.length() > 0 ? title + getString(AppResources.StringRes.str_top_list) : getString(AppResources.StringRes.str_stocklistorder_fallratelist));
                                setRiseSortIcon(riseFallRateIcon);
                            }
                        }
                    }
                }
                break;
            case 96:
                // 暴涨股/滞涨股请求
                if (msg.arg1 == 0) {
                    if (!responseMatched) {
                        stopRefresh();
                    }
                    stockListView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    BoomStockOrStagflationStockInfo boomSortList = (BoomStockOrStagflationStockInfo) msg.obj;
                    if (boomSortList != null) {
                        stockList = boomSortList.getSort();
                        stockAdapter.setStocks(stockList);
                        stockAdapter.notifyDataSetChanged();
                        // Server order for "BZ"/"ZZ" matches no header sort, so all four icons are
                        // reset to neutral.
                        setDefaultSortIcon(extraOrderIcon);
                        setDefaultSortIcon(lastPxIcon);
                        setDefaultSortIcon(riseFallRateIcon);
                        setDefaultSortIcon(analysisStockIcon);
                    }

                }
                break;
            case 41:
                // 热门行业成分股请求
                if (msg.arg1 == 0) {
                    // "IC" responses carry a Sort list, which is replaced or appended according to
                    // the pull mode.
                    onStockListLoaded((OptionalStockBasicInfo.Sort) msg.obj);
                }
                break;
            default:
                super.onSuccessMessage(msg);
                break;
        }

    }

    /**
     * 更新stocklist列表
     *
     * @param stockSort
     */
    private void onStockListLoaded(OptionalStockBasicInfo.Sort stockSort) {
        if (!responseMatched) {
            stopRefresh();
        }
        stockListView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        if (stockSort != null) {
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                // The old list is emptied before stockList is pointed at the response's Sort
                // object.
                stockList.clear();
                stockList = stockSort;
            } else {
                for (int i = 0; i < stockSort.size(); i++) {
                    stockList.add(stockSort.get(i));
                }
            }
            stockAdapter.setStocks(stockList);
            stockAdapter.notifyDataSetChanged();
            // 重置排序状态
            if (listType.equals("IC")) {
                sortGroup = SORT_GROUP_RISE_FALL;
                if (sortState == null || sortState == SORT_DESC) {
                    sortState = SORT_DESC;
                    setFallSortIcon(riseFallRateIcon);
                } else {
                    sortState = SORT_ASC;
                    setRiseSortIcon(riseFallRateIcon);
                }
            }
        }
    }

    /**
     * After the parent class's handling, this stops any running refresh, hides the spinner and
     * shows the retry view.
     */
    @Override
    public void onKickOff(TMessage msg) {
        super.onKickOff(msg);
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Page ids for lists "1" to "5" get the "沪深-" prefix before the type name; for example "3"
     * gives "沪深-换手率榜". The other types use the type name alone, and unknown types give "".
     */
    @Override
    public String getPageId() {
        String pageId;

        if (listType.equals("1") || listType.equals("2") ||
                listType.equals("3") || listType.equals("4") ||
                listType.equals("5")) {
            pageId = "沪深-" + getTypeName(listType);
        } else {
            pageId = getTypeName(listType);
        }

        return pageId;
    }

}
