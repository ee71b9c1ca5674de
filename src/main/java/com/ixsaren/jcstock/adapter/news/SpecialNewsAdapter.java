/*
 * Fills a fixed three-row list from the news list inside a single NewsThumbnail that setData
 * provides. Each row shows the entry at its index, or is blanked when the list is shorter. Tapping
 * a row opens that entry's column page through PageNavigator. The row index is stored as the root
 * view's tag at bind time and read back on click, where the same bounds check picks the entry
 * again.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ImageLoadHelper;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;

public class SpecialNewsAdapter extends RecyclerView.Adapter<SpecialNewsAdapter.SpecialNewsViewHolder> implements View.OnClickListener {

    private final Context context;
    /**
     * Null until setData is called. getItemCount returns 0 while it is null, so binding only runs
     * once it is set.
     */
    private NewsThumbnail data;

    public SpecialNewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole source and redraws all rows, since the row count jumps from 0 to 3 on the
     * first call.
     */
    public void setData(NewsThumbnail data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SpecialNewsViewHolder holder, int position) {
        NewStockBuyInfo bean = null;
        // A list shorter than the row count leaves bean null. Title, summary and image are then
        // cleared, and colour and click handling are still set.
        if (data.getNewsList() != null && data.getNewsList().size() > position) {
            bean = data.getNewsList().get(position);
        }

        if (bean != null) {
            SpecialNewsViewHolder.getTitleView(holder).setText(bean.getTitle());
            SpecialNewsViewHolder.getNameView(holder).setText(bean.getSummary());
            ImageLoadHelper.loadUrlWithPlaceholder(SpecialNewsViewHolder.getImageView(holder), bean.getThumbnail_url(), ResourceUtils.getSkinImageRes(AppResources.DrawableRes.img_news_column_special));
        } else {
            SpecialNewsViewHolder.getTitleView(holder).setText("");
            SpecialNewsViewHolder.getNameView(holder).setText("");
            SpecialNewsViewHolder.getImageView(holder).setImageDrawable(null);
        }

        // Applied on every bind, so a recycled row follows the current skin.
        SpecialNewsViewHolder.getNameView(holder).setTextColor(ResourceUtils.getSkinnedColor(context, AppResources.ColorRes.cor_public_topic_headings));

        // A plain, unkeyed tag holding the row index for onClick.
        SpecialNewsViewHolder.getRootView(holder).setTag(position);
        SpecialNewsViewHolder.getRootView(holder).setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Always three rows once data is set, whatever the list length, and missing entries bind
        // as blank rows. With a list of two, row 2 is blank and does nothing when tapped.
        return data == null ? 0 : 3;
    }

    @Override
    public SpecialNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialNewsViewHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_special_item, parent, false));
    }

    @Override
    public void onClick(View view) {
        // The cast to Integer matches the tag set in onBindViewHolder. The id check below limits
        // handling to the row's root view.
        int position = (Integer) view.getTag();
        if (view.getId() == AppResources.IdRes.root_view) {
            NewStockBuyInfo bean = null;
            if (data.getNewsList() != null && data.getNewsList().size() > position) {
                bean = data.getNewsList().get(position);
            }
            // Blank rows and entries without a newsId are ignored. Otherwise the column URL is
            // built from the string form of newsId and passed along with FALSE, the rowkey and the
            // channel.
            if (bean != null && bean.getNewsId() != null) {
                PageNavigator.openNewsWithChannel(context, AppSession.getColumnDetailUrl(bean.getNewsId().toString()), Boolean.FALSE, bean.getRowkey(), bean.getChannel());
            }
        }
    }

    public static class SpecialNewsViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleView;
        private ImageView imageView;
        private TextView nameView;

        static ImageView getImageView(SpecialNewsViewHolder holder) {
            return holder.imageView;
        }

        static View getRootView(SpecialNewsViewHolder holder) {
            return holder.rootView;
        }

        static TextView getNameView(SpecialNewsViewHolder holder) {
            return holder.nameView;
        }

        static TextView getTitleView(SpecialNewsViewHolder holder) {
            return holder.titleView;
        }

        public SpecialNewsViewHolder(View v) {
            super(v);
            this.rootView = v;
            this.titleView = v.findViewById(AppResources.IdRes.tv_title);
            this.imageView = v.findViewById(AppResources.IdRes.image);
            this.nameView = v.findViewById(AppResources.IdRes.tv_name);
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(v);
        }
    }
}
