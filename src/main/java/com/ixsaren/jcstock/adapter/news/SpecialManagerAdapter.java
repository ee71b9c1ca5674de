/*
 * A single-row section that shows the subscription tags in a GridView. updateTags replaces the
 * list with the given tags and puts a synthetic "add subscription" entry at index 0, built with a
 * null first argument and a localized label. It then notifies the adapter. getItemCount reports
 * one row whenever the list is non-empty, so the row appears after any non-null update, even an
 * empty one. Each bind creates a fresh SubscribeTagAdapter, attaches it to the grid and gives it
 * the whole list.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.AppResources.ColorRes;
import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.busi.POJO.SubscribeTag;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 专栏订阅
 * </pre>
 */
public class SpecialManagerAdapter extends DelegateAdapter.Adapter<SpecialManagerAdapter.SpecialManagerViewHolder> {

    /**
     * Created in the constructor and only cleared and refilled afterwards, so the reference is
     * never null.
     */
    private List<SubscribeTag> subscribeTags;
    private Context context;

    public SpecialManagerAdapter(Context context) {
        this.context = context;
        this.subscribeTags = new ArrayList<>();
    }

    public void updateTags(List<SubscribeTag> subscribeTags) {
        // A null list is ignored and the previous tags stay shown.
        if(subscribeTags== null)
            return;
        this.subscribeTags.clear();
        this.subscribeTags.addAll(subscribeTags);

        // The add entry is inserted after the copy, so it is always first. Three incoming tags
        // give four entries.
        this.subscribeTags.add(0, new SubscribeTag(null,
                context.getString(AppResources.StringRes.str_st_add_subscribed_)));

        notifyDataSetChanged();
    }

    @Override
    public SpecialManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialManagerViewHolder(LayoutInflater.from(context).inflate(Layout2
                .layout_news_fragment_special_manager,parent,false));
    }

    @Override
    public void onBindViewHolder(SpecialManagerViewHolder holder, int position) {

        // Colours are reapplied on every bind so skin changes take effect.
        SpecialManagerViewHolder.getContentView(holder).setBackgroundColor(ResourceUtils
                .getColor(context, ColorRes.white));
        SpecialManagerViewHolder.getTitleView(holder).setTextColor(ResourceUtils
                .getColor(context,ColorRes.cor_public_text_assist));
        // A new grid adapter is built on each bind and replaces any earlier one held by the
        // holder.
        holder.tagAdapter = new SubscribeTagAdapter(context);
        SpecialManagerViewHolder.getTagGrid(holder).setAdapter(holder.tagAdapter);
        holder.tagAdapter.setTags(subscribeTags);

    }

    @Override
    public int getItemCount() {
        // Zero rows before the first non-null updateTags; one row afterwards, because the add
        // entry is always present.
        return subscribeTags.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 11 for this section's row.
        return 11;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    static class SpecialManagerViewHolder extends RecyclerView.ViewHolder {

        private View contentView;
        private TextView titleView;
        private GridView tagGrid;
        SubscribeTagAdapter tagAdapter;

        public SpecialManagerViewHolder(View view) {
            super(view);
            this.contentView = view.findViewById(AppResources.ViewResIds.content_view);
            this.titleView = view.findViewById(AppResources.ViewResIds.tv_title);
            // The grid view is looked up by the recycler_view id and stored as a GridView.
            this.tagGrid = view.findViewById(AppResources.ViewResIds.recycler_view);
            // Focus is turned off on the grid so it cannot take focus inside the outer list.
            tagGrid.setFocusable(false);
            tagGrid.setFocusableInTouchMode(false);

            SkinManager.getInstance().injectSkin(view);
        }

        static View getContentView(SpecialManagerViewHolder holder) {
            return holder.contentView;
        }
        static GridView getTagGrid(SpecialManagerViewHolder holder) {
            return holder.tagGrid;
        }
        static TextView getTitleView(SpecialManagerViewHolder holder) {
            return holder.titleView;
        }

    }
}
