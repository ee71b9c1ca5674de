/*
 * Binds the login popup window layout, a LinearLayout holding a BubbleLayout and two trade-type
 * text views, to typed fields. inflate delegates to inflateAndAttach with no parent, and
 * inflateAndAttach inflates the layout and hands the view to bind, which also works on a view
 * inflated elsewhere. bind resolves bubblelayout, tv_common_trade and tv_margin_trading in that
 * order and constructs the binding only after all three are present.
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

public final class LoginPopupWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BubbleLayout bubbleLayout;

    @NonNull
    public final TextView commonTradeText;

    @NonNull
    public final TextView marginTradingText;

    private LoginPopupWindowBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleLayout bubbleLayout, @NonNull TextView commonTradeText,
            @NonNull TextView marginTradingText) {
        this.rootView = rootView;
        this.bubbleLayout = bubbleLayout;
        this.commonTradeText = commonTradeText;
        this.marginTradingText = marginTradingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LoginPopupWindowBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters; the third argument is false so the
        // view is not attached a second time when attachToParent adds it on the next lines.
        View root = inflater.inflate(AppResources.LayoutRes.layout_popup_window_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginPopupWindowBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Each assignment to id happens before its lookup, so when a check fails and control
        // reaches the break, id still names the view that was not found; for example, a missing
        // tv_common_trade leaves id equal to that id, and tv_margin_trading is never searched.
        missingId: {
            id = AppResources.IdRes.bubblelayout;
            BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
            if (bubbleLayout != null) {
                id = AppResources.IdRes.tv_common_trade;
                TextView commonTradeText = ViewBindings.findChildViewById(rootView, id);
                if (commonTradeText != null) {
                    id = AppResources.IdRes.tv_margin_trading;
                    TextView marginTradingText = ViewBindings.findChildViewById(rootView, id);
                    if (marginTradingText != null) {
                        return new LoginPopupWindowBinding((LinearLayout) rootView, bubbleLayout, commonTradeText, marginTradingText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
