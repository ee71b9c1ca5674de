/*
 * Hosts the internal fund transfer flow in one content frame. onCreate sets up the toolbar, places
 * FragmentInternalFundTransfer in contentFrame when the frame is empty, and registers fragment
 * lifecycle callbacks. showConfirmFragment then swaps in FragmentInternalFundTransferConfirm on
 * the back stack, so going back returns to the form. The callbacks keep the page title and the
 * record button in step with whichever fragment is showing. The "isCrypto" intent extra defaults
 * to true when absent and is passed to both fragments and to the record list.
 */
package com.ixsaren.jcstock.transfer

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.PageNavigator
import org.greenrobot.eventbus.EventBus
import app.skin.LunaResourceMapper

/**
 * 转账模块的主Activity：负责 Toolbar、刷新按钮、Fragment 调度等。
 *
 * 主要逻辑：
 * 1. 设置 Toolbar 的标题与按钮；
 * 2. 根据传入 intent.isCrypto 加载默认的 FragmentInternalFundTransfer；
 * 3. 提供 showConfirmFragment 方法，切换到详情/确认界面。
 */
class InternalFundTransferActivity : JCFragmentActivity() {
    /**
     * The toolbar's refresh button is reused here: it shows a transfer record icon and opens the
     * record list instead of refreshing.
     */
    private fun initToolbar() {
        val layoutTitle = findViewById<View>(R.id.ib_back)
        layoutTitle.visibility = View.VISIBLE
        layoutTitle.setOnClickListener { handleBackClick(it) }

        // 标题
        val title = findViewById<TextView>(R.id.activity_title)
        title.text = getString(R.string.str_fund_transfer)

        val button = findViewById<ImageButton>(R.id.refresh)
        button.visibility = View.VISIBLE

        // The drawable id goes through LunaResourceMapper.mapShape first, so the skin layer may
        // supply a different image.
        button.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_fund_transfer_record))
        button.setOnClickListener { handleRecordClick(it) }
    }

    private fun handleBackClick(view: View?) {
        super.onBackPressed()
    }

    private fun handleRecordClick(view: View?) {
        // The same "isCrypto" extra, defaulting to true, selects which record list opens.
        PageNavigator.openOrderListQuery(
            this,
            intent.getBooleanExtra("isCrypto", true)
        )
    }

    /**
     * The current fragment is removed and the confirm fragment is added in one transaction with
     * addToBackStack(null), so the transaction can be reversed. Popping the back stack adds the
     * form back and removes the confirm fragment, and that removal fires onFragmentDetached below.
     */
    fun showConfirmFragment() {
        val transactionFragment = FragmentInternalFundTransferConfirm.newInstance(
            intent.getBooleanExtra("isCrypto", true)
        )
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // 移除当前显示的Fragment
        var crtFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // This is null when contentFrame is empty; the confirm fragment is then simply added.
        if (null != crtFragment) {
            fragmentTransaction.remove(crtFragment)
        }

        fragmentTransaction.add(R.id.contentFrame, transactionFragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    fun setPageTitle(title: String) {
        val titleBar: TextView = findViewById(R.id.activity_title)
        titleBar.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_currency_exchange)
        initToolbar()
        // 初始化显示一个Fragment
        val crtFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        // After a configuration change the FragmentManager restores the previous fragment, so a
        // new form is created only when the frame is empty. Without this check a second form would
        // be stacked in the frame.
        if (null == crtFragment) {
            val transactionFragment = FragmentInternalFundTransfer.create(
                intent.getBooleanExtra("isCrypto", true)
            )
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            // On an empty frame replace acts as a plain add.
            fragmentTransaction.replace(
                R.id.contentFrame,
                transactionFragment
            )
            fragmentTransaction.commit()
        }

        // 设置Fragments栈变化监听器
        val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
            // This fires when the form is first shown and again each time it resumes after the
            // confirm page is popped.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                if (f is FragmentInternalFundTransfer) {
                    // 设置标题
                    setPageTitle(getString(R.string.str_fund_transfer))
                    // 显示刷新按钮
                    findViewById<ImageButton>(R.id.refresh).visibility = View.VISIBLE
                } else if (f is FragmentInternalFundTransferConfirm) {
                    // 设置标题
                    setPageTitle(getString(R.string.str_transfer_detail_title))
                    // 隐藏刷新按钮
                    findViewById<ImageButton>(R.id.refresh).visibility = View.GONE
                }
            }

            // When the confirm fragment goes away, the form's title and record button are restored
            // directly. This does not depend on which fragment resumes next.
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                if (f is FragmentInternalFundTransferConfirm) {
                    // 设置标题
                    setPageTitle(getString(R.string.str_fund_transfer))
                    // 显示刷新按钮
                    findViewById<ImageButton>(R.id.refresh).visibility = View.VISIBLE
                }
            }
        }
        val manager = supportFragmentManager
        // With false, only fragments held directly by this activity's FragmentManager are
        // reported, not their child fragments. The initial commit is asynchronous and resuming
        // comes later, so registering after it still catches the first fragment's resume.
        manager.registerFragmentLifecycleCallbacks(callback, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
