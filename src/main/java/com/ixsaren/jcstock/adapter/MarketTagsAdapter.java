/*
 * Builds the rows of a sliding-drawer popup listing the trading features a stock supports, and
 * opens the matching screen when one is tapped. The constructor calls buildItems, which reads the
 * MarketBean and its StockInfo once. It fills tagList and iconList together, so the same index
 * gives a row's tag and its icon, in the fixed order option, financing, short selling, stock
 * connect, derivatives, quotes, odd lot. getView inflates a fresh row for each position and fills
 * its title, up to three label/value pairs and an action text, chosen by comparing the tag.
 * onClick reads the tag back from the tapped container or uses the view id, starts an activity or
 * browser page, then dismisses the popup handed to the constructor.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.develop.ui.DrawableUtils;
import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.BrowserActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.StockUtilsKt;
import com.ixsaren.jcstock.margintrading.FinancingStockListActivity;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.quotation.CbbcWarrantsNewActivity;
import com.ixsaren.jcstock.view.popupwindow.SlidingDrawerPopupWindow;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class MarketTagsAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Tag strings are stored on each row's container view and compared in getView and onClick;
     * they act as internal keys and are never shown as text.
     */
    private final String supportOptionTag = "is_support_option";
    private final String financTag = "financ";
    private final String stkConnectTag = "stkConnect";
    private final String derivativeTag = "showDerivative";
    private final String quotesTag = "Quotes";
    private final String shortSellingTag = "shortselling";
    private final String oddLotTag = "oddlot";
    private Context context;
    /**
     * Which tags exist is decided once in buildItems, but getView and onClick read the bean again,
     * so the values they show or send come from its state at that moment.
     */
    private MarketBean marketBean;
    /**
     * Parallel lists: entry i of iconList is the icon for entry i of tagList.
     */
    private List<String> tagList;
    private List<Integer> iconList;
    /**
     * Dismissed after each navigation that onClick starts.
     */
    private SlidingDrawerPopupWindow actionPopup;

    /**
     * buildItems runs here and dereferences the bean's StockInfo, so marketBean and getStockInfo
     * must be non-null when the adapter is created.
     */
    public MarketTagsAdapter(Context context, MarketBean marketBean, SlidingDrawerPopupWindow actionPopup) {
        this.context = context;
        this.marketBean = marketBean;
        this.actionPopup = actionPopup;
        buildItems();
    }

    /**
     * A null count shows as "- -", the same placeholder used for missing margin ratios; 0 shows as
     * "0".
     */
    private String formatValue(Integer value) {
        return value == null ? "- -" : value.toString();
    }

    /**
     * Null-safe read of the bean's exchange, used by getMarketCode and by the stock connect row.
     */
    private String getExchange3() {
        return marketBean != null ? marketBean.getExchange() : null;
    }

    /**
     * Maps the exchange to the market extra sent to the financing list: a US exchange gives "US",
     * a Hong Kong one "HK", anything else "A".
     */
    private String getMarketCode() {
        if (AppSession.isUsCode(getExchange3())) {
            return "US";
        }
        if (AppSession.isHkCode(getExchange3())) {
            return "HK";
        }
        return "A";
    }

    /**
     * Each check appends a tag and its icon together; a flag that is absent, null or not 1 adds no
     * row. For example, a stock whose bean and StockInfo both carry a US exchange, with option
     * support, margin flag 1 and live quotes, yields option, short selling and Quotes with the
     * option, short and level-1 icons.
     */
    private void buildItems() {
        tagList = new ArrayList<>();
        iconList = new ArrayList<>();
        //期权
        if (marketBean.getStockInfo().getIs_support_option() == 1) {
            tagList.add(supportOptionTag);
            iconList.add(R.drawable.img_stock_support_option);
        }
        //融资
        if (marketBean.getStockInfo().getFinanc() != null && marketBean.getStockInfo().getFinanc() == 1) {
            // The null check comes first because comparing a null Integer with 1 would unbox it
            // and throw.
            tagList.add(financTag);
            iconList.add(R.drawable.img_stock_financing);
        }
        //融券
        if (marketBean.getStockInfo().getMargin() != null && marketBean.getStockInfo().getMargin() == 1 && AppSession.isUsCode(marketBean.getStockInfo().getExchange())) {
            // Short selling also needs the StockInfo's own exchange to be a US code; a margin flag
            // of 1 on any other exchange adds no tag.
            tagList.add(shortSellingTag);
            iconList.add(R.drawable.img_stock_short);
        }
        //港股通
        if (marketBean.getStockInfo().getStkConnect() != null && marketBean.getStockInfo().getStkConnect() == 1) {
            tagList.add(stkConnectTag);
            iconList.add(R.drawable.img_stock_connect);
        }
        //衍生品
        if (marketBean.getStockInfo() != null && marketBean.getStockInfo().is_show_derivative()) {
            // The derivative counts are not read here; getView fills them through formatValue at
            // bind time.
            tagList.add(derivativeTag);
            iconList.add(R.drawable.img_stock_derivative);
        }
        //行情权限
        if (AppSession.isUsCode(marketBean.getExchange())) {
            // The Quotes row exists only for a US or Hong Kong bean exchange. Its icon is the
            // delay icon when is_delay is true, otherwise level 1 for US and level 2 for Hong
            // Kong.
            tagList.add(quotesTag);
            if (marketBean.is_delay()) {
                if (StockViewUtils.isOptionBean(marketBean)) {
                    iconList.add(R.drawable.img_stock_delay);
                } else {
                    iconList.add(R.drawable.img_stock_delay);
                }
            } else {
                iconList.add(R.drawable.img_stock_level1);
            }
        } else if (AppSession.isHkCode(marketBean.getExchange())) {
            tagList.add(quotesTag);
            if (marketBean.is_delay()) {
                iconList.add(R.drawable.img_stock_delay);
            } else {
                iconList.add(R.drawable.img_stock_level2);
            }
        }
        //零股
        if (marketBean.getStockInfo().getOddLot() != null && marketBean.getStockInfo().getOddLot() == 1) {
            // Appended last, so odd lot is the final row whenever present.
            tagList.add(oddLotTag);
            iconList.add(R.drawable.img_stock_oddlot);
        }
    }

    /**
     * tagList is built in the constructor, so after construction this equals the number of tags
     * found.
     */
    public int getCount() {
        return tagList == null ? 0 : tagList.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored. Each row therefore
        // starts from the layout's own visibility and text, and the branches below only hide or
        // set what differs.
        View item_root = View.inflate(context, R.layout.item_sliding_drawer_common_item, null);
        SkinManager.getInstance().injectSkin(item_root);

        ImageView view_space = item_root.findViewById(R.id.view_space);
        TextView tv_top_name = item_root.findViewById(R.id.tv_top_name);

        TextView text_1 = item_root.findViewById(R.id.text_1);
        TextView text_1_value = item_root.findViewById(R.id.text_1_value);

        TextView text_2 = item_root.findViewById(R.id.text_2);
        TextView text_2_value = item_root.findViewById(R.id.text_2_value);

        TextView text_3 = item_root.findViewById(R.id.text_3);
        TextView text_3_value = item_root.findViewById(R.id.text_3_value);

        TextView tv_action = item_root.findViewById(R.id.tv_action);

        LinearLayout ll_apply = item_root.findViewById(R.id.ll_apply);
        // Hidden by default; only the short selling row can show it again.
        ll_apply.setVisibility(View.GONE);

        View view_contain = item_root.findViewById(R.id.view_contain);
        // The tag string rides on the container so onClick can tell which feature was tapped.
        view_contain.setTag(tagList.get(position));
        view_contain.setOnClickListener(this);

        // The icon index matches the tag index because buildItems appends to both lists together.
        view_space.setBackgroundResource(iconList.get(position));//item 图标
        //初始都隐藏
        text_3.setVisibility(View.GONE);
        text_3_value.setVisibility(View.GONE);
        //一部分隐藏
        if (TextUtils.equals(tagList.get(position), supportOptionTag)) {
            // Option and odd lot rows show only the title and action text; all three label/value
            // pairs are hidden.
            tv_top_name.setText(R.string.str_options_trading_available);
            tv_action.setText(R.string.str_view_options);
            text_1.setVisibility(View.GONE);
            text_2.setVisibility(View.GONE);
            text_1_value.setVisibility(View.GONE);
            text_2_value.setVisibility(View.GONE);
        } else if (TextUtils.equals(tagList.get(position), financTag)) {
            //融资
            text_3.setVisibility(View.VISIBLE);
            // Financing shows all three pairs: long initial and maintenance ratios from
            // getMarginInfo, each falling back to "- -" when the info or value is missing, plus
            // the bean's own lombard rate.
            text_3_value.setVisibility(View.VISIBLE);
            tv_top_name.setText(R.string.str_support_financing_1);
            text_1.setText(R.string.str_initial_margin_ratio);
            if (marketBean.getMarginInfo() != null && !TextUtils.isEmpty(marketBean.getMarginInfo().getLong_initial_margin_ratio()))
                text_1_value.setText(marketBean.getMarginInfo().getLong_initial_margin_ratio());
            else
                text_1_value.setText("- -");
            text_2.setText(R.string.str_maintenance_margin_ratio);
            if (marketBean.getMarginInfo() != null && !TextUtils.isEmpty(marketBean.getMarginInfo().getLong_maintenance_margin_ratio()))
                text_2_value.setText(marketBean.getMarginInfo().getLong_maintenance_margin_ratio());
            else
                text_2_value.setText("- -");
            text_3.setText(R.string.str_lombard_rate);
            // This value has no fallback: an empty lombard rate leaves text_3_value unset.
            if (!TextUtils.isEmpty(marketBean.getLombardRate()))
                text_3_value.setText(marketBean.getLombardRate());
            tv_action.setText(R.string.str_margin_stock_title);
        } else if (TextUtils.equals(tagList.get(position), stkConnectTag)) {
            //港股通
            text_1_value.setVisibility(View.INVISIBLE);
            text_2.setVisibility(View.GONE);
            text_2_value.setVisibility(View.GONE);
            // Exchange "SESH" picks the hu strings; any other exchange, null included, picks the
            // shen strings. The tip text serves as both label and action.
            if (TextUtils.equals(getExchange3(), "SESH")) {
                tv_top_name.setText(R.string.str_hu_A_stock_connect);
                text_1.setText(R.string.str_hu_A_stock_connect_tip);
                tv_action.setText(R.string.str_hu_A_stock_connect_tip);
            } else {
                tv_top_name.setText(R.string.str_shen_A_stock_connect);
                text_1.setText(R.string.str_shen_A_stock_connect_tip);
                tv_action.setText(R.string.str_shen_A_stock_connect_tip);
            }
        } else if (TextUtils.equals(tagList.get(position), derivativeTag)){
            tv_top_name.setText(R.string.str_derivatives);
            text_1.setText(R.string.str_warrants);
            // Either count may be null; formatValue turns it into "- -".
            text_1_value.setText(formatValue(marketBean.getStockInfo().getWarrantCount()));
            text_2.setText(R.string.str_callable_bull_and_bear_contract);
            text_2_value.setText(formatValue(marketBean.getStockInfo().getCbbcCount()));
            tv_action.setText(R.string.str_derivatives_list);
        } else if (TextUtils.equals(tagList.get(position), shortSellingTag)){
            //融券
            text_3.setVisibility(View.VISIBLE);
            // Same layout as financing but with the short-side ratios, and the third value is
            // taken from getMarginInfo instead of the bean.
            text_3_value.setVisibility(View.VISIBLE);
            tv_top_name.setText(R.string.str_support_short_selling);
            text_1.setText(R.string.str_initial_margin_ratio);
            if (marketBean.getMarginInfo() != null && !TextUtils.isEmpty(marketBean.getMarginInfo().getShort_initial_margin_ratio()))
                text_1_value.setText(marketBean.getMarginInfo().getShort_initial_margin_ratio());
            else
                text_1_value.setText("- -");
            text_2.setText(R.string.str_maintenance_margin_ratio);
            if (marketBean.getMarginInfo() != null && !TextUtils.isEmpty(marketBean.getMarginInfo().getShort_maintenance_margin_ratio()))
                text_2_value.setText(marketBean.getMarginInfo().getShort_maintenance_margin_ratio());
            else
                text_2_value.setText("- -");
            text_3.setText(R.string.str_margin_interest_rate);
            if (marketBean.getMarginInfo() != null && !TextUtils.isEmpty(marketBean.getMarginInfo().getLombardRate()))
                text_3_value.setText(marketBean.getMarginInfo().getLombardRate());
            tv_action.setText(R.string.str_margin_stock);
            // Only this row attaches a listener to tv_action, which onClick routes to the help
            // browser.
            tv_action.setOnClickListener(this);
            // The apply block appears only when StockUtilsKt.hasUnderlyingSymbol accepts the bean;
            // its click goes to the short-sale application.
            if (StockUtilsKt.hasUnderlyingSymbol(marketBean)) {
                ll_apply.setVisibility(View.VISIBLE);
                ll_apply.setOnClickListener(this);
            }
        } else if (TextUtils.equals(tagList.get(position), quotesTag)){
            // Mirrors buildItems: a Quotes tag exists only for US or Hong Kong, so no other market
            // branch is needed.
            if (AppSession.isUsCode(marketBean.getExchange())) {
                // Delayed quotes turn the action into an upgrade prompt: c4 text on a gradient
                // drawable built with cor_EE2F21 for both colors and the dimen_15 size.
                if (marketBean.is_delay()) {
                    text_2.setVisibility(View.GONE);
                    text_2_value.setVisibility(View.GONE);
                    tv_top_name.setText(R.string.str_time_delay);
                    text_1.setText(R.string.str_15_minute_prompt);
                    text_1_value.setText(null);
                    tv_action.setText(R.string.str_stock_update_market);
                    tv_action.setTextColor(ResourceUtils.getColor2(R.color.c4));
                    int redcolor = ResourceUtils.getColor2(R.color.cor_EE2F21);
                    tv_action.setBackground(DrawableUtils.createGradientDrawable(redcolor, redcolor, (int) ResourceUtils.getDimension2(R.dimen.dimen_15)));
                } else {
                    tv_top_name.setText(R.string.str_advance_level);
                    text_1.setText(R.string.str_us_advanced_quotes_tag);
                    text_1_value.setText("");
                    tv_action.setText(R.string.str_us_advanced_quotes_action);
                }
                // Hides the second pair in both US cases; the delayed branch has already done so.
                text_2.setVisibility(View.GONE);
                text_2_value.setVisibility(View.GONE);
            } else if (AppSession.isHkCode(marketBean.getExchange())) {
                if (marketBean.is_delay()) {
                    text_2.setVisibility(View.GONE);
                    text_2_value.setVisibility(View.GONE);
                    tv_top_name.setText(R.string.str_time_delay);
                    text_1.setText(R.string.str_15_minute_prompt);
                    text_1_value.setText(null);
                    tv_action.setText(R.string.str_stock_update_market);
                    tv_action.setTextColor(ResourceUtils.getColor2(R.color.c4));
                    int redcolor = ResourceUtils.getColor2(R.color.cor_EE2F21);
                    tv_action.setBackground(DrawableUtils.createGradientDrawable(redcolor, redcolor, (int) ResourceUtils.getDimension2(R.dimen.dimen_15)));
                } else {
                    // Live Hong Kong quotes use the Hong Kong tag text but share the US action
                    // string.
                    tv_top_name.setText(R.string.str_advance_level);
                    text_1.setText(R.string.str_hk_advanced_quotes_tag);
                    tv_action.setText(R.string.str_us_advanced_quotes_action);
                    text_2.setVisibility(View.GONE);
                    text_2_value.setVisibility(View.GONE);
                    text_1_value.setText("");
                }
            }
        } else if (TextUtils.equals(tagList.get(position), oddLotTag)){
            tv_top_name.setText(R.string.str_support_odd_lot);
            tv_action.setText(R.string.str_learn_more);
            text_1.setVisibility(View.GONE);
            text_2.setVisibility(View.GONE);
            text_1_value.setVisibility(View.GONE);
            text_2_value.setVisibility(View.GONE);
        }
        return item_root;
    }

    @Override
    public void onClick(View v) {
        // Clicks come from three kinds of view: a row container carrying its tag, the short
        // selling row's tv_action, and its ll_apply block.
        int id = v.getId();
        if (id == R.id.view_contain) {
            String tag = (String) v.getTag();
            if (TextUtils.equals(tag, supportOptionTag)) {
                // For an option bean the option view opens on its related stock; otherwise it
                // opens on the bean itself.
                if (StockViewUtils.isOptionBean(marketBean)) {
                    PageNavigator.openOptionView(context, marketBean.getRelatedStock());
                } else {
                    PageNavigator.openOptionView(context, marketBean);
                }
                actionPopup.dismiss();
            } else if (TextUtils.equals(tag, financTag)) {
                // -- 融资股票列表
                Intent intent = new Intent(context, FinancingStockListActivity.class);
                // The market code comes from getMarketCode, so a Hong Kong exchange sends "HK".
                intent.putExtra("market", getMarketCode());
                context.startActivity(intent);
                actionPopup.dismiss();
            } else if (TextUtils.equals(tag, stkConnectTag)) {
                Bundle bundle = new Bundle();
                // The page URL is the service URL with AppSession.getSkinParams(true) appended,
                // and "USE_WEB_TITLE" is passed as both key and value.
                String url = ServerUrls2.getQa756Url() + AppSession.getSkinParams(true);
                bundle.putString("url", url);
                bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
                Intent intents = new Intent();
                intents.putExtras(bundle);
                intents.setClass(context, BrowserActivity.class);
                context.startActivity(intents);
                actionPopup.dismiss();
            } else if (TextUtils.equals(tag, derivativeTag)) {
                Intent intent = new Intent(context, CbbcWarrantsNewActivity.class);
                Bundle bundle = new Bundle();
                // The whole StockInfo travels as a Serializable extra under "stockInfo".
                bundle.putSerializable("stockInfo", marketBean.getStockInfo());
                intent.putExtras(bundle);
                context.startActivity(intent);
                actionPopup.dismiss();
            } else if (TextUtils.equals(tag, quotesTag)) {//行情跳转  2檔行情
                // Delayed quotes open GuessMarketActivity with type "level_2_advance", live quotes
                // with "level_2_store"; the popup is dismissed in both cases.
                if (marketBean.is_delay()) {
                    Intent intent = new Intent(context, GuessMarketActivity.class);
                    intent.putExtra("type", "level_2_advance");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, GuessMarketActivity.class);
                    intent.putExtra("type", "level_2_store");
                    context.startActivity(intent);
                }
                actionPopup.dismiss();
            } else if (TextUtils.equals(tag, oddLotTag)) {//零散
                Bundle bundle = new Bundle();
                // Same browser launch as stock connect, but with the odd lot URL.
                String oddlotUrl = ServerUrls2.getOddLotUrl() + AppSession.getSkinParams(true);
                bundle.putString("url", oddlotUrl);
                bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
                Intent oddlotIntents = new Intent();
                oddlotIntents.putExtras(bundle);
                oddlotIntents.setClass(context, BrowserActivity.class);
                context.startActivity(oddlotIntents);
                actionPopup.dismiss();
            }
        } else if (id == R.id.tv_action) {
            // Reached only from the short selling row, the one row whose tv_action has this
            // listener.
            PageNavigator.openHelpBrowser(context);
            actionPopup.dismiss();
        } else if (id == R.id.ll_apply) {
            // Opens the short-sale application for this bean; ll_apply has a listener only when
            // getView made it visible.
            PageNavigator.openShortApply(context, marketBean);
            actionPopup.dismiss();
        }
    }
}
