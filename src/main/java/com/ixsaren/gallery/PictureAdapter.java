/*
 * Base grid adapter that shows PictureItem thumbnails at a fixed cell size, loading each item's
 * path through a caller-supplied ImageLoader. Subclasses reuse its protected list, inflater and
 * loader, and may replace getView. setItems and clearItems change the list and redraw it, while
 * addItem only appends.
 */
package com.ixsaren.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import res.R.DrawableIds;
import res.R.LayoutIds;
import res.R.ViewIds;

public class PictureAdapter extends BaseAdapter {
	
	protected ImageLoader imageLoader;

	protected LayoutInflater inflater;
	protected Context context;
	protected GridView gridView;

	protected int itemWidth;
	protected int itemHeight;
	
	protected String logTag = "PictureAdapter";

	/**
	 * Shared with subclasses, which read and edit it directly.
	 */
	protected ArrayList<PictureItem> items = new ArrayList<PictureItem>();

	public PictureAdapter(Context context, ImageLoader imageLoader, int itemWidth, int itemHeight) {

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imageLoader = imageLoader;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
	}
	
	public void addItem(PictureItem item) {
		
		// Appends without notifying the view, so the new item appears only after a later redraw.
		this.items.add(item);
	}

	public void setItems(ArrayList<PictureItem> items) {

		try {
			this.items.clear();
			// A null argument throws after the clear, leaving the list empty before the redraw.
			this.items.addAll(items);
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
		
		notifyDataSetChanged();
	}

	public void clearItems() {

		items.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public PictureItem getItem(int position) {
		
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
        
		return position;
    }

	@Override
	public int getCount() {
		
		return items.size();
    }
	
	public class PictureViewHolder {

		ImageView thumbnail;
		ImageView badge;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Log.i(this.logTag, "getView position is " + position);
		
		PictureViewHolder holder;
		if(convertView == null) {
			convertView = this.inflater.inflate(LayoutIds.edit_picture_item, null);
			// The cell and its thumbnail are sized to itemWidth by itemHeight only on inflation;
			// recycled views keep the size they were given then.
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
			
			holder = new PictureViewHolder();
			
			holder.thumbnail = convertView.findViewById(ViewIds.imgQueue);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
			holder.thumbnail.setLayoutParams(params);

			convertView.setTag(holder);
		}
		else {
			holder = (PictureViewHolder) convertView.getTag();
		}
		
		// The tag records which path this view is currently bound to.
		holder.thumbnail.setTag(this.items.get(position).path);
		
		try {
			
			this.imageLoader.displayImage(this.items.get(position).path, holder.thumbnail, new SimpleImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {
					
					holder.thumbnail.setImageResource(DrawableIds.no_media);
					super.onLoadingStarted(imageUri, view);
				}
			});
			
		} catch(Exception e) {
			
			e.printStackTrace();
		}
		
		return convertView;
	}
}
