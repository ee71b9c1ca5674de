/*
 * Renders the detail screen for one trade order and turns taps into calls on an
 * OrderDetailCallback that the host supplies through setCallback. createView inflates the binding,
 * and initView then wires the title bar, pull-to-refresh, the fixed row labels and the list's
 * layout manager. After that the host pushes data through bindOrder, which fills either the grid
 * panel (cond_order_type 21) or the common panel; in the common panel the branch depends on
 * whether the order has a condition and on the isExpired flag. Actions that change an order first
 * pass trade-password verification, and some also pass a confirm dialog, before the callback
 * fires. onDestroyView drops the callback, so later taps and dialog results do nothing.
 */
package com.ixsaren.jcstock.module.orders.view

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.CallbackHost
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.hktrade.dialog.TradeConfirmPopup
import com.ixsaren.jcstock.hktrade.dialog.TradeOrderParams
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.stock.StockDisplayUtils
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import app.binding.OrderDetailBinding
import orderdisplay.OrderDisplayUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.skin.LunaResourceMapper
import app.ui.span.TextHighlighter

/**
 * Acts as the CallbackHost for OrderDetailCallback. Every user action on this screen ends up as
 * one of that interface's methods, and the view itself never talks to the trading back end.
 */
class OrderDetailView : BaseModuleView(), CallbackHost<OrderDetailView.OrderDetailCallback> {

    /**
     * Implemented by the host. Each method is reached from exactly the click or dialog path that
     * invokes it in this class, so the view stays free of business logic.
     */
    interface OrderDetailCallback {
        fun onPrimaryAction()
        fun onEditOrder()
        fun onCancelOrder()
        fun onDeleteOrder()
        fun onVerifiedCancel()
        fun onReloadData()
        fun onRefreshOrder()
        fun refreshAll()
    }

    /**
     * Assigned only in createView. Every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: OrderDetailBinding

    /**
     * Nullable so that onDestroyView can release the host. Every call goes through ?. and
     * therefore turns into a no-op once the view is torn down.
     */
    private var callback: OrderDetailCallback? = null

    /**
     * Holds the last popup built by showConfirmDialog so that onDialogCancel can dismiss it. It
     * stays null until that method runs.
     */
    private var dialog: TradeConfirmPopup? = null

    /**
     * Starts true, which matches layoutDetail being visible at first. onToggleExpand flips it on
     * each tap of the header.
     */
    private var expanded: Boolean = true

    // ========== Layout ==========
    override fun getLayoutId(): Int = R.layout.activity_order_detail

