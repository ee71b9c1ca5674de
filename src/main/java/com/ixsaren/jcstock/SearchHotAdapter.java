/*
 * Lists hot subscription tags, each with a name and an add button whose icon reflects the tag's
 * flag, and forwards taps on that button to the hosting activity. Each inflated row gets one
 * AddClickListener, stored under the button's id as a keyed view tag next to the holder. getView
 * updates the listener's position and icon on every bind, so a recycled row acts on the item it
 * currently shows. What a tap triggers depends on the activity type given to the constructor.
 */
package com.ixsaren.jcstock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.SubscribeTag;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class SearchHotAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List<SubscribeTag> tags = null;
	private String tag = "SearchHotItemAdapter";
	
	private Activity activity;
	private ArrayList<SubscribeTag> subscribeTagList = null;


	public SearchHotAdapter(Activity activity, List<SubscribeTag> tags) {
		this.activity = activity;
		this.tags = tags;
		inflater = LayoutInflater.from(activity);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public SubscribeTag getItem(int position) {
		return tags.get(position);
	}

	/**
	 * Replaces the list by reference; rows change only after notifyDataSetChanged, and
	 * AddClickListener reads this same field when tapped.
	 */
	public void setTags(List<SubscribeTag> tags) {
		this.tags = tags;
	}
	
	@Override
	public int getCount() {
		return tags.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final SearchHotViewHolder searchHotViewHolder;
		AddClickListener al;
		if (convertView == null) {
			searchHotViewHolder = new SearchHotViewHolder();
			
			convertView = inflater.inflate(
					AppResources.LayoutRes.listitem_hot_search, null);
			SkinManager.getInstance().injectSkin(convertView);
			
			searchHotViewHolder.tagName = convertView.findViewById(AppResources.IdRes.tv_stocknamecode);
			searchHotViewHolder.addIcon = convertView.findViewById(AppResources.IdRes.btn_add);
			searchHotViewHolder.addButton = convertView.findViewById(AppResources.IdRes.ll_btn_add);

			
			convertView.setTag(searchHotViewHolder);
			
			al=new AddClickListener();
			
			searchHotViewHolder.addButton.setOnClickListener(al);
			// A keyed setTag needs an app resource id as its key, which the button's id is;
			// keeping the listener lets a recycled row reuse it instead of creating a new one.
			convertView.setTag(searchHotViewHolder.addButton.getId(),al);
			
		}else{
			searchHotViewHolder = (SearchHotViewHolder)convertView.getTag();
			al=(AddClickListener) convertView.getTag(searchHotViewHolder.addButton.getId());
		}
		
		searchHotViewHolder.tagName.setText(tags.get(position).getTagName());
		
		// Flag 1 shows the selected add icon; any other value shows the unselected one.
		if(tags.get(position).getFlag() == 1) {
			searchHotViewHolder.addIcon.setImageResource(AppResources.DrawableRes.img_search_add_select);
		} else {
			searchHotViewHolder.addIcon.setImageResource(AppResources.DrawableRes.img_search_add_unselect);
		}
		
		al.setPosition(position);
		al.setIcon(searchHotViewHolder.addIcon);
		
		
		
		return convertView;
	}
	
	class AddClickListener implements View.OnClickListener {

		int position;
		ImageView icon;
		
		public void setIcon(ImageView icon){
			this.icon=icon;
		}
		
		public void setPosition(int position){
			this.position=position;
		}

		@Override
		public void onClick(View v) {

			// The position was set at bind time, so the tag is read from the current list when
			// tapped. Flag 0 calls addTag or subscribeTag and flag 1 calls removeTag or
			// unsubscribeTag, depending on the activity type. Other flags do nothing. The flag
			// itself is not changed here.
			SubscribeTag currentTag = tags.get(position);

			if((v.getId()==AppResources.IdRes.ll_btn_add)&&(currentTag.getFlag()==0)){
				icon.setImageResource(AppResources.DrawableRes.jc_delete_select);
				if (activity instanceof SearchHotPointActivity) {
					((SearchHotPointActivity) activity).addTag(position);
				} else if (activity instanceof AddSubscriptionActivity) {
					((AddSubscriptionActivity) activity).subscribeTag(position);
				}
			}else if((v.getId()==AppResources.IdRes.ll_btn_add)&&(currentTag.getFlag()==1)){
				icon.setImageResource(AppResources.DrawableRes.jc_add_default);
				if (activity instanceof SearchHotPointActivity) {
					((SearchHotPointActivity) activity).removeTag(position);
				} else if (activity instanceof AddSubscriptionActivity) {
					((AddSubscriptionActivity) activity).unsubscribeTag(position);
				}
			}
			
		}
		
	}
	
	public final class SearchHotViewHolder{
		
        public TextView tagName;// 名称 、代码
        public ImageView addIcon;// 选中、未选中
        public LinearLayout addButton;
	}	

}
