/*
 * First step of registration: the user enters a phone number or email and picks a dialing prefix,
 * and the account is checked with the server before step two opens. Submitting the account posts a
 * VerifyUser to /auth/checkUser. onMessage closes the loading dialog and uses Constant.FILTER to
 * route each reply to onMessageSuccess or onMessageError. The country list is taken from memory,
 * then from the "AREAINFO" preference, then from the network, and is saved to the preference once
 * fetched. countryLauncher serves both the country picker and step two, and the selectedAreaInfo
 * set on one path feeds the step-two intent built on the other.
 */
package com.ixsaren.jcstock.module.account.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.AreaInfo
import com.ixsaren.jcstock.busi.POJO.AreaInfoList
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.SharedPrefUtil
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.account.bean.CountryCode
import com.ixsaren.jcstock.module.account.bean.VerifyUser
import com.ixsaren.jcstock.module.account.view.RegisterStepOneFragment
import com.ixsaren.jcstock.module.dialog.CaptchaDialog
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import listener.MessageListener

class Register1Fragment : BaseListFragment<RegisterStepOneFragment>(),
    RegisterStepOneFragment.RegisterStepOneCallback, MessageListener {

    /**
     * Prefix chosen in the picker, or built in onEmailSubmit from the presenter's current prefix
     * when nothing was picked; its areaCountryCode goes into the check request and the step-two
     * intent.
     */
    private var selectedAreaInfo: AreaInfo? = null
    /**
     * In-memory copy of the country list, filled from the saved bundle or from the "AREAINFO"
     * preference, and kept across recreation by onSaveInstanceState.
     */
    private var areaInfoList: AreaInfoList? = null
    /**
     * Kept so the retry callback can dismiss the dialog before opening step two.
     */
    private var countryDialog: CaptchaDialog? = null
    /**
     * One launcher serves both the country picker and step two, so results are told apart by code.
     * SelectCountryActivity.REQUEST_CODE means a country was picked. RESULT_OK means a later
     * step finished, so this activity also closes with RESULT_OK.
     */
    private val countryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == SelectCountryActivity.REQUEST_CODE) {
                // The picked country arrives as a Serializable extra; a missing extra sets this to
                // null and leaves the prefix text unchanged.
                selectedAreaInfo = result.data?.extras ?.getSerializable(SelectCountryActivity.AREA_INFO_KEY) as AreaInfo?

                selectedAreaInfo ?.areaCountryCode ?.let {
                    presenter ?.setPrefixText(it)
                }

                // Entries whose code equals the picked one are marked selected and the rest
                // unmarked, so the picker opens highlighted when this list is passed again.
                areaInfoList ?.areaInfo ?.forEach {
                    val selectedCode = selectedAreaInfo ?.areaCountryCode
                    it.setSelect(it.areaCountryCode.equals(selectedCode))
                }

            } else if (result.resultCode == Activity.RESULT_OK) {
                // RESULT_OK comes back from a later registration step and is passed on to whoever
                // started this activity before it closes.
                activity ?.setResult(Activity.RESULT_OK)
                activity ?.finish()
            }
        }


    /**
     * Replies are handled by URL: a successful account check moves on to step two and an IP lookup
     * sets the prefix; the what check further down runs for every successful reply, whatever its
     * URL.
     */
    override fun onMessageSuccess(message: TMessage?) {
        if ("/auth/checkUser" == message ?.url) {
            // Phone accounts go through the CaptchaDialog first and email accounts open step two
            // directly; both launches pass 2 as the step plus the typed account and the selected
            // country code.
            if (presenter ?.isPhoneMode()!!) {
                showRegisterChoiceDialog()
            } else countryLauncher.launch(
                RegisterActivity2.createAccountIntent(
                    activity,
                    2,
                    presenter ?.phoneInput.toString(),
                    selectedAreaInfo ?.areaCountryCode!!
                )
            )
        } else if ("/share/getAreaCountryCodeByIp" == message ?.url) {
            // Only a CountryCode payload is applied; a null area_country_code is passed as an
            // empty string.
            message.obj?.let {
                if (it is CountryCode) {
                    presenter?.applyPrefixCode(it.area_country_code ?: "")
                }
            }
        }

        // A reply with what 345 is treated as the country list, cast to AreaInfoList and handed to
        // openCountrySelector, which ignores null.
        message ?.let {
            if (345 == it.what) openCountrySelector(it.obj as AreaInfoList?)
        }


    }


    /**
     * An arg1 of 10003 or 10227 leads to the account-exists dialog; any other failure shows its
     * errorMessage as a toast.
     */
    override fun onMessageError(message: TMessage?) {
        val messageType = message ?.arg1
        if (messageType == 10003 || messageType == 10227) {
            showAccountExistsDialog()
        } else {
            ToastUtils.show(message ?.errorMessage)
        }
    }


    //选择手机号码的前缀
    override fun onPhoneSubmit(phone: String) {

        // The in-memory list is checked first, then the "AREAINFO" preference that
        // openCountrySelector writes.
        if (areaInfoList == null)
            areaInfoList = SharedPrefUtil.getObject(
                activity, "AREAINFO", AreaInfoList::class.java
            )
        // With no cached list, the list is requested and the picker opens later from
        // onMessageSuccess once the reply arrives.
        if (areaInfoList == null) {
            StockRequestFactory.getInstance(activity)
                .requestAreaInfoList(this)
            showDefaultLoadDialog()
        } else {
            countryLauncher.launch(
                SelectCountryActivity.createIntent(
                    activity, areaInfoList
                )
            )
        }
    }

    /**
     * The loading dialog is dismissed before routing, so it closes on success and error alike.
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
     * Submits the typed account, phone or email, to /auth/checkUser.
     */
    override fun onEmailSubmit(content: String) {
        // With no country picked, the presenter's current prefix becomes the selection, so the
        // area code sent here matches the one later put in the step-two intent.
        if (selectedAreaInfo == null) {
            selectedAreaInfo = AreaInfo().apply {
                areaCountryCode = presenter ?.phonePrefix
            }
        }
        val verifyUser = VerifyUser()
        // Phone accounts send user_type 1 with the area code; email accounts send user_type 10 and
        // no area code.
        if (presenter ?.isPhoneMode() == true) {
            verifyUser.area_code = selectedAreaInfo ?.areaCountryCode
            verifyUser.user_type = 1
        } else {
            verifyUser.user_type = 10
        }
        verifyUser.user_name = content
        //记录正在注册的帐号
        AppState.registerPending = true
        // The pending account is recorded before the request goes out, so it is set whether or not
        // the check succeeds.
        AppState.pendingAccount = content
        // Keeps the shared request params in step with this request's user type; Register2Fragment
        // sets it again before its own requests.
        RequestService.requestParams.setUserType(verifyUser.user_type)
        RequestService.create(activity)
            .post(verifyUser, Any::class.java, this, "/auth/checkUser")
        showDefaultLoadDialog()
    }


    private fun showRegisterChoiceDialog() {
        // The retry callback dismisses the dialog and then opens step two with the same arguments
        // as the email path.
        countryDialog = CaptchaDialog(requireContext(),
            object : CaptchaDialog.CaptchaDialogListener {
                override fun onRetryRequested() {
                    countryDialog ?.dismiss()
                    countryLauncher.launch(RegisterActivity2.createAccountIntent(activity,
                        2,
                        presenter ?.phoneInput.toString(),
                        selectedAreaInfo ?.areaCountryCode!!))


                }
            })
        countryDialog ?.show()
    }


    /**
     * Title and message depend on phone or email mode; Login finishes the activity with result
     * code 30002, and Close only dismisses the dialog.
     */
    private fun showAccountExistsDialog() {
        presenter ?.isPhoneMode()
        val title: String
        val msg: String
        if (presenter ?.isPhoneMode() == true) {
            title = ResourceUtils.getString(R.string.str_phone_number_has_been_registered)
            msg = ResourceUtils.getString(R.string.str_new_user_number_can_login)
        } else {
            title = ResourceUtils.getString(R.string.str_email_has_been_registered)
            msg = ResourceUtils.getString(R.string.str_new_user_email_can_login)
        }
        ConfirmDialog.Builder(
            activity
        ).withTitle(title).withContent(msg)
            .withCancelVisible(true).withCancelText(
                ResourceUtils.getString(R.string.str_close)
            ).withConfirmText(
                ResourceUtils.getString(R.string.str_login)
            ).withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    activity.setResult(30002)
                    activity.finish()
                }

            }).withCancelListener(DismissListener()).create().show()

    }


    /**
     * GET to /share/getAreaCountryCodeByIp; its CountryCode reply is applied as the prefix in
     * onMessageSuccess.
     */
    private fun requestAreaCodeByIp() {
        RequestService.create(activity)
            .get(CountryCode::class.java, this, "/share/getAreaCountryCodeByIp")
    }


    /**
     * 选择国家区号
     */
    private fun openCountrySelector(areaInfoList: AreaInfoList?) {
        // Null lists are ignored; otherwise the list is saved to the "AREAINFO" preference before
        // the picker opens, so a later onPhoneSubmit finds it there instead of asking the network.
        if (areaInfoList == null) return
        SharedPrefUtil.putObject(
            activity, "AREAINFO", areaInfoList
        )

        countryLauncher.launch(
            SelectCountryActivity.createIntent(activity, areaInfoList)
        )
    }


    /**
     * Close handler for the account-exists dialog; it only dismisses the dialog.
     */
    class DismissListener : ConfirmDialog.OnButtonClickListener {

        override fun onClick(dialog: ConfirmDialog) {
            dialog.dismiss()
        }

    }

    /**
     * Only the country list is restored; selectedAreaInfo is not saved and starts as null after
     * recreation.
     */
    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            areaInfoList = bundle.getSerializable(areaInfoListNameKey) as AreaInfoList?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when null, so restoreState gets null and the preference cache or
        // network is used again.
        if (areaInfoList != null){
            outState.putSerializable(areaInfoListNameKey, areaInfoList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered so the launcher stops delivering results once the fragment is destroyed.
        countryLauncher.unregister()
    }

    override fun initView() {
        // Makes the presenter call back here, so onPhoneSubmit and onEmailSubmit reach this
        // fragment.
        presenter?.setCallback(this)

    }

    companion object{
        /**
         * Bundle key shared by onSaveInstanceState and initData.
         */
        var areaInfoListNameKey: String = "area_info_list_name_key"
    }

}
