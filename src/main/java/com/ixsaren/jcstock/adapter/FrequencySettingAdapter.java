/*
 * Binds a list of FrequencyInfo entries to list rows, each showing the entry's content text and a
 * select icon when the entry is marked selected. The adapter keeps the list reference it was
 * given, so count, items and rows read whatever that list holds when the host list view next asks
 * for them. Rows are inflated once, skinned, and then recycled through a holder stored in the
 * view's tag.
 */
package com.ixsaren.jcstock.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.FrequencyInfo;
import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.zhy.changeskin.SkinManager;

import java.util.List;

/**
 * 类功能描述：参数设置Adapter
 */
public class FrequencySettingAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	List<FrequencyInfo> frequencies;

	/**
	 * Keeps the caller's list reference instead of copying it, so later changes to that list
	 * appear once the list view is refreshed.
	 */
	public FrequencySettingAdapter(Activity context, List<FrequencyInfo> frequencies){
        this.context = context;
        this.frequencies = frequencies;
        inflater = LayoutInflater.from(context);
    }

	@Override
	public int getCount() {
		if (frequencies == null) {
			return 0;
		}
		return frequencies.size();
	}

	@Override
	public FrequencyInfo getItem(int position) {
		// With no list, null is returned instead of throwing; a position past the end still throws
		// from List.get.
		if (frequencies == null) {
			return null;
		}
		return frequencies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SettingViewHolder holder = null;
		// Only a newly inflated row is skinned and gets a holder; a recycled row already carries
		// both in its tag.
		if(convertView == null){
			holder = new SettingViewHolder();
			convertView = inflater.inflate(Layout.listitem_setting, null);
			holder.contentText = convertView.findViewById(ViewResIds.tv_content);
			holder.selectImage = convertView.findViewById(ViewResIds.img_select);
			holder.itemLayout = convertView.findViewById(ViewResIds.ll_item_setting);
			convertView.setTag(holder);
			SkinManager.getInstance().injectSkin(convertView);
		}else{
			holder = (SettingViewHolder) convertView.getTag();
		}
		
		String content = frequencies.get(position).getContent();
		Integer selected = frequencies.get(position).getIsSelected();
		// A null content clears the text, so a recycled row does not keep the previous entry's
		// label.
		if (content != null) {			
			holder.contentText.setText(frequencies.get(position).getContent());
		} else {
			holder.contentText.setText("");
		}
		// Null or 0 hides the icon; any other value, such as 1, shows it.
		if (selected != null && selected.intValue() != 0) {
			holder.selectImage.setVisibility(View.VISIBLE);
		} else {
			holder.selectImage.setVisibility(View.GONE);
		}
			
		return convertView;
	}
	
	public final class SettingViewHolder{
		public TextView contentText;
		public ImageView selectImage;
		public View itemLayout;
	}

}
