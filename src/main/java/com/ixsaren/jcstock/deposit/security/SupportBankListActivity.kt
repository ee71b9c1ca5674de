/*
 * Shows the supported-bank list in a BankListFragment below a title bar that has a back button. It
 * reuses the fragment already in the container, or adds a new one, and then builds a
 * BankListPresenterImpl around it.
 */
package com.ixsaren.jcstock.deposit.security

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R

class SupportBankListActivity : JCFragmentActivity() {

    private fun initViews() {
        findViewById<View>(R.id.ib_back).setOnClickListener { onBackClick(it) }
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.str_deposit_support_bank_)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_fragment_with_title)
        initViews()
        // After recreation the restored fragment is already in the container, so it is looked up
        // first to avoid adding a second one.
        var bankListFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as BankListFragment?
        if (bankListFragment == null) {
            bankListFragment = BankListFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.contentFrame, bankListFragment)
            // commit is asynchronous, so the fragment attaches later, but the presenter is built
            // right away on the instance.
            transaction.commit()
        }
        // A new presenter is built on every onCreate, both for a new fragment and for a restored
        // one, and the activity keeps no reference to it.
        bankListFragment?.apply { BankListPresenterImpl(this) }

    }
}
