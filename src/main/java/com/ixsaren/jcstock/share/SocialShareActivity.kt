/*
 * Renders one of four shareable cards from the SocialShareBean passed in the intent: position
 * profit, account profit, new-stock hits or an order. It then captures that card as a PNG and
 * hands it to the share SDK for the chosen platform. onCreate builds the frame and calls
 * initShareContent, which picks a card builder by the bean's type and sends a QR-code request; the
 * reply comes back through onSuccessMessage. Each builder stores its root in shareView and ends
 * with animateCardScale, so shareBean and shareView must be set before scaling or sharing. Profit
 * cards switch between ratio and amount through the companion's toggle handlers.
 */
package com.ixsaren.jcstock.share

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixsaren.jcstock.JCBaseShareActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitList
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.BitmapUtils
import com.ixsaren.jcstock.common.DialogUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.MultiLanguageUtil
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.DensityUtils as ScreenUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TextSizeUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.language.LanguageLocal
import com.ixsaren.jcstock.common.share.JcShareParams
import com.ixsaren.jcstock.common.share.ShareUtils
import com.ixsaren.jcstock.common.ui.DensityUtils
import com.ixsaren.jcstock.module.account.bean.QrCodeReq
import com.ixsaren.jcstock.module.account.bean.QrCodeResp
import com.ixsaren.jcstock.module.stock.StockDisplayUtils
import com.ixsaren.jcstock.trade.ShareUtilHK.ShareProfitBean
import com.ixsaren.jcstock.ipo.IpoResultAdapter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import app.binding.ActivitySocialShareBinding
import app.binding.ShareAccountProfitBinding
import app.binding.ShareNewStockHitBinding
import app.binding.ShareStockOrderBinding
import app.binding.SharePositionHoldBinding

import java.io.File
import java.text.SimpleDateFormat

import kotlin.random.Random

/**
 * The activity is its own click listener for the share buttons and the cancel text. Network
 * replies arrive on this instance through the onSuccessMessage hook it overrides.
 */
class SocialShareActivity : JCBaseShareActivity(), View.OnClickListener {
    /**
     * Filled from the intent in initShareContent. Its type (1 to 4) selects the card builder and,
     * in shareToPlatform, whether a share happens at all. It is null until then, so every later !!
     * on it depends on initShareContent having run first.
     */
    var shareBean: SocialShareBean? = null
    private lateinit var binding: ActivitySocialShareBinding
    private var shareImageView: ImageView? = null

    /**
     * Root of the card now on screen. shareImage captures its pixels and animateCardScale scales
     * it. Outside code can read it but can only replace it through setShareContentView.
     */
    var shareView: View? = null
        private set

    /**
     * Written only by handleQrCodeResponse, and only when the reply's code is exactly 0. Otherwise
     * it keeps its previous value, null at start.
     */
    private var qrCodeUrl: String? = null

    /**
     * Joins the amount and the unit into one string and draws only the unit at half size. Example:
     * amount "1,200.50" with unit "HKD" gives "1,200.50HKD". The span covers indices 8 to 11, so
     * only the three unit letters shrink.
     */
    private fun buildAmountSpan(amount: String, unit: String): SpannableString {
        val content = amount + unit
        val spanText = SpannableString(content)
        spanText.setSpan(
            RelativeSizeSpan(0.5f),
            amount.length,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanText
    }

    /**
     * Puts the quantity, or "--" when hitQty is null, into the hit-quantity template and colors
     * that text with the highlight red. Example: hitQty 500 puts "500" into the template, and the
     * span runs from the index indexOf returns to that index plus 3. indexOf searches from the
     * start, so an identical substring earlier in the template would be colored instead.
     */
    private fun buildHitQtyText(hitQty: Int?): SpannableString {
        val qty = hitQty?.toString() ?: "--"
        val template = getString(R.string.str_ipo_result_hit_qty_status)
        val fullText = String.format(template, qty)
        val spannable = SpannableString(fullText)
        val start = fullText.indexOf(qty)
        val end = start + qty.length
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.cor_share_highlight_red)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Order matters here. The window flags and bar colors are set first, then the binding is
     * inflated and set as content. Only then does initShareContent run, because every card builder
     * adds its view into binding.layoutContent and reads or changes binding.layoutChooseType and
     * binding.tvShareTips.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars. The transparent
        // status and navigation colors set next let the content show through them.
        getWindow()
            .setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        getWindow().setStatusBarColor(Color.TRANSPARENT)
        getWindow().setNavigationBarColor(Color.TRANSPARENT)
        // The frame layout must exist before any card is built. The builders add their cards into
        // its layoutContent container, and animateCardScale reads its toggle visibility.
        binding = ActivitySocialShareBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        setTheme(R.style.transparentActivity)
        bindClickListeners()
        // Must follow setContentView. It fills layoutContent, sets shareBean and shareView, and
        // sends the QR-code request.
        initShareContent()
    }

    /**
     * Reads the bean, builds the card for its type, then requests the account QR code. A type
     * outside 1 to 4 builds no card, leaves shareView null and sends an empty source. A missing
     * extra, or one that is not a SocialShareBean, becomes null through as?, and the first !! then
     * throws.
     */
    private fun initShareContent() {
        val socialShareEntity = getIntent().getSerializableExtra("SocialShareBean") as? SocialShareBean

        shareBean = socialShareEntity
        // Each branch casts getBean() to the payload class its card expects. A payload of another
        // class makes the cast throw ClassCastException before any view is added.
        when (shareBean!!.getType()) {
            1 -> {
                val bean = shareBean!!.getBean() as ShareProfitBean
                showProfitCard(bean)
            }

            2 -> {
                val bean = shareBean!!.getBean() as ShareProfitBean
                showProfitRateCard(bean)
            }

            3 -> {
                val bean = shareBean!!.getBean() as NewStockHitList
                showNewStockHitCard(bean)
            }

            4 -> {
                val bean = shareBean!!.getBean() as OrderStatus
                showOrderCard(bean)
            }
        }

        // The request carries the session's funds account and a source label tied to the card
        // type; for example, type 3 sends "ipook".
        val qrCodeReq = QrCodeReq()
        qrCodeReq.setFunds_account(AppSession.getInstance().getFundsAccountNo())
        val source = when (shareBean!!.getType()) {
            1 -> "stockps"
            2 -> "profit"
            3 -> "ipook"
            4 -> "tradedt"
            else -> ""
        }
        qrCodeReq.setSource(source)
        // This runs after the card builders, each of which sets tvShareTips to VISIBLE. The tips
        // view is therefore hidden when onCreate returns.
        binding.tvShareTips.setVisibility(View.GONE)
        // The activity itself is the callback target. The reply for this URL reaches
        // handleQrCodeResponse through onSuccessMessage.
        RequestService.create(AppSession.getInstance().getContext())
            .send(
                qrCodeReq,
                QrCodeResp::class.java,
                this,
                "/account/getAccountQrCode"
            )
    }

