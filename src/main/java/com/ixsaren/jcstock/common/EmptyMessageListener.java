/*
 * MessageListener whose three callbacks all have empty bodies, for callers that must pass a
 * listener but want to ignore its events.
 */
package com.ixsaren.jcstock.common;

import com.ixsaren.jcstock.busi.POJO.TMessage;

import listener.MessageListener;

public class EmptyMessageListener implements MessageListener {
    @Override
    public void onMessage(TMessage message) {
    }

    @Override
    public void onMessageUpdated(TMessage message) {
    }

    @Override
    public void onMessageCleared(TMessage message) {
    }
}
