package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Binding for activity_stock_transfer: a LinearLayout root with one FrameLayout, fl_fragment.
 * getRoot returns the root already typed as LinearLayout.
 */
public final class StockTransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flFragment;

    private StockTransferBinding(@NonNull LinearLayout rootView,
                                 @NonNull FrameLayout flFragment) {
        this.rootView = rootView;
        this.flFragment = flFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of activity_stock_transfer.
     *
     * @param inflater The LayoutInflater used to inflate the desired layout.
     */
    @NonNull
    public static StockTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of activity_stock_transfer.
     *
     * @param inflater  The LayoutInflater used to inflate the desired layout.
     * @param parent    Optional view to be the parent of the generated hierarchy (if
     *                  <em>attachToParent</em> is true).
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent view. If false, parent is only used to create
     *                       the layout params for the root view.
     */
    @NonNull
    public static StockTransferBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only provides layout params. With attachToParent true,
        // parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.activity_stock_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockTransferBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            // fl_fragment is the only required child, so any missing-view failure names it.
            id = R.id.fl_fragment;
            FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
            if (flFragment == null) {
                break missingId;
            }

            // The root cast is unchecked. A root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view message.
            return new StockTransferBinding((LinearLayout) rootView, flFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
