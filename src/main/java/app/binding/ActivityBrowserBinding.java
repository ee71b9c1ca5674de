/*
 * Wraps the inflated browser screen layout so callers reach its web view, PDF view, progress bar
 * and error and retry views as typed fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves each child by id and throws if
 * any is missing; otherwise it calls the private constructor. getRoot returns the top view, and
 * every field is final once the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixsaren.jcstock.AppResources;

public final class ActivityBrowserBinding implements ViewBinding {
    /**
     * Top LinearLayout of the layout; bind stores this same object in linearContent as well, so
     * the two fields refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final ImageView errorviewImage;

    @NonNull
    public final TextView errorviewText;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ProgressBar progressBarBrowser;

    @NonNull
    public final RelativeLayout retryReload;

    @NonNull
    public final WebView webView;

    private ActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearContent,
            @NonNull ImageView errorviewImage, @NonNull TextView errorviewText, @NonNull PDFView pdfView,
            @NonNull ProgressBar progressBarBrowser, @NonNull RelativeLayout retryReload,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.linearContent = linearContent;
        this.errorviewImage = errorviewImage;
        this.errorviewText = errorviewText;
        this.pdfView = pdfView;
        this.progressBarBrowser = progressBarBrowser;
        this.retryReload = retryReload;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached tree: with a null parent and false, the root gets no parent and no
     * layout params derived from one.
     */
    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the root's layout attributes become
        // LayoutParams of the parent's type; attaching is done separately below. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(AppResources.LayoutRes.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId: {
            // linearContent is not looked up by id but is the root itself, so this cast throws
            // ClassCastException before any lookup if the root is not a LinearLayout.
            LinearLayout linearContent = (LinearLayout) rootView;
            id = AppResources.IdRes.errorview_image;
            ImageView errorviewImage = ViewBindings.findChildViewById(rootView, id);
            if (errorviewImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.errorview_text;
            TextView errorviewText = ViewBindings.findChildViewById(rootView, id);
            if (errorviewText == null) {
                break missingId;
            }

            id = AppResources.IdRes.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_bar_browser;
            ProgressBar progressBarBrowser = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBrowser == null) {
                break missingId;
            }

            id = AppResources.IdRes.retry_reload;
            RelativeLayout retryReload = ViewBindings.findChildViewById(rootView, id);
            if (retryReload == null) {
                break missingId;
            }

            id = AppResources.IdRes.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new ActivityBrowserBinding((LinearLayout) rootView, linearContent, errorviewImage, errorviewText,
                    pdfView, progressBarBrowser, retryReload, webView);
        }
        // Turns the numeric id into its package:type/entry resource name for the message; if
        // errorview_image and web_view are both absent, the message names errorview_image because
        // it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
