/*
 * Receives push events and market messages reported by the Netty connection task.
 */
package com.ixsaren.jcstock.push.ConnTask;

import com.ixsaren.jcstock.event.NettyStatusEvent;

public interface ConnectionStatusListener {
    void onPushEvent(NettyStatusEvent event);

    void onMarketMessage(NettyStatusEvent event);
}
