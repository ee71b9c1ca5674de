/*
 * Callbacks a client handler uses to report connection changes, status codes and received
 * messages. The status codes are byte constants that are passed as int to onStatusChanged.
 */
package com.ixsaren.jcstock.push;

import com.google.protobuf.InvalidProtocolBufferException;

public interface NettyClientListener {

    /**
     * 空闲
     */
    byte STATE_IDLE = 0;

    /**
     * 连线成功
     */
    byte STATE_CONNECTED = 1;
    /**
     * 连接中断
     */
    byte STATE_DISCONNECTED = 2;

    byte STATE_ERROR = 3;

    void onConnectionChanged(boolean connect);

    void onStatusChanged(int state);

    void onMessageReceived(Object msg) throws InvalidProtocolBufferException;


}
