/*
 * A DoubleButtonDialog2 button handler that closes the dialog and does nothing else.
 */
package com.ixsaren.jcstock.trade.pages

import com.ixsaren.jcstock.module.dialog.DoubleButtonDialog2

class DialogDismissListener : DoubleButtonDialog2.OnButtonClickListener {
    override fun onClick(dialog: DoubleButtonDialog2) {
        dialog.dismiss()
    }
}
