/*
 * Fills the rows of a new-share reminder list with each stock's name and issue end date. It uses
 * the holder-map pattern: initViewHolder stores the two text views by key, and bindItemView reads
 * them back for the item at that position.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;

import java.util.Map;

public class NewStockBuyAdapter2 extends BaseHolderAdapter<NewStockBuyInfo> {

    public NewStockBuyAdapter2(Context context){super(context);}

    @Override
    public void initViewHolder(Map<String, View> viewHolders, int position, View itemView) {
        viewHolders.put("tvName", itemView.findViewById(R.id.tv_name));
        viewHolders.put("tvDate",itemView.findViewById(R.id.tv_date));
        // The skin is applied once for each created row, after its views are stored.
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(itemView);
    }

    @Override
    public View createItemView(LayoutInflater flater, int position) {
        return flater.inflate(R.layout.listitem_new_shares_remind_dialog,null);
    }

    @Override
    public void bindItemView(View itemView, ViewHolder itemHolder, Map<String, View> viewHolders, int position) {
        final NewStockBuyInfo info = items.get(position);
        final TextView nameView = (TextView) viewHolders.get("tvName");
        final TextView dateView = (TextView) viewHolders.get("tvDate");

        // The name is shown only for a non-empty code, so getCode() must not return null. A null or
        // empty end date shows the layout's date label again.
        if (!info.getCode().isEmpty()){
            nameView.setText(info.getName());
        } else {
            // An empty code clears the name, so a reused row shows no earlier name.
            nameView.setText("");
        }
        //日期
        if (!TextUtils.isEmpty(info.getIssueEndDate())) {
            dateView.setText(info.getIssueEndDate());
        } else {
            dateView.setText(R.string.str_date);
        }
    }
}
