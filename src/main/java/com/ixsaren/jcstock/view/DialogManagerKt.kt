/*
 * Builds and shows the app's modal dialogs and popup windows from static companion functions, each
 * of which configures one builder or PopupWindow, wires its buttons and shows it before returning.
 * Button callbacks either hand control back to caller-supplied listeners or send the user onward
 * through PageNavigator, and several dialogs close themselves only after that work. Rich text
 * arrives as HTML and is parsed with Html.fromHtml, using compact mode from API 24 and the legacy
 * overload below that. The popups read the current fund account from AppSession and change the
 * host activity's window alpha and dim flag, then restore both from their dismiss listeners. Order
 * errors flow from showErrorDialog into showOrderErrorDialog, which picks a layout by error code,
 * while showUpgradeWhenError narrows a code in an Rx chain, hands it to DialogHelper2 and then
 * opens the upgrade page.
 */
package com.ixsaren.jcstock.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import app.binding.ContactServiceBottomPopupBinding

import listener.MessageListener

import com.android.base.develop.utils.other.ResourceUtils
import com.daasuu.bl.BubbleLayout
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.ErrorInfo
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.TradeType
import com.ixsaren.jcstock.busi.POJO.trade.TradeTypeDesc
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AccountUtils
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.module.agreement.AgreementRequest
import com.ixsaren.jcstock.module.dialog.AgreementDialog
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.dialog.DoubleButtonDialog2
import com.ixsaren.jcstock.module.dialog.bean.JcDialogBean
import com.ixsaren.jcstock.trade.pages.views.TradeTypeSheet
import com.zhy.changeskin.SkinManager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Holds no instance state; every entry point lives in the companion object, so callers never
 * construct it.
 */
class DialogManagerKt {

