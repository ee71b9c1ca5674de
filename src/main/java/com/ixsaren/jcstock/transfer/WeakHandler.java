/*
 * Forwards each message to a callback held only through a weak reference, so the handler and its
 * queued messages do not keep the callback alive. Once the callback is collected, messages are
 * dropped.
 */
package com.ixsaren.jcstock.transfer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

	public static interface HandlerCallback {
		void handleMessage(Message msg);
	}

	private WeakReference<HandlerCallback> callbackRef;

	/**
	 * Without a looper argument, the handler binds to the calling thread's looper.
	 */
	public WeakHandler(HandlerCallback callback) {
		this.callbackRef = new WeakReference<HandlerCallback>(callback);
	}

	public WeakHandler(Looper looper, HandlerCallback callback) {
		super(looper);
		this.callbackRef = new WeakReference<HandlerCallback>(callback);
	}

	@Override
	public void handleMessage(Message msg) {
		HandlerCallback callback = this.callbackRef.get();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}

}
