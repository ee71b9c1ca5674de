/*
 * A list section with one row per NewsThumbnail. Rows are appended through addThumbnail, and the
 * caller must refresh the adapter afterwards. Each bind first resets colours on all views and then
 * picks a layout by show_type. Type 11 shows up to two stock tags as "name code", type 12 shows a
 * numbered list of tag names in the top block, and any other type shows the summary. Every branch
 * clears or hides the views it does not use, so recycled holders carry no stale content. Tapping a
 * row tells the presenter loading has started, reports a statistic and opens the news detail page.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.AppResources.ColorRes;
import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.busi.POJO.NewsOtherInfo;
import com.ixsaren.jcstock.busi.POJO.NewsTagBean;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.ui.news.NewsContract;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 资讯的缩略图的adapter
 * </pre>
 */
public class NewsThumbnailAdapter extends DelegateAdapter.Adapter<NewsThumbnailAdapter.ThumbnailViewHolder> implements View.OnClickListener{

    /**
     * Created empty in the constructor, so it is never null inside this class.
     */
    private List<NewsThumbnail> thumbnails;
    private Context context;
    private String pageTag;
    /**
     * The presenter is told about loading state when a row is tapped.
     */
    private NewsContract.NewsPresenter clickListener;

    public NewsThumbnailAdapter(Context context, String pageTag, NewsContract.NewsPresenter presenter) {
        this.context = context;
        this.thumbnails = new ArrayList<>();
        this.pageTag = pageTag;
        this.clickListener = presenter;
    }

    /**
     * Appends only; no notify call is made, so the caller must refresh the adapter for the row to
     * appear.
     */
    public void addThumbnail(NewsThumbnail thumbnail) {
        this.thumbnails.add(thumbnail);
    }

