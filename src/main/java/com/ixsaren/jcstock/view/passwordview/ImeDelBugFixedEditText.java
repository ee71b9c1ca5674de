/*
 * An EditText that turns soft-keyboard backspaces into one callback. onCreateInputConnection wraps
 * the default input connection. The wrapper turns a one-character backward deleteSurroundingText
 * into a DEL down/up key pair. sendKeyEvent then hands each DEL press to the registered
 * DelKeyEventListener and consumes it instead of editing the text. With no listener set, those key
 * events reach the wrapped connection as normal.
 */
package com.ixsaren.jcstock.view.passwordview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class ImeDelBugFixedEditText extends EditText {

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection handed to the keyboard is wrapped, so the delete handling below covers
        // all soft-keyboard input; other calls go to the default connection.
        return new DelInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class DelInputConnection extends InputConnectionWrapper {

        public DelInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // a single backspace is turned into DEL key events
            if (beforeLength == 1 && afterLength == 0) {
                //send the two key by yourself.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the DEL press is taken over and reported as handled, so the wrapped connection
            // never sees it and the text is not edited here; the release and all other keys pass
            // through.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && keyListener != null) {
                keyListener.onDelKeyPressed();
                return true;
            }
            return super.sendKeyEvent(event);
        }
    }


    /**
     * a listener of soft keyboard del key
     */
    public interface DelKeyEventListener {
        void onDelKeyPressed();
    }

    /**
     * Null until setDelKeyEventListener is called; while null, DEL presses are not intercepted.
     */
    private DelKeyEventListener keyListener;

    public void setDelKeyEventListener(DelKeyEventListener keyListener) {
        this.keyListener = keyListener;
    }
}
