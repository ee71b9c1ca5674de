/*
 * A pass-through outbound Netty handler that logs its context name on each write and forwards the
 * write with its promise.
 */
package com.ixsaren.jcstock.push;

import com.ixsaren.jcstock.common.LogUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

public class LoggingOutboundHandler extends ChannelOutboundHandlerAdapter {
    private static final String TAG = "OutBoundHandler";

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {

        LogUtil.debug(TAG, "write: " + ctx.name());
        // Without this call the write would never reach the socket and the promise would never
        // complete.
        super.write(ctx,msg,promise);
    }
}
