/*
 * Shows the result of a crypto assessment submission, built from a TargetCrypto and a status
 * string. newInstance packs both into the fragment's arguments, and onActivityCreated reads them
 * back into fields. showStatus then sets the result image, the texts and the button actions for
 * that status. The buttons either send the host CryptoAssessmentAcitivity back to "STEP_3" or
 * finish the activity and post a PermissionSubmitEvent on the default EventBus. The binding must
 * be inflated in onCreateView before readArguments runs.
 */
package com.ixsaren.jcstock.assessment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.binding.FragmentCryptoAssessment4Binding
import com.bumptech.glide.Glide
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.busi.POJO.exchange.TargetCrypto
import com.ixsaren.jcstock.busi.POJO.exchange.TradingPermission
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.event.PermissionSubmitEvent
import org.greenrobot.eventbus.EventBus

class AssessmentResultFragment : BaseStockFragment() {

    companion object Factory {
        /**
         * The keys "INTENT_KEY_STEP" and "status" must match the ones read in readArguments, and
         * crypto is stored as a Serializable.
         */
        fun newInstance(crypto: TargetCrypto, status: String): AssessmentResultFragment {
            val args = Bundle()
            args.putSerializable("INTENT_KEY_STEP", crypto)
            args.putString("status", status)
            val fragment = AssessmentResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws.
     */
    lateinit var binding: FragmentCryptoAssessment4Binding

    /**
     * Null when the argument is missing or is not a TargetCrypto.
     */
    var targetCrypto: TargetCrypto? = null
    var status: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentCryptoAssessment4Binding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called after onCreateView, so binding is already set when readArguments uses it.
        readArguments()
    }

    private fun readArguments() {
        targetCrypto = arguments?.getSerializable("INTENT_KEY_STEP") as? TargetCrypto
        status = arguments?.getString("status")

        // Exit starts hidden, and no branch of showStatus makes it visible again.
        binding.tvExit.isGone = true
        // With a null status nothing is set and the layout keeps its defaults.
        status?.let { showStatus(it) }

        hideSoftInput()
    }

    @SuppressLint("SetTextI18n")
    private fun showStatus(status: String) {
        // Any value other than "0", "1" or "2" leaves the views unchanged.
        when (status) {
            "0" -> {
                Glide.with(requireActivity()).load(AppResources.DrawableRes.icon_submit_fail)
                    .into(binding.ivResult)
                binding.tvResult.text =
                    getString(AppResources.StringRes.str_crypto_assessment_tip7)
                binding.tvReason.text =
                    getString(AppResources.StringRes.str_crypto_assessment_tip8)
                binding.tvConfirm.text = getString(AppResources.StringRes.str_re_assessment)
                // The cast assumes the host is CryptoAssessmentAcitivity; any other host throws
                // ClassCastException on click.
                binding.tvConfirm.setOnClickListener {
                    (activity as CryptoAssessmentAcitivity).showStep("STEP_3", false)
                }
                binding.tvExit.setOnClickListener {
                    requireActivity().finish()
                    // finish() only schedules teardown, so the event is still posted right after
                    // it.
                    EventBus.getDefault().post(PermissionSubmitEvent())
                }
            }
            "1" -> {
                Glide.with(requireActivity()).load(AppResources.DrawableRes.icon_submit_success)
                    .into(binding.ivResult)
                binding.tvResult.text =
                    getString(AppResources.StringRes.str_application_submitted)
                binding.tvReason.text =
                    getString(AppResources.StringRes.str_account_upgrade_submited_tip2)
                binding.tvConfirm.text = getString(AppResources.StringRes.str_finish)
                // In the "1" case only the confirm button gets a listener; it closes the flow and
                // notifies EventBus subscribers.
                binding.tvConfirm.setOnClickListener {
                    requireActivity().finish()
                    EventBus.getDefault().post(PermissionSubmitEvent())
                }
            }
            "2" -> {
                Glide.with(requireActivity()).load(AppResources.DrawableRes.icon_submit_fail)
                    .into(binding.ivResult)
                binding.tvResult.text =
                    getString(AppResources.StringRes.str_update_fail_1)
                // For example, a sign_fail_msg of "X" gives str_reasons_with formatted with X,
                // then a space, then tip8. A null or empty message gives tip8 alone.
                val sb = StringBuilder()
                if (!targetCrypto?.sign_fail_msg.isNullOrEmpty()) {
                    sb.append(getString(AppResources.StringRes.str_reasons_with,targetCrypto?.sign_fail_msg))
                    sb.append(" ")
                }

                sb.append(getString(AppResources.StringRes.str_crypto_assessment_tip8))

                binding.tvReason.text = sb.toString()
                binding.tvConfirm.text = getString(AppResources.StringRes.str_re_apply)
                binding.tvConfirm.setOnClickListener {
                    (activity as CryptoAssessmentAcitivity).showStep("STEP_3", false)
                    // Runs after switching back to step 3 and sends nothing when the id is missing
                    // or not numeric.
                    submitTradingPermission()
                }
                binding.tvExit.setOnClickListener {
                    requireActivity().finish()
                    EventBus.getDefault().post(PermissionSubmitEvent())
                }
            }
        }
    }

    private fun submitTradingPermission() {
        // Returns quietly when there is no crypto or no id.
        val uid: String = targetCrypto?.id ?: return

        // Only numeric ids are sent: "123" becomes listOf(123L), while "abc" sends nothing.
        if (uid.toLongOrNull() != null) {
            val mlist = listOf(uid.toLong())
            val request = TradingPermission()
            request.idList = mlist
            val url = "/account/checkTradingPermissionResult"
            val service = RequestService.getInstance(requireActivity())
            service.sendRequest(request, null, url)
        }
    }
}
