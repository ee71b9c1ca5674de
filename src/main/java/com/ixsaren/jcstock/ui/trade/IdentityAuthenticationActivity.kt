/*
 * Hosts identity authentication under a shared title bar. onCreate inflates the binding, wires the
 * close and back buttons, reads the deposit flag from the intent and puts a CaAuthFragment in the
 * content frame. Back pops the fragment back stack and finishes only when the stack is empty,
 * while close and the confirmed exit dialog finish at once. binding is lateinit, so initViews and
 * setCloseVisible work only after onCreate assigns it.
 */
package com.ixsaren.jcstock.ui.trade

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.CommonTitleFragmentBinding
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2

class IdentityAuthenticationActivity : JCFragmentActivity() {
    /**
     * Resolves lazily to the activity itself, giving the dialog listener a named reference instead
     * of the anonymous object's own this.
     */
    val activityContext: IdentityAuthenticationActivity by lazy {
        this
    }
    private lateinit var binding: CommonTitleFragmentBinding
    private var _currentFragment: Fragment? = null
    private fun initViews() {
        val that = this
        binding.refreshButton.setOnClickListener { view -> onCloseClicked(that, view) }
        binding.refreshButton.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_close_black))
        binding.activityTitle.text = getString(AppResources.StringRes.str_identity_authentication)
        binding.backButton.setOnClickListener { view -> onBackClicked(that, view) }
    }

    private fun onCloseClicked(that: IdentityAuthenticationActivity, view: View) {
        that.finish()
    }

    /**
     * showFragment uses replace without addToBackStack, so with only the first CaAuthFragment
     * shown the count is 0 and back finishes the activity; otherwise one entry is popped.
     */
    private fun onBackClicked(that: IdentityAuthenticationActivity, view: View) {
        if (that.supportFragmentManager.backStackEntryCount < 1) {
            that.finish()
        } else that.supportFragmentManager.popBackStack()
    }

    fun setCloseVisible(visible: Boolean) {
        binding.refreshButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the exit text and finishes the activity only when the dialog's button callback fires.
     */
    fun showExitDialog() {
        DialogHelper2.showCloseConfirm(activityContext, getString(AppResources.StringRes.str_st_exit_upgrade), object : ConfirmDialog.OnButtonClickListener {
            override fun onClick(dialog: ConfirmDialog) {
                activityContext.finish()
            }
        })
    }

    /**
     * Only status 0 is handled: it swaps a new CaAuthFragment into the content frame and remembers
     * it. Any other value does nothing.
     */
    fun showFragment(status: Int) {
        if (status == 0) {
            val fragment = CaAuthFragment()
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(AppResources.IdRes.contentFrame, fragment)
            trans.commit()
            _currentFragment = fragment
        }
    }

    /**
     * Stays false when the intent lacks the extra, because its current value is passed as the
     * default.
     */
    var gotoDeposit = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonTitleFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        val intent = intent
        gotoDeposit = intent?.getBooleanExtra(EXTRA_GOTO_DEPOSIT, gotoDeposit)!!
        showFragment(0)
    }

    companion object {
        const val EXTRA_GOTO_DEPOSIT = "KEY_GOTODEPOSIT"
    }
}
