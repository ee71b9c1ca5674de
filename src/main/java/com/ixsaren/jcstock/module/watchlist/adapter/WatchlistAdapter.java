/*
 * Abstract list adapter that also fulfils the watchlist edit view's ListAdapterOps contract.
 */
package com.ixsaren.jcstock.module.watchlist.adapter;

import android.widget.BaseAdapter;

import com.ixsaren.jcstock.module.watchlist.view.WatchlistEditView;

public abstract class WatchlistAdapter extends BaseAdapter implements WatchlistEditView.ListAdapterOps {
}
