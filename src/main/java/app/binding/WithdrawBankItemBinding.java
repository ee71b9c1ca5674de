/*
 * Wraps one inflated list item whose root is a LinearLayout, holding final references to its image
 * view and four text views. Either inflate overload inflates the layout and passes the root to
 * bind, which finds each child by ID and builds the instance only when all five are present. If
 * any lookup fails, bind throws instead, so no public field of a returned instance is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class WithdrawBankItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemBg;

    @NonNull
    public final TextView tvBankname;

    @NonNull
    public final TextView tvCardNum;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView tvUserName;

    private WithdrawBankItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivItemBg,
            @NonNull TextView tvBankname,
            @NonNull TextView tvCardNum,
            @NonNull TextView tvRegion,
            @NonNull TextView tvUserName
    ) {
        this.rootView = rootView;
        this.ivItemBg = ivItemBg;
        this.tvBankname = tvBankname;
        this.tvCardNum = tvCardNum;
        this.tvRegion = tvRegion;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawBankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return WithdrawBankItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The layout is inflated unattached so bind receives the item's own root; when
        // attachToRoot is true the item is added afterwards, and a null parent then fails with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_withdraw_frenquently_bank_new, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return WithdrawBankItemBinding.bind(root);
    }

    @NonNull
    public static WithdrawBankItemBinding bind(@NonNull View rootView) {
        int viewId;

        // Leaves the block with the ID of the first view that is not found.
        loaded:
        {
            // The first missing view ends the block, so only that one is reported even if later
            // IDs are also absent.
            viewId = R.id.iv_item_bg;
            ImageView ivItemBg = ViewBindings.findChildViewById(rootView, viewId);
            if (ivItemBg == null) {
                break loaded;
            }

            viewId = R.id.tv_bankname;
            TextView tvBankname = ViewBindings.findChildViewById(rootView, viewId);
            if (tvBankname == null) {
                break loaded;
            }

            viewId = R.id.tv_card_num;
            TextView tvCardNum = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCardNum == null) {
                break loaded;
            }

            viewId = R.id.tv_region;
            TextView tvRegion = ViewBindings.findChildViewById(rootView, viewId);
            if (tvRegion == null) {
                break loaded;
            }

            viewId = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvUserName == null) {
                break loaded;
            }

            // Runs only after all five lookups succeed; a root that is not a LinearLayout makes
            // the cast throw ClassCastException.
            return new WithdrawBankItemBinding((LinearLayout) rootView, ivItemBg, tvBankname, tvCardNum, tvRegion, tvUserName);
        }

        // Resolves the failed ID to its resource name for a readable error message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
