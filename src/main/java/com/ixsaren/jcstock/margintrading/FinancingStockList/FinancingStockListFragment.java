/*
 * A fragment that shows the financing-stock list for one market and forwards user actions to the
 * presenter given through accept. Typing in the search box, retrying, sorting by one of four
 * headers and scrolling to the list end call into the presenter. The presenter calls back through
 * the view methods to show rows, footer, loading, error and empty states. A footer under the list
 * shows paging progress. The noMoreData flag, set by updateFooter, gates load-more requests. The
 * chosen column order for name and code comes from the user's per-market watchlist setting.
 */
package com.ixsaren.jcstock.margintrading.FinancingStockList;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.base.develop.ui.ToastUtils;
import com.base.view.SortingTextView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseStockFragment;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServiceHotlineHelper;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.userconfig.UserConfig2;
import com.ixsaren.jcstock.margintrading.FinancingStockAdapter;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.quotation.RadioListview;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import java.util.ArrayList;
import java.util.Map;

public class FinancingStockListFragment extends BaseStockFragment implements FinancingStockContract.FinancingStockView{

    private FinancingStockAdapter adapter;
    private RadioListview listView;
    private CHScrollView titleScroll;
    private View footerView;
    /**
     * Null until accept runs; onActivityCreated and all listeners use it without a check, so the
     * presenter must be attached before the activity-created callback.
     */
    private FinancingStockContract.FinancingStockPresenter presenter;
    private String market;

    private RelativeLayout loadingContainer;

    // search views
    private EditText searchEdit;
    private View clearButton;

    /**
     * True after a page smaller than 50 arrives; while set, reaching the list end asks for no more
     * data.
     */
    private boolean noMoreData;

    // sorting text view ids
    private int[] sortHeaderIds = {AppResources.ViewResIds.tv_name_1, AppResources.ViewResIds.tv_mortgage_rate, AppResources.ViewResIds.tv_lastPx, AppResources.ViewResIds.tv_riseAndFallRate};

