/*
 * Supplies the two search tabs for one market mask: position 0 is the recent-stock list and
 * position 1 is the remote list, with titles from string resources in the same order. Both
 * fragments are built once in the constructor, and getItem returns these same instances rather
 * than creating new ones.
 */
package com.ixsaren.jcstock.hktrade.trade.search;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixsaren.jcstock.AppResources.StringRes;

import java.util.ArrayList;
import java.util.List;

public class StockSearchPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = null;
    private List<StockSearchFragment> fragments = new ArrayList<>();

    public StockSearchPagerAdapter(FragmentManager fm, Context context,int market) {
        super(fm);

        fragments.add(StockSearchFragment.newInstance(0,market));
        fragments.add(StockSearchFragment.newInstance(1,market));

        titles = new String[] { context.getString(StringRes.str_recent), context.getString(StringRes.str_stock) };
    }

    @Override
    public StockSearchFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return (fragments==null)?0:fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
