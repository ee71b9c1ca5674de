/*
 * Gives typed, final references to the views of the layout_stock_exchange resource so callers need
 * no lookups of their own. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each required id in a fixed order, stops at the first one that is absent,
 * and passes all results to the private constructor. The finished object holds the root
 * RelativeLayout, returned by getRoot, beside one field per looked-up child. No field is ever
 * reassigned, so a binding stays tied to the tree it was built from.
 */
package app.binding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.DragTopLayout;
import com.ixsaren.jcstock.view.OverScrollableScrollView;
import com.ixsaren.jcstock.view.PagingEnabledViewPager;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * View binding for the {@code layout_stock_exchange} layout.
 */
public final class StockExchangeBinding implements ViewBinding {

    /**
     * The inflated root. bind also passes this same object as rootLayout, so both fields and
     * getRoot always refer to one view.
     */
    @NonNull private final RelativeLayout rootView;
    /**
     * Found by R.id.dl_buysell. Like every public view field here it is resolved once in bind and
     * cannot be null, because bind throws before the constructor is reached.
     */
    @NonNull public final DragTopLayout dragTopLayout;
    @NonNull public final TextView priceDown;
    @NonNull public final TextView priceUp;
    /**
     * stockCode, tradeAmount and tradePrice are typed EditText, so bind casts each found view to
     * that type. A view that has the right id but an incompatible class fails in bind with
     * ClassCastException, not with the missing-view message.
     */
    @NonNull public final EditText stockCode;
    @NonNull public final TextView stockName;
    @NonNull public final EditText tradeAmount;
    @NonNull public final EditText tradePrice;
    /**
     * SwitchButton comes from an external library, not the framework. The view at
     * R.id.id_trade_switch must therefore be of that class or a subclass for bind's typed lookup
     * to succeed.
     */
    @NonNull public final SwitchButton tradeSwitch;
    @NonNull public final ImageView tradeSelector;

    // Containers
    @NonNull public final LinearLayout stockDetailLayout;
    @NonNull public final LinearLayout tradeLayout;

    // Lists
    @NonNull public final ListView askBidList;
    /**
     * Two ListView references. This binding sets no adapter on either one; it only hands out the
     * views.
     */
    @NonNull public final ListView resultList;

    // ViewPager
    @NonNull public final PagingEnabledViewPager viewPager;

    // Radio buttons
    @NonNull public final RadioButton dailyOrdersButton;
    @NonNull public final RadioButton positionButton;
    /**
     * The RadioGroup and both RadioButtons are separate fields. bind looks each one up by its own
     * id from the root, not through the group.
     */
    @NonNull public final RadioGroup tradeOptionsGroup;

    // Keyboard / tabs / misc
    @NonNull public final RelativeLayout tradeTypeSwitchLayout;
    /**
     * rootLayout is not looked up by id. bind casts the root itself into it, so it holds the same
     * view as rootView and getRoot.
     */
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final OverScrollableScrollView scrollView;
    @NonNull public final FrameLayout timeChart;
    /**
     * Two KeyboardView fields with distinct ids. Both are required, so the layout must contain
     * both ids or bind fails.
     */
    @NonNull public final KeyboardView tradeKeyboard;
    @NonNull public final KeyboardView tradeKeyboardBackup;

    // Remaining TextViews
    @NonNull public final TextView allTab;
    @NonNull public final TextView buyTab;
    @NonNull public final TextView stockDetailChange;
    @NonNull public final TextView stockDetailNameText;
    @NonNull public final TextView stockDetailPrice;
    @NonNull public final TextView stockDetailRate;
    @NonNull public final TextView halfTab;
    @NonNull public final TextView limitDownLabel;
    @NonNull public final TextView limitDownValue;
    @NonNull public final TextView limitUpLabel;
    @NonNull public final TextView limitUpValue;
    @NonNull public final TextView maxAmount;
    @NonNull public final TextView quarterTab;
    @NonNull public final TextView stockAmount;
    @NonNull public final TextView tradeOrderErrorMessage;
    @NonNull public final TextView tradeTypeText;

