package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Toaster (com.github.getActivity:Toaster, not served here): a toast's look.
 */
public interface IToastStyle<V extends View> {
    V createView(Context context);
}
