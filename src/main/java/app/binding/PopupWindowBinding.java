/*
 * Binds the two text views of a layout whose root is a LinearLayout, so callers get them as
 * fields. inflate creates the view from its layout resource and passes the root to bind. bind
 * finds tv_common_trade and then tv_margin_trading by id, and either returns a populated instance
 * or throws an exception naming whichever id is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class PopupWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView commonTrade;

    @NonNull
    public final TextView marginTrading;

    private PopupWindowBinding(@NonNull LinearLayout root, @NonNull TextView commonTrade,
            @NonNull TextView marginTrading) {
        this.root = root;
        this.commonTrade = commonTrade;
        this.marginTrading = marginTrading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. When attachment is asked for, it happens
        // through addView, so that bind receives the layout root rather than the parent. Passing a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(AppResources.LayoutRes.layout_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowBinding bind(@NonNull View rootView) {
        // On the first missing child the block is left with that child's id in "id".
        int id;
        missingId: {
            id = AppResources.IdRes.tv_common_trade;
            TextView commonTrade = ViewBindings.findChildViewById(rootView, id);
            if (commonTrade == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_margin_trading;
            TextView marginTrading = ViewBindings.findChildViewById(rootView, id);
            if (marginTrading == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root that is not a
            // LinearLayout shows up as a ClassCastException rather than as a missing-view error.
            return new PopupWindowBinding((LinearLayout) rootView, commonTrade, marginTrading);
        }
        // If both views are missing, the message names tv_common_trade, because it is checked
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
