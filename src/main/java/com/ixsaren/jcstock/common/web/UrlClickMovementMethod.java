/*
 * Lets a TextView open its links on touch release. It maps the touch point to a character offset
 * and takes the first URLSpan there, sending tel: links to the phone dialer and every other URL to
 * PageNavigator.openBrowserUrl. A single shared instance is created on first request and reused.
 */
package com.ixsaren.jcstock.common.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixsaren.jcstock.common.PageNavigator;

/**
 * 网址链接点击处理
 */
public class UrlClickMovementMethod extends LinkMovementMethod {
    private static UrlClickMovementMethod instance;

    public static UrlClickMovementMethod getInstance() {
        if (instance == null) {
            instance = new UrlClickMovementMethod();
        }
        return instance;
    }

    private void openUrl(Context context, String url) {
        if (url.startsWith("tel:")) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            return;
        }
        PageNavigator.openBrowserUrl(context, url);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the release is handled here; down, move and cancel events go to LinkMovementMethod
        // unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Layout layout = widget.getLayout();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates: remove padding, then add scroll.
            // Example: a tap at x=50 with left padding 10 and scrollX 0 gives x=40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // A zero-length range returns the spans covering that offset; if several overlap, only
            // the first one is opened.
            URLSpan[] urlSpans = buffer.getSpans(off, off, URLSpan.class);
            if (urlSpans.length > 0) {
                String url = urlSpans[0].getURL();
                openUrl(widget.getContext(), url);
                // Consuming the event stops LinkMovementMethod from also running the span's own
                // click.
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
