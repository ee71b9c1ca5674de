/*
 * Shows a fixed six-box numeric password entry that is typed into a see-through text field and
 * mirrored into the boxes. The field fills the frame underneath the box row, and tapping the row
 * focuses it and opens the keyboard. Every edit goes through the field's text watcher, which
 * redraws the boxes and then notifies the single listener. The setters work on the field's text,
 * so they reach the listener by the same route. The visibility flag only changes how refresh draws
 * the boxes.
 */
package com.ixsaren.jcstock.view.passwordview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of boxes for a numeric password (6 digits): the digits are typed into a hidden text box
 * and each box shows a dot. The listener hears every change and the completed password.
 */
public class GridPasswordView extends FrameLayout implements PasswordController {

    /**
     * Hears every change, including an empty text after clearPassword, and also hears the full
     * password whenever the text reaches LENGTH characters.
     */
    public interface OnPasswordChangedListener {
        void onTextChanged(String password);

        void onPasswordComplete(String password);
    }

    private static final int LENGTH = 6;
    private static final String MASK = "\u25CF";

    private final ImeDelBugFixedEditText input;
    /**
     * Holds one box per character position; the boxes are filled in refresh from the field's text.
     */
    private final TextView[] boxes = new TextView[LENGTH];
    private OnPasswordChangedListener listener;
    /**
     * Starts false, so typed characters show as MASK until setPasswordVisibility(true).
     */
    private boolean visible;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new ImeDelBugFixedEditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the field at LENGTH characters, so the completion check in the watcher matches a
        // full entry.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The field stays focusable and takes input while invisible; only the box row is seen.
        input.setAlpha(0f);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            boxes[i] = box;
            // A zero width with weight 1 splits the row evenly across the six boxes.
            row.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // The row is added after the field, so it sits on top and receives the taps.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        row.setOnClickListener(v -> showKeyboard());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws first so the boxes already match the text when the listener runs.
                refresh();
                String password = s.toString();
                if (listener != null) {
                    listener.onTextChanged(password);
                    if (password.length() == LENGTH) {
                        listener.onPasswordComplete(password);
                    }
                }
            }
        });
    }

    private void refresh() {
        String text = input.getText() == null ? "" : input.getText().toString();
        for (int i = 0; i < LENGTH; i++) {
            // Example: the text "123" with visible false puts a dot in boxes 0 to 2 and leaves
            // boxes 3 to 5 empty.
            boxes[i].setText(i < text.length() ? (visible ? String.valueOf(text.charAt(i)) : MASK) : "");
        }
    }

    /** Focuses the hidden text box and opens the number keyboard. */
    public void showKeyboard() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void setPassword(String password) {
        // Goes through the field, so the watcher redraws and the listener hears the new text.
        input.setText(password);
    }

    @Override
    public void clearPassword() {
        input.setText("");
    }

    @Override
    public void setPasswordType(PasswordType passwordType) {
        // NUMBER selects numeric password input, and any other type selects text password input.
        input.setInputType(passwordType == PasswordType.NUMBER
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void setPasswordVisibility(boolean visibility) {
        visible = visibility;
        refresh();
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        // Replaces any earlier listener; null stops all callbacks.
        this.listener = listener;
    }

    /** Hands the completed password to the listener again. */
    @Override
    public void commit() {
        String password = getPassWord();
        // Resends only a full entry; a shorter text sends nothing.
        if (listener != null && password.length() == LENGTH) {
            listener.onPasswordComplete(password);
        }
    }

    @Override
    public String getPassWord() {
        return input.getText() == null ? "" : input.getText().toString();
    }
}
