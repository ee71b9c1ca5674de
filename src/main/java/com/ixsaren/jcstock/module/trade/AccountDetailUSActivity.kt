/*
 * Shows the US-dollar funds breakdown of the trading account on a read-only screen. onCreate
 * inflates the view binding and then calls setupViews, which looks up the asset entry for currency
 * "T_USD" in AppState.stockAccountList and fills six text views from it. Each amount goes through
 * formatAmount, gets a "$" prefix when present, and is handed to StockViewUtils.setTextOrDefault
 * together with the "- -" placeholder.
 */
package com.ixsaren.jcstock.module.trade

import android.os.Bundle
import android.view.View
import app.binding.ActivityAccountDetailUsBinding
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat

class AccountDetailUSActivity : JCFragmentActivity() {

    lateinit var binding: ActivityAccountDetailUsBinding

    /**
     * The pattern asks for comma thousands grouping and exactly two fixed decimal places, from the
     * trailing 0.00.
     */
    var decimalFormat: JcDecimalFormat = JcDecimalFormat("###,###,###,##0.00")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before setupViews reads it, or the
        // first access throws.
        binding = ActivityAccountDetailUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.titleLayout.title.setText(AppResources.StringRes.str_account_detail)
        binding.titleLayout.backButton.setOnClickListener(this::onCloseClicked)
        // When no entry matches, the lookup yields null and none of the six fields is touched, so
        // they keep whatever the layout defines rather than "- -".
        val info = TradeFormatUtils.findAssetByCurrency(AppState.stockAccountList, "T_USD")
        if (info != null) {
            // A null amount makes formatAmount return null, the let is skipped, and null reaches
            // setTextOrDefault alongside the "- -" default.
            StockViewUtils.setTextOrDefault(
                binding.tvTotalAsset,
                formatAmount(info.getNetAssets())?.let { "$" + it },
                "- -"
            )
            StockViewUtils.setTextOrDefault(
                binding.tvMarketValue,
                formatAmount(info.getStockAssets())?.let { "$" + it },
                "- -"
            )
            StockViewUtils.setTextOrDefault(
                binding.tvTotalFrozen,
                formatAmount(info.getTotalFrozen())?.let { "$" + it },
                "- -"
            )
            StockViewUtils.setTextOrDefault(
                binding.tvAvailableUse,
                formatAmount(info.getFund())?.let { "$" + it },
                "- -"
            )
            StockViewUtils.setTextOrDefault(
                binding.tvAvailableTransfer,
                formatAmount(info.getWithdrawQuota())?.let { "$" + it },
                "- -"
            )
            StockViewUtils.setTextOrDefault(
                binding.tvUsableBuyingPower,
                formatAmount(info.getAvailable())?.let { "$" + it },
                "- -"
            )
        }
    }

    private fun onCloseClicked(view: View?) {
        finish()
    }

    /**
     * Returns null instead of an empty string for a missing value, which lets callers chain ?.let
     * and skip the currency prefix.
     */
    fun formatAmount(value: Double?): String? {
        return if (value != null) decimalFormat.format(value) else null
    }

    fun isSimulatedAccount(): Boolean {
        return StringUtils.isEqual(AppSession.getInstance().getBrokerAccount().getType(), "1")
    }

    override fun getPageId(): String {
        return "港美股实盘-资金明细"
    }
}
