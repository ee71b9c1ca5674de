/*
 * Binds a footer layout whose ConstraintLayout root holds one required TextView, tvContent. The
 * inflate overloads build the tree and pass its root to bind. bind finds the text view by id and
 * throws a NullPointerException naming the id if it is absent.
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

/**
 * View Binding
 * 对应布局：res/layout/footer_layout_tip_bottom.xml
 */
public final class FooterTipBottomBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvContent;

    private FooterTipBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterTipBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterTipBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by hand below and then needs a
        // non-null parent.
        View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.footer_layout_tip_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterTipBottomBinding bind(@NonNull View rootView) {
        int id = com.ixsaren.jcstock.AppResources.IdRes.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
        // though the lookup succeeded.
        return new FooterTipBottomBinding((ConstraintLayout) rootView, tvContent);
    }
}
