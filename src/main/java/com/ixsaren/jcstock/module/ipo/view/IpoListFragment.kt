/*
 * Builds the IPO list screen on BaseModuleView: a title bar, a toggle between two markets and a
 * dismissible tip bar, with taps passed to a Listener set through setCallback. createView stores
 * the inflated IpoListBinding, and initView reads view ids from it with !!, so createView must run
 * before initView. Taps come back through onViewClick as view ids and are matched against those
 * same ids. onDestroyView drops both the binding and the listener. After that, the nullable calls
 * do nothing, but the !! lookups would throw.
 */
package com.ixsaren.jcstock.module.ipo.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.TwoToggleButtonLayout
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import app.binding.IpoListBinding
import callback.CallbackHost
import app.skin.LunaResourceMapper

class IpoListFragment : BaseModuleView(), CallbackHost<IpoListFragment.Listener> {

    /**
     * Callbacks forwarded from the screen. onMarketChanged receives true when the left toggle side
     * is chosen, which initMarketToggle labels with the Hong Kong shares string, and false for the
     * right side, which it labels with the US stock string.
     */
    interface Listener {
        fun onSubscribeClicked()
        fun onRecordsClicked()
        fun onDismissed()

        fun onMarketChanged(isLeft: Boolean)
    }

    private var binding: IpoListBinding? = null
    private var listener: Listener? = null
    /**
     * Tracks whether the tip bar is shown. setExpanded compares against it, and the tip close tap
     * resets it, so it has to follow every visibility change made to the tip bar.
     */
    private var expanded: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        listener = null
    }

    override fun initView() {
        binding?.titleBinding?.title?.setText(ResourceUtils.getString(AppResources.StringRes.str_new_stock_purchase))
        binding?.titleBinding?.refreshButton?.visibility = View.VISIBLE
        // The icon is set 300 ms later through the companion helper. That helper reads binding
        // with safe calls, so if onDestroyView clears the binding first, the delayed call does
        // nothing.
        binding?.titleBinding?.refreshButton?.let { button ->
            button.postDelayed({ applyRecordIcon(this) }, 300)
        }
        applyThemeColors()
        initMarketToggle()

        // Registers these five ids. onViewClick switches on the same ids, so a view added here
        // also needs a branch there.
        setClickListeners(
            this,
            binding?.titleBinding?.backButton!!.id,
            binding?.titleBinding?.refreshButton!!.id,
            binding?.tipBinding?.tvMarqueeTip!!.id,
            binding?.tipBinding?.tvDetail!!.id,
            binding?.tipBinding?.ivTipsClose!!.id
        )

        setExpanded(false)
    }

    private fun initMarketToggle() {
        binding?.toggleLayout?.setLeftContent(ResourceUtils.getString(AppResources.StringRes.str_HongKongShare))
        binding?.toggleLayout?.setRightContent(ResourceUtils.getString(AppResources.StringRes.str_stock_us))
        // Each selection change is logged and forwarded. If no listener has been set yet, the
        // change is dropped.
        binding?.toggleLayout?.setCallBackListener(object : TwoToggleButtonLayout.SelectionListener {
            override fun onSelectionChanged(isLeft: Boolean) {
                LogUtils.d("isLeft==$isLeft")
                listener?.onMarketChanged(isLeft)
            }

        })
    }

    private fun applyThemeColors() {
        binding?.tipBinding?.root?.setBackgroundColor(ResourceUtils.getColor(AppResources.ColorRes.cor_33FCBA57))
        binding?.tipBinding?.tvDetail?.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.cor_B25600))
        binding?.tipBinding?.ivTipsClose?.setImageResource(AppResources.DrawableResIds.img_warrant_tip_close_brown)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val newBinding = IpoListBinding.inflate(inflater, container, attachToRoot)
        binding = newBinding
        return newBinding.root
    }

    override fun getLayoutId(): Int {
        return AppResources.LayoutRes.layout_ipo_list
    }

    override fun onViewClick(resultCode: Int, v: View?) {
        super.onViewClick(resultCode, v)
        // The branch conditions are checked in order, and each one dereferences the binding with
        // !!. So this method requires a live binding whenever a click arrives. The marquee tip and
        // the detail text both lead to onRecordsClicked.
        when(resultCode) {
            binding?.titleBinding?.backButton!!.id ->
                activity.finish()
            binding?.titleBinding?.refreshButton!!.id ->
                listener?.onSubscribeClicked()
            binding?.tipBinding?.tvMarqueeTip!!.id ->
                listener?.onRecordsClicked()
            binding?.tipBinding?.tvDetail!!.id ->
                listener?.onRecordsClicked()
            binding?.tipBinding?.ivTipsClose!!.id -> {
                // Resets the field together with the visibility, so a later setExpanded(true)
                // passes its change check and shows the tip bar again.
                expanded = false
                binding?.tipBinding?.root?.visibility = View.GONE
                listener?.onDismissed()
            }
        }
    }

    /**
     * Returns the id of contentLayout and throws if the view is not created yet.
     */
    fun getCloseButtonId(): Int {
        return binding?.contentLayout!!.id
    }

    // passing true shows the button, false hides it
    fun setSubscribeVisible(visible: Boolean) {
        binding?.titleBinding?.refreshButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCallback(listener: Listener) {
        this.listener = listener
    }

    fun setSubtitle(text: String?) {
        binding?.tipBinding?.tvMarqueeTip?.text = text
    }

    fun setExpanded(expanded: Boolean) {
        // Visibility changes only when the value differs. Because the field starts false, the
        // first setExpanded(false) from initView leaves the tip bar as it was inflated.
        if (this.expanded != expanded) {
            this.expanded = expanded
            binding?.tipBinding?.root?.visibility = if (expanded) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private fun applyRecordIcon(fragment: IpoListFragment) {
            fragment.binding?.titleBinding?.refreshButton?.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.jc_icon_record))
        }
    }
}
