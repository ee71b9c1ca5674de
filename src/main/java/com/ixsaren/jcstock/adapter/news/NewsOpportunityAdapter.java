/*
 * Shows "opportunity" news cards as one linear section of a vlayout DelegateAdapter. Each card has
 * a title whose size depends on its length, a summary, a colored tag, a hot-degree label and up to
 * two representative stocks with colored quotations. Cards are fed in one at a time through
 * addThumbnail. Every clickable view in a card stores its position as its tag, and the adapter's
 * single onClick uses the view id to decide what to open. Tapping a stock opens that stock's view.
 * Tapping the card opens NewsActivity and first tells the presenter that loading has started.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.ixsaren.jcstock.ui.news.NewsContract;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 机会
 */
public class NewsOpportunityAdapter extends DelegateAdapter.Adapter<NewsOpportunityAdapter.NewsOpportunityHolder> implements View.OnClickListener {

    /**
     * Holds the cards in the order they were added, and bind and click positions index into this
     * list; addThumbnail does not notify the adapter of the change.
     */
    private List<NewsThumbnail> thumbnails = new ArrayList<>();
    /**
     * Only told when loading starts, just before a card's news page is launched.
     */
    private NewsContract.NewsPresenter callback;
    private Context context;

    public NewsOpportunityAdapter(Context context, NewsContract.NewsPresenter callback) {
        this.context = context;
        this.callback = callback;
    }

    public void addThumbnail(NewsThumbnail thumbnail) {
        thumbnails.add(thumbnail);
    }

    @Override
    public int getItemCount() {
        // Reports 0 if the list is null; otherwise one row per added thumbnail.
        return thumbnails == null ? 0 : thumbnails.size();
    }

    /**
     * Picks a color from the sign characters in the text, checking "+" first. For example, "+3.2%"
     * gives the rise color when the session's rise-color setting is true and the fall color when
     * it is false, and "-1.5%" gives the reverse. Text with neither sign, such as "0.00%", gets
     * the suspension color. The chosen resource id is resolved through the context.
     */
    private int resolveChangeColor(String text) {
        int color = AppResources.ColorRes.cor_public_text_suspension;
        if (text.contains("+")) {
            color = AppSession.getInstance().getRiseColor()
                    ? AppResources.ColorRes.cor_public_rise
                    : AppResources.ColorRes.cor_public_fall;
        } else if (text.contains("-")) {
            color = AppSession.getInstance().getRiseColor()
                    ? AppResources.ColorRes.cor_public_fall
                    : AppResources.ColorRes.cor_public_rise;
        }
        return context.getResources().getColor(color);
    }

