/*
 * A pass-through inbound Netty handler that logs its context name on each read and forwards the
 * message unchanged.
 */
package com.ixsaren.jcstock.push;

import com.ixsaren.jcstock.common.LogUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class LoggingInboundHandler extends ChannelInboundHandlerAdapter {

    private static final String TAG = "InBoundHandler";

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // 记录日志后将消息传递到管道中的下一个ChannelInboundHandler
        LogUtil.debug(TAG, "channelRead: " + ctx.name());
        // Forwarding is needed, or later handlers would never receive the message.
        super.channelRead(ctx, msg);
    }
}
