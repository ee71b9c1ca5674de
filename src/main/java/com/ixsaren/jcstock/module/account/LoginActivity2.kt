/*
 * Runs a login screen: the delegate calls login, forgotPassword and the other callbacks, and login
 * hands the credentials to UserService3. Replies come back through onMessage, which sends messages
 * that Constant.FILTER allows to handleMessage and all others to handleError. A completed login
 * stores the user and account data in AppSession, records the account in the local login-success
 * table and finishes with resultCode. Past logins are read from that table to prefill the account
 * field and to fill a pick-list dialog. Other pages, including device binding, are started through
 * resultLauncher, which initView registers, and bind results return to onBindResult.
 */
package com.ixsaren.jcstock.module.account

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.AboutActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.LoginVerifyCody
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.User
import com.ixsaren.jcstock.busi.POJO.UserLogin
import com.ixsaren.jcstock.busi.POJO.UserLoginSuccess
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo
import com.ixsaren.jcstock.busi.db.JCDBHelper
import com.ixsaren.jcstock.busi.service.UserService3
import com.ixsaren.jcstock.common.AccountTypeChecker
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.ParameterCopier
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.account.adapter.SimpleAdapter
import com.ixsaren.jcstock.module.account.view.LoginDelegate
import com.ixsaren.jcstock.module.dialog.CommonListDialog
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.ixsaren.jcstock.view.DialogManagerKt
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import listener.MessageListener

class LoginActivity2 : BaseWrapperActivity<LoginDelegate>(), LoginDelegate.LoginDelegateCallBack, MessageListener {

    companion object {
        /**
         * Sent back on a completed login and on an unsuccessful device bind; switchLoginMode uses
         * 30001 instead, so callers can tell the two apart.
         */
        var resultCode = 9909
    }
    /**
     * Filled only by loadLoginSuccesses, which clears and refills it on each call; the account
     * dialog is built on this same list object.
     */
    private val loginSuccessList = ArrayList<UserLoginSuccess>()
    /**
     * Built once, on the first onAgreementClick that has records, then reused; onDestroy dismisses
     * it.
     */
    private var accountDialog: CommonListDialog<UserLoginSuccess>? = null


