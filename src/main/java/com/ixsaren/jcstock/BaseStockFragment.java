package com.ixsaren.jcstock;

/**
 * Base of the stock, trade and account pages: a BaseFragment that also tells the page when it
 * stops being visible (switched away from or hidden), so it can close its keyboard and popups.
 */
public class BaseStockFragment extends BaseFragment {

    /** The page is no longer visible to the user. */
    public void onInvisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        }
    }
}
