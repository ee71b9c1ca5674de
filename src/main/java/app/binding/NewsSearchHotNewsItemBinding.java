/*
 * Binds a hot news search item made of a ConstraintLayout root with one required title TextView.
 * inflate and inflateInto both build the view from the layout resource and then delegate to bind,
 * which is also the entry point for views inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/** View binding for {@code layout/layout_news_search_hot_news_item.xml}. */
public final class NewsSearchHotNewsItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final TextView title;

    private NewsSearchHotNewsItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView title) {
        this.root = root;
        this.title = title;
    }

    @NonNull
    public static NewsSearchHotNewsItemBinding bind(@NonNull View view) {
        int id = R.id.tvTitle;
        // The search covers the root's descendants but not the root itself; if no child carries
        // tvTitle, the exception message names the missing resource.
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }

        // The cast throws ClassCastException if the view passed to bind has a root other than a
        // ConstraintLayout, after the title lookup has already succeeded.
        return new NewsSearchHotNewsItemBinding((ConstraintLayout) view, title);
    }

    @NonNull
    public static NewsSearchHotNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static NewsSearchHotNewsItemBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_news_search_hot_news_item, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return root; }
}
