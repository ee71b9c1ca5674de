/*
 * Runs the change-bound-email flow in one container, showing one fragment for each step named by a
 * string from the intent. Only the first step replaces the container without a back-stack entry,
 * so the back button pops through later steps and finishes the activity once the stack is empty. A
 * new intent to the running activity moves to another step and may carry an "email" extra for the
 * fragment. On a restore, curFragment is taken from the fragment the manager restored instead of
 * building a new one.
 */
package com.ixsaren.jcstock.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.CommonWithTitleBinding
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.common.StatUtils

class ChangeEmailActivity : JCFragmentActivity() {

    lateinit var binding: CommonWithTitleBinding

    /**
     * This holds the default step, which is kept whenever the intent has no step extra.
     */
    var step: String = SHOW_CURRENT_EMAIL_STEP
    lateinit var curFragment: Fragment

    private fun initViews() {
        binding.layoutTitle.backButton.setOnClickListener(::onBackClicked)
        binding.layoutTitle.title.text = getString(AppResources.StringRes.str_change_binding_email)
        binding.layoutTitle.bottomView.visibility = View.VISIBLE
    }

    private fun onBackClicked(view: View) {
        if (supportFragmentManager.backStackEntryCount <= 0) {
            finish();
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * contact only reaches the fragment through the else branch, which covers CHECK_NEW_EMAIL_STEP
     * and any unknown step string. For example, step "Check_New_Email" with an email extra builds
     * FragmentChangeEmailCheck with both values.
     */
    private fun showStep(step: String, contact: String?) {
        when (step) {
            SHOW_CURRENT_EMAIL_STEP -> {
                // No back-stack entry is added here, so pressing back on this step finishes the
                // activity.
                curFragment = FragmentCurrentEmail.FACTORY.newInstance();
                supportFragmentManager.beginTransaction().apply {
                    replace(AppResources.IdRes.fl_fragment, curFragment)
                    commit()
                }
            }
            SET_NEW_EMAIL_STEP -> {
                curFragment = ChangeEmailNewEmailFragment.newInstance();
                supportFragmentManager.beginTransaction().apply {
                    replace(AppResources.IdRes.fl_fragment, curFragment)
                    addToBackStack(step)
                    commit()
                }
            }
            CHOOSE_CHECK_TYPE_STEP -> {
                curFragment = FragmentChangeEmailSelect.FACTORY.newInstance();
                supportFragmentManager.beginTransaction().apply {
                    replace(AppResources.IdRes.fl_fragment, curFragment)
                    addToBackStack(step)
                    commit()
                }
            }
            CHECK_EMAIL_STEP,
            CHECK_PHONE_STEP -> {
                curFragment = FragmentChangeEmailCheck.FACTORY.newInstance(step)
                supportFragmentManager.beginTransaction().apply {
                    replace(AppResources.IdRes.fl_fragment, curFragment)
                    addToBackStack(step)
                    commit()
                }
            }
            else -> {
                curFragment = FragmentChangeEmailCheck.FACTORY.newInstance(step,contact)
                supportFragmentManager.beginTransaction().apply {
                    replace(AppResources.IdRes.fl_fragment, curFragment)
                    addToBackStack(step)
                    commit()
                }
            }
        }
    }

    override fun logPageEnter() {
        super.logPageEnter()
        // onCreate sets skipPageLog, so this extra report is sent with "0" on enter and with "1"
        // on leave.
        if (skipPageLog) {
            StatUtils.reportTwo("更换绑定邮箱-选择类型", "0")
        }
    }

    override fun logPageLeave() {
        super.logPageLeave()
        if (skipPageLog) {
            StatUtils.reportTwo("更换绑定邮箱-选择类型", "1")
        }
    }

    override fun getPageId(): String {
        return "更换绑定邮箱"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = CommonWithTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        step = intent.getStringExtra(STEP_KEY_NAME) ?: step
        initViews()
        skipPageLog = true
        // Fragments are only built on a fresh start; after a restore, the fragment manager already
        // holds the current step.
        if (bundle == null) {
            showStep(step, null)
        } else {
            supportFragmentManager.findFragmentById(AppResources.IdRes.fl_fragment)?.let { curFragment = it }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // If the new intent has no step extra, the current step is shown again and pushed as
        // another back-stack entry.
        step = intent.getStringExtra(STEP_KEY_NAME) ?: step
        showStep(step, intent.getStringExtra("email"))
    }

    companion object {
        const val STEP_KEY_NAME = "INTENT_KEY_STEP"
        const val SHOW_CURRENT_EMAIL_STEP = "Show_Current_Email"
        const val CHOOSE_CHECK_TYPE_STEP = "Choose_Check_Type"
        const val CHECK_EMAIL_STEP = "Check_Email"
        const val CHECK_PHONE_STEP = "Check_Phone"
        const val SET_NEW_EMAIL_STEP = "Set_New_Email"
        const val CHECK_NEW_EMAIL_STEP = "Check_New_Email"
    }
}
