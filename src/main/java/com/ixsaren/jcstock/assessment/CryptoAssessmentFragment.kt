/*
 * Runs a multiple-choice quiz built from the TargetCrypto passed in the fragment arguments,
 * showing one question at a time with up to four options. setupQuestions reads the arguments and
 * wires the option groups and the confirm button, and showQuestion loads the question at
 * questionIndex and restores any stored pick. Option clicks set selectedAnswer, then restyle
 * through updateOptionStates. Confirm stores the pick in answers and either advances or, on the
 * last question, grades all picks. A passing grade sends the picks to the server, and the reply,
 * matched by its URL, moves the host activity to another step or shows a toast.
 */
package com.ixsaren.jcstock.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.binding.CryptoAssessmentBinding3
import app.skin.LunaResourceMapper
import app.skin.ViewUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.TargetCrypto
import com.ixsaren.jcstock.busi.POJO.exchange.TargetCryptoRequest
import com.ixsaren.jcstock.busi.POJO.exchange.TargetCryptoSecMsgs
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.extensionkt.slideDownIn
import com.ixsaren.jcstock.common.extensionkt.slideUpIn
import java.util.TreeMap

/**
 * Grading and the server reply cast activity to CryptoAssessmentAcitivity to change step, so this
 * fragment must be hosted by that activity.
 */
class CryptoAssessmentFragment : BaseStockFragment(), View.OnClickListener{
    /**
     * Inflated in onCreateView, and every other method reads it, so none of them may run before
     * the view exists.
     */
    lateinit var binding : CryptoAssessmentBinding3

    var crypto : TargetCrypto? = null
    /**
     * Letter A to D of the current pick. Empty means nothing is picked, which keeps the confirm
     * button disabled.
     */
    var selectedAnswer = ""
    var currentQuestion : TargetCryptoSecMsgs? = null
    /**
     * Zero-based position of the shown question in the question list.
     */
    var questionIndex = 0
    /**
     * Confirmed picks keyed by question index. Because the map is sorted, its values come out in
     * question order when joined for submission.
     */
    var answers = TreeMap<Int, String>()
    /**
     * Option groups shown for the current question, in A to D order, so a position here matches
     * the letter index computed in updateOptionStates.
     */
    var optionGroups : MutableList<ViewGroup> = mutableListOf<ViewGroup>()


    companion object Factory {
        // The question data travels as a Serializable under the same key that setupQuestions reads
        // back.
        fun newInstance(crypto: TargetCrypto): CryptoAssessmentFragment {
            val bundle = Bundle()
            bundle.putSerializable("INTENT_KEY_STEP", crypto)

            val inst = CryptoAssessmentFragment()
            inst.arguments = bundle
            return inst
        }
    }


    /**
     * Compares each stored pick with that question's correct letter. Example: with five questions,
     * four matches give 4 >= 4 and submit, while three matches go to step STEP_4_3.
     */
    private fun evaluateAnswers() {
        var correntCount = 0
        for (i in 0..crypto!!.getTarget_crypto_message()!!.getTarget_crypto_sec_msgs()!!.size.minus(1)) {
            if (answers[i] == crypto!!.getTarget_crypto_message()!!.getTarget_crypto_sec_msgs()!![i].getCorrect()){
                correntCount++
            }
        }

        // at most one wrong answer still passes
        if (correntCount >= crypto!!.getTarget_crypto_message()!!.getTarget_crypto_sec_msgs()!!.size.minus(1)) {
            submitAnswers()
        }
        else{
            (activity as CryptoAssessmentAcitivity).showStep("STEP_4_3", false)
        }
    }

    /**
     * Restyles every shown option from selectedAnswer, marking the picked one right or wrong and
     * resetting the rest. The error tip shows only when a pick exists and is wrong. The confirm
     * button state is refreshed even when no options are shown.
     */
    private fun updateOptionStates() {

        if (optionGroups.size > 0) {
            var selectedIndex = -1
            when(selectedAnswer) {
                "A" -> selectedIndex = 0
                "B" -> selectedIndex = 1
                "C" -> selectedIndex = 2
                "D" -> selectedIndex = 3
            }

            val isCorrect : Boolean = selectedAnswer == currentQuestion?.getCorrect()
            var i = 0
            for (v in optionGroups) {
                if (i == selectedIndex) {
                    styleOption(v, true, isCorrect)
                }
                else{
                    styleOption(v, false, isCorrect)
                }

                i++
            }
            if (isCorrect || selectedAnswer.length == 0) {
                binding.tvTips.visibility = View.INVISIBLE
            }
            else {
                binding.tvTips.visibility = View.VISIBLE
            }
        }
        updateNextButton()
    }

