/*
 * Drives a news list screen as a module view. `createView` inflates and stores the binding, then
 * `initView` sets up the title bar, the NORMAL state and the retry, refresh and load-more
 * listeners. The host registers a callback, receives `onRetry`, `onRefresh` and `onLoadMore` from
 * user actions, and reports back through `setState`, `finishLoad` and `setPullEnabled`. Each state
 * method makes exactly one of the three content layouts visible. `onDestroy` clears the binding
 * and callback, so calls made afterwards do nothing through safe calls. `getRecyclerView` and
 * `onViewClick` are the exceptions: they use !! and throw instead.
 */
package com.ixsaren.jcstock.module.stock.view

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.CallbackHost
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import app.binding.NewsListBinding

class NewsListDelegate: BaseModuleView(), CallbackHost<NewsListDelegate.NewsListCallback> {
    enum class Type {
        ABNORMAL,
        NO_DATA,
        NORMAL,
    }
    interface NewsListCallback{
        fun onRetry()
        fun onRefresh()
        fun onLoadMore()
    }

    private var binding: NewsListBinding?= null
    private var callBack: NewsListCallback?= null

    /**
     * Holds the last load-more setting applied to the refresh layout and starts as false.
     */
    private var enabled :Boolean = false

    /**
     * Throws NullPointerException if called before `createView` or after `onDestroy`, because of
     * the !!.
     */
    fun getRecyclerView(): RecyclerView {
        return binding?.contentLayout?.recyclerView!!
    }


    private fun showAbnormalState(){
        binding?.contentLayout?.layoutAbnormal?.root?.visibility = View.VISIBLE
        binding?.contentLayout?.refreshLayout?.visibility = View.GONE
        binding?.contentLayout?.layoutNoData?.root?.visibility = View.GONE
    }
    private fun showNoDataState(){
        binding?.contentLayout?.layoutNoData?.root?.visibility = View.VISIBLE
        binding?.contentLayout?.refreshLayout?.visibility = View.GONE
        binding?.contentLayout?.layoutAbnormal?.root?.visibility = View.GONE
    }
    private fun showNormalState(){
        binding?.contentLayout?.refreshLayout?.visibility = View.VISIBLE
        binding?.contentLayout?.layoutAbnormal?.root?.visibility = View.GONE
        binding?.contentLayout?.layoutNoData?.root?.visibility = View.GONE
    }

    override fun initView() {
        setState(NewsListDelegate.Type.NORMAL)
        binding?.titleLayout?.tvTitle?.text = ResourceUtils.getString2(AppResources.StringRes.str_subject_news)
        binding?.titleLayout?.tvVoiceTitle?.visibility = View.VISIBLE
        binding?.titleLayout?.imgRight?.visibility = View.INVISIBLE
        // Registers the back icon's id with the base class click handling; `onViewClick` then
        // finishes the activity. The !! requires the binding to already exist.
        setClickListeners(this, binding?.titleLayout?.imgLeft!!.id)

        binding?.contentLayout?.layoutAbnormal?.root?.setOnClickListener {
            // A retry reaches the callback only when the throttle grants it, so repeated taps
            // within its one-second window are dropped.
            if(ClickThrottle.getInstance().tryAcquireOneSecond()){
                callBack?.onRetry()
            }
        }
        binding?.contentLayout?.refreshLayout?.setOnRefreshListener {
            callBack?.onRefresh()
        }
        binding?.contentLayout?.refreshLayout?.setOnLoadMoreListener {
            callBack?.onLoadMore()
        }
        // `enabled` already starts false, so the xor check makes this call apply nothing on a
        // fresh delegate.
        setPullEnabled(false)

    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // Stored so the other methods can reach views; it stays null until this runs.
        binding = NewsListBinding.inflate(inflater, container, attachToRoot)
        return binding!!.root
    }

    override fun getLayoutId(): Int {
        return AppResources.LayoutRes.layout_news_list_2
    }

    override fun setCallback(callback: NewsListCallback) {
        callBack = callback
    }

    override fun onViewClick(id: Int, view: View?) {
        super.onViewClick(id, view)
        if (id == binding?.titleLayout?.imgLeft?.id!!){
            activity.finish()
        }
    }

    fun setTitle(title: String?, titleColor:Int){
        binding?.titleLayout?.tvVoiceTitle?.text = title
        binding?.titleLayout?.tvVoiceTitle?.setTextColor(ResourceUtils.getColor2(titleColor))

    }

    /**
     * A null type leaves all three layouts as they were.
     */
    fun setState(type: NewsListDelegate.Type?){
        when (type) {
            NewsListDelegate.Type.NORMAL -> {
                showNormalState()
            }
            NewsListDelegate.Type.NO_DATA-> {
                showNoDataState()
            }
            NewsListDelegate.Type.ABNORMAL -> {
                showAbnormalState()
            }
            null -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        callBack = null
    }

    /**
     * Calls both finish methods with the same flag, so the caller does not need to know whether a
     * refresh or a load-more triggered the load.
     */
    fun finishLoad(isLoadMore: Boolean) {
        binding?.contentLayout?.refreshLayout?.finishRefresh(isLoadMore)
        binding?.contentLayout?.refreshLayout?.finishLoadMore(isLoadMore)

    }
    fun setPullEnabled(enable: Boolean) {
        // Applies only when the requested value differs from `enabled`. For example, enabled=false
        // and enable=true sets both options and stores true, while a second call with true does
        // nothing.
        if (enabled xor enable) {
            binding?.contentLayout?.refreshLayout?.setEnableLoadMore(enable)
            binding?.contentLayout?.refreshLayout?.setEnableAutoLoadMore(enable)
            enabled = enable
        }
    }

    /**
     * Does nothing if the binding is null, so the host must call it after `createView`.
     */
    fun setupList(){
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.contentLayout?.recyclerView?.layoutManager = linearLayoutManager
    }

    fun setRootBackground(drawable: Drawable){
        binding?.root?.background = drawable
    }

}
