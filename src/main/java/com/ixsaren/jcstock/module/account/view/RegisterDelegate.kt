/*
 * Provides the registration screen frame: a top bar with a back button, a title and a progress
 * view, plus a content container whose id getActionViewId returns for the host to fill. initView
 * shows the progress view at once and makes the back button finish the activity unless it is
 * already finishing. onDestroyView releases the binding, after which setTitle and showProgress do
 * nothing.
 */
package com.ixsaren.jcstock.module.account.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RegisterBinding2
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.module.BaseModuleView

class RegisterDelegate : BaseModuleView() {
    private var binding: RegisterBinding2? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        binding = RegisterBinding2.inflate(inflater, container, attachToRoot)
        return binding!!.root
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_register
    }

    override fun initView() {
        // The progress view is hidden only through showProgress(false).
        showProgress(true)
        val layoutTop = binding?.layoutTop
        // If the top bar is missing from the binding, no back listener is set.
        if (layoutTop != null) {
            val clickViewIds = intArrayOf(layoutTop.backButton.id)
            setClickListeners(View.OnClickListener {
                onCloseClick()
            }, *clickViewIds)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Valid only between createView and onDestroyView, because binding is null outside that window.
     */
    fun getActionViewId(): Int {
        return binding!!.fragmentContent.id
    }

    private fun onCloseClick() {
        if (canFinish()) {
            activity.finish()
        }
    }

    /** A page already closing is not closed again. */
    private fun canFinish(): Boolean {
        return !activity.isFinishing
    }

    fun showProgress(show: Boolean) {
        val bottomView = binding?.layoutTop?.bottomView
        if (show) {
            bottomView?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the view gives up its layout space.
            bottomView?.visibility = View.GONE
        }
    }

    fun setTitle(title: String) {
        binding?.layoutTop?.title?.text = title
    }
}
