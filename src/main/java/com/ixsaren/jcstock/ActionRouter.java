package com.ixsaren.jcstock;

import com.ixsaren.jcstock.busi.POJO.TMessage;

/**
 * A page that sends requests: it names itself for the page logs and takes the successful replies.
 */
public interface ActionRouter {
    String getPageId();

    void onSuccessMessage(TMessage message);
}
