/*
 * Backs a picker grid of image files, each carrying a selection flag, with thumbnails loaded from
 * disk paths through a caller-supplied ImageLoader. setItems copies item references into the
 * adapter's own list, and getView binds thumbnails and, in multi-select mode, the selection mark.
 * toggleSelection, selectAll and the query methods read or change flags stored on the
 * SelectableItem objects, so callers holding those same objects see the changes. The mark's
 * visibility is fixed when a view is first inflated, so changing the mode with setMultiSelectMode
 * reaches only newly created views.
 */
package com.ixsaren.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import res.R.DrawableIds;
import res.R.LayoutIds;
import res.R.ViewIds;

public class GalleryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    ImageLoader imageLoader;
    private boolean multiSelectMode;

    /**
     * Owned list; setItems copies into it, so later changes to the caller's list do not reach the
     * adapter.
     */
    private ArrayList<SelectableItem> items = new ArrayList<SelectableItem>();

    public void setItems(ArrayList<SelectableItem> items) {

		try {
			this.items.clear();
			// A null argument makes addAll throw after the clear, so the adapter ends up empty and
			// the redraw below still runs.
			this.items.addAll(items);
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
		
        notifyDataSetChanged();
    }
    
    /**
     * Flips the item's flag and updates only the given row's mark, without notifyDataSetChanged;
     * view must be a row built by getView so that its tag is a GalleryViewHolder.
     */
    public void toggleSelection(View view, int position) {
        if(items.get(position).selected) {
            items.get(position).selected = false;
        }
        else
            items.get(position).selected = true;

        GalleryViewHolder viewHolder = (GalleryViewHolder) view.getTag();

        viewHolder.selectionMark.setSelected(items.get(position).selected);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
    
    public void clearCache() {
    	
    	// Empties the loader's disk and memory caches, so later thumbnails are decoded again from
    	// the files.
    	imageLoader.clearDiscCache();
    	imageLoader.clearMemoryCache();
    }

    public GalleryAdapter(Context context, ImageLoader imageLoader) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item when the list is replaced.
        return position;
    }

    @Override
    public SelectableItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the selected item objects themselves in list order, or an empty list when none are
     * selected.
     */
    public ArrayList<SelectableItem> getSelectedItems() {
        ArrayList<SelectableItem> selectedItems = new ArrayList<SelectableItem>();
        for(int i = 0; i < items.size(); i++) {
            if(items.get(i).selected) {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }

    public boolean allSelected() {
        // An empty list counts as all selected, because the loop never runs to clear the flag.
        boolean allSelected = true;
        for(int i = 0; i < items.size(); i++) {
            if(! items.get(i).selected) {
                allSelected = false;
                break;
            }
        }
        return allSelected;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    public class GalleryViewHolder {

        ImageView thumbnail;
        ImageView selectionMark;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        GalleryViewHolder holder;

        if(convertView == null) {
            convertView = this.inflater.inflate(LayoutIds.gallery_item, null);

            holder = new GalleryViewHolder();
            holder.thumbnail = convertView.findViewById(ViewIds.imgQueue);
            holder.selectionMark = convertView.findViewById(ViewIds.imgQueueMultiSelected);

            if(multiSelectMode)
                holder.selectionMark.setVisibility(View.VISIBLE);
            else
                holder.selectionMark.setVisibility(View.GONE);

            convertView.setTag(holder);
        }
        else {
            holder = (GalleryViewHolder) convertView.getTag();
        }

        // Tags the thumbnail with its position, whereas PictureAdapter tags it with the path.
        holder.thumbnail.setTag(position);

        try {

            this.imageLoader.displayImage("file://" + this.items.get(position).path, holder.thumbnail, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                    holder.thumbnail.setImageResource(DrawableIds.no_media);

                    Log.i("GalleryAdapter", "image uri is " + imageUri);

                    super.onLoadingStarted(imageUri, view);
                }
            });

            // Outside multi-select mode the mark stays hidden, so its selected state is not
            // refreshed.
            if(this.multiSelectMode) {

                holder.selectionMark.setSelected(items.get(position).selected);
            }
        } catch(Exception e) {

            e.printStackTrace();
        }

        return convertView;
    }

    public boolean hasSelection() {

        // Stops at the first selected item; an empty list gives false.
        boolean selectionExists = false;

        for(int i = 0; i < items.size(); i++) {

            if(items.get(i).selected) {
                selectionExists = true;
                break;
            }
        }

        return selectionExists;
    }

    /**
     * Sets every flag to the same value, then redraws so that visible marks pick up the change.
     */
    public void selectAll(boolean selected) {

        for(int i = 0; i < items.size(); i++) {

            items.get(i).selected = selected;
        }

        notifyDataSetChanged();
    }

    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
    }
}
