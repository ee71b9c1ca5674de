/*
 * Shows a table of listed new stocks for the Hong Kong or the US market, chosen by the "isUS"
 * argument that newInstance stores. Once the view exists, initViews builds the adapter and loading
 * view. initListView then wires row and header clicks and calls loadData, which asks IpoService
 * for data and passes this fragment as the callback. onSuccessMessage sends each reply to
 * showToBeListed or showListedStocks by message code; both turn every record into a map of display
 * strings in stockList and pass that list to the adapter. Tapping a header sorts a copy of
 * stockList with SortComparator, cycling through ascending, descending and server order, while in
 * the HK table a row tap opens a small popup menu tied to the adapter's selected row.
 */
package com.ixsaren.jcstock.hkusipo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources.DrawableRes;
import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockToBuy;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.IpoService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.NumberParser;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServiceHotlineHelper;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.quotation.RadioListview;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.BaseLoadingView.LoadingType;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListedNewStockFragment extends BaseFragment {
		
    private RadioListview listView;
    private ListedStockAdapter adapter ;
    /**
     * At most one row menu exists at a time; dismissPopup closes it and drops the reference.
     */
    private PopupWindow popupWindow;
    private int selectedPosition;
    /**
     * Rows as display strings in the order the server sent them. Sorting works on copies, so this
     * is the list the third header tap restores; both fill methods clear and refill it in place.
     */
    private ArrayList<Map<String, String>> stockList;
    protected List<CHScrollView> scrollViews = new ArrayList<CHScrollView>();
    private boolean pendingRefresh;

    private static final int SORT_STATE_RISE = 0x01;
    private static final int SORT_STATE_FALL = 0x02;
    /**
     * A single counter shared by every header: 0 is server order, 1 ascending, 2 descending,
     * advanced modulo 3 on each header tap.
     */
    private int sortState = 0;


    /**
     * Bit flags tested against sortState and compared with SortComparator.direction; 1 means
     * ascending and 2 means descending.
     */
    private static final int SORT_FLAG_FALL = 0x02;
    private static final int SORT_FLAG_RISE = 0x01;

    /**
     * Keys passed to SortComparator to choose which map entry it compares.
     */
    private static final int COLUMN_NAME = 10;
    private static final int COLUMN_DATE = 11;
    private static final int COLUMN_ISSUE_PRICE = 12;
    private static final int COLUMN_LATEST_PRICE = 13;
    private static final int COLUMN_VOLUME = 14;
    private static final int COLUMN_ACCUMULATED_GAINS = 15;
    private static final int COLUMN_FIRST_DAY_GAINS = 16;



    /**
     * Entry i shares its index with sortIconIds[i]: the header click listener passes i to
     * onHeaderClicked to pick the icon, and resetSortIcons walks sortIconIds by titleIds.length,
     * so both arrays must keep the same length and order.
     */
    private int[] titleIds = {IdRes.tv_name, IdRes.tv_date, IdRes.tv_issue_price, IdRes.tv_price_lastst,
            IdRes.tv_stock_volume, IdRes.tv_accumulated_gains, IdRes.tv_first_day_gains};//各个表头的id

    private int[] sortIconIds = {IdRes.iv_name_1, IdRes.iv_date, IdRes.iv_issue_price, IdRes.iv_price_lastst,
            IdRes.iv_stock_volume, IdRes.iv_accumulated_gains, IdRes.iv_first_day_gains};


    private Activity activity;
    
    private CHScrollView titleScroll;
    private View headView;
    private RelativeLayout contentView;

    /**
     * Read from the "isUS" argument in initViews; it picks the request in loadData, the row click
     * behaviour and the hotline region.
     */
    private boolean usMarket;

    private void setFallSortIcon(ImageView headView){
        headView.setImageResource(ResourceUtils.getResourceId(DrawableRes.jc_zx_fall_sort_icon));
    }

    private void setRiseSortIcon(ImageView headView){
        headView.setImageResource(ResourceUtils.getResourceId(DrawableRes.jc_zx_rise_sort_icon));
    }

    /**
     * The default icon marks every column that is not the current sort.
     */
    private void setDefaultSortIcon(ImageView headView){
        headView.setImageResource(ResourceUtils.getResourceId(DrawableRes.jc_zx_mr));
    }

    /**
     * Shows the table only when the list has at least one entry; a null message, a null list or an
     * empty list hides the header and puts the no-data view over contentView.
     */
    private void showToBeListed(NewStockToBuy message) {
    	if(message==null || message.getToBeListed()==null || message.getToBeListed().size()<=0){
    		headView.setVisibility(View.GONE);
	    	LoadingViewManager.getInstance().setLoadingType(contentView, LoadingType.NoDataView);
    		return;
    	}

    	LoadingViewManager.getInstance().hideLoadingView(contentView);
    	fillToBeListed(message.getToBeListed());
   		headView.setVisibility(View.VISIBLE);
    	
	}
    
    // 逐条填充表格数据
  	private void fillToBeListed(List<NewStockBuyInfo> infos) {
  		// 先清空表格内容
  		stockList.clear();
  		scrollViews.add(titleScroll);
  		// Each record becomes one map with the keys "name", "code", "exchange", "date",
  		// "priceIpo", "priceLasted", "riseAndFallRate", "accumulatedGains", "firstdayGains" and
  		// "url", which the comparators read back.
  		for (int i = 0; i < infos.size(); i++) {
  			NewStockBuyInfo info = infos.get(i);
  			Map<String, String> stock = new HashMap<String, String>();

  			// 股票名称
  			String stockName = info.getName();

  			// 股票代码
  			String stockCode = info.getCode();
  			// A missing code or name is shown as "--", so these keys never hold null; compareCode
  			// calls compareTo on "code" and relies on that.
  			if (stockCode == null) {
  				stockCode = "--" ;
  			}
  			if (stockName == null) {
  				stockName = "--";
  			}
  			stock.put("name", stockName);
  			stock.put("code", stockCode);

  			// 交易所
  			stock.put("exchange", info.getExchange());

  			// 上市日期
  			String date = info.getListDate();
  			// Each display field without a value gets "--"; the comparators later read that
  			// placeholder as zero for prices and rates, and as an empty string for dates.
  			if (TextUtils.isEmpty(date)) {
  				stock.put("date", "--");
  			} else {
  				stock.put("date", date);
  			}
  			
  			// 发行价
  			String priceIposStr = info.getIssuePrice();
  			if (TextUtils.isEmpty(priceIposStr)) {
  				stock.put("priceIpo", "--");
  			} else {
  				// Only null or empty is replaced with "--". Any other value must parse as a double, or
  				// Double.valueOf throws NumberFormatException.
  				stock.put("priceIpo", FormatUtils.formatPrice(Double.valueOf(priceIposStr),info.getExchange()));
  			}
  			
  			//最新价格
  			Float priceLatest = info.getLatestPrice();
  			// The Float is widened to double for FormatUtils.formatPrice; compareLatestPrice later
  			// parses the formatted text with Float.valueOf.
  			if (priceLatest == null) {
  				stock.put("priceLasted", "--");
  			} else {
  				stock.put("priceLasted", FormatUtils.formatPrice((double) priceLatest, info.getExchange()));
  			}
  			
  			//涨跌幅
  			String riseAndFallRate = info.getPriceChangeRatio();
  			// Rate strings are kept as sent; the rate comparators drop their last character before
  			// parsing, so "+3.20%" is compared as "+3.20".
  			if (TextUtils.isEmpty(riseAndFallRate)) {
  				stock.put("riseAndFallRate", "--");
  			} else {
  				stock.put("riseAndFallRate", riseAndFallRate);
  			}
  			
  			//累计涨幅
  			String gains = info.getHaveGained();
  			if (TextUtils.isEmpty(gains)) {
  				stock.put("accumulatedGains", "--");
  			} else {
  				stock.put("accumulatedGains", gains);
  			}
  			
  			//首日涨幅
  			String firstdayGains = info.getFirstDayGain();
  			if (TextUtils.isEmpty(firstdayGains)) {
  				stock.put("firstdayGains", "--");
  			} else {
  				stock.put("firstdayGains", firstdayGains);
  			}
  			
  			//点击跳转的url
  			String url = info.getRequestTheUrl(); 
  			// A null URL is stored as an empty string; the popup's first button reads the URL from
  			// the adapter item, not from this map.
  			if (url == null) {
  				stock.put("url", "");
  			} else {
				stock.put("url", url);
			}
  			
  			stockList.add(stock);
  		}

  		// Passes stockList itself; onHeaderClicked passes this same list again when it returns to
  		// server order.
  		adapter.setData(stockList);
  	}

  	
    /**
     * Only null counts as no data; an empty array still hides the loading view and shows the
     * header over an empty table.
     */
    private void showListedStocks(NewStockBuyInfo[] message){
    	
    	if(message!=null){
    		LoadingViewManager.getInstance().hideLoadingView(contentView);
    		fillListedStocks(message);
    		headView.setVisibility(View.VISIBLE);
    	}
    	else{
    		headView.setVisibility(View.GONE);
	    	LoadingViewManager.getInstance().setLoadingType(contentView, LoadingType.NoDataView);
    	}
    }
    

    // 逐条填充表格数据
  	private void fillListedStocks(NewStockBuyInfo[] infos) {
  		// 先清空表格内容
  		stockList.clear();
  		scrollViews.add(titleScroll);
  		// Builds the same keys as fillToBeListed but from other getters, such as
  		// getExpectedIpodate, getIpopriceHigh, getLastPx, getAllRate and getFirstDayPchg.
  		for (int i = 0; i < infos.length; i++) {
  			NewStockBuyInfo info = infos[i];
  			Map<String, String> stock = new HashMap<String, String>();

  			// 股票名称
  			String stockName = info.getName();

  			// 股票代码
  			String stockCode = info.getCode();
  			if (stockCode == null) {
  				stockCode = "--" ;
  			}
  			if (stockName == null) {
  				stockName = "--";
  			}
  			stock.put("name", stockName);
  			stock.put("code", stockCode);

  			// 交易所
  			if (info.getExchange() == null || info.getExchange().length()==0) {
  				// A missing exchange is stored in the map as "NASDAQ", but the price formatting
  				// below still receives the raw info.getExchange() value, which may be null or
  				// empty.
  				stock.put("exchange", "NASDAQ");
			}else {
				stock.put("exchange", info.getExchange());
			}

  			
  			// 上市日期
 			String date = info.getExpectedIpodate();
 			if (TextUtils.isEmpty(date)) {
 				stock.put("date", "--");
 			} else {
 				// Keeps only the part before the first space, so a value shaped "yyyy-MM-dd
 				// HH:mm:ss" becomes "yyyy-MM-dd", the form compareDate expects.
 				if (date.contains(" ")) {
 					stock.put("date", date.substring(0, date.indexOf(" ")));
				}else {
					stock.put("date", date);
				}
 			}
  			
  			// 发行价
  			Double priceIpo = info.getIpopriceHigh();
  			// The value of getIpopriceHigh is what the issue price column shows.
  			if (priceIpo == null) {
  				stock.put("priceIpo", "--");
  			} else {
  				stock.put("priceIpo", FormatUtils.formatPrice( priceIpo, info.getExchange()));
  			}
  			
  			//最新价格
  			Float priceLatest = info.getLastPx();
  			if (priceLatest == null) {
  				stock.put("priceLasted", "--");
  			} else {
  				stock.put("priceLasted", FormatUtils.formatPrice((double) priceLatest, info.getExchange()));
  			}
  			
  			//涨跌幅
  			String riseAndFallRate = info.getRiseAndFallRate();
  			if (TextUtils.isEmpty(riseAndFallRate)) {
  				stock.put("riseAndFallRate", "--");
  			} else {
  				stock.put("riseAndFallRate", riseAndFallRate);
  			}
  			
  			//累计涨幅
  			String gains = info.getAllRate();
  			if (TextUtils.isEmpty(gains)) {
  				stock.put("accumulatedGains", "--");
  			} else {
  				stock.put("accumulatedGains", gains);
  			}
  			
  			//首日涨幅
  			Double firstdayGains = info.getFirstDayPchg();
  			if (firstdayGains == null) {
  				stock.put("firstdayGains", "--");
  			} else {
  			    // 用接口提供的字段，在客户端乘100
                String firstdayGainsStr = new JcDecimalFormat("######0.00").format(
                        firstdayGains.doubleValue()*100) + "%";
                // Worked example: 0.1234 formats as "12.34%" and gets a "+" prefix; -0.05 gives
                // "-5.00%" with the sign from the formatter; exactly 0 gives "0.00%" with no sign.
                firstdayGainsStr = (firstdayGains.doubleValue() > 0 ? "+" : "") + firstdayGainsStr;

  				stock.put("firstdayGains", firstdayGainsStr);
  			}
  			
  			stockList.add(stock);
  		}
  		adapter.setData(stockList);
  	}
    
    /** 初始化listview */
    private void initListView(){
        // Must run after initViews has created adapter, stockList and contentView, because it
        // reads them and also starts the first load.
        listView = getView().findViewById(IdRes.lv_table);
        listView.setAdapter(adapter);
        
        // US rows open the stock detail page directly; HK rows toggle a selection and a popup menu
        // instead.
        if (usMarket) {
        	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

    			@Override
    			public void onItemClick(AdapterView<?> parent, View v,
    					int position, long id) {
    				// Positions at or beyond stockList.size() are ignored, so getItem is only
    				// called for rows backed by data.
    				if (position < stockList.size()) {
    					NewStockBuyInfo info = adapter.getItem(position);
    					PageNavigator.openStockDetail(activity, info.getExchange(), info.getCode());
    				}
    			}
    		});
		}else {
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
	            @Override
	            public void onItemClick(AdapterView<?> arg0, View view, final int position, long arg3) {
	            	// The old selection is read before setSelectedPosition so a repeat tap can be
	            	// detected: tapping the same row twice shows the menu and then closes it, and
	            	// the popup's dismiss listener clears the selection.
	            	int oldPositon = adapter.getSelectedPosition();
                    adapter.setSelectedPosition(position);
	                if(adapter.getSelectedPosition() == -1 || oldPositon == position){
	                    dismissPopup();
	                }else{
	                	//点击的是最后一个可见item时，滚动使其完整显示
	                	int last = listView.getLastVisiblePosition();
	                	if (last == position) {
	                		listView.smoothScrollToPosition(position);
	                	}
	                    // The selection already points at the new row here, so when showItemMenu
	                    // dismisses the previous popup, that popup's onDismiss check fails and the
	                    // new selection stays.
	                    showItemMenu(position, view);
	                }
	
	            }
	        });
		}
        
        

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
                // The popup is anchored to the selected row's view, so once that row leaves the
                // first-to-last visible range the menu is closed and the selection cleared.
                if(adapter.getSelectedPosition() != -1){
                    if(adapter.getSelectedPosition() < listView.getFirstVisiblePosition() || adapter.getSelectedPosition() > listView.getLastVisiblePosition()){
                        dismissPopup();
                        adapter.setSelectedPosition(-1);
                    }
                }
            }
        });
        
        // The first request starts here; its result comes back through onSuccessMessage or
        // onFailMessage.
        loadData();
        for (int i = 0; i < titleIds.length; i++) {
            // The captured index ties each header view to the icon at the same index in
            // sortIconIds.
            final int index = i;
            getView().findViewById(titleIds[i]).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onHeaderClicked((TextView) v, index);
                }
            });

        }
        
        // All icons start in the default state, matching sortState 0.
        resetSortIcons();
    }
    
    /**
     * Replaces any open menu with a new full-width, 31dp-high popup for the row at position; both
     * of its buttons act on adapter.getItem(position).
     */
    private void showItemMenu(final int position, View view){
        dismissPopup();
        View layoutView = LayoutInflater.from(activity).inflate(LayoutRes.layout_postion_newstock_listed, null);
        SkinManager.getInstance().injectSkin(layoutView);
        popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(activity,31), true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // showAsDropDown places the popup below the anchor, and the negative offset equal to its
        // own height moves it up over the bottom 31dp of the tapped row.
        popupWindow.showAsDropDown(view, 0, -DensityUtils.dip2px(activity,31));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            
            @Override
            public void onDismiss() {
                // Clears the selection only if it still points at this popup's row, so dismissing
                // an old menu while another row is being selected leaves the new selection alone;
                // the reset is posted 10 ms later rather than run inline.
                if(adapter.getSelectedPosition() == position){
                     new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setSelectedPosition(-1);
                        }
                     },10);
                }
            }
        });

        layoutView.findViewById(IdRes.btn_one).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	StatUtils.onEvent("港股-新股已上市", null, "已上市列表");
            	
                NewStockBuyInfo info = adapter.getItem(position);
                // Without a URL the tap does nothing. Otherwise the parameters from
                // AppSession.getUrlParams(true) are appended, and the page opens in
                // GuessMarketActivity with the stock code and exchange as extras.
                if(info.getRequestTheUrl() == null){
                	return;
                }
                Bundle bundle = new Bundle();  
                bundle.putString("url", info.getRequestTheUrl()+AppSession.getUrlParams(true));
                bundle.putBoolean("canBack", true);                                      
                Intent intent = new Intent();          	
                intent.putExtras(bundle);
                intent.putExtra("stockCode", info.getCode());
                intent.putExtra("stockExchange", info.getExchange());

                intent.setClass(activity, GuessMarketActivity.class);
                activity.startActivity(intent);
               
            }
        });

        layoutView.findViewById(IdRes.btn_two).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            	StatUtils.onEvent("港股-新股已上市", null, "已上市列表");
            	
            	NewStockBuyInfo info = adapter.getItem(position);
            	PageNavigator.openStockDetail(activity, info.getExchange(), info.getCode());
                
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can be called before onActivityCreated, when adapter is still null, so that case is
        // checked; dismissPopup already copes with a null popup.
        super.setUserVisibleHint(isVisibleToUser);
        
        if(!isVisibleToUser){//当前Fragment对用户不可见
            dismissPopup();
            if(adapter != null)
                adapter.setSelectedPosition(-1);
        }
    }
    
    @Override
    public void onPause() {
        // The popup is closed on pause, but the row selection is left as it is.
        super.onPause();
        dismissPopup();
    }
    
       
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs for both hiding and showing, and clears the menu and the selection either way.
        super.onHiddenChanged(hidden);
        dismissPopup();
        if(adapter!=null){
        	adapter.setSelectedPosition(-1);
        }
    }

    private void initViews(){

        // Order matters: usMarket is read before the adapter is built with it, the adapter is
        // attached to the header scroll view, and contentView's loading view exists before
        // initListView calls loadData, which sets its loading type.
        headView = getView().findViewById(IdRes.tab_headview);
        usMarket = getArguments().getBoolean("isUS", false);
        stockList = new ArrayList<Map<String,String>>();
        adapter = new ListedStockAdapter(activity, this, usMarket);
        titleScroll = getView().findViewById(IdRes.item_scroll_title);
        adapter.attach(titleScroll);
        
        contentView = getView().findViewById(IdRes.content_view);
		// Retry on the error view reruns loadData for the same market.
		LoadingViewManager.getInstance().addSkinnedLoadingView(contentView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 
        		RelativeLayout.LayoutParams.MATCH_PARENT))
        	.setRetryListener(new BaseLoadingView.OnRetryListener() {
				
				@Override
				public void onRetry() {
					loadData();
				}
			});
		
		// The region code follows usMarket: "US" or "HK".
		ServiceHotlineHelper.bindRegionVisibility(getView().findViewById(IdRes.layout_delay), usMarket?"US":"HK", getActivity());
        
        initListView();
    }
    
    private void loadData(){
    	// Shows the loading view, then asks IpoService for IPO status for the US or calls
    	// requestIpoById with 2 for HK; replies reach this fragment's onSuccessMessage or
    	// onFailMessage.
    	LoadingViewManager.getInstance().setLoadingType(contentView, LoadingType.Loading);
    	if (usMarket) {
    		IpoService.getInstance(activity).requestIpoStatus(ListedNewStockFragment.this);
		}else {
			IpoService.getInstance(activity).requestIpoById(ListedNewStockFragment.this, 2);
		}

    }

    /**
     * 创建一个已上市新股Fragment
     */
    public static ListedNewStockFragment newInstance(boolean usMarket){
    	// The market flag goes into the arguments and is read back in initViews.
    	ListedNewStockFragment fragment = new ListedNewStockFragment();
    	Bundle bundle = new Bundle();
    	bundle.putBoolean("isUS", usMarket);
    	fragment.setArguments(bundle);
    	return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for inflating the popup and starting activities; onAttach runs before
        // onActivityCreated, so it is set before initViews.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_stock_listed, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because initViews needs both getView() from onCreateView and the activity from
        // onAttach.
        initViews();

    }


    @Override
    public void onSuccessMessage(TMessage message) {
        
        // Code 330 carries a NewStockToBuy and 388 an array of NewStockBuyInfo; any other code is
        // ignored.
        switch (message.what) {
        
        case 330:
        	showToBeListed((NewStockToBuy)message.obj);
        	break;
    		
        case 388:
        	showListedStocks((NewStockBuyInfo[])(message.obj));
        	break;
        	
        }

    }

    public void onHeaderClicked(TextView tv, int headerIndex){
        // Worked trace: from sortState 0, one tap makes it 1 and sorts ascending with the rise
        // icon, the next makes it 2 and sorts descending with the fall icon, and the third makes
        // it 0 and restores stockList. Because sortState is shared, a tap on another header
        // continues the same cycle, so after ascending by date a tap on issue price sorts issue
        // price descending.
        dismissPopup();
        
    	sortState = (++sortState)%3;
    	if (sortState!=0) {
    		// Sorts a copy so stockList keeps the server order for the third tap.
    		ArrayList<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
            dataList.addAll(stockList);
            // The column comes from the view id, while headerIndex only picks which icon changes.
            if(tv.getId() == IdRes.tv_name){
                Collections.sort(dataList, new SortComparator(sortState, COLUMN_NAME));
            }else if(tv.getId() == IdRes.tv_date){
                Collections.sort(dataList, new SortComparator(sortState, COLUMN_DATE));
            }else if(tv.getId() == IdRes.tv_issue_price){//发行价
                Collections.sort(dataList, new SortComparator(sortState, COLUMN_ISSUE_PRICE));
            }else if(tv.getId() == IdRes.tv_price_lastst){//最新价
                Collections.sort(dataList, new SortComparator(sortState, COLUMN_LATEST_PRICE));
            }else if(tv.getId() == IdRes.tv_stock_volume){//涨跌幅
                // The header with id tv_stock_volume sorts by the "riseAndFallRate" entry.
                Collections.sort(dataList, new SortComparator(sortState, COLUMN_VOLUME));
            }else if(tv.getId() == IdRes.tv_accumulated_gains){//累计涨幅
                Collections.sort(dataList, new SortComparator(sortState, COLUMN_ACCUMULATED_GAINS));
            }else if(tv.getId() == IdRes.tv_first_day_gains){//首日涨幅
                Collections.sort(dataList, new SortComparator(sortState, COLUMN_FIRST_DAY_GAINS));
            }

            resetSortIcons();
            // sortState 1 or 2 passes exactly one of these bit tests, so only one icon is set.
            if((sortState & SORT_FLAG_FALL)!=0){
                setFallSortIcon((ImageView) getView().findViewById(sortIconIds[headerIndex]));
            }

            if((sortState & SORT_FLAG_RISE)!=0){
                setRiseSortIcon((ImageView) getView().findViewById(sortIconIds[headerIndex]));
            }

            adapter.setData(dataList);
    	}else{
    		resetSortIcons();
            adapter.setData(stockList);
    	}
    }

    /**
     * 重置排序图标
     *
     */
    public void resetSortIcons(){
        // Loops by titleIds.length but indexes sortIconIds, which works only while the two arrays
        // have the same length.
        for (int i = 0; i < titleIds.length; i++) {
            setDefaultSortIcon((ImageView) getView().findViewById(sortIconIds[i]));
        }
    }

    /**
     * Orders rows ascending when direction is SORT_FLAG_RISE and descending when it is
     * SORT_FLAG_FALL: for 1 against 2 it returns -1 ascending and 1 descending. Equal values
     * return 0, and Collections.sort is stable, so such rows keep their earlier order.
     */
    public class SortComparator implements Comparator<Map<String, String>> {

        Integer direction,column;

        public SortComparator(Integer direction, Integer column){
            this.direction = direction;
            this.column = column;
        }

        private int compareByColumn(Map<String, String> lhs, Map<String, String> rhs) {

            // The name header sorts by the "code" entry, not by "name".
            if (column.intValue() == COLUMN_NAME) {
                return compareCode(lhs , rhs);
            }else if (column.intValue() == COLUMN_DATE) {
                return compareDate(lhs, rhs);
            } else if (column.intValue() == COLUMN_ISSUE_PRICE) {
                return compareIssuePrice(lhs, rhs);
            } else if (column.intValue() == COLUMN_LATEST_PRICE) {
                return compareLatestPrice(lhs, rhs);
            } else if (column.intValue() == COLUMN_VOLUME) {
                return compareRiseAndFallRate(lhs, rhs);
            } else if (column.intValue() == COLUMN_ACCUMULATED_GAINS) {
                return compareAccumulatedGains(lhs, rhs);
            } else if (column.intValue() == COLUMN_FIRST_DAY_GAINS) {
                return compareFirstDayGains(lhs, rhs);
            }

            // An unknown column compares every pair as equal, which leaves the order unchanged.
            return 0;
        }
        
        private int compareDate(Map<String, String> lhs, Map<String, String> rhs){
            String lData = lhs.get("date");
            String rData = rhs.get("date");

            // Removing the dashes turns "yyyy-MM-dd" into "yyyyMMdd", where string order matches
            // date order; the "--" placeholder becomes an empty string, which sorts before every
            // date when ascending and after them when descending.
            lData = lData.replace("-", "");
            rData = rData.replace("-", "");

            int i = lData.compareTo(rData);
            if (i<0) {
                if (direction.intValue() == SORT_FLAG_FALL) {
                    return 1;
                }
                return -1;
            } else if (i>0){
                if (direction.intValue() == SORT_FLAG_RISE) {
                    return 1;
                }
                return -1;
            }
            return 0;
        }

        private int compareCode(Map<String, String> lhs, Map<String, String> rhs) {
            String lCode = lhs.get("code");
            String rCode = rhs.get("code");

            // Plain String.compareTo, so codes are compared by character value and digits sort
            // before letters.
            int i = lCode.compareTo(rCode);
            if (i<0) {
                if (direction.intValue() == SORT_FLAG_FALL) {
                    return 1;
                }
                return -1;
            } else if (i>0){
                if (direction.intValue() == SORT_FLAG_RISE) {
                    return 1;
                }
                return -1;
            }

            return 0;
        }

        // 发行价
        private int compareIssuePrice(Map<String, String> lhs, Map<String, String> rhs) {
            String lIssuePrice = lhs.get("priceIpo");
            String rIssuePrice = rhs.get("priceIpo");

            // Missing prices count as 0; any other value must parse with Float.valueOf, or a
            // NumberFormatException ends the sort.
            if (lIssuePrice == null || TextUtils.equals(lIssuePrice, "--")) {
                lIssuePrice = "0";
            }

            if (rIssuePrice == null || TextUtils.equals(rIssuePrice, "--")) {
                rIssuePrice = "0";
            }

            if (Float.valueOf(lIssuePrice) < Float.valueOf(rIssuePrice)) {
                if (direction.intValue() == SORT_FLAG_FALL) {
                    return 1;
                }
                return -1;
            } else if (Float.valueOf(lIssuePrice) > Float.valueOf(rIssuePrice)) {
                if (direction.intValue() == SORT_FLAG_RISE) {
                    return 1;
                }
                return -1;
            }

            return 0;
        }

        //最新价
        private int compareLatestPrice(Map<String, String> lhs, Map<String, String> rhs) {
            String lLatestPrice = lhs.get("priceLasted");
            String rLatestPrice = rhs.get("priceLasted");

            if (lLatestPrice == null || TextUtils.equals(lLatestPrice, "--")) {
                lLatestPrice = "0";
            }

            if (rLatestPrice == null || TextUtils.equals(rLatestPrice, "--")) {
                rLatestPrice = "0";
            }

            if (Float.valueOf(lLatestPrice) < Float.valueOf(rLatestPrice)) {
                if (direction.intValue() == SORT_FLAG_FALL) {
                    return 1;
                }
                return -1;
            } else if (Float.valueOf(lLatestPrice) > Float.valueOf(rLatestPrice)) {
                if (direction.intValue() == SORT_FLAG_RISE) {
                    return 1;
                }
                return -1;
            }


            return 0;
        }

        //涨跌幅
        private int compareRiseAndFallRate(Map<String, String> lhs, Map<String, String> rhs){
            String lLatestPrice = lhs.get("riseAndFallRate");
            String rLatestPrice = rhs.get("riseAndFallRate");

            // The == test compares references. It matches the "--" literal stored by the fill
            // methods because equal string literals are interned; an equal string built at runtime
            // would not match.
            if (lLatestPrice == null || lLatestPrice == "--") {
                lLatestPrice = "0.00%";
            }

            if (rLatestPrice == null || rLatestPrice == "--") {
                rLatestPrice = "0.00%";
            }
            // Drops the last character: "+3.20%" becomes "+3.20", and the "0.00%" fallback becomes
            // "0.00", before NumberParser.parse compares the numbers.
            String leftPrice = lLatestPrice.substring(0, lLatestPrice.length()-1);
            String rightPrice = rLatestPrice.substring(0, rLatestPrice.length()-1);
            if (NumberParser.parse(leftPrice) < NumberParser.parse(rightPrice)) {
                if (direction.intValue() == SORT_FLAG_FALL) {
                    return 1;
                }
                return -1;
            } else if (NumberParser.parse(leftPrice) > NumberParser.parse(rightPrice)) {
                if (direction.intValue() == SORT_FLAG_RISE) {
                    return 1;
                }
                return -1;
            }


            return 0;
        }
        
        
        //累计涨幅
        private int compareAccumulatedGains(Map<String, String> lhs, Map<String, String> rhs){
        	String lHaveGained = lhs.get("accumulatedGains");
            String rHaveGained = rhs.get("accumulatedGains");

            // Same placeholder handling and suffix stripping as compareRiseAndFallRate, applied to
            // the "accumulatedGains" entry.
            if (lHaveGained == null || lHaveGained == "--") {
            	lHaveGained = "0.00%";
            }

            if (rHaveGained == null || rHaveGained == "--") {
            	rHaveGained = "0.00%";
            }
            String leftPrice = lHaveGained.substring(0, lHaveGained.length()-1);
            String rightPrice = rHaveGained.substring(0, rHaveGained.length()-1);
            if (NumberParser.parse(leftPrice) < NumberParser.parse(rightPrice)) {
                if (direction.intValue() == SORT_FLAG_FALL) {
                    return 1;
                }
                return -1;
            } else if (NumberParser.parse(leftPrice) > NumberParser.parse(rightPrice)) {
                if (direction.intValue() == SORT_FLAG_RISE) {
                    return 1;
                }
                return -1;
            }


            return 0;
        }
        
        //首日涨幅
        private int compareFirstDayGains(Map<String, String> lhs, Map<String, String> rhs){
        	String lHaveGained = lhs.get("firstdayGains");
            String rHaveGained = rhs.get("firstdayGains");

            // Works on the strings the fill methods built; "+12.34%" from a first-day change of
            // 0.1234 is compared as "+12.34".
            if (lHaveGained == null || lHaveGained == "--") {
            	lHaveGained = "0.00%";
            }

            if (rHaveGained == null || rHaveGained == "--") {
            	rHaveGained = "0.00%";
            }
            String leftPrice = lHaveGained.substring(0, lHaveGained.length()-1);
            String rightPrice = rHaveGained.substring(0, rHaveGained.length()-1);
            if (NumberParser.parse(leftPrice) < NumberParser.parse(rightPrice)) {
                if (direction.intValue() == SORT_FLAG_FALL) {
                    return 1;
                }
                return -1;
            } else if (NumberParser.parse(leftPrice) > NumberParser.parse(rightPrice)) {
                if (direction.intValue() == SORT_FLAG_RISE) {
                    return 1;
                }
                return -1;
            }


            return 0;
        }
        
        
        @Override
        public int compare(Map<String, String> lhs, Map<String, String> rhs) {
            return compareByColumn(lhs, rhs);
        }
    }

    public void dismissPopup(){
        // Closes and forgets the popup only while it is showing; closing runs its
        // OnDismissListener, which may clear the row selection.
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onFailMessage(TMessage message) {
        // Both codes show the error view, whose retry listener reruns loadData; the header's
        // visibility is left unchanged.
        switch (message.what) {
    	case 330:
    		LoadingViewManager.getInstance().setLoadingType(contentView, LoadingType.ErrorView);
    		break;
        case 388:
        	LoadingViewManager.getInstance().setLoadingType(contentView, LoadingType.ErrorView);
        	break;
        }
    }

}
