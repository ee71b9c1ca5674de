/*
 * Binds the layout_trade_sidemenu layout. inflate creates the view tree, and bind looks up nine
 * child views by id: a RecyclerView, two account text views, a gold account section with four text
 * views, and a plain View. The root LinearLayout fills both rootView and containerLayout, so those
 * two fields hold the same object. The lookups stop at the first absent id, which is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

// Source: res/layout/layout_trade_sidemenu.xml
public final class SideMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as containerLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView sideMenuRecyclerView;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvAccountNo;

    @NonNull
    public final LinearLayout goldAccountLayout;

    @NonNull
    public final TextView tvGoldAccount1;

    @NonNull
    public final TextView tvGoldAccount2;

    @NonNull
    public final TextView tvGoldAccount3;

    @NonNull
    public final TextView tvGoldAccountUpgrade;

    /**
     * Typed as plain View, so the v_out_menu lookup accepts any view class.
     */
    @NonNull
    public final View outMenuView;

    private SideMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout,
            @NonNull RecyclerView sideMenuRecyclerView, @NonNull TextView tvAccountName,
            @NonNull TextView tvAccountNo, @NonNull LinearLayout goldAccountLayout,
            @NonNull TextView tvGoldAccount1, @NonNull TextView tvGoldAccount2,
            @NonNull TextView tvGoldAccount3, @NonNull TextView tvGoldAccountUpgrade,
            @NonNull View outMenuView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.sideMenuRecyclerView = sideMenuRecyclerView;
        this.tvAccountName = tvAccountName;
        this.tvAccountNo = tvAccountNo;
        this.goldAccountLayout = goldAccountLayout;
        this.tvGoldAccount1 = tvGoldAccount1;
        this.tvGoldAccount2 = tvGoldAccount2;
        this.tvGoldAccount3 = tvGoldAccount3;
        this.tvGoldAccountUpgrade = tvGoldAccountUpgrade;
        this.outMenuView = outMenuView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the root's layout_ attributes have no parent to apply to, and the
     * caller adds the root itself.
     */
    @NonNull
    public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView below attaches, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.layout_trade_sidemenu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SideMenuBinding bind(@NonNull View rootView) {
        // Set before every lookup, so a break leaves the first missing id. For example, if
        // layout_gold_account and recyclerview_sidemenu are found but tv_account_name is not, the
        // message names tv_account_name and the six later ids are not searched.
        int id;
        missingId: {
            id = AppResources.IdRes.layout_gold_account;
            // Each typed lookup throws ClassCastException when a view with the id exists but has
            // another class. A missing view gives null instead.
            LinearLayout goldAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (goldAccountLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.recyclerview_sidemenu;
            RecyclerView sideMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuRecyclerView == null) {
                break missingId;
            }

            // The cast sits after two lookups, so a root that is not a LinearLayout throws
            // ClassCastException only when layout_gold_account and recyclerview_sidemenu were both
            // found.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = AppResources.IdRes.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_account_no;
            TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNo == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_gold_account1;
            TextView tvGoldAccount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldAccount1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_gold_account2;
            TextView tvGoldAccount2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldAccount2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_gold_account3;
            TextView tvGoldAccount3 = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldAccount3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_gold_account_upgrade;
            TextView tvGoldAccountUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldAccountUpgrade == null) {
                break missingId;
            }

            id = AppResources.IdRes.v_out_menu;
            View outMenuView = ViewBindings.findChildViewById(rootView, id);
            if (outMenuView == null) {
                break missingId;
            }

            // rootContainer is passed twice, filling both rootView and containerLayout.
            return new SideMenuBinding(rootContainer, rootContainer, sideMenuRecyclerView,
                    tvAccountName, tvAccountNo, goldAccountLayout, tvGoldAccount1,
                    tvGoldAccount2, tvGoldAccount3, tvGoldAccountUpgrade, outMenuView);
        }
        // Only reached through a break. getResourceName gives the readable name of the kept id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