    /**
     * Private, so instances come only from bind, which ensures every argument is non-null. The
     * parameter order must match bind's final call exactly. Many parameters share the type
     * TextView, so a swap would still compile but would wire the wrong view to a field.
     */
    private StockExchangeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull DragTopLayout dragTopLayout,
            @NonNull TextView priceDown,
            @NonNull TextView priceUp,
            @NonNull EditText stockCode,
            @NonNull TextView stockName,
            @NonNull EditText tradeAmount,
            @NonNull EditText tradePrice,
            @NonNull SwitchButton tradeSwitch,
            @NonNull ImageView tradeSelector,
            @NonNull LinearLayout stockDetailLayout,
            @NonNull LinearLayout tradeLayout,
            @NonNull ListView askBidList,
            @NonNull ListView resultList,
            @NonNull PagingEnabledViewPager viewPager,
            @NonNull RadioButton dailyOrdersButton,
            @NonNull RadioButton positionButton,
            @NonNull RadioGroup tradeOptionsGroup,
            @NonNull RelativeLayout tradeTypeSwitchLayout,
            @NonNull RelativeLayout rootLayout,
            @NonNull OverScrollableScrollView scrollView,
            @NonNull FrameLayout timeChart,
            @NonNull KeyboardView tradeKeyboard,
            @NonNull KeyboardView tradeKeyboardBackup,
            @NonNull TextView allTab,
            @NonNull TextView buyTab,
            @NonNull TextView stockDetailChange,
            @NonNull TextView stockDetailNameText,
            @NonNull TextView stockDetailPrice,
            @NonNull TextView stockDetailRate,
            @NonNull TextView halfTab,
            @NonNull TextView limitDownLabel,
            @NonNull TextView limitDownValue,
            @NonNull TextView limitUpLabel,
            @NonNull TextView limitUpValue,
            @NonNull TextView maxAmount,
            @NonNull TextView quarterTab,
            @NonNull TextView stockAmount,
            @NonNull TextView tradeOrderErrorMessage,
            @NonNull TextView tradeTypeText) {
        // Plain assignments with no checks, because nullness and view types were already settled
        // in bind.
        this.rootView = rootView;
        this.dragTopLayout = dragTopLayout;
        this.priceDown = priceDown;
        this.priceUp = priceUp;
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.tradeAmount = tradeAmount;
        this.tradePrice = tradePrice;
        this.tradeSwitch = tradeSwitch;
        this.tradeSelector = tradeSelector;
        this.stockDetailLayout = stockDetailLayout;
        this.tradeLayout = tradeLayout;
        this.askBidList = askBidList;
        this.resultList = resultList;
        this.viewPager = viewPager;
        this.dailyOrdersButton = dailyOrdersButton;
        this.positionButton = positionButton;
        this.tradeOptionsGroup = tradeOptionsGroup;
        this.tradeTypeSwitchLayout = tradeTypeSwitchLayout;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.timeChart = timeChart;
        this.tradeKeyboard = tradeKeyboard;
        this.tradeKeyboardBackup = tradeKeyboardBackup;
        this.allTab = allTab;
        this.buyTab = buyTab;
        this.stockDetailChange = stockDetailChange;
        this.stockDetailNameText = stockDetailNameText;
        this.stockDetailPrice = stockDetailPrice;
        this.stockDetailRate = stockDetailRate;
        this.halfTab = halfTab;
        this.limitDownLabel = limitDownLabel;
        this.limitDownValue = limitDownValue;
        this.limitUpLabel = limitUpLabel;
        this.limitUpValue = limitUpValue;
        this.maxAmount = maxAmount;
        this.quarterTab = quarterTab;
        this.stockAmount = stockAmount;
        this.tradeOrderErrorMessage = tradeOrderErrorMessage;
        this.tradeTypeText = tradeTypeText;
    }

    /**
     * Resolves every required view of a tree that is already inflated. It works on any view whose
     * root is a RelativeLayout and whose descendants carry all the ids below, not only on one
     * produced by inflate.
     */
    @NonNull
    public static StockExchangeBinding bind(@NonNull View rootView) {
        // Each required view is looked up among the root's children; a missing
        // one fails with a NullPointerException naming its resource id.
        int id;

        // Each call first stores the resource id in id, so the throw on the next line can name the
        // id that failed. For example, if R.id.id_priceup is absent, dl_buysell and id_pricedown
        // are found first. The exception text then names id_priceup's resource, and no further
        // lookups run.
        DragTopLayout dragTopLayout = ViewBindings.findChildViewById(rootView, id = R.id.dl_buysell);
        if (dragTopLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // ViewBindings.findChildViewById calls findViewById on each direct child of the root. The
        // root's own id is therefore never matched, and a root that is not a ViewGroup makes every
        // lookup return null.
        TextView priceDown = ViewBindings.findChildViewById(rootView, id = R.id.id_pricedown);
        if (priceDown == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView priceUp = ViewBindings.findChildViewById(rootView, id = R.id.id_priceup);
        if (priceUp == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        EditText stockCode = ViewBindings.findChildViewById(rootView, id = R.id.id_stockcode);
        if (stockCode == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView stockName = ViewBindings.findChildViewById(rootView, id = R.id.id_stockname);
        if (stockName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        EditText tradeAmount = ViewBindings.findChildViewById(rootView, id = R.id.id_trade_amount);
        if (tradeAmount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        EditText tradePrice = ViewBindings.findChildViewById(rootView, id = R.id.id_trade_price);
        if (tradePrice == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        SwitchButton tradeSwitch = ViewBindings.findChildViewById(rootView, id = R.id.id_trade_switch);
        if (tradeSwitch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        ImageView tradeSelector = ViewBindings.findChildViewById(rootView, id = R.id.iv_selector_trade);
        if (tradeSelector == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        LinearLayout stockDetailLayout = ViewBindings.findChildViewById(rootView, id = R.id.ll_buysell_stockdetail);
        if (stockDetailLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        LinearLayout tradeLayout = ViewBindings.findChildViewById(rootView, id = R.id.ll_trade);
        if (tradeLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        ListView askBidList = ViewBindings.findChildViewById(rootView, id = R.id.lv_askbid_list);
        if (askBidList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        ListView resultList = ViewBindings.findChildViewById(rootView, id = R.id.lv_result);
        if (resultList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        PagingEnabledViewPager viewPager = ViewBindings.findChildViewById(rootView, id = R.id.pager_position);
        if (viewPager == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        RadioButton dailyOrdersButton = ViewBindings.findChildViewById(rootView, id = R.id.rb_daily_orders);
        if (dailyOrdersButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        RadioButton positionButton = ViewBindings.findChildViewById(rootView, id = R.id.rb_position);
        if (positionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        RadioGroup tradeOptionsGroup = ViewBindings.findChildViewById(rootView, id = R.id.rg_options_trade);
        if (tradeOptionsGroup == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        RelativeLayout tradeTypeSwitchLayout = ViewBindings.findChildViewById(rootView, id = R.id.rl_trade_type_switch);
        if (tradeTypeSwitchLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // The root is cast here, in the middle of the sequence, instead of being looked up. A root
        // that is not a RelativeLayout throws ClassCastException at this point, after the views
        // above were found and before those below are checked.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        OverScrollableScrollView scrollView = ViewBindings.findChildViewById(rootView, id = R.id.scrollview_buy_sell);
        if (scrollView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        FrameLayout timeChart = ViewBindings.findChildViewById(rootView, id = R.id.time_chart);
        if (timeChart == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        KeyboardView tradeKeyboard = ViewBindings.findChildViewById(rootView, id = R.id.trade_keyboard_view);
        if (tradeKeyboard == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        KeyboardView tradeKeyboardBackup = ViewBindings.findChildViewById(rootView, id = R.id.trade_keyboard_view_backup);
        if (tradeKeyboardBackup == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView allTab = ViewBindings.findChildViewById(rootView, id = R.id.tv_all);
        if (allTab == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView buyTab = ViewBindings.findChildViewById(rootView, id = R.id.tv_buy);
        if (buyTab == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView stockDetailChange = ViewBindings.findChildViewById(rootView, id = R.id.tv_buysell_stockdetailchange);
        if (stockDetailChange == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView stockDetailNameText = ViewBindings.findChildViewById(rootView, id = R.id.tv_buysell_stockdetailname);
        if (stockDetailNameText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView stockDetailPrice = ViewBindings.findChildViewById(rootView, id = R.id.tv_buysell_stockdetailprice);
        if (stockDetailPrice == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView stockDetailRate = ViewBindings.findChildViewById(rootView, id = R.id.tv_buysell_stockdetailrate);
        if (stockDetailRate == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView halfTab = ViewBindings.findChildViewById(rootView, id = R.id.tv_half);
        if (halfTab == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView limitDownLabel = ViewBindings.findChildViewById(rootView, id = R.id.tv_limitdown);
        if (limitDownLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView limitDownValue = ViewBindings.findChildViewById(rootView, id = R.id.tv_limitdown_value);
        if (limitDownValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView limitUpLabel = ViewBindings.findChildViewById(rootView, id = R.id.tv_limitup);
        if (limitUpLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView limitUpValue = ViewBindings.findChildViewById(rootView, id = R.id.tv_limitup_value);
        if (limitUpValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView maxAmount = ViewBindings.findChildViewById(rootView, id = R.id.tv_max_amount);
        if (maxAmount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView quarterTab = ViewBindings.findChildViewById(rootView, id = R.id.tv_quarter);
        if (quarterTab == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView stockAmount = ViewBindings.findChildViewById(rootView, id = R.id.tv_stock_amount);
        if (stockAmount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView tradeOrderErrorMessage = ViewBindings.findChildViewById(rootView, id = R.id.tv_trade_ordererrormessage);
        if (tradeOrderErrorMessage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextView tradeTypeText = ViewBindings.findChildViewById(rootView, id = R.id.tv_trade_type);
        if (tradeTypeText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root is cast again for the rootView parameter, so rootView and rootLayout receive
        // the same object. The order of the remaining arguments mirrors the constructor's
        // parameter list one for one.
        return new StockExchangeBinding(
                (RelativeLayout) rootView,
                dragTopLayout, priceDown, priceUp, stockCode, stockName,
                tradeAmount, tradePrice, tradeSwitch, tradeSelector,
                stockDetailLayout, tradeLayout, askBidList, resultList,
                viewPager, dailyOrdersButton, positionButton, tradeOptionsGroup,
                tradeTypeSwitchLayout, rootLayout, scrollView, timeChart,
                tradeKeyboard, tradeKeyboardBackup,
                allTab, buyTab, stockDetailChange, stockDetailNameText, stockDetailPrice, stockDetailRate,
                halfTab, limitDownLabel, limitDownValue, limitUpLabel, limitUpValue, maxAmount,
                quarterTab, stockAmount, tradeOrderErrorMessage, tradeTypeText);
    }

    /**
     * Form with no parent. The inflater gets no parent to build LayoutParams for the root, and the
     * root stays detached, so the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static StockExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false. This skips the addView branch, so
        // the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockExchangeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Always passes false for attaching, so inflate returns the layout's own root rather than
        // parent. A non-null parent only supplies LayoutParams for that root. Attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.layout_stock_exchange, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly. For example, inflate(inflater, null, true) throws NullPointerException here
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach step. If a required view is missing, the exception is raised
        // after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same object held by rootLayout. ViewBinding requires this method so that
        // generic callers can reach the top view, for example to place it in a window or
        // container.
        return rootView;
    }
}
