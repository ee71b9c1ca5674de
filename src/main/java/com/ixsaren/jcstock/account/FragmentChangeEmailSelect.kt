/*
 * Lets the user pick how to verify before changing the email. The email option opens
 * ChangeEmailActivity at Check_Email straight away. The phone option requires a bound phone number
 * and a passed captcha before it opens ChangeEmailActivity at Check_Phone.
 */
package com.ixsaren.jcstock.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.FragmentChangeEmailChooseTypeBinding
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.dialog.CaptchaDialog

class FragmentChangeEmailSelect : BaseFragment() {
    
    lateinit var binding: FragmentChangeEmailChooseTypeBinding
    private var dialog: CaptchaDialog? = null
    
    companion object FACTORY {
        fun newInstance(): FragmentChangeEmailSelect {
            val args = Bundle()
            return FragmentChangeEmailSelect().apply {
                arguments = args
            }
        }
    }
    
    /**
     * This runs after onCreateView, so the binding is already assigned when the listeners are
     * attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupClickListeners()
    }
    
    private fun setupClickListeners() {
        binding.emailText.setOnClickListener { onEmailClick(it) }
        binding.messageText.setOnClickListener { onPhoneClick(it) }
    }
    
    private fun onEmailClick(view: View) {
        openChangeEmail("Check_Email")
    }
    
    private fun onPhoneClick(view: View) {
        // With no session user, the tap is ignored.
        if (AppSession.getInstance().user == null) return
        
        val user = AppSession.getInstance().user
        // A missing number, or is_virtual_phone equal to "0", shows a toast instead of the
        // captcha.
        if (user.mobilePhoneNumber.isNullOrEmpty() || user.is_virtual_phone =="0") {
            ToastUtils.show(ResourceUtils.getString2(AppResources.StringRes.str_unbound_available_phone_number))
        } else {
            dialog = CaptchaDialog(requireContext(), PhoneDialogListener(this))
            dialog?.show()
        }
    }
    
    /**
     * Holds the fragment so a passed captcha can dismiss the dialog and then start the phone
     * verification step.
     */
    private class PhoneDialogListener(
        private val fragment: FragmentChangeEmailSelect
    )  : CaptchaDialog.CaptchaDialogListener {
        
        public override fun onRetryRequested() {
            
            fragment.dialog?.dismiss()
            
            fragment.openChangeEmail("Check_Phone")
        }
    }
    
    /**
     * The step string becomes the INTENT_KEY_STEP extra that ChangeEmailActivity reads.
     */
    fun openChangeEmail(step: String) {
        val intent = Intent(activity, ChangeEmailActivity::class.java)
        intent.putExtra("INTENT_KEY_STEP", step)
        startActivity(intent)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangeEmailChooseTypeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
