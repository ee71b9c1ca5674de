/*
 * A DoubleButtonDialog2 button handler whose only action is to dismiss the dialog.
 */
package com.ixsaren.jcstock.trade.pages

import com.ixsaren.jcstock.module.dialog.DoubleButtonDialog2

class DialogCancelListener : DoubleButtonDialog2.OnButtonClickListener {
    override fun onClick(dialog: DoubleButtonDialog2) {
        dialog.dismiss()
    }
}
