/*
 * Wraps an inflated view tree whose root is a LinearLayout and exposes its button, image, two
 * layouts and two text views as typed final fields. inflate builds
 * R.layout.fragment_upgrade_acccount_submitted_new and hands the root to bind, and bind can also
 * be called directly on a view that is already inflated. bind looks up each required child in a
 * fixed order. It returns a binding only when every lookup succeeds, so a returned object never
 * holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUpgradeAccountSubmittedBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    public final TextView btnConfirm;
    @androidx.annotation.NonNull
    public final ImageView ivResult;
    @androidx.annotation.NonNull
    public final LinearLayout llContent;
    /**
     * Holds the same object as root, because bind passes the view it was given for both, so
     * changes made through either field affect the one view.
     */
    @androidx.annotation.NonNull
    public final LinearLayout container;
    @androidx.annotation.NonNull
    public final TextView tvReason;
    @androidx.annotation.NonNull
    public final TextView tvResult;
    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentUpgradeAccountSubmittedBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull TextView btnConfirm, @androidx.annotation.NonNull ImageView ivResult, @androidx.annotation.NonNull LinearLayout llContent, @androidx.annotation.NonNull LinearLayout container, @androidx.annotation.NonNull TextView tvReason, @androidx.annotation.NonNull TextView tvResult) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.ivResult = ivResult;
        this.llContent = llContent;
        this.container = container;
        this.tvReason = tvReason;
        this.tvResult = tvResult;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FragmentUpgradeAccountSubmittedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentUpgradeAccountSubmittedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the new view itself rather than
        // the parent, and a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_upgrade_acccount_submitted_new,
                parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentUpgradeAccountSubmittedBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Each step sets id before its lookup, so when a lookup returns null and control leaves
        // this block, id names that child; for example, if btn_confirm exists but iv_result does
        // not, the error reports iv_result and later ids are never checked.
        missingId: {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm != null) {
                id = R.id.iv_result;
                ImageView ivResult = ViewBindings.findChildViewById(view, id);
                if (ivResult != null) {
                    id = R.id.ll_content;
                    LinearLayout llContent = ViewBindings.findChildViewById(view, id);
                    if (llContent != null) {
                        // Casting the root throws ClassCastException if the layout's top view is
                        // not a LinearLayout.
                        LinearLayout container = (LinearLayout) view;
                        id = R.id.tv_reason;
                        TextView tvReason = ViewBindings.findChildViewById(view, id);
                        if (tvReason != null) {
                            id = R.id.tv_result;
                            TextView tvResult = ViewBindings.findChildViewById(view, id);
                            if (tvResult != null) {
                                return new FragmentUpgradeAccountSubmittedBinding((LinearLayout) view, btnConfirm, ivResult, llContent, container, tvReason, tvResult);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failed id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
