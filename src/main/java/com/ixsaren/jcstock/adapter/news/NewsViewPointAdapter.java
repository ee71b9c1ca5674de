/*
 * Supplies rows for a vlayout DelegateAdapter, one NewsThumbnail per row: source, relative time,
 * title, up to three thumbnail images and a summary whose web URLs become clickable without an
 * underline. Items are appended one by one through addThumbnail. onBindViewHolder binds them by
 * position and stores that position as a tag keyed by each image view's id. onClick reads the tag
 * back, picks the URL for the tapped slot, tells the presenter that loading has started and opens
 * FullScreenImageNewActivity with that single URL. A channel id of "21" turns on the remove
 * button, plus a top spacer on the first row.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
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
import com.ixsaren.jcstock.FullScreenImageNewActivity;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ImageLoadHelper;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.ui.news.NewsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own image clicks: the same instance is set as the click listener of all three image
 * views in every row.
 */
public class NewsViewPointAdapter extends DelegateAdapter.Adapter<NewsViewPointAdapter.ViewPointViewHolder>
        implements View.OnClickListener {
    private Context context;
    /**
     * Rows in display order. The list only grows through addThumbnail, and the position in
     * onBindViewHolder and onClick indexes straight into it.
     */
    private List<NewsThumbnail> thumbnails;
    /**
     * Compared with "21" on every bind to decide whether the remove button and the top spacer
     * show.
     */
    private String channelId;
    /**
     * Presenter that is told onLoadingStateChanged(true) just before a full-screen image opens.
     */
    NewsContract.NewsPresenter listener;

    public NewsViewPointAdapter(Context context, String channelId, NewsContract.NewsPresenter listener) {
        this.context = context;
        this.thumbnails = new ArrayList<>();
        this.channelId = channelId;
        this.listener = listener;
    }


    /**
     * Routes taps on link spans to their targets and marks text matching the app's web-URL pattern
     * as links, so URLs in a summary become tappable.
     */
    private void setupLinkify(TextView statusTextView) {
        statusTextView.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(statusTextView, StringUtils.webUrlPattern(), "");
    }

    /**
     * Appends without notifying the RecyclerView, so the caller is responsible for any refresh.
     */
    public void addThumbnail(NewsThumbnail item) {
        thumbnails.add(item);
    }

    @Override
    public int getItemCount() {
        if (thumbnails == null) {
            return 0;
        }
        return thumbnails.size();
    }

    /**
     * True while no thumbnail has been added.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(ViewPointViewHolder holder, int position) {
        // The background and the colors below are set on every bind, so a recycled holder picks up
        // the current skin rather than keeping the one it was created with.
        ViewPointViewHolder.getRootView(holder).setBackgroundResource(ResourceUtils.getBackgroundRes(AppResources.ColorRes.white));
        NewsThumbnail thumbnail = thumbnails.get(position);

        // 设置文字颜色
        ViewPointViewHolder.getSourceNameView(holder).setText(thumbnail.getSource_name());
        // Formats news_time as a time-ago label through FormatUtils, which is given the context.
        ViewPointViewHolder.getTimeView(holder).setText(FormatUtils.formatNewsTimeAgo(thumbnail.getNews_time(), context));
        ViewPointViewHolder.getSourceNameView(holder).setTextColor(ResourceUtils.getSkinnedColor(context, AppResources.ColorRes.cor_public_text_assist));
        ViewPointViewHolder.getTimeView(holder).setTextColor(ResourceUtils.getSkinnedColor(context, AppResources.ColorRes.cor_public_text_assist));
        ViewPointViewHolder.getTitleView(holder).setTextColor(ResourceUtils.getSkinnedColor(context, AppResources.ColorRes.cor_public_topic_headings));
        ViewPointViewHolder.getDivideLineView(holder).setBackgroundColor(ResourceUtils.getSkinnedColor(context, AppResources.ColorRes.cor_public_divider_lines));

        // title
        ViewPointViewHolder.getTitleView(holder).setText(thumbnail.getTitle());

        // 频道 21 显示屏蔽按钮，且只有第一条有分界线，其余条目没有
        if (TextUtils.equals(channelId, "21")) {
            // Both branches set both views explicitly because holders are reused across positions.
            // Leaving one out would carry a previous row's visibility over.
            ViewPointViewHolder.getRemoveView(holder).setVisibility(View.VISIBLE);
            if (position == 0) {
                ViewPointViewHolder.getDivideSpaceView(holder).setVisibility(View.VISIBLE);
                ViewPointViewHolder.getDivideSpaceView(holder).setBackgroundResource(ResourceUtils.getBackgroundRes(AppResources.ColorRes.cor_layout_time_chart_handicap_stroke));
            } else {
                ViewPointViewHolder.getDivideSpaceView(holder).setVisibility(View.GONE);
            }
        } else {
            ViewPointViewHolder.getRemoveView(holder).setVisibility(View.GONE);
            ViewPointViewHolder.getDivideSpaceView(holder).setVisibility(View.GONE);
        }

        // image
        if (thumbnail.getThumbnail_url_arrays() == null || thumbnail.getThumbnail_url_arrays().size() == 0) {
            // With no URL list, or an empty one, all three image slots are set to GONE so the row
            // collapses to text only.
            ViewPointViewHolder.getTab1View(holder).setVisibility(View.GONE);
            ViewPointViewHolder.getTab2View(holder).setVisibility(View.GONE);
            ViewPointViewHolder.getTab3View(holder).setVisibility(View.GONE);
        } else {
            // With at least one URL, slots 2 and 3 start INVISIBLE so they keep their space, and
            // each size check then reveals and loads one more slot. For two URLs, tab1 and tab2
            // load indices 0 and 1, and tab3 stays an empty gap.
            ViewPointViewHolder.getTab2View(holder).setVisibility(View.INVISIBLE);
            ViewPointViewHolder.getTab3View(holder).setVisibility(View.INVISIBLE);
            if (thumbnail.getThumbnail_url_arrays().size() >= 1) {
                ViewPointViewHolder.getTab1View(holder).setVisibility(View.VISIBLE);
                ImageLoadHelper.loadUrlWithPlaceholder(ViewPointViewHolder.getTab1View(holder), thumbnail.getThumbnail_url_arrays().get(0), ResourceUtils.getSkinImageRes(AppResources.DrawableRes.img_ads_news_default));
            }
            if (thumbnail.getThumbnail_url_arrays().size() >= 2) {
                ViewPointViewHolder.getTab2View(holder).setVisibility(View.VISIBLE);
                ImageLoadHelper.loadUrlWithPlaceholder(ViewPointViewHolder.getTab2View(holder), thumbnail.getThumbnail_url_arrays().get(1), ResourceUtils.getSkinImageRes(AppResources.DrawableRes.img_ads_news_default));
            }
            if (thumbnail.getThumbnail_url_arrays().size() >= 3) {
                ViewPointViewHolder.getTab3View(holder).setVisibility(View.VISIBLE);
                ImageLoadHelper.loadUrlWithPlaceholder(ViewPointViewHolder.getTab3View(holder), thumbnail.getThumbnail_url_arrays().get(2), ResourceUtils.getSkinImageRes(AppResources.DrawableRes.img_ads_news_default));
            }
        }
        // summary
        String text = thumbnail.getSummary();
        // The summary is set before linkify runs, so link detection works on the new text.
        ViewPointViewHolder.getSummaryView(holder).setText(text);
        // 自动识别超链接
        setupLinkify(ViewPointViewHolder.getSummaryView(holder));

        // Covers the whole summary with a span that clears the underline flag when drawn. The cast
        // is only attempted when the TextView holds its text as a Spannable.
        NoUnderlineSpan mNoUnderlineSpan = new NoUnderlineSpan();
        if (ViewPointViewHolder.getSummaryView(holder).getText() instanceof Spannable) {
            Spannable s = (Spannable) ViewPointViewHolder.getSummaryView(holder).getText();
            // INCLUSIVE_EXCLUSIVE makes the span grow for text inserted at its start but not at
            // its end.
            s.setSpan(mNoUnderlineSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Stores the adapter position under each view's own id as the key. onClick reads it back
        // with the same key to find the thumbnail.
        ViewPointViewHolder.getTab1View(holder).setTag(ViewPointViewHolder.getTab1View(holder).getId(), position);
        ViewPointViewHolder.getTab2View(holder).setTag(ViewPointViewHolder.getTab2View(holder).getId(), position);
        ViewPointViewHolder.getTab3View(holder).setTag(ViewPointViewHolder.getTab3View(holder).getId(), position);

        ViewPointViewHolder.getTab1View(holder).setOnClickListener(this);
        ViewPointViewHolder.getTab2View(holder).setOnClickListener(this);
        ViewPointViewHolder.getTab3View(holder).setOnClickListener(this);

    }

    @Override
    public ViewPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent to get layout params, without attaching, since RecyclerView
        // attaches the view itself.
        return new ViewPointViewHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_news_viewpoint, parent, false));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        NewsThumbnail thumbnail;
        // Reads back the position tagged on this image view in onBindViewHolder.
        int position = (int) (view.getTag(view.getId()));
        if (id == AppResources.IdRes.tab1) {
            thumbnail = thumbnails.get(position);
            // Returns when the URL list exists but has no first entry. The tab2 and tab3 branches
            // do the same for a second and a third entry.
            if (thumbnail.getThumbnail_url_arrays() != null && !(thumbnail.getThumbnail_url_arrays().size() > 0)) {
                return;
            }
            // This local copy shadows the thumbnails field. It is indexed by slot: tab1 sends
            // index 0, tab2 index 1 and tab3 index 2.
            ArrayList<String> thumbnails = new ArrayList<>();
            thumbnails.addAll(thumbnail.getThumbnail_url_arrays());
            // Signals loading to the presenter before the activity starts. Nothing in this class
            // signals false afterwards.
            listener.onLoadingStateChanged(true);
            Intent intent = new Intent(context, FullScreenImageNewActivity.class);
            // Only the tapped URL is passed, under the extra key "imgUrl".
            intent.putExtra("imgUrl", thumbnails.get(0));
            context.startActivity(intent);
        } else if (id == AppResources.IdRes.tab2) {
            thumbnail = thumbnails.get(position);
            if (thumbnail.getThumbnail_url_arrays() != null && !(thumbnail.getThumbnail_url_arrays().size() > 1)) {
                return;
            }
            ArrayList<String> thumbnails = new ArrayList<>();
            thumbnails.addAll(thumbnail.getThumbnail_url_arrays());
            listener.onLoadingStateChanged(true);
            Intent intent = new Intent(context, FullScreenImageNewActivity.class);
            intent.putExtra("imgUrl", thumbnails.get(1));
            context.startActivity(intent);
        } else if (id == AppResources.IdRes.tab3) {
            thumbnail = thumbnails.get(position);
            if (thumbnail.getThumbnail_url_arrays() != null && !(thumbnail.getThumbnail_url_arrays().size() > 2)) {
                return;
            }
            ArrayList<String> thumbnails = new ArrayList<>();
            thumbnails.addAll(thumbnail.getThumbnail_url_arrays());
            listener.onLoadingStateChanged(true);
            Intent intent = new Intent(context, FullScreenImageNewActivity.class);
            intent.putExtra("imgUrl", thumbnails.get(2));
            context.startActivity(intent);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays this block out as a single linear column within the vlayout page.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 10, so all positions share one holder type and one layout.
        return 10;
    }

    /**
     * Looks up every child view once at creation. The static getters read these cached fields, so
     * binding does no findViewById.
     */
    static class ViewPointViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleView;
        private TextView summaryView;
        private ImageView tab1View;
        private ImageView tab2View;
        private ImageView tab3View;
        private TextView sourceNameView;
        private TextView timeView;
        private View divideSpaceView;
        private View divideLineView;
        private ImageView removeView;

        static View getDivideLineView(ViewPointViewHolder holder) {
            return holder.divideLineView;
        }

        static View getDivideSpaceView(ViewPointViewHolder holder) {
            return holder.divideSpaceView;
        }

        static TextView getTimeView(ViewPointViewHolder holder) {
            return holder.timeView;
        }

        static ImageView getRemoveView(ViewPointViewHolder holder) {
            return holder.removeView;
        }

        static View getRootView(ViewPointViewHolder holder) {
            return holder.rootView;
        }

        static TextView getSourceNameView(ViewPointViewHolder holder) {
            return holder.sourceNameView;
        }

        static TextView getSummaryView(ViewPointViewHolder holder) {
            return holder.summaryView;
        }

        static ImageView getTab1View(ViewPointViewHolder holder) {
            return holder.tab1View;
        }

        static ImageView getTab2View(ViewPointViewHolder holder) {
            return holder.tab2View;
        }

        static ImageView getTab3View(ViewPointViewHolder holder) {
            return holder.tab3View;
        }

        static TextView getTitleView(ViewPointViewHolder holder) {
            return holder.titleView;
        }

        public ViewPointViewHolder(View v) {
            super(v);
            this.rootView = v;
            this.titleView = v.findViewById(AppResources.IdRes.tv_title);
            this.summaryView = v.findViewById(AppResources.IdRes.tv_summary);
            this.tab1View = v.findViewById(AppResources.IdRes.tab1);
            this.tab2View = v.findViewById(AppResources.IdRes.tab2);
            this.tab3View = v.findViewById(AppResources.IdRes.tab3);
            this.sourceNameView = v.findViewById(AppResources.IdRes.tv_source_name);
            this.timeView = v.findViewById(AppResources.IdRes.tv_news_time);
            this.divideSpaceView = v.findViewById(AppResources.IdRes.view_divide_space);
            this.divideLineView = v.findViewById(AppResources.IdRes.v_divide_line);
            this.removeView = v.findViewById(AppResources.IdRes.tv_remove);
            // Registers the row with the skin manager so that skin switches restyle it.
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(v);
        }
    }

    /**
     * Lets the paint take the normal underline state first, then turns underlining off for the
     * text this span covers.
     */
    private class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

}
