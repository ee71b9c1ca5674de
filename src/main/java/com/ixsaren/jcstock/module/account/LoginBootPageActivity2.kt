/*
 * Shows the login/register boot page and, on first open, asks the user to accept the privacy
 * policy before anything else runs. Until the policy is accepted, the login and register taps
 * reopen the privacy dialog instead of opening a page. Accepting starts app setup through
 * completeLogin. Declining exits the app through onBackPressed. Setup ends with a root check on a
 * background thread, which can end the app from the UI thread. The child pages report back through
 * result codes that handleLoginResult maps to opening MainActivity or restarting the login or
 * register flow.
 */
package com.ixsaren.jcstock.module.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.JCStockApp
import com.ixsaren.jcstock.MainActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.RootDetector
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.StatUtils
import app.skin.ViewUtils
import com.ixsaren.jcstock.common.share.ShareManager
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.account.register.RegisterActivity2
import com.ixsaren.jcstock.module.account.view.LoginBootPage
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.network.HttpDnsManager
import com.ixsaren.jcstock.service.WorkScheduler
import com.ixsaren.jcstock.view.DialogHelper2
import java.util.Random

/**
 * Boot page for login and register. Both actions are held back until the privacy policy is
 * accepted, and both start their page through resultLauncher so the result returns to
 * handleLoginResult.
 */
class LoginBootPageActivity2 : BaseWrapperActivity<LoginBootPage>(), LoginBootPage.Callback2 {
    /**
     * Built the first time the dialog is needed and then kept, so every later showPrivacyDialog
     * call reuses the same instance and its listeners.
     */
    var privacyDialog: ConfirmDialog? = null

