/*
 * Fills the rows of a new-share subscription list with code, name, fixed price and edit count. It
 * uses the holder-map pattern of the other BaseHolderAdapter subclasses: initViewHolder stores the
 * four text views by key, and bindItemView reads them back by the same keys.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.IPO.NowNewStockInfo;

import java.util.Map;

public class NewStockRequestAdapter extends BaseHolderAdapter<NowNewStockInfo> {
    public NewStockRequestAdapter(Context context) {
        super(context);
    }

    @Override
    public void initViewHolder(Map<String, View> viewHolders, int position, View itemView) {
        viewHolders.put("tvCode", itemView.findViewById(R.id.tv_code));
        viewHolders.put("tvName", itemView.findViewById(R.id.tv_name));
        viewHolders.put("tvPrice", itemView.findViewById(R.id.tv_price));
        viewHolders.put("tvCount", itemView.findViewById(R.id.tv_count));
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(itemView);
    }

    @Override
    public View createItemView(LayoutInflater flater, int position) {
        return flater.inflate(R.layout.listitem_new_shares_request_dialog, null);
    }

    @Override
    public void bindItemView(View itemView, ViewHolder itemHolder, Map<String, View> viewHolders, int position) {
        final NowNewStockInfo info = items.get(position);
        final TextView codeView = (TextView) viewHolders.get("tvCode");
        final TextView nameView = (TextView) viewHolders.get("tvName");
        final TextView priceView = (TextView) viewHolders.get("tvPrice");
        final TextView countView = (TextView) viewHolders.get("tvCount");

        // Each field is written only when the item's code is non-empty, so getCode() must not
        // return null. An item with an empty code leaves the row's text views as they are.
        if (!info.getCode().isEmpty()) {
            codeView.setText(info.getCode());
        }
        if (!info.getCode().isEmpty()) {
            nameView.setText(info.getName());
        }
        if (!info.getCode().isEmpty()) {
            // String concatenation turns the fixed price into text.
            priceView.setText(info.getFix_price() + "");
        }
        if (!info.getCode().isEmpty()) {
            countView.setText(info.getEditCount());
        }
    }
}
