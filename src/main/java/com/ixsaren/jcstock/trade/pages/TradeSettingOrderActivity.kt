/*
 * Shows one of three groups of saved trade preferences, chosen by the setting-type extra: follow
 * prices with take-profit gaps, default fill quantities, or default order types. Values are read
 * from OrderFollowConfig and turned into display text, using label maps built from string
 * resources. Each row opens a detail page through the one result launcher. When that page returns
 * RESULT_OK, refreshSettingValues re-reads the config for the section this screen was opened with.
 * onCreate must inflate the binding and register the launcher before initViews runs.
 */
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
    /**
     * The TYPE constants pick the section shown here and are also passed to
     * TradeSettingOrderDetailActivity.newIntent to pick that page's mode. TYPE_14 is used only for
     * the take-profit rows.
     */
    companion object TradeSettingOrderActivityFactory {
        private const val EXTRA_SETTING_TYPE = "CONST_SETTING_TYPE"
        private const val EXTRA_TITLE = "CONST_TILTE"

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

    /**
     * Assigned in onCreate before initViews; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTradeSettingOrderBinding

    /**
     * The four label maps link stored config values (the keys) to localized display text. They are
     * filled once by initLabelMaps and passed, with the stored value, to the OrderFollowConfig
     * resolve functions.
     */
    private val followLabels = HashMap<String, String>()
    private val orderLabels = HashMap<String, String>()
    private val enhancedLabels = HashMap<String, String>()
    private val attachLabels = HashMap<String, String>()

    /**
     * Stays null until onCreate registers it. Every click uses a safe call, so a tap on a null
     * launcher does nothing.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    fun initViews() {
        // initLabelMaps must run before bindSettingType, because bindSettingType passes the maps
        // to the resolve functions as soon as it runs.
        setupToolbar()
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
        // A missing title extra gives null, which a TextView shows as empty text.
        binding.layoutTitle.activityTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.layoutTitle.tvRightLabel.visibility = View.GONE
    }

    /**
     * Finishes without setting a result, so the page that opened this one receives
     * RESULT_CANCELED.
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
        // A missing or unknown type matches no branch, so this code changes no visibility and sets
        // no listener.
        when (intent.getStringExtra(EXTRA_SETTING_TYPE)) {
            TYPE_FOLLOW -> {
                binding.layoutFillPrice.visibility = View.VISIBLE
                binding.layoutFillQty.visibility = View.GONE
                binding.layoutOrderType.visibility = View.GONE

                // HK and US buy and sell rows are all resolved against followLabels.
                binding.itemHkBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getHkFollowBuy(), followLabels))
                binding.itemHkSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getHkFollowSell(), followLabels))
                binding.itemUsBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getUsFollowBuy(), followLabels))
                binding.itemUsSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getUsFollowSell(), followLabels))

                binding.itemHkBuy.setOnClickListener {
                    // The row's own left label becomes the detail page's title, and the page opens
                    // in TYPE_FOLLOW mode.
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemHkBuy.getLeftTextView().text.toString()))
                }
                binding.itemHkSell.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemHkSell.getLeftTextView().text.toString()))
                }
                binding.itemUsBuy.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemUsBuy.getLeftTextView().text.toString()))
                }
                binding.itemUsSell.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemUsSell.getLeftTextView().text.toString()))
                }

                // The boolean passed to formatPriceGap is false for the HK row and true for the US
                // row.
                binding.itemHkTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getHkFollowTakeProfit(), false))
                binding.itemUsTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getUsFollowTakeProfit(), true))

                binding.itemHkTakeProfit.setOnClickListener {
                    // Take-profit rows open the same detail page, but in TYPE_14 mode rather than
                    // TYPE_FOLLOW.
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_14, binding.itemHkTakeProfit.getLeftTextView().text.toString()))
                }
                binding.itemUsTakeProfit.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_14, binding.itemUsTakeProfit.getLeftTextView().text.toString()))
                }

                // Cc rows are made visible, filled and wired only when the session has a
                // fundBrokerAccount. Without one, their container keeps its layout visibility and
                // gets no listeners.
                if (AppSession.getInstance().fundBrokerAccount != null) {
                    binding.layoutCcFillPrice.visibility = View.VISIBLE
                    binding.itemCcBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getCcFollowBuy(), followLabels))
                    binding.itemCcSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getCcFollowSell(), followLabels))
                    binding.itemCcBuy.setOnClickListener {
                        resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemCcBuy.getLeftTextView().text.toString()))
                    }
                    binding.itemCcSell.setOnClickListener {
                        resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_FOLLOW, binding.itemCcSell.getLeftTextView().text.toString()))
                    }
                }
            }

            TYPE_ORDER -> {
                binding.layoutFillPrice.visibility = View.GONE
                binding.layoutFillQty.visibility = View.VISIBLE
                binding.layoutOrderType.visibility = View.GONE

                // HK stock and warrant quantities use formatHandQuantity, while US stock and
                // option quantities use formatQuantityWithUnit. Only the option row passes the
                // extra true flag.
                binding.itemFillHk.setRightText(OrderFollowConfig.formatHandQuantity(OrderFollowConfig.getHkQuantity()))
                binding.itemFillHkWarrent.setRightText(OrderFollowConfig.formatHandQuantity(OrderFollowConfig.getHkWarrantQuantity()))
                binding.itemFillUs.setRightText(OrderFollowConfig.formatQuantityWithUnit(OrderFollowConfig.getUsQuantity()))
                binding.itemFillUsOption.setRightText(OrderFollowConfig.formatQuantityWithUnit(OrderFollowConfig.getUsOptionQuantity(), true))

                binding.itemFillHk.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_ORDER, binding.itemFillHk.getLeftTextView().text.toString()))
                }
                binding.itemFillHkWarrent.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_ORDER, binding.itemFillHkWarrent.getLeftTextView().text.toString()))
                }
                binding.itemFillUs.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_ORDER, binding.itemFillUs.getLeftTextView().text.toString()))
                }
                binding.itemFillUsOption.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_ORDER, binding.itemFillUsOption.getLeftTextView().text.toString()))
                }
            }

            TYPE_HK -> {
                binding.layoutFillPrice.visibility = View.GONE
                binding.layoutFillQty.visibility = View.GONE
                binding.layoutOrderType.visibility = View.VISIBLE

                // US stock and option order types are resolved against orderLabels.
                binding.itemOrdertypeUs.setRightText(OrderFollowConfig.resolveLimitOrderLabel(OrderFollowConfig.getUsOrderType(), orderLabels))
                binding.itemOrdertypeUsOption.setRightText(OrderFollowConfig.resolveLimitOrderLabel(OrderFollowConfig.getUsOptionOrderType(), orderLabels))

                binding.itemOrdertypeUs.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_HK, binding.itemOrdertypeUs.getLeftTextView().text.toString()))
                }
                binding.itemOrdertypeUsOption.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_HK, binding.itemOrdertypeUsOption.getLeftTextView().text.toString()))
                }

                // The HK order type is the only one resolved against enhancedLabels. It opens its
                // own HK detail page, which takes only a title.
                binding.itemOrdertypeHk.setRightText(OrderFollowConfig.resolveSystemDefaultOrderLabel(OrderFollowConfig.getHkOrderType(), enhancedLabels))
                binding.itemOrdertypeHk.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderHkDetailActivity.createIntent(this, binding.itemOrdertypeHk.getLeftTextView().text.toString()))
                }

                // The attach row opens the attach-order page, which stores either "AttachOrder" or
                // an empty string. attachLabels holds only the "AttachOrder" key.
                binding.itemOrdertypeAttachorder.setRightText(OrderFollowConfig.resolveNothingLabel(OrderFollowConfig.getAttachOrderShowType(), attachLabels))
                binding.itemOrdertypeAttachorder.setOnClickListener {
                    resultLauncher?.launch(TradeSettingOrderAttachOrderActivity.newIntent(this, binding.itemOrdertypeAttachorder.getLeftTextView().text.toString()))
                }

                if (AppSession.getInstance().fundBrokerAccount != null) {
                    binding.layoutCcOrderType.visibility = View.VISIBLE
                    // The Cc order type uses the same resolve function as HK, but with orderLabels
                    // instead of enhancedLabels.
                    binding.itemOrdertypeCc.setRightText(OrderFollowConfig.resolveSystemDefaultOrderLabel(OrderFollowConfig.getCcOrderType(), orderLabels))
                    binding.itemOrdertypeCc.setOnClickListener {
                        resultLauncher?.launch(TradeSettingOrderDetailActivity.newIntent(this, TYPE_HK, binding.itemOrdertypeCc.getLeftTextView().text.toString()))
                    }
                }
            }
        }
    }

    // Re-reads the saved settings after a detail page reports a change
    private fun refreshSettingValues() {
        // The switch keys on the type this screen was opened with, not on the row that was tapped,
        // so the whole section is re-read. For example, if the screen was opened with TYPE_FOLLOW,
        // returning from a take-profit page (opened in TYPE_14 mode) lands in the TYPE_FOLLOW
        // branch, which also rewrites both take-profit rows.
        when (intent.getStringExtra(EXTRA_SETTING_TYPE)) {
            TYPE_FOLLOW -> {
                binding.itemHkBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getHkFollowBuy(), followLabels))
                binding.itemHkSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getHkFollowSell(), followLabels))
                binding.itemUsBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getUsFollowBuy(), followLabels))
                binding.itemUsSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getUsFollowSell(), followLabels))
                binding.itemHkTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getHkFollowTakeProfit(), false))
                binding.itemUsTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getUsFollowTakeProfit(), true))
                // Cc rows are rewritten here without the fundBrokerAccount check made in
                // bindSettingType.
                binding.itemCcBuy.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getCcFollowBuy(), followLabels))
                binding.itemCcSell.setRightText(OrderFollowConfig.resolveFollowLimitPriceLabel(OrderFollowConfig.getCcFollowSell(), followLabels))
            }

            TYPE_14 -> {
                binding.itemHkTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getHkFollowTakeProfit(), false))
                binding.itemUsTakeProfit.setRightText(OrderFollowConfig.formatPriceGap(OrderFollowConfig.getUsFollowTakeProfit(), true))
            }

            TYPE_ORDER -> {
                binding.itemFillHk.setRightText(OrderFollowConfig.formatHandQuantity(OrderFollowConfig.getHkQuantity()))
                binding.itemFillHkWarrent.setRightText(OrderFollowConfig.formatHandQuantity(OrderFollowConfig.getHkWarrantQuantity()))
                binding.itemFillUs.setRightText(OrderFollowConfig.formatQuantityWithUnit(OrderFollowConfig.getUsQuantity()))
                binding.itemFillUsOption.setRightText(OrderFollowConfig.formatQuantityWithUnit(OrderFollowConfig.getUsOptionQuantity(), true))
            }

            TYPE_HK -> {
                // Each call repeats the formatting used in the matching bindSettingType branch, so
                // the shown text and the refreshed text stay alike.
                binding.itemOrdertypeUs.setRightText(OrderFollowConfig.resolveLimitOrderLabel(OrderFollowConfig.getUsOrderType(), orderLabels))
                binding.itemOrdertypeUsOption.setRightText(OrderFollowConfig.resolveLimitOrderLabel(OrderFollowConfig.getUsOptionOrderType(), orderLabels))
                binding.itemOrdertypeHk.setRightText(OrderFollowConfig.resolveSystemDefaultOrderLabel(OrderFollowConfig.getHkOrderType(), enhancedLabels))
                binding.itemOrdertypeAttachorder.setRightText(OrderFollowConfig.resolveNothingLabel(OrderFollowConfig.getAttachOrderShowType(), attachLabels))
                binding.itemOrdertypeCc.setRightText(OrderFollowConfig.resolveSystemDefaultOrderLabel(OrderFollowConfig.getCcOrderType(), orderLabels))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews, because every setup step reads views from it.
        binding = ActivityTradeSettingOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // AndroidX requires registration before the activity reaches STARTED, and onCreate meets
        // that. Only RESULT_OK triggers a refresh, so a detail page closed with back leaves the
        // labels as they were.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                refreshSettingValues()
            }
        }
        // Runs last, so the binding and the launcher are both set up before any listener can fire.
        initViews()
    }
}
