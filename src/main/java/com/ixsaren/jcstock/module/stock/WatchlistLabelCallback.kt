/*
 * When the add-text dialog is confirmed, puts the entered text into a new OptionalLabelInfo as its
 * labelName. It then sends it through RequestService to "/stock/saveOptionalLabel" with the
 * fragment passed along. The dialog type is not used.
 */
package com.ixsaren.jcstock.module.stock

import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.watchlist.EditAddTextDialog

class WatchlistLabelCallback(private val fragment: StockViewFragment) : EditAddTextDialog.OnDialogListener {
    override fun onConfirm(dialog: EditAddTextDialog, content: String, dialogType: EditAddTextDialog.DialogType) {
        val optionalLabelInfo = OptionalLabelInfo()
        optionalLabelInfo.labelName = content
        RequestService.getInstance(AppSession.getInstance().context)
                .saveOptionalLabel(optionalLabelInfo, fragment, "/stock/saveOptionalLabel")
    }
}
