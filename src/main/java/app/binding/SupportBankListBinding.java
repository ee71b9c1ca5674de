/*
 * Binds the layout_support_bank_list layout, a FrameLayout root with an ImageView, a TextView and
 * a LinearLayout below it, to typed final fields. inflate creates the tree and calls bind. bind
 * resolves the three ids in order and throws a NullPointerException that names the first id not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class SupportBankListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView bankIconImage;

    @NonNull
    public final TextView bankNameText;

    /**
     * This is a descendant found by id, not the root; getRoot returns the enclosing FrameLayout.
     */
    @NonNull
    public final LinearLayout itemLayout;

    private SupportBankListBinding(@NonNull FrameLayout root, @NonNull ImageView bankIconImage,
            @NonNull TextView bankNameText, @NonNull LinearLayout itemLayout) {
        this.root = root;
        this.bankIconImage = bankIconImage;
        this.bankNameText = bankNameText;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SupportBankListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes give no LayoutParams, and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportBankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for LayoutParams. With attachToParent true the view is added by
        // hand, and parent must not be null.
        View root = inflater.inflate(AppResources.layout.layout_support_bank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportBankListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            id = AppResources.id.mBankIconImage;
            ImageView bankIconImage = ViewBindings.findChildViewById(rootView, id);
            if (bankIconImage == null) {
                break missingId;
            }

            id = AppResources.id.mBankNameText;
            TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
            if (bankNameText == null) {
                break missingId;
            }

            id = AppResources.id.mItemLayout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root that is not a FrameLayout
            // throws ClassCastException at this cast.
            return new SupportBankListBinding((FrameLayout) rootView, bankIconImage, bankNameText,
                    itemLayout);
        }
        // For example, a layout that lacks mBankNameText breaks at the second check, so the
        // message names that id and mItemLayout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
