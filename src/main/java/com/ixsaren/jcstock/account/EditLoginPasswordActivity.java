/*
 * Lets a user set a new login password by typing it twice, then sends it to
 * UserService3.updatePassword together with the userPassword and oldPassword values from the
 * launching intent. The finish button is enabled only while both fields hold at least six
 * characters, and each edit clears any error shown in tipView. A tap on finish runs the length,
 * policy, checkPassword and equality checks in that order, and the first failure writes its
 * message into tipView. The service answers through onSuccessMessage or onKickOff, and both of
 * them end the loading state that onRequestStart begins. A touch outside the focused EditText
 * hides the soft keyboard.
 */
package com.ixsaren.jcstock.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.skin.ViewUtils;
import com.base.view.EyeEdittextLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.module.account.LoginBootPageActivity2;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.view.DialogHelper2;

public class EditLoginPasswordActivity extends JCFragmentActivity implements View.OnClickListener {

    public static final int DEFAULT_CODE = 1;
    private TextView finishButton;
    private TextView tipView;
    private EyeEdittextLayout passwordLayout;
    private EyeEdittextLayout confirmLayout;
    private String oldPassword;
    private String userPassword;
    private Handler handler = null;

    private void initViews() {
        TextView headText = findViewById(AppResources.IdRes.tv_head_left);
        headText.setText(getString(AppResources.StringRes.str_set_login_password));
        passwordLayout = findViewById(AppResources.IdRes.layout_password);
        confirmLayout = findViewById(AppResources.IdRes.layout_confirm_password);
        passwordLayout.getEditText().setHint(getString(AppResources.StringRes.str_set_new_login_pwd));
        // Both watchers call onPasswordChanged on every change, so the button state and the tip
        // follow typing in either field.
        passwordLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditLoginPasswordActivity.this.onPasswordChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        confirmLayout.getEditText().setHint(getString(AppResources.StringRes.str_confirm_password));
        confirmLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditLoginPasswordActivity.this.onPasswordChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tipView = findViewById(AppResources.IdRes.tv_tip);
        // This runs once during setup, so the button starts disabled while both fields are empty.
        updateFinishButton();
    }

