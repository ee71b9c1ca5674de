/*
 * Shows the user's outstanding balances per currency for either the stock or the crypto broker
 * account, chosen by an intent flag. onCreate inflates the binding, and initViews then hides every
 * row, wires the buttons and sends the account query. A successful reply with code 357 reaches
 * showBrokerAccounts. That method saves the list to AppState and reveals due or withdrawable rows
 * for USD, HKD and CNH. If no currency has arrears, it shows a toast and closes the page.
 * Withdrawable rows are then cleared wherever a due row shows, and the withdrawable section
 * disappears if none remain.
 */
package com.ixsaren.jcstock.trade.pages

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.binding.AccountArrearsBinding
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.ui.currencyexchange.CurrencyExchangeActivity

class AccountArrearsActivity : JCFragmentActivity(), View.OnClickListener {

    private lateinit var binding: AccountArrearsBinding

    private var isCrypto = false

    /**
     * The pattern groups thousands and keeps exactly two decimals, so 1234.5 reads 1,234.50.
     */
    var amountFormat = JcDecimalFormat("###,###,###,##0.00")

    private fun initViews() {
        // Falls back to false when the caller passes no flag.
        isCrypto = intent.getBooleanExtra("isCrypto", isCrypto)

        val title = findViewById<TextView>(R.id.activity_title)
        title.setText(R.string.str_due_summary)

        findViewById<View>(R.id.ib_back).setOnClickListener {
            finish()
        }

        // The account chosen here depends on isCrypto, so the flag must be read before this call.
        BusinessRequestService.getInstance(this).queryTransferWithTwoCodes(
            this, AppSession.getInstance().getActiveBrokerAccount(isCrypto), "0",
            AppSession.getInstance().getServerBaseUrl(false))
        onRequestStart()

        // All rows start hidden. showBrokerAccounts only ever turns rows on and later tests for
        // GONE, so this reset is what gives those tests their meaning.
        binding.layoutUsd.visibility = View.GONE
        binding.layoutHkd.visibility = View.GONE
        binding.layoutRmb.visibility = View.GONE

        binding.layoutUsdWithdrawable.visibility = View.GONE
        binding.layoutHkdWithdrawable.visibility = View.GONE
        binding.layoutRmbWithdrawable.visibility = View.GONE

        binding.tvArrearsQa.setOnClickListener {
            val url = ServerUrls2.getQa506Url()+ AppSession.getSkinParams(true)
            PageNavigator.openBrowserUrl(this, url)
        }

        binding.btnDeposit.setOnClickListener {
            PageNavigator.openDeposit(this)
        }

        binding.btnExchange.setOnClickListener {
            startActivity(Intent(this, CurrencyExchangeActivity::class.java))
        }
    }

