/*
 * Base activity for the app's screens that ties network replies, loading dialogs, app-wide
 * broadcasts and page statistics to the activity lifecycle. Replies arrive through onMessage,
 * which feeds them to the request container and then to the upgrade dialog, the refresh hook and
 * the success or kick-off callbacks. The stopped and resumed flags, set by the lifecycle
 * overrides, decide whether a reply is handled and whether dialogs may appear. The receiver, skin
 * registration and countdown timer are each set up in one lifecycle callback and released in a
 * later one. Each setContentView variant pads the title view, because onCreate lets content draw
 * under a transparent status bar.
 */
package com.ixsaren.jcstock;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.base.FragmentLogger;
import com.android.base.develop.ui.ToastUtils;
import com.android.base.develop.utils.other.LogUtils;
import com.android.base.develop.utils.other.MainHandler;
import com.android.jcvolley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.busi.POJO.StockTime;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.AppLogger;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.LoadingDialog;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StatusBarUtils;
import app.skin.ViewUtils;
import com.ixsaren.jcstock.common.timer.CountDownManager;
import com.ixsaren.jcstock.common.timer.CountDownType;
import com.ixsaren.jcstock.event.LogoutSuccessEvent;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.network.RequestContainer;
import com.ixsaren.jcstock.view.DialogHelper;
import com.ixsaren.jcstock.view.DialogHelper2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import me.jessyan.autosize.internal.CancelAdapt;

import listener.MessageListener;
import listener.OnDialogControl;

import org.greenrobot.eventbus.EventBus;

import com.zhy.changeskin.SkinManager;

