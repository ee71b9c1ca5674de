/*
 * Shows four trade toggles and persists them in AppSession. onCreate inflates the binding and then
 * calls initSettings, which loads each flag, draws its icon and attaches its click handler.
 * Turning the order, margin or other-currency toggle off first shows a confirm dialog built from
 * the shared dialogParams, and only the positive button flips the flag. The fourth toggle flips at
 * once. Each change calls saveSettings, which writes all four fields back.
 */
package com.ixsaren.jcstock.trade.pages

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import app.binding.TradeSettingBinding

import com.ixsaren.jcstock.AppResources.DrawableRes
import com.ixsaren.jcstock.AppResources.IdRes
import com.ixsaren.jcstock.AppResources.StringRes
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2

class TradeSettingActivity : JCFragmentActivity(), View.OnClickListener {

    /**
     * These four flags hold the state of each toggle. They start true and are replaced by the
     * AppSession values in initSettings.
     */
    var confirmOrderEnabled = true
    var marginEnabled = true
    var otherCurrencyEnabled = true
    var positionSwitchEnabled = true

    /**
     * This is assigned in onCreate before initSettings. Any view access before that throws.
     */
    lateinit var binding: TradeSettingBinding

    /**
     * One dialog setup is shared by every toggle. initSettings sets the title and button texts
     * once, and each click handler swaps in its own message before showing the dialog.
     */
    val dialogParams = DialogHelper2.DialogParams()

    override fun getPageId(): String {
        return "交易设置"
    }

    private fun initToolbar() {
        // The back button uses this lambda, not the activity's onClick.
        binding.layoutTitle.ibBack.setOnClickListener { view -> onBackClick(this, view) }
        binding.layoutTitle.activityTitle.text = getString(StringRes.str_trade_setting)
        binding.layoutTitle.tvRightLabel.visibility = View.GONE
    }

    private fun onBackClick(
        activity: TradeSettingActivity,
        view: View
    ) {
        activity.finish()
    }

