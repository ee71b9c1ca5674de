/*
 * Stock search screen. Each edit of the search box builds a request through StockRequestFactory
 * and stores it in pendingRequest, replacing the previous one. Replies reach onSuccessMessage,
 * which routes them to onOptionalStocksResult or onStockInfoResult; both drop any reply whose uuid
 * is not that of the latest request, so results from older keystrokes never overwrite newer ones.
 * The isCBBC and isWarrant intent extras switch the request to a detail lookup by search string.
 * Tapping a row opens the warrant detail screen, and once shared elements arrive a reveal and
 * color transition plays on the root view.
 */
package com.ixsaren.jcstock;

import android.annotation.TargetApi;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.base.develop.ui.ToastUtils;
import com.android.jcvolley.toolbox.StringRequest;
import com.base.view.SearchEdittextLayout;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag;
import com.ixsaren.jcstock.busi.POJO.SearchStockReq;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ParameterCopier;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.transition.ColorTransition;
import com.ixsaren.jcstock.common.transition.RevealTransition;
import com.ixsaren.jcstock.quotation.CbbcWarrantsNewActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends JCFragmentActivity implements View.OnClickListener, TextWatcher {
    private String TAG = "SearchActivity";
    /**
     * Rows of the latest normal-mode reply, converted to StockInfo before they reach the adapter.
     */
    private List<OptionalStockWithFlag> optionalStocks = new ArrayList<OptionalStockWithFlag>();
    private SearchEdittextLayout searchLayout;
    private TextView noDataText;
    private ListView listView = null;
    private OptionalStockAdapter adapter = null;

    private View noDataView, defaultView;
    private View footerView; 						// 底部视图
    private LinearLayout clearHistoryLayout; 			// 清除历史记录

    /**
     * Boxed flags filled in initViews; isCbbcOrWarrant unboxes them, so it must not run before
     * initViews.
     */
    private Boolean isCbbc, isWarrant;

    /**
     * The latest request sent; only a reply carrying its uuid is rendered.
     */
    private volatile StringRequest pendingRequest;
    private View rootView;
    private boolean sharedElementsArrived = false;

    /**
     * 创建Transitions效果
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Transition createEnterTransition() {
        // The reveal and the color change both target root_view and run at the same time, since a
        // TransitionSet plays its children together by default.
        TransitionSet enterTransition = new TransitionSet();

        // rootView must already be found, which setupEnterTransition does before calling this
        // method.
        RevealTransition revealTransition = new RevealTransition(rootView);
        enterTransition.addTransition(revealTransition);
        revealTransition.addTarget(AppResources.IdRes.root_view);
        revealTransition.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator());
        revealTransition.setDuration(500);

        ColorTransition colorTransition = new ColorTransition(ResourceUtils.getColor(this, AppResources.ColorRes.white),
                ResourceUtils.getColor(this, AppResources.ColorRes.cor_public_divider_space));
        colorTransition.addTarget(AppResources.IdRes.root_view);
        colorTransition.setDuration(400);
        enterTransition.addTransition(colorTransition);
        enterTransition.setDuration(900);
        return enterTransition;
    }

    /**
     * Runs from onStart, so text already in the box when the screen becomes visible is searched
     * again; an empty box sends nothing.
     */
    private void startInitialSearch() {
        // Warrant and CBBC modes look up details by search string instead of searching by stock
        // code.
        if (isCbbcOrWarrant()) {
            if (searchLayout != null && searchLayout.getEditText().getText().toString().length() >= 1) {
                StockInfo stockInfo = new StockInfo();
                stockInfo.setSearchStr(searchLayout.getEditText().getText().toString());
                pendingRequest = StockRequestFactory.getInstance(this).buildStockDetailRequest(this, stockInfo);
            }
            return;
        }
        if (searchLayout != null && searchLayout.getEditText().getText().toString().length() >= 1) {
            SearchStockReq req = new SearchStockReq();
            req.setCode(searchLayout.getEditText().getText().toString());
            pendingRequest = StockRequestFactory.getInstance(this).buildSearchStockRequest(this, req);
        }
    }

    private void requestAllLabels() {
        InfoGetParameter param = new InfoGetParameter();
        param.setLabel("ALL");
        // Sent on every onResume; the built request is not kept in pendingRequest.
        StockRequestFactory.getInstance(this).buildParameterizedRequest(ParameterCopier.copy(param), this, null);
    }

    private boolean isCbbcOrWarrant() {
        return isCbbc || isWarrant;
    }

    private void openWarrantDetail(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps on positions past the adapter's rows and taps on null items.
        if (adapter.getCount() <= position || adapter.getItem(position) == null) {
            return;
        }

        Intent intent = new Intent(SearchActivity.this, CbbcWarrantsNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("stockInfo", adapter.getItem(position));
        // The detail screen receives the tapped row and whether CBBC mode is on; the search screen
        // then finishes, so going back does not return here.
        bundle.putBoolean("isCBBC", isCbbc);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    private void onStockInfoResult(final StockInfo.StockInfoList stocks, String uuid) {
        // Drops replies for any request other than the latest one.
        if (!TextUtils.equals(pendingRequest.uuid, uuid))
            return;

        final String current = searchLayout.getEditText().getText().toString().trim();
        /** Show search result **/
        if (stocks != null && !TextUtils.isEmpty(current)) {
            adapter.setData(stocks);
        }
        // Because && binds tighter than ||, the no-data view hides when the reply has rows or the
        // box is empty; an empty reply while "abc" is typed shows it.
        if (stocks != null && stocks.size() != 0 || TextUtils.isEmpty(current)) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

        // ListView ignores this call when the footer is not attached.
        listView.removeFooterView(footerView);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupEnterTransition() {
        // Runs when shared elements arrive: it hides the keyboard, then finds rootView, which
        // createEnterTransition hands to the reveal.
        hideKeyboard();
        rootView = findViewById(AppResources.IdRes.root_view);
        Transition enterTransition = createEnterTransition();
        getWindow().setSharedElementEnterTransition(enterTransition);
    }

    private void showToast(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }


    @Override
    public void onSuccessMessage(TMessage message) {
        // Only replies with an arg1 of 0 are handled; other what codes have no effect.
        if (message.arg1 == 0) {
            switch (message.what) {
                case 28:
                    OptionalStockWithFlag.OptionalStockWithFlagList optionalStocks = (OptionalStockWithFlag.OptionalStockWithFlagList) message.obj;
                    onOptionalStocksResult(optionalStocks, message.uuid);
                    break;
                case 389:
                    StockInfo.StockInfoList stocks = (StockInfo.StockInfoList) message.obj;
                    onStockInfoResult(stocks, message.uuid);
                    break;
            }
        }
    }

    @Override
    public void onKickOff(TMessage message) {
        showToast(message.getErrorMessage());
    }

    public void goBack() {
        finish();
    }


    void initViews() {
        // Both flags default to false when the extras are absent, which selects the normal code
        // search.
        isCbbc = getIntent().getBooleanExtra("isCBBC", false);
        isWarrant = getIntent().getBooleanExtra("isWarrant", false);
        findViewById(AppResources.IdRes.ib_back).setOnClickListener(this);
        defaultView = findViewById(AppResources.IdRes.view_default);
        searchLayout = findViewById(AppResources.IdRes.layout_search);
        searchLayout.setIgnoreFocus(true);
        searchLayout.getEditText().setHint(com.android.base.develop.utils.other.ResourceUtils.getString(AppResources.StringRes.search_hint));

        // Text changes drive onTextChanged and afterTextChanged on this activity.
        searchLayout.getEditText().addTextChangedListener(this);
        listView = findViewById(AppResources.IdRes.lv_result);
        adapter = new OptionalStockAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openWarrantDetail(parent, view, position, id));
        // Any touch on the list hides the soft keyboard; returning false lets the list still
        // scroll and handle clicks.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });

        noDataText = findViewById(AppResources.IdRes.tv_no_data);
        noDataView = findViewById(AppResources.IdRes.view_nodata);
        ImageView errorImage = findViewById(AppResources.IdRes.errorview_image);
        errorImage.setImageDrawable(getResources().getDrawable(ResourceUtils.resolveDrawable(AppResources.DrawableRes.jc_icon_serarch_nodata)));
        noDataText.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);

        //清除历史记录
        footerView = LayoutInflater.from(this).inflate(AppResources.LayoutRes.layout_search_listfooter, null);
        clearHistoryLayout = footerView.findViewById(AppResources.IdRes.ll_clear_history);
        clearHistoryLayout.setVisibility(View.VISIBLE);
        clearHistoryLayout.setOnClickListener(this);
    }

    public void onOptionalStocksResult(final OptionalStockWithFlag.OptionalStockWithFlagList stocks, final String uuid) {
        if (!TextUtils.equals(pendingRequest.uuid, uuid))
            return;

        final String current = searchLayout.getEditText().getText().toString().trim();
        /** Show search result **/
        optionalStocks.clear();
        if (stocks != null && !TextUtils.isEmpty(current))
            optionalStocks.addAll(stocks);
        List<StockInfo> rows = new ArrayList<StockInfo>();
        // Each row keeps only the exchange, code and name, matching the StockInfo rows that the
        // warrant path gives the adapter.
        for (OptionalStockWithFlag stock : optionalStocks)
            rows.add(new StockInfo(stock.getExchange(), stock.getCode(), stock.getName()));
        adapter.setData(rows);
        // Shows no-data only when the box has text and no rows came back.
        if ((optionalStocks == null || optionalStocks.size() == 0) && !TextUtils.isEmpty(current)) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        listView.removeFooterView(footerView);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text hides the default view; an emptied box shows it again and refreshes the list.
        if (s.length() >= 1) {
            defaultView.setVisibility(View.GONE);
        } else {
            defaultView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getPageId() {
        return "股票搜索页面";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child started with request code 10 that returns 101 makes this screen also return 101
        // and close, passing the result on to its own caller.
        if (requestCode == 10 && resultCode == 101) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.IdRes.ib_back) {// 返回按钮
            goBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26 (Android O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(AppResources.LayoutRes.activity_search);
        initViews();

        // The enter transition is set up only once the shared elements have arrived.
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onSharedElementsArrived(List<String> sharedElementNames,
                                                List<View> sharedElements,
                                                OnSharedElementsReadyListener listener) {
                super.onSharedElementsArrived(sharedElementNames, sharedElements, listener);
                sharedElementsArrived = true;
                setupEnterTransition();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and closes the screen, like the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestAllLabels();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Focus goes to the search box before the initial search runs.
        searchLayout.requestFocus();

        startInitialSearch();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // In warrant or CBBC mode, non-empty text triggers a detail lookup by search string, and
        // the method returns.
        if (isCbbcOrWarrant() && s != null && s.length() >= 1) {
            StockInfo stockInfo = new StockInfo();
            stockInfo.setSearchStr(s.toString());
            pendingRequest = StockRequestFactory.getInstance(this).buildStockDetailRequest(this, stockInfo);
            return;
        } else if (!isCbbcOrWarrant()) {
            SearchStockReq req = null;
            // All three branches build the same code search for non-empty text, so letters, digits
            // and mixed input such as "00a" are sent unchanged.
            if (FormatUtils.isLetterOnly(s.toString())) {
                if (s.length() >= 1) {
                    req = new SearchStockReq();
                    req.setCode(s.toString());
                }
            } else if (FormatUtils.isDigitsOnly(s.toString())) {
                if (s.length() >= 1) {
                    req = new SearchStockReq();
                    req.setCode(s.toString());
                }
            } else {
                if (s.length() >= 1) {
                    req = new SearchStockReq();
                    req.setCode(s.toString());
                }
            }

            // Each new request replaces pendingRequest, so after typing "00" and then "007", a
            // late reply for "00" is dropped by the uuid check.
            if (req != null) {
                pendingRequest = StockRequestFactory.getInstance(this).buildSearchStockRequest(this, req);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu has no entries.
        return true;
    }

}
