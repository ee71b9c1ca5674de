/*
 * Binds each banner page to an ad image and opens the ad when the page is tapped. Each page loads
 * the ad's cdnUrl, or picUrl passed through FormatUtils.toFullUrl when cdnUrl is null or empty,
 * with a default placeholder drawable. The ad object is stored on the image view as a tag keyed by
 * the view's own id. The single shared click listener reads that tag back and hands the ad to
 * PageNavigator with hostContext.
 */
package com.ixsaren.jcstock.module.my.adapter

import android.content.Context
import android.view.View
import app.binding.PictureBannerBinding
import app.skin.SkinBannerAdapter
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.ImageLoadHelper
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ResourceUtils
import com.zhpan.bannerview.BaseViewHolder

class AdsBannerAdapter(var roundCorner: Int, var hostContext: Context) : SkinBannerAdapter<BaseAdsInfo>() {
    private fun getPlaceholder():Int{
        return ResourceUtils.getDrawableResId(R.drawable.img_ads_ad_default)
    }

    override fun bindData(vh: BaseViewHolder<BaseAdsInfo>?, data: BaseAdsInfo?, position: Int, pageSize: Int) {
        val binding = PictureBannerBinding.bind(vh!!.itemView)
        binding.bannerImage.setRoundCorner(roundCorner)
        if(data?.cdnUrl.isNullOrEmpty()){
            ImageLoadHelper.loadUrlWithPlaceholder(binding.bannerImage,FormatUtils.toFullUrl(data?.picUrl),getPlaceholder())
        }else{
            ImageLoadHelper.loadUrlWithPlaceholder(binding.bannerImage,data?.cdnUrl,getPlaceholder())
        }
        // The key must match the one onItemClick reads, which is the view's own id.
        binding.bannerImage.setTag(binding.bannerImage.id, data)
        binding.bannerImage.setOnClickListener(clickListener)
    }

    /**
     * One listener serves every page, so the tapped ad comes from the view's tag, not from a
     * position.
     */
    private val clickListener= View.OnClickListener { v-> onItemClick(v) }
    private fun onItemClick(v:View){
        PageNavigator.openAdsInfo(hostContext, v.getTag(v.id) as BaseAdsInfo)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_layout_picture_banner
    }
}
