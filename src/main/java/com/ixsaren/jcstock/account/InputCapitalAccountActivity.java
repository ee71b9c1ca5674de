/*
 * Lets the user re-enter the current trade password before changing it, with an optional image
 * verification code. When the screen opens, a request built from the funds account asks for a code
 * image, and that image comes back through onSuccessMessage. The confirm button sends the account,
 * password and code to verifyTradePassword. Replies arrive through onSuccessMessage and onKickOff,
 * both switched on the message code. On success (347), the stored password is forwarded to
 * EditTradePwdActivity. On failure, a tip is shown and a new code image is requested. The activity
 * registers with AppSession in onCreate and unregisters in onDestroy.
 */
package com.ixsaren.jcstock.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.develop.ui.ToastUtils;
import com.base.view.EyeEdittextLayout;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.LoginVerifyCody;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import app.skin.ViewUtils;

public class InputCapitalAccountActivity extends JCFragmentActivity implements View.OnClickListener {

    private TextView confirmButton;
    private EyeEdittextLayout passwordLayout;
    private TextView tipView;

    private LinearLayout verificationCodeLayout;
    private ImageView verificationCodeImage;
    private EditText verificationCodeInput;

    /**
     * Funds account taken from AppSession's fund account in onCreate; only requestVerifyCode reads
     * it, so it must be set before initViews sends the first request.
     */
    private String account;

    /**
     * Builds a login info holding just the adapter and account, with no password, and sends it
     * through queryAssetSummary with this activity as the callback; the result comes back later as
     * message 126 in onSuccessMessage.
     */
    private void requestVerifyCode(){

        BrokerLoginInfo loginInfo = new BrokerLoginInfo();

        BrokerAccount brokerAccount = new BrokerAccount();
        brokerAccount.setTradeAdapter("Ayers1");
        brokerAccount.setAccount(account);

        loginInfo.setLogin(brokerAccount);

        BusinessRequestService.getInstance(this).queryAssetSummary(this,loginInfo, ServerUrls2.getTradeBaseUrl());
    }

