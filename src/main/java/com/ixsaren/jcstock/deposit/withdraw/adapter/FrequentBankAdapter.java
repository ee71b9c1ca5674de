/*
 * Shows saved payee bank cards as list rows, each with payee name, bank name, masked card number
 * and region label. setBanks copies a non-empty array into a fresh list, and leaves the current
 * rows untouched on null or empty input. It does not call notifyDataSetChanged itself. getView
 * reuses rows through a tag holder, then fills each field from the bank at that position. It also
 * gives the region label a rounded background whose color is picked from the label text.
 */
package com.ixsaren.jcstock.deposit.withdraw.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.exchange.FrenquentlyBank;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用银行卡列表
 */

public class FrequentBankAdapter extends BaseAdapter {

    private final Activity activity;
    private final FragmentManager fragmentManager;

    private List<FrenquentlyBank> items = new ArrayList<>();

    public FrequentBankAdapter(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Keeps the first and last four word characters and replaces everything between them with
     * exactly five asterisks, whatever its length. For example, 6222021234567890 becomes
     * 6222*****7890. The pattern needs a run of at least nine word characters, so shorter numbers,
     * or numbers split by spaces or dashes, are shown unchanged. Null or empty input returns
     * without calling setText, so the view keeps whatever text it already had.
     */
    private void maskCardNum(TextView tv_card_num,String card_num)
    {
        if(card_num != null && card_num.length() > 0)
        {
            Pattern p = Pattern.compile("(\\w{4})(\\w+)(\\w{4})");
            Matcher matcher = p.matcher(card_num);
            card_num = matcher.replaceAll("$1*****$3");
            tv_card_num.setText(card_num);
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
     * Null or empty input returns without touching items, so the list filled earlier stays in
     * place. Otherwise the array's entries are copied into a new list in order.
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

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrequentBankHolder holder = null;
        View view = null;
        if(convertView == null){
            holder = new FrequentBankHolder();
            view = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.item_withdraw_frenquently_bank, null);

            holder.payeeNameView = view.findViewById(AppResources.IdRes.tv_user_name);
            holder.bankNameView = view.findViewById(AppResources.IdRes.tv_bankname);
            holder.cardNumView = view.findViewById(AppResources.IdRes.tv_card_num);
            holder.regionView = view.findViewById(AppResources.IdRes.tv_region);
            SkinManager.getInstance().injectSkin(view);

            view.setTag(holder);
        }else{
            view = convertView;
            holder = (FrequentBankHolder)convertView.getTag();
        }

        FrenquentlyBank bank = items.get(position);
        holder.payeeNameView.setText(bank.getPayee_name());
        holder.bankNameView.setText(bank.getBank_name());
        maskCardNum(holder.cardNumView,bank.getBank_card_num());
        holder.regionView.setText(bank.getShort_bank_type_name());

        // A new drawable is built on each bind, so rows never share one background instance. The
        // corner radius is in pixels.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(5);
        // Hong Kong coloring applies when the label is exactly 香港 or contains hk in any letter
        // case, such as HK or Hk. Any other label, null included, gets the US background color.
        if(TextUtils.equals("香港",bank.getShort_bank_type_name()) ||
                (bank.getShort_bank_type_name() != null && bank.getShort_bank_type_name().toLowerCase().contains("hk"))){
            background.setColor(activity.getResources().getColor(AppResources.ColorRes.cor_market_HK_bg));
        }else{
            background.setColor(activity.getResources().getColor(AppResources.ColorRes.cor_market_US_bg));
        }
        holder.regionView.setBackgroundDrawable(background);
        return view;
    }

    static class FrequentBankHolder{
        TextView payeeNameView;
        TextView bankNameView;
        TextView cardNumView;
        TextView regionView;
    }

}