    /**
     * hideFooterDelayed posts here. One second later, updateFooter(50) shows the footer again and
     * re-enables loading more. The message code is not checked.
     */
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateFooter(50);
        }
    };

    private void initListView() {
        listView = (RadioListview) getView().findViewById(AppResources.ViewResIds.lv_table);

        listView.setAdapter(adapter);

        // The footer starts with its spinner and loading text visible but is itself hidden until
        // paging shows it.
        footerView = LayoutInflater.from(getContext()).inflate(AppResources.Layout2.pull_to_refresh_foot, null);
        ProgressBar progressView = footerView.findViewById(AppResources.ViewResIds.pull_to_refresh_progress);
        progressView.setVisibility(View.VISIBLE);
        TextView textView = footerView.findViewById(AppResources.ViewResIds.pull_to_refresh_text);
        textView.setVisibility(View.VISIBLE);
        textView.setText(getString(AppResources.StringRes.pull_to_refresh_refreshin));

        // The list gets the FrameLayout as its footer entry, so footerView can be hidden or shown
        // inside it while the footer entry stays in the list.
        ViewGroup viewGroup = new FrameLayout(getContext());
        viewGroup.addView(footerView, 0, new FrameLayout.LayoutParams(-1, -2));
        listView.addFooterView(viewGroup);
        footerView.setVisibility(View.GONE);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The list count includes the footer entry, so the last visible position equals
                // count - 1 only when the footer slot is on screen and scrolling has stopped.
                if(!noMoreData&&scrollState == SCROLL_STATE_IDLE&& view.getLastVisiblePosition()==(view.getCount() - 1)){
                    presenter.loadMore();
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
        });
    }


    private void initViews() {
        loadingContainer = (RelativeLayout) getView().findViewById(AppResources.ViewResIds.content_view);
        // Retry repeats the search with the current box text, uppercased like typed input.
        LoadingViewManager.getInstance().addSkinnedLoadingView(loadingContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).setRetryListener(new BaseLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                presenter.search(searchEdit.getText().toString().toUpperCase());
            }
        });

        ((TextView)getView().findViewById(AppResources.ViewResIds.activity_title)).setText(getString(AppResources.StringRes.str_margin_stock_title));
       getView()
                .findViewById(AppResources.ViewResIds.ib_back)
                .setOnClickListener(this);
        getView().findViewById(AppResources.ViewResIds.ib_back).setVisibility(View.VISIBLE);

        searchEdit = (EditText) getView().findViewById(AppResources.ViewResIds.et_search);
        clearButton = getView().findViewById(AppResources.ViewResIds.ll_clear);
        clearButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every keystroke starts a new search with uppercased text; clearing the box also
            // fires this with an empty string.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.search(s.toString().toUpperCase());
            }

            public void afterTextChanged(Editable s) {
                if (s.length() >= 1) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });

        String[] sortHeaders = new String[]{getString(AppResources.StringRes.str_list_header_name), getString(AppResources.StringRes.str_mortgage_rate),getString(AppResources.StringRes.latest_price), getString(AppResources.StringRes.str_rise_rate)};

        for (int i = 0; i < sortHeaderIds.length; i++) {
            SortingTextView sortingTextView = (SortingTextView) getView().findViewById(sortHeaderIds[i]);
            sortingTextView.setText(sortHeaders[i]);

            final int position = i;
            // The copy in position lets each lambda keep its own header index; the loop variable
            // itself cannot be captured.
            sortingTextView.setSortingLister(type -> onSortChanged(position, sortingTextView, type));
        }

        adapter = new FinancingStockAdapter(getContext());

        titleScroll = (CHScrollView) getView().findViewById(AppResources.ViewResIds.item_scroll_title);
        adapter.attach(titleScroll);
        initListView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the data size belong to the footer entry and are ignored.
                if (position >= presenter.getData().size()) {
                    return;
                }

                StockInfo stockInfo = adapter.getItem(position);
                PageNavigator.openStockView(FinancingStockListFragment.this.getContext(),
                        stockInfo.getExchange(), stockInfo.getCode());
                // Stats
                if (market != null) {
                    // The stats label is chosen from the market: HK, US, or any other value, which
                    // falls to the mainland label.
                    String marketLabel = TextUtils.equals("HK", market)?"港股" : TextUtils.equals("US", market) ? "美股" : "沪深";
                    StatUtils.reportBatch(marketLabel+"-可融资股票",null,"可融资股票列表");
                }
            }
        });
    }

    private void onSortChanged(int which, SortingTextView view, SortingTextView.SortingType type) {
        presenter.sortBy(type, which);
        // Only one header keeps a sort state: all other headers are reset after the presenter
        // re-sorts.
        resetSortIcons(view);
    }

    @Override
    public void showStocks(ArrayList<Map<String, String>> maps) {
       // Choose the name/code column order from the user's setting for this market
        boolean isNameFirst = true;
        // US markets use the US watchlist setting and every other market uses the HK one. For
        // example, market US with that setting off gives isNameFirst false, so codes show in the
        // first column.
        if(AppSession.isUsCode(market)){
            isNameFirst = UserConfig2.getInstance().isWatchlistUsStock();
        }else{
            isNameFirst = UserConfig2.getInstance().isWatchlistHkStock();
        }

        adapter.setDataWithKeyOrder(maps,isNameFirst);
    }

    @Override
    public void updateFooter(int itemCount) {
        // Cancels a pending re-show from hideFooterDelayed, which posts message code 100, so a
        // real page count decides the footer state. For example, 30 items hides the footer and
        // stops paging, and 50 or more keeps it visible.
        delayHandler.removeMessages(100);
        if (itemCount < 50) {
            footerView.setVisibility(View.GONE);
            noMoreData = true;
        } else {
            footerView.setVisibility(View.VISIBLE);
            noMoreData = false;
        }
    }

    @Override
    public void setMarket(String market) {
        this.market = market;
    }

    @Override
    public void showFooter() {
        footerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String toast) {
        if (!TextUtils.isEmpty(toast)) {
            if (getContext() != null) {
                ToastUtils.show(toast);
            }
        }
    }

    @Override
    public void hideLoading() {
        LoadingViewManager.getInstance().hideLoadingView(loadingContainer);
    }

    @Override
    public void showError() {
        LoadingViewManager.getInstance().setLoadingType(loadingContainer, BaseLoadingView.LoadingType.ErrorView);
    }

    @Override
    public boolean isListEmpty() {
        // A list with no adapter yet counts as empty.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void showNoData() {
        LoadingViewManager.getInstance().setLoadingType(loadingContainer, BaseLoadingView.LoadingType.NoDataView);
    }

    @Override
    public void showLoading() {
        LoadingViewManager.getInstance().setLoadingType(loadingContainer, BaseLoadingView.LoadingType.Loading);
    }

    public void resetSortIcons(SortingTextView exceptView) {
        // Skips the reset when the fragment is detached, since getView would have no headers to
        // return then.
        if (this.getActivity() == null) {
            return;
        }

        for (int i = 0; i < sortHeaderIds.length; i++) {
            SortingTextView view = (SortingTextView) getView().findViewById(sortHeaderIds[i]);
            if (exceptView != view) {
                view.reset();
            }
        }
    }

    @Override
    public void accept(FinancingStockContract.FinancingStockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views and the adapter must exist before the presenter starts, because it may call back
        // into them. search(null) then loads the first page with no filter.
        super.onActivityCreated(savedInstanceState);

        // initialization
        initViews();

        presenter.onStart();
        presenter.search(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == AppResources.ViewResIds.ib_back) {
            getActivity().finish();
        } else if (v.getId() == AppResources.ViewResIds.ll_clear) {
            // Emptying the box also triggers the text watcher, so a new search runs and the clear
            // button hides.
            searchEdit.setText("");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout2.activity_financing_list_new, container,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the delay/hotline region follows the market set before this
        // point.
        ServiceHotlineHelper.bindRegionVisibility(getView().findViewById(AppResources.ViewResIds.layout_delay), market,getActivity());
    }

    @Override
    public void hideFooterDelayed(){
        footerView.setVisibility(View.GONE);
        // Message code 100 is the one updateFooter removes, so a page arriving within the second
        // cancels this re-show.
        delayHandler.sendEmptyMessageDelayed(100,1000);
    }
}
