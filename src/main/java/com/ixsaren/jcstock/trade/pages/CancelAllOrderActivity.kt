/*
 * Shows the user's open orders in a checkable list and cancels the selected ones in one batch.
 * OrderCancelViewModel holds the data: loadOrders fills orderRows, whose observer hands the rows
 * to OrderAdapter, and header clicks re-sort that same LiveData. Pressing OK checks the selection,
 * asks for the trade password when the trade session is not connected, and then posts to
 * cancelEnabled, whose observer shows the confirmation dialog. Confirming calls cancelChecked, and
 * once pendingCount reaches 0 the activity dismisses that dialog, returns RESULT_OK and finishes.
 */
package com.ixsaren.jcstock.trade.pages

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.viewmodel.OrderCancelViewModel
import app.binding.CancelAllOrderBinding
import util.ClickUtils
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.SortingTextView
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.sort.SortCancelOrder
import com.ixsaren.jcstock.common.sort.SortOptionalStock
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.trade.pages.adapter.OrderAdapter
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogManagerKt
import com.ixsaren.jcstock.AppResources
import java.util.ArrayList
import java.util.Collections

/**
 * 一键撤单界面
 */
class CancelAllOrderActivity : JCFragmentActivity() {

    /**
     * Also used as the page label in the StatUtils.reportBatch call below.
     */
    override fun getPageId(): String = "一键撤单"

    enum class SortType { STOCK, LATEST_PRICE, AMOUNT }

    lateinit var binding: CancelAllOrderBinding
    lateinit var viewModel: OrderCancelViewModel
    var adapter: OrderAdapter? = null
    /**
     * The three header sort views, filled in initViews, which resetSortingExcept walks so only the
     * clicked header keeps its indicator.
     */
    private val sortViews: MutableList<com.base.view.SortingTextView> = ArrayList()
    private var sortType: SortCancelOrder.SortType = SortCancelOrder.SortType.STOCK
    private var sortingType: com.base.view.SortingTextView.SortingType = com.base.view.SortingTextView.SortingType.NORMAL

    /**
     * Confirmation dialog stored after the user confirms, so the pendingCount observer can dismiss
     * it once cancelling ends; null until then.
     */
    private var progressDialog: ConfirmDialog? = null

