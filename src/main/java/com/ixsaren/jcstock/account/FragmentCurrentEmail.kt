/*
 * Shows the session user's current email in masked form and sends the change button to
 * VerifyPasswordActivity with fromType 3.
 */
package com.ixsaren.jcstock.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.ChangeEmailBinding
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.StringUtils

class FragmentCurrentEmail : BaseFragment() {
    
    lateinit var binding: ChangeEmailBinding
    
    companion object FACTORY {
        fun newInstance(): FragmentCurrentEmail {
            val args = Bundle()
            return FragmentCurrentEmail().apply {
                arguments = args
            }
        }
    }
    
    /**
     * This runs after onCreateView, so the binding is ready when the email text and click listener
     * are set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showCurrentEmail()
    }
    
    private fun showCurrentEmail() {
        val user = AppSession.getInstance().user
        val email = user.email // 获取邮箱
        // The label and the masked address are joined with one space between them.
        binding.tvEmail.text =
            getString(AppResources.StringRes.str_cur_email) + " " + StringUtils.displayHiddenEmail(
                email
            )
        binding.btnChange.setOnClickListener { onChangeClick(it) }
    }
    
    private fun onChangeClick(view: View) {
        openVerifyPassword()
    }
    
    /**
     * fromType 3 tells VerifyPasswordActivity which flow started it.
     */
    fun openVerifyPassword() {
        val intent = Intent(activity, VerifyPasswordActivity::class.java)
        intent.putExtra("fromType", 3)
        startActivity(intent)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned here before onActivityCreated uses it.
        binding = ChangeEmailBinding.inflate(inflater, container, false)
        
        return binding.root
    }
}
