/*
 * Hosts the currency exchange screen: it sets the layout and title bar, attaches the exchange
 * fragment once, and creates the presenter, which wires itself to that fragment. It also hides the
 * soft keyboard when a touch lands outside the focused text field. It closes itself when a
 * CurrencyExchangeEvent is posted on EventBus; it registers for events in onCreate and unregisters
 * in onDestroy.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.event.CurrencyExchangeEvent;
import com.ixsaren.jcstock.module.orders.OrderListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.skin.LunaResourceMapper;

/**
 * 功能: 多币种兑换>兑换
 */
public class CurrencyExchangeActivity extends JCFragmentActivity {
    @Override
    protected boolean isTimerEnabled() {
        return true;
    }

    /**
     * 解决外层布局不支持搜索框收回软键盘,
     * 需在父容器中重写父类中该方法中获取当前View,判断点击事件是否在View上
     * 继而判断是否收起软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, and the event is still passed on to super, so the
        // touch reaches its target as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断触摸点是否在当前输入框之外
    private boolean isTouchOutside(View view, MotionEvent event) {
        // Only a focused EditText counts; any other focus, or none, returns false, so the keyboard
        // is left alone.
        if (view != null && view instanceof EditText) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            // Edges count as outside because the comparisons are strict: a field at left 10 with
            // width 100 has right 110, so a touch at x = 10 or x = 110 hides the keyboard.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    // 隐藏键盘
    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    private void initTitleBar(){
        View backButton = findViewById(AppResources.IdRes.ib_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleView = findViewById(AppResources.IdRes.activity_title);
        titleView.setText(getString(AppResources.StringRes.str_currency_exchange_all));

        //右侧图标 及 点击事件
        ImageButton refreshBtn = findViewById(AppResources.IdRes.refresh);
        // The right-hand refresh button is reused here to open the transfer record list instead of
        // refreshing.
        refreshBtn.setVisibility(View.VISIBLE);
        refreshBtn.setImageResource(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.jc_icon_fund_transfer_record));
        refreshBtn.setOnClickListener(this::openOrderList);
    }

    //查看转账
    private void openOrderList(View v){
        Intent intent = OrderListActivity.createIntent(this, 3);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_currency_exchange);
        EventBus.getDefault().register(this);

        initTitleBar();

        // Reuses a fragment that is already in the container, as after recreation, so a second one
        // is not added. The presenter below is created on every onCreate either way and binds
        // itself to the fragment through its constructor.
        CurrencyExchangeFragment myFragment = (CurrencyExchangeFragment) getSupportFragmentManager().findFragmentById(AppResources.IdRes.contentFrame);

        if (myFragment == null) {

            myFragment = new CurrencyExchangeFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.add(AppResources.IdRes.contentFrame, myFragment);
            transaction.commit();
        }

        // create the presenter
        new CurrencyExchangePresenterImpl(myFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CurrencyExchangeEvent event) {
        finish();//退出多币种兑换
    }
}
