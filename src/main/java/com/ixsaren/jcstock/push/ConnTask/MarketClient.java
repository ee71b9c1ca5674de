/*
 * Adds requests that start and stop the market feed to the Netty client contract.
 */
package com.ixsaren.jcstock.push.ConnTask;

public interface MarketClient extends NettyClient {
    void stopMarketFeed();

    void startMarketFeed();
}