    private fun updateNextButton() {
        if (selectedAnswer.length > 0) {
            ViewUtils.setViewEnabled(binding.tvConfirm, true)
        }
        else {
            ViewUtils.setViewEnabled(binding.tvConfirm, false)
        }
    }

    /**
     * Removes every occurrence of A., B., C. and D. anywhere in the text, not just a leading
     * label; for example A.Yes becomes Yes. Null or empty text is returned unchanged.
     */
    private fun stripOptionPrefix(text : String?) : String? {
        if (null != text && text.length > 0) {
            return text.replace("A.", "").replace("B.", "").replace("C.", "").replace("D.", "")
        }
        return text
    }

    /**
     * Child order in each option group matters. TextViews at positions 0 and 1 are hidden while
     * selected, later TextViews take the right, wrong or default text colour, and any ImageView
     * shows the success or fail icon only while selected.
     */
    private fun styleOption(view : ViewGroup, isSelect : Boolean, isCorrect : Boolean) {
        if (isSelect && isCorrect) {
            view.setBackgroundResource(AppResources.DrawableResIds.shape_0000_c5w1_0fa676)
        }
        else if (isSelect) {
            view.setBackgroundResource(AppResources.DrawableResIds.shape_0000_c5w1_ee2f21)
        }
        else {
            view.setBackgroundResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.shape_0000_c5_f3f5fa))
        }

        if (view is ViewGroup) {
            for (i in 0..view.childCount.minus(1)) {
                val child = view.getChildAt(i)


                if (child is TextView) {
                    if (i < 2) {
                        if (isSelect) {
                            child.visibility = View.GONE
                        }
                        else {
                            child.visibility = View.VISIBLE

                        }
                    }
                    else {
                        if (isSelect && isCorrect) {
                            child.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_0FA676))
                        }
                        else if (isSelect) {
                            child.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21))
                        }
                        else {
                            child.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c0)))
                        }
                    }
                }
                else if (child is ImageView) {
                    if (isSelect) {
                        child.visibility = View.VISIBLE

                        if (isCorrect) {
                            child.setImageResource(AppResources.DrawableResIds.icon_submit_success)
                        }
                        else {
                            child.setImageResource(AppResources.DrawableResIds.icon_submit_fail)
                        }
                    }
                    else {
                        child.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * Must run after onCreateView because it touches binding. Option click listeners are attached
     * only when the question list is present.
     */
    private fun setupQuestions() {

        crypto = arguments?.getSerializable("INTENT_KEY_STEP") as? TargetCrypto

        ViewUtils.setViewEnabled(binding.tvConfirm, false)

        val size = crypto?.getTarget_crypto_message()?.getTarget_crypto_sec_msgs()
        if (null != size) {
            binding.tvQuestionSize.text = "/" + size.size
            showQuestion(0)

            binding.groupA.setOnClickListener(this)
            binding.groupB.setOnClickListener(this)
            binding.groupC.setOnClickListener(this)
            binding.groupD.setOnClickListener(this)

        }

        // Saves the current pick before moving, so stepping back later restores it. The postfix
        // increment passes the old index to showQuestion as lastIndex while questionIndex already
        // points at the next question, which makes the number slide upward.
        binding.tvConfirm.setOnClickListener {
            answers.put(questionIndex, selectedAnswer)

            if (questionIndex < (size?.size?.minus(1))!!) {
                showQuestion(questionIndex++)
            }
            else {
                evaluateAnswers()
            }
        }
    }

    /**
     * lastIndex is the index shown before this call and only chooses the number animation
     * direction; the content always comes from questionIndex. Example: going from index 2 to 1
     * slides the number down from 3 to 2.
     */
    private fun showQuestion(lastIndex : Int) {
        currentQuestion = crypto?.getTarget_crypto_message()?.getTarget_crypto_sec_msgs()?.get(questionIndex)
        selectedAnswer = (answers.get(questionIndex) ?: "")

        if (questionIndex != lastIndex) {
            if (questionIndex > lastIndex) {
                binding.tvQuestionNumber.slideUpIn(lastIndex + 1, questionIndex + 1)
            } else {
                binding.tvQuestionNumber.slideDownIn(lastIndex + 1, questionIndex + 1)
            }
        }
        binding.tvQuestionNumber.text = "" + (questionIndex + 1)
        binding.tvQuestionContent.text = currentQuestion?.getTitle()
        binding.tvTips.text = currentQuestion?.getError_prompt()
        binding.tvTips.visibility = View.INVISIBLE


        // Rebuilt for each question so that only options with text are restyled; with three
        // sections, group D is left out.
        optionGroups.clear()
        if (null != currentQuestion?.getSection()) {
            if (null != currentQuestion?.getSection() && currentQuestion?.getSection()!!.size > 0) {
                binding.tvAnswerA.text = stripOptionPrefix(currentQuestion?.getSection()!!.get(0))
                optionGroups.add(binding.groupA)

            }
            if (null != currentQuestion?.getSection() && currentQuestion?.getSection()!!.size > 1) {
                binding.tvAnswerB.text = stripOptionPrefix(currentQuestion?.getSection()!!.get(1))
                optionGroups.add(binding.groupB)

            }
            if (null != currentQuestion?.getSection() && currentQuestion?.getSection()!!.size > 2) {
                binding.tvAnswerC.text = stripOptionPrefix(currentQuestion?.getSection()!!.get(2))
                optionGroups.add(binding.groupC)

            }
            if (null != currentQuestion?.getSection() && currentQuestion?.getSection()!!.size > 3) {
                binding.tvAnswerD.text = stripOptionPrefix(currentQuestion?.getSection()!!.get(3))
                optionGroups.add(binding.groupD)
            }

            updateOptionStates()
        }

        // The last question labels the button as submit, matching the branch in the confirm
        // listener that grades instead of advancing.
        if (questionIndex < (crypto!!.getTarget_crypto_message()!!.getTarget_crypto_sec_msgs()!!.size.minus(1))) {
            binding.tvConfirm.text = getString(AppResources.StringRes.str_next_step)
        }
        else {
            binding.tvConfirm.text = getString(AppResources.StringRes.str_submit)
        }
    }

    /**
     * Both reply handlers act only on the reply to the save request sent by submitAnswers.
     */
    override fun onSuccessMessage(message: TMessage?) {
        if (message?.url == "/account/saveTargetCrypto") {
            (activity as CryptoAssessmentAcitivity).showStep("STEP_4_1", false)

        }

    }

    override fun onFailMessage(message: TMessage?) {
        if (message?.url == "/account/saveTargetCrypto") {
            Toast.makeText(requireContext(), message?.getErrorMessage(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns 0 without changing anything when already on the first question. Otherwise it shows
     * the previous question and returns the index it left, which is always above 0. A pick made
     * but not confirmed on the question being left is not kept in answers.
     */
    fun stepBack() : Int {
        if (questionIndex == 0) {
            return questionIndex
        }
        var lastIndex = questionIndex
        questionIndex = questionIndex - 1
        showQuestion(lastIndex)

        return lastIndex
    }

    /**
     * Setup runs here, after onCreateView has filled binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupQuestions()
    }


    /**
     * Each option group maps to its letter, and clicks on any other view are ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == AppResources.ViewResIds.group_a) {
            selectedAnswer = "A"
            updateOptionStates()
        }
        else if (v?.id == AppResources.ViewResIds.group_b) {
            selectedAnswer = "B"
            updateOptionStates()
        }
        else if (v?.id == AppResources.ViewResIds.group_c) {
            selectedAnswer = "C"
            updateOptionStates()
        }
        else if (v?.id == AppResources.ViewResIds.group_d) {
            selectedAnswer = "D"
            updateOptionStates()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CryptoAssessmentBinding3.inflate(inflater, container, false)

        return binding.groupRoot
    }

    /**
     * Sends the picks in question order as one comma-separated string, for example A,C,B for three
     * questions, together with the session's funds account. The reply comes back through
     * onSuccessMessage or onFailMessage.
     */
    fun submitAnswers() {
        // 请求服务端接口
        val req : TargetCryptoRequest = TargetCryptoRequest()
        req.setFunds_account(AppSession.getInstance().fundsAccountNo)

        req.setSections(answers.values.joinToString(","))

        RequestService.create(AppSession.getInstance().context).send(req, this, "/account/saveTargetCrypto")

    }
}
