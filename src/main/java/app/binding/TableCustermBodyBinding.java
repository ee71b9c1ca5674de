/*
 * Binds the item_table_custerm_body layout, whose RelativeLayout root holds the TextViews tv_code
 * and tv_title. The inflate overloads create the layout and call bind, which returns the binding
 * or throws a NullPointerException naming the first missing id.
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

import com.ixsaren.jcstock.R;

/**
 * {@code R.layout.item_table_custerm_body} 的视图绑定。
 */
public final class TableCustermBodyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvTitle;

    private TableCustermBodyBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCode,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCode = tvCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TableCustermBodyBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup, so a break reports the view that was not found. If tv_code
        // is missing, tv_title is never checked and the message names tv_code. The root cast
        // requires a RelativeLayout.
        missingId: {
            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(view, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TableCustermBodyBinding((RelativeLayout) view, tvCode, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @NonNull
    public static TableCustermBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableCustermBodyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout params. Attaching is done by addView, which
        // throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_table_custerm_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
