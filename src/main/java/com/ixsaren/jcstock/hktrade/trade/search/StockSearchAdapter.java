/*
 * Feeds a RecyclerView with stock rows from a list set through setItems, plus an optional last
 * footer row that clears the current user's stored history. onCreateViewHolder picks the row
 * layout by view type, and onBindViewHolder fills each row and wires its clicks. Stock taps and
 * the footer both report through OnStockSelectListener. The footer deletes the user's rows from
 * the local database, drops the list and notifies the listener. The adapter then stays empty until
 * setItems is called again.
 */
package com.ixsaren.jcstock.hktrade.trade.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.ViewRes;
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag;
import com.ixsaren.jcstock.common.AppSession;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class StockSearchAdapter extends RecyclerView.Adapter {

    /**
     * Null means no rows: getItemCount then returns 0, and the footer is not shown either.
     */
    List<OptionalStockWithFlag> items = null;
    private boolean showFooter;
    private OnStockSelectListener listener;
    /**
     * The footer type is used only for the one extra position after the last item.
     */
    private int TYPE_ITEM = 0;
    private int TYPE_FOOTER = 1;
    private Activity activity;

    /**
     * This constructor leaves showFooter false, so no clear-history row is added.
     */
    public StockSearchAdapter(Activity activity) {
        this.activity = activity;
    }

    public StockSearchAdapter(Activity activity, boolean appendFooter) {
        this.showFooter = appendFooter;
        this.activity = activity;
    }

    @Override
    public long getItemId(int position) {
        // The adapter position doubles as the id, so an item's id changes whenever rows shift.
        return position;
    }

    void clearHistory() {
        // Deletes every row in the optional-stock runtime table whose userid matches the current
        // user. Any exception is printed and swallowed, so the caller empties the list either way.
        try {
            DeleteBuilder<OptionalStockWithFlag, Integer> deleteBuilder = AppSession.getInstance().getDbHelper().getOptionalStockRuntimeDao().deleteBuilder();
            Where<OptionalStockWithFlag, Integer> whereExpr = deleteBuilder.where();
            whereExpr.eq("userid", AppSession.getInstance().getUserId2());
            deleteBuilder.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // With the footer, the count is one more than the list size. For example, 3 items give 4
        // positions, and the last one is the footer.
        if (items == null)
            return 0;
        else
            return showFooter ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index items.size(), one past the last item; with 3 items that is
        // position 3.
        if (position == items.size() && showFooter) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void setItems(List<OptionalStockWithFlag> items) {
        this.items = items;
        // Keeps the given list by reference and redraws all rows.
        notifyDataSetChanged();
    }

    public void setOnStockSelectListener(OnStockSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (holder instanceof StockViewHolder){
            StockViewHolder stockViewHolder = (StockViewHolder) holder;
            // The click handler below captures this bind-time position and reads items with it
            // when tapped.
            stockViewHolder.nameView.setText(items.get(position).getName());
            stockViewHolder.codeView.setText(items.get(position).getCode());
            stockViewHolder.exchangeView.setText(items.get(position).getExchange());
            stockViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStockSelected(items.get(position));
                    }
                }
            });
        }else if (holder instanceof ClearHistoryViewHolder){
            ((ClearHistoryViewHolder) holder).clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearHistory();
                    // Setting items to null makes the count 0, so the footer disappears together
                    // with the rows.
                    items = null;
                    StockSearchAdapter.this.notifyDataSetChanged();
                    if (listener != null) {
                        // The listener runs after the list is emptied, so it can switch to its
                        // empty state.
                        listener.onHistoryCleared();
                    }
                }
            });

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER){
            View view = LayoutInflater.from(activity)
                    .inflate(Layout.layout_search_listfooter, parent, false);
            // Each new row view gets the current skin applied before it is wrapped in a holder.
            SkinManager.getInstance().injectSkin(view);
            return new ClearHistoryViewHolder(view);
        }else {
            View view =
                    LayoutInflater.from(activity)
                            .inflate(Layout.list_item_search_stock, parent, false);
            SkinManager.getInstance().injectSkin(view);
            return new StockViewHolder(view);
        }
    }

    public class StockViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView codeView;
        public TextView exchangeView;
        public View rootView;

        public StockViewHolder(View v) {
            super(v);
            nameView = v.findViewById(ViewRes.tv_content);
            codeView = v.findViewById(ViewRes.tv_voice_content);
            ImageView add = v.findViewById(ViewRes.img_select);
            exchangeView = v.findViewById(ViewRes.market_tip);
            rootView = v;
            // The select image in the row layout is hidden; these rows show only name, code and
            // exchange.
            add.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the hosting screen. onStockSelected receives the tapped row's item, and
     * onHistoryCleared runs after a footer tap has deleted the history.
     */
    public interface OnStockSelectListener {
        void onStockSelected(OptionalStockWithFlag ostock);

        void onHistoryCleared();
    }
    private class ClearHistoryViewHolder extends RecyclerView.ViewHolder {
        private View clearView;

        public ClearHistoryViewHolder(View itemView) {
            super(itemView);
            clearView = itemView.findViewById(ViewRes.ll_clear_history);
        }
    }
}