    private void showConfirmDialog(String content) {
        DialogHelper2.DialogParams params = new DialogHelper2.DialogParams();
        params.title = "";
        params.message = content;
        params.positiveText = getString(AppResources.StringRes.str_OK);
        // The callback receives the ConfirmDialog and passes it to navigateToLogin, so pressing OK
        // both dismisses the dialog and leaves this screen.
        DialogHelper2.showParamsDialog(EditLoginPasswordActivity.this, params, confirmDialog -> navigateToLogin(confirmDialog));
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void bindClickListeners() {
        finishButton = findViewById(AppResources.IdRes.bt_finish);
        finishButton.setOnClickListener(this);
        ImageButton backBtn = findViewById(AppResources.IdRes.ib_back);
        backBtn.setOnClickListener(this);
    }

    private void setupTitle(){
        TextView titleView = findViewById(AppResources.IdRes.activity_title);
        titleView.setText(getString(AppResources.StringRes.str_edit_login_password));
        View btnBack = findViewById(AppResources.IdRes.ib_back);
        btnBack.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle in window
     * coordinates. The bounds are strict, so a touch exactly on an edge counts as outside.
     * Example: for a field at left 100, top 400, 200 wide and 50 high, x=150 and y=420 is inside,
     * while x=100 is outside.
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
        // With null or non-EditText focus this returns false, so dispatchTouchEvent leaves focus
        // and the keyboard alone.
        return false;
    }

    private void navigateToLogin(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        Intent intent = new Intent(this, LoginBootPageActivity2.class);
        intent.putExtra("phonenumber", userPassword);
        // NEW_TASK combined with CLEAR_TASK removes the other activities from the task, so the
        // login boot page becomes the only screen and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void onPasswordChanged() {
        updateFinishButton();
    }

    private void updateFinishButton() {
        // Example: a 5-character first field with an 8-character confirmation disables the button,
        // while two fields of 6 or more characters enable it.
        if (passwordLayout.getEditText().getText().toString().length() < 6 ||
                confirmLayout.getEditText().getText().toString().length() < 6) {
            finishButton.setEnabled(false);
            ViewUtils.setEnabledStyle(finishButton, false);
        } else {
            ViewUtils.setEnabledStyle(finishButton, true);
            finishButton.setEnabled(true);
        }

        // Any non-blank tip is wiped on each call, so the error from the last attempt disappears
        // as soon as either field is edited.
        if(!TextUtils.isEmpty(tipView.getText().toString().trim())){
            tipView.setText("");
        }
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        this.releaseLoading();
        // Only message code 4 is treated as a finished update; other success codes only end the
        // loading state and leave the screen open.
        if(msg.what == 4) {
            Toast.makeText(getApplicationContext(), getString(AppResources.StringRes.str_update_password_OK), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void onKickOff(TMessage msg) {
        releaseLoading();
        // Code 10026 also triggers PageNavigator.navigate, and the tip below is still set after
        // that.
        if(msg.arg1==10026){
            PageNavigator.navigate(this);
        }
        if( msg.getErrorMessage() != null )
            tipView.setText( msg.getErrorMessage() );
        else {
            // Without an error message, the numeric arg1 itself is shown, for example the text
            // 10026.
            tipView.setText( msg.arg1 + "");
        }
    }

    /**
     * The checks run in order, and the first one that fails writes its message into tipView and
     * returns false. checkPassword compares pwd with userPassword: the results 1 to 3 each map to
     * their own tip, any other positive result rejects with a null tip, and zero or below passes.
     */
    boolean validatePassword(String pwd) {
        if (pwd == null || pwd.isEmpty()) {
            tipView.setText(getString(AppResources.StringRes.str_password_not_null));
            return false;
        }
        if(!StringUtils.isValidPassword(pwd)){
            tipView.setText(getString(AppResources.StringRes.str_login_password_policy));
            return false;
        }
        int iTemp = StringUtils.checkPassword(pwd, userPassword);
        if(iTemp>0) {
            String strTip = null;
            if(iTemp==1) {
                strTip = getString(AppResources.StringRes.str_register_set_pwd_tips_1);
            } else if(iTemp==2) {
                strTip = getString(AppResources.StringRes.str_register_set_pwd_tips_2);
            } else if(iTemp==3) {
                strTip = getString(AppResources.StringRes.str_register_set_pwd_tips_3);
            }
            tipView.setText(strTip);
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event is always passed on to super, so the
        // touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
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
        return getStringById(AppResources.StringRes.log_modify_login_password);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.bt_finish) {
            // This repeats the rule in updateFinishButton on untrimmed text, so spaces count
            // toward the six characters.
            if(passwordLayout.getEditText().getText().toString().length()<6 ||
                    confirmLayout.getEditText().getText().toString().length() < 6){
                tipView.setText(getString(AppResources.StringRes.str_input_six_password));
                return;
            }
            // Only the first field goes through the policy checks; the confirmation only has to
            // equal it exactly.
            if(!validatePassword(passwordLayout.getEditText().getText().toString())) {
                return;
            }
            if (!passwordLayout.getEditText().getText().toString().equals(confirmLayout.getEditText().getText().toString())) {
                tipView.setText(getString(AppResources.StringRes.str_password_different));
                return;
            }

            final String password = passwordLayout.getEditText().getText().toString();
            // onRequestStart begins the loading state after the request is issued, and
            // onSuccessMessage or onKickOff releases it.
            UserService3.getInstance(this).updatePassword(userPassword, password, oldPassword, null, this);
            onRequestStart();

        } else if (id == AppResources.IdRes.ib_back) {
            // Back reports RESULT_CANCELED, while a successful update reports RESULT_OK from
            // onSuccessMessage.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(AppResources.LayoutRes.activity_reset_password);

        Intent intent = getIntent();
        // A missing extra leaves the field null, and that null is then passed to checkPassword and
        // updatePassword.
        userPassword = intent.getStringExtra("UserPassword");
        oldPassword = intent.getStringExtra("OldPassword");

        // bindClickListeners must run before initViews, because initViews ends in
        // updateFinishButton, which uses finishButton.
        this.bindClickListeners();
        this.initViews();
        this.setupTitle();
    }
}
