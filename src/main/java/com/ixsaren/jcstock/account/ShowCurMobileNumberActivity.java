/*
 * Shows the session user's mobile number with its middle digits masked. Its button opens
 * VerifyPasswordActivity with fromType 1 and closes this screen. Page enter and leave each send an
 * extra statistic once onCreate has set skipPageLog.
 */
package com.ixsaren.jcstock.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.StatUtils;

public class ShowCurMobileNumberActivity extends JCFragmentActivity implements View.OnClickListener {

    private void initViews(){

        findViewById(R.id.button).setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        TextView titleText = findViewById(R.id.activity_title);
        titleText.setText(getString(R.string.str_edit_login_by_moblie_number));
        // Every run of 11 digits keeps its first 3 and last 4 digits: 12345678901 becomes
        // 123****8901. A shorter number is shown unchanged.
        final String num = AppSession.getInstance().getUser().getMobilePhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        ((TextView) findViewById(R.id.tv_phonenumber)).setText(num);
    }

    @Override
    protected void logPageEnter() {
        super.logPageEnter();

        // Reports enter as "0" and, in logPageLeave, leave as "1", but only after onCreate sets
        // skipPageLog.
        if(skipPageLog)
            StatUtils.reportTwo("更换手机号", "0");
    }

    @Override
    protected void logPageLeave() {
        super.logPageLeave();

        if(skipPageLog)
            StatUtils.reportTwo("更换手机号", "1");
    }

    @Override
    public String getPageId() {
        return getStringById(R.string.str_edit_login_by_moblie_number);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.ib_back){
            finish();
        }else if (id == R.id.button){

            StatUtils.reportBatch(getPageId(), null, getStringById(R.string.log_modify));
            // fromType 1 makes the password screen continue to the phone-binding edit once the
            // password is verified.
            Intent intent = new Intent(this,VerifyPasswordActivity.class);
            intent.putExtra("fromType",1);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_num);

        initViews();

        skipPageLog = true;
    }
}
