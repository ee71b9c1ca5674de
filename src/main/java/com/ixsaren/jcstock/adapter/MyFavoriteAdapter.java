package com.ixsaren.jcstock.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.network.myfavorite.KeepNews;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.AppResources;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows saved news items with a title, a formatted time and an optional thumbnail loaded through
 * Universal Image Loader. Items only accumulate through addNews, and getLastNewsId reports the id
 * of the last one held. On every bind, resetTags hides the tag, headline, stock and sector
 * containers and clears the text views inside them. setViewBackground, setTextOrHide and
 * setTextColorById each find a text view inside a container and change it, returning silently when
 * the container or the view is missing.
 */
public class MyFavoriteAdapter extends BaseAdapter {

	private Activity activity = null;

	/**
	 * Starts as an empty list; this class only appends to it or clears it.
	 */
	List<KeepNews> newsList = new ArrayList<KeepNews>();
	
	private String tag = "MyFavoriteAdapter";

	private LayoutInflater inflater;
	
	private ImageLoader imageLoader = null;

	// 构造函数
	public MyFavoriteAdapter(Activity activity, ImageLoader imageLoader) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.imageLoader = imageLoader;
	}
	
	/**
	 * Appends after the existing items; a null argument makes addAll throw NullPointerException.
	 */
	public void addNews(List<KeepNews> news)
	{  
		newsList.addAll(news);
	}
	
	public void clearNews() {
		if(newsList != null){
			newsList.clear();
		}
	}

	@Override
	public int getCount() {
		if(newsList != null){
			return newsList.size();
		}
		return 0;
	}
	
	@Override
	public KeepNews getItem(int position) {
		return newsList.get(position);
	}
	
	public int getLastNewsId(){
		// An empty list returns 0. Otherwise it returns the newsId of the last item, so with ids
		// 12, 9 and 5 held it returns 5.
		if(newsList.size() < 1)
			return 0;
		return newsList.get(newsList.size() - 1).getNewsId();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public final class MyFavoriteViewHolder {
		public TextView titleView;
		public TextView timeView;
		public ImageView removeView;
		public ImageView pictureView;
		public LinearLayout newsContainer;
		public LinearLayout hotTagContainer;
		public LinearLayout headlineContainer;
		public LinearLayout stockRelationContainer;
		public LinearLayout hotSectorContainer;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyFavoriteViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MyFavoriteViewHolder();
			convertView = inflater.inflate(AppResources.LayoutRes.listview_news_collect_thumbnail, null);
			
			viewHolder.newsContainer = convertView.findViewById(AppResources.IdRes.ll_news);
			viewHolder.titleView = convertView.findViewById(AppResources.IdRes.tv_news_title);
			viewHolder.timeView = (TextView) convertView
					.findViewById(AppResources.IdRes.tv_news_time);
			viewHolder.removeView = convertView.findViewById(AppResources.IdRes.tv_remove);
			// The remove icon is hidden once at inflation, and nothing in this class shows it
			// again.
			viewHolder.removeView.setVisibility(View.GONE);
			viewHolder.pictureView = convertView.findViewById(AppResources.IdRes.iv_news_picture);
			viewHolder.stockRelationContainer = convertView.findViewById(AppResources.IdRes.ll_stock_relation);
			viewHolder.hotTagContainer = convertView.findViewById(AppResources.IdRes.ll_hot_tag_container);
			viewHolder.headlineContainer = convertView.findViewById(AppResources.IdRes.ll_headline_container);
			viewHolder.hotSectorContainer = convertView.findViewById(AppResources.IdRes.ll_hot_sector_container);
			
			SkinManager.getInstance().injectSkin(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyFavoriteViewHolder) convertView.getTag();
		}

		
		// 是否显示新闻图片
		if (!(getItem(position).getThumbnailUrl() == null
				|| getItem(position).getThumbnailUrl().compareTo("") == 0)) {
			viewHolder.pictureView.setVisibility(View.VISIBLE);
			viewHolder.pictureView.setImageResource(AppResources.DrawableRes.news_list_default);
			
			// 图片
			try {

				// Images are cached on disk but not in memory. The options are rebuilt on every
				// bind.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheInMemory(false).cacheOnDisc(true).build();
				// The URL is passed through FormatUtils.getImageUrl before loading. The listener
				// only forwards onLoadingStarted to its superclass.
				imageLoader.displayImage(FormatUtils.getImageUrl(newsList.get(position)
						.getThumbnailUrl()), viewHolder.pictureView, options,
						new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
								super.onLoadingStarted(imageUri, view);
							}
						});

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// With no URL the picture view is removed from the layout.
			viewHolder.pictureView.setVisibility(View.GONE);
		}

		String title = getItem(position).getTitle();
		viewHolder.titleView.setText(title);
		viewHolder.timeView.setText(FormatUtils.formatNewsTime(getItem(position).getNewsTime()));
		
		// Runs on every bind, so no tag from a row's previous item carries over.
		resetTags(viewHolder);
		
		return convertView;
	}
	
	
	/**
	 * Hides all four containers, then clears the text and click listener of each known tag, stock
	 * and sector view and hides it. The null checks skip views that a layout lacks, and any
	 * exception is printed so that binding still completes.
	 */
	void resetTags(MyFavoriteViewHolder viewHolder){
		
		try {
			viewHolder.hotTagContainer.setVisibility(View.GONE);
			viewHolder.headlineContainer.setVisibility(View.GONE);
			viewHolder.stockRelationContainer.setVisibility(View.GONE);
			viewHolder.hotSectorContainer.setVisibility(View.GONE);
			
			TextView hotTag1 = viewHolder.hotTagContainer.findViewById(AppResources.IdRes.tv_hot_tag_1);
			if(hotTag1 != null){
				hotTag1.setText("");
				hotTag1.setOnClickListener(null);
				hotTag1.setVisibility(View.GONE);
			}	
	
			
			TextView headTag1 = viewHolder.headlineContainer.findViewById(AppResources.IdRes.tv_head_tag_1);
			if(headTag1 != null){
				headTag1.setText("");
				headTag1.setOnClickListener(null);
				headTag1.setVisibility(View.GONE);
			}
			
			TextView stockName1 = viewHolder.stockRelationContainer.findViewById(AppResources.IdRes.stock_name_1);
			if(stockName1 != null){
				stockName1.setText("");
				stockName1.setOnClickListener(null);
				stockName1.setVisibility(View.GONE);
			}
			
			TextView stockName2 = viewHolder.stockRelationContainer.findViewById(AppResources.IdRes.stock_name_2);
			if(stockName2 != null){
				stockName2.setText("");
				stockName2.setOnClickListener(null);
				stockName2.setVisibility(View.GONE);
			}
			
			TextView sectorName1 = viewHolder.hotSectorContainer.findViewById(AppResources.IdRes.sector_name_1);
			TextView sectorName2 = viewHolder.hotSectorContainer.findViewById(AppResources.IdRes.sector_name_2);
			if(sectorName1 != null){
				sectorName1.setText("");
				sectorName1.setOnClickListener(null);
				sectorName1.setVisibility(View.GONE);
			}
			if(sectorName2 != null){
				sectorName2.setText("");
				sectorName2.setOnClickListener(null);
				sectorName2.setVisibility(View.GONE);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * TargetApi is needed because View.setBackground needs API 16. A null container or drawable,
	 * or a missing view, makes this return without change.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) 			
	void setViewBackground(ViewGroup container, int viewId, Drawable draw){
		
		if(container == null || draw == null)
			return;
		
		TextView view = container.findViewById(viewId);
		if(view == null)
			return;
		
		view.setBackground(draw);
		
	}
	

	/**
	 * Null or empty text hides the view; otherwise the view is shown with that text. For example,
	 * "" gives GONE and "AAPL" gives VISIBLE showing "AAPL".
	 */
	void setTextOrHide(ViewGroup container, int viewId, String text){
		
		if(container == null)
			return;
		
		TextView view = container.findViewById(viewId);
		
		if(view == null)
			return;
		
		if(text == null || text.isEmpty()){
			view.setVisibility(View.GONE);
		}else{
			view.setVisibility(View.VISIBLE);
			view.setText(text);
		}
	}
	
	/**
	 * Returns without change when the container or the view is missing.
	 */
	void setTextColorById(ViewGroup container, int viewId, int color){
		
		if(container == null)
			return;
		
		TextView view = container.findViewById(viewId);
		
		if(view == null)
			return;
		
		view.setTextColor(color);
	}

}
