package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): handed the
 * root of a picker's own layout once it is inflated.
 */
public interface CustomListener {
    void customLayout(View v);
}
