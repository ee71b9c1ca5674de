/*
 * Holds typed references to the views of the fragment_cbbc_warrants layout, so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up every required child in a fixed order and wraps the two included sub-layouts
 * in their own binding classes. Only then does it call the private constructor. All references are
 * final and set once, and if any required view is absent, bind stops at the first missing one and
 * throws rather than returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.view.support.PullToRefreshRadioListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 该类用于绑定牛熊证权证布局文件。
 * 它实现了视图绑定接口，提供了访问布局中各个视图的方法。
 */
public final class CbbcWarrantsFragmentBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind stores this same LinearLayout
     * reference in the public layout field as well.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final CHScrollView itemScrollTitle;

    /**
     * Binding wrapper for the included header-top layout.
     * IncludeLayoutOrderListHeaderTopBinding.bind builds it from the view found under
     * layout_header_top, so this field holds a wrapper rather than a raw view.
     */
    @NonNull
    public final IncludeLayoutOrderListHeaderTopBinding headerTop;

    @NonNull
    public final PullToRefreshRadioListView table;

    /**
     * Same object as root: bind casts rootView to LinearLayout and passes that reference for both
     * the root and layout parameters.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * Wrapper produced by QuotationTipBinding.bind around the view found under tip_container.
     */
    @NonNull
    public final QuotationTipBinding tipContainer;

    /**
     * This and the nine SortingTextView fields after it are each found by id in bind; every one
     * must be present, or binding fails.
     */
    @NonNull
    public final SortingTextView conversionRatioText;

    @NonNull
    public final SortingTextView impliedVolatilityText;

    @NonNull
    public final SortingTextView lastPxText;

    @NonNull
    public final SortingTextView leverageRatioText;

    @NonNull
    public final SortingTextView maturityDateText;

    @NonNull
    public final SortingTextView nameText;

    @NonNull
    public final SortingTextView percOfStillOutText;

    @NonNull
    public final SortingTextView premiumText;

    @NonNull
    public final SortingTextView riseAndFallRateText;

    @NonNull
    public final SortingTextView totalVolumeTradeText;

    /**
     * Private, so instances only come from bind, which has confirmed every argument is non-null
     * before constructing.
     */
    private CbbcWarrantsFragmentBinding(@NonNull LinearLayout root, @NonNull RelativeLayout contentView,
                                        @NonNull CHScrollView itemScrollTitle, @NonNull IncludeLayoutOrderListHeaderTopBinding headerTop,
                                        @NonNull PullToRefreshRadioListView table, @NonNull LinearLayout layout,
                                        @NonNull QuotationTipBinding tipContainer, @NonNull SortingTextView conversionRatioText,
                                        @NonNull SortingTextView impliedVolatilityText, @NonNull SortingTextView lastPxText,
                                        @NonNull SortingTextView leverageRatioText, @NonNull SortingTextView maturityDateText,
                                        @NonNull SortingTextView nameText, @NonNull SortingTextView percOfStillOutText,
                                        @NonNull SortingTextView premiumText, @NonNull SortingTextView riseAndFallRateText,
                                        @NonNull SortingTextView totalVolumeTradeText) {
        this.root = root;
        this.contentView = contentView;
        this.itemScrollTitle = itemScrollTitle;
        this.headerTop = headerTop;
        this.table = table;
        this.layout = layout;
        this.tipContainer = tipContainer;
        this.conversionRatioText = conversionRatioText;
        this.impliedVolatilityText = impliedVolatilityText;
        this.lastPxText = lastPxText;
        this.leverageRatioText = leverageRatioText;
        this.maturityDateText = maturityDateText;
        this.nameText = nameText;
        this.percOfStillOutText = percOfStillOutText;
        this.premiumText = premiumText;
        this.riseAndFallRateText = riseAndFallRateText;
        this.totalVolumeTradeText = totalVolumeTradeText;
    }

    /**
     * Satisfies ViewBinding while returning the concrete LinearLayout type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     */
    @NonNull
    public static CbbcWarrantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件解析并绑定视图
     * 该方法用于解析布局文件，并将解析后的视图绑定到一个CbbcWarrantsFragmentBinding实例中。
     *
     * @param inflater LayoutInflater实例，用于解析布局文件
     * @param parent 可能为null的父ViewGroup，用于放置解析后的视图
     * @param attachToParent 是否将解析后的视图添加到父ViewGroup中
     * @return 返回一个CbbcWarrantsFragmentBinding实例
     */
    @NonNull
    public static CbbcWarrantsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use parent to build the root's
        // layout params while leaving the view detached; attaching is done explicitly below.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_cbbc_warrants, parent, false);// 解析布局文件
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图
     * 该方法通过id来绑定一个布局文件中的视图，并将它们转换为相应的控件对象，然后将这些对象封装到CbbcWarrantsFragmentBinding类中。
     *
     * @param rootView 根视图，用于获取子视图
     * @return 返回一个CbbcWarrantsFragmentBinding实例，包含了根布局中各个控件的引用
     * @throws NullPointerException 如果有任何控件未找到，则抛出异常
     */
    @NonNull
    public static CbbcWarrantsFragmentBinding bind(@NonNull View rootView) {

        // Holds the id of the lookup in progress; on the failure path it still holds the id that
        // was not found, which the error message reports.
        int id ;// 用于存储视图的id

        id = AppResources.IdRes.content_view;// 通过id获取视图
        // findChildViewById returns null when no view under rootView has this id; each null check
        // opens the next lookup, so this order decides which missing view is reported first.
        RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);

        if (contentView != null) {
            id = AppResources.IdRes.item_scroll_title;
            CHScrollView itemScrollTitle = ViewBindings.findChildViewById(rootView, id);

            if (itemScrollTitle != null) {
                id = AppResources.IdRes.layout_header_top;
                View layoutHeaderTop = ViewBindings.findChildViewById(rootView, id);

                if (layoutHeaderTop != null) {
                    // 包含布局绑定类
                    IncludeLayoutOrderListHeaderTopBinding headerTop = IncludeLayoutOrderListHeaderTopBinding.bind(layoutHeaderTop);

                    id = AppResources.IdRes.lv_table;

                    PullToRefreshRadioListView table = ViewBindings.findChildViewById(rootView, id);

                    if (table != null) {
                        // The cast assumes the layout's root element is a LinearLayout; any other
                        // root type throws ClassCastException here, even if all children exist.
                        LinearLayout layout = (LinearLayout) rootView;

                        id = AppResources.IdRes.tip_container;

                        View tipContainer = ViewBindings.findChildViewById(rootView, id);

                        if (tipContainer != null) {
                            // As with the header, the tip wrapper is bound on the spot, so its own
                            // lookups run before the ten sort columns are checked.
                            QuotationTipBinding tipContainerBinding = QuotationTipBinding.bind(tipContainer);
                            id = AppResources.IdRes.tv_conversionRatio;
                            SortingTextView conversionRatioText = ViewBindings.findChildViewById(rootView, id);

                            if (conversionRatioText != null) {
                                id = AppResources.IdRes.tv_impliedVolatility;
                                SortingTextView impliedVolatilityText = ViewBindings.findChildViewById(rootView, id);

                                if (impliedVolatilityText != null) {
                                    id = AppResources.IdRes.tv_lastPx;
                                    SortingTextView lastPxText = ViewBindings.findChildViewById(rootView, id);

                                    if (lastPxText != null) {
                                        id = AppResources.IdRes.tv_leverageRatio;
                                        SortingTextView leverageRatioText = ViewBindings.findChildViewById(rootView, id);

                                        if (leverageRatioText != null) {
                                            id = AppResources.IdRes.tv_maturityDate;
                                            SortingTextView maturityDateText = ViewBindings.findChildViewById(rootView, id);

                                            if (maturityDateText != null) {
                                                id = AppResources.IdRes.tv_name_1;
                                                SortingTextView nameText = ViewBindings.findChildViewById(rootView, id);

                                                if (nameText != null) {
                                                    id = AppResources.IdRes.tv_percOfStillOut;
                                                    SortingTextView percOfStillOutText = ViewBindings.findChildViewById(rootView, id);

                                                    if (percOfStillOutText != null) {
                                                        id = AppResources.IdRes.tv_premium;
                                                        SortingTextView premiumText = ViewBindings.findChildViewById(rootView, id);

                                                        if (premiumText != null) {
                                                            id = AppResources.IdRes.tv_riseAndFallRate;
                                                            SortingTextView riseAndFallRateText = ViewBindings.findChildViewById(rootView, id);

                                                            if (riseAndFallRateText != null) {
                                                                id = AppResources.IdRes.tv_totalVolumeTrade;
                                                                SortingTextView totalVolumeTradeText = ViewBindings.findChildViewById(rootView, id);

                                                                if (totalVolumeTradeText != null) {
                                                                    // Reached only when every lookup above returned a
                                                                    // view; rootView is cast again for the root
                                                                    // parameter, so root and layout end up as the same
                                                                    // reference.
                                                                    return new CbbcWarrantsFragmentBinding((LinearLayout) rootView, contentView, itemScrollTitle,
                                                                            headerTop, table, layout, tipContainerBinding, conversionRatioText,
                                                                            impliedVolatilityText, lastPxText, leverageRatioText, maturityDateText,
                                                                            nameText, percOfStillOutText, premiumText, riseAndFallRateText,
                                                                            totalVolumeTradeText);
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
            }
        }
        // Example: if content_view and item_scroll_title are found but layout_header_top is not,
        // id still equals AppResources.IdRes.layout_header_top here, so getResourceName turns that
        // int into its full resource name and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning means callers never receive a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
