/*
 * Provides a single sticky header row for a vlayout DelegateAdapter list, with three sortable
 * columns. Each column has an icon that reflects its sort state: 0 default, 1 rise, -1 fall.
 * Clicks on the three column areas go to one OnHeaderClickListener, which receives the clicked
 * view. Callers change the states through setSortStates or resetSortState; both call
 * notifyDataSetChanged, which rebinds the header and redraws the icons.
 */
package com.ixsaren.jcstock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.zhy.changeskin.SkinManager;

public class SortHeaderAdapter extends DelegateAdapter.Adapter<SortHeaderAdapter.SortHeaderViewHolder> {

    private OnHeaderClickListener clickListener;

    private Fragment fragment;
    /**
     * Sort state per column: 0 default, 1 rise, -1 fall. Any other value leaves the icon unchanged
     * on bind.
     */
    private int columnOneState;
    private int columnTwoState;
    private int columnThreeState;


    public SortHeaderAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public SortHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated against parent with attachToRoot false. It gets the parent's layout
        // params but is not added; RecyclerView adds it.
        return new SortHeaderViewHolder(LayoutInflater.from(fragment.getContext()).inflate(AppResources.Layout2.layout_list_stock_header_temporary,
                parent, false));
    }

    class SortHeaderViewHolder extends RecyclerView.ViewHolder{

        ImageView columnTwoIcon;
        ImageView columnThreeIcon;
        ImageView columnOneIcon;

        public SortHeaderViewHolder(View itemView) {
            super(itemView);
            columnTwoIcon = itemView.findViewById(AppResources.ViewResIds.tv_2);
            columnThreeIcon = itemView.findViewById(AppResources.ViewResIds.tv_3);
            columnOneIcon = itemView.findViewById(AppResources.ViewResIds.tv_1);

            // All three handlers pass the clicked container view on, so the listener can tell the
            // columns apart by the view's id.
            itemView.findViewById(AppResources.ViewResIds.ll_analysis_stock).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                }
            });

            itemView.findViewById(AppResources.ViewResIds.LL_last_px).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(view);
                }
            });
            itemView.findViewById(AppResources.ViewResIds.ll_rise_fall_rate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(view);
                }
            });
            SkinManager.getInstance().injectSkin(itemView);
        }
    }

    @Override
    public void onBindViewHolder(SortHeaderViewHolder holder, int position) {
        // Any non-null holder passes this check, since the adapter only creates
        // SortHeaderViewHolder.
        if (holder instanceof SortHeaderViewHolder) {
            setSortIcon(holder.columnOneIcon, columnOneState);
            setSortIcon(holder.columnTwoIcon, columnTwoState);
            setSortIcon(holder.columnThreeIcon, columnThreeState);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type, since the adapter has only the one header row.
        return 1;
    }

    /**
     * Only 0, 1 and -1 have a case. Other values fall through and the icon keeps whatever it last
     * showed.
     */
    private void setSortIcon(ImageView view, int state) {
        switch (state) {
            case 0:
                setDefaultIcon(view);
                break;
            case 1:
                setRiseIcon(view);
                break;
            case -1:
                setFallIcon(view);
                break;
        }
    }

    private void setDefaultIcon(ImageView view) {
        view.setImageResource(ResourceUtils.getDrawableRes(AppResources.DrawableResIds.jc_zx_mr));
    }

    private void setRiseIcon(ImageView view) {
        view.setImageResource(ResourceUtils.getDrawableRes(AppResources.DrawableResIds.jc_zx_rise_sort_icon));
    }

    private void setFallIcon(ImageView view) {
        view.setImageResource(ResourceUtils.getDrawableRes(AppResources.DrawableResIds.jc_zx_fall_sort_icon));
    }

    public interface OnHeaderClickListener {
        void onClick(View view);
    }

    /**
     * All three states are stored before the single notifyDataSetChanged, so the header rebinds
     * once with consistent icons.
     */
    public void setSortStates(int columnOneState, int columnTwoState, int columnThreeState) {
        this.columnOneState = columnOneState;
        this.columnTwoState = columnTwoState;
        this.columnThreeState = columnThreeState;
        notifyDataSetChanged();
    }

    /**
     * Returns all three columns to state 0, the default icon.
     */
    public void resetSortState() {
        this.columnOneState = 0;
        this.columnTwoState = 0;
        this.columnThreeState = 0;
        notifyDataSetChanged();
    }

    public void setClickListener(OnHeaderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * StickyLayoutHelper pins this header row while the rest of the list scrolls.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new StickyLayoutHelper();
    }

    /**
     * The header is always exactly one row, matching the single view type above.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
