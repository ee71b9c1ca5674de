/*
 * Shows the crypto's content as HTML followed by up to three protocol tips, each paired with a
 * checkbox, and enables confirm only when every shown checkbox is ticked. setupContent fills the
 * first protocol entries into fixed tip rows, reveals rows two and three only when they are used,
 * and records the used checkboxes in checkBoxes. Every checkbox listener calls updateNextButton.
 * Confirm asks the hosting CryptoAssessmentAcitivity to show step 3.
 */
package com.ixsaren.jcstock.assessment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.binding.CryptoAssessmentBinding2
import app.skin.ViewUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.busi.POJO.exchange.TargetCrypto
import com.ixsaren.jcstock.common.web.UrlClickMovementMethod

class CryptoAssessmentStep2Fragment : BaseStockFragment() {

    lateinit var binding: CryptoAssessmentBinding2
    var crypto: TargetCrypto? = null

    /**
     * Null when the crypto has no protocol list; otherwise it holds the checkboxes of the tip rows
     * actually filled, in order.
     */
    var checkBoxes: MutableList<CheckBox>? = null
    var allAgreed: Boolean = false
    companion object {
        fun newInstance(crypto: TargetCrypto): CryptoAssessmentStep2Fragment {
            val args = Bundle()
            args.putSerializable(
                CryptoAssessmentAcitivity.INTENT_KEY_STEP,
                crypto
            )
            val fragment = CryptoAssessmentStep2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun updateNextButton() {
        val tmp = checkBoxes
        // With no recorded checkboxes, because protocol is null or empty, only cbAgree1 decides
        // the button; otherwise every recorded checkbox must be ticked.
        if (tmp != null && tmp.isNotEmpty()) {
            var all = true
            for (cb in tmp) {
                if (!cb.isChecked) {
                    all = false
                    break
                }
            }
            ViewUtils.setViewEnabled(binding.tvConfirm, all)
        } else {
            if (binding.cbAgree1.isChecked) {
                ViewUtils.setViewEnabled(binding.tvConfirm, true)
            } else {
                ViewUtils.setViewEnabled(binding.tvConfirm, false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CryptoAssessmentBinding2.inflate(inflater, container, false)
        return binding.layoutRoot
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupContent()
    }

    private fun setupContent() {
        crypto = arguments?.getSerializable(CryptoAssessmentAcitivity.INTENT_KEY_STEP) as? TargetCrypto

        val content = crypto?.target_crypto_message?.content

        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.tvContent.text = Html.fromHtml(content)
        }

        ViewUtils.setViewEnabled(binding.tvConfirm, false)

        val protocol = crypto?.target_crypto_message?.protocol
        // The loop range ends at size - 1, capped at 2. Two entries give 0..1 and fill rows one
        // and two, and five entries give 0..2. An empty list gives 0..-1, so nothing is added and
        // checkBoxes stays empty.
        protocol?.let {
            checkBoxes = mutableListOf<CheckBox>()
            // At most three protocol tips are shown
            for (i in 0..if (it.size <= 3) it.size - 1 else 2) {
                when (i) {
                    0 -> {
                        checkBoxes?.add(binding.cbAgree1)
                        setTipText(binding.tvTip1, it[i])
                    }

                    1 -> {
                        checkBoxes?.add(binding.cbAgree2)
                        setTipText(binding.tvTip2, it[i])
                        binding.layoutCheck2.visibility = View.VISIBLE
                    }

                    2 -> {
                        checkBoxes?.add(binding.cbAgree3)
                        setTipText(binding.tvTip3, it[i])
                        binding.layoutCheck3.visibility = View.VISIBLE
                    }
                }
            }
        } ?: run {
            // Without a protocol list, the first row keeps its checkbox but shows a fixed string
            // instead of a protocol tip.
            binding.tvTip1.text = getString(AppResources.StringRes.str_crypto_assessment_tip3)
        }


        binding.cbAgree1.setOnCheckedChangeListener { buttonView, isChecked ->
            updateNextButton()
        }

        binding.tvTip1.setOnClickListener {
            binding.cbAgree1.toggle()
        }

        // Rows two and three get listeners even when hidden; only checkboxes recorded in
        // checkBoxes count toward enabling confirm.
        binding.cbAgree2.setOnCheckedChangeListener { buttonView, isChecked ->
            updateNextButton()
        }

        binding.tvTip2.setOnClickListener {
            binding.cbAgree2.toggle()
        }

        binding.cbAgree3.setOnCheckedChangeListener { buttonView, isChecked ->
            updateNextButton()
        }

        binding.tvTip3.setOnClickListener {
            binding.cbAgree3.toggle()
        }

        binding.tvConfirm.setOnClickListener {
            val activity = activity as CryptoAssessmentAcitivity
            activity.showStep(CryptoAssessmentAcitivity.STEP_3)
        }
    }

    /**
     * Renders one protocol tip as HTML, using the same API-level split as the content, and sets
     * the shared UrlClickMovementMethod instance as the view's movement method.
     */
    private fun setTipText(tv: TextView, text: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.text = Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            tv.text = Html.fromHtml(text)
        }
        tv.movementMethod = UrlClickMovementMethod.getInstance()
    }
}