    /**
     * Master checkbox listener that pushes its state onto every row; it is detached while the
     * adapter syncs the box back.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        adapter?.setAllChecked(isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CancelAllOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProviders.of(this).get(OrderCancelViewModel::class.java)

        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // An empty list hides the list and shows the empty-state layout; a non-empty one replaces
        // the adapter rows, including the re-ordered copy posted by sortOrders.
        viewModel.orderRows.observe(this) { orders ->
            if (orders.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.layoutEmptyOrder.root.visibility = View.VISIBLE
            } else {
                adapter?.setOrders(orders)
            }
        }
        // Any emitted value, not only true, shows the confirmation; cancelChecked runs only after
        // the user confirms.
        viewModel.cancelEnabled.observe(this) {
            DialogManagerKt.showCancelAllOrderConfirm(this@CancelAllOrderActivity,
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        viewModel.cancelChecked()
                        progressDialog = dialog
                    }
                })
        }
        viewModel.pendingCount.observe(this) { pending ->
            if (pending != null && pending == 0) {
                progressDialog?.dismiss()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun setupTitleBar() {
        binding.layoutTitle.titleText.setText(getString(AppResources.StringRes.str_cancel_all_order))
        binding.layoutTitle.backButton.setOnClickListener { finish() }
    }

    private fun initViews() {
        // The isCrypto extra, false by default, selects the secondary account before orders are
        // loaded.
        viewModel.useSecondaryAccount = intent.getBooleanExtra("isCrypto", false)

        setupTitleBar()

        sortViews.clear()
        sortViews.add(binding.layoutHead.codeText)
        sortViews.add(binding.layoutHead.dirAmountText)
        sortViews.add(binding.layoutHead.priceText)

        binding.layoutHead.codeText.setClickHasOnly2Status(true)
        binding.layoutHead.codeText.setSortingLister(object : com.base.view.SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: com.base.view.SortingTextView.SortingType) {
                sortOrders(SortCancelOrder.SortType.STOCK, sortingType)
                resetSortingExcept(binding.layoutHead.codeText)
            }
        })

        binding.layoutHead.dirAmountText.setClickHasOnly2Status(true)
        binding.layoutHead.dirAmountText.setSortingLister(object : com.base.view.SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: com.base.view.SortingTextView.SortingType) {
                sortOrders(SortCancelOrder.SortType.AMOUNT, sortingType)
                resetSortingExcept(binding.layoutHead.dirAmountText)
            }
        })

        binding.layoutHead.priceText.setClickHasOnly2Status(true)
        binding.layoutHead.priceText.setSortingLister(object : com.base.view.SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: com.base.view.SortingTextView.SortingType) {
                sortOrders(SortCancelOrder.SortType.ORDER_PRICE, sortingType)
                resetSortingExcept(binding.layoutHead.priceText)
            }
        })

        adapter = OrderAdapter(this, object : OrderAdapter.OrderCallback {
            override fun onCheckedStateChanged(checked: Boolean) {
                // Detaching the listener before setting isChecked keeps this sync from calling
                // setAllChecked(checked), which would push that state onto every row.
                binding.cbAgree.setOnCheckedChangeListener(null)
                binding.cbAgree.isChecked = checked
                binding.cbAgree.setOnCheckedChangeListener(checkedChangeListener)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setItemViewCacheSize(20)

        binding.cbAgree.setOnCheckedChangeListener(checkedChangeListener)

        binding.tvSelectAll.setOnClickListener {
            // toggle fires checkedChangeListener, so the rows follow the new box state.
            binding.cbAgree.toggle()
            adapter?.setAllChecked(binding.cbAgree.isChecked)
        }

        binding.btnOk.setOnClickListener { v ->
            v.requestFocus()
            // Nothing happens unless ClickUtils.isValidClick accepts this click.
            if (ClickUtils.isValidClick()) {
                val rows = viewModel.orderRows.value
                // No rows shows tip2; otherwise hasCheckedRow decides: 0 does nothing, a negative
                // value also shows tip2, a positive one goes on to the connection check.
                if (rows == null || rows.isEmpty()) {
                    ToastUtils.show(ResourceUtils.getString2(AppResources.StringRes.str_cancel_all_order_tips2))
                } else if (viewModel.hasCheckedRow() == 0) {
                    // 返回值为 0 时不做处理
                } else if (viewModel.hasCheckedRow() < 0) {
                    ToastUtils.show(ResourceUtils.getString2(AppResources.StringRes.str_cancel_all_order_tips2))
                } else if (!AppSession.getInstance().isTradeConnected()) {
                    // Without a connected trade session the password is verified first; only
                    // onSuccess leads to the confirmation, and cancelling leaves the page as it
                    // is.
                    StatUtils.reportBatch(getPageId(), null, "解锁交易")
                    TradePwdDialogHelper.getInstance().verify(this@CancelAllOrderActivity, object : TradePwdCallback {
                        override fun onSuccess() {
                            hideKeyboard()
                            viewModel.cancelEnabled.postValue(true)
                        }

                        override fun onCancel2() {}
                    })
                } else {
                    viewModel.cancelEnabled.postValue(true)
                }
            }
        }

        // Loading starts once the adapter and listeners exist; observers registered afterwards in
        // onCreate still receive the latest orderRows value.
        viewModel.loadOrders()
    }

    fun resetSortingExcept(view: com.base.view.SortingTextView) {
        for (sv in sortViews) {
            if (sv != view) {
                sv.reset()
            }
        }
    }

    /**
     * Stores the column and direction, then sorts a copy of orderRows and posts it back, so the
     * orderRows observer rebinds the adapter. UP sorts with SortOptionalStock.DESCENDING and DOWN
     * with ASCENDING; any other state, such as NORMAL, re-posts the rows in their current order.
     * With no rows loaded it returns after storing the state.
     */
    fun sortOrders(sortType: SortCancelOrder.SortType, viewSortingType: com.base.view.SortingTextView.SortingType) {
        this.sortType = sortType
        this.sortingType = viewSortingType
        val rows = viewModel.orderRows.value ?: return
        val sortedList = rows.toMutableList()
        when (viewSortingType) {
            com.base.view.SortingTextView.SortingType.UP -> {
                val sort = SortCancelOrder(SortOptionalStock.DESCENDING, sortType)
                Collections.sort(sortedList, sort)
            }
            com.base.view.SortingTextView.SortingType.DOWN -> {
                val sort = SortCancelOrder(SortOptionalStock.ASCENDING, sortType)
                Collections.sort(sortedList, sort)
            }
            else -> { }
        }
        viewModel.orderRows.postValue(sortedList)
    }
}
