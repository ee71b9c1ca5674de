/*
 * Runs a multi-step assessment flow for one TargetCrypto read from the launch intent, stacking
 * each step's fragment into a single container. onCreate picks the opening step from the crypto's
 * sign_status. After that, the step fragments move the flow forward by calling showStep on this
 * activity. The title back button and the hardware back key both go through popStepOrFinish: it
 * first lets the step-3 fragment step back within itself, then pops the fragment back stack, and
 * finishes once one or no entry is left. The close button ends the flow at once and posts
 * PermissionSubmitEvent.
 */
package com.ixsaren.jcstock.assessment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import app.binding.CommonWithTitleBinding
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.exchange.TargetCrypto
import com.ixsaren.jcstock.event.PermissionSubmitEvent
import org.greenrobot.eventbus.EventBus

class CryptoAssessmentAcitivity : JCFragmentActivity() {

    companion object {
        const val INTENT_KEY_STEP = "INTENT_KEY_STEP"
        const val INTENT_KEY_PERMISSION = "INTENT_KEY_PERMISSION"
        const val STEP_1 = "STEP_1"
        const val STEP_2 = "STEP_2"
        const val STEP_3 = "STEP_3"
        const val STEP_4_1 = "STEP_4_1"
        const val STEP_4_2 = "STEP_4_2"
        const val STEP_4_3 = "STEP_4_3"
    }

    lateinit var binding: CommonWithTitleBinding
    /**
     * Holds the last fragment passed to showStep; popStepOrFinish checks it so the step-3 page can
     * handle back on its own.
     */
    var currentFragment: BaseStockFragment? = null
    /**
     * Set only in onCreate; every showStep branch dereferences it with !!, so showStep must run
     * only after it is filled.
     */
    private var crypto: TargetCrypto? = null

    private fun popStepOrFinish() {
        val current = currentFragment
        if (current is CryptoAssessmentFragment) {
            // A positive result from stepBack means the fragment went back internally, so the back
            // stack is left untouched.
            if (current.stepBack() > 0) {
                return
            }
        }
        val bsCount = supportFragmentManager.backStackEntryCount
        // With a single entry left, such as the first step or a result page after the stack was
        // cleared, back closes the activity instead of popping that entry.
        if (bsCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    fun showStep(step: String, addToBackStack: Boolean = true) {
        val fragment = when (step) {
            STEP_1 -> {
                CryptoAssessmentStep1Fragment.newInstance(crypto!!)
            }

            STEP_2 -> {
                CryptoAssessmentStep2Fragment.newInstance(crypto!!)
            }

            STEP_3 -> {
                CryptoAssessmentFragment.newInstance(crypto!!)
            }

            STEP_4_1 -> {
                // popBackStack is queued before the commit below, so the earlier steps are removed
                // first and this result page becomes the only back-stack entry.
                val resultFragment = AssessmentResultFragment.newInstance(crypto!!, "1")
                // The result page replaces every earlier step
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                resultFragment
            }

            STEP_4_2 -> {
                AssessmentResultFragment.newInstance(crypto!!, "2")
            }

            STEP_4_3 -> {
                AssessmentResultFragment.newInstance(crypto!!, "0")
            }

            else -> {
                null
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        // add rather than replace leaves earlier step fragments in the container underneath; each
        // back-stack entry is named after its step constant.
        transaction.add(AppResources.ViewResIds.fl_fragment, fragment!!)
        if (addToBackStack) {
            transaction.addToBackStack(step)
        }
        transaction.commit()
        currentFragment = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonWithTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        crypto = intent.getSerializableExtra(INTENT_KEY_STEP) as? TargetCrypto

        binding.layoutTitle.title.text = getString(AppResources.StringRes.str_increase_the_trading_authority)
        binding.layoutTitle.refreshButton.visibility = View.VISIBLE
        binding.layoutTitle.refreshButton.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.jc_icon_close_black))
        binding.layoutTitle.backButton.setOnClickListener {
            popStepOrFinish()
        }
        binding.layoutTitle.refreshButton.setOnClickListener {
            finish()
            EventBus.getDefault().post(PermissionSubmitEvent())
        }

        // sign_status "0" starts at step 1 and "2" opens result page "2"; "1" or any other value
        // opens result page "1", which also clears the stack. With a null crypto no step is shown.
        if (crypto != null) {
            when (crypto?.sign_status) {
                "0" -> showStep(STEP_1)
                "1" -> showStep(STEP_4_1)
                "2" -> showStep(STEP_4_2)
                else -> showStep(STEP_4_1)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popStepOrFinish()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
}