    companion object {

        /**
         * Shows the order-error dialog without the "order failed" heading. The title argument is
         * passed as the content parameter, so it is rendered as a leading HTML block above the
         * error message rather than as a heading.
         */
        @JvmStatic

        fun showErrorDialog(context: Activity, error: ErrorInfo, title: String?) {
            showOrderErrorDialog(context, error, title, false)
        }

        /**
         * Shows a two-button agreement dialog described by a JcDialogBean. Back-press and
         * outside-touch cancellation are both disabled, so the user can leave it only through its
         * buttons. Either button may first raise a second confirmation dialog when the bean
         * carries confirmPop or cancelPop.
         */
        @JvmStatic

        fun showConfirmDialog(context: Activity, bean: JcDialogBean, confirmListener: AgreementDialog.ClickListener, cancelListener: AgreementDialog.ClickListener) {
            val builder =AgreementDialog.Builder(context)

            builder.title(bean.title)
            builder.viceTitle(bean.subTitle)

            builder.cancelable(false)
            builder.canceledOnTouchOutside(false)
            // Missing button labels fall back to localized OK and Cancel strings; an empty string
            // from the bean is kept as given, because only null triggers the fallback.
            builder.confirmDescribe(bean.confirm ?: ResourceUtils.getString2(AppResources.StringRes.str_OK))
            builder.cancelDescribe(bean.cancel ?: ResourceUtils.getString2(AppResources.StringRes.str_cancel))
            builder.showCancelButton(true)
            // Html.fromHtml(String, Int) exists only from API 24, so older devices use the
            // single-argument overload; both branches must be kept in step when the content rules
            // change.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.content(Html.fromHtml(bean.content, Html.FROM_HTML_MODE_COMPACT))
                // The warning text is added only when warn is non-null and non-empty; a null warn
                // makes the safe call yield null, which does not equal true.
                if (bean.warn?.isNotEmpty() == true) {
                    builder.viceContent(Html.fromHtml(bean.warn, Html.FROM_HTML_MODE_COMPACT))
                }
            } else {
                builder.content(Html.fromHtml(bean.content))
                if (bean.warn?.isNotEmpty() == true) {
                    builder.viceContent(Html.fromHtml(bean.warn))
                }
            }
            builder.gravity(Gravity.CENTER_VERTICAL)

            // promptInfo becomes an extra button with no click handler, and it is added only when
            // non-empty.
            if (bean.promptInfo?.isNotEmpty() == true) {
                builder.setExtraButton(bean.promptInfo, null)
            }

            // Only the exact string "1" turns on scroll-to-bottom; null or any other value leaves
            // the builder default.
            if (bean.isScrollToTheBottom == "1") {
                builder.needScrollToBottom(true)
            }

            // With confirmPop present, pressing confirm does not call confirmListener at once. A
            // ConfirmDialog opens over the agreement dialog, and only its own confirm passes the
            // outer dialog to confirmListener and then dismisses both, outer first. Its cancel
            // closes just the second dialog and leaves the agreement dialog open for another
            // choice. Without confirmPop the listener runs directly, and this code does not
            // dismiss the dialog.
            builder.confirmListener { dialog ->
                if (bean.confirmPop != null) {
                    // 确认前的二次确认弹框
                    val builder = ConfirmDialog.Builder(context)
                    // Each field of the nested pop falls back to a localized default when null, so
                    // a pop with only content still shows a title and two labelled buttons.
                    val title2 = bean.confirmPop.title ?: ResourceUtils.getString2(AppResources.StringRes.str_tips)
                    val confirm = bean.confirmPop.confirm ?: ResourceUtils.getString2(AppResources.StringRes.str_OK)
                    val cancel = bean.confirmPop.cancel ?: ResourceUtils.getString2(AppResources.StringRes.str_cancel)
                    builder.withTitle(title2)
                    builder.withContent(bean.confirmPop.content)
                    builder.withGravity(Gravity.START)

                    builder.withConfirmText(confirm)
                    builder.withCancelText(cancel)
                    builder.withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(confirmDialog: ConfirmDialog) {
                            confirmListener.onClick(dialog)
                            dialog.dismiss()
                            confirmDialog.dismiss()

                        }
                    })
                    builder.withCancelListener(object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(confirmDialog: ConfirmDialog) {
                            confirmDialog.dismiss()
                        }
                    })
                    builder.withCancelVisible(true)
                    builder.withConfirmVisible(true)
                    builder.create().show()
                } else {
                    confirmListener.onClick(dialog)
                }
            }

            // Mirrors the confirm path. With cancelPop present, cancelListener runs only after the
            // user confirms the second dialog, and then both dialogs are dismissed; choosing
            // cancel in the second dialog keeps the agreement dialog on screen.
            builder.cancelListener { dialog ->
                if (bean.cancelPop != null) {
                    // 取消前的二次确认弹框
                    val builder = ConfirmDialog.Builder(context)
                    val title2 = bean.cancelPop.title ?: ResourceUtils.getString2(AppResources.StringRes.str_tips)
                    val confirm = bean.cancelPop.confirm ?: ResourceUtils.getString2(AppResources.StringRes.str_OK)
                    val cancel = bean.cancelPop.cancel ?: ResourceUtils.getString2(AppResources.StringRes.str_cancel)
                    builder.withTitle(title2)
                    builder.withContent(bean.cancelPop.content)
                    builder.withGravity(Gravity.START)

                    builder.withConfirmText(confirm)
                    builder.withCancelText(cancel)
                    builder.withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(confirmDialog: ConfirmDialog) {
                            cancelListener.onClick(dialog)
                            dialog.dismiss()

                            confirmDialog.dismiss()

                        }
                    })
                    builder.withCancelListener(object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(confirmDialog: ConfirmDialog) {
                            confirmDialog.dismiss()
                        }
                    })
                    builder.withCancelVisible(true)
                    builder.withConfirmVisible(true)
                    builder.create().show()
                } else {
                    cancelListener.onClick(dialog)
                }
            }


            // Nothing is shown until build() here, so every listener above is attached before the
            // dialog can receive a click.
            builder.build().show()
        }

        /**
         * 提示弹框：“我知道了”关闭，另一个按钮交给 [onConfirm] 处理
         */
        fun showRetrievePasswordDialog(context: Context, content: String, onConfirm: (DoubleButtonDialog2) -> Unit): DoubleButtonDialog2 {
            val builder = DoubleButtonDialog2.Builder(context)
            builder.setCanceledOnTouchOutside(false)
            builder.setTitleText(context.getString(AppResources.StringRes.str_tips))
            builder.setContentText(content)
            builder.setConfirmButton(true, true)
            builder.setConfirmDescribe(context.getString(AppResources.StringRes.str_i_know))
            builder.setConfirmOnClickListener(object : DoubleButtonDialog2.OnButtonClickListener {
                override fun onClick(dialog: DoubleButtonDialog2) {
                    dialog.dismiss()
                }
            })
            builder.setCancelButton(true, true)
            builder.setCancelDescribe(context.getString(AppResources.StringRes.str_retrieve_password))
            builder.setCancelOnClickListener(object : DoubleButtonDialog2.OnButtonClickListener {
                override fun onClick(dialog: DoubleButtonDialog2) {
                    onConfirm.invoke(dialog)
                }
            })
            val dialog = builder.create()
            dialog.show()
            return dialog
        }

        @JvmStatic

        fun showAgreementDialog(context: Context, content: String, confirmListener: ConfirmDialog.OnButtonClickListener): ConfirmDialog {
            // An outside touch cannot close this dialog; only its buttons can.
            val builder = ConfirmDialog.Builder(context)
            builder.withCanceledOnTouchOutside(false)
            builder.withTitle(context.getString(AppResources.StringRes.str_option_transaction_note))

            if (Build.VERSION.SDK_INT >= 24) {
                builder.withContent(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT))
            } else {
                builder.withContent(Html.fromHtml(content))
            }

            // Agreeing forwards the ConfirmDialog to confirmListener and does not dismiss it here,
            // so closing it after agreement is left to the listener; disagreeing only dismisses.
            builder.withConfirmText(context.getString(AppResources.StringRes.str_agree))
            builder.withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(confirmDialog: ConfirmDialog) {
                    confirmListener.onClick(confirmDialog)
                }
            })
            builder.withCancelVisible(true)
            builder.withCancelText(context.getString(AppResources.StringRes.str_disagree))
            builder.withCancelListener(object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(confirmDialog: ConfirmDialog) {
                    confirmDialog.dismiss()
                }
            })

            // Shows a "do not remind again" check box. This function does not read it, so any use
            // of that choice happens in the code that receives the dialog.
            builder.withCheckVisible(true)
            builder.withCheckTips(ResourceUtils.getString2(AppResources.StringRes.str_do_not_remind_again))
            val dialog = builder.create()
            dialog.show()
            return dialog
        }


        /**
         * 不支持做空的提示，可点击跳转到可做空股票列表
         */
        @JvmStatic

        fun showShortSellTips(context: Activity) {
            // The whole tip text becomes one link whose click opens the short-selling stock list.
            val content = SpannableString(ResourceUtils.getString2(AppResources.StringRes.str_click_to_show_short_list_stocks))
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PageNavigator.openShortList(context)
                }

                // ClickableSpan's base updateDrawState paints text in linkColor and underlines it.
                // Setting linkColor before calling super makes the link draw in the skinned red
                // colour instead of the theme's default link colour.
                @RequiresApi(Build.VERSION_CODES.M)
                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor = context.resources.getColor(SkinUtils.getColorRes(AppResources.ColorRes.cor_EE2F21))
                    super.updateDrawState(ds)
                }
            }
            // The span runs from 0 to the text's length, so every character of the vice content
            // belongs to the link.
            content.setSpan(clickableSpan, 0, content.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            val builder = ConfirmDialog.Builder(context)
            builder.withTitle(ResourceUtils.getString2(AppResources.StringRes.str_tips))
            builder.withContent(ResourceUtils.getString2(AppResources.StringRes.str_unsupport_stock_to_short))
            builder.withViceContent(content)
            builder.withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(confirmDialog: ConfirmDialog) {
                    confirmDialog.dismiss()
                }
            })
            builder.create().show()
        }

        /**
         * @param activity
         * @param error 错误信息
         * @param content 内容（弹框的提示内容，多放的是可能出现失败的原因）
         * @param showTitle 是否显示title内容（适用于提交订单弹框）
         */
        @JvmStatic
        fun showOrderErrorDialog(activity: Activity, error: ErrorInfo, content: String?, showTitle: Boolean = true) {
            // Content and error message are merged into one HTML string. For content "Limit
            // exceeded" and errorMessage "Please retry", sb becomes "<div>Limit
            // exceeded</div><br/>Please retry". With empty content only the message remains, and
            // with both empty the body is blank. con is reassigned only in the 10364 branch.
            var con = content
            var sb = StringBuilder()
            if (TextUtils.isEmpty(content).not()) {
                sb.append("<div>").append(content).append("</div>").append("<br/>")
            }
            if (TextUtils.isEmpty(error.errorMessage).not()) {
                sb.append(error.errorMessage)
            }
            // Each recognised code builds its own dialog and returns early, so the generic dialog
            // at the bottom appears only for other codes or a null errorCode, where the safe call
            // makes every comparison false. All branches share the same shell: no outside-touch
            // cancel, a close icon, the "order failed" title only when showTitle is true, and
            // left-aligned content.
            if (error.errorCode?.toInt() == 10325) {
                val builder = DoubleButtonDialog2.Builder(activity)
                builder.setCanceledOnTouchOutside(false)
                builder.setShowCloseIconFlag(true)
                if (showTitle) {
                    builder.setTitleText(ResourceUtils.getString2(AppResources.StringRes.str_order_fail))
                }
                builder.setContentGravity(Gravity.LEFT)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setContentText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT))
                } else {
                    builder.setContentText(Html.fromHtml(sb.toString()))
                }
                // For 10325 the confirm button opens the deposit page and the second button only
                // dismisses.
                builder.setConfirmDescribe(ResourceUtils.getString2(AppResources.StringRes.str_deposit_2_active))
                builder.setConfirmOnClickListener(object : DoubleButtonDialog2.OnButtonClickListener {
                    override fun onClick(dialog: DoubleButtonDialog2) {
                        PageNavigator.openDeposit(activity)
                        dialog.dismiss()
                    }
                })
                builder.setCancelButton(true, false)
                builder.setCancelDescribe(ResourceUtils.getString2(AppResources.StringRes.str_cancel))
                builder.setCancelOnClickListener(object : DoubleButtonDialog2.OnButtonClickListener {
                    override fun onClick(dialog: DoubleButtonDialog2) {
                        dialog.dismiss()
                    }
                })
                builder.create().show()
                return
            } else if (error.errorCode?.toInt() == 10326) {
                val builder = DoubleButtonDialog2.Builder(activity)
                builder.setCanceledOnTouchOutside(false)
                builder.setShowCloseIconFlag(true)
                if (showTitle) {
                    builder.setTitleText(ResourceUtils.getString2(AppResources.StringRes.str_order_fail))
                }
                builder.setContentGravity(Gravity.LEFT)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setContentText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT))
                } else {
                    builder.setContentText(Html.fromHtml(sb.toString()))
                }
                builder.setConfirmDescribe(ResourceUtils.getString2(AppResources.StringRes.str_deposit_2_active))
                builder.setConfirmOnClickListener(object : DoubleButtonDialog2.OnButtonClickListener {
                    override fun onClick(dialog: DoubleButtonDialog2) {
                        PageNavigator.openDeposit(activity)
                        dialog.dismiss()
                    }
                })
                // Unlike the 10325 branch, the second button here opens identity authentication
                // before dismissing, so the user gets two routes out of the error.
                builder.setCancelButton(true, true)
                builder.setCancelDescribe(ResourceUtils.getString2(AppResources.StringRes.str_ca_2_active))
                builder.setCancelOnClickListener(object : DoubleButtonDialog2.OnButtonClickListener {
                    override fun onClick(dialog: DoubleButtonDialog2) {
                        PageNavigator.openIdentityAuthentication(activity)
                        dialog.dismiss()
                    }
                })
                builder.create().show()


                return
            } else if (error.errorCode?.toInt() == 10341) {
                var builder = ConfirmDialog.Builder(activity)
                builder.withCanceledOnTouchOutside(false)
                builder.withCloseVisible(true)
                if (showTitle) {
                    builder.withTitle(ResourceUtils.getString2(AppResources.StringRes.str_order_fail))
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.withContent(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT))
                } else {
                    builder.withContent(Html.fromHtml(sb.toString()))
                }
                builder.withGravity(Gravity.LEFT)
                builder.withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_agree))
                builder.withConfirmListener(object :ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        // Agreeing fires an AgreementRequest carrying the session user's funds
                        // account to /account/saveIdentificationCode and dismisses at once. The
                        // listener's callbacks are empty, so the dialog neither waits for nor
                        // reports the outcome.
                        val request = AgreementRequest()
                        request.fundsAccount = AppSession.instance.user.fundsAccount
                        RequestService.getInstance(activity).request(request, object : MessageListener {
                            override fun onMessage(message: TMessage?) {
                            }

                            override fun onFailure(message: TMessage?) {
                            }

                            override fun onError(message: TMessage?) {
                            }
                        }, "/account/saveIdentificationCode")
                        dialog.dismiss()
                    }
                })
                builder.withCancelVisible(true)
                builder.withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_close))
                builder.withCancelListener(object :  ConfirmDialog.OnButtonClickListener{
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                    }
                })
                builder.create().show()
                return
            } else if (error.errorCode?.toInt() == 10342) {
                var builder = ConfirmDialog.Builder(activity)
                builder.withCanceledOnTouchOutside(false)
                builder.withCloseVisible(true)
                if (showTitle) {
                    builder.withTitle(ResourceUtils.getString2(AppResources.StringRes.str_order_fail))
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.withContent(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT))
                } else {
                    builder.withContent(Html.fromHtml(sb.toString()))
                }
                builder.withGravity(Gravity.LEFT)
                // For 10342 the dialog only informs: a single acknowledge button that dismisses.
                builder.withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_know))
                builder.withConfirmListener(object :ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                    }
                })
                builder.create().show()
                return
            } else if (error.errorCode?.toInt() == 10343) {
                var builder = ConfirmDialog.Builder(activity)
                builder.withCanceledOnTouchOutside(false)
                builder.withCloseVisible(true)
                if (showTitle) {
                    builder.withTitle(ResourceUtils.getString2(AppResources.StringRes.str_order_fail))
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.withContent(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT))
                } else {
                    builder.withContent(Html.fromHtml(sb.toString()))
                }
                builder.withGravity(Gravity.LEFT)
                // For 10343 the confirm button dials customer service; the cancel button only
                // closes.
                builder.withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_contact_service))
                builder.withConfirmListener(object :ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        PageNavigator.dialCustomerService(activity)
                        dialog.dismiss()
                    }
                })
                builder.withCancelVisible(true)
                builder.withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_close))
                builder.withCancelListener(object :ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                    }
                })

                builder.create().show()
                return
            } else if (error.errorCode?.toInt() == 10096) {
                var builder = ConfirmDialog.Builder(activity)
                builder.withCanceledOnTouchOutside(false)
                builder.withCloseVisible(true)
                if (showTitle) {
                    builder.withTitle(ResourceUtils.getString2(AppResources.StringRes.str_order_fail))
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.withContent(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT))
                } else {
                    builder.withContent(Html.fromHtml(sb.toString()))
                }
                builder.withGravity(Gravity.LEFT)
                // 10096 behaves like 10343 and differs only in the cancel button's label.
                builder.withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_contact_service))
                builder.withConfirmListener(object :ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        PageNavigator.dialCustomerService(activity)
                        dialog.dismiss()
                    }
                })
                builder.withCancelVisible(true)
                builder.withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_temporarily_not_deal_with))
                builder.withCancelListener(object :ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                    }
                })

                builder.create().show()
                return
            } else if (error.errorCode?.toInt() == 10364) {
                val builder = ConfirmDialog.Builder(activity)
                builder.withCanceledOnTouchOutside(false)
                builder.withCloseVisible(true)
                if (showTitle) {
                    builder.withTitle(ResourceUtils.getString2(AppResources.StringRes.str_order_fail))
                }

                // This branch shows plain text, not the HTML in sb: the first non-empty of
                // errorMessage, then content, then errorCode as text. With an empty errorMessage
                // and content "Insufficient balance", the body is "Insufficient balance"; with
                // both empty it is the code's string form.
                con = error.errorMessage?.takeIf { it.isNotEmpty() } ?: content?.takeIf { it.isNotEmpty() } ?: error.errorCode.toString()
                builder.withContent(con)

                builder.withGravity(Gravity.LEFT)
                // The confirm button opens the internal fund transfer page, passing false.
                builder.withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_go_trans))
                builder.withConfirmListener(object :ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        PageNavigator.openInternalFundTransfer(activity, false)
                        dialog.dismiss()
                    }
                })
                builder.withCancelVisible(true)
                builder.withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_cancel))
                builder.withCancelListener(object :ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                    }
                })
                builder.create().show()
                return
            }
            // Fallback for any other or null error code: the shared shell with one acknowledge
            // button that dismisses.
            var builder = ConfirmDialog.Builder(activity)
            builder.withCanceledOnTouchOutside(false)
            builder.withCloseVisible(true)
            if (showTitle) {
                builder.withTitle(ResourceUtils.getString2(AppResources.StringRes.str_order_fail))
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.withContent(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT))
            } else {
                builder.withContent(Html.fromHtml(sb.toString()))
            }
            builder.withGravity(Gravity.LEFT)
            builder.withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_know))
            builder.withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    dialog.dismiss()
                }
            })
            builder.create().show()
        }


        /**
         * 取消订单相关的弹框提示
         */
        @JvmStatic

        fun showCancelAllOrderConfirm(activity: Activity, confirmListener:  ConfirmDialog.OnButtonClickListener) {
            // The caller's listener is attached to confirm as-is, so it alone decides what
            // confirming does and whether the dialog closes; cancel only dismisses.
            var builder = ConfirmDialog.Builder(activity)
            builder.withTitle(ResourceUtils.getString2(AppResources.StringRes.str_tips))
            builder.withContent(ResourceUtils.getString2(AppResources.StringRes.str_cancel_all_order_tips3))
            builder.withGravity(Gravity.START)
            builder.withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_OK))
            builder.withConfirmListener(confirmListener)
            builder.withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_cancel))
            builder.withCancelListener(object :ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    dialog.dismiss()
                }
            })
            builder.withCancelVisible(true).withConfirmVisible(true)
            builder.create().show()
        }

        /**
         * 取消订单相关的弹框提示
         */
        @JvmStatic

        fun showCancelAllOrderNotice(activity: Activity) {
            // No title is set, so this notice shows only its content and a single acknowledge
            // button.
            var builder = ConfirmDialog.Builder(activity)
            builder.withContent(ResourceUtils.getString2(AppResources.StringRes.str_cancel_all_order_tips4))
            builder.withGravity(Gravity.START)
            builder.withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_i_know))
            builder.withConfirmListener(object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    dialog.dismiss()
                }
            })
            builder.create().show()
        }


        /**
         * 账户类型选择弹窗。
         */
        @JvmStatic

        fun showAccountChooserPopup(context: Activity, anchor: View?, isCryptoAccount: Boolean, onToggleCrypto: (Boolean) -> Unit, dismissListener: PopupWindow.OnDismissListener?): PopupWindow? {
            // Returns null without showing anything when there is no anchor, no fund account in
            // the session, or fewer than two accounts in its list; callers must handle the null.
            if (anchor == null) return null
            val fundAccout = AppSession.instance.fundAccount ?: return null
            if (fundAccout.accountList.isNullOrEmpty() || fundAccout.accountList.size < 2) {
                return null
            }
            val layout = LayoutInflater.from(context).inflate(AppResources.LayoutRes.popwindow_trade_choose_account, null)
            // Skin attributes are injected into the freshly inflated view before it is shown, so
            // it follows the current theme.
            SkinManager.getInstance().injectSkin(layout)
            // The last argument makes the popup focusable, so it takes key and touch focus while
            // open.
            val window = PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
            val bubbleLayout = layout.findViewById<BubbleLayout>(AppResources.IdRes.bubblelayout)
            bubbleLayout.setBubbleColor(ResourceUtils.getColor2(SkinUtils.getColorRes(AppResources.ColorRes.cor_public_new_pop_bg)))
            val tvSecurity = layout.findViewById<TextView>(AppResources.IdRes.tv_security)
            val tvCrypto = layout.findViewById<TextView>(AppResources.IdRes.tv_crypto)

            // Either entry reports the chosen side to onToggleCrypto, false for the securities
            // account and true for the crypto one, then dismisses, which also restores the window
            // underneath.
            tvSecurity.setOnClickListener {
                onToggleCrypto.invoke(false)
                window.dismiss()
            }
            tvCrypto.setOnClickListener {
                onToggleCrypto.invoke(true)
                window.dismiss()
            }
            tvSecurity.text = AccountUtils.getFundAccountDisplay(false)
            tvCrypto.text = AccountUtils.getFundAccountDisplay(true)
            // Only the active account's label is coloured red; the other keeps its layout colour.
            if (isCryptoAccount) {
                tvCrypto.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21))
            } else {
                tvSecurity.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21))
            }

            window.isTouchable = true

            // Returning false lets every touch go on to the popup's normal handling.
            window.setTouchInterceptor(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    return false
                }
            })
            // A non-null background drawable is what lets a PopupWindow dismiss on outside touches
            // and the back key on older platform versions.
            window.setBackgroundDrawable(BitmapDrawable())
            // Lowering the activity window's alpha to 0.8 and adding FLAG_DIM_BEHIND darkens the
            // page under the popup. Both changes stay on the activity until the dismiss listener
            // undoes them.
            val lp = context.window.attributes
            lp?.alpha = 0.8f
            context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            context.window.attributes = lp
            window.showAsDropDown(anchor, 0, 0)
            // Restores full opacity and clears the dim flag before forwarding to the caller's
            // dismissListener, so the caller sees the page already undimmed.
            window.setOnDismissListener {
                val lp1 = context.window.attributes
                lp1.alpha = 1f
                context.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                context.window.attributes = lp1
                dismissListener?.onDismiss()
            }
            return window
        }

        /**
         * 客服popupwindow
         */
        fun showServicePopup(context: Activity, anchor: View): PopupWindow? {
            // Inflated without a parent, the root takes its size from the PopupWindow created
            // below.
            val binding = ContactServiceBottomPopupBinding.inflate(LayoutInflater.from(context), null, false)
            // An empty click listener makes the container clickable, so taps on its blank area are
            // consumed there.
            binding.containerLayout.setOnClickListener {
            }
            binding.layoutOne.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_online_service))
            binding.layoutTwo.setLeftContent(ResourceUtils.getString2(AppResources.StringRes.str_service_hotline))
            binding.layoutTwo.setRightContent(ResourceUtils.getString2(AppResources.StringRes.str_service_hotline_value))
            binding.layoutOne.setOnClickListener {
                PageNavigator.openCustomerChat(context)
            }
            // ACTION_DIAL opens the dialer with the hotline number filled in and does not place
            // the call itself.
            binding.layoutTwo.setOnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:${ResourceUtils.getString2(AppResources.StringRes.str_service_hotline_value)}")
                context.startActivity(intent)
            }
            SkinManager.getInstance().injectSkin(binding.containerLayout)
            val window = PopupWindow(binding.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
            window.isTouchable = true
            window.setBackgroundDrawable(BitmapDrawable())
            // Only the alpha is lowered here, to 0.3. The dismiss listener sets it back to 1 and
            // also clears FLAG_DIM_BEHIND; clearFlags on a flag that was never set changes
            // nothing.
            val lp = context.window.attributes
            lp.alpha = 0.3f
            context.window.attributes = lp
            window.setOnDismissListener {
                val lp1 = context.window.attributes
                lp1.alpha = 1f
                context.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                context.window.attributes = lp1
            }
            // The bottom button dismisses the popup, which runs the alpha restore above.
            binding.tvBottomBtn.setOnClickListener {
                window.dismiss()
            }
            // With MATCH_PARENT width and Gravity.BOTTOM, the panel spans the screen at its bottom
            // edge; the anchor only supplies the window to attach to. The window is returned
            // whenever the function completes, despite the nullable return type.
            window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
            return window
        }

        /**
         * 普通提示弹框
         */
        @JvmStatic
        fun showTipsDialog(activity: Activity, content: String) {
            // A close-only tip: the confirm button is hidden, and the cancel-slot button, labelled
            // close, dismisses.
            val builder = ConfirmDialog.Builder(activity)
            builder.withTitle(ResourceUtils.getString2(AppResources.StringRes.str_tips))
            builder.withContent(content)
            builder.withGravity(Gravity.START)
            builder.withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_close))
            builder.withCancelListener(object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    dialog.dismiss()
                }
            }).withCancelVisible(true).withConfirmVisible(false)
            builder.create().show()
        }


        /**
         * 打开交易品类选择弹框
         */
        fun showTradeTypeSheet(context: FragmentActivity, exchange: String, typeDesc: TradeTypeDesc, current: TradeType) {
            // Shows the sheet as a fragment on the activity's support fragment manager.
            TradeTypeSheet(typeDesc,current).show(context.supportFragmentManager, "")
        }


        fun showUpgradeWhenError(context: Activity, bean: MarketBean?, isCryptoAccount: Boolean, errorCode: Int, customMessage: String? = null) {
            // The chain runs synchronously on the calling thread, because no scheduler is applied.
            // just emits the code, map refines it, flatMap shows a dialog, and doOnNext navigates
            // for each value that dialog emits.
            Flowable.just(errorCode).map { e ->
                when (e) {
                    // Only 2004 is refined, and only when bean is non-null. Checks run in order
                    // and the first match wins: China market gives 20043, option 20045, US 20042,
                    // speType "Y" 20044 and HK 20041. A US option, for example, maps to 20045
                    // because the option test comes first. With no bean or no match, the code
                    // stays 2004.
                    2004 -> {
                        // 按标的所属市场细分权限不足的错误码
                        bean?.let { b ->
                            if (AppSession.isChinaMarketCode(b.exchange)) return@map 20043
                            if (StockViewUtils.isOptionBean(b)) return@map 20045
                            if (AppSession.isUsCode(b.exchange)) {
                                return@map 20042
                            }
                            if (TextUtils.isEmpty(b.speType).not() && TextUtils.equals(b.speType, "Y")) {
                                return@map 20044
                            }
                            if (AppSession.isHkCode(b.exchange)) {
                                return@map 20041
                            }
                        }
                    }
                }
                // Every code other than a refined 2004 passes through unchanged.
                e
            }.flatMap { t ->
                if (isCryptoAccount && 3005 == t) {
                    // A crypto account with code 3005 gets the money-power dialog; every other
                    // case goes to the order-failure dialog with the refined code. Each Flowable
                    // emits only what the helper pushes through its emitter, and MISSING applies
                    // no buffering or dropping to those items.
                    Flowable.create<Int>({ emitter ->
                        DialogHelper2.showMoneyPowerWeak(context, emitter, customMessage)
                    }, BackpressureStrategy.MISSING)
                } else {
                    Flowable.create<Int>({ emitter ->
                        DialogHelper2.showOrderFailWithCode(context, t, emitter, customMessage)
                    }, BackpressureStrategy.MISSING)
                }
            }.doOnNext {
                // Navigation depends on the value the dialog emits, not on the original code: 3005
                // or 20045 opens the browser-or-upgrade page with true, and any other value with
                // false. If the helper never emits, no navigation happens.
                if (it == 3005 || it == 20045) {
                    PageNavigator.openBrowserOrUpgradeAccount(context, true)
                } else {
                    PageNavigator.openBrowserOrUpgradeAccount(context, false)
                }
            }.subscribe()
        }

    }

}
