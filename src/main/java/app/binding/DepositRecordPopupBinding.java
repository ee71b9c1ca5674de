/*
 * Binds the popup layout AppResources.LayoutRes.popwindow_deposit_record_state to a holder with
 * typed, non-null references to its BubbleLayout, two plain views and eight text views. inflate
 * and inflateAndAttach both create the view tree and finish in bind, while bind alone can wrap a
 * root inflated elsewhere. bind resolves each child by ID once and builds the holder only when all
 * are present. Otherwise it throws with the name of the first missing ID. The references are
 * final, so later reads need no further lookups.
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

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;

public final class DepositRecordPopupBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final BubbleLayout bubblelayout;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDeal;

    @NonNull
    public final TextView tvDown;

    @NonNull
    public final TextView tvFail;

    @NonNull
    public final TextView tvInout;

    @NonNull
    public final TextView tvRefund;

    @NonNull
    public final TextView tvRevoke;

    @NonNull
    public final TextView tvSupplementaryCertificate;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; no checks are
     * repeated here.
     */
    private DepositRecordPopupBinding(@NonNull LinearLayout rootLayout,
                                      @NonNull BubbleLayout bubblelayout, @NonNull View line,
                                      @NonNull View line1, @NonNull TextView tvAll,
                                      @NonNull TextView tvDeal, @NonNull TextView tvDown,
                                      @NonNull TextView tvFail, @NonNull TextView tvInout,
                                      @NonNull TextView tvRefund, @NonNull TextView tvRevoke,
                                      @NonNull TextView tvSupplementaryCertificate) {
        this.rootLayout = rootLayout;
        this.bubblelayout = bubblelayout;
        this.line = line;
        this.line1 = line1;
        this.tvAll = tvAll;
        this.tvDeal = tvDeal;
        this.tvDown = tvDown;
        this.tvFail = tvFail;
        this.tvInout = tvInout;
        this.tvRefund = tvRefund;
        this.tvRevoke = tvRevoke;
        this.tvSupplementaryCertificate = tvSupplementaryCertificate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DepositRecordPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no LayoutParams, and the view
        // stays detached until the caller adds it somewhere.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DepositRecordPopupBinding inflateAndAttach(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach
    ) {
        // attachToRoot is false, so root is the inflated view itself; a non-null parent still
        // supplies LayoutParams, and attaching happens separately below.
        View root = inflater.inflate(AppResources.LayoutRes.popwindow_deposit_record_state, parent, false);
        if (attach) {
            // Needs a non-null parent whenever attach is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositRecordPopupBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so after an early exit it identifies the view that
        // was not found.
        int viewId;
        viewId = AppResources.IdRes.bubblelayout;
        // Each lookup runs only when the previous one succeeded. If line1 is absent, the chain
        // stops at the third check with viewId equal to AppResources.IdRes.line1, and no text view
        // is searched.
        BubbleLayout bubblelayout = ViewBindings.findChildViewById(rootView, viewId);
        if (bubblelayout != null) {
            viewId = AppResources.IdRes.line;
            View line = ViewBindings.findChildViewById(rootView, viewId);
            if (line != null) {
                viewId = AppResources.IdRes.line1;
                View line1 = ViewBindings.findChildViewById(rootView, viewId);
                if (line1 != null) {
                    viewId = AppResources.IdRes.tv_all;
                    TextView tv_all = ViewBindings.findChildViewById(rootView, viewId);
                    if (tv_all != null) {
                        viewId = AppResources.IdRes.tv_deal;
                        TextView tv_deal = ViewBindings.findChildViewById(rootView, viewId);
                        if (tv_deal != null) {
                            viewId = AppResources.IdRes.tv_down;
                            TextView tv_down = ViewBindings.findChildViewById(rootView, viewId);
                            if (tv_down != null) {
                                viewId = AppResources.IdRes.tv_fail;
                                TextView tv_fail = ViewBindings.findChildViewById(rootView, viewId);
                                if (tv_fail != null) {
                                    viewId = AppResources.IdRes.tv_inout;
                                    TextView tv_inout = ViewBindings.findChildViewById(rootView, viewId);
                                    if (tv_inout != null) {
                                        viewId = AppResources.IdRes.tv_refund;
                                        TextView tv_refund = ViewBindings.findChildViewById(rootView, viewId);
                                        if (tv_refund != null) {
                                            viewId = AppResources.IdRes.tv_revoke;
                                            TextView tv_revoke = ViewBindings.findChildViewById(rootView, viewId);
                                            if (tv_revoke != null) {
                                                viewId = AppResources.IdRes.tv_upplementary_certificate;
                                                TextView tv_upplementary_certificate = ViewBindings.findChildViewById(rootView, viewId);
                                                if (tv_upplementary_certificate != null) {
                                                    // The cast requires the layout's root element to be
                                                    // a LinearLayout; any other root type throws
                                                    // ClassCastException here.
                                                    return new DepositRecordPopupBinding((LinearLayout) rootView, bubblelayout, line, line1, tv_all, tv_deal, tv_down, tv_fail, tv_inout, tv_refund, tv_revoke, tv_upplementary_certificate);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its readable resource name for the message, and the error is raised as an unchecked
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
