/*
 * Lets the user edit one follow-order setting, chosen by a setting-type extra and a title extra.
 * It loads the stored value from OrderFollowConfig into a radio group and writes the choice back
 * on save. showSettingPanel shows only the group for the type and restores its value, and later
 * radio changes mark the page edited, which recolours the save text. Tapping save runs
 * validateInput, which checks only custom take-profit amounts, then saveSettings turns the checked
 * button into a string, picks a setter by matching settingTitle against localized strings, sets
 * RESULT_OK and finishes. initHeader must set settingTitle before showSettingPanel runs, since
 * every restore and save branch reads it.
 */
package com.ixsaren.jcstock.trade.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.userconfig.OrderFollowConfig
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2
import app.binding.TradeSettingOrderNextBinding

class TradeSettingOrderDetailActivity : JCFragmentActivity() {

    companion object {
        /**
         * Intent extra keys; newIntent writes them and initHeader, showSettingPanel, validateInput
         * and saveSettings read them back.
         */
        private const val EXTRA_SETTING_TYPE = "CONST_SETTING_TYPE"
        private const val EXTRA_TITLE = "CONST_TILTE"

        @JvmStatic
        fun newIntent(context: Context, settingType: String, title: String): Intent {
            return Intent(context, TradeSettingOrderDetailActivity::class.java).apply {
                putExtra(EXTRA_SETTING_TYPE, settingType)
                putExtra(EXTRA_TITLE, title)
            }
        }
    }

    /**
     * Assigned in onCreate before setupViews, which every other method depends on.
     */
    lateinit var binding: TradeSettingOrderNextBinding
    /**
     * Stays false until a radio group listener fires; it only changes the save text colour and
     * never blocks saving.
     */
    private var edited: Boolean = false
    /**
     * Serves both as the displayed title and as the key that selects which OrderFollowConfig entry
     * is read and written; a title matching none of the localized strings leaves the defaults
     * showing and saves nothing.
     */
    lateinit var settingTitle: String

    override fun getPageId(): String = "交易设置"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setupViews because every later step reads binding.
        binding = TradeSettingOrderNextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    /**
     * The price and order-type listeners are attached only after showSettingPanel has restored the
     * checked buttons, so the programmatic checks made during restore do not mark the page edited.
     */
    fun setupViews() {
        initHeader()
        showSettingPanel()
        binding.layoutFillPrice.setOnCheckedChangeListener { _, _ -> onMarketPriceChanged() }
        binding.layoutOrderType.setOnCheckedChangeListener { _, _ -> onPriceTypeChanged() }
    }

