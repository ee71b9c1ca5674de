/*
 * Saves the text typed into the add-label dialog as a new label and reports the reply to the
 * editing activity. On success, that activity dismisses the dialog and reloads its labels.
 */
package com.ixsaren.jcstock.module.watchlist

import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession

class LabelSaveListener : EditAddTextDialog.OnDialogListener {
    private val activity: EditStockListActivity2

    internal constructor(activity: EditStockListActivity2) {
        this.activity = activity
    }

    /**
     * The dialog type is not checked, so every confirm posts the typed text to the save-label url.
     */
    override fun onConfirm(dialog: EditAddTextDialog, content: String, type: EditAddTextDialog.DialogType) {
        val label = OptionalLabelInfo()
        label.setLabelName(content)
        RequestService.getInstance(AppSession.getInstance().getContext()).post(label, activity, "/stock/saveOptionalLabel");
    }
}
