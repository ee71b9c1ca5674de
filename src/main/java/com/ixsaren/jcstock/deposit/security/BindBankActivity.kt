/*
 * Hosts BindBankFragment below a title bar that has a back button. Before the fragment is added,
 * it copies the optional "bankCode" extra from the launching intent into the activity-scoped
 * BindBankViewModel.
 */
package com.ixsaren.jcstock.deposit.security

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.deposit.security.ui.bindbank.BindBankFragment
import com.ixsaren.jcstock.deposit.security.ui.bindbank.BindBankViewModel

class BindBankActivity : JCFragmentActivity() {

    private fun initViews() {
        findViewById<View>(R.id.ib_back).setOnClickListener { onBackClick(it) }
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.str_bind_bank_account)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_fragment_with_title)
        initViews()
        // ViewModelProviders.of(this) scopes the ViewModel to this activity, so the same instance
        // is returned to any caller that uses this activity as its owner, and it survives
        // configuration changes.
        val viewModel = ViewModelProviders.of(this).get(BindBankViewModel::class.java)
        intent.extras?.apply {
            // bankCode is overwritten only when the extra is present; otherwise it keeps its empty
            // default, which the ViewModel treats as no preselection.
            if (containsKey("bankCode")) {
                viewModel.bankCode = intent.getStringExtra("bankCode")
            }
        }
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it itself; commitNow runs the replacement before onCreate returns.
        savedInstanceState ?: let {
            supportFragmentManager.beginTransaction()
                    .replace(
                            R.id.contentFrame, BindBankFragment.newInstance()
                    ).commitNow()
        }
    }
}
