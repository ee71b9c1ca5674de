/*
 * Checks the login password, plus an image code when one is shown, before passing to one of three
 * follow-up screens chosen by the fromType intent extra. fromType is read in onCreate before
 * initViews, because the title, hint, focus statistics and page id all depend on it. A code image
 * is fetched through fetchUserProfile at start, on image tap and after each failed check. Results
 * come back through onSuccessMessage (125 carries the image, 343 means the password passed) and
 * onKickOff. onPasswordVerified then opens the phone, login-password or email screen and finishes
 * this one.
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

import com.base.view.EyeEdittextLayout;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.LoginVerifyCody;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import app.skin.ViewUtils;

/*
验证登录密码，通过后的分支有 编辑手机号，绑定邮箱， 更新登录密码
 */

public class VerifyPasswordActivity extends JCFragmentActivity implements View.OnClickListener {
    private TextView confirmButton;
    private EyeEdittextLayout passwordLayout;
    private TextView tipView;

    private LinearLayout verifyCodeLayout;
    private ImageView verifyCodeImage;
    private EditText verifyCodeInput;

    /**
     * Values 1, 2 and 3 select the phone, login-password and email flows. Any other value,
     * including the default 0, sets no title or hint, reports the email page id, and does nothing
     * when verification succeeds.
     */
    private int fromType;



