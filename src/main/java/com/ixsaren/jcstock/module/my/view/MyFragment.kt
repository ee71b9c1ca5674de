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
     * release.
     */
    override fun onRelease() {
        super.onRelease()
        binding = null
        callback = null
    }

    override fun onBind() {
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean):View{
        binding = MyV2Binding.inflate(inflater,container,attachToRoot)
        // The binding is non-null only between onCreateView and onRelease.
        return binding!!.root
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_my_v2_0
    }

    override fun onBindView(viewId: Int, rootView: View?) {
        super.onBindView(viewId,rootView)
    }

    interface OnDelegateClickCallBack{
        fun onDelegateClick()
        fun message()
    }

    /**
     * A later call replaces the earlier callback, and onRelease clears it.
     */
    override fun setDelegateClickCallBack(callBack: OnDelegateClickCallBack) {
        callback = callBack
    }


}
