/*
 * Feeds a grid with one cell per subscribed tag, showing the tag name and, while edit mode is on,
 * a delete mark. Cells are inflated once from the layout given to the constructor, skinned, and
 * then reused through a ViewHolder kept in the view's tag. setTags and setEditMode only change
 * fields, so the host must call notifyDataSetChanged afterwards.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.SubscribeTag;
import com.zhy.changeskin.SkinManager;

import java.util.List;

/**
 * Grid of the subscribed channels. In edit mode every cell shows the delete mark; a tap then
 * removes the tag (handled by the host).
 */
public class SubscribedChannelAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final int layoutId;
	/**
	 * May be null; getCount then reports zero cells, so the grid asks for none.
	 */
	private List<SubscribeTag> tags;
	private boolean editMode = false;

	public SubscribedChannelAdapter(Context context, List<SubscribeTag> tags, int layoutId) {
		this.inflater = LayoutInflater.from(context);
		this.tags = tags;
		this.layoutId = layoutId;
	}

	/**
	 * Only swaps the reference. The grid redraws only after notifyDataSetChanged.
	 */
	public void setTags(List<SubscribeTag> tags) {
		this.tags = tags;
	}

	/**
	 * Takes effect on the next redraw, since getView reads the flag for every cell it binds.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	@Override
	public int getCount() {
		return tags == null ? 0 : tags.size();
	}

	@Override
	public SubscribeTag getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the tag, when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, parent, false);
			// The skin is applied only to newly inflated cells; recycled cells keep the skin they
			// got when they were inflated.
			SkinManager.getInstance().injectSkin(convertView);
			holder = new ViewHolder();
			holder.channel = convertView.findViewById(R.id.tv_channel);
			holder.editMark = convertView.findViewById(R.id.iv_edit_subscribe);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.channel.setText(getItem(position).getTagName());
		holder.editMark.setVisibility(editMode ? View.VISIBLE : View.GONE);
		return convertView;
	}

	static final class ViewHolder {
		TextView channel;
		ImageView editMark;
	}
}
