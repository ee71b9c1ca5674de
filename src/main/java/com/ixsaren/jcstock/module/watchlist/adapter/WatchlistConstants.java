/*
 * Holds two integer codes, 110 and 119, once as interface constants and again on a nested
 * singleton reached through HOLDER.
 */
package com.ixsaren.jcstock.module.watchlist.adapter;

public interface WatchlistConstants {
    int FIRST_CODE = 110;
    int SECOND_CODE = 119;

    WatchlistConstantsHolder HOLDER = WatchlistConstantsHolder.INSTANCE;

    final class WatchlistConstantsHolder {
        static final WatchlistConstantsHolder INSTANCE = new WatchlistConstantsHolder();

        public static final int FIRST_CODE = 110;
        public static final int SECOND_CODE = 119;

        /**
         * The private constructor keeps INSTANCE as the only holder object.
         */
        private WatchlistConstantsHolder() {
        }
    }

}
