/*
 * Binds the bank-to-stock header layout, whose LinearLayout root must contain a RelativeLayout
 * with id rl_rank_ordering. Both inflate overloads end in bind, which returns a binding with that
 * child set or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * {@code R.layout.layout_bank_to_stock_header} 的视图绑定。
 */
public final class BankToStockHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlRankOrdering;

    private BankToStockHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlRankOrdering) {
        this.rootView = rootView;
        this.rlRankOrdering = rlRankOrdering;
    }

    @NonNull
    public static BankToStockHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the parent only sizes the root here and the root is
        // added by addView below. A null parent with attachToParent true fails at that call.
        View root = inflater.inflate(R.layout.layout_bank_to_stock_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankToStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankToStockHeaderBinding bind(@NonNull View view) {
        int id;
        // There is only one required child, so a break here always reports rl_rank_ordering. Any
        // root that is not a LinearLayout throws ClassCastException at the cast.
        missingId: {
            id = R.id.rl_rank_ordering;
            RelativeLayout rlRankOrdering = ViewBindings.findChildViewById(view, id);
            if (rlRankOrdering == null) {
                break missingId;
            }

            return new BankToStockHeaderBinding((LinearLayout) view, rlRankOrdering);
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
