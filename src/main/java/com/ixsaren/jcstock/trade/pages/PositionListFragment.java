/*
 * Shows the account's open positions as a scrollable table with a fixed header and first column,
 * plus an action popup for each row. Position lists arrive through onSuccessMessage, onFailMessage
 * or setPositionList, and each path goes through updatePositions. That method copies the list into
 * positions, reapplies the current sort and calls buildTable to turn it into the tableData string
 * grid handed to StockTableAdapter. Clicking a cell either opens a buy, sell, share and records
 * menu under that row, tracked in selectedRow, or, when hosted by BuySellActivity2021, switches
 * that screen's market. initViews, run from onActivityCreated, must come before onStart, which
 * creates the adapter that updatePositions, resetPositions and dismissMenu use.
 */
package com.ixsaren.jcstock.trade.pages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.sort.SortPosition;
import com.ixsaren.jcstock.common.NumberParser;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundRecordActivity;
import com.ixsaren.jcstock.module.Constant;
import com.ixsaren.jcstock.module.orders.OrderListActivity;
import com.ixsaren.jcstock.share.SocialShareBean;
import com.ixsaren.jcstock.trade.ShareUtilHK;
import com.ixsaren.jcstock.view.OverScrollableScrollView;
import com.ixsaren.jcstock.view.TableFixHeaders;
import com.ixsaren.jcstock.view.VerticalSeekBar;
import com.zhy.changeskin.SkinManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import popup.HeightProvider;

public class PositionListFragment extends BaseFragment implements View.OnClickListener, PopupWindow.OnDismissListener, OverScrollableScrollView.OnOverScrollListener, HeightProvider {
	/**
	 * Set in onAttach and used as the context for unit conversion, inflation, resources and page
	 * navigation, so most methods need the fragment to be attached.
	 */
	private Activity activity = null;
	
	/**
	 * Working list in display order, created empty in initViews; it is reordered by sorting, while
	 * positionList keeps the order it was received in.
	 */
	private ArrayList<AppPosition> positions = null;
	/**
	 * Grid built by buildTable: row 0 holds the headers, and each position takes two rows after
	 * it; every row has six columns.
	 */
	private String[][] tableData;
	private PopupWindow popupWindow = null;
	TableFixHeaders tableView;
	StockTableAdapter<String> tableAdapter;
	private ProgressBar progressBar;
	private View noDataView;
	private RelativeLayout positionLayout;

	private VerticalSeekBar seekBar = null;
	/**
	 * Height in dp of the action popup, also passed to the adapter as the extra height of a
	 * highlighted row so the menu fits under it.
	 */
	private static final int MENU_HEIGHT_DP = 65;
	private static final Integer REFRESH_WHAT = 1;
		
	@Override
	public void onSuccessMessage(TMessage message) {
		// Only message 45 is handled; its obj is cast to a PositionList and shown.
		if (message.what == 45) {
			AppPosition.PositionList ps = (AppPosition.PositionList) message.obj;
			updatePositions(ps);
		}
	}

	@Override
	public void onFailMessage(TMessage message) {
		// A failed message 45 shows the empty state, with a header-only table and the no-data
		// view.
		if (message.what == 45) {
			updatePositions(null);
		}
	}

	@Override
	@NonNull
	public Constant.StockTradeType getStockTradeType() {
		return tradeType;
	}

	@Override
	public void setStockTradeType(@NonNull Constant.StockTradeType tradeType) {
		this.tradeType = tradeType;
	}

	@Override
	public int getPopupHeight() {
		// Height is the larger of 200dp and 28dp plus 66dp for each position and one extra row;
		// for 3 positions that is 28 + 4 × 66 = 292dp, which wins over 200dp. Each term is
		// converted to pixels separately.
		int result = DensityUtils.dip2px(activity, 200f);
		if (positions != null && positions.size() > 0) {
			int r = DensityUtils.dip2px(activity, 28f) + (positions.size() + 1) * DensityUtils.dip2px(activity, 66f);
			if (r > result) {
				result = r;
			}
		}
		return result;
	}

	@Override
	public boolean isAtTop() {
		// Uses TableFixHeaders' static firstRow and firstColumn, so it is true only when neither
		// direction has scrolled.
		return TableFixHeaders.firstRow == 0 && TableFixHeaders.firstColumn == 0;
	}

