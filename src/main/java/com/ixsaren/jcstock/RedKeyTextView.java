/*
 * Text view that paints each non-overlapping occurrence of a key string in a chosen color.
 * setSpecifiedTextsColor first collects the start position of every match, then lays one
 * foreground color span over each match and sets the styled result as the view's text.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * customize specified String RED Color
 */
public class RedKeyTextView extends TextView {
    private String text; //text still to be searched
    private int keyLength;
    private List<Integer> positions;
    private SpannableStringBuilder spannableText;
    int matchIndex, searchOffset;

    public RedKeyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * set Color for specified texts
     *
     * @param fullText     full text
     * @param specifedText specified texts
     * @param color        highlight color
     */
    public void setSpecifiedTextsColor(String fullText, String specifedText, int color) {
        positions = new ArrayList<>();
        // An empty key would match at offset 0 on every pass and never end the loop, so a null or
        // empty key shows the text unstyled.
        if (specifedText == null || specifedText.isEmpty()) {
            this.setText(fullText);
            return;
        }
        keyLength = specifedText.length();
        text = fullText;

        searchOffset = 0;
        matchIndex = -1;
        // Each pass searches only the remaining tail and adds searchOffset back to get a full-text
        // index; for "abcab" and key "ab" it records 0, then 3, then stops on the empty tail.
        do {
            matchIndex = text.indexOf(specifedText);
            if (matchIndex != -1) {
                matchIndex = matchIndex + searchOffset;
                positions.add(matchIndex);
                searchOffset = matchIndex + keyLength;
                text = fullText.substring(searchOffset);
            }
        } while (matchIndex != -1);
        spannableText = new SpannableStringBuilder(fullText);
        for (Integer pos : positions) {
            spannableText.setSpan(new ForegroundColorSpan(color),
                    pos,
                    pos + keyLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannableText);
    }
}
