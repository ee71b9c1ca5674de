/*
 * Shows saved payee bank cards for several currencies, each row with payee name, bank name, masked
 * card number and region label. setBanks builds a fresh list from a non-empty array and otherwise
 * keeps the existing rows, without calling notifyDataSetChanged. getView reuses rows through a tag
 * holder, then fills each field from the bank at that position. The currency name is appended to
 * the card number unless StringUtils.isBaseCurrency accepts the row's currency.
 */
package com.ixsaren.jcstock.deposit.withdraw.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.exchange.FrenquentlyBank;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用银行卡列表（多币种）
 */

public class FrequentBankCurrencyAdapter extends BaseAdapter {

    private final Activity activity;
    private final FragmentManager fragmentManager;

    private List<FrenquentlyBank> items = new ArrayList<>();

    public FrequentBankCurrencyAdapter(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Replaces every character except the last four with one asterisk each, so the length is kept.
     * For example, 6222021234567890 becomes twelve asterisks followed by 7890. Input of four
     * characters or fewer comes back unchanged, and null or empty input returns null.
     */
    private String maskCardNumber(String cardNum)
    {
        if(TextUtils.isEmpty(cardNum)) {
            return null;
        }else if(cardNum.length() <= 4)
        {
            return cardNum;
        }else {
            StringBuffer result = new StringBuffer(cardNum.length());
            for(int i = 0; i < cardNum.length() - 4; i++) {
                result.append("*");
            }
            return result.append(cardNum.substring(cardNum.length() - 4)).toString();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public FrenquentlyBank getItem(int position) {
        return items.get(position);
    }

    /**
     * Null or empty input leaves the current items in place; otherwise the array's entries are
     * copied into a new list in order.
     */
    public void setBanks(FrenquentlyBank[] banks) {
        if(banks != null && banks.length > 0)
        {
            this.items = new ArrayList<>();
            for(int i=0; i < banks.length; i++){
                items.add(banks[i]);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrequentBankCurrencyHolder holder = null;
        View view = null;
        if(convertView == null){
            holder = new FrequentBankCurrencyHolder();
            view = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.item_withdraw_frenquently_bank_new, null);

            holder.payeeNameView = view.findViewById(AppResources.IdRes.tv_user_name);
            holder.bankNameView = view.findViewById(AppResources.IdRes.tv_bankname);
            holder.cardNumView = view.findViewById(AppResources.IdRes.tv_card_num);
            holder.regionView = view.findViewById(AppResources.IdRes.tv_region);
            holder.backgroundView = view.findViewById(AppResources.IdRes.iv_item_bg);

            // Skin injection runs only at inflation, after the views are looked up, so recycled
            // rows keep their first skin.
            SkinManager.getInstance().injectSkin(view);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (FrequentBankCurrencyHolder)convertView.getTag();
        }

        FrenquentlyBank bank = items.get(position);
        holder.payeeNameView.setText(bank.getPayee_name());
        holder.bankNameView.setText(bank.getBank_name());
        // For the base currency only the masked number is shown. An empty number gives null, which
        // setText shows as blank.
        if(StringUtils.isBaseCurrency(bank.getCurrency())) {
            holder.cardNumView.setText(maskCardNumber(bank.getBank_card_num()));
        }else
        {
            // Other currencies get the currency name in parentheses. An empty number is swapped
            // for an empty string first, because the null returned by maskCardNumber would
            // otherwise be joined as the text null. For a number ending 7890 and a currency name
            // N, the row shows asterisks, then 7890(N).
            holder.cardNumView.setText((TextUtils.isEmpty(bank.getBank_card_num()) ? "" : maskCardNumber(bank.getBank_card_num())) + "(" + TradeFormatUtils.getCurrencyNameByType(activity,bank.getCurrency()) + ")");
        }
        holder.regionView.setText(bank.getShort_bank_type_name());
        return view;
    }

    static class FrequentBankCurrencyHolder{
        TextView payeeNameView;
        TextView bankNameView;
        TextView cardNumView;
        TextView regionView;
        ImageView backgroundView;
    }

}
