/*
 * Binds the user prediction list fragment layout: an ExtreListView, a progress bar, the
 * tv_empty_content_prediction and tv_my_predict texts, a plain View under view_line, and an inner
 * LinearLayout. The inflate overloads build the tree and hand it to bind. bind resolves all six
 * children by id in a fixed order and either returns the binding or throws, naming the first
 * missing id. getRoot returns the outer LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.support.ExtreListView;

public final class FragmentUserPredictionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id among the root's children, so it is a different view from rootView, unlike a
     * root alias.
     */
    @NonNull
    public final LinearLayout llPrediction;

    @NonNull
    public final ExtreListView lvPrediction;

    @NonNull
    public final ProgressBar progressBarPrediction;

    @NonNull
    public final TextView tvEmptyContentPrediction;

    @NonNull
    public final TextView tvMyPredict;

    /**
     * Typed only as View, so any view type placed under view_line satisfies bind.
     */
    @NonNull
    public final View viewLine;

    private FragmentUserPredictionListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPrediction,
            @NonNull ExtreListView lvPrediction, @NonNull ProgressBar progressBarPrediction,
            @NonNull TextView tvEmptyContentPrediction, @NonNull TextView tvMyPredict, @NonNull View viewLine) {
        this.rootView = rootView;
        this.llPrediction = llPrediction;
        this.lvPrediction = lvPrediction;
        this.progressBarPrediction = progressBarPrediction;
        this.tvEmptyContentPrediction = tvEmptyContentPrediction;
        this.tvMyPredict = tvMyPredict;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserPredictionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserPredictionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies LayoutParams during inflation; attaching happens through addView
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_user_prediction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserPredictionListBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still holds the id that was not
        // found.
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId: {
            // Lookup order is ll_prediction, lv_prediction, progress_bar_prediction,
            // tv_empty_content_prediction, tv_my_predict, view_line. With both lv_prediction and
            // view_line absent, the message names lv_prediction.
            id = AppResources.IdRes.ll_prediction;
            LinearLayout llPrediction = ViewBindings.findChildViewById(rootView, id);
            if (llPrediction == null) {
                break missingId;
            }

            id = AppResources.IdRes.lv_prediction;
            ExtreListView lvPrediction = ViewBindings.findChildViewById(rootView, id);
            if (lvPrediction == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_bar_prediction;
            ProgressBar progressBarPrediction = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPrediction == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_empty_content_prediction;
            TextView tvEmptyContentPrediction = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyContentPrediction == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_my_predict;
            TextView tvMyPredict = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPredict == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The outer root is cast to LinearLayout only after all six lookups succeed, so a root
            // of another type throws ClassCastException here.
            return new FragmentUserPredictionListBinding((LinearLayout) rootView, llPrediction, lvPrediction,
                    progressBarPrediction, tvEmptyContentPrediction, tvMyPredict, viewLine);
        }
        // The missing id is turned into its resource name for the NullPointerException message, so
        // the failure names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
