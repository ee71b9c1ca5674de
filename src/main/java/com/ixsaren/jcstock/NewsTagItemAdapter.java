/*
 * Feeds a grid of news tags and draws each tag as a framed text label that looks selected or not
 * according to its own checked flag. NewsTag wraps a NewsTagBean and adds that flag. The adapter
 * keeps the list it is given, and getView reads each tag's flag at draw time, so a flipped flag
 * shows on the next redraw. getCheckedCount counts the selected tags.
 */
package com.ixsaren.jcstock;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.NewsTagBean;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class NewsTagItemAdapter extends BaseAdapter {
    private String logTag = "SubscribedItemAdapter";

    private Activity activity = null;
    private List<NewsTag> newsTags = null;
    private LayoutInflater inflater = null;

    public static class NewsTag extends NewsTagBean {

        /**
         * Every wrapped bean starts unchecked.
         */
        boolean isChecked = false;

        public NewsTag(NewsTagBean newsTagBean) {
            super(newsTagBean);
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }

    public NewsTagItemAdapter(Activity activity, List<NewsTag> newsTags)
    {
        this.activity = activity;
        // Kept by reference; getCount and getItem need it non-null.
        this.newsTags = newsTags;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public NewsTag getItem(int position)
    {
        return newsTags.get(position);
    }

    @Override
    public int getCount()
    {
        return newsTags.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public int getCheckedCount() {
        // A null list counts as zero; for three tags with two checked, the result is 2.
        if (newsTags == null)
            return 0;
        int checkedCount = 0;
        for (int i = 0; i < newsTags.size(); i++) {
            if (newsTags.get(i).isChecked())
                checkedCount++;
        }
        return checkedCount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Inflates and skins a row only when no recycled view is offered; recycled rows keep their
        // holder and skin and are only rebound below.
        if (convertView==null) {
            ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(AppResources.Layout2.griditem_news_tag, null);
            SkinManager.getInstance().injectSkin(convertView);
            holder.tagText = convertView.findViewById(AppResources.ViewResIds.tv_tag);
            convertView.setTag(holder);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tagText.setText(newsTags.get(position).getName());

        // Checked tags use the theme colour and blue frame directly, while unchecked ones go
        // through ResourceUtils so they follow the current skin.
        if (newsTags.get(position).isChecked()) {
            holder.tagText.setTextColor(activity.getResources().getColor(AppResources.ColorRes.theme_color));
            holder.tagText.setBackgroundResource(AppResources.DrawableResIds.blueframe_button);
        } else {
            holder.tagText.setTextColor(activity.getResources().getColor(ResourceUtils.skinColorId(AppResources.ColorRes.cor_public_text_indicator)));
            holder.tagText.setBackgroundResource(ResourceUtils.skinDrawableId(AppResources.DrawableResIds.darkgreyframe_button));
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView tagText;
    }
}
