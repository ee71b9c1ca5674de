/*
 * Shows the user's Level-2 quote products in a RecyclerView, one row per Level2Status.
 * setStatusList supplies the list and redraws it. onCreateViewHolder inflates the single row
 * layout and applies the skin, and onBindViewHolder fills the row from the status at that
 * position. Each row switches between a mainland tag and a global tag, and between a subscribed
 * section and an unsubscribed one. Tapping a row opens the advanced quotes screen for that status.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.Level2AdvancedQuotesActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.Level2Status;
import com.ixsaren.jcstock.common.StatUtils;

import java.util.List;

/**
 * 我的行情产品适配器
 */
public class Level2StatusAdapter extends RecyclerView.Adapter {

    /**
     * The only view type. getItemViewType returns it for every position, so onCreateViewHolder
     * always takes its inflating branch.
     */
    private static final int VIEW_TYPE_ITEM = 0;

    private final Context context;
    /**
     * Stays null until setStatusList receives a non-null list. Until then getItemCount reports 0,
     * so no bind reads it.
     */
    private List<Level2Status> statusList;

    public Level2StatusAdapter(Context context) {
        this.context = context;
    }

    private String getString4(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Area 1 shows the mainland tag and hides the global one. A null area or any other value shows
     * the global tag. The null check runs first because comparing a null Integer with 1 would
     * unbox it and throw.
     */
    private void setMarketVisibility(Integer area, Level2ViewHolder viewHolder) {
        if (area != null && area == 1) {
            viewHolder.mainlandView.setVisibility(View.VISIBLE);
            viewHolder.globalView.setVisibility(View.GONE);
        } else {
            viewHolder.mainlandView.setVisibility(View.GONE);
            viewHolder.globalView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return statusList == null ? 0 : statusList.size();
    }

    /**
     * A null argument is ignored, so the previous list and count stay in place. A non-null list is
     * stored by reference, and the whole list is redrawn.
     */
    public void setStatusList(List<Level2Status> statusList) {
        if (statusList != null) {
            this.statusList = statusList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Level2ViewHolder) {
            Level2ViewHolder viewHolder = (Level2ViewHolder) holder;
            final Level2Status status = statusList.get(position);
            status.getLv2Type();
            viewHolder.nameView.setText(status.getMarketString() != null ? status.getMarketString() : "- -");
            setMarketVisibility(status.getArea(), viewHolder);
            // An isBuylv2 of 1 marks a subscribed product, which shows its remaining days and its
            // end date, with a dash for either one when it is null. Any other value, null
            // included, shows the unsubscribed section instead.
            if (status.getIsBuylv2() != null && status.getIsBuylv2() == 1) {
                viewHolder.subscribedLayout.setVisibility(View.VISIBLE);
                viewHolder.unsubscribedLayout.setVisibility(View.GONE);
                if (status.getOverplus() != null) {
                    viewHolder.daysView.setText(status.getOverplus() + "");
                } else {
                    viewHolder.daysView.setText("- -");
                }
                if (status.getEffectiveEdate() != null) {
                    viewHolder.dateView.setText(status.getEffectiveEdate());
                } else {
                    viewHolder.dateView.setText("- -");
                }
            } else {
                viewHolder.subscribedLayout.setVisibility(View.GONE);
                viewHolder.unsubscribedLayout.setVisibility(View.VISIBLE);
            }
            // Only the final row shows the bottom spacer. With 4 statuses, position 3 shows it and
            // positions 0 to 2 hide it. Both branches set the spacer because rows are recycled.
            if (position == statusList.size() - 1) {
                viewHolder.spaceView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.spaceView.setVisibility(View.GONE);
            }
            // A new listener is set on each bind so that it captures this position's status. The
            // click is reported to StatUtils before the activity starts. The status travels under
            // the "Lv2Info" extra key.
            viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatUtils.reportBatch("我的行情", null, "行情产品");

                    Intent intent = new Intent(context, Level2AdvancedQuotesActivity.class);
                    intent.putExtra("Lv2Info", status);
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.listitem_my_level_2, null);
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(view);
            return new Level2ViewHolder(view);
        }

        return null;
    }

    /**
     * Holds the row's views, looked up once when the row is created so that every later bind
     * reuses them.
     */
    private static class Level2ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView daysView;
        public TextView dateView;
        public View mainlandView;
        public View globalView;
        public View subscribedLayout;
        public View unsubscribedLayout;
        public View continueButton;
        public View subscribeNowView;
        public View spaceView;
        public View contentView;

        public Level2ViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.tv_name);
            daysView = view.findViewById(R.id.tv_days);
            dateView = view.findViewById(R.id.tv_date);
            mainlandView = view.findViewById(R.id.tv_mainland);
            globalView = view.findViewById(R.id.tv_global);
            subscribedLayout = view.findViewById(R.id.ll_subscribed);
            unsubscribedLayout = view.findViewById(R.id.ll_unsubscribe);
            continueButton = view.findViewById(R.id.btn_continue);
            subscribeNowView = view.findViewById(R.id.tv_subscribed_now);
            spaceView = view.findViewById(R.id.view_space);
            contentView = view.findViewById(R.id.content_view);
        }
    }
}
