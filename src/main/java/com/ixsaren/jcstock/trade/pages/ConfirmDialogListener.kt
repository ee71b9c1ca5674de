/*
 * Handles the confirm button: when the fragment's host activity is a MainActivity, it logs out; a
 * null or other host does nothing.
 */
package com.ixsaren.jcstock.trade.pages

import com.ixsaren.jcstock.MainActivity
import com.ixsaren.jcstock.module.dialog.ConfirmDialog

class ConfirmDialogListener(
    private val trade: FragmentCryptoTrade,
) : ConfirmDialog.OnButtonClickListener {
    override fun onClick(dialog: ConfirmDialog) {
        if (trade.activity is MainActivity) {
            val mainActivity = trade.activity as MainActivity
            mainActivity.logout()
        }
    }
}
