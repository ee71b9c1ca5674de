/*
 * Shows a confirmation screen for an internal transfer between a crypto account and a securities
 * account, filled from a view model scoped to the host activity, so every fragment of that
 * activity shares its state. After the activity is created, the views are filled from the model's
 * current values, observers are attached, and then transfer info is requested. Confirming asks for
 * the trade password and submits the amount only after that check succeeds. A successful submit
 * opens the order list query with the crypto flag and closes the activity.
 */
package com.ixsaren.jcstock.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.base.develop.utils.other.ClickThrottle
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.timer.Throttler
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import app.binding.FragmentInternalFundTransferConfirmBinding
import app.fund.internaltrans.InternalTransferViewModel

class FragmentInternalFundTransferConfirm : BaseStockFragment() {
    lateinit var binding: FragmentInternalFundTransferConfirmBinding
    private lateinit var viewModel: InternalTransferViewModel
    /**
     * DecimalFormat-style pattern with comma grouping and two fixed decimals, e.g. 1234567.5
     * becomes "1,234,567.50".
     */
    var format = JcDecimalFormat("###,###,###,##0.00")
    private val timer = Throttler(600)
    /**
     * Defaults to true and is replaced by the "isCrypto" argument in setupViews; it is later
     * passed on to the order list page.
     */
    private var crypto = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInternalFundTransferConfirmBinding.inflate(layoutInflater, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(InternalTransferViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        initObservers()
        // Runs only after initObservers, so the loading and error results of this request have
        // observers attached.
        viewModel.loadTransferInfo()
    }

    private fun setupViews() {
        // Keeps the current value when the fragment has no arguments.
        crypto = arguments?.getBoolean("isCrypto") ?: crypto
        binding.layoutTo.setLeftContent(getString(AppResources.StringRes.str_transfer_to_account))
        binding.layoutTo.setRightContent(getString(if (viewModel.directionFilterLive.value == true) AppResources.StringRes.str_crypto_account else AppResources.StringRes.str_securities_account))
        binding.layoutFrom.setLeftContent(getString(AppResources.StringRes.str_transfer_from_account))
        binding.layoutFrom.setRightContent(getString(if (viewModel.directionFilterLive.value == false) AppResources.StringRes.str_crypto_account else AppResources.StringRes.str_securities_account))
        binding.layoutCurrency.setLeftContent(getString(AppResources.StringRes.str_transfer_currency_type))
        binding.layoutCurrency.setRightContent(TradeFormatUtils.getCurrencyName(context, viewModel.currencyFilterLive.value))
        binding.layoutAmount.setLeftContent(getString(AppResources.StringRes.str_transfer_amount_))
        // A null amount is shown as "--" rather than formatted.
        binding.layoutAmount.setRightContent(formatAmount(viewModel.amountLive.value))
        binding.bottom.confirmButton.text = getString(AppResources.StringRes.str_confirm_and_transfer)
        // Taps are ignored whenever the click throttle refuses to acquire, which keeps rapid taps
        // from opening several dialogs.
        binding.bottom.confirmButton.setOnClickListener { _ ->
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                // Submit only after the trade password has been verified
                TradePwdDialogHelper.getInstance().verify(requireActivity(), object : TradePwdCallback {
                    // Cancelling leaves the screen as it is, with nothing submitted.
                    override fun onCancel2() {}

                    override fun onSuccess() {
                        // Throws if the amount became null before verification finished.
                        val amount = viewModel.amountLive.value!!
                        viewModel.submit(amount)
                    }
                })
            }
        }
    }

    private fun initObservers() {
        viewModel.loadingLive.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showDefaultLoading() else dismissProgressDialog()
        }
        viewModel.errorMessageLive.observe(viewLifecycleOwner) {
            DialogHelper2.showSimpleAlert(requireActivity(), it)
        }
        // A false value is ignored, so the user stays on this screen.
        viewModel.submitDoneLive.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                PageNavigator.openOrderListQuery(requireActivity(), crypto)
                requireActivity().finish()
            }
        }
    }

    fun formatAmount(amount: Double?): String {
        return if (amount == null) {
            "--"
        } else {
            format.format(amount)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(crypto: Boolean): FragmentInternalFundTransferConfirm {
            return FragmentInternalFundTransferConfirm().apply {
                arguments = Bundle().apply {
                    putBoolean("isCrypto", crypto)
                }
            }
        }
    }
}