    /**
     * Returns records in descending id order, leaving out type "2" and any record without a phone
     * number; when nothing matches or the query fails, an empty list is returned instead of null.
     */
    private fun queryLoginSuccesses(): List<UserLoginSuccess> {
        val userLoginSuccessDao = dbHelper!!.userLoginSuccessDao
        var onlineItems: List<UserLoginSuccess>? = null
        try {
            val queried = userLoginSuccessDao.queryBuilder().orderBy("id", false).where().ne("type", "2").query()
            onlineItems = queried
            // Skip records without a phone number
            val online = ArrayList<UserLoginSuccess>()
            for (record in queried) {
                if (!TextUtils.isEmpty(record.mobilePhoneNumber)) {
                    online.add(record)
                }
            }
            onlineItems = online
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (onlineItems.isNullOrEmpty()) ArrayList() else onlineItems
    }


    /**
     * Looked up in AppSession on every access; callers use !!, so a null helper throws there.
     */
    private val dbHelper: JCDBHelper?
        get() = AppSession.getInstance().dbHelper


    private fun finishWithResult() {
        setResult(resultCode)
        finish()
    }



    /**
     * Fetches the profile for whatever account the presenter holds at the moment of the call.
     */
    private fun openAccountPage() {
        UserService3.getInstance(this).fetchUserProfileById(this, presenter?.getAccount())
    }

    /**
     * Finishes only when the result is not RESULT_OK and equals BindDeviceActivity2.requestCode;
     * every other result leaves the screen open.
     */
    private fun onBindResult(activity: ActivityResult) {
        if (activity.resultCode != RESULT_OK && BindDeviceActivity2.requestCode == activity.resultCode) {
            finishWithResult()
        }
    }

    /**
     * When isAccountValid is true, the email is stored in the phone-number field with type "10";
     * otherwise type "1" is used. The change is made on the object from ParameterCopier.copy, not
     * on userInfo itself.
     */
    private fun recordLogin(userInfo: User) {
        var loginType = "1"
        val temUser: User = ParameterCopier.copy(userInfo)
        if (presenter?.isAccountValid() == true) {
            temUser.setMobilePhoneNumber(userInfo.getEmail())
            loginType = "10"
        }
        saveLoginSuccess(temUser, loginType)
    }

    /**
     * Deletes the first listed record with the same userId and then creates a new one. Only
     * records that queryLoginSuccesses returns are checked, so a type "2" or phone-less record for
     * that user stays in place.
     */
    private fun saveLoginSuccess(userInfo: User, loginType: String) {
        val userLoginSuccessDao = dbHelper!!.userLoginSuccessDao
        val records = queryLoginSuccesses()
        for (record in records) {
            if (record.userId == userInfo.userId) {
                userLoginSuccessDao.delete(record)
                break
            }
        }
        val success = UserLoginSuccess()
        success.userId = userInfo.userId
        success.mobilePhoneNumber = userInfo.mobilePhoneNumber
        success.photoUrl = userInfo.photoUrl
        success.areaCountryCode = userInfo.areaCountryCode
        success.type = loginType
        userLoginSuccessDao.create(success)
    }


    /**
     * A null or empty code is ignored. If the Base64 bytes do not decode to a bitmap,
     * openAccountPage runs instead of showing an image, and decoding exceptions are printed and
     * swallowed.
     */
    private fun showVerifyCodeImage(loginVerifyCody: LoginVerifyCody?) {
        if (loginVerifyCody == null || loginVerifyCody.verifyCode.isNullOrEmpty()) {
            return
        }
        try {
            val decodeBytes = Base64.decode(loginVerifyCody.verifyCode, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.size)
            if (bitmap == null) {
                openAccountPage()
                return
            }
            presenter?.setCaptchaImage(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A what-6 message whose obj is not a TotalAccountInfo reaches onLoginSuccess as null, which
     * then only dismisses the loading dialog. Any other what only dismisses the dialog.
     */
    override fun handleMessage(msg: TMessage?) {
        if (msg != null && msg.what == 6) {
            onLoginSuccess(msg.obj as? TotalAccountInfo)
        } else if (msg != null && msg.what == 125) {
            showVerifyCodeImage(msg.obj as? LoginVerifyCody)
        } else {
            dismissLoadDialog()
        }
    }

    /**
     * The loading dialog is dismissed first so that every error path, including an early return,
     * clears it.
     */
    override fun handleError(errorMsg: TMessage?) {
        dismissLoadDialog()
        if (errorMsg == null) {
            return
        }
        if (errorMsg.what == 6) {
            when (errorMsg.arg1) {
                // Shows the server message, then fetches the profile for the current account.
                10010, 10061 -> {
                    ToastUtils.show(errorMsg.errorMessage)
                    openAccountPage()
                    return
                }

                // When the server sends no message, the arg1 code is shown as the dialog text.
                // Confirming the dialog opens forgotPassword.
                10013, 10062 -> {
                    val accountDesc = errorMsg.errorMessage
                    DialogManagerKt.showRetrievePasswordDialog(this@LoginActivity2, accountDesc ?: errorMsg.arg1.toString()) { dialog ->
                        dialog.dismiss()
                        forgotPassword()
                    }
                    openAccountPage()
                    return
                }

                // The device has to be bound before the login completes
                10105 -> {
                    // The bind page gets the email or the phone number, chosen by isAccountValid.
                    // When there is no userInfo, nothing is launched.
                    val accountInfo = errorMsg.obj as TotalAccountInfo?
                    if (accountInfo?.userInfo != null) {
                        val info = accountInfo.userInfo
                        val account = if (presenter?.isAccountValid() == true) info.getEmail() else info.getMobilePhoneNumber()
                        resultLauncher?.launch(BindDeviceActivity2.createIntent(this, account, info.getAreaCountryCode(), info.getUserPassword()))
                    }
                    return
                }
            }
            // Other what-6 codes fall through to here: an empty message is reported to StatUtils
            // and shown as a generic toast, while a non-empty message opens the retrieve-password
            // dialog.
            if (TextUtils.isEmpty(errorMsg.errorMessage)) {
                StatUtils.reportTriple("\u767b\u5f55", null, "1")
                ToastUtils.show(getString(R.string.str_login_failed))
            } else {
                DialogManagerKt.showRetrievePasswordDialog(this@LoginActivity2, errorMsg.errorMessage ?: errorMsg.arg1.toString()) { dialog ->
                    dialog.dismiss()
                    forgotPassword()
                }
            }
        } else {
            // Errors with any other what only show their message.
            ToastUtils.show(errorMsg.errorMessage)
        }
    }

    override fun onMessage(message: TMessage?) {
        if (Constant.FILTER.isAllowed(message)) {
            handleMessage(message)
        } else {
            handleError(message)
        }
    }


    /**
     * Does its steps in order: it saves the user, clears the trade UI and sets the refresh flag.
     * It then maps userType 1, 8 and 10 to login status 2, 7 and 10, and leaves any other type's
     * status unchanged. Last, it stores funds and domains and records the login.
     */
    @SuppressLint("CheckResult")
    fun onLoginSuccess(accountInfo: TotalAccountInfo?) {
        if (accountInfo?.userInfo == null) {
            dismissLoadDialog()
            return
        }
        val userInfo: User = accountInfo.userInfo
        AppSession.getInstance().saveUser(userInfo)
        AppSession.getInstance().clearTradeUi()
        AppState.pendingRefreshFlag = true
        if (userInfo.getUserType() != null) {
            when (userInfo.getUserType()) {
                1 -> AppSession.getInstance().setLoginStatus(2)
                8 -> AppSession.getInstance().setLoginStatus(7)
                10 -> AppSession.getInstance().setLoginStatus(10)
            }
        }
        AppSession.getInstance().setFundAccount(accountInfo.fundsInfo)
        AppSession.getInstance().updateDomains(accountInfo.hostDomain)
        recordLogin(userInfo)
        // The database write in recordLogin has already run on the calling thread; this chain only
        // dismisses the dialog and finishes on the main thread.
        Flowable.just(Unit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dismissLoadDialog()
                    finishWithResult()
                }
    }

    /**
     * Passes false, so any stored account is prefilled instead of opening the dialog.
     */
    override fun initData(savedInstanceState: Bundle?) {
        loadLoginSuccesses(false)
    }

    override fun initView() {
        super.initView()
        // Launches go through resultLauncher?., so any launch attempted before this registration
        // does nothing.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onBindResult(it)
        }
        presenter?.setCallback(this)
    }

    override fun forgotPassword() {
        StatUtils.reportBatch(getString(R.string.str_login), null, getString(R.string.log_forget_psw))
        // The account held by the presenter is appended directly to the create-account URL, and
        // the page opens in GuessMarketActivity.
        val builder = StringBuilder(ServerUrls2.getCreateAccountUrl())
        builder.append(presenter?.getAccount())
        val intent = Intent(this, GuessMarketActivity::class.java)
        intent.putExtra("url", builder.toString())
        resultLauncher?.launch(intent)
    }

    override fun onHiddenEntryClick() {
        resultLauncher?.launch(Intent(this, AboutActivity::class.java))
    }

    override fun onAgreementClick() {
        // With no loaded records, the list is loaded with isApply true; that load calls back here
        // only if it finds records, so an empty table cannot loop.
        if (loginSuccessList.isNotEmpty()) {
            if (accountDialog == null) {
                accountDialog = CommonListDialog(this, loginSuccessList)
                accountDialog!!.setCallBackListener(object : SimpleAdapter.OnItemSelectedListener<UserLoginSuccess> {
                    override fun onItemSelected(position: Int, entity: UserLoginSuccess) {
                        accountDialog?.dismiss()
                        // Choosing an entry puts its phone-number field into the account input,
                        // which holds the email for type "10" records.
                        presenter?.setAccount(entity.mobilePhoneNumber)
                    }
                })
            }
            // The dialog is not shown while the activity is finishing.
            if (!isFinishing) {
                accountDialog?.show()
            }
        } else {
            loadLoginSuccesses(true)
        }
    }

    @SuppressLint("CheckResult")
    fun loadLoginSuccesses(isApply: Boolean) {
        // The argument to just is evaluated right away, so the query runs on the calling thread;
        // subscribeOn and observeOn move only the delivery, to the main thread.
        Observable.just(queryLoginSuccesses()).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe { entities ->
            loginSuccessList.clear()
            loginSuccessList.addAll(entities)
            // isApply is true when the account dialog asked for data; it re-enters
            // onAgreementClick, when records were found, instead of prefilling.
            if (isApply) {
                if (loginSuccessList.isNotEmpty()) {
                    onAgreementClick()
                }
                return@subscribe
            }
            if (loginSuccessList.isNotEmpty()) {
                // Index 0 is the record with the highest id, because the query sorts in descending
                // order.
                presenter?.setAccount(loginSuccessList[0].mobilePhoneNumber)
            }
        }
    }

    override fun login(account: String, password: String, verifyCode: String?) {
        // An email account is sent as userType 10 and any other account as 1, matching the status
        // mapping in onLoginSuccess.
        val accountType = if (AccountTypeChecker.isEmailAccount(account)) 10 else 1
        val loginSpec = UserLogin()
        loginSpec.username = account
        loginSpec.password = password
        loginSpec.userType = accountType
        loginSpec.verifyCode = verifyCode
        UserService3.getInstance(this).loginWithCredentials(loginSpec, this)
        // This loading dialog stays up until a reply reaches handleMessage, handleError or
        // onLoginSuccess.
        showDefaultLoadDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        accountDialog?.dismiss()
    }

    override fun switchLoginMode() {
        // Uses 30001 rather than resultCode, so the caller can tell a mode switch apart from a
        // completed login.
        setResult(30001)
        finish()
    }

    override fun sendCode() {
        // Requesting a code only fetches the profile for the current account.
        openAccountPage()
    }
}