    private fun showBrokerAccounts(result: BrokerAccountInfo.BrokerAccountInfoList?) {
        if (isCrypto) {
            // The list is saved before the null check, so a null result is stored as well.
            AppState.setSecondaryBrokerAccountList(result)
        } else {
            AppState.stockAccountList = result
        }
        if (result != null) {
            // For each asset, a positive arrears amount shows the due row; otherwise a quota of 0
            // or more shows the withdrawable row. For example, USD arrears of 12.5 shows $12.50
            // and leaves the USD withdrawable row hidden. Currencies other than USD, HKD and CNH
            // are ignored.
            for (assetInfo in result.assets) {
                if (assetInfo.currencyId == "USD") {
                    if (null != assetInfo.arrears && assetInfo.arrears.toDouble() > 0) {
                        binding.layoutUsd.visibility = View.VISIBLE
                        binding.tvUsdDue.text = "$" + amountFormat.format(assetInfo.arrears.toDouble())
                    } else if (assetInfo.withdrawQuota != null && assetInfo.withdrawQuota.toDouble() >= 0){
                        binding.layoutUsdWithdrawable.visibility = View.VISIBLE
                        binding.tvUsdWithdrawable.text = "$" + amountFormat.format(assetInfo.withdrawQuota.toDouble())
                    }
                } else if (assetInfo.currencyId == "HKD") {
                    if (null != assetInfo.arrears && assetInfo.arrears.toDouble() > 0) {
                        binding.layoutHkd.visibility = View.VISIBLE
                        binding.tvHkdDue.text = "HK$" + amountFormat.format(assetInfo.arrears.toDouble())
                    } else if (assetInfo.withdrawQuota != null && assetInfo.withdrawQuota.toDouble() >= 0) {
                        binding.layoutHkdWithdrawable.visibility = View.VISIBLE
                        binding.tvHkdWithdrawable.text = "HK$" + amountFormat.format(assetInfo.withdrawQuota.toDouble())
                    }
                } else if (assetInfo.currencyId == "CNH") {
                    if (null != assetInfo.arrears && assetInfo.arrears.toDouble() > 0) {
                        binding.layoutRmb.visibility = View.VISIBLE
                        binding.tvRmbDue.text = "￥" + amountFormat.format(assetInfo.arrears.toDouble())
                    } else if (assetInfo.withdrawQuota != null && assetInfo.withdrawQuota.toDouble() >= 0){
                        binding.layoutRmbWithdrawable.visibility = View.VISIBLE
                        binding.tvRmbWithdrawable.text = "￥" + amountFormat.format(assetInfo.withdrawQuota.toDouble())
                    }
                }
            }
        }
        // No due row after the loop means no arrears, which also covers a null result, so the user
        // is told and the page closes.
        if (binding.layoutHkd.visibility == View.GONE &&
            binding.layoutUsd.visibility == View.GONE &&
            binding.layoutRmb.visibility == View.GONE) {
            Toast.makeText(this, getString(R.string.str_no_arrears), Toast.LENGTH_LONG).show()
            finish()
        }

        // A withdrawable row is shown only for a currency without arrears
        if (binding.layoutRmb.visibility == View.VISIBLE) {
            // This keeps the choice made in the loop. A currency with no arrears row shows its
            // withdrawable row only if the loop found a quota of at least 0.
            binding.layoutRmbWithdrawable.visibility = View.GONE
        }

        // The else-if in the loop keeps one entry from showing both rows, but a second entry for
        // the same currency could show both. These resets handle that case for HKD and USD, as the
        // check above does for CNH.
        if (binding.layoutHkd.visibility == View.VISIBLE) {
            binding.layoutHkdWithdrawable.visibility = View.GONE
        }

        if (binding.layoutUsd.visibility == View.VISIBLE) {
            binding.layoutUsdWithdrawable.visibility = View.GONE
        }

        // A withdrawable row is shown only without arrears and with a quota of at least 0. The
        // whole section is hidden when no withdrawable row is shown.
        if (binding.layoutRmbWithdrawable.visibility == View.GONE &&
                binding.layoutUsdWithdrawable.visibility == View.GONE &&
                binding.layoutHkdWithdrawable.visibility == View.GONE) {
            binding.layoutWithdrawable.visibility = View.GONE
        }
    }

    override fun getPageId(): String {
        return "欠款情况"
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    override fun onSuccessMessage(msg: TMessage) {
        val list = msg.obj
        hideLoading()
        // Other codes only end the loading state. A reply obj of another type becomes null, which
        // leads to the no-arrears toast and close.
        if (msg.what == 357) {
            val result: BrokerAccountInfo.BrokerAccountInfoList? = if (list is BrokerAccountInfo.BrokerAccountInfoList) list else null
            showBrokerAccounts(result)
        }
    }

    override fun onKickOff(msg: TMessage) {
        hideLoading()
        if (msg.what == 357) {
            // The page stays open with all currency rows still hidden.
            Toast.makeText(this, msg.errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViews, which reads it throughout.
        binding = AccountArrearsBinding.inflate(layoutInflater)
        setContentView(binding.layoutRoot)

        initViews()
    }

    override fun isTimerEnabled(): Boolean {
        return true
    }
}
