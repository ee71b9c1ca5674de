/*
 * Feeds a dropdown of stock hints: each row shows the stock code with its exchange suffix, and the
 * name, filled in getView through a recycled holder. The Filter from getFilter never narrows
 * anything. performFiltering hands back the adapter's current list whole, whatever the prefix.
 * publishResults stores that list again and refreshes the view: changed when it has rows,
 * invalidated when empty. The list given to the constructor is kept by reference, so later changes
 * the caller makes to it show on the next refresh.
 */
package com.ixsaren.jcstock.transfer.newui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag;
import com.ixsaren.jcstock.common.AppSession;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class StockTransferHintAdapter extends BaseAdapter implements Filterable {
    private String tag = "StockTransferFollowHintAdapter";
    List<OptionalStockWithFlag> stocks;

    private LayoutInflater inflater;

    private HintFilter hintFilter;

    private Context context;

    public StockTransferHintAdapter(Context context, List<OptionalStockWithFlag> stocks) {
        this.context = context;
        this.stocks = stocks;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public OptionalStockWithFlag getItem(int i) {
        return stocks.get(i);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view asks for no items.
        return stocks == null ? 0 : stocks.size();
    }

    /**
     * Created lazily once and reused for every later call.
     */
    @Override public Filter getFilter() {
        if (hintFilter == null) {
            hintFilter = new HintFilter();
        }
        return hintFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //view 和holder的复用
        HintViewHolder holder;
        if (convertView == null) {
            holder = new HintViewHolder();

            // Inflated with no parent, so the root's layout params from the XML are not applied;
            // skin is injected only when a row is first built, not when it is recycled.
            convertView = inflater.inflate(R.layout.listitem_stock_transfer_follow_hint, null);
            SkinManager.getInstance().injectSkin(convertView);
            holder.codeText = convertView.findViewById(R.id.tv_stocknamecode);
            holder.nameText = convertView.findViewById(R.id.tv_stockname);
            convertView.setTag(holder);
        } else {
            holder = (HintViewHolder) convertView.getTag();
        }
        // Guards against a position past the end if the list shrank between getCount and getView.
        if(getCount()>position) {
            // Code and suffix are joined directly, for example code 600000 plus the suffix
            // AppSession returns for its exchange.
            holder.codeText.setText(stocks.get(position).getCode() + AppSession.getExchangeSuffix(stocks.get(position).getExchange()));
            holder.nameText.setText(stocks.get(position).getName());
        }
        return convertView;
    }

    private class HintFilter extends Filter {
        @Override protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            results.values = stocks;
            results.count = stocks == null ? 0 : stocks.size();
            return results;
        }

        @Override protected void publishResults(CharSequence prefix, FilterResults results) {
            // The cast always holds here, since values is only ever set to this adapter's own list
            // in performFiltering.
            stocks = (List<OptionalStockWithFlag>) results.values;
            // An empty or null list counts as 0 and invalidates the view, so the dropdown drops
            // its rows.
            if (results.count > 0) {
                notifyDataSetChanged();
            }else
                notifyDataSetInvalidated();
        }
    }

    public final class HintViewHolder {

        public TextView codeText;
        public TextView nameText;
    }
}
