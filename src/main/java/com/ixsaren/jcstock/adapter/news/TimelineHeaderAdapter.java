/*
 * Shows one sticky header row with a title and a tag label for a vlayout list, and passes taps on
 * the label to an OnTagSelectedListener. The label text comes from setSelectedTag. A tap reports
 * that same stored tag rather than choosing a new one, so the listener decides what happens next.
 * The row is left out when the title is empty, and the layout's type area is always hidden.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.zhy.changeskin.SkinManager;

public class TimelineHeaderAdapter extends DelegateAdapter.Adapter<TimelineHeaderAdapter.TimelineHeaderViewHolder> {

    private Context context;
    private String title;

    /**
     * Null until setSelectedTag is called, and the label shows nothing until then.
     */
    private String selectedTag;

    private OnTagSelectedListener listener;

    public TimelineHeaderAdapter(Context context, String title, OnTagSelectedListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;

    }

    @Override
    public int getItemViewType(int position) {
        return 8;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new StickyLayoutHelper(true);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        // The header has one row, or none when the title is empty.
        return TextUtils.isEmpty(title) ? 0 : 1;
    }

    @Override
    public TimelineHeaderViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new TimelineHeaderViewHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.time_line_group2022, parent, false));
    }

    @Override
    public void onBindViewHolder(TimelineHeaderViewHolder holder, int position) {

        holder.getDateView().setText(title);

        holder.getTagView().setText(selectedTag);
        holder.getTagView().setOnClickListener((v) -> onTagClicked(v));
        holder.getItemRoot().setBackgroundResource(ResourceUtils.getSkinResId(AppResources.ColorRes.white));

    }

    private void onTagClicked(View view) {
        // Reports the tag currently stored, not the text the view is showing.
        listener.onTagSelected(selectedTag);
    }


    class TimelineHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        private TextView tagView;
        private View itemRoot;


        public TimelineHeaderViewHolder(View itemView) {

            super(itemView);
            dateView = itemView.findViewById(AppResources.IdRes.tv_timeline_date);
            tagView = itemView.findViewById(AppResources.IdRes.tv_tag);
            itemRoot = itemView;

            SkinManager.getInstance().injectSkin(itemView);

            // The type area of this layout is hidden for every header, so the layout must contain
            // that id.
            itemView.findViewById(AppResources.IdRes.layout_type).setVisibility(View.GONE);
        }

        private View getItemRoot() {
            return itemRoot;
        }

        private TextView getTagView() {
            return tagView;
        }

        private TextView getDateView() {
            return dateView;
        }

    }

    /**
     * Does not notify the adapter; the new tag shows only after the owner triggers a rebind.
     */
    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    /**
     * Receives the stored tag each time the header's tag label is tapped.
     */
    public interface OnTagSelectedListener {

        void onTagSelected(String tag);

    }
}
