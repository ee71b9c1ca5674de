/*
 * Feeds a pop-up list of AreaInfo entries, each row showing two parts split out of the area name,
 * plus a divider. getView inflates one of two row layouts chosen by the theme flag. It keeps the
 * row's views in a holder stored as the view tag, so recycled rows skip the lookups. It picks the
 * area name by the current app language each time a row is bound.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.AreaInfo;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.language.LanguageLocal;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class AreaInfoAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Context context;
	
	List<AreaInfo> areaInfos = null;

	/**
	 * AreaInfo pop弹出窗口的适配类
	 */
	public AreaInfoAdapter(Context context,boolean isWhiteTheme) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.whiteTheme=isWhiteTheme;
	}
	/**
	 * AreaInfo pop弹出窗口的适配类
	 */
	public AreaInfoAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Only the two-argument constructor sets this; otherwise it stays false and getLayoutResId
	 * picks the non-white layout.
	 */
	private boolean whiteTheme;

	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public int getLayoutResId() {
		return whiteTheme ?
				AppResources.LayoutRes.listitem_popwindow_areainfo_white
				: AppResources.LayoutRes.listitem_popwindow_areainfo;
	}

	@Override
	public AreaInfo getItem(int index) {
		return areaInfos.get(index);
	}


	public void setAreaInfos(List<AreaInfo> areaInfos) {
		this.areaInfos = areaInfos;
	}

	@Override
	public int getCount() {
		return areaInfos != null ? areaInfos.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final AreaInfoViewHolder areaInfoViewHolder;
		if (convertView == null) {
			areaInfoViewHolder = new AreaInfoViewHolder();
			
			convertView = inflater.inflate(getLayoutResId(), null);
			
			areaInfoViewHolder.lineName = convertView.findViewById(AppResources.IdRes.tv_line_name);
			areaInfoViewHolder.lineCode = convertView.findViewById(AppResources.IdRes.tv_line_code);
			areaInfoViewHolder.divider=convertView.findViewById(AppResources.IdRes.v_divideline);
			
			SkinManager.getInstance().injectSkin(convertView);
			
			convertView.setTag(areaInfoViewHolder);
		}else{
			areaInfoViewHolder = (AreaInfoViewHolder)convertView.getTag();
		}
		
		// Cleared first because a recycled row keeps the previous item's text; both stay empty
		// when the name is null or splits into a single part.
		areaInfoViewHolder.lineName.setText("");
		areaInfoViewHolder.lineCode.setText("");
		// English splits getAreaNameUs on '+', other languages split getAreaName on whitespace,
		// and a '+' is added when the second part lacks one. For example, "Area +12" in English
		// gives "Area " and "12", so lineName shows "+12" and lineCode shows the trimmed "Area".
		if((MultiLanguageUtil.getLanguage()==LanguageLocal.LANGUAGE_EN_US?areaInfos.get(position).getAreaNameUs():areaInfos.get(position).getAreaName())!=null){
			String[] array=null;
			if(MultiLanguageUtil.getLanguage()==LanguageLocal.LANGUAGE_EN_US){
				array=areaInfos.get(position).getAreaNameUs().split("[+]");
			}else{
				array=areaInfos.get(position).getAreaName().split("\\s+");
			}
			
			if(array.length>1){
				if(array[1].indexOf("+")<0){
					areaInfoViewHolder.lineName.setText("+"+array[1]);
				}else{
					areaInfoViewHolder.lineName.setText(array[1]);
				}
				areaInfoViewHolder.lineCode.setText(array[0].trim());
			}
		}
		// Hidden only on the last row, so with three rows the divider shows under positions 0 and
		// 1.
		if(areaInfos.size()!=position+1)
			areaInfoViewHolder.divider.setVisibility(View.VISIBLE);
		else
			areaInfoViewHolder.divider.setVisibility(View.GONE);
		
		return convertView;
	}
	
	public final class AreaInfoViewHolder{
		
        public TextView lineName;
        public TextView lineCode;
        public View divider;
	}
}
