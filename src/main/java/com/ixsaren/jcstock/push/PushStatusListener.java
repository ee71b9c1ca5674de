/*
 * Receives push connection status events, either one at a time or as a batch with an integer code.
 */
package com.ixsaren.jcstock.push;

import com.ixsaren.jcstock.event.NettyStatusEvent;

import java.util.List;

public interface PushStatusListener {

    void onStatusEvent(NettyStatusEvent event);

    void onStatusBatch(Integer code,List<NettyStatusEvent> events);

}
