/*
 * Shows the detail of one virtual fund transfer record and lets the user cancel it. A caller
 * builds the launch intent with newIntent; onCreate inflates the binding, obtains
 * InternalTransDetailViewModel, reads the id and initial response in initViews, and then registers
 * observers. Each non-null value from detailResultLive is rendered by showDetail, which also
 * decides whether the recall button is shown. The recall button asks for confirmation before
 * calling viewModel.cancelTransfer. On back press the latest loaded response is handed back to the
 * caller as the activity result.
 */
package com.ixsaren.jcstock.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.FundTransDetailBinding
import app.fund.internaltrans.InternalTransDetailViewModel
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.exchange.FundInternalTransResp
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.DialogManagerKt

/**
 * @description 虚拟资金划转记录-详情页
 */
class FundTransferDetailActivity : JCFragmentActivity() {

    /**
     * Assigned in onCreate before initViews runs, so every later method can use it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FundTransDetailBinding
    private lateinit var viewModel: InternalTransDetailViewModel
    /**
     * Used only by formatAmount. The pattern groups digits in thousands and always writes two
     * decimal places.
     */
    private val amountFormat = JcDecimalFormat("###,###,###,##0.00")

    companion object {
        // Passed to setResult as the result code in onBackPressed, so callers must compare against
        // this value rather than RESULT_OK.
        internal var detailResultCode = 0x2B7E
        @JvmStatic
        fun newIntent(context: Context, resp: FundInternalTransResp): Intent {
            val intent = Intent(context, FundTransferDetailActivity::class.java)
            intent.putExtra("id", resp.id)
            intent.putExtra("FundInternalTransResp", resp)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and the view model must both exist before initViews, because it writes views
        // and calls viewModel.init.
        binding = FundTransDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(InternalTransDetailViewModel::class.java)
        initViews(savedInstanceState)
        initObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the id is saved. After recreation, initViews reads this bundle, finds no
        // "FundInternalTransResp" and passes a null initResp, so the view model has only the id to
        // work from.
        outState.putLong("id", viewModel.transferId)
    }

    private fun initObservers() {
        viewModel.loadingStateLive.observe(this) { loading ->
            if (loading) viewModel.detailResultLive.value else hideLoading()
        }
        // Null emissions are skipped, so the previously rendered values stay on screen.
        viewModel.detailResultLive.observe(this) { resp ->
            if (resp != null) {
                showDetail(resp)
            }
        }
        // Each error message emitted opens its own simple alert.
        viewModel.errorMessageLive.observe(this) { msg ->
            DialogHelper2.showSimpleAlert(this, msg)
        }
        viewModel.cancelDoneLive.observe(this) { ok ->
        }
    }

    private fun initViews(savedInstanceState: Bundle?) {
        // The saved state takes precedence over the launch intent's extras whenever it exists.
        val dataParams = savedInstanceState ?: intent.extras
        if (dataParams != null) {
            // A missing id becomes -1, which the check below treats as invalid.
            val transferId = dataParams.getLong("id", -1L)
            val initResp = dataParams.getSerializable("FundInternalTransResp") as? FundInternalTransResp
            if (transferId < 0) {
                finish()
            }
            viewModel.init(transferId, initResp)
        } else {
            finish()
        }

        binding.titleBlock.title.text = getString(AppResources.StringRes.str_transaction_details)
        binding.titleBlock.backButton.setOnClickListener { onBackPressed() }

        // Hidden until showDetail inspects the cancellable flag of the loaded record.
        binding.tvRecall.visibility = View.GONE
        binding.tvRecall.setOnClickListener {
            val dialogParams = DialogHelper2.DialogParams()
            dialogParams.title = this.getString(AppResources.StringRes.str_cancel_confirm)
            dialogParams.message = this.getString(AppResources.StringRes.str_confirm_to_cancel_this_order)
            dialogParams.positiveText = this.getString(AppResources.StringRes.str_st_confirm)
            dialogParams.negativeText = this.getString(AppResources.StringRes.str_st_cancel)
            // cancelTransfer runs only from the positive button, after the dialog is dismissed.
            // The negative button has no listener.
            DialogHelper2.showParamsDialogWithCancel(this, dialogParams, object : ConfirmDialog.OnButtonClickListener{
                override fun onClick(dialog: ConfirmDialog) {
                    dialog.dismiss()
                    viewModel.cancelTransfer()
                }
            }, null)
        }

        // The left-hand labels are fixed here once; showDetail fills the right-hand values.
        binding.layoutLine1.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_status))
        binding.layoutLine2.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_application_for_exchange_time))
        binding.layoutLine3.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_transfer_to_account))
        binding.layoutLine4.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_transfer_from_account))
        binding.layoutLine5.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_currency))
        binding.layoutLine6.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_transfer_amount_))

        binding.tvPhoneNumber.setOnClickListener {
            DialogManagerKt.showServicePopup(this, binding.root)
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // A result is set only if a detail has been loaded. Otherwise the caller receives the
        // default result with no extras.
        if (viewModel.detailResultLive.value != null) {
            intent.putExtra("FundInternalTransResp", viewModel.detailResultLive.value)
            setResult(detailResultCode, intent)
        }
        super.onBackPressed()
    }

    /**
     * Fills the right-hand column from the response, then shows the extra rows that fit
     * resp.state.
     */
    private fun showDetail(resp: FundInternalTransResp) {
        // resp.direction: 1=证券账户→加密账户，其他=加密账户→证券账户
        binding.layoutLine1.setRightContent(resp.stateDesc)
        binding.layoutLine1.setRightTextColor(getStatusColor(resp.state))
        binding.layoutLine2.setRightContent(resp.applyTimeStr)
        if (resp.direction == "1") {
            binding.layoutLine3.setRightContent(getString(AppResources.StringRes.str_crypto_account))
            binding.layoutLine4.setRightContent(getString(AppResources.StringRes.str_securities_account))
        } else {
            binding.layoutLine3.setRightContent(getString(AppResources.StringRes.str_securities_account))
            binding.layoutLine4.setRightContent(getString(AppResources.StringRes.str_crypto_account))
        }
        binding.layoutLine5.setRightContent(TradeFormatUtils.getCurrencyDisplayName(this, resp.currency))
        // The currency argument is null, so the suffix comes from formatCurrencyLabelAlt with
        // null, not from resp.currency.
        binding.layoutLine6.setRightContent(formatAmount(resp.amount, null))

        // 根据状态展示不同的时间点
        when (resp.state) {
            "102" -> {
                // The branches for "102", "103" and "106" never change layoutLine1b, so it keeps
                // whatever visibility it already had. Only the else branch hides both extra rows.
                binding.layoutLine2b.visibility = View.VISIBLE
                binding.layoutLine2b.setLeftContent(getString(AppResources.StringRes.str_update_time))
                binding.layoutLine2b.setRightContent(resp.updateTimeStr)
            }
            "103" -> { // 成功
                binding.layoutLine2b.visibility = View.VISIBLE  // 到账时间
                binding.layoutLine2b.setLeftContent(getString(AppResources.StringRes.str_transfer_receipt_time))
                binding.layoutLine2b.setRightContent(resp.updateTimeStr)
            }
            "104" -> { // 失败
                binding.layoutLine1b.visibility = View.VISIBLE // 失败原因
                binding.layoutLine1b.setLeftContent(getString(AppResources.StringRes.str_fail_reason))
                binding.layoutLine1b.setRightContent(resp.comment)
                binding.layoutLine2b.visibility = View.VISIBLE // 更新时间
                binding.layoutLine2b.setLeftContent(getString(AppResources.StringRes.str_update_time))
                binding.layoutLine2b.setRightContent(resp.updateTimeStr)
            }
            "105" -> { // 已拒绝
                binding.layoutLine1b.visibility = View.VISIBLE // 拒绝原因
                binding.layoutLine1b.setLeftContent(getString(AppResources.StringRes.str_reject_reason))
                binding.layoutLine1b.setRightContent(resp.comment)
                binding.layoutLine2b.visibility = View.VISIBLE // 更新时间
                binding.layoutLine2b.setLeftContent(getString(AppResources.StringRes.str_update_time))
                binding.layoutLine2b.setRightContent(resp.updateTimeStr)
            }
            "106" -> { // 已撤销
                binding.layoutLine2b.visibility = View.VISIBLE // 撤单时间
                binding.layoutLine2b.setLeftContent(getString(AppResources.StringRes.str_recall_datetime))
                binding.layoutLine2b.setRightContent(resp.updateTimeStr)
            }
            else -> {
                binding.layoutLine1b.visibility = View.GONE
                binding.layoutLine2b.visibility = View.GONE
            }
        }
        // The recall button appears only when cancellable is exactly "0". Null or any other value
        // hides it.
        if (resp.cancellable == "0") {
            binding.tvRecall.visibility = View.VISIBLE
        }else{
            binding.tvRecall.visibility = View.GONE
        }
    }

    /**
     * All four colours are resolved on every call. For example, "102" gives cor_4577E1, "104" or
     * "105" gives cor_EE5E21, and null, "", "101" or unknown codes give cor_order_status_gray.
     */
    private fun getStatusColor(state: String?): Int {
        val cor_order_status_green = ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green)
        val cor_order_status_gray = ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_gray)
        val cor_4577E1 = ResourceUtils.getColor2(AppResources.ColorRes.cor_4577E1)
        val cor_EE5E21 = ResourceUtils.getColor2(AppResources.ColorRes.cor_EE5E21)
        return when (state) {
            null, "" -> cor_order_status_gray
            "101" -> cor_order_status_gray
            "102" -> cor_4577E1
            "103" -> cor_order_status_green
            "104", "105" -> cor_EE5E21
            else -> cor_order_status_gray
        }
    }

    private fun formatAmount(amount: Double?, currency: String?): String {
        // A null amount is shown as the placeholder "- -", and no currency suffix is added.
        if (amount == null) return "- -"
        val formatted = amountFormat.format(amount)
        val curr = TradeFormatUtils.formatCurrencyLabelAlt(this, currency)
        // The formatted number and the currency label are joined with no separator between them.
        return "$formatted$curr"
    }
}