public class JCFragmentActivity extends FragmentActivity implements ActionRouter, MessageListener, CancelAdapt, OnDialogControl {
	
	
	/**
	 * Request codes for subclasses to pass to startActivityForResult, for example through
	 * pickImage.
	 */
	protected final static int REQUEST_CODE_PRIMARY = 20001;
	protected final static int REQUEST_CODE_SECONDARY = 20002;
	/**
	 * sendRequest adds requests to this container and cancelRequests clears it; onMessage passes
	 * back replies that carry a uuid, and needsRefresh, hasPendingRequests and getPendingCount
	 * read its state. The field is public and not final, so the callers check it for null.
	 */
	public RequestContainer networkHelper = new RequestContainer();
	/**
	 * Only one dialog is kept at a time: showLoading dismisses any showing dialog before it makes
	 * a new one, and hideLoading always dismisses on the main thread.
	 */
	protected LoadingDialog loadingDialog;
	/**
	 * When true, logPageEnter and logPageLeave report nothing.
	 */
	protected boolean skipPageLog = false;
	protected boolean loggingOut = false;
	protected boolean isMainPage, isRootActivity;
	public long lastActiveTime = 0l;
	/**
	 * Both actions are handled by logoutReceiver: kick_off shows an alert with the intent's "msg"
	 * extra, and check_kick_off runs checkKickOff.
	 */
	protected static final String KICK_OFF_ACTION = "kick_off";
	protected static final String CHECK_KICK_OFF_ACTION = "check_kick_off";
	/**
	 * stopped is set in onStop and cleared in onCreate and onResume, and onMessage drops every
	 * message while it is set; resumed is true only from onResume to onPause and gates the upgrade
	 * dialog.
	 */
	private boolean stopped, resumed;
	protected final static String ROOT_ENABLE_ACTION = "root_enable";
	/**
	 * Registered in onCreate with RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not
	 * delivered to it, and unregistered in onDestroy; each registered action has its own branch.
	 */
	private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("system_logout".equals(intent.getAction())) {
				finish();
			} else if ("user_loginout".equals(intent.getAction())) {
				if (!loggingOut) {
				}
			} else if ("switch_fragment".equals(intent.getAction())) {
				// Goes through finishActivity rather than finish, so a subclass that overrides
				// finishActivity also controls this case.
				finishActivity();
			} else if ("ad_fullscreen".equals(intent.getAction())) {
				Intent i = new Intent(JCFragmentActivity.this, AdPageActivity.class);
				startActivity(i);
			} else if (KICK_OFF_ACTION.equals(intent.getAction())) {
				// If the sender sets no "msg" extra, the default tip string is shown instead;
				// confirming the alert logs the user out.
				String msg = intent.getStringExtra("msg");
				if (msg == null) {
					msg = getString(AppResources.StringRes.str_upgrade_off_tips);
				}
				DialogHelper2.showAlertWithCallback(JCFragmentActivity.this, msg, d -> onConfirmKickOff(d));
			} else if (CHECK_KICK_OFF_ACTION.equals(intent.getAction())) {
				checkKickOff();
			} else if (ROOT_ENABLE_ACTION.equals(intent.getAction())) {
				ToastUtils.show(getString(AppResources.StringRes.str_root_tips));
				finish();
				ViewUtils.killApp();
			}
		}
		
		// The dialog argument is ignored; confirmation only triggers logout.
		private void onConfirmKickOff(ConfirmDialog conformDialog) {
			logout();
		}
	};
	private FragmentLogger pendingDialog = null;
	protected Integer resultCode;
	/**
	 * Looked up again on each setContentView call and null when the layout has no view with
	 * getTitleViewId(); resetTitleBar reuses it.
	 */
	protected View titleView;
	
	/**
	 * 滚动事件拦截
	 */
	private boolean onPullScrollViewTouch(View view, MotionEvent motionEvent) {
		// Reports the page event only when the finger lifts. performClick keeps accessibility
		// click handling working, and returning false leaves the touch to the view so scrolling
		// still works.
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			FormatUtils.reportEvent10(getPageId(), null, null, 0);
		}
		view.performClick();
		return false;
	}
	
	/**
	 * 列表滚动事件拦截
	 */
	private boolean onListViewTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			FormatUtils.reportEvent10(getPageId(), null, null, 0);
		}
		view.performClick();
		return false;
	}
	
	private void registerActionReceiver() {
		// The seven actions here must match the branches in logoutReceiver; an action that is
		// added here without a branch is received and then ignored.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("system_logout");
		myIntentFilter.addAction("user_loginout");
		myIntentFilter.addAction("switch_fragment");
		myIntentFilter.addAction("ad_fullscreen");
		myIntentFilter.addAction(JCFragmentActivity.ROOT_ENABLE_ACTION);
		myIntentFilter.addAction(JCFragmentActivity.KICK_OFF_ACTION);
		myIntentFilter.addAction(JCFragmentActivity.CHECK_KICK_OFF_ACTION);
		ContextCompat.registerReceiver(this, logoutReceiver, myIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}
	
	private void applyStatusBarStyle() {
		// Light status bar styling is used only when skinMode equals 95534; every other mode gets
		// the dark style. It runs from onResume, so a skin change takes effect when the screen
		// comes back.
		if (ResourceUtils.skinMode == 95534) {
			StatusBarUtils.setLightStatusBar(this);
		} else {
			StatusBarUtils.setDarkStatusBar(this);
		}
	}
	
	private void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.hideLoading();
		}
	}
	
	/**
	 * Callback for the alert raised by onKickOff; confirming logs out.
	 */
	private void onKickOffConfirmed(ConfirmDialog conformDialog) {
		logout();
	}
	
	private boolean onScrollViewTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			FormatUtils.reportEvent10(getPageId(), null, null, 0);
		}
		view.performClick();
		return false;
	}
	
	public void logout() {
		// Session state is cleared first, in this order: login status, saved settings, database,
		// market flag, fund account and URL config. LogoutSuccessEvent is posted last, so all of
		// this is already reset before any subscriber receives the event.
		AppSession.getInstance().setLoginStatus(1);
		RequestService.clearSettings(JCFragmentActivity.this);
		AppSession.getInstance().getDbHelper().reset();
		AppState.marketOpenFlag = true;
		AppSession.getInstance().setFundAccount(null);
		AppSession.getInstance().clearUrlConfig();
		EventBus.getDefault().post(new LogoutSuccessEvent());
	}
	
	private boolean onPullListViewTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			FormatUtils.reportEvent10(getPageId(), null, null, 0);
		}
		view.performClick();
		return false;
	}
	
	/**
	 * 请求成功回调，子类按需重写
	 */
	@Override
	public void onSuccessMessage(TMessage strMsg) {
	}
	
	@Override
	public void onKickOff(TMessage kickOffMsg) {
		// A null message is ignored, and only codes 10332 and 10333 raise an alert. Any other
		// non-zero code that onMessage passes on, such as 10152, ends here without effect.
		if (kickOffMsg != null) {
			if (kickOffMsg.arg1 == 10332 || kickOffMsg.arg1 == 10333) {
				String kickOffMsgText = kickOffMsg.getErrorMessage();
				if (kickOffMsgText == null) {
					kickOffMsgText = getString(AppResources.StringRes.str_upgrade_off_tips);
				}
				DialogHelper2.showAlertWithCallback(JCFragmentActivity.this, kickOffMsgText, d -> onKickOffConfirmed(d));
			}
		}
	}
	
	public void restartActivity() {
		// The intent is read before finish and relaunched with the extra restart=true, so the new
		// instance starts with the same extras plus that flag.
		Intent intent = getIntent();
		finish();
		intent.putExtra("restart", true);
		startActivity(intent);
	}
	
	public void onStockTimeChanged(int status) {
	}
	
	@Override
	public void showDefaultLoadDialog() {
		// Delegates to onRequestStart, which also hides the keyboard. It passes "" rather than
		// null to showLoading, so the default loading string is not used.
		onRequestStart();
	}
	
	@Override
	public void showLoadDialog(String tip) {
		showLoading(tip);
	}
	
	@Override
	public void dismissLoadDialog() {
		hideLoading();
	}
	
	@Override
	public void onRequestStart() {
		this.hideKeyboard();
		this.showLoading("");
	}
	
	/**
	 * log page enter/exit event
	 */
	protected void logPageEnter() {
		// Enter is reported as "0" from onResume and leave as "1" from onPause. getPageId returns
		// null in this class, so nothing is reported unless a subclass overrides it.
		if (getPageId() != null && !skipPageLog) {
			StatUtils.reportTwo(getPageId(), "0");
		}
	}
	
	protected void logPageLeave() {
		if (getPageId() != null && !skipPageLog) {
			StatUtils.reportTwo(getPageId(), "1");
		}
	}
	
	/**
	 * Called from onMessage once the request container reports itself empty and its duplicate
	 * count is zero; empty here, for subclasses to override.
	 */
	protected void onDataRefresh() {
	}
	
	public void finishActivity() {
		finish();
	}
	
	/**
	 * A null list is ignored, and any exception while installing the listener is only logged, so
	 * setup never fails because of it.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void setListTouchListener(ListView listView) {
		if (listView == null) {
			return;
		}
		try {
			listView.setOnTouchListener((View view, MotionEvent motionEvent) -> onListViewTouch(view, motionEvent));
		} catch (Exception e) {
			LogUtils.errorThrowable(e);
		}
	}
	
	@Override
	public String getPageTitle2() {
		return null;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	public void setScrollTouchListener(ScrollView scrollView) {
		if (scrollView == null) {
			return;
		}
		try {
			scrollView.setOnTouchListener((View view, MotionEvent motionEvent) -> onScrollViewTouch(view, motionEvent));
		} catch (Exception e) {
			LogUtils.errorThrowable(e);
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	public void setPullListTouchListener(PullToRefreshListView pullRefreshListView) {
		if (pullRefreshListView == null) {
			return;
		}
		try {
			// The listener goes on the inner refreshable list, not on the pull-to-refresh wrapper,
			// because the wrapper does not receive the list's touches.
			pullRefreshListView.getRefreshableView().setOnTouchListener((View view, MotionEvent motionEvent) -> onPullListViewTouch(view, motionEvent));
		} catch (Exception e) {
			LogUtils.errorThrowable(e);
		}
		
	}
	
	@SuppressLint("ClickableViewAccessibility")
	public void setPullScrollTouchListener(PullToRefreshScrollView pullRefreshScrollView) {
		if (pullRefreshScrollView == null) {
			return;
		}
		try {
			pullRefreshScrollView.getRefreshableView().setOnTouchListener((View view, MotionEvent motionEvent) -> onPullScrollViewTouch(view, motionEvent));
		} catch (Exception e) {
			LogUtils.errorThrowable(e);
		}
	}
	
	@Override
	public void hideLoading() {
		// Dialogs are handled on the main thread. From any other thread the dismissal is posted to
		// the front of the main handler's queue, so it runs before other pending work.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			dismissLoadingDialog();
		} else {
			MainHandler.getInstance().postAtFrontOfQueue(() -> dismissLoadingDialog());
		}
	}
	
	@Override
	public void onMessage(TMessage message) {
		// A stopped screen ignores replies completely; no container update and no callback take
		// place until onResume clears the flag.
		if (isStopped()) {
			return;
		}
		
		// Only replies with a uuid are passed to the container, which uses the uuid to match them
		// to its requests.
		if (message != null && networkHelper != null && message.uuid != null) {
			this.networkHelper.handleMessage(message);
		}
		
		// The upgrade dialog appears only while the screen is resumed. The error message is
		// cleared afterwards, so the callbacks that follow see it as null.
		if (resumed && message != null && message.arg1 == 100001 && message.getErrorMessage() != null) {
			DialogHelper.getInstance().showUpgradeDialog(this, message.getErrorMessage());
			message.setErrorMessage(null);
		}
		
		if (needsRefresh() && !hasPendingRequests()) {
			onDataRefresh();
		}
		// arg1 of 0 means success; any other code, or a null message, goes to onKickOff. Codes
		// 10151 to 10153 first reset the trade session: 10152, for example, resets it and then
		// reaches onKickOff, which ignores it.
		if (message != null && message.arg1 == 0) {
			onSuccessMessage(message);
		} else {
			if (message != null && (message.arg1 == 10151 || message.arg1 == 10152 || message.arg1 == 10153)) {
				AppSession.getInstance().resetTradeSession();
			}
			onKickOff(message);
		}
	}
	
	/**
	 * 添加请求
	 */
	public void sendRequest(StringRequest extRequest) {
		if (this.networkHelper != null) {
			this.networkHelper.add(extRequest);
		}
	}
	
	@Override
	protected void attachBaseContext(Context newBase) {
		// ViewPump wraps the base context first, and the language wrapper goes around it as the
		// outer layer.
		super.attachBaseContext(MultiLanguageUtil.wrapContext(ViewPumpContextWrapper.wrap(newBase)));
	}
	
	void checkKickOff() {
		// The request is posted only for a logged-in session. The reply comes back to this
		// activity through onMessage, where a kick-off code raises the alert.
		if (AppSession.getInstance().isLoggedIn()) {
			RequestService.from(AppSession.getInstance().getContext()).post(this, "/user" +
					"/getUserLoginInfo");
		}
	}
	
	/**
	 * 取消请求
	 */
	public void cancelRequests() {
		if (this.networkHelper != null) {
			this.networkHelper.clear();
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When the timer is on, each touch down and up calls touchTimer for this page's countdown
		// type. An exception thrown while dispatching the touch is printed, and the event is
		// reported as not handled.
		if (isTimerEnabled() && (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_UP)) {
			CountDownManager.getInstance().touchTimer(this.getCountDownType());
		}
		try {
			return super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
	}
	
	
	@Override
	public String getPageId() {
		return null;
	}
	
	
	public void releaseLoading() {
		hideLoading();
	}
	
	/**
	 * Countdown type used by the start, touch and stop timer calls; subclasses override it to use
	 * a different countdown.
	 */
	protected CountDownType getCountDownType() {
		return CountDownType.HKAccount;
	}
	
	/**
	 * Returns the container's duplicate count, or 0 if the container has been set to null.
	 */
	public int getPendingCount() {
		if (this.networkHelper != null) {
			return this.networkHelper.getDuplicateCount();
		}
		return 0;
	}
	
	public String getStringById(int id) {
		return getString(id);
	}
	
	protected int getTitleViewId() {
		return AppResources.IdRes.common_title_id;
	}
	
	/**
	 * Opens the gallery picker for images; the result comes back to onActivityResult with the
	 * given requestCode.
	 */
	protected void pickImage(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, requestCode);
	}
	
	@Override
	public void showLoading(String dislog) {
		// A null tip shows the default loading string. The dialog cannot be dismissed by touching
		// outside it, and any exception while showing it is printed rather than thrown.
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCanceledOnTouchOutside(false);
			if (dislog == null)
				loadingDialog.showLoading(getString(AppResources.StringRes.str_data_loading));
			else
				loadingDialog.showLoading(dislog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void hideKeyboard() {
		// Does nothing when no view has focus, since there is then no window token to hide the
		// keyboard from.
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	public void resetTitleBar() {
		// Unlike adjustTitleBarPadding, this sets the title height to exactly the status bar
		// height, so the view serves only as a spacer. When the system dimension is not found,
		// getIdentifier returns 0 and the view is hidden.
		if (titleView != null) {
			int marginTop = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (marginTop > 0) {
				int statusBarHeight = getResources().getDimensionPixelSize(marginTop);
				ViewGroup.LayoutParams lp = titleView.getLayoutParams();
				lp.height = statusBarHeight;
				titleView.setLayoutParams(lp);
			} else {
				titleView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The window flags are applied again after a configuration change, so the status bar stays
		// transparent after rotation.
		applyTransparentStatusBar();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Transparency is applied in both orientations. After that the stopped flag is reset, the
		// receiver is registered and the skin manager is registered; onDestroy reverses each of
		// these.
		if (isPortrait()) {
			applyTransparentStatusBar();
		} else if (!isPortrait()) {
			applyTransparentStatusBar();
		}
		
		stopped = false;
		registerActionReceiver();
		if (isSkinEnabled()) {
			SkinManager.getInstance().register(this);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Releases what onCreate and onStart set up, and hides the loading dialog so none remains
		// attached to a destroyed activity.
		unregisterReceiver(logoutReceiver);
		
		if (isSkinEnabled()) {
			SkinManager.getInstance().unregister(this);
		}
		
		if (isTimerEnabled()) {
			CountDownManager.getInstance().stopTiming(this.getCountDownType(), this);
		}
		
		releaseLoading();
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// The leave event is reported before super.onPause, while the page is still the one in
		// front.
		logPageLeave();
		super.onPause();
		resumed = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		stopped = false;
		resumed = true;
		logPageEnter();
		if (isPortrait()) {
			applyStatusBarStyle();
		} else if (!isPortrait()) {
			applyStatusBarStyle();
		}
	}
	
	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Flushes buffered log output whenever state is saved.
		AppLogger.flushBuffer();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Timing starts on every onStart but stops only in onDestroy.
		if (isTimerEnabled()) {
			CountDownManager.getInstance().startTiming(this.getCountDownType(), this);
		}
	}
	
	@Override
	protected void onStop() {
		// The flag is set before super.onStop, so replies that arrive while the activity is
		// stopping are already dropped.
		stopped = true;
		super.onStop();
	}
	
	public boolean isStopped() {
		return this.stopped;
	}
	
	boolean hasPendingRequests() {
		return networkHelper.getDuplicateCount() > 0;
	}
	
	boolean needsRefresh() {
		return networkHelper.isEmpty();
	}
	
	/**
	 * Off by default; when a subclass turns it on, onStart, dispatchTouchEvent and onDestroy drive
	 * CountDownManager.
	 */
	protected boolean isTimerEnabled() {
		return false;
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		adjustTitleBarPadding();
	}
	
	protected boolean isSkinEnabled() {
		return true;
	}
	
	public boolean isPortrait() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
	
	void loadStockTime(final Context context) {
		try {
			// Queries trading status with request code 31; the reply is parsed as StockTime, and
			// any exception while sending is printed.
			RequestService.from(context).query(null, StockTime.class, this, 31, "/stock/isStockTime");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 校验交易时间
	 */
	public void onStockTimeLoaded(StockTime stockTime) {
		// Callback cases: isStockdate 0 with isStocktime 0 gives onStockTimeChanged(0).
		// isStockdate 1 with isStocktime 0 gives onStockTimeChanged(1). A null field, isStocktime
		// 1, or isStockdate 1 with isStocktime 2 gives no callback.
		if (stockTime == null) {
			return;
		}
		Integer holiday = stockTime.getIsStockdate();
		Integer isStockTime = stockTime.getIsStocktime();
		// isStocktime 为 1 表示是交易时间，不回调
		if (holiday != null && isStockTime != null && isStockTime != 1) {
			if (holiday == 0) {
				onStockTimeChanged(0);
				return;
			}
			if (holiday == 1 && isStockTime == 0) {
				onStockTimeChanged(1);
			}
		}
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		adjustTitleBarPadding();
	}
	
	/**
	 * Lets content draw under a transparent status bar. It uses setDecorFitsSystemWindows on newer
	 * releases and layout flags on older ones; adjustTitleBarPadding then keeps the title clear of
	 * the bar.
	 */
	private void applyTransparentStatusBar() {
		// Android 11 (API 30) 及以上：内容延伸到状态栏下
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(false);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		} else {
			// Android 10 及以下使用旧版本方式
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}
	
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		adjustTitleBarPadding();
	}
	
	/**
	 * 调整标题栏 状态栏占位
	 */
	private void adjustTitleBarPadding() {
		// Stops quietly when the layout has no title view, and then setStatusBarPadding is not
		// called either.
		titleView = findViewById(getTitleViewId());
		if (titleView == null) {
			return;
		}
		int marginTop = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (marginTop > 0) {
			int statusBarHeight = getResources().getDimensionPixelSize(marginTop);
			ViewGroup.LayoutParams lp = titleView.getLayoutParams();
			// The status bar height is added to both the height and the top padding, so the
			// title's content sits below the bar. For example, a 120px title with a 63px bar
			// becomes 183px tall with 63px extra top padding.
			lp.height = lp.height + statusBarHeight;
			titleView.setPadding(titleView.getPaddingLeft(), statusBarHeight + titleView.getPaddingTop(), titleView.getPaddingRight(),
					titleView.getPaddingBottom());
			titleView.setLayoutParams(lp);
		}
		StatusBarUtils.setStatusBarPadding(this);
	}
}
