/*
 * Wraps the trade screen layout and resolves twenty child views into final fields, among them two
 * pagers of different types, a refresh button, a progress bar and many text views. Both inflate
 * overloads end in bind. bind searches the root for each ID in a fixed order and builds an
 * instance only when every lookup succeeds; otherwise it throws with the name of the first absent
 * ID. The root must be a RelativeLayout. It is stored twice: once as the value getRoot returns and
 * once as the public rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.OverScrollableScrollView;
import com.ixsaren.jcstock.view.PagingEnabledViewPager;

/**
 * fragment_stock_hk_trade 布局的视图绑定类。
 */
public final class StockHkTradeBinding2 implements ViewBinding {
    /**
     * Holds the same object as rootLayout; both are set from the single cast of the view passed to
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from the ID common_title_id; the field name drops the id suffix.
     */
    @NonNull
    public final FrameLayout commonTitle;
    @NonNull
    public final ImageButton imageButtonRefresh;
    @NonNull
    public final LinearLayout layoutAccountDetail;
    @NonNull
    public final LinearLayout llTradeTitlebar;
    /**
     * Bound from the ID pager; a separate field, viewPager, comes from the ID viewpager. Both must
     * be present, since each is a distinct lookup.
     */
    @NonNull
    public final PagingEnabledViewPager pager;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Not found by ID: it is the root view itself, cast to RelativeLayout, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rootRly;
    @NonNull
    public final OverScrollableScrollView scrollview;
    /**
     * Bound from the ID title, not from an ID matching the field name.
     */
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvAccountName;
    @NonNull
    public final TextView tvActualTrade;
    @NonNull
    public final TextView tvHkstockTrade;
    @NonNull
    public final TextView tvLogoff;
    @NonNull
    public final TextView tvSimulationTrade;
    @NonNull
    public final TextView tvSort;
    @NonNull
    public final TextView tvSortType;
    @NonNull
    public final TextView tvTradeTitle;
    @NonNull
    public final TextView tvUpgrade;
    /**
     * A plain ViewPager bound from viewpager, separate from the PagingEnabledViewPager in pager.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so only bind builds instances; bind passes the root cast twice, filling both
     * rootView and rootLayout with the same reference.
     */
    private StockHkTradeBinding2(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout commonTitle,
            @NonNull ImageButton imageButtonRefresh,
            @NonNull LinearLayout layoutAccountDetail,
            @NonNull LinearLayout llTradeTitlebar,
            @NonNull PagingEnabledViewPager pager,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout rootRly,
            @NonNull OverScrollableScrollView scrollview,
            @NonNull RelativeLayout titleLayout,
            @NonNull TextView tvAccount,
            @NonNull TextView tvAccountName,
            @NonNull TextView tvActualTrade,
            @NonNull TextView tvHkstockTrade,
            @NonNull TextView tvLogoff,
            @NonNull TextView tvSimulationTrade,
            @NonNull TextView tvSort,
            @NonNull TextView tvSortType,
            @NonNull TextView tvTradeTitle,
            @NonNull TextView tvUpgrade,
            @NonNull ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.imageButtonRefresh = imageButtonRefresh;
        this.layoutAccountDetail = layoutAccountDetail;
        this.llTradeTitlebar = llTradeTitlebar;
        this.pager = pager;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.rootRly = rootRly;
        this.scrollview = scrollview;
        this.titleLayout = titleLayout;
        this.tvAccount = tvAccount;
        this.tvAccountName = tvAccountName;
        this.tvActualTrade = tvActualTrade;
        this.tvHkstockTrade = tvHkstockTrade;
        this.tvLogoff = tvLogoff;
        this.tvSimulationTrade = tvSimulationTrade;
        this.tvSort = tvSort;
        this.tvSortType = tvSortType;
        this.tvTradeTitle = tvTradeTitle;
        this.tvUpgrade = tvUpgrade;
        this.viewPager = viewPager;
    }

