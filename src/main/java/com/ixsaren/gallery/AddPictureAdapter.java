/*
 * Extends PictureAdapter into an editable picture strip whose items are picture paths, optionally
 * followed by one "addmore" placeholder drawn as an add icon with no delete badge. addPictures
 * inserts new pictures ahead of that placeholder. getView binds each row and keeps one
 * DeleteClickListener per recycled view. A click on a row's badge removes that row's item and
 * redraws the list, using the position getView last bound to that view.
 */
package com.ixsaren.gallery;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import res.R.DimenIds;
import res.R.DrawableIds;
import res.R.LayoutIds;
import res.R.ViewIds;

/**
 * Adapter for Edit Picture UI.
 * An item whose path is "addmore" is the placeholder for adding another picture.
 */
public class AddPictureAdapter extends PictureAdapter{
	
	private String logTag2 = "AddPictureAdapter";
	
	public AddPictureAdapter(Context context, ImageLoader imageLoader) {

		// Width and height both come from the same preview-height dimension, so each cell is
		// square.
		super(context, imageLoader, context.getResources().getDimensionPixelSize(DimenIds.picture_preview_height), context.getResources().getDimensionPixelSize(DimenIds.picture_preview_height));
	}

    public void addPictures(ArrayList<PictureItem> pathArray) {
        try {
            // Inserting at getPictureCount() keeps a trailing placeholder last: with two pictures
            // plus "addmore", new items go in at index 2 and push the placeholder to the end. The
            // list is not redrawn here, and exceptions such as a null argument are printed and
            // leave the list unchanged.
            items.addAll(getPictureCount(),pathArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Counts pictures only, leaving out a trailing "addmore" item. A list holding only the
	 * placeholder counts as 0.
	 */
	public int getPictureCount() {
		
		if(items.size() > 0 && items.get(items.size()-1).path == "addmore") {
			
			return items.size()-1;	
		}
		
		return items.size();
	}
	
	public void removePicture(int position) {

        // Removes by index with no placeholder handling and no redraw; an index out of range
        // throws.
        items.remove(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Log.i(logTag2, "getView position is " + position);
		
		DeleteClickListener clickListener;
		
		PictureViewHolder holder;
		if(convertView == null) {
			// Unlike the base class, no cell size is applied to the inflated view here.
			convertView = this.inflater.inflate(LayoutIds.edit_picture_item, null);
			
			holder = new PictureViewHolder();
			
			holder.thumbnail = convertView.findViewById(ViewIds.imgQueue);
			holder.badge = convertView.findViewById(ViewIds.imgDelete);
			
			clickListener = new DeleteClickListener();
			holder.badge.setOnClickListener(clickListener);
			
			convertView.setTag(holder);
			// The listener is stored as a keyed tag under the badge's id, so a recycled view hands
			// back the same listener instead of creating one per bind.
			convertView.setTag(holder.badge.getId(), clickListener);
		}
		else {
			holder = (PictureViewHolder) convertView.getTag();
			clickListener = (DeleteClickListener) convertView.getTag(holder.badge.getId());
		}
		
		holder.thumbnail.setTag(this.items.get(position).path);
		// Rebinding the position on every call keeps a recycled listener pointing at the row it
		// now shows.
		clickListener.setPosition(position);
		if(this.items.get(position).path == "addmore") {
			holder.thumbnail.setImageResource(DrawableIds.icon_add_pic);
			holder.badge.setVisibility(View.GONE);
		}
		else {
			
			try {
                Log.i(logTag2,"picUrl is " + this.items.get(position).path);
                Log.i(logTag2, "holder.imgQueue is "+ holder.thumbnail);
                Log.i(logTag2,"imageLoader is " + imageLoader);

				this.imageLoader.displayImage("file://" + this.items.get(position).path, holder.thumbnail, new SimpleImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
						
						// The placeholder drawable shows while loading, replacing any image left
						// over from the view's previous row.
						holder.thumbnail.setImageResource(DrawableIds.no_media);
						super.onLoadingStarted(imageUri, view);
					}
				});
				
				
			} catch(Exception e) {
				
				e.printStackTrace();
			}
			
			holder.badge.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	class DeleteClickListener 
	
	  implements View.OnClickListener {
		
		/**
		 * Position of the row this listener's view last displayed, set by getView.
		 */
		int position;
		
		public void setPosition(int position) {
			
			this.position = position;
		}

		@Override
		public void onClick(View v) {

			// a full list has no "addmore" placeholder; bring it back before removing a picture
			if(items.size() == 4 && TextUtils.equals(items.get(3).path, "addmore") == false) {
				
				PictureItem pictureItem = new PictureItem();
				pictureItem.path = "addmore";
				items.add(pictureItem);	
			}
			
			// Example: with four pictures and no placeholder, clicking the badge at position 1
			// first appends "addmore" (size 5), then removes index 1, leaving three pictures
			// followed by the placeholder.
			items.remove(this.position);
			
			notifyDataSetChanged();
		}
	}
	
}
