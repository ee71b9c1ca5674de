/*
 * Shows at most five trade menu entries in a RecyclerView, each with an icon, a fitted title and a
 * red dot when its badge is non-zero. A tap reports the entry's icon resource id to the listener,
 * so that id doubles as the entry's identity. updateItem uses the same id to find an entry, copy a
 * new badge into it and redraw the list.
 */
package com.ixsaren.jcstock.hktrade.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.TextSizeUtils;

import java.util.List;

/**
 * 交易菜单适配器
 */
public class TradeMenuAdapter extends RecyclerView.Adapter<TradeMenuAdapter.MenuViewHolder> {

	private Context context;
    private OnItemClickListener listener;
	/**
	 * Holds the caller's list itself, so updateItem changes the caller's MenuItem objects in
	 * place.
	 */
	List<MenuItem> items;

    public interface OnItemClickListener {
        void onItemClick(int iconRes);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

	public TradeMenuAdapter(Context context, List<MenuItem> items) {
		this.context = context;
		this.items = items;
	}

    /**
     * Reports the icon resource id, not the position, so listeners tell entries apart by icon.
     */
    private void dispatchItemClick(int position, View itemView) {
        if(this.listener != null){
            this.listener.onItemClick(items.get(position).getIconRes());
        }
    }

    @Override
	public int getItemCount() {
		// Caps the count at five, so a list of 7 shows only its first 5 and a null list shows
		// nothing.
		return items == null ? 0 : items.size() < 5 ? items.size() : 5;
	}

	@Override
	public void onBindViewHolder(MenuViewHolder holder, int position) {
		holder.icon.setImageResource(items.get(position).getIconRes());
		holder.title.setText(items.get(position).getTitle());
		TextSizeUtils.fitTextSizeVariantC(holder.title);
		// Tags the row with the icon id, the same identity used for click dispatch and updateItem.
		holder.layout.setTag(items.get(position).getIconRes());
        // Both a null badge and a badge of 0 hide the dot; any other value shows it.
        if (items.get(position).getBadge() == null || items.get(position).getBadge() == 0) {
            holder.redDot.setVisibility(View.GONE);
        } else {
            holder.redDot.setVisibility(View.VISIBLE);
        }

        // The position is captured at bind time, which is valid here because updateItem rebinds
        // everything with notifyDataSetChanged.
        holder.layout.setOnClickListener(view -> dispatchItemClick(position, view));
    }

	@Override
	public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so the row's root layout params come from the RecyclerView's
		// defaults.
		View view = View.inflate(context, AppResources.layout.item_trade_menu_grid, null);
		MenuViewHolder holder = new MenuViewHolder(view);
		// Applies the current skin to each new row so its colours match the active theme.
		com.zhy.changeskin.SkinManager.getInstance().injectSkin(view);
		return holder;
	}

    /**
     * 更新某一项的badge出现小红点
     */
	public void updateItem(TradeMenuAdapter.MenuItem item){
	    // Does nothing when there is no list or no item to match.
	    if(items == null || item == null){
            return;
        }
        for (TradeMenuAdapter.MenuItem menuItem : items) {
            // Matches on icon resource id; only the first match is updated, and an item with no
            // match changes nothing.
            if(MenuItem.iconResOf(menuItem) == MenuItem.iconResOf(item)){
                menuItem.setBadge(MenuItem.badgeOf(item));
                // Rebinds the whole list rather than one row, then stops searching.
                notifyDataSetChanged();
                return;
            }
        }
    }

	class MenuViewHolder extends RecyclerView.ViewHolder {

		public ConstraintLayout layout;
		public ImageView icon;
		public TextView title;
		public View redDot;

		public MenuViewHolder(View convertView) {
			super(convertView);
			layout = convertView.findViewById(AppResources.id.layout_item);
			icon = convertView.findViewById(AppResources.id.iv_memu);
			title = convertView.findViewById(AppResources.id.tv_memu);
			this.redDot = convertView.findViewById(AppResources.id.iv_reddot);
		}

	}

	/**
	 * A plain menu entry; the badge is nullable, and both null and 0 mean no red dot.
	 */
	public static class MenuItem{

		private String title;
		private int iconRes;
		private Integer badge;

		public MenuItem(){}

		public MenuItem(int iconRes, String title) {
			this.iconRes = iconRes;
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public int getIconRes() {
			return iconRes;
		}

		public Integer getBadge() {
			return badge;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setIconRes(int iconRes) {
			this.iconRes = iconRes;
		}

		public void setBadge(Integer badge) {
			this.badge = badge;
		}

		/**
		 * Static accessors used by updateItem to read the fields directly.
		 */
		static int iconResOf(MenuItem it) { return it.iconRes; }
		static Integer badgeOf(MenuItem it) { return it.badge; }
	}

}
