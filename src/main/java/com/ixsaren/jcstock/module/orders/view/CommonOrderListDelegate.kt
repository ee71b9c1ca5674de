/*
 * Hosts an order list screen: a pull-to-refresh recycler list, three header select buttons, a
 * search bar, and empty and abnormal placeholder views. createView must run first, because it
 * fills the lateinit binding that every other member reads. Refresh and load-more gestures and a
 * tap on the abnormal view are forwarded to the ListCallback given through setCallback. Pressing
 * search on the keyboard, or calling search(), sends the entered code to the CodeSearchListener.
 * setState makes one of the recycler, empty and abnormal views visible and hides the other two.
 */
package com.ixsaren.jcstock.module.orders.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.OrderSelectButton
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import app.binding.OrderListBinding
import callback.CallbackHost
import app.skin.LunaResourceMapper

class CommonOrderListDelegate : BaseModuleView(), CallbackHost<CommonOrderListDelegate.ListCallback> {

    /**
     * Each value selects one of the three content views that setState shows.
     */
    enum class Type {
        ABNORMAL, NO_DATA, NORMAL
    }

    interface ListCallback {
        fun onRefresh()

        fun onLoadMore()

        fun onRetry()
    }

    interface CodeSearchListener {
        /**
         * The keyboard search path passes only the code, so the last three parameters keep their
         * defaults there; only search() forwards all four.
         */
        fun onCodeSearch(code: String, value1: String? = null, value2: String? = null, value3: Boolean = false)
    }

