/*
 * Binds the popwindow_listmystocklist popup layout, which holds a title image, two LinearLayout
 * sections, a title text and a ListView. inflate creates the view tree and calls bind, which looks
 * up the five children in a fixed order and stops at the first one that is absent. When all five
 * are present, bind returns a holder of final fields whose root is the layout's LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

// Source: res/layout/popwindow_listmystocklist.xml
public final class MyStockListPopupBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView layoutPopListTitle;

    @NonNull
    public final LinearLayout llPoptitleCancel;

    @NonNull
    public final LinearLayout llPoptitleCenter;

    @NonNull
    public final TextView poptitleTv;

    @NonNull
    public final ListView popwindowListmystocklistLv;

    private MyStockListPopupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView layoutPopListTitle, @NonNull LinearLayout llPoptitleCancel,
            @NonNull LinearLayout llPoptitleCenter, @NonNull TextView poptitleTv,
            @NonNull ListView popwindowListmystocklistLv) {
        this.rootView = rootView;
        this.layoutPopListTitle = layoutPopListTitle;
        this.llPoptitleCancel = llPoptitleCancel;
        this.llPoptitleCenter = llPoptitleCenter;
        this.poptitleTv = poptitleTv;
        this.popwindowListmystocklistLv = popwindowListmystocklistLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes get no
     * parent to apply to.
     */
    @NonNull
    public static MyStockListPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyStockListPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept false in the inflater call and done by addView below instead. When
        // attachToParent is true, a null parent ends in a NullPointerException from addView.
        View root = inflater.inflate(AppResources.LayoutRes.popwindow_listmystocklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyStockListPopupBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break leaves it at the first missing id.
        // For example, it holds ll_poptitle_center if the title image and cancel section exist but
        // the center section does not.
        int id;
        missingId: {
            id = AppResources.IdRes.layout_pop_list_title;
            // The assignment throws ClassCastException if this id belongs to a view that is not an
            // ImageView. Absence alone gives the NullPointerException below.
            ImageView layoutPopListTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutPopListTitle == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_poptitle_cancel;
            LinearLayout llPoptitleCancel = ViewBindings.findChildViewById(rootView, id);
            if (llPoptitleCancel == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_poptitle_center;
            LinearLayout llPoptitleCenter = ViewBindings.findChildViewById(rootView, id);
            if (llPoptitleCenter == null) {
                break missingId;
            }

            id = AppResources.IdRes.poptitle_tv;
            TextView poptitleTv = ViewBindings.findChildViewById(rootView, id);
            if (poptitleTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.popwindow_listmystocklist_lv;
            ListView popwindowListmystocklistLv = ViewBindings.findChildViewById(rootView, id);
            if (popwindowListmystocklistLv == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a LinearLayout. The cast is
            // reached only after all five lookups succeed.
            return new MyStockListPopupBinding((LinearLayout) rootView, layoutPopListTitle,
                    llPoptitleCancel, llPoptitleCenter, poptitleTv, popwindowListmystocklistLv);
        }
        // Reached only by a break. The error names the missing view by its resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
