/*
 * Binds one row of a time-trade detail list: four text views for price, time, trade amount and
 * trade detail inside a LinearLayout root. inflate builds the row from listitem_time_trade and
 * hands the root to bind. bind finds the four views by ID in that order and builds the binding
 * only if all exist; otherwise it throws naming the first missing ID.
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

import com.ixsaren.jcstock.AppResources;

/**
 * 分时交易数据明细项
 */
public final class TimeTradeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tradeAmount;

    @NonNull
    public final TextView tradeDetail;

    /**
     * Private; only bind creates instances. All four view parameters are TextView, so argument
     * order is the only thing that ties each view to its field.
     */
    private TimeTradeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
            @NonNull TextView time, @NonNull TextView tradeAmount, @NonNull TextView tradeDetail) {
        this.rootView = rootView;
        this.price = price;
        this.time = time;
        this.tradeAmount = tradeAmount;
        this.tradeDetail = tradeDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeTradeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeTradeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the row root for bind; parent still gives it
        // layout parameters.
        View root = inflater.inflate(AppResources.LayoutRes.listitem_time_trade, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeTradeItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup falls out of the nested ifs to the throw with id on the failing ID. For
        // example, a missing tv_trade_amount leaves id at that value even though price and time
        // were found.
        missingId: {
            id = AppResources.IdRes.tv_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price != null) {
                id = AppResources.IdRes.tv_time;
                TextView time = ViewBindings.findChildViewById(rootView, id);
                if (time != null) {
                    id = AppResources.IdRes.tv_trade_amount;
                    TextView tradeAmount = ViewBindings.findChildViewById(rootView, id);
                    if (tradeAmount != null) {
                        id = AppResources.IdRes.tv_trade_detail;
                        TextView tradeDetail = ViewBindings.findChildViewById(rootView, id);
                        if (tradeDetail != null) {
                            // The root is cast directly; a root that is not a LinearLayout throws
                            // a ClassCastException.
                            return new TimeTradeItemBinding((LinearLayout) rootView, price, time,
                                    tradeAmount, tradeDetail);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
