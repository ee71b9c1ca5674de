/*
 * Lets the user pick between a default option and a take-profit attach-order option, using two
 * radio buttons, and saves the choice to OrderFollowConfig. initViews sets up the title bar,
 * checks the radio that matches the stored value, and only then listens for changes, which turn
 * the Save text to full colour. Save writes the value and returns RESULT_OK, so the settings list
 * that opened this page re-reads its labels. Back finishes without saving.
 */
package com.ixsaren.jcstock.trade.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.common.userconfig.OrderFollowConfig
import app.binding.TradeSettingOrderAttachBinding

class TradeSettingOrderAttachOrderActivity : JCFragmentActivity() {
    companion object TradeSettingOrderAttachOrderActivityFactory {
        private const val EXTRA_TITLE = "CONST_TILTE"

        @JvmStatic
        fun newIntent(context: Context, title: String): Intent {
            return Intent(context, TradeSettingOrderAttachOrderActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
            }
        }
    }

    lateinit var binding: TradeSettingOrderAttachBinding
    lateinit var title: String
    /**
     * Stays false until the user changes the radio group. It only affects the colour of Save;
     * saving works either way.
     */
    private var radioChanged = false

    private fun setupViews() {
        // With no title extra, this returns early. That leaves title uninitialized and attaches no
        // back or Save listener, so nothing can be saved.
        if (intent.getStringExtra(EXTRA_TITLE) == null) {
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
            return
        }
        title = intent.getStringExtra(EXTRA_TITLE)!!
        binding.titleBar.backButton.setOnClickListener {
            finish()
        }
        binding.titleBar.titleText.text = title
        binding.titleBar.endText.visibility = View.VISIBLE
        binding.titleBar.endText.text = ResourceUtils.getString2(AppResources.StringRes.str_save)
        // The first call always picks the 50% colour, because radioChanged is still false.
        updateSaveButtonColor()
        binding.titleBar.endText.setOnClickListener {
            // The value is written before setResult and finish, so the parent's refresh on
            // RESULT_OK reads the new value.
            saveOrderType()
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun updateSaveButtonColor() {
        if (radioChanged) {
            binding.titleBar.endText.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21))
        } else {
            binding.titleBar.endText.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21_p50))
        }
    }

    private fun saveOrderType() {
        val selectedId = binding.orderTypeGroup.checkedRadioButtonId
        // Default maps to "" and take-profit maps to "AttachOrder". No selection (id -1) or any
        // other id also maps to "".
        val value = if (selectedId == binding.defaultRadio.id) {
            ""
        } else if (selectedId == binding.profitRadio.id) {
            "AttachOrder"
        } else {
            ""
        }
        OrderFollowConfig.setAttachOrderShowType(value)
    }

    fun initViews() {
        setupViews()
        // Any stored value other than "AttachOrder", including an empty one, checks the default
        // radio.
        if (OrderFollowConfig.getAttachOrderShowType() == "AttachOrder") {
            binding.profitRadio.isChecked = true
        } else {
            binding.defaultRadio.isChecked = true
        }
        // The listener is attached after the programmatic check above, so that check does not set
        // radioChanged.
        binding.orderTypeGroup.setOnCheckedChangeListener { _, _ ->
            radioChanged = true
            updateSaveButtonColor()
        }
    }

    override fun getPageId(): String {
        return "交易设置"
    }

    /**
     * Finishing without setResult returns RESULT_CANCELED, so the parent does not refresh and
     * nothing is saved.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TradeSettingOrderAttachBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }
}
