/*
 * Shows the outcome of identity authentication inside IdentityAuthenticationActivity, using the
 * "result" and "reason" arguments that newInstance packs into a Bundle. onCreateView inflates the
 * binding first. showResult then runs from onActivityCreated and picks the icon, texts and confirm
 * action from the result code. Both success paths may open deposit and then finish the host
 * activity. The failure path pops the back stack, the help area opens FailReasonPopup, and the
 * host's close button is made visible in every case.
 */
package com.ixsaren.jcstock.ui.trade

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.develop.ui.ToastUtils
import com.bumptech.glide.Glide
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.common.PageNavigator
import app.binding.CaResultBinding

/**
 * @description 身份认证结果
 * @packagename com.ixsaren.jcstock.ui.trade
 */
class AuthResultFragment : BaseStockFragment(){

    /**
     * Host activity stored in onAttach; showResult casts it to IdentityAuthenticationActivity,
     * which throws if the fragment is attached to any other activity.
     */
    private var activity: Activity? = null
    lateinit var binding: CaResultBinding
    /**
     * Read from the "result" argument each time showResult runs; Bundle.getInt yields 0 when the
     * key is missing, which takes the success branch.
     */
    var resultCode: Int? = null

    /**
     * Called on a throwaway instance; the returned fragment carries the values under "result" and
     * "reason", the same keys showResult reads back. A null reason is stored as null and replaced
     * by fallback text when shown.
     */
    fun newInstance(result: Int, errReason: String?): AuthResultFragment? {
        val mFragment = AuthResultFragment()
        val mBundle = Bundle()
        mBundle.putInt("result", result)
        mBundle.putString("reason", errReason)
        mFragment.arguments = mBundle
        return mFragment
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this@AuthResultFragment.activity = activity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showResult()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CaResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun showResult() {
        resultCode = requireArguments().getInt("result")
        // Three cases: 0 is success, 10306 gets the success icon with the already-success title,
        // and any other value, for example 500, falls to the failure branch.
        if (resultCode == 0){
            // 成功
            Glide.with(this).load(R.drawable.icon_submit_success).into(binding.ivResult)
            binding?.tvResult?.text = getString(R.string.str_identity_authentication_success)
            binding?.tvReason?.text = getString(R.string.str_identity_authentication_success_result_tips)
            binding?.btnConfirm?.text = getString(R.string.str_goon_deposit)
            binding?.btnConfirm?.setOnClickListener { v ->
                onGoDepositClick(v)
            }
        }
        else if (resultCode == 10306){
            // 已认证成功
            Glide.with(this).load(R.drawable.icon_submit_success).into(binding.ivResult)
            binding?.tvResult?.text = getString(R.string.str_identity_authentication_success_already)
            // A non-null server reason is shown as is; a null reason falls back to the standard
            // success tips.
            binding?.tvReason?.text = requireArguments().getString("reason") ?: getString(R.string.str_identity_authentication_success_result_tips)
            binding?.btnConfirm?.text = getString(R.string.str_goon_deposit)
            binding?.btnConfirm?.setOnClickListener { v ->
                onDoneClick(v)
            }
        }
        else{
            // 失败
            Glide.with(this).load(R.drawable.icon_submit_fail).into(binding.ivResult)
            binding?.tvResult?.text = getString(R.string.str_identity_authentication_fail)
            // A null reason is formatted into the reasons template as "--".
            binding?.tvReason?.text = getString(R.string.str_reasons_with, requireArguments().getString("reason") ?: "--")
            binding?.btnConfirm?.text = getString(R.string.str_re_submit)
            binding?.btnConfirm?.setOnClickListener { v ->
                onResubmitClick(v)
            }
            // layoutFail is set visible only in the failure branch, while the click listener below
            // is attached whichever branch ran.
            binding.layoutFail.visibility = View.VISIBLE
        }
        binding.layoutFail.setOnClickListener { v ->
            onHelpClick(v)
        }
        (activity as IdentityAuthenticationActivity).setCloseVisible(true)
    }

    /**
     * 去出入金
     */
    private fun onGoDepositClick(v: View) {
        // gotoDeposit on the host decides whether deposit opens; the activity is finished either
        // way.
        if ((getActivity() as IdentityAuthenticationActivity).gotoDeposit) {
            PageNavigator.openDeposit(getActivity())
        }
        val hostActivity = getActivity()
        if (hostActivity != null) {
            hostActivity.finish()
        }
    }

    private fun onDoneClick(v: View) {
        if ((getActivity() as IdentityAuthenticationActivity).gotoDeposit) {
            PageNavigator.openDeposit(getActivity())
        }
        val hostActivity = getActivity()
        if (hostActivity != null) {
            hostActivity.finish()
        }
    }
    /**
     * 修改
     */
    private fun onResubmitClick(v : View) {

        // Popping the back stack reverses the last added transaction and shows the fragment that
        // was there before it.
        val fragmentManager = fragmentManager
        fragmentManager?.popBackStack()
    }

    private fun onHelpClick(v: View) {

        // The popup is anchored to the bottom of the root_view found in this fragment's view;
        // requireView throws if the view is gone.
        val failReasonPopup = FailReasonPopup(getActivity())
        failReasonPopup
                .showAtLocation(requireView().findViewById<View>(R.id.root_view), Gravity.BOTTOM, 0, 0)
    }

    fun showToast (message : String){
        ToastUtils.showCenterLong(message)
    }

    override fun getPageId(): String {
        return "身份认证"
    }


}
