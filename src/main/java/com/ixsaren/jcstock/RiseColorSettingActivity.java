/*
 * Settings screen where the user picks whether rising prices show in red or in green. onCreate
 * sets up the toolbar, checks the radio button that matches the flag stored in AppSession, and
 * only then attaches the listener, which writes each new choice back to the session.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AppSession;

public class RiseColorSettingActivity extends JCFragmentActivity implements RadioGroup.OnCheckedChangeListener {


    private void restoreRiseColorChoice(final RadioGroup group){
        // A true flag means red for rises; false selects green.
        if (AppSession.getInstance().getRiseColor()) {
            group.check(AppResources.IdRes.rd_skin_redrise);
        } else {
            group.check(AppResources.IdRes.rd_skin_greenrise);
        }
    }

    private void initToolbar() {
        TextView idText = findViewById(AppResources.IdRes.activity_title);
        if (idText != null) {
            idText.setText(getString(AppResources.StringRes.str_rise_fall_color));
        }
        ImageButton btnBack = findViewById(AppResources.IdRes.ib_back);
        if (btnBack != null) {
            btnBack.setVisibility(View.VISIBLE);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two color buttons leave the stored flag as it is.
        if (checkedId == AppResources.IdRes.rd_skin_redrise) {
            AppSession.getInstance().setRiseColor(true);
        } else if (checkedId == AppResources.IdRes.rd_skin_greenrise) {
            AppSession.getInstance().setRiseColor(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_risecolor_setting);

        initToolbar();
        RadioGroup skinRadioGroup = findViewById(AppResources.IdRes.rg_type);
        restoreRiseColorChoice(skinRadioGroup);
        // Attached after the restore so that checking the saved button does not call back into
        // onCheckedChanged.
        skinRadioGroup.setOnCheckedChangeListener(this);
    }
}
