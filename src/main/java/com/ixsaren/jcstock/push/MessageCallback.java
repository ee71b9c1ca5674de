/*
 * A callback that receives one message object per call.
 */
package com.ixsaren.jcstock.push;

public interface MessageCallback {

	void onMessage(Object msg);

}
