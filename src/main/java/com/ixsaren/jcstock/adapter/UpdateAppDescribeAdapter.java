/*
 * Shows one row per string in a list, with every row disabled so taps do nothing. Rows reuse a
 * holder cached in the view's tag. setDescribes swaps the list reference without notifying the
 * list view.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import java.util.List;

public class UpdateAppDescribeAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	
	List<String> describes;

	private String tag = "UpdateAppDescribeAdapter";
	private Context context;


	public UpdateAppDescribeAdapter(Context context, List<String> describes){
		this.context = context;
		this.describes = describes;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public String getItem(int position) {
		return describes.get(position);
	}
	
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
	public void setDescribes(List<String> describes) {
		this.describes = describes;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		if(describes == null){
			return 0;
		}
		return describes.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UpdateAppDescribeViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new UpdateAppDescribeViewHolder();
			convertView = inflater.inflate(AppResources.LayoutRes.layout_update_app_item, null);
			viewHolder.describeView = convertView.findViewById(AppResources.IdRes.tv_udpate_decribe_item);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UpdateAppDescribeViewHolder) convertView.getTag();
		}

		// A null entry leaves a recycled row's previous text in place.
		if (describes != null && describes.get(position) != null) {
			viewHolder.describeView.setText(describes.get(position).toString());
		}

		return convertView;
	}
	
	//对应view
	public static class UpdateAppDescribeViewHolder{
		public TextView describeView;
	}

}
