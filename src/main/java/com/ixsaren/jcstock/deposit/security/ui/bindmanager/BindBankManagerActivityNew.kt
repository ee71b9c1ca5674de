/*
 * Hosts the bound bank card list. It inflates the view binding, gets BindBankViewModel, attaches a
 * BindBankAdapter, and observes the view model's loading state and card list. Loading states drive
 * a skinned loading view placed over contentLayout. Its retry action and onNewIntent both call
 * loadBankList again, and each list that arrives replaces the adapter's data in full.
 */
package com.ixsaren.jcstock.deposit.security.ui.bindmanager

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import app.binding.ActivityBindBankManagerNewBinding

class BindBankManagerActivityNew : JCFragmentActivity() {

    lateinit var binding: ActivityBindBankManagerNewBinding
    lateinit var viewModel: BindBankViewModel
    lateinit var adapter: BindBankAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindBankManagerNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProviders.of(this).get(BindBankViewModel::class.java)
        initToolbar()
        // The adapter fetches the same activity-scoped view model, so it is given this activity,
        // after the view model here has been created.
        adapter = BindBankAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.loadingLiveData.observe(this, Observer<BaseLoadingView.LoadingType?> { loadingType: BaseLoadingView.LoadingType? ->
            handleLoadingState(
                loadingType
            )
        })
        // Added during onCreate so it is already in place when the Loading value set below reaches
        // the observer, which happens once the activity is started.
        val loadingView = LoadingViewManager.getInstance().addSkinnedLoadingView(binding.contentLayout, null)
        loadingView.setRetryListener { reloadBankList() }
        viewModel.bankListLiveData.observe(this, Observer { bindBankList: List<BindBankInfo> ->
            updateBankList(
                bindBankList
            )
        })
        viewModel.loadBankList()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 返回此页面时需要刷新列表。
        viewModel.loadBankList()
    }

    private fun initToolbar() {
        findViewById<View>(AppResources.ViewResIds.ib_back).setOnClickListener { v: View -> onBackClick(v) }
        val title: TextView = findViewById(AppResources.ViewResIds.tv_title)
        title.text = getString(AppResources.StringRes.str_binding_bank_manager)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun handleLoadingState(type: BaseLoadingView.LoadingType?) {
        // DismissLoadingView hides the overlay; every other type, such as Loading, NoDataView or
        // ErrorView, is shown as that state on contentLayout.
        if (type === BaseLoadingView.LoadingType.DismissLoadingView) {
            LoadingViewManager.getInstance().hideLoadingView(binding.contentLayout)
        } else {
            LoadingViewManager.getInstance().setLoadingType(binding.contentLayout, type)
        }
    }

    private fun reloadBankList() {
        viewModel.loadBankList()
    }

    private fun updateBankList(bindBankList: List<BindBankInfo>) {
        adapter.replaceBankList(bindBankList)
    }
}
