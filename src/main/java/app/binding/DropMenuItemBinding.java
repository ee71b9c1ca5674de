/*
 * Keeps references to the two required children of the listitem_drop_menu_item tree, an icon and a
 * name label, under a RelativeLayout root. The inflate overloads build the tree and pass it to
 * bind. bind looks up the icon before the label and throws on the first one absent. A holder
 * therefore exists only when both were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the listitem_drop_menu_item layout
 * resource file.
 */
public final class DropMenuItemBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final ImageView trickIcon;

    @androidx.annotation.NonNull
    public final TextView nameText;

    private DropMenuItemBinding(@androidx.annotation.NonNull RelativeLayout root,
        @androidx.annotation.NonNull ImageView trickIcon,
        @androidx.annotation.NonNull TextView nameText) {
        this.root = root;
        this.trickIcon = trickIcon;
        this.nameText = nameText;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static DropMenuItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DropMenuItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater returns the layout's own root rather than the
        // parent; the parent only supplies layout parameters, and adding happens below when
        // requested.
        View root = inflater.inflate(AppResources.LayoutRes.listitem_drop_menu_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DropMenuItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = AppResources.IdRes.img_trick;
            ImageView trickIcon = ViewBindings.findChildViewById(rootView, id);
            if (trickIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new DropMenuItemBinding((RelativeLayout) rootView, trickIcon, nameText);
        }
        // After a break, id still names the failed lookup, for example tv_name when only the icon
        // was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
