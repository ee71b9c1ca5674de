/*
 * Binds an eleven-view row under a ConstraintLayout root: an image, a name, four pairs of text
 * views and a separator view. The inflate overloads produce the root and hand it to bind. bind
 * looks each child up in declaration order and stops at the first id that resolves to nothing,
 * turning it into a NullPointerException whose message carries that id's resource name. A
 * successful bind yields an object whose fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class LayoutAdapterMarketIposBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvAvailable;

    @NonNull
    public final TextView tvAvailableValue;

    @NonNull
    public final TextView tvGryMkt;

    @NonNull
    public final TextView tvGryMktValue;

    @NonNull
    public final TextView tvListed;

    @NonNull
    public final TextView tvListedValue;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvResults;

    @NonNull
    public final TextView tvResultsValue;

    /**
     * Declared as plain View, so any view class placed under view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private LayoutAdapterMarketIposBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imgIcon, @NonNull TextView tvAvailable,
        @NonNull TextView tvAvailableValue, @NonNull TextView tvGryMkt,
        @NonNull TextView tvGryMktValue, @NonNull TextView tvListed, @NonNull TextView tvListedValue,
        @NonNull TextView tvName, @NonNull TextView tvResults, @NonNull TextView tvResultsValue,
        @NonNull View viewLine) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvAvailable = tvAvailable;
        this.tvAvailableValue = tvAvailableValue;
        this.tvGryMkt = tvGryMkt;
        this.tvGryMktValue = tvGryMktValue;
        this.tvListed = tvListed;
        this.tvListedValue = tvListedValue;
        this.tvName = tvName;
        this.tvResults = tvResults;
        this.tvResultsValue = tvResultsValue;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdapterMarketIposBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Same as the three-argument form, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdapterMarketIposBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which is what bind must receive; the parent still supplies layout params.
        View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_market_ipos, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdapterMarketIposBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Any missing view breaks out of this block and skips the return, so control reaches the
        // throw below only through a failed lookup.
        missingId: {
            id = AppResources.IdRes.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_available;
            TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailable == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_available_value;
            TextView tvAvailableValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableValue == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_gry_mkt;
            TextView tvGryMkt = ViewBindings.findChildViewById(rootView, id);
            if (tvGryMkt == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_gry_mkt_value;
            TextView tvGryMktValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGryMktValue == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_listed;
            TextView tvListed = ViewBindings.findChildViewById(rootView, id);
            if (tvListed == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_listed_value;
            TextView tvListedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvListedValue == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_results;
            TextView tvResults = ViewBindings.findChildViewById(rootView, id);
            if (tvResults == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_results_value;
            TextView tvResultsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvResultsValue == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_line;
            // As with the text views, a null result for view_line aborts the bind; no view in this
            // layout is treated as optional.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast runs last, so a missing child is reported before a wrong root type
            // could surface as a ClassCastException.
            return new LayoutAdapterMarketIposBinding((ConstraintLayout) rootView, imgIcon, tvAvailable,
                    tvAvailableValue, tvGryMkt, tvGryMktValue, tvListed, tvListedValue, tvName, tvResults,
                    tvResultsValue, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the full resource name, so the error names the
        // exact id that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
