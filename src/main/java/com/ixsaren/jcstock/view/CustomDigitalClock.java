/*
 * Shows the current time as HH:mm:ss and refreshes it from a runnable that re-posts itself.
 * Attaching sets the flag and starts the loop with an immediate tick. Detaching clears the flag
 * and removes the pending post, so no tick updates the text while the view is off the window.
 */
package com.ixsaren.jcstock.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A clock showing the time of day to the second (HH:mm:ss), ticking on each whole second while it
 * is on the window.
 */
@SuppressLint("AppCompatCustomView")
public class CustomDigitalClock extends TextView {

    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!ticking) {
                return;
            }
            setText(format.format(new Date()));
            // Waits until the next whole second rather than a flat 1000 ms, so drift does not
            // build up. For example, at 12:00:00.250 the remainder is 250, so the next tick comes
            // 750 ms later.
            postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        }
    };

    public CustomDigitalClock(Context context) {
        super(context);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ticking = true;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        ticking = false;
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
