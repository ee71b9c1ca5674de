/*
 * Binds the help-center layout: a progress bar, an error text view and a WebView inside a
 * LinearLayout root. inflate creates the layout from activity_help_center and calls bind. bind
 * checks the three children in order (progress bar, error view, web view) and builds the instance
 * only when all exist. Otherwise it throws with the resource name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class HelpCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final WebView webView;

    /**
     * Private. bind calls it only after all three lookups succeed, so none of the final fields can
     * be null.
     */
    private HelpCenterBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView errorView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.errorView = errorView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root instead of parent; parent only
        // supplies layout parameters here.
        View root = inflater.inflate(AppResources.LayoutRes.activity_help_center, parent, false);
        // With attachToParent true, a null parent makes this line throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpCenterBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check exits the nested ifs to the throw, with id left on the lookup that
        // failed. For example, a missing WebView leaves id at the webView ID.
        missingId: {
            id = AppResources.IdRes.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = AppResources.IdRes.tv_error_view;
                TextView errorView = ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = AppResources.IdRes.webView;
                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        // The root is cast rather than looked up; a root that is not a
                        // LinearLayout throws a ClassCastException here.
                        return new HelpCenterBinding((LinearLayout) rootView, progressBar, errorView,
                                webView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
