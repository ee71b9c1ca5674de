/*
 * Binds the open-trade-account screen, a LinearLayout root holding a progress bar and a WebView.
 * bind checks the progress bar first and then the WebView, and returns a binding only when both
 * exist. Otherwise it throws with the name of whichever lookup failed. Both inflate paths go
 * through bind, so a binding made either way refers to one consistent tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class OpenTradeAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar webProgressBarTrade;
    @NonNull
    public final WebView wvOpenTradeAccount;
    private OpenTradeAccountBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar webProgressBarTrade, @NonNull WebView wvOpenTradeAccount) {
        this.rootView = rootView;
        this.webProgressBarTrade = webProgressBarTrade;
        this.wvOpenTradeAccount = wvOpenTradeAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OpenTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenTradeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so bind always gets the layout root; a true attachToParent then needs a
        // non-null parent for addView.
        View root = inflater.inflate(AppResources.LayoutRes.activity_open_trade_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenTradeAccountBinding bind(@NonNull View rootView) {
        // If the progress bar is missing, id still holds its id and the WebView is never looked
        // up.
        int id = AppResources.IdRes.web_progress_bar_trade;
        ProgressBar webProgressBarTrade = ViewBindings.findChildViewById(rootView, id);
        if (webProgressBarTrade != null) {
            id = AppResources.IdRes.wv_open_trade_account;
            WebView wvOpenTradeAccount = ViewBindings.findChildViewById(rootView, id);
            if (wvOpenTradeAccount != null) {
                // The cast throws ClassCastException when the layout root is not a LinearLayout.
                return new OpenTradeAccountBinding((LinearLayout) rootView, webProgressBarTrade, wvOpenTradeAccount);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
