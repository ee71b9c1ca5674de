/*
 * Turns events on a protobuf push channel into NettyClientListener calls. Each message read is
 * logged, handed to the listener and then released. Activation reports STATE_CONNECTED. Channel
 * inactivity, an exception or any idle-state timeout closes the channel and reports
 * STATE_DISCONNECTED. The listener is fixed at construction and is called on the channel's event
 * loop thread.
 */
package com.ixsaren.jcstock.push;

import com.google.protobuf.MessageLite;
import com.ixsaren.jcstock.common.LogUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.ReferenceCountUtil;

public class NettyClientHandler extends SimpleChannelInboundHandler<MessageLite> {

    private static final String TAG = "NettyClient";

    private NettyClientListener listener;

    public NettyClientHandler(NettyClientListener listener) {
        this.listener = listener;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, MessageLite msg) throws Exception {
        // The release sits in finally so it runs even if the listener throws; for objects that are
        // not reference counted it does nothing.
        try {
            LogUtil.info(TAG, "来自服务器的消息 ====》" + msg.toString());
            listener.onMessageReceived(msg);
        } finally {
            ReferenceCountUtil.release(msg);
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        listener.onStatusChanged(NettyClientListener.STATE_CONNECTED);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // The order here is: close the channel, report the lost connection, then report
        // STATE_DISCONNECTED.
        ctx.channel().close();
        listener.onConnectionChanged(false);
        System.currentTimeMillis();
        listener.onStatusChanged(NettyClientListener.STATE_DISCONNECTED);
        ctx.close();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // The exception first passes down the pipeline. Closing is skipped if the channel is
        // already inactive, but DISCONNECTED is reported either way.
        super.exceptionCaught(ctx, cause);
        if (ctx.channel().isActive()) {
            ctx.close();
        }

        listener.onStatusChanged(NettyClientListener.STATE_DISCONNECTED);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Only IdleStateEvent is handled, and any other user event is dropped without being
        // forwarded. All three idle states close the connection and report DISCONNECTED; they
        // differ only in the log text.
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent event = (IdleStateEvent) evt;
            switch (event.state()) {
                case READER_IDLE:
                    LogUtil.info(TAG, "---READER_IDLE---");
                    ctx.close();
                    listener.onStatusChanged(NettyClientListener.STATE_DISCONNECTED);
                    break;
                case WRITER_IDLE:
                    LogUtil.info(TAG, "---WRITER_IDLE---");
                    ctx.close();
                    listener.onStatusChanged(NettyClientListener.STATE_DISCONNECTED);
                    break;
                case ALL_IDLE:
                    LogUtil.info(TAG, "---ALL_IDLE---");
                    ctx.close();
                    listener.onStatusChanged(NettyClientListener.STATE_DISCONNECTED);
                    break;
            }
        }
    }
}
