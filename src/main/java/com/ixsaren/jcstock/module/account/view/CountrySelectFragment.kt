/*
 * Builds a country picker screen on a view binding: createView inflates and keeps the binding, and
 * initView then sets up the title bar, the search hint, back handling, a vertical list layout and
 * a text watcher on the search field. Each text change in the search field is pushed to the
 * listener set through setCallback, if there is one. The binding is cleared in onDestroyView, so
 * the views are reachable only between createView and onDestroyView. The list gets only a layout
 * manager here and is exposed through getRecyclerView.
 */
package com.ixsaren.jcstock.module.account.view

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectCountryBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import callback.CallbackHost
import watcher.SimpleTextWatcher

/**
 * Country picker screen. Search box text is forwarded to the listener given through
 * setCallback, and the back button finishes the whole host activity.
 */
class CountrySelectFragment : BaseModuleView(), CallbackHost<CountrySelectFragment.CountryPickListener> {
    /**
     * Set in createView and cleared in onDestroyView; every other use goes through safe calls, so
     * nothing runs while it is null.
     */
    private var binding: SelectCountryBinding? = null
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // attachToRoot is passed through unchanged. The binding is kept so initView and
        // getRecyclerView can reach the views.
        binding = SelectCountryBinding.inflate(inflater, container, attachToRoot)
        return binding!!.root
    }

    override fun getLayoutId(): Int {
        return AppResources.LayoutRes.layout_select_country
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = linearLayoutManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be released once the view is destroyed; after this,
        // getRecyclerView returns null.
        binding = null
    }

    /**
     * Must run after createView; with a null binding every step here is skipped silently,
     * including adding the search watcher.
     */
    override fun initView() {
        binding?.top?.titleText?.text =
            ResourceUtils.getString2(AppResources.StringRes.str_select_country)
        binding?.top?.backButton?.setImageResource(AppResources.DrawableRes.jc_back_selected_x)
        binding?.top?.bottomDivider?.visibility = View.VISIBLE
        binding?.searchLayout?.getEditText()?.hint = ResourceUtils.getString2(AppResources.StringRes.str_search_country_hint)
        binding?.top?.backButton?.setOnClickListener { view: View? -> onBackClicked(view) }
        initRecyclerView()
        setupSearchWatcher()
    }

    private fun setupSearchWatcher() {
        // The watcher stays on this EditText, so calling setupSearchWatcher a second time would
        // report each change twice.
        binding?.searchLayout?.getEditText()?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // The field is read on every change, so a listener set after initView still gets
                // later edits; edits made before setCallback are not reported.
                if (countryListener != null) {
                    countryListener!!.onCountrySelected(editable.toString())
                }
            }
        })
    }

    /**
     * Written only by setCallback; a later call replaces the earlier listener.
     */
    private var countryListener: CountryPickListener? = null

    private fun onBackClicked(view: View?) {
        activity.finish()
    }

    /**
     * Null before createView and after onDestroyView.
     */
    fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    override fun setCallback(listener: CountryPickListener) {
        countryListener = listener
    }

    /**
     * Receives the whole current search text on each edit, so typing "Ch" delivers "C" and then
     * "Ch".
     */
    interface CountryPickListener {
        fun onCountrySelected(country: String)
    }
}
