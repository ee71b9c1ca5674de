/*
 * Lists Position entries as alert rows whose text comes from a formatted string resource filled
 * with the stock's name and code. Rows are for display only, since isEnabled returns false, and
 * they are inflated once, skinned, and reused through a holder stored in the view's tag.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.exchange.Position;
import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.StringRes;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.zhy.changeskin.SkinManager;

import java.util.List;

/**
 * 类功能描述：股票报警适配器
 */
public class StockWarningAdapter extends BaseAdapter {

    private Context context;
    private List<Position> positions;
    private LayoutInflater inflater;
    private String tag = "StockWarningAdaper";

    /**
     * Keeps the caller's list reference; there is no setter, so changes must go through that list,
     * followed by a refresh of the list view.
     */
    public StockWarningAdapter(Context context, List<Position> positions) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.positions = positions;
    }

    @Override
    public int getCount() {
        if (positions == null) {
            return 0;
        }
        return positions.size();
    }

    @Override
    public Position getItem(int position) {
        // No null guard; this expects a non-null list and a position below getCount.
        return positions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WarningViewHolder holder = null;
        if (convertView == null) {
            holder = new WarningViewHolder();
            convertView = inflater.inflate(Layout.listitem_stock_warning, null);
            SkinManager.getInstance().injectSkin(convertView);
            holder.contentText = convertView.findViewById(ViewResIds.tv_stock_warning_content);
            convertView.setTag(holder);
        } else {
            holder = (WarningViewHolder) convertView.getTag();
        }

        // The text is set only when the list, the entry, its name and its code are all non-null;
        // otherwise the recycled row keeps whatever text it last showed.
        if (positions != null) {
            if (positions.get(position) != null) {
                String name = positions.get(position).getName();
                String code = positions.get(position).getCode();
                if (name != null && code != null) {
                    // The name and code are joined as "name(code)" and passed as the single
                    // argument to String.format, with the resource string as the pattern.
                    holder.contentText.setText(String.format(context.getResources().getString(StringRes.str_stock_warning_content), name + "(" + code + ")"));
                }
            }
        }

        return convertView;
    }


    class WarningViewHolder {
        public TextView contentText;

    }
}