    /**
     * 绑定布局视图
     *
     * @param rootView 根视图
     * @return 构造的 Binding 实例
     */
    @NonNull
    public static StockHkTradeBinding2 bind(@NonNull View rootView) {
        // id is updated before each lookup, so when one returns null it still holds the failing ID
        // for the error path below. Example: if tv_logoff is absent, the first thirteen lookups
        // succeed, the fourteenth check fails, and the exception names tv_logoff. Because the
        // checks are nested in a fixed order, only the first missing ID in that order is ever
        // reported, even if later ones are absent too.
        int id = AppResources.IdRes.common_title_id;
        FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
        if (commonTitle != null) {
            id = AppResources.IdRes.image_button_refresh;
            ImageButton imageButtonRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonRefresh != null) {
                id = AppResources.IdRes.layout_account_detail;
                LinearLayout layoutAccountDetail = ViewBindings.findChildViewById(rootView, id);
                if (layoutAccountDetail != null) {
                    id = AppResources.IdRes.ll_trade_titlebar;
                    LinearLayout llTradeTitlebar = ViewBindings.findChildViewById(rootView, id);
                    if (llTradeTitlebar != null) {
                        id = AppResources.IdRes.pager;
                        PagingEnabledViewPager pager = ViewBindings.findChildViewById(rootView, id);
                        if (pager != null) {
                            id = AppResources.IdRes.progress_bar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                // The root is taken by cast rather than by lookup, because
                                // findChildViewById searches the root's descendants and does not
                                // match the root itself. The cast sits after the first six
                                // lookups, so a view missing among those is reported first;
                                // otherwise a root that is not a RelativeLayout throws
                                // ClassCastException here, before root_rly is searched.
                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                id = AppResources.IdRes.root_rly;
                                // A RelativeLayout found below the root by the ID root_rly,
                                // distinct from rootLayout, which is the root.
                                RelativeLayout rootRly = ViewBindings.findChildViewById(rootView, id);
                                if (rootRly != null) {
                                    id = AppResources.IdRes.scrollview;
                                    // Bound from the lowercase ID scrollview as an
                                    // OverScrollableScrollView; a view of another type under that
                                    // ID would fail the assignment rather than return null.
                                    OverScrollableScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
                                    if (scrollview != null) {
                                        id = AppResources.IdRes.title;
                                        // The ID title is looked up here; the result is stored as
                                        // titleLayout.
                                        RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (titleLayout != null) {
                                            id = AppResources.IdRes.tv_account;
                                            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
                                            if (tvAccount != null) {
                                                id = AppResources.IdRes.tv_account_name;
                                                TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
                                                if (tvAccountName != null) {
                                                    id = AppResources.IdRes.tv_actual_trade;
                                                    TextView tvActualTrade = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvActualTrade != null) {
                                                        id = AppResources.IdRes.tv_hkstock_trade;
                                                        TextView tvHkstockTrade = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvHkstockTrade != null) {
                                                            id = AppResources.IdRes.tv_logoff;
                                                            TextView tvLogoff = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvLogoff != null) {
                                                                id = AppResources.IdRes.tv_simulation_trade;
                                                                TextView tvSimulationTrade = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvSimulationTrade != null) {
                                                                    id = AppResources.IdRes.tv_sort;
                                                                    TextView tvSort = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvSort != null) {
                                                                        id = AppResources.IdRes.tv_sort_type;
                                                                        TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvSortType != null) {
                                                                            id = AppResources.IdRes.tv_trade_title;
                                                                            TextView tvTradeTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTradeTitle != null) {
                                                                                id = AppResources.IdRes.tv_upgrade;
                                                                                TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvUpgrade != null) {
                                                                                    id = AppResources.IdRes.viewpager;
                                                                                    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                                    // Reaching here means all twenty lookups succeeded,
                                                                                    // so every constructor argument is non-null.
                                                                                    if (viewPager != null) {
                                                                                        // 所有视图都存在，构造绑定类
                                                                                        return new StockHkTradeBinding2(rootLayout, commonTitle,
                                                                                                imageButtonRefresh, layoutAccountDetail, llTradeTitlebar, pager,
                                                                                                progressBar, rootLayout, rootRly, scrollview, titleLayout,
                                                                                                tvAccount, tvAccountName, tvActualTrade, tvHkstockTrade,
                                                                                                tvLogoff, tvSimulationTrade, tvSort, tvSortType,
                                                                                                tvTradeTitle, tvUpgrade, viewPager);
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
                        }
                    }
                }
            }
        }

        // 缺失的视图
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when a nested check failed; the failing id is turned into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StockHkTradeBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created detached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * 以指定的布局填充器创建绑定类
     *
     * @param inflater         布局填充器
     * @param parent           父容器
     * @param attachToParent   添加到父容器标识
     * @return 构造的 Binding 实例
     */
    @NonNull
    public static StockHkTradeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; a supplied parent still shapes the root's layout params,
        // and attaching happens below by addView.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_stock_hk_trade, parent, false);
        if (attachToParent) {
            // parent is marked nullable, yet attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child is reported only after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout held in rootLayout.
        return rootView;
    }
}
