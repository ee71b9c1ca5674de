/*
 * Shows a withdraw notice screen with a title bar, tips text passed in through the fragment
 * arguments, a second tip rendered from HTML, and a confirm button. newInstance stores the tips
 * under "tips". onAttach keeps the activity and onCreateView inflates the binding.
 * onActivityCreated then fills the views, so setupViews depends on both having run. Back finishes
 * the host activity, and confirm opens the deposit region page.
 */
package com.ixsaren.jcstock.deposit.withdraw

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY

import app.binding.WithDrawNotBindBank2022Binding
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.common.PageNavigator

class WithdrawTipsFragment : BaseFragment() {

    private lateinit var binding: WithDrawNotBindBank2022Binding
    /**
     * Set in onAttach; setupViews dereferences it with !!, and onClick passes it to PageNavigator.
     */
    private var activity: Activity? = null

    private var tipsView: TextView? = null

    companion object {

        /**
         * A null tips value is stored as is, and setupViews then leaves tipsText with its layout
         * text.
         */
        fun newInstance(tips: String?): WithdrawTipsFragment = WithdrawTipsFragment().also {
            val bundle = Bundle()
            bundle.putString("tips", tips)
            it.arguments = bundle
        }
    }

    private fun setupViews() {

        binding.titleLayout.activityTitle.text = activity!!.resources.getString(AppResources.StringRes.str_takeout_money)
        binding.titleLayout.refresh.visibility = View.VISIBLE
        // The fragment is the listener for all three buttons, and onClick tells them apart by view
        // id.
        binding.titleLayout.refresh.setOnClickListener(this)
        binding.titleLayout.ibBack.setOnClickListener(this)
        binding.titleLayout.tvRightLabel.visibility = View.GONE


        // 将转义的 "\n" 还原为换行
        requireArguments().getString("tips")?.let {
            // The stored text may hold a backslash followed by n as two characters; for example
            // "a\\nb" shows as "a", a line break, then "b".
            binding.tipsText.text = it.replace("\\n", "\n")
        }

        binding.bottomLayout.tvConfirm.run {
            setText(AppResources.StringRes.str_to_the_gold_binding_collection_account)
            setOnClickListener(this@WithdrawTipsFragment)
        }

        // The resource string is parsed as HTML in legacy mode, so tags in it become styled spans
        // rather than literal text.
        getString(AppResources.StringRes.str_withdraw_tips2).let {
            Log.e("str_withdraw_tips2", it)
            HtmlCompat.fromHtml(it, FROM_HTML_MODE_LEGACY).let { html ->
                Log.e("str_withdraw_tips2 html", html.toString())
                binding.tips2Text.text = html
            }
        }
    }

    override fun onSuccessMessage(msg: TMessage) {
        super.onSuccessMessage(msg)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onClick(v: View) {

        when (v.id) {

            AppResources.IdRes.ib_back -> {
                requireActivity().finish()
            }
            AppResources.IdRes.tv_confirm -> {
                // Both the stored activity and true are passed on unchanged.
                PageNavigator.openDepositRegion(activity, true);
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WithDrawNotBindBank2022Binding.inflate(inflater, container, false)
        return binding.root
    }
}
