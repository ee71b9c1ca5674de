package com.ixsaren.jcstock.trade.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.userconfig.OrderFollowConfig
import app.binding.ActivityTradeSettingOrderBinding
import java.util.HashMap

class TradeSettingOrderActivity : JCFragmentActivity() {
    companion object TradeSettingOrderActivityFactory {
        /**
         * The title key is the same literal the attach page reads, so keep the two in step.
         */
        private const val EXTRA_SETTING_TYPE = "CONST_SETTING_TYPE"
        private const val EXTRA_TITLE = "CONST_TILTE"

        /**
         * These strings are both this page's setting type and the type passed on to the detail
         * page.
         */
        const val TYPE_FOLLOW = "1"
        const val TYPE_ORDER = "2"
        const val TYPE_HK = "3"
        const val TYPE_14 = "14"

        @JvmStatic
        fun newIntent(context: Context, settingType: String, title: String): Intent {
            return Intent(context, TradeSettingOrderActivity::class.java).apply {
                putExtra(EXTRA_SETTING_TYPE, settingType)
                putExtra(EXTRA_TITLE, title)
            }
        }
    }

    lateinit var binding: ActivityTradeSettingOrderBinding

    /**
     * Each map has a stored config value as its key and the localized display label as its value.
     * The maps are filled once per activity instance.
     */
    private val followLabels = HashMap<String, String>()
    private val orderLabels = HashMap<String, String>()
    private val enhancedLabels = HashMap<String, String>()
    private val attachLabels = HashMap<String, String>()

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    fun initViews() {
        setupToolbar()
        // The label maps must be filled before bindSettingType, which looks labels up in them.
        initLabelMaps()
        bindSettingType()
    }

    override fun getPageId(): String {
        return "交易设置"
    }

    private fun setupToolbar() {
        binding.layoutTitle.ibBack.setOnClickListener {
            finish()
        }
        // A missing title extra gives null, which leaves the title empty.
        binding.layoutTitle.activityTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.layoutTitle.tvRightLabel.visibility = View.GONE
    }

