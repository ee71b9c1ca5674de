/*
 * Shows a dialog with two hotline rows, one customer-service email row and a cancel text. A tap on
 * a row either passes the row's right-hand text to a ServiceActionListener or, when there is no
 * listener, opens the dialer or an email app directly. initLayout inflates the binding and sets it
 * as the content. initData then applies the skin to that root and must run after initLayout,
 * because it dereferences binding with !!. loadData fills the rows and registers this dialog as
 * their click handler, and taps come back through onDebouncedClick, which matches the view id
 * against each row.
 */
package com.ixsaren.jcstock.module.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import app.binding.PhoneServiceDialogBinding
import com.android.base.develop.ui.BaseDialog
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.zhy.changeskin.SkinManager

class PhoneServiceDialog(context: Context) : BaseDialog(context) {

    /**
     * Set only by initLayout; until then it is null, and loadData's safe calls quietly do nothing.
     */
    private var binding: PhoneServiceDialogBinding? = null
    /**
     * Optional; when null, the dialog performs the dial, email or dismiss action itself.
     */
    private var listener: ServiceActionListener? = null
    constructor(context: Context, listener: ServiceActionListener?) : this(context) {
        this.listener = listener
    }
    private fun dialPhoneNumber(phone: String) {
        // Dashes are stripped, so "400-123-4567" becomes "tel:4001234567"; ACTION_DIAL only opens
        // the dialer with the number filled in and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace("-", "")))
        context.startActivity(intent)
    }

    private fun sendEmail(email: String) {
        val data: Uri = Uri.parse("mailto:$email")
        // ACTION_SENDTO with a mailto: URI limits the handlers to email apps. If no app handles
        // it, the ActivityNotFoundException is caught and nothing opens.
        val intent = Intent(Intent.ACTION_SENDTO, data)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun initData() {
        // Skins the inflated root, so it needs initLayout to have run first.
        SkinManager.getInstance().injectSkin(binding!!.root)

    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The right-hand text set here is read back in onDebouncedClick as the number or address
        // to act on, so the displayed value is also the dialed one.
        binding?.layoutOne?.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_mainland_area))
        binding?.layoutOne?.setRightContent(ResourceUtils.getString2(AppResources.StringRes.str_service_hotline_value))
        binding?.layoutOne?.setLeftTextSize(15F)
        binding?.layoutOne?.setRightTextSize(15F)
        binding?.layoutOne?.setOnClickListener(this)

        binding?.layoutTwo?.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_hong_kong_and_other_regions))
        binding?.layoutTwo?.setRightContent(ResourceUtils.getString2(AppResources.StringRes.str_service_hotline_value_hk))
        binding?.layoutTwo?.setLeftTextSize(15F)
        binding?.layoutTwo?.setRightTextSize(15F)
        binding?.layoutTwo?.setOnClickListener(this)

        binding?.layoutThree?.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_customer_service_email))
        binding?.layoutThree?.setRightContent(ResourceUtils.getString2(AppResources.StringRes.str_email_new_us))
        binding?.layoutThree?.setLeftTextSize(15F)
        binding?.layoutThree?.setRightTextSize(15F)
        binding?.layoutThree?.setOnClickListener(this)
        binding?.cancelText?.setOnClickListener(this)
    }

    /**
     * The first row whose id matches wins. With a listener set, even the cancel text does not
     * dismiss the dialog; closing becomes the listener's job.
     */
    override fun onDebouncedClick(id: Int, view: View?) {
        super.onDebouncedClick(id, view)
        if (binding != null && binding!!.layoutOne != null && id == binding!!.layoutOne.id) {
            if (listener != null) {
                listener!!.onHotlineClick(this, binding!!.layoutOne.getRightContent())
            } else {
                dialPhoneNumber(binding!!.layoutOne.getRightContent())
            }
        } else if (binding != null && binding!!.layoutTwo != null && id == binding!!.layoutTwo.id) {
            if (listener != null) {
                listener!!.onHotlineClick(this, binding!!.layoutTwo.getRightContent())
            } else {
                dialPhoneNumber(binding!!.layoutTwo.getRightContent())
            }
        } else if (binding != null && binding!!.layoutThree != null && id == binding!!.layoutThree.id) {
            if (listener != null) {
                listener!!.onEmailClick(this, binding!!.layoutThree.getRightContent())
            } else {
                sendEmail(binding!!.layoutThree.getRightContent())
            }
        } else if (binding != null && binding!!.cancelText != null && id == binding!!.cancelText.id) {
            if (listener != null) {
                listener!!.onClose(this)
            } else {
                this.dismiss()
            }
        }
    }

    fun getLayoutId(): Int {
        return AppResources.Layout2.dialog_phone_service
    }

    override fun initLayout() {
        binding = PhoneServiceDialogBinding.inflate(LayoutInflater.from(context))
        this.setContentView(binding!!.root)
    }

    /**
     * Implementing this replaces every default action, including dismissal; onEmailClick takes a
     * nullable email, though this dialog always passes the row text.
     */
    interface ServiceActionListener {
        fun onHotlineClick(dialog: PhoneServiceDialog, phone: String)
        fun onEmailClick(dialog: PhoneServiceDialog, email: String?)
        fun onClose(dialog: PhoneServiceDialog)
    }
}
