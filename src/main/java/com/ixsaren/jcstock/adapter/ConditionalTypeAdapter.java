/*
 * Fills a drop-down list of trade types, showing each TradeType's value in a row whose TextView is
 * looked up once and kept in a tagged holder for reuse.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.TradeType;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.List;

/**
 * 委托类型下拉列表适配器
 */
public class ConditionalTypeAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context context;

	List<TradeType> types = null;

	public ConditionalTypeAdapter(Context context) {
		this.context = context;

		this.inflater = LayoutInflater.from(this.context);

	}

	@Override
	public TradeType getItem(int position) {
		return types.get(position);
	}

	/**
	 * Only replaces the list; the list redraws after a separate notifyDataSetChanged call.
	 */
	public void setTypes(List<TradeType> types) {
		this.types = types;
	}

	@Override
	public int getCount() {
		if(types!=null)
			return types.size();
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		View view;

		// Skin injection runs only when a row is first inflated; recycled rows keep the skin they
		// got then.
		if (convertView == null) {

			holder = new ViewHolder();
			view = inflater.inflate(AppResources.LayoutRes.listitem_conditional_type, null);
			holder.content = view.findViewById(AppResources.IdRes.tv_content);
			SkinManager.getInstance().injectSkin(view);
			view.setTag(holder);

		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		// types is non-null here because the list asks only for positions below getCount, which is
		// 0 for a null list.
		TradeType type = types.get(position);
		holder.content.setText(type.getValue());
		return view;
	}

	public final class ViewHolder {
		public TextView content;
	}

}
