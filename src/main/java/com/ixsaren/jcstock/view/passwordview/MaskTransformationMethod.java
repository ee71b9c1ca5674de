/*
 * Password transformation that shows every character as the first character of the given mask,
 * keeping the text's length, through a live view over the source text.
 */
package com.ixsaren.jcstock.view.passwordview;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformationMethod extends PasswordTransformationMethod {

    /**
     * Only the first character is used; an empty mask makes charAt throw
     * StringIndexOutOfBoundsException.
     */
    String mask;

    public MaskTransformationMethod(String mask) {
        this.mask = mask;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence {

        private CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            // The index is ignored: every position shows the same mask character.
            return mask.charAt(0);
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Sub-ranges stay masked because they are wrapped again.
            return new MaskedCharSequence(source.subSequence(start, end));
        }

    }
}
