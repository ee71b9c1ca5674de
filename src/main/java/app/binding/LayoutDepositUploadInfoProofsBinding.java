/*
 * Binds a RelativeLayout root holding five numbered RelativeLayout slots, five numbered ImageViews
 * and four cancel ImageViews, and exposes the root a second time as rlProofRoot. The inflate
 * overloads build the root and pass it to bind. bind checks fourteen child ids in a fixed order,
 * images first and slot layouts last, and throws on the first one absent. Every reference is final
 * and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class LayoutDepositUploadInfoProofsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the same object as rlProofRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivProof1;

    @NonNull
    public final ImageView ivProof2;

    @NonNull
    public final ImageView ivProof3;

    @NonNull
    public final ImageView ivProof4;

    @NonNull
    public final ImageView ivProof5;

    @NonNull
    public final ImageView ivProofCancel1;

    @NonNull
    public final ImageView ivProofCancel2;

    @NonNull
    public final ImageView ivProofCancel3;

    /**
     * The cancel images cover slots 1, 2, 3 and 5, and no field exists for slot 4. Code that maps
     * a slot number to its cancel image therefore has no target for 4.
     */
    @NonNull
    public final ImageView ivProofCancel5;

    @NonNull
    public final RelativeLayout rlProof1;

    @NonNull
    public final RelativeLayout rlProof2;

    @NonNull
    public final RelativeLayout rlProof3;

    @NonNull
    public final RelativeLayout rlProof4;

    @NonNull
    public final RelativeLayout rlProof5;

    /**
     * Not a child lookup: bind fills it by casting the root, so it always equals getRoot().
     */
    @NonNull
    public final RelativeLayout rlProofRoot;

    private LayoutDepositUploadInfoProofsBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView ivProof1, @NonNull ImageView ivProof2, @NonNull ImageView ivProof3,
        @NonNull ImageView ivProof4, @NonNull ImageView ivProof5, @NonNull ImageView ivProofCancel1,
        @NonNull ImageView ivProofCancel2, @NonNull ImageView ivProofCancel3,
        @NonNull ImageView ivProofCancel5, @NonNull RelativeLayout rlProof1,
        @NonNull RelativeLayout rlProof2, @NonNull RelativeLayout rlProof3,
        @NonNull RelativeLayout rlProof4, @NonNull RelativeLayout rlProof5,
        @NonNull RelativeLayout rlProofRoot) {
        this.rootView = rootView;
        this.ivProof1 = ivProof1;
        this.ivProof2 = ivProof2;
        this.ivProof3 = ivProof3;
        this.ivProof4 = ivProof4;
        this.ivProof5 = ivProof5;
        this.ivProofCancel1 = ivProofCancel1;
        this.ivProofCancel2 = ivProofCancel2;
        this.ivProofCancel3 = ivProofCancel3;
        this.ivProofCancel5 = ivProofCancel5;
        this.rlProof1 = rlProof1;
        this.rlProof2 = rlProof2;
        this.rlProof3 = rlProof3;
        this.rlProof4 = rlProof4;
        this.rlProof5 = rlProof5;
        this.rlProofRoot = rlProofRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDepositUploadInfoProofsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDepositUploadInfoProofsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, so bind receives it;
        // attaching happens by hand below.
        View root = inflater.inflate(AppResources.LayoutRes.layout_deposit_upload_info_proofs, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDepositUploadInfoProofsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in field order. If, say, iv_proof_2 and rl_proof_4 are both absent, the
            // chain stops at iv_proof_2 and only that name appears in the error.
            id = AppResources.IdRes.iv_proof_1;
            ImageView ivProof1 = ViewBindings.findChildViewById(rootView, id);
            if (ivProof1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_proof_2;
            ImageView ivProof2 = ViewBindings.findChildViewById(rootView, id);
            if (ivProof2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_proof_3;
            ImageView ivProof3 = ViewBindings.findChildViewById(rootView, id);
            if (ivProof3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_proof_4;
            ImageView ivProof4 = ViewBindings.findChildViewById(rootView, id);
            if (ivProof4 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_proof_5;
            ImageView ivProof5 = ViewBindings.findChildViewById(rootView, id);
            if (ivProof5 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_proof_cancel_1;
            ImageView ivProofCancel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivProofCancel1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_proof_cancel_2;
            ImageView ivProofCancel2 = ViewBindings.findChildViewById(rootView, id);
            if (ivProofCancel2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_proof_cancel_3;
            ImageView ivProofCancel3 = ViewBindings.findChildViewById(rootView, id);
            if (ivProofCancel3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_proof_cancel_5;
            ImageView ivProofCancel5 = ViewBindings.findChildViewById(rootView, id);
            if (ivProofCancel5 == null) {
                break missingId;
            }

            // The slot containers are looked up after all images, so a missing image is reported
            // even when its slot container is also absent.
            id = AppResources.IdRes.rl_proof_1;
            RelativeLayout rlProof1 = ViewBindings.findChildViewById(rootView, id);
            if (rlProof1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_proof_2;
            RelativeLayout rlProof2 = ViewBindings.findChildViewById(rootView, id);
            if (rlProof2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_proof_3;
            RelativeLayout rlProof3 = ViewBindings.findChildViewById(rootView, id);
            if (rlProof3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_proof_4;
            RelativeLayout rlProof4 = ViewBindings.findChildViewById(rootView, id);
            if (rlProof4 == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_proof_5;
            RelativeLayout rlProof5 = ViewBindings.findChildViewById(rootView, id);
            if (rlProof5 == null) {
                break missingId;
            }

            // The root's own id cannot be found by findChildViewById, which searches beneath the
            // view, so the root is cast instead. A root that is not a RelativeLayout fails here
            // with ClassCastException after all fourteen lookups have passed.
            RelativeLayout rlProofRoot = (RelativeLayout) rootView;

            // Passes the cast root twice, once as rootView and once as rlProofRoot.
            return new LayoutDepositUploadInfoProofsBinding((RelativeLayout) rootView, ivProof1, ivProof2,
                    ivProof3, ivProof4, ivProof5, ivProofCancel1, ivProofCancel2, ivProofCancel3,
                    ivProofCancel5, rlProof1, rlProof2, rlProof3, rlProof4, rlProof5, rlProofRoot);
        }
        // id still holds the failed lookup, because each check breaks before the next id is
        // assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
