/*
 * Binds the listitem_friend row layout. inflate builds the view tree and passes its root to bind,
 * which finds the avatar image and two text views by id. bind then keeps them, with the root cast
 * to RelativeLayout, in a holder of final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

// Source: res/layout/listitem_friend.xml
public final class FriendListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvDynamicStatus;

    @NonNull
    public final TextView tvFriendNick;

    private FriendListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull TextView tvDynamicStatus, @NonNull TextView tvFriendNick) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvDynamicStatus = tvDynamicStatus;
        this.tvFriendNick = tvFriendNick;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is added below when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.listitem_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendListItemBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so after a break it names the first missing view. For
        // example, it names tv_dynamic_status when the avatar exists but that text view does not.
        int id;
        missingId: {
            id = AppResources.IdRes.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_dynamic_status;
            TextView tvDynamicStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicStatus == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_friend_nick;
            TextView tvFriendNick = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendNick == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout. It runs only
            // after all three lookups succeed.
            return new FriendListItemBinding((RelativeLayout) rootView, ivAvatar, tvDynamicStatus,
                    tvFriendNick);
        }
        // getResourceName converts the kept id into its resource name for the error text.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