    /**
     * If the toggle is on, this shows the dialog and returns, and the flag flips only in the
     * positive callback. No cancel listener is passed, so dismissing the dialog leaves the state
     * unchanged. If the toggle is off, it turns on with no dialog.
     */
    private fun onConfirmOrderClick(
        activity: TradeSettingActivity,
        view: View
    ) {
        var enabled = activity.confirmOrderEnabled
        // Switching a reminder off asks for confirmation first; switching it on does not
        if (enabled) {
            activity.dialogParams.message = resources.getString(StringRes.str_close_confirm_order_tips)
            DialogHelper2.showParamsDialogWithCancel(
                activity,
                activity.dialogParams,
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        // This negates the field's value when the button is pressed, not the
                        // captured enabled value.
                        activity.confirmOrderEnabled = !activity.confirmOrderEnabled
                        updateToggleIcon(binding.ivOrderReconfirm, activity.confirmOrderEnabled)
                        saveSettings()
                        dialog.dismiss()
                    }
                },
                null
            )
            return
        }
        activity.confirmOrderEnabled = !enabled
        updateToggleIcon(binding.ivOrderReconfirm, activity.confirmOrderEnabled)
        saveSettings()
    }

    /**
     * Follows the same confirm-before-off flow as onConfirmOrderClick, for the margin reminder.
     */
    private fun onMarginClick(
        activity: TradeSettingActivity,
        view: View
    ) {
        val enabled = activity.marginEnabled
        if (enabled) {
            activity.dialogParams.message = resources.getString(StringRes.str_close_confirm_margin_tips)
            DialogHelper2.showParamsDialogWithCancel(
                activity,
                activity.dialogParams,
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        activity.marginEnabled = !activity.marginEnabled
                        updateToggleIcon(binding.ivMarginReminder, activity.marginEnabled)
                        saveSettings()
                        dialog.dismiss()
                    }
                },
                null
            )
            return
        }
        activity.marginEnabled = !enabled
        updateToggleIcon(binding.ivMarginReminder, activity.marginEnabled)
        saveSettings()
    }

    /**
     * Follows the same confirm-before-off flow, for the other-currency reminder.
     */
    private fun onOtherCurrencyClick(
        activity: TradeSettingActivity,
        view: View
    ) {
        val enabled = activity.otherCurrencyEnabled
        if (enabled) {
            activity.dialogParams.message = resources.getString(StringRes.str_close_confirm_other_currency_tips)
            DialogHelper2.showParamsDialogWithCancel(
                activity,
                activity.dialogParams,
                object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        activity.otherCurrencyEnabled = !activity.otherCurrencyEnabled
                        updateToggleIcon(binding.ivOtherReminder, activity.otherCurrencyEnabled)
                        saveSettings()
                        dialog.dismiss()
                    }
                },
                null
            )
            return
        }
        activity.otherCurrencyEnabled = !enabled
        updateToggleIcon(binding.ivOtherReminder, activity.otherCurrencyEnabled)
        saveSettings()
    }

    /**
     * Flips in both directions with no dialog. saveSettings stores this flag with
     * setAllTradeUsExtendedHours.
     */
    private fun onPositionSwitchClick(
        activity: TradeSettingActivity,
        view: View
    ) {
        activity.positionSwitchEnabled = !activity.positionSwitchEnabled
        updateToggleIcon(binding.ivExtendedHour, activity.positionSwitchEnabled)
        saveSettings()
    }

    override fun onSuccessMessage(msg: TMessage) {
        val arg1 = msg.arg1
    }

    override fun onKickOff(msg: TMessage) {
    }

    /**
     * Order matters here. The dialog texts are set before any handler can show the dialog. Each
     * flag is loaded before its listener is attached, so the first click toggles the stored value.
     */
    fun initSettings() {
        initToolbar()
        dialogParams.title = getString(StringRes.str_close_confirm_)
        dialogParams.positiveText = getString(StringRes.str_OK)
        dialogParams.negativeText = getString(StringRes.str_cancel)

        confirmOrderEnabled = AppSession.getInstance().isTradeConfirmRemind
        updateToggleIcon(binding.ivOrderReconfirm, confirmOrderEnabled)
        binding.ivOrderReconfirm.setOnClickListener {view -> onConfirmOrderClick(this, view) }

        marginEnabled = AppSession.getInstance().isTradeMarginRemind
        updateToggleIcon(binding.ivMarginReminder, marginEnabled)
        binding.ivMarginReminder.setOnClickListener {view -> onMarginClick(this, view) }

        otherCurrencyEnabled = AppSession.getInstance().isOtherCurrencyRemind
        updateToggleIcon(binding.ivOtherReminder, otherCurrencyEnabled)
        binding.ivOtherReminder.setOnClickListener {view -> onOtherCurrencyClick(this, view) }

        positionSwitchEnabled = AppSession.getInstance().isAllTradeUsExtendedHours
        updateToggleIcon(binding.ivExtendedHour, positionSwitchEnabled)
        binding.ivExtendedHour.setOnClickListener {view -> onPositionSwitchClick(this, view) }
    }

    /**
     * All four flags are written on every change, so one toggle also rewrites the other three with
     * their current field values.
     */
    fun saveSettings() {
        AppSession.getInstance().setTradeConfirmRemind(confirmOrderEnabled)
        AppSession.getInstance().setTradeMarginRemind(marginEnabled)
        AppSession.getInstance().setOtherCurrencyRemind(otherCurrencyEnabled)
        AppSession.getInstance().setAllTradeUsExtendedHours(positionSwitchEnabled)
    }

    /**
     * imageView must not be null, because the !! throws otherwise. The icon shows on for true and
     * off for false.
     */
    fun updateToggleIcon(imageView: ImageView?, flag: Boolean) {
        if (flag) {
            imageView!!.setImageResource(DrawableRes.jc_new_icon_btn_on)
        } else {
            imageView!!.setImageResource(DrawableRes.jc_new_icon_btn_off)
        }
    }

    /**
     * Closes the screen without setting a result. The settings are already saved on each toggle.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onClick(v: View) {
        // Only the ib_back id is handled, and any other view is ignored.
        if (v.id == IdRes.ib_back) {
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding must be inflated and set as content before initSettings, which reads its
        // views.
        binding = TradeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initSettings()
    }

    override fun onStart() {
        super.onStart()
    }
}
