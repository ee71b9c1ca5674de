/*
 * Supplies a single-row vlayout section that previews one real-time news item. The item comes from
 * setThumbnail before binding. If no item is set, the row shows a "- -" placeholder. When the item
 * has show tags, the first tag is drawn as a colored rounded label in front of the summary;
 * otherwise only the summary is shown. The adapter is its own click listener, and a tap on a view
 * with the content_view id opens the news list for a fixed real-time channel.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.NewsChannel;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.ui.news.NewsListActivity;
import com.ixsaren.jcstock.view.RoundedTagSpan;
import com.zhy.changeskin.SkinManager;

public class NewsRealtimeAdapter extends DelegateAdapter.Adapter<NewsRealtimeAdapter.NewsRealtimeHolder> implements View.OnClickListener{

    private Context context;
    /**
     * The one item this adapter shows; it may be null until setThumbnail is called.
     */
    private NewsThumbnail thumbnail;

    public NewsRealtimeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NewsRealtimeHolder holder, int position) {

        // The listener is attached before the null check, so the placeholder row is clickable too.
        NewsRealtimeHolder.getRootView(holder).setOnClickListener(this);

        if (thumbnail == null) {
            holder.titleView.setText("- -");
            return;
        }
        // Only the first show tag is used; other_info or its tag list being null or empty falls
        // back to plain summary text.
        if(thumbnail.getOther_info() != null && thumbnail.getOther_info().getShow_tags() != null && thumbnail.getOther_info().getShow_tags().size() > 0){
            String show_title = thumbnail.getOther_info().getShow_tags().get(0);
            applySpans(context, holder.titleView, show_title, thumbnail.getSummary());
        } else {
            holder.titleView.setText(thumbnail.getSummary());
        }
    }

    @Override
    public NewsRealtimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsRealtimeHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_real_time_home, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == AppResources.IdRes.content_view){
            // Builds the channel object by hand with a fixed channel id and a localized name, and
            // passes it to NewsListActivity as a Serializable under the "NewsChannel" key.
            Intent intent = new Intent(context, NewsListActivity.class);
            Bundle bundle = new Bundle();
            NewsChannel realTimeChannel = new NewsChannel();
            realTimeChannel.setChannel("100");
            realTimeChannel.setChannelName(context.getString(AppResources.StringRes.str_7x24_news));
            bundle.putSerializable("NewsChannel",realTimeChannel);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whether or not a thumbnail is set.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    //标签span设置
    public void applySpans(Context context, TextView textView,String tags, String content) {

        int riseColor = context.getResources().getColor(AppResources.ColorRes.cor_public_rise);
        int whiteColor = context.getResources().getColor(AppResources.ColorRes.white);

        // The space after the tag separates the label from the content. It lies outside both spans
        // because they end at tags.length(). For example, a 2-character tag spans indices 0 to 1,
        // and the space sits at index 2.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tags + " " + content);
        int spanTagColor;

        // Tags containing the matched keyword get the rise color; every other tag gets the fall
        // color.
        if(tags != null && tags.contains("利好")){
            spanTagColor = riseColor;
        }else {
            spanTagColor = context.getResources().getColor(AppResources.ColorRes.cor_public_fall);
        }

        // The label uses white text on the chosen color, with a radius argument of 5 and the
        // view's current text size in pixels.
        RoundedTagSpan labelSpan = new RoundedTagSpan(spanTagColor, whiteColor, 5, (int) textView.getTextSize());
        stringBuilder.setSpan(labelSpan, 0, tags.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The label is drawn 4 px smaller than the body text. For example, a text size of 42 px
        // gives a 38 px label.
        AbsoluteSizeSpan labelSizeSpan = new AbsoluteSizeSpan((int) textView.getTextSize() - 4);
        stringBuilder.setSpan(labelSizeSpan, 0, tags.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The spanned text is copied into a new builder before it is set on the view.
        SpannableStringBuilder finalResult = new SpannableStringBuilder();
        finalResult.append(stringBuilder);

        textView.setText(finalResult);

    }

    public void setThumbnail(NewsThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    static class NewsRealtimeHolder extends RecyclerView.ViewHolder {

        private View rootView, layoutView;

        public TextView titleView;

        public NewsRealtimeHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            this.titleView = itemView.findViewById(AppResources.IdRes.tv_title);
            this.layoutView = itemView.findViewById(AppResources.IdRes.layout);

            SkinManager.getInstance().injectSkin(itemView);

        }

        static View getRootView(NewsRealtimeHolder holder) {
            return holder.rootView;
        }
    }
}
