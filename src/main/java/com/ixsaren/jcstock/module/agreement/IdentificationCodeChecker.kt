/*
 * Asks the server whether the current funds account needs an agreement confirmation, and shows a
 * dialog when the reply calls for it. The constructor registers the object as an observer of the
 * given lifecycle. Each ON_START sends a check request until an AgreementResponse for the check
 * path arrives; after that, shouldCheck stays false. Replies come back through onMessage, pass
 * Constant.FILTER and are matched by URL. Confirming the dialog posts a save request for the same
 * funds account and then closes the dialog, and ON_DESTROY removes the observer.
 */
package com.ixsaren.jcstock.module.agreement

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import listener.MessageListener
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2

class IdentificationCodeChecker(lifecycle: Lifecycle, context: Context) :
    MessageListener, LifecycleEventObserver {
    var lifecycle: Lifecycle
    var context: Context
    /**
     * Starts true and becomes false on the first AgreementResponse for the check path, whatever
     * its status; nothing sets it back.
     */
    private var shouldCheck = true

    init {
        this.lifecycle = lifecycle
        this.context = context
        // If the lifecycle is already started, androidx delivers ON_START to the new observer at
        // once, so the first check can be sent from inside the constructor.
        lifecycle.addObserver(this)
    }

    /**
     * onSuccessMessage acts only on the check path, so nothing in this class handles the result of
     * this post.
     */
    private fun sendIdentificationCode() {
        val request = AgreementRequest()
        request.fundsAccount = AppSession.getInstance().user.fundsAccount
        RequestService.getInstance(context)
            .post(request, this, "/account/saveIdentificationCode")
    }

    /**
     * Until a matching reply arrives, each ON_START, for example on returning to the screen, sends
     * another request.
     */
    private fun checkIdentificationCode() {
        if (!shouldCheck) {
            return
        }
        val request = AgreementRequest()
        request.fundsAccount = AppSession.getInstance().user.fundsAccount
        RequestService.getInstance(context)
            .postWithResponse(
                request,
                AgreementResponse::class.java,
                this,
                "/account/checkIdentificationCode"
            )
    }

    private fun unregisterObserver() {
        lifecycle.removeObserver(this)
    }

    override fun onSuccessMessage(message: TMessage?) {
        if ("/account/checkIdentificationCode" == message?.url) {
            // A reply for the check path that carries another object type leaves shouldCheck true,
            // so the next ON_START asks again.
            val `object` = message.obj
            if (`object` is AgreementResponse) {
                // Cleared before the status test, so a reply with any status ends further checks.
                shouldCheck = false
                val response = `object`
                // 2 需要立马提示
                if (!TextUtils.equals("2", response.status)) {
                    return
                }
                DialogHelper2.showAgreementDialog(context, response, object: ConfirmDialog.OnButtonClickListener{
                    override fun onClick(dialog: ConfirmDialog) {
                        // The funds account is read again from the session at click time, not when
                        // the check was sent.
                        sendIdentificationCode()
                        dialog.dismiss()
                    }
                })
            }
        }
    }

    override fun onOtherMessage(message: TMessage?) {
    }

    override fun onMessage(message: TMessage?) {
        // Only messages passing Constant.FILTER reach onSuccessMessage. Others go to onOtherMessage,
        // which does nothing.
        if (Constant.FILTER.isAllowed(message)) {
            onSuccessMessage(message)
        } else {
            onOtherMessage(message)
        }
    }

    /**
     * Other events are ignored; ON_START can arrive many times, while ON_DESTROY ends the
     * observation.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            checkIdentificationCode()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            unregisterObserver()
        }
    }
}
