package com.ixsaren.jcstock;

import com.ixsaren.jcstock.busi.POJO.TMessage;

/**
 * A page that sends requests: it names itself for the page logs and takes the successful replies.
 */
public interface ActionRouter {
    String getPageId();

    void onSuccessMessage(TMessage message);

    /** The page's title (an activity's name for it) or key (a fragment's) in its logs; none by default. */
    default String getPageTitle2() {
        return null;
    }

    default String getLogKey() {
        return null;
    }
}
