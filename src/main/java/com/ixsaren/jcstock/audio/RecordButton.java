/*
 * Plain button type with the three standard view constructors, so it can be inflated from layout
 * XML with or without a style attribute; it adds no behaviour of its own.
 */
package com.ixsaren.jcstock.audio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The press-to-talk button of the feedback screen's input bar.
 */
public class RecordButton extends AppCompatButton {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
