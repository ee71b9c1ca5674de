/*
 * Hosts the financing-stock list fragment in a shared single-container layout and pairs it with a
 * presenter for the market passed in the intent's "market" extra. After recreation it reuses the
 * fragment the fragment manager already holds instead of adding a second one. It builds a new
 * presenter on every onCreate. The page id, used for stats, is a label chosen from the same market
 * value.
 */
package com.ixsaren.jcstock.margintrading;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.margintrading.FinancingStockList.FinancingStockListFragment;
import com.ixsaren.jcstock.margintrading.FinancingStockList.FinancingStockPresenterImpl;

public class FinancingStockListActivity extends JCFragmentActivity implements View.OnClickListener {

    private String marketType;

    @Override
    public String getPageId() {
        // Returns null when the intent carried no market; any market other than HK or US gets the
        // mainland label.
        if (marketType != null) {
            if (TextUtils.equals("HK", marketType)) {
                return "港股-可融资股票";
            } else if (TextUtils.equals("US", marketType)) {
                return "美股-可融资股票";
            } else {
                return "沪深-可融资股票";
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.ViewResIds.ib_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_common_fragment);

        marketType = getIntent().getStringExtra("market");
        // After a configuration change the fragment manager restores the fragment, so the lookup
        // finds it and no duplicate is added.
        FinancingStockListFragment stockView = (FinancingStockListFragment) getSupportFragmentManager().findFragmentById(AppResources.ViewResIds.contentFrame);
        if (stockView == null) {
            // Create the fragment
            stockView = new FinancingStockListFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(AppResources.ViewResIds.contentFrame, stockView);
            transaction.commit();
        }

        // Create the presenter
        new FinancingStockPresenterImpl(stockView, marketType);
    }

}
