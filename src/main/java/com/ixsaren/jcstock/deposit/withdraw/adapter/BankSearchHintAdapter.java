/*
 * Feeds a list widget with bank names taken from the list passed to setBankInfos, one text row per
 * bank. The list starts null, so getCount reports zero until it is set. Setting it swaps the
 * reference and calls notifyDataSetChanged so attached views redraw. getView recycles rows through
 * a tag holder, so each row layout is inflated and skinned only once.
 */
package com.ixsaren.jcstock.deposit.withdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.exchange.TransferBank;
import com.zhy.changeskin.SkinManager;

import java.util.List;

/**
 * 银行搜索提示列表
 */

public class BankSearchHintAdapter extends BaseAdapter {

    private String TAG = "BankSerachHintAdapter";

    /**
     * Stays null until setBankInfos is called. It holds the caller's list itself, so later edits
     * to that list only appear after notifyDataSetChanged.
     */
    List<TransferBank.BankInfoListBean> bankInfos = null;

    private Context context;


    private LayoutInflater inflater;

    public BankSearchHintAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public TransferBank.BankInfoListBean getItem(int i) {
        return bankInfos.get(i);
    }

    @Override
    public int getCount() {
        if(bankInfos == null){
            return 0;
        }else
        {
            return bankInfos.size();
        }
    }

    public void setBankInfos(List<TransferBank.BankInfoListBean> bankInfos) {
        this.bankInfos = bankInfos;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHintHolder holder = null;
        View view = null;
        if(convertView == null){
            holder = new SearchHintHolder();
            view = inflater.inflate(AppResources.LayoutRes.listitem_stock_transfer_follow_hint,null);
            // The skin is applied only when a row is inflated; recycled rows keep the skin they
            // already had.
            SkinManager.getInstance().injectSkin(view);
            holder.nameView = view.findViewById(AppResources.IdRes.tv_stocknamecode);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (SearchHintHolder)convertView.getTag();
        }

        // Guards against a position beyond the list; in that case a recycled row keeps its
        // previous text.
        if (getCount() > position){
            holder.nameView.setText(bankInfos.get(position).getName());
        }
        return view;
    }

    public final class SearchHintHolder{
        public TextView nameView;
    }

}