    /**
     * Starts the loading state first; onSuccessMessage and onKickOff each release it when the
     * reply arrives.
     */
    private void requestVerifyCode(){
        onRequestStart();
        UserService3.getInstance(this).fetchUserProfile(this);
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initViews(){
        findViewById(R.id.ib_back).setOnClickListener(this);
        confirmButton = findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(this);
        // The button starts disabled and only the text watcher enables it, once the field holds 6
        // or more characters.
        ViewUtils.setEnabledStyle(confirmButton, false);
        confirmButton.setEnabled(false);

        TextView titleView = findViewById(R.id.tv_title);
        if(fromType==1)
            titleView.setText(getString(R.string.str_edit_login_by_moblie_number));
        else if(fromType==2)
            titleView.setText(R.string.str_edit_login_password);
        else if(fromType==3)
            titleView.setText(R.string.str_change_binding_email);

        passwordLayout = findViewById(R.id.layout_password);
        tipView = findViewById(R.id.tv_tip);

        if(fromType==1)
            passwordLayout.getEditText().setHint(getString(R.string.str_input_login_password));
        else if(fromType==2)
            passwordLayout.getEditText().setHint(getString(R.string.str_input_login_password_1));
        else if(fromType==3)
            passwordLayout.getEditText().setHint(getString(R.string.str_input_login_password));

        // The length is untrimmed, so 5 characters keep the button disabled and the 6th enables
        // it; any edit also clears a previous error tip.
        passwordLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
                if(!TextUtils.isEmpty(tipView.getText().toString().trim())){
                    tipView.setText("");
                }
            }
        });

        verifyCodeLayout = findViewById(R.id.ll_verification_code);
        verifyCodeImage = findViewById(R.id.iv_verification_code_num);
        verifyCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestVerifyCode();
            }
        });
        verifyCodeInput = findViewById(R.id.et_verification_code);

        // Sent only after all verification-code views are bound, because showVerifyCode writes to
        // them.
        requestVerifyCode();

        // Focus statistics are attached only in the login-password flow (fromType 2).
        if(fromType == 2) {

            passwordLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    if (hasFocus) {
                        StatUtils.reportBatch(getPageId(), null, "输入手机号");
                    }
                }
            });

            verifyCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    if (hasFocus) {
                        StatUtils.reportBatch(getPageId(), null, "输入验证码");
                    }
                }
            });
        }

        // The forget-password link is shown in every flow.
        findViewById(R.id.tv_forget_password).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_forget_password).setOnClickListener(view -> onForgetPasswordClick(view));
    }

    /**
     * Returns true only for a focused EditText touched outside its window rectangle. The edges are
     * exclusive: with top 50 and height 40, y = 90 counts as outside.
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

    /**
     * Starts from the create-account URL and appends the user's mobile number only when it is
     * non-null and is_virtual_phone equals "0". Otherwise the bare URL is opened in
     * GuessMarketActivity under the "url" extra.
     */
    private void onForgetPasswordClick(View view) {
        StatUtils.reportBatch(getString(R.string.str_login), null, getString(R.string.log_forget_psw));

        StringBuilder Url = new StringBuilder(ServerUrls2.getCreateAccountUrl());

        User user = AppSession.getInstance().getUser();

        if (user.getMobilePhoneNumber() != null){

            if(StringUtils.isEqual("0",user.getIs_virtual_phone()))
                Url.append(user.getMobilePhoneNumber());
        }

        Intent i = new Intent(this, GuessMarketActivity.class);
        i.putExtra("url", Url.toString());
        startActivity(i);
    }

    /**
     * A null or empty code returns without touching the row, so it keeps whatever visibility it
     * already had. Once a code is shown, nothing here hides the row again.
     */
    private void showVerifyCode(LoginVerifyCody verifyCody) {

        if(verifyCody == null || verifyCody.getVerifyCode() == null || verifyCody.getVerifyCode().isEmpty())
            return ;

        try{
            byte[] bitmapArray = Base64.decode(verifyCody.getVerifyCode(), Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

            // When the Base64 data does not decode into an image, the profile is fetched again for
            // a new code and the row is left unchanged.
            if( bmp == null){
                UserService3.getInstance(this).fetchUserProfile(this);
                return;
            }

            verifyCodeImage.setImageBitmap(bmp);
            verifyCodeLayout.setVisibility(View.VISIBLE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessMessage(TMessage tMessage) {

        // Released for every success code before dispatch, matching the onRequestStart in
        // requestVerifyCode and onClick.
        releaseLoading();

        switch (tMessage.what){
            case 343:
                onPasswordVerified();
                break;

            case 125:
                showVerifyCode((LoginVerifyCody)tMessage.obj);
                break;

        }
    }

    @Override
    public void onKickOff(TMessage tMessage) {

        releaseLoading();

        switch (tMessage.what){

            // A failed check always fetches a new code image before showing feedback. 10076 shows
            // the mismatch string, 10026 opens the network warning, and any other value shows the
            // server text when it is non-empty.
            case 343:

                requestVerifyCode();

              if (tMessage.arg1  == 10076) {
                  tipView.setText(getString(R.string.str_password_notmatch));

              }else {
                  if (tMessage.arg1 == 10026)
                      PageNavigator.openNetWorkWarnTop(this);
                  else {
                      if (!TextUtils.isEmpty(tMessage.getErrorMessage()))
                          tipView.setText(tMessage.getErrorMessage());
                  }
              }

              break;
          // Covers failures of any other request, such as the code fetch, with the same
          // network-warning and server-text handling but no new code request.
          default:
              if (tMessage.arg1 == 10026)
                  PageNavigator.openNetWorkWarnTop(this);
              else if(!TextUtils.isEmpty(tMessage.getErrorMessage()))
                  tipView.setText(tMessage.getErrorMessage());

              break;
        }
    }



    /**
     * Holds the code sent with the last confirm tap, or null when no code row was visible.
     */
    private String verifyCode;

    /**
     * Runs on success code 343 and reads the still-filled password field, so the field must not be
     * cleared before this point. Each known flow finishes this screen after starting the next one.
     */
    public void onPasswordVerified(){

        if(fromType==1){

            Intent i = new Intent(this,EditBindPhoneNumActivity.class);
            i.putExtra("OldPassword",passwordLayout.getEditText().getText().toString().trim());
            startActivity(i);
            finish();

        }else if(fromType ==2){

            Intent i = new Intent(this,EditLoginPasswordActivity.class);

            i.putExtra("UserPassword",AppSession.getInstance().getUser().getMobilePhoneNumber());

            //原密码
            i.putExtra("OldPassword",passwordLayout.getEditText().getText().toString().trim());
            i.putExtra("isFromAccountSecurity",true);
            // The edit page answers this screen's caller, as this screen finishes now.
            startActivity(i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));

            finish();

        }else if (fromType ==3){

            // The email flow passes only a step key; the verified password is not forwarded.
            Intent intent = new Intent(this, ChangeEmailActivity.class);
            intent.putExtra("INTENT_KEY_STEP", "Choose_Check_Type");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press is checked; v is non-null whenever isTouchOutsideEditText returns true, and
        // super still delivers the event afterwards.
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
        // Any fromType other than 1 or 2 falls through to the email page id.
        if(fromType == 1) {
            return getStringById(R.string.log_modify_bind_mobile);
        }
        else if(fromType == 2) {
            return getStringById(R.string.log_modify_login_password);
        }
        else {
            return "更换绑定邮箱-密码验证";
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.ib_back){
            finish();

        }else if (id == R.id.btn_ok){

            StatUtils.reportBatch(getPageId(), null, getStringById(R.string.log_next));

            // The trimmed value is what is checked and sent, so a field of only spaces is rejected
            // here even though its length enabled the button.
            String password = passwordLayout.getEditText().getText().toString().trim();

            if (TextUtils.isEmpty(password)){
                tipView.setText(getString(R.string.str_password_not_null));
            }else {

                // A code is required only while its row is visible; otherwise null is sent.
                if (verifyCodeLayout.getVisibility() == View.VISIBLE) {

                    verifyCode = verifyCodeInput.getText().toString();
                    if(TextUtils.isEmpty(verifyCode)){
                        tipView.setText(getString(R.string.str_input_verifycode));
                        return;
                    }
                } else
                    verifyCode = null;

                // 调用服务确认登录密码的接口
                UserService3.getInstance(this).checkUserPassword(password,verifyCode,this);

                // The loading state starts after the request is sent; onSuccessMessage or
                // onKickOff ends it.
                onRequestStart();

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Read before setContentView and initViews, since initViews branches on fromType.
        fromType = getIntent().getIntExtra("fromType", 0);
        setContentView(R.layout.activity_verify_password);
        initViews();

    }
}
