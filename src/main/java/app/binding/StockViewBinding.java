/*
 * Binds the activity_stock_view_new layout, whose root must be a ConstraintLayout, to ten non-null
 * references: seven child views and three child subtrees that are handed to their own binding
 * classes. inflate builds the layout and passes its root to bind. bind finds each id under the
 * root in a fixed order and throws on the first one that is absent. The nested bindings are built
 * during this walk, so their own lookups run before the later ids here are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.hktrade.trade.keyboard.TradeKeyBoard;
import com.ixsaren.jcstock.module.stock.view.FastDailyOrder;
import com.ixsaren.jcstock.module.stock.view.FastPosition;
import com.ixsaren.jcstock.module.stock.view.FastTradeView;
import com.ixsaren.jcstock.module.stock.view.FastTransaction;

public final class StockViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Built by StockViewBottomBinding.bind on the view under R.id.layout_bottom. Its references
     * therefore come from that subtree, not from the whole layout.
     */
    @NonNull
    public final StockViewBottomBinding bottom;

    @NonNull
    public final FrameLayout fastAllLayout;

    /**
     * Built by CommonListBinding.bind on the view under R.id.layout_list.
     */
    @NonNull
    public final CommonListBinding list;

    @NonNull
    public final StockViewTitleBinding title;

    /**
     * keyboard and keyboardBackup are two separate TradeKeyBoard children, found under
     * R.id.trade_keyboard_view and R.id.trade_keyboard_view_backup.
     */
    @NonNull
    public final TradeKeyBoard keyboard;

    @NonNull
    public final TradeKeyBoard keyboardBackup;

    /**
     * Found under R.id.view_fast_order. The id has no "daily" in it.
     */
    @NonNull
    public final FastDailyOrder dailyOrderView;

    @NonNull
    public final FastPosition positionView;

    @NonNull
    public final FastTradeView tradeView;

    @NonNull
    public final FastTransaction transactionView;

    /**
     * The parameter order matches both the field order and bind's lookup order. keyboard and
     * keyboardBackup share a type, so swapping them at the call site would still compile.
     */
    private StockViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull StockViewBottomBinding stockViewBottomBinding,
            @NonNull FrameLayout frameLayout, @NonNull CommonListBinding commonListBinding,
            @NonNull StockViewTitleBinding stockViewTitleBinding,
            @NonNull TradeKeyBoard tradeKeyBoard,
            @NonNull TradeKeyBoard tradeKeyBoardBackup,
            @NonNull FastDailyOrder fastDailyOrder,
            @NonNull FastPosition fastPosition,
            @NonNull FastTradeView fastTradeView,
            @NonNull FastTransaction fastTransaction) {
        this.rootView = constraintLayout;
        this.bottom = stockViewBottomBinding;
        this.fastAllLayout = frameLayout;
        this.list = commonListBinding;
        this.title = stockViewTitleBinding;
        this.keyboard = tradeKeyBoard;
        this.keyboardBackup = tradeKeyBoardBackup;
        this.dailyOrderView = fastDailyOrder;
        this.positionView = fastPosition;
        this.tradeView = fastTradeView;
        this.transactionView = fastTransaction;
    }

    @NonNull
    public static StockViewBinding bind(@NonNull View view) {
        // id always holds the last looked-up view id, so the error below names the missing one
        int id = R.id.layout_bottom;
        // Looked up as a plain View, because only its subtree matters once it is handed to
        // StockViewBottomBinding.bind.
        View bottomView = ViewBindings.findChildViewById(view, id);
        if (bottomView != null) {
            // The nested bind runs at once. Any exception it raises propagates from here, before
            // layout_fast_all and the later ids are checked.
            StockViewBottomBinding bottomBinding = StockViewBottomBinding.bind(bottomView);
            id = R.id.layout_fast_all;
            FrameLayout fastAllFrame = ViewBindings.findChildViewById(view, id);
            if (fastAllFrame != null) {
                id = R.id.layout_list;
                View listView = ViewBindings.findChildViewById(view, id);
                if (listView != null) {
                    CommonListBinding listBinding = CommonListBinding.bind(listView);
                    id = R.id.layout_title;
                    View titleView = ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        StockViewTitleBinding titleBinding = StockViewTitleBinding.bind(titleView);
                        id = R.id.trade_keyboard_view;
                        TradeKeyBoard keyboard = ViewBindings.findChildViewById(view, id);
                        if (keyboard != null) {
                            id = R.id.trade_keyboard_view_backup;
                            TradeKeyBoard keyboardBackup = ViewBindings.findChildViewById(view, id);
                            if (keyboardBackup != null) {
                                id = R.id.view_fast_order;
                                FastDailyOrder fastDailyOrder = ViewBindings.findChildViewById(view, id);
                                if (fastDailyOrder != null) {
                                    id = R.id.view_fast_position;
                                    FastPosition fastPosition = ViewBindings.findChildViewById(view, id);
                                    if (fastPosition != null) {
                                        id = R.id.view_fast_trade;
                                        FastTradeView fastTradeView = ViewBindings.findChildViewById(view, id);
                                        if (fastTradeView != null) {
                                            id = R.id.view_fast_transaction;
                                            FastTransaction fastTransaction = ViewBindings.findChildViewById(view, id);
                                            if (fastTransaction != null) {
                                                // Reached only when all ten lookups have succeeded.
                                                // view is cast to ConstraintLayout only at this
                                                // point, so a root of another class fails after
                                                // every lookup.
                                                return new StockViewBinding((ConstraintLayout) view, bottomBinding, fastAllFrame,
                                                        listBinding, titleBinding,
                                                        keyboard, keyboardBackup,
                                                        fastDailyOrder, fastPosition, fastTradeView, fastTransaction);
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
        // For example, if every lookup through R.id.view_fast_position succeeds but
        // R.id.view_fast_trade returns null, id still equals R.id.view_fast_trade and the message
        // ends in :id/view_fast_trade.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StockViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root by itself; parent only supplies LayoutParams. The root
        // is added below when attachToParent is true, which then requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.activity_stock_view_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
