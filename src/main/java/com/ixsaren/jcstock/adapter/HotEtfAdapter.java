/*
 * Builds one row per HotBean entry, showing its hot name, the name of the first related stock and
 * that stock's rise-and-fall rate coloured through FormatUtils. Each bound row gets a click
 * listener that sends a statistics event and opens HKUSStockListOrderActivity2022, passing the
 * entry's name and key in a bundle. The market label defaults to "US" and is written into every
 * row but kept invisible. setHotList keeps the caller's list by reference and clearItems empties
 * that same list.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.HKUSStockListOrderActivity2022;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class HotEtfAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	
	private Context context;
	
	/**
	 * Null until setHotList is called; getCount treats null as an empty list.
	 */
	List<HotBean> hotList = null;

	/**
	 * Starts as "US"; setMarket replaces it only with a non-empty value.
	 */
	private String market = "US";//市场类型标签
	
	private String label;
	public HotEtfAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public void clearItems() {
		// Clears in place instead of dropping the reference, so the list the caller passed in is
		// emptied too.
		if(hotList != null){
			hotList.clear();
		}
	}

	@Override
	public HotBean getItem(int position) {
		return hotList.get(position);
	}
	
	public void setHotList(List<HotBean> hotList) {
		this.hotList = hotList;
	}
	
	public void setMarket(String market) {
		// Null and "" are ignored and the previous label stays.
		if (market != null && !market.equals("")) {
			this.market = market;
		}
	}

	@Override
	public int getCount() {
		if(hotList == null){
			return 0;
		}
		return hotList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotEtfViewHolder viewHolder = null;
		// Holder pattern: the view lookups and skin injection run only when a new row is inflated.
		if (convertView == null) {
			viewHolder = new HotEtfViewHolder();
			convertView = inflater.inflate(AppResources.LayoutRes.item_us_hot_etf, null);
			viewHolder.industryName = convertView.findViewById(AppResources.IdRes.tv_industryname);
			viewHolder.name = convertView.findViewById(AppResources.IdRes.tv_name);
			viewHolder.rate = convertView.findViewById(AppResources.IdRes.tv_rate);
			viewHolder.marketTip = convertView.findViewById(AppResources.IdRes.market_tip);

			SkinManager.getInstance().injectSkin(convertView);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HotEtfViewHolder) convertView.getTag();
		}
		
		// Any exception while binding is printed, and the row is returned as far as it got bound.
		try {
			viewHolder.industryName.setText(hotList.get(position).getHotName());
			
			// Only the first related stock is shown. A null or empty related-stock list shows the
			// placeholder string in both the name and rate columns.
			if (hotList.get(position).getRelatedStock() != null && hotList.get(position).getRelatedStock().size() > 0) {
				// 列表数据
				if (hotList.get(position).getRelatedStock()
						.get(0).getName() != null && !hotList.get(position).getRelatedStock()
						.get(0).getName().equals("")) {
					viewHolder.name.setText(hotList.get(position)
							.getRelatedStock().get(0).getName());
				} else {
					viewHolder.name.setText(context.getString(AppResources.StringRes.str_null));
				}
				
				if (hotList.get(position).getRelatedStock().get(0).getRiseAndFallRate() != null 
						&& !hotList.get(position).getRelatedStock().get(0).getRiseAndFallRate().equals("")) {
					viewHolder.rate.setText(hotList.get(position)
							.getRelatedStock().get(0).getRiseAndFallRate());
					// The rate is parsed after stripping "%", so "+3.25%" becomes 3.25 and
					// "-1.10%" becomes -1.1 before getRateColorRes picks the colour. A value that
					// still fails to parse throws NumberFormatException, which the outer catch
					// takes after the text has already been set.
					int colorId = FormatUtils.getRateColorRes(Double.valueOf(hotList
							.get(position).getRelatedStock().get(0).getRiseAndFallRate().replace("%", "")));
					int color = context.getResources().getColor(colorId);
					viewHolder.rate.setTextColor(color);
				} else {
					viewHolder.rate.setText(context.getString(AppResources.StringRes.str_null));
				}
			} else {
				viewHolder.name.setText(context.getString(AppResources.StringRes.str_null));
				viewHolder.rate.setText(context.getString(AppResources.StringRes.str_null));
			}
			
			viewHolder.marketTip.setText(market);
			// INVISIBLE keeps the label's space in the layout while hiding it.
			viewHolder.marketTip.setVisibility(View.INVISIBLE);
			// 跳转按钮
			final String hotName = hotList.get(position).getHotName();
			final String hotKey = hotList.get(position).getHotKey();
			// Each bind installs a fresh listener, replacing the one a recycled row carried.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 点击统计
					StatUtils.reportBatch("\u7f8e\u80a1-\u70ed\u95e8ETF",
							null, "\u70ed\u95e8ETF\u5217\u8868");
					Intent intent = new Intent(context,
							HKUSStockListOrderActivity2022.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("TITLE", hotName);
					// Extras are stored under TITLE, TYPE and HOTKEY; TYPE is always the fixed
					// value "IC".
					bundle.putSerializable("TYPE", "IC");
					bundle.putSerializable("HOTKEY", hotKey);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});
			// Text sizes are adjusted after the text is set.
			TextSizeUtils.fitHeadlineTextSize(viewHolder.industryName);
			TextSizeUtils.fitContentTextSize(viewHolder.name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
	/**
	 * Cached child views of one row, stored as the row's tag.
	 */
	public final class HotEtfViewHolder{
		public TextView industryName;//板块名称
		public TextView name;//股票名称
		public TextView rate;//个股涨跌幅
		public TextView marketTip;//市场类型
	}

}
