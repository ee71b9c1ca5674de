/*
 * Hosts the exchange records list. It sets a titled layout, wires the back button to finish, adds
 * the records fragment unless the container already holds one, and creates the presenter, which
 * binds itself to that fragment.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;

public class ExchangeRecordsActivity extends JCFragmentActivity  {

    private void initTitleBar(){

        View backButton = findViewById(AppResources.IdRes.ib_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleView = findViewById(AppResources.IdRes.tv_title);
        titleView.setText(getString(AppResources.StringRes.str_currency_exchange_log));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_common_fragment_with_title);

        initTitleBar();

        // The lookup keeps a recreated activity from adding a second fragment; the presenter is
        // still created every time.
        ExchangeRecordFragment myFragment = (ExchangeRecordFragment) getSupportFragmentManager().findFragmentById(AppResources.IdRes.contentFrame);

        if (myFragment == null) {

            myFragment = new ExchangeRecordFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.add(AppResources.IdRes.contentFrame, myFragment);
            transaction.commit();
        }

        // create the presenter
        new ExchangeRecordPresenterImpl(myFragment);
    }
}
