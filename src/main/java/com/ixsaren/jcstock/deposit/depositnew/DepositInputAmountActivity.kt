/*
 * Collects a deposit amount, checks it with the server, then passes it with the bank and account
 * data it was given on to DepositConfirmActivity. onCreate inflates the binding, registers the
 * result launcher and EventBus, then runs initData (reads extras, wires the title bar and amount
 * watcher) before initViews (wires the confirm button and may fetch the bound bank list). Confirm
 * sends /deposit/checkDepositAmount; the reply comes back through onSuccessMessage or onKickOff,
 * and handleCheckResult either shows verification dialogs or calls goConfirm directly. The
 * isVerify extra handed on is "0", "1" or "2" depending on which path reached goConfirm. A
 * DepositExitEvent from any screen closes this one.
 */
package com.ixsaren.jcstock.deposit.depositnew

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.DepositInputAmountBinding
import app.skin.LunaResourceMapper
import app.skin.ViewUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.jcvolley.DefaultRetryPolicy
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.DeOutHistoryDetail
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.busi.POJO.exchange.Subaccount
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.TradeKeyboardUtil
import com.ixsaren.jcstock.deposit.bean.DepositCheckBean
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo
import com.ixsaren.jcstock.event.DepositExitEvent
import com.ixsaren.jcstock.module.dialog.CaptchaDialog
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen state is filled from intent extras in initData and forwarded almost unchanged as extras
 * in goConfirm.
 */
class DepositInputAmountActivity : JCFragmentActivity() {
    private var depositBankDetail: DepositBankDetail? = null
    private var bindBankInfo: BindBankInfo? = null
    private var depositCert: SubmitDepositCert? = null
    private var modifyMode = false
    /**
     * Created lazily by showKeyboard; null until then, which isKeyboardShown treats as hidden.
     */
    private var keyboardUtil: TradeKeyboardUtil? = null
    /**
     * Together with depositCode 20100 this makes initViews fetch the bound bank list.
     */
    private var lastDeposit = false
    private var subaccount: Subaccount? = null
    private var modifyDetail: DeOutHistoryDetail? = null
    /**
     * Held so the captcha listener can dismiss its own dialog before opening the phone
     * verification screen.
     */
    private var verifyDialog: CaptchaDialog? = null

