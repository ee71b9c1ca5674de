/*
 * A single-row carousel section that hosts a LoopViewPager of SpecialTopicNew banners. The outer
 * adapter owns the topic list. The inner BannerPagerAdapter is created by the view holder and kept
 * in an outer field, and it reads that same list for its page count and page content.
 * updateSpecialTopics swaps the list and, if a pager adapter already exists, notifies it. Because
 * getItemPosition returns POSITION_NONE, every page is then rebuilt from the new list. Tapping a
 * banner image reports a statistic and opens the topic's details page through PageNavigator.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.AppResources.ColorRes;
import com.ixsaren.jcstock.AppResources.DrawableResIds;
import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.busi.POJO.news_newest.SpecialTopicNew;
import com.ixsaren.jcstock.common.ImageLoadHelper;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.ui.news.ZoomPageTransformer;
import com.ixsaren.jcstock.view.LoopViewPager;
import com.zhy.changeskin.SkinManager;

import java.util.List;

/**
 * <pre>
 * 头部的轮播
 * </pre>
 */
public class NewsBannerAdapter extends DelegateAdapter.Adapter<NewsBannerAdapter.BannerViewHolder> {

    private List<SpecialTopicNew> specialTopics;
    private Context context;
    /**
     * Stays null until a view holder is built; until then updateSpecialTopics only stores the
     * list.
     */
    private BannerPagerAdapter bannerPagerAdapter;

    public NewsBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(context).inflate(Layout2
                .layout_banner_fragment_news, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        // Bind reapplies the skin background and calls start() on the pager each time the row is
        // bound.
        holder.getRootView().setBackgroundResource(
                ResourceUtils.getColorRes(ColorRes.cor_public_title_bg));
        holder.getViewPager().start();
    }

    @Override
    public int getItemCount() {
        // Always one row, even with no topics; the pager then simply has zero pages.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();

    }

    /**
     * Keeps the caller's list reference, so later changes to that list are read by the pager on
     * its next refresh.
     */
    public void updateSpecialTopics(List<SpecialTopicNew> specialTopics) {
        this.specialTopics = specialTopics;
        if (bannerPagerAdapter != null){
            bannerPagerAdapter.notifyDataSetChanged();
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        private LoopViewPager viewPager;

        public BannerViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.viewPager = view.findViewById(AppResources.ViewResIds.viewpager);
            // The margin is in pixels, and the offscreen limit keeps three pages on each side of
            // the current one alive.
            viewPager.setPageMargin(5);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageTransformer(false,new ZoomPageTransformer());
            // Each new holder replaces the shared field, so updateSpecialTopics notifies only the
            // most recently created pager adapter.
            bannerPagerAdapter = new BannerPagerAdapter(context);
            viewPager.setAdapter(bannerPagerAdapter);

            SkinManager.getInstance().injectSkin(view);
        }

        View getRootView() {
            return rootView;
        }

        LoopViewPager getViewPager() {
            return viewPager;
        }
    }

    /**
     * Non-static so it reads the outer specialTopics directly instead of holding its own copy.
     */
    public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {

        private Context context;

        public BannerPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Counts zero pages while no topic list has been supplied.
            return specialTopics == null ? 0 : specialTopics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager discard and re-instantiate every page on
            // notifyDataSetChanged, so updated titles and images show.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; the page is added to the container below and removed
            // again in destroyItem.
            View view = View.inflate(context, Layout2.layout_banner_fragment_news_item, null);
            ImageView imageView = view.findViewById(AppResources.ViewResIds.image);
            ImageLoadHelper.loadUrlUilWithOptions(imageView,specialTopics.get(position).
                    getThumbnail_url(), ResourceUtils.getDrawableRes(
                    DrawableResIds.img_news_banner_default));
            TextView nameTitle = view.findViewById(AppResources.ViewResIds.tv_title);
            nameTitle.setText(specialTopics.get(position).getTitle());
            // The page index is stored on the image so onClick can find the topic.
            imageView.setTag(position);
            imageView.setOnClickListener(this);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        /**
         * 头条的图片点击事件
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == AppResources.ViewResIds.image) {
                // The tag set in instantiateItem indexes the current topic list.
                int position = (int) v.getTag();
                SpecialTopicNew stn = specialTopics.get(position);
                if (stn != null){
                    StatUtils.reportBatch("头条",null,
                            StatUtils.getString5(NewsBannerAdapter.this.context, AppResources.StringRes.log_news_list));
                }
                // Opens the topic with its details URL, rowkey and channel, passing false for the
                // boolean flag.
                PageNavigator.openNewsWithChannel(
                        context,specialTopics.get(position).getDetails_url(),false,stn.getRowkey(),
                            stn.getChannel());
            }
        }
    }
}
