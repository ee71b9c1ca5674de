/*
 * Supplies grid cells that each show an icon, a description and a new-message marker for one entry
 * of a caller-supplied item list. A cell is inflated and skinned through SkinManager only when no
 * recycled view is offered. Its child views are cached in a holder kept as the view's tag, so
 * recycled cells skip the lookups. setItems only swaps the list reference and nothing here
 * notifies the grid, so the caller decides when a new list is shown.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.GridViewItem;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class GridViewAdapter extends BaseAdapter{
	
	private Context context;
	private List<GridViewItem> items;
	
	public GridViewAdapter(Context context, List<GridViewItem> items){
		this.context = context;
		this.items = items;
	}
	
	@Override
	public GridViewItem getItem(int position) {
		// Unlike getCount, this assumes the list is set and the position is in range.
		return items.get(position);
	}
	
	public void setItems(List<GridViewItem> items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero cells, so the grid shows nothing instead of failing.
		if(items != null){
			return items.size();
		}
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new GridViewHolder();
			convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_gd_mycenter, null);

			// The skin is applied only on fresh inflation; recycled cells keep the skin they
			// already had.
			SkinManager.getInstance().injectSkin(convertView);
			
			viewHolder.iconView = convertView.findViewById(AppResources.IdRes.iv_gd_icon);
			viewHolder.describeView = convertView.findViewById(AppResources.IdRes.tv_describe);
			viewHolder.newMsgView = convertView.findViewById(AppResources.IdRes.iv_new_message);
			
			// Storing the holder as the tag is what lets the else branch recover the cached views
			// without calling findViewById again.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GridViewHolder) convertView.getTag();
		}

		// Only a non-null image or description is written, so a null field leaves what a recycled
		// cell showed before. The new-message marker is set on every bind: VISIBLE only for
		// Boolean true, GONE for null or false.
		if(items != null && items.get(position) != null){
			if(items.get(position).getImage() != null){
				viewHolder.iconView.setImageResource(items.get(position).getImage());
			}
			if(items.get(position).getDescribe() != null){
				viewHolder.describeView.setText(items.get(position).getDescribe());
			}
			if(items.get(position).getNewMsg() != null && items.get(position).getNewMsg()){
				viewHolder.newMsgView.setVisibility(View.VISIBLE);
			}else{
				viewHolder.newMsgView.setVisibility(View.GONE);
			}
		}

		
		return convertView;
	}
	
	/**
	 * Holds the three child views of one cell, filled once at inflation.
	 */
	class GridViewHolder{
		ImageView iconView;
		TextView describeView;
		ImageView newMsgView;
	}
}
