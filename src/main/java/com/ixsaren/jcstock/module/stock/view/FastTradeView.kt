/*
 * Presents a compact order panel for one instrument: price and quantity inputs, an order-type
 * dropdown, a quick-fill quantity popup, and rows showing buyable, sellable and shortable limits.
 * bindMarketBean sets the instrument and input types, and setTradeType supplies the order types.
 * setMaxBuySellAmount recomputes the limit fields whenever the side, order type, price or account
 * data change. Pressing the confirm button runs a chain of checks: submitTrade picks the
 * open/close flag and may fetch an option agreement, then checkMinPriceUnit, checkPriceUnit and
 * checkTradeAmount run in turn. Each check may stop at a dialog whose OK button resumes the chain.
 * The chain ends in submitOrder, which builds a StockOrderNew and hands it to the callback.
 */
package com.ixsaren.jcstock.module.stock.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.TradeType
import com.ixsaren.jcstock.busi.POJO.account.OptionAgreement
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.FundAgreement
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrderNew
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.DensityUtils
import com.ixsaren.jcstock.common.EmptyMessageListener
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.ServiceChargeCalculator
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.common.timer.CountDownManager
import com.ixsaren.jcstock.event.TradeUIEvent
import com.ixsaren.jcstock.hktrade.dialog.TradeOrderParams
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.DialogManagerKt
import com.ixsaren.jcstock.view.TradePlusMinusEditView
import com.zhy.changeskin.SkinManager

import app.binding.FastTradeBinding
import app.binding.FastTradeChooseAmountBinding
import app.binding.FastTradeTypePopupBinding
import app.binding.TradeTypePopBinding2

import app.skin.LunaResourceMapper

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

/**
 * Implements ChangeListener so the two plus/minus edit views can report edits back through
 * setTextChanged and setMinChangeUnit. Implements TimeoutListener so CountDownManager, registered
 * at the end of init, can call onExpired.
 */
class FastTradeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), TradePlusMinusEditView.ChangeListener, CountDownManager.TimeoutListener {

    /**
     * Hooks for the hosting screen. The view never sends an order itself; onOrderSubmit receives
     * the finished order, and onTradeSubmit is also fired on every focus change of the two inputs.
     */
    interface TradeCallback {
        fun onRefresh()
        fun onTradeSubmit()
        fun onAmountFocused(editText: EditText)
        fun onPriceRefresh()
        fun onCloseRequested()
        fun onOrderSubmit(order: StockOrderNew)
    }

    /**
     * Every use is null-checked, so while this is null no event or order leaves the view.
     */
    var callback: TradeCallback? = null
    var binding: FastTradeBinding
    /**
     * The instrument being traded. While it is null, the quantity calculations return null,
     * setMaxBuySellAmount returns early, and the order fields are left null.
     */
    var basicinfo: MarketBean? = null
    /**
     * setTradeType replaces this list and resetState clears it. submitOrder indexes it with
     * orderTypePos without a size check, so it must hold at least one entry before an order is
     * built.
     */
    var orderTypeList = ArrayList<TradeType>()
    var followPriceList = ArrayList<TradeType>()
    /**
     * Index of the chosen order type. It is written by the dropdown and reset to 0 by resetState;
     * the isXxxType getters read it directly.
     */
    private var orderTypePos = 0
    private var followPricePos = 0
    /**
     * The greatest buy quantity from ServiceChargeCalculator.maxBuyQuantityByFund, taken from
     * calcBuyPriceText. checkTradeAmount compares the typed quantity against it.
     */
    private var maxBuyAmount = BigDecimal.ZERO
    /**
     * Taken from calcSellPriceText (calcOrderAmount) and shown in tvLine1Value2. In margin
     * accounts it is the hard upper bound checked before any other buy warning.
     */
    private var maxBuyAmountLimit = BigDecimal.ZERO
    /**
     * Taken from calcBuyQuantityText (calcBuyAmount) and shown in tvLine1Value1. Odd-lot market
     * orders cap it at PRICE_CAP, and ordinary orders truncate it to a whole number.
     */
    private var maxBuyQuantity = BigDecimal.ZERO
    /**
     * The position's closable shares, clamped at zero. A short (negative) position therefore shows
     * 0 sellable here.
     */
    private var maxSellQuantity = BigDecimal.ZERO
    /**
     * Filled only by setMaxShort for US margin accounts. submitTrade treats a non-zero value as
     * permission to send a sell as a close order without further checks.
     */
    private var maxShortQuantity = BigDecimal.ZERO
    val param = StockParameter()
    /**
     * The price passed to bindMarketBean. refreshTradeTypeView writes it back into the price box
     * each time a non-market order type is shown.
     */
    var lastInputPrice: String? = null
    /**
     * checkTradeAmount clears this on entry. Its value ends up in submitOrder and, through
     * params.code, in the confirm popup.
     */
    private var warningMessage = ""
    private var isBuy = true

    /**
     * Stays true until updateOptionAgreement sends an accepted agreement. While true, every option
     * order first asks the server for agreement status.
     */
    private var needOptionAgreement = true
    /**
     * Built by setOptionAgreement after the user accepts the risk dialog. It is kept here until
     * updateOptionAgreement submits it, and cleared once the server accepts.
     */
    private var fundAgreement: FundAgreement? = null

    /**
     * The popup from the most recent showTradeTypePopup call. The item click listener dismisses it
     * through this field.
     */
    var tradeTypePop: PopupWindow? = null

    /**
     * Shared by the dropdown. It is rebuilt by bindMarketBean and setTradeType. Until one of them
     * has run, the dropdown list has no adapter.
     */
    var tradetypeAdapter: TradetypeAdapter? = null

    /**
     * The popup from the latest showAmountPopup call. setAmount dismisses it after filling a
     * quantity, and also when no trading unit is available.
     */
    var amountPop: PopupWindow? = null

    /**
     * Set only by submitTrade: 0 means opening, -1 means closing. submitOrder sets open_close_flag
     * only for -1 or 1, and also passes this value on as tradeCount.
     */
    private var openCloseFlag = 0
    var tradeConfirm: FastTradeConfirmPopup? = null

    /**
     * The binding is attached to this layout, and skinning is applied once at construction. Popups
     * inflated later are skinned separately.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = FastTradeBinding.inflate(inflater, this, true)
        SkinManager.getInstance().injectSkin(binding.root)
        // The shadow colour is replaced only when skinMode equals this one value. Other skin modes
        // keep the layout's own colour.
        if (SkinUtils.skinMode == 95534) {
            binding.layoutShadow.setShadowColor(
                ResourceUtils.getColor2(AppResources.ColorRes.cor_shadow_bottom_view_luna)
            )
        }
        // The icon named ivToTrade asks the host to close, while ivClose triggers onRefresh; the
        // mapping follows the code, not the names.
        binding.ivToTrade.setOnClickListener(View.OnClickListener {
            if (callback != null) {
                callback!!.onCloseRequested()
            }
        })
        binding.ivClose.setOnClickListener(View.OnClickListener {
            if (callback != null) {
                callback!!.onRefresh()
            }
        })
        binding.ivOrderType.setOnClickListener(View.OnClickListener { v -> showTradeTypePopup(v) })
        binding.ivOrderAmount.setOnClickListener(View.OnClickListener { v -> showAmountPopup(v) })
        // The system keyboard is never shown for the amount field. Instead the host receives the
        // EditText through onAmountFocused and decides what input to offer.
        binding.viewOrderAmount.editText.setShowSoftInputOnFocus(false)
        binding.viewOrderAmount.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val editText = v as EditText
                callback?.onTradeSubmit()
                editText.isCursorVisible = true
                editText.inputType = editText.inputType
                // Places the cursor after the current text, so typing or deleting works from the
                // end.
                editText.setSelection(editText.length())
                callback?.onAmountFocused(editText)
            } else {
                callback?.onTradeSubmit()
            }
        }
        // The price field is wired the same way as the amount field: the system keyboard is
        // suppressed and the EditText is handed to the host through onAmountFocused.
        binding.viewOrderPrice.editText.setShowSoftInputOnFocus(false)
        binding.viewOrderPrice.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val editText = v as EditText
                callback?.onTradeSubmit()
                editText.isCursorVisible = true
                editText.inputType = editText.inputType
                editText.setSelection(editText.length())
                callback?.onAmountFocused(editText)
            } else {
                callback?.onTradeSubmit()
            }
        }
        binding.tvLine1Key4.setOnClickListener(View.OnClickListener {
            callback?.onPriceRefresh()
        })
        // Without a connected trade session, a tap only opens password verification and no order
        // is built. With a session, the full check chain starts for the current side.
        binding.tvOK.setOnClickListener(View.OnClickListener {
            if (!AppSession.getInstance().isTradeConnected) {
                TradePwdDialogHelper.getInstance().verify(context, FastTradeViewCallback(this))
            } else {
                callback?.onTradeSubmit()
                submitTrade(isBuy)
            }
        })
        binding.layoutBuySell.setBgAndTextColor(TradeFormatUtils.getRiseFallColors())
        // A side change must be followed by a recompute, because the close-buy row and the
        // visibility of the buy/sell groups depend on isBuy.
        binding.layoutBuySell.setOnChangeListener { buy ->
            setBuy(buy)
            setMaxBuySellAmount()
        }
        // Tapping either the key label or the value label fills the quantity with the value shown
        // next to it, through setAmountByView.
        binding.tvLine1Key1.setOnClickListener(View.OnClickListener { setAmountByView(binding.tvLine1Value1) })
        binding.tvLine1Value1.setOnClickListener(View.OnClickListener { setAmountByView(binding.tvLine1Value1) })
        binding.tvLine1Key2.setOnClickListener(View.OnClickListener { setAmountByView(binding.tvLine1Value2) })
        binding.tvLine1Value2.setOnClickListener(View.OnClickListener { setAmountByView(binding.tvLine1Value2) })
        binding.tvLine1Key3.setOnClickListener(View.OnClickListener { setAmountByView(binding.tvLine1Value3) })
        binding.tvLine1Value3.setOnClickListener(View.OnClickListener { setAmountByView(binding.tvLine1Value3) })
        binding.tvLine1Key4.setOnClickListener(View.OnClickListener { setAmountByView(binding.tvLine1Value4) })
        binding.tvLine1Value4.setOnClickListener(View.OnClickListener { setAmountByView(binding.tvLine1Value4) })
        // Applies the default side, so the group visibility and the confirm-button label are
        // correct before any data is bound.
        setBuy(isBuy)
        CountDownManager.getInstance().setHkAccountListener(this)
    }

    /**
     * Runs when the session countdown ends. It resets the trade session and shows the unlock
     * label, so the next confirm tap goes to password verification whenever isTradeConnected then
     * reads false.
     */
    override fun onExpired() {
        AppSession.getInstance().resetTradeSession()
        updateConfirmButton(true)
    }

