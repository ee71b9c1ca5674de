/*
 * Wraps one inflated layout and exposes its child views as typed final fields, so callers reach
 * them without doing their own lookups. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up each required child by id in a fixed order. It either
 * returns a fully populated instance or throws an exception naming the first id it could not find.
 * The root view is also used as the container field, so getRoot() and container return the same
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * Instances come only from bind, directly or through inflate, so every field holds a non-null view
 * found under the same root, and no field is reassigned after construction.
 */
public final class NewsOpportunityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View cardView;

    @NonNull
    public final ConstraintLayout contentView;

    /**
     * Holds the same object as root, because bind passes the root view, cast to LinearLayout, for
     * both constructor parameters.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView stockName1;

    @NonNull
    public final TextView stockName2;

    @NonNull
    public final TextView stockQuotation1;

    @NonNull
    public final TextView stockQuotation2;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvStruct;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View divideLine;

    private NewsOpportunityBinding(@NonNull LinearLayout root, @NonNull View cardView,
            @NonNull ConstraintLayout contentView, @NonNull LinearLayout container,
            @NonNull TextView stockName1, @NonNull TextView stockName2,
            @NonNull TextView stockQuotation1, @NonNull TextView stockQuotation2,
            @NonNull TextView tvHot, @NonNull TextView tvStruct, @NonNull TextView tvSummary,
            @NonNull TextView tvTitle, @NonNull View divideLine) {
        this.root = root;
        this.cardView = cardView;
        this.contentView = contentView;
        this.container = container;
        this.stockName1 = stockName1;
        this.stockName2 = stockName2;
        this.stockQuotation1 = stockQuotation1;
        this.stockQuotation2 = stockQuotation2;
        this.tvHot = tvHot;
        this.tvStruct = tvStruct;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
        this.divideLine = divideLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewsOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params that the root's XML declares are not
        // applied and the root stays detached; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsOpportunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attachToRoot false, so the inflater builds layout params for
        // the root from the parent's type while returning the layout's own root instead of the
        // parent; bind needs that root to find the children.
        View root = inflater.inflate(AppResources.LayoutRes.layout_news_fragment_news_opportunity, parent, false);
        // attachToParent true needs a non-null parent; with a null parent, the addView call below
        // fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsOpportunityBinding bind(@NonNull View rootView) {
        // On the first missing child the block is left with that child's id in "id".
        int id;
        // Each lookup that misses jumps out of the labeled block to the error path below. For
        // example, if both tv_hot and tv_title are absent, tv_hot is checked first, so the
        // exception names tv_hot and tv_title is never looked up.
        missingId: {
            id = AppResources.IdRes.card_view;
            View cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = AppResources.IdRes.content_view;
            // findChildViewById searches the descendants of rootView, and its result is cast to
            // ConstraintLayout on assignment; a view with this id but of another class throws
            // ClassCastException here instead of reaching the null check.
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // The root is cast without a lookup, so a root that is not a LinearLayout throws
            // ClassCastException at this point, after only card_view and content_view have been
            // checked.
            LinearLayout container = (LinearLayout) rootView;

            id = AppResources.IdRes.stock_name_1;
            TextView stockName1 = ViewBindings.findChildViewById(rootView, id);
            if (stockName1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.stock_name_2;
            TextView stockName2 = ViewBindings.findChildViewById(rootView, id);
            if (stockName2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.stock_quotation_1;
            TextView stockQuotation1 = ViewBindings.findChildViewById(rootView, id);
            if (stockQuotation1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.stock_quotation_2;
            TextView stockQuotation2 = ViewBindings.findChildViewById(rootView, id);
            if (stockQuotation2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_hot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_struct;
            TextView tvStruct = ViewBindings.findChildViewById(rootView, id);
            if (tvStruct == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.IdRes.v_divide_line;
            View divideLine = ViewBindings.findChildViewById(rootView, id);
            if (divideLine == null) {
                break missingId;
            }

            // Reached only when all eleven lookups have returned views, so each argument passed to
            // the constructor is non-null.
            return new NewsOpportunityBinding(container, cardView, contentView, container,
                    stockName1, stockName2, stockQuotation1, stockQuotation2, tvHot, tvStruct,
                    tvSummary, tvTitle, divideLine);
        }
        // Turns the integer id of the failed lookup into its full resource name, in
        // package:type/entry form, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
