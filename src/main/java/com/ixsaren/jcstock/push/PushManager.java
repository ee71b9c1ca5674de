/*
 * A process-wide singleton that owns two connection handlers, each on its own HandlerThread, and
 * drives them by posting message codes. Connect, disconnect, logout and starting or stopping the
 * market feed are all asynchronous posts. Sending, and the connected check, use only the situation
 * connection. As the ConnectionStatusListener for both handlers, it passes status events to the
 * registered PushStatusListeners, either directly or through PushStateTimer.
 */
package com.ixsaren.jcstock.push;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.protobuf.MessageLite;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.timer.PushStateTimer;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.event.NettyStatusEvent;
import com.ixsaren.jcstock.push.ConnTask.ConnectionStatusListener;
import com.ixsaren.jcstock.push.ConnTask.MarketConnectionHandler;
import com.ixsaren.jcstock.push.ConnTask.NettyClient;
import com.ixsaren.jcstock.push.ConnTask.NettyConnectionTask;
import com.fenletro.pushserver.api.protobuf.TickResClass;

import io.netty.channel.ChannelFutureListener;

import java.util.List;
import java.util.Vector;

public class PushManager implements ConnectionStatusListener {

    private static volatile PushManager instance;
    /**
     * Vector synchronizes each add and remove, while compound steps lock on the list itself.
     */
    private List<PushStatusListener> listeners = new Vector<>();
    NettyConnectionTask situationTask;
    MarketConnectionHandler tradeTask;

    private PushManager() {
        // Each connection gets its own looper thread, so its work runs off the caller's thread and
        // apart from the other connection.
        HandlerThread ht = new HandlerThread("SituationConnTask");
        ht.start();
        situationTask = new NettyConnectionTask(ht.getLooper(), this);

        HandlerThread ht2 = new HandlerThread("TradeConnTask");
        ht2.start();
        tradeTask = new MarketConnectionHandler(ht2.getLooper(), this);
    }

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null)
                    instance = new PushManager();
            }
        }

        return instance;
    }

    @Override
    public void onMarketMessage(NettyStatusEvent event) {
        //处理行情连接消息
        PushStateTimer.getInstance().setListeners(listeners).addEvent(event);
    }

    public void connect() {
        // Both connections receive the same code, and the call returns at once while each handler
        // thread does the work.
        situationTask.sendEmptyMessage(NettyClient.MSG_CONNECT);
        tradeTask.sendEmptyMessage(NettyClient.MSG_CONNECT);

    }

    public void disconnect() {
        situationTask.sendEmptyMessage(NettyClient.MSG_DISCONNECT);
        tradeTask.sendEmptyMessage(NettyClient.MSG_DISCONNECT);

    }

    public boolean isConnected() {
        // Reflects only the situation connection; the trade connection's state is not checked.
        return situationTask.isConnected();
    }

    public TickResClass.TPUserInfo buildUserInfo(){
        TickResClass.TPUserInfo.Builder in=TickResClass.TPUserInfo.newBuilder();
        // The user id is always set as a string and the device id only when it is non-null, while
        // the platform field is fixed at "1".
        in.setUserId(String.valueOf(AppSession.getInstance().getUserId2()));//userId
        if(AppSession.getInstance().getDeviceId()!=null){//设备号
            in.setImei(AppSession.getInstance().getDeviceId());
        }
        in.setPlatform("1");
        return in.build();
    }

    /**
     * 注销推送监听器
     */
    public PushManager removeListener(PushStatusListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            return this;
        }
    }

    public void requestLogout() {
        // A logout request resets only the trade connection.
        tradeTask.sendEmptyMessage(NettyClient.MSG_RESET);
    }

    public boolean send(final MessageLite msg) {
        return sendWithListener(msg, null);
    }

    /**
     * l may be null, as send passes it. Without a situation task the method returns false.
     */
    public boolean sendWithListener(final MessageLite msg, ChannelFutureListener l) {
        if(situationTask!=null) {
            return situationTask.sendWithListener(msg, l);
        }
        return false;
    }

    public void stopMarketFeed(){
        // Copied to a local so the null check and the post use the same reference.
        Handler task = tradeTask;
        if (task!=null){
            task.sendEmptyMessage(NettyClient.MSG_STOP_MARKET);
        }
    }

    public void startMarketFeed(){
        Handler task = tradeTask;
        if (task!=null){
            task.sendEmptyMessage(NettyClient.MSG_START_MARKET);
        }
    }

    /**
     * 注册推送监听器
     */
    public PushManager addListener(PushStatusListener listener) {

        synchronized (listeners) {
            // Adding a listener that is already registered does nothing.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        return this;
    }

    public void stopClient() {
        LogUtil.info("nettyclient", "stopClient in");
        disconnect();
    }

    public void checkConnection() {
        // Only restarts the market feed on the trade connection; connect is not called.
        startMarketFeed();
    }

    @Override
    public void onPushEvent(NettyStatusEvent nettyStatusEvent) {

        if (listeners.size() > 0) {
            // Iterates over an array copy, so a listener can add or remove itself during the
            // callback without a ConcurrentModificationException.
            for (PushStatusListener listener : listeners.toArray(new PushStatusListener[0])) {
                listener.onStatusEvent(nettyStatusEvent);
            }
        }
    }

}
