/*
 * Shows a settings screen where the user picks one of two HK order types in a radio group and
 * saves the choice to OrderFollowConfig. onCreate inflates the binding and then calls initContent.
 * initContent sets up the toolbar from the title extra, preselects a button from the stored order
 * type, and marks the page as changed on any selection. The `changed` flag only sets the save
 * text's color. Tapping save always writes the current selection, returns RESULT_OK and finishes.
 * Back, whether from the system or the toolbar, finishes without saving or setting a result.
 */
package com.ixsaren.jcstock.trade.pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.TradeSettingOrderHkdetailBinding
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.common.userconfig.OrderFollowConfig

class TradeSettingOrderHkDetailActivity : JCFragmentActivity() {
    lateinit var binding: TradeSettingOrderHkdetailBinding
    private var changed = false
    lateinit var title: String

    companion object {
        private const val EXTRA_TITLE = "CONST_TILTE"

        @JvmStatic
        fun createIntent(context: Context, title: String): Intent {
            val it = Intent(context, TradeSettingOrderHkDetailActivity::class.java)
            it.putExtra(EXTRA_TITLE, title)
            return it
        }
    }

    fun initContent() {
        initToolbar()
        // Only the exact stored value "EnhancedLimitedPrice" checks the enhanced button; any other
        // stored value checks the default one.
        if(OrderFollowConfig.getHkOrderType() == "EnhancedLimitedPrice")
            binding.rbOrdertypeEnhanced.isChecked = true
        else binding.rbOrdertypeDefault.isChecked = true

        // Registered after the preselection above, so the initial check does not mark the page
        // changed. Any later change sets the flag, even switching back to the original choice, and
        // nothing resets it.
        binding.layoutOrderType.setOnCheckedChangeListener { group, checkedId ->
            changed = true
            updateSaveColor()
        }
    }
    override fun getPageId(): String {
        return "交易设置"
    }

    /**
     * Finishes without calling savePriceType, so unsaved selections are dropped.
     */
    override fun onBackPressed() {
        finish()
    }
    private fun initToolbar() {
        val TITLE = intent.getStringExtra(EXTRA_TITLE)
        // Without the title extra, a toast is shown and the rest of this method is skipped,
        // including the back and save click handlers.
        if(TITLE == null) {
            ToastUtils.show("error")
            return
        }else{
            title = TITLE
        }
        binding.layoutTitle.backButton.setOnClickListener{
            finish()
        }
        binding.layoutTitle.titleText.text = title
        binding.layoutTitle.endText.visibility = View.VISIBLE
        binding.layoutTitle.endText.text = ResourceUtils.getString(AppResources.StringRes.str_save)
        // Called while `changed` is still false, so the save text starts in the dimmed color.
        updateSaveColor()
        // Saving is not gated on `changed`: the current selection is written even if the user
        // touched nothing.
        binding.layoutTitle.endText.setOnClickListener{
            savePriceType()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    /**
     * Full color once a selection has been made, otherwise the _p50 variant.
     */
    private fun updateSaveColor() {
        if (changed) {
            binding.layoutTitle.endText.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.cor_EE2F21))
        } else {
            binding.layoutTitle.endText.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.cor_EE2F21_p50))
        }
    }
    private fun savePriceType() {
        // Stays empty unless the enhanced button is checked, so the default button stores an empty
        // string.
        var priceType = ""
        if(binding.layoutOrderType.checkedRadioButtonId == binding.rbOrdertypeEnhanced.id){
            priceType = "EnhancedLimitedPrice"
        }
        OrderFollowConfig.setHkOrderType(priceType)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TradeSettingOrderHkdetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after `binding` is assigned, because initContent and initToolbar read it
        // immediately.
        initContent()
    }
}
