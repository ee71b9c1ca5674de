/*
 * Base fragment for screens that get network results as messages, keep their in-flight requests in
 * a RequestContainer, show a loading dialog, make room for the status bar in the title bar, and
 * log page enter/exit and list touches. onMessage is the entry point: it drops messages while the
 * fragment is stopped or detached, passes tagged messages to requestManager, then routes each one
 * to onSuccessMessage or onFailMessage, which subclasses override. setUserVisibleHint pairs each
 * enter log with one exit log, and onStop and markHidden force the hidden side. The lifecycle
 * callbacks keep the stopped and resumed flags that onMessage reads.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.base.FragmentLogger;
import com.android.jcvolley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.busi.POJO.StockTime;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.AppLogger;
import com.ixsaren.jcstock.common.LoadingDialog;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServiceHotlineHelper;
import com.ixsaren.jcstock.common.StatusBarUtils;
import com.ixsaren.jcstock.network.RequestContainer;
import com.ixsaren.jcstock.view.DialogHelper;

import me.jessyan.autosize.internal.CancelAdapt;

import listener.MessageListener;

import com.zhy.changeskin.SkinManager;

/**
 * 基础类
 *
 */
public class BaseFragment extends Fragment implements ActionRouter,
        View.OnClickListener, MessageListener, CancelAdapt {

    /**
     * Shared with subclasses; onMessage, isNetworkBusy, hasPendingRequests and getPendingCount all
     * query this container.
     */
    public RequestContainer requestManager = new RequestContainer();
    private String logTag = "JCFragment";
    /**
     * When true, logClick reports getLogKey() instead of getPageId() as the page key.
     */
    protected boolean useM0Key;
    protected boolean stopped = false;
    protected View titleBarView;
    protected boolean dataLoaded = false; //为true时不上报页面埋点
    private boolean userVisibleReported = false; //埋点是否曝过光
    protected boolean userVisible=false; //当前fragment是否可见
    private boolean resumed; //判断onResume是否被调用
    protected LoadingDialog loadingDialog;

    /**
     * 设置为true时不上报页面埋点
     */
    protected boolean skipLogging = false;
    private FragmentLogger loadingHelper = null;

    /**
     * Sets the title bar height to exactly the status bar height, where initTitleBarPadding adds
     * to the height instead. If the platform status_bar_height dimen cannot be resolved (id 0),
     * the bar is hidden. Does nothing until initTitleBarPadding has assigned titleBarView.
     */
    protected void adjustStatusBarHeight() {
        if (titleBarView !=null) {
            int statusBarHeightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightResId > 0) {
                int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResId);
                ViewGroup.LayoutParams layoutParams= titleBarView.getLayoutParams();
                layoutParams.height = statusBarHeight;
                titleBarView.setLayoutParams(layoutParams);
            } else {
                titleBarView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccessMessage(TMessage message) {

    }

    @Override
    public void onFailMessage(TMessage message) {
    }

    /**
     * Needs getView() to be non-null and the layout to hold every referenced id. labterm is
     * resolved as a string even when the label is hidden, so it must be a valid id; title and
     * imageBtn are only resolved when their views are VISIBLE. Clicks on back, refresh, label and
     * quick button all go to onClick.
     */
    public void setupTitleBar(int backButtonVisible,int textViewVisible,int title,int imageViewVisible,int imageBtn,int refreshImageVisible,int labelVisible,int labterm)
    {
        getView().findViewById(AppResources.IdRes.ib_back).setVisibility(backButtonVisible);
        ImageView img_refresh = getView().findViewById(AppResources.IdRes.refresh);
        img_refresh.setVisibility(refreshImageVisible);
        img_refresh.setOnClickListener(this);
        TextView tv_left_label = getView().findViewById(AppResources.IdRes.tv_left_label);
        tv_left_label.setText(getResources().getString(labterm));
        tv_left_label.setVisibility(labelVisible);
        tv_left_label.setOnClickListener(this);
        TextView title_view = getView().findViewById(AppResources.IdRes.activity_title);
        title_view.setVisibility(textViewVisible);
        if(textViewVisible==View.VISIBLE) {
            title_view.setText(getResources().getString(title));
        }
        ImageView image_button_view = getView().findViewById(AppResources.IdRes.quick_button);
        image_button_view.setVisibility(imageViewVisible);
        if(imageViewVisible==View.VISIBLE) {
            image_button_view.setImageDrawable(getResources().getDrawable(imageBtn));
        }
        getView().findViewById(AppResources.IdRes.ib_back).setOnClickListener(this);
        image_button_view.setOnClickListener(this);
    }

    private void applyTheme()
    {
        // One fixed skin mode value selects the light status bar; every other mode gets the dark
        // one.
        if(ResourceUtils.skinMode==95534)
            StatusBarUtils.setLightStatusBar(getActivity());
        else
            StatusBarUtils.setDarkStatusBar(getActivity());

    }

    /**
     * True when the container reports a positive duplicate count.
     */
    boolean hasPendingRequests()  {
        return (requestManager.getDuplicateCount() > 0);
    }

    /**
     * 标记Fragment为不可见
     */
    public void markHidden()
    {
        setUserVisibleHint(false);
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * 子类可重写该方法
     */

    @Override
    public void onMessage(final TMessage message) {
        // Messages that arrive after onStop or while detached are dropped, so neither the success
        // handler nor the failure handler runs.
        if (isStopped() || !isAdded())
            return;

        // Only messages that carry a uuid are handed to the request container.
        if ((message != null) && (requestManager != null) && (message.uuid != null)) {
            requestManager.handleMessage(message);
        }

        // isNetworkBusy returns true when the container is empty, so onEmptyResponse fires once
        // the container is empty, not paused and holds no duplicates.
        if (isNetworkBusy() && !requestManager.isPaused() && !hasPendingRequests())
            onEmptyResponse();

        // One specific arg1 code with an error text shows the upgrade dialog, and only while
        // resumed; clearing the text keeps the same message object from showing it twice.
        if (resumed && message != null && message.arg1 == 100001 && message.getErrorMessage() != null) {
            DialogHelper.getInstance().showUpgradeDialog(getActivity(),message.getErrorMessage());
            message.setErrorMessage(null);
        }

        //分发给成功/失败处理
        if (message != null && message.arg1 ==  0) {
            onSuccessMessage(message);
        } else {
            if(message != null && ((message.arg1 ==  10151) || (message.arg1 ==  10152) || (message.arg1 ==  10153)))
                AppSession.getInstance().resetTradeSession();
            onFailMessage(message);
        }
    }

    /**
     * 子类实现，显示空提示
     */
    public void onEmptyResponse() {
    }

    /**
     * 返回页面ID
     */
    @Override
    public String getPageId() {

        // A null page id turns off logEnter and logExit, and the touch loggers then report a null
        // page.
        return null;
    }

    public void showLoading(String msg)
    {
        showProgressDialog(msg,false);
    }

    protected void onInitData() {

    }

    public void addRequest(StringRequest req) {
        if (requestManager != null)
            requestManager.add(req);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The skin is injected before the title bar is padded; subclasses opt out through
        // needsSkin.
        if (needsSkin())
            SkinManager.getInstance().injectSkin(getView());
        initTitleBarPadding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before any view exists, so overrides must not touch getView().
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // onMessage reads this flag to decide whether the upgrade dialog may be shown.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        // stopped is set before super.onStop so messages that arrive during the stop are dropped;
        // clearing the visibility hint then logs an exit if an enter was logged.
        stopped = true;
        super.onStop();
        setUserVisibleHint(false);
    }

    public void cancelRequests() {
        if(requestManager!=null)
            requestManager.clear();
    }

    @Override
    public void onClick(View v) { }

    public void onHandleMessage(Message msg) {
    }


    /**
     * 重写这个方法，以改写皮肤行为
     */
    protected boolean needsSkin() {
        return true;
    }

    protected int getTitleViewId() {
        return AppResources.IdRes.common_title_id;
    }

    /**
     * 在onCreate中调用，子类可重写以初始化数据
     */
    public void initData() {

    }

    public void dismissProgressDialog() {
        // Only a dialog that is showing is dismissed and released; one that exists but is hidden
        // stays referenced until showProgressDialog replaces it.
        if (loadingDialog != null && (loadingDialog instanceof LoadingDialog) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showDefaultLoading() {
        showLoading("");
    }

    public void showProgressDialog(String msg, boolean dim) {
        try {
            // Any current dialog is dismissed first, so at most one is tracked. A null msg shows
            // the default loading text, while showDefaultLoading passes "", which is not null and
            // so shows an empty message. dim=true sets the dim amount to 0, turning off background
            // dimming. Any exception is printed, for example when no Context is available.
            dismissProgressDialog();
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCanceledOnTouchOutside(false);
            if (msg == null)
              loadingDialog.setMessage(getString(AppResources.StringRes.str_data_loading));
            else
              loadingDialog.setMessage(msg);
            if(dim)
              loadingDialog.getWindow().setDimAmount(0.0f);
            loadingDialog.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isNetworkBusy() {
        // Returns true exactly when the container is empty.
        if (requestManager.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible=isVisibleToUser;
        // userVisibleReported makes enter and exit logs alternate. For example, calls with true,
        // true, false, false log one "0" and one "1".
        if (isVisibleToUser) {
            if(!userVisibleReported){
                userVisibleReported = true;
                logEnter();
            }
        } else {
            if (userVisibleReported) {
                // fragment invisible and report user visiable before
                logExit();
                userVisibleReported = false;
            }
        }
    }

    //页面进入埋点
    protected void logEnter() {
        // Enter logs key "0" and exit logs key "1"; both are skipped when the page id is null,
        // dataLoaded is set or skipLogging is set.
        if(getPageId()!=null&&!dataLoaded&&!skipLogging)
            logClick("0");
    }

    //页面退出埋点
    protected void logExit() {
        if(getPageId()!=null&&!dataLoaded&&!skipLogging)
            logClick("1");
    }

    String getTextById(int id) {

        // Needs the view to exist; returns null when the id is not found in it.
        View w = getView().findViewById(id);
        return getViewText(w);
    }

    String getViewText(View w) {
        if (w == null)
            return null;
        // For a TextView returns its text; for any other view returns its content description, or
        // null when it has none.
        return (w instanceof TextView) ? ((TextView) w).getText().toString() : (w.getContentDescription() == null ? null : w.getContentDescription().toString());
    }

    public int getPendingCount() {
        if(requestManager!=null)
            return requestManager.getDuplicateCount();
        else
            return 0;
    }

    public String getStringSafe(int id) {
        // Returns null instead of throwing when the fragment is not attached.
        if (!isAdded())
            return null;
        return getResources().getString(id);
    }

    /*需要传入Context，要求当前activity的context*/
    public String getStringSafeWithContext(Context ctx,int id) {
      // Any exception from getString is printed and null is returned.
      String str = null ;
      try{
        str = ctx.getString(id);
      }catch (Exception e){
        e.printStackTrace();
      }
	    return str ;
    }

    public void hideSoftInput() {
        // Needs a focused view to obtain the window token the input method manager hides against.
        if(getActivity()!=null&&getActivity().getCurrentFocus()!=null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void bindServiceHotline() {
        ServiceHotlineHelper.bindServiceHotline(getActivity(), getView());
    }

    /**
     * 把状态栏高度补到标题栏上
     */
    protected void initTitleBarPadding() {

        // Adds the status bar height to the title bar's layout height and uses it as the top
        // padding, so the bar content sits below the status bar. For example, a 48px bar with a
        // 24px status bar becomes 72px high with 24px top padding. Each call adds again, so it
        // runs once per onActivityCreated.
        titleBarView = getView().findViewById(getTitleViewId());
        if (titleBarView == null)
            return;
        // 状态栏高度计算
        int statusBarHeightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightResId > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResId);
            // resize title bar
            ViewGroup.LayoutParams layoutParams= titleBarView.getLayoutParams();
            layoutParams.height += statusBarHeight;
            titleBarView.setPadding(titleBarView.getPaddingLeft(), statusBarHeight, titleBarView.getPaddingRight(), titleBarView.getPaddingBottom());
            titleBarView.setLayoutParams(layoutParams);
        }
    }

    public void setListTouchLogger(ListView lv) {
        try {
            if (lv != null && isAdded()) {
                // Replaces any touch listener already set on the list. Returning false leaves
                // scrolling and clicks to the list. Only ACTION_UP reports, so each gesture
                // reports once, and exceptions are swallowed.
                lv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                            FormatUtils.reportEvent10(getPageId(), null, null, 0);
                        return false;

                    }
                });
            }
        } catch (Exception e){}
    }

    public void setListTouchLoggerWithKeys(ListView lv, final String key1, final String key2) {
        try {
            if (lv != null && isAdded()) {
                // Same as setListTouchLogger, except that key1 and key2 are passed with each
                // report.
                lv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                            FormatUtils.reportEvent10(getPageId(), key1, key2, 0);
                        return false;

                    }
                });
            }
        } catch (Exception e){}
    }

    public void setScrollTouchLogger(PullToRefreshScrollView lv) {
        try {
            if (lv != null && isAdded()) {
                // The listener goes on the inner refreshable view, since that view receives the
                // touches.
                lv.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                            FormatUtils.reportEvent10(getPageId(), null, null, 0);
                        return false;

                    }
                });
            }
        } catch (Exception e){};
    }

    public void setScrollTouchLoggerWithKeys(PullToRefreshScrollView lv, final String key1, final String key2) {
        try {
            if (lv != null && isAdded()) {
                lv.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                            FormatUtils.reportEvent10(getPageId(), key1, key2, 0);
                        return false;

                    }
                });
            }
        } catch (Exception e){}
    }

    // for sub fragment, entered as sub page (e.g. stock details)
    public void onShowTab() {
        // Entering as a sub page marks the fragment visible, which logs an enter once, and
        // reapplies the status bar style for the current skin.
        setUserVisibleHint(true);
        applyTheme();
    }

    public void onPageHidden() {
    }

    public void logClick(String key) {
        try {
            if (useM0Key) {
                // Logs a comma-separated line made of the timestamp prefix, "07", user id, page or
                // log key, and key. Any exception, such as a missing user, is ignored.
                com.ixsaren.jcstock.AppLogger.getInstance().log(com.ixsaren.jcstock.common.AppLogger.getTimestampPrefix() + "," + "07" + ","
                        + AppSession.getInstance().getUser().getUserId() + "," + getLogKey() + "," + key);
            }
            else {
                com.ixsaren.jcstock.AppLogger.getInstance().log(com.ixsaren.jcstock.common.AppLogger.getTimestampPrefix() + "," + "07" + ","
                        + AppSession.getInstance().getUser().getUserId() + "," + getPageId() + "," + key);
            }
        }catch (Exception ignore)
        {

        }
    }

    @Override
    public String getLogKey()
    {
        return null;
    }

    /**
     * Returns without a callback when either flag is null or the trade-time flag is 1. Otherwise
     * isDay 0 calls onStockTimeChanged(0), and isDay 1 with trade time 0 calls
     * onStockTimeChanged(1); any other combination does nothing. For example, isDay=1 and
     * isTradeTime=0 gives status 1.
     */
    public void handleStockTime(StockTime stockTime) {
        if(stockTime == null)
        {
            return;
        }
        Integer isDay = stockTime.getIsStockdate();
        Integer isTradeTime = stockTime.getIsStocktime();
        if (isDay == null || isTradeTime == null)
            return;
        if (isTradeTime == 1)
            return;
        if (isDay == 0)
        {
            onStockTimeChanged(0);
        }
        else if (isDay == 1) {
            if (isTradeTime == 0) {
                onStockTimeChanged(1);
            }
        }
    }

    public void onStockLoaded()
    {

    }

    public void onStockTimeChanged(int status)
    {

    }

}
