/*
 * Reports after every edit whether the trimmed text has at least minLength characters. minLength
 * is fixed at 1, so any non-blank text counts as valid. Nothing is reported until a listener is
 * set, and setting one does not report the current state.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text box that tells whether its text is long enough to go on (at least minLength characters
 * besides blanks).
 */
public class CountEditText extends AppCompatEditText {

    public interface OnValidChangeListener {
        void onValidChange(boolean isGoodToNext);
    }

    private static final int DEFAULT_MIN_LENGTH = 1;
    private final int minLength = DEFAULT_MIN_LENGTH;
    private OnValidChangeListener listener;

    public CountEditText(Context context) {
        this(context, null);
    }

    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // trim drops only leading and trailing blanks. For example, "  a " trims to
                    // "a", which has length 1 and passes, while "   " trims to length 0 and fails.
                    listener.onValidChange(s.toString().trim().length() >= minLength);
                }
            }
        });
    }

    public String getContentText() {
        // Returns an empty string instead of null when there is no editable.
        return getText() == null ? "" : getText().toString();
    }

    public void setOnValidChangeListener(OnValidChangeListener listener) {
        this.listener = listener;
    }
}