    /**
     * When locked, the button shows a fixed unlock label and background whatever the side. When
     * unlocked, both the label and the background follow isBuy.
     */
    private fun updateConfirmButton(isLocked: Boolean) {
        if (!isLocked) {
            if (isBuy) {
                binding.tvOK.text =
                    ResourceUtils.getString2(AppResources.StringRes.str_confirm_buy)
            } else {
                binding.tvOK.text =
                    ResourceUtils.getString2(AppResources.StringRes.str_confirm_sell)
            }
            binding.tvOK.setBackgroundResource(TradeFormatUtils.getConfirmButtonBackground(isBuy))
        } else {
            binding.tvOK.text =
                ResourceUtils.getString2(AppResources.StringRes.str_unlock_trade_title)
            binding.tvOK.setBackgroundResource(AppResources.DrawableRes.shape_0000_c5_ee2f21)
        }
    }

    /**
     * Inflates and skins a new popup on every call, sized to the order-type anchor minus 10dp. It
     * is focusable, so it takes key and back events while open.
     */
    private fun showTradeTypePopup(v: View?) {
        if (v == null) return

        //页面选择交易方式
        val tradeTypePopBinding = FastTradeTypePopupBinding.inflate(LayoutInflater.from(context), null, false)
        SkinManager.getInstance().injectSkin(tradeTypePopBinding.root)
        val pop =  PopupWindow(
            tradeTypePopBinding.root,
            binding.ordertypeArchor.width - DensityUtils.dpToPx(10), ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        tradeTypePop = pop
        // A background drawable is set on the PopupWindow so that it can react to touches outside
        // the window.
        pop.setBackgroundDrawable(BitmapDrawable())
        pop.setTouchable(true)
        pop.setTouchInterceptor { v, event -> false }
        tradeTypePopBinding.bubblelayout.setBubbleColor(
            ResourceUtils.getColor2(
                SkinUtils.getSkinColorRes(
                    AppResources.ColorRes.cor_public_new_pop_bg
                )
            )
        )
        // Uses whichever adapter was last built by bindMarketBean or setTradeType. If neither has
        // run, the list shows no rows.
        tradeTypePopBinding.listview.setAdapter(tradetypeAdapter)
        tradeTypePopBinding.listview.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The selection is stored before refreshing, because refreshTradeTypeView and
                    // setMaxBuySellAmount read orderTypePos. Passing true keeps the typed quantity
                    // on HK ordinary types instead of resetting it to one lot.
                    orderTypePos = position
                    tradetypeAdapter?.selectedPosition = position
                    binding.tvOrderType.text = orderTypeList[position].getValue()
                    refreshTradeTypeView(true)
                    setMaxBuySellAmount()
                    tradeTypePop?.dismiss()
                }
            })
            pop.showAsDropDown(binding.ordertypeArchor, -DensityUtils.dpToPx(3), 0)
    }

    /**
     * Warns before sending when the quantity exceeds one of the computed limits. Each branch that
     * shows a dialog returns at once, and that dialog's OK button calls submitOrder with a
     * warning. Branches that only set warningMessage fall through to the submitOrder call at the
     * end.
     */
    private fun checkTradeAmount(isBuy: Boolean) {
        warningMessage = ""

        // Sell side. Ordinary types check against sellable and shortable quantities; odd-lot types
        // follow their own remainder rules in the else branch.
        if (!isBuy) {
            //只有return了，此方法return；不return，就走到下面的submitOrder
            if (!isOddLotType && !isOddLotMarketType) {
                //可卖不足 && 非期权 && 不允许卖空
                if (maxSellQuantity.toDouble() <= 0 && !StockViewUtils.isOptionBean(
                        basicinfo
                    ) && !TradeFormatUtils.isMarginEnabled(isMarginAccount, basicinfo)
                ) {
                    // Reached when nothing can be sold, the instrument is not an option, and
                    // margin is not enabled. The user can still confirm, and the order then goes
                    // out carrying the unsupported-short warning.
                    DialogHelper2.showMarginStockTips(context, object: ConfirmDialog.OnButtonClickListener{
                        override fun onClick(dialog: ConfirmDialog) {
                            warningMessage = ResourceUtils.getString2(
                                AppResources.StringRes.str_unsupport_stock_to_short
                            )
                            submitOrder(isBuy, warningMessage)
                            dialog.dismiss()
                        }
                    })
                    return
                } else if (maxSellQuantity.toDouble() > 0 && amount > maxSellQuantity.toDouble()) {
                    DialogHelper2.showOverLimitTip(context, false, null, object : ConfirmDialog.OnButtonClickListener {
                            override fun onClick(dialog: ConfirmDialog) {
                                warningMessage = context.getString(
                                    AppResources.StringRes.str_warning_beyond_sellamount_1
                                )
                                submitOrder(isBuy, warningMessage)
                                dialog.dismiss()
                            }
                        })
                    return
                } else if (maxSellQuantity.toDouble() <= 0 && amount > maxShortQuantity.toDouble() && StockViewUtils.isOptionBean(
                        basicinfo
                    )
                ) {
                    // Reached when nothing is held, the instrument is an option, and the quantity
                    // exceeds maxShortQuantity. basicinfo is forced non-null to choose the put or
                    // call wording of the tip.
                    val bean : MarketBean? = basicinfo

                    DialogHelper2.showOverLimitSellOptionTip(
                        context,
                        StockUtilsKt.isPut(bean!!),
                        object : ConfirmDialog.OnButtonClickListener {
                            override fun onClick(dialog: ConfirmDialog) {
                                warningMessage = context.getString(
                                    AppResources.StringRes.str_warning_beyond_sellamount_option
                                )
                                submitOrder(false, warningMessage)
                                dialog.dismiss()
                            }
                        })
                    return
                }
            } else {
                //碎股部分
                if (tradingUnit != null && amount >= tradingUnit!!.toDouble()) {
                    // An odd-lot order may not reach a full lot. With a trading unit of 100,
                    // typing 100 or more shows a plain alert and stops, with no way to continue.
                    var warningMessage: String?
                    if (AppSession.isHkCode((if (basicinfo == null) null else basicinfo!!.getExchange()))) {
                        warningMessage = context.getString(AppResources.StringRes.str_odd_stock_tips1)
                    } else {
                        warningMessage = context.getString(AppResources.StringRes.str_odd_stock_tips3)
                    }
                    DialogHelper2.showSimpleAlert(context, warningMessage)
                    return
                }
                // For HK odd-lot orders, a holding that divides exactly into lots leaves no odd
                // shares: 300 % 100 == 0, and so does an empty holding. The user confirms or
                // cancels, and OK submits with no warning text.
                if (tradingUnit != null && AppSession.isHkCode(basicinfo?.getExchange())) {
                    if (maxSellQuantity.toLong() % tradingUnit!!.toLong() == 0L) {
                        // 带取消按钮的对话框
                        val paramsCancel: DialogHelper2.DialogParams = DialogHelper2.DialogParams()
                        paramsCancel.message = resources.getString(AppResources.StringRes.str_odd_stock_tips2)
                        paramsCancel.positiveText = context.getString(AppResources.StringRes.str_OK)
                        paramsCancel.negativeText = context.getString(AppResources.StringRes.str_cancel)
                        DialogHelper2.showParamsDialogWithCancel(context, paramsCancel, object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    submitOrder(isBuy, "")
                                    dialog.dismiss()
                                }
                        }, null)
                        return
                    }
                }

                // Final odd-lot check: a quantity above the sellable amount warns, and OK submits
                // anyway.
                if (amount > maxSellQuantity.toDouble()) {
                    DialogHelper2.showOverLimitTip(context, false, null, object : ConfirmDialog.OnButtonClickListener{
                        override fun onClick(dialog: ConfirmDialog) {
                            warningMessage = context.getString(
                                AppResources.StringRes.str_warning_beyond_sellamount_1
                            )
                            submitOrder(isBuy, warningMessage)
                            dialog.dismiss()
                        }
                    })
                    return
                }
            }
        } else {
            //买入
            if (!isMarginAccount) {
                //amount大于 可买金额
                if (amount > maxBuyAmount.toDouble()) {
                    // Cash account with the quantity above maxBuyAmount. Crypto instruments add
                    // their own message to the over-limit tip.
                    var message: String?
                    if (isCrypto()) {
                        message = ResourceUtils.getString2(
                            AppResources.StringRes.str_crypto_trade_tip1
                        )
                    } else {
                        message = null
                    }
                    DialogHelper2.showOverLimitTip(context, true, message, object : ConfirmDialog.OnButtonClickListener{
                        override fun onClick(dialog: ConfirmDialog) {
                            warningMessage = context.getString(
                                AppResources.StringRes.str_warning_beyond_buyamount_1
                            )
                            submitOrder(isBuy, warningMessage)
                            dialog.dismiss()
                        }
                    })
                    return
                }

                //可买 不够 && 可买<=可买金额 && amount > 可买
                if (maxBuyQuantity.toDouble() <= maxBuyAmount.toDouble() && amount > maxBuyQuantity.toDouble() && amount <= maxBuyAmount.toDouble() && !AppSession.getInstance().isUsAccountVersion) {
                    // Reached when the quantity is above maxBuyQuantity but within maxBuyAmount,
                    // outside the US account version. Example: 300 and 500 as the limits, 400
                    // typed. Ticking the dialog's checkbox turns this reminder off for later
                    // orders.
                    if (AppSession.getInstance().isOtherCurrencyRemind) {
                        DialogHelper2.showBuyOverCurrencyTips(context,
                            object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    warningMessage = context.getString(
                                        AppResources.StringRes.str_more_than_cash_available,
                                        TradeFormatUtils.getCurrencyName(context, basicinfo?.stockInfo?.currency_code)
                                    )
                                    submitOrder(isBuy, warningMessage)
                                    if (dialog.isCheckboxChecked) {
                                        AppSession.getInstance().setOtherCurrencyRemind(false)
                                    }
                                    dialog.dismiss()
                                }
                            }, isCrypto()
                        )
                        return
                    }
                    // With the reminder turned off, the warning is attached silently and control
                    // falls through to submitOrder.
                    warningMessage =
                        context.getString(AppResources.StringRes.str_more_than_cash_available, TradeFormatUtils.getCurrencyName(context, basicinfo?.stockInfo?.currency_code))
                }
            } else {
                // isMarginAccount
                //可买金额与可买上限相同 && 输入超出可买上限
                if (maxBuyAmount.toDouble() == maxBuyAmountLimit.toDouble() && amount > maxBuyAmountLimit.toDouble()) {
                    // Margin account where both limits are equal: anything above them gets the
                    // plain over-limit tip.
                    DialogHelper2.showOverLimitTip(context,
                        true,
                        null,
                        object : ConfirmDialog.OnButtonClickListener {
                            override fun onClick(dialog: ConfirmDialog) {
                                warningMessage = context.getString(
                                    AppResources.StringRes.str_warning_beyond_buyamount_1
                                )
                                submitOrder(isBuy, warningMessage)
                                dialog.dismiss()
                            }
                        })
                    return
                }

                //amount > 可买上限
                if (amount > maxBuyAmountLimit.toDouble()) {
                    // The limits differ and the quantity is above maxBuyAmountLimit. The tip adds
                    // the margin-specific second message.
                    DialogHelper2.showOverLimitTip(context,
                        true,
                        context.getString(AppResources.StringRes.str_over_limit_buy_margin_tip_2),
                        object : ConfirmDialog.OnButtonClickListener {
                            override fun onClick(dialog: ConfirmDialog) {
                                warningMessage = context.getString(
                                    AppResources.StringRes.str_warning_beyond_buyamount_1
                                )
                                submitOrder(isBuy, warningMessage)
                                dialog.dismiss()
                            }
                        })
                    return
                }

                //可买 不够 && 可买<=可买金额 && amount > 可买
                if (maxBuyQuantity.toDouble() <= maxBuyAmount.toDouble() && amount > maxBuyQuantity.toDouble() && amount <= maxBuyAmount.toDouble() && !AppSession.getInstance().isUsAccountVersion) {
                    //提示交易币种额度不足
                    if (AppSession.getInstance().isOtherCurrencyRemind) {
                        // Same reminder as in the cash branch. Here the quantity is also already
                        // known to be within maxBuyAmountLimit.
                        DialogHelper2.showBuyOverCurrencyTips(context, object : ConfirmDialog.OnButtonClickListener {
                            override fun onClick(dialog: ConfirmDialog) {
                                warningMessage = context.getString(
                                    AppResources.StringRes.str_more_than_cash_available,
                                    TradeFormatUtils.getCurrencyName(context, basicinfo?.stockInfo?.currency_code)
                                )
                                submitOrder(isBuy, warningMessage)
                                if (dialog.isCheckboxChecked) {
                                    AppSession.getInstance().setOtherCurrencyRemind(false)
                                }
                                dialog.dismiss()
                            }
                        }, isCrypto())
                        return
                    }
                    warningMessage =
                        context.getString(AppResources.StringRes.str_more_than_cash_available,
                            TradeFormatUtils.getCurrencyName(context, basicinfo?.stockInfo?.currency_code))
                } else if (amount > maxBuyAmount.toDouble() && amount > maxBuyQuantity.toDouble()) {
                    //交易币种额度不足，是否可用保证金加杠杆买入
                    if (AppSession.getInstance().isTradeMarginRemind) {
                        // The quantity is above both maxBuyAmount and maxBuyQuantity, but within
                        // maxBuyAmountLimit, since a larger value returned above. The dialog's
                        // checkbox turns off isTradeMarginRemind.
                        DialogHelper2.showBuyUseMarginTips(context, object : ConfirmDialog.OnButtonClickListener {
                            override fun onClick(dialog: ConfirmDialog) {
                                warningMessage = context.getString(
                                    AppResources.StringRes.str_more_than_cash_available,
                                    ""
                                )
                                submitOrder(isBuy, warningMessage)
                                if (dialog.isCheckboxChecked) {
                                    AppSession.getInstance().setTradeMarginRemind(false)
                                }
                                dialog.dismiss()
                            }
                        })
                        return
                    }
                    // No dialog is shown in this case, but the warning is still attached, with an
                    // empty currency name.
                    warningMessage =
                        context.getString(AppResources.StringRes.str_more_than_cash_available, "")
                }
            }
        }
        // Reached only when no dialog was shown. warningMessage is then either empty or was set
        // silently by one of the branches above.
        submitOrder(isBuy, warningMessage)
    }

    /**
     * Gives the price that all limit calculations are based on. It is null with no order types,
     * and null for plain market orders. Odd-lot market orders use the last traded price instead of
     * the input. Anything else parses the price box, which gives null for empty or non-numeric
     * text.
     */
    private fun getCurrentOrderTypePrice(): Double? {
        if (orderTypeList.size == 0) {
            return null
        }
        //市价单不计算价格
        if (isMarketPriceType && !isOddLotMarketType) {
            return null
        }
        if (isOddLotMarketType) {
            return if (basicinfo == null || basicinfo!!.getLastPx() == null) null else basicinfo!!.getLastPx().toDouble()
        }

        return binding.viewOrderPrice.getText().toString().toDoubleOrNull()
    }

    /**
     * A substring test. "OddLotMarketPrice" also contains "MarketPrice", so odd-lot market types
     * count as market types too. That is why callers test isOddLotMarketType alongside this one.
     */
    private val isMarketPriceType: Boolean
        get() {
            if (orderTypeList.size > 0) {
                val priceType = orderTypeList[orderTypePos].getKey()
                return priceType.contains(MARKET_PRICE_KEY)
            }

            return false
        }

    /**
     * Matches only keys containing "OddLotMarketPrice". "OddLotPrice" does not occur inside that
     * key, so the two odd-lot tests never overlap.
     */
    private val isOddLotMarketType: Boolean
        get() {
            if (orderTypeList.size > 0) {
                val priceType = orderTypeList[orderTypePos].getKey()
                return priceType.contains(ODD_LOT_MARKET_PRICE_KEY)
            }

            return false
        }

    private val isOddLotType: Boolean
        get() {
            if (orderTypeList.size > 0) {
                val priceType = orderTypeList[orderTypePos].getKey()
                return priceType.contains(ODD_LOT_PRICE_KEY)
            }

            return false
        }

    /**
     * For options, the unit suffix added by setAmountText is removed first. Placeholders such as
     * "- -", and values of zero or less, leave the quantity unchanged.
     */
    private fun setAmountByView(v: TextView) {
        var text = v.getText().toString()
        if (StockViewUtils.isOptionBean(basicinfo)) {
            text = text.replace(
                ResourceUtils.getString2(AppResources.StringRes.str_option_unit),
                ""
            )
        }
        if (StringUtils.isNumeric(text)) {
            if (java.lang.Double.valueOf(text) > 0) {
                binding.viewOrderAmount.setText(java.lang.Double.valueOf(text))
            }
        }
    }

    /**
     * Returns the buyable quantity as text, or null when the account, instrument, price or trading
     * unit is missing, or the price is at most 0.00001. Options are turned into contracts: 500 /
     * 100 gives "5". Odd-lot market orders get three decimals, capped at "0.999". Crypto values
     * are kept as is, and others are truncated: 312.7 becomes "312".
     */
    private fun calcBuyQuantityText(nowPrice: Double?, isDSimulation: Boolean): String? {
        val currentAccount: BrokerAccountInfo? = AppState.getBrokerAccountInfo(isCrypto())
        if (currentAccount != null && basicinfo != null) {
            val tradingUnit: BigDecimal? = this.tradingUnit
            if (nowPrice == null) {
                return null
            } else {
                if (tradingUnit == null || tradingUnit.compareTo(BigDecimal.ZERO) == 0) {
                    return null
                } else {
                    if (nowPrice!!.compareTo(0.00001f) <= 0) {
                        return null
                    } else {
                        // Callers pass isMarginAccount as isDSimulation, so cash and margin
                        // accounts get different results from calcBuyAmount.
                        val data: Double? = ServiceChargeCalculator.getInstance().calcBuyAmount(isDSimulation,nowPrice, basicinfo, tradingUnit, null)
                        if (data == null) {
                            return null
                        } else {
                            if (data.toDouble()<= 0) {
                                return "0"
                            }
                            //期权按合约张数计算
                            if (StockViewUtils.isOptionBean(basicinfo)) {
                                return (data.toDouble() / tradingUnit.toDouble()).toInt().toString() + ""
                            } else {
                                if (isOddLotMarketType) {
                                    return if (data >= PRICE_CAP) "0.999" else FormatUtils.formatDoubleWithScale(data,3)
                                } else if (isOddLotMarketType) {
                                    return data.toString()
                                }else if (isCrypto()) {
                                    return data.toString()
                                } else {
                                    return data.toInt().toString() + ""
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return null
        }
    }

    /**
     * Same guards and formatting as calcBuyQuantityText, but the figure comes from
     * maxBuyQuantityByFund. setMaxBuySellAmount stores the parsed result in maxBuyAmount, which is
     * never displayed.
     */
    private fun calcBuyPriceText(nowPrice: Double?, isDSimulation: Boolean): String? {
        val currentAccount: BrokerAccountInfo? = AppState.getBrokerAccountInfo(isCrypto())
        if (currentAccount != null && basicinfo != null) {
            val tradingUnit: BigDecimal? = this.tradingUnit
            if (nowPrice == null || tradingUnit == null || tradingUnit.compareTo(BigDecimal.ZERO) == 0) {
                return null
            } else {
                if (nowPrice!!.compareTo(0.00001f) <= 0) {
                    return null
                } else {
                    val data: Double? = ServiceChargeCalculator.getInstance().maxBuyQuantityByFund(nowPrice, basicinfo, tradingUnit, null)
                    if (data == null) {
                        return null
                    } else {
                        if (data.toDouble() <= 0) {
                            return "0"
                        }
                        //期权按合约张数计算
                        if (StockViewUtils.isOptionBean(basicinfo)) {
                            return (data.toDouble() / tradingUnit.toDouble()).toInt().toString() + ""
                        } else {
                            if (isOddLotMarketType) {
                                return if (data >= PRICE_CAP) "0.999" else FormatUtils.formatDoubleWithScale(data,3)
                            } else if (isOddLotMarketType) {
                                return data.toString()
                            }else if (isCrypto()) {
                                return data.toString()
                            } else {
                                return data.toInt().toString()
                            }
                        }
                    }
                }
            }
        } else {
            return null
        }
    }

    /**
     * Same guards and formatting again, based on calcOrderAmount. setMaxBuySellAmount uses the
     * result for maxBuyAmountLimit and tvLine1Value2.
     */
    private fun calcSellPriceText(nowPrice: Double?, isDSimulation: Boolean): String? {
        val currentAccount: BrokerAccountInfo? = AppState.getBrokerAccountInfo(isCrypto())
        if (currentAccount != null && basicinfo != null) {
            val tradingUnit: BigDecimal? = this.tradingUnit
            if (nowPrice == null || tradingUnit == null || tradingUnit.compareTo(BigDecimal.ZERO) == 0) {
                return null
            } else {
                if (nowPrice!!.compareTo(0.00001f) <= 0) {
                    return null
                } else {
                    val data: Double? = ServiceChargeCalculator.getInstance().calcOrderAmount(isDSimulation,nowPrice, basicinfo, tradingUnit, null)
                    if (data == null) {
                        return null
                    } else {
                        if (data <= 0) {
                            return "0"
                        }
                        //期权按合约张数计算
                        if (StockViewUtils.isOptionBean(basicinfo)) {
                            return (data.toDouble() / tradingUnit.toDouble()).toInt().toString() + ""
                        } else {
                            if (isOddLotMarketType) {
                                return if (data >= PRICE_CAP) "0.999" else FormatUtils.formatDoubleWithScale(data,3)
                            } else if (isOddLotMarketType) {
                                return data.toString()
                            }else if (isCrypto()) {
                                return data.toString()
                            } else {
                                return data.toInt().toString()
                            }
                        }
                    }
                }
            }
        } else {
            return null
        }
    }

    /**
     * The confirm button is disabled and a progress bar shown while the request runs, so it cannot
     * be tapped twice. A rejected or failed response still goes on to checkMinPriceUnit, so the
     * order is not blocked.
     */
    private fun getOptionAgreement() {
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.tvOK.isClickable = false
        binding.tvOK.isEnabled = false
        val account = FundAgreement()
        account.setAccount(AppSession.getInstance().fundsAccountNo)
        account.setOption_popup_version(1)
        RequestService.getInstance(AppSession.getInstance().context).request(
            account,
            OptionAgreement::class.java,
            object : EmptyMessageListener() {
                override fun onMessage(message: TMessage?) {
                    binding.progressBar.setVisibility(View.INVISIBLE)
                    binding.tvOK.setClickable(true)
                    binding.tvOK.setEnabled(true)
                    if (Constant.isAllowedMessage(message)) {
                        handleOptionAgreement(message?.obj as? OptionAgreement)
                    } else {
                        checkMinPriceUnit(isBuy)
                    }
                }
            },
            "/account/getOptionAgreement"
        )
    }

    /**
     * 处理期权协议
     */
    private fun handleOptionAgreement(agreement: OptionAgreement?) {
        // With no agreement data, or no risk prompt required, the chain moves straight on. Only a
        // prompt flag of 1 shows the dialog. There, OK both continues the order and records the
        // checkbox state for a later updateOptionAgreement.
        if (agreement == null) {
            checkMinPriceUnit(isBuy)
        } else {
            if (agreement.getIs_show_risk_prompt() != null
                && agreement.getIs_show_risk_prompt().toInt() == 1
            ) {
                DialogManagerKt.showAgreementDialog(
                    context,
                    agreement.getMessage(),
                    object : ConfirmDialog.OnButtonClickListener{
                        override fun onClick(dialog: ConfirmDialog) {
                            checkMinPriceUnit(isBuy)
                            setOptionAgreement(dialog.isCheckboxChecked)
                            dialog.dismiss()
                        }
                    })
            } else {
                checkMinPriceUnit(isBuy)
            }
        }
    }

    /**
     * Only builds the request. Nothing is sent until updateOptionAgreement is called.
     */
    private fun setOptionAgreement(isRiskPromptAgreement: Boolean) {
        fundAgreement = FundAgreement()
        fundAgreement!!.setAccount(AppSession.getInstance().fundsAccountNo)
        fundAgreement!!.setIs_option_agreement(1)
        if (isRiskPromptAgreement) {
            fundAgreement!!.setIs_option_risk_prompt(1)
        } else {
            fundAgreement!!.setIs_option_risk_prompt(0)
        }
    }

    /**
     * Sends only when an agreement is pending and the current instrument is an option.
     * needOptionAgreement is cleared before the reply arrives, so later option orders skip the
     * fetch even if this submission is rejected.
     */
    fun updateOptionAgreement() {
        if (fundAgreement != null && StockViewUtils.isOptionBean(basicinfo)) {
            needOptionAgreement = false
            RequestService.getInstance(AppSession.getInstance().context).submit(
                fundAgreement!!,
                object : EmptyMessageListener() {
                    override fun onMessage(message: TMessage?) {
                        if (Constant.isAllowedMessage(message)) {
                            fundAgreement = null
                        }
                    }
                },
                "/account/updateOptionAgreement"
            )
        }
    }

    /**
     * Non-numeric text counts as 0.0 when choosing the colour. For options the unit suffix is
     * appended to real values, but not to empty text or the "--" and "- -" placeholders.
     */
    private fun setAmountText(tv: TextView, value: String?) {
        val data: Double? = if (StringUtils.isNumeric(value)) value
            ?.toDoubleOrNull() else 0.0
        val colorKey = TradeFormatUtils.getTradeTextColor(isBuy, data)
        var text = value
        if (StockViewUtils.isOptionBean(
                basicinfo
            ) && !TextUtils.isEmpty(value) && "--" != value && "- -" != value
        ) {
            text += ResourceUtils.getString2(AppResources.StringRes.str_option_unit)
        }
        tv.setTextColor(ResourceUtils.getColor2(colorKey))
        tv.setText(text)
    }

    /**
     * Fills the quantity with a fraction of the larger displayed limit, rounded down to whole
     * lots: times 1 gives all of it, 2 half, 3 a third, 4 a quarter. Example: limit 1000, unit
     * 100, times 3 gives 1000 / 300 = 3.333333, truncated to 3, so 300.
     */
    fun setAmount(isBuyFlag: Boolean, times: Int) {
        if (tradingUnit == null || tradingUnit!!.compareTo(BigDecimal.ZERO) == 0) {
            //当数值是空和0的时候不计算可买金额
            amountPop?.dismiss()
            return
        }

        val maxAmount: BigDecimal
        if (isBuyFlag) {
            // Buy uses the larger of the two buy values; sell uses the sellable and shortable
            // values. Text that does not parse, such as "- -", counts as 0.
            maxAmount =
                maxOfTwoValues(binding.tvLine1Value1, binding.tvLine1Value2)
        } else {
            maxAmount =
                maxOfTwoValues(binding.tvLine1Value3, binding.tvLine1Value4)
        }
        val amountXTradingUnitBD = tradingUnit!!.multiply(BigDecimal.valueOf(times.toLong()))
        // Dividing by the lot size times the fraction before multiplying back keeps the result a
        // whole number of lots. The six-digit scale and DOWN rounding never round up to an extra
        // lot.
        val bigDecimal = maxAmount.divide(amountXTradingUnitBD, 6, RoundingMode.DOWN) //先除后乘 精确误差

        val amountBD = bigDecimal.setScale(0, RoundingMode.DOWN) //允许最小交易单位所乘的倍数 只取整数
        val bd = amountBD?.multiply(tradingUnit)
        binding.viewOrderAmount.setText(if (bd != null) bd.toDouble() else 0.0)
        amountPop?.dismiss()

    }

    private fun isCrypto(): Boolean {
        return AppSession.isCryptoCode(if (basicinfo == null) null else basicinfo!!.getExchange())

    }

    /**
     * Returns the larger of the two parsed label values. Text that is empty or not a number counts
     * as 0.0.
     */
    fun maxOfTwoValues(textview: TextView, textview2: TextView): BigDecimal {
        return BigDecimal.valueOf(
            java.lang.Double.max(
                if (textview.getText().toString().toDoubleOrNull() == null) 0.0 else textview
                    .getText()
                    .toString()
                    .toDouble(), if (textview2.getText()
                    .toString()
                    .toDoubleOrNull() != null
            )
                textview2.getText().toString().toDouble()
            else
                0.0
            )
        )
    }

    /**
     * @return 可卖空数量
     */
    fun calcShortPrice(nowPrice: Double?): Double? {
        // Returns the shortable quantity from calcMaxQuantity, clamped so negatives become 0.0.
        // Returns null when the account, instrument, price or trading unit is missing, or the
        // price is at most 0.00001; setMaxShort then leaves its figure unchanged.
        val currentAccount: BrokerAccountInfo? = AppState.getBrokerAccountInfo(isCrypto())
        if (currentAccount != null && basicinfo != null) {
            val isMarketPrice = isMarketPriceType
            val tradingUnit: BigDecimal? = this.tradingUnit
            if (nowPrice == null) {
                return null
            } else {
                if (tradingUnit == null || tradingUnit.compareTo(BigDecimal.ZERO) == 0) {
                    return null
                } else {
                    if (nowPrice.compareTo(0.00001f) <= 0) {
                        return null
                    } else {
                        val data = ServiceChargeCalculator.getInstance().calcMaxQuantity(false,
                            nowPrice,
                            if (basicinfo == null) null else basicinfo!!.getExchange(),
                            tradingUnit,
                            basicinfo,
                            null
                        )
                        if (data.toDouble() <= 0) {
                            return 0.0
                        }
                        return data
                    }
                }
            }
        } else {
            return null
        }
    }

    /**
     * Recomputes the limits and the order value only while the panel is visible. A hidden panel
     * picks up new account data the next time bindMarketBean runs.
     */
    fun setBrokerAccountInfoList(mList: BrokerAccountInfo.BrokerAccountInfoList) {
        if (isShowing()) {
            setMaxBuySellAmount()
            setOrderAmount()
        }
    }

    /**
     * group1 and group2 are the buy rows, group3 and group4 the sell rows. For crypto, group2 is
     * made INVISIBLE rather than GONE, so the layout keeps its space. updateTradeButtonState
     * refreshes the buy or sell label.
     */
    fun setBuy(isBuy: Boolean) {
        this.isBuy = isBuy
        binding.layoutBuySell.setBuySelected(isBuy)
        updateTradeButtonState(null)
        if (isBuy) {
            binding.group1.setVisibility(VISIBLE)
            binding.group2.setVisibility(VISIBLE)
            binding.group3.setVisibility(GONE)
            binding.group4.setVisibility(GONE)
            if (isCrypto()) {
                binding.group2.setVisibility(INVISIBLE)
            }
        } else {
            binding.group1.setVisibility(GONE)
            binding.group2.setVisibility(GONE)
            binding.group3.setVisibility(VISIBLE)
            binding.group4.setVisibility(VISIBLE)
        }
    }

    /**
     * Recomputes every limit row from the current price and position, and always finishes with
     * setMaxShort. Returns at once when the instrument has no stock info.
     */
    fun setMaxBuySellAmount() {
        if (basicinfo?.getStockInfo() == null) {
            return
        }

        val position: AppPosition? = TradeFormatUtils.findPosition(AppState.getBrokerAccountList(isCrypto()), basicinfo)
        //有负持仓时显示可平仓买入数量
        if (position != null && position!!.getCanCloseShare().toLong() < 0L) {
            binding.tvLine1Key1.setText(context.getString(AppResources.StringRes.str_close_position_buy))
            setAmountText(
                binding.tvLine1Value1,
                abs(position!!.getCanCloseShare().toLong()).toString()+""
            )
            if (isBuy) binding.group2.setVisibility(GONE)
        } else {
            binding.tvLine1Key1.setText(context.getString(AppResources.StringRes.str_stock_buy_with_cash))
            if (isBuy) {
                if (isCrypto()) {
                    binding.group2.setVisibility(INVISIBLE)
                } else {
                    binding.group2.setVisibility(VISIBLE)
                }
            }
            // All three buy figures use the same price, so a price edit or order-type change moves
            // them together.
            val nowPrice: Double? = getCurrentOrderTypePrice()
            val maxBuyQuantityText: String? = calcBuyQuantityText(nowPrice, isMarginAccount)
            if (maxBuyQuantityText != null) {
                if (isOddLotMarketType) {
                    // 碎股可买上限为0.999
                    val maxBuyQuantity = BigDecimal(maxBuyQuantityText)
                    // Odd-lot market quantities never exceed PRICE_CAP, so a computed 1.4 is
                    // stored as 0.999.
                    this.maxBuyQuantity = if (maxBuyQuantity.toDouble() > FastTradeView.PRICE_CAP) BigDecimal.valueOf(
                        FastTradeView.PRICE_CAP
                    ) else maxBuyQuantity
                } else if (isCrypto()) {
                    this.maxBuyQuantity = BigDecimal(maxBuyQuantityText)
                } else {
                    // 正常下单取整
                    this.maxBuyQuantity =
                        BigDecimal.valueOf(BigDecimal(maxBuyQuantityText).toLong())
                }
                if (maxBuyQuantity.toDouble() > 0) {
                    // A whole value is shown without decimals, e.g. 5.000 shows as "5"; a
                    // fractional value keeps BigDecimal's text.
                    if (BigDecimal.valueOf(maxBuyQuantity.toLong())
                            .compareTo(maxBuyQuantity) == 0
                    ) {
                        setAmountText(
                            binding.tvLine1Value1,
                            maxBuyQuantity.toLong().toString() + ""
                        )
                    } else {
                        setAmountText(binding.tvLine1Value1, maxBuyQuantity.toString())
                    }
                } else {
                    setAmountText(binding.tvLine1Value1, "0")
                }
            } else {
                this.maxBuyQuantity = BigDecimal.ZERO
                setAmountText(binding.tvLine1Value1, "- -")
            }
            // Crypto has a single buy figure, so both amount fields copy the quantity and the
            // second row stays blank.
            if (isCrypto()) {
                // 数字币可买数量和可买金额一致
                this.maxBuyAmount = maxBuyQuantity
                this.maxBuyAmountLimit = maxBuyQuantity
                setAmountText(binding.tvLine1Value2, "")
            } else {
                val maxBuyAmountText: String? = calcSellPriceText(nowPrice, isMarginAccount)
                if (maxBuyAmountText != null) {
                    if (isOddLotMarketType) {
                        // 碎股可买上限为0.999
                        val maxBuyAmount = BigDecimal(maxBuyAmountText)
                        this.maxBuyAmountLimit =
                            if (maxBuyAmount.toDouble() > FastTradeView.PRICE_CAP) BigDecimal.valueOf(
                                FastTradeView.PRICE_CAP
                            ) else maxBuyAmount
                    } else if (isCrypto()) {
                        this.maxBuyAmountLimit = BigDecimal(maxBuyAmountText)
                    } else {
                        // 正常下单取整
                        this.maxBuyAmountLimit =
                            BigDecimal.valueOf(BigDecimal(maxBuyAmountText).toLong())
                    }
                    if (BigDecimal.valueOf(maxBuyAmountLimit.toLong())
                            .compareTo(maxBuyAmountLimit) == 0
                    ) {
                        setAmountText(
                            binding.tvLine1Value2, maxBuyAmountLimit.toLong().toString() + ""
                        )
                    } else {
                        setAmountText(binding.tvLine1Value2, maxBuyAmountLimit.toString())
                    }
                } else {
                    this.maxBuyAmountLimit = BigDecimal.ZERO
                    setAmountText(binding.tvLine1Value2, "- -")
                }
                // This result is only stored in maxBuyAmount, for the checks in checkTradeAmount;
                // no label shows it.
                val maxBuyPriceText: String? = calcBuyPriceText(nowPrice, isMarginAccount)
                if (maxBuyPriceText != null) {
                    if (isOddLotMarketType) {
                        // 碎股可买上限为0.999
                        val maxBuyPrice = BigDecimal(maxBuyPriceText)
                        maxBuyAmount =
                            if (maxBuyPrice.toDouble() > FastTradeView.PRICE_CAP) BigDecimal.valueOf(
                                FastTradeView.PRICE_CAP
                            ) else maxBuyPrice
                    } else if (isCrypto()) {
                        maxBuyAmount = BigDecimal(maxBuyPriceText)
                    } else {
                        maxBuyAmount = BigDecimal.valueOf(BigDecimal(maxBuyPriceText).toLong())
                    }
                } else {
                    maxBuyAmount = BigDecimal.ZERO
                }
            }
        }

        // Sellable comes only from the position found in the broker account list. No position
        // shows "0".
        if (position == null) {//1、现在只能从交易持仓中获取可卖。
            maxSellQuantity = BigDecimal.ZERO
            setAmountText(binding.tvLine1Value3, "0")
        } else {
            maxSellQuantity = BigDecimal(position.getCanCloseShare().toString())
            if (maxSellQuantity.compareTo(BigDecimal.ZERO) == -1) {//2、不能<0
                maxSellQuantity = BigDecimal.ZERO
            }

            // Ordinary odd-lot orders may sell only the shares beyond whole lots: 1250 % 100 shows
            // 50. Nothing is written when the trading unit is unknown.
            if (isOddLotType) {//3、碎股取整手之外的余数
                if (tradingUnit != null) {
                    setAmountText(
                        binding.tvLine1Value3,
                        (maxSellQuantity.toLong() % tradingUnit!!.toLong()).toString() + ""
                    )
                }
            } else if (isOddLotMarketType) {
                val scale = maxSellQuantity.setScale(0, RoundingMode.DOWN) //去除小数部分
                val fractionPart: String =
                    maxSellQuantity.subtract(scale).toString() //获取小数部分，比如 4.153334 - 4 = 0.153334
                setAmountText(binding.tvLine1Value3, fractionPart)
            } else {
                // Whole holdings print as integers; fractional holdings drop trailing zeros, so
                // 2.500 shows as "2.5".
                if (BigDecimal.valueOf(maxSellQuantity.toLong())
                        .compareTo(maxSellQuantity) == 0
                ) {//整数
                    setAmountText(
                        binding.tvLine1Value3,
                        maxSellQuantity.toLong().toString() + ""
                    )
                } else {
                    setAmountText(
                        binding.tvLine1Value3,
                        maxSellQuantity.stripTrailingZeros().toPlainString()
                    ) //去除多余的0
                }
            }
        }
        setMaxShort()
    }

    /**
     * The shortable row appears only for margin accounts on US instruments and is hidden
     * otherwise. Stocks with no margin flag show 0. Options add optionMaxShortCount to the
     * covered-call quantity, e.g. 3 + 2 = 5. Other stocks use calcShortPrice; when that returns
     * null, the figure and label keep their previous values.
     */
    fun setMaxShort() {
        if (isMarginAccount && AppSession.isUsCode(if (basicinfo == null) null else basicinfo!!.getExchange())) {
            if (isOddLotMarketType) {
                binding.group4.setVisibility(GONE)
            } else if (!StockViewUtils.isOptionBean(basicinfo) && (basicinfo?.stockInfo?.margin == null || basicinfo?.stockInfo?.margin == 0)) {
                binding.tvLine1Key4.setText(context.getString(AppResources.StringRes.str_shortable_sell))
                setAmountText(binding.tvLine1Value4, "0")
            } else if (StockViewUtils.isOptionBean(basicinfo)) {
                binding.tvLine1Key4.setText(context.getString(AppResources.StringRes.str_shortable))
                maxShortQuantity = BigDecimal(optionMaxShortCount)
                if (maxShortQuantity.compareTo(BigDecimal.ZERO) == -1) { //1 不能为负
                    maxShortQuantity = BigDecimal.ZERO
                }

                val optionMaxAssignCount: Number? =
                    ServiceChargeCalculator.getInstance().coveredCallQuantity(AppState.stockAccountList, basicinfo
                    )

                if (optionMaxAssignCount != null && optionMaxAssignCount.toInt() > 0) {
                    val bdValue: BigDecimal = BigDecimal(optionMaxAssignCount.toInt())
                    maxShortQuantity = maxShortQuantity.add(bdValue)
                }
                setAmountText(binding.tvLine1Value4, maxShortQuantity.toString() + "")
            } else {
                binding.tvLine1Key4.setText(context.getString(AppResources.StringRes.str_shortable_sell))
                var maxShortPrice: Double? =
                    calcShortPrice(getCurrentOrderTypePrice())
                if (maxShortPrice != null) {
                    val max = java.lang.Double.max(maxShortPrice.toDouble(), 0.0)
                    // BigDecimal(Double) keeps the exact binary value, so a fractional result can
                    // print with many digits.
                    maxShortQuantity = BigDecimal(max)
                    setAmountText(binding.tvLine1Value4, maxShortQuantity.toString() + "")
                }
            }
        } else {
            binding.group4.setVisibility(GONE)
        }
    }


    /**
     * Hiding also clears the order state, so the next bindMarketBean starts from the defaults.
     */
    fun hideView() {
        visibility = View.GONE
        resetState()
    }

    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * Clears the order types, positions, limits, open/close flag and both inputs. basicinfo,
     * isBuy, lastInputPrice and the adapter are kept. The adapter shares the same list object, so
     * it becomes empty too.
     */
    fun resetState() {
        orderTypeList.clear()
        orderTypePos = 0
        followPricePos = 0
        maxBuyAmount = BigDecimal.ZERO
        maxBuyAmountLimit = BigDecimal.ZERO
        maxBuyQuantity = BigDecimal.ZERO
        maxSellQuantity = BigDecimal.ZERO
        maxShortQuantity = BigDecimal.ZERO
        openCloseFlag = 0
        binding.viewOrderPrice.setText(null)
        binding.viewOrderAmount.setText(null)
        tradeTypePop = null
    }

    /**
     * setAmountPop弹窗
     */
    fun showAmountPopup(v: View?) {
        // Like the order-type popup, a new skinned, focusable popup is built on every call and
        // offset 35dp to the left of the anchor.
        if (v == null) return

        val amountPopBinding = FastTradeChooseAmountBinding.inflate(LayoutInflater.from(context), null, false)
        SkinManager.getInstance().injectSkin(amountPopBinding.root)
        val pop =  PopupWindow(amountPopBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        amountPop = pop
        pop.setBackgroundDrawable(BitmapDrawable())
        pop.setTouchable(true)
        pop.setTouchInterceptor(View.OnTouchListener { v, event -> false })
        amountPopBinding.bubbleLayout.setBubbleColor(
            ResourceUtils.getColor2(
                SkinUtils.getSkinColorRes(
                    AppResources.ColorRes.cor_public_new_pop_bg
                )
            )
        )
        // Each button passes a divisor to setAmount: 1 means the whole limit, 4 means a quarter,
        // always rounded down to whole lots.
        amountPopBinding.tvBuy1.setOnClickListener(View.OnClickListener { v -> setAmount(true, 1) })
        amountPopBinding.tvBuy2.setOnClickListener(View.OnClickListener { v -> setAmount(true, 2) })
        amountPopBinding.tvBuy3.setOnClickListener(View.OnClickListener { v -> setAmount(true, 3) })
        amountPopBinding.tvBuy4.setOnClickListener(View.OnClickListener { v -> setAmount(true, 4) })
        amountPopBinding.tvSell1.setOnClickListener(View.OnClickListener { v -> setAmount(false, 1) })
        amountPopBinding.tvSell2.setOnClickListener(View.OnClickListener { v -> setAmount(false, 2) })
        amountPopBinding.tvSell3.setOnClickListener(View.OnClickListener { v -> setAmount(false, 3) })
        amountPopBinding.tvSell4.setOnClickListener(View.OnClickListener { v -> setAmount(false, 4) })
        // Only the current side's row is shown; switching sides while the popup is open does not
        // update it.
        if (isBuy) {
            amountPopBinding.layoutBuy.setVisibility(View.VISIBLE)
            amountPopBinding.layoutSell.setVisibility(View.GONE)
        } else {
            amountPopBinding.layoutBuy.setVisibility(View.GONE)
            amountPopBinding.layoutSell.setVisibility(View.VISIBLE)
        }
        pop.showAsDropDown(v, -DensityUtils.dp2px(context, 35F), 0)
    }

    /**
     * A price edit changes every limit, so they are recomputed before the order value. Quantity
     * edits only need the order value.
     */
    override fun setTextChanged(from: Int) {
        if (from == AppResources.IdRes.view_orderprice) {
            //1.直接输入了价格，下面的价值要跟着变动，可卖可买之类的也变动
            setMaxBuySellAmount()
        }

        setOrderAmount()
    }

    override fun setMinChangeUnit(
        viewId: Int,
        isTradeEnabled: Boolean,
        changeUnitString: String?
    ) {
        // Stepping the price with the arrows is treated like typing a price.
        if (viewId == AppResources.IdRes.view_orderprice) {
            //2.上下键按了都要变动
            setMaxBuySellAmount()

        }

        setOrderAmount()
    }

    /**
     * 下方价值（输入框和上下箭头不靠边的值）
     */
    fun setOrderAmount() {
        //单位 和 价格0时，下方显示 ——
        if (orderTypeList.size == 0 || amount == 0.0 || getCurrentOrderTypePrice() == null) {
            // The order value reads "- -" whenever setOrderAmount cannot compute it.
            binding.tvLine1Value5.setText("- -")
        } else {
            val price = getCurrentOrderTypePrice()
            // Options are priced per contract unit: 2 contracts at 1.5 with a trading unit of 100
            // gives 300. A missing unit falls back to 100.
            if (StockViewUtils.isOptionBean(basicinfo)) {
                binding.tvLine1Value5.setText(
                    NumberFormatUtils.formatMoneyGrouped(
                        amount * price!! * (basicinfo?.tradingUnit ?: 100),
                        true
                    )
                )
            } else {
                binding.tvLine1Value5.setText(
                    NumberFormatUtils.formatMoneyGrouped(
                        amount * price!!,
                        true
                    )
                )
            }
        }
    }

    /**
     * 最小交易单位
     */
    val tradingUnit: BigDecimal?
        get() = TradeFormatUtils.getTradingUnit(basicinfo)

    /**
     * orderTypePos is not reset here, so it must still be a valid index into the new list. The
     * adapter is rebuilt after the refresh so it wraps the new list.
     */
    fun setTradeType(list: TradeType.TradeTypeList) {
        orderTypeList = list.getTradeTypes()
        followPriceList.clear()
        if (list.getFollowPrices() != null) followPriceList.addAll(
            list.getFollowPrices()
        )
        refreshTradeTypeView()
        setMaxBuySellAmount()

        tradetypeAdapter = TradetypeAdapter(context, orderTypeList)
        tradetypeAdapter!!.selectedPosition = orderTypePos
        tradetypeAdapter!!.notifyDataSetChanged()
    }

    //更新下单按钮状态
    fun updateTradeButtonState(event: TradeUIEvent?) {
        // The unlocked look follows only isTradeConnected; the event argument is not read.
        if (AppSession.getInstance().isTradeConnected) {
            updateConfirmButton(false)
        } else {
            updateConfirmButton(true)
        }
    }


    /**
     * from is true only for a dropdown selection, which keeps the typed quantity. Market types
     * switch the price box to market mode. Other types restore lastInputPrice. HK odd-lot clears
     * the quantity, and other HK types reset it to one lot. US odd-lot market also clears the
     * quantity. Other exchanges keep their input type.
     */
    fun refreshTradeTypeView(from: Boolean = false) {
        if (orderTypeList.size > 0) {
            binding.tvOrderType.text = orderTypeList[orderTypePos].getValue()
            if (isMarketPriceType) {
                binding.viewOrderPrice.setMarketPriceMode(true)
            } else {
                binding.viewOrderPrice.setMarketPriceMode(false)
                binding.viewOrderPrice.setText(lastInputPrice?.toDoubleOrNull())
            }

            if (AppSession.isHkCode(if (basicinfo == null) null else basicinfo!!.getExchange())) {
                if (isOddLotType) {
                    binding.viewOrderAmount.setText(null)
                    binding.viewOrderAmount.setType(
                        TradePlusMinusEditView.ContentType.ODD_AMOUNT,
                        basicinfo,
                        this
                    )
                } else {
                    if (!from) {
                        // 从下拉选择时不重置数量
                        val tradingUnit =
                            if (basicinfo == null || basicinfo!!.getTradingUnit() == null) 0.0 else basicinfo!!.getTradingUnit()
                                .toDouble()
                        // A missing trading unit writes 0.0 into the quantity.
                        binding.viewOrderAmount.setText(tradingUnit)
                    }
                    binding.viewOrderAmount.setType(
                        TradePlusMinusEditView.ContentType.SHARE_AMOUNT,
                        basicinfo,
                        this
                    )
                }
            } else if (AppSession.isUsCode(if (basicinfo == null) null else basicinfo!!.getExchange())) {
                if (isOddLotMarketType) {
                    binding.viewOrderAmount.setText(null)
                    binding.viewOrderAmount.setType(
                        TradePlusMinusEditView.ContentType.ODD_AMOUNT,
                        basicinfo,
                        this
                    )
                } else {
                    binding.viewOrderAmount.setType(
                        TradePlusMinusEditView.ContentType.SHARE_AMOUNT,
                        basicinfo,
                        this
                    )
                }
            }
        }
    }

    /**
     * A buy against a short position, or a sell of a margin-enabled stock with no long holding and
     * a non-zero shortable figure, is sent straight to submitOrder with flag -1. The price and
     * quantity checks are skipped for these. Other option orders fetch the agreement first while
     * needOptionAgreement is true. Everything else starts the checks with flag 0.
     */
    fun submitTrade(isBuy: Boolean) {
        val position: AppPosition? =
            TradeFormatUtils.findPosition(AppState.getBrokerAccountList(isCrypto()), basicinfo)
        if (isBuy) {
            //存在平仓 优先平仓
            if (position != null && position.getCanCloseShare().toLong() < 0) {
                openCloseFlag = -1
                submitOrder(isBuy, null)
            } else {
                openCloseFlag = 0 //默认开仓
                if (StockViewUtils.isOptionBean(basicinfo) && needOptionAgreement) {
                    getOptionAgreement()
                } else {
                    checkMinPriceUnit(isBuy)
                }
            }
        } else {
            if (StockViewUtils.isOptionBean(basicinfo)) {
                // An option sell counts as opening only when a long holding exists. With no
                // holding it is flagged -1.
                if (position != null && position.getCanCloseShare().toLong() > 0) {
                    openCloseFlag = 0
                } else {
                    openCloseFlag = -1
                }
                if (needOptionAgreement) {
                    getOptionAgreement()
                } else {
                    checkMinPriceUnit(isBuy)
                }
            } else if (TradeFormatUtils.isMarginEnabled(
                    isMarginAccount,
                    basicinfo
                ) //港美股杠杆账户
                && (position == null || position.getCanCloseShare().toLong() <= 0)
                && maxShortQuantity.toDouble() != 0.0
            ) {
                openCloseFlag = -1
                submitOrder(isBuy, null)
            } else {
                openCloseFlag = 0 //默认开仓
                checkMinPriceUnit(isBuy)
            }
        }
    }

    fun submitOrder(isBuy: Boolean, warningMessage: String?) {
        // With no logged-in broker account, the only effect is the toast; no order is built.
        if (AppSession.getInstance().brokerAccount == null || AppSession.getInstance()
                .brokerAccount!!.getAccount() == null
        ) {
            //账户已退出
            Toast.makeText(context, "账户已退出", Toast.LENGTH_SHORT).show()
            return
        }
        val order = StockOrderNew()
        order.code = basicinfo?.code
        order.exchange = basicinfo?.exchange
        order.name = basicinfo?.getName()
        // Throws if orderTypeList is empty; bindMarketBean adds a default type to prevent that.
        order.type = orderTypeList[orderTypePos].getKey()

        order.login =
            if (isCrypto()) AppSession.getInstance().fundBrokerAccount else AppSession.getInstance().brokerAccount
        order.dir = TradeFormatUtils.toSignValue(isBuy)
        order.setQty(amount)
        order.qty_str = order.qty.toString()
        // Market types and conditional order types give a price of 0.0, which is also written into
        // priceStr.
        order.price = price
        order.isUpdate = 0
        order.orderSeq = null
        order.priceStr = price.toString()

        // For closing, the side is written into open_close_flag: 2 for buy, 1 for sell. Opening
        // orders leave the field unset.
        if (openCloseFlag == -1 || openCloseFlag == 1) {
            order.setOpen_close_flag(if (isBuy) 2 else 1)
        }

        if (AppSession.getInstance().isAllTradeUsExtendedHours()) {
            order.setExtraType("4")
        } else {
            order.setExtraType(null)
        }
        // 快速交易标识
        order.setQuick_trade(1)
        // With the confirmation reminder on, the order waits in a popup. Only its confirm action
        // hands the order to the host and then dismisses the popup.
        if (AppSession.getInstance().isTradeConfirmRemind) {
            val params = TradeOrderParams()
            params.leftDigit1 = TradeFormatUtils.getLeftDigit(price, basicinfo, isMarketPriceType)
            params.order = order
            params.market = basicinfo
            // Takes the warning passed in by the caller.
            params.code = warningMessage ?: ""
            params.quantity = 0
            params.orderType = orderTypeList.get(orderTypePos)
            params.tradeCount = openCloseFlag
            // Passes null if the context is not an Activity, and shows the popup at the bottom of
            // this view's parent.
            tradeConfirm = FastTradeConfirmPopup(context as? Activity, params,
                { v1 ->
                    if (callback != null) {
                        callback?.onOrderSubmit(order)
                        callback?.onTradeSubmit()
                    }
                    tradeConfirm!!.dismiss()
                })
            tradeConfirm!!.showAtLocation(
                binding.root.parent as? View,
                Gravity.BOTTOM,
                0,
                0
            )
        } else {
            if (callback != null) {
                callback?.onOrderSubmit(order)
                callback?.onTradeSubmit()
            }
        }
    }

    /**
     * 当前价格最小变化单位检测
     */
    private fun checkMinPriceUnit(isBuy: Boolean) {
        // Despite the local name, this reads the price. The typed price is compared with
        // formatPrice's version of it, and a mismatch shows the minimum-change-unit warning. Its
        // OK button goes on with the unchanged price. Non-numeric text is formatted as 0.0.
        val amountStr: String? = binding.viewOrderPrice.getText().toString()
        //对输入进行处理
        val amount = if (StringUtils.isNumeric(amountStr)) amountStr!!
            .toDouble() else 0.0
        val symbol = TradeFormatUtils.formatPrice(true, basicinfo, amount)
        val isChanged = TradeFormatUtils.isPriceUnitInvalid(amountStr, symbol)
        if (isChanged) {
            //最小交易单位错误提示
            DialogHelper2.showMinChangeUnitWarning(
                context,
                if (basicinfo == null) null else basicinfo!!.getStockInfo(), amountStr, symbol,
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        checkPriceUnit(isBuy)
                        dialog.dismiss()
                    }
                })
        } else {
            checkPriceUnit(isBuy)
        }
    }

    /**
     * For crypto, the quantity is checked against the instrument's minimum and maximum: 0 means
     * within bounds, negative below the minimum, positive above the maximum. The dialog's continue
     * button goes on to checkTradeAmount anyway; non-crypto skips this step.
     */
    private fun checkPriceUnit(isBuy: Boolean) {
        if (isCrypto()) {
            //校验数字币下单数量
            val amountStr = amount
            val result = TradeFormatUtils.compareCryptoTradeQty(amountStr, basicinfo?.cryptoInfo)
            if (result == 0) {
                //没有错误继续往下
                checkTradeAmount(isBuy)
            } else {
                var messageTemp: String = ""
                if (result < 0) {
                    //小于最小交易量
                    messageTemp =
                        ResourceUtils.getFormattedString(
                            AppResources.StringRes.str_min_amount_change_unit_warning_text,
                            basicinfo?.getName(),
                            FormatUtils.formatDoubleWithScale(basicinfo?.cryptoInfo?.minTradeQty, -1)
                        )
                } else {
                    //过大错误
                    messageTemp =
                        ResourceUtils.getFormattedString(
                            AppResources.StringRes.str_max_amount_change_unit_warning_text,
                            basicinfo?.getName(),
                            FormatUtils.formatDoubleWithScale(basicinfo?.cryptoInfo?.maxTradeQty, -1)
                        )
                }
                val paramsCancel: DialogHelper2.DialogParams = DialogHelper2.DialogParams()
                paramsCancel.message = messageTemp
                paramsCancel.positiveText = ResourceUtils.getString2(AppResources.StringRes.str_continue)
                paramsCancel.negativeText = ResourceUtils.getString2(AppResources.StringRes.str_cancel)
                DialogHelper2.showParamsDialogWithCancel(
                    context, paramsCancel,
                    object : ConfirmDialog.OnButtonClickListener{
                        override fun onClick(dialog: ConfirmDialog) {
                            checkTradeAmount(isBuy)
                            dialog.dismiss()
                        }
                    },
                    null
                )
            }
        } else {
            checkTradeAmount(isBuy)
        }
    }

    val price: Double
        /**
         * @return 下单价格
         */
        get() {
            // Gives the submitted price: 0.0 with no types, for market types including odd-lot
            // market, for conditional types, or when the box is not numeric.
            if (orderTypeList.size == 0) {
                return 0.0
            }
            //市价单的，就直接返回0
            if (isMarketPriceType) {
                return 0.0
            }
            return if (orderTypeList[orderTypePos].getCond_order_type() == null && StringUtils.isNumeric(
                    binding.viewOrderPrice.getText()
                )
            ) {
                binding.viewOrderPrice.getText().toString().toDouble()
            } else {
                0.0
            }
        }

    /**
     * 创建订单所需数量
     */
    val amount: Double
        get() {
            // Gives the submitted quantity. Characters up to the space are trimmed from both ends,
            // like String.trim, then commas are removed. Example: " 1,200 " becomes "1200", then
            // 1200.0. Empty or non-numeric text gives 0.0.
            if (binding.viewOrderAmount.getText() == null) {
                return 0.0
            }
            val value = binding.viewOrderAmount.getText()
            val len = value.length
            var st = 0
            var efficientPosition1 = 0
            var efficientPosition2 = len - 1
            // efficientPosition1 switches from scanning the front (0) to scanning the back (1) at
            // the first visible character. The loop ends when the back scan also finds one, or the
            // text was all blanks.
            while (st <= efficientPosition2) {
                val check =
                    if (efficientPosition1 == 0) value.get(st) else value.get(efficientPosition2)
                val checkStatus =
                    check <= ' '
                if (efficientPosition1 == 0) {
                    if (!checkStatus) {
                        efficientPosition1 = 1
                    } else {
                        st++
                    }
                } else {
                    if (!checkStatus) break
                    efficientPosition2--
                }
            }

            val result = value.subSequence(st, efficientPosition2 + 1).toString().replace(",", "")
            return if (TextUtils.isEmpty(result)) {
                0.0
            } else if (StringUtils.isNumeric(result)) {
                result.toDouble()
            } else {
                0.0
            }
        }

    val optionMaxShortCount: Long
        /**
         * @return 期权最大可卖空数量
         */
        get() {
            // Uses the strike as the price for calcMaxQuantity, so the result is the number of
            // contracts the account could cover at the strike. A null or non-positive result
            // becomes 0, and a fraction is truncated, so 3.9 gives 3.
            if (basicinfo == null || basicinfo!!.getStockInfo() == null) {
                return 0
            } else {
                val tradingUnit: BigDecimal? = this.tradingUnit
                val strike = basicinfo!!.getStockInfo().getStrike()
                val maxBuyAmount: Double? =
                    ServiceChargeCalculator.getInstance()
                        .calcMaxQuantity(false, strike?.toDouble(),
                            if (basicinfo == null) null else basicinfo!!.getExchange(),
                            tradingUnit, basicinfo, null
                        )
                if (maxBuyAmount == null) {
                    return 0
                } else {
                    if (maxBuyAmount.toDouble() <= 0) {
                        return 0
                    }
                    return maxBuyAmount.toLong()
                }
            }
        }


    /**
     * Makes the panel visible and binds the instrument. The margin flag must be set before
     * setMaxBuySellAmount, because the limits are computed with it. Crypto always counts as a cash
     * account, and other instruments use a broker account type of "1".
     */
    fun bindMarketBean(basic: MarketBean, lastPrice: String? = null) {
        visibility = View.VISIBLE
        basicinfo = basic
        //防止点击穿透
        binding.rootLayout.setOnClickListener(OnClickListener {
        })
        binding.viewOrderPrice.setType(TradePlusMinusEditView.ContentType.PRICE, basic, this)
        // A missing or non-numeric lastPrice leaves the price box empty.
        binding.viewOrderPrice.setText(lastPrice?.toDoubleOrNull())
        if (isCrypto()) {
            binding.viewOrderAmount.setType(
                TradePlusMinusEditView.ContentType.CRYPRO_AMOUNT,
                basic,
                this
            )
            isMarginAccount = false
        } else {
            binding.viewOrderAmount.setType(
                TradePlusMinusEditView.ContentType.SHARE_AMOUNT,
                basic,
                this
            )
            isMarginAccount =
                TextUtils.equals(
                    "1",
                    AppSession.getInstance().brokerAccount?.type
                )
        }
        lastInputPrice = lastPrice
        setMaxBuySellAmount()
        updateTradeButtonState(null)
        // A default type is added so that submitOrder and the type getters always have an entry at
        // orderTypePos.
        if (orderTypeList.size == 0) {
            orderTypeList.add(TradeFormatUtils.getDefaultTradeType(basic))
            binding.tvOrderType.setText(orderTypeList.get(orderTypePos).getValue())
        }
        tradetypeAdapter = TradetypeAdapter(context, orderTypeList)
        tradetypeAdapter!!.selectedPosition = orderTypePos
    }

    /**
     * Rows are recycled through a Holder stored in each view's tag. The selected row is shown in a
     * fixed red, and the others use the skin-mapped text colour. The tick image stays hidden in
     * both cases. The divider under the last row is hidden.
     */
    class TradetypeAdapter(val context: Context, val list: List<TradeType>) :
        BaseAdapter() {
        var inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var selectedPosition = 0

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Any {
            return list.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A recycled view brings its Holder with it, so inflation and skinning happen only for new
         * rows.
         */
        override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
            var holder: Holder? = null
            var convertView = view
            if (convertView == null) {
                val binding = TradeTypePopBinding2.inflate(inflater, parent, false)
                holder = Holder(binding)
                convertView = binding.getRoot()
                convertView.tag = holder
            } else {
                holder = convertView.tag as Holder
            }

            holder.contentText.setText(list.get(position).getValue())
            if (selectedPosition == position) {
                holder.contentText.setTextColor(
                    ResourceUtils.getColor2(
                        AppResources.ColorRes.cor_EE2F21
                    )
                )
                holder.selectImage.visibility = View.GONE
            } else {
                holder.contentText.setTextColor(
                    ResourceUtils.getColor2(
                        LunaResourceMapper.mapColor(
                            AppResources.ColorRes.c0
                        )
                    )
                )
                holder.selectImage.visibility = View.GONE
            }
            // Only the last row lacks a divider, so the list has no line under its final item.
            if (position == getCount() - 1) {
                holder.dividerView.visibility = View.GONE
            } else {
                holder.dividerView.visibility = View.VISIBLE
            }
            return convertView
        }

        inner class Holder(binding: TradeTypePopBinding2) {
            var contentText: TextView = binding.contentText
            var selectImage: ImageView = binding.selectImage
            var dividerView: View = binding.divideView

            init {
                SkinManager.getInstance().injectSkin(binding.getRoot())
            }
        }
    }

    /**
     * The order-type keys are matched with contains, not equality, so keys that include these
     * words match as well.
     */
    companion object {
        const val MARKET_PRICE_KEY = "MarketPrice"
        const val ODD_LOT_PRICE_KEY = "OddLotPrice"
        const val ODD_LOT_MARKET_PRICE_KEY = "OddLotMarketPrice"
        const val FOLLOW_LIMIT_PRICE_KEY = "followLimitPrice"
        const val FOLLOW_MARKET_PRICE_KEY = "followMarketPrice"
        const val FOLLOW_BID_ONE_KEY = "followBidOne"
        const val FOLLOW_ASK_ONE_KEY = "followAskOne"

        //碎股数量上限（0.999）
        const val PRICE_CAP = 0.999

        private var decimalFormat: JcDecimalFormat? = null

        /**
         * Kept on the companion, so every FastTradeView shares one value. bindMarketBean
         * overwrites it each time, and it is passed as isDSimulation in the limit calculations.
         */
        var isMarginAccount = false

        /**
         * Sets the first value from the broker account type when the companion is first accessed.
         * Later changes to the account reach this only through bindMarketBean.
         */
        init {
            isMarginAccount =
                TextUtils.equals(
                    "1",
                    AppSession.getInstance().brokerAccount?.type
                )
        }
    }

}
