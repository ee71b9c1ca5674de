/*
 * Binds a login account list row: a LinearLayout root containing a CircleImageView, the
 * RelativeLayout rlDelete and a TextView. bind checks the three children by id and throws a
 * NullPointerException naming the first missing one. The inflate overloads create the layout and
 * pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meg7.widget.CircleImageView;

import com.ixsaren.jcstock.R;

/**
 * {@code R.layout.item_login_account} 的视图绑定。
 */
public final class ItemLoginAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlDelete;
    @NonNull
    public final TextView tvListItem;
    @NonNull
    public final CircleImageView ivAvatar;

    private ItemLoginAccountBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlDelete,
            @NonNull TextView tvListItem, @NonNull CircleImageView ivAvatar) {
        this.rootView = rootView;
        this.rlDelete = rlDelete;
        this.tvListItem = tvListItem;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run avatar first, while the constructor takes ivAvatar last. The lookup order
     * decides which id is reported when several are missing: with both iv_avatar and tv_list_item
     * absent, the message names iv_avatar.
     */
    @NonNull
    public static ItemLoginAccountBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(view, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.rl_delete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(view, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.tv_list_item;
            TextView tvListItem = ViewBindings.findChildViewById(view, id);
            if (tvListItem == null) {
                break missingId;
            }

            // Arguments are reordered to fit the constructor. The root cast throws
            // ClassCastException unless the view is a LinearLayout.
            return new ItemLoginAccountBinding((LinearLayout) view, rlDelete, tvListItem, ivAvatar);
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @NonNull
    public static ItemLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so it returns the row itself. When attachToParent is true,
        // the row is added by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_login_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
