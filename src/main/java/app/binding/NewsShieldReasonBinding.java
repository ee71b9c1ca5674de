/*
 * Binds the listitem_news_shield_reason layout, whose FrameLayout root carries a single required
 * CheckBox. With only one child to find, bind checks it inline instead of using a labelled block.
 * The inflate overloads route through bind the same way as the other holders.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the listitem_news_shield_reason layout
 * resource file.
 */
public final class NewsShieldReasonBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout root;

    @androidx.annotation.NonNull
    public final CheckBox reasonCheckBox;

    private NewsShieldReasonBinding(@androidx.annotation.NonNull FrameLayout root,
        @androidx.annotation.NonNull CheckBox reasonCheckBox) {
        this.root = root;
        this.reasonCheckBox = reasonCheckBox;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static NewsShieldReasonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NewsShieldReasonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout parameters here; the view is attached below
        // and only if asked, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.listitem_news_shield_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static NewsShieldReasonBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = AppResources.IdRes.cb_reason;
        CheckBox reasonCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (reasonCheckBox == null) {
            // Puts the resource name of cb_reason in the message rather than its integer value.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The FrameLayout cast fails with ClassCastException if the inflated root is of another
        // type.
        return new NewsShieldReasonBinding((FrameLayout) rootView, reasonCheckBox);
    }
}