    // 1 持仓收益
    private fun showProfitCard(shareBean: ShareProfitBean) {
        // Builds the position-profit card. It adds the card centered in layoutContent, fills the
        // header, stock identity, cost and price, and styles the background by the sign of the
        // parsed profit rate. It then wires the ratio/amount toggle. rate, currencyId and
        // riseAndFallValue are captured once here and reused by every later toggle.
        val binding1Type = SharePositionHoldBinding.inflate(getLayoutInflater())
        this.shareView = binding1Type.getRoot()
        binding.layoutContent.addView(shareView)
        // The cast needs layoutContent to be a RelativeLayout, whose addView gives the child
        // RelativeLayout params. CENTER_IN_PARENT then centres the card inside it.
        val layoutParams = shareView!!.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        shareView!!.setLayoutParams(layoutParams)

        // 头像信息
        bindUserHeader(binding1Type.avatar, binding1Type.tvUserName, binding1Type.tvDate)

        val riseAndFallValue = shareBean.getRiseAndFallValue()
        val currencyId = shareBean.getCurrencyId()

        // rate stays 0.0 unless the profit-rate text, with every % removed, passes
        // StringUtils.isNumeric. Example: "12.5%" becomes 12.5 when isNumeric accepts it. An empty
        // value or "--" keeps 0.0 and so selects the balanced styling below.
        var rate = 0.0
        if (!StringUtils.isEmpty(shareBean.getProfitRate())) {
            val str = shareBean.getProfitRate()
            val filterSStr = str.replace("%".toRegex(), "")
            if (StringUtils.isNumeric(filterSStr)) {
                rate = shareBean.getProfitRate().replace("%".toRegex(), "").toDouble()
            }
        }

        val random = Random.nextInt(3)
        // Uses percent mode, so a rate above 10 picks the large-gain tips and a rate below -10
        // picks the large-loss tips.
        setTipImage(binding1Type.topImage, rate, false, currencyId)

        // 收益比率
        if (rate > 0) {
            // This is a three-way style switch on rate. A positive rate gets the rise backgrounds
            // and rise color, exactly 0.0 gets the balance backgrounds and black, and a negative
            // rate gets the loss backgrounds and fall color. In every branch the back image has
            // rounded corners of DensityUtils.pxToDp(10).
            Glide.with(this)
                .load(R.drawable.jc_img_gains_losses_rise)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            DensityUtils.pxToDp(
                                10
                            )
                        )
                    )
                )
                .into(binding1Type.back)
            Glide.with(this)
                .load(R.drawable.jc_img_gains_content_bg)
                .into(binding1Type.contentImage)
            binding1Type.tvContentTop.setBackgroundResource(R.drawable.jc_img_gains_content_top_bg)
            binding1Type.tvRate.setTextColor(getResources().getColor(R.color.cor_share_rise))
        } else if (rate == 0.0) {
            Glide.with(this)
                .load(R.drawable.jc_img_gains_losses_equal)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            DensityUtils.pxToDp(
                                10
                            )
                        )
                    )
                )
                .into(binding1Type.back)
            Glide.with(this)
                .load(R.drawable.jc_img_balance_content_bg)
                .into(binding1Type.contentImage)
            binding1Type.tvContentTop.setBackgroundResource(R.drawable.jc_img_balance_content_top_bg)
            binding1Type.tvRate.setTextColor(getResources().getColor(R.color.black))
        } else {
            Glide.with(this)
                .load(R.drawable.jc_img_gains_losses_fall)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            DensityUtils.pxToDp(
                                10
                            )
                        )
                    )
                )
                .into(binding1Type.back)
            Glide.with(this)
                .load(R.drawable.jc_img_loss_content_bg)
                .into(binding1Type.contentImage)
            binding1Type.tvContentTop.setBackgroundResource(R.drawable.jc_img_loss_content_top_bg)
            binding1Type.tvRate.setTextColor(getResources().getColor(R.color.cor_share_fall))
        }

        // 设置左右切换的初始值
        binding1Type.tvRate.setText(shareBean.getProfitRate())
        binding1Type.tvStockName.setText(shareBean.getName())
        binding1Type.tvStockCode.setText(StockViewUtils.getCodeAfterAt(shareBean.getCode()))

        binding1Type.marketTip.setText(shareBean.getExchange())

        // 成本
        if (shareBean.getCost() == null) {
            // A null cost is shown as a formatted 0.0 rather than left blank. Price has no such
            // fallback.
            binding1Type.tvStockCost.setText(
                NumberFormatUtils.formatChineseUnits(
                    0.0,
                    true,
                    true
                )
            )
        } else {
            binding1Type.tvStockCost.setText(
                NumberFormatUtils.formatChineseUnits(
                    shareBean.getCost(),
                    true,
                    true
                )
            )
        }

        // 当前价格
        binding1Type.tvStockPrice.setText(
            NumberFormatUtils.formatChineseUnits(
                shareBean.getPrice(),
                true,
                true
            )
        )

        // 加密货币分享持仓收益
        if (AppSession.isCryptoCode(shareBean.getExchange())) {
            // Crypto exchanges swap the cost and price key labels for USD variants. The values are
            // formatted the same way as for other exchanges.
            binding1Type.tvStockCostKey.setText(R.string.str_cost_usd)
            binding1Type.tvStockPriceKey.setText(R.string.str_current_price_usd)
        }

        // Only English replaces the slogan image, choosing the US or HK variant from the session
        // flag. Other languages keep the layout's default image.
        if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
            if (AppSession.getInstance().isUsAccountVersion) {
                Glide.with(this)
                    .load(R.drawable.jc_img_app_slogan_us_eng)
                    .into(binding1Type.appSlogan)
            } else {
                Glide.with(this)
                    .load(R.drawable.jc_img_app_slogan_hk_eng)
                    .into(binding1Type.appSlogan)
            }
        }

        // This card shows the toggle and tips. On every checked change the listener passes the
        // values captured above to applyProfitCheckState1, which swaps between ratio and amount.
        binding.layoutChooseType.setVisibility(View.VISIBLE)
        binding.tvShareTips.setVisibility(View.VISIBLE)
        binding.layoutChooseType.setOnCheckedChangeListener { group, checkedId ->
            applyProfitCheckState1(
                binding1Type, this,
                rate,
                currencyId,
                shareBean,
                riseAndFallValue,
                group,
                checkedId
            )
        }

        // 开始缩放动画
        animateCardScale()
    }

    // 2 账户总收益
    private fun showProfitRateCard(shareBean: ShareProfitBean) {
        // Builds the account-profit card. An empty profit rate puts it in amount-only mode: the
        // toggle is hidden, no listener is set and the amount with its currency unit is shown.
        // Otherwise it shows the rate and wires the toggle to applyProfitCheckState2. In both
        // modes the background style follows the sign of riseAndFallValue, not of the rate.
        val binding2Type = ShareAccountProfitBinding.inflate(getLayoutInflater())
        this.shareView = binding2Type.getRoot()
        binding.layoutContent.addView(shareView)
        val layoutParams = shareView!!.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        shareView!!.setLayoutParams(layoutParams)

        // 头像信息
        bindUserHeader(binding2Type.avatarImage, binding2Type.userNameText, binding2Type.dateText)

        val riseAndFallValue = shareBean.getRiseAndFallValue()
        val currencyId = shareBean.getCurrencyId()
        // Used as a prefix to the title label here and in applyProfitCheckState2. A null value
        // leaves the label on its own.
        val userName = shareBean.getName()
        var rate = 0.0

        // 如果盈亏比例为空，显示盈亏金额
        if (StringUtils.isEmpty(shareBean.getProfitRate())) {
            // Amount mode uses the absolute thresholds in setTipImage. For example, 500 with a
            // currency id containing "USD" counts as a large gain, while 500 with any other
            // currency does not.
            setTipImage(binding2Type.topImage, riseAndFallValue, true, currencyId)

            if (riseAndFallValue > 0) {
                Glide.with(this)
                    .load(R.drawable.jc_img_gains_losses_rise)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                DensityUtils.pxToDp(
                                    10
                                )
                            )
                        )
                    )
                    .into(binding2Type.backImage)
                Glide.with(this)
                    .load(R.drawable.jc_img_gains_content_bg)
                    .into(binding2Type.contentImage)
                binding2Type.contentTopText.setBackgroundResource(R.drawable.jc_img_gains_content_top_account_bg)
                binding2Type.rateText.setTextColor(getResources().getColor(R.color.cor_share_rise))
            } else if (riseAndFallValue == 0.0) {
                Glide.with(this)
                    .load(R.drawable.jc_img_gains_losses_equal)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                DensityUtils.pxToDp(
                                    10
                                )
                            )
                        )
                    )
                    .into(binding2Type.backImage)
                Glide.with(this)
                    .load(R.drawable.jc_img_balance_content_bg)
                    .into(binding2Type.contentImage)
                binding2Type.contentTopText.setBackgroundResource(R.drawable.jc_img_balance_content_top_account_bg)
                binding2Type.rateText.setTextColor(getResources().getColor(R.color.black))
            } else {
                Glide.with(this)
                    .load(R.drawable.jc_img_gains_losses_fall)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                DensityUtils.pxToDp(
                                    10
                                )
                            )
                        )
                    )
                    .into(binding2Type.backImage)
                Glide.with(this)
                    .load(R.drawable.jc_img_loss_content_bg)
                    .into(binding2Type.contentImage)
                binding2Type.contentTopText.setBackgroundResource(R.drawable.jc_img_loss_content_top_account_bg)
                binding2Type.rateText.setTextColor(getResources().getColor(R.color.cor_share_fall))
            }

            if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                if (AppSession.getInstance().isUsAccountVersion) {
                    Glide.with(this)
                        .load(R.drawable.jc_img_app_slogan_us_eng)
                        .into(binding2Type.appSloganImage)
                } else {
                    Glide.with(this)
                        .load(R.drawable.jc_img_app_slogan_hk_eng)
                        .into(binding2Type.appSloganImage)
                }
            }

            // Hiding the toggle here also makes animateCardScale pivot at the card's vertical
            // centre (0.5) instead of 0.25.
            binding.layoutChooseType.setVisibility(View.GONE)
            binding.tvShareTips.setVisibility(View.VISIBLE)

            if (userName == null) {
                binding2Type.contentTopText.setText(ResourceUtils.getString2(R.string.str_profit_loss_amount))
            } else {
                binding2Type.contentTopText.setText(userName + ResourceUtils.getString2(R.string.str_profit_loss_amount))
            }

            setTipImage(binding2Type.topImage, riseAndFallValue, true, currencyId)
            // formatMoneyGrouped groups the amount, and buildAmountSpan appends the account
            // currency name for currencyId at half size.
            val amountText =
                NumberFormatUtils.formatMoneyGrouped(shareBean.getRiseAndFallValue(), true)
            val unit = TradeFormatUtils.getAccountCurrencyName(
                this,
                shareBean.getCurrencyId()
            )
            binding2Type.rateText.text = buildAmountSpan(amountText, unit)
        } else {
            rate = shareBean.getProfitRate().replace("%".toRegex(), "").toDouble()
            setTipImage(binding2Type.topImage, rate, false, currencyId)

            // Styling still keys on riseAndFallValue, so a positive amount paired with a negative
            // rate gets the rise look.
            if (riseAndFallValue > 0) {
                Glide.with(this)
                    .load(R.drawable.jc_img_gains_losses_rise)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                DensityUtils.pxToDp(
                                    10
                                )
                            )
                        )
                    )
                    .into(binding2Type.backImage)
                Glide.with(this)
                    .load(R.drawable.jc_img_gains_content_bg)
                    .into(binding2Type.contentImage)
                binding2Type.contentTopText.setBackgroundResource(R.drawable.jc_img_gains_content_top_account_bg)
                binding2Type.rateText.setTextColor(getResources().getColor(R.color.cor_share_rise))
            } else if (riseAndFallValue == 0.0) {
                Glide.with(this)
                    .load(R.drawable.jc_img_gains_losses_equal)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                DensityUtils.pxToDp(
                                    10
                                )
                            )
                        )
                    )
                    .into(binding2Type.backImage)
                Glide.with(this)
                    .load(R.drawable.jc_img_balance_content_bg)
                    .into(binding2Type.contentImage)
                binding2Type.contentTopText.setBackgroundResource(R.drawable.jc_img_balance_content_top_account_bg)
                binding2Type.rateText.setTextColor(getResources().getColor(R.color.black))
            } else {
                Glide.with(this)
                    .load(R.drawable.jc_img_gains_losses_fall)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                DensityUtils.pxToDp(
                                    10
                                )
                            )
                        )
                    )
                    .into(binding2Type.backImage)
                Glide.with(this)
                    .load(R.drawable.jc_img_loss_content_bg)
                    .into(binding2Type.contentImage)
                binding2Type.contentTopText.setBackgroundResource(R.drawable.jc_img_loss_content_top_account_bg)
                binding2Type.rateText.setTextColor(getResources().getColor(R.color.cor_share_fall))
            }

            // 设置左右切换的初始值
            binding2Type.rateText.setText(shareBean.getProfitRate())

            if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                if (AppSession.getInstance().isUsAccountVersion) {
                    Glide.with(this)
                        .load(R.drawable.jc_img_app_slogan_us_eng)
                        .into(binding2Type.appSloganImage)
                } else {
                    Glide.with(this)
                        .load(R.drawable.jc_img_app_slogan_hk_eng)
                        .into(binding2Type.appSloganImage)
                }
            }

            // In rate mode the toggle and tips are visible, so the scale animation later pivots a
            // quarter of the way down the card.
            binding.layoutChooseType.setVisibility(View.VISIBLE)
            binding.tvShareTips.setVisibility(View.VISIBLE)

            if (userName == null) {
                binding2Type.contentTopText.setText(ResourceUtils.getString2(R.string.str_profit_loss_ratio))
            } else {
                binding2Type.contentTopText.setText(userName + ResourceUtils.getString2(R.string.str_profit_loss_ratio))
            }
            // Runs after the title text is set so it fits the final string, including any name
            // prefix.
            TextSizeUtils.autoFitTextSize(binding2Type.contentTopText)
            // The listener passes the name and the values captured above, so toggling never
            // re-reads the bean's rate or amount.
            binding.layoutChooseType.setOnCheckedChangeListener { group, checkedId ->
                applyProfitCheckState2(
                    userName,
                    binding2Type,
                    this,
                    rate,
                    currencyId,
                    shareBean,
                    riseAndFallValue,
                    group,
                    checkedId
                )
            }
        }

        // 开始缩放动画
        animateCardScale()
    }

    // 3 新股命中
    private fun showNewStockHitCard(shareBean: NewStockHitList) {
        // Builds the new-stock hit card. Exactly one record fills the single-item layout with its
        // quantity, exchange, name and code. Any other count, zero included, hides that layout and
        // shows the records in a list through IpoResultAdapter. The ratio/amount toggle stays
        // hidden for this card.
        val binding3Type = ShareNewStockHitBinding.inflate(getLayoutInflater())
        this.shareView = binding3Type.getRoot()
        binding.layoutContent.addView(shareView)
        val layoutParams = shareView!!.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        shareView!!.setLayoutParams(layoutParams)
        // 头像信息
        bindUserHeader(binding3Type.avatar, binding3Type.userNameText, binding3Type.dateText)

        // 绑定命中信息
        val hitList = shareBean.getRecordList()
        if (hitList.size == 1) {
            binding3Type.singleLayout.setVisibility(View.VISIBLE)
            binding3Type.recyclerView.setVisibility(View.GONE)

            // The cast sets the element type. getHitQty may be null, which buildHitQtyText shows
            // as "--".
            val info = hitList.get(0) as NewStockHitInfo

            binding3Type.amountText.setText(buildHitQtyText(info.getHitQty()))
            binding3Type.exchangeTip.setText(info.getExchange())
            binding3Type.nameText.setText(info.getName())
            binding3Type.codeText.setText(info.getCode())
        } else {
            binding3Type.singleLayout.setVisibility(View.GONE)
            binding3Type.recyclerView.setVisibility(View.VISIBLE)
            // The RecyclerView gets a vertical LinearLayoutManager before the adapter is attached
            // with the whole record list.
            binding3Type.recyclerView.setLayoutManager(LinearLayoutManager(this))
            val mAdapter = IpoResultAdapter(this, false)
            mAdapter.setData(hitList)
            binding3Type.recyclerView.setAdapter(mAdapter)
        }

        // English swaps both the hit tag and the slogan image. The US variant here loads
        // jc_img_logo_slogan_us_eng, unlike the app_slogan drawable the other cards load.
        if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
            Glide.with(this)
                .load(R.drawable.jc_img_new_stock_hit_tag_eng)
                .into(binding3Type.hitTag)
            if (AppSession.getInstance().isUsAccountVersion) {
                Glide.with(this)
                    .load(R.drawable.jc_img_logo_slogan_us_eng)
                    .into(binding3Type.appSlogan)
            } else {
                Glide.with(this)
                    .load(R.drawable.jc_img_app_slogan_hk_eng)
                    .into(binding3Type.appSlogan)
            }
        }

        binding.layoutChooseType.setVisibility(View.GONE)
        binding.tvShareTips.setVisibility(View.VISIBLE)

        // 开始缩放动画
        animateCardScale()
    }

    // 4 订单
    private fun showOrderCard(orderStatus: OrderStatus) {
        // Builds the order card: the buy/sell badge, the stock identity, a currency prefix, and
        // one or two price rows. Which rows appear depends on whether the order has a condition
        // and of which type. It passes cardType 4 to animateCardScale, which uses a 327dp base
        // width and a 0.9 fit ratio.
        val binding4Type = ShareStockOrderBinding.inflate(LayoutInflater.from(this))
        this.shareView = binding4Type.getRoot()
        binding.layoutContent.addView(shareView)
        val layoutParams = shareView!!.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        shareView!!.setLayoutParams(layoutParams)

        // 头像信息
        bindUserHeader(
            binding4Type.avatarImage,
            binding4Type.nicknameText,
            binding4Type.timeText
        )

        // 买卖标识
        if (AppSession.getInstance().getRiseColor()) {
            if (orderStatus.getDir() == 1) {
                binding4Type.buySellText.setBackgroundResource(R.drawable.bg_red_radius5)
            } else {
                binding4Type.buySellText.setBackgroundResource(R.drawable.bg_green_radius5)
            }
        } else {
            if (orderStatus.getDir() == 1) {
                binding4Type.buySellText.setBackgroundResource(R.drawable.bg_green_radius5)
            } else {
                binding4Type.buySellText.setBackgroundResource(R.drawable.bg_red_radius5)
            }
        }

        // 股票名称及代码
        binding4Type.stockNameText.setText(orderStatus.getName())
        binding4Type.stockCodeText.setText(StockViewUtils.getCodeAfterAt(orderStatus.getCode()))
        binding4Type.marketTipView.setText(orderStatus.getExchange())

        // 买卖
        binding4Type.buySellText.setText(getString(if (orderStatus.getDir() == 1) R.string.str_buy else R.string.str_sell))

        // Crypto orders that carry cryptoInfo take their currency from it. Every other order,
        // including a crypto order without cryptoInfo, uses the order's own currency. The
        // resulting name is prefixed to the price values.
        var currency = ""
        if (AppSession.isCryptoCode(orderStatus.getExchange()) && orderStatus.getCryptoInfo() != null) {
            currency = StockDisplayUtils.getCurrencyName(orderStatus.getCryptoInfo().getCurrency())
        } else {
            currency = StockDisplayUtils.getCurrencyName(orderStatus.getCurrency())
        }
        // A conditional order shows its condition type text as the title and fills rows by
        // cond_order_type. Type 1 shows the trigger price only; types 2 and 5 show the trigger and
        // order prices; type 3 shows the offset as a spread with the currency prefix; type 4 shows
        // the offset as a percentage. Any other type leaves both rows with their layout defaults.
        if (orderStatus.getCondition() != null) {
            binding4Type.topTitleText.setText(orderStatus.getCondition().getCond_order_type_text())
            when (orderStatus.getCondition().getCond_order_type()) {
                1 -> {
                    binding4Type.price1KeyText.setText(getString(R.string.str_trigger_price))
                    binding4Type.price1ValueText.setText(
                        currency + FormatUtils.formatPriceByOrder(
                            orderStatus.getCondition().getTarget_price_str().toDoubleOrNull(),
                            orderStatus
                        )
                    )
                    binding4Type.price2KeyText.setVisibility(View.GONE)
                    binding4Type.price2ValueText.setVisibility(View.GONE)
                }

                2, 5 -> {
                    binding4Type.price1KeyText.setText(getString(R.string.str_trigger_price))
                    binding4Type.price1ValueText.setText(
                        currency + FormatUtils.formatPriceByOrder(
                            orderStatus.getCondition().getTarget_price_str().toDoubleOrNull(),
                            orderStatus
                        )
                    )
                    binding4Type.price2KeyText.setText(getString(R.string.str_order_price))
                    binding4Type.price2ValueText.setText(
                        currency + FormatUtils.formatPriceByOrder(
                            orderStatus.getOrderprice(),
                            orderStatus
                        )
                    )
                }

                3 -> {
                    binding4Type.price1KeyText.setText(getString(R.string.str_bidask_spread_))
                    binding4Type.price1ValueText.setText(
                        currency + orderStatus.getCondition().getOffset_value()
                    )
                    binding4Type.price2KeyText.setVisibility(View.GONE)
                    binding4Type.price2ValueText.setVisibility(View.GONE)
                }

                4 -> {
                    binding4Type.price1KeyText.setText(getString(R.string.str_ratio_content))
                    // "- -" stays when offset_value is empty. Otherwise the offset is read as a
                    // fraction: "0.05" × 100 gives 5.0, which formatFloatTwo formats for display
                    // without a currency prefix.
                    var text: String = "- -"
                    if (!StringUtils.isEmpty(orderStatus.getCondition().getOffset_value())) {
                        text = FormatUtils.formatFloatTwo(
                            orderStatus.getCondition()
                                .getOffset_value().toFloat() * 100
                        )
                    }
                    binding4Type.price1ValueText.setText(text)
                    binding4Type.price2KeyText.setVisibility(View.GONE)
                    binding4Type.price2ValueText.setVisibility(View.GONE)
                }
            }
        } else {
            // Plain orders hide the title and the second row. The first row shows a positive
            // average trade price as the traded price. Failing that, a non-null order price is
            // shown if positive, or "- -" if zero or negative; a null order price also gives "-
            // -".
            binding4Type.topTitleText.setVisibility(View.GONE)
            binding4Type.price2KeyText.setVisibility(View.GONE)
            binding4Type.price2ValueText.setVisibility(View.GONE)
            if (orderStatus.getAvgTradePrice() != null && orderStatus.getAvgTradePrice()
                    .toDouble() > 0
            ) {
                binding4Type.price1KeyText.setText(getString(R.string.str_traded_price))
                binding4Type.price1ValueText.setText(
                    currency + FormatUtils.formatPriceByOrder(
                        orderStatus.getAvgTradePrice(),
                        orderStatus
                    )
                )
            } else if (orderStatus.getOrderprice() != null) {
                binding4Type.price1KeyText.setText(getString(R.string.str_order_price))
                if (orderStatus.getOrderprice().toDouble() > 0) {
                    binding4Type.price1ValueText.setText(
                        currency + FormatUtils.formatPriceByOrder(
                            orderStatus.getOrderprice(),
                            orderStatus
                        )
                    )
                } else {
                    binding4Type.price1ValueText.setText("- -")
                }
            } else {
                binding4Type.price1KeyText.setText(getString(R.string.str_order_price))
                binding4Type.price1ValueText.setText("- -")
            }
            // Crypto exchanges get the crypto commission tag image, and only in this plain-order
            // branch.
            if (AppSession.isCryptoCode(orderStatus.getExchange())) {
                binding4Type.tagImage.setImageResource(R.drawable.jc_image_zj_commission_crypto)
            }
        }

        if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
            if (AppSession.getInstance().isUsAccountVersion) {
                Glide.with(this)
                    .load(R.drawable.jc_img_app_slogan_us_eng)
                    .into(binding4Type.appSloganImage)
            } else {
                Glide.with(this)
                    .load(R.drawable.jc_img_app_slogan_hk_eng)
                    .into(binding4Type.appSloganImage)
            }
        }

        binding.layoutChooseType.setVisibility(View.GONE)
        binding.tvShareTips.setVisibility(View.VISIBLE)

        // 开始缩放动画
        animateCardScale(cardType = 4)
    }

    /**
     * These four views route their taps to onClick. Each tap then maps to a share platform or to
     * finish.
     */
    private fun bindClickListeners() {
        binding.ivFriend.setOnClickListener(this)
        binding.ivCircle.setOnClickListener(this)
        binding.ivTwitter.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    /**
     * Fills a card's header from the session user. The avatar URL is passed through toFullUrl and
     * loaded by Glide, the nickname comes from the session user, and the date is the current time
     * formatted as yyyy-MM-dd HH:mm:ss in the default locale and time zone.
     */
    fun bindUserHeader(ivAvatar: ImageView, tvName: TextView, tvDate: TextView) {
        Glide.with(this)
            .load(
                FormatUtils.toFullUrl(
                    AppSession.getInstance()
                        .getUser().getPhotoUrl()
                )
            )
            .into(ivAvatar)
        tvName.setText(AppSession.getInstance().getUser().getNickname())
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
        tvDate.setText(date)
    }

    /**
     * Stores the QR URL only when the reply exists and its code is exactly 0. A null reply, a null
     * code or any other code leaves qrCodeUrl unchanged.
     */
    private fun handleQrCodeResponse(resp: QrCodeResp?) {
        if (resp == null) {
            return
        }
        val code = resp.getCode()
        if (code == null || code != 0) {
            return
        }
        qrCodeUrl = resp.getData()
    }

    /**
     * Loads a tip image into view by the sign and size of value. In amount mode a gain is large
     * above 1000, or above 200 when currencyId contains "USD"; losses mirror this at -1000 and
     * -200. Percent mode uses 10 and -10. English shows one fixed image per bucket, while other
     * languages pick one of three with a fresh Random.nextInt(3). A toggle can therefore show a
     * different image than before.
     */
    private fun setTipImage(view: ImageView, value: Double, isAmount: Boolean, currencyId: String) {
        val random = Random.nextInt(3)
        if (isAmount) {
            // 金额判定
            if (value > 0) { //盈利
                // Example: value 350 with currencyId "HKD" is neither above 1000 nor a USD id, so
                // it uses the small-gain images tips4 to tips6. The same value with a "USD" id
                // uses tips1 to tips3.
                if ((value > 200 && currencyId.contains("USD"))
                    || value > 1000
                ) {
                    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                        Glide.with(this)
                            .load(R.drawable.jc_img_gains_tips_eng1)
                            .into(view)
                    } else {
                        when (random) {
                            0 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips1)
                                .into(view)

                            1 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips2)
                                .into(view)

                            2 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips3)
                                .into(view)
                        }
                    }
                } else {
                    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                        Glide.with(this)
                            .load(R.drawable.jc_img_gains_tips_eng2)
                            .into(view)
                    } else {
                        when (random) {
                            0 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips4)
                                .into(view)

                            1 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips5)
                                .into(view)

                            2 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips6)
                                .into(view)
                        }
                    }
                }
            } else if (value == 0.0) {
                // Only exactly 0.0 reaches the balance images. Any nonzero value, however small,
                // falls into the gain or loss branch.
                if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                    Glide.with(this)
                        .load(R.drawable.jc_img_balance_tips_eng)
                        .into(view)
                } else {
                    when (random) {
                        0 -> Glide.with(this)
                            .load(R.drawable.jc_img_balance_tips1)
                            .into(view)

                        1 -> Glide.with(this)
                            .load(R.drawable.jc_img_balance_tips2)
                            .into(view)

                        2 -> Glide.with(this)
                            .load(R.drawable.jc_img_balance_tips3)
                            .into(view)
                    }
                }
            } else {
                // Negative amounts below -1000, or below -200 for USD ids, choose the large-loss
                // images tips1 to tips3. For example, -300 with a USD id is a large loss, while
                // -300 with an HKD id uses tips4 to tips6.
                if ((value < -200 && currencyId.contains("USD"))
                    || value < -1000
                ) {
                    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                        Glide.with(this)
                            .load(R.drawable.jc_img_loss_tips_eng2)
                            .into(view)
                    } else {
                        when (random) {
                            0 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips1)
                                .into(view)

                            1 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips2)
                                .into(view)

                            2 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips3)
                                .into(view)
                        }
                    }
                } else {
                    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                        Glide.with(this)
                            .load(R.drawable.jc_img_loss_tips_eng1)
                            .into(view)
                    } else {
                        when (random) {
                            0 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips4)
                                .into(view)

                            1 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips5)
                                .into(view)

                            2 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips6)
                                .into(view)
                        }
                    }
                }
            }
        } else {
            // 百分比判定
            if (value > 0) { //盈利
                // Percent values are whole-percent numbers parsed from text, so 12.5 (from
                // "12.5%") exceeds 10 and takes the large-gain images. A value of exactly 10 stays
                // small.
                if (value > 10) {
                    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                        Glide.with(this)
                            .load(R.drawable.jc_img_gains_tips_eng1)
                            .into(view)
                    } else {
                        when (random) {
                            0 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips1)
                                .into(view)

                            1 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips2)
                                .into(view)

                            2 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips3)
                                .into(view)
                        }
                    }
                } else {
                    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                        Glide.with(this)
                            .load(R.drawable.jc_img_gains_tips_eng2)
                            .into(view)
                    } else {
                        when (random) {
                            0 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips4)
                                .into(view)

                            1 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips5)
                                .into(view)

                            2 -> Glide.with(this)
                                .load(R.drawable.jc_img_gains_tips6)
                                .into(view)
                        }
                    }
                }
            } else if (value == 0.0) {
                if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                    Glide.with(this)
                        .load(R.drawable.jc_img_balance_tips_eng)
                        .into(view)
                } else {
                    when (random) {
                        0 -> Glide.with(this)
                            .load(R.drawable.jc_img_balance_tips1)
                            .into(view)

                        1 -> Glide.with(this)
                            .load(R.drawable.jc_img_balance_tips2)
                            .into(view)

                        2 -> Glide.with(this)
                            .load(R.drawable.jc_img_balance_tips3)
                            .into(view)
                    }
                }
            } else {
                // The test is strict, so exactly -10 falls to the small-loss images.
                if (value < -10) {
                    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                        Glide.with(this)
                            .load(R.drawable.jc_img_loss_tips_eng2)
                            .into(view)
                    } else {
                        when (random) {
                            0 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips1)
                                .into(view)

                            1 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips2)
                                .into(view)

                            2 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips3)
                                .into(view)
                        }
                    }
                } else {
                    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                        Glide.with(this)
                            .load(R.drawable.jc_img_loss_tips_eng1)
                            .into(view)
                    } else {
                        when (random) {
                            0 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips4)
                                .into(view)

                            1 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips5)
                                .into(view)

                            2 -> Glide.with(this)
                                .load(R.drawable.jc_img_loss_tips6)
                                .into(view)
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles only the QR-code URL and ignores other successful messages. A reply object of
     * another class becomes null through as?, and handleQrCodeResponse then drops it.
     */
    override fun onSuccessMessage(message: TMessage) {
        if (message.url == "/account/getAccountQrCode") {
            val resp = message.obj as? QrCodeResp
            handleQrCodeResponse(resp)
        }
    }

    /**
     * Plays no enter animation and the bottom_activity_dialog_out exit animation. This applies to
     * every way the screen closes, including cancel and a successful share.
     */
    public override fun finish() {
        super.finish()
        overridePendingTransition(
            0,
            R.anim.bottom_activity_dialog_out
        )
    }

    /**
     * Maps the clicked id to a share platform. For Twitter it first checks authorization; if none
     * exists it starts OAuth, and sharing continues from authListener2 once authorization
     * completes. view must be non-null or the !! throws.
     */
    override fun onClick(view: View?) {
        val id = view!!.getId()
        if (id == R.id.iv_friend) {
            shareToPlatform(SHARE_MEDIA.WEIXIN)
        } else if (id == R.id.iv_circle) {
            shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
        } else if (id == R.id.iv_weibo) {
            shareToPlatform(SHARE_MEDIA.SINA)
        } else if (id == R.id.iv_qq) {
            shareToPlatform(SHARE_MEDIA.QQ)
        } else if (id == R.id.iv_twitter) {
            if (!UMShareAPI.get(this)
                    .isAuthorize(this, SHARE_MEDIA.TWITTER)
            ) {
                UMShareAPI.get(this).doOauthVerify(
                    this,
                    SHARE_MEDIA.TWITTER,
                    authListener2
                )
            } else {
                shareToPlatform(SHARE_MEDIA.TWITTER)
            }
        } else if (id == R.id.tv_cancel) {
            finish()
        }
    }

    // 授权回调
    private val authListener2: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA?) {
        }

        // Shares only when the finished authorization is for TWITTER. The returned data map is not
        // read.
        override fun onComplete(
            platform: SHARE_MEDIA?,
            action: Int,
            data: MutableMap<String?, String?>?
        ) {
            if (SHARE_MEDIA.TWITTER == platform) {
                shareToPlatform(SHARE_MEDIA.TWITTER)
            }
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
            // The toast shows the throwable's message, which becomes the text "null" when t or its
            // message is null.
            ToastUtils.showCenterLong("error：" + t?.message)
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            ToastUtils.showCenterLong("取消了")
        }
    }

    /**
     * Calls release on the UMShareAPI instance for this activity after the base onDestroy.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    /**
     * 根据卡片尺寸和屏幕尺寸动态调整缩放比例
     */
    fun animateCardScale(cardType: Int = 0) {
        // 获取屏幕尺寸
        val screenWidth = getResources().getDisplayMetrics().widthPixels.toFloat()
        val screenHeight = getResources().getDisplayMetrics().heightPixels

        // 卡片原始宽度：327dp 或 360dp
        val originalWidth = ScreenUtils.dpToPx(
            this,
            (if (cardType == 4) 327 else 360).toFloat()
        )

        // 计算缩放比例：确保卡片不超过屏幕宽度
        val scale = if (cardType == 4) {
            // The fit threshold is 0.8 of the screen width. Example for the order card on a 1080
            // px screen where dpToPx gives 981 px for 327dp: 981 / 1080 ≈ 0.91 > 0.8, so scale =
            // 1080 × 0.9 / 981 ≈ 0.99.
            if ((originalWidth / screenWidth) > 0.8f) {
                screenWidth.toDouble() * 0.9 / originalWidth
            } else {
                1.0
            }
        } else {
            // Other cards shrink to 80% of the screen width when wider than 0.8 of it. For
            // example, 360dp at 1080 px (ratio 1.0) gives 1080 × 0.8 / 1080 = 0.8. A card under
            // the threshold keeps a scale of 1.0.
            if ((originalWidth / screenWidth) > 0.8f) {
                screenWidth.toDouble() * 0.8 / originalWidth
            } else {
                1.0
            }
        }

        // With the toggle visible, the pivot sits a quarter of the way down the card, so shrinking
        // pulls the card toward its top. Otherwise it scales about its centre.
        val pivotY = if (binding.layoutChooseType.getVisibility() == View.VISIBLE) {
            0.25f
        } else {
            0.5f
        }
        val animation: Animation = ScaleAnimation(
            1.0f, scale.toFloat(), 1.0f, scale.toFloat(),
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, pivotY
        )
        // A 10 ms duration with fillAfter makes the scale effectively immediate and keeps it after
        // the animation ends. Only the drawing is scaled; the view's layout size stays the same.
        animation.setDuration(10)
        animation.setFillAfter(true)

        // shareView must already be set by a card builder. For an unknown type it is null and the
        // !! throws.
        shareView!!.setAnimation(animation)
        animation.startNow()
    }

    /**
     * Replaces the view shareImage will capture, without adding it to the layout or re-running the
     * scale animation.
     */
    fun setShareContentView(shareView: View?) {
        this.shareView = shareView
    }


    /**
     * 发送分享
     *
     * @param platform 平台  微信、qq、微博
     */
    fun shareToPlatform(platform: SHARE_MEDIA) {
        // Builds share params from a share URL made from the session user id, plus the platform's
        // media name. It passes them with a fresh ShareAction to shareImage.
        val mQQThirdParam = JcShareParams()
        mQQThirdParam.setShare(ShareUtils.buildShareUrl(AppSession.getInstance().getUserId2().toString()))

        val shareAction = ShareAction(this)
        mQQThirdParam.setHmsr(ShareUtils.getMediaName(platform))
        // Types 1 to 4 all take the same path; any other type shares nothing. shareBean must have
        // been set by initShareContent, or the !! throws.
        when (shareBean!!.getType()) {
            1 -> shareImage(platform, shareAction, mQQThirdParam, shareImageView)
            2 -> shareImage(platform, shareAction, mQQThirdParam, shareImageView)
            3 -> shareImage(platform, shareAction, mQQThirdParam, shareImageView)
            4 -> shareImage(platform, shareAction, mQQThirdParam, shareImageView)
        }
    }

    fun shareImage(
        platform: SHARE_MEDIA,
        shareAction: ShareAction,
        mQQThirdParam: JcShareParams,
        ivShareImage: ImageView? = null
    ) {
        // Captures shareView as a bitmap and saves it as a PNG at a timestamp-named path. It then
        // shares that file through shareAction with the chosen platform and a result callback. If
        // saving fails, a toast reports failure and nothing is sent.
        val oneBitmap = BitmapUtils.captureView(shareView)
        if (oneBitmap == null) {
            DialogUtils.showShortToast(this, "SHARING FAILED!")
        }
        // 生成图片文件路径
        val shareImagePath = ShareUtils.getShareImagePath(ShareUtils.createTimestampName())
        // 保存
        val success = ShareUtils.saveBitmapAsPng(oneBitmap, shareImagePath)
        if (success) {
            val imgFile = File(shareImagePath)
            // The same saved file backs both the image and its thumbnail.
            val one = UMImage(this, imgFile)
            one.setThumb(UMImage(this, imgFile))
            shareAction
                .withMedia(one)
                .setPlatform(platform)
                .setCallback(
                    object : UMShareListener {
                        override fun onStart(share_media: SHARE_MEDIA?) {
                        }

                        // A successful share shows a toast with the platform name and the success
                        // text, then closes the activity. Error and cancel only show a toast and
                        // leave the screen open for another try.
                        override fun onResult(platform: SHARE_MEDIA) {
                            ToastUtils.show("$platform ${getString(R.string.str_share_success)}")
                            finish()
                        }

                        override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                            ToastUtils.show("$platform ${getString(R.string.str_share_fail)}")
                        }

                        override fun onCancel(platform: SHARE_MEDIA) {
                            ToastUtils.show("$platform ${getString(R.string.str_share_cancel)}")
                        }
                    })
                .share()
        } else {
            DialogUtils.showShortToast(this, "SHARING FAILED!")
        }
    }

    /**
     * Holds the toggle handlers. Both take the activity as a parameter and, being members of the
     * same class's companion, can call its private setTipImage and buildAmountSpan.
     */
    companion object {
        //分享持仓收益
        @JvmStatic fun applyProfitCheckState1(
            binding1Type: SharePositionHoldBinding,
            activity: SocialShareActivity,
            rate: Double,
            currencyId: String,
            shareBean: ShareProfitBean,
            riseAndFallValue: Double,
            group: RadioGroup?,
            checkedId: Int
        ) {
            // Handles the position card's toggle. rb_1 shows the ratio label, the percent tip
            // image and the rate text. Any other checked id shows the amount label, the amount tip
            // image, and the amount with the exchange's currency name at half size.
            if (checkedId == R.id.rb_1) {
                // 盈亏比例
                binding1Type.tvContentTop.setText(R.string.str_profit_loss_ratio)
                activity.setTipImage(binding1Type.topImage, rate, false, currencyId)
                binding1Type.tvRate.setText(shareBean.getProfitRate())
            } else {
                // 金额
                binding1Type.tvContentTop.setText(R.string.str_profit_loss_amount)
                activity.setTipImage(binding1Type.topImage, riseAndFallValue, true, currencyId)

                // A null riseAndFallValue shows "--" followed by the unit. The unit comes from the
                // exchange through exchangeCurrencyName, whereas the account card derives it from
                // currencyId.
                val amountText =
                    if (shareBean.getRiseAndFallValue() == null)
                        "--"
                    else
                        NumberFormatUtils.formatMoneyGrouped(shareBean.getRiseAndFallValue(), true)
                val unit = TradeFormatUtils.exchangeCurrencyName(
                    activity,
                    shareBean.getExchange()
                )
                binding1Type.tvRate.text = activity.buildAmountSpan(amountText, unit)
            }
        }

        //分享账户总收益
        private fun applyProfitCheckState2(
            userName: String?,
            binding2Type: ShareAccountProfitBinding,
            activity: SocialShareActivity,
            rate: Double,
            currencyId: String,
            shareBean: ShareProfitBean,
            riseAndFallValue: Double,
            group: RadioGroup,
            checkedId: Int
        ) {
            // Handles the account card's toggle with the same split: rb_1 shows the rate, and any
            // other id shows the amount. The title is rebuilt with the name prefix each time. Tip
            // images use the values captured when the card was built, though the random pick can
            // differ between toggles.
            if (checkedId == R.id.rb_1) {
                if (userName == null) {
                    binding2Type.contentTopText.setText(ResourceUtils.getString2(R.string.str_profit_loss_ratio))
                } else {
                    binding2Type.contentTopText.setText(userName + ResourceUtils.getString2(R.string.str_profit_loss_ratio))
                }
                activity.setTipImage(binding2Type.topImage, rate, false, currencyId)
                binding2Type.rateText.setText(shareBean.getProfitRate())
            } else {
                if (userName == null) {
                    binding2Type.contentTopText.setText(ResourceUtils.getString2(R.string.str_profit_loss_amount))
                } else {
                    binding2Type.contentTopText.setText(userName + ResourceUtils.getString2(R.string.str_profit_loss_amount))
                }
                activity.setTipImage(binding2Type.topImage, riseAndFallValue, true, currencyId)

                val amountText =
                    NumberFormatUtils.formatMoneyGrouped(shareBean.getRiseAndFallValue(), true)
                // The unit is the account currency name for currencyId, the same source the
                // amount-only mode of showProfitRateCard uses.
                val unit = TradeFormatUtils.getAccountCurrencyName(
                    activity,
                    shareBean.getCurrencyId()
                )
                binding2Type.rateText.text = activity.buildAmountSpan(amountText, unit)
            }
            // Runs after either branch so the title is refitted to whichever label is now shown.
            TextSizeUtils.autoFitTextSize(binding2Type.contentTopText)
        }
    }
}
