/*
 * Supplies one "about" row to a vlayout DelegateAdapter, showing a company or crypto profile for
 * the quote in view. Two setters feed it: setMarketBean decides whether the row applies, and
 * setCompanyProfile supplies the content. getItemCount returns 1 only when both are present and
 * the instrument passes its type checks. onBindViewHolder fills the holder's views, adds a
 * currency intro with website and white paper links on crypto exchanges, and wires an expandable
 * introduction whose more/fold button ExpandCallback keeps in step.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockAboutBinding
import app.skin.LunaResourceMapper
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.SimpleExpandableTextView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.module.stock.StockDisplayUtils
import com.ixsaren.jcstock.module.stock.bean.CompanyProfile
import com.zhy.changeskin.SkinManager

class CompanyProfileAdapter(
    val context: Context,
    var callBack: WebsiteClickListener,
) : DelegateAdapter.Adapter<CompanyProfileAdapter.InfoViewHolder>() {

    /**
     * Content for the row; while null, getItemCount is 0 and binding does nothing.
     */
    private var companyProfile: CompanyProfile? = null
    /**
     * Used only to choose whether the row appears and whether the crypto layout is used; until it
     * is set, getItemCount returns 0.
     */
    private var marketBean:MarketBean? = null

    /**
     * A null profile is ignored, so an earlier profile stays shown; clear is the only way to drop
     * it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCompanyProfile(profile: CompanyProfile?) {
        if (profile == null) {
            return
        }
        companyProfile = profile
        notifyDataSetChanged()
    }
    /**
     * Does not notify, so the list keeps its current row until another change is signalled.
     */
    fun clear() {
        companyProfile = null
    }

    /**
     * Hides the row when stockInfo.speType or type equals "I" or "F", or when StockViewUtils marks
     * the bean as a derivative or option.
     */
    override fun getItemCount(): Int {
        return marketBean?.let { bean ->
            val isInterest = "I" == bean.stockInfo?.speType || "I" == bean.stockInfo?.type
            val isFuture = "F" == bean.stockInfo?.speType || "F" == bean.stockInfo?.type
            if (isInterest || isFuture || StockViewUtils.isDerivativeStock(bean.stockInfo) || StockViewUtils.isOptionBean(bean)) {
                0
            } else if (AppSession.isCryptoCode(bean.exchange).let { it && (bean.cryptoInfo == null || bean.cryptoInfo?.underSymbol == null || bean.cryptoInfo?.underSymbol != bean.code) }) {
                0
            } else {
                if (companyProfile == null) 0 else 1
            }
        } ?: 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        if (companyProfile == null) {
            return
        }

        // Crypto branch retitles the section and hides the bottom group; the general fields below
        // are still filled.
        if (AppSession.isCryptoCode(marketBean?.exchange)) {
            holder.binding.tvAbout.text =
                ResourceUtils.getString2(AppResources.StringRes.str_currency_intro)
            holder.binding.groupBottom.visibility = View.GONE

            val website = companyProfile?.website
            val whitePaper = companyProfile?.white_paper

            // The link block is hidden only when both links are empty; otherwise each link row is
            // shown or hidden on its own.
            if (website.isNullOrEmpty() && whitePaper.isNullOrEmpty()) {
                holder.binding.layoutRelatedUrl.root.visibility = View.GONE
            } else {
                holder.binding.layoutRelatedUrl.root.visibility = View.VISIBLE

                if (!website.isNullOrEmpty()) {
                    holder.binding.layoutRelatedUrl.officialWebsiteLayout.visibility = View.VISIBLE
                    // The listener reads companyProfile at click time rather than the local copy,
                    // so it uses whatever profile is current when tapped.
                    holder.binding.layoutRelatedUrl.officialWebsiteText.setOnClickListener {
                        companyProfile?.website?.let { PageNavigator.openBrowser(context, it) }
                    }
                    holder.binding.layoutRelatedUrl.officialWebsiteText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                } else {
                    holder.binding.layoutRelatedUrl.officialWebsiteLayout.visibility = View.GONE
                }

                if (!whitePaper.isNullOrEmpty()) {
                    holder.binding.layoutRelatedUrl.whitePaperLayout.visibility = View.VISIBLE
                    holder.binding.layoutRelatedUrl.whitePaperText.setOnClickListener {
                        companyProfile?.white_paper?.let { PageNavigator.openBrowser(context, it) }
                    }
                    holder.binding.layoutRelatedUrl.whitePaperText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                } else {
                    holder.binding.layoutRelatedUrl.whitePaperLayout.visibility = View.GONE
                }
            }
        }

        // Each field passes through StockDisplayUtils.orNullText, so absent values get that
        // helper's display text.
        holder.ceoView.text = StockDisplayUtils.orNullText(companyProfile?.ceo)
        holder.foundedView.text =
            StockDisplayUtils.orNullText(companyProfile?.establishment_date)
        holder.headquartersView.text = StockDisplayUtils.orNullText(companyProfile?.address)
        holder.employeesView.text = StockDisplayUtils.orNullText(companyProfile?.employees)
        holder.websiteView.text = StockDisplayUtils.orNullText(companyProfile?.website)

        // The color goes through LunaResourceMapper so the intro text follows the active skin.
        holder.expandTextView.setTextColor(
            ResourceUtils.getColor2(
                LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
            )
        )

        holder.expandTextView.setOnCallBackListener(ExpandCallback(holder))
        // Posted to the view's queue, so the text is set after the current bind finishes; a null
        // introduction becomes an empty string.
        holder.expandTextView.post {
            holder.expandTextView.setExpandableText(
                companyProfile?.introduce ?: ""
            )
        }
        // A toggle runs only when ClickThrottle grants the tap, so rapid taps cannot flip the text
        // back and forth.
        holder.viewMoreView.setOnClickListener {
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                holder.expandTextView.toggle()
            }
        }

        // Unlike the crypto links, this website tap goes to the caller's callback instead of
        // opening a browser.
        holder.websiteView.setOnClickListener {
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                companyProfile?.website?.let { callBack.onWebsiteClick(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        return InfoViewHolder(
            StockAboutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Notifies only on the first call, when the count can move off 0; later calls swap the bean
     * silently, so a type change does not update the count until another notify.
     */
    fun setMarketBean(marketBean: MarketBean) {
        if (this.marketBean == null) {
            this.marketBean = marketBean
            notifyDataSetChanged()
        }
        this.marketBean = marketBean
    }

    /**
     * Every row of this delegate uses the same view type.
     */
    override fun getItemViewType(position: Int): Int = 18

    /**
     * Caches the binding's views once; init applies the current skin when the holder is created.
     */
    inner class InfoViewHolder(var binding: StockAboutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var expandTextView: SimpleExpandableTextView = binding.expandTextView
        var viewMoreView: TextView = binding.tvViewMore
        var ceoView: TextView = binding.tvCeo
        var foundedView: TextView = binding.tvFounded
        var headquartersView: TextView = binding.tvHeadquarters
        var employeesView: TextView = binding.tvEmployees
        var websiteView: TextView = binding.tvWebsite


        init {
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    /**
     * 设置点击网址的监听器
     */
    interface WebsiteClickListener {
        /**
         * 点击网址的回调
         * @param website 网址
         */
        fun onWebsiteClick(website: String)
    }

    /**
     * Keeps the more/fold label in step with the expand state and shows the button only while the
     * intro is truncated.
     */
    class ExpandCallback(private val holder: InfoViewHolder) :
        SimpleExpandableTextView.OnExpandListener {
        override fun onExpandChanged(expanded: Boolean) {
            holder.viewMoreView.text = if (!expanded) {
                ResourceUtils.getString2(AppResources.StringRes.str_more_view)
            } else {
                ResourceUtils.getString2(AppResources.StringRes.str_fold)
            }
        }

        override fun onTruncationChanged(truncated: Boolean) {
            holder.viewMoreView.visibility = if (truncated) View.VISIBLE else View.GONE
        }
    }


}
