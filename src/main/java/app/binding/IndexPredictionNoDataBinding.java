/*
 * Wraps the no-data layout of the index prediction screen, a LinearLayout root holding one
 * required TextView. inflate builds the tree and hands it to bind, which returns the binding when
 * textView1 is found and otherwise throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class IndexPredictionNoDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textView1;
    private IndexPredictionNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IndexPredictionNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndexPredictionNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not the parent. Attaching
        // happens afterwards only on request and then needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.activity_index_prediction_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndexPredictionNoDataBinding bind(@NonNull View rootView) {
        TextView textView1 = ViewBindings.findChildViewById(rootView, AppResources.IdRes.textView1);
        if (textView1 != null) {
            return new IndexPredictionNoDataBinding((LinearLayout) rootView, textView1);
        }
        // With a single lookup no id variable is tracked; the message uses the same constant that
        // the lookup used.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.IdRes.textView1)));
    }
}