            /**
             * Only calls super; results from pages started through resultLauncher arrive in
             * handleLoginResult, not here.
             */
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                super.onActivityResult(requestCode, resultCode, data)

            }

            override fun initData(savedInstanceState: Bundle?) {
                if (!AppSession.getInstance().isPrivacyPolicyAccepted) {
                    showPrivacyDialog()
                } else {
                    // completeLogin initialises HttpDNS, resets user state and sets up sharing. It
                    // also stores in AppState.firstTips the millisecond time followed by
                    // Random().nextInt(999), a value from 0 to 998 with no padding: a time of 1000
                    // and a draw of 42 give "100042". It then starts the root check.
                    completeLogin()
                }
            }

            /**
             * Passed as the page name to every StatUtils call in register and onLoginClick.
             */
            fun getPageName(): String {
                return "引导页"
            }

            /**
             * The privacy dialog's cancel button also ends here, so declining the policy stops the
             * netty work, reports "4" and kills the process.
             */
            override fun onBackPressed() {
                super.onBackPressed()
                WorkScheduler.getInstance(application).stopNetty()
                StatUtils.reportTwo(null, "4")
                finish()
                ViewUtils.killApp()
            }

            override fun onDestroy() {
                super.onDestroy()
            }

            /**
             * 显示隐私政策弹窗
             */
            private fun showPrivacyDialog() {
                // The listeners are attached only when the dialog is first built; later calls just
                // show the cached dialog again.
                if (privacyDialog == null) {
                    val builder: ConfirmDialog.Builder = ConfirmDialog.Builder(this)
                    builder.setTitle(ResourceUtils.getString2(R.string.str_privacy_policy))
                    builder.setConfirmText(ResourceUtils.getString2(R.string.str_i_agree))
                    builder.setCancelText(ResourceUtils.getString2(R.string.str_disagree_and_exit))
                    builder.setCancelVisible(true)
                    builder.setCompact(true)

                    builder.setContent(buildPrivacySpannable())
                    builder.setGravity(Gravity.CENTER_VERTICAL) // 内容区域对齐
                    // The accepted flag is stored before completeLogin runs, so later checks in
                    // register and onLoginClick pass and go straight to launching pages.
                    builder.setConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            AppSession.getInstance().markPrivacyPolicyAccepted()
                            completeLogin()
                            JCStockApp.getInstance().schedulePushRegistration()
                            dialog.dismiss()
                        }
                    })
                    // Declining goes through onBackPressed rather than only dismissing, so the app
                    // cannot be used without accepting.
                    builder.setCancelListener(object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            dialog.dismiss()
                            onBackPressed()
                        }
                    })
                    privacyDialog = builder.create()
                }
                privacyDialog?.show()
            }

            /**
             * 构建隐私政策文案中的可点击链接
             */
            private fun buildPrivacySpannable(): SpannableString {
                val content: String =
                    ResourceUtils.getString2(R.string.str_privacy_policy_content)
                val spannable: SpannableString = SpannableString(content)
                val part1: String =
                    ResourceUtils.getString2(R.string.str_privacy_policy_underline)
                val part2: String =
                    ResourceUtils.getString2(R.string.str_privacy_policy_underline2)

                // indexOf is case-sensitive and finds the first occurrence only. Each phrase must
                // occur in content for its span bounds to be valid.
                val index1: Int = spannable.indexOf(part1, ignoreCase = false)
                val index2: Int = spannable.indexOf(part2, ignoreCase = false)

                // The span covers index1 up to index1 + part1.length. For example, a phrase of
                // length 4 at index 10 covers characters 10 to 13. Tapping it opens that URL
                // through UrlSpan.
                spannable.setSpan(
                    UrlSpan(this, ServerUrls2.getPrivacyPolicyUrl()),
                    index1,
                    index1 + part1.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    UrlSpan(this, ServerUrls2.getServiceProtocolUrl()),
                    index2,
                    index2 + part2.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                return spannable
            }

            /**
             * 完成登录相关初始化
             */
            private fun completeLogin() {
                // 初始化HttpDNS服务
                HttpDnsManager.getInstance().init(AppSession.getInstance().getContext())

                // 重置用户状态
                AppSession.getInstance().resetUserState()

                // 初始化分享管理器
                ShareManager.getInstance().initialize()

                // 记录由时间戳加随机数生成的标识
                AppState.firstTips =
                    ("" + System.currentTimeMillis()) + Random().nextInt(999)
                // 检测Root环境
                checkRootInBackground()
            }

            /**
             * 后台检测Root环境
             */
            private fun checkRootInBackground() {
                // Runs on a plain new thread so the detection work does not block the UI;
                // runRootCheck posts any warning back to the main thread.
                Thread { runRootCheck() }.start()
            }

            /**
             * 执行Root检测，若已Root则提示并退出应用
             */
            private fun runRootCheck() {
                // Called off the main thread; the dialog is posted with runOnUiThread because
                // views may only be touched on the UI thread.
                if (RootDetector.isDeviceRooted(this)) {
                    runOnUiThread { showRootWarning() }
                }
            }

            /**
             * 显示Root警告弹窗
             */
            private fun showRootWarning() {
                // Made non-cancelable so back or an outside tap cannot dismiss it; the only way
                // out is the button, which ends the app.
                DialogHelper2.showAlertWithCallback(
                    this,
                    getString(R.string.str_root_tips),
                    FinishOnDismissListener(this)
                ).setCancelable(false)
            }

            /**
             * Holds a reference to the activity so its click can finish it and then kill the
             * process.
             */
            private class FinishOnDismissListener(private val activity: LoginBootPageActivity2) :
                ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    activity.finish()
                    ViewUtils.killApp()
                }
            }

            /**
             * 注册事件
             */
            override fun register() {
                // Stats are reported before the privacy check, so taps are counted even while the
                // policy is not yet accepted.
                StatUtils.reportBatch(getPageName(), null, "注册")
                StatUtils.reportUserBatch(getPageName(), null, "注册", "0")

                if (AppSession.getInstance().isPrivacyPolicyAccepted) {
                    // The ?. skips the launch if initView has not assigned the launcher yet.
                    resultLauncher?.launch(
                        RegisterActivity2.createAccountIntent(
                            this@LoginBootPageActivity2,
                            1,
                            "",
                            ""
                        )
                    )
                } else {
                    showPrivacyDialog()
                }
            }

            /**
             * initView also assigns resultLauncher, which both launch calls use.
             */
            override fun initView() {
                super.initView()
                // The AndroidX rule is that registerForActivityResult must be called before the
                // activity reaches STARTED, so this assignment belongs in view setup and not in a
                // click handler.
                resultLauncher =
                    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                        handleLoginResult(
                            result
                        )
                    }

                // A local copy is taken so the null check allows a smart cast. After setCallback,
                // LoginBootPage forwards its login and register taps to onLoginClick and register.
                val presenter: LoginBootPage? = presenter
                if (presenter != null) {
                    presenter.setCallback(this)
                }
            }

            /**
             * 登录点击事件
             */
            override fun onLoginClick() {
                StatUtils.reportBatch(getPageName(), null, "登录")
                StatUtils.reportUserBatch(getPageName(), null, "登录", "0")

                // Uses the same gate as register: with the policy unaccepted, the tap reopens the
                // privacy dialog instead of the login page.
                if (AppSession.getInstance().isPrivacyPolicyAccepted) {
                    resultLauncher?.launch(
                        NormalActivityPresenter.createIntent2(
                            this@LoginBootPageActivity2,
                            LoginActivity2::class.java,
                            null
                        )
                    )
                } else {
                    showPrivacyDialog()
                }
            }

            /**
             * 处理登录页面返回结果
             */
            private fun handleLoginResult(result: ActivityResult) {
                // RESULT_OK opens MainActivity with the open-account extra.
                // LoginActivity2.resultCode opens it without the extra. REQUEST_REGISTER and
                // REQUEST_LOGIN_PAGE, read here as result codes, restart the matching flow. Any
                // other code leaves the boot page as it is.
                if (result.resultCode == RESULT_OK) {
                    val intent: Intent =
                        Intent(this, MainActivity::class.java)
                    // This key is the same string as EXTRA_OPEN_ACCOUNT in the companion object.
                    intent.putExtra("intent_open_account", true)
                    startActivity(intent)
                    finish()
                } else if (result.resultCode == LoginActivity2.resultCode) {
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java
                        )
                    )
                    finish()
                } else if (result.resultCode == REQUEST_REGISTER) {
                    // The child page asked to switch to registration, so the register flow runs
                    // again, including its stats and privacy check.
                    register()
                } else if (result.resultCode == REQUEST_LOGIN_PAGE) {
                    // The child page asked to switch to login, so onLoginClick runs again with its
                    // stats and privacy check.
                    onLoginClick()
                }
            }

            /**
             * REQUEST_REGISTER and REQUEST_LOGIN_PAGE are compared with result codes in
             * handleLoginResult, not used as request codes.
             */
            companion object {
                const val REQUEST_LOGIN: Int = 20001
                const val EXTRA_OPEN_ACCOUNT: String = "intent_open_account"
                const val REQUEST_REGISTER: Int = 30001
                const val REQUEST_LOGIN_PAGE: Int = 30002

                /**
                 * With shouldClearTask, NEW_TASK together with CLEAR_TASK clears the existing
                 * task, so this page starts with an empty back stack; without it, a plain intent
                 * is returned.
                 */
                @JvmStatic
                fun createIntent(context: Context, shouldClearTask: Boolean): Intent {
                    val intent: Intent = Intent(context, LoginBootPageActivity2::class.java)
                    if (shouldClearTask) {
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    }
                    return intent
                }
            }
        }
