/*
 * Shows the crypto's introduction as HTML and enables the confirm button only after the user has
 * both scrolled the text to its end and ticked the agree checkbox. The scroll and checkbox
 * listeners each update their own condition and then call updateNextButton, which checks both.
 * Confirm asks the hosting CryptoAssessmentAcitivity to show step 2, so this fragment must live in
 * that activity.
 */
package com.ixsaren.jcstock.assessment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.binding.CryptoAssessmentBinding
import app.skin.ViewUtils
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.busi.POJO.exchange.TargetCrypto

class CryptoAssessmentStep1Fragment : BaseStockFragment() {
    lateinit var binding: CryptoAssessmentBinding
    var crypto: TargetCrypto? = null
    /**
     * Set once the end of the text is reached and never reset, so scrolling back up keeps the
     * button enabled.
     */
    var hasScrolledToEnd : Boolean = false
    companion object {
        fun newInstance(crypto: TargetCrypto): CryptoAssessmentStep1Fragment {
            val args = Bundle()
            args.putSerializable(
                CryptoAssessmentAcitivity.INTENT_KEY_STEP,
                crypto
            )
            val fragment = CryptoAssessmentStep1Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun updateNextButton() {
        if (hasScrolledToEnd && binding.cbAgree.isChecked) {
            ViewUtils.setViewEnabled(binding.tvConfirm, true)
        } else {
            ViewUtils.setViewEnabled(binding.tvConfirm, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CryptoAssessmentBinding.inflate(inflater, container, false)
        return binding.container
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViews()
    }

    private fun initViews() {
        crypto = arguments?.getSerializable(CryptoAssessmentAcitivity.INTENT_KEY_STEP) as? TargetCrypto

        val content = crypto?.target_crypto_message?.introduction

        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.tvContent.text = Html.fromHtml(content)
        }

        ViewUtils.setViewEnabled(binding.tvConfirm, false)

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val scrollViewHeight: Int = v.measuredHeight
            val contentViewHeight: Int = v.getChildAt(0).measuredHeight
            // The bottom is reached when scrollY equals content height minus viewport height; for
            // example, 1500 px of content in a 1000 px viewport reaches it at scrollY 500.
            val isScrolledToBottom = contentViewHeight - scrollViewHeight == scrollY
            if (isScrolledToBottom) {
                hasScrolledToEnd = true
                updateNextButton()
            }
        })

        // Content that fits without scrolling counts as read to the end.
        binding.scrollView.post {
            // Posting waits until the view has been laid out, so canScrollVertically(1) sees the
            // measured sizes.
            if (!binding.scrollView.canScrollVertically(1)) {
                hasScrolledToEnd = true
                updateNextButton()
            }
        }

        binding.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            updateNextButton()
        }

        binding.tvTip.setOnClickListener {
            // Toggling fires the checkbox's change listener, so tapping the tip text has the same
            // effect as tapping the box.
            binding.cbAgree.toggle()
        }


        binding.tvConfirm.setOnClickListener {
            val activity = activity as CryptoAssessmentAcitivity
            activity.showStep(CryptoAssessmentAcitivity.STEP_2)
        }
    }
}
