/*
 * Runs the screen where a user sets price alerts for one stock, identified by the "code",
 * "exchange", "type" and "position" extras of the starting intent. onCreate binds the views and
 * sends the request built by buildStockParamCRequest. onStart starts a repeating request built by
 * buildStockParamAltRequest, and onStop cancels it. Replies arrive in onSuccessMessage: market
 * data fills latestPrice, preClosePrice and stockType, and saved alert settings fill the four
 * inputs. The inputs are indexed 0 to 3 (price up, price down, daily rise percent, daily fall
 * percent); that index keys the popup map and selectedIndex, which the text watchers, focus
 * listeners and tip code all share. The confirm label rebuilds alertList as four entries, checks
 * them against the latest price and submits a StockWarningSet.
 */
package com.ixsaren.jcstock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.POJO.StockWarningAlert;
import com.ixsaren.jcstock.busi.POJO.StockWarningInfo;
import com.ixsaren.jcstock.busi.POJO.StockWarningSet;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.module.watchlist.EditStockListActivity2;
import com.ixsaren.jcstock.view.CommonDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for the confirm label in the title bar and receives server
 * replies through the onSuccessMessage and onKickOff overrides.
 */
public class StockWarningActivity extends JCFragmentActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView7;
	/**
	 * Upper bound, exclusive, on the integer part of a price input; isPriceValid uses it when its
	 * flag is true.
	 */
	private static final int MILLION = 1000000;
	/**
	 * Upper bound, exclusive, on the integer part of a percent input; isPriceValid uses it when
	 * its flag is false.
	 */
	private static final int TEN_THOUSAND = 10000;
	private ImageView priceUptoIcon, priceDownIcon, dayUptoIcon, dayDownIcon, importantIcon;
	private EditText priceUptoInput, priceDownInput, dayUptoInput, dayDownInput;
	private StockParameter stockParameter;
	private TextView rightLabel;
	private String stockCode;
	private String exchange;
	/**
	 * Starts at "0", so the confirm check compares against zero until market data sets it from
	 * getLastPx.
	 */
	private String latestPrice = "0";
	private String preClosePrice;
	private String stockType;
	private String riseAndFallRate;
	private Context context;
	/**
	 * Holds at most one popup per input index, 0 to 3; dismissTip stores null once it hides a
	 * showing popup, so the next showTipWindow inflates a new one.
	 */
	private Map<Integer, PopupWindow> popupWindows = new HashMap<>();
	/**
	 * One-shot flags: showInvalidTip and updateThreshold set one before redrawing a tip, and
	 * showTipAt reads it to choose the warning text, then clears it.
	 */
	private boolean priceLowTipFlag = false;
	private boolean priceHighTipFlag = false;
	private boolean priceDownHighTipFlag = false;
	private boolean dayUpHighTipFlag = false;
	private boolean dayDownLowTipFlag = false;
	private LinearLayout stockInfoLayout, frequencyLayout;
	private TextView frequencyView, stockNameView, latestPriceView, riseFallView;
	/**
	 * Passed back unchanged in the result intent so the caller can find the list row that opened
	 * this screen.
	 */
	private int position;
	private MarketBean marketBean;
	/**
	 * Text appended to the normal tip: a percent for the price inputs, a computed price for the
	 * percent inputs; updateThreshold writes it and showTipAt reads it.
	 */
	private String thresholdText;
	/**
	 * Frequency choice sent with the submission; 1 and 2 map to the two frequency labels, and the
	 * server reply or WarningFrequencyActivity can overwrite it.
	 */
	private int frequencyId = 1;
	private int defaultFrequency = 1;
	/**
	 * Index of the input that last gained focus or was last edited; tips are dismissed and redrawn
	 * by this index, not by the input that raised the event.
	 */
	private int selectedIndex;
	/**
	 * Filled by the four add methods; rebuildAlerts clears it first, and hasActiveAlerts later
	 * reads it to decide the result.
	 */
	private List<StockWarningAlert> alertList = new ArrayList<>();
	private int importantRemind;
	private Handler handler = new Handler();
	/**
	 * Reschedules itself on the main-thread handler, so requests repeat until onStop removes it.
	 */
	private final Runnable refreshTask = new Runnable() {

		@Override
		public void run() {
			StockRequestFactory factory = StockRequestFactory.getInstance(context);
			factory.buildStockParamAltRequest(StockWarningActivity.this, stockParameter);
			// The delay is in seconds: a value of 5 posts the next run after 5000 ms, and zero or
			// less stops the repetition after this run.
			int refreshTime = AppSession.getInstance().getMaxRetryCount();
			if (refreshTime > 0) {
				handler.postDelayed(this, 1000 * refreshTime);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.activity_stock_early_warning);
		context = StockWarningActivity.this;
		Intent intent = getIntent();
		stockCode = intent.getStringExtra("code");
		exchange = intent.getStringExtra("exchange");
		position = intent.getIntExtra("position", 0);
		stockType = intent.getStringExtra("type");
		stockParameter = new StockParameter();
		stockParameter.setCode(stockCode);
		stockParameter.setExchange(exchange);
		// The StockParameter built here is shared by the initial request and every refreshTask
		// run.
		stockParameter.setForce(1);
		// Must come after the parameter is built, because initViews ends by sending the first
		// request with it.
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Posting rather than running keeps the first request off the onStart call itself; it runs
		// on the next pass of the main loop.
		handler.post(refreshTask);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Without this the handler would keep firing requests after the screen is hidden.
		handler.removeCallbacks(refreshTask);
	}

	/**
	 * Only a popup that is currently showing is hidden and dropped from the map; a cached popup
	 * that is not showing stays for reuse.
	 */
	protected void dismissTip(int selectedIndex) {
		PopupWindow popupWindow = popupWindows.get(selectedIndex);
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindows.put(selectedIndex, null);
		}
	}

	private void bindTitleBar() {
		backButton = findViewById(AppResources.IdRes.ib_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancelling tells the caller nothing was submitted, the same result onBackPressed
				// sets.
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		});
		titleView7 = findViewById(AppResources.IdRes.activity_title);
		titleView7.setText(getString(AppResources.StringRes.str_stock_price_warning));
		rightLabel = findViewById(AppResources.IdRes.tv_right_label);
		rightLabel.setOnClickListener(this);
	}

	/**
	 * Each row icon toggles its own selected state and then appends an alert for that row to
	 * alertList; confirm clears the list before building it again.
	 */
	private void bindIcons() {
		priceUptoIcon = findViewById(AppResources.IdRes.iv_stock_price_upto);
		priceUptoIcon.setSelected(false);
		priceUptoIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				priceUptoIcon.setSelected(!priceUptoIcon.isSelected());
				addPriceUpAlert();

			}
		});
		priceDownIcon = findViewById(AppResources.IdRes.iv_stock_price_downto);
		priceDownIcon.setSelected(false);
		priceDownIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				priceDownIcon.setSelected(!priceDownIcon.isSelected());
				addPriceDownAlert();
			}
		});
		dayUptoIcon = findViewById(AppResources.IdRes.iv_stock_day_upto);
		dayUptoIcon.setSelected(false);
		dayUptoIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dayUptoIcon.setSelected(!dayUptoIcon.isSelected());
				addDayUpAlert();
			}
		});
		dayDownIcon = findViewById(AppResources.IdRes.iv_stock_day_downto);
		dayDownIcon.setSelected(false);
		dayDownIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dayDownIcon.setSelected(!dayDownIcon.isSelected());
				addDayDownAlert();
			}
		});
		importantIcon = findViewById(AppResources.IdRes.iv_important_info);
		importantIcon.setSelected(false);
		importantIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The breaking-news icon only toggles; its state is read when submitting and in
				// hasActiveAlerts.
				importantIcon.setSelected(!importantIcon.isSelected());
			}
		});
	}

	/**
	 * Builds the type 4 (daily fall percent) alert from the fourth input, clearing the input first
	 * when its value is 100 or more, zero or not numeric.
	 */
	private void addDayDownAlert() {
		if (!TextUtils.isEmpty(dayDownInput.getText().toString().trim())) {
			// isDaysValid checks the integer part before the dot, so "99.5" passes and "100"
			// fails.
			if (!isDaysValid(dayDownInput.getText().toString().trim()) || isEmptyOrZero(dayDownInput)) {
				// Clearing the input runs the text watcher again with empty text, which dismisses
				// the tip at selectedIndex.
				dayDownInput.setText("");
			}
		}
		StockWarningAlert dayDownAlert = new StockWarningAlert();
		if (!dayDownInput.getText().toString().equals("")) {
			dayDownAlert.setAlertData(Double.valueOf(dayDownInput.getText().toString()));
			dayDownAlert.setAlertType(4);
			// The row is active only if the icon is selected and the integer part is below 10,000;
			// otherwise the value is kept with flag 0.
			if (dayDownIcon.isSelected() && isPriceValid(dayDownInput.getText().toString(), false)) {
				dayDownAlert.setAlertFlag(1);
			} else {
				dayDownAlert.setAlertFlag(0);
			}
			alertList.add(dayDownAlert);
		} else {
			// An empty input still yields an entry, with data 0 and flag 0, so the submission
			// always carries all four alert types.
			dayDownAlert.setAlertData(0d);
			dayDownAlert.setAlertType(4);
			dayDownAlert.setAlertFlag(0);
			alertList.add(dayDownAlert);
		}
	}

	/**
	 * Builds the type 3 (daily rise percent) alert; an input whose integer part is 10,000 or more,
	 * or whose value is zero, is cleared first.
	 */
	private void addDayUpAlert() {
		if (!TextUtils.isEmpty(dayUptoInput.getText().toString().trim())) {
			if (!isPriceValid(dayUptoInput.getText().toString().trim(), false) || isEmptyOrZero(dayUptoInput)) {
				dayUptoInput.setText("");
			}
		}
		StockWarningAlert dayUpAlert = new StockWarningAlert();
		if (!dayUptoInput.getText().toString().equals("")) {
			dayUpAlert.setAlertData(Double.valueOf(dayUptoInput.getText().toString()));
			dayUpAlert.setAlertType(3);
			if (dayUptoIcon.isSelected() && isPriceValid(dayUptoInput.getText().toString(), false)) {
				dayUpAlert.setAlertFlag(1);
			} else {
				dayUpAlert.setAlertFlag(0);
			}
			alertList.add(dayUpAlert);
		} else {
			dayUpAlert.setAlertData(0d);
			dayUpAlert.setAlertType(3);
			dayUpAlert.setAlertFlag(0);
			alertList.add(dayUpAlert);
		}
	}

	/**
	 * Builds the type 2 (price down) alert; the price limit is used, so an integer part of
	 * 1,000,000 or more clears the input, as does a zero value.
	 */
	private void addPriceDownAlert() {
		if (!TextUtils.isEmpty(priceDownInput.getText().toString().trim())) {
			if (!isPriceValid(priceDownInput.getText().toString().trim(), true) || isEmptyOrZero(priceDownInput)) {
				priceDownInput.setText("");
			}
		}
		StockWarningAlert priceDownAlert = new StockWarningAlert();
		if (!priceDownInput.getText().toString().equals("")) {
			priceDownAlert.setAlertData(Double.valueOf(priceDownInput.getText().toString()));
			priceDownAlert.setAlertType(2);
			// Unlike the percent rows, the flag here depends only on the icon; comparison with the
			// latest price happens later in onClick.
			if (priceDownIcon.isSelected()) {
				priceDownAlert.setAlertFlag(1);
			} else {
				priceDownAlert.setAlertFlag(0);
			}
			alertList.add(priceDownAlert);
		} else {
			priceDownAlert.setAlertData(0d);
			priceDownAlert.setAlertType(2);
			priceDownAlert.setAlertFlag(0);
			alertList.add(priceDownAlert);
		}
	}

	/**
	 * Builds the type 1 (price up) alert; only the 1,000,000 integer-part limit is checked here,
	 * and the position against the latest price is checked in onClick.
	 */
	private void addPriceUpAlert() {
		if (!TextUtils.isEmpty(priceUptoInput.getText().toString().trim())) {
			if (!isPriceValid(priceUptoInput.getText().toString().trim(), true)) {
				priceUptoInput.setText("");
			}
		}
		StockWarningAlert priceUpAlert = new StockWarningAlert();
		if (!priceUptoInput.getText().toString().equals("")) {
			priceUpAlert.setAlertData(Double.valueOf(priceUptoInput.getText().toString()));
			priceUpAlert.setAlertType(1);
			if (priceUptoIcon.isSelected()) {
				priceUpAlert.setAlertFlag(1);
			} else {
				priceUpAlert.setAlertFlag(0);
			}
			alertList.add(priceUpAlert);
		} else {
			priceUpAlert.setAlertData(0d);
			priceUpAlert.setAlertType(1);
			priceUpAlert.setAlertFlag(0);
			alertList.add(priceUpAlert);
		}
	}

	/**
	 * The order fixes the list as types 1, 2, 3, 4, one entry each; every entry carries a flag,
	 * which hasActiveAlerts and onClick rely on.
	 */
	private void rebuildAlerts() {
		alertList.clear();
		addPriceUpAlert();
		addPriceDownAlert();
		addDayUpAlert();
		addDayDownAlert();
	}

	private void initViews() {
		bindTitleBar();
		View titleMoneyType1 = findViewById(AppResources.IdRes.tv_money_type_0);
		View titleMoneyType2 = findViewById(AppResources.IdRes.tv_money_type_1);
		// The same currency name, picked from the exchange, labels both price inputs.
		StockViewUtils.setTextByIdOrDefault(titleMoneyType1, AppResources.IdRes.tv_money_type_0, getCurrencyName());
		StockViewUtils.setTextByIdOrDefault(titleMoneyType2, AppResources.IdRes.tv_money_type_1, getCurrencyName());
		stockInfoLayout = findViewById(AppResources.IdRes.ll_stock_info);
		stockInfoLayout = findViewById(AppResources.IdRes.ll_stock_info);
		priceUptoInput = findViewById(AppResources.IdRes.et_stock_price_upto);
		// The second argument is the input index used throughout: 0 price up, 1 price down, 2
		// daily rise percent, 3 daily fall percent.
		setupInput(priceUptoInput, 0);
		priceDownInput = findViewById(AppResources.IdRes.et_stock_price_downto);
		setupInput(priceDownInput, 1);
		dayUptoInput = findViewById(AppResources.IdRes.et_stock_day_upto);
		setupInput(dayUptoInput, 2);
		dayDownInput = findViewById(AppResources.IdRes.et_stock_day_downto);
		setupInput(dayDownInput, 3);
		frequencyLayout = findViewById(AppResources.IdRes.ll_warning_frequency);
		frequencyLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent frequencyIntent = new Intent(context, WarningFrequencyActivity.class);
				frequencyIntent.putExtra("frequency", frequencyId);
				// Request code 0 is the one onActivityResult matches to read the chosen frequency.
				startActivityForResult(frequencyIntent, 0);
			}
		});
		frequencyView = findViewById(AppResources.IdRes.tv_warning_frequency);
		// Resets to the first frequency until a saved setting arrives from the server or the user
		// picks another.
		frequencyId = 1;
		frequencyView.setText(getString(AppResources.StringRes.str_only_one_warning));
		bindIcons();
		TextView rise = findViewById(AppResources.IdRes.tv_risepercent);
		TextView fall = findViewById(AppResources.IdRes.tv_fallpercent);
		// When the session's rise-color setting is false, the rise and fall labels swap colors;
		// applyMarketData uses the same swap.
		if (!AppSession.getInstance().getRiseColor()) {
			rise.setTextColor(getResources().getColor(ResourceUtils.resolveColorId(AppResources.ColorRes.cor_public_fall)));
			fall.setTextColor(getResources().getColor(ResourceUtils.resolveColorId(AppResources.ColorRes.cor_public_rise)));
		}
		StockRequestFactory factory = StockRequestFactory.getInstance(context);
		// Sent last so that every view the reply handlers touch is already bound.
		factory.buildStockParamCRequest(this, stockParameter);
	}

	private void setupInput(EditText input, int type) {
		addInputWatcher(input, type);
		attachFocusListener(input, type);
	}

	/**
	 * On each edit the watcher first trims decimals, then redraws or dismisses the tip, then
	 * updates the threshold text in afterTextChanged.
	 */
	private void addInputWatcher(final EditText input, final int type) {
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The percent inputs keep two decimals; price inputs keep three for type "F" or US
				// and HK exchanges, two for type "A" or when no type is known, and are left
				// untrimmed for any other type.
				if (!input.equals(priceUptoInput) && !input.equals(priceDownInput)) {
					// limitDecimals may call setText, which runs this watcher again on the trimmed
					// text before the outer call goes on.
					limitDecimals(s, input, 2);
				} else {
					if (stockType != null) {
						if (stockType.equals("F") || AppSession.isUsCode(exchange) || AppSession.isHkCode(exchange)) {
							limitDecimals(s, input, 3);
						} else if (stockType.equals("A")) {
							limitDecimals(s, input, 2);
						}
					} else {
						limitDecimals(s, input, 2);
					}
				}
				if (!s.toString().equals("")) {
					boolean flag;
					// Price inputs are checked against the 1,000,000 limit and percent inputs
					// against 10,000.
					flag = type == 0 || type == 1;
					if (!isPriceValid(s, flag)) {
						showInvalidTip();
					} else {
						// A valid value redraws the tip next to this input, so the popup follows
						// whichever input the user is typing in.
						focusInput(input);
					}
				} else {
					dismissTip(selectedIndex);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Passes the edited text, but updateThreshold chooses its case from selectedIndex,
				// not from type.
				updateThreshold(s, type);
			}
		});
	}

	/**
	 * Redraws the over-limit warning only when a popup is already cached for selectedIndex; index
	 * 1 has no case here, so the price-down input never shows this warning.
	 */
	private void showInvalidTip() {
		switch (selectedIndex) {
			case 0:
				if (popupWindows.get(selectedIndex) != null) {
					popupWindows.get(selectedIndex).dismiss();
					// For example, typing 1000000 in the price-up input fails the limit and the
					// tip switches to the price-too-high text.
					priceHighTipFlag = true;
					showTipWindow(priceUptoInput, 0);
				}
				break;
			case 2:
				if (popupWindows.get(selectedIndex) != null) {
					popupWindows.get(selectedIndex).dismiss();
					dayUpHighTipFlag = true;
					showTipWindow(dayUptoInput, 2);
				}
				break;
			case 3:
				if (popupWindows.get(selectedIndex) != null) {
					popupWindows.get(selectedIndex).dismiss();
					dayDownLowTipFlag = true;
					showTipWindow(dayDownInput, 3);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Cuts text to the given number of decimals and writes it back with the cursor at the end; for
	 * example "12.345" with 2 gives indexLength 6-1-2 = 3, so it is cut to the first 2+3 = 5
	 * characters, "12.34".
	 */
	private void limitDecimals(CharSequence text, EditText editText, int decimals) {
		switch (decimals) {
			case 2: {
				if (text.toString().contains(".")) {
					int indexLength = text.length() - 1 - text.toString().indexOf(".");
					if (indexLength > 2) {
						text = text.toString().subSequence(0, text.toString().indexOf(".") + 3);
						editText.setText(text);
						editText.setSelection(text.length());
					} else if (text.toString().startsWith(".")) {
						text = "0" + text;
						editText.setText(text);
						editText.setSelection(text.length());
					}
				}
				break;
			}
			case 3: {
				if (text.toString().contains(".")) {
					int indexLength = text.length() - 1 - text.toString().indexOf(".");
					if (indexLength > 3) {
						text = text.toString().subSequence(0, text.toString().indexOf(".") + 4);
						editText.setText(text);
						editText.setSelection(text.length());
					} else if (text.toString().startsWith(".")) {
						text = "0" + text;
						editText.setText(text);
						editText.setSelection(text.length());
					}
				}
				break;
			}
			// Any other decimal count leaves the text unchanged.
			default:
				break;
		}
	}

	private void attachFocusListener(final EditText input, final int type) {
		input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On losing focus, each input is formatted and checked, and an invalid value is
				// cleared with its icon deselected; on gaining focus the row is made the current
				// one.
				if (!hasFocus) {
					switch (type) {
						case 0:
							if (input.getText().toString().equals("")) {
								priceUptoIcon.setSelected(false);
							} else {
								// Only type "F" gets three decimals here; type "A" or no type gets
								// two, and other types keep the text as typed.
								if (stockType != null) {
									if (stockType.equals("F")) {
										formatInput(input, 3);
									} else if (stockType.equals("A")) {
										formatInput(input, 2);
									}
								} else {
									formatInput(input, 2);
								}
								// an upper price alert must lie above the latest price
								if (!isPriceValid(input.getText().toString(), true) || comparePrices(latestPrice, input.getText().toString())) {
									input.setText("");
									priceUptoIcon.setSelected(false);
								}
							}
							break;
						case 1:
							if (input.getText().toString().equals("")) {
								priceDownIcon.setSelected(false);
							} else {
								if (stockType != null) {
									if (stockType.equals("F")) {
										formatInput(input, 3);
									} else if (stockType.equals("A")) {
										formatInput(input, 2);
									}
								} else {
									formatInput(input, 2);
								}
								// a lower price alert must not lie above the latest price
								if (!isPriceValid(input.getText().toString(), true) || !comparePrices(latestPrice, input.getText().toString()) || isEmptyOrZero(input)) {
									input.setText("");
									priceDownIcon.setSelected(false);
								}
							}
							break;
						case 2:
							if (input.getText().toString().equals("")) {
								dayUptoIcon.setSelected(false);
							} else {
								formatInput(input, 2);
								// The percent inputs get two decimals; this one uses the 10,000
								// limit, while the fall-percent input below uses isDaysValid's
								// limit of 100.
								if (!isPriceValid(input.getText().toString(), false) || isEmptyOrZero(input)) {
									input.setText("");
									dayUptoIcon.setSelected(false);
								}
							}
							break;
						case 3:
							if (input.getText().toString().equals("")) {
								dayDownIcon.setSelected(false);
							} else {
								formatInput(input, 2);
								if (!isDaysValid(input.getText().toString()) || isEmptyOrZero(input)) {
									input.setText("");
									dayDownIcon.setSelected(false);
								}
							}
							break;
						default:
							break;
					}
				} else {
					// The view argument is not read by selectIcon; only the index matters.
					selectIcon(v, type);
				}
			}
		});
	}

	/**
	 * Hides the tip at the previous index, selects this row's icon and makes it the current index.
	 */
	private void selectIcon(View v, int code) {
		switch (code) {
			case 0:
				dismissTip(selectedIndex);
				priceUptoIcon.setSelected(true);
				selectedIndex = 0;
				break;
			case 1:
				dismissTip(selectedIndex);
				priceDownIcon.setSelected(true);
				selectedIndex = 1;
				break;
			case 2:
				dismissTip(selectedIndex);
				dayUptoIcon.setSelected(true);
				selectedIndex = 2;
				break;
			case 3:
				dismissTip(selectedIndex);
				dayDownIcon.setSelected(true);
				selectedIndex = 3;
				break;
			default:
				break;
		}
	}

	/**
	 * Chooses the row by view id, hides the previous row's tip, shows this row's tip, then records
	 * the row as current; selectedIndex is updated last, so dismissTip acts on the old row.
	 */
	private void focusInput(EditText input) {
		int id = input.getId();
		if (id == AppResources.IdRes.et_stock_price_upto) {
			dismissTip(selectedIndex);
			showTipWindow(priceUptoInput, 0);
			selectedIndex = 0;
		} else if (id == AppResources.IdRes.et_stock_price_downto) {
			dismissTip(selectedIndex);
			showTipWindow(priceDownInput, 1);
			selectedIndex = 1;
		} else if (id == AppResources.IdRes.et_stock_day_upto) {
			dismissTip(selectedIndex);
			showTipWindow(dayUptoInput, 2);
			selectedIndex = 2;
		} else if (id == AppResources.IdRes.et_stock_day_downto) {
			dismissTip(selectedIndex);
			showTipWindow(dayDownInput, 3);
			selectedIndex = 3;
		}
	}

	/**
	 * Rewrites the input through FormatUtils.formatPrice, passing "F" as the type for filed 3 and
	 * an empty type for filed 2; other values of filed and empty text leave the input unchanged.
	 */
	private void formatInput(EditText editText, int filed) {
		switch (filed) {
			case 2:
				String value = editText.getText().toString();
				if (!TextUtils.isEmpty(value)) {
					editText.setText(FormatUtils.formatPrice(Double.valueOf(value), ""));
				}
				break;
			case 3:
				String price1 = editText.getText().toString();
				if (!TextUtils.isEmpty(price1)) {
					editText.setText(FormatUtils.formatPrice(Double.valueOf(price1), "F"));
				}
				break;
		}
	}

	/**
	 * Returns true when compare is numerically greater than or equal to compared; for example
	 * "10.5" against "10.50" is true, and "9" against "10" is false.
	 */
	private boolean comparePrices(String compare, String compared) {
		String compareText = compare;
		if (compare.startsWith(".")) {
			compareText = "0" + compare;
		}
		String comparedText = compared;
		if (compared.startsWith(".")) {
			comparedText = "0" + compared;
		}
		double input = Double.parseDouble(comparedText);
		double price = Double.parseDouble(compareText);
		// Both BigDecimals come from parsed doubles, so the result matches a plain double
		// comparison.
		return new BigDecimal(price).compareTo(new BigDecimal(input)) >= 0;
	}

	/**
	 * Percent change of price from base, formatted to two decimals with "%": direction 0 gives the
	 * fall, 1 the rise, and any other value gives null.
	 */
	private String formatRiseFallPercent(String base, String price, int direction) {
		String baseText = base.startsWith(".") ? "0" + base : base;
		String priceText = price.startsWith(".") ? "0" + price : price;
		Double baseValue = Double.valueOf(baseText);
		Double priceValue = Double.valueOf(priceText);
		if (direction == 0) {
			// For example base "10", price "9" and direction 0 give (10-9)/10*100 = "10.00%"; a
			// zero base divides by zero and yields an infinite or not-a-number value.
			return String.format("%.2f", Double.valueOf((baseValue.doubleValue() - priceValue.doubleValue()) / baseValue.doubleValue() * 100.0)) + "%";
		} else if (direction == 1) {
			return String.format("%.2f", Double.valueOf((priceValue.doubleValue() - baseValue.doubleValue()) / baseValue.doubleValue() * 100.0)) + "%";
		}
		return null;
	}

	// direction 0 falls and 1 rises from the previous close; precision 0 gives two decimals, 1 gives three
	private String computeThreshold(String percent, int direction, int precision) {
		// Multiplies preClosePrice by (1 - p/100) for a fall or (1 + p/100) for a rise; with
		// preClosePrice 20 and p 5, a rise gives "21.00" and a fall "19.00". Any other direction
		// or precision returns null.
		Double value = Double.valueOf(percent.startsWith(".") ? "0" + percent : percent);
		String result = null;
		if (precision == 0) {
			if (direction == 0) {
				result = String.format("%.2f", Double.valueOf((1.0 - value.doubleValue() / 100.0) * Double.valueOf(preClosePrice).doubleValue()));
			} else if (direction == 1) {
				result = String.format("%.2f", Double.valueOf((value.doubleValue() / 100.0 + 1.0) * Double.valueOf(preClosePrice).doubleValue()));
			}
		} else if (precision == 1) {
			if (direction == 0) {
				result = String.format("%.3f", Double.valueOf((1.0 - value.doubleValue() / 100.0) * Double.valueOf(preClosePrice).doubleValue()));
			} else if (direction == 1) {
				result = String.format("%.3f", Double.valueOf((value.doubleValue() / 100.0 + 1.0) * Double.valueOf(preClosePrice).doubleValue()));
			}
		}
		return result;
	}

	/**
	 * Runs after every edit: it refreshes thresholdText and redraws the current row's tip, but
	 * only once both latestPrice and preClosePrice are known and the text is non-empty.
	 */
	private void updateThreshold(Editable text, int type) {
		if (text.toString() != null && latestPrice != null && preClosePrice != null && !text.toString().equals("") && !latestPrice.equals("") && !preClosePrice.equals("")) {
			// The switch uses selectedIndex, so the text is taken as belonging to the row that
			// currently has the tip.
			switch (selectedIndex) {
				case 0:
					// An upper price below the latest price sets the low flag; for example, latest
					// 10 and typed 9.5 make comparePrices("9.5", "10") false.
					if (!comparePrices(text.toString(), latestPrice)) {
						if (popupWindows.get(selectedIndex) != null) {
							popupWindows.get(selectedIndex).dismiss();
							priceLowTipFlag = true;
							showTipWindow(priceUptoInput, selectedIndex);
						}
					} else if (isPriceValid(text, true)) {
						// Otherwise the tip shows the rise from the previous close; with previous
						// close 10 and typed 11 it shows "10.00%".
						thresholdText = formatRiseFallPercent(preClosePrice, text.toString(), 1);
						if (popupWindows.get(selectedIndex) != null) {
							popupWindows.get(selectedIndex).dismiss();
							priceLowTipFlag = false;
							showTipWindow(priceUptoInput, selectedIndex);
						}
					}
					break;
				case 1:
					// A lower price at or above the latest price sets the high flag; otherwise the
					// tip shows the fall from the previous close.
					if (comparePrices(text.toString(), latestPrice)) {
						if (popupWindows.get(selectedIndex) != null) {
							popupWindows.get(selectedIndex).dismiss();
							priceDownHighTipFlag = true;
							showTipWindow(priceDownInput, selectedIndex);
						}
					} else {
						thresholdText = formatRiseFallPercent(preClosePrice, text.toString(), 0);
						if (popupWindows.get(selectedIndex) != null) {
							popupWindows.get(selectedIndex).dismiss();
							priceDownHighTipFlag = false;
							showTipWindow(priceDownInput, selectedIndex);
						}
					}
					break;
				case 2:
					if (isPriceValid(text, false)) {
						// The target price gets three decimals for types "F" and "I", two for "A"
						// or no type, and keeps its previous text for any other type.
						if (stockType != null) {
							if (stockType.equals("F")) {
								thresholdText = computeThreshold(text.toString(), 1, 1);
                            } else if (stockType.equals("A")) {
								thresholdText = computeThreshold(text.toString(), 1, 0);
                            } else if (stockType.equals("I")) {
								thresholdText = computeThreshold(text.toString(), 1, 1);
							}
                        } else {
							thresholdText = computeThreshold(text.toString(), 1, 0);
						}
                        if (popupWindows.get(selectedIndex) != null) {
							popupWindows.get(selectedIndex).dismiss();
							showTipWindow(dayUptoInput, selectedIndex);
						}
					}
					break;
				case 3:
					if (isPriceValid(text, false)) {
						if (stockType != null) {
							if (stockType.equals("F")) {
								thresholdText = computeThreshold(text.toString(), 0, 1);
                            } else if (stockType.equals("A")) {
								thresholdText = computeThreshold(text.toString(), 0, 0);
                            } else if (stockType.equals("I")) {
								thresholdText = computeThreshold(text.toString(), 0, 1);
							}
                        } else {
							thresholdText = computeThreshold(text.toString(), 0, 0);
						}
						// A fall of more than 100 percent gives a negative price; for example 120
						// with previous close 10 gives (1-1.2)*10 = -2.00, which shows the too-low
						// warning and deselects the icon.
						Double a = Double.valueOf(thresholdText);
						if (new BigDecimal(a).compareTo(new BigDecimal(0.0)) < 0) {
							if (popupWindows.get(selectedIndex) != null) {
								popupWindows.get(selectedIndex).dismiss();
								dayDownLowTipFlag = true;
								showTipWindow(dayDownInput, 3);
								dayDownIcon.setSelected(false);
							}
						} else if (popupWindows.get(selectedIndex) != null) {
							popupWindows.get(selectedIndex).dismiss();
							showTipWindow(dayDownInput, selectedIndex);
						}
					}
					break;
			}
		}
	}

	/**
	 * Treats text that does not parse as a number the same as zero, so both empty input and "0.00"
	 * return true.
	 */
	private boolean isEmptyOrZero(TextView input) {
		String title = input.getText().toString().trim();
		double value;
		try {
			value = Double.valueOf(title);
		} catch (Exception e) {
			return true;
		}
		return value == 0.0;
	}

	/**
	 * Compares only the integer part with the limit: with flag true, "999999.99" becomes 999999,
	 * which is below 1,000,000 and passes; a text of "." or ".5" counts as 0.
	 */
	private boolean isPriceValid(CharSequence text, boolean flag) {
		if (text.toString().contains(".")) {
			text = text.toString().subSequence(0, text.toString().indexOf("."));
			if (text.equals("")) {
				text = "0";
			}
		}
		// Long.valueOf throws on text that is not plain digits, so callers rely on the input
		// holding digits with at most one dot.
		Long price = Long.valueOf(text.toString());
		int limit = flag ? MILLION : TEN_THOUSAND;
		return price < limit;
    }

    /**
     * Same integer-part rule with a fixed limit of 100: "99.9" passes and "100" fails.
     */
    private boolean isDaysValid(CharSequence text) {
		if (text.toString().contains(".")) {
			text = text.toString().subSequence(0, text.toString().indexOf("."));
			if (text.equals("")) {
				text = "0";
			}
		}
		Integer days = Integer.valueOf(text.toString());
		int limit = 100;
		return days < limit;
	}

	/**
	 * Reuses the popup cached for this index or builds one, then fills and places it through
	 * showTipAt.
	 */
	private void showTipWindow(final View view, final int type) {
		PopupWindow popupWindow;
		if (popupWindows.get(type) != null) {
			popupWindow = popupWindows.get(type);
		} else {
			LayoutInflater inflater = LayoutInflater.from(context);
			View layout = inflater.inflate(AppResources.LayoutRes.layout_stock_warning_tips, null);
			// Applies the current skin to the new layout before it is shown.
			com.zhy.changeskin.SkinManager.getInstance().injectSkin(layout);
			int width = LinearLayout.LayoutParams.WRAP_CONTENT;
			int height = LinearLayout.LayoutParams.WRAP_CONTENT;
			popupWindow = new PopupWindow(layout, width, height);
			popupWindow.setTouchable(true);
			// A non-focusable popup leaves keyboard focus in the input, so typing continues while
			// the tip is visible.
			popupWindow.setFocusable(false);
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false lets the popup handle each touch normally.
					return false;
				}
			});
			Drawable drawable = getResources().getDrawable(ResourceUtils.resolveDrawableId(AppResources.DrawableRes.stock_warning_tips));
			popupWindow.setBackgroundDrawable(drawable);
			// Cached by index, so the next call for the same input reuses it until dismissTip
			// drops it.
			popupWindows.put(type, popupWindow);
		}
		showTipAt(view, type, popupWindow);

	}

	/**
	 * Picks the tip text for the input index, in the neutral heading color for a normal tip or the
	 * rise color for a warning, and shows the popup above the input.
	 */
	private void showTipAt(View view, int type, PopupWindow popupWindow) {
		TextView tipsText = popupWindow.getContentView().findViewById(AppResources.IdRes.tv_stock_warning_tips);
		switch (type) {
			case 0:
				// The normal tip needs riseAndFallRate, which is set only by market data, and
				// neither warning flag; in this case the popup is shown only inside one of the
				// three branches.
				if (riseAndFallRate != null && !priceLowTipFlag && !priceHighTipFlag) {
					tipsText.setText(getString(AppResources.StringRes.str_change_percent) + thresholdText);
					tipsText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_public_topic_headings));
					int[] xy = new int[2];
					view.getLocationOnScreen(xy);
					// Gravity 0 places the popup by screen offsets: for an input 200 wide and 50
					// high, x moves left by 80 and y up by 45.
					popupWindow.showAtLocation(view, 0, xy[0] - view.getWidth() * 2 / 5, xy[1] - view.getHeight() * 9 / 10);
				}
				if (priceLowTipFlag) {
					tipsText.setText(getString(AppResources.StringRes.str_low_current_price));
					tipsText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_public_rise));
					priceLowTipFlag = false;
					int[] xy = new int[2];
					view.getLocationOnScreen(xy);
					popupWindow.showAtLocation(view, 0, xy[0] - view.getWidth() * 2 / 5, xy[1] - view.getHeight() * 9 / 10);
				}
				if (priceHighTipFlag) {
					tipsText.setText(getString(AppResources.StringRes.str_stock_price_high));
					tipsText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_public_rise));
					priceHighTipFlag = false;
					int[] xy = new int[2];
					view.getLocationOnScreen(xy);
					popupWindow.showAtLocation(view, 0, xy[0], xy[1] - view.getHeight() * 9 / 10);
				}
				break;
			case 1:
				if (riseAndFallRate != null && !priceDownHighTipFlag) {
					tipsText.setText(getString(AppResources.StringRes.str_day_percent_down) + thresholdText);
					tipsText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_public_topic_headings));
				}
				if (priceDownHighTipFlag) {
					tipsText.setText(getString(AppResources.StringRes.str_high_current_price));
					tipsText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_public_rise));
					priceDownHighTipFlag = false;
				}
				// Unlike case 0, cases 1 to 3 always show the popup, keeping the earlier text when
				// no branch set a new one.
				int[] xy = new int[2];
				view.getLocationOnScreen(xy);
				popupWindow.showAtLocation(view, 0, xy[0] - view.getWidth() * 2 / 5, xy[1] - view.getHeight() * 9 / 10);
				break;
			case 2:
				if (latestPrice != null && !dayUpHighTipFlag) {
					tipsText.setText(getString(AppResources.StringRes.str_stock_price) + thresholdText);
					tipsText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_public_topic_headings));
				}
				if (dayUpHighTipFlag) {
					tipsText.setText(getString(AppResources.StringRes.str_stock_day_up_high));
					tipsText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_public_rise));
					dayUpHighTipFlag = false;
				}
				int[] xyx = new int[2];
				view.getLocationOnScreen(xyx);
				popupWindow.showAtLocation(view, 0, xyx[0], xyx[1] - view.getHeight() * 9 / 10);
				break;
			case 3:
				if (latestPrice != null && !dayDownLowTipFlag) {
					tipsText.setText(getString(AppResources.StringRes.str_stock_price) + thresholdText);
					tipsText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_public_topic_headings));
				}
				if (dayDownLowTipFlag) {
					tipsText.setText(getString(AppResources.StringRes.str_stock_day_down_low));
					tipsText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_public_rise));
					dayDownLowTipFlag = false;
				}
				int[] xyxx = new int[2];
				view.getLocationOnScreen(xyxx);
				popupWindow.showAtLocation(view, 0, xyxx[0], xyxx[1] - view.getHeight() * 9 / 10);
				break;
			default:
				break;
		}
	}

	/**
	 * Tries 16sp, then 12sp, and if the text is still wider than the view's maximum width, cuts it
	 * to the characters that fit less three and adds "..."; for example 20 fitting characters
	 * become 17 plus "...". A null view is ignored.
	 */
	private void setFittedText(TextView target, String text) {
		if (target == null) {
			return;
		}
		target.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		float textWidth = target.getPaint().measureText(text);
		float tempWidth = target.getMaxWidth();
		if (textWidth > tempWidth) {
			target.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			textWidth = target.getPaint().measureText(text);
			if (textWidth > tempWidth) {
				Paint tp = target.getPaint();
				int n = tp.breakText(text, false, tempWidth, null);
				String replaceText = text.substring(0, n - 3) + "...";
				target.setText(replaceText);
				return;
			}
		}
		target.setText(text);
	}

	@Override
	public void onSuccessMessage(TMessage tMessage) {
		// Only replies with arg1 0 are handled; others are dropped without a message.
		if (tMessage.arg1 == 0) {
			switch (tMessage.what) {
				case 30:
					// The what code selects the object type: 30 carries a MarketBean, 122 a
					// StockWarningInfo, and 123 leads to finishing the screen.
					MarketBean stockBean = (MarketBean) tMessage.obj;
                    applyMarketData(stockBean);
					break;
				case 122:
					StockWarningInfo info = (StockWarningInfo) tMessage.obj;
					applyWarningInfo(info);
					break;
				case 123:
					finishWithResult();
					break;
                default:
                    break;
			}
		}
	}

	/**
	 * Returns RESULT_OK with the row position and whether any alert or the news reminder is on,
	 * after saving the stock through requestStockInfo when market data exists and something is
	 * active.
	 */
	private void finishWithResult() {
        if (marketBean != null && hasActiveAlerts(alertList)) {
            requestStockInfo();
        }
		ToastUtils.show(getString(AppResources.StringRes.str_stock_warn_submit));
		// The intent only carries extras back through setResult; the caller reads "position" and
		// "isaddalert".
		Intent resultIntent = new Intent(context, EditStockListActivity2.class);
		resultIntent.putExtra("position", position);
		if (!hasActiveAlerts(alertList)) {
			resultIntent.putExtra("isaddalert", false);
		} else {
			resultIntent.putExtra("isaddalert", true);
		}
		setResult(RESULT_OK, resultIntent);
		finish();
	}

	/**
	 * Fills the parameter from the market data only when stock info exists and its flag is 0;
	 * otherwise a blank StockParameter is passed to saveOptionalStock.
	 */
	private void requestStockInfo() {
		try {
			StockParameter parameter = new StockParameter();
			if (marketBean.getStockInfo() != null && marketBean.getFlag() != null && marketBean.getFlag().intValue() == 0) {
				parameter.setExchange(marketBean.getStockInfo().getExchange());
				parameter.setCode(marketBean.getStockInfo().getCode());
				parameter.setOptionType("1");
			}
			StockRequestFactory factory = StockRequestFactory.getInstance(this);
			factory.saveOptionalStock(this, parameter);
		} catch (Exception e) {
			// Any exception is printed and dropped, so finishWithResult still shows its toast and
			// finishes.
			e.printStackTrace();
		}
	}

	// true when any alert is switched on or breaking news reminders are selected
	private boolean hasActiveAlerts(List<StockWarningAlert> list) {
		boolean active = false;
		for (int i = 0; i < list.size(); i++) {
			// Every entry the add methods build has a non-null flag, which this unboxing depends
			// on.
			if (list.get(i).getAlertFlag().intValue() == 1) {
				active = true;
				break;
			}
		}
		// The breaking-news icon alone is enough to count as active.
		return importantIcon.isSelected() || active;
	}

	@Override
	public void onKickOff(TMessage tMessage) {
		// Shows the error text carried by the message.
		ToastUtils.show(tMessage.getErrorMessage());
	}

	/**
	 * Applies saved settings from the server: frequency, breaking-news reminder and the four alert
	 * rows; a null info changes nothing.
	 */
	private void applyWarningInfo(StockWarningInfo info) {
		if (info == null) {
			return;
		}
		if (info.getFrequencyId() != null) {
			// A missing frequency keeps the current value, which starts at 1.
			this.frequencyId = info.getFrequencyId();
		}
		int frequencyId = this.frequencyId;
		switch (frequencyId) {
			case 1:
				frequencyView.setText(getString(AppResources.StringRes.str_only_one_warning));
				break;
			case 2:
				frequencyView.setText(getString(AppResources.StringRes.str_per_day_warning));
				break;
			default:
				break;
		}
		// Values other than 0 and 1 leave the icon and importantRemind unchanged.
		int importantRemind = info.getBreakingNewsIsremind();
		switch (importantRemind) {
			case 0:
				importantIcon.setSelected(false);
				this.importantRemind = 0;
				break;
			case 1:
				importantIcon.setSelected(true);
				this.importantRemind = 1;
				break;
			default:
				break;
		}
		applyAlerts(info);
	}

	/**
	 * Fills each input from the saved alert of the matching type; a flag of 0 clears the input and
	 * deselects its icon, and a flag of 1 selects it.
	 */
	private void applyAlerts(StockWarningInfo info) {
		if (info.getAlertlist() != null) {
			for (int i = 0; i < info.getAlertlist().size(); i++) {
				switch (info.getAlertlist().get(i).getAlertType()) {
					case 1:
						if (info.getAlertlist().get(i).getAlertData() != null) {
							priceUptoInput.setText(String.valueOf(info.getAlertlist().get(i).getAlertData()));
							if (stockType != null) {
								// Saved prices get three decimals for type "F" or HK and US
								// exchanges, two for type "A" or no type.
								if (stockType.equals("F") || AppSession.isHkCode(exchange) || AppSession.isUsCode(exchange)) {
									formatInput(priceUptoInput, 3);
								} else if (stockType.equals("A")) {
									formatInput(priceUptoInput, 2);
								}
							} else {
								formatInput(priceUptoInput, 2);
							}
						}
						if (info.getAlertlist().get(i).getAlertFlag() != null) {
							switch (info.getAlertlist().get(i).getAlertFlag()) {
								case 0:
									priceUptoInput.setText("");
									priceUptoIcon.setSelected(false);
									break;
								case 1:
									priceUptoIcon.setSelected(true);
									break;
								default:
									break;
							}
						}
						// setText above runs the text watcher, which can pop a tip for this input;
						// hiding it here keeps the loaded form free of popups.
						dismissTip(0);
						break;
					case 2:
						if (info.getAlertlist().get(i).getAlertData() != null) {
							priceDownInput.setText(String.valueOf(info.getAlertlist().get(i).getAlertData()));
							if (stockType != null) {
								if (stockType.equals("F") || AppSession.isHkCode(exchange) || AppSession.isUsCode(exchange)) {
									formatInput(priceDownInput, 3);
								} else if (stockType.equals("A")) {
									formatInput(priceDownInput, 2);
								}
							} else {
								formatInput(priceDownInput, 2);
							}
						}
						if (info.getAlertlist().get(i).getAlertFlag() != null) {
							switch (info.getAlertlist().get(i).getAlertFlag()) {
								case 0:
									priceDownInput.setText("");
									priceDownIcon.setSelected(false);
									break;
								case 1:
									priceDownIcon.setSelected(true);
									break;
								default:
									break;
							}
						}
						dismissTip(1);
						break;
					case 3:
						if (info.getAlertlist().get(i).getAlertData() != null) {
							dayUptoInput.setText(String.valueOf(info.getAlertlist().get(i).getAlertData()));
							formatInput(dayUptoInput, 2);
						}
						if (info.getAlertlist().get(i).getAlertFlag() != null) {
							switch (info.getAlertlist().get(i).getAlertFlag()) {
								case 0:
									dayUptoInput.setText("");
									dayUptoIcon.setSelected(false);
									break;
								case 1:
									dayUptoIcon.setSelected(true);
									break;
								default:
									break;
							}
						}
						dismissTip(2);
						break;
					case 4:
						if (info.getAlertlist().get(i).getAlertData() != null) {
							dayDownInput.setText(String.valueOf(info.getAlertlist().get(i).getAlertData()));
							formatInput(dayDownInput, 2);
						}
						if (info.getAlertlist().get(i).getAlertFlag() != null) {
							switch (info.getAlertlist().get(i).getAlertFlag()) {
								case 0:
									dayDownInput.setText("");
									dayDownIcon.setSelected(false);
									break;
								case 1:
									dayDownIcon.setSelected(true);
									break;
								default:
									break;
							}
						}
						dismissTip(3);
						break;
					default:
						break;
				}
			}
        }
    }

	/**
	 * Stores the bean and updates the header; stockType, latestPrice, preClosePrice and
	 * riseAndFallRate set here change later decimal limits, tip text and price checks.
	 */
	public void applyMarketData(MarketBean stockBean) {
		this.marketBean = stockBean;
        if (stockBean != null) {
			stockNameView = findViewById(AppResources.IdRes.tv_stock_name);
			latestPriceView = findViewById(AppResources.IdRes.tv_latest_price);
			riseFallView = findViewById(AppResources.IdRes.tv_latest_rise_fall);
			// getStockInfo must be non-null here; name, type and colors are updated only when the
			// name is present.
			if (stockBean.getStockInfo().getName() != null) {
				stockType = stockBean.getStockInfo().getFormatAssist();
				stockNameView.setText(stockBean.getStockInfo().getName());
				if (stockBean.getLastPx() != null && stockBean.getRiseAndFallRate() != null) {
					latestPriceView.setText(FormatUtils.formatPrice(stockBean.getLastPx(), stockType));
					riseFallView.setText(stockBean.getRiseAndFallRate());
					context.getResources().getColor(AppResources.ColorRes.cor_public_fall);
					// The sign of the change string picks the color: "+" uses the rise color and
					// "-" the fall color when the rise-color setting is true, swapped when it is
					// false, and no sign uses the heading color.
					int riseAndFall = parseSign(stockBean.getRiseAndFallRate());
					switch (riseAndFall) {
						case -1:
							int fallColor;
							if (AppSession.getInstance().getRiseColor()) {
								fallColor = context.getResources().getColor(AppResources.ColorRes.cor_public_fall);
                            } else {
								fallColor = context.getResources().getColor(AppResources.ColorRes.cor_public_rise);
							}
							latestPriceView.setTextColor(fallColor);
							riseFallView.setTextColor(fallColor);
							break;
						case 0:
							latestPriceView.setTextColor(getResources().getColor(ResourceUtils.resolveColorId(AppResources.ColorRes.cor_public_topic_headings)));
							riseFallView.setTextColor(getResources().getColor(ResourceUtils.resolveColorId(AppResources.ColorRes.cor_public_topic_headings)));
							break;
						case 1:
							int riseColor;
							if (AppSession.getInstance().getRiseColor()) {
								riseColor = context.getResources().getColor(AppResources.ColorRes.cor_public_rise);
                            } else {
								riseColor = context.getResources().getColor(AppResources.ColorRes.cor_public_fall);
							}
							latestPriceView.setTextColor(riseColor);
							riseFallView.setTextColor(riseColor);
							break;
						default:
							break;
					}
				}
			}
			// Stored as strings because comparePrices, formatRiseFallPercent and computeThreshold
			// parse them again.
			if (stockBean.getLastPx() != null) {
				latestPrice = String.valueOf(stockBean.getLastPx());
			}
            if (stockBean.getPreClosePx() != null) {
				preClosePrice = String.valueOf(stockBean.getPreClosePx());
            }
			riseAndFallRate = stockBean.getRiseAndFallRate();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0 && resultCode == RESULT_OK) {
			// The frequency screen returns its choice under "warningfrenquency"; when the extra is
			// missing it defaults to 1.
			int number = data.getIntExtra("warningfrenquency", 1);
			frequencyId = number;
			switch (frequencyId) {
				case 1:
					frequencyView.setText(getString(AppResources.StringRes.str_only_one_warning));
					break;
				case 2:
					frequencyView.setText(getString(AppResources.StringRes.str_per_day_warning));
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Reads only the first character: "+1.23%" gives 1, "-0.50%" gives -1, and "0.00%" gives 0. An
	 * empty string makes substring throw.
	 */
	private int parseSign(String rate) {
		String firstChar = rate.substring(0, 1);
		if (firstChar.equals("+")) {
			return 1;
		} else if (firstChar.equals("-")) {
			return -1;
		}
		return 0;
	}

	@Override
	public void onBackPressed() {
		// Marks the result as cancelled before the default back handling finishes the screen.
		setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
	}

	/**
	 * Hong Kong is checked first, and any exchange that matches none of the three checks also
	 * falls back to the Hong Kong dollar.
	 */
	String getCurrencyName() {
		if (AppSession.isHkCode(exchange)) {
			return getStringById(AppResources.StringRes.str_HK_dollar);
        } else if (AppSession.isChinaMarketCode(exchange)) {
			return getStringById(AppResources.StringRes.str_yuan);
        } else if (AppSession.isUsCode(exchange)) {
			return getStringById(AppResources.StringRes.str_us_dollor);
        } else {
			return getStringById(AppResources.StringRes.str_HK_dollar);
		}
	}

	// 确认
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == AppResources.IdRes.tv_right_label) {
			// The alert list is rebuilt from the current inputs, so extra entries added by icon
			// clicks are discarded.
			rebuildAlerts();
			if (latestPrice != null && !latestPrice.equals("")) {
				boolean ctrl1 = true;
				boolean ctrl2 = true;
				for (int i = 0; i < alertList.size(); i++) {
					// Only active rows are checked: with a latest price of 10, an active up alert
					// at 9 or 10 or a down alert at 11 raises a dialog and blocks submission,
					// while a down alert at 10 is allowed.
					if (alertList.get(i).getAlertFlag() == 1) {
						switch (alertList.get(i).getAlertType()) {
							case 1:
								if (comparePrices(latestPrice, String.valueOf(alertList.get(i).getAlertData()))) {
									showMessageDialog(getString(AppResources.StringRes.str_set_tips1), 0);
									ctrl1 = false;
								}
								break;
							case 2:
								if (!comparePrices(latestPrice, String.valueOf(alertList.get(i).getAlertData()))) {
									showMessageDialog(getString(AppResources.StringRes.str_set_tips2), 1);
									ctrl2 = false;
								}
								break;
							default:
								break;
						}
					}
				}
				// After rebuildAlerts the list always holds four entries, so submission depends
				// only on the two price checks passing.
				if (ctrl1 && ctrl2 && alertList.size() > 0) {
					StockWarningSet set = new StockWarningSet();
					set.setCode(stockCode);
					set.setExchange(exchange);
					set.setFrequencyId(frequencyId);
					if (importantIcon.isSelected()) {
						set.setBreakingNewsIsremind(1);
                    } else {
						set.setBreakingNewsIsremind(0);
					}
					// All four entries are sent, including inactive ones with flag 0 and empty
					// ones with data 0.
					set.setAlertlist(alertList);
					StockRequestFactory factory = StockRequestFactory.getInstance(this);
					factory.submitStockWarningSet(this, set);
				}
			}
		}
	}

	/**
	 * The OK button closes the dialog and deselects the icon of the failing row: 0 for price up, 1
	 * for price down.
	 */
	private void showMessageDialog(final String message, final int i) {
		final CommonDialog dialog = new CommonDialog(this);
		dialog.setTitle(getResources().getString(AppResources.StringRes.str_tips));
		dialog.setContentText(message);
		dialog.setOkButton(getResources().getString(AppResources.StringRes.str_OK), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
                    dialog.dismiss();
                }
				switch (i) {
					case 0:
						priceUptoIcon.setSelected(false);
						break;
					case 1:
						priceDownIcon.setSelected(false);
						break;
				}
			}
		});
	}
}