	public void resetPositions() {
		// positions is null until initViews runs; the calls below also need progressBar and
		// tableAdapter, which exist only after initViews and onStart.
		if (positions == null) {
			return;
		}
		positions.clear();
		progressBar.setVisibility(View.VISIBLE);
		noDataView.setVisibility(View.GONE);
		positionLayout.setBackgroundColor(this.activity.getResources().getColor(ResourceUtils.getSkinResId(AppResources.ColorRes.cor_public_divider_space)));
		// With positions empty, buildTable produces a header-only grid while the progress bar
		// shows that loading is in progress.
		buildTable();
		tableAdapter.setData(this.tableData);
	}
	
	public void dismissMenu() {
		if (popupWindow != null && popupWindow.isShowing() && tableView != null) {
			// Clears the highlight using selectedRow before it is reset below; the adapter row is
			// selectedRow + 1, matching what onCellClick set.
			tableAdapter.setHighlightRow(MENU_HEIGHT_DP, selectedRow+1, false);
			tableAdapter.notifyDataSetChanged();
			popupWindow.dismiss();
			selectedRow = -1;
		}
	}

	/**
	 * Currency the list is filtered to; null, "T_HKD" and "T_USD" leave the list unfiltered in
	 * filterByCurrency.
	 */
	private String currency = null;
	
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	public AppPosition.PositionList filterByCurrency(AppPosition.PositionList ps) {
		// "HKD" keeps Hong Kong codes, "USD" keeps US codes and "CNH" keeps China market codes;
		// any other currency value gives an empty list. Only the positions are set on the new
		// PositionList, and null input is returned as is.
		if (currency != null && !currency.equals("T_HKD") && !currency.equals("T_USD") && ps != null) {
			if (ps.getPositions() != null) {
				ArrayList<AppPosition> newp = new ArrayList<>();
				AppPosition.PositionList newps = new AppPosition.PositionList();
				for (AppPosition p: ps.getPositions()){
					if (AppSession.isHkCode(p.getExchange()) && this.currency.equals("HKD")) {
						newp.add(p);
					} else if (AppSession.isUsCode(p.getExchange()) && this.currency.equals("USD")) {
						newp.add(p);
					} else if (AppSession.isChinaMarketCode(p.getExchange()) && this.currency.equals("CNH")) {
						newp.add(p);

					}
				}
				newps.setPositions(newp);
				return newps;
			} else {
				return ps;
			}
			
		} else {
			return ps;
		}
	}
	public void onDataChanged() {
	}
	
	/**
	 * Decimal places for the latest price, chosen by market in this order: US 4 below 1 and 3
	 * otherwise, HK 3, China market 2, crypto -1, anything else 2. For example, a US price of 0.85
	 * is shown with 4 decimals.
	 */
	private int priceScale(double price, String exchange) {
		if (AppSession.isUsCode(exchange)) {
			if  (price < 1) {
				return 4;
			} else {
				return 3;
			}
		} else if (AppSession.isHkCode(exchange)) {
			return 3;
		} else if (AppSession.isChinaMarketCode(exchange)) {
			return 2;
		} else if (AppSession.isCryptoCode(exchange)) {
			// The -1 is passed straight to FormatUtils.formatDoubleWithScale.
			return -1;
		} else{
			return 2;
		}
	}
	
	private boolean isCrypto() {
		return tradeType == Constant.StockTradeType.CRYPTO;
	}

	/**
	 * Defaults to STOCK; set through setStockTradeType and read by isCrypto, which picks the
	 * crypto column configuration, headers, formatting and order-list mode.
	 */
	private Constant.StockTradeType tradeType =  Constant.StockTradeType.STOCK;
	
	/**
	 * Maps a grid column index to its configured key; it is rebuilt by each buildTable and read by
	 * sortTypeAt.
	 */
	HashMap<Integer, String> columnKeys = new HashMap<>();
	/**
	 * Per-currency index map from TradeFormatUtils.buildCurrencyIndexMap, replaced on each
	 * non-empty update and passed to every SortPosition comparator.
	 */
	HashMap<String, Integer> columnIndexes = new HashMap<>();

