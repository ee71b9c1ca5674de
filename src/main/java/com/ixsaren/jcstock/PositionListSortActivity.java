/*
 * Shows the user's stock positions, which arrive through the launching intent, in a sortable
 * fixed-header table, with a ticker above it that cycles through market index quotes two at a
 * time. buildTable turns the positions into a string grid. Each header click re-sorts the live
 * list with PositionComparator, rebuilds the grid and refreshes the adapter, and a copy of the
 * incoming order lets the third click restore it. Two handler loops run alongside: measureTask
 * polls trading-time status and index data, and switcherTask rotates the ticker from the latest
 * index list stored by handleIndexInfo. Both loops are cancelled in onStop and onDestroy and
 * started again in onRestart.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixsaren.jcstock.busi.POJO.IndexInfo;
import com.ixsaren.jcstock.busi.POJO.IndexInfoParam;
import com.ixsaren.jcstock.busi.POJO.IndexSortInfo;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockTime;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.Position;
import com.ixsaren.jcstock.busi.service.MarketDataService;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.JsonUtil;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.NumberParser;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.SharedPrefUtil;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;
import com.ixsaren.jcstock.ui.pms.StockTableAdapter;
import com.ixsaren.jcstock.view.TableFixTwoColumnsHeaders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PositionListSortActivity extends JCFragmentActivity {
	private TableFixTwoColumnsHeaders table;
	/**
	 * Grid handed to the adapter: row 0 is the header, and row i+1 holds the formatted cells of
	 * positions.get(i). It is rebuilt in full after every sort.
	 */
	private String[][] data;
	private StockTableAdapter adapter;
	private LinearLayout firstMarketLayout;
	private LinearLayout twoMarketLayout;
	/**
	 * Live list that sorting reorders in place; cloneP keeps the order the list arrived in and is
	 * copied back when sorting is switched off.
	 */
	private ArrayList<Position> positions;
	private ArrayList<Position> cloneP = new ArrayList<Position>();
	private JcDecimalFormat decimalFormat;

	private TextSwitcher vsName1Switcher;
	private TextSwitcher vsName2Switcher;
	private TextSwitcher shValuesSwitcher;
	private TextSwitcher szValuesSwitcher;
	private IndexInfoParam indexParam;
	/**
	 * Grows by two on each ticker tick and is taken modulo the list size to choose the pair shown.
	 */
	private int switchCount = 0;
	/**
	 * Decremented once per measureTask run, and while it is above zero the run skips the index
	 * request. onStockTimeChanged sets it to 60.
	 */
	public long indexRequestDelaySeconds = 0l;
	/**
	 * Milliseconds before the first measureTask run after creation or restart.
	 */
	private final int REQUEST_DELAY_MILLIS_INDEX_INFO = 4000;
	/**
	 * Milliseconds between ticker pairs.
	 */
	private final int PAIR_SWITCH_DELAY = 3500;
	/**
	 * handler drives measureTask and indexInfoSwitcher drives switcherTask. Both are set to null
	 * in onDestroy, so later guarded posts do nothing.
	 */
	private Handler handler = new Handler();
	private Handler indexInfoSwitcher = new Handler();
	private OptionalStockBasicInfo.StockList stockList;
	/**
	 * Stops handleIndexInfo from posting switcherTask more than once, since each run reposts
	 * itself. onRestart reads it so the ticker resumes only if it had started.
	 */
	private boolean switcherStarted = false;
	/**
	 * Column indexes of the grid; PositionComparator receives them as its sortColumn.
	 */
	private static final int COLUMN_ZERO = 0;
	private static final int COLUMN_ONE = 1;
	private static final int COLUMN_TWO = 2;
	private static final int COLUMN_THREE = 3;
	private static final int COLUMN_FOUR = 4;
	private static final int COLUMN_FIVE = 5;
	private static final int COLUMN_SIX = 6;
	private static final int COLUMN_SEVEN = 7;
	private static final int COLUMN_EIGHT = 8;
	/**
	 * Values of adapter.sortFlags, which cycles 0, 1, 2, 0 on successive clicks.
	 */
	private static final int SORT_ASC = 1;
	private static final int SORT_DESC = 2;
	private static final int SORT_NONE = 0;
	/**
	 * Views are bound before the table and ticker use them, and the index parameters are loaded
	 * before the first request reads them. Index data is requested at once, then again by
	 * measureTask after four seconds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_position_list_sort);
		// getExtras() and the list are dereferenced with no null check, so the launching intent
		// must carry the position list under this key.
		positions = (ArrayList<Position>) getIntent().getExtras().getSerializable(AppState.positionListKey);
		cloneP.clear();
		// cloneP holds the same Position objects in a separate list, so sorting positions leaves
		// its order unchanged.
		cloneP.addAll(positions);

		decimalFormat = new JcDecimalFormat("0.00");

		bindViews();
		loadIndexSortParams();
		// 设置自动请求大盘数据
		if (null != handler) {
			handler.postDelayed(measureTask, REQUEST_DELAY_MILLIS_INDEX_INFO);

		}
		requestIndexInfo();

		setupSortableTable();
	}

	/**
	 * Fills data with a header row and one row of ten strings per position, using "--" for any
	 * missing value. A null position leaves its row filled with nulls.
	 */
	private void buildTable() {
		int count = positions.size();
		data = new String[count + 1][10];
		// 0 title
		data[0] = new String[] { getString(R.string.str_position_stock), getString(R.string.str_market_value_ratio), "浮盈", getString(R.string.str_floating_profit_and_loss_ratio), "日盈", getString(R.string.str_daily_profit_loss_proportion3),
				getString(R.string.str_cost), getString(R.string.str_stock_header_price), getString(R.string.str_position), getString(R.string.str_available_position) };
		// 1 content

		for (int i = 0; i < count; i++) {
			Position pos = positions.get(i);
			if (pos == null)
				continue;
			String code = pos.getCode();
			String name = pos.getName();
			if (code == null)
				code = "--";
			if (name == null)
				name = "--";
			// The first two columns pack several values joined by "|": here name, code and
			// positions type, and in the next column market value and positions rate.
			data[i + 1][COLUMN_ZERO] = name + "|" + code + "|" + pos.getPositionsType();

			Double tasset = pos.getTasset();
			String positionsRate = pos.getPositionsRate();
			String tassetStr = "--";
			if (tasset != null) {
				tassetStr = NumberFormatUtils.formatMoneyGrouped(tasset, true);
			}
			if (positionsRate == null) {
				positionsRate = "--";
			}
			data[i + 1][COLUMN_ONE] = tassetStr + "|" + positionsRate;

			Double costPrice = pos.getCostPrice();
			String costStr = "--";

			if (costPrice != null) {
				if (pos.getStockInfo() != null && (TextUtils.equals("F", pos.getStockInfo().getType()) || AppSession.isHkCode(pos.getExchange()))) {
					costStr = NumberFormatUtils.formatMoneyGrouped(costPrice, true);
				} else {
					costStr = NumberFormatUtils.formatMoneyGrouped(costPrice, true);
				}
			}
			data[i + 1][COLUMN_SIX] = costStr;

			Double lastPrice = pos.getLastPrice();
			String lastStr = "--";
			if (lastPrice != null) {
				// For type "F" or a Hong Kong exchange the third argument to formatChineseUnits is
				// true; otherwise it is false.
				if (pos.getStockInfo() != null && (TextUtils.equals("F", pos.getStockInfo().getType()) || AppSession.isHkCode(pos.getExchange()))) {
					lastStr = NumberFormatUtils.formatChineseUnits(lastPrice, true, true);
				} else {
					lastStr = NumberFormatUtils.formatChineseUnits(lastPrice, true, false);
				}
			}
			data[i + 1][COLUMN_SEVEN] = lastStr;

			Integer stkqty = pos.getStkqty();
			String stkqtyStr = "--";
			if (stkqty != null) {
				stkqtyStr = String.valueOf(stkqty);
			}
			data[i + 1][COLUMN_EIGHT] = stkqtyStr;

			Integer stkavl = pos.getStkavl();
			String stkavlStr = "--";
			if (stkavl != null) {
				stkavlStr = String.valueOf(stkavl);
			}
			// The tenth column has no constant, so the literal index 9 is used; the header row
			// places the available position there.
			data[i + 1][9] = stkavlStr;

			Double riseAndFallValue = pos.getRiseAndFallValue();
			String riseValueStr = "--";
			// Negative values are formatted from their absolute value with a "-" in front. For
			// example, -1234.5 gives "-" followed by the grouped form of 1234.5.
			if (riseAndFallValue != null && riseAndFallValue.doubleValue() >= 0)
				riseValueStr = NumberFormatUtils.formatMoneyGrouped(riseAndFallValue, true);
			else if (riseAndFallValue != null && riseAndFallValue.doubleValue() < 0)
				riseValueStr = "-" + NumberFormatUtils.formatMoneyGrouped(Double.valueOf(Math.abs(riseAndFallValue.doubleValue())), true);
			data[i + 1][COLUMN_TWO] = riseValueStr;

			String riseAndFallRate = pos.getRiseAndFallRate();
			String riseRateStr = "--";
			if (!TextUtils.isEmpty(riseAndFallRate)) {
				riseRateStr = riseAndFallRate;
			}
			data[i + 1][COLUMN_THREE] = riseRateStr;

			String dailyRateStKr = "--";
			String dailyRate = pos.getDailyRate();
			if (!TextUtils.isEmpty(dailyRate)) {
				dailyRateStKr = dailyRate;
			}
			Double dailyValue = pos.getDailyValue();
			String dailyValKr = "--";
			if (dailyValue != null && dailyValue.doubleValue() >= 0) {
				dailyValKr = NumberFormatUtils.formatMoneyGrouped(dailyValue, true);
			} else if (dailyValue != null && dailyValue.doubleValue() < 0) {
				dailyValKr = NumberFormatUtils.formatMoneyGrouped(dailyValue, true);
			}
			// When the progress status is "0", both daily cells show "--" whatever values are
			// stored.
			if (pos.getProgressStatus() != null && pos.getProgressStatus().equals("0")) {
				dailyRateStKr = "--";
				dailyValKr = "--";
			}
			data[i + 1][COLUMN_FOUR] = dailyValKr;
			data[i + 1][COLUMN_FIVE] = dailyRateStKr;
		}
	}

	/**
	 * Must run after bindViews, because it sets the adapter on table.
	 */
	private void setupSortableTable() {
		buildTable();
		adapter = new StockTableAdapter(this, data);
		table.setAdapter(adapter);

		adapter.setClickListener(new StockTableAdapter.OnCellClickListener() {
			@Override
			public void onCellClick(int x, int y, View cell) {

				// A y of -1 names no column, so the click is ignored and the sort state stays as
				// it is.
				if (y == -1) {
					return;
				}
				adapter.sortColumn = y;
				// One flag is shared by every column, so a click on a new column continues the
				// cycle instead of starting at ascending. For example, after ascending on column
				// 1, a click on column 2 gives flag 2, which is descending.
				adapter.sortFlags = (adapter.sortFlags + 1) % 3;
				if (adapter.sortFlags != SORT_NONE) {
					switch (y) {
					case COLUMN_ZERO:
						// Collections.sort is stable, so rows that compare equal keep their
						// current relative order. Clicks on column 9 fall through to default and
						// leave the order as it is.
						Collections.sort(positions, new PositionComparator(Integer.valueOf(adapter.sortFlags), Integer.valueOf(0)));
						break;
					case COLUMN_ONE:
						Collections.sort(positions, new PositionComparator(Integer.valueOf(adapter.sortFlags), Integer.valueOf(1)));
						break;
					case COLUMN_TWO:
						Collections.sort(positions, new PositionComparator(Integer.valueOf(adapter.sortFlags), Integer.valueOf(COLUMN_TWO)));
						break;
					case COLUMN_THREE:
						Collections.sort(positions, new PositionComparator(Integer.valueOf(adapter.sortFlags), Integer.valueOf(COLUMN_THREE)));
						break;
					case COLUMN_FOUR:
						Collections.sort(positions, new PositionComparator(Integer.valueOf(adapter.sortFlags), Integer.valueOf(COLUMN_FOUR)));
						break;
					case COLUMN_FIVE:
						Collections.sort(positions, new PositionComparator(Integer.valueOf(adapter.sortFlags), Integer.valueOf(COLUMN_FIVE)));
						break;
					case COLUMN_SIX:
						Collections.sort(positions, new PositionComparator(Integer.valueOf(adapter.sortFlags), Integer.valueOf(COLUMN_SIX)));
						break;
					case COLUMN_SEVEN:
						Collections.sort(positions, new PositionComparator(Integer.valueOf(adapter.sortFlags), Integer.valueOf(COLUMN_SEVEN)));
						break;
					case COLUMN_EIGHT:
						Collections.sort(positions, new PositionComparator(Integer.valueOf(adapter.sortFlags), Integer.valueOf(COLUMN_EIGHT)));
						break;
					default:
						break;
					}
				} else {
					// The cycle has reached none, so positions is refilled from cloneP, which
					// brings back the incoming order.
					adapter.sortColumn = -1;
					positions.clear();
					positions.addAll(cloneP);
				}

				// The grid is rebuilt from the reordered list and handed to the adapter again, so
				// the table shows the new order.
				buildTable();
				adapter.setData(data);
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Each of the four switchers gets a factory that makes 15 dip text views, plus the same in and
	 * out animations. A TextSwitcher needs its factory before showStockInfo calls setText.
	 */
	private void bindViews() {
		table = findViewById(R.id.table_horizontal);
		firstMarketLayout = findViewById(R.id.layout_first_market);
		twoMarketLayout = findViewById(R.id.layout_two_market);
		findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		vsName1Switcher = findViewById(R.id.tv_vs_name1);
		vsName2Switcher = findViewById(R.id.tv_vs_name2);
		shValuesSwitcher = findViewById(R.id.tv_SH_values);
		szValuesSwitcher = findViewById(R.id.tv_SZ_values);
		TextSwitcher[] nameStockTextSwitchers = new TextSwitcher[] { vsName1Switcher, vsName2Switcher, shValuesSwitcher, szValuesSwitcher };
		for (int i = 0; i < nameStockTextSwitchers.length; i++) {
			nameStockTextSwitchers[i].setFactory(new ViewSwitcher.ViewFactory() {
				@Override
				public View makeView() {
					TextView myText = new TextView(PositionListSortActivity.this);
					myText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
					return myText;
				}
			});
			nameStockTextSwitchers[i].setInAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_in));
			nameStockTextSwitchers[i].setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_out));
		}
	}

	/**
	 * Missing or empty index data is ignored and the previous list stays in place. Each later
	 * response replaces stockList, which switcherTask reads on its next run.
	 */
	private void handleIndexInfo(IndexInfo indexInfo) {
		if (null != indexInfo && indexInfo.getItem() != null && indexInfo.getItem().size() != 0) {
			this.stockList = indexInfo.getItem();
			if (indexInfoSwitcher != null && !switcherStarted) {
				// Posted with no delay, so the first pair appears at once.
				indexInfoSwitcher.postDelayed(switcherTask, 0);
				switcherStarted = true;
			}
		}
	}

	// 加载指数排序信息
	private void loadIndexSortParams() {
		// Builds indexParam from the index order saved under "market_index_sort". In every outcome
		// indexParam is non-null with show type 1. Only a parsed, non-null list adds an index
		// array, and each entry copies just the code and exchange.
		try {
			String savedSort = (String) SharedPrefUtil.getDefault(this, "market_index_sort", "");
			if (savedSort.isEmpty()) {
				this.indexParam = new IndexInfoParam();
				indexParam.setShowType(1);
				return;
			}

			IndexSortInfo.IndexSortInfoList indexSortInfoList = JsonUtil.fromJson(savedSort, IndexSortInfo.IndexSortInfoList.class);
			this.indexParam = new IndexInfoParam();
			indexParam.setShowType(1);
			if (null == indexSortInfoList) {
				return;
			}

			IndexSortInfo[] infoList = new IndexSortInfo[indexSortInfoList.size()];
			for (int i = 0; i < indexSortInfoList.size(); i++) {
				IndexSortInfo index = new IndexSortInfo();
				index.setCode(indexSortInfoList.get(i).getCode());
				index.setExchange(indexSortInfoList.get(i).getExchange());
				infoList[i] = index;
			}
			indexParam.setIndex(infoList);
		} catch (Exception e) {
			this.indexParam = new IndexInfoParam();
			indexParam.setShowType(1);
		}
	}

	private void requestIndexInfo() {
		// The reply comes back through onSuccessMessage with what set to 63.
		MarketDataService.getInstance(PositionListSortActivity.this).requestIndexInfo(this, indexParam);
	}

	/**
	 * 以vsindex显示的样式显示指数的值
	 * 
	 * @param indexInfo
	 * @param order 代表第几个指数，从0开始
	 */
	private void showStockInfo(OptionalStockBasicInfo indexInfo, int order) {
		final Double change = indexInfo.getRiseAndFallValue();
		String changeStr = null;
		if (null != change) {
			changeStr = decimalFormat.format(change);
			// Only a change above 0.00001 gets a "+" in front, so 1.5 becomes "+1.50". Zero and
			// negative changes keep the text as formatted.
			if (change > 0.00001) {
				if (!changeStr.isEmpty()) {
					changeStr = "+" + changeStr;
				}
			}
		}
		int color = FormatUtils.getChangeColorOf(indexInfo.getRiseAndFallValue(), indexInfo);

		// Order 0 fills the upper name and SH value switchers, and order 1 fills the lower ones;
		// any other order changes nothing.
		switch (order) {
		case 0:
			String vsName1 = indexInfo.getStockInfo().getName() + "：";
			SpannableStringBuilder builder1 = new SpannableStringBuilder(vsName1);
			// The colour span stops one character short, so the trailing colon keeps the default
			// text colour.
			builder1.setSpan(new ForegroundColorSpan(getResources().getColor(ResourceUtils.getThemedResId(R.color.cor_public_topic_headings))), 0, vsName1.length() - 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			vsName1Switcher.setText(builder1);
			String value1 = decimalFormat.format(indexInfo.getLastPx()) + "   " + changeStr + "   " + indexInfo.getRiseAndFallRate();
			SpannableStringBuilder builder2 = new SpannableStringBuilder(value1);
			// The whole value text takes the colour chosen from the change.
			builder2.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 0, value1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			shValuesSwitcher.setText(builder2);
			break;
		case 1:
			String vsName2 = indexInfo.getStockInfo().getName() + "：";
			SpannableStringBuilder builder3 = new SpannableStringBuilder(vsName2);
			builder3.setSpan(new ForegroundColorSpan(getResources().getColor(ResourceUtils.getThemedResId(R.color.cor_public_topic_headings))), 0, vsName2.length() - 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			vsName2Switcher.setText(builder3);
			String value2 = decimalFormat.format(indexInfo.getLastPx()) + "   " + changeStr + "   " + indexInfo.getRiseAndFallRate();
			SpannableStringBuilder builder4 = new SpannableStringBuilder(value2);
			builder4.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 0, value2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			szValuesSwitcher.setText(builder4);
			break;
		}
	}

	private final Runnable switcherTask = new Runnable() {

		@Override
		public void run() {
			// Runs every 3.5 s while the activity is started and reposts itself after each tick.
			if (stockList != null)
				showStockPair(stockList);
			if (indexInfoSwitcher != null) {
				indexInfoSwitcher.postDelayed(switcherTask, PAIR_SWITCH_DELAY);
			}
		}
	};

	/**
	 * 通过计数器处理一次显示两个值
	 * 
	 * @param list
	 */
	private void showStockPair(OptionalStockBasicInfo.StockList list) {
		// Example with five indexes: switchCount 0, 2, 4, 6 shows pairs (0,1), (2,3), (4,0),
		// (1,2). With one index both rows show the same one. handleIndexInfo stores only non-empty
		// lists, so the modulo never divides by zero.
		int index = switchCount % list.size();
		showStockInfo(list.get(index), 0);
		showStockInfo(list.get((index + 1) % list.size()), 1);
		this.switchCount += 2;

	}

	@Override
	public void onSuccessMessage(TMessage msg) {
		// Only replies with arg1 equal to 0 are handled. Codes 31 and 63 match the stock-time
		// request sent by loadStockTime and the index reply.
		if (msg.arg1 != 0) {
			return;
		}
		if (msg.what == 31) {
			onStockTimeLoaded((StockTime) msg.obj);
		} else if (msg.what == 63) {
			handleIndexInfo((IndexInfo) msg.obj);
		}
	}

	/**
	 * The argument is not read: any call sets the counter to 60, so the next 60 measureTask runs
	 * skip the index request.
	 */
	@Override
	public void onStockTimeChanged(int isStockTime) {
		if (handler != null && measureTask != null) {
			indexRequestDelaySeconds = 60;
		}
	}

	/**
	 * 大盘信息定时器
	 */
	public void scheduleRequestIndexInfo() {
		// Called from onRestart to start the polling again after onStop cancelled it.
		if (handler != null) {
			handler.postDelayed(measureTask, REQUEST_DELAY_MILLIS_INDEX_INFO);
		}
	}

	/**
	 * 大盘信息定时器
	 */
	private final Runnable measureTask = new Runnable() {

		@Override
		public void run() {
			// The post-decrement means the test sees the old value. Starting from 0, the first run
			// requests. After the counter is set to 60, the runs that read 60 down to 1 skip, and
			// the run that reads 0 requests again.
			if (indexRequestDelaySeconds-- <= 0) {
				requestIndexInfo();
			}

			// Stock time is reloaded on every run, and its reply can reset the counter through
			// onStockTimeLoaded.
			loadStockTime(PositionListSortActivity.this);
			// The interval in seconds comes from getMaxRetryCount, and a value of 0 ends the loop
			// after this run.
			int delaySecond = AppSession.getInstance().getMaxRetryCount();
			if (handler != null && delaySecond != 0) {
				handler.postDelayed(measureTask, delaySecond * 1000);
			}

		}
	};

	/**
	 * Callbacks are removed and the handlers set to null, so no queued task runs afterwards and
	 * guarded code elsewhere skips posting.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != handler) {
			handler.removeCallbacks(measureTask);
			handler = null;
		}
		if (null != indexInfoSwitcher) {
			indexInfoSwitcher.removeCallbacks(switcherTask);
			indexInfoSwitcher = null;
		}

	}

	/**
	 * Polling resumes after the four-second delay. The ticker resumes at once, but only if it had
	 * started before.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		scheduleRequestIndexInfo();
		if (indexInfoSwitcher != null && switcherStarted) {
			indexInfoSwitcher.postDelayed(switcherTask, 0);
		}
	}

	/**
	 * Both loops stop while the activity is not visible, and onRestart starts them again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (handler != null)
			handler.removeCallbacks(measureTask);
		if (indexInfoSwitcher != null)
			indexInfoSwitcher.removeCallbacks(switcherTask);
	}

	/**
	 * Request code 31 sends the reply through onSuccessMessage to onStockTimeLoaded. Any exception
	 * thrown while sending the request is printed and dropped.
	 */
	@Override
	void loadStockTime(Context ctx) {
		try {

			RequestService.getInstance(ctx).request(null, StockTime.class, this, 31, "/stock/isStockTime");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null reply or a null state is ignored, and during trading nothing changes. On a
	 * non-trading day, or on a trading day outside trading hours, onStockTimeChanged slows the
	 * index requests; other combinations leave the counter alone.
	 */
	@Override
	public void onStockTimeLoaded(StockTime time) {
		if (time == null) {
			return;
		}
		Integer openState = time.getIsStockdate(); // 交易日状态
		Integer tradingState = time.getIsStocktime(); // 交易时间段状态

		if (openState == null || tradingState == null)
			return;

		if (tradingState == 1) {
			// 交易中
			return;
		} else if (openState == 0) {
			onStockTimeChanged(0);
		} else if (openState == 1 && tradingState == 0) {
			onStockTimeChanged(1);
		}
	}

	/**
	 * Orders positions by one field, picked by sortColumn, with sortOrder 1 giving ascending and 2
	 * descending. A null numeric field counts as 0, and an empty rate counts as "0.00%".
	 */
	public class PositionComparator implements Comparator<Position> {
		
		Integer sortOrder;
		Integer sortColumn;

		public PositionComparator(Integer flag, Integer column) {
			this.sortOrder = flag;
			this.sortColumn = column;
		}

		@Override
		public int compare(Position left, Position right) {
			return compareByColumn(left,right);
		}

		private int compareMarketValue(Position left, Position right) {
			Double tasset = left.getTasset();
			Double tasset2 = right.getTasset();
			if (null == tasset) {
				tasset = 0.0;
			}
			if (null == tasset2) {
				tasset2 = 0.0;
			}
			// Ascending example: 100 against 200 returns -1, so the smaller value sorts first;
			// descending returns 1 instead, so the larger one comes first.
			if (tasset < tasset2) {
				if (sortOrder == SORT_DESC) {
					return 1;
				} else {
					return -1;
				}
			} else if (tasset > tasset2) {
				if (sortOrder == SORT_ASC) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return 0;
			}
		}

		private int compareRiseAndFallValue(Position left, Position right) {
			Double riseAndFallValue = left.getRiseAndFallValue();
			Double riseAndFallValue2 = right.getRiseAndFallValue();
			if (null == riseAndFallValue) {
				riseAndFallValue = 0.0;
			}
			if (null == riseAndFallValue2) {
				riseAndFallValue2 = 0.0;
			}
			if (riseAndFallValue < riseAndFallValue2) {
				if (sortOrder == SORT_DESC) {
					return 1;
				} else {
					return -1;
				}
			} else if (riseAndFallValue > riseAndFallValue2) {
				if (sortOrder == SORT_ASC) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return 0;
			}
		}

		private int compareRiseAndFallRate(Position left, Position right) {
			String riseAndFallRate = left.getRiseAndFallRate();
			String riseAndFallRate2 = right.getRiseAndFallRate();
			if (TextUtils.isEmpty(riseAndFallRate)) {
				riseAndFallRate = "0.00%";
			}
			if (TextUtils.isEmpty(riseAndFallRate2)) {
				riseAndFallRate2 = "0.00%";
			}
			// The last char is dropped as the "%" suffix. A null or empty rate becomes "0.00%"
			// before this step.
			riseAndFallRate = riseAndFallRate.substring(0, riseAndFallRate.length() - 1);
			riseAndFallRate2 = riseAndFallRate2.substring(0, riseAndFallRate2.length() - 1);
			// The stripped strings are compared by the values NumberParser.parseFloatSafe returns
			// for them, so "12.34%" is compared through "12.34".
			if (NumberParser.parseFloatSafe(riseAndFallRate) < NumberParser.parseFloatSafe(riseAndFallRate2)) {
				if (sortOrder == SORT_DESC) {
					return 1;
				} else {
					return -1;
				}
			} else if (NumberParser.parseFloatSafe(riseAndFallRate) > NumberParser.parseFloatSafe(riseAndFallRate2)) {
				if (sortOrder == SORT_ASC) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return 0;
			}
		}

		private int compareDailyValue(Position left, Position right) {
			Double dailyValue = left.getDailyValue();
			Double dailyValue2 = right.getDailyValue();
			if (null == dailyValue) {
				dailyValue = 0.0;
			}
			if (null == dailyValue2) {
				dailyValue2 = 0.0;
			}
			if (dailyValue < dailyValue2) {
				if (sortOrder == SORT_DESC) {
					return 1;
				} else {
					return -1;
				}
			} else if (dailyValue > dailyValue2) {
				if (sortOrder == SORT_ASC) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return 0;
			}		
		}

		private int compareDailyRate(Position left, Position right) {
			String dailyRate = left.getDailyRate();
			String dailyRate2 = right.getDailyRate();
			if (TextUtils.isEmpty(dailyRate)) {
				dailyRate = "0.00%";
			}
			if (TextUtils.isEmpty(dailyRate2)) {
				dailyRate2 = "0.00%";
			}
			dailyRate = dailyRate.substring(0, dailyRate.length() - 1);
			dailyRate2 = dailyRate2.substring(0, dailyRate2.length() - 1);
			// Rates are parsed with NumberParser.parseFloatSafe, as in compareRiseAndFallRate.
			if (NumberParser.parseFloatSafe(dailyRate) < NumberParser.parseFloatSafe(dailyRate2)) {
				if (sortOrder == SORT_DESC) {
					return 1;
				} else {
					return -1;
				}
			} else if (NumberParser.parseFloatSafe(dailyRate) > NumberParser.parseFloatSafe(dailyRate2)) {
				if (sortOrder == SORT_ASC) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return 0;
			}		
		}

		private int compareLastPrice(Position left, Position right) {
			Double lastPrice = left.getLastPrice();
			Double lastPrice2 = right.getLastPrice();
			if (null == lastPrice) {
				lastPrice = 0.0;
			}
			if (null == lastPrice2) {
				lastPrice2 = 0.0;
			}

			if (lastPrice < lastPrice2) {
				if (sortOrder == SORT_DESC) {
					return 1;
				} else {
					return -1;
				}
			} else if (lastPrice > lastPrice2) {
				if (sortOrder == SORT_ASC) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return 0;
			}
		}

		private int compareCostPrice(Position left, Position right) {
			Double costPrice = left.getCostPrice();
			Double costPrice2 = right.getCostPrice();
			if (null == costPrice) {
				costPrice = 0.0;
			}
			if (null == costPrice2) {
				costPrice2 = 0.0;
			}

			if (costPrice < costPrice2) {
				if (sortOrder == SORT_DESC) {
					return 1;
				} else {
					return -1;
				}
			} else if (costPrice > costPrice2) {
				if (sortOrder == SORT_ASC) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return 0;
			}
		}

		private int compareAvailableQuantity(Position left, Position right) {
			Integer stkavl = left.getStkavl();
			Integer stkavl2 = right.getStkavl();
			if (null == stkavl) {
				stkavl = 0;
			}
			if (null == stkavl2) {
				stkavl2 = 0;
			}
			if (stkavl < stkavl2) {
				if (sortOrder == SORT_DESC) {
					return 1;
				} else {
					return -1;
				}
			} else if (stkavl > stkavl2) {
				if (sortOrder == SORT_ASC) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return 0;
			}
		}

		// 持仓按可用、买入、卖出数量之和比较
		private int compareTotalQuantity(Position left, Position right) {
			Integer stkavl = left.getStkavl();
			Integer stkbuy = left.getStkbuy();
			Integer stksale = left.getStksale();

			Integer stkavl2 = right.getStkavl();
			Integer stkbuy2 = right.getStkbuy();
			Integer stksale2 = right.getStksale();
			if (null == stkavl) {
				stkavl = 0;
			}
			if (null == stkbuy) {
				stkbuy = 0;
			}
			if (null == stksale) {
				stksale = 0;
			}
			if (null == stkavl2) {
				stkavl2 = 0;
			}
			if (null == stkbuy2) {
				stkbuy2 = 0;
			}
			if (null == stksale2) {
				stksale2 = 0;
			}

			// Example: 100 available, 200 bought and a null sold count give 300 for that side.
			if (stkavl + stkbuy + stksale < stkavl2 + stkbuy2 + stksale2) {
				if (sortOrder == SORT_DESC) {
					return 1;
				} else {
					return -1;
				}
			} else if (stkavl + stkbuy + stksale > stkavl2 + stkbuy2 + stksale2) {
				if (sortOrder == SORT_ASC) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return 0;
			}
		}

		/**
		 * Maps sortColumn to a comparison: 0 market value, 1 rise-and-fall value, 2 rise-and-fall
		 * rate, 3 daily value, 4 daily rate, 5 cost price, 6 last price, 7 sum of available,
		 * bought and sold, 8 available quantity. Any other value returns 0 and leaves the order
		 * unchanged.
		 */
		private int compareByColumn(Position left, Position right) {
			if (this.sortColumn == COLUMN_FIVE) {
				return compareCostPrice(left, right);
			} else if (this.sortColumn == COLUMN_SEVEN) {
				return compareTotalQuantity(left, right);
			} else if (this.sortColumn == COLUMN_EIGHT) {
				return compareAvailableQuantity(left, right);
			} else if (this.sortColumn == COLUMN_ZERO) {
				return compareMarketValue(left, right);
			} else if (this.sortColumn == COLUMN_ONE) {
				return compareRiseAndFallValue(left, right);
			} else if (this.sortColumn == COLUMN_TWO) {
				return compareRiseAndFallRate(left, right);
			} else if (this.sortColumn == COLUMN_FOUR) {
				return compareDailyRate(left, right);
			} else if (this.sortColumn == COLUMN_THREE) {
				return compareDailyValue(left, right);
			} else if (this.sortColumn == COLUMN_SIX) {
				return compareLastPrice(left, right);
			} else {
				return 0;
			}
		}
	}
}
