/*
 * Shows a screen for moving funds between a securities account and a crypto account, backed by an
 * InternalTransferViewModel that is shared at the activity level. onActivityCreated wires the
 * views, registers LiveData observers and then asks the view model to load transfer info. The
 * loaded info fills the currency list and picks a default currency. Later changes to direction or
 * currency only refresh the labels and the max-amount hints. On confirm, the parsed amount is
 * stored in amountLive and the hosting activity is asked to show its confirm step.
 */
package com.ixsaren.jcstock.transfer

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.InternalFundTransferBinding
import app.fund.internaltrans.InternalTransferViewModel
import app.skin.ViewUtils
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.BigDecimalUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.animateTranslation
import com.ixsaren.jcstock.common.getRelativeOffset
import com.ixsaren.jcstock.common.timer.Throttler
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow

class FragmentInternalFundTransfer : BaseStockFragment() {
    lateinit var binding: InternalFundTransferBinding

    /**
     * The pattern groups thousands and keeps two decimals, so 1234.5 is meant to show as
     * "1,234.50".
     */
    var format = JcDecimalFormat("###,###,###,##0.00")
    private lateinit var viewModel: InternalTransferViewModel
    private val clickDebounceTimer = Throttler(600)
    private var popupWindow: SelectedBottomPopupWindow? = null

    // 默认 isCrypto=true
    private var crypto = true

    /**
     * Passes the initial account side through the "isCrypto" argument, which initViews reads when
     * the view is set up.
     */
    companion object {
        @JvmStatic
        fun create(isCrypto: Boolean): FragmentInternalFundTransfer {
            return FragmentInternalFundTransfer().apply {
                val bundle = Bundle().apply {
                    putBoolean("isCrypto", isCrypto)
                }
                arguments = bundle
            }
        }
    }

