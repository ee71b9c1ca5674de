/*
 * Shows a vlayout section with one news row per NewsThumbnail in newsList, always using view type
 * 2. The channel string picks how a row is drawn. Channel "21" shows the preformatted time. The
 * search channel renders the title as HTML and loads thumbnail_url. The search channel and the
 * remaining channels format news_time, and the remaining channels load the first URL of
 * thumbnail_url_arrays. Up to two related stocks are shown, each colored by its rise/fall rate,
 * and each opens stock detail when tapped. Row and source-name taps go through onClick, which
 * finds the item by the position stored in the view tag.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.NewsTagItemAdapter;
import com.ixsaren.jcstock.busi.POJO.NewsTagBean;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.RelatedStock;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.NumberParser;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.ui.news.NewsPresenter;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.skin.LunaResourceMapper;

public class NewsFlowAdapter extends DelegateAdapter.Adapter<NewsFlowAdapter.NewsFlowViewHolder> implements View.OnClickListener {

    /**
     * Channel id used for search results; the search constructor sets it, and binding checks it to
     * choose the title, time and thumbnail handling.
     */
    private static final String CHANNEL_SOUSUO = "998";

    /**
     * Shared Glide options; each constructor sets placeholder and error to the same drawable
     * mapped through LunaResourceMapper.
     */
    RequestOptions requestOptions = new RequestOptions();

    private Context context;

    /**
     * Indices match adapter positions in this section; onClick looks items up by the position
     * saved in the view tag.
     */
    private List<NewsThumbnail> newsList;

    private String channelName;  //频道名

    private String channel;//频道号

    /**
     * May be null; onClick checks it before reporting the loading state.
     */
    private NewsPresenter listener;

    public NewsFlowAdapter(Context context, String channel, String channelName, NewsPresenter listener) {
        super();
        this.context = context;
        newsList = new ArrayList<>();
        this.channel = channel;
        // For channel "21" a fixed channel name replaces the one passed in; it is the label later
        // used for stat logging.
        if (TextUtils.equals(channel, "21")) {
            this.channelName = "头条";
        } else {
            this.channelName = channelName;
        }
        this.listener = listener;
        requestOptions.placeholder(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.jc_img_new_placeholder)).error(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.jc_img_new_placeholder));
    }

    /**
     * Search constructor. newsList stays null here, so getItemCount returns 0 until setNewsList is
     * called, and addThumbnail needs a list set first.
     */
    public NewsFlowAdapter(Context context) {
        super();
        this.context = context;
        channel = CHANNEL_SOUSUO;
        channelName = "搜索";
        requestOptions.placeholder(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.jc_img_new_placeholder)).error(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.jc_img_new_placeholder));
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @NonNull
    @Override
    public NewsFlowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_news_flow2022, parent, false);

        return new NewsFlowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsFlowViewHolder holder, int position) {
        // Holders are recycled, so listeners are cleared first. Stock listeners are set again only
        // when that stock exists, so a reused row with fewer stocks keeps no old listener.
        holder.rootView.setOnClickListener(null);
        holder.relatedStock1View.setOnClickListener(null);
        holder.relatedStock2View.setOnClickListener(null);

        if (position == getItemCount() - 1) {
            holder.dividerLineView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerLineView.setVisibility(View.VISIBLE);
        }

        NewsThumbnail newsThumbnail = newsList.get(position);

        // A null or empty source name hides both the name and the interval separator next to it.
        if (TextUtils.isEmpty(newsThumbnail.getSource_name())) {
            holder.sourceNameView.setVisibility(View.GONE);
            holder.intervalView.setVisibility(View.GONE);
        } else {
            holder.sourceNameView.setVisibility(View.VISIBLE);
            holder.intervalView.setVisibility(View.VISIBLE);
            holder.sourceNameView.setText(newsThumbnail.getSource_name());
        }

        if (TextUtils.equals(channel, "21")) {
            holder.newsTimeView.setText(newsThumbnail.getShow_news_time());

        } else if (TextUtils.equals(channel, CHANNEL_SOUSUO)) {
            holder.newsTimeView.setText(FormatUtils.formatNewsTime(newsThumbnail.getNews_time(), context));

        } else {
            holder.newsTimeView.setText(FormatUtils.formatNewsTime(newsThumbnail.getNews_time(), context));
        }
        // Search titles are parsed as HTML, so markup in them shows as styled text instead of
        // literal tags.
        if (TextUtils.equals(channel, CHANNEL_SOUSUO)) {

            holder.titleView.setText(Html.fromHtml(newsThumbnail.getTitle()));

        } else {
            holder.titleView.setText(newsThumbnail.getTitle());
        }

        // The read flag is set in onClick; it chooses color c1 for read items and c0 for unread
        // ones.
        if (newsThumbnail.getIsRead()) {

            holder.titleView.setTextColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c1)));

        } else {

            holder.titleView.setTextColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)));

        }

        if (TextUtils.equals(channel, "21")) {

            holder.thumbnailView.setVisibility(View.VISIBLE);

        } else {

            holder.thumbnailView.setVisibility(View.GONE);
        }

        // This block settles the final thumbnail visibility for every channel. Search uses the
        // single thumbnail_url and hides the image when it is blank; other channels use the first
        // entry of thumbnail_url_arrays and hide it when the array is null or empty.
        if (TextUtils.equals(channel, CHANNEL_SOUSUO)) {

            if (StringUtils.isBlank(newsThumbnail.getThumbnail_url())) {

                holder.thumbnailView.setVisibility(View.GONE);

            } else {

                holder.thumbnailView.setVisibility(View.VISIBLE);
                Glide.with(context).load(newsThumbnail.getThumbnail_url()).apply(requestOptions).into(holder.thumbnailView);
            }

        } else {

            if (newsThumbnail.getThumbnail_url_arrays() == null || newsThumbnail.getThumbnail_url_arrays().size() == 0) {
                holder.thumbnailView.setVisibility(View.GONE);
            } else {
                int size = newsThumbnail.getThumbnail_url_arrays().size();
                if (size > 0) {
                    holder.thumbnailView.setVisibility(View.VISIBLE);
                    Glide.with(context).load(newsThumbnail.getThumbnail_url_arrays().get(0)).apply(requestOptions).into(holder.thumbnailView);

                }
            }
        }
        // Both stock labels are reset before filling, so a reused row does not show the previous
        // item's stocks.
        holder.relatedStock1View.setText("");
        holder.relatedStock2View.setText("");

        if (newsThumbnail.getRelatedStock() != null) {

            if (newsThumbnail.getRelatedStock().size() > 0) { // 关联的股票

                RelatedStock relatedStock = newsThumbnail.getRelatedStock().get(0);
                holder.relatedStock1View.setText(buildStockText(relatedStock));
                // The "%" is stripped before parsing, so "-1.25%" is parsed as -1.25. A null rate
                // is colored as 0. A rate that is still not numeric after stripping is colored as
                // 0 too.
                int colorId = FormatUtils.getRiseFallColor(Float.valueOf(parseRate(relatedStock.getRiseAndFallRate())), null);
                int color = context.getResources().getColor(colorId);
                holder.relatedStock1View.setTextColor(color);
                holder.relatedStock2View.setText("");
                // The lambda captures this bind's stock, so a tap opens the stock shown at bind
                // time.
                holder.relatedStock1View.setOnClickListener(view -> onFirstStockClick(relatedStock, view));

            } else {

                holder.relatedStock1View.setText("");
            }

            // The second label is filled only when there are at least two stocks; any stock after
            // the second is not shown.
            if (newsThumbnail.getRelatedStock().size() > 1) {
                RelatedStock relatedStock2 = newsThumbnail.getRelatedStock().get(1);
                holder.relatedStock2View.setText(buildStockText(relatedStock2));
                int colorId = FormatUtils.getRiseFallColor(Float.valueOf(parseRate(relatedStock2.getRiseAndFallRate())), null);
                int color = context.getResources().getColor(colorId);
                holder.relatedStock2View.setTextColor(color);
                holder.relatedStock2View.setOnClickListener(view -> onSecondStockClick(relatedStock2, view));

            }
        }

        // The bind-time position is stored as an Integer tag; onClick unboxes it from the root or
        // source-name view to find the item.
        holder.rootView.setTag(position);
        holder.sourceNameView.setTag(position);
        holder.sourceNameView.setOnClickListener(this);
        holder.rootView.setOnClickListener(this);
    }

    /**
     * Opens stock detail from the stock's exchange and code; the clicked view is not read.
     */
    private void onFirstStockClick(RelatedStock stock, View view) {
        String ex = stock.getExchange();
        String code = stock.getCode();
        PageNavigator.openStockDetail(context, ex, code);
    }


    private void onSecondStockClick(RelatedStock stock, View view) {
        String ex = stock.getExchange();
        String code = stock.getCode();
        PageNavigator.openStockDetail(context, ex, code);
    }

    /**
     * Removes every "%" in the string, not only a trailing one, then leaves parsing to
     * NumberParser.parseFloatSafe; for example "3.10%" becomes "3.10" and then 3.1.
     */
    static float parseRate(String rate) {
        return NumberParser.parseFloatSafe(rate == null ? null : rate.replace("%", ""));
    }

    /**
     * The label starts with the code when AppSession.isCodeExchange accepts the exchange, and with
     * the name otherwise. The raw rate string is appended after a space, so name "ABC" with rate
     * "1.2%" gives "ABC 1.2%". An empty code or name returns "" with no rate, and a null stock
     * returns null.
     */
    private String buildStockText(RelatedStock stock) {
        if (stock == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (AppSession.isCodeExchange(stock.getExchange())) {
            sb.append(stock.getCode());
        } else {
            sb.append(stock.getName());
        }
        if (sb.length() == 0) {
            return "";

        }
        if (stock.getRiseAndFallRate() != null) {
            sb.append(" ");
            sb.append(stock.getRiseAndFallRate());
        }
        return sb.toString();
    }

    @Override
    protected void onBindViewHolderWithOffset(@NonNull NewsFlowViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);

    }

    @Override
    protected void onBindViewHolderWithOffset(@NonNull NewsFlowViewHolder holder, int position, int offsetTotal, @NonNull List<Object> payloads) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal, payloads);


    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    /**
     * Appends without notifying the adapter; the caller must refresh the list.
     */
    public void addThumbnail(NewsThumbnail newsThumbnail) {
        newsList.add(newsThumbnail);
    }

    /**
     * Keeps the caller's list reference instead of copying it, and does not notify the adapter.
     */
    public void setNewsList(ArrayList<NewsThumbnail> newsList) {
        this.newsList = newsList;
    }

    public boolean isEmpty() {

        return getItemCount() == 0;

    }

    @Override
    public void onClick(View view) {

        // Only views given an Integer tag in onBindViewHolder may reach this method; any other
        // view would fail the cast.
        int position = (Integer) view.getTag();
        int viewId = view.getId();

        // Matches only when the inflated item root carries the root_view id, since rootView is
        // itemView itself.
        if (viewId == AppResources.IdRes.root_view) {

            StatUtils.logEvent(channelName, null, StatUtils.getLogLabel(context, AppResources.StringRes.log_news_list));
            newsList.get(position).setIsRead(true);
            // Rebinding this row switches its title to the read color set just above.
            notifyItemChanged(position);

            if (listener != null) {
                // The presenter is told loading started before the news page is opened.
                listener.onLoadingStateChanged(true);
            }

            PageNavigator.openNews(context, newsList.get(position).getDetails_url(), false, newsList.get(position).getRowkey(), newsList.get(position).getChannel());

        } else if (viewId == AppResources.IdRes.tv_new_stock_name) {



            if(newsList.get(position).getOther_info() != null && newsList.get(position).getOther_info().getStock_tags() != null && newsList.get(position).getOther_info().getStock_tags().size() >0) {

                // Uses the first stock tag in the collection's iteration order.
                NewsTagBean bean = newsList.get(position).getOther_info().getStock_tags().iterator().next();

                StatUtils.logEvent(channelName, null, bean.getName());
                PageNavigator.openStockDetail(context, bean.getEx(), bean.getCode());

            }



        } else if (viewId == AppResources.IdRes.tv_remove) {
            StatUtils.logEvent(channelName, null, context.getResources().getString(AppResources.StringRes.log_delico));

            List<NewsTagItemAdapter.NewsTag> tags = new ArrayList<>();
            // notinterest_tags is iterated without a null check, so other_info and this collection
            // must be non-null on this path; rec_tags entries without a name are skipped.
            Collection<NewsTagBean> notinterest_tags = newsList.get(position).getOther_info().getNotinterest_tags();
            for (NewsTagBean bean : notinterest_tags) {
                tags.add(new NewsTagItemAdapter.NewsTag(bean));
            }
            Collection<NewsTagBean> rec_tags = newsList.get(position).getOther_info().getRec_tags();
            if (rec_tags != null) {
                for (NewsTagBean bean : rec_tags) {
                    if (bean.getName() == null) {
                        continue;
                    }
                    tags.add(new NewsTagItemAdapter.NewsTag(bean));
                }
            }
            int itemCount = tags.size();


        } else if (viewId == AppResources.IdRes.tv_source_name) {
            NewsThumbnail thumbnail = newsList.get(position);

            // Only a positive column id opens a page: a NewsActivity gets a new NewsThumbnail with
            // a column URL built from that id, loop href off, and the original rowkey and channel.
            // A null or non-positive id does nothing.
            if (thumbnail.getColumnId() != null) {
                if (thumbnail.getColumnId() > 0) {
                    Intent intent = new Intent(context, NewsActivity.class);
                    NewsThumbnail news = new NewsThumbnail();
                    news.setDetails_url(AppSession.buildColumnUrl(thumbnail.getColumnId()
                            .toString()));
                    news.setIsLoopHref(false);
                    news.setRowkey(thumbnail.getRowkey());
                    news.setChannel(thumbnail.getChannel());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("newsthumbnail", news);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }

        }
    }


    class NewsFlowViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView thumbnailView;
        private TextView sourceNameView;
        private TextView newsTimeView;
        private TextView relatedStock1View;
        private TextView relatedStock2View;
        private View rootView;
        private View dividerLineView;
        private View intervalView;

        public NewsFlowViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(AppResources.IdRes.tv_title);
            thumbnailView = itemView.findViewById(AppResources.IdRes.iv_single);
            sourceNameView = itemView.findViewById(AppResources.IdRes.tv_source_name);
            intervalView = itemView.findViewById(AppResources.IdRes.tv_interval);
            newsTimeView = itemView.findViewById(AppResources.IdRes.tv_news_time);
            relatedStock1View = itemView.findViewById(AppResources.IdRes.tv_related_stock1);
            relatedStock2View = itemView.findViewById(AppResources.IdRes.tv_related_stock2);
            dividerLineView = itemView.findViewById(AppResources.IdRes.v_divide_line);
            SkinManager.getInstance().injectSkin(itemView);
        }


    }

}