    /**
     * Default only; initData replaces it from the DepositChooseDollar extra when present.
     */
    private var currency = 2 // 存款币种
    private var region = "hk"
    /**
     * Compared with 20100 in initViews; any other code skips the bank list request.
     */
    private var depositCode = 20000
    lateinit var binding: DepositInputAmountBinding
    private var familyAssetDialog: Dialog? = null // 家庭资产提示弹窗
    /**
     * Also read by the family asset "continue" callback, which refuses to proceed while this
     * dialog is showing.
     */
    private var exceeds50wDialog: Dialog? = null // 存款金额超出50万提示弹窗
    /**
     * Registered in onCreate; both verification screens are launched through it and RESULT_OK
     * leads to goConfirm("1").
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private fun submitDeposit() {
        val request = SubmitDepositCert().apply {
            setCurrency(currency) // 币种
            setDeposit_amount(binding.etAmount.text.toString().toDoubleOrNull())
            funds_account = AppSession.getInstance().fundAccount.getFundsAccount()
        }
        // The reply is matched by this same URL in onSuccessMessage and onKickOff, so the path
        // strings must stay identical.
        RequestService.getInstance(this)
            .sendRequest(request, DepositCheckBean::class.java, this, "/deposit/checkDepositAmount", DefaultRetryPolicy(20 * 1000, 3, 1f));
    }

    /**
     * Relies on initData having run first, since it reads currency, lastDeposit, depositCode and
     * the bank objects filled there.
     */
    private fun initViews() {
        // 隐藏软键盘
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.content.windowToken, 0)
        // 币种
        binding.currency.text = TradeFormatUtils.getCurrencyNameByCode(this, currency.toString())
        // Empty text only shows a toast; otherwise the tips dialog appears when tips are enabled
        // and no bound bank is known, and both branches end in submitDeposit.
        binding.confirm.setOnClickListener {
            if (StringUtils.isNotEmpty(binding.etAmount.text.toString())) {
                if (AppSession.getInstance().depositTips && bindBankInfo == null) {
                    val builder = ConfirmDialog.Builder(this)
                    builder.withTitle(ResourceUtils.getString2(R.string.str_tips))
                    builder.withCloseVisible(true)
                    builder.withGravity(Gravity.START)
                    builder.withContent(ResourceUtils.getString2(R.string.str_deposit_tips1))
                    builder.setCheckVisible(true)
                    builder.withCheckTips(ResourceUtils.getString2(R.string.str_donot_show_next_time))
                    builder.setCancelVisible(true)
                    builder.withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            // Ticking the checkbox turns the tips off for later visits, so the
                            // next confirm goes straight to submitDeposit.
                            if (dialog.isCheckboxChecked) {
                                AppSession.getInstance().setDepositTipsShow(false)
                            }
                            submitDeposit()
                            dialog.dismiss()
                        }
                    })
                    builder.create().show()
                } else {
                    submitDeposit()
                }
            } else {
                showToast(getString(R.string.str_deposit_money_tips))
            }
        }

        // 准备入金
        if (lastDeposit && depositCode == 20100) {
            // onSuccessMessage hands messages with what 413 to handleBindBankList, which may
            // replace bindBankInfo and the tips text later.
            BusinessRequestService.getInstance(this).getBindBankList(this, bindBankInfo?.getMsgId())
        }

        // 汇款信息
        if (depositBankDetail?.deposit_transfer_info != null) {
            binding.tips.text = depositBankDetail?.deposit_transfer_info
        } else if (bindBankInfo?.getDepositTransferInfo() != null) {
            binding.tips.text = bindBankInfo?.getDepositTransferInfo()
        }
    }

    /**
     * Each missing extra leaves the field's default; the serializable extras are cast with as, so
     * an extra of another type would throw.
     */
    private fun initData() {
        currency = intent.getIntExtra("DepositChooseDollar", currency)
        val chosenRegion = intent.getStringExtra("DepositChooseRegion")
        if (chosenRegion != null) {
            region = chosenRegion
        }
        depositCode = intent.getIntExtra("DepositCode", depositCode)
        var serializable = intent.getSerializableExtra("DepositBankDetail")
        if (serializable != null) {
            depositBankDetail = serializable as DepositBankDetail
        }
        serializable = intent.getSerializableExtra("BindBankInfo")
        if (serializable != null) {
            bindBankInfo = serializable as BindBankInfo
        }
        serializable = intent.getSerializableExtra("DepositCert")
        if (serializable != null) {
            depositCert = serializable as SubmitDepositCert
        }
        modifyMode = intent.getBooleanExtra("DepositModify", modifyMode)
        lastDeposit = intent.getBooleanExtra("LastDeposit", lastDeposit)
        serializable = intent.getSerializableExtra("DepositSubaccount")
        if (serializable != null) {
            subaccount = serializable as Subaccount
        }
        serializable = intent.getSerializableExtra("DepositModifyDetail")
        if (serializable != null) {
            modifyDetail = serializable as DeOutHistoryDetail
        }


        // 标题栏
        binding.layoutTitle.ibBack.setOnClickListener {
            finish()
        }
        binding.layoutTitle.activityTitle.text = getString(R.string.str_into_deposit)
        binding.layoutTitle.refresh.visibility = View.VISIBLE
        binding.layoutTitle.refresh.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_close_black))
        // Posting DepositExitEvent lets every subscribed deposit screen close, this one included
        // through onMessageEvent.
        binding.layoutTitle.refresh.setOnClickListener {
            DialogHelper2.showCloseConfirm(this, "", object :
                ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    dialog.dismiss()
                    EventBus.getDefault().post(DepositExitEvent())
                    finish()
                }
            })
        }

        // Tapping the background hides both the system keyboard and the custom trade keyboard.
        binding.content.setOnClickListener { hideKeyboard() }

        // 金额输入
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Font shrinks stepwise with length, e.g. 6 chars gives 47f and 12 or more gives 35f;
            // 5 chars or fewer leaves the size as it was, and only a null text resets it to 50f.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.length > 11) {
                        binding.etAmount.textSize = 35f
                    } else if (s.length > 10) {
                        binding.etAmount.textSize = 37f
                    } else if (s.length > 9) {
                        binding.etAmount.textSize = 39f
                    } else if (s.length > 8) {
                        binding.etAmount.textSize = 41f
                    } else if (s.length > 7) {
                        binding.etAmount.textSize = 43f
                    } else if (s.length > 6) {
                        binding.etAmount.textSize = 45f
                    } else if (s.length > 5) {
                        binding.etAmount.textSize = 47f
                    }
                } else {
                    binding.etAmount.textSize = 50f
                }
                binding.etAmount.postInvalidate()

                // 最多保留两位小数
                if (s.toString().contains(".")) {
                    if (s!!.length - 1 - s.toString().indexOf(".") > 2) {
                        val editable = s.toString()
                            .subSequence(0, s.toString().indexOf(".") + 3)
                        binding.etAmount.setText(editable)
                        binding.etAmount.setSelection(editable.length)
                    }
                }

                // substring(0) is the whole trimmed text, so this only fires when the entire input
                // is ".", turning it into "0." with the cursor after the dot.
                if (s.toString().trim().substring(0) == ".") {
                    val edtNew = "0$s"
                    binding.etAmount.setText(edtNew)
                    binding.etAmount.setSelection(2)
                }
                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length > 1) {
                    val s1 = s.toString().substring(1, 2)
                    if (s1 != ".") {
                        binding.etAmount.setText(s!!.subSequence(0, 1))
                        binding.etAmount.setSelection(1)
                    }
                }
            }

            // Confirm is enabled exactly when the field holds some text, matching the emptiness
            // check in the click handler.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    ViewUtils.setViewEnabled(binding.confirm, false)
                } else {
                    ViewUtils.setViewEnabled(binding.confirm, true)
                }
            }
        })
    }

    private fun isKeyboardShown(): Boolean {
        return keyboardUtil != null && keyboardUtil?.getVisibility() == View.VISIBLE
    }

    /**
     * 处理入金金额校验结果
     */
    private fun handleCheckResult(bean: DepositCheckBean?) {
        // A null bean does nothing, so no dialog appears and the screen stays put.
        if (bean == null) return

        // Both flags can be "0" at once, creating two dialogs; hasDialog only stops the default
        // goConfirm at the end.
        var hasDialog = false
        // 存款金额是否超出50w
        if (bean.getIsExceeds50w() == "0") {
            // Three listeners: the first proceeds with isVerify "0", the second opens a captcha
            // whose retry launches phone verification, the third launches email verification; a
            // verified result comes back through resultLauncher as goConfirm("1").
            exceeds50wDialog = DialogHelper2.createVerificationAlert(
                this, bean.isExceeds50wMsg,
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        goConfirm("0")
                        dialog.dismiss()
                    }
                },
                // 验证码弹窗
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        verifyDialog = CaptchaDialog(
                            this@DepositInputAmountActivity, object : CaptchaDialog.CaptchaDialogListener {
                                override fun onRetryRequested() {
                                    verifyDialog?.dismiss()
                                    val intent = Intent(
                                        this@DepositInputAmountActivity,
                                        CheckVerificationCodeActivity::class.java
                                    )
                                    intent.putExtra("INTENT_KEY_STEP", "Check_Phone")
                                    intent.putExtra(
                                        "title",
                                        ResourceUtils.getString2(R.string.str_deposit_check)
                                    )
                                    resultLauncher?.launch(intent)
                                    // Dismisses the outer 50w dialog, not the captcha, which was
                                    // already dismissed above.
                                    dialog.dismiss()
                                }
                            })
                        verifyDialog?.show()
                    }
                },
                // 邮箱验证
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        val intent = Intent(
                            this@DepositInputAmountActivity,
                            CheckVerificationCodeActivity::class.java
                        )
                        intent.putExtra("INTENT_KEY_STEP", "Check_Email")
                        intent.putExtra(
                            "title",
                            ResourceUtils.getString2(R.string.str_deposit_check)
                        )
                        resultLauncher?.launch(intent)
                        dialog.dismiss()
                    }
                }
            )
            hasDialog = true
        }
        // 家庭资产是否超出
        if (bean.getIsExceedsFamilyAsset() == "0") {
            // No first listener here; the second opens a web page and the third asks for
            // confirmation before continuing.
            familyAssetDialog = DialogHelper2.createVerificationAlert(
                this, bean.isExceedsFamilyAssetMsg,
                null,
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        PageNavigator.openGuessMarketWebD(this@DepositInputAmountActivity)
                        dialog.dismiss()
                    }
                },
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        DialogHelper2.showAlertWithCallback(
                            this@DepositInputAmountActivity,
                            ResourceUtils.getString2(R.string.str_deposit_changeinfo_tips),
                            // 继续入金
                            object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    // While the 50w dialog is still showing, continuing only
                                    // closes this alert, so the 50w choice decides how the flow
                                    // proceeds.
                                    if (exceeds50wDialog != null && exceeds50wDialog!!.isShowing) {
                                        dialog.dismiss()
                                        return
                                    } else {
                                        goConfirm("2")
                                    }
                                    dialog.dismiss()
                                }
                            }
                        )
                        dialog.dismiss()
                    }
                })
            hasDialog = true
        }
        // 如果没有弹窗弹出，继续入金
        if (!hasDialog) {
            goConfirm()
        }
    }

    /**
     * Only the first entry of a non-empty list is kept; a null or empty list leaves bindBankInfo
     * and the tips text unchanged.
     */
    private fun handleBindBankList(info: BindBankInfo.BindBankList?) {
        if (info == null) return
        if (info.getBindBankList() != null && info.getBindBankList().isNotEmpty()) {
            bindBankInfo = info.getBindBankList().get(0)
            val depositTransferInfo = info.getDepositTransferInfo()
            depositTransferInfo?.let {
                binding.tips.text = depositTransferInfo
            }
        }
    }

    /**
     * First use builds the keyboard attached to binding.root; when it is already visible the
     * method only retargets it to the new field without calling showKeyboard again.
     */
    private fun showKeyboard(editText: EditText) {
        if (!isKeyboardShown()) {
            if (keyboardUtil != null) {
                keyboardUtil?.editText = editText
                keyboardUtil?.setKeyboardType(TradeKeyboardUtil.KeyboardType.NUMBER_KEYBOARD_NEW)
                keyboardUtil?.showKeyboard()
            } else {
                keyboardUtil = TradeKeyboardUtil(
                    this,
                    editText,
                    binding.root,
                    TradeKeyboardUtil.KeyboardType.NUMBER_KEYBOARD_NEW
                )
                keyboardUtil?.showKeyboard()
            }
        } else {
            keyboardUtil?.editText = editText
            keyboardUtil?.setKeyboardType(TradeKeyboardUtil.KeyboardType.NUMBER_KEYBOARD_NEW)

        }
    }

    /**
     * Null or empty messages are skipped, so a server error without text shows nothing.
     */
    private fun showToast(s: String) {
        if (TextUtils.isEmpty(s)) return
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    // 跳转到下一级
    private fun goConfirm(verifyCode: String = "2") {
        // depositCert is only updated when one was passed in; the raw text is sent separately as
        // DepositAmount.
        depositCert?.setDeposit_amount(binding.etAmount.text.toString().toDouble())
        val intent = Intent(this, DepositConfirmActivity::class.java)
        intent.putExtra("DepositChooseDollar", currency)
        intent.putExtra("DepositChooseRegion", region)
        intent.putExtra("DepositCode", depositCode)
        intent.putExtra("BindBankInfo", bindBankInfo)
        intent.putExtra("DepositBankDetail", depositBankDetail)
        intent.putExtra("DepositAmount", binding.etAmount.text.toString())
        intent.putExtra("DepositCert", depositCert)
        intent.putExtra("DepositModify", modifyMode)
        intent.putExtra("DepositSubaccount", subaccount)
        intent.putExtra("DepositModifyDetail", modifyDetail)
        intent.putExtra("isVerify", verifyCode)
        startActivity(intent)
    }

    /**
     * The two checks are independent, so a message can reach both handlers if it matches both.
     */
    override fun onSuccessMessage(msg: TMessage) {

        if (msg.what == 413) {
            handleBindBankList(msg.obj as? BindBankInfo.BindBankList)
        }

        if (msg.url == "/deposit/checkDepositAmount") {
            handleCheckResult(msg.obj as? DepositCheckBean)
        }
    }

    /**
     * A failed amount check still shows its error text and then moves on with isVerify "0".
     */
    override fun onKickOff(msg: TMessage) {
        if (msg.url == "/deposit/checkDepositAmount") {
            showToast(msg.getErrorMessage())
            goConfirm("0") //这里调下一个页面
        }
    }

    /**
     * Called from the background tap so the custom keyboard closes along with the system one.
     */
    override fun hideKeyboard() {
        super.hideKeyboard()
        keyboardUtil?.hideKeyboard()
    }

    /**
     * registerForActivityResult must run here, before the activity starts, and the binding must
     * exist before initData attaches its listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DepositInputAmountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                goConfirm("1")
            }
        }

        // The isRegistered check keeps EventBus from rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData()
        initViews()
    }

    /**
     * Unregisters so finished instances no longer receive DepositExitEvent.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it finishes the activity; any screen posting
     * DepositExitEvent closes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DepositExitEvent) {
        finish()
    }
}
