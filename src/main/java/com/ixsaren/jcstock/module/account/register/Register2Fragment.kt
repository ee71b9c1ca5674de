/*
 * Second registration step: sends a verification code to the account from step one and submits the
 * code the user types. initData reads the account, area code and invite code from the activity's
 * intent, decides between phone and email mode, and sends the first code at once; onResend sends
 * again, behind a CaptchaDialog in phone mode. onSubmit posts a UserLogin through UserService3,
 * and a reply with what 400 opens step three with that same UserLogin. onMessage routes replies as
 * in step one, and a RESULT_OK from step three closes this activity with RESULT_OK.
 */
package com.ixsaren.jcstock.module.account.register

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.ixsaren.jcstock.busi.POJO.GetVerifycode
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.UserLogin
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.UserService3
import com.ixsaren.jcstock.common.AccountTypeChecker
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.account.view.VerifyCodeFragment
import com.ixsaren.jcstock.module.dialog.CaptchaDialog
import listener.MessageListener

class Register2Fragment : BaseListFragment<VerifyCodeFragment>(),
    VerifyCodeFragment.ActionCallback, MessageListener {

    /**
     * Set in initData: any account that is not an email counts as a phone number.
     */
    private var isPhoneMode: Boolean = false
    var userAccount: String? = null //手机号或邮箱帐号
    var areaCode: String? = null //只有手机才有区号
    /**
     * Optional invite code from the intent, passed on in the registration request.
     */
    var inviteCode: String? = null
    /**
     * Kept so onRetryRequested can dismiss its own dialog.
     */
    private var captchaDialog: CaptchaDialog? = null

    /**
     * Filled in onSubmit and handed to step three on success, so the next step receives the fields
     * set here.
     */
    var userLogin = UserLogin()

    override fun onMessageSuccess(message: TMessage?) {

        // A what of 400 is the only reply that advances; other successful replies change nothing
        // here.
        if (400 == message!!.what) {
            resultLauncher ?.launch(RegisterActivity2.createIntent(activity, 3, userLogin))
        }
    }


    override fun onMessageError(message: TMessage?) {
        // Errors go to the presenter's error text; a null errorMessage shows an empty string.
        presenter ?.setErrorMessage(message ?.errorMessage ?: "")
    }

    override fun getPageTitle(): String {
        return "注册"
    }

    /**
     * Label sent with every StatUtils report from this page.
     */
    fun getRegisterTypeTitle(): String {
        return if (isPhoneMode) "手机号注册" else "邮箱注册"
    }

    override fun onResend() {
        // Phone mode asks for the captcha before each resend: onVerifyResult reports a failure,
        // while onRetryRequested reports success, dismisses the dialog and sends the code.
        if (isPhoneMode) {
            captchaDialog = CaptchaDialog (
                requireContext(),
                object : CaptchaDialog.CaptchaDialogListener {
                    override fun onVerifyResult() {
                        StatUtils.reportUserBatch(
                            getPageTitle(), getRegisterTypeTitle(), "图片验证失败", "3"
                        )
                    }

                    override fun onRetryRequested() {
                        StatUtils.reportUserBatch(
                           getPageTitle(), getRegisterTypeTitle(), "图片验证成功", "3"
                        )
                        captchaDialog?.dismiss()
                        sendVerifyCode()
                    }
                }
            )
            captchaDialog?.show()
        } else {
            sendVerifyCode()
        }
    }

    /**
     * Dismisses the loading dialog first, then splits replies with Constant.FILTER.
     */
    override fun onMessage(message: TMessage?) {
        dismissLoadDialog()
        if (Constant.FILTER.isAllowedMessage(message)) {
            onMessageSuccess(message)
        } else {
            onMessageError(message)
        }
    }



    /**
     * Account values come from the activity's intent, not the bundle; the intent must carry
     * ACCOUNT_KEY, as the !! below requires.
     */
    override fun initData(bundle: Bundle?) {
        userAccount = activity ?.intent?.extras?.getString(RegisterActivity2.ACCOUNT_KEY)
        areaCode = activity ?.intent?.extras?.getString(RegisterActivity2.CODE_KEY)
        inviteCode = activity ?.intent?.extras?.getString(RegisterActivity2.INVITE_CODE_KEY)

        isPhoneMode = !AccountTypeChecker.isEmail(userAccount!!)
        if (!isPhoneMode) { //邮箱
            presenter?.showAccountHint(userAccount!!)
        } else {
            // Phone mode shows "areaCode-account", so code 44 and account 12345 give "44-12345";
            // with no area code, only the account is shown.
            presenter?.showAccountHint(
                if (areaCode.isNullOrEmpty()) userAccount!!
                else "$areaCode-$userAccount"
            )
        }
        // 进入页面时自动发送验证码
        sendVerifyCode(true)
    }

    override fun onSubmit(content: String) {
        //传给服务器
        StatUtils.reportUserBatch(
            getPageTitle(), getRegisterTypeTitle(), "继续", "0"
        )
        userLogin.username = userAccount
        userLogin.inviteCode = inviteCode
        // Phone registrations use user type 9 with area code and phone number; email uses 10 with
        // req_type 10.
        if (isPhoneMode) {
            userLogin.areaCode = areaCode
            userLogin.userType = 9
            userLogin.mobilePhoneNumber = userAccount
        } else {
            userLogin.userType = 10
            userLogin.email = userAccount
            userLogin.req_type = 10
        }
        userLogin.verifyCode = content
        userLogin.setCurRegisterStep(1)
        // The shared request params get this request's user type before it goes out.
        RequestService.requestParams.setUserType(userLogin.userType)
        UserService3.getInstance(activity)
            .registerStepLogin(userLogin, this)
        showDefaultLoadDialog()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because registerForActivityResult must be called before the
        // fragment starts; a RESULT_OK from step three is passed up and this activity closes.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

        // Makes the presenter call back here, so onResend and onSubmit reach this fragment.
        presenter ?.setCallback(this)

    }

    /**
     * isFirstSend true skips the resend report, which suits the automatic send from initData; the
     * presenter's countdown is reset before the request is built.
     */
    private fun sendVerifyCode(isFirstSend: Boolean = false) {
        if (!isFirstSend) {
            StatUtils.reportUserBatch(
                getPageTitle(), getRegisterTypeTitle(), "重新发送", "0"
            )
        }
        presenter ?.resetCountdown()
        val getVerifycode = GetVerifycode()
        // Code sends use user type 1 for phone, while onSubmit uses 9; email uses 10 in both.
        if (isPhoneMode) {
            getVerifycode.areaCountryCode = areaCode
            getVerifycode.mobilePhoneNumber = userAccount
            getVerifycode.userType = 1
        } else {
            getVerifycode.email = userAccount
            getVerifycode.userType = 10

        }
        getVerifycode.type = "1"
        RequestService.requestParams.setUserType(getVerifycode.userType)
        UserService3.getInstance(activity).sendVerifyCode(
            getVerifycode,
            this
        )
    }

}
