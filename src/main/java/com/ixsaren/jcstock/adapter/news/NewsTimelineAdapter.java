/*
 * Supplies the rows of a 24-hour news timeline as one linear section of a vlayout DelegateAdapter.
 * Items are appended with addNews. Each row shows the summary, prefixed by the first show tag when
 * there is one, the hour-minute time, up to two related stocks coloured by change rate, and a
 * share icon. Tapping a stock opens its stock page. Tapping share logs a stat, stores the news in
 * sharedNews and runs ShareTask; its pre and post steps ask the hosting activity to start the
 * request and then open the share board. The first row hides the timeline's top segment and shows
 * the divider instead.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCBaseShareActivity;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.RelatedStock;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.share.ShareUtils;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class NewsTimelineAdapter extends DelegateAdapter.Adapter<NewsTimelineAdapter.TimelineViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Never null after construction. addNews appends without notifying, so the owner must notify
     * the adapter before new rows appear.
     */
    private List<NewsThumbnail> newsList;

    /**
     * Set in onClick just before ShareTask starts, and read in its onPostExecute. A second share
     * tap before the task finishes replaces it.
     */
    private NewsThumbnail sharedNews;

    public NewsTimelineAdapter(Context context) {
        this.context = context;
        newsList = new ArrayList<>();
    }

    /**
     * Builds the stock label from the code for US exchanges and from the name otherwise, then adds
     * a space and the rate when there is one. For example, a non-US stock named X with rate
     * "+1.2%" gives "X +1.2%", and a US code "AAPL" with no rate gives "AAPL". An empty name or
     * code returns "" without the rate.
     */
    private String formatStockText(RelatedStock stock) {
        if (stock == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (AppSession.isUsCode(stock.getExchange())) {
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

    /**
     * Opens the stock page by exchange and code. A tap on the first stock slot and a tap on the
     * second lead to the same page.
     */
    private void openStockFromName(RelatedStock relatedStock, View v) {

        PageNavigator.openStockView(context, relatedStock.getExchange(), relatedStock.getCode());

    }

    private void openStockFromCode(RelatedStock relatedStock, View v) {


        PageNavigator.openStockView(context, relatedStock.getExchange(), relatedStock.getCode());

    }

    @Override
    public int getItemViewType(int position) {
        // All rows of this section share one fixed view type, distinct from the 8 used by the
        // header adapters.
        return 7;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new TimelineViewHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_7x24_hours2022, parent, false));
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {

        // Each row reads its news by position straight from the list.
        NewsThumbnail news = newsList.get(position);

        // Only the first show tag is used. It is passed with the summary to setHandStatusText,
        // which fills the content view.
        if (news.getOther_info() != null && news.getOther_info().getShow_tags() != null && news.getOther_info().getShow_tags().size() > 0) {
            String tag = news.getOther_info().getShow_tags().get(0);
            ShareUtils.setHandStatusText(context, holder.getContentView(), tag, news.getSummary());
        } else {
            holder.getContentView().setText(news.getSummary());
        }
        holder.getTimeView().setText(FormatUtils.formatTimeHourMinute(news.getNews_time(), true));

        // Rows are recycled, so both stock slots are shown or hidden on every bind according to
        // how many related stocks the news has.
        if (news.getRelatedStock() != null) {
            if (news.getRelatedStock().size() > 0) {
                holder.getStock1View().setVisibility(View.VISIBLE);
                holder.getStock2View().setVisibility(View.VISIBLE);
                RelatedStock stock = news.getRelatedStock().get(0);
                holder.getStock1View().setText(formatStockText(stock));
                int textColor;
                if (stock.getRiseAndFallRate() != null) {
                    // The rate is parsed after "%" is removed, for example "-1.25%" becomes -1.25.
                    // A rate that is not numeric once "%" is gone is coloured as 0.
                    textColor = FormatUtils.getChangeColorOf(Double.valueOf(NewsFlowAdapter.parseRate(stock.getRiseAndFallRate())), null);
                } else {
                    // A stock without a rate gets the colour for zero change.
                    textColor = FormatUtils.getFloatColorOf(Float.valueOf(0), null);
                }
                // The FormatUtils helpers return a colour resource id, which is resolved here to a
                // colour value.
                textColor = context.getResources().getColor(textColor);
                holder.getStock1View().setTextColor(textColor);
                // The second slot is blanked and made unclickable first. With exactly one related
                // stock it stays visible but empty; the block below refills it when a second stock
                // exists.
                holder.getStock2View().setText("");
                holder.getStock2View().setOnClickListener(null);
                holder.getStock1View().setOnClickListener((v) -> openStockFromName(stock, v));
            } else {
                holder.getStock1View().setVisibility(View.GONE);
                holder.getStock2View().setVisibility(View.GONE);
            }
            if (news.getRelatedStock().size() > 1) {
                RelatedStock stock = news.getRelatedStock().get(1);
                holder.getStock2View().setText(formatStockText(stock));
                int textColor;
                if (stock.getRiseAndFallRate() != null) {
                    // The second stock is coloured by the float helper, using the same parsed
                    // rate.
                    textColor = FormatUtils.getFloatColorOf(Float.valueOf(NewsFlowAdapter.parseRate(stock.getRiseAndFallRate())), null);
                } else {
                    textColor = FormatUtils.getFloatColorOf(Float.valueOf(0), null);
                }
                textColor = context.getResources().getColor(textColor);
                holder.getStock2View().setTextColor(textColor);
                holder.getStock2View().setOnClickListener((v) -> openStockFromCode(stock, v));
            }
        } else {
            holder.getStock1View().setVisibility(View.GONE);
            holder.getStock2View().setVisibility(View.GONE);
        }


        // The position is stored as the tag so onClick can find the news to share.
        holder.getShareIcon().setOnClickListener(this);
        holder.getShareIcon().setTag(position);

        // INVISIBLE keeps the space of the top segment on the first row, so row heights still line
        // up. Other rows show the segment and drop the divider with GONE.
        if (position == 0) {
            holder.getTimelineTopView().setVisibility(View.INVISIBLE);
            holder.getDividerView().setVisibility(View.VISIBLE);
        } else {
            holder.getTimelineTopView().setVisibility(View.VISIBLE);
            holder.getDividerView().setVisibility(View.GONE);
        }
    }


    /**
     * Does not notify; the owner decides when to refresh.
     */
    public void addNews(NewsThumbnail news) {
        newsList.add(news);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Only the share icon carries this listener, so its tag is always an Integer position.
        int position = (int)v.getTag();
        if (id == AppResources.IdRes.iv_share) {
            // The share is logged before the share flow starts.
            StatUtils.reportBatch(StatUtils.getString5(context, AppResources.StringRes.log_7x24_news), null, StatUtils.getString5(context, AppResources.StringRes.log_share));
            sharedNews = newsList.get(position);
            new ShareTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * No work runs in the background. AsyncTask calls onPreExecute and then onPostExecute on the
     * main thread, so this only orders the request-start call before the share board opens. Each
     * step is skipped when the context is not of the matching activity type.
     */
    private class ShareTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if (context instanceof MainActivity) {
                ((MainActivity) context).openShareBoard(sharedNews.getSummary(), sharedNews, null);
            }

        }

        @Override
        protected void onPreExecute() {

            if (context instanceof JCBaseShareActivity) {
                ((JCBaseShareActivity) context).onRequestStart();
            }

        }
    }



    /**
     * Caches the row's views by id and injects the skin into the whole row so skin changes reach
     * it.
     */
    class TimelineViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private TextView contentView;
        private TextView stock1View;
        private TextView stock2View;
        private ImageView shareIcon;

        private View itemRoot;
        private View timelineTop;
        private View divider;

        public TimelineViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            timeView = itemView.findViewById(AppResources.IdRes.tv_timeline_time);
            contentView =  itemView.findViewById(AppResources.IdRes.tv_news_content);
            stock1View = itemView.findViewById(AppResources.IdRes.tv_related_stock1);
            stock2View =  itemView.findViewById(AppResources.IdRes.tv_related_stock2);
            shareIcon = itemView.findViewById(AppResources.IdRes.iv_share);
            timelineTop = itemView.findViewById(AppResources.IdRes.v_timeline_top);
            divider = itemView.findViewById(AppResources.IdRes.v_divide_top);

            SkinManager.getInstance().injectSkin(itemView);
        }

        private TextView getContentView() {
            return contentView;
        }

        private TextView getStock1View() {
            return stock1View;
        }

        private TextView getStock2View() {
            return stock2View;
        }

        private ImageView getShareIcon() {
            return shareIcon;
        }

        private TextView getTimeView() {
            return timeView;
        }

        private View getDividerView() {
            return divider;
        }

        private View getTimelineTopView() {
            return timelineTop;
        }

    }
}
