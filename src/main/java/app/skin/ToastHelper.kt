/*
 * Shows a custom toast from an inflated SelectRedToastBinding layout, placed at the bottom centre
 * 70 pixels up. The short and long variants differ only in the duration they pass.
 */
package app.skin

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.binding.SelectRedToastBinding
import com.android.base.develop.ContextProvider

object ToastHelper : ContextProvider() {

    private fun showToast(text: String, duration: Int) {
        val viewBinding = SelectRedToastBinding.inflate(LayoutInflater.from(getContext()))
        viewBinding.tvContent.setText(text)
        val toast = Toast(getContext())
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 70)
        toast.duration = duration
        // A custom view replaces the default toast content, so the message is shown only through
        // tvContent.
        toast.view = viewBinding.root
        toast.show()
    }

    fun showShortToast(msg: String) {
        showToast(msg, Toast.LENGTH_SHORT)
    }

    fun showLongToast(msg: String) {
        showToast(msg, Toast.LENGTH_LONG)
    }
}