    /**
     * Assigned in createView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: OrderListBinding
    /**
     * Cleared in onDestroy, so refresh, load-more and retry events after that point reach no one.
     */
    private var callback: ListCallback? = null
    private var codeSearchListener: CodeSearchListener? = null
    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        _binding.recyclerView.layoutManager = linearLayoutManager

    }

    private fun setRefreshEnabled(isEnabled: Boolean) {
        _binding.refreshLayout.setEnableRefresh(isEnabled)
    }

    /**
     * Called from initView, so a refresh starts as soon as the view is initialised.
     */
    private fun bindListeners() {
        setRefreshEnabled(true)
        setRefreshing(true)
        // This must come after setRefreshing(true), which has just turned load-more on; without
        // this line, load-more would be enabled during the first refresh.
        _binding.refreshLayout.setEnableLoadMore(false)
        _binding.refreshLayout.setOnRefreshListener {
            callback?.onRefresh()
        }
        _binding.refreshLayout.setOnLoadMoreListener {
            callback?.onLoadMore()
        }
    }

    fun setLoadEnabled(isEnabled: Boolean) {
        _binding.refreshLayout.setEnableLoadMore(isEnabled)
    }

    /**
     * Passing true tells the refresh layout that the list has no further pages.
     */
    fun setNoMoreEnabled(isEnabled: Boolean) {
        _binding.refreshLayout.setNoMoreData(isEnabled)
    }

    /**
     * Load-more follows the refresh flag: true enables it and false disables it. A caller that
     * finishes a refresh with false and still wants paging must call setLoadEnabled(true)
     * afterwards.
     */
    fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) _binding.refreshLayout.autoRefresh() else _binding.refreshLayout.finishRefresh()
        _binding.refreshLayout.setEnableLoadMore(isRefreshing)
    }

    val searchLayout: ConstraintLayout get() {
        return _binding.search.root
    }

    val orderButton1: OrderSelectButton get() {
        return _binding.headerTop.orderSelectButton1
    }

    val orderButton2: OrderSelectButton get() {
        return _binding.headerTop.orderSelectButton2
    }

    val orderButton3: OrderSelectButton get() {
        return _binding.headerTop.orderSelectButton3
    }

    val recyclerView: RecyclerView get() {
        return _binding.recyclerView
    }

    private fun showNoDataState() {
        _binding.emptyStock.root.visibility = View.VISIBLE
        _binding.recyclerView.visibility = View.GONE
        _binding.abnormal.root.visibility = View.GONE
    }

    private fun showNormalState() {
        _binding.recyclerView.visibility = View.VISIBLE
        _binding.abnormal.root.visibility = View.GONE
        _binding.emptyStock.root.visibility = View.GONE
    }

    private fun showAbnormalState() {
        _binding.abnormal.root.visibility = View.VISIBLE
        _binding.recyclerView.visibility = View.GONE
        _binding.emptyStock.root.visibility = View.GONE
    }

    /**
     * Hides the soft keyboard using the window token of the activity's decor view, and only when
     * the input method manager reports that it is active.
     */
    private fun hideKeyboard() {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(activity.window.peekDecorView().windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun setCallback(callBack: ListCallback) {
        callback = callBack
    }

    fun setCodeSearchListener(callBack: CodeSearchListener) {
        codeSearchListener = callBack
    }

    /**
     * 展示占位
     */
    fun showPlaceholder() {
        // Hides the normal header and shows the second header in its place.
        _binding.header.root.visibility = View.GONE
        _binding.header2.root.visibility = View.VISIBLE
    }

    /**
     * 筛选按钮的点击事件
     */
    fun setFilterClickListener(listener: (View) -> Unit) {
        // Both the icon and the right text call the same listener. The guidelines are then moved
        // by dimension resources, truncated to whole pixels by toInt.
        _binding.header.dateSettingIcon.visibility = View.VISIBLE
        _binding.header.rightText.setOnClickListener {
            listener.invoke(it)
        }
        _binding.header.dateSettingIcon.setOnClickListener {
            listener.invoke(it)
        }
        _binding.header.guidelineLeft.setGuidelineBegin(ResourceUtils.getDimension2(AppResources.DimenRes.order_list_margin_left).toInt())
        _binding.header.guidelineRight.setGuidelineEnd(ResourceUtils.getDimension2(AppResources.DimenRes.order_list_margin_right_arrow).toInt())
    }

    fun setState(type: Type) {
        when (type) {
            Type.NORMAL -> {
                showNormalState()
            }
            Type.NO_DATA -> {
                showNoDataState()
            }
            Type.ABNORMAL -> {
                showAbnormalState()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    /**
     * The abnormal root is registered with setClickListeners, which routes its taps to onViewClick
     * and from there to onRetry.
     */
    override fun initView() {
        setState(Type.NORMAL)
        setClickListeners(this, _binding.abnormal.root.id)
        initRecyclerView()
        bindListeners()
        _binding.headerTop.orderSelectButton1.setContent(ResourceUtils.getString2(AppResources.StringRes.str_stock_code2))
        _binding.headerTop.orderSelectButton2.setContent(ResourceUtils.getString2(AppResources.StringRes.str_date))
        _binding.headerTop.orderSelectButton3.setContent(ResourceUtils.getString2(AppResources.StringRes.str_status))
        // Swallows clicks on the search bar background
        _binding.search.root.setOnClickListener {
        }
        _binding.search.edtSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // A null text becomes an empty string. Button 1's dismiss listener is notified before the
        // code search listener, and then the keyboard is hidden. The handler returns true for
        // every action, so all editor actions are consumed, not only search.
        _binding.search.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val content = v?.text?.toString() ?: ""
                _binding.headerTop.orderSelectButton1.getOnDismissListener()?.onSelect(content)
                codeSearchListener?.onCodeSearch(content)
                hideKeyboard()
            }
            true
        }
        _binding.search.edtSearch.hasFocusController = true
        _binding.search.edtSearch.hint = ResourceUtils.getString2(AppResources.StringRes.search_hint)
        // 占位
        _binding.emptyStock.imgAbnormal.visibility = View.VISIBLE
        // The no-data image is resolved through LunaResourceMapper, not used directly as a
        // drawable id.
        _binding.emptyStock.imgAbnormal.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_new_nodata))
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        // Keeps the binding for all later view access and returns its root as the module's view.
        _binding = OrderListBinding.inflate(inflater, container, attachToRoot)
        return _binding.root
    }

    override fun getLayoutId(): Int {
        return AppResources.LayoutRes.layout_order_list_new
    }

    /**
     * Both branches call onRetry. A tap on the header icon or text reaches this method only if
     * those views have been registered for clicks; initView registers only the abnormal root.
     */
    override fun onViewClick(viewId: Int, view: View?) {
        super.onViewClick(viewId, view)
        when (viewId) {
            _binding.abnormal.root.id -> {
                callback?.onRetry()
            }

            _binding.header.dateSettingIcon.id, _binding.header.rightText.id -> {
                callback?.onRetry()
            }
        }
    }

    /**
     * Writes the code into button 1 and the search field, then forwards all four values. Unlike
     * the keyboard path, it neither notifies button 1's dismiss listener nor hides the keyboard.
     */
    fun search(code: String, value1: String? = null, value2: String? = null, value3: Boolean = false) {
        _binding.headerTop.orderSelectButton1.setTextContent(code)
        _binding.search.edtSearch.setText(code)
        codeSearchListener?.onCodeSearch(code, value1, value2, value3)
    }
}
