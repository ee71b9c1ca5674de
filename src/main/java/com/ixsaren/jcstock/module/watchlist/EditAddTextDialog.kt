/*
 * Dialog for entering a group name, either editing an existing one prefilled with initialText or
 * creating a new one, and reporting the outcome through OnDialogListener. It overrides the
 * StatusBarDialog hooks initLayout, initData and loadData, all of which work on one lazily
 * inflated binding. The top text confirms through onDebouncedClick, the bottom text cancels and
 * dismisses, and taps on the content area are swallowed.
 */
package com.ixsaren.jcstock.module.watchlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DialogEditAddTextBinding
import com.android.base.develop.ui.StatusBarDialog
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.zhy.changeskin.SkinManager

class EditAddTextDialog(
    context: Context,
    val type: DialogType,
    val initialText: String? = null,
    private val onDialogListener: OnDialogListener
) : StatusBarDialog(context) {

    enum class DialogType {
        DIALOG_TYPE_EDIT,
        DIALOG_TYPE_ADD
    }

    interface OnDialogListener {
        /**
         * Default empty body, so implementers only have to provide onConfirm.
         */
        fun onCancel(dialog: EditAddTextDialog) {}
        fun onConfirm(dialog: EditAddTextDialog, text: String, dialogType: DialogType)
    }

    /**
     * Lazy, so the binding is built from the dialog's context on first use and then shared by
     * every hook.
     */
    private val binding: DialogEditAddTextBinding by lazy {
        DialogEditAddTextBinding.inflate(LayoutInflater.from(context))
    }

    fun getLayoutId(): Int {
        return AppResources.Layout2.dialog_edit_add_text
    }

    override fun initData() {
        binding.let { views ->
            SkinManager.getInstance().injectSkin(views.root)

        }
    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.contentLayout.setOnClickListener { noOpClick(it) }
        // The dialog itself is the click listener here, unlike the lambdas beside it; the confirm
        // logic lives in onDebouncedClick.
        binding.topText.setOnClickListener(this)
        binding.bottomText.setOnClickListener { onCancelClicked(this, it) }
        binding.contentInput.hasFocusController = true

        // 根据 type 设定弹窗标题
        if (type == DialogType.DIALOG_TYPE_EDIT) {
            binding.titleText.text = ResourceUtils.getString2(AppResources.StringRes.str_edit_group)
            // A null initialText leaves the field empty.
            binding.contentInput.setText(initialText)
        } else {
            binding.titleText.text = ResourceUtils.getString2(AppResources.StringRes.str_create_a_new_group)
        }
        binding.contentInput.requestFocus()
        binding.contentInput.setRightClearDrawable(ResourceUtils.getDrawable2(AppResources.DrawableRes.jc_icon_close_round_gray2))
    }

    private fun onCancelClicked(dialog: EditAddTextDialog, view: View) {
        onDialogListener.onCancel(dialog)
        dialog.dismiss()
    }

    /**
     * 空实现用于拦截点击事件
     */
    private fun noOpClick(view: View?) {}

    override fun onDebouncedClick(id: Int, view: View?) {
        if (id == binding.topText.id) {
            // Blank or whitespace-only input is ignored, but the untrimmed text is what reaches
            // onConfirm, so "  A " is sent with its spaces.
            if (binding.contentInput.text!!.trim().length == 0) {
                return
            }
            // A repeat confirm inside the throttle window is dropped; the dialog stays open after
            // confirming, so the listener has to dismiss it.
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                onDialogListener.onConfirm(
                    this,
                    binding.contentInput.text.toString(),
                    type)
            }
        }
    }

    override fun initLayout() {
        setContentView(binding.root)
    }

    companion object {
        // 静态工厂方法，方便外部创建实例
        fun create(
            context: Context,
            type: DialogType,
            initialText: String? = null,
            listener: OnDialogListener
        ): EditAddTextDialog {
            return EditAddTextDialog(context, type, initialText, listener)
        }
    }
}
