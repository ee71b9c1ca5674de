/*
 * Shows a guide page before login: a binding-inflated view with an auto-playing banner of three
 * slides and two buttons whose clicks go to a Callback2 supplied by the host. initView registers
 * the clicks, builds BannerItems from parallel resource-id lists, then configures the banner and
 * hands it those items. The banner's pause, resume and destroy follow the page lifecycle. Slide
 * texts can carry a clickable link span built by getLinkText, and onDestroyView drops both the
 * binding and the callback.
 */
package com.ixsaren.jcstock.module.account.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.BannerViewPager
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.module.account.UrlSpan
import com.ixsaren.jcstock.module.account.adapter.BannerAdapter
import app.binding.LoginBootPageBinding
import banner.BannerItem
import callback.CallbackHost
import app.skin.LunaResourceMapper

class LoginBootPage : BaseModuleView(), CallbackHost<LoginBootPage.Callback2> {
    /**
     * Set in createView and cleared in onDestroyView; initView and getLinkText read it, so they
     * depend on createView having run first.
     */
    private var binding: LoginBootPageBinding? = null
    /**
     * Rebuilt by setupBannerItems, which clears it first so that a repeated initView does not
     * duplicate slides.
     */
    private var bannerItems = ArrayList<BannerItem>()
    /**
     * Null until setCallback is called; while null, the safe calls in onViewClick make button
     * clicks do nothing.
     */
    private var callback: Callback2? = null

    override fun getLayoutId(): Int {
        return AppResources.LayoutRes.layout_login_boot_page
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): View {
        binding = LoginBootPageBinding.inflateAndAttach(layoutInflater, viewGroup, attachToRoot)
        return binding!!.root
    }

    override fun onViewClick(viewId: Int, view: View?) {
        super.onViewClick(viewId, view)
        when (viewId) {
            // Views are matched by id, the same ids registered in initView; the get-started view
            // maps to register.
            binding?.getStartedText?.id!! -> callback?.register()
            binding?.loginText?.id!! -> callback?.onLoginClick()
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.bannerView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.bannerView?.onResume()
    }

    override fun initView() {
        setClickListeners(this, binding?.loginText?.id!!, binding?.getStartedText?.id!!)
        // Items must be built before initBanner, because bannerView.create consumes bannerItems.
        setupBannerItems()
        initBanner()
        binding?.loginText?.background =
            ResourceUtils.getDrawable2(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_f3f5fa))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is destroyed while the binding is still available to reach it.
        binding?.bannerView?.onDestroy()
        binding = null
        callback = null
    }

    /**
     * 初始化banner
     */
    private fun initBanner() {
        binding?.bannerView?.let { bannerView ->
            bannerView.setAutoPlay(true)
            // Auto-play advances every 3000 ms, with a 500 ms page animation.
            bannerView.setInterval(3000)
            bannerView.setScrollDuration(500)
            bannerView.setIndicatorMargin(0, 0, 0, bannerView.resources.getDimension(AppResources.DimenRes.dimen_10).toInt())
            bannerView.setIndicatorSliderGap(bannerView.resources.getDimension(AppResources.DimenRes.dimen_7).toInt())
            bannerView.setIndicatorSliderColor(
                ResourceUtils.getColor2(AppResources.ColorRes.cor_D8D8D8),
                ResourceUtils.getColor2(AppResources.ColorRes.theme_color)
            )
            bannerView.setIndicatorSlideMode(2)
            // The normal and the selected indicator widths are both dimen_3.
            bannerView.setIndicatorSliderWidth(
                bannerView.resources.getDimension(AppResources.DimenRes.dimen_3).toInt(),
                bannerView.resources.getDimension(AppResources.DimenRes.dimen_3).toInt()
            )
            bannerView.registerOnPageChangeCallback(PageChangeCallback())
            val adapter = BannerAdapter()
            adapter.onItemClickListener = ItemClickListener()
            // The cast lets the BannerItem-typed adapter be set; it is not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            (bannerView as BannerViewPager<BannerItem>).setAdapter(adapter)
            // create runs after setAdapter and shows the slides built by setupBannerItems.
            bannerView.create(bannerItems)
        }
    }