    @Override
    public void onBindViewHolder(NewsOpportunityHolder holder, int position) {
        NewsThumbnail thumbnail = thumbnails.get(position);
        // The position tag on the root view is what onClick reads back to find the card's item.
        NewsOpportunityHolder.getRootView(holder).setTag(position);
        NewsOpportunityHolder.getRootView(holder).setOnClickListener(this);

        // Backgrounds and title color are reapplied on every bind rather than only when the holder
        // is created.
        NewsOpportunityHolder.getContentView(holder).setBackgroundResource(ResourceUtils.getColorRes(AppResources.ColorRes.white));
        NewsOpportunityHolder.getCardView(holder).setBackgroundResource(ResourceUtils.getDrawableRes(AppResources.DrawableRes.bg_market_index));
        NewsOpportunityHolder.getDividerView(holder).setBackgroundResource(ResourceUtils.getColorRes(AppResources.ColorRes.cor_public_divider_lines));
        NewsOpportunityHolder.getTitleView(holder).setTextColor(ResourceUtils.getColor(context, AppResources.ColorRes.cor_public_topic_headings));

        NewsOpportunityHolder.getTitleView(holder).setText(thumbnail.getTitle());
        NewsOpportunityHolder.getSummaryView(holder).setText(thumbnail.getSummary());
        // The title shrinks as it gets longer: more than 9 characters gives 14dp, 6 to 9
        // characters gives 16dp, and 5 or fewer gives 18dp. For example, a 7-character title is
        // drawn at 16dp.
        if (thumbnail.getTitle().length() > 9) {
            NewsOpportunityHolder.getTitleView(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else if (thumbnail.getTitle().length() > 5) {
            NewsOpportunityHolder.getTitleView(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            NewsOpportunityHolder.getTitleView(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }
        // The tag is shown as text and colored by its own sign through resolveChangeColor.
        NewsOpportunityHolder.getTagView(holder).setText("" + thumbnail.getOther_info().getTagStruct());
        NewsOpportunityHolder.getTagView(holder).setTextColor(resolveChangeColor("" + thumbnail.getOther_info().getTagStruct()));
        // A missing hot degree is shown as empty text, so a recycled holder does not keep an
        // earlier card's value.
        if (thumbnail.getOther_info().getHotDegree() != null) {
            NewsOpportunityHolder.getHotView(holder).setText(thumbnail.getOther_info().getHotDegree());
        } else {
            NewsOpportunityHolder.getHotView(holder).setText("");
        }

        // All four stock views get the position tag even if they end up hidden, so onClick can
        // cast the tag without checking it.
        NewsOpportunityHolder.getStockName1(holder).setTag(position);
        NewsOpportunityHolder.getStockQuotation1(holder).setTag(position);
        NewsOpportunityHolder.getStockName2(holder).setTag(position);
        NewsOpportunityHolder.getStockQuotation2(holder).setTag(position);

        // Listeners are cleared first because holders are reused. They are attached again below
        // only for stocks that exist, so a view left over from an earlier card with more stocks
        // does not keep a listener.
        NewsOpportunityHolder.getStockName1(holder).setOnClickListener(null);
        NewsOpportunityHolder.getStockQuotation1(holder).setOnClickListener(null);
        NewsOpportunityHolder.getStockName2(holder).setOnClickListener(null);
        NewsOpportunityHolder.getStockQuotation2(holder).setOnClickListener(null);

        // Zero stocks hides all four stock views. One stock shows only the first pair. Two or more
        // stocks show both pairs, and any stock beyond the second is not displayed.
        if (thumbnail.getOther_info().getRep_stock_struct() != null && thumbnail.getOther_info().getRep_stock_struct().size() > 0) {
            NewsOpportunityHolder.getStockName1(holder).setVisibility(View.VISIBLE);
            NewsOpportunityHolder.getStockQuotation1(holder).setVisibility(View.VISIBLE);

            NewsOpportunityHolder.getStockName1(holder).setText(thumbnail.getOther_info().getRep_stock_struct().get(0).getName());
            NewsOpportunityHolder.getStockQuotation1(holder).setText(thumbnail.getOther_info().getRep_stock_struct().get(0).getQuotation());
            NewsOpportunityHolder.getStockQuotation1(holder).setTextColor(resolveChangeColor("" + thumbnail.getOther_info().getRep_stock_struct().get(0).getQuotation()));

            NewsOpportunityHolder.getStockName1(holder).setOnClickListener(this);
            NewsOpportunityHolder.getStockQuotation1(holder).setOnClickListener(this);

            // The second pair is first made INVISIBLE, which keeps its layout space, and is only
            // revealed if a second stock exists.
            NewsOpportunityHolder.getStockName2(holder).setVisibility(View.INVISIBLE);
            NewsOpportunityHolder.getStockQuotation2(holder).setVisibility(View.INVISIBLE);

            if (thumbnail.getOther_info().getRep_stock_struct().size() > 1) {
                NewsOpportunityHolder.getStockName2(holder).setVisibility(View.VISIBLE);
                NewsOpportunityHolder.getStockQuotation2(holder).setVisibility(View.VISIBLE);

                NewsOpportunityHolder.getStockName2(holder).setText(thumbnail.getOther_info().getRep_stock_struct().get(1).getName());
                NewsOpportunityHolder.getStockQuotation2(holder).setText(thumbnail.getOther_info().getRep_stock_struct().get(1).getQuotation());
                NewsOpportunityHolder.getStockQuotation2(holder).setTextColor(resolveChangeColor("" + thumbnail.getOther_info().getRep_stock_struct().get(1).getQuotation()));

                NewsOpportunityHolder.getStockName2(holder).setOnClickListener(this);
                NewsOpportunityHolder.getStockQuotation2(holder).setOnClickListener(this);
            }

            // The font is fitted on both name views, including a second name view that may be
            // invisible.
            TextSizeUtils.fitTextSize(NewsOpportunityHolder.getStockName1(holder));
            TextSizeUtils.fitTextSize(NewsOpportunityHolder.getStockName2(holder));
        } else {
            // INVISIBLE rather than GONE keeps the card's height the same whether or not it has
            // stocks.
            NewsOpportunityHolder.getStockName1(holder).setVisibility(View.INVISIBLE);
            NewsOpportunityHolder.getStockName2(holder).setVisibility(View.INVISIBLE);
            NewsOpportunityHolder.getStockQuotation1(holder).setVisibility(View.INVISIBLE);
            NewsOpportunityHolder.getStockQuotation2(holder).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public NewsOpportunityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but does not attach the view;
        // RecyclerView attaches it itself.
        return new NewsOpportunityHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_news_opportunity, parent, false));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The cast relies on bind having tagged every view that has this listener with an Integer
        // position.
        int position = (int) v.getTag();
        //点击跳转到个股详情
        if (viewId == AppResources.IdRes.stock_name_1 || viewId == AppResources.IdRes.stock_quotation_1) {
            // Stock views with suffix 1 map to the first entry of the representative-stock list
            // and those with suffix 2 to the second. Bind only attaches these listeners when that
            // entry exists.
            NewsThumbnail thumbnail = thumbnails.get(position);
            PageNavigator.openStockView(context, thumbnail.getOther_info().getRep_stock_struct().get(0).getExchange(), thumbnail.getOther_info().getRep_stock_struct().get(0).getCode());
        } else if (viewId == AppResources.IdRes.stock_name_2 || viewId == AppResources.IdRes.stock_quotation_2) {
            NewsThumbnail thumbnail = thumbnails.get(position);
            PageNavigator.openStockView(context, thumbnail.getOther_info().getRep_stock_struct().get(1).getExchange(), thumbnail.getOther_info().getRep_stock_struct().get(1).getCode());
        } else if (viewId == AppResources.IdRes.root_view) {
            // A card with a null or empty rowkey ignores the tap.
            NewsThumbnail thumbnail = thumbnails.get(position);
            if (thumbnail.getRowkey() != null && thumbnail.getRowkey().length() > 0) {
                // Builds a new thumbnail rather than passing the original. The rowkey goes into
                // the details-URL field, together with the time and channel and the loop-href flag
                // set to true. It is sent to NewsActivity as a Serializable under the
                // "newsthumbnail" key.
                NewsThumbnail newsThumbnail = new NewsThumbnail();
                newsThumbnail.setDetails_url(thumbnail.getRowkey());
                newsThumbnail.setNews_time(thumbnail.getNews_time());
                newsThumbnail.setChannel(thumbnail.getChannel());
                newsThumbnail.setIsLoopHref(true);
                Intent intent = new Intent(context, NewsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("newsthumbnail", newsThumbnail);
                intent.putExtras(bundle);
                // The presenter is notified before the activity starts.
                this.callback.onLoadingStateChanged(true);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, so all cards share one holder layout.
        return 9;
    }

    /**
     * Looks up every card subview once when created and exposes them through static getters used
     * by onBindViewHolder.
     */
    static class NewsOpportunityHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private View contentView, dividerView, cardView;
        private TextView titleView;
        private TextView hotView, tagView, summaryView, stockName1, stockName2, stockQuotation1, stockQuotation2;

        public NewsOpportunityHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.contentView = itemView.findViewById(AppResources.IdRes.content_view);
            this.dividerView = itemView.findViewById(AppResources.IdRes.v_divide_line);
            this.titleView = itemView.findViewById(AppResources.IdRes.tv_title);
            this.cardView = itemView.findViewById(AppResources.IdRes.card_view);
            this.hotView = itemView.findViewById(AppResources.IdRes.tv_hot);
            this.tagView = itemView.findViewById(AppResources.IdRes.tv_struct);
            this.summaryView = itemView.findViewById(AppResources.IdRes.tv_summary);
            this.stockName1 = itemView.findViewById(AppResources.IdRes.stock_name_1);
            this.stockName2 = itemView.findViewById(AppResources.IdRes.stock_name_2);
            this.stockQuotation1 = itemView.findViewById(AppResources.IdRes.stock_quotation_1);
            this.stockQuotation2 = itemView.findViewById(AppResources.IdRes.stock_quotation_2);

            // Skin injection happens once per inflated card, after its views are found.
            SkinManager.getInstance().injectSkin(itemView);
        }

        static View getRootView(NewsOpportunityHolder holder) {
            return holder.rootView;
        }

        static View getContentView(NewsOpportunityHolder holder) {
            return holder.contentView;
        }

        static View getCardView(NewsOpportunityHolder holder) {
            return holder.cardView;
        }

        static View getDividerView(NewsOpportunityHolder holder) {
            return holder.dividerView;
        }

        static TextView getTitleView(NewsOpportunityHolder holder) {
            return holder.titleView;
        }

        static TextView getHotView(NewsOpportunityHolder holder) {
            return holder.hotView;
        }

        static TextView getTagView(NewsOpportunityHolder holder) {
            return holder.tagView;
        }

        static TextView getSummaryView(NewsOpportunityHolder holder) {
            return holder.summaryView;
        }

        static TextView getStockName1(NewsOpportunityHolder holder) {
            return holder.stockName1;
        }

        static TextView getStockName2(NewsOpportunityHolder holder) {
            return holder.stockName2;
        }

        static TextView getStockQuotation1(NewsOpportunityHolder holder) {
            return holder.stockQuotation1;
        }

        static TextView getStockQuotation2(NewsOpportunityHolder holder) {
            return holder.stockQuotation2;
        }
    }
}
