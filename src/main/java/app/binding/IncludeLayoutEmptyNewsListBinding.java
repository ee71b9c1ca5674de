/*
 * Wraps a view tree rooted at a ConstraintLayout and exposes one image view and two text views as
 * typed final fields. inflate builds R.layout.include_layout_empty_news_list and passes the root
 * to bind, and bind also accepts any view that is already inflated. bind finds the three children
 * in a fixed order and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeLayoutEmptyNewsListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;
    @androidx.annotation.NonNull
    public final ImageView imgEmptyBox;
    @androidx.annotation.NonNull
    public final TextView tvAdd;
    @androidx.annotation.NonNull
    public final TextView tvContent;
    /**
     * Private, so bind is the only path to an instance, and every argument it passes has been
     * null-checked.
     */
    private IncludeLayoutEmptyNewsListBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull ImageView imgEmptyBox, @androidx.annotation.NonNull TextView tvAdd, @androidx.annotation.NonNull TextView tvContent) {
        this.root = root;
        this.imgEmptyBox = imgEmptyBox;
        this.tvAdd = tvAdd;
        this.tvContent = tvContent;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static IncludeLayoutEmptyNewsListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passing a null parent means the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static IncludeLayoutEmptyNewsListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the inflated view itself instead of parent,
        // which bind needs as its root.
        View root = inflater.inflate(R.layout.include_layout_empty_news_list, parent, false);
        // parent must be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static IncludeLayoutEmptyNewsListBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Lookups run in the order img_empty_box, tv_add, tv_content, and id is reassigned before
        // each one, so after a failure it still holds the missing child's id for the message.
        missingId: {
            id = R.id.img_empty_box;
            ImageView imgEmptyBox = ViewBindings.findChildViewById(view, id);
            if (imgEmptyBox != null) {
                id = R.id.tv_add;
                TextView tvAdd = ViewBindings.findChildViewById(view, id);
                if (tvAdd != null) {
                    id = R.id.tv_content;
                    TextView tvContent = ViewBindings.findChildViewById(view, id);
                    if (tvContent != null) {
                        // Throws ClassCastException if the view passed in is not a
                        // ConstraintLayout.
                        return new IncludeLayoutEmptyNewsListBinding((ConstraintLayout) view, imgEmptyBox, tvAdd, tvContent);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