    /**
     * True while no thumbnails have been added.
     */
    public boolean isEmpty(){
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return thumbnails == null ? 0 : thumbnails.size();
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailViewHolder(LayoutInflater.from(context).inflate(Layout2.layout_news_fragment_ai,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final ThumbnailViewHolder holder, int position) {
        // The listener is dropped first and set again at the end of the bind, together with the
        // new position tag.
        ThumbnailViewHolder.getRootView(holder).setOnClickListener(null);
        ThumbnailViewHolder.getContentView(holder).setBackgroundResource(
                ResourceUtils.getColorRes(ColorRes.white));
        ThumbnailViewHolder.getTitleView(holder).setTextColor(ResourceUtils
                .getColor(context, ColorRes.cor_public_topic_headings));
        ThumbnailViewHolder.getSummaryView(holder).setTextColor(ResourceUtils
                .getColor(context, ColorRes.cor_public_text_indicator));
        ThumbnailViewHolder.getStockLayout(holder).setBackgroundResource(
                ResourceUtils.getColorRes(ColorRes.cor_performance_cache_circular_bg));
        ThumbnailViewHolder.getFirstStockView(holder).setTextColor(ResourceUtils.getColor(
                context, ColorRes.cor_public_text_indicator));
        ThumbnailViewHolder.getSecondStockView(holder).setTextColor(ResourceUtils.getColor(
                context, ColorRes.cor_public_text_indicator));
        ThumbnailViewHolder.getHotTopView(holder).setTextColor(ResourceUtils.getColor(
                context, ColorRes.cor_public_text_indicator));
        ThumbnailViewHolder.getDividerLine(holder).setBackgroundResource(ResourceUtils.getColorRes(ColorRes.cor_public_divider_lines));

        NewsThumbnail thumbnail = thumbnails.get(position);

        // A null or empty source name hides both the separator and the source label; otherwise
        // both are shown with the name.
        if (TextUtils.isEmpty(thumbnail.getSource_name())){
            ThumbnailViewHolder.getIntervalView(holder).setVisibility(View.GONE);
            ThumbnailViewHolder.getSourceNameView(holder).setVisibility(View.GONE);
        }else{
            ThumbnailViewHolder.getIntervalView(holder).setVisibility(View.VISIBLE);
            ThumbnailViewHolder.getSourceNameView(holder).setVisibility(View.VISIBLE);
            ThumbnailViewHolder.getSourceNameView(holder).setText(thumbnail.getSource_name());
        }

        // The news time is rendered as relative text by FormatUtils using the context.
        ThumbnailViewHolder.getNewsTimeView(holder).setText(FormatUtils.formatRelativeTime(
                thumbnail.getNews_time(), context));

        ThumbnailViewHolder.getTitleView(holder).setText(thumbnail.getTitle());
        // Type 11 hides the top block and summary, keeps the stock row visible and clears both
        // stock texts before filling them.
        if(thumbnail.getShow_type() == 11){
            ThumbnailViewHolder.getTopLayout(holder).setVisibility(View.INVISIBLE);
            ThumbnailViewHolder.getHotTopView(holder).setText(null);
            ThumbnailViewHolder.getStockLayout(holder).setVisibility(View.VISIBLE);
            ThumbnailViewHolder.getSummaryView(holder).setVisibility(View.INVISIBLE);
            ThumbnailViewHolder.getSummaryView(holder).setText(null);
            ThumbnailViewHolder.getFirstStockView(holder).setText(null);
            ThumbnailViewHolder.getSecondStockView(holder).setText(null);
            // Stock texts are filled only when other_info has a non-empty tag list. Without tags
            // the stock row stays visible but empty.
            if(thumbnail.getOther_info() != null && thumbnail.getOther_info().getStock_tags() != null &&
                    thumbnail.getOther_info().getStock_tags().size() > 0){
                // Mode 0 is AUTO_SIZE_TEXT_TYPE_NONE, which turns autosizing off while the texts
                // are set. Mode 1, set after the loop, is AUTO_SIZE_TEXT_TYPE_UNIFORM.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(ThumbnailViewHolder.getFirstStockView(holder), 0
                        );
                TextViewCompat.setAutoSizeTextTypeWithDefaults(ThumbnailViewHolder.getSecondStockView(holder), 0
                        );
                // The count is raised before the checks, so the loop fills two views and stops at
                // the third tag. Tags A, B and C put A's "name code" in the first view and B's in
                // the second, and C triggers the break.
                int count = 0;
                for(NewsTagBean tagBean : thumbnail.getOther_info().getStock_tags()){
                    ++count;
                    if(count > 2){
                        break;
                    }
                    if(count == 1){
                        ThumbnailViewHolder.getFirstStockView(holder).setText(
                                tagBean.getName() + " " + tagBean.getCode());
                    }
                    if(count == 2){
                        ThumbnailViewHolder.getSecondStockView(holder).setText(
                                tagBean.getName() + " " + tagBean.getCode());
                    }
                }
                TextViewCompat.setAutoSizeTextTypeWithDefaults(ThumbnailViewHolder.getFirstStockView(holder), 1
                        );
                TextViewCompat.setAutoSizeTextTypeWithDefaults(ThumbnailViewHolder.getSecondStockView(holder), 1
                        );
            }

        }else if(thumbnail.getShow_type() == 12){
            // Type 12 shows the top block and hides the summary and stock row, clearing their
            // texts.
            ThumbnailViewHolder.getTopLayout(holder).setVisibility(View.VISIBLE);
            ThumbnailViewHolder.getSummaryView(holder).setVisibility(View.INVISIBLE);
            ThumbnailViewHolder.getSummaryView(holder).setText(null);
            ThumbnailViewHolder.getStockLayout(holder).setVisibility(View.INVISIBLE);
            ThumbnailViewHolder.getFirstStockView(holder).setText(null);
            ThumbnailViewHolder.getSecondStockView(holder).setText(null);
            // Starts empty, so with no usable tags the hot-top view gets the formatted empty
            // string.
            String temp = "";
            NewsOtherInfo otherInfo = thumbnail.getOther_info();

            if(otherInfo != null && thumbnail.getOther_info().getStock_tags() != null &&
                    thumbnail.getOther_info().getStock_tags().size() > 0){
                int count = 0;
                for(NewsTagBean tagBean : thumbnail.getOther_info().getStock_tags()){

                    // Tags with an empty name are skipped and do not use up a number. Names X, ""
                    // and Y give "NO.1   X\nNO.2   Y".
                    if (TextUtils.isEmpty(tagBean.getName())){
                        continue;
                    }

                    // The first entry has no leading newline; each later entry starts on its own
                    // line.
                    if (++count == 1){
                        temp = temp + "NO." + count + "   " + tagBean.getName();
                    }else{
                        temp = temp + "\nNO." + count + "   " + tagBean.getName();
                    }

                }
            }

            // The numbered list is passed through StringUtils.formatText before display.
            ThumbnailViewHolder.getHotTopView(holder).setText(StringUtils.formatText(temp));


        }else{
            // Any other show_type hides the top block and stock row, clears their texts and shows
            // the summary.
            ThumbnailViewHolder.getTopLayout(holder).setVisibility(View.INVISIBLE);
            ThumbnailViewHolder.getHotTopView(holder).setText(null);

            ThumbnailViewHolder.getStockLayout(holder).setVisibility(View.INVISIBLE);
            ThumbnailViewHolder.getFirstStockView(holder).setText(null);
            ThumbnailViewHolder.getSecondStockView(holder).setText(null);

            ThumbnailViewHolder.getSummaryView(holder).setVisibility(View.VISIBLE);
            ThumbnailViewHolder.getSummaryView(holder).setText(thumbnail.getSummary());
        }


        // The position tag is read back in onClick to find the tapped thumbnail.
        ThumbnailViewHolder.getRootView(holder).setTag(position);
        ThumbnailViewHolder.getRootView(holder).setOnClickListener(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 6 for every row of this section.
        return 6;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    /**
     * 条目点击，打开资讯详情
     */
    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // The tag is read before the id check; the only view given this listener is the root view,
        // which always has a position tag set.
        int position = (int)v.getTag();
        if (resId == AppResources.ViewResIds.root_view) {
            NewsThumbnail thumbnail = thumbnails.get(position);
            if (thumbnail != null){
                // The presenter gets loading = true before the statistic is reported and the
                // detail page is opened.
                clickListener.onLoadingStateChanged(true);
                StatUtils.reportBatch("AI资讯",null, StatUtils.getString5(context,
                        AppResources.StringRes.log_news_list));
                PageNavigator.openNewsWithChannel(context,thumbnail.getDetails_url(),
                        false,thumbnail.getRowkey(),thumbnail.getChannel());
            }
        }
    }

    /**
     * A static holder, so the adapter reaches its views through the static accessors below.
     */
    static class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private TextView titleView;
        private TextView summaryView;
        private TextView newsTimeView;
        private LinearLayout topLayout;
        private TextView sourceNameView;
        private View intervalView;
        private LinearLayout stockLayout;
        private AppCompatTextView firstStockView;
        private AppCompatTextView secondStockView;

        private TextView hotTopView;

        private View contentView;
        private View dividerLine;


        public ThumbnailViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.contentView = view.findViewById(AppResources.ViewResIds.content_view);
            this.dividerLine = view.findViewById(AppResources.ViewResIds.v_divide_line);
            this.titleView = view.findViewById(AppResources.ViewResIds.tv_title);
            this.summaryView = view.findViewById(AppResources.ViewResIds.tv_summary);
            this.stockLayout = view.findViewById(AppResources.ViewResIds.layout_stock);
            this.firstStockView = view.findViewById(AppResources.ViewResIds.tv_first_stock);
            this.secondStockView = view.findViewById(AppResources.ViewResIds.tv_2_stock);
            this.sourceNameView = view.findViewById(AppResources.ViewResIds.tv_source_name);
            this.intervalView = view.findViewById(AppResources.ViewResIds.tv_interval);
            this.newsTimeView = view.findViewById(AppResources.ViewResIds.tv_news_time);
            this.topLayout = view.findViewById(AppResources.ViewResIds.layout_top);
            this.hotTopView = view.findViewById(AppResources.ViewResIds.tv_hot_top);

            // Applies the current skin to each freshly inflated row.
            SkinManager.getInstance().injectSkin(view);
        }

        static View getContentView(ThumbnailViewHolder holder) {
            return holder.contentView;
        }
        static View getDividerLine(ThumbnailViewHolder holder) {
            return holder.dividerLine;
        }
        static LinearLayout getTopLayout(ThumbnailViewHolder holder) {
            return holder.topLayout;
        }
        static TextView getHotTopView(ThumbnailViewHolder holder) {
            return holder.hotTopView;
        }
        static View getIntervalView(ThumbnailViewHolder holder) {
            return holder.intervalView;
        }
        static TextView getNewsTimeView(ThumbnailViewHolder holder) {
            return holder.newsTimeView;
        }

        static AppCompatTextView getFirstStockView(ThumbnailViewHolder holder) {
            return holder.firstStockView;
        }

        static AppCompatTextView getSecondStockView(ThumbnailViewHolder holder) {
            return holder.secondStockView;
        }

        static View getRootView(ThumbnailViewHolder holder) {
            return holder.rootView;
        }

        static TextView getSourceNameView(ThumbnailViewHolder holder) {
            return holder.sourceNameView;
        }

        static LinearLayout getStockLayout(ThumbnailViewHolder holder) {
            return holder.stockLayout;
        }

        static TextView getSummaryView(ThumbnailViewHolder holder) {
            return holder.summaryView;
        }

        static TextView getTitleView(ThumbnailViewHolder holder) {
            return holder.titleView;
        }
    }
}
