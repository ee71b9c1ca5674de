/*
 * Shows one optional row in a vlayout DelegateAdapter list, built from a single NewsThumbnail
 * passed in through setNewsThumbnail. The row appears only when that thumbnail has a non-empty
 * news list. It holds a title, a show-more link, a divider and a nested three-column grid backed
 * by NewStockAdapter. show_type decides three things: the view type, the title text, and which
 * screen the show-more link opens. Type 1 opens the IPO list and type 3 opens a news list. The
 * divider is hidden when this section starts the combined list.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.NewsChannel;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.common.ParameterCopier;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.module.ipo.IPOListActivity;
import com.ixsaren.jcstock.ui.news.NewsListActivity;
import com.zhy.changeskin.SkinManager;

public class NewStockAdapter3 extends DelegateAdapter.Adapter<NewStockAdapter3.NewStockViewHolder> implements View.OnClickListener {

    private Context context;

    /**
     * Single data source for the section; while it is null getItemCount returns 0, so
     * getItemViewType, binding and onClick are not reached for it.
     */
    private NewsThumbnail newsThumbnail;

    public NewStockAdapter3(Context context) {

        this.context = context;

    }

    @Override
    public int getItemViewType(int position) {
        // show_type 3 gets view type 4; every other value, including 1, gets view type 3.
        if(newsThumbnail.getShow_type() == 3){
            return 4;
        }else{
            return 3;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Does not notify the adapter, so the caller must refresh the list after setting a new
     * thumbnail.
     */
    public void setNewsThumbnail(NewsThumbnail newsThumbnail){
        this.newsThumbnail = newsThumbnail;
    }

    @NonNull
    @Override
    public NewStockAdapter3.NewStockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_new_stock, parent, false);

        return new NewStockViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull NewStockAdapter3.NewStockViewHolder holder, int position) {
        NewsThumbnail newsThumbnail = this.newsThumbnail;
        // The nested grid receives the result of ParameterCopier.copy, not the field itself.
        holder.stockAdapter.setData(ParameterCopier.copy(newsThumbnail));
        // A show_type other than 1 or 3 leaves the title text unchanged from the layout or from an
        // earlier bind.
        if (newsThumbnail.getShow_type() == 1) {
            holder.titleView.setText(AppResources.StringRes.str_new_stock_purchase);
        } else if (newsThumbnail.getShow_type() == 3) {
            holder.titleView.setText(AppResources.StringRes.str_opportunity);
        }
        holder.contentView.setBackgroundResource(ResourceUtils.resolveRes(AppResources.ColorRes.white));
        holder.dividerView.setBackgroundResource(ResourceUtils.resolveRes(AppResources.ColorRes.cor_layout_time_chart_handicap_stroke));
        // The adapter itself is the listener, so a click reads the field's value at click time,
        // not at bind time.
        holder.showMoreView.setOnClickListener(this);
    }

    @Override
    protected void onBindViewHolderWithOffset(@NonNull NewStockViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
        // offsetTotal is the index of this section's first item in the whole DelegateAdapter, so 0
        // means the section is at the very top.
        if (offsetTotal == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the show-more view is handled; clicks from any other view id do nothing.
        if (view.getId() == AppResources.IdRes.tv_show_more) {
            if (newsThumbnail.getShow_type() == 1) {
                context.startActivity(IPOListActivity.createIntent(context));
            } else if (newsThumbnail.getShow_type() == 3) {
                // Builds a NewsChannel with a fixed channel id and the opportunity string as its
                // name, then passes it serialized under the "NewsChannel" key.
                Intent intent = new Intent(context, NewsListActivity.class);
                final Bundle bundle = new Bundle();
                NewsChannel newsChannel = new NewsChannel();
                newsChannel.setChannel("27");
                newsChannel.setChannelName(context.getString(AppResources.StringRes.str_opportunity));
                bundle.putSerializable("NewsChannel", newsChannel);
                intent.putExtras(bundle);
                context.startActivity(intent);


            }
        }
    }

    @Override
    public int getItemCount() {
        // Either 0 or 1 rows: 1 only when the thumbnail, its news list and at least one entry all
        // exist.
        return newsThumbnail != null && newsThumbnail.getNewsList() != null && newsThumbnail.getNewsList().size() > 0 ? 1 : 0;
    }

    /**
     * Non-static because the constructor uses the outer context and dpToPx.
     */
    class NewStockViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView showMoreView;
        private View dividerView;
        private View contentView;
        NewStockAdapter stockAdapter;
        private RecyclerView recyclerView;

        public NewStockViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(AppResources.IdRes.tv_title);
            showMoreView = itemView.findViewById(AppResources.IdRes.tv_show_more);
            dividerView = itemView.findViewById(AppResources.IdRes.v_divide);
            contentView = itemView.findViewById(AppResources.IdRes.content_view);
            recyclerView = itemView.findViewById(AppResources.IdRes.recycler_view);
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.top = dpToPx(8);
                    outRect.bottom = dpToPx(10);
                    // The column comes from the layout position mod 3. For example, position 4
                    // gives 1, the middle column, with 3dp on each side. Outer columns get 4dp on
                    // their outside edge, and every cell gets 8dp above and 10dp below.
                    int index = parent.getChildLayoutPosition(view) % 3;
                    switch (index) {
                        case 0:
                            outRect.left = dpToPx(4);
                            outRect.right = dpToPx(3);
                            break;
                        case 1:
                            outRect.left = dpToPx(3);
                            outRect.right = dpToPx(3);
                            break;
                        case 2:
                            outRect.left = dpToPx(3);
                            outRect.right = dpToPx(4);
                            break;
                    }
                }
            });
            // Each holder creates its own nested adapter once and keeps it in stockAdapter, so
            // every bind only calls setData on it.
            recyclerView.setAdapter(stockAdapter = new NewStockAdapter(context));
            SkinManager.getInstance().injectSkin(itemView);
        }

    }

    /**
     * The result is truncated, not rounded: at density 2.75, 3dp gives 8.25 and returns 8px.
     */
    private int dpToPx(int valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (valueInDp * metrics.density);
    }

}
