/*
 * Wraps a watchlist as one nullable list of WatchlistStockBasicInfo rows; the setter keeps the
 * caller's list reference, so later changes to that list show through the getter.
 */
package com.ixsaren.jcstock.busi.POJO.quote;

import java.io.Serializable;
import java.util.List;

import androidx.annotation.Nullable;

public final class WatchlistBean implements Serializable {
    @Nullable
    private List<WatchlistStockBasicInfo> watchlist;

    @Nullable
    public final List<WatchlistStockBasicInfo> getWatchlist() {
        return this.watchlist;
    }

    public final void setWatchlist(@Nullable List<WatchlistStockBasicInfo> watchlist) {
        this.watchlist = watchlist;
    }
}