	public void buildTable() {		
		// Relies on positions being non-null, so this must not run before initViews.
		int count = positions.size();
		List<String> keys = new ArrayList<>();
		// Key 0 (the stock column) always comes first, and the configured keys follow in order, so
		// the configuration decides which column each value lands in.
		keys.add("CON_TRADE_POSITION_0");

		List<String> orderConf = AppSession.getInstance().getTradePositionList(isCrypto());

		for (String ks : orderConf) {
			keys.add(ks);
		}
		HashMap<String, Integer> columnKeyIndex = new HashMap<>();
		columnKeys.clear();
		for (int i = 0; i < keys.size(); i++) {
			columnKeyIndex.put(keys.get(i), i);
			columnKeys.put(i, keys.get(i));
		}
		if (count == 0) {
			// With no positions only the header row exists; otherwise there are 2 × count + 1
			// rows, so 3 positions give 7 rows.
			tableData = new String[count+1][6];
		} else {
			tableData = new String[count*2+1][6];
		}
		// Reads keys 0 to 5, so the configured list must supply at least five keys or this throws
		// IndexOutOfBoundsException.
		tableData[0] = new String[]{
				TradeFormatUtils.getPositionHeaderTitle(keys.get(0), isCrypto()),
				TradeFormatUtils.getPositionHeaderTitle(keys.get(1), isCrypto()),
				TradeFormatUtils.getPositionHeaderTitle(keys.get(2), isCrypto()),
				TradeFormatUtils.getPositionHeaderTitle(keys.get(3), isCrypto()),
				TradeFormatUtils.getPositionHeaderTitle(keys.get(4), isCrypto()),
				TradeFormatUtils.getPositionHeaderTitle(keys.get(5), isCrypto()),
		};
		if (count == 0) {
			return;
		}
	// row counts positions while i walks grid rows.
	int row = 0;
		// data rows sit on odd indexes; the even row after each is left for the expanded menu
		for (int i = 0; i < count*2; i++) {
			// Together with the loop's own increment, this steps i by two, so i takes the values
			// 1, 3, 5 and so on. For 3 positions, positions 0, 1 and 2 fill rows 1, 3 and 5.
			i++;
			
			if(i % 2 == 0)
				continue;
			// A null position leaves its row's cells null, but row still advances, so later
			// positions keep their rows.
			if (positions.get(row) != null) {
				String name = positions.get(row).getName();
		    	String code = positions.get(row).getInstrument();
		    	String market = positions.get(row).getExchange();
				String type = positions.get(row).getIs_covered_option();
				Integer status = positions.get(row).getStatus();
				String mystatus = TradeFormatUtils.getStockStatusText(status);
		    	if (code == null) {
		    		code = "--";
		    	}
		    	if (name == null) {
		    		name = "--";
		    	}
		    	if (market == null) {
		    		market = "--";
		    	}
		    	// The first cell stacks name, code, market, covered-option flag and status text on
		    	// separate lines; missing name, code or market show as "--".
		    	tableData[i][columnKeyIndex.get("CON_TRADE_POSITION_0")] = name + "\n" + code + "\n" + market+ "\n" + type+ "\n" + mystatus;

				// A profit that is missing or cannot be parsed stays "--".
				Double t = NumberParser.parseDoubleOrNull(positions.get(row).getToday_profit());
				String today_profit = "--";
				if (t != null && t >= 0) {
					today_profit = NumberFormatUtils.formatMoneyGrouped(t, true);
				} else if (t != null && t < 0) {
					today_profit = NumberFormatUtils.formatMoneyGrouped(t, true);
				}
				tableData[i][columnKeyIndex.get("CON_TRADE_POSITION_1")] = today_profit;

				Double floatValue = NumberParser.parseDoubleOrNull(positions.get(row).getFloatValue());
				String floatRate = positions.get(row).getFloatRate();
				String floatValueText = "--";
				if (floatValue != null && floatValue >= 0) {
					floatValueText = NumberFormatUtils.formatMoneyGrouped(floatValue, true);
				} else if (floatValue != null && floatValue < 0) {
					// Negative values are formatted from their absolute value with a leading "-",
					// so -1234.5 becomes "-" followed by the formatted 1234.5.
					floatValueText = "-" + NumberFormatUtils.formatMoneyGrouped(Math.abs(floatValue), true);
				}
				if (floatRate == null) {
		    		floatRate = "--";
		    	}
		    	
		    	tableData[i][columnKeyIndex.get("CON_TRADE_POSITION_2")] = floatValueText + "\n" + floatRate;

		    	Double share = positions.get(row).getShare();
		    	Double marketVal = NumberParser.parseDoubleOrNull(positions.get(row).getTasset());
				String shareText = "--";
		    	String marketValText = "--";
		    	if (share != null) {
					// Money funds show the share count with 4 decimals, crypto is formatted
					// against the position's lot size, and everything else uses formatShare with
					// no lot size.
					if(positions.get(row).getIsMonetaryFund() != null
							&& positions.get(row).getIsMonetaryFund().intValue() == 1) {
						shareText = FormatUtils.formatDoubleWithScale(share, 4);
					} else if (AppSession.isCryptoCode(positions.get(row).getExchange())) {
						shareText = NumberFormatUtils.formatShare(share, positions.get(row).getLotSize());
					}else {
						shareText = NumberFormatUtils.formatShare(share, null);
					}
				}
		    	
		    	if (marketVal != null) {
		    		marketValText = NumberFormatUtils.formatMoneyGrouped(marketVal, true);
		    	}
		    	
		    	tableData[i][columnKeyIndex.get("CON_TRADE_POSITION_3")] = shareText + "\n" + marketValText;
		    	
		    	Double latestPrice = NumberParser.parseDoubleOrNull(positions.get(row).getLastPrice());
		    	Double costPrice = NumberParser.parseDoubleOrNull(positions.get(row).getOpenPrice());
		    	
		    	String latestPriceText = "--";
		    	String costPriceText = "--";
		    	if (latestPrice != null) {
		    		// The latest price uses the market-based scale from priceScale.
		    		int scale = priceScale(latestPrice, positions.get(row).getExchange());
		    		latestPriceText = FormatUtils.formatDoubleWithScale(latestPrice, scale);
		    	}
		    	if (costPrice != null) {
					// For crypto, the cost price uses one more decimal than FormatUtils.getScale
					// reports for the tick size, or stays at -1 when there is no tick size; other
					// markets always use 4 decimals.
					int scale = -1;
					if(isCrypto()) {
						if(positions.get(row).getTickSize() != null) {
							scale = FormatUtils.getScale(BigDecimal.valueOf(positions.get(row).getTickSize())) + 1;
						}
						costPriceText = FormatUtils.formatDoubleWithScale(costPrice, scale);
					} else {
						scale = 4;
						costPriceText = FormatUtils.formatDoubleWithScale(costPrice, scale);
					}

		    	}
		    	
		    	tableData[i][columnKeyIndex.get("CON_TRADE_POSITION_4")] = latestPriceText + "\n" + costPriceText;
		    	
		    	String tassetRateText = positions.get(row).getTassetRate();
		    	if (tassetRateText == null) {
		    		tassetRateText = "--";
		    	}
		    	tableData[i][columnKeyIndex.get("CON_TRADE_POSITION_5")] = tassetRateText;
			}
			row++;
		}
	}
	
