/*
 * Defines the connection contract that push clients implement, and the message codes their
 * Handlers switch on in handleMessage to connect, disconnect, reconnect, reset, or start and stop
 * the market feed.
 */
package com.ixsaren.jcstock.push.ConnTask;

import com.google.protobuf.MessageLite;

import io.netty.channel.ChannelFutureListener;

public interface NettyClient {
    int MSG_CONNECT = 1001;
    int MSG_DISCONNECT = 1002;
    int MSG_START_MARKET = 1003;
    int MSG_STOP_MARKET = 1004;
    int MSG_RECONNECT = 1005;
    int MSG_RESET = 1102;

    boolean isConnected();

    void connect();

    boolean send(MessageLite message);

    boolean sendWithListener(MessageLite message, ChannelFutureListener listener);

    void disconnect();

    void setServer(String host, int port);
}
