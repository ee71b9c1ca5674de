/*
 * Shows a US dollar deposit form. It loads the user's deposit details and bank cards from the
 * server, lets the user pick a card from a bottom popup or from a bank list screen, and submits
 * the amount entered. Both requests go through RequestService with this fragment as the callback,
 * and replies arrive in onSuccessMessage and onFailMessage, where they are told apart by request
 * path. The load fills depositBean, bankCards and selectedPos, popup picks change selectedPos, and
 * submitDeposit reads all three but prefers a bankBean returned by the bank list screen. A
 * successful save clears the amount, opens home and finishes the host activity.
 */
package com.ixsaren.jcstock.deposit.us

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.binding.FragmentBindBankDepositUsBinding
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.BigDecimalUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.deposit.bean.DepositUSBankBean
import com.ixsaren.jcstock.deposit.bean.DepositUSBean
import com.ixsaren.jcstock.deposit.bean.TransferBankRequestBean
import com.ixsaren.jcstock.event.CloseAllPagesEvent
import com.ixsaren.jcstock.view.DialogHelper
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow.SelectBean
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow.SelectItem
import org.greenrobot.eventbus.EventBus

class DepositUSFragment : BaseFragment() {
    lateinit var binding: FragmentBindBankDepositUsBinding

    /**
     * Last loaded reply, null until a load succeeds; submitDeposit does nothing while it is null.
     */
    private var depositBean: DepositUSBean? = null
    /**
     * Masked card strings in the same order as depositBean.listbankcard, so one index
     * (selectedPos) points at both the shown text and the raw number sent on submit.
     */
    private var bankCards: MutableList<String> = ArrayList()
    /**
     * Starts at 0 and is not reset when the card list is reloaded.
     */
    private var selectedPos = 0
    /**
     * Filled from the bank list screen's result; when non-null its account number wins over the
     * card at selectedPos.
     */
    var bankBean: DepositUSBankBean? = null
    var popupWindow: SelectedBottomPopupWindow? = null
    /**
     * Saved in onAttach; toasts and requests use it, and the !! uses assume the fragment is still
     * attached.
     */
    private var activity: Activity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBindBankDepositUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }


    /**
     * Listeners are wired before the first load so the reply has views to fill.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        refreshData()
    }

    /**
     * Reloads each time the fragment is shown again, without the loading view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadDepositData(false)
        }
    }

    /**
     * Queries by the session user's phone number; the reply comes back to onSuccessMessage under
     * the same path. The flag only decides whether the loading view is shown.
     */
    private fun loadDepositData(isDefaultLoading: Boolean) {
        val reqBean = TransferBankRequestBean()
        reqBean.phoneNumber = AppSession.getInstance().user.mobilePhoneNumber
        RequestService.getInstance(activity)
            .query(reqBean, DepositUSBean::class.java, this, "/depositus/getdepositLoadingdata")
        if (isDefaultLoading) {
            showDefaultLoading()
        }
    }

    fun showTips(strTips: String) {
        // Literal "\n" sequences in the tips become real line breaks
        binding.tvTips.text = this@DepositUSFragment.getString(R.string.str_kindly_reminder_) + "\n" + strTips.replace("\\n", "\n")
    }

    /**
     * The progress dialog is dismissed first, whichever request replied.
     */
    override fun onSuccessMessage(msg: TMessage) {
        dismissProgressDialog()
        val taskUrl = msg.url
        if ("/depositus/getdepositLoadingdata" == taskUrl) {
            val obj = msg.obj
            showDepositData(obj as? DepositUSBean)
        } else if ("/depositus/saveRIAdeposit" == taskUrl) {
            onTransferSuccess()
        }
    }

    /**
     * Only save failures give feedback; a failed load just dismisses the dialog.
     */
    override fun onFailMessage(msg: TMessage) {
        dismissProgressDialog()
        val taskUrl = msg.url
        if ("/depositus/saveRIAdeposit" == taskUrl) {
            // Code 10176 shows errorMessage in a dialog whose callback moves focus back to the
            // amount field, and no toast follows.
            if (msg.arg1 == 10176) {
                DialogHelper.getInstance().showTipsDialog(
                    activity,
                    msg.errorMessage, {
                        focusAmountInput()
                    })
                return
            }
            // Other failures show errMsg as a long toast, or a generic short toast when errMsg is
            // null.
            if (msg.errMsg != null) {
                Toast.makeText(
                    activity,
                    msg.errMsg.toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    activity, activity!!.resources.getString(R.string.str_st_submiterror), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Finishes the host activity after opening home, so nothing in this fragment should run after
     * this call.
     */
    private fun exitPage() {
        hideSoftInput()
        PageNavigator.openHome(getActivity())
        activity!!.finish()
    }

    /**
     * Builds "name firstMaskedCard" for the account text; e.g. name "A" with cards [x, y] shows "A
     * " plus masked x. With a null card list, bankCards stays empty and the text ends in a space.
     */
    private fun showDepositData(depositBean: DepositUSBean?) {
        if (depositBean == null) {
            return
        }
        this.depositBean = depositBean
        val sb = StringBuilder()
        sb.append(depositBean.name)
        sb.append(" ")
        val depositlistStr = depositBean.depositlist
        showTips(depositlistStr)
        // Clearing before refilling keeps bankCards index-aligned with listbankcard after a
        // reload.
        bankCards.clear()
        val listbankcard = depositBean.listbankcard
        if (listbankcard != null) {
            for (i in listbankcard.indices) {
                val formatString = StringUtils.maskCardNumber(listbankcard[i])
                bankCards.add(formatString)
            }
            if (listbankcard.isNotEmpty()) {
                sb.append(bankCards[0])
            }
            val len = listbankcard.size
        }
        binding.tvDepositAccountDetail.text = sb.toString()
    }

    /**
     * Back, change, confirm and telegraphic transfer clicks all go to onClick; the title bar's
     * refresh button is reused to open the record page.
     */
    protected fun initViews() {
        requireView().findViewById<View>(R.id.ib_back).setOnClickListener(this)
        val mActivityTitle = requireView().findViewById<TextView>(R.id.activity_title)
        mActivityTitle.text = getString(R.string.str_into_deposit)
        binding.titleLayout.refreshButton.visibility = View.VISIBLE
        binding.titleLayout.refreshButton.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_record))
        binding.titleLayout.refreshButton.setOnClickListener { v: View -> onRecordClick(v) }
        binding.tvCurrency.text = getString(R.string.str_money_us)
        binding.tvTelegraphicTransfer.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvChange.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvTelegraphicTransfer.setOnClickListener(this)
    }

    private fun onRecordClick(v: View) {
        StatUtils.reportBatch(getPageId(), null, "出入金记录")
        PageNavigator.openDepositRecord(getActivity())
    }

    private fun focusAmountInput() {
        binding.etAmount.requestFocus()
    }

    private fun onTransferSuccess() {
        Toast.makeText(
            activity,
            getString(R.string.str_operation_successful),
            Toast.LENGTH_SHORT
        ).show()
        binding.etAmount.setText("")
        exitPage()
    }

    private fun refreshData() {
        loadDepositData(false)
    }

    /**
     * The popup lists bankCards in order, so pos indexes both lists; the text then shows only the
     * masked card, without the name.
     */
    private fun onBankSelected(pos: Int) {
        popupWindow?.dismiss()
        selectedPos = pos
        binding.tvDepositAccountDetail.text = bankCards[pos]
    }

    /**
     * Needs a loaded depositBean with a non-null card list and returns early when that list is
     * empty.
     */
    protected fun showBankPopup() {
        if (depositBean!!.listbankcard!!.isEmpty()) {
            return
        }
        hideSoftInput()
        val selectBean = SelectBean()
        selectBean.itemList = ArrayList()
        // Preselects selectedPos so the popup marks the card that submit will use.
        selectBean.selectedPos = selectedPos
        for (bankCard in bankCards) {
            val selectItem = SelectItem()
            selectItem.content = bankCard
            selectBean.itemList.add(selectItem)
        }
        popupWindow = SelectedBottomPopupWindow(
            requireActivity(),
            selectBean,
            { pos: Int -> onBankSelected(pos) })
        popupWindow!!.adjustHeight(true)
        popupWindow!!.showAtLocation(binding.layoutRoot, Gravity.BOTTOM, 0, 0)
    }

    private fun submitDeposit() {
        if (depositBean == null) {
            return
        }
        val reqBean = DepositUSBankBean()
        reqBean.fundsAccount = AppSession.getInstance().fundsAccountNo
        if (bankBean != null) {
            reqBean.bankAccountNo = bankBean!!.bankAccountNo
        } else {
            val listbankcard = depositBean!!.listbankcard
            if (listbankcard != null && listbankcard.isNotEmpty()) {
                // Sends the raw number from listbankcard, not the masked text from bankCards.
                reqBean.bankAccountNo = depositBean!!.listbankcard!![selectedPos]
            }
        }
        reqBean.bankAccountName = depositBean!!.name
        reqBean.transferAmount = binding.etAmount.text.toString().toDouble()
        reqBean.transferType = "1"
        RequestService.getInstance(activity).submit(reqBean, this, "/depositus/saveRIAdeposit")
    }

    /**
     * Request code 36 matches the startActivityForResult call for tv_change; the returned bean is
     * kept and shown as "name maskedNumber".
     */
    @Deprecated("  ")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 36 && resultCode == Activity.RESULT_OK) {
            bankBean = data?.getSerializableExtra("DepositUSBankBean") as DepositUSBankBean?
            val sb = StringBuilder()
            sb.append(bankBean?.bankAccountName)
            sb.append(" ")
            val formatString = StringUtils.maskCardNumber(bankBean?.bankAccountNo)
            sb.append(formatString)
            binding.tvDepositAccountDetail.text = sb.toString()
        }
    }

    /**
     * Routes clicks by view id after the base class handles them.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_confirm) {
            if (!checkAmountValid()) {
                return
            }
            submitDeposit()
        } else if (v.id == R.id.ib_back) {
            hideSoftInput()
            // Finishes the activity when there is no back stack entry to pop.
            if (parentFragmentManager.backStackEntryCount == 0) {
                activity!!.finish()
            } else {
                parentFragmentManager.popBackStack()
            }
        } else if (v.id == R.id.tv_right_label) {
            hideSoftInput()
            PageNavigator.openHome(this@DepositUSFragment.getActivity())
        } else if (v.id == R.id.tv_change) {
            hideSoftInput()
            val intent = Intent()
            intent.setClass(this@DepositUSFragment.requireContext(), BindBankListUSActivityNew::class.java)
            startActivityForResult(intent, 36)
        } else if (v.id == R.id.tv_left_label2) {
            hideSoftInput()
            // Posts on the default bus, so every registered subscriber of CloseAllPagesEvent
            // reacts.
            EventBus.getDefault().post(CloseAllPagesEvent())
        } else if (v.id == R.id.tv_telegraphic_transfer) {
            StatUtils.reportBatch(getPageId(), null, "电汇")
            PageNavigator.openGuessMarketWebI(activity)
        }
    }

    /**
     * Rejects input that is blank after trimming spaces and control characters, fails
     * StringUtils.isNumeric, or compares not greater than "0"; e.g. "" and "   " fail the first
     * test. Any rejection shows one toast and returns false.
     */
    protected fun checkAmountValid(): Boolean {
        val amount = binding.etAmount.text.toString()
        var isIllegal = false
        if (amount.trim { it <= ' ' }.isEmpty() || !StringUtils.isNumeric(amount)) {
            isIllegal = true
        } else if (BigDecimalUtils.isNotGreaterThanString(amount, "0")) {
            isIllegal = true
        }
        if (isIllegal) {
            Toast.makeText(
                activity, activity!!.getString(R.string.str_err_amount_tips), Toast.LENGTH_SHORT
            ).show()
        }
        return !isIllegal
    }
}
