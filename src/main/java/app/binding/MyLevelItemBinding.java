/*
 * Binds the list item layout AppResources.LayoutRes.listitem_my_level_2 to a holder of typed,
 * non-null references to thirteen child views: text views, a LinearLayout content area, two
 * RelativeLayout sections and a spacer view. The two inflate entry points create the tree and pass
 * it to bind, which can also be called on a root inflated elsewhere. bind checks the thirteen IDs
 * one after another and constructs the holder only when all of them resolve. The first missing ID
 * aborts with a NullPointerException that names it. Since every reference is final, a caller can
 * keep the holder and write to its views repeatedly without searching again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class MyLevelItemBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Typed as TextView, so the view under this ID may be any TextView subclass, but only the
     * TextView API is exposed.
     */
    @NonNull
    public final TextView btnContinue;

    @NonNull
    public final LinearLayout contentView;

    /**
     * llSubscribed and llUnsubscribe are looked up separately and both are required; bind offers
     * no holder in which only one of them exists.
     */
    @NonNull
    public final RelativeLayout llSubscribed;

    @NonNull
    public final RelativeLayout llUnsubscribe;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvGlobal;

    @NonNull
    public final TextView tvMainland;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSubscribedNow;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final View viewSpace;

    /**
     * Only bind calls this, after confirming that each argument is non-null.
     */
    private MyLevelItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnContinue,
                               @NonNull LinearLayout contentView, @NonNull RelativeLayout llSubscribed,
                               @NonNull RelativeLayout llUnsubscribe, @NonNull TextView tvDate,
                               @NonNull TextView tvDays, @NonNull TextView tvGlobal,
                               @NonNull TextView tvMainland, @NonNull TextView tvName,
                               @NonNull TextView tvSubscribedNow, @NonNull TextView tvTag1,
                               @NonNull TextView tvTag2, @NonNull View viewSpace) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.contentView = contentView;
        this.llSubscribed = llSubscribed;
        this.llUnsubscribe = llUnsubscribe;
        this.tvDate = tvDate;
        this.tvDays = tvDays;
        this.tvGlobal = tvGlobal;
        this.tvMainland = tvMainland;
        this.tvName = tvName;
        this.tvSubscribedNow = tvSubscribedNow;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MyLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateAndAttach with no parent and no attaching. The returned root has no
        // LayoutParams from a parent and must be added by the caller.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static MyLevelItemBinding inflateAndAttach(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach
    ) {
        // Inflating without attaching keeps root pointing at the item view; with attachToRoot
        // true, the inflater would return the parent instead. The parent, when non-null, still
        // shapes the LayoutParams.
        View root = inflater.inflate(AppResources.LayoutRes.listitem_my_level_2, parent, false);
        if (attach) {
            // Requires parent to be non-null when attach is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLevelItemBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so it names the failing view when the chain is left early.
        int viewId;
        viewId = AppResources.IdRes.btn_continue;
        // findChildViewById searches below rootView, so these IDs must belong to its descendants.
        // The result is cast to the declared type, and a view of another class under the same ID
        // throws ClassCastException on assignment.
        TextView btn_continue = ViewBindings.findChildViewById(rootView, viewId);
        if (btn_continue != null) {
            viewId = AppResources.IdRes.content_view;
            LinearLayout content_view = ViewBindings.findChildViewById(rootView, viewId);
            if (content_view != null) {
                viewId = AppResources.IdRes.ll_subscribed;
                RelativeLayout ll_subscribed = ViewBindings.findChildViewById(rootView, viewId);
                if (ll_subscribed != null) {
                    viewId = AppResources.IdRes.ll_unsubscribe;
                    RelativeLayout ll_unsubscribe = ViewBindings.findChildViewById(rootView, viewId);
                    if (ll_unsubscribe != null) {
                        viewId = AppResources.IdRes.tv_date;
                        TextView tv_date = ViewBindings.findChildViewById(rootView, viewId);
                        if (tv_date != null) {
                            viewId = AppResources.IdRes.tv_days;
                            TextView tv_days = ViewBindings.findChildViewById(rootView, viewId);
                            if (tv_days != null) {
                                viewId = AppResources.IdRes.tv_global;
                                TextView tv_global = ViewBindings.findChildViewById(rootView, viewId);
                                if (tv_global != null) {
                                    viewId = AppResources.IdRes.tv_mainland;
                                    TextView tv_mainland = ViewBindings.findChildViewById(rootView, viewId);
                                    if (tv_mainland != null) {
                                        viewId = AppResources.IdRes.tv_name;
                                        TextView tv_name = ViewBindings.findChildViewById(rootView, viewId);
                                        if (tv_name != null) {
                                            viewId = AppResources.IdRes.tv_subscribed_now;
                                            TextView tv_subscribed_now = ViewBindings.findChildViewById(rootView, viewId);
                                            if (tv_subscribed_now != null) {
                                                viewId = AppResources.IdRes.tv_tag_1;
                                                TextView tv_tag_1 = ViewBindings.findChildViewById(rootView, viewId);
                                                if (tv_tag_1 != null) {
                                                    viewId = AppResources.IdRes.tv_tag_2;
                                                    TextView tv_tag_2 = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (tv_tag_2 != null) {
                                                        // Last of thirteen checks. If only view_space is
                                                        // missing, for example, all twelve earlier lookups
                                                        // succeed, viewId ends as
                                                        // AppResources.IdRes.view_space, and that name
                                                        // appears in the error.
                                                        viewId = AppResources.IdRes.view_space;
                                                        View view_space = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (view_space != null) {
                                                            // The cast assumes the inflated root element is a
                                                            // LinearLayout.
                                                            return new MyLevelItemBinding((LinearLayout) rootView, btn_continue, content_view, ll_subscribed, ll_unsubscribe, tv_date, tv_days, tv_global, tv_mainland, tv_name, tv_subscribed_now, tv_tag_1, tv_tag_2, view_space);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored numeric ID into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
