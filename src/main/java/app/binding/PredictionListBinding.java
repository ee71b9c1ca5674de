/*
 * Gives typed access to a prediction-list fragment layout: a LinearLayout root containing a
 * ListView and a TextView. The static inflate methods create the tree and delegate to bind, the
 * one place where the views are located. Callers can therefore also bind a tree inflated
 * elsewhere, provided its root is a LinearLayout and both ids are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class PredictionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView lvStockList;
    @NonNull
    public final TextView tvMyPredict;
    private PredictionListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvStockList, @NonNull TextView tvMyPredict) {
        this.rootView = rootView;
        this.lvStockList = lvStockList;
        this.tvMyPredict = tvMyPredict;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PredictionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PredictionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the check below, which
        // needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.base_fragment_prediction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PredictionListBinding bind(@NonNull View rootView) {
        // Order matters only for the error: the list is checked before tvMyPredict, so a tree
        // missing both reports the list.
        int id = AppResources.IdRes.lv_stock_list;
        ListView lvStockList = ViewBindings.findChildViewById(rootView, id);
        if (lvStockList != null) {
            id = AppResources.IdRes.tv_my_predict;
            TextView tvMyPredict = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPredict != null) {
                return new PredictionListBinding((LinearLayout) rootView, lvStockList, tvMyPredict);
            }
        }
        // id holds whichever lookup failed last, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
