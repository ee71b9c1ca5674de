/*
 * Closes the confirm dialog when its button is pressed, doing nothing else.
 */
package com.ixsaren.jcstock.opt

import com.ixsaren.jcstock.module.dialog.ConfirmDialog

class DismissListener : ConfirmDialog.OnButtonClickListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.dismiss()
    }
}
