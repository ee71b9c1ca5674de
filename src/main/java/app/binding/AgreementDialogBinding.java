/*
 * Wraps the views of the dialog_agreement layout in final, typed fields, so callers reach each
 * child without doing their own lookups. A caller either uses inflate, which creates the layout,
 * can add it to a parent and then binds it, or calls bind on a view that is already inflated. bind
 * resolves all thirteen child ids in a fixed order. It builds the object only when every one is
 * found, and the first missing id ends the call with a NullPointerException naming that resource.
 * The object holds no state beyond these references, which are set once at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class AgreementDialogBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind gets it by casting the view it was given,
     * so that view must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final ConstraintLayout constraintLayoutContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layoutCheck;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvBottomTips;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView tvViceContent;

    @NonNull
    public final TextView tvViceTitle;

    /**
     * Private, so instances come only from bind, which passes a non-null reference for every
     * parameter after finding it by id.
     */
    private AgreementDialogBinding(@NonNull RelativeLayout root, @NonNull CheckBox cbAgree,
            @NonNull ConstraintLayout constraintLayoutContent, @NonNull ImageView ivClose,
            @NonNull LinearLayout layoutCheck, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvBottom, @NonNull TextView tvBottomTips, @NonNull TextView tvContent,
            @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvTop,
            @NonNull TextView tvViceContent, @NonNull TextView tvViceTitle) {
        this.root = root;
        this.cbAgree = cbAgree;
        this.constraintLayoutContent = constraintLayoutContent;
        this.ivClose = ivClose;
        this.layoutCheck = layoutCheck;
        this.scrollView = scrollView;
        this.tvBottom = tvBottom;
        this.tvBottomTips = tvBottomTips;
        this.tvContent = tvContent;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
        this.tvViceContent = tvViceContent;
        this.tvViceTitle = tvViceTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has no container to build layout parameters for
        // the root, and the view is returned unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater would return the parent
        // rather than the new view, and bind would then search the wrong tree. A given parent
        // still supplies the root's layout parameters.
        View view = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflating, so passing attachToParent as true
            // requires a non-null parent, or this call throws.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgreementDialogBinding bind(@NonNull View view) {
        // Holds the id of the latest lookup, so when the block is left early the exception names
        // the view that was not found.
        int id;
        // Any missing view breaks out of this block to the exception below.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. If both cb_agree and
            // tv_title were absent, only cb_agree would be reported.
            id = R.id.cb_agree;
            CheckBox cbAgree = ViewBindings.findChildViewById(view, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.constraint_layout_content;
            ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(view, id);
            if (constraintLayoutContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_check;
            LinearLayout layoutCheck = ViewBindings.findChildViewById(view, id);
            if (layoutCheck == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(view, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tips;
            TextView tvBottomTips = ViewBindings.findChildViewById(view, id);
            if (tvBottomTips == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(view, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(view, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(view, id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.tv_vice_content;
            TextView tvViceContent = ViewBindings.findChildViewById(view, id);
            if (tvViceContent == null) {
                break missingId;
            }

            id = R.id.tv_vice_title;
            TextView tvViceTitle = ViewBindings.findChildViewById(view, id);
            if (tvViceTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException
            // if the bound view is not a RelativeLayout.
            return new AgreementDialogBinding((RelativeLayout) view, cbAgree, constraintLayoutContent,
                    ivClose, layoutCheck, scrollView, tvBottom, tvBottomTips, tvContent, tvTip,
                    tvTitle, tvTop, tvViceContent, tvViceTitle);
        }
        // getResourceName expands the numeric id into its package:type/entry name, which makes the
        // message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
