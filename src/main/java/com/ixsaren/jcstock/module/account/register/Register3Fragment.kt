/*
 * Collects the password for the last registration step, sends a copy of the earlier UserLogin to
 * UserService3, and on a successful reply stores the returned user before closing the activity
 * with RESULT_OK. initData reads the UserLogin from the activity intent, and initView registers
 * this fragment as the submit callback so that onSubmit receives the password. Replies come back
 * through onMessage, which routes them by Constant.FILTER to the success or failure handler.
 * handleAccountInfo updates the shared AppSession and the local login-success table, then
 * dismisses the loading dialog and finishes on the main thread.
 */
package com.ixsaren.jcstock.module.account.register

import android.app.Activity
import android.os.Bundle

import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.User
import com.ixsaren.jcstock.busi.POJO.UserLogin
import com.ixsaren.jcstock.busi.POJO.UserLoginSuccess
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo
import com.ixsaren.jcstock.busi.db.JCDBHelper
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.UserService3
import com.ixsaren.jcstock.common.AccountTypeChecker
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.ParameterCopier
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.third.ThirdPartUtils
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.account.view.PasswordStepFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

import listener.MessageListener

/**
 * 注册第三步填写密码
 */
class Register3Fragment : BaseListFragment<PasswordStepFragment>(), PasswordStepFragment.SubmitCallback, MessageListener {

    /**
     * Set once in initData. onSubmit sends a request only when this is non-null, and it edits a
     * copy, never this object.
     */
    var login: UserLogin? = null

    override fun initData(bundle: Bundle?) {
        val intent = activity?.intent
        val extras = intent?.extras
        // The extra is put by RegisterActivity2.createIntent. If it is missing or not a UserLogin,
        // login stays null and onSubmit sends no request.
        login = extras?.getSerializable(RegisterActivity2.RESULE_REQUEST_KEY) as? UserLogin
    }

    override fun getPageTitle(): String {
        return "注册"
    }

    override fun initView() {
        // The presenter calls onSubmit through this callback.
        presenter?.setCallback(this)
    }

    override fun onSubmit(password: String) {
        StatUtils.reportUserBatch(getPageTitle(), "输入密码", "确认", "0")
        showDefaultLoadDialog()
        if (login != null) {
            // Working on a copy keeps the intent's UserLogin unchanged, so a second submit starts
            // from the same fields.
            val cloneLogin = ParameterCopier.copy(login!!)
            cloneLogin.password = password
            val userName = login?.username!!
            // The username decides the account type: a non-email username is sent with userType 1,
            // and an email username is sent with userType 10 and req_type cleared.
            if (!AccountTypeChecker.isEmail(userName)) {
                cloneLogin.userType = 1
            } else {
                cloneLogin.req_type = null
                cloneLogin.userType = 10
            }
            cloneLogin.setCurRegisterStep(2)
            // The shared request parameters get the same userType as the request body before the
            // call is made.
            RequestService.requestParams.setUserType(cloneLogin.userType)
            // Passing this fragment as the listener means the reply arrives in onMessage.
            UserService3.getInstance(activity).registerStepLogin(cloneLogin, this)
        }
    }

    override fun onMessage(message: TMessage?) {
        if (Constant.FILTER.isAllowed(message)) {
            onSuccessMessage(message)
        } else {
            onFailureMessage(message)
        }
    }

    override fun onSuccessMessage(message: TMessage?) {
        // Only a message with what == 1 carries a TotalAccountInfo to process; any other allowed
        // message just closes the loading dialog.
        if (message != null && 1 == message.what) {
            val info = message.obj as TotalAccountInfo?
            handleAccountInfo(info)
        } else {
            dismissLoadDialog()
        }
    }

    override fun onFailureMessage(message: TMessage?) {
        dismissLoadDialog()
        ToastUtils.show(message?.errorMessage)
    }

    /**
     * Needs both the info and its userInfo. The session writes run in a fixed order: save the
     * user, clear the trade UI, set the refresh flag, set the login status, set the funds and
     * domains, then record the login-success entry.
     */
    fun handleAccountInfo(accountInfo: TotalAccountInfo?) {
        val user: User? = accountInfo?.userInfo
        if (accountInfo == null || user == null) {
            dismissLoadDialog()
            return
        }
        AppSession.getInstance().saveUser(user)
        AppSession.getInstance().clearTradeUi()
        AppState.pendingRefreshFlag = true
        // 按账号类型设置登录状态
        when (user.userType) {
            1 -> AppSession.getInstance().setLoginStatus(2)
            8 -> AppSession.getInstance().setLoginStatus(7)
            10 -> AppSession.getInstance().setLoginStatus(10)
        }
        AppSession.getInstance().fundAccount = accountInfo.fundsInfo
        AppSession.getInstance().updateDomains(accountInfo.hostDomain)
        ThirdPartUtils.trackEvent("2chixh")
        saveLoginSuccess(user)
        // The hop to the io scheduler and back to the main thread runs the dialog dismissal and
        // finish only after the synchronous writes above have completed.
        Observable.just(
            Unit
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                dismissLoadDialog()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            })
    }

    /**
     * 保存登录成功名单
     */
    private fun saveLoginSuccess(user: User) {
        // Deletes at most one stored entry with the same userId, and only from entries whose type
        // is not "2". It then creates a fresh entry, so the returning user's data replaces the old
        // row.
        val dao = dbHelper?.userLoginSuccessDao!!
        val userLoginSuccesses = loadLoginSuccessList()
        for (u in userLoginSuccesses) {
            if (u.userId == user.userId) {
                dao.delete(u)
                break
            }
        }
        val loginSuccess = UserLoginSuccess()
        loginSuccess.userId = user.userId
        // For type 10 (email) accounts, the email address is stored in the mobilePhoneNumber
        // field.
        if ("10" == user.userType.toString()) {
            loginSuccess.mobilePhoneNumber = user.email
        } else {
            loginSuccess.mobilePhoneNumber = user.mobilePhoneNumber
        }
        loginSuccess.photoUrl = user.photoUrl
        loginSuccess.areaCountryCode = user.areaCountryCode
        loginSuccess.setType(user.userType.toString())
        dao.create(loginSuccess)
    }

    private fun loadLoginSuccessList(): List<UserLoginSuccess> {
        val dao = dbHelper!!.userLoginSuccessDao
        try {
            // Rows of type "2" are excluded. A query error is printed and yields an empty list, so
            // saveLoginSuccess then only adds the new entry.
            val list = dao.queryBuilder().where().ne("type", "2").query()
            if (list == null || list.isEmpty()) {
                return ArrayList()
            }
            return list
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ArrayList()
    }

    /**
     * Read from AppSession on each access. Both callers use !!, so a null helper throws there.
     */
    private val dbHelper: JCDBHelper?
        get() {
            return AppSession.getInstance().dbHelper
        }
}
