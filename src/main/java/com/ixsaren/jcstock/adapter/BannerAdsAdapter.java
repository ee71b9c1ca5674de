/*
 * Builds one clickable image per ad for a BannerView: createView loads the ad picture with a
 * placeholder and stores the ad on the view, and one shared click listener reads the ad back to
 * open its page.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ImageLoadHelper;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.view.banner.BannerView;

public class BannerAdsAdapter implements BannerView.BannerItemFactory<BaseAdsInfo> {

    private boolean isNews;

    private Context context;


    public BannerAdsAdapter(boolean isNews, Context context) {
        this.isNews = isNews;
        this.context = context;
    }

    /**
     * Placeholder shown while the picture loads: the news drawable when built for news, otherwise
     * the ad drawable.
     */
    private int getDefaultImage() {
        if (isNews) {
            return ResourceUtils.resolveDrawable(AppResources.DrawableRes.img_ads_news_default);
        }
        return ResourceUtils.resolveDrawable(AppResources.DrawableRes.img_ads_ad_default);
    }


    @Override
    public View createView(BaseAdsInfo news, int position, ViewGroup parent) {
        ImageView iv = new ImageView(parent.getContext());
        ImageLoadHelper.loadUrlWithPlaceholder(iv, FormatUtils.toFullUrl(news.getPicUrl()), getDefaultImage());
        // Keyed by the view's own id so that clickListener, reading with view.getId(), gets back
        // this same ad.
        iv.setTag(iv.getId(),news);
        iv.setOnClickListener(clickListener);
        return iv;
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	
            BaseAdsInfo ads = (BaseAdsInfo) view.getTag(view.getId());
            PageNavigator.openAdsInfo(context, ads);
        }
    };

}
