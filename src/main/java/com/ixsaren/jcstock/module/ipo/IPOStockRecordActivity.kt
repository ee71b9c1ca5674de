/*
 * Hosts an IpoStockRecordFragment screen: initView registers this activity as the presenter's
 * callback and then adds NewStockRecordFragment into the container whose id the presenter reports.
 * initData does nothing, and the back key finishes the activity at once.
 */
package com.ixsaren.jcstock.module.ipo

import android.os.Bundle
import android.view.KeyEvent
import com.android.base.develop.ui.FragmentUtils
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.ipo.view.IpoStockRecordFragment
import me.jessyan.autosize.internal.CancelAdapt

class IPOStockRecordActivity:BaseWrapperActivity<IpoStockRecordFragment>(), IpoStockRecordFragment.Listener,
        CancelAdapt {

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        super.initView()
        presenter?.setCallback(this)
        FragmentUtils.addFragment(supportFragmentManager, presenter?.getCloseButtonId()!!, NewStockRecordFragment::class.java)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
