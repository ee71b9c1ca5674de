/*
 * Binds fragment_stock_transfer_step4_new. The layout has a LinearLayout root, a ScrollView, a
 * WebView, a TextView, and an included section wrapped in BottomBtnBinding. bind first checks
 * content_scroll and layout_bottom and binds the included section. It then takes the root itself
 * as the layout field and checks tv_tips and wb_result. Any absent ID ends the lookup with a
 * NullPointerException naming it; otherwise the instance holds every view as a non-null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class FragmentStockTransferStep4NewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final ScrollView contentScroll;

    /**
     * A nested binding for the included section under layout_bottom; its own fields reach the
     * views inside it.
     */
    @androidx.annotation.NonNull
    public final BottomBtnBinding layoutBottom;

    /**
     * The same object as root, assigned from rootView in bind rather than found by lookup.
     */
    @androidx.annotation.NonNull
    public final LinearLayout layout;

    @androidx.annotation.NonNull
    public final TextView tvTips;

    @androidx.annotation.NonNull
    public final WebView wbResult;

    private FragmentStockTransferStep4NewBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull ScrollView contentScroll,
            @androidx.annotation.NonNull BottomBtnBinding layoutBottom,
            @androidx.annotation.NonNull LinearLayout layout,
            @androidx.annotation.NonNull TextView tvTips,
            @androidx.annotation.NonNull WebView wbResult) {
        this.root = root;
        this.contentScroll = contentScroll;
        this.layoutBottom = layoutBottom;
        this.layout = layout;
        this.tvTips = tvTips;
        this.wbResult = wbResult;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FragmentStockTransferStep4NewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so bind always receives the layout root. A true attachToParent
     * needs a non-null parent, or addView throws a NullPointerException.
     */
    @androidx.annotation.NonNull
    public static FragmentStockTransferStep4NewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stock_transfer_step4_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentStockTransferStep4NewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_scroll;
            ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            // Looked up as a plain View, since only its presence is checked before it is wrapped.
            View layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            // Bound here, before tv_tips and wb_result are searched, so a failure inside the
            // included section is reported ahead of those IDs.
            BottomBtnBinding binding_layoutBottom = BottomBtnBinding.bind(layoutBottom);

            // The cast sits between lookups. A root that is not a LinearLayout throws
            // ClassCastException only after content_scroll and layout_bottom have been found and
            // bound, so a missing one of those is reported first.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.wb_result;
            WebView wbResult = ViewBindings.findChildViewById(rootView, id);
            if (wbResult == null) {
                break missingId;
            }

            // rootView is cast a second time for root, so root and layout refer to one view.
            return new FragmentStockTransferStep4NewBinding((LinearLayout) rootView, contentScroll,
                    binding_layoutBottom, layout, tvTips, wbResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
