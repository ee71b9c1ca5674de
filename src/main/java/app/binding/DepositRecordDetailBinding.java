/*
 * Binds the deposit record detail layout. Its ConstraintLayout root holds seven CommonLineLayout
 * rows, a ConstraintLayout named layoutBottom, two Groups, four TextViews, two plain Views and a
 * title section found by id. bind finds each child in a fixed order and throws a
 * NullPointerException naming the first absent id. The title section is found as a View and passed
 * to CommonTitle2025Binding.bind, and the binding that returns is stored instead of the view. Both
 * inflate overloads end in bind, so every path gives either a fully populated binding or an
 * exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.CommonLineLayout;

import com.ixsaren.jcstock.R;

/**
 * {@code R.layout.layout_deposit_record_detail} 的视图绑定。
 */
public final class DepositRecordDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Group groupViewBottomLeft;
    @NonNull
    public final Group groupViewBottomRight;
    @NonNull
    public final CommonLineLayout layout1;
    @NonNull
    public final CommonLineLayout layout2;
    @NonNull
    public final CommonLineLayout layout2_2;
    @NonNull
    public final CommonLineLayout layout3;
    @NonNull
    public final CommonLineLayout layout4;
    @NonNull
    public final CommonLineLayout layout5;
    @NonNull
    public final CommonLineLayout layout6;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final TextView tvContentLeft;
    @NonNull
    public final TextView tvContentRight;
    @NonNull
    public final TextView tvDepositName;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final View viewBottomLeft;
    @NonNull
    public final View viewBottomRight;
    /**
     * Built by passing the view with id layout_title to CommonTitle2025Binding.bind, so callers
     * reach that section through the nested binding's fields.
     */
    @NonNull
    public final CommonTitle2025Binding layoutTitle;

    /**
     * Parameter order differs from field order: layoutTitle comes right after layoutBottom, and
     * the call at the end of bind follows this order.
     */
    private DepositRecordDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupViewBottomLeft, @NonNull Group groupViewBottomRight,
            @NonNull CommonLineLayout layout1, @NonNull CommonLineLayout layout2,
            @NonNull CommonLineLayout layout2_2, @NonNull CommonLineLayout layout3,
            @NonNull CommonLineLayout layout4, @NonNull CommonLineLayout layout5,
            @NonNull CommonLineLayout layout6, @NonNull ConstraintLayout layoutBottom,
            @NonNull CommonTitle2025Binding layoutTitle, @NonNull TextView tvContentLeft,
            @NonNull TextView tvContentRight, @NonNull TextView tvDepositName,
            @NonNull TextView tvPrompt, @NonNull View viewBottomLeft, @NonNull View viewBottomRight) {
        this.rootView = rootView;
        this.groupViewBottomLeft = groupViewBottomLeft;
        this.groupViewBottomRight = groupViewBottomRight;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout2_2 = layout2_2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layoutBottom = layoutBottom;
        this.layoutTitle = layoutTitle;
        this.tvContentLeft = tvContentLeft;
        this.tvContentRight = tvContentRight;
        this.tvDepositName = tvDepositName;
        this.tvPrompt = tvPrompt;
        this.viewBottomLeft = viewBottomLeft;
        this.viewBottomRight = viewBottomRight;
    }

    @NonNull
    public static DepositRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater, so the returned root
        // is always the inflated layout. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_deposit_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositRecordDetailBinding bind(@NonNull View view) {
        int id;
        // Every step writes id before looking it up, so a break carries the id of the first
        // missing child to the throw below. With layout_4 missing, the lookups stop there and the
        // message names layout_4, even if later views such as tv_prompt are also absent.
        missingId: {
            id = R.id.group_view_bottom_left;
            Group groupViewBottomLeft = ViewBindings.findChildViewById(view, id);
            if (groupViewBottomLeft == null) {
                break missingId;
            }

            id = R.id.group_view_bottom_right;
            Group groupViewBottomRight = ViewBindings.findChildViewById(view, id);
            if (groupViewBottomRight == null) {
                break missingId;
            }

            id = R.id.layout_1;
            CommonLineLayout layout1 = ViewBindings.findChildViewById(view, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout_2;
            CommonLineLayout layout2 = ViewBindings.findChildViewById(view, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout_2_2;
            CommonLineLayout layout2_2 = ViewBindings.findChildViewById(view, id);
            if (layout2_2 == null) {
                break missingId;
            }

            id = R.id.layout_3;
            CommonLineLayout layout3 = ViewBindings.findChildViewById(view, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout_4;
            CommonLineLayout layout4 = ViewBindings.findChildViewById(view, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.layout_5;
            CommonLineLayout layout5 = ViewBindings.findChildViewById(view, id);
            if (layout5 == null) {
                break missingId;
            }

            id = R.id.layout_6;
            CommonLineLayout layout6 = ViewBindings.findChildViewById(view, id);
            if (layout6 == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(view, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Fetched as a plain View because it is handed to another binding's bind instead of
            // being stored directly.
            View layoutTitle = ViewBindings.findChildViewById(view, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs before the text view checks, so if a later lookup fails, this nested binding is
            // built and then dropped. Any exception thrown inside it propagates out of this bind
            // unchanged.
            CommonTitle2025Binding layoutTitleBinding = CommonTitle2025Binding.bind(layoutTitle);

            id = R.id.tv_content_left;
            TextView tvContentLeft = ViewBindings.findChildViewById(view, id);
            if (tvContentLeft == null) {
                break missingId;
            }

            id = R.id.tv_content_right;
            TextView tvContentRight = ViewBindings.findChildViewById(view, id);
            if (tvContentRight == null) {
                break missingId;
            }

            id = R.id.tv_deposit_name;
            TextView tvDepositName = ViewBindings.findChildViewById(view, id);
            if (tvDepositName == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = ViewBindings.findChildViewById(view, id);
            if (tvPrompt == null) {
                break missingId;
            }

            id = R.id.view_bottom_left;
            View viewBottomLeft = ViewBindings.findChildViewById(view, id);
            if (viewBottomLeft == null) {
                break missingId;
            }

            id = R.id.view_bottom_right;
            View viewBottomRight = ViewBindings.findChildViewById(view, id);
            if (viewBottomRight == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order, with layoutTitleBinding after
            // layoutBottom. Swapping two arguments of the same type, such as layout2 and
            // layout2_2, would still compile but assign the wrong views. The cast fails unless the
            // root is a ConstraintLayout.
            return new DepositRecordDetailBinding((ConstraintLayout) view, groupViewBottomLeft, groupViewBottomRight,
                    layout1, layout2, layout2_2, layout3, layout4, layout5, layout6, layoutBottom,
                    layoutTitleBinding, tvContentLeft, tvContentRight, tvDepositName, tvPrompt, viewBottomLeft, viewBottomRight);
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
