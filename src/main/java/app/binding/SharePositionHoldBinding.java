/*
 * Binds a layout whose root is a CardView and exposes twenty-one of its descendant views as final
 * fields: image views, a CircleImageView, several layout containers, a StockMarketTipView and a
 * set of text views. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind looks up each child by id in a fixed order. At the first absent child it stops and
 * throws with that id's resource name; otherwise it builds the instance with the root cast to
 * CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are set once, in the private constructor. An instance can be obtained only through
 * bind, directly or through inflate, so every field refers to a view found under root.
 */
public final class SharePositionHoldBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final ImageView appSlogan;

    /**
     * Typed as CircleImageView, so the view that the layout declares under iv_avatar must be that
     * class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final LinearLayout layoutCost;

    @NonNull
    public final LinearLayout layoutPrice;

    @NonNull
    public final LinearLayout layoutStockCode;

    @NonNull
    public final ConstraintLayout layoutUser;

    /**
     * Typed as StockMarketTipView. If the view under market_tip belongs to a different class, bind
     * fails with a ClassCastException at that lookup rather than reporting the view as missing.
     */
    @NonNull
    public final StockMarketTipView marketTip;

    @NonNull
    public final TextView tvContentTop;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvStockCode;

    @NonNull
    public final TextView tvStockCost;

    @NonNull
    public final TextView tvStockCostKey;

    @NonNull
    public final TextView tvStockName;

    @NonNull
    public final TextView tvStockPrice;

    @NonNull
    public final TextView tvStockPriceKey;

    @NonNull
    public final TextView tvUserName;

    /**
     * A plain View, so any view class under v_line is accepted and only its presence is checked.
     */
    @NonNull
    public final View line;

    private SharePositionHoldBinding(@NonNull CardView root, @NonNull ImageView appSlogan,
            @NonNull CircleImageView avatar, @NonNull ImageView back,
            @NonNull ImageView contentImage, @NonNull ImageView topImage,
            @NonNull LinearLayout layoutCost, @NonNull LinearLayout layoutPrice,
            @NonNull LinearLayout layoutStockCode, @NonNull ConstraintLayout layoutUser,
            @NonNull StockMarketTipView marketTip, @NonNull TextView tvContentTop,
            @NonNull TextView tvDate, @NonNull TextView tvRate, @NonNull TextView tvStockCode,
            @NonNull TextView tvStockCost, @NonNull TextView tvStockCostKey,
            @NonNull TextView tvStockName, @NonNull TextView tvStockPrice,
            @NonNull TextView tvStockPriceKey, @NonNull TextView tvUserName, @NonNull View line) {
        this.root = root;
        this.appSlogan = appSlogan;
        this.avatar = avatar;
        this.back = back;
        this.contentImage = contentImage;
        this.topImage = topImage;
        this.layoutCost = layoutCost;
        this.layoutPrice = layoutPrice;
        this.layoutStockCode = layoutStockCode;
        this.layoutUser = layoutUser;
        this.marketTip = marketTip;
        this.tvContentTop = tvContentTop;
        this.tvDate = tvDate;
        this.tvRate = tvRate;
        this.tvStockCode = tvStockCode;
        this.tvStockCost = tvStockCost;
        this.tvStockCostKey = tvStockCostKey;
        this.tvStockName = tvStockName;
        this.tvStockPrice = tvStockPrice;
        this.tvStockPriceKey = tvStockPriceKey;
        this.tvUserName = tvUserName;
        this.line = line;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static SharePositionHoldBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared for the root are dropped and the root stays
        // detached; adding it to a hierarchy is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePositionHoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false keeps the returned view the
        // CardView root rather than the parent, which bind depends on. The explicit addView below
        // then attaches it when asked.
        View root = inflater.inflate(AppResources.LayoutRes.layout_share_position_hold, parent, false);
        // attachToParent true requires a non-null parent; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePositionHoldBinding bind(@NonNull View rootView) {
        // On the first missing child the block is left with that child's id in "id".
        int id;
        // Lookups run in the order of the fields, and the first null one leaves the block with id
        // naming it. For example, if iv_back and v_line are both absent, the third lookup fails,
        // the exception names iv_back, and v_line is never checked.
        missingId: {
            id = AppResources.IdRes.iv_app_slogan;
            ImageView appSlogan = ViewBindings.findChildViewById(rootView, id);
            if (appSlogan == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_content_img;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_top_img;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_cost;
            // Each lookup result is cast to its declared type as it is assigned, so a view with
            // the right id but the wrong class fails here rather than being reported as missing.
            LinearLayout layoutCost = ViewBindings.findChildViewById(rootView, id);
            if (layoutCost == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_price;
            LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_stock_code;
            LinearLayout layoutStockCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutStockCode == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_user;
            ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutUser == null) {
                break missingId;
            }

            id = AppResources.IdRes.market_tip;
            StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
            if (marketTip == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_content_top;
            TextView tvContentTop = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTop == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_stock_code;
            TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCode == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_stock_cost;
            TextView tvStockCost = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCost == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_stock_cost_key;
            TextView tvStockCostKey = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCostKey == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_stock_name;
            TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_stock_price;
            TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvStockPrice == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_stock_price_key;
            TextView tvStockPriceKey = ViewBindings.findChildViewById(rootView, id);
            if (tvStockPriceKey == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = AppResources.IdRes.v_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups have returned views. The CardView cast is
            // the last check, so a root of another class fails here with a ClassCastException even
            // though every child was found.
            return new SharePositionHoldBinding((CardView) rootView, appSlogan, avatar, back,
                    contentImage, topImage, layoutCost, layoutPrice, layoutStockCode, layoutUser,
                    marketTip, tvContentTop, tvDate, tvRate, tvStockCode, tvStockCost,
                    tvStockCostKey, tvStockName, tvStockPrice, tvStockPriceKey, tvUserName, line);
        }
        // getResourceName expands the integer id into package:type/entry form for the message, and
        // it is called only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
