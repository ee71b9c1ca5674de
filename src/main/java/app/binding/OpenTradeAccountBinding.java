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

/**
 * Binding for the open-trade-account layout: a LinearLayout root holding a progress bar and a
 * WebView.
 */
public final class OpenTradeAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar webProgressBarTrade;
    @NonNull
    public final WebView wvOpenTradeAccount;
    private OpenTradeAccountBinding(@NonNull LinearLayout rootView2, @NonNull ProgressBar webProgressBarTrade2, @NonNull WebView wvOpenTradeAccount2) {
        this.rootView = rootView2;
        this.webProgressBarTrade = webProgressBarTrade2;
        this.wvOpenTradeAccount = wvOpenTradeAccount2;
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
        // The parent gives layout params only. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(AppResources.LayoutRes.activity_open_trade_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenTradeAccountBinding bind(@NonNull View rootView2) {
        // The progress bar is checked first, so when both views are missing, the error names
        // web_progress_bar_trade.
        int id = AppResources.IdRes.web_progress_bar_trade;
        ProgressBar webProgressBarTrade2 = ViewBindings.findChildViewById(rootView2, id);
        if (webProgressBarTrade2 != null) {
            id = AppResources.IdRes.wv_open_trade_account;
            WebView wvOpenTradeAccount2 = ViewBindings.findChildViewById(rootView2, id);
            if (wvOpenTradeAccount2 != null) {
                // The root must be a LinearLayout, or this throws ClassCastException.
                return new OpenTradeAccountBinding((LinearLayout) rootView2, webProgressBarTrade2, wvOpenTradeAccount2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
