/*
 * Holds typed references to the views of the daily-orders layout, so callers need no lookups of
 * their own. inflate builds the layout from activity_daily_orders_2021 and passes its root to
 * bind. bind finds seven child views by ID in a fixed order and casts the root to LinearLayout. It
 * builds the instance only when every lookup succeeds; otherwise it throws with the resource name
 * of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class DailyOrdersBinding implements ViewBinding {
    /**
     * Returned by getRoot. The same object is also exposed publicly as rootLayout, because bind
     * passes the one cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final LinearLayout emptyOrder;

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView error;

    @NonNull
    public final TextView seeMore;

    /**
     * Private, so bind is the only place an instance is made, and every argument has already been
     * checked non-null there.
     */
    private DailyOrdersBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImage,
            @NonNull LinearLayout emptyOrder, @NonNull RecyclerView orderList,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout contentView,
            @NonNull LinearLayout rootLayout, @NonNull TextView error, @NonNull TextView seeMore) {
        this.rootView = rootView;
        this.errorImage = errorImage;
        this.emptyOrder = emptyOrder;
        this.orderList = orderList;
        this.progressBar = progressBar;
        this.contentView = contentView;
        this.rootLayout = rootLayout;
        this.error = error;
        this.seeMore = seeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes the inflater return the layout's own root rather than
        // parent, and bind needs that root. parent is still passed so the root gets layout
        // parameters from it.
        View root = inflater.inflate(AppResources.LayoutRes.activity_daily_orders_2021, parent, false);
        // When attachToParent is true, parent must be non-null or this call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyOrdersBinding bind(@NonNull View rootView) {
        int id;
        // Nothing breaks out of this labelled block explicitly. Any failed null check falls out of
        // the nested ifs to the throw below, with id still holding the ID that was just tried.
        missingId: {
            id = AppResources.IdRes.iv_error;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
            if (errorImage != null) {
                id = AppResources.IdRes.layout_empty_order;
                LinearLayout emptyOrder = ViewBindings.findChildViewById(rootView, id);
                if (emptyOrder != null) {
                    id = AppResources.IdRes.lv_order_list;
                    RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
                    if (orderList != null) {
                        id = AppResources.IdRes.progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = AppResources.IdRes.rl_content_view;
                            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
                            if (contentView != null) {
                                // The root is not found by ID, because findChildViewById searches
                                // only its children. It is cast directly, so a root of another
                                // type fails here with a ClassCastException.
                                LinearLayout rootLayout = (LinearLayout) rootView;

                                id = AppResources.IdRes.tv_error;
                                TextView error = ViewBindings.findChildViewById(rootView, id);
                                if (error != null) {
                                    id = AppResources.IdRes.tv_see_more;
                                    TextView seeMore = ViewBindings.findChildViewById(rootView, id);
                                    if (seeMore != null) {
                                        return new DailyOrdersBinding((LinearLayout) rootView, errorImage,
                                                emptyOrder, orderList, progressBar, contentView, rootLayout,
                                                error, seeMore);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_error and layout_empty_order are found but lv_order_list is not, id
        // equals the lv_order_list ID and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