    /**
     * A null token means there is no window to hide the keyboard from; HIDE_NOT_ALWAYS leaves a
     * keyboard that was shown with SHOW_FORCED open.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initViews(){

        ((TextView)findViewById(R.id.tv_title)).setText(getString(R.string.str_edit_traders_password));

        findViewById(R.id.ib_back).setOnClickListener(this);
        confirmButton = findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(this);
        tipView = findViewById(R.id.tv_tip);
        passwordLayout = findViewById(R.id.layout_password);

        verificationCodeLayout = findViewById(R.id.ll_verification_code);
        verificationCodeImage = findViewById(R.id.iv_verification_code_num);
        verificationCodeImage.setOnClickListener(view -> onVerifyCodeClick(view));
        verificationCodeInput = findViewById(R.id.et_verification_code);

        // Runs only after the three verification-code views are bound, because the reply goes to
        // showVerifyCode, which writes to all of them.
        requestVerifyCode();

        passwordLayout.getEditText().setHint(getString(R.string.str_input_cur_trade_password_1));
        passwordLayout.getEditText().setOnFocusChangeListener((view, hasFocus) -> onPasswordFocusChange(view,hasFocus));
        passwordLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button state tracks the full untrimmed length: 5 characters leaves it
                // disabled, and the 6th enables it. Deleting back to 5 disables it again.
                if (passwordLayout.getEditText().getText().length() >= 6) {
                    ViewUtils.setEnabledStyle(confirmButton, true);
                    confirmButton.setEnabled(true);
                } else {
                    ViewUtils.setEnabledStyle(confirmButton, false);
                    confirmButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any error tip from a failed attempt is cleared on the next edit, so a stale
                // message never sits beside new input.
                if(!TextUtils.isEmpty(tipView.getText().toString().trim())){
                    tipView.setText("");
                }
            }
        });
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window rectangle; a null or non-EditText focus gives false. The bounds are strict: with left
     * 100 and width 200, x = 300 counts as outside.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event){
        if(v!=null && (v instanceof EditText)){
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 如果触点在EditText控件内，则不取消它的焦点
                return false;
            }
            return true;
        }
        return false;
    }

    private void onVerifyCodeClick(View view) {
        requestVerifyCode();
    }

    private void onPasswordFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            StatUtils.reportBatch(getPageId(), null, "输入当前交易密码");
        }
    }

    /**
     * A null reply returns early and leaves the row and the input untouched. An empty code string
     * hides the row. Otherwise the Base64 text is decoded into a bitmap and the row is shown; if
     * decoding throws, the exception is only printed and the row keeps its previous visibility.
     */
    private void showVerifyCode(LoginVerifyCody verifyCody) {
        if(verifyCody == null) {
            verificationCodeLayout.setVisibility(View.GONE);
            return;
        }

        if(verifyCody.getVerifyCode() == null || verifyCody.getVerifyCode().isEmpty())
            verificationCodeLayout.setVisibility(View.GONE);
        else try{
            byte[] bitmapArray = Base64.decode(verifyCody.getVerifyCode(), Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            verificationCodeImage.setImageBitmap(bmp);
            verificationCodeLayout.setVisibility(View.VISIBLE);
        } catch (Exception e){
            e.printStackTrace();
        }

        // Reached for every non-null reply, so an old typed code never pairs with a new image.
        verificationCodeInput.setText("");
    }

    /**
     * Null or empty messages are silently dropped, so callers can pass a resource string without
     * checking it.
     */
    private void showToast(String message){
        if(!TextUtils.isEmpty(message))
            ToastUtils.show(message);
    }

    /**
     * Saved on the confirm tap because the 347 success reply carries no password, and the next
     * screen needs it as "tradePwd"; verifyCode is null when no code row is shown.
     */
    private String tradePassword;
    private String verifyCode;

    @Override
    public void onSuccessMessage(TMessage tMessage) {

        switch (tMessage.what){


            // Opens the edit screen with the session user's funds account. This activity is not
            // finished, so back returns here.
            case 347:
                releaseLoading();
                Intent i = new Intent(this,EditTradePwdActivity.class);
                i.putExtra("account", AppSession.getInstance().getUser().getFundsAccount());
                i.putExtra("tradePwd", tradePassword);
                startActivity(i);

                break;

            case 126:
                // The payload may be null; showVerifyCode handles that case.
                showVerifyCode((LoginVerifyCody)tMessage.obj);
                break;
        }
    }

    @Override
    public void onKickOff(TMessage tMessage) {

        // Released before the switch, so failure codes the switch ignores still end the loading
        // state.
        releaseLoading();

        switch (tMessage.what){

            case 347:

                // arg1 picks the feedback: 10081 and 10082 map to fixed string resources, 10026
                // opens the network warning, and any other value shows the server text when it is
                // non-null.
                if(tMessage.arg1 == 10081){
                    tipView.setText(getString(R.string.str_id_number_tip_wrong));

                }else if(tMessage.arg1 == 10082) {

                    tipView.setText(getString(R.string.str_input_cur_trade_password_tip_wrong));

                }else if(tMessage.arg1 == 10026) {

                    PageNavigator.openNetWorkWarnTop(this);

                }else{

                    if(tMessage.getErrorMessage() != null) {
                        tipView.setText(tMessage.getErrorMessage());
                    }
                }
                // Every failed check fetches a new code image; showVerifyCode then empties the
                // code input.
                requestVerifyCode();
                break;

            case 346:
                // For 346, only arg1 10080 produces a toast; other values pass silently.
                if(tMessage.arg1 ==10080)
                    showToast(getString(R.string.str_input_account_no_existed));
                break;

        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only a press (ACTION_DOWN) is checked. v cannot be null when isTouchOutsideEditText
        // returns true, and super still delivers the touch to its target afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v,ev)) {
                v.clearFocus();
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public String getPageId() {
        return getStringById(R.string.log_modify_trade_password);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.ib_back){
            finish();

        }else if (id == R.id.btn_ok){
            StatUtils.reportBatch(getPageId(), null, "下一步");

            // The text is trimmed, so six spaces enable the button through the watcher yet still
            // fail this empty check.
            String password = passwordLayout.getEditText().getText().toString().trim();
            if (TextUtils.isEmpty(password)){
                showToast(getString(R.string.str_input_cur_trade_password_tip));

            }else {

                // A code is demanded only while the row is visible; otherwise null is sent.
                if (verificationCodeLayout.getVisibility() == View.VISIBLE) {

                    verifyCode = verificationCodeInput.getText().toString();
                    if(TextUtils.isEmpty(verifyCode)){
                        showToast(getString(R.string.str_input_verifycode));
                        return;
                    }
                } else
                    verifyCode = null;

                tradePassword = password;

                BrokerLoginInfo loginInfo = new BrokerLoginInfo();

                BrokerAccount brokerAccount = new BrokerAccount();
                brokerAccount.setTradeAdapter("Ayers1");
                // The account here comes from the session user, not from the account field that
                // requestVerifyCode uses.
                brokerAccount.setAccount(AppSession.getInstance().getUser().getFundsAccount());

                loginInfo.setLogin(brokerAccount);
                loginInfo.setOldPassword(tradePassword);
                loginInfo.setVerifyCode(verifyCode);

                BusinessRequestService.getInstance(this).verifyTradePassword(this,loginInfo,ServerUrls2.getTradeBaseUrl());

                // The loading state starts after sending; onSuccessMessage (347) or onKickOff
                // releases it.
                onRequestStart();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_password);

        AppSession.getInstance().registerActivity(this);

        // Must be set before initViews, whose requestVerifyCode reads account.
        account = AppSession.getInstance().getFundAccount().getFundsAccount();

        initViews();
    }

    @Override
    protected void onDestroy() {

        // Unregisters before super.onDestroy, pairing with the registration in onCreate.
        AppSession.getInstance().unregisterActivity(this);

        super.onDestroy();
    }
}
