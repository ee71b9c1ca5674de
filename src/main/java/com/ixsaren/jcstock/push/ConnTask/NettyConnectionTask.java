/*
 * Maintains one TCP connection to the push server with Netty, exchanging length-prefixed protobuf
 * ResMsgStock messages and reporting events to a ConnectionStatusListener. Connection attempts are
 * driven through this Handler's queue: MSG_CONNECT starts a blocking connect() on an RxJava io
 * thread. When that call returns, through failure or a closed channel, MSG_RECONNECT disconnects
 * and posts MSG_CONNECT again ten seconds later. When onStatusChanged receives 1, the class sends
 * an auth message and starts a 30-second heartbeat that sends only while authenticated. Incoming
 * messages are routed by their numeric infoType to onPushEvent, onMarketMessage or a kick_off
 * broadcast.
 */
package com.ixsaren.jcstock.push.ConnTask;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.SharedPrefUtil;
import com.ixsaren.jcstock.common.timer.PushStateTimer;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.event.NettyStatusEvent;
import com.ixsaren.jcstock.push.NettyClientHandler;
import com.ixsaren.jcstock.push.NettyClientListener;
import com.ixsaren.jcstock.push.ProtoValueUtils;
import com.fenletro.pushserver.api.protobuf.TickResClass;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.DefaultThreadFactory;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NettyConnectionTask extends Handler implements NettyClient, NettyClientListener {
    static final String TAG = "com.ixsaren.jcstock.push.ConnTask.f";
    /**
     * startHeartbeat reads this in seconds, so a heartbeat is attempted every 30 seconds.
     */
    private static final long HEARTBEAT_INTERVAL = 30L;
    private static final long RETRY_INTERVAL = 10L;
    static ExecutorService EXECUTOR = Executors.newFixedThreadPool(5);
    private String host;
    private int port;
    /**
     * Shut down by disconnect and rebuilt by connect when it is null or shutting down, so a
     * connect after a disconnect still has threads.
     */
    private volatile EventLoopGroup eventLoopGroup;
    /**
     * Read and written from the looper thread, the io thread running connect and Netty callbacks,
     * hence volatile. Together with connecting, it keeps connect from starting a second attempt.
     */
    private volatile boolean connected = false;
    private volatile boolean connecting = false;
    private volatile Channel channel;
    private Disposable heartbeatSubscription;
    private Disposable reconnectSubscription;
    /**
     * Completion callback for heartbeat writes. A failed write is treated as status 2, which
     * clears authentication and reports status 0 to the listener, so later ticks send nothing
     * until status 1 arrives again.
     */
    private ChannelFutureListener heartBeatListener = new ChannelFutureListener() {
        @Override
        public void operationComplete(ChannelFuture channelFuture) throws Exception {
            if (channelFuture.isSuccess()) {
                LogUtil.info(NettyConnectionTask.TAG, "heartBeatRunnable: isSuccess");
            } else {
                LogUtil.info(NettyConnectionTask.TAG, "heartBeatRunnable: send failed!");
                NettyConnectionTask.this.onStatusChanged(2);
            }
        }
    };
    private ChannelFutureListener connectListener = new ChannelFutureListener() {
        @Override
        public void operationComplete(ChannelFuture channelFuture) throws Exception {
            if (channelFuture.isSuccess()) {
                // Drops any connect or reconnect already queued, for example from an earlier
                // failed attempt, so a scheduled retry does not tear down the channel that just
                // opened.
                NettyConnectionTask.this.cancelPendingMessages();
                NettyConnectionTask.this.channel = channelFuture.channel();
                NettyConnectionTask.this.connected = true;
                PushStateTimer.marketActive.set(false);
                PushStateTimer.getInstance().resetTimer();
                PushStateTimer.getInstance().startTimer();
                LogUtil.info(NettyConnectionTask.TAG, "operationComplete: connected!" + System.currentTimeMillis());
            } else {
                PushStateTimer.marketActive.set(false);
                LogUtil.error(NettyConnectionTask.TAG, "operationComplete: connect failed!");
                // On failure, sync in connect also throws, so its finally block posts a second
                // MSG_RECONNECT. scheduleReconnect removes the pending MSG_CONNECT each time,
                // leaving one retry ten seconds out.
                NettyConnectionTask.this.sendEmptyMessage(MSG_RECONNECT);
            }

            // Cleared in both branches so that a later connect call is not refused as already in
            // progress.
            NettyConnectionTask.this.connecting = false;
        }
    };
    /**
     * Set by status 1 and cleared by status 2; sendHeartbeat checks it on an io thread, which is
     * why it is atomic.
     */
    private AtomicBoolean authenticated = new AtomicBoolean(false);
    private ConnectionStatusListener statusListener;

    /**
     * The event loop group is built before any connect. setServer supplies the initial address,
     * which a wrapper may overwrite afterwards.
     */
    public NettyConnectionTask(Looper looper, ConnectionStatusListener listener) {
        super(looper);
        this.createEventLoopGroup();
        this.statusListener = listener;
        this.setServer(ServerUrls2.getStockPushHost(), ServerUrls2.getFallbackEnvCode());
    }

    private void cancelPendingMessages() {
        this.removeMessages(MSG_CONNECT);
        this.removeMessages(MSG_RECONNECT);
    }

    /**
     * Synchronized and guarded by the disposed check, so repeated status 1 reports do not start a
     * second interval. The subscription is not disposed anywhere here, so ticks continue across
     * reconnects and are skipped while authenticated is false.
     */
    private synchronized void startHeartbeat() {
        if (this.heartbeatSubscription == null || this.heartbeatSubscription.isDisposed()) {
            this.heartbeatSubscription = Flowable.interval(HEARTBEAT_INTERVAL, TimeUnit.SECONDS)
                    .onBackpressureDrop().onTerminateDetach().observeOn(Schedulers.io()).subscribe((tick) -> {
                        this.sendHeartbeat(tick);
                    }, Throwable::printStackTrace);
        }
    }

    private void createEventLoopGroup() {
        // Four daemon threads with the "client" name prefix, so Netty threads do not keep the
        // process alive.
        this.eventLoopGroup = new NioEventLoopGroup(4, new DefaultThreadFactory("client", true));
    }

    /**
     * Ignores the emitter and emits nothing. The Flowable built in handleMessage exists only to
     * run connect on an io scheduler thread, where it blocks until the channel closes.
     */
    private void onReconnectTick(FlowableEmitter<Long> emitter) throws Exception {
        this.connect();
    }

    private void sendHeartbeat(Long l) throws Exception {
        if (this.authenticated.get()) {
            TickResClass.ResMsgStock.Builder protoBuilder = TickResClass.ResMsgStock.newBuilder();
            protoBuilder.setInfoType("1");
            TickResClass.TPHeartInfo.Builder heartBuilder = TickResClass.TPHeartInfo.newBuilder();
            heartBuilder.setHeartcontentType("1");
            protoBuilder.setContent(heartBuilder.build().toByteString());
            // A false return means the channel is null, unwritable, inactive or not connected, and
            // is handled the same way as a failed write.
            if (!this.sendWithListener(protoBuilder.build(), this.heartBeatListener)) {
                this.onStatusChanged(2);
            }
        }

    }

    /**
     * Removing MSG_CONNECT first keeps at most one delayed connect pending even when several
     * reconnect requests arrive. The disconnect is queued ahead of it, so the old channel and
     * event loop group are closed before the retry ten seconds later.
     */
    private synchronized void scheduleReconnect() {
        this.removeMessages(MSG_CONNECT);
        this.sendEmptyMessage(MSG_DISCONNECT);
        this.sendEmptyMessageDelayed(MSG_CONNECT, 10000L);
    }

    @Override
    public boolean isConnected() {
        return this.connected;
    }

    @Override
    public boolean sendWithListener(MessageLite message, ChannelFutureListener channelFutureListener) {
        // Each check fails fast with false and no listener call, so callers must treat false as
        // not sent. True only means the write was queued; its outcome reaches the listener later.
        if (this.channel == null) {
            LogUtil.info(TAG, "send: channel is null");
            return false;
        } else if (!this.channel.isWritable()) {
            LogUtil.info(TAG, "send: channel is not Writable");
            return false;
        } else if (!this.channel.isActive()) {
            LogUtil.info(TAG, "send: channel is not active!");
            return false;
        } else if (this.connected) {
            LogUtil.debug("nettySend", message.toString());
            if (channelFutureListener == null) {
                this.channel.writeAndFlush(message);
            } else {
                this.channel.writeAndFlush(message).addListener(channelFutureListener);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        // Lets the channel handler set the connected flag directly, which governs sendWithListener
        // and whether connect starts a new attempt.
        this.connected = isConnected;
    }

    // Blocks until the channel is closed; a reconnect is scheduled afterwards.
    @Override
    public void connect() {
        // Returns at once while an attempt is in progress or the link is up. Because connect
        // blocks for the channel's whole lifetime, this keeps a second MSG_CONNECT from opening a
        // parallel connection.
        if (!this.connecting && !this.connected) {
            LogUtil.info("nettyclient", "connectServer" + Thread.currentThread().getName());
            if (this.channel != null && this.channel.isActive()) {
                return;
            }

            LogUtil.info("nettyclient", "connectServer mChannel");
            if (!this.connected) {
                LogUtil.info("nettyclient", "connectServer isConnecting");
                this.connecting = true;

                try {
                    Bootstrap b = new Bootstrap();
                    if (this.eventLoopGroup == null || this.eventLoopGroup.isShuttingDown()) {
                        this.createEventLoopGroup();
                    }
                    // initChannel gives each new channel a fresh pipeline. The connect timeout is
                    // 1000 ms, so an unreachable host fails within a second and takes the retry
                    // path.
                    b.group(this.eventLoopGroup).channel(NioSocketChannel.class).option(ChannelOption.SO_KEEPALIVE, true).option(ChannelOption.TCP_NODELAY, true).option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT).handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) throws Exception {
                            ChannelPipeline pipeline = ch.pipeline();
                            // Raises idle events after 60 seconds without reads, 60 seconds
                            // without writes and 120 seconds without either, passing them down the
                            // pipeline to NettyClientHandler.
                            pipeline.addLast(new IdleStateHandler(60L, 60L, 120L, TimeUnit.SECONDS));
                            // Inbound bytes are split on varint32 length prefixes and parsed as
                            // ResMsgStock. Outbound messages pass the encoder first and then get
                            // their length prefix, because outbound handlers run from the tail of
                            // the pipeline toward the head.
                            pipeline.addLast(new ProtobufVarint32FrameDecoder());
                            pipeline.addLast(new ProtobufDecoder(TickResClass.ResMsgStock.getDefaultInstance()));
                            pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
                            pipeline.addLast(new ProtobufEncoder());
                            pipeline.addLast(new NettyClientHandler(NettyConnectionTask.this));
                        }
                    }).option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 1000);
                    LogUtil.info("nettyclient", "connectServer option");
                    InetSocketAddress inetSocketAddress = new InetSocketAddress(this.host, this.port);
                    LogUtil.info("nettyclient", "connectServer InetSocketAddress");
                    // sync blocks this io thread until the connect attempt completes and rethrows
                    // its cause on failure, which lands in the catch block.
                    ChannelFuture channelFuture = b.connect(inetSocketAddress).addListener(this.connectListener).sync();
                    LogUtil.info("nettyclient", "connectServer connectSocket");
                    channelFuture.cancel(true);
                    // Blocks here for the whole life of the connection; when the channel closes
                    // for any reason, control falls through to finally.
                    channelFuture.channel().closeFuture().sync();
                    LogUtil.info("nettyclient", "connectServer closeFuture");
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    e.getLocalizedMessage();
                    // Status 0 matches no branch in onStatusChanged, so a failed attempt notifies
                    // no listener and relies on the finally block to retry.
                    this.onStatusChanged(0);
                } finally {
                    // Runs on every exit from an attempt, success or failure, so a closed or
                    // failed connection leads to scheduleReconnect.
                    this.sendEmptyMessage(MSG_RECONNECT);
                }

            }
        }
    }

    @Override
    public boolean send(MessageLite message) {
        return this.sendWithListener(message, (ChannelFutureListener)null);
    }

    @Override
    public void disconnect() {
        try {
            LogUtil.info("nettyclient", "disconnect in");
            // The channel and flags are cleared before the group shuts down, so sendWithListener
            // and connect see a closed state at once.
            if (this.channel != null) {
                this.channel.close();
                this.channel = null;
            }

            this.connected = false;
            this.connecting = false;
            LogUtil.info("nettyclient", "disconnect out");
            // After this, isShuttingDown is true, so the next connect builds a new group.
            this.eventLoopGroup.shutdownGracefully();
            LogUtil.info("nettyclient", "connectServer shutdownGracefully");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setServer(String host, int port) {
        // Only stored here; the address takes effect on the next connect attempt.
        this.host = host;
        this.port = port;
    }

    @Override
    public void onStatusChanged(int statusCode) {
        // Status 1 marks the session authenticated, starts the heartbeat and sends an infoType "2"
        // message carrying the device id and the keycode stored under "Setting".
        if (statusCode == 1) {
            this.authenticated.set(true);
            this.startHeartbeat();
            TickResClass.ResMsgStock.Builder builder = TickResClass.ResMsgStock.newBuilder();
            builder.setInfoType("2");
            TickResClass.TPAuthInfo.Builder authBuilder = TickResClass.TPAuthInfo.newBuilder();
            authBuilder.setAuthIMei(AppSession.getInstance().getDeviceId());
            String keycode = (String)SharedPrefUtil.getValue(AppSession.getInstance().getContext(), "Setting", "keycode", (Object)null);
            authBuilder.setAuthkeyCode(keycode);
            builder.setContent(authBuilder.build().toByteString());
            this.send(builder.build());
        } else if (statusCode == 2) {
            this.authenticated.set(false);
            NettyStatusEvent event = new NettyStatusEvent();
            event.setStatusCode(0);
            this.statusListener.onPushEvent(event);
        } else if (statusCode == 3) {
            NettyStatusEvent event = new NettyStatusEvent();
            event.setStatusCode(2);
            this.statusListener.onPushEvent(event);
        }

    }

    @Override
    public void onMessageReceived(Object message) throws InvalidProtocolBufferException {
        if (message instanceof TickResClass.ResMsgStock) {
            TickResClass.ResMsgStock protomsg = (TickResClass.ResMsgStock)message;
            // Messages without an infoType are dropped. A non-numeric infoType makes
            // Integer.valueOf throw NumberFormatException out of this method.
            if (TextUtils.isEmpty(protomsg.getInfoType())) {
                return;
            }

            Integer messageType = Integer.valueOf(protomsg.getInfoType());
            MessageLite portobuff = ProtoValueUtils.parseMessage(protomsg);
            // An infoType 2 reply with result "0" becomes status 3, which gives the listener
            // status 2. The cast assumes parseMessage returned a TPReqRes for this type.
            if (messageType == 2) {
                TickResClass.TPReqRes tpReqRes = (TickResClass.TPReqRes)portobuff;
                if ("0".equals(tpReqRes.getResResult())) {
                    this.onStatusChanged(3);
                }
            } else if (messageType == 3 || messageType == 4 || messageType == 5 || messageType == 6 || messageType == 7 || messageType == 8 || messageType == 9 || messageType == 10 || messageType == 14 || messageType == 24 || messageType == 25) {
                NettyStatusEvent event = new NettyStatusEvent();
                event.setStatusCode(messageType);
                event.setMessage(portobuff);
                this.statusListener.onPushEvent(event);
            } else if (messageType == 15) {
                NettyStatusEvent event = new NettyStatusEvent();
                event.setStatusCode(messageType);
                event.setMessage(portobuff);
                event.setSeqId(System.currentTimeMillis());
                this.statusListener.onMarketMessage(event);
            } else if (messageType == 1) {
                // Server heartbeats update PushStateTimer's trade return count; only those with
                // heartcontentType "4" are also forwarded as events.
                if (portobuff != null) {
                    TickResClass.TPHeartInfo heartInfo = (TickResClass.TPHeartInfo)portobuff;
                    PushStateTimer.getInstance().updateTradeRtnNum(heartInfo.getTradeRtnNum());
                    if ("4".equals(heartInfo.getHeartcontentType())) {
                        NettyStatusEvent event = new NettyStatusEvent();
                        event.setStatusCode(messageType);
                        event.setMessage(portobuff);
                        this.statusListener.onPushEvent(event);
                    }
                }
            } else if (messageType == 99) {
                TickResClass.TPLoginKickRtn tpLoginKickRtn = (TickResClass.TPLoginKickRtn)portobuff;
                Intent intent = new Intent();
                intent.setAction("kick_off");
                intent.putExtra("msg", tpLoginKickRtn.getResMsg());
                AppSession.getInstance().getContext().sendBroadcast(intent);
            }
        }

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            // Replaces any earlier reconnect subscription and runs connect on an io thread, so the
            // looper thread does not block on the connection.
            case MSG_CONNECT:
                if (this.reconnectSubscription != null) {
                    this.reconnectSubscription.dispose();
                }

                this.reconnectSubscription = Flowable.create(this::onReconnectTick, BackpressureStrategy.LATEST).onTerminateDetach().subscribeOn(Schedulers.io()).subscribe();
                break;
            case MSG_DISCONNECT:
                this.disconnect();
                break;
            // Also posted by connect's finally block and by connectListener on a failed connect.
            case MSG_RECONNECT:
                this.scheduleReconnect();
        }

    }
}
