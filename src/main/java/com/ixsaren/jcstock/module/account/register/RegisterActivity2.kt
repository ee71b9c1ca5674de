/*
 * Hosts one of three registration fragments, chosen by the step extra, and supplies the keys and
 * intent builders that callers use to open each step. initData adds Register2Fragment for step 2,
 * Register3Fragment for step 3, and Register1Fragment for anything else, placing it into the
 * presenter's action view. createIntent carries a serialized UserLogin, which Register3Fragment
 * reads. createAccountIntent carries account, code and invite-code strings instead.
 */
package com.ixsaren.jcstock.module.account.register

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.android.base.develop.ui.FragmentUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.UserLogin
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.account.view.RegisterDelegate

open class RegisterActivity2 : BaseWrapperActivity<RegisterDelegate>() {
    override fun initData(bundle: Bundle?) {
        val extras = intent.extras
        // With no extras, step is null; with no STEP entry, it is 1. Both cases fall to the else
        // branch.
        val step = extras?.getInt(STEP_KEY, 1)
        // The !! throws if the presenter is not yet available.
        val containerId = presenter?.getActionViewId()!!
        when (step) {
            2 -> FragmentUtils.addFragment(
                supportFragmentManager,
                containerId,
                Register2Fragment::class.java
            )

            3 -> FragmentUtils.addFragment(
                supportFragmentManager,
                containerId,
                Register3Fragment::class.java
            )

            else -> FragmentUtils.addFragment(
                supportFragmentManager,
                containerId,
                Register1Fragment::class.java
            )
        }
    }

    override fun initView() {
        super.initView()
        presenter?.setTitle(
            ResourceUtils.getString2(R.string.str_create_account)
        )
    }

    companion object {
        /**
         * Both the intent builders and the fragments that read the extras use these fields, so
         * writers and readers always agree on the key.
         */
        var STEP_KEY: String = "STEP"
        var ACCOUNT_KEY: String = "ACCOUNT"
        var CODE_KEY: String = "code"
        var RESULE_REQUEST_KEY: String = "request"
        var INVITE_CODE_KEY: String = "invitecode"

        @JvmStatic
        fun createIntent(context: Context, step: Int, user: UserLogin): Intent {
            val bundle = Bundle()
            bundle.putInt(STEP_KEY, step)
            bundle.putSerializable(RESULE_REQUEST_KEY, user)
            return NormalActivityPresenter.createIntent2(
                context,
                RegisterActivity2::class.java,
                bundle
            )
        }

        @JvmStatic
        fun createAccountIntent(
            context: Context,
            step: Int,
            account: String,
            code: String,
            inviteCode: String? = null
        ): Intent {
            val bundle = Bundle()
            bundle.putInt(STEP_KEY, step)
            bundle.putString(ACCOUNT_KEY, account)
            bundle.putString(CODE_KEY, code)
            bundle.putString(INVITE_CODE_KEY, inviteCode)
            return NormalActivityPresenter.createIntent2(
                context,
                RegisterActivity2::class.java,
                bundle
            )
        }
    }
}
