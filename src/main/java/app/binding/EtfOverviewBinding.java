/*
 * Turns the layout_adapter_etf_overview layout into typed references to its views. Both inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up eight
 * required children by id in a fixed order and stops at the first one it cannot find. It then
 * either returns a binding holding all eight, or throws with that view's resource name. A binding
 * only holds references into one view tree and keeps no other state.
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

public final class EtfOverviewBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout before it reaches this field, so a layout whose root is
     * another type fails with ClassCastException instead of producing a binding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutDocuments;

    @NonNull
    public final LinearLayout layoutRows;

    @NonNull
    public final TextView tvObjective;

    @NonNull
    public final TextView tvObjectiveTitle;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDocumentsDivider;

    @NonNull
    public final View viewObjectiveDivider;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private EtfOverviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDocuments,
        @NonNull LinearLayout layoutRows, @NonNull TextView tvObjective,
        @NonNull TextView tvObjectiveTitle, @NonNull TextView tvSource, @NonNull TextView tvTitle,
        @NonNull View viewDocumentsDivider, @NonNull View viewObjectiveDivider) {
        this.rootView = rootView;
        this.layoutDocuments = layoutDocuments;
        this.layoutRows = layoutRows;
        this.tvObjective = tvObjective;
        this.tvObjectiveTitle = tvObjectiveTitle;
        this.tvSource = tvSource;
        this.tvTitle = tvTitle;
        this.viewDocumentsDivider = viewDocumentsDivider;
        this.viewObjectiveDivider = viewObjectiveDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached; the
     * caller must add it to a hierarchy itself.
     */
    @NonNull
    public static EtfOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EtfOverviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater. A given parent then only supplies layout params,
        // and inflate returns the inflated root, not the parent, so bind searches the right tree.
        // Attaching is done separately just below.
        View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_etf_overview, parent, false);
        // attachToParent true requires a non-null parent; with a null parent this addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EtfOverviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before searching, so when a check breaks out, id names exactly
        // the view that was absent. Example: layout_documents is found but layout_rows is not; the
        // second check breaks with id equal to layout_rows, and the message below names it.
        missingId: {
            id = AppResources.IdRes.layout_documents;
            LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
            if (layoutDocuments == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_rows;
            LinearLayout layoutRows = ViewBindings.findChildViewById(rootView, id);
            if (layoutRows == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_objective;
            TextView tvObjective = ViewBindings.findChildViewById(rootView, id);
            if (tvObjective == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_objective_title;
            TextView tvObjectiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvObjectiveTitle == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_documents_divider;
            View viewDocumentsDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDocumentsDivider == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_objective_divider;
            View viewObjectiveDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewObjectiveDivider == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new EtfOverviewBinding((LinearLayout) rootView, layoutDocuments, layoutRows,
                tvObjective, tvObjectiveTitle, tvSource, tvTitle, viewDocumentsDivider,
                viewObjectiveDivider);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // exception message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