    /**
     * Finishes without saving or calling setResult, so the caller receives the default
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun initHeader() {
        // Without a title it shows a toast and returns before the header is wired, leaving
        // settingTitle unassigned.
        if (intent.getStringExtra(EXTRA_TITLE) == null) {
            ToastUtils.show("error")
            return
        }
        settingTitle = intent.getStringExtra(EXTRA_TITLE)!!
        binding.layoutTitle.backButton.setOnClickListener { finish() }
        binding.layoutTitle.titleText.text = settingTitle
        binding.layoutTitle.endText.visibility = View.VISIBLE
        binding.layoutTitle.endText.text = ResourceUtils.getString2(R.string.str_save)
        // Starts with the unedited colour because edited is still false here.
        updateSaveButton()
        binding.layoutTitle.endText.setOnClickListener {
            // validateInput may itself start a save from its confirm dialog and then return false,
            // so saveSettings is never called twice for one tap.
            if (validateInput()) saveSettings()
        }
    }

    /**
     * Returns true for every type except take profit, and for take profit unless the custom option
     * is checked; the HK title needs a whole number of at least 0 and the US title any number of
     * at least 0, for example "1.5" passes for US but fails for HK, and other titles pass.
     */
    private fun validateInput(): Boolean {
        if (CONST_TAKE_PROFIT != intent.getStringExtra(EXTRA_SETTING_TYPE)) return true
        if (binding.layoutFillPriceTakeProfit.checkedRadioButtonId != binding.rbTakeProfitPriceCustom.id) return true
        if (settingTitle == ResourceUtils.getString2(R.string.str_hk_take_profit)) {
            // Because || short-circuits, toInt runs only after the text is known to be non-empty
            // and an integer.
            if (binding.etTakeProfitPriceAmount.text.toString().trim().isEmpty() ||
                !StringUtils.isInteger(binding.etTakeProfitPriceAmount.text.toString()) ||
                binding.etTakeProfitPriceAmount.text.toString().toInt() < 0) {
                ToastUtils.show(ResourceUtils.getString2(R.string.str_take_profit_price_setting_tips1))
                return false
            }
            // Large tick gaps need an explicit confirmation before saving
            if (binding.etTakeProfitPriceAmount.text.toString().toInt() > 24) {
                // For example "30" opens this dialog, while "24" passes and saves at once.
                val params = DialogHelper2.DialogParams()
                params.title = ""
                params.message = getString(R.string.str_take_profit_price_setting_tips2)
                params.positiveText = getString(R.string.str_OK)
                params.negativeText = getString(R.string.str_cancel)
                // OK saves and closes the page, while cancel only dismisses the dialog, leaving
                // the typed amount in place.
                DialogHelper2.showParamsDialogWithCancel(
                    this, params,
                    object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            saveSettings()
                            dialog.dismiss()
                        }
                    },
                    object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            dialog.dismiss()
                        }
                    }
                )
                // Returning false keeps the header click from saving now; the save happens only
                // from the dialog's OK button.
                return false
            }
        } else if (settingTitle == ResourceUtils.getString2(R.string.str_us_take_profit)) {
            if (binding.etTakeProfitPriceAmount.text.toString().trim().isEmpty() ||
                !StringUtils.isNumber(binding.etTakeProfitPriceAmount.text.toString()) ||
                binding.etTakeProfitPriceAmount.text.toString().toDouble() < 0) {
                ToastUtils.show(ResourceUtils.getString2(R.string.str_take_profit_price_setting_tips1))
                return false
            }
        }
        return true
    }

    private fun saveSettings() {
        // Stays empty when no button in the group is checked, so an unchecked group saves as the
        // empty string.
        var v = ""
        when (intent.getStringExtra(EXTRA_SETTING_TYPE)) {
            CONST_FILL_PRICE -> {
                val checkedId = binding.layoutFillPrice.checkedRadioButtonId
                when (checkedId) {
                    binding.rbPriceLimit.id -> v = CONST_LIMIT_PRICE
                    binding.rbPriceMarket.id -> v = CONST_MARKET_PRICE
                    binding.rbPriceBid1.id -> v = CONST_BID_ONE
                    binding.rbPriceOffer1.id -> v = CONST_ASK_ONE
                }
                // Only the setter whose localized title matches is called; any other title writes
                // nothing.
                when (settingTitle) {
                    ResourceUtils.getString2(R.string.str_hk_market_buy) -> OrderFollowConfig.setHkFollowBuy(v)
                    ResourceUtils.getString2(R.string.str_hk_market_sell) -> OrderFollowConfig.setHkFollowSell(v)
                    ResourceUtils.getString2(R.string.str_us_market_buy) -> OrderFollowConfig.setUsFollowBuy(v)
                    ResourceUtils.getString2(R.string.str_us_market_sell) -> OrderFollowConfig.setUsFollowSell(v)
                    ResourceUtils.getString2(R.string.str_cc_market_buy) -> OrderFollowConfig.setCcFollowBuy(v)
                    ResourceUtils.getString2(R.string.str_cc_market_sell) -> OrderFollowConfig.setCcFollowSell(v)
                }
            }
            CONST_FILL_QUANTITY -> {
                val checkedId = binding.layoutFillQty.checkedRadioButtonId
                when {
                    // Custom text is stored exactly as typed, so a typed "1" or an empty field
                    // reopens as the one-unit or none option, because restoreQuantityOptions reads
                    // "" and "1" as those presets.
                    checkedId == binding.rbQtyNone.id -> v = ""
                    checkedId == binding.rbQtyOne.id -> v = "1"
                    checkedId == binding.rbQtyCustom.id -> v = binding.etShareAmount.text.toString()
                }
                when (settingTitle) {
                    ResourceUtils.getString2(R.string.str_HongKongShare) -> OrderFollowConfig.setHkQuantity(v)
                    ResourceUtils.getString2(R.string.str_warrant_bullbear) -> OrderFollowConfig.setHkWarrantQuantity(v)
                    ResourceUtils.getString2(R.string.str_stock_us) -> OrderFollowConfig.setUsQuantity(v)
                    ResourceUtils.getString2(R.string.str_us_option) -> OrderFollowConfig.setUsOptionQuantity(v)
                }
            }
            CONST_ORDER_TYPE -> {
                val checkedId = binding.layoutOrderType.checkedRadioButtonId
                when (checkedId) {
                    // These literals must match those compared in restorePriceTypeOptions, or the
                    // saved choice will not be reselected on reopen.
                    binding.rbOrdertypeLimit.id -> v = "LimitedPrice"
                    binding.rbOrdertypeMarket.id -> v = "MarketPrice"
                }
                when (settingTitle) {
                    ResourceUtils.getString2(R.string.str_us_tntraday_only) -> OrderFollowConfig.setUsOrderType(v)
                    ResourceUtils.getString2(R.string.str_us_option) -> OrderFollowConfig.setUsOptionOrderType(v)
                    ResourceUtils.getString2(R.string.str_crypto_currency) -> OrderFollowConfig.setCcOrderType(v)
                }
            }
            CONST_TAKE_PROFIT -> {
                val checkedId = binding.layoutFillPriceTakeProfit.checkedRadioButtonId
                when (checkedId) {
                    // restoreTakeProfitOptions treats any isNumber value as custom,
                    // CONST_WAIT_PRICE as the one-tick option and anything else, including "", as
                    // nothing.
                    binding.rbTakeProfitPriceCustom.id -> v = binding.etTakeProfitPriceAmount.text.toString()
                    binding.rbTakeProfitPriceOne.id -> v = CONST_WAIT_PRICE
                    binding.rbTakeProfitPriceNothing.id -> v = ""
                }
                when (settingTitle) {
                    ResourceUtils.getString2(R.string.str_hk_take_profit) -> OrderFollowConfig.setHkFollowTakeProfit(v)
                    ResourceUtils.getString2(R.string.str_us_take_profit) -> OrderFollowConfig.setUsFollowTakeProfit(v)
                }
            }
        }
        // Reached on every path through saveSettings, so the caller gets RESULT_OK even when no
        // setter matched.
        setResult(RESULT_OK)
        finish()
    }

    private fun showSettingPanel() {
        // Each branch hides the other three groups; only take profit also shows tvBottomTips,
        // which the others leave as the layout set it.
        when (intent.getStringExtra(EXTRA_SETTING_TYPE)) {
            CONST_TAKE_PROFIT -> {
                binding.layoutFillPrice.visibility = View.GONE
                binding.layoutFillQty.visibility = View.GONE
                binding.layoutOrderType.visibility = View.GONE
                binding.layoutFillPriceTakeProfit.visibility = View.VISIBLE
                binding.tvBottomTips.visibility = View.VISIBLE
                restoreTakeProfitOptions()
            }
            CONST_FILL_PRICE -> {
                binding.layoutFillPrice.visibility = View.VISIBLE
                binding.layoutFillQty.visibility = View.GONE
                binding.layoutOrderType.visibility = View.GONE
                binding.layoutFillPriceTakeProfit.visibility = View.GONE
                restoreMarketPriceOptions()
            }
            CONST_FILL_QUANTITY -> {
                binding.layoutFillPrice.visibility = View.GONE
                binding.layoutFillQty.visibility = View.VISIBLE
                binding.layoutOrderType.visibility = View.GONE
                binding.layoutFillPriceTakeProfit.visibility = View.GONE
                restoreQuantityOptions()
            }
            CONST_ORDER_TYPE -> {
                binding.layoutFillPrice.visibility = View.GONE
                binding.layoutFillQty.visibility = View.GONE
                binding.layoutOrderType.visibility = View.VISIBLE
                binding.layoutFillPriceTakeProfit.visibility = View.GONE
                restorePriceTypeOptions()
            }
        }
    }

    /**
     * Any stored value other than the market, ask-one and bid-one constants, including "" and
     * CONST_LIMIT_PRICE, checks the limit option.
     */
    private fun restoreMarketPriceOptions() {
        var v = ""
        when (settingTitle) {
            ResourceUtils.getString2(R.string.str_hk_market_buy) -> v = OrderFollowConfig.getHkFollowBuy()
            ResourceUtils.getString2(R.string.str_hk_market_sell) -> v = OrderFollowConfig.getHkFollowSell()
            ResourceUtils.getString2(R.string.str_us_market_buy) -> v = OrderFollowConfig.getUsFollowBuy()
            ResourceUtils.getString2(R.string.str_us_market_sell) -> v = OrderFollowConfig.getUsFollowSell()
            ResourceUtils.getString2(R.string.str_cc_market_buy) -> v = OrderFollowConfig.getCcFollowBuy()
            ResourceUtils.getString2(R.string.str_cc_market_sell) -> v = OrderFollowConfig.getCcFollowSell()
        }
        when (v) {
            CONST_MARKET_PRICE -> binding.rbPriceMarket.isChecked = true
            CONST_ASK_ONE -> binding.rbPriceOffer1.isChecked = true
            CONST_BID_ONE -> binding.rbPriceBid1.isChecked = true
            else -> binding.rbPriceLimit.isChecked = true
        }
    }

    /**
     * Also relabels the custom field per title; the HK titles keep the layout's rbQtyOne text,
     * while the US titles replace it.
     */
    private fun restoreQuantityOptions() {
        var v = ""
        when (settingTitle) {
            ResourceUtils.getString2(R.string.str_HongKongShare) -> {
                v = OrderFollowConfig.getHkQuantity()
                binding.tvShareAmountKey.text = ResourceUtils.getString2(R.string.str_hand_count)
                binding.etShareAmount.setHint(ResourceUtils.getString2(R.string.str_please_input_hand_count))
            }
            ResourceUtils.getString2(R.string.str_warrant_bullbear) -> {
                v = OrderFollowConfig.getHkWarrantQuantity()
                binding.tvShareAmountKey.text = ResourceUtils.getString2(R.string.str_hand_count)
                binding.etShareAmount.setHint(ResourceUtils.getString2(R.string.str_please_input_hand_count))
            }
            ResourceUtils.getString2(R.string.str_stock_us) -> {
                v = OrderFollowConfig.getUsQuantity()
                binding.rbQtyOne.text = ResourceUtils.getString2(R.string.str_one_share)
                binding.tvShareAmountKey.text = ResourceUtils.getString2(R.string.str_shares)
                binding.etShareAmount.setHint(ResourceUtils.getString2(R.string.str_please_input_share_count))
            }
            ResourceUtils.getString2(R.string.str_us_option) -> {
                v = OrderFollowConfig.getUsOptionQuantity()
                binding.rbQtyOne.text = ResourceUtils.getString2(R.string.str_one_option)
                binding.tvShareAmountKey.text = ResourceUtils.getString2(R.string.str_option_count)
                binding.etShareAmount.setHint(ResourceUtils.getString2(R.string.str_please_input_option_count))
            }
        }
        // Empty means none and "1" means one unit; any other value, such as "100", checks custom
        // and fills the field.
        if (v == "") {
            binding.rbQtyNone.isChecked = true
            binding.layoutQtyCustom.visibility = View.GONE
        } else if (v == "1") {
            binding.rbQtyOne.isChecked = true
            binding.layoutQtyCustom.visibility = View.GONE
        } else {
            binding.rbQtyCustom.isChecked = true
            binding.layoutQtyCustom.visibility = View.VISIBLE
            binding.etShareAmount.setText(v)
        }
        // Attached after the restore above so the programmatic check does not mark the page
        // edited; it also shows the custom input only while custom is checked.
        binding.layoutFillQty.setOnCheckedChangeListener { _, checkedId ->
            when {
                checkedId == binding.rbQtyNone.id -> binding.layoutQtyCustom.visibility = View.GONE
                checkedId == binding.rbQtyOne.id -> binding.layoutQtyCustom.visibility = View.GONE
                checkedId == binding.rbQtyCustom.id -> binding.layoutQtyCustom.visibility = View.VISIBLE
            }
            onQuantityChanged()
        }
    }

    /**
     * If the stored value matches neither literal, no button is checked, and saving without a
     * choice writes "".
     */
    private fun restorePriceTypeOptions() {
        var v = ""
        when (settingTitle) {
            ResourceUtils.getString2(R.string.str_us_tntraday_only) -> v = OrderFollowConfig.getUsOrderType()
            ResourceUtils.getString2(R.string.str_us_option) -> v = OrderFollowConfig.getUsOptionOrderType()
            ResourceUtils.getString2(R.string.str_crypto_currency) -> v = OrderFollowConfig.getCcOrderType()
        }
        when (v) {
            "MarketPrice" -> binding.rbOrdertypeMarket.isChecked = true
            "LimitedPrice" -> binding.rbOrdertypeLimit.isChecked = true
        }
    }

    /**
     * The US title switches the amount field to decimal input and shows the percent label, while
     * the HK title keeps the layout's input type.
     */
    private fun restoreTakeProfitOptions() {
        var v = ""
        when (settingTitle) {
            ResourceUtils.getString2(R.string.str_hk_take_profit) -> {
                v = OrderFollowConfig.getHkFollowTakeProfit()
                binding.tvBottomTips.text = ResourceUtils.getString2(R.string.str_price_gap_count_tips)
            }
            ResourceUtils.getString2(R.string.str_us_take_profit) -> {
                v = OrderFollowConfig.getUsFollowTakeProfit()
                binding.tvTakeProfitPriceAmount.text = ResourceUtils.getString2(R.string.str_price_gap_percent)
                binding.tvTakeProfitPriceTick.text = ResourceUtils.getString2(R.string.str_take_profit_bid_price_tips2)
                binding.etTakeProfitPriceAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                binding.etTakeProfitPriceAmount.setHint(ResourceUtils.getString2(R.string.str_price_gap_percent_hint))
                binding.tvPercentage.visibility = View.VISIBLE
                binding.tvBottomTips.text = ResourceUtils.getString2(R.string.str_price_gap_percent_tips)
            }
        }
        when {
            // isNumber is tested first, so any numeric stored value reopens as custom.
            StringUtils.isNumber(v) -> {
                binding.rbTakeProfitPriceCustom.isChecked = true
                binding.layoutTakeProfitPriceCustom.visibility = View.VISIBLE
                binding.etTakeProfitPriceAmount.setText(v)
            }
            v == CONST_WAIT_PRICE -> {
                binding.rbTakeProfitPriceOne.isChecked = true
                binding.layoutTakeProfitPriceCustom.visibility = View.GONE
            }
            else -> {
                binding.rbTakeProfitPriceNothing.isChecked = true
                binding.layoutTakeProfitPriceCustom.visibility = View.GONE
            }
        }
        // Attached after the restore so the programmatic check does not set edited.
        binding.layoutFillPriceTakeProfit.setOnCheckedChangeListener { _, checkedId ->
            when {
                checkedId == binding.rbTakeProfitPriceNothing.id -> binding.layoutTakeProfitPriceCustom.visibility = View.GONE
                checkedId == binding.rbTakeProfitPriceOne.id -> binding.layoutTakeProfitPriceCustom.visibility = View.GONE
                checkedId == binding.rbTakeProfitPriceCustom.id -> binding.layoutTakeProfitPriceCustom.visibility = View.VISIBLE
            }
            onTakeProfitChanged()
        }
        binding.etTakeProfitPriceAmount.setOnClickListener {
            // Moves the cursor to the end of the restored text on tap.
            binding.etTakeProfitPriceAmount.setSelection(binding.etTakeProfitPriceAmount.length())
        }
    }

    private fun updateSaveButton() {
        // The two colours only give feedback; save stays clickable either way.
        if (edited) {
            binding.layoutTitle.endText.setTextColor(ResourceUtils.getColor2(R.color.cor_EE2F21))
        } else {
            binding.layoutTitle.endText.setTextColor(ResourceUtils.getColor2(R.color.cor_EE2F21_p50))
        }
    }

    /**
     * The four change handlers are identical and only set edited and refresh the save colour.
     */
    private fun onMarketPriceChanged() {
        edited = true
        updateSaveButton()
    }

    private fun onPriceTypeChanged() {
        edited = true
        updateSaveButton()
    }

    private fun onQuantityChanged() {
        edited = true
        updateSaveButton()
    }

    private fun onTakeProfitChanged() {
        edited = true
        updateSaveButton()
    }
}

// Setting types passed in the CONST_SETTING_TYPE extra
private const val CONST_FILL_PRICE = "1"
private const val CONST_FILL_QUANTITY = "2"
private const val CONST_ORDER_TYPE = "3"
private const val CONST_TAKE_PROFIT = "14"
/**
 * These strings are saved through OrderFollowConfig and compared on restore, so renaming one makes
 * existing saved values fall back to the limit option.
 */
private const val CONST_LIMIT_PRICE = "followLimitPrice"
private const val CONST_MARKET_PRICE = "followMarketPrice"
private const val CONST_ASK_ONE = "followAskOne"
private const val CONST_BID_ONE = "followBidOne"
/**
 * Stored for the one-tick take-profit option and matched exactly in restoreTakeProfitOptions.
 */
private const val CONST_WAIT_PRICE = "followAskBidOne"
