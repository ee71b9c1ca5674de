/*
 * Binds the three text views of one table row layout to typed fields under a RelativeLayout root.
 * Either inflate overload leads to bind, which looks the views up in order and either returns a
 * binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ItemTableFirstBodyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvIcon;

    @NonNull
    public final TextView tvTitle;

    private ItemTableFirstBodyBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCode,
        @NonNull TextView tvIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCode = tvCode;
        this.tvIcon = tvIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableFirstBodyBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableFirstBodyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // Attaching, if requested, is done by hand below and then needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.item_table_first_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableFirstBodyBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = AppResources.IdRes.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_icon;
            TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views; a root that is not a
            // RelativeLayout fails this cast with ClassCastException.
            return new ItemTableFirstBodyBinding((RelativeLayout) rootView, tvCode, tvIcon, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, it names the tv_icon entry when tvCode was found but tvIcon was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
