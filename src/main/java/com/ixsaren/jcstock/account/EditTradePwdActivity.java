/*
 * Lets a user change the trade password by typing the new one twice. It then sends the new
 * password, the old trade password and the ID info from the launching intent to
 * BusinessRequestService.queryExchangeLogin at the trade base URL. The finish button is enabled
 * only while both fields hold at least six characters, and each edit clears the tip. On a tap, the
 * trimmed inputs go through the non-empty, policy and equality checks, and the first failure
 * writes its message into tipView. The activity registers with AppSession in onCreate and
 * unregisters in onDestroy; a reply with code 347 ends in a toast and AppSession.releaseActivities
 * on success, or in a tip on failure.
 */
package com.ixsaren.jcstock.account;

import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.skin.ViewUtils;
import com.base.view.EyeEdittextLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;

import java.util.regex.Pattern;

public class EditTradePwdActivity extends JCFragmentActivity implements View.OnClickListener {
    private TextView finishButton;
    private TextView tipView;
    private String account;
    private EyeEdittextLayout passwordLayout;
    private EyeEdittextLayout confirmLayout;
    private String tradeIdInfo;//身份证
    private String oldTradePwd;//老的交易密码

    private void initViews() {
        ((TextView)findViewById(AppResources.IdRes.activity_title)).setText(getString(AppResources.StringRes.str_edit_traders_password));
        View backBtn =  findViewById(AppResources.IdRes.ib_back);
        backBtn.setOnClickListener(this);
        // btnPwdFinish and finishButton are the same bt_finish view, so the click listener is set
        // once and the field is used for the text and the enabled state.
        View btnPwdFinish =    findViewById(AppResources.IdRes.bt_finish);
        btnPwdFinish.setOnClickListener(this);
        finishButton = findViewById(AppResources.IdRes.bt_finish);
        finishButton.setText(getString(AppResources.StringRes.str_OK));
        tipView = findViewById(AppResources.IdRes.tv_tip);

        passwordLayout = findViewById(AppResources.IdRes.layout_password);
        confirmLayout = findViewById(AppResources.IdRes.layout_confirm_password);
        passwordLayout.getEditText().setHint(getString(AppResources.StringRes.str_set_trade_code_hint_tips1));
        // These watchers act in afterTextChanged and refresh the button state and tip after each
        // edit in either field.
        passwordLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                EditTradePwdActivity.this.onPasswordChanged();
            }
        });
        confirmLayout.getEditText().setHint(getString(AppResources.StringRes.str_confirm_password));
        confirmLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                EditTradePwdActivity.this.onPasswordChanged();
            }
        });

        // Reports a stat event every time the new-password field gains focus, including repeated
        // visits.
        passwordLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    StatUtils.reportBatch(getPageId(), null, "输入新交易密码");
                }
            }
        });

        // This needs tipView and finishButton, which are both assigned earlier in this method, and
        // it leaves the button disabled while the fields are empty.
        updateFinishButton();
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true only for a focused EditText when the touch falls outside its window rectangle;
     * an edge counts as outside because the bounds are strict.
     */
    private boolean isTouchOutside(View v, MotionEvent event) {
        if(v != null && v instanceof EditText){
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Empty or null text shows nothing; any other text appears as a short toast instead of in
     * tipView.
     */
    private void showTip(String strTip) {
        if(!TextUtils.isEmpty(strTip)) {
            Toast.makeText(this, strTip, Toast.LENGTH_SHORT).show();
        }
    }

    private void onPasswordChanged() {
        updateFinishButton();
    }

    private void updateFinishButton() {
        // The lengths here are untrimmed while onClick trims, so six spaces enable the button but
        // then fail the not-null check.
        if (passwordLayout.getEditText().getText().toString().length() < 6 ||
                confirmLayout.getEditText().getText().toString().length() < 6) {
            finishButton.setEnabled(false);
            ViewUtils.setEnabledStyle(finishButton, false);
        } else {
            ViewUtils.setEnabledStyle(finishButton, true);
            finishButton.setEnabled(true);
        }

        if(!TextUtils.isEmpty(tipView.getText().toString().trim())){
            tipView.setText("");
        }
    }

    /**
     * 如果是简单的重复数字或连续数字，提示并返回false
     * @param strPwd
     * @return boolean
     * */
    private boolean isSimpleSequence(String strPwd) {
        // The regex needs exactly eight copies of one digit, so 11111111 gets tip2 while a shorter
        // run such as 111 moves on to the loop.
        if(Pattern.matches("(\\d)\\1{7}", strPwd)){
            showTip(getString(AppResources.StringRes.str_oa_code_tip2));
            return false;
        }

        // iOrder keeps the direction fixed by the first two digits, 1 for ascending and 0 for
        // descending, and iTemp holds the previous digit.
        int iOrder = 1;
        int iTemp = 0;
        for(int i=0; i<strPwd.length(); i++) {
            if(i==0){
                iTemp = Integer.valueOf(String.valueOf(strPwd.charAt(i)));
            } else {
                int iCntI = Integer.valueOf(String.valueOf(strPwd.charAt(i)));
                // The second digit either sets the direction or ends the scan with true, and every
                // later digit must keep stepping by one in that direction. Example: 13579 returns
                // true at i=1, while 87654321 runs descending to the end.
                if(i==1) {
                    if(iCntI==(iTemp+1)) {
                        iOrder = 1;
                    } else if(iCntI==(iTemp-1)){
                        iOrder = 0;
                    } else {
                        return true;
                    }
                } else if(!((iCntI==(iTemp+1) && iOrder==1) || (iCntI==(iTemp-1) && iOrder==0))){
                    return true;
                }
                iTemp = iCntI;
            }
        }
        // This is reached when every step kept the direction, and also for strings of zero or one
        // character, which never reach a comparison.
        showTip(getString(AppResources.StringRes.str_oa_code_tip1));
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, and the event always continues to super, so taps still
            // reach their target.
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                v.clearFocus();
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getPageId() {
        return "修改交易密码";
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == AppResources.IdRes.ib_back) {
            finish();

        } else if (id == AppResources.IdRes.bt_finish) {
            // Both inputs are trimmed before any check, so spaces around the password are neither
            // validated nor sent.
            String strPwd = passwordLayout.getEditText().getText().toString().trim();
            String strPwdNew = confirmLayout.getEditText().getText().toString().trim();
            if(TextUtils.isEmpty(strPwd)){
                tipView.setText(getString(AppResources.StringRes.str_password_not_null));
                return;
            }

            if(!StringUtils.isValidPassword(strPwd)){
                tipView.setText(getString(AppResources.StringRes.str_login_password_policy));
                return;
            }

            if(!StringUtils.isSame(strPwd, strPwdNew)){
                tipView.setText(getString(AppResources.StringRes.str_password_different));
                return;
            }

            //修改交易密码
            BrokerLoginInfo brokerLoginInfo = new BrokerLoginInfo();
            BrokerAccount brokerAccount = new BrokerAccount();
            // The request combines the ID info and old trade password from the intent, the fixed
            // adapter string, the session user's funds account and the trimmed new password.
            brokerAccount.setIdInfo(tradeIdInfo);
            brokerAccount.setTradeAdapter("Ayers1");
            brokerAccount.setAccount(AppSession.getInstance().getUser().getFundsAccount());
            brokerLoginInfo.setLogin(brokerAccount);
            brokerLoginInfo.setOldPassword(oldTradePwd);
            brokerLoginInfo.setNewPassword(strPwd);

            BusinessRequestService.getInstance(this).queryExchangeLogin(this, brokerLoginInfo, ServerUrls2.getTradeBaseUrl());
            // onRequestStart begins the loading state after the request is issued; onKickOff and
            // the 347 branch of onSuccessMessage end it.
            this.onRequestStart();
        }
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        // Success messages with any other code are ignored here.
        if(msg.what==347){
            this.releaseLoading();
            final Toast toast = Toast.makeText(this, getString(AppResources.StringRes.str_edit_pwd_ok_tip), Toast.LENGTH_SHORT);
            toast.show();
            AppSession.getInstance().releaseActivities();	//释放activity
        }
    }

    @Override
    public void onKickOff(TMessage msg) {
        this.releaseLoading();
        // Loading ends for every kick-off, but the tip changes only for code 347: 10081 and 10082
        // get their own strings, and any other code shows the message's error text.
        if(msg.what==347) {
            int iValue = msg.arg1;
            if(iValue == 10081){
                tipView.setText(getString(AppResources.StringRes.str_id_number_tip_wrong));
            } else if(iValue == 10082) {//原交易密码错误
                tipView.setText(getString(AppResources.StringRes.str_input_cur_trade_password_tip_wrong));
            } else {
                tipView.setText(msg.getErrorMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(AppResources.LayoutRes.activity_reset_password);
        AppSession.getInstance().registerActivity(this);	//加入activity组
        account = getIntent().getStringExtra("account");
        tradeIdInfo = getIntent().getStringExtra("idInfo");
        oldTradePwd = getIntent().getStringExtra("tradePwd");	//老的交易密码

        this.initViews();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registerActivity call in onCreate for this instance, and it runs
        // before super.onDestroy.
        AppSession.getInstance().unregisterActivity(this);
        super.onDestroy();
    }
}
