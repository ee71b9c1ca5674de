/*
 * Shows the IPO subscription history screen with a title and a back button that finishes the
 * hosting activity. The binding is created in createView and used with !! in initView and
 * onViewClick, so both require a created view. The Listener interface declares no methods, so the
 * stored listener is kept but never called.
 */
package com.ixsaren.jcstock.module.ipo.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.AppResources.StringRes
import com.ixsaren.jcstock.module.BaseModuleView
import app.binding.IpoStockRecordListBinding
import callback.CallbackHost

class IpoStockRecordFragment : BaseModuleView(), CallbackHost<IpoStockRecordFragment.Listener> {

    interface Listener

    private var binding: IpoStockRecordListBinding? = null
    private var listener: Listener? = null

    /**
     * Returns the id of layoutContent. The !! throws before createView or after onDestroyView.
     */
    fun getCloseButtonId() : Int {
        return binding!!.layoutContent.id
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        listener = null
    }

    override fun initView() {
        binding?.titleBinding?.tvTitle?.setText(ResourceUtils.getString(StringRes.str_history))

        // Only the back icon is registered, and it is the only id onViewClick handles.
        setClickListeners(this,
            binding!!.titleBinding.imgLeft.id
        )
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val newBinding = IpoStockRecordListBinding.inflate(inflater, container, attachToRoot)
        binding = newBinding
        return newBinding.root
    }

    override fun getLayoutId(): Int {
        return AppResources.LayoutRes.layout_ipo_stock_record_list
    }

    override fun onViewClick(resultCode: Int, v: View?) {
        super.onViewClick(resultCode, v)

        when(resultCode) {
            binding!!.titleBinding.imgLeft.id ->
                activity.finish()
        }
    }

    override fun setCallback(listener: IpoStockRecordFragment.Listener) {
        this.listener = listener
    }

}
