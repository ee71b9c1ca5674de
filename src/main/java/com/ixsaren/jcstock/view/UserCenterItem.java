/*
 * Builds its two text views in code. The left label gets weight 1 with zero width, so it fills
 * whatever space the right value leaves; the value is sized to its text and aligned to the end.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the account and settings pages: a label on the left and a value on the right. The
 * layout may give the label as android:text.
 */
public class UserCenterItem extends LinearLayout {

    private final TextView leftText;
    private final TextView rightText;

    public UserCenterItem(Context context) {
        this(context, null);
    }

    public UserCenterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftText = new TextView(context);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only android:text is read; without it getText gives null and the label starts empty.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        leftText.setText(array.getText(0));
        array.recycle();
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    /**
     * Hands out the label view itself so callers can style it beyond its text; the value has only
     * text and colour setters.
     */
    public TextView getLeftTextView() {
        return leftText;
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }
}
