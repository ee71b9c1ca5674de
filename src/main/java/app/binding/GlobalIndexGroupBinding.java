/*
 * Binds the item_global_index_group layout, whose root is a LinearLayout. It exposes typed
 * references to a description text, a JCListView content list, left and right images, a title text
 * and a divider container. Callers get an instance from an inflate overload, which inflates the
 * layout and then delegates to bind, or they call bind directly on a view that is already
 * inflated. bind resolves all six children in a fixed order and either returns a fully populated
 * binding or throws.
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
import com.ixsaren.jcstock.view.JCListView;

public final class GlobalIndexGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final JCListView contentList;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView listTitleText;

    @NonNull
    public final LinearLayout dividerLayout;

    @NonNull
    public final ImageView rightImage;

    private GlobalIndexGroupBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView descriptionText, @NonNull JCListView contentList,
            @NonNull ImageView leftImage, @NonNull TextView listTitleText,
            @NonNull LinearLayout dividerLayout, @NonNull ImageView rightImage) {
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.contentList = contentList;
        this.leftImage = leftImage;
        this.listTitleText = listTitleText;
        this.dividerLayout = dividerLayout;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GlobalIndexGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment, which leaves the caller to add
        // getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalIndexGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Attaching through addView afterwards keeps the returned
        // view equal to the inflated item rather than the parent, and bind needs that because it
        // casts this root to LinearLayout.
        View root = inflater.inflate(R.layout.item_global_index_group, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalIndexGroupBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // Lookups run in this order, starting with descripe_tv. When several children are
            // absent, only the first one in this order is reported.
            id = R.id.descripe_tv;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.jc_lv_content;
            JCListView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.left_img;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.list_title_name_tv;
            TextView listTitleText = ViewBindings.findChildViewById(rootView, id);
            if (listTitleText == null) {
                break missingId;
            }

            id = R.id.ll_divider_lines;
            LinearLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
            if (dividerLayout == null) {
                break missingId;
            }

            id = R.id.right_img;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            return new GlobalIndexGroupBinding((LinearLayout) rootView, descriptionText,
                    contentList, leftImage, listTitleText, dividerLayout, rightImage);
        }
        // This point is reached only through a break, with id holding the failed lookup. For
        // example, when descripe_tv and jc_lv_content resolve but left_img does not, the message
        // names left_img and right_img is never examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
