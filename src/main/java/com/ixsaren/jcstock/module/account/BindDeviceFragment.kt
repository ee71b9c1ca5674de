/*
 * Binds the account's device through a verification code. initData reads the account, area code
 * and password from the hosting activity's intent, treats any non-email account as a phone login,
 * shows the account hint and sends the first code at once. Both onResend and onSubmit pass this
 * fragment as the listener, and onMessage routes a message by Constant.FILTER to onBindSuccess or
 * onBindError. On a successful bind, handleBindResult saves the user and login status, records a
 * login-success row in the local database, then finishes the activity with a result.
 * RequestService.requestParams is shared state: onResend sets user type and password, and onSubmit
 * sets user name.
 */
package com.ixsaren.jcstock.module.account

import android.os.Bundle
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.GetVerifycode
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.User
import com.ixsaren.jcstock.busi.POJO.UserLoginSuccess
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo
import com.ixsaren.jcstock.busi.db.JCDBHelper
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.UserService3
import com.ixsaren.jcstock.common.AccountTypeChecker
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.ParameterCopier
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.account.view.VerifyCodeFragment
import listener.MessageListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BindDeviceFragment : BaseListFragment<VerifyCodeFragment>(), VerifyCodeFragment.ActionCallback, MessageListener {

    var account: String? = null
    var code:String? = null
    var password: String? = null
    /**
     * 是否电话号码登录
     */
    private var isPhoneLogin = false


    private val dbHelper: JCDBHelper
        get() = AppSession.getInstance().dbHelper

    /**
     * Reads saved login-success rows whose type is not "2". A query exception is printed and
     * treated as no rows, so this never returns null, only an empty list.
     */
    private val userLoginSuccesses: List<UserLoginSuccess>
        get() {
            val dao = dbHelper.userLoginSuccessDao
            var list: List<UserLoginSuccess>? = null
            try {
                list = dao.queryBuilder().where().ne("type", "2").query()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return if (list == null || list.isEmpty()) {
                ArrayList()
            } else list
        }

    override fun onMessage(msg: TMessage?) {
        if (Constant.FILTER.check(msg)) {
            onBindSuccess(msg)
        } else {
            onBindError(msg)
        }
    }

    override fun onBindSuccess(msg: TMessage?) {
        if (msg != null) {
            val response = msg
            // Only a message whose what is 409 goes on to handleBindResult, which dismisses the
            // dialog itself. A null message or any other what just dismisses the loading dialog,
            // with no toast.
            if (409 == response.what) {
                handleBindResult(response.obj as TotalAccountInfo?)
                return
            }
        }
        dismissLoadDialog();

    }

    override fun onBindError(msg: TMessage?) {
        dismissLoadDialog();
        ToastUtils.show(msg?.getErrorMessage())
    }

    private fun handleBindResult(totalAccountInfo: TotalAccountInfo?) {
        // The success toast is shown before the null check, so it appears even when no user info
        // comes back and nothing is saved.
        ToastUtils.show(ResourceUtils.getString2(AppResources.StringRes.str_device_successfully_bound))
        if (totalAccountInfo == null || totalAccountInfo.getUserInfo() == null) {
            dismissLoadDialog()
            return
        }
        val user = totalAccountInfo.getUserInfo()
        AppSession.getInstance().saveUser(user)
        AppSession.getInstance().clearTradeUi()
        AppState.pendingRefreshFlag = true
        // A userType of 1 gives login status 2 and 10 gives 10, and any other non-null type also
        // gives 2. A null type leaves the status unchanged.
        if (user.getUserType() != null) {
            if (user.getUserType() == 1) {
                AppSession.getInstance().setLoginStatus(2)
            } else if (user.getUserType() == 10) {
                AppSession.getInstance().setLoginStatus(10)
            }else{
                AppSession.getInstance().setLoginStatus(2)
            }
        }
        if (totalAccountInfo.getHostDomain() != null) {
            AppSession.getInstance().updateDomains(totalAccountInfo.getHostDomain())
        }
        saveUserRecord(user)
        // Emits one item so the closing steps run on the main thread, where the dialog and
        // activity are handled.
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                dismissLoadDialog()
                activity.setResult(BindDeviceActivity2.requestCode)
                activity.finish()
            }
    }

    private fun saveLoginSuccess(user: User, type: String) {
        val dao = dbHelper.userLoginSuccessDao
        val list = userLoginSuccesses
        // Entries of every type but "2" are searched, as the log-in screen does, so an earlier
        // entry for the same user is removed.
        for (u in list) {
            // The break removes only the first row with a matching userId.
            if (u.userId == user.userId) {
                dao.delete(u)
                break
            }
        }
        val userLoginSuccess = UserLoginSuccess()
        userLoginSuccess.setUserId(user.userId)
        userLoginSuccess.setMobilePhoneNumber(user.mobilePhoneNumber)
        userLoginSuccess.setPhotoUrl(user.photoUrl)
        userLoginSuccess.setAreaCountryCode(user.areaCountryCode)
        userLoginSuccess.setType(type)

        dao.create(userLoginSuccess)
    }

    private fun saveUserRecord(user: User) {
        val record = ParameterCopier.copy(user)
        val type: String
        // Phone logins are recorded with type "1". Email logins put the user name into the
        // record's phone-number field and use type "10".
        if (isPhoneLogin) {
            type = "1"
        } else {
            record.setMobilePhoneNumber(user.userName)
            type = "10"
        }
        saveLoginSuccess(record, type)
    }

    override fun initData(savedInstanceState: Bundle?) {
        account = activity?.intent?.extras?.getString(BindDeviceActivity2.accountKey)
        code = activity?.intent?.extras?.getString(BindDeviceActivity2.codeKey)
        password = activity?.intent?.extras?.getString(BindDeviceActivity2.passwordKey)
        // account!! throws if the intent has no account extra.
        isPhoneLogin=!AccountTypeChecker.isEmail(account!!)
        presenter?.run {
            if(isPhoneLogin){
                // With code "44" and account "7000", the hint reads "44-7000". Without a code it
                // is the bare account.
                if(code.isNullOrEmpty()){
                    showAccountHint(account!!, true)
                }else{
                    showAccountHint("$code-$account", true)
                }
            }else{
                showAccountHint(account!!, true)
            }
        }
        // Sends the first code as soon as the screen opens, which also fills the shared user type
        // and password that onSubmit relies on.
        onResend()
    }

    override fun onSubmit(verifyCode: String) {
        val request = GetVerifycode()
        if (isPhoneLogin) {
            request.phoneNumber = account
            // The area code goes through setPhoneArea here, while onResend sets areaCountryCode.
            request.setPhoneArea(code)
            request.userType = 1
        } else {
            request.email = account
            request.userType = 10
        }
        // Submitting uses type "1", while the first send in onResend uses type "2".
        request.type = "1"
        request.verifyCode = verifyCode
        request.userName = account

        // The user name is stored in the shared request params before the request is made.
        RequestService.requestParams.setUserName(account)

        UserService3.getInstance(activity).requestVerifyCode(request, this)
        this.showDefaultLoadDialog()
    }

    override fun onResend() {
        // Resets the countdown before each send, including the automatic one from initData.
        presenter?.resetCountdown()
        val send = GetVerifycode()

        if (isPhoneLogin) {
            send.areaCountryCode=code
            send.mobilePhoneNumber = account
            send.userType = 1
        } else {
            send.email = account
            send.userType = 10
        }
        // These shared params are not set again by onSubmit, so onResend has to run before a
        // submit.
        RequestService.requestParams.setUserType(send.userType)
        RequestService.requestParams.setPassword(password)
        send.type = "2"
        UserService3.getInstance(activity).checkVerifyCodeStatus(send, this)
    }

    override fun initView() {
        // Registers this fragment as the view's callback, which it needs in order to receive
        // onSubmit and onResend.
        presenter?.setCallback(this)
    }
}
