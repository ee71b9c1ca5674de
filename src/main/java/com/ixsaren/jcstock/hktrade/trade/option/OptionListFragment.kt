/*
 * A screen module that inflates IpoListBinding in createView, then fills the title, hides the
 * refresh button and sets up a two-option toggle in initView. The toggle's selection is passed to
 * an OnToggleListener that a host registers through setCallback. The toggle is then hidden. The
 * back button finishes the activity. getRankViewId gives the host the content container's id.
 * createView must run before initView, because every view access goes through the binding that
 * createView stores. onDestroyView clears both the binding and the listener.
 */
package com.ixsaren.jcstock.hktrade.trade.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import callback.CallbackHost
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.TwoToggleButtonLayout
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import app.binding.IpoListBinding

class OptionListFragment : BaseModuleView(), CallbackHost<OptionListFragment.OnToggleListener> {
    private var binding: IpoListBinding?=null
    private var loaded: Boolean = false

    /**
     * Callback a host registers through setCallback; it receives the isLeft flag reported by
     * TwoToggleButtonLayout.
     */
    interface OnToggleListener {
        fun onToggle(isLeft: Boolean)
    }

    private fun setupToggle() {
        binding?.toggleLayout?.apply {
            setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_option_stocks))
        }
        binding?.toggleLayout?.apply {
            setRightContent(ResourceUtils.getString2(AppResources.StringRes.str_options_ranking))
        }
        binding?.toggleLayout?.apply {
            setCallBackListener(object  : TwoToggleButtonLayout.SelectionListener {
                override fun onSelectionChanged(isLeft: Boolean) {
                    LogUtils.d("isLeft==" + isLeft)
                    // The listener is optional: selection changes before setCallback, or after
                    // onDestroyView clears it, are only logged.
                    if (toggleListener != null) {
                        toggleListener!!.onToggle(isLeft)
                    }
                }
            })
        }
        // The toggle gets its labels and listener but is left hidden.
        binding?.toggleLayout?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding and listener lets the view hierarchy and host be collected;
        // getRankViewId and the back-click branch use !! on the binding, so they must not run
        // after this point.
        binding = null
        toggleListener = null
    }

    override fun initView() {
        (binding?.titleBinding?.title as TextView?)?.text = ResourceUtils.getString2(AppResources.StringRes.str_index_option)
        (binding?.titleBinding?.refreshButton)?.visibility = View.INVISIBLE
        setupToggle()
        // Needs the binding set by createView; the !! throws if initView runs first or the title
        // has no back button.
        setClickListeners(this, binding?.titleBinding?.backButton?.id!!)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View =
        IpoListBinding.inflate(inflater, container, attachToRoot).apply {
            binding = this
        }.root

    override fun getLayoutId(): Int = AppResources.LayoutRes.layout_ipo_list

    override fun onViewClick(index: Int, tab: View?) {
        super.onViewClick(index, tab)
        when (index) {
            // The back button id is read from the live binding on each click, so this branch
            // depends on the view still existing.
            binding?.titleBinding?.backButton?.id!! -> activity.finish()
        }
    }

    /**
     * Lets a host place the ranking view into the content container; valid only between createView
     * and onDestroyView.
     */
    fun getRankViewId(): Int = binding?.contentLayout?.id!!

    private var toggleListener: OnToggleListener? = null

    override fun setCallback(mOnDelegateClickCallBack: OnToggleListener) {
        this.toggleListener = mOnDelegateClickCallBack
    }
}
