/*
 * Wraps a NettyConnectionTask on the same Looper, forwarding connection calls and non-market
 * handler messages to it, and adds requests that start and stop the market feed. Market requests
 * and resets arrive as MSG_START_MARKET, MSG_STOP_MARKET and MSG_RESET in handleMessage. Every
 * other message code is passed straight to the task's handleMessage on this handler's thread
 * rather than through the task's own queue. Successful start and stop writes update
 * PushStateTimer's marketActive flag and timer.
 */
package com.ixsaren.jcstock.push.ConnTask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.protobuf.MessageLite;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.timer.PushStateTimer;
import com.ixsaren.jcstock.push.PushManager;
import com.fenletro.pushserver.api.protobuf.TickResClass;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

public class MarketConnectionHandler extends Handler implements MarketClient {
    /**
     * Delegate that owns the Netty channel; every NettyClient call here goes to it.
     */
    NettyConnectionTask impl = null;

    public MarketConnectionHandler(Looper looper, ConnectionStatusListener statusListener) {
        super(looper);
        this.impl = new NettyConnectionTask(looper, statusListener);
        // Runs after the task's constructor has set its own server, so the task starts with the
        // default host and env code given here.
        this.setServer(ServerUrls2.getDefaultHostUrl(), ServerUrls2.getEnvCode());
    }

    @Override
    public boolean isConnected() {
        return this.impl.isConnected();
    }

    @Override
    public boolean sendWithListener(MessageLite message, ChannelFutureListener channelFutureListener) {
        return this.impl.sendWithListener(message, channelFutureListener);
    }

    /**
     * Both messages go into this handler's queue and reach the task through the default branch of
     * handleMessage, so the task disconnects first and then schedules a reconnect. setServer runs
     * right away, before either message is handled, so the reconnect uses the new address.
     */
    public void resetConnection() {
        this.sendEmptyMessage(MSG_DISCONNECT);
        this.setServer(ServerUrls2.getDefaultHostUrl(), ServerUrls2.getEnvCode());
        this.sendEmptyMessage(MSG_RECONNECT);
    }

    @Override
    public void connect() {
        this.impl.connect();
    }

    @Override
    public boolean send(MessageLite message) {
        return this.impl.send(message);
    }

    @Override
    public void disconnect() {
        this.impl.disconnect();
    }

    @Override
    public void stopMarketFeed() {
        // Builds the same request as startMarketFeed, differing only by reqType "2". The infoType
        // "15" is also the type that the task's onMessageReceived routes to onMarketMessage.
        TickResClass.ResMsgStock.Builder protoBuilder = TickResClass.ResMsgStock.newBuilder();
        protoBuilder.setInfoType("15");
        TickResClass.TPReqMarketMsg.Builder marketBuilder = TickResClass.TPReqMarketMsg.newBuilder();
        marketBuilder.setRequserInfo(PushManager.getInstance().buildUserInfo());
        marketBuilder.setReqType("2");
        protoBuilder.setContent(marketBuilder.build().toByteString());
        this.sendWithListener(protoBuilder.build(), new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture channelFuture) throws Exception {
                if (channelFuture.isSuccess()) {
                    PushStateTimer.marketActive.set(false);
                    PushStateTimer.getInstance().resetTimer();
                }

            }
        });
    }

    @Override
    public void setServer(String host, int port) {
        this.impl.setServer(host, port);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case MSG_START_MARKET:
                this.startMarketFeed();
                break;
            case MSG_STOP_MARKET:
                this.stopMarketFeed();
                break;
            case MSG_RESET:
                this.resetConnection();
                break;
            // Unclaimed codes such as MSG_CONNECT, MSG_DISCONNECT and MSG_RECONNECT are handled
            // synchronously by the task.
            default:
                this.impl.handleMessage(msg);
        }

    }

    @Override
    public void startMarketFeed() {
        TickResClass.ResMsgStock.Builder protoBuilder = TickResClass.ResMsgStock.newBuilder();
        protoBuilder.setInfoType("15");
        TickResClass.TPReqMarketMsg.Builder marketBuilder = TickResClass.TPReqMarketMsg.newBuilder();
        marketBuilder.setRequserInfo(PushManager.getInstance().buildUserInfo());
        protoBuilder.setContent(marketBuilder.build().toByteString());
        // If the task finds the channel unusable, sendWithListener returns false, the listener is
        // never attached and the timer state is left as it is.
        this.sendWithListener(protoBuilder.build(), new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture channelFuture) throws Exception {
                if (channelFuture.isSuccess()) {
                    PushStateTimer.marketActive.set(true);
                    PushStateTimer.getInstance().startTimer();
                    PushStateTimer.getInstance().resetTimer();
                }

            }
        });
    }
}