	public String getBrokerName() {
		// Broker label used as the first argument of every stats report in this fragment.
		return getStringSafe(AppResources.StringRes.log_hkus_broker);
	}

	/**
	 * index is a position index, not a grid row; each menu item is bound to that position and,
	 * after acting, closes the popup and clears selectedRow.
	 */
	private void showActionMenu(final int index, int column, View root){
		final View menuView;
		// Money funds get a subscribe, redeem, share and records menu; everything else gets buy,
		// sell, market, share and records.
		if(positions.get(index).getIsMonetaryFund() != null
				&& positions.get(index).getIsMonetaryFund().intValue() == 1) {
			menuView = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.layout_postion_list_select_moneyfund, null);
			menuView.findViewById(AppResources.IdRes.ll_pos_list_buy).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StatUtils.reportBatch(getBrokerName(), getStringSafe(AppResources.StringRes.log_one_stock), "申购");
					if (positions == null || positions.size() <= 0
							|| positions.get(index) == null
							|| positions.get(index).getInstrument() == null) {
						return;
					}
					StatUtils.reportBatch(getBrokerName(), getStringSafe(AppResources.StringRes.log_one_stock), StatUtils.getLogText(activity, AppResources.StringRes.log_buy));
					// A USD money fund opens the US fund page and any other currency opens the HK
					// page; the boolean is true for subscribe here and false for redeem below.
					if("USD".equalsIgnoreCase(positions.get(index).getCurrencyId())){
						PageNavigator.openMoneyFund(activity,"US",true);
					}else{
						PageNavigator.openMoneyFund(activity,"HK",true);
					}

					popupWindow.dismiss();
					selectedRow = -1;
				}
			});

			menuView.findViewById(AppResources.IdRes.ll_pos_list_sell).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StatUtils.reportBatch(getBrokerName(), getStringSafe(AppResources.StringRes.log_one_stock), "赎回");
					if("USD".equalsIgnoreCase(positions.get(index).getCurrencyId())){
						PageNavigator.openMoneyFund(activity,"US",false);
					}else{
						PageNavigator.openMoneyFund(activity,"HK",false);
					}
					popupWindow.dismiss();
					selectedRow = -1;
				}
			});

			menuView.findViewById(AppResources.IdRes.ll_pos_list_quotation).setOnClickListener(v -> sharePosition(index, v));
			menuView.findViewById(AppResources.IdRes.ll_pos_transaction).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StatUtils.reportBatch(getBrokerName(), getStringSafe(AppResources.StringRes.log_one_stock), "交易记录");
					// Records for money funds open MoneyFundRecordActivity without any position
					// details.
					Intent intent = new Intent(activity, MoneyFundRecordActivity.class);
					PositionListFragment.this.startActivity(intent);
					popupWindow.dismiss();
					selectedRow = -1;
				}
			});
		}else {
			menuView = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.layout_postion_list_select, null);
			((LinearLayout)menuView.findViewById(AppResources.IdRes.ll_pos_list_buy)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {           //买入
					if (positions == null || positions.size() <= 0
							|| positions.get(index) == null
							|| positions.get(index).getInstrument() == null) {
						return;
					}
					StatUtils.reportBatch(getBrokerName(), getStringSafe(AppResources.StringRes.log_one_stock), StatUtils.getLogText(activity, AppResources.StringRes.log_buy));
					// Buy opens the trade page for the position's code and exchange; sell below
					// uses openBuySellWithFlag with true.
					MarketBean market = new MarketBean();
					market.setCode(positions.get(index).getInstrument());
					market.setExchange(positions.get(index).getExchange());
					PageNavigator.openBuySell(activity, market);
					popupWindow.dismiss();
					selectedRow = -1;
				}
			});

			((LinearLayout)menuView.findViewById(AppResources.IdRes.ll_pos_list_sell)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {           //卖出
					StatUtils.reportBatch(getBrokerName(), getStringSafe(AppResources.StringRes.log_one_stock), StatUtils.getLogText(activity, AppResources.StringRes.log_sell));
					if (positions == null || positions.get(index) == null
							|| positions.get(index).getInstrument() == null) {
						return;
					}
			    	MarketBean market = new MarketBean();
			    	market.setCode(positions.get(index).getInstrument());
			    	market.setExchange(positions.get(index).getExchange());
			    	PageNavigator.openBuySellWithFlag(activity, market, true);
			    	popupWindow.dismiss();
					selectedRow = -1;
				}
			});

			((LinearLayout)menuView.findViewById(AppResources.IdRes.ll_pos_list_market)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					StatUtils.reportBatch(getBrokerName(), getStringSafe(AppResources.StringRes.log_one_stock), StatUtils.getLogText(activity, AppResources.StringRes.log_situation));
					// Opens the stock page through selectPosition, which closes the popup only
					// when instrument, exchange and name are all present.
					selectPosition(positions.get(index));
				}
			});

			((LinearLayout)menuView.findViewById(AppResources.IdRes.ll_pos_list_quotation)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (positions == null || positions.get(index) == null
							|| positions.get(index).getInstrument() == null) {
						return;
					}
					// Sharing needs name, float rate, last price and exchange; prices that cannot
					// be parsed are passed as null.
					if (positions.get(index).getName() == null
							|| positions.get(index).getFloatRate() == null
							|| positions.get(index).getLastPrice() == null
							|| positions.get(index).getExchange() == null) {
						return;
					}
					StatUtils.reportBatch(getBrokerName(), getStringSafe(AppResources.StringRes.log_one_stock), "分享");
					ShareUtilHK.ShareProfitBean stockProfit = new ShareUtilHK.ShareProfitBean();
					stockProfit.setCode(positions.get(index).getInstrument());
					stockProfit.setName(positions.get(index).getName());
					stockProfit.setExchange(positions.get(index).getExchange());
					stockProfit.setProfitRate(positions.get(index).getFloatRate());
					stockProfit.setStock(true);
					stockProfit.setPrice(NumberParser.parseDoubleOrNull(positions.get(index).getLastPrice()));
					stockProfit.setCost(NumberParser.parseDoubleOrNull(positions.get(index).getOpenPrice()));
					stockProfit.setRiseAndFallValue(NumberParser.parseDoubleOrNull(positions.get(index).getFloatValue()));
					stockProfit.setCurrencyId(positions.get(index).getCurrencyId());

					SocialShareBean shareBean = new SocialShareBean();
					shareBean.setType(1);
					shareBean.setBean(stockProfit);
					PageNavigator.openSocialShare(activity, shareBean);
					dismissMenu();
				}
			});

			menuView.findViewById(AppResources.IdRes.ll_pos_transaction).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StatUtils.reportBatch(getBrokerName(), getStringSafe(AppResources.StringRes.log_one_stock), "交易记录");
					if (positions == null || positions.get(index) == null
							|| positions.get(index).getInstrument() == null) {
						return;
					}

					// Opens the order list filtered to this instrument, in crypto mode when the
					// fragment trades crypto.
					startActivity(OrderListActivity.createIntent(activity, 0,
							positions.get(index).getInstrument(), null, null, false, isCrypto()));
					popupWindow.dismiss();
					selectedRow = -1;
				}
			});
		}

		SkinManager.getInstance().injectSkin(menuView);
		// The popup is full width and MENU_HEIGHT_DP high, matching the gap the adapter opens
		// under the highlighted row.
		popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtils.dip2px(activity, MENU_HEIGHT_DP), true);

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		// The constructor's focusable=true is overridden here, so the popup does not take focus;
		// outside touches still reach it because it is outside-touchable with a background set.
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets every touch go through the popup's normal handling.
				return false;
				}
			});
		// The popup is not shown while the activity is finishing, since showing a window for a
		// finishing activity can fail.
		if (!this.requireActivity().isFinishing()){
			popupWindow.showAsDropDown(root);
		}
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// Clears the highlight of this menu's row (index × 2 + 1) with no extra height, so
				// the row goes back to normal when the menu closes.
				if (!popupWindow.isShowing() || selectedRow == (index*2)) {
					tableAdapter.setHighlightRow(0, index*2+1, false);
					tableAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	private void sharePosition(final int index, View view) {
		// Same checks and share payload as the stock menu's share item; returns silently when any
		// required field is missing.
		if (positions == null || positions.get(index) == null
				|| positions.get(index).getInstrument() == null) {
			return;
		}
		if (positions.get(index).getName() == null
				|| positions.get(index).getFloatRate() == null
				|| positions.get(index).getLastPrice() == null
				|| positions.get(index).getExchange() == null) {
			return;
		}
		StatUtils.reportBatch(getBrokerName(), getStringSafe(AppResources.StringRes.log_one_stock), "分享");
		ShareUtilHK.ShareProfitBean stockProfit = new ShareUtilHK.ShareProfitBean();
		stockProfit.setCode(positions.get(index).getInstrument());
		stockProfit.setName(positions.get(index).getName());
		stockProfit.setExchange(positions.get(index).getExchange());
		stockProfit.setProfitRate(positions.get(index).getFloatRate());
		stockProfit.setStock(true);
		stockProfit.setPrice(NumberParser.parseDoubleOrNull(positions.get(index).getLastPrice()));
		stockProfit.setCost(NumberParser.parseDoubleOrNull(positions.get(index).getOpenPrice()));
		stockProfit.setRiseAndFallValue(NumberParser.parseDoubleOrNull(positions.get(index).getFloatValue()));
		stockProfit.setCurrencyId(positions.get(index).getCurrencyId());

		SocialShareBean shareBean = new SocialShareBean();
		shareBean.setType(1);
		shareBean.setBean(stockProfit);
		PageNavigator.openSocialShare(activity, shareBean);
		dismissMenu();
	}
	
	/**
	 * Grid row (as passed to onCellClick) whose menu is open, or -1 when no menu is open;
	 * onCellClick uses it to toggle the same row closed.
	 */
	private int selectedRow = -1;

	@SuppressLint("NewApi")
	@Override
	public void onOverScroll() {
		// The seek bar is hidden in both branches; when scrolled, its progress is still updated.
		if (TableFixHeaders.firstRow > 0) {
			seekBar.setVisibility(View.GONE);
			int rowHeightPixel = DensityUtils.dip2px(activity, 60f);
			// Number of 60dp rows that fit on the screen, using integer division.
			int dataLinesCount = AppState.screenHeight.intValue() / rowHeightPixel;
			int dataCount = positions.size();
			if (dataCount != 0) {
				// Progress counts down from 1000 as the last visible row nears the end; with
				// firstRow 2, 10 visible rows and 24 positions, this gives 1000 − 12000 / 24 =
				// 500. Values below 30, including negative ones, are raised to 30.
				int seekBarProgress = 1000 - (TableFixHeaders.firstRow + dataLinesCount)*1000/dataCount;
				if (seekBarProgress < 30) {
					seekBarProgress = 30;
				}
				seekBar.setProgress(seekBarProgress);
			}
		} else {
			seekBar.setVisibility(View.GONE);
		}
	}


	void initViews() {
	        // Creates the working list and looks up the views; called from onActivityCreated, so
	        // it runs before onStart uses tableView.
	        positions = new ArrayList<>();
			seekBar = getView().findViewById(AppResources.IdRes.verticalSeekBar);
			// The seek bar only displays scroll position and takes no input.
			seekBar.setEnabled(false);
			noDataView = getView().findViewById(AppResources.IdRes.nodata_view);
			positionLayout = getView().findViewById(AppResources.IdRes.rl_position_list);
			progressBar = getView().findViewById(AppResources.IdRes.progress_bar_position);
			tableView = getView().findViewById(AppResources.IdRes.table);
	}

	public boolean hasPositions() {
		return positions != null && positions.size() > 0;
	}
	
	private void sortPositions(SortingTextView.SortingType sortingType, SortPosition.SortType sortType) {
		// NORMAL restores the received order from positionList; UP sorts with
		// SortPosition.DESCENDING and DOWN with SortPosition.ASCENDING, both in place.
		if (sortingType.equals(SortingTextView.SortingType.NORMAL)) {
			positions.clear();
			if (positionList != null && positionList.getPositions() != null) {
				positions.addAll(positionList.getPositions());
			}
		} else if (sortingType.equals(SortingTextView.SortingType.UP)) {
			Collections.sort(positions, new SortPosition(SortPosition.DESCENDING, sortType, columnIndexes));
		} else if (sortingType.equals(SortingTextView.SortingType.DOWN)) {
			Collections.sort(positions, new SortPosition(SortPosition.ASCENDING, sortType, columnIndexes));
		}
	}

	private SortPosition.SortType sortTypeAt(int column) {
		SortPosition.SortType sortType = SortPosition.SortType.STOCK;
		// Adapter columns are offset by one from the key list because column -1 is the fixed first
		// column; column 0 reads key 1, which gives DAILY_PL under the default keys. Unknown keys
		// fall back to STOCK.
		String key = columnKeys.get(column + 1);
		if (key != null) {
			switch (key) {
                case "CON_TRADE_POSITION_0":
                    sortType = SortPosition.SortType.STOCK;
                    break;
                case "CON_TRADE_POSITION_1":
                    sortType = SortPosition.SortType.DAILY_PL;
                    break;
                case "CON_TRADE_POSITION_2":
                    sortType = SortPosition.SortType.TOTAL_PL;
                    break;
                case "CON_TRADE_POSITION_3":
                    sortType = SortPosition.SortType.MARKET_VALUE;
                    break;
                case "CON_TRADE_POSITION_4":
                    sortType = SortPosition.SortType.LATEST_PRICE;
                    break;
                case "CON_TRADE_POSITION_5":
                    sortType = SortPosition.SortType.MARKET_VALUE_PERCENT;
                    break;
                default:
                    break;
            }
		}
		return sortType;
	}

	/**
	 * Last list received, kept in its original order so a NORMAL sort can restore it.
	 */
	AppPosition.PositionList positionList = null;

	public void updatePositions(AppPosition.PositionList ps) {
		// Updates arriving after the view is gone are dropped, since the views used below belong
		// to that view.
		if (getView() == null) {
			return;
		}

		positionList = ps;
		progressBar.setVisibility(View.GONE);
		positions.clear();
		if (ps != null && ps.getPositions() != null && ps.getPositions().size() > 0) {
			columnIndexes = TradeFormatUtils.buildCurrencyIndexMap(ps);
			noDataView.setVisibility(View.GONE);
			positionLayout.setBackgroundColor(this.activity.getResources().getColor(ResourceUtils.getSkinResId(AppResources.ColorRes.white)));
			positions.addAll(ps.getPositions());
			// Reapplies the adapter's current sort before building, so a refresh keeps the order
			// the user chose; this needs tableAdapter from onStart.
			sortPositions(tableAdapter.sortType, sortTypeAt(tableAdapter.sortColumn));
			buildTable();
			tableAdapter.setData(this.tableData);
		} else {
			// Empty or failed updates show the no-data view with a header-only table.
			noDataView.setVisibility(View.VISIBLE);
			buildTable();
			tableAdapter.setData(this.tableData);
		}
		tableAdapter.notifyDataSetChanged();
		// After the table changes, the host is asked to refresh: BuySellActivity2021 reloads its
		// current page, and either trade parent fragment refreshes its current tab.
		if (activity instanceof BuySellActivity2021) {
			((BuySellActivity2021)activity).reloadCurrentPage();
		} else if (getParentFragment() != null && getParentFragment() instanceof FragmentHKTrade2021) {
			((FragmentHKTrade2021) getParentFragment()).refreshCurrentTab();
		} else if (getParentFragment() != null && getParentFragment() instanceof FragmentCryptoTrade) {
			((FragmentCryptoTrade) getParentFragment()).refreshCurrentTab();
		}
	}
	
	private void selectPosition(AppPosition mp) {
		// Needs instrument, exchange and name before opening the stock page with the whole
		// positions list and the chosen position.
		if (mp != null) {
			if (mp.getInstrument() != null && mp.getExchange() != null 
					&& mp.getName() != null) {
				StockInfo stock = new StockInfo();
				stock.setCode(mp.getInstrument());
				stock.setExchange(mp.getExchange());
				stock.setName(mp.getName());
				PageNavigator.openStockViewWithPositions(activity, positions, mp);
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				selectedRow = -1;
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public void onAttach(Activity act) {
		// Keeps the activity for later context use; it must be set before onStart builds the
		// adapter.
		super.onAttach(act);
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
			switch (v.getId()) {
				default:
	            break;
			}
	   }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(AppResources.LayoutRes.fragment_positionlist, container, false);
	}
	
	@Override
	public void onDismiss() {
		 // Restores the parent trade fragment's window alpha to fully opaque.
		 if (getParentFragment() != null && getParentFragment() instanceof FragmentHKTrade2021) {
			 ((FragmentHKTrade2021)getParentFragment()).setWindowAlpha(1.0f);
		 } else if (getParentFragment() != null && getParentFragment() instanceof FragmentCryptoTrade) {
			 ((FragmentCryptoTrade)getParentFragment()).setWindowAlpha(1.0f);
		 }
	}	
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		// Dismisses an open menu so it does not stay on screen after its anchor view is gone.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Builds from the current positions, which are empty on the first start, so the new
		// adapter starts with at least the header row.
		buildTable();
		tableAdapter = new StockTableAdapter<>(activity, tableData,isCrypto());
		tableView.setAdapter(tableAdapter);
		tableView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the table closes an open menu; returning false lets the table still
				// scroll and handle clicks.
				dismissMenu();
				return false;
			}
		});
		tableView.setOnScrollListener(new TableFixHeaders.OnTableScrollListener() {
			
			@Override
			public void onScrollStart() {
			}
			
			@Override
			public void onScrollEnd() {
				FormatUtils.reportEvent(getBrokerName(), null, null, 0);
			}
		});
		tableAdapter.setOnCellClickListener(new StockTableAdapter.OnCellClickListener() {
			
			@Override
			public void onCellClick(int row, int column, View view) {
				// Row -1 is ignored.
				if(row == -1) {
					return;
				}
				StatUtils.reportBatch(getBrokerName(), null, StatUtils.getLogText(activity, AppResources.StringRes.log_stock_list));
				if (getParentFragment() != null && (getParentFragment() instanceof FragmentHKTrade2021
						|| getParentFragment() instanceof FragmentCryptoTrade)) {
					// Column -1 is the fixed name column and opens the stock page; row / 2 maps
					// the clicked row to a position index, so row 4 gives position 2.
					if(column == -1) {
						selectPosition(positions.get(row/2));
					} else if (popupWindow != null && popupWindow.isShowing()) {
						// Dismissing first runs the popup's own dismiss listener; clicking a
						// different row then opens that row's menu, while clicking the same row
						// just closes it.
						popupWindow.dismiss();
						if (selectedRow != row) {
							tableAdapter.setHighlightRow(MENU_HEIGHT_DP, row+1, true);
							tableAdapter.notifyDataSetChanged();
							showActionMenu(row/2, column,  view);
							selectedRow = row;
						} else {
							selectedRow = -1;
						}
					} else {
						// The screen location is read but not used; the menu anchors to the
						// clicked view.
						int locations[] = new int[2];
						view.getLocationOnScreen(locations);
						tableAdapter.setHighlightRow(MENU_HEIGHT_DP, row+1, true);
						tableAdapter.notifyDataSetChanged();
						showActionMenu(row/2, column, view);
						selectedRow = row;
					}
				} else if (activity instanceof BuySellActivity2021) {
					// When there is no trade parent and the host is BuySellActivity2021, clicking
					// a row switches that screen to the position's code and exchange.
					MarketBean market = new MarketBean();
			    	market.setCode(positions.get(row/2).getInstrument());
					market.setExchange(positions.get(row/2).getExchange());
					((BuySellActivity2021) activity).updateMarket(market);
				}
			}
		
			@Override
			public void onSortingChanged(int column, SortingTextView otv, SortingTextView.SortingType sortingMode) {

				// Closes an open menu before re-sorting, since the rows it belongs to are about to
				// move.
				if (popupWindow != null && popupWindow.isShowing()) {
	        		popupWindow.dismiss();
	        	}
				sortPositions(sortingMode, sortTypeAt(column));
				buildTable();
			    tableAdapter.setData(tableData);
				tableAdapter.notifyDataSetChanged();
			}
		});
	}

	public void setPositionList(AppPosition.PositionList pl) {
		// Public entry point for a list passed in directly; behaves the same as a successful
		// message.
		updatePositions(pl);
	}
}
