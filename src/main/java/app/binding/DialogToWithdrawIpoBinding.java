/*
 * Gives typed, non-null access to the views of a layout rooted in a ConstraintLayout: seven
 * CommonLineLayout rows plus cancel, confirm, time and title text views. inflate creates the tree
 * and hands it to bind. bind looks up each id in a fixed order, builds the instance only once all
 * are found, and otherwise throws, naming the first absent id. The fields are final and are set
 * only through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.CommonLineLayout;
import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class DialogToWithdrawIpoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * layout1 through layout7 map one for one to ids layout_1 through layout_7. A view of another
     * class under one of these ids makes the assignment in bind fail with ClassCastException.
     */
    @NonNull
    public final CommonLineLayout layout1;
    @NonNull
    public final CommonLineLayout layout2;
    @NonNull
    public final CommonLineLayout layout3;
    @NonNull
    public final CommonLineLayout layout4;
    @NonNull
    public final CommonLineLayout layout5;
    @NonNull
    public final CommonLineLayout layout6;
    @NonNull
    public final CommonLineLayout layout7;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is its only caller, and bind passes only views already checked for null.
     */
    private DialogToWithdrawIpoBinding(@NonNull ConstraintLayout root,
            @NonNull CommonLineLayout layout1, @NonNull CommonLineLayout layout2,
            @NonNull CommonLineLayout layout3, @NonNull CommonLineLayout layout4,
            @NonNull CommonLineLayout layout5, @NonNull CommonLineLayout layout6,
            @NonNull CommonLineLayout layout7, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.root = root;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogToWithdrawIpoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only to get layout params, then attaches afterwards, so the result
     * is the layout's own root view. attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static DialogToWithdrawIpoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutRes.dialog_to_withdraw_ipo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up the seven rows first, then the text views, stopping at the first absent id. For
     * example, if layout_3 is missing, layout_1 and layout_2 are found, id is left at layout_3,
     * and that name is reported without checking the rest.
     */
    @NonNull
    public static DialogToWithdrawIpoBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            id = IdRes.layout_1;
            CommonLineLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = IdRes.layout_2;
            CommonLineLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = IdRes.layout_3;
            CommonLineLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = IdRes.layout_4;
            CommonLineLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = IdRes.layout_5;
            CommonLineLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = IdRes.layout_6;
            CommonLineLayout layout6 = ViewBindings.findChildViewById(rootView, id);
            if (layout6 == null) {
                break missingId;
            }

            id = IdRes.layout_7;
            CommonLineLayout layout7 = ViewBindings.findChildViewById(rootView, id);
            if (layout7 == null) {
                break missingId;
            }

            id = IdRes.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = IdRes.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = IdRes.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting rootView here throws ClassCastException unless the layout's top element is a
            // ConstraintLayout.
            return new DialogToWithdrawIpoBinding((ConstraintLayout) rootView, layout1, layout2,
                    layout3, layout4, layout5, layout6, layout7, tvCancel, tvConfirm, tvTime,
                    tvTitle);
        }
        // Runs only after a break, so id names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
