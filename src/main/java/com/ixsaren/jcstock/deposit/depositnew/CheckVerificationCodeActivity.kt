/*
 * Hosts a verification-code flow in a titled layout, picking the content from a step string in the
 * launching intent. onCreate reads the step and title and sets up the header. On a fresh start it
 * calls showStep, which puts a FragmentChangeEmailCheck for the email or phone step in the
 * container and pushes it onto the back stack. After recreation it only re-links curFragment.
 * onNewIntent can move the step on: SET_NEW_EMAIL ends the activity with RESULT_OK, and other
 * steps show a new fragment.
 */
package com.ixsaren.jcstock.deposit.depositnew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.account.FragmentChangeEmailCheck
import app.binding.CommonWithTitleBinding

class CheckVerificationCodeActivity : JCFragmentActivity() {
    companion object {
        const val KEY_STEP: String = "INTENT_KEY_STEP"
        const val CHECK_EMAIL: String = "Check_Email"
        const val CHECK_PHONE: String = "Check_Phone"
        const val SET_NEW_EMAIL: String = "Set_New_Email"
    }

    lateinit var binding: CommonWithTitleBinding

    var step: String = CHECK_EMAIL
    var titleText: String = ""

    override fun getPageId(): String {
        return "检查验证码"
    }
    override fun onBackPressed() {
        // Every step that showStep shows is added to the back stack, so a count of one or less
        // means the first step is showing; the activity closes rather than emptying the container.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        }else {
            supportFragmentManager.popBackStackImmediate()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CommonWithTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing, the step stays at CHECK_EMAIL.
        this.step = intent.getStringExtra(KEY_STEP) ?: this.step
        this.titleText = intent.getStringExtra("title") ?: ResourceUtils.getString(AppResources.StringRes.str_verification_code)

        initViews()
        if (savedInstanceState == null) {
            showStep(this.step)
        } else {
            // The fragment manager restores the fragment itself, so showStep is skipped here to
            // avoid adding a second copy.
            supportFragmentManager.findFragmentById(AppResources.ViewResIds.fl_fragment)?.let { this.curFragment = it }
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val newStep = intent.getStringExtra(KEY_STEP) ?: this.step
        this.step = newStep
        if (this.step == SET_NEW_EMAIL) {
            setResult(Activity.RESULT_OK)
            finish()
        }else {
            showStep(this.step)
        }
    }

    lateinit var curFragment: Fragment
    private fun initViews() {
        findViewById<View>(AppResources.ViewResIds.ib_back).setOnClickListener {
            if (supportFragmentManager.backStackEntryCount <= 1) {
                finish()
            }else {
                // Unlike onBackPressed, this uses the asynchronous popBackStack.
                supportFragmentManager.popBackStack()
            }
        }
        findViewById<TextView>(AppResources.ViewResIds.tv_title).text = titleText
        binding.layoutTitle.refreshButton.visibility = View.VISIBLE
    }

    private fun showStep(step: String) {
        // Any other step, such as SET_NEW_EMAIL, leaves the screen unchanged.
        if (step == CHECK_EMAIL || step == CHECK_PHONE) {
            val fragment = FragmentChangeEmailCheck.FACTORY.newInstance(step)
            supportFragmentManager.beginTransaction().apply {
                replace(AppResources.ViewResIds.fl_fragment,fragment)
                addToBackStack(step)
                commit()
            }
            this.curFragment = fragment
        }
    }
}
