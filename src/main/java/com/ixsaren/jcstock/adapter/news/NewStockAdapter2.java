/*
 * A single-row section for a vlayout DelegateAdapter. The row holds a header title, a "show more"
 * link and a horizontal nested RecyclerView driven by SpecialNewsAdapter. setThumbnail stores the
 * one NewsThumbnail the row needs, and getItemCount reports a row only once that value is
 * non-null. setThumbnail does not notify, so the caller must trigger the refresh that makes the
 * row appear. Binding hands the nested adapter a ParameterCopier copy of the thumbnail and applies
 * skin colours, and tapping the link opens SubscribeManagerActivity.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.AppResources.ColorRes;
import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ParameterCopier;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.ui.news.SubscribeManagerActivity;
import com.zhy.changeskin.SkinManager;

/**
 * <pre>
 *     新股热点
 * </pre>
 */
public class NewStockAdapter2 extends DelegateAdapter.Adapter<NewStockAdapter2.NewStockViewHolder> implements View.OnClickListener {

    private NewsThumbnail thumbnail;
    private Context context;
    /**
     * -1 marks the density as not yet read; scaleToUnit fills it on first use and reuses it
     * afterwards.
     */
    private int unitWidth = -1;

    public NewStockAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Converts a count of units to pixels by multiplying by the cached integer screen density,
     * e.g. density 3 gives scaleToUnit(8) = 24.
     */
    private int scaleToUnit(int num) {
        if(unitWidth == -1){
            unitWidth = AppSession.getInstance().getScreenDensity();
        }
        return num * unitWidth;
    }

    @Override
    public int getItemCount() {
        // Zero rows until setThumbnail receives a non-null value, so the section takes no space
        // before data arrives.
        return thumbnail == null ? 0 : 1;
    }

    @Override
    public NewStockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewStockViewHolder(LayoutInflater.from(context).inflate(Layout2.
                layout_news_fragment_new_stock, parent, false));
    }

    public void setThumbnail(NewsThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void onBindViewHolder(NewStockViewHolder holder, int position) {


        // This is non-null here, because getItemCount only reports a row when the field is set.
        NewsThumbnail thumbnail = this.thumbnail;
        // The nested adapter gets the value returned by ParameterCopier.copy rather than the field
        // itself.
        holder.stockAdapter.setData(ParameterCopier.copy(thumbnail));
        // Only show_type 2 replaces the title. Other types keep the layout's text or whatever an
        // earlier bind set, because the text is never reset here.
        if (thumbnail.getShow_type() == 2 ){
            holder.getTitleView().setText(AppResources.StringRes.str_hot_special_column_1);
        }
        holder.getTitleView().setTextColor(ResourceUtils
                .getColor(context, ColorRes.cor_public_topic_headings));

        holder.getContentView().setBackgroundResource(
                ResourceUtils.getColorRes(ColorRes.white));
        holder.getDividerView().setBackgroundResource(
                ResourceUtils.getColorRes(ColorRes.cor_layout_time_chart_handicap_stroke));

        // The adapter itself is the listener; onClick filters on the view id.
        holder.getMoreView().setOnClickListener(this);
    }

    /**
     * 显示更多
     */
    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == AppResources.ViewResIds.tv_show_more) {
            context.startActivity(new Intent(context, SubscribeManagerActivity.class));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 5 keeps this section's holders apart from the other sections' types (0,
        // 6 and 11 in the adapters below) when they share one DelegateAdapter.
        return 5;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * A non-static inner class, so the constructor can reach the adapter's context and
     * scaleToUnit.
     */
    class NewStockViewHolder extends RecyclerView.ViewHolder {


        private TextView titleView;
        private TextView moreView;
        private View contentView;
        private View dividerView;
        private RecyclerView recyclerView;
        SpecialNewsAdapter stockAdapter;

        public NewStockViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(AppResources.ViewResIds.tv_title);
            this.moreView = view.findViewById(AppResources.ViewResIds.tv_show_more);
            this.contentView = view.findViewById(AppResources.ViewResIds.content_view);
            this.dividerView = view.findViewById(AppResources.ViewResIds.v_divide);
            this.recyclerView = view.findViewById(AppResources.ViewResIds.recycler_view);

            // Both focus flags are cleared so the nested horizontal list cannot take focus.
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            // Every child gets 8 units of spacing on top, left and right and 12 units below,
            // scaled by density. At density 2 that is 16 px and 24 px.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.top = scaleToUnit(8);
                    outRect.bottom = scaleToUnit(12);
                    outRect.right= scaleToUnit(8);
                    outRect.left = scaleToUnit(8);
                }
            });
            stockAdapter = new SpecialNewsAdapter(context);
            recyclerView.setAdapter(stockAdapter);

            // Applies the current skin to the freshly inflated row.
            SkinManager.getInstance().injectSkin(view);
        }

        View getContentView() {
            return contentView;
        }
        View getDividerView() {
            return dividerView;
        }
        TextView getMoreView() {
            return moreView;
        }
        TextView getTitleView() {
            return titleView;
        }
    }
}
