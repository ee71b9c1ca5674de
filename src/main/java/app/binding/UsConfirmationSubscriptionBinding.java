/*
 * Binds the confirmation subscription layout, a ScrollView root holding seven CommonLineLayout
 * rows, an included title bar, a confirm text, stock code and name texts and a top view. inflate
 * and inflateAndAttach inflate the layout and end in bind, which also accepts an already inflated
 * view. bind resolves twelve children in a fixed order; the title bar is the one child wrapped in
 * its own binding, built by StockViewTitleBinding.bind on the found view, so callers reach the
 * title's inner views through titleBar. A binding is returned only when every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.CommonLineLayout;
import com.ixsaren.jcstock.AppResources;

public final class UsConfirmationSubscriptionBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootScrollView;

    @NonNull
    public final CommonLineLayout lineLayout1;

    @NonNull
    public final CommonLineLayout lineLayout2;

    @NonNull
    public final CommonLineLayout lineLayout3;

    @NonNull
    public final CommonLineLayout lineLayout4;

    @NonNull
    public final CommonLineLayout lineLayout5;

    @NonNull
    public final CommonLineLayout lineLayout6;

    @NonNull
    public final CommonLineLayout lineLayout7;

    @NonNull
    public final StockViewTitleBinding titleBar;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView stockCodeText;

    @NonNull
    public final TextView stockNameText;

    @NonNull
    public final View viewTop;

    private UsConfirmationSubscriptionBinding(@NonNull ScrollView rootScrollView,
            @NonNull CommonLineLayout lineLayout1, @NonNull CommonLineLayout lineLayout2,
            @NonNull CommonLineLayout lineLayout3, @NonNull CommonLineLayout lineLayout4,
            @NonNull CommonLineLayout lineLayout5, @NonNull CommonLineLayout lineLayout6,
            @NonNull CommonLineLayout lineLayout7, @NonNull StockViewTitleBinding titleBar,
            @NonNull TextView confirmText, @NonNull TextView stockCodeText,
            @NonNull TextView stockNameText, @NonNull View viewTop) {
        this.rootScrollView = rootScrollView;
        this.lineLayout1 = lineLayout1;
        this.lineLayout2 = lineLayout2;
        this.lineLayout3 = lineLayout3;
        this.lineLayout4 = lineLayout4;
        this.lineLayout5 = lineLayout5;
        this.lineLayout6 = lineLayout6;
        this.lineLayout7 = lineLayout7;
        this.titleBar = titleBar;
        this.confirmText = confirmText;
        this.stockCodeText = stockCodeText;
        this.stockNameText = stockNameText;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static UsConfirmationSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static UsConfirmationSubscriptionBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters while attachment stays with the branch below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.layout_us_confirmation_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsConfirmationSubscriptionBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Lookups take the numbered rows first, then the title, confirm text, code, name and top
        // view; id is overwritten before each, so the break leaves the first missing one. For
        // example, with layout_1 to layout_4 present and layout_5 absent, id stays at layout_5 and
        // nothing after it is searched.
        missingId: {
            id = AppResources.IdRes.layout_1;
            CommonLineLayout lineLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (lineLayout1 != null) {
                id = AppResources.IdRes.layout_2;
                CommonLineLayout lineLayout2 = ViewBindings.findChildViewById(rootView, id);
                if (lineLayout2 != null) {
                    id = AppResources.IdRes.layout_3;
                    CommonLineLayout lineLayout3 = ViewBindings.findChildViewById(rootView, id);
                    if (lineLayout3 != null) {
                        id = AppResources.IdRes.layout_4;
                        CommonLineLayout lineLayout4 = ViewBindings.findChildViewById(rootView, id);
                        if (lineLayout4 != null) {
                            id = AppResources.IdRes.layout_5;
                            CommonLineLayout lineLayout5 = ViewBindings.findChildViewById(rootView, id);
                            if (lineLayout5 != null) {
                                id = AppResources.IdRes.layout_6;
                                CommonLineLayout lineLayout6 = ViewBindings.findChildViewById(rootView, id);
                                if (lineLayout6 != null) {
                                    id = AppResources.IdRes.layout_7;
                                    CommonLineLayout lineLayout7 = ViewBindings.findChildViewById(rootView, id);
                                    if (lineLayout7 != null) {
                                        id = AppResources.IdRes.layout_title;
                                        // Found as a plain View because only the nested binding
                                        // built from it is stored; the view itself is not kept as
                                        // a field.
                                        View titleView = ViewBindings.findChildViewById(rootView, id);
                                        if (titleView != null) {
                                            // The nested bind runs before tv_confirm is searched,
                                            // so if it throws, that exception leaves this method
                                            // before any later lookup or this method's own
                                            // missing-view check.
                                            StockViewTitleBinding titleBar = StockViewTitleBinding.bind(titleView);
                                            id = AppResources.IdRes.tv_confirm;
                                            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
                                            if (confirmText != null) {
                                                // tv_stock_code and tv_stock_name are also used by
                                                // ShareStockOrderBinding; findChildViewById searches
                                                // only under this rootView, so the shared names do
                                                // not clash.
                                                id = AppResources.IdRes.tv_stock_code;
                                                TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
                                                if (stockCodeText != null) {
                                                    id = AppResources.IdRes.tv_stock_name;
                                                    TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
                                                    if (stockNameText != null) {
                                                        id = AppResources.IdRes.view_top;
                                                        View viewTop = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewTop != null) {
                                                            return new UsConfirmationSubscriptionBinding((ScrollView) rootView, lineLayout1, lineLayout2, lineLayout3, lineLayout4, lineLayout5, lineLayout6, lineLayout7, titleBar, confirmText, stockCodeText, stockNameText, viewTop);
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
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with getResourceName's package:type/entry form, for example the
        // view_top entry when only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
