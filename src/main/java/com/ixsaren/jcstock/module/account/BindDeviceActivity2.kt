/*
 * Hosts BindDeviceFragment, which reads the account, area code and password back from this
 * activity's intent. createIntent stores them under the companion keys. initData adds the fragment
 * into the presenter's action view container. initView sets the binding title.
 */
package com.ixsaren.jcstock.module.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.develop.ui.FragmentUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.account.view.RegisterDelegate

class BindDeviceActivity2 : BaseWrapperActivity<RegisterDelegate>() {

    companion object {
        var accountKey: String = "account"
        var codeKey: String = "code"
        var passwordKey: String = "password"
        /**
         * The fragment passes this value to setResult as the result code once binding succeeds, so
         * the caller sees 9902 as resultCode.
         */
        var requestCode:Int=9902

        @JvmStatic
        fun createIntent(context: Context, account: String, code: String?, passW: String): Intent {
            val bundle = Bundle()
            bundle.putString(accountKey, account)
            // code may be null, so the fragment can read back null for the area code.
            bundle.putString(codeKey, code)
            bundle.putString(passwordKey, passW)
            return NormalActivityPresenter.createIntent2(context, BindDeviceActivity2::class.java, bundle)
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        // The presenter's action view id is asserted non-null here, so a null presenter throws
        // NullPointerException.
        FragmentUtils.addFragment(
            supportFragmentManager, presenter?.getActionViewId()!!,
            BindDeviceFragment::class.java
        );
    }

    override fun initView() {
        super.initView()
        presenter?.setTitle(ResourceUtils.getString2(AppResources.StringRes.str_binding_device))
    }
}
