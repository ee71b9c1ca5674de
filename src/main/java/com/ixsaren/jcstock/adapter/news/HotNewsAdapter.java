/*
 * Renders a list of hot-news titles in which only the first row is drawn in a different color.
 * Each row's title view carries its position as its tag and shares this adapter as its click
 * listener. A tap opens that item's news page, but only when the item has a details URL. The item
 * list and context are inherited from BaseHolderAdapter, and the title view is passed from
 * initViewHolder to bindItemView through the holder map.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.adapter.BaseHolderAdapter;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.zhy.changeskin.SkinManager;

import java.util.Map;

public class HotNewsAdapter extends BaseHolderAdapter<NewsThumbnail> implements View.OnClickListener {


    public HotNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public void initViewHolder(Map<String, View> viewHolder, int position, View view) {
        // Stores the title view under a string key that bindItemView reads back, so the two key
        // strings must match exactly.
        viewHolder.put("mTitleView", view.findViewById(AppResources.IdRes.tvTitle));

        SkinManager.getInstance().injectSkin(view);
    }

    @Override
    public View createItemView(LayoutInflater inflater, int position) {
        return inflater.inflate(AppResources.LayoutRes.layout_news_search_hot_news_item, null);
    }

    @Override
    public void bindItemView(View view, BaseHolderAdapter<NewsThumbnail>.ViewHolder holder, Map<String, View> viewHolder, int position) {

        NewsThumbnail thumbnail = items.get(position);

        TextView mTitleView = (TextView) viewHolder.get("mTitleView");

        // Both branches set a color, so a recycled row never keeps the color it had at another
        // position: row 0 gets the assist color and every later row the headings color.
        if(position == 0){
            mTitleView.setTextColor(ResourceUtils.getColor(context,AppResources.ColorRes.cor_public_text_assist));
        }else {
            mTitleView.setTextColor(ResourceUtils.getColor(context,AppResources.ColorRes.cor_public_topic_headings));
        }

        mTitleView.setText(thumbnail.getTitle());
        // The tag is the only link from a clicked view back to its item, so it must be an Integer
        // position within items.
        mTitleView.setTag(position);
        mTitleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer tag are ignored, so the cast below cannot fail.
        if(v.getTag() ==null || !(v.getTag() instanceof Integer)) return;
        int position = (int) v.getTag();
        NewsThumbnail thumbnail = items.get(position);

        // Items with an empty or null details URL do nothing when tapped.
        if (!TextUtils.isEmpty(thumbnail.getDetails_url())) {
            PageNavigator.openNewsWithChannel(context, thumbnail.getDetails_url(),false, thumbnail.getRowkey(), thumbnail.getChannel());
        }
    }
}
