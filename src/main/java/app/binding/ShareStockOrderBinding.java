/*
 * Binds the share stock order card layout: a CardView root with a guideline, three ImageViews and
 * a CircleImageView, a market tip view and ten text views for title, side, nickname, two price
 * key/value pairs, stock code, name and time. inflate and inflateAndAttach inflate that layout and
 * pass the root to bind, which can also be called directly on a view from elsewhere. bind resolves
 * the sixteen children one after another in a fixed order and builds the binding only when every
 * one is found, so callers may use any public field without null checks. The constructor is
 * private, so bind is the only way an instance is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;
import com.meg7.widget.CircleImageView;

public final class ShareStockOrderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView appSloganImage;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView newStockBackImage;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final TextView topTitleText;

    @NonNull
    public final StockMarketTipView marketTipView;

    @NonNull
    public final TextView buySellText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView price1KeyText;

    @NonNull
    public final TextView price1ValueText;

    @NonNull
    public final TextView price2KeyText;

    @NonNull
    public final TextView price2ValueText;

    @NonNull
    public final TextView stockCodeText;

    @NonNull
    public final TextView stockNameText;

    @NonNull
    public final TextView timeText;

    /**
     * Stores the sixteen views plus the root as given; it performs no checks itself and relies on
     * bind passing only non-null views.
     */
    private ShareStockOrderBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
            @NonNull ImageView appSloganImage, @NonNull CircleImageView avatarImage,
            @NonNull ImageView newStockBackImage, @NonNull ImageView tagImage,
            @NonNull TextView topTitleText, @NonNull StockMarketTipView marketTipView,
            @NonNull TextView buySellText, @NonNull TextView nicknameText,
            @NonNull TextView price1KeyText, @NonNull TextView price1ValueText,
            @NonNull TextView price2KeyText, @NonNull TextView price2ValueText,
            @NonNull TextView stockCodeText, @NonNull TextView stockNameText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.appSloganImage = appSloganImage;
        this.avatarImage = avatarImage;
        this.newStockBackImage = newStockBackImage;
        this.tagImage = tagImage;
        this.topTitleText = topTitleText;
        this.marketTipView = marketTipView;
        this.buySellText = buySellText;
        this.nicknameText = nicknameText;
        this.price1KeyText = price1KeyText;
        this.price1ValueText = price1ValueText;
        this.price2KeyText = price2KeyText;
        this.price2ValueText = price2ValueText;
        this.stockCodeText = stockCodeText;
        this.stockNameText = stockNameText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareStockOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ShareStockOrderBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent so the card's layout parameters resolve against it, while
        // attachment is left to the branch below.
        View root = inflater.inflate(AppResources.LayoutRes.layout_share_stock_order, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareStockOrderBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The chain descends sixteen levels; id is reassigned before every lookup, so at the break
        // it holds the first id that came back null and later ids are never searched. For example,
        // if guideline1 through layout_top_title are present but market_tip is not, id equals
        // market_tip and tv_buysell onward are skipped.
        missingId: {
            id = AppResources.IdRes.guideline1;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = AppResources.IdRes.iv_app_slogan;
                ImageView appSloganImage = ViewBindings.findChildViewById(rootView, id);
                if (appSloganImage != null) {
                    id = AppResources.IdRes.iv_avatar;
                    CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                    if (avatarImage != null) {
                        id = AppResources.IdRes.iv_new_stock_back;
                        ImageView newStockBackImage = ViewBindings.findChildViewById(rootView, id);
                        if (newStockBackImage != null) {
                            id = AppResources.IdRes.iv_tag_1;
                            ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
                            if (tagImage != null) {
                                id = AppResources.IdRes.layout_top_title;
                                TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
                                if (topTitleText != null) {
                                    id = AppResources.IdRes.market_tip;
                                    StockMarketTipView marketTipView = ViewBindings.findChildViewById(rootView, id);
                                    if (marketTipView != null) {
                                        id = AppResources.IdRes.tv_buysell;
                                        TextView buySellText = ViewBindings.findChildViewById(rootView, id);
                                        if (buySellText != null) {
                                            id = AppResources.IdRes.tv_nickname;
                                            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
                                            if (nicknameText != null) {
                                                id = AppResources.IdRes.tv_price1_key;
                                                TextView price1KeyText = ViewBindings.findChildViewById(rootView, id);
                                                if (price1KeyText != null) {
                                                    id = AppResources.IdRes.tv_price1_value;
                                                    TextView price1ValueText = ViewBindings.findChildViewById(rootView, id);
                                                    if (price1ValueText != null) {
                                                        id = AppResources.IdRes.tv_price2_key;
                                                        TextView price2KeyText = ViewBindings.findChildViewById(rootView, id);
                                                        if (price2KeyText != null) {
                                                            id = AppResources.IdRes.tv_price2_value;
                                                            TextView price2ValueText = ViewBindings.findChildViewById(rootView, id);
                                                            if (price2ValueText != null) {
                                                                id = AppResources.IdRes.tv_stock_code;
                                                                TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
                                                                if (stockCodeText != null) {
                                                                    id = AppResources.IdRes.tv_stock_name;
                                                                    TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (stockNameText != null) {
                                                                        id = AppResources.IdRes.tv_time;
                                                                        TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (timeText != null) {
                                                                            // Reachable only when all sixteen checks passed; the
                                                                            // root cast to CardView happens here, so a root of
                                                                            // another type surfaces only after every child was
                                                                            // found.
                                                                            return new ShareStockOrderBinding((CardView) rootView, guideline, appSloganImage, avatarImage, newStockBackImage, tagImage, topTitleText, marketTipView, buySellText, nicknameText, price1KeyText, price1ValueText, price2KeyText, price2ValueText, stockCodeText, stockNameText, timeText);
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
            // Reached when any lookup returned null; leaving the labeled block falls through to
            // the error path below instead of returning.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The reported name comes from getResourceName in package:type/entry form, appended to the
        // fixed prefix; the exception type is NullPointerException, so callers catching another
        // type will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
