/*
 * Keeps two lists: details, one SentimentDetail per date, and items, the flat rows rebuilt from
 * details after every setData. getView reads items, while getNewestDate and getOldestDate read the
 * two ends of details. Rows are recycled through a ViewHolder kept in the view's tag. Callers must
 * call notifyDataSetChanged after setData.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.SentimentDetail;
import com.ixsaren.jcstock.busi.POJO.SentimentInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sentiment news, one row per item, grouped by date with the newest date first. Each reply is
 * merged in: a date already shown is replaced, a new one is added in date order. Tapping a row
 * opens the article, tagged with this adapter's channel.
 */
public class SentimentAdapter extends BaseAdapter {

	private final Context context;
	private final LayoutInflater inflater;
	private final ImageLoader imageLoader;
	/**
	 * Sorted newest date first after each setData and holds at most one entry per date, because a
	 * matching date is removed before its replacement is added.
	 */
	private final List<SentimentDetail> details = new ArrayList<SentimentDetail>();
	private final List<SentimentInfo> items = new ArrayList<SentimentInfo>();
	/**
	 * Stays null until setChannel is called, and opened articles then carry a null channel.
	 */
	private String channel;

	public SentimentAdapter(Context context, ImageLoader imageLoader) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * data is iterated directly, so it must not be null.
	 */
	public void setData(SentimentDetail.SentimentDetailList data) {
		for (SentimentDetail detail : data) {
			if (detail == null || detail.getDate() == null) {
				continue;
			}
			// Replaces rather than merges: if day A is shown and a reply brings day A again, the
			// old group and all its rows give way to the new one.
			for (int i = 0; i < details.size(); i++) {
				if (detail.getDate().equals(details.get(i).getDate())) {
					details.remove(i);
					break;
				}
			}
			details.add(detail);
		}
		// the server sends dates in one fixed-width format, so text order is date order
		Collections.sort(details, (a, b) -> b.getDate().compareTo(a.getDate()));
		// Rows are rebuilt from scratch so they follow the sorted groups; a group with null
		// sentiInfo adds no rows but still counts for the newest and oldest dates.
		items.clear();
		for (SentimentDetail detail : details) {
			if (detail.getSentiInfo() != null) {
				items.addAll(detail.getSentiInfo());
			}
		}
	}

	/** Date of the newest group shown, null while the list is empty. */
	public String getNewestDate() {
		return details.isEmpty() ? null : details.get(0).getDate();
	}

	/** Date of the oldest group shown, null while the list is empty. */
	public String getOldestDate() {
		return details.isEmpty() ? null : details.get(details.size() - 1).getDate();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public SentimentInfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_sentiment_thumbnail, parent, false);
			SkinManager.getInstance().injectSkin(convertView);
			holder = new ViewHolder();
			holder.title = convertView.findViewById(R.id.tv_news_title);
			holder.detail = convertView.findViewById(R.id.tv_news_detail);
			holder.picture = convertView.findViewById(R.id.iv_news_picture);
			// Every view created here gets a holder, which the cast in the else branch relies on.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final SentimentInfo info = getItem(position);
		holder.title.setText(info.getTitle());
		holder.detail.setText(info.getSummary());
		// A recycled row may have hidden its picture before, so the visible branch must set it
		// back to visible.
		if (TextUtils.isEmpty(info.getThumbnailUrl())) {
			holder.picture.setVisibility(View.GONE);
		} else {
			holder.picture.setVisibility(View.VISIBLE);
			if (imageLoader != null) {
				imageLoader.displayImage(info.getThumbnailUrl(), holder.picture);
			}
		}
		// Set on every bind so a recycled view opens the article at its current position, not the
		// one it was created for.
		convertView.setOnClickListener(v -> openNews(info));
		return convertView;
	}

	private void openNews(SentimentInfo info) {
		// Copies the row field by field into a NewsThumbnail, which is passed to NewsActivity
		// under the "newsthumbnail" key.
		NewsThumbnail thumb = new NewsThumbnail();
		thumb.setTitle(info.getTitle());
		thumb.setDetails_url(info.getDetailsUrl());
		thumb.setRowkey(info.getRowkey());
		thumb.setInfo_type(info.getInfoType());
		thumb.setUserPoint(info.getUserPoint());
		thumb.setSummary(info.getSummary());
		thumb.setThumbnail_url(info.getThumbnailUrl());
		thumb.setChannel(channel);
		Bundle bundle = new Bundle();
		bundle.putSerializable("newsthumbnail", thumb);
		Intent intent = new Intent(context, NewsActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	static final class ViewHolder {
		TextView title;
		TextView detail;
		ImageView picture;
	}
}
