/*
 * Shows the detail screen of one deposit or withdrawal record. initView wires the back button, the
 * bottom-left view and the bottom-right view to a DepositRecordCallback, then writes the default
 * row labels. bindDetail fills the title, times, masked card number, formatted amount and status
 * from a DepositUSBankBean, using deposit wording when type is "1". Status text and color come
 * from two helpers that test the same conditions in the same order, so each status gets a matching
 * label and color. binding is lateinit, so createView must run before initView or bindDetail.
 */
package com.ixsaren.jcstock.module.orders.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DepositRecordDetailBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.deposit.bean.DepositUSBankBean
import com.ixsaren.jcstock.module.BaseModuleView
import callback.CallbackHost

class DepositRecordDetailDelegate : BaseModuleView(), CallbackHost<DepositRecordDetailDelegate.DepositRecordCallback> {
    private lateinit var binding: DepositRecordDetailBinding
    private var callback: DepositRecordCallback? = null
    /**
     * Pattern "0.00" formats the amount row with two decimal places.
     */
    private val amountFormat = JcDecimalFormat("0.00")

     override fun setCallback(mOnDelegateClickCallBack: DepositRecordCallback) {
        this.callback = mOnDelegateClickCallBack
    }


    private fun onBackClick(view: View) {
        if (isViewReady()) {
            callback?.onBack()
        }
    }

    private fun onCancelClick(view: View) {
        if (isViewReady()) {
            callback?.cancel()
        }
    }

    private fun onEditClick(view: View) {
        if (isViewReady()) {
            callback?.edit()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the callback means clicks arriving after view destruction reach nobody.
        callback = null
    }

    override fun initView() {
        binding.layoutTitle?.backButton?.setOnClickListener {
            onBackClick(it) }

        binding.viewBottomLeft?.setOnClickListener {
            onCancelClick(it)
        }
        binding.viewBottomRight?.setOnClickListener {
            onEditClick(it)
        }
        // bindDetail overwrites the title and the row 2 label, so it must run after initView or
        // those labels revert to these defaults.
        bindLabels()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        binding =
            DepositRecordDetailBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return AppResources.Layout2.layout_deposit_record_detail
    }

    private fun getStatusColor(type: String, transferStatus: String): Int {
        // Branches are tested in order, so status "2" with type "1" or "2" wins before the status
        // "3" check, and everything else, including status "1" or an unknown type, falls to the
        // processing color; for example type "2" with status "3" gets the failure color.
        return if (type == "1" && transferStatus == "2") {
            // 入金中
            ResourceUtils.getColor2(AppResources.ColorRes.cor_EE5E21)
        } else if (type == "2" && transferStatus == "2"){
            // 出金中
            ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green)
        } else if (transferStatus == "3"){
            // 失败
            ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21)
        } else {
            // 处理中
            ResourceUtils.getColor2(AppResources.ColorRes.cor_4577E1)
        }
    }

    private fun getStatusText(type: String, transferStatus: String): String {
        // Mirrors getStatusColor branch for branch; keep the two in step when adding a status.
        return if (type == "1" && transferStatus == "2") {
            // 入金中
            ResourceUtils.getString2(AppResources.StringRes.str_deout_state_in)
        } else if (type == "2" && transferStatus == "2"){
            // 出金中
            ResourceUtils.getString2(AppResources.StringRes.str_deout_state_out)
        } else if (transferStatus == "3"){
            // 失败
            ResourceUtils.getString2(AppResources.StringRes.str_fail)
        } else {
            // 处理中
            ResourceUtils.getString2(AppResources.StringRes.str_deout_state_deal)
        }
    }

    fun bindDetail(type: String, detail: DepositUSBankBean) {
        // type 1-入金，2-出金
        if (type == "1") {
            // 入金
            binding.layoutTitle.title.text = ResourceUtils.getString2(AppResources.StringRes.str_deposit_details)
            binding.layout2.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_deposit_time))
        } else {
            // 出金
            binding.layoutTitle.title.text = ResourceUtils.getString2(AppResources.StringRes.str_withdraw_details)
            binding.layout2.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_withdraw_time))
        }
        // 提交时间
        binding.layout1.setRightContent(detail.submittedTime)
        // 完成时间
        if (detail.depositTime.isNullOrEmpty()) {
            binding.layout2.setRightContent("- -")
        } else {
            binding.layout2.setRightContent(detail.depositTime)
        }
        // 入账卡
        binding.layout3.setRightContent(StringUtils.maskAccountNo(detail.bankAccountNo))
        // 总价值
        detail.transferAmount?.let { amount ->
            binding.layout4.setRightContent(amountFormat.format(amount.toDouble()))
        } ?: run {
            binding.layout4.setRightContent("- -")
        }
        // 状态
        val status = detail.transferStatus
        binding.layout5.setRightContent(getStatusText(type, status))
        binding.layout5.setRightTextColor(getStatusColor(type, status))
        // A withdrawal still processing can be cancelled.
        binding.layoutBottom.visibility = if (type == "2" && status == "1") View.VISIBLE else View.GONE

        // 失败原因
        if (detail.transferStatus == "3" && detail.transferReponseMsg != null) {
            binding.tvPrompt.visibility = View.VISIBLE
            binding.tvPrompt.text = detail.transferReponseMsg
        }
    }

    private fun bindLabels() {
        // Generic record title shown until bindDetail sets the deposit or withdrawal title.
        binding.layoutTitle.title.text =
            ResourceUtils.getString2(AppResources.StringRes.str_deposit_record_details)
        binding.layout1.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_submit_time))
        binding.layout2.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_deposit_time))
        binding.layout3.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_debitcard))
        binding.layout4.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_total_value))
        binding.layout5.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_status))
    }

    /**
     * onBack is wired to the back button, cancel to the bottom-left view and edit to the
     * bottom-right view.
     */
    interface DepositRecordCallback {
        // 返回
        fun onBack()

        fun onReload()

        fun cancel()
        fun edit()
    }


}