    /**
     * Must run after onCreateView has set viewModel and binding; it binds to viewLifecycleOwner,
     * so the observers stop with the view.
     */
    private fun initObservers() {
        viewModel.transferInfoLive.observe(viewLifecycleOwner) { transferInfo ->
            transferInfo ?: return@observe

            // Once a currency is chosen, a reload only refreshes the hints and does not rebuild
            // the currency list or reset the selection.
            if (viewModel.currencyFilterLive.value != null) {
                updateAmountHints()
                return@observe
            }
            transferInfo.fundInfoList?.takeIf { it.isNotEmpty() }?.let { fundList ->
                viewModel.currencies.clear()
                fundList.forEach {
                    // Each fund entry's currency is asserted non-null with !!, and the list order
                    // becomes the picker order.
                    viewModel.currencies.add(it.currency!!)
                }

                // The default is the first fund whose local asset has a withdrawQuota above 0. If
                // none qualifies, the first fund's currency is kept.
                val defaultCurrency = run {
                    var defaultCur = fundList.first().currency

                    // 取第一个可划转额度大于 0 的币种
                    for (fundInfo in fundList) {
                        // A null direction makes localAsset null, so every entry is skipped by
                        // continue and the first currency wins.
                        val isCrypto = viewModel.directionFilterLive.value
                        val localAsset = isCrypto?.let {
                            TradeFormatUtils.findAssetByCurrency(
                                AppState.getBrokerAccountList(!it),
                                fundInfo.currency
                            )
                        }
                        val withdrawQuota = localAsset?.withdrawQuota ?: continue
                        if (withdrawQuota.toDouble() > 0.0) {
                            defaultCur = fundInfo.currency
                            break
                        }
                    }
                    return@run defaultCur

                }
                // Posting the currency triggers the currency observer, which sets the currency
                // text and the hints.
                viewModel.currencyFilterLive.postValue(defaultCurrency)
            }
        }

        // Slides the two account names toward each other's positions. Labels and hints are swapped
        // only in the end callback of the right-hand animation.
        viewModel.directionFilterLive.observe(viewLifecycleOwner) {
            val lToR = getRelativeOffset(binding.leftName, binding.rightName)
            val rToL = getRelativeOffset(binding.rightName, binding.leftName)
            animateTranslation(rToL, null, binding.leftName)
            animateTranslation(
                lToR,
                {
                    updateAccountLabels()
                    updateAmountHints()
                },
                binding.rightName
            )
        }

        viewModel.currencyFilterLive.observe(viewLifecycleOwner) {
            binding.currencyText.text = TradeFormatUtils.formatCurrencyName(context, it)
            updateAmountHints()
        }

        // When loading ends, this also closes the pull-to-refresh indicator started by the refresh
        // listener.
        viewModel.loadingLive.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showDefaultLoading()
            } else {
                dismissProgressDialog()
                binding.refreshLayout.finishRefresh(true)
            }
        }

        viewModel.errorMessageLive.observe(viewLifecycleOwner) { error ->
            DialogHelper2.showSimpleAlert(requireActivity(), error)
        }
    }

    // 更新金额提示信息
    private fun updateAmountHints() {
        // Does nothing until transfer info is loaded. Only the fund entry matching the selected
        // currency updates maxAmount.
        viewModel.transferInfoLive.value?.let { info ->
            info.fundInfoList?.forEach { fundInfo ->
                if (fundInfo.currency == viewModel.currencyFilterLive.value) {
                    // Direction true shows suggestedAmount under the suggested-max label;
                    // otherwise maxAmount under the plain max label.
                    if (viewModel.directionFilterLive.value == true) {

                        binding.maxAmountTips.text =
                            getString(AppResources.StringRes.str_transfer_max_suggest_)

                        binding.maxAmount.text = formatAmount(fundInfo.suggestedAmount)
                    } else {
                        binding.maxAmountTips.text =
                            getString(AppResources.StringRes.str_transfer_max_)

                        binding.maxAmount.text = formatAmount(fundInfo.maxAmount)
                    }

                    // 更新最大金额显示
                    binding.maxAmount.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_4577E1))
                }
            }
            // 更新提示文本
            if (viewModel.directionFilterLive.value == true) {
                // The reminder prompt follows the direction even when no fund entry matches the
                // currency.
                binding.reminderText.text = info.internalTransPrompt1
            } else {
                binding.reminderText.text = info.internalTransPrompt2
            }
        }
    }

    // 更新账户标签文本
    private fun updateAccountLabels() {
        // Direction true puts the securities account on the left and the crypto account on the
        // right; false or null swaps them.
        if (viewModel.directionFilterLive.value == true) {
            binding.leftName.text = getString(AppResources.StringRes.str_securities_account)
            binding.rightName.text = getString(AppResources.StringRes.str_crypto_account)
        } else {
            binding.leftName.text = getString(AppResources.StringRes.str_crypto_account)
            binding.rightName.text = getString(AppResources.StringRes.str_securities_account)
        }
    }

    // 设置转账按钮启用状态
    private fun setTransferButtonEnabled(enabled: Boolean) {
        ViewUtils.setViewEnabled(binding.bottomLayout.tvConfirm, enabled)
    }

    // 验证输入金额
    @SuppressLint("StringFormatMatches")
    private fun validateAmount(): Boolean {
        // An empty field also disables the confirm button, not just the return value.
        if (TextUtils.isEmpty(binding.amountInput.text)) {
            // 输入框不能为空
            setTransferButtonEnabled(false)
            return false
        }

        val smallestDecimal = "0.01"
        val amount = binding.amountInput.text.toString().replace(",", "").trim { it <= ' ' }
        val amountCheck = binding.amountInput.text.toString().replace(",", "").trim { it <= ' ' }
        // Both operands are built from the same text. When 0.01 compares greater than the entered
        // amount, a precision toast is shown and confirmation stops.
        val result = BigDecimalUtils.isGreaterThanString(smallestDecimal, amount) &&
                BigDecimalUtils.isGreaterThanString(smallestDecimal, amountCheck)
        if (result) {
            // 如果输入金额精度不满足 显示提示
            Toast.makeText(
                context,
                getString(AppResources.StringRes.str_amount_accuracy_tips),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    // 格式化金额显示
    fun formatAmount(amount: Double?): String {
        // A null amount shows "--" instead of a formatted number.
        return if (amount == null) "--" else format.format(amount)
    }

    private fun initViews() {
        // 读取入参（默认 true）
        crypto = arguments?.getBoolean("isCrypto") ?: crypto

        // This is set synchronously before the observers attach, so the direction observer gets
        // this value once it becomes active.
        viewModel.directionFilterLive.value = !crypto

        // 初始化刷新
        binding.refreshLayout.apply {
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                viewModel.loadTransferInfo()
            }
        }

        binding.bottomLayout.tvConfirm.text = getString(AppResources.StringRes.str_transfer)
        // 切换方向按钮点击事件
        binding.transpositionIcon.setOnClickListener {
            // postValue applies the toggle later on the main thread, so several quick taps within
            // the throttle window do not flip it twice.
            clickDebounceTimer.throttle {
                if (viewModel.directionFilterLive.value == true) {
                    viewModel.directionFilterLive.postValue(false)
                } else {
                    viewModel.directionFilterLive.postValue(true)
                }
            }
        }

        // 币种选择按钮点击事件
        binding.currencyLayout.setOnClickListener {
            // 关闭输入法
            hideSoftInput()

            val bean = SelectedBottomPopupWindow.SelectBean().apply {
                title = getString(AppResources.StringRes.str_choose_currency)
                itemList = ArrayList()

                // Holds the index of the current currency in viewModel.currencies so the popup can
                // highlight it; it stays 0 when nothing matches.
                var selectPos = 0

                viewModel.currencies.forEachIndexed { index, item ->

                    val selectItem = SelectedBottomPopupWindow.SelectItem()

                    selectItem.content = TradeFormatUtils.formatCurrencyName(context, item)
                    if (viewModel.currencyFilterLive.value == item) {
                        selectPos = index
                    }
                    itemList.add(selectItem)

                }
                selectedPos = selectPos
            }

            popupWindow = SelectedBottomPopupWindow(requireActivity(), bean) { position ->
                if (bean.selectedPos != null && position == bean.selectedPos) return@SelectedBottomPopupWindow
                viewModel.currencyFilterLive.postValue(viewModel.currencies[position])
                popupWindow?.dismiss()
            }
            popupWindow!!.showAtLocation(binding.contentLayout, Gravity.BOTTOM, 0, 0)
        }

        // 最大金额点击事件
        binding.maxAmount.setOnClickListener {
            // Commas are stripped before the number check, so "1,234.50" is copied into the input
            // as "1234.50".
            val maxAmount = binding.maxAmount.text.toString().replace(",", "").trim { it <= ' ' }
            if (StringUtils.isValidNumber(maxAmount)) {
                binding.amountInput.setText(
                    binding.maxAmount.text.toString().replace(",", "").trim { it <= ' ' }
                )
                binding.amountInput.setSelection(binding.amountInput.length())
            }
        }

        // 确认转账按钮点击事件
        binding.bottomLayout.tvConfirm.setOnClickListener {
            // This global one-second gate drops rapid repeat taps before validation runs.
            if (!ClickThrottle.getInstance().tryAcquireOneSecond()) return@setOnClickListener
            if (validateAmount()) {
                // amountLive is in the activity-scoped view model, so the confirm step shown next
                // can read this value.
                viewModel.amountLive.value = binding.amountInput.text.toString().parseAmount()

                // If the host is not an InternalFundTransferActivity, the amount is still stored
                // but no confirm step opens.
                val activity = requireActivity() as? InternalFundTransferActivity
                activity?.showConfirmFragment()
            }
        }

        // 金额输入框文本变化监听
        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Button state only tracks whether the text is empty; amount precision is checked
                // on confirm.
                setTransferButtonEnabled(!s.isNullOrEmpty())
            }
        })

        // 初始更新界面
        updateAccountLabels()
        setTransferButtonEnabled(!binding.amountInput.text.isNullOrEmpty())
    }

    /**
     * Removes commas, prefixes a leading dot with zero and returns 0.0 for empty input. For
     * example, ".5" becomes "0.5", which is 0.5, and "1,234.5" becomes 1234.5.
     */
    fun String.parseAmount(): Double {
        var amount = replace(",", "")
        if (amount.isNotEmpty()) {
            if (amount.indexOf(".") == 0) {
                amount = "0$amount"
            }
            return amount.toDouble()
        }
        return 0.0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            InternalFundTransferBinding.inflate(layoutInflater, container, false)

        // Scoped to the activity, not the fragment, so state outlives this fragment's view and is
        // shared with the activity's other screens.
        viewModel =
                ViewModelProvider(requireActivity()).get(InternalTransferViewModel::class.java)

        return binding.root
    }

    /**
     * Order matters: initViews seeds the direction, initObservers attaches the listeners, and only
     * then loadTransferInfo starts the data flow.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initObservers()
        viewModel.loadTransferInfo()
    }
}
