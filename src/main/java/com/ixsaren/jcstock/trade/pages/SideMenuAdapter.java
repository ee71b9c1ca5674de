/*
 * Shows side menu entries in a RecyclerView, one inflated item_side_menu row per entry with a
 * title, an icon loaded through Glide and a divider. Rows are skinned through SkinManager when
 * created. Each bound row forwards taps to the registered listener, passing the entry's icon
 * resource as its identifier. setItems only swaps the stored list and sends no change notification
 * itself.
 */
package com.ixsaren.jcstock.trade.pages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.hktrade.adapter.TradeMenuAdapter;
import com.zhy.changeskin.SkinManager;

import java.util.List;

class SideMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TradeMenuAdapter.MenuItem> items;
    private TradeMenuAdapter.OnItemClickListener listener;

    /**
     * Looks up the child views of one inflated row once, so binding does not search the view
     * hierarchy again.
     */
    private static class MenuViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layout;
        public ImageView icon;
        public TextView title;
        public TextView badge;
        public View divider;

        public MenuViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_item);
            icon = itemView.findViewById(R.id.iv_menu);
            title = itemView.findViewById(R.id.tv_name);
            divider = itemView.findViewById(R.id.divide);
        }
    }

    public SideMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * The listener receives only the item's icon resource, not its position or title, so that
     * value is what tells entries apart for the caller; the clicked view is not passed on.
     */
    private void dispatchClick(TradeMenuAdapter.MenuItem item, View v){
        if(listener != null){
            listener.onItemClick(item.getIconRes());
        }
    }
    @Override
    public int getItemCount() {
        // A null list, as before setItems is first called, counts as zero rows, so nothing is
        // bound.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<TradeMenuAdapter.MenuItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(TradeMenuAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MenuViewHolder) {
            MenuViewHolder viewHolder = (MenuViewHolder) holder;
            TradeMenuAdapter.MenuItem item = items.get(position);

            viewHolder.title.setText(item.getTitle());
            Glide.with(context)
                    .load(item.getIconRes())
                    .into(viewHolder.icon);

            // 如果是最后一项，不显示分割线
            if (position == getItemCount() - 1) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                // Visibility is set both ways because holders are reused; a holder that once
                // showed the last row would otherwise keep its divider hidden.
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            // A new click lambda is set on every bind, replacing the one from the holder's
            // previous item when it is recycled.
            viewHolder.layout.setOnClickListener(v -> dispatchClick(item, v));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View model = LayoutInflater.from(context).inflate(R.layout.item_side_menu, parent, false);
        // Skin attributes are applied once per inflated row, not on each bind.
        SkinManager.getInstance().injectSkin(model);
        return new MenuViewHolder(model);
    }
}
