/*
 * Supplies one Handler bound to the main looper, so anything posted to it runs on the main thread.
 * The holder class creates the instance in its static initializer. That runs the first time
 * getInstance reaches the holder.
 */
package com.android.base.develop.utils.other;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {

    public static MainHandler getInstance() {
        return MainHandlerHolder.getInstance();
    }

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    private static class MainHandlerHolder {
        private static MainHandler instance;

        static MainHandler getInstance() {
            return instance;
        }

        static {
            MainHandler mainHandler = new MainHandler();
            instance = mainHandler;
        }
    }
}
