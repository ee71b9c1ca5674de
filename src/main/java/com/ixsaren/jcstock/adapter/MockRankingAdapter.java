/*
 * Shows a ranking list, with a position, a nickname and a rise-and-fall rate for each
 * MockRankingInfo. Positions "1" to "3" are drawn as badge backgrounds with empty text, and any
 * other position is shown as plain text. The rate's colour comes from its leading sign character.
 * addRanking and setRankings either append to the held list or replace what it holds. None of
 * these methods calls notifyDataSetChanged, so the view changes only when the caller notifies it.
 */
package com.ixsaren.jcstock.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.pms.MockRankingInfo;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜数据适配器
 * 
 */
public class MockRankingAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	/**
	 * Starts as an empty list. setRankings with append false can replace it with the caller's
	 * list, including null, after which getCount reports 0.
	 */
	private List<MockRankingInfo> rankings = new ArrayList<MockRankingInfo>();
	private Context context;
	private NumberFormat percentFormat; 

	// 构造函数
	public MockRankingAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		percentFormat = NumberFormat.getPercentInstance();
	}
	
	
	public void addRanking(MockRankingInfo ranking, boolean append)
	{
		// Append adds one entry at the end. Otherwise the list is emptied first, so it holds only
		// this entry. A null ranking is added in both cases, whereas setRankings skips nulls.
		if(append){
			rankings.add(ranking);
		} else {
			rankings.clear();
			rankings.add(ranking);
		}
	}


	/**
	 * With append true, non-null items are copied into the adapter's list, and a null list throws.
	 * With append false, the list currently held is cleared unless it is the same list, and the caller's list itself is kept,
	 * so later appends write into that caller's list.
	 */
	public void setRankings(List<MockRankingInfo> rankings, boolean append){
		if(append){
			for (MockRankingInfo ranking: rankings){
				if(ranking == null)
					continue;
				this.rankings.add(ranking);
			}
		}else{
			// If the caller passes back the list already held, clearing it would wipe the very
			// data being set, so the clear is skipped.
			if(this.rankings != rankings)
				this.rankings.clear();
			this.rankings = rankings;
		}
	}

	public void clearRankings(){
		if(rankings != null){
			rankings.clear();
		}
	}

	@Override
	public int getCount() {
		return rankings != null ? rankings.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return rankings.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	/**
	 * The lint suppression covers View.setBackground, which needs API 16.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MockRankingViewHolder viewHolder = null;
		if (convertView == null) {

			convertView = inflater.inflate(AppResources.LayoutRes.mock_rating_item, null);
			viewHolder = new MockRankingViewHolder();
			viewHolder.rankingView = convertView.findViewById(AppResources.IdRes.user_ranking);
			viewHolder.nicknameView = convertView.findViewById(AppResources.IdRes.user_name);
			viewHolder.rateView = (TextView) convertView
					.findViewById(AppResources.IdRes.user_rate);
			viewHolder.openStockView = convertView.findViewById(AppResources.IdRes.open_stock_list);
			
			convertView.setTag(viewHolder);

			// Skin is injected after the holder is attached, and only on fresh inflation.
			SkinManager.getInstance().injectSkin(convertView);
		} else {
			viewHolder = (MockRankingViewHolder) convertView.getTag();
		}

		
		try {
			MockRankingInfo ranking = rankings.get(position);
			
			String rank = ranking.getRanking();
			// Ranks are compared as strings. "1", "2" and "3" get a badge with the text cleared;
			// any other value, such as "4" or null, shows the raw value as text.
			if ("1".equals(rank)) {
				viewHolder.rankingView.setText("");
				viewHolder.rankingView.setBackground(context.getResources().getDrawable(AppResources.DrawableRes.ranking_one));
			} else if ("2".equals(rank)) {
				viewHolder.rankingView.setText("");
				viewHolder.rankingView.setBackground(context.getResources().getDrawable(AppResources.DrawableRes.ranking_two));
			} else if ("3".equals(rank)) {
				viewHolder.rankingView.setText("");
				viewHolder.rankingView.setBackground(context.getResources().getDrawable(AppResources.DrawableRes.ranking_three));
			} else {
				// The background is cleared so that a recycled row that last held a badge does not
				// keep it.
				viewHolder.rankingView.setBackground(null);
				viewHolder.rankingView.setText(ranking.getRanking());
			}
			
			viewHolder.nicknameView.setText(ranking.getNickname());

			viewHolder.rateView.setText(ranking.getRiseAndFallRate());
			// 字体颜色赋值
			try {
				String changePercent = ranking.getRiseAndFallRate();
				float flag = 0;
				if (changePercent.substring(0, 1).equals("+")) {
					flag = 1;
				} else if (changePercent.substring(0, 1).equals("-")) {
					flag = -1;
				}
				int colerId = FormatUtils.getTrendColorRes(flag);
				viewHolder.rateView.setTextColor(context.getResources().getColor(colerId));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Set from a string resource id.
			viewHolder.openStockView.setText(AppResources.StringRes.str_see_stock_owned);

			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	public class MockRankingViewHolder {
		TextView rankingView;
		TextView nicknameView;
		TextView rateView;
		TextView openStockView;
	}

}
