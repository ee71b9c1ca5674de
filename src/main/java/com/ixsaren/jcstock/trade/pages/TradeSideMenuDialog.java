/*
 * Dialog showing a trade side menu: the holder's name, the funds account number labeled margin or
 * cash, and a list of account actions. initLayout finds the views and injects the skin, and
 * initData uses those views, so initLayout must have run first. initData fills the header and
 * builds the list through buildMenuItems and SideMenuAdapter. Choosing an item passes its list
 * position to the TradeMenuAdapter.OnItemClickListener and closes the dialog, while tapping
 * outsideView just closes it. isMarginAccount decides both the account label and whether the
 * apply-short item is present.
 */
package com.ixsaren.jcstock.trade.pages;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.develop.ui.BaseDialog;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.hktrade.adapter.TradeMenuAdapter;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class TradeSideMenuDialog extends BaseDialog {
    private Context context = null;
    View outsideView;
    TextView accountNameView;
    TextView accountNoView;
    LinearLayout goldAccountLayout;
    TextView goldAccountUpgradeView;
    RecyclerView menuList;
    SideMenuAdapter menuAdapter;
    /**
     * Receives the chosen item's index. If it is null, choosing an item neither reports nor closes
     * the dialog.
     */
    TradeMenuAdapter.OnItemClickListener listener;
    /**
     * Adds the supplementary-material item at the end of the menu.
     */
    private boolean showSupplementary;

    public TradeSideMenuDialog(Context context, TradeMenuAdapter.OnItemClickListener listener, boolean showSupplementary) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.showSupplementary = showSupplementary;
    }

    private void onOutsideClick(View view) {
        dismiss();
    }

    /**
     * Positions are indexes into the list from buildMenuItems, which shifts with the account.
     * Position 0 is apply-short for a margin account but withdraw for a cash account, so the
     * listener must map positions the same way.
     */
    private void onMenuItemSelected(int position) {
        if (listener != null) {
            listener.onItemClick(position);
            dismiss();
        }
    }

    @Override
    protected void initData() {
        outsideView.setOnClickListener(this::onOutsideClick);

        // The name falls back to "- -" when no identity details are loaded.
        if (AppState.idInfoDetail != null && AppState.idInfoDetail.getIdInfo() != null) {
            accountNameView.setText(AppState.idInfoDetail.getIdInfo().getName());
        } else {
            accountNameView.setText("- -");
        }

        // With a funds account number, the label is the margin or cash text plus " #" and the
        // number. Without one, it is the generic account text with "#- -".
        if (!StringUtils.isEmpty(AppSession.getInstance().getFundsAccountNo())) {
            if (isMarginAccount()) {
                accountNoView.setText(context.getString(R.string.str_hk_margin_account) + " #" + AppSession.getInstance().getFundsAccountNo());
            } else {
                accountNoView.setText(context.getString(R.string.str_hk_cash_account) + " #" + AppSession.getInstance().getFundsAccountNo());
            }
        } else {
            accountNoView.setText(context.getString(R.string.str_account) + " #- -");
        }

        // The adapter and its items are built here, so the list reflects the account state when
        // initData runs.
        menuList.setLayoutManager(new LinearLayoutManager(context));
        menuAdapter = new SideMenuAdapter(context);
        menuAdapter.setItems(buildMenuItems());
        menuAdapter.setOnItemClickListener(this::onMenuItemSelected);
        menuList.setAdapter(menuAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLayout() {
        getWindow();
        setContentView(R.layout.layout_trade_sidemenu);
        View v = findViewById(R.id.root_view);
        // The skin is injected on the root before the child lookups below.
        SkinManager.getInstance().injectSkin(v);


        accountNameView = findViewById(R.id.tv_account_name);
        accountNoView = findViewById(R.id.tv_account_no);
        goldAccountLayout = findViewById(R.id.layout_gold_account);
        goldAccountUpgradeView = findViewById(R.id.tv_gold_account_upgrade);
        menuList = findViewById(R.id.recyclerview_sidemenu);

        outsideView = findViewById(R.id.v_out_menu);
    }

    /**
     * Both skin branches add the same items in the same order and differ only in icons. The order
     * is: apply-short for margin accounts only, withdraw, switch account type, change password,
     * forgot password, then supplementary material if showSupplementary is set. That gives 4 to 6
     * items; for example, a cash account without supplementary gets 4, with withdraw at index 0.
     */
    List<TradeMenuAdapter.MenuItem> buildMenuItems() {
        List<TradeMenuAdapter.MenuItem> menus = new ArrayList<>();
        if (AppSession.DEFAULT_SKIN_ID == ResourceUtils.SKIN_DEFAULT){
            if (isMarginAccount()) {
                menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_applyshort, context.getString(R.string.str_apply_for_stock_for_short)));
            }
            menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_withdraw, context.getString(R.string.str_out_money)));
            menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_switch_account_type, context.getString(R.string.str_us_switch_account_type)));

            menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_changepass, context.getString(R.string.str_change_password)));
            menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_forgetpass, context.getString(R.string.str_forget_Pwd)));
            if (showSupplementary) {
                menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_changeinfo, context.getString(R.string.str_supplementary_material)));
            }
        }  else {
            if (isMarginAccount()){
                menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_applyshort_luna, context.getString(R.string.str_apply_for_stock_for_short)));
            }
            menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_withdraw_luna, context.getString(R.string.str_out_money)));
            menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_switch_account_type_luna, context.getString(R.string.str_us_switch_account_type)));

            menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_changepass_luna, context.getString(R.string.str_change_password)));
            menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_forgetpass_luna, context.getString(R.string.str_forget_Pwd)));
            if (showSupplementary) {
                menus.add(new TradeMenuAdapter.MenuItem(R.drawable.ic_jc_icon_new_changeinfo_luna, context.getString(R.string.str_supplementary_material)));
            }
        }
        return menus;
    }

    /**
     * True only when the broker account type is "1". getBrokerAccount() must return an account,
     * since its type is read directly.
     */
    boolean isMarginAccount() {
        if(StringUtils.isEqual(AppSession.getInstance().getBrokerAccount().getType(),"1")) {
            return true;
        } else {
            return false;
        }
    }
}
