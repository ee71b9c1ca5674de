/*
 * Opens the help browser through PageNavigator and finishes at once, so the activity only relays
 * the launch; the region extra is read and passed to openHkusAccount.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;

import com.ixsaren.jcstock.common.PageNavigator;

public class OpenHKUSAccountActivity extends JCFragmentActivity {

    void openHkusAccount(String region) {
        PageNavigator.openHelpBrowser(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String region = getIntent().getStringExtra("region");
        openHkusAccount(region);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




}