    /**
     * Keeps the inflated binding for later use and returns its root, which BaseModuleView attaches
     * as the module's view.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        binding = OrderDetailBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    // ========== Lifecycle ==========

    override fun initView() {
        binding.layoutTitle.imgLeft.setOnClickListener { onPrimaryClick(it) }

        binding.refreshLayout.setEnableLoadMore(false)
        // A pull gesture asks the host to reload everything. The spinner keeps running until the
        // host calls stopRefreshing.
        binding.refreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }

        // Labels and listeners are set here, once. bindOrder only fills values and visibility, so
        // it can be called again for every data update.
        initViews()
        initRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the host here means password or confirm dialogs that are still open cannot
        // call back into a destroyed screen.
        callback = null
    }

    // ========== Click Handlers ==========

    private fun onPrimaryClick(view: View) {
        // The back/primary action is forwarded only while BaseModuleView reports the view as
        // ready.
        if (isViewReady()) {
            callback?.onPrimaryAction()
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        callback?.refreshAll()
    }

    private fun onEditOrderClick(view: View) {
        // ClickThrottle lets at most one acquire per second through, so rapid double taps do not
        // open two edit flows.
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback?.onEditOrder()
        }
    }

    /**
     * Same throttled path as the title edit button. It is reached from the grid panel's change
     * button.
     */
    private fun onModifyClick(view: View) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback?.onEditOrder()
        }
    }

    /**
     * Swaps the detail block's visibility and the arrow drawable together. The drawable passes
     * through LunaResourceMapper so the current skin can replace it.
     */
    private fun onToggleExpand(view: View) {
        expanded = !expanded
        if (expanded) {
            binding.layoutDetail.visibility = View.VISIBLE
            binding.headerArrow.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_arrow_up_black))
        } else {
            binding.layoutDetail.visibility = View.GONE
            binding.headerArrow.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_arrow_down_black))
        }
    }

    /**
     * The popup is dismissed before the host is told, so the host never sees the popup still
     * showing when onCancelOrder runs.
     */
    private fun onDialogCancel(view: View) {
        dialog?.dismiss()
        callback?.onCancelOrder()
    }

    // ========== Verification Handlers ==========

    private fun onVerifyTransfer(view: View) {
        // Chain: the trade password is checked first, and only on success does the pause confirm
        // dialog appear. Its button then calls onDeleteOrder. Cancelling the password step ends
        // the chain without a callback.
        TradePwdDialogHelper.getInstance().verify(activity, object : TradePwdCallback {
            override fun onSuccess() {
                DialogHelper2.showPauseConfirmDialog(activity, object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        callback?.onDeleteOrder()
                    }
                })
            }

            override fun onCancel2() {}
        })
    }

    /**
     * Only the password step stands before onVerifiedCancel here, with no confirm dialog. This is
     * the resume button's path.
     */
    private fun onVerifyCancel(view: View) {
        TradePwdDialogHelper.getInstance().verify(activity, object : TradePwdCallback {
            override fun onSuccess() {
                callback?.onVerifiedCancel()
            }

            override fun onCancel2() {}
        })
    }

    /**
     * Password check, then a generic confirm dialog, and then the host reloads. This is wired to
     * the grid panel's cancel button.
     */
    private fun onVerifyDelete(view: View) {
        TradePwdDialogHelper.getInstance().verify(activity, object : TradePwdCallback {
            override fun onSuccess() {
                DialogHelper2.showConfirmDialog(activity, object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        callback?.onReloadData()
                    }
                })
            }

            override fun onCancel2() {}
        })
    }

    /**
     * Same password-then-confirm chain as onVerifyDelete. bindOrder attaches it to tvCancelOrder
     * in every branch of the common panel.
     */
    private fun onVerifiedRetry(view: View) {
        TradePwdDialogHelper.getInstance().verify(activity, object : TradePwdCallback {
            override fun onSuccess() {
                DialogHelper2.showConfirmDialog(activity, object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        callback?.onReloadData()
                    }
                })
            }

            override fun onCancel2() {}
        })
    }

    /**
     * Both share handlers only ask the host to refresh the order. bindOrder picks one of them
     * depending on whether the order has a condition.
     */
    private fun onOrderUpdate(view: View) {
        callback?.onRefreshOrder()
    }

    private fun onOrderRefresh(view: View) {
        callback?.onRefreshOrder()
    }

    /**
     * Posted with a delay from bindOrder, so tvShare appears 500 ms after binding rather than at
     * once.
     */
    private fun showDelayedView() {
        binding.tvShare.visibility = View.VISIBLE
    }

    /**
     * Shows the explanatory tip about update time anchored to the tapped icon. The grid panel and
     * the common panel each wire their own copy.
     */
    private fun showUpdateTimeTip(view: View) {
        DialogHelper2.showTip(ResourceUtils.getString2(R.string.str_update_time_qa), view)
    }

    private fun showUpdateTimeTipAlt(view: View) {
        DialogHelper2.showTip(ResourceUtils.getString2(R.string.str_update_time_qa), view)
    }

    // ========== Private Setup ==========

    private fun initViews() {
        binding.layoutTitle.tvTitle.text = ResourceUtils.getString2(R.string.str_transaction_details)

        binding.layoutTitle.tvRight.text = ResourceUtils.getString2(R.string.str_edit_order)
        // The edit label is drawn in the red used elsewhere for emphasis. bindOrder later decides
        // whether it is visible.
        binding.layoutTitle.tvRight.setTextColor(activity.resources.getColor(R.color.cor_EE2F21))
        binding.layoutTitle.tvRight.setOnClickListener { onEditOrderClick(it) }

        // Only left-hand labels are set here. Right-hand values come from bindOrder on every
        // update.
        binding.layout1.setLeftContent(ResourceUtils.getString2(R.string.str_order_number))
        binding.layout2.setLeftContent(ResourceUtils.getString2(R.string.str_order_status))
        binding.layout3.setLeftContent(ResourceUtils.getString2(R.string.str_order_time))
        binding.layout4.setLeftContent(ResourceUtils.getString2(R.string.str_order_count))
        binding.layout5.setLeftContent(ResourceUtils.getString2(R.string.str_order_price_))
        binding.layout6.setLeftContent(ResourceUtils.getString2(R.string.str_trigger_condition))
        binding.layout61.setLeftContent(ResourceUtils.getString2(R.string.str_premarket_trade))
        binding.layout7.setLeftContent(ResourceUtils.getString2(R.string.str_expiration_date_))
        binding.layout8.setLeftContent(ResourceUtils.getString2(R.string.str_traded_value))
        // layout8 is the last row, so its divider line is hidden.
        binding.layout8.setLineVisible(false)

        binding.header.setOnClickListener { onToggleExpand(it) }
    }

    private fun initRecyclerView() {
        // A vertical LinearLayoutManager is attached. The adapter is set by whoever reads the
        // recyclerView property.
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * A null order is ignored, which leaves whatever was bound before on screen. isExpired hides
     * the price row and also prevents the first conditional branch from being chosen.
     */
    fun bindOrder(order: OrderStatus?, isExpired: Boolean) {
        if (order == null) return

        val condType = order.cond_order_type
        // Type 21 orders use the separate grid panel, and none of the common-panel logic below
        // runs for them.
        if (condType != null && condType as Int == 21) {
            bindConditionOrder(order)
            return
        }

        // Switches panels, because bindConditionOrder may have shown the grid on an earlier bind.
        binding.layoutCommon.setVisibility(View.VISIBLE)
        binding.includeGrid.gridLayout.visibility = View.GONE

        if (isExpired) {
            binding.layout5.visibility = View.GONE
        }

        // For status_real "5" the second time row is labelled as the cancel time and loses its tip
        // icon. Any other value gets the update-time label and the tip.
        if (order.status_real == "5") {
            binding.layout3a.setLeftContent(ResourceUtils.getString2(R.string.str_cancel_order_time))
            binding.layout3a.setIconClickListener(null)
        } else {
            binding.layout3a.setLeftContent(ResourceUtils.getString2(R.string.str_update_time))
            binding.layout3a.setIconClickListener { view -> showUpdateTimeTipAlt(view) }
        }

        // Crypto orders show the name alone, falling back to code. Others show code(name), with a
        // missing part left empty, e.g. code 700 with null name gives "700()".
        binding.tvOrderName.text = if (isCryptoOrder(order)) {
            order.name ?: order.code
        } else {
            "${order.code ?: ""}(${order.name ?: ""})"
        }

        // Status text and error are set from the plain order fields here. The first conditional
        // branch below overwrites the status text.
        binding.layout2.setRightContent(getOrderStatusText(order.orderstatus))
        binding.layout2.setErrorText(order.errormsg)

        // Falls back to "- -" when empty. Both conditional branches replace this with
        // condition.updatedate_new.
        binding.layout3a.setRightContent(
            if (order!!.update_datetime.isNullOrEmpty()) "- -" else order!!.update_datetime
        )

        // A null orderqty is formatted as 0.0 with the crypto lot size, if any, passed along.
        binding.layout4.setRightContent(NumberFormatUtils.formatLotSize(order!!.orderqty ?: 0.0, order.cryptoInfo?.lotSize))

        // The price is chosen in order: null gives "- -", exactly 0.0 gives the market-price
        // label, a crypto order gives currency name plus crypto-formatted price, and anything else
        // gives exchange symbol plus raw price.
        val priceText: String
        if (order!!.orderprice == null) {
            priceText = "- -"
        } else if (order!!.orderprice == 0.0) {
            priceText = ResourceUtils.getString2(R.string.str_market_price)
        } else if (isCryptoOrder(order)) {
            val currencyText = StockDisplayUtils.getCurrencyName(order.cryptoInfo.currency)
            // If formatCryptoPrice returns null, 0.0 is appended instead, so the row reads as the
            // currency name followed by 0.0.
            priceText = currencyText + (FormatUtils.formatCryptoPrice(order!!.orderprice, order) ?: 0.0)
        } else {
            priceText = TradeFormatUtils.getCurrencySymbol(order.exchange) + (order!!.orderprice ?: 0.0)
        }
        binding.layout5.setRightContent(priceText)

        // The first branch applies only to non-expired conditional orders. Expired ones with a
        // condition fall into the second branch.
        val hasConditionOrder = !isExpired && hasCondition(order)

        if (hasConditionOrder) {
            val dirText: String
            // dir 1 maps to buy. Any other value, or null, maps to sell.
            if (order.dir == null || order.dir as Int != 1) {
                dirText = ResourceUtils.getString2(R.string.str_sell)
            } else {
                dirText = ResourceUtils.getString2(R.string.str_buy)
            }
            // The heading is typeText plus direction, with an empty typeText leaving just a
            // leading space before the direction.
            binding.tvVoiceOrderName.text = (order!!.typeText ?: "") + " " + dirText

            binding.layout1.setRightContent(order!!.condition_order_seq)
            binding.layout2.setRightContent(getFixedOrderTypeText(order.orderstatus))
            binding.layout3.setRightContent(order!!.orderdate_new)
            binding.layout3a.setRightContent(
                if (order!!.condition.updatedate_new.isNullOrEmpty()) "- -" else order.condition.updatedate_new
            )

            // This branch hides the trigger and expiry rows and the cancel button, so no cancel
            // path is offered here.
            binding.layout6.visibility = View.GONE
            binding.layout7.visibility = View.GONE
            binding.tvCancelOrder.visibility = View.GONE
        } else if (hasCondition(order)) {
            // Expired conditional orders. The direction text is inverted when cond_order_type is
            // 11, e.g. dir 1 with type 11 reads sell, and dir 2 with type 11 reads buy.
            val dirText: String
            if (order.dir == null || order.dir as Int != 1) {
                dirText = if (order.cond_order_type == null || order.cond_order_type as Int != 11) {
                    ResourceUtils.getString2(R.string.str_sell)
                } else {
                    ResourceUtils.getString2(R.string.str_buy)
                }
            } else {
                dirText = if (order.cond_order_type == null || order.cond_order_type as Int != 11) {
                    ResourceUtils.getString2(R.string.str_buy)
                } else {
                    ResourceUtils.getString2(R.string.str_sell)
                }
            }
            binding.tvVoiceOrderName.text = (order!!.condition.cond_order_type_text ?: "") + " " + dirText

            binding.layout1.setRightContent(order!!.condition_order_seq)
            // Only the colour of the status row changes here. Its text stays as set above from
            // orderstatus.
            binding.layout2.setRightTextColor(OrderDisplayUtils.getStatusColor(order))
            binding.layout3.setRightContent(order!!.orderdate_new)
            binding.layout3a.setRightContent(
                if (order!!.condition.updatedate_new.isNullOrEmpty()) "- -" else order.condition.updatedate_new
            )

            binding.layout6.visibility = View.VISIBLE
            binding.layout7.visibility = View.VISIBLE
            // The trigger text comes from getConditionText, and the row is blank for types that
            // method does not handle.
            binding.layout6.setRightContent(getConditionText(order))
            binding.layout7.setRightContent(order!!.condition.enddate_new)

            // For type 11 the price row is shown again, even if isExpired hid it above, and it
            // holds the condition's target price.
            if (order.cond_order_type != null && order.cond_order_type as Int == 11) {
                binding.layout5.visibility = View.VISIBLE
                binding.layout5.setRightContent(
                    TradeFormatUtils.getCurrencySymbol(order.exchange) + (order!!.condition.target_price_str ?: 0.0)
                )
            }

            // condition_status "0" or "1" leaves edit and cancel available, except that type 0
            // hides edit. Any other status hides both.
            if (StringUtils.isEqual(order.condition_status, "0") || StringUtils.isEqual(order.condition_status, "1")) {
                binding.layoutTitle.tvRight.visibility = View.VISIBLE
                binding.tvCancelOrder.visibility = View.VISIBLE
                if (order.cond_order_type != null && order!!.cond_order_type as Int == 0) {
                    binding.layoutTitle.tvRight.visibility = View.GONE
                }
            } else {
                binding.layoutTitle.tvRight.visibility = View.GONE
                binding.tvCancelOrder.visibility = View.GONE
            }
        } else {
            // Plain orders. The edit label is hidden for orderstatusval 8, 6 or 9 and for
            // exchanges AppSession classifies as Sesh or crypto.
            if (TextUtils.equals("8", order.orderstatusval)
                || TextUtils.equals("6", order.orderstatusval)
                || TextUtils.equals("9", order.orderstatusval)
                || AppSession.isSeshCode(order.exchange)
                || AppSession.isCryptoCode(order.exchange)
            ) {
                binding.layoutTitle.tvRight.visibility = View.GONE
            } else {
                binding.layoutTitle.tvRight.visibility = View.VISIBLE
            }

            binding.layout1.setRightContent(order!!.depute_seq)
            binding.tvVoiceOrderName.text = (order!!.type_str ?: "") + " " + order.side_str
            binding.layout2.setRightTextColor(OrderDisplayUtils.getStatusColor(order))
            binding.layout3.setRightContent(order!!.orderdatetime_new)

            binding.layout6.visibility = View.GONE
            binding.layout7.visibility = View.GONE
            // Cancel follows the same three status values but ignores the exchange checks, so a
            // crypto order in another status keeps cancel and loses edit.
            if (TextUtils.equals("8", order.orderstatusval)
                || TextUtils.equals("6", order.orderstatusval)
                || TextUtils.equals("9", order.orderstatusval)
            ) {
                binding.tvCancelOrder.visibility = View.GONE
            } else {
                binding.tvCancelOrder.visibility = View.VISIBLE
            }
        }

        // The premarket row is shown only for US exchanges with a non-null type that does not
        // contain MarketPrice.
        if (!AppSession.isUsCode(order.exchange) || order.type == null
            || order.type!!.contains("MarketPrice")
        ) {
            binding.layout61.visibility = View.GONE
        } else {
            binding.layout61.visibility = View.VISIBLE
            // extraType "4" or "1" reads as including premarket. Every other value, null included,
            // reads as not including it.
            if (order.extraType == "4" || order.extraType == "1") {
                binding.layout61.setRightContent(ResourceUtils.getString2(R.string.str_contains_premarket_))
            } else {
                binding.layout61.setRightContent(ResourceUtils.getString2(R.string.str_not_contains_premarket_))
            }
        }

        // A positive matchamt is used directly. Otherwise the amount is rebuilt from matchqty
        // times avgTradePrice, and "- -" is shown when either is null or not positive.
        val totalAmountText = if (order!!.matchamt == null || !(order.matchamt.toDouble() > 0.0)) {
            if (order!!.matchqty == null || order.avgTradePrice == null
                || !(order.matchqty.toDouble() > 0.0) || !(order.avgTradePrice.toDouble() > 0.0)
            ) {
                "- -"
            } else {
                // Per-hundred stocks are priced per unit of 100
                val totalAmount = if (StockViewUtils.isPerHundredUnit(order.stockInfo)) {
                    // Example: matchqty 3 at avgTradePrice 12.5 gives 3750 for a per-hundred stock
                    // and 37.5 otherwise.
                    order!!.matchqty.toDouble() * order.avgTradePrice.toDouble() * 100
                } else {
                    order!!.matchqty.toDouble() * order.avgTradePrice.toDouble()
                }
                // Crypto amounts are prefixed with the currency name and others with the exchange
                // symbol, the same rule used for the price row.
                val currencyText = if (isCryptoOrder(order)) {
                    StockDisplayUtils.getCurrencyName(order.cryptoInfo.currency)
                } else {
                    TradeFormatUtils.getCurrencySymbol(order.exchange)
                }
                currencyText + NumberFormatUtils.formatMoneyGrouped(totalAmount, true)
            }
        } else {
            val currencyText = if (isCryptoOrder(order)) {
                StockDisplayUtils.getCurrencyName(order.cryptoInfo.currency)
            } else {
                TradeFormatUtils.getCurrencySymbol(order.exchange)
            }
            currencyText + NumberFormatUtils.formatMoneyGrouped(order!!.matchamt, true)
        }
        binding.layout8.setRightContent(totalAmountText)

        // The share/refresh button is hidden for condition type 11 and for condition_status 3, 4
        // or 5. Otherwise it is shown at once and wired to onOrderUpdate.
        if (hasCondition(order)) {
            if (order.cond_order_type == null || order.cond_order_type as Int != 11) {
                if (order!!.condition_status == "3" || order.condition_status == "4"
                    || order!!.condition_status == "5"
                ) {
                    binding.tvShare.visibility = View.GONE
                } else {
                    binding.tvShare.visibility = View.VISIBLE
                    binding.tvShare.setOnClickListener { view -> onOrderUpdate(view) }
                }
            } else {
                binding.tvShare.visibility = View.GONE
            }
        } else if (order.status_real == "5" || order.status_real == "6"
            || order.status_real == "7" || order.status_real == "9"
        ) {
            binding.tvShare.visibility = View.GONE
        } else {
            // Plain orders in any other state get tvShare shown after 500 ms, with onOrderRefresh
            // as its handler.
            binding.recyclerView.postDelayed({ showDelayedView() }, 500L)
            binding.tvShare.setOnClickListener { view -> onOrderRefresh(view) }
        }

        // Set in every branch whatever visibility was chosen, so a visible cancel button always
        // runs the password-then-confirm retry chain.
        binding.tvCancelOrder.setOnClickListener { view -> onVerifiedRetry(view) }
    }

    /**
     * Grid panel for cond_order_type 21. Unlike the common panel, it sets its labels on every bind
     * and ends by wiring all four control buttons.
     */
    private fun bindConditionOrder(order: OrderStatus) {
        binding.layoutCommon.setVisibility(View.GONE)
        binding.includeGrid.gridLayout.visibility = View.VISIBLE

        binding.includeGrid.voiceOrderNameGridText.text = order.condition.cond_order_type_text
        // Always code(name), with no crypto special case.
        binding.includeGrid.orderNameGridText.text = "${order.code ?: ""}(${order.name ?: ""})"

        binding.includeGrid.orderSeqLayout.setLeftContent(ResourceUtils.getString2(R.string.str_order_number))
        binding.includeGrid.statusLayout.setLeftContent(ResourceUtils.getString2(R.string.str_order_status))
        binding.includeGrid.timeLayout.setLeftContent(ResourceUtils.getString2(R.string.str_order_time))
        // Same "5" rule as the common panel: cancel-time label without a tip, otherwise update
        // time with the tip icon.
        if (order.status_real == "5") {
            binding.includeGrid.time2Layout.setLeftContent(ResourceUtils.getString2(R.string.str_cancel_order_time))
            binding.includeGrid.time2Layout.setIconClickListener(null)
        } else {
            binding.includeGrid.time2Layout.setLeftContent(ResourceUtils.getString2(R.string.str_update_time))
            binding.includeGrid.time2Layout.setIconClickListener { view -> showUpdateTimeTip(view) }
        }
        binding.includeGrid.buyAmountLayout.setLeftContent(ResourceUtils.getString2(R.string.str_buy_order_amount))
        binding.includeGrid.sellAmountLayout.setLeftContent(ResourceUtils.getString2(R.string.str_sell_order_amount))
        binding.includeGrid.validRangeLayout.setLeftContent(ResourceUtils.getString2(R.string.str_valid_price_range))
        binding.includeGrid.basePriceLayout.setLeftContent(ResourceUtils.getString2(R.string.str_first_base_price))
        binding.includeGrid.basePriceNewLayout.setLeftContent(ResourceUtils.getString2(R.string.str_last_base_price))
        binding.includeGrid.expirationLayout.setLeftContent(ResourceUtils.getString2(R.string.str_expiration_date_))

        binding.includeGrid.orderSeqLayout.setRightContent(order.getCondition_order_seq())
        binding.includeGrid.statusLayout.setRightContent(getOrderStatusText(order.getOrderstatus()))
        binding.includeGrid.statusLayout.setRightTextColor(OrderDisplayUtils.getStatusColor(order))
        binding.includeGrid.timeLayout.setRightContent(order.getOrderdate_new())
        binding.includeGrid.time2Layout.setRightContent(
            if (order.getCondition().getUpdatedate_new().isNullOrEmpty())
                "- -"
            else
                order.getCondition().getUpdatedate_new()
        )

        // Quantities are cut to Int before display, e.g. 150.0 shows as 150. A null quantity shows
        // "- -".
        binding.includeGrid.buyAmountLayout.setRightContent(
            if (order.getCondition().getExt_params().getBuy_qty() == null)
                "- -"
            else
                order.getCondition().getExt_params().getBuy_qty()!!.toInt().toString()
        )
        binding.includeGrid.sellAmountLayout.setRightContent(
            if (order.getCondition().getExt_params().getSell_qty() == null)
                "- -"
            else
                order.getCondition().getExt_params().getSell_qty()!!.toInt().toString()
        )

        val currencySymbol = TradeFormatUtils.getCurrencySymbol(order.exchange)
        // Both ends carry the exchange symbol, e.g. with symbol X, min 10 and max 12 the row reads
        // X10-X12.
        binding.includeGrid.validRangeLayout.setRightContent(
            currencySymbol + order.getCondition().getExt_params().getMin_price() + "-" +
                currencySymbol + order.getCondition().getExt_params().getMax_price()
        )
        binding.includeGrid.basePriceLayout.setRightContent(currencySymbol + order.getCondition().getExt_params().getBase_price())
        binding.includeGrid.basePriceNewLayout.setRightContent(currencySymbol + order.getCondition().getExt_params().getLast_base_price())

        // The offset is inserted into the tip text, and that same substring is then coloured with
        // the rise colour. The sell tip below uses the fall colour via -1.0.
        val buyOffset = order.getCondition().getExt_params().getBuy_price_offset().toString()
        TextHighlighter.highlight(
            binding.includeGrid.buyGapText,
            ResourceUtils.getFormattedString(R.string.str_buy_price_gap_tips2, buyOffset),
            buyOffset,
            ResourceUtils.getColor2(StockViewUtils.getChangeColorRes(1.0))
        )

        val sellOffset = order.getCondition().getExt_params().getSell_price_offset().toString()
        TextHighlighter.highlight(
            binding.includeGrid.sellGapText,
            ResourceUtils.getFormattedString(R.string.str_sell_price_gap_tips2, sellOffset),
            sellOffset,
            ResourceUtils.getColor2(StockViewUtils.getChangeColorRes(-1.0))
        )

        binding.includeGrid.expirationLayout.setRightContent(order.getCondition().getEnddate_new())
        // The expiration row is last in the grid, so its divider is hidden.
        binding.includeGrid.expirationLayout.setLineVisible(false)

        // Button visibility is driven by orderstatus before the listeners are attached.
        updateButtonsByStatus(order.getOrderstatus())

        binding.includeGrid.changeOrderButton.setOnClickListener { view -> onModifyClick(view) }
        binding.includeGrid.pauseOrderButton.setOnClickListener { view -> onVerifyTransfer(view) }
        binding.includeGrid.resumeOrderButton.setOnClickListener { view -> onVerifyCancel(view) }
        binding.includeGrid.cancelOrderButton.setOnClickListener { view -> onVerifyDelete(view) }
    }

    // Shows the grid action buttons that apply to the given order status
    private fun updateButtonsByStatus(status: String) {
        when (status) {
            "1" -> {
                binding.includeGrid.controlLayout.visibility = View.VISIBLE
                binding.includeGrid.pauseOrderButton.visibility = View.VISIBLE
                binding.includeGrid.resumeOrderButton.visibility = View.GONE
            }
            "3", "5" -> binding.includeGrid.controlLayout.visibility = View.GONE
            "4", "7" -> binding.includeGrid.controlLayout.visibility = View.GONE
            "6", "8" -> {
                binding.includeGrid.controlLayout.visibility = View.VISIBLE
                binding.includeGrid.pauseOrderButton.visibility = View.GONE
                binding.includeGrid.resumeOrderButton.visibility = View.VISIBLE
            }
            else -> binding.includeGrid.controlLayout.visibility = View.GONE
        }
    }

    /**
     * Exposed so the host can attach an adapter. The layout manager is already set by
     * initRecyclerView.
     */
    val recyclerView: RecyclerView get() = binding.recyclerView

    fun stopRefreshing() {
        // Ends the pull-to-refresh animation as a success. The host calls this when its reload
        // completes.
        binding.refreshLayout.finishRefresh(true)
    }

    fun showConfirmDialog(activity: Activity, tradeOrderParams: TradeOrderParams) {
        // Each call builds a new popup and replaces the reference, so onDialogCancel dismisses
        // only the latest one.
        dialog = TradeConfirmPopup(activity, tradeOrderParams) { view -> onDialogCancel(view) }
        // Anchored to the root view at the bottom edge with zero offsets.
        dialog!!.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    fun setTips(tips: String) {
        binding.tvTips.text = tips
    }

    fun setTipsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden tips take no space.
        binding.tvTips.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Replaces any earlier host. Only the latest one receives events until onDestroyView clears
     * it.
     */
    override fun setCallback(mOnDelegateClickCallBack: OrderDetailCallback) {
        callback = mOnDelegateClickCallBack
    }

    // ========== Private Helpers ==========

    private fun hasCondition(order: OrderStatus): Boolean = order.condition != null

    /**
     * An order counts as crypto purely by its exchange code, as judged by AppSession.
     */
    private fun isCryptoOrder(order: OrderStatus): Boolean = AppSession.isCryptoCode(order.exchange)

    /**
     * Conditional status "1" and "2" give green, "3" to "5" give red, and the rest give gray. For
     * plain orders "2" is red, "6"/"9" gray, "7"/"8" green and the rest default, so "4" is red in
     * one scheme and default in the other.
     */
    private fun getStatusTextColor(conditional: Boolean, status: String): Int {
        val green = ResourceUtils.getColor2(R.color.cor_order_status_green)
        val gray = ResourceUtils.getColor2(R.color.cor_order_status_gray)
        val red = ResourceUtils.getColor2(R.color.cor_EE2F21)
        val defaultColor = ResourceUtils.getColor2(R.color.c0)
        if (conditional) {
            return when (status) {
                "1", "2" -> green
                "3", "4", "5" -> red
                else -> gray
            }
        }
        return when (status) {
            "2" -> red
            "6", "9" -> gray
            "7", "8" -> green
            else -> defaultColor
        }
    }

    private fun getConditionText(order: OrderStatus): String {
        val condType = order.cond_order_type
        val text: String
        // Types 1 and 2 share the target-price wording, 3 uses offset_value as a spread, and 4
        // passes offset_value through formatRatio. All three pick buy wording only when dir is 1.
        if (condType == 1 || condType == 2) {
            text = if (order.dir == null || order.dir as Int != 1) {
                ResourceUtils.getFormattedString(R.string.str_trigger_condition_content_sell, order.condition.target_price_str)
            } else {
                ResourceUtils.getFormattedString(R.string.str_trigger_condition_content_buy, order.condition.target_price_str)
            }
        } else if (condType == 3) {
            text = if (order.dir == null || order.dir as Int != 1) {
                ResourceUtils.getFormattedString(R.string.str_bidask_spread_content_sell, order.condition.offset_value)
            } else {
                ResourceUtils.getFormattedString(R.string.str_bidask_spread_content_buy, order.condition.offset_value)
            }
        } else if (condType == 4) {
            text = if (order.dir == null || order.dir as Int != 1) {
                ResourceUtils.getFormattedString(R.string.str_ratio_content_sell, TradeFormatUtils.formatRatio(order.condition.offset_value))
            } else {
                ResourceUtils.getFormattedString(R.string.str_ratio_content_buy, TradeFormatUtils.formatRatio(order.condition.offset_value))
            }
        } else if (condType == 5) {
            // Type 5 chooses wording by relational_operator rather than dir: "0" gives equal, "3"
            // gives the sell text, and anything else gives the buy text.
            text = if (StringUtils.isEqual("0", order.condition.relational_operator)) {
                ResourceUtils.getFormattedString(R.string.str_trigger_condition_content_equal, order.condition.target_price_str)
            } else if (StringUtils.isEqual("3", order.condition.relational_operator)) {
                ResourceUtils.getFormattedString(R.string.str_trigger_condition_content_sell, order.condition.target_price_str)
            } else {
                ResourceUtils.getFormattedString(R.string.str_trigger_condition_content_buy, order.condition.target_price_str)
            }
        } else if (condType == 11) {
            text = ResourceUtils.getString2(R.string.str_master_order_filled)
        } else {
            // Unlisted types, null included, give an empty string, so the trigger row shows blank.
            text = ""
        }
        return text
    }

    private fun getCurrencyName(currencyType: Int?, market: String?): String {
        // A null currency type gives RMB without looking at market.
        if (currencyType == null) {
            return ResourceUtils.getString2(R.string.str_RMB)
        }
        // Market "1" uses codes 2 and 3, whereas other markets use 0 and 1. For example, code 2 is
        // HK dollar in market "1" but RMB elsewhere.
        if (market == "1") {
            return when (currencyType) {
                2 -> ResourceUtils.getString2(R.string.str_HK_dollar)
                3 -> ResourceUtils.getString2(R.string.str_us_dollor)
                else -> ResourceUtils.getString2(R.string.str_RMB)
            }
        }
        return when (currencyType) {
            0 -> ResourceUtils.getString2(R.string.str_HK_dollar)
            1 -> ResourceUtils.getString2(R.string.str_us_dollor)
            else -> ResourceUtils.getString2(R.string.str_RMB)
        }
    }

    private fun getFixedOrderTypeText(status: String): String =
        ResourceUtils.getString2(R.string.str_conditional_order_type_2)

    private fun getOrderStatusText(status: String): String {
        // Several codes share one label, e.g. "4" and "7". An unknown status is shown as its raw
        // string, so "12" displays as 12.
        return when (status) {
            "0", "1" -> ResourceUtils.getString2(R.string.str_conditional_order_type_0_1)
            "2" -> ResourceUtils.getString2(R.string.str_conditional_order_type_2)
            "3" -> ResourceUtils.getString2(R.string.str_conditional_order_type_3)
            "4", "7" -> ResourceUtils.getString2(R.string.str_conditional_order_type_4)
            "5" -> ResourceUtils.getString2(R.string.str_conditional_order_type_5)
            "6", "8" -> ResourceUtils.getString2(R.string.str_paused)
            "9" -> ResourceUtils.getString2(R.string.str_ischanging)
            else -> status
        }
    }
}
