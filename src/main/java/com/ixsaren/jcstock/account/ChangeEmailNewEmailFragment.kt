/*
 * Collects a new email address and keeps the OK button enabled only while the typed text passes
 * AccountTypeChecker.isValidEmail. Clicking OK starts ChangeEmailActivity with a step extra and
 * the typed address. The binding is inflated in onCreateView, then setupViews runs from
 * onActivityCreated to attach the text listener and set the first button state.
 */
package com.ixsaren.jcstock.account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentChangeEmailNewemailBinding
import app.skin.ViewUtils
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.common.AccountTypeChecker

class ChangeEmailNewEmailFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChangeEmailNewemailBinding

    private fun updateButtonState() {
        if (AccountTypeChecker.isValidEmail(binding.etMail.text.toString())) {
            ViewUtils.setEnabled(binding.btnOk, true)
        } else {
            ViewUtils.setEnabled(binding.btnOk, false)
        }
    }

    private fun setupViews() {
        binding.etMail.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-checked on every edit, so the button follows the current text.
                updateButtonState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.btnOk.setOnClickListener {
            openCheckNewEmail()
        }
        // Sets the state for the text already present, because the watcher fires only on later
        // changes.
        updateButtonState()
    }

    fun openCheckNewEmail() {
        val intent = Intent(activity, ChangeEmailActivity::class.java)
        intent.putExtra("INTENT_KEY_STEP", "Check_New_Email")
        intent.putExtra("email", binding.etMail.text.toString())
        startActivity(intent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangeEmailNewemailBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(): ChangeEmailNewEmailFragment {
            val args = Bundle()
            // Despite its name, this holds the fragment itself, given an empty arguments bundle.
            val context = ChangeEmailNewEmailFragment()
            context.arguments = args
            return context
        }
    }
}