    /**
     * Back closes the page without setting a result.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun initLabelMaps() {
        followLabels["followLimitPrice"] = ResourceUtils.getString2(AppResources.StringRes.str_follow_limit_price)
        followLabels["followMarketPrice"] = ResourceUtils.getString2(AppResources.StringRes.str_follow_market_price)
        followLabels["followBidOne"] = ResourceUtils.getString2(AppResources.StringRes.str_follow_bid_one)
        followLabels["followAskOne"] = ResourceUtils.getString2(AppResources.StringRes.str_follow_offer_one)

        orderLabels["LimitedPrice"] = ResourceUtils.getString2(AppResources.StringRes.str_limit_order_)
        orderLabels["MarketPrice"] = ResourceUtils.getString2(AppResources.StringRes.str_market_order)

        enhancedLabels["EnhancedLimitedPrice"] = ResourceUtils.getString2(AppResources.StringRes.str_trade_type_enhanced_limited_price)
        attachLabels["AttachOrder"] = ResourceUtils.getString2(AppResources.StringRes.str_take_profit_order)
    }

    private fun bindSettingType() {
        // A missing or unknown type matches no branch, so all three layouts keep their layout-file
        // visibility and no row is wired.
        when (intent.getStringExtra(EXTRA_SETTING_TYPE)) {
            TYPE_FOLLOW -> {
                binding.layoutFollowSetting.visibility = View.VISIBLE
                binding.layoutQuantitySetting.visibility = View.GONE
                binding.layoutOrderTypeSetting.visibility = View.GONE

                binding.itemHkFollowBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getHkFollowBuy(), followLabels))
                binding.itemHkFollowSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getHkFollowSell(), followLabels))
                binding.itemUsFollowBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getUsFollowBuy(), followLabels))
                binding.itemUsFollowSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getUsFollowSell(), followLabels))

                binding.itemHkFollowBuy.setOnClickListener {
                    // The row's own left label is passed as the detail page title, so both pages
                    // show the same name.
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemHkFollowBuy.leftTextView.text.toString()))
                }
                binding.itemHkFollowSell.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemHkFollowSell.leftTextView.text.toString()))
                }
                binding.itemUsFollowBuy.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemUsFollowBuy.leftTextView.text.toString()))
                }
                binding.itemUsFollowSell.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemUsFollowSell.leftTextView.text.toString()))
                }

                // HK passes false and US passes true. refreshSettingValues uses the same flags, so
                // redisplay matches the first bind.
                binding.itemHkFollowTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getHkFollowTakeProfit(), false))
                binding.itemUsFollowTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getUsFollowTakeProfit(), true))

                binding.itemHkFollowTakeProfit.setOnClickListener {
                    // The take-profit rows sit in the follow layout but open the detail page with
                    // TYPE_14, not TYPE_FOLLOW.
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_14, binding.itemHkFollowTakeProfit.leftTextView.text.toString()))
                }
                binding.itemUsFollowTakeProfit.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_14, binding.itemUsFollowTakeProfit.leftTextView.text.toString()))
                }

                // The CC rows are made visible and given listeners only when the session has a
                // fund broker account. Otherwise the layout keeps its layout-file visibility and
                // the rows do nothing when tapped.
                if (AppSession.getInstance().fundBrokerAccount != null) {
                    binding.layoutCcFollow.visibility = View.VISIBLE
                    binding.itemCcFollowBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getCcFollowBuy(), followLabels))
                    binding.itemCcFollowSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getCcFollowSell(), followLabels))
                    binding.itemCcFollowBuy.setOnClickListener {
                        resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemCcFollowBuy.leftTextView.text.toString()))
                    }
                    binding.itemCcFollowSell.setOnClickListener {
                        resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemCcFollowSell.leftTextView.text.toString()))
                    }
                }
            }

            TYPE_ORDER -> {
                binding.layoutFollowSetting.visibility = View.GONE
                binding.layoutQuantitySetting.visibility = View.VISIBLE
                binding.layoutOrderTypeSetting.visibility = View.GONE

                // HK rows show quantity in hands, US rows in units. Only the US option row passes
                // true.
                binding.itemHkQuantity.setRightText(OrderFollowConfig.formatHandQuantity(OrderFollowConfig.getHkQuantity()))
                binding.itemHkWarrantQuantity.setRightText(OrderFollowConfig.formatHandQuantity(OrderFollowConfig.getHkWarrantQuantity()))
                binding.itemUsQuantity.setRightText(OrderFollowConfig.formatQuantityWithUnit(OrderFollowConfig.getUsQuantity()))
                binding.itemUsOptionQuantity.setRightText(OrderFollowConfig.formatQuantityWithUnit(OrderFollowConfig.getUsOptionQuantity(), true))

                binding.itemHkQuantity.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_ORDER, binding.itemHkQuantity.leftTextView.text.toString()))
                }
                binding.itemHkWarrantQuantity.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_ORDER, binding.itemHkWarrantQuantity.leftTextView.text.toString()))
                }
                binding.itemUsQuantity.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_ORDER, binding.itemUsQuantity.leftTextView.text.toString()))
                }
                binding.itemUsOptionQuantity.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_ORDER, binding.itemUsOptionQuantity.leftTextView.text.toString()))
                }
            }

            TYPE_HK -> {
                binding.layoutFollowSetting.visibility = View.GONE
                binding.layoutQuantitySetting.visibility = View.GONE
                binding.layoutOrderTypeSetting.visibility = View.VISIBLE

                binding.itemUsOrderType.setRightText(OrderFollowConfig.resolveLimitOrderLabel(OrderFollowConfig.getUsOrderType(), orderLabels))
                binding.itemUsOptionOrderType.setRightText(OrderFollowConfig.resolveLimitOrderLabel(OrderFollowConfig.getUsOptionOrderType(), orderLabels))

                binding.itemUsOrderType.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_HK, binding.itemUsOrderType.leftTextView.text.toString()))
                }
                binding.itemUsOptionOrderType.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_HK, binding.itemUsOptionOrderType.leftTextView.text.toString()))
                }

                // The HK order type is resolved against enhancedLabels and opens its own detail
                // page. The US rows use orderLabels.
                binding.itemHkOrderType.setRightText(OrderFollowConfig.resolveSystemDefaultOrderLabel(OrderFollowConfig.getHkOrderType(), enhancedLabels))
                binding.itemHkOrderType.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderHkDetailActivity.createIntent(this, binding.itemHkOrderType.leftTextView.text.toString()))
                }

                // The attach-order row opens its own page rather than the shared detail page.
                binding.itemAttachOrder.setRightText(OrderFollowConfig.resolveNothingLabel(OrderFollowConfig.getAttachOrderShowType(), attachLabels))
                binding.itemAttachOrder.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderAttachOrderActivity.newIntent(this, binding.itemAttachOrder.leftTextView.text.toString()))
                }

                if (AppSession.getInstance().fundBrokerAccount != null) {
                    binding.layoutCcOrderType.visibility = View.VISIBLE
                    binding.itemCcOrderType.setRightText(OrderFollowConfig.resolveSystemDefaultOrderLabel(OrderFollowConfig.getCcOrderType(), orderLabels))
                    binding.itemCcOrderType.setOnClickListener {
                        resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_HK, binding.itemCcOrderType.leftTextView.text.toString()))
                    }
                }
            }
        }
    }

    // Re-reads the saved settings after a detail page reports a change
    private fun refreshSettingValues() {
        // The branch follows this page's own setting type from the intent, not which detail page
        // returned. Under TYPE_FOLLOW both take-profit rows are redrawn as well.
        when (intent.getStringExtra(EXTRA_SETTING_TYPE)) {
            TYPE_FOLLOW -> {
                binding.itemHkFollowBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getHkFollowBuy(), followLabels))
                binding.itemHkFollowSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getHkFollowSell(), followLabels))
                binding.itemUsFollowBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getUsFollowBuy(), followLabels))
                binding.itemUsFollowSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getUsFollowSell(), followLabels))
                binding.itemHkFollowTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getHkFollowTakeProfit(), false))
                binding.itemUsFollowTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getUsFollowTakeProfit(), true))
                // The CC rows get new text even when no fund broker account exists and their
                // layout was never shown.
                binding.itemCcFollowBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getCcFollowBuy(), followLabels))
                binding.itemCcFollowSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getCcFollowSell(), followLabels))
            }

            TYPE_14 -> {
                binding.itemHkFollowTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getHkFollowTakeProfit(), false))
                binding.itemUsFollowTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getUsFollowTakeProfit(), true))
            }

            TYPE_ORDER -> {
                binding.itemHkQuantity.setRightText(OrderFollowConfig.formatHandQuantity(OrderFollowConfig.getHkQuantity()))
                binding.itemHkWarrantQuantity.setRightText(OrderFollowConfig.formatHandQuantity(OrderFollowConfig.getHkWarrantQuantity()))
                binding.itemUsQuantity.setRightText(OrderFollowConfig.formatQuantityWithUnit(OrderFollowConfig.getUsQuantity()))
                binding.itemUsOptionQuantity.setRightText(OrderFollowConfig.formatQuantityWithUnit(OrderFollowConfig.getUsOptionQuantity(), true))
            }

            TYPE_HK -> {
                binding.itemUsOrderType.setRightText(OrderFollowConfig.resolveLimitOrderLabel(OrderFollowConfig.getUsOrderType(), orderLabels))
                binding.itemUsOptionOrderType.setRightText(OrderFollowConfig.resolveLimitOrderLabel(OrderFollowConfig.getUsOptionOrderType(), orderLabels))
                binding.itemHkOrderType.setRightText(OrderFollowConfig.resolveSystemDefaultOrderLabel(OrderFollowConfig.getHkOrderType(), enhancedLabels))
                binding.itemAttachOrder.setRightText(OrderFollowConfig.resolveNothingLabel(OrderFollowConfig.getAttachOrderShowType(), attachLabels))
                binding.itemCcOrderType.setRightText(OrderFollowConfig.resolveLimitOrderLabel(OrderFollowConfig.getCcOrderType(), orderLabels))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradeSettingOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launcher is registered in onCreate, before the activity starts and before initViews
        // wires the rows. Every click uses it through ?., so a click made while it is still null
        // would do nothing.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                refreshSettingValues()
            }
        }
        initViews()
    }
}