    override fun setCallback(mOnDelegateClickCallBack: Callback2) {
        callback = mOnDelegateClickCallBack
    }

    class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

        }
    }

    class ItemClickListener : BannerAdapter.OnItemClickListener {
        override fun onItemClick(bannerImageView: View?, position: Int) {
        }
    }

    interface Callback2 {
        fun register()
        fun onLoginClick()
    }

    private fun setupBannerItems() {
        bannerItems.clear()
        // The other per-slide lists are read at the same index, so each must be at least as long
        // as resIds, which has three entries.
        for (i in resIds.indices) {
            val banner = BannerItem()
            banner.setImageId(resIds.get(i))
            banner.setTitle(ResourceUtils.getString2(titles.get(i)))
            val subTitle: CharSequence = getLinkText(subTitles.get(i), linkText.get(i))

            banner.setDescription(subTitle)
            // Only the first slide gets a tip, and its link opens a fixed address rather than one
            // taken from the link text.
            if (i == 0) {
                banner.setTip(getLinkText(credits.get(i), links.get(i), "https://www.broker.example/fee-schedule"))
            }
            bannerItems.add(banner)
        }
    }

    /**
     * 文字中包含链接文字时，给链接文字加上可点击的网址
     */
    private fun getLinkText(text: Int, linkText: Int, url: String? = null): CharSequence {
        // A context is needed to build UrlSpan; without a view, the plain string for text is
        // returned.
        val context = binding?.root?.context
        if (context == null) {
            return ResourceUtils.getString2(text)
        }
        // 0 stands for "no string resource" in the lists below, so the result is an empty text.
        if (text == 0) {
            return ""
        }
        val fullText = ResourceUtils.getString2(text)
        if (linkText == 0) {
            return fullText
        }
        val linkStr = ResourceUtils.getString2(linkText)
        // Only the first occurrence of the link text becomes clickable.
        val linkTextIndexOf = fullText.indexOf(linkStr)
        if (linkTextIndexOf < 0) {
            return fullText
        }
        val urlStr = url ?: linkStr
        if (urlStr.isEmpty()) {
            return fullText
        }
        val httpsIndex = urlStr.indexOf("https://")
        val finalUrl = if (httpsIndex < 0) "https://$urlStr" else urlStr
        val spannableStr = SpannableStringBuilder(fullText)
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the link.
        spannableStr.setSpan(
            UrlSpan(context, finalUrl), linkTextIndexOf,
            linkTextIndexOf + linkStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStr
    }

    /**
     * 引导页轮播
     */
    private val subTitles: List<Int> = listOf(
        AppResources.StringRes.str_us_guide_prompt_vice_1, AppResources.StringRes.str_us_guide_prompt_vice_2, AppResources.StringRes.str_us_guide_prompt_vice_3
    )

    /**
     * 引导页轮播
     */
    private val titles: List<Int> = listOf(
        AppResources.StringRes.str_us_guide_prompt_main_1, AppResources.StringRes.str_us_guide_prompt_main_2, AppResources.StringRes.str_us_guide_prompt_main_3
    )

    /**
     * 引导页轮播
     */
    private val resIds: List<Int> = listOf(
        AppResources.DrawableRes.jc_guide_1, AppResources.DrawableRes.jc_guide_2_us, AppResources.DrawableRes.jc_guide_3_us
    )

    /**
     * A 0 entry means that slide has no tip link; this list pairs with credits at the same index.
     */
    private val links : List<Int>  = listOf(AppResources.StringRes.str_us_guide_prompt_tips_1_link, 0, 0)

    private val credits: List<Int> = listOf(
        AppResources.StringRes.str_us_guide_prompt_tips_1, 0, 0
    )

    /**
     * Only the second slide's subtitle gets a link, taken from its own text.
     */
    private val linkText : List<Int>  = listOf(0, AppResources.StringRes.str_us_guide_prompt_vice_2_link, 0)
}
