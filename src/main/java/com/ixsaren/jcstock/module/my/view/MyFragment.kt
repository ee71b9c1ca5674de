package com.ixsaren.jcstock.module.my.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MyV2Binding
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.module.BaseModuleView
import callback.CallbackHost

class MyFragment : BaseModuleView() ,CallbackHost<MyFragment.OnDelegateClickCallBack>{
    private var binding : MyV2Binding?=null
    private var callback:OnDelegateClickCallBack? = null

    /**
     * Dropping the binding and the callback stops this module from holding views or its host after
     * its views are released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        callback = null
    }

    override fun initView() {
    }
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean):View{
        binding = MyV2Binding.inflate(inflater,container,attachToRoot)
        // The binding is non-null only between createView and onDestroyView.
        return binding!!.root
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_my_v2_0
    }

    override fun onViewClick(viewId: Int, rootView: View?) {
        super.onViewClick(viewId,rootView)
    }

    interface OnDelegateClickCallBack{
        fun onDelegateClick()
        fun message()
    }

    /**
     * A later call replaces the earlier callback, and onDestroyView clears it.
     */
    override fun setCallback(callBack: OnDelegateClickCallBack) {
        callback = callBack
    }


}
