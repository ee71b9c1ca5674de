/*
 * Builds and shows the app's modal dialogs, plus one anchored tip popup, for trading, deposit,
 * new-stock purchase, account and notice flows, each from a static method that takes a Context and
 * the caller's listeners. Most methods assemble a ConfirmDialog, DoubleButtonDialog2,
 * DoubleButtonDialog, CommonDialog or SupplementDialog through a builder or setters. They fill its
 * text from string resources or a passed bean, then either show it at once or return it unshown.
 * Button taps go back to the caller's listeners or to RxJava emitters, and many handlers dismiss
 * the dialog themselves. Two static fields hold dialogs across calls: cachedDialog, which
 * getOrCreateCachedDialog reuses, and dialog. The methods after the divider mostly forward to the
 * earlier builders under other names.
 */
package com.ixsaren.jcstock.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.android.base.develop.ui.StatusBarDialog;
import com.android.base.develop.utils.other.ResourceUtils;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.adapter.MarketTagsAdapter;
import com.ixsaren.jcstock.busi.POJO.IPO.HKNewStockCountInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.NoticeDetail;
import com.ixsaren.jcstock.busi.POJO.OptionalAccountInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.DepositeInfoNew;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.POJO.exchange.RequestDebtAndRateParam;
import com.ixsaren.jcstock.busi.POJO.shorttrading.ApplyForShortDetails;
import com.ixsaren.jcstock.common.AdManager;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ImageLoadHelper;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;
import com.ixsaren.jcstock.deposit.bean.PageJump;
import com.ixsaren.jcstock.deposit.bean.SupplementaryMaterial;
import com.ixsaren.jcstock.deposit.depositnew.DepositChooseRegionActivity;
import com.ixsaren.jcstock.hkusipo.NewsLinkSpan;
import com.ixsaren.jcstock.module.account.UrlSpan;
import com.ixsaren.jcstock.module.agreement.AgreementResponse;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.module.dialog.DoubleButtonDialog;
import com.ixsaren.jcstock.module.dialog.DoubleButtonDialog2;
import com.ixsaren.jcstock.ui.currencyexchange.CurrencyExchangeActivity;
import com.ixsaren.jcstock.view.popupwindow.SlidingDrawerPopupWindow;
import com.ixsaren.jcstock.view.text.IconSpan;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.changeskin.SkinManager;

import io.reactivex.Maybe;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

public class DialogHelper2 {
    /**
     * Set by getOrCreateCachedDialog on its first call with non-empty tips. Nothing in this class
     * sets it back to null, so while it holds a dialog, every later call gets that same instance.
     */
    public static CommonDialog cachedDialog;

    /**
     * Lets a back press or an outside touch close the dialog, and shows it before returning it.
     * The phone row opens the dialer, the email row an email composer, and the OK view dismisses.
     */
    public static Dialog createContactUsDialog(Context context) {
        // The anonymous StatusBarDialog finds its three views in initLayout and wires them in
        // initData, so initData depends on initLayout having run first.
        Dialog dialog = new StatusBarDialog(context) {

            LinearLayout emailLayout;
            LinearLayout phoneLayout;
            TextView okView;

            @Override
            protected void initLayout() {
                // The skin is injected into the root view right after the layout is set, before
                // the child rows are looked up under that root.
                setContentView(AppResources.LayoutRes.dialog_contact_us_us);
                View rootView = findViewById(AppResources.IdRes.layout_root);
                SkinManager.getInstance().injectSkin(rootView);
                emailLayout=rootView.findViewById(AppResources.IdRes.layout_email);
                phoneLayout=rootView.findViewById(AppResources.IdRes.layout_phone);
                okView=rootView.findViewById(AppResources.IdRes.tv_ok);
            }

            // Left empty: this dialog fetches and binds nothing between finding its views and
            // wiring them.
            @Override
            protected void loadData() {

            }

            @Override
            protected void initData() {
                // Both rows pass the outer Context rather than the dialog's own, so startActivity
                // runs on the caller's Context.
                phoneLayout.setOnClickListener(v->callService(context,v));
                emailLayout.setOnClickListener(v->sendEmail(context,v));
                okView.setOnClickListener(v->closeDialog(v));
            }

            //拨打电话，跳到拨打电话页面
            private void callService(Context context, View view) {
                // ACTION_DIAL only opens the dialer with the hotline number filled in and places
                // no call. Any exception from startActivity, such as no app handling the intent,
                // is printed and swallowed, so the dialog stays open.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + context.getString(AppResources.StringRes.str_hotline_short_new_us)));
                    context.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            //发邮件，跳到邮件页面
            private void sendEmail(Context context, View view) {
                try {
                    // A mailto: URI with ACTION_SENDTO lets only email apps answer. As with the
                    // call, a failure to start is printed and ignored.
                    Uri uri = Uri.parse("mailto:" + context.getString(AppResources.StringRes.str_email_new_us));
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    context.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            private void closeDialog(View view){
                dismiss();
            }

        };
        // Cancelable and closable by an outside touch. show() is called here, so the caller
        // receives a dialog already on screen.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Returns null, creating nothing, when regions or listener is null. Otherwise it shows a
     * dialog of up to three region buttons; each open button reports its region, together with
     * this dialog, to the listener.
     */
    public static Dialog createChooseCurrencyDialog(Context context, List<DepositeInfoNew> regions,
                                                    DepositChooseRegionActivity.OnRegionSelectedListener listener) {
        if (regions != null && listener != null) {
            Dialog dialog = new StatusBarDialog(context) {

                // The three fixed slots map to regions 0, 1 and 2 in list order.
                TextView firstView;
                TextView secondView;
                TextView thirdView;

                @Override
                protected void initLayout() {
                    setContentView(AppResources.LayoutRes.dialog_choose_currency);
                    View rootView = findViewById(AppResources.IdRes.layout_root);
                    SkinManager.getInstance().injectSkin(rootView);
                    firstView = findViewById(AppResources.IdRes.tv_currency1);
                    secondView = findViewById(AppResources.IdRes.tv_currency2);
                    thirdView = findViewById(AppResources.IdRes.tv_currency3);
                }

                @Override
                protected void loadData() {
                    // Three or more regions fill all three views from indexes 0 to 2, and an empty
                    // list fills none of them. Regions after the third are never
                    // shown.
                    if (regions.size() == 1) {
                        // With one region the second and third slots are hidden. For example, a
                        // one-item list shows only firstView with that region's name.
                        secondView.setVisibility(View.GONE);
                        thirdView.setVisibility(View.GONE);
                        firstView.setText(regions.get(0).getRegion());
                    } else if (regions.size() == 2) {
                        // With two regions only the third slot is hidden.
                        thirdView.setVisibility(View.GONE);
                        firstView.setText(regions.get(0).getRegion());
                        secondView.setText(regions.get(1).getRegion());
                    } else if (regions.size() > 2) {
                        firstView.setText(regions.get(0).getRegion());
                        secondView.setText(regions.get(1).getRegion());
                        thirdView.setText(regions.get(2).getRegion());
                    }
                }

                // Each filled slot is either greyed out, when its region is closed, or given a
                // click listener, never both. A closed region's view therefore has no listener at
                // all. The size guards match those in loadData, so an empty list wires nothing.
                @Override
                protected void initData() {
                    if (regions.size() > 0) {
                        if (isRegionClosed(regions.get(0))) {
                            setDisabledStyle(firstView);
                        } else {
                            // Inside the lambda, this is the anonymous StatusBarDialog, so the
                            // listener receives this dialog and can dismiss it.
                            firstView.setOnClickListener(v -> listener.onRegionSelected(regions.get(0), this));
                        }
                    }
                    if (regions.size() > 1) {
                        if (isRegionClosed(regions.get(1))) {
                            setDisabledStyle(secondView);
                        } else {
                            secondView.setOnClickListener(v -> listener.onRegionSelected(regions.get(1), this));
                        }
                    }
                    if (regions.size() > 2) {
                        if (isRegionClosed(regions.get(2))) {
                            setDisabledStyle(thirdView);
                        } else {
                            thirdView.setOnClickListener(v -> listener.onRegionSelected(regions.get(2), this));
                        }
                    }
                }

                // 状态为0的地区不可选
                private boolean isRegionClosed(DepositeInfoNew region) {
                    // A null status counts as open, so only a status of exactly 0 disables a slot.
                    // For example, status null or 1 both leave the slot clickable.
                    return region.getStatus() != null && region.getStatus().intValue() == 0;
                }

                private void setDisabledStyle(TextView view) {
                    // A skinMode of 95534 picks the luna drawable and text colour; any other mode
                    // gets the default disabled pair. Only the look changes here; the slot stays
                    // inert because initData sets no listener for it.
                    if (95534 == com.ixsaren.jcstock.common.ResourceUtils.skinMode) {
                        view.setBackgroundResource(AppResources.DrawableRes.shape_0000_c5_f3f5fa_disable_luna);
                        view.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_dialog_btn_disable_text_luna));
                    } else {
                        view.setBackgroundResource(AppResources.DrawableRes.shape_0000_c5_f3f5fa_disable);
                        view.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_dialog_btn_disable_text));
                    }
                }
            };
            // Same closing rules as the contact dialog. The dialog is shown before it is returned.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return dialog;
        }
        return null;
    }

    /**
     * Returns the framework's Theme_Material_Light_Dialog style id; the value depends on no state.
     */
    public static int getDialogTheme() {
        return android.R.style.Theme_Material_Light_Dialog;
    }

    /**
     * Shows the notice content under the tips title with a single button; outside touches do not
     * close it. The response must be non-null, since its content is read while building.
     */
    public static ConfirmDialog showNoticeDialog(Context context, NoticeDetail response,
                                             ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false)
                .withTitle(context.getString(AppResources.StringRes.str_tips))
                .withContent(response.getNoticeContent())
                .withConfirmText(context.getString(AppResources.StringRes.str_i_know))
                .withConfirmListener(dialog -> {
                    // The caller's listener runs before dismiss, while the dialog is still
                    // showing.
                    listener.onClick(dialog);
                    dialog.dismiss();
                });
        ConfirmDialog confirmDialog = builder.create();
        confirmDialog.show();
        return confirmDialog;
    }

    /**
     * Shows a verification-help notice whose highlighted phrase dials the service hotline.
     * isDeposit picks the deposit or the withdraw wording for both the body and the confirm
     * button. Confirm goes straight to the caller's listener, which closes the dialog if needed;
     * the return button only dismisses.
     */
    public static void showVerificationTips(Context context, ConfirmDialog.OnButtonClickListener listener, boolean isDeposit) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        String strContent;
        if (isDeposit)
            strContent = context.getString(AppResources.StringRes.str_verification_tips_content);
        else
            strContent = context.getString(AppResources.StringRes.str_verification_tips_content2);
        // The highlight must occur in the chosen content string. If indexOf returns -1, the span
        // starts at -1 and setSpan throws. Only the first occurrence is linked.
        String strHighlight = context.getString(AppResources.StringRes.str_verification_tips_content_highlight);
        SpannableString span = new SpannableString(strContent);
        // The clickable span opens the dialer prefilled with the hotline value, much like the
        // contact dialog's phone row.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + context.getString(AppResources.StringRes.str_service_hotline_value)));
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // linkColor is set before super.updateDrawState because the superclass paints the
                // text in linkColor and turns on underlining.
                ds.linkColor = ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21);
                super.updateDrawState(ds);
            }
        }, strContent.indexOf(strHighlight), strContent.indexOf(strHighlight) + strHighlight.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.withContent(span);
        builder.withGravity(Gravity.LEFT);
        if (isDeposit) {
            builder.withConfirmText(context.getString(AppResources.StringRes.str_goon_deposit));
        } else {
            builder.withConfirmText(context.getString(AppResources.StringRes.str_goon_withdraw));
        }

        builder.withConfirmListener(listener);
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_return));
        // Cancel only dismisses. Each dismissAlert helper in this class does nothing but call
        // dismiss on the dialog it receives.
        builder.withCancelListener(dialog -> dismissAlertEighteen(dialog));
        builder.create().show();
    }

    private static void dismissAlertEighteen(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Uses the two buttons as a choice rather than a confirmation: cancel carries the complaints
     * label and confirm the suggestions label. The title is empty and the content hidden. Neither
     * button dismisses here, so each listener must close the dialog itself.
     */
    public static void showComplaintDialog(Context context, ConfirmDialog.OnButtonClickListener confirmListener, ConfirmDialog.OnButtonClickListener cancelListener) {
        new ConfirmDialog.Builder(context).
                withTitle("").
                withContent("").
                withCancelVisible(true).
                withContentVisible(false).
                withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_complaints_and_suggestions_complaints)).
                withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_complaints_and_suggestions_suggestions)).
                withConfirmListener(dialog -> {
                    confirmListener.onClick(dialog);
                }).withCancelListener(dialog -> {
            cancelListener.onClick(dialog);
        }).
                create().show();
    }

    /**
     * Confirm dismisses first and then opens the browser-or-upgrade flow with false; cancel only
     * dismisses.
     */
    public static void showOpenUsTips(Context context) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        builder.withContent(context.getString(AppResources.StringRes.str_open_us_tips));
        builder.withConfirmText(context.getString(AppResources.StringRes.str_go_openning));
        builder.withConfirmListener(dialog -> {
            dialog.dismiss();
            PageNavigator.openBrowserOrUpgradeAccount(context, false);

        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dismissAlertTwenty(dialog));
        builder.create().show();
    }

    private static void dismissAlertTwenty(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Links the first occurrence of getUrlContent() inside getContent() to getUrl() through
     * UrlSpan. Confirm only forwards to the listener and leaves the dialog open; the close button
     * dismisses.
     */
    public static void showAgreementDialog(Context context, AgreementResponse response,
                                             ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        SpannableString msp = new SpannableString(response.getContent());
        UrlSpan us = new UrlSpan(context, response.getUrl());
        // If getUrlContent() does not appear in getContent(), start is -1 and setSpan throws, so
        // the response text must contain the link text. Example: content "Read the terms now" with
        // link text "terms" gives start 9 and end 14.
        int start = response.getContent().indexOf(response.getUrlContent());
        msp.setSpan(us, start, start + response.getUrlContent().length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.withContent(msp);
        builder.withGravity(Gravity.LEFT);
        builder.withConfirmText(context.getString(AppResources.StringRes.str_agree));
        builder.withConfirmListener(dialog -> {
            listener.onClick(dialog);
        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_close));
        builder.withCancelListener(dialog -> {
            dialog.dismiss();
        });
        builder.create().show();

    }

    /**
     * Confirm dismisses and then opens the upgrade flow with true; cancel only dismisses. It
     * differs from showMarginUpgradeShortTips only in its body string.
     */
    public static void showMarginUpgradeTips(Context context) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        // The StringBuilder holds a single resource string, so the body equals that string.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(context.getString((AppResources.StringRes.str_update_margin_in_margin_purchase_tips)));
        builder.withContent(strBuilder.toString());
        builder.withConfirmText(context.getString(AppResources.StringRes.str_go_upgrade));
        builder.withConfirmListener(dialog -> openDepositAndDismissFour(context, dialog));
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dismissAlertTwentyTwo(dialog));
        builder.create().show();
    }

    /**
     * Same flow as showMarginUpgradeTips, but with the str_update_margin_in_short_tips body.
     */
    public static void showMarginUpgradeShortTips(Context context) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(context.getString((AppResources.StringRes.str_update_margin_in_short_tips)));
        builder.withContent(strBuilder.toString());
        builder.withConfirmText(context.getString(AppResources.StringRes.str_go_upgrade));
        builder.withConfirmListener(dialog -> openDepositAndDismissFourShort(context, dialog));
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dismissAlertTwentyThree(dialog));
        builder.create().show();
    }

    /**
     * Confirm calls the View listener with a null view and then dismisses, so the listener must
     * not rely on its argument. Cancel only dismisses.
     */
    public static void showCancelConversionTips(Context context, View.OnClickListener listener) {
        new ConfirmDialog.Builder(context).
                withTitle(context.getString(AppResources.StringRes.str_tips)).
                withContent(context.getString(AppResources.StringRes.str_cancel_conversion_tips)).
                withConfirmText(context.getString(AppResources.StringRes.str_OK)).
                withCancelText(context.getString(AppResources.StringRes.str_cancel)).
                withCancelVisible(true).
                withConfirmListener(dialog -> {
                    listener.onClick(null);
                    dialog.dismiss();
                }).
                withCancelListener(dialog -> {
                    dialog.dismiss();
                }).
                create().show();

    }

    private static void dismissAlertTwentyThree(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Dismisses before navigating, so the dialog is already gone when the upgrade page opens. Its
     * body matches openDepositAndDismissFour.
     */
    private static void openDepositAndDismissFourShort(Context context, ConfirmDialog dialog) {
        dialog.dismiss();
        PageNavigator.openBrowserOrUpgradeAccount(context, true);
    }

    private static void dismissAlertTwentyTwo(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    private static void openDepositAndDismissFour(Context context, ConfirmDialog dialog) {
        dialog.dismiss();
        PageNavigator.openBrowserOrUpgradeAccount(context, true);
    }

    /**
     * Shows a full-window image ad, but only when AdManager allows the "myOptionPopup" slot. A
     * null context or bean returns before that check. Tapping the image opens the ad through
     * PageNavigator and closes the dialog; the cancel icon only closes it.
     */
    public static void showAdDialog(final Context context, final BaseAdsInfo bean) {
        if (bean == null || context == null)
            return;

        if (!AdManager.getInstance().shouldShowAd("myOptionPopup"))
            return;

        // A bare AlertDialog with no title or buttons; the whole visible content comes from the
        // inflated ad layout.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is set up. AlertDialog installs its own content
        // when first shown, so the custom view passed to window.setContentView afterwards replaces
        // it.
        dialog.show();
        final Window window = dialog.getWindow();
        // Zero decor padding, together with the MATCH_PARENT width and height set at the end,
        // makes the ad layout fill the whole window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_ad_global_dialog, null);
        ImageView iv_image = view.findViewById(AppResources.IdRes.imageView);
        // The picture URL is made absolute with FormatUtils.toFullUrl, and a bundled default image
        // is passed for use while loading or on failure.
        ImageLoadHelper.loadUrlUilWithOptions(iv_image, FormatUtils.toFullUrl(bean.getPicUrl()), AppResources.DrawableRes.img_ads_window_default);
        view.findViewById(AppResources.IdRes.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The image tap opens the ad first and then dismisses, so the dismiss listener records the
        // show time after navigation starts.
        view.findViewById(AppResources.IdRes.imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openAdsInfo(context, bean);
                dialog.dismiss();
            }
        });
        // The show time is written on every dismissal, whether by the image, the cancel icon or a
        // back press.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                AdManager.getInstance().recordAdShowTime("myOptionPopup");
            }
        });
        // The content view is set only after all listeners are attached to it.
        window.setContentView(view);
        window.setBackgroundDrawableResource(AppResources.ColorRes.transparency);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Passes a null content string, so createActivateDialog builds the activate-reminder title and
     * the linked tips body.
     */
    public static DoubleButtonDialog2 createActivateReminder(Context context, boolean needCa, DoubleButtonDialog2.OnButtonClickListener confirmListener, DoubleButtonDialog2.OnButtonClickListener cancelListener) {
        return createActivateDialog(context, needCa, null, confirmListener, cancelListener);
    }

    /**
     * Shows and returns an activation dialog. A non-null contentStr becomes a plain body under the
     * important-notice title. A null contentStr builds the reminder body from tips1 or tips1_2,
     * chosen by needCa, followed by a line of tips2 linked to the margin tips URL. needCa also
     * decides the buttons.
     */
    public static DoubleButtonDialog2 createActivateDialog(Context context, boolean needCa, String contentStr,
                                                                DoubleButtonDialog2.OnButtonClickListener confirmListener,
                                                                DoubleButtonDialog2.OnButtonClickListener cancelListener) {
        DoubleButtonDialog2.Builder builder = new DoubleButtonDialog2.Builder(context);
        builder.setCanceledOnTouchOutside(false);
        builder.setShowConfirmButtonValue(true);
        // The title and the body both depend only on whether contentStr is null, not on whether it
        // is empty; an empty string still gets the important-notice title.
        if (contentStr != null) {
            builder.setTitleText(context.getString(AppResources.StringRes.str_important_notice));
        } else {
            builder.setTitleText(context.getString(AppResources.StringRes.str_activate_reminder));
        }

        if (contentStr != null) {
            builder.setContentString(contentStr);
        } else {
            String tipText;
            if (needCa) {
                tipText = context.getString(AppResources.StringRes.str_activate_reminder_tips1) + "\n" + context.getString(AppResources.StringRes.str_activate_reminder_tips2);
            } else {
                tipText = context.getString(AppResources.StringRes.str_activate_reminder_tips1_2) + "\n" + context.getString(AppResources.StringRes.str_activate_reminder_tips2);
            }
            String linkText = context.getString(AppResources.StringRes.str_activate_reminder_tips2);
            SpannableString span = new SpannableString(tipText);

            // The link runs from the first occurrence of tips2 to the end of tipText. Because
            // tips2 is appended last after a newline, this is that final line, unless tips1
            // already contains the tips2 text; then the span starts at that earlier copy.
            NewsLinkSpan newsLinkSpan = new NewsLinkSpan(context, ServerUrls2.getMarginTipsUrl(), AppResources.ColorRes.cor_EE2F21);
            span.setSpan(newsLinkSpan, tipText.indexOf(linkText), tipText.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.setContentSpan(span);
        }

        builder.setContentGravity(Gravity.LEFT);

        // These two calls are the defaults for the no-CA case; the needCa branch below overwrites
        // both.
        builder.setConfirmText(context.getString(AppResources.StringRes.str_deposit_2_active));
        builder.setConfirmListener(dialog -> confirmListener.onClick(dialog));
        //如果需要ca，则显示两个按钮
        if (needCa) {
            // The confirm button now reads as CA activation, and the deposit label moves to the
            // cancel button, which forwards to cancelListener.
            builder.setConfirmText(context.getString(AppResources.StringRes.str_ca_2_active));
            builder.setConfirmListener(dialog -> confirmListener.onClick(dialog));
            builder.setConfirmButton(true, true);
            builder.setCancelText(context.getString(AppResources.StringRes.str_deposit_2_active));
            builder.setCancelListener(dialog -> cancelListener.onClick(dialog));
            builder.setCancelButton(true, false);
        } else {
            // Without CA, the cancel button only dismisses and cancelListener is not attached.
            builder.setConfirmButton(true, false);

            builder.setCancelText(context.getString(AppResources.StringRes.str_cancel));
            builder.setCancelListener(dialog -> dismissConfirm(dialog));
        }
        // The dialog is shown before it is returned.
        DoubleButtonDialog2 activateDialog = builder.create();
        activateDialog.show();
        return activateDialog;
    }

    private static void dismissConfirm(DoubleButtonDialog2 dialog) {
        dialog.dismiss();
    }

    /**
     * Shows and returns an update prompt with the given body. The go-update button is wired
     * directly to listener, with no dismiss wrapper. Outside touches close it.
     */
    public static DoubleButtonDialog2 createUpdateTipsDialog(Context context, String content, DoubleButtonDialog2.OnButtonClickListener listener) {
        DoubleButtonDialog2.Builder builder = new DoubleButtonDialog2.Builder(context);
        builder.setCanceledOnTouchOutside(true);
        builder.setShowConfirmButtonValue(true);
        builder.setTitleText(ResourceUtils.getString2(AppResources.StringRes.str_tips));
        builder.setContentString(content);
        builder.setCancelButton(true, false);
        builder.setConfirmListener(listener);
        builder.setConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_go_update));
        builder.setConfirmButton(false, false);
        DoubleButtonDialog2 updateDialog = builder.create();
        updateDialog.show();
        return updateDialog;
    }

    /**
     * Shows and returns a message dialog with the content centred vertically and aligned left. A
     * null title skips setTitleText, and no listeners are set here. Outside touches close it.
     */
    public static DoubleButtonDialog2 createMessageDialog(Context context, String title, String content) {
        DoubleButtonDialog2.Builder builder = new DoubleButtonDialog2.Builder(context);
        builder.setCanceledOnTouchOutside(true);
        builder.setShowConfirmButtonValue(true);
        if (title != null) {
            builder.setTitleText(title);
        }
        builder.setContentString(content);
        builder.setContentGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        builder.setCancelButton(false, false);
        DoubleButtonDialog2 messageDialog = builder.create();
        messageDialog.show();
        return messageDialog;
    }

    /**
     * Returns an unshown reminder with confirmStr as the body and a tappable risk-level note below
     * it. OK goes to the caller's listener. Tapping the note opens the risk-level page and
     * dismisses.
     */
    public static CommonDialog createRiskLevelDialog(Context context, String confirmStr, View.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(context.getString(AppResources.StringRes.str_kindly_reminder));
        dialog.setContentText(confirmStr);

        // The leading "0 " is a placeholder: the IconSpan over index 0 to 1 draws the question
        // icon in place of the "0", and the space separates it from the note. The clickable span
        // covers the whole string, icon included, so a tap anywhere on the note opens the page.
        SpannableString span = new SpannableString("0 " +context.getString(AppResources.StringRes.str_risk_level_note));
        span.setSpan(new IconSpan(context, AppResources.DrawableRes.jc_icon_qa_new), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The skin parameters from AppSession.getSkinParams(true) are appended to the
                // risk-level URL. The dialog is dismissed after the page is opened.
                PageNavigator.openBrowserUrl(context, ServerUrls2.getRiskLevelUrl() + AppSession.getSkinParams(true));
                dialog.dismiss();
            }

            @Override
            @RequiresApi(api = 23)
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.linkColor = context.getColor(AppResources.ColorRes.cor_qa_blue);
                super.updateDrawState(ds);
                // Underlining is turned off after super, because super.updateDrawState turns it
                // on.
                ds.setUnderlineText(false);
            }
        }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        dialog.setContentSpan(span, false, 17);
        dialog.setOkButton(context.getString(AppResources.StringRes.str_OK), listener);

        return dialog;
    }

    /**
     * Shows and returns an alert with a close icon that neither a back press nor an outside touch
     * can close. Confirm and cancel go straight to the caller's listeners, with no dismiss added
     * here.
     */
    public static ConfirmDialog createVerificationAlert(Context context, String confirmStr,
                                                        ConfirmDialog.OnButtonClickListener checkListener, ConfirmDialog.OnButtonClickListener confirmListener,
                                                        ConfirmDialog.OnButtonClickListener cancelListener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false)
                .withCancelable(false)
                .withCloseVisible(true)
                .withTitle(ResourceUtils.getString2(AppResources.StringRes.str_tips))
                .withContent(confirmStr)
                .withConfirmVisible(true)
                .withConfirmListener(confirmListener)
                .withCancelVisible(true)
                .withCancelListener(cancelListener)
        ;

        // A non-null checkListener switches the buttons to phone and email checks. It also adds a
        // tip that opens the deposit-worded verification help, with checkListener as that dialog's
        // confirm listener, and then closes this alert. A null checkListener shows the go-update
        // and continue-deposit labels and no tip.
        if (checkListener != null) {
            builder.withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_check_by_cellphone))
                    .withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_check_by_email))
                    .withTips(ResourceUtils.getString2(AppResources.StringRes.str_cannot_receive_verification_code_click),
                            dialog -> {
                                showVerificationTips(context, checkListener, true);
                                dialog.dismiss();
                            })
            ;
        } else {
            builder.withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_go_update))
                    .withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_goon_deposit))
            ;
        }

        // The dialog is shown before it is returned, so callers get a dialog that is already on
        // screen.
        ConfirmDialog confirmDialog = builder.create();
        confirmDialog.show();

        return confirmDialog;
    }

    /**
     * Works like the checkListener branch of createVerificationAlert, but always uses the phone
     * and email labels. Its tip opens the help with the withdraw wording.
     */
    public static ConfirmDialog createVerificationCheckAlert(Context context, String confirmStr,
                                                             ConfirmDialog.OnButtonClickListener checkListener, ConfirmDialog.OnButtonClickListener confirmListener,
                                                             ConfirmDialog.OnButtonClickListener cancelListener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false)
                .withCancelable(false)
                .withCloseVisible(true)
                .withTitle(ResourceUtils.getString2(AppResources.StringRes.str_tips))
                .withContent(confirmStr)
                .withConfirmVisible(true)
                .withConfirmListener(confirmListener)
                .withCancelVisible(true)
                .withCancelListener(cancelListener)
                .withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_check_by_cellphone))
                .withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_check_by_email))
                .withTips(ResourceUtils.getString2(AppResources.StringRes.str_cannot_receive_verification_code_click),
                        dialog -> {
                            // isDeposit false selects the withdraw body and continue-withdraw
                            // button in showVerificationTips. This alert is dismissed after that
                            // help dialog is shown.
                            showVerificationTips(context, checkListener, false);
                            dialog.dismiss();
                        });

        ConfirmDialog confirmDialog = builder.create();
        confirmDialog.show();

        return confirmDialog;
    }

    /**
     * Returns null for null or empty text. Otherwise it returns an unshown CommonDialog whose
     * single button, labelled confirmBtn, only dismisses.
     */
    public static CommonDialog createSingleButtonDialog(Context context, String confirmStr, String confirmBtn) {
        if (TextUtils.isEmpty(confirmStr))
            return null;
        String finalConfirmStr = confirmStr;
        CommonDialog dialog = new CommonDialog(context, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentText(finalConfirmStr);
        dialog.setOkButton(confirmBtn, view -> dismissCustomDialogTwo(dialog, view));
        return dialog;
    }

    private static void dismissCustomDialogTwo(CommonDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Returns null for null or empty text. Both buttons dismiss first and then call their listener
     * with the tapped view, so both listeners must be non-null.
     */
    public static CommonDialog createDialogWithCancel(Context context, String confirmStr,
                                                       View.OnClickListener confirmListener,
                                                       View.OnClickListener cancelListener) {
        if (TextUtils.isEmpty(confirmStr))
            return null;
        String finalConfirmStr = confirmStr;
        CommonDialog dialog = new CommonDialog(context, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentText(finalConfirmStr);
        dialog.setOkButton(context.getString(AppResources.StringRes.str_know), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                confirmListener.onClick(view);
            }
        });
        dialog.setCancelButton(context.getString(AppResources.StringRes.str_cancel), view -> dismissAndClick(dialog, cancelListener, view));
        return dialog;
    }

    private static void dismissAndClick(CommonDialog dialog, View.OnClickListener cancelListener, View view) {
        dialog.dismiss();
        cancelListener.onClick(view);
    }

    /**
     * Shows a bubble popup with the tip text under the anchor view, or above it when too little
     * screen is left below. The activity window is dimmed while the popup is open. Returns null,
     * showing nothing, for empty tips or an anchor whose Context is not an Activity.
     */
    public static PopupWindow showBankTipsPopup(String tips, View view) {
        if (TextUtils.isEmpty(tips))
            return null;
        Activity activity = null;
        // Only an Activity context passes this check; a ContextWrapper around an Activity does
        // not. The dim is applied to that activity's window.
        if (view.getContext() instanceof Activity) {
            activity = (Activity) view.getContext();
        }
        if (activity == null) {
            return null;
        }
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.popwindow_deposit_bank_tips, null);
        BubbleLayout mainLayout = contentView.findViewById(AppResources.IdRes.bubblelayout);
        // The bubble colour is the skin-dependent theme colour for the popup background. It is set
        // before the skin is injected into the rest of the content.
        mainLayout.setBubbleColor(ResourceUtils.getColor2(com.ixsaren.jcstock.common.ResourceUtils.getThemeColorId(AppResources.ColorRes.cor_public_new_pop_bg)));

        SkinManager.getInstance().injectSkin(contentView);

        TextView tvTips = contentView.findViewById(AppResources.IdRes.tv_tips);
        tvTips.setText(tips);

        // The popup is as wide as its parent and as tall as its content. The focusable flag lets
        // it take key events such as back.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        // 设置显示的位置
        int[] location = new int[2];
        // location receives the anchor's left and top in window coordinates; both the arrow
        // position and the room-below test use them.
        view.getLocationInWindow(location);
        // The arrow x is the anchor's centre, less the content's left padding and a further 22dp
        // (18dp plus 4dp). Example at 3 px per dp: an anchor at x 200 px, 100 px wide, with 10 px
        // padding gives 200 + 50 - 10 - 54 - 12 = 174.
        mainLayout.setArrowPosition(location[0] + view.getMeasuredWidth() / 2 - contentView.getPaddingLeft() - DensityUtils.dpToPx(activity, 18.0F) - DensityUtils.dpToPx(activity, 4.0F));

        // 设置好参数之后再show
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置背景色为半透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha 0.7 with FLAG_DIM_BEHIND fades the activity window while the popup is up. The
        // dismiss listener below sets alpha back to 1 and clears the flag.
        lp.alpha = 0.7f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        // Any touch that reaches the interceptor while the popup is showing dismisses it and is
        // consumed. A tap inside the bubble therefore closes it, just as a tap outside does.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // This effectively final copy lets the anonymous dismiss listener capture the activity,
        // which was assigned twice above.
        Activity finalActivity = activity;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp1 = finalActivity.getWindow().getAttributes();
                lp1.alpha = 1f;
                finalActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                finalActivity.getWindow().setAttributes(lp1);
            }
        });

        // The popup height is estimated in dp before showing: 25dp per counted line plus 30dp.
        // Example: a tip that wraps to 2 lines gives 80dp, which at 3 px per dp needs 240 px of
        // room.
        int lines = countTextLines(tvTips);
        // bottom is the space from the anchor's top, in window coordinates, to the screen bottom,
        // less the status bar height.
        int bottom = DensityUtils.getScreenHeight(activity) - DensityUtils.getStatusBarHeight(activity) - location[1];
        float popupHeightDp = lines * 25 + 30;

        // When the popup does not fit below, it goes above. Example: screen width 1080 px, anchor
        // 100 px high, 3 px per dp, 80dp estimate: xoff is 270 - 120 = 150 and yoff is -100 - 240
        // = -340. Otherwise it drops down right under the anchor.
        if (bottom < DensityUtils.dpToPx(activity, popupHeightDp)) {  //显示在上方
            mainLayout.setArrowDirection(ArrowDirection.BOTTOM);
            showPopupAtAnchor(popupWindow, view, (DensityUtils.getScreenWidth(activity) / 4) - DensityUtils.dpToPx(activity, 40.0F), -view.getHeight() - DensityUtils.dpToPx(activity, popupHeightDp));
        } else {
            showPopupAtAnchor(popupWindow, view, 0, 0);
        }
        return popupWindow;
    }

    /**
     * Shows the popup relative to the anchor with the given offsets. The call used depends on the
     * API level and on the sign of yoff.
     */
    private static void showPopupAtAnchor(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and up, a drop-down's height is set to the space from the anchor's visible
            // bottom to the bottom of the display. Example: a 2400 px display and a visible bottom
            // of 1800 px give a 600 px high window.
            if (yoff >= 0) {
                Rect visibleFrame = new Rect();
                anchor.getGlobalVisibleRect(visibleFrame);
                popupWindow.setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
                popupWindow.showAsDropDown(anchor, xoff, yoff);
            } else {
                // A negative yoff is turned into absolute screen coordinates for showAtLocation: x
                // is the anchor's screen left plus xoff, y its bottom plus yoff. Example: anchor
                // top 1500 px, height 100 px and yoff -340 give y 1260, so the popup's top sits
                // 240 px above the anchor's top.
                int[] anchorPos = new int[2];
                anchor.getLocationOnScreen(anchorPos);
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorPos[0] + xoff, anchorPos[1] + anchor.getHeight() + yoff);
            }
        } else {
            // Below API 24, both cases use showAsDropDown with the raw offsets.
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * 计算TextView在当前显示内容下的行数(跟Sting的换行符数量是两件不同的事)
     */
    private static int countTextLines(TextView textView) {
        // The text is trimmed first, and empty text still counts as one line.
        String string = textView.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            return 1;
        }
        // The width is the full screen width minus the text view's horizontal padding, not the
        // view's own width.
        float width = DensityUtils.getScreenWidth(textView.getContext())
                - textView.getPaddingRight() - textView.getPaddingLeft();
        String segments[] = string.split("\n");
        int lineCount = 0;
        // Each newline-separated segment adds its measured width divided by the available width,
        // plus one, truncated. Example with 1000 px available: a 1500 px segment counts 2, a 400
        // px one counts 1, an empty segment between two newlines counts 1, and a segment exactly
        // 1000 px wide counts 2.
        for (int i = 0; i < segments.length; ++i) {
            //计算总行数
            lineCount += (int) (textView.getPaint().measureText(segments[i]) / width + 1);
        }
        return lineCount;
    }

    /**
     * Empty tips return null without touching the cache. The first other call builds an unshown
     * CommonDialog from its tips and listener and stores it. Every later call returns that dialog
     * and ignores its own tips and listener.
     */
    public static CommonDialog getOrCreateCachedDialog(Context context, String tips,
                                                                View.OnClickListener listener) {
        if (TextUtils.isEmpty(tips))
            return null;
        if (cachedDialog != null)
            return cachedDialog;

        // The cache is filled before the dialog is configured. An exception in the setters below
        // would leave a half-built dialog cached.
        cachedDialog = new CommonDialog(context, false);
        cachedDialog.setCanceledOnTouchOutside(false);
        cachedDialog.setContentText(tips);
        cachedDialog.setOkButton(context.getString(AppResources.StringRes.str_know), listener);
        return cachedDialog;
    }

    /**
     * Returns an unshown dialog for the given OptionalAccountInfo, showing its trade name, account
     * and broker logo. The close image dismisses it.
     */
    public static Dialog createTradePwdDialog(Context context, OptionalAccountInfo account,
                                                               View.OnClickListener listener) {

        Dialog dialog = new Dialog(context, AppResources.StyleRes.Radius_dialog);
        dialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(context, AppResources.LayoutRes.dialog_confirm_trade_pwd, null);
        SkinManager.getInstance().injectSkin(view);

        TextView tv_merchant = view.findViewById(AppResources.IdRes.tv_merchant);
        tv_merchant.setText(account.getTradeName());

        TextView tv_account = view.findViewById(AppResources.IdRes.account);
        tv_account.setText(account.getAccount());

        // 关闭按钮
        view.findViewById(AppResources.IdRes.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ImageView iv_broker_logo = view.findViewById(AppResources.IdRes.id_broker_logo);
        // The logo URL is the broker logo base URL, a slash, then the account's icon path; for
        // example, base B and icon a.png give B/a.png.
        AppSession.getInstance().getImageLoader().displayImage(ServerUrls2.getBrokerLogoBaseUrl() + "/" + account.getIconUrl(), iv_broker_logo);

        // The OK button and the verify-code image share the one listener, so it must tell them
        // apart by the view it receives.
        view.findViewById(AppResources.IdRes.tv_ok).setOnClickListener(listener);

        view.findViewById(AppResources.IdRes.iv_verifycode).setOnClickListener(listener);

        dialog.setContentView(view);

        return dialog;
    }

    /**
     * Wraps a CommonDialog in a Maybe. OK emits isClose and then dismisses; cancel, or any other
     * dismissal, completes the Maybe empty. isClose also picks the OK label: confirm-close or
     * confirm-return.
     */
    public static Maybe<Boolean> createDepositCloseConfirm(Context context, boolean isClose) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(context.getString(AppResources.StringRes.str_tips));
        dialog.setContentText(context.getString(AppResources.StringRes.str_deposit_close_tips));
        if (isClose) {
            dialog.setOkText(context.getString(AppResources.StringRes.str_confirm_close));
        } else {
            dialog.setOkText(context.getString(AppResources.StringRes.str_confirm_return));
        }
        dialog.setCancelText(context.getString(AppResources.StringRes.str_cancel));
        // The three listeners are attached only when the Maybe is subscribed.
        return Maybe.create(emitter -> {
            dialog.setOkClickListener(view -> {
                // After OK, dismiss also fires onComplete. A Maybe emitter ignores events after
                // onSuccess, so the subscriber sees exactly one value and no empty completion.
                emitter.onSuccess(isClose);
                dialog.dismiss();
            });
            dialog.setCancelClickListener(view -> {
                dialog.dismiss();
            });

            dialog.setDismissListener(dialogInterface -> {
                emitter.onComplete();
            });

        });
    }

    /**
     * A one-button prompt with no title set: confirm opens identity authentication and then
     * dismisses.
     */
    public static void showIdentityAuthTips(Context context) {
        new ConfirmDialog.Builder(context).
                withContent(context.getString(AppResources.StringRes.str_identity_authentication_tips)).
                withCancelVisible(false).
                withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_to_identify)).
                withConfirmListener(dialog -> {
                    PageNavigator.openIdentityAuth(context);
                    dialog.dismiss();
                }).
                create().show();
    }

    /**
     * Confirm forwards to the listener and then dismisses, so the listener runs while the dialog
     * is still showing. Close only dismisses.
     */
    public static void showPauseOrderTips(Context context, ConfirmDialog.OnButtonClickListener listener) {
        new ConfirmDialog.Builder(context).
                withTitle(context.getString(AppResources.StringRes.str_tips)).
                withContent(context.getString(AppResources.StringRes.str_pause_order_tips)).
                withCancelVisible(true).
                withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_close)).
                withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_confirm_to_pause)).
                withConfirmListener(dialog -> {
                    listener.onClick(dialog);
                    dialog.dismiss();
                }).withCancelListener(dialog -> {
            dialog.dismiss();
        }).
                create().show();
    }

    /**
     * Shows an order-failed notice with the given message, or with str_money_power_weak_2 when
     * StringUtils.isEmpty reports the message empty. Outside touches do not close it.
     */
    public static void showMoneyPowerWeak(Context context, io.reactivex.FlowableEmitter<Integer> emitter, String errorMessage) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_order_fail));
        if (StringUtils.isEmpty(errorMessage)) {
            builder.withContent(context.getString(AppResources.StringRes.str_money_power_weak_2));
        } else {
            builder.withContent(errorMessage);
        }
        builder.withConfirmText(context.getString(AppResources.StringRes.str_i_know));
        // The only button completes the emitter and dismisses. The Flowable therefore ends without
        // emitting an item.
        builder.withConfirmListener(dialog -> {
            emitter.onComplete();
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Same single-button order-failed layout as showMoneyPowerWeak, but with the message as given
     * and no emitter. The button only dismisses, and the shown dialog is returned.
     */
    public static ConfirmDialog showOrderFailDialog(Context context, String message) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_order_fail));
        builder.withContent(message);
        builder.withConfirmText(context.getString(AppResources.StringRes.str_i_know));
        builder.withConfirmListener(dialog -> dialog.dismiss());
        ConfirmDialog confirmDialog = builder.create();
        confirmDialog.show();
        return confirmDialog;
    }

    /**
     * Returns an unshown reminder whose OK button is wired straight to listener, with no dismiss
     * added here.
     */
    public static CommonDialog createKindlyReminderDialog(Context context, String tips, View.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(context.getString(AppResources.StringRes.str_kindly_reminder));
        dialog.setContentText(tips);
        dialog.setOkButton(context.getString(AppResources.StringRes.str_OK), listener);
        return dialog;
    }

    /**
     * Returns an unshown notice whose only button dismisses it.
     */
    public static CommonDialog createUnsupportedSellDialog(Context context) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(context.getString(AppResources.StringRes.str_tips));
        dialog.setContentText(context.getString(AppResources.StringRes.str_dialog_un_support_sell));
        dialog.setOkButton(context.getString(AppResources.StringRes.str_know), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Shows the option-trade risk notice. Its span starts at the first occurrence of tips2 inside
     * tips1 and runs to the end, linking to the option risk URL. Agree forwards to listener
     * without dismissing; disagree dismisses.
     */
    public static void showOptionTradeTips(Context context, ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        String tipText = context.getString(AppResources.StringRes.str_option_trade_tips1);
        String linkText = context.getString(AppResources.StringRes.str_option_trade_tips2);
        SpannableString span = new SpannableString(tipText);
        NewsLinkSpan newsLinkSpan = new NewsLinkSpan(context, ServerUrls2.getOptionTradeRiskUrl(), AppResources.ColorRes.cor_public_rise);
        // tipText must contain linkText, or setSpan throws on the −1 start.
        span.setSpan(newsLinkSpan, tipText.indexOf(linkText), tipText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.withContent(span);
        builder.withConfirmText(context.getString(AppResources.StringRes.str_agree));
        builder.withConfirmListener(dialog -> {
            listener.onClick(dialog);
        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_disagree));
        builder.withCancelListener(dialog -> dismissAlertSix(dialog));
        builder.create().show();
    }

    /**
     * Returns an unshown dialog with the free-commission tag image and a close icon; an outside
     * touch also closes it.
     */
    public static Dialog createFreeCommissionDialog(Context context, ImageLoader imageLoader) {
        final Dialog dialog = new Dialog(context, AppResources.StyleRes.Radius_dialog);
        dialog.setCanceledOnTouchOutside(true);

        View contentView = View.inflate(context, AppResources.LayoutRes.dialog_my_free_commision, null);

        final ImageView iv_free_commision_tag = contentView.findViewById(AppResources.IdRes.iv_free_commision_tag);
        // A null loader falls back to the session's shared ImageLoader.
        if (imageLoader == null) {
            imageLoader = AppSession.getInstance().getImageLoader();
        }

        imageLoader.displayImage("drawable://" + AppResources.DrawableRes.jc_free_commision_tag, iv_free_commision_tag);

        // The skin is injected before the view becomes the dialog's content.
        SkinManager.getInstance().injectSkin(contentView);
        dialog.setContentView(contentView);

        contentView.findViewById(AppResources.IdRes.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }


    /**
     * When isMarginOrCash is true, only the first tip is shown as plain text. When false, a
     * newline and tips2 are appended and that tail links to the buy-over-currency URL. Confirm
     * forwards to listener without dismissing, cancel dismisses, and withCheckVisible(true) is
     * set.
     */
    public static void showBuyOverCurrencyTips(Context context, ConfirmDialog.OnButtonClickListener listener, boolean isMarginOrCash) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        SpannableString span = null;
        if (isMarginOrCash) {
            builder.withContent(context.getString(AppResources.StringRes.str_buy_over_currency_cash_tips));
        } else {
            String tipText = context.getString(AppResources.StringRes.str_buy_over_currency_cash_tips) + "\n" + context.getString(AppResources.StringRes.str_buy_over_currency_cash_tips2);
            String linkText = context.getString(AppResources.StringRes.str_buy_over_currency_cash_tips2);
            span = new SpannableString(tipText);
            NewsLinkSpan newsLinkSpan = new NewsLinkSpan(context, ServerUrls2.getBuyOverCurrencyUrl(), AppResources.ColorRes.cor_EE2F21);
            // The link starts at the first occurrence of tips2 and runs to the end. That is the
            // appended line, unless the first tip already contains that text.
            span.setSpan(newsLinkSpan, tipText.indexOf(linkText), tipText.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.withContent(span);
        }
        builder.withGravity(Gravity.LEFT);
        builder.withConfirmText(context.getString(AppResources.StringRes.str_st_confirm));
        builder.withConfirmListener(dialog -> {
            listener.onClick(dialog);
        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dismissAlertSeven(dialog));
        builder.withCheckVisible(true);
        builder.create().show();
    }

    private static void dismissAlertSeven(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * OK forwards to listener without dismissing; cancel dismisses.
     */
    public static void showMarginStockTips(Context context, ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        builder.withContent(context.getString(AppResources.StringRes.str_is_not_margin_stock_tips));
        builder.withConfirmText(context.getString(AppResources.StringRes.str_OK));
        builder.withConfirmListener(dialog -> {
            listener.onClick(dialog);
        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * tip replaces the default body only for buys, and a null tip there falls back to the buy
     * text. A sell always shows the fixed sell text: isBuy false with any tip still shows
     * str_over_limit_sell_tip. OK forwards without dismissing.
     */
    public static void showOverLimitTip(Context context, boolean isBuy, String tip, ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        if (isBuy) {
            if (tip != null) {
                builder.withContent(tip);
            } else {
                builder.withContent(context.getString(AppResources.StringRes.str_over_limit_buy_tip));
            }
        } else {
            builder.withContent(context.getString(AppResources.StringRes.str_over_limit_sell_tip));
        }
        builder.withConfirmText(context.getString(AppResources.StringRes.str_OK));
        builder.withConfirmListener(dialog -> {
            listener.onClick(dialog);
        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dismissAlertEight(dialog));
        builder.create().show();
    }

    /**
     * isPut picks the put text or the general option-sell text. OK forwards without dismissing;
     * cancel dismisses.
     */
    public static void showOverLimitSellOptionTip(Context context, boolean isPut, ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        if (isPut) {
            builder.withContent(context.getString(AppResources.StringRes.str_over_limit_sell_option_put_tip));
        } else {
            builder.withContent(context.getString(AppResources.StringRes.str_over_limit_sell_option_tip));
        }
        builder.withConfirmText(context.getString(AppResources.StringRes.str_OK));
        builder.withConfirmListener(dialog -> {
            listener.onClick(dialog);
        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dialog.dismiss());
        builder.create().show();
    }


    private static void dismissAlertEight(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Shows a warning whose continue button forwards to listener without dismissing; the disagree
     * button dismisses.
     */
    public static void showMinChangeUnitWarning(Context context, StockInfo stockInfo, String userCurrentPrice, String changeMinUnit, ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        // The label is the name, then the code plus the exchange suffix in parentheses; for
        // example, name Foo, code 123 and suffix .X give Foo(123.X).
        String stockName = stockInfo.getName() + "(" + stockInfo.getCode() + AppSession.getExchangeSuffix(stockInfo.getExchange()) + ")";
        // The string's placeholders are filled in this order: stock label, minimum change unit,
        // then the user's current price.
        builder.withContent(context.getString(AppResources.StringRes.str_min_change_unit_warning_text, stockName, changeMinUnit, userCurrentPrice));
        builder.withConfirmText(context.getString(AppResources.StringRes.str_continue));
        builder.withConfirmListener(dialog -> {
            listener.onClick(dialog);
        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_disagree));
        builder.withCancelListener(dialog -> dismissAlertTwelve(dialog));
        builder.create().show();
    }

    private static void dismissAlertTwelve(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Returns an unshown currency-conversion confirmation listing the amounts in and out with
     * their currencies, the rate and an optional tip. OK calls listener and then dismisses; cancel
     * dismisses.
     */
    public static CommonDialog createExchangeConfirmDialog(final Context context, RequestDebtAndRateParam param, final View.OnClickListener listener) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(context.getString(AppResources.StringRes.str_gold_convert_confirm));

        // The pattern asks for comma-grouped thousands and two fixed decimal places.
        Format format = new JcDecimalFormat("###,###,###,##0.00");

        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.dialog_layout_exchange_currency_tip, null);
        SkinManager.getInstance().injectSkin(view);
        TextView tvCurrencyInName = view.findViewById(AppResources.IdRes.tv_in_name);
        TextView tvCurrencyInMoney = view.findViewById(AppResources.IdRes.tv_in_money);
        TextView tvCurrencyOutName = view.findViewById(AppResources.IdRes.tv_out_name);
        TextView tvCurrencyOutMoney = view.findViewById(AppResources.IdRes.tv_out_money);
        TextView tvExchangeRate = view.findViewById(AppResources.IdRes.tv_rate);
        TextView tvTips = view.findViewById(AppResources.IdRes.tv_tips);

        // A benchmark of 2 prefixes the incoming label with 预计; any other value prefixes the
        // outgoing label. The prefix goes in front of the trimmed label text the layout already
        // holds.
        if (param.getBenchmark() == 2)
            tvCurrencyInName.setText("预计" + tvCurrencyInName.getText().toString().trim());
        else
            tvCurrencyOutName.setText("预计" + tvCurrencyOutName.getText().toString().trim());


        tvCurrencyInMoney.setText(format.format(Double.valueOf(param.getMoneyIn())) + " " + param.getCurrencyIn());
        tvCurrencyOutMoney.setText(format.format(Double.valueOf(param.getMoneyOut())) + " " + param.getCurrencyOut());
        tvExchangeRate.setText(param.getRate().toString());
        // A null or empty tip shows nothing. Otherwise each literal backslash followed by n
        // becomes a real line break, so text holding a, backslash, n, b shows as two lines.
        tvTips.setText(TextUtils.isEmpty(param.getTipStr()) ? "" : param.getTipStr().replace("\\n", "\n"));

        dialog.setContentView(view);
        dialog.setOkButton(context.getString(AppResources.StringRes.str_OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.setCancelButton(context.getString(AppResources.StringRes.str_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Confirm dismisses and then opens the browser-or-upgrade flow with false; cancel only
     * dismisses.
     */
    public static void showAccountUpgradeDialog(Context context, boolean isHK, boolean isUpgrade) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        builder.withContent(context.getString(AppResources.StringRes.str_option_trade_upgrade_tips1));
        builder.withConfirmText(context.getString(AppResources.StringRes.str_account_upgrade));
        builder.withConfirmListener(dialog -> openDepositAndDismissTwo(context, dialog));
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dismissAlertTwentyOne(dialog));
        builder.create().show();
    }

    private static void dismissAlertTwentyOne(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    private static void openDepositAndDismissTwo(Context context, ConfirmDialog dialog) {
        dialog.dismiss();
        PageNavigator.openBrowserOrUpgradeAccount(context, false);
    }

    /**
     * Confirm dismisses and then starts CurrencyExchangeActivity from the given Context; cancel
     * only dismisses.
     */
    public static void showRedeemTips(Context context) {
        new ConfirmDialog.Builder(context).
                withTitle(context.getString(AppResources.StringRes.str_tips)).
                withContent(context.getString(AppResources.StringRes.str_withdraw_erro_tips2)).
                withConfirmText(context.getString(AppResources.StringRes.str_to_redeem)).
                withCancelText(context.getString(AppResources.StringRes.str_cancel)).
                withCancelVisible(true).
                withConfirmListener(dialog -> {
                    dialog.dismiss();
                    context.startActivity(new Intent(context, CurrencyExchangeActivity.class));
                }).
                withCancelListener(dialog -> {
                    dialog.dismiss();
                }).
                create().show();
    }


    /**
     * Shows the purchase tip with its tail linked to the purchase tips URL through UrlSpan. The
     * tail runs from the first occurrence of tips2 inside tips1 to the end. The confirm listener
     * is passed through without a dismiss wrapper.
     */
    public static void showPurchaseTips(Context context, ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        String tipText = context.getString(AppResources.StringRes.str_purchase_tips_1);
        String linkText = context.getString(AppResources.StringRes.str_purchase_tips_2);
        SpannableString span = new SpannableString(tipText);
        UrlSpan us = new UrlSpan(context, ServerUrls2.getPurchaseTipsUrl());
        // tipText must contain linkText, or setSpan throws on the −1 start.
        span.setSpan(us, tipText.indexOf(linkText), tipText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.withCanceledOnTouchOutside(false)
                .withContent(span)
                .withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_OK))
                .withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_cancel))
                .withConfirmListener(listener)
                .create();
        builder.withGravity(Gravity.LEFT);
        builder.create().show();
    }

    /**
     * currencyOut and currencyIn fill the check text's two placeholders in that order. OK forwards
     * without dismissing; cancel dismisses.
     */
    public static void showWithdrawCurrencyCheck(Context context, ConfirmDialog.OnButtonClickListener listener, String currencyOut, String currencyIn) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        builder.withContent(context.getString(AppResources.StringRes.str_withdraw_currency_check_tips, currencyOut, currencyIn));
        builder.withConfirmText(context.getString(AppResources.StringRes.str_OK));
        builder.withConfirmListener(dialog -> {
            listener.onClick(dialog);

        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dismissAlertFourteen(dialog));
        builder.create().show();
    }

    /**
     * Uses the same body as showAccountUpgradeDialog, but confirm goes to the caller's listener
     * without dismissing, instead of opening the upgrade flow.
     */
    public static void showUpgradeTips(Context context, ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(ResourceUtils.getString2(AppResources.StringRes.str_tips));
        builder.withContent(context.getString(AppResources.StringRes.str_option_trade_upgrade_tips1));
        builder.withConfirmText(context.getString(AppResources.StringRes.str_go_upgrade));
        builder.withConfirmListener(watcher -> listener.onClick(watcher));
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(watcher -> watcher.dismiss());
        builder.create().show();
    }

    /**
     * Appends tips2 on a new line and links it, from its first occurrence to the end, to the
     * margin tips URL, as createActivateDialog does. Confirm forwards without dismissing, cancel
     * dismisses, and withCheckVisible(true) is set.
     */
    public static void showBuyUseMarginTips(Context context, ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        String tipText = context.getString(AppResources.StringRes.str_buy_use_margin_tips) + "\n" + context.getString(AppResources.StringRes.str_buy_use_margin_tips2);
        String linkText = context.getString(AppResources.StringRes.str_buy_use_margin_tips2);
        SpannableString span = new SpannableString(tipText);
        NewsLinkSpan newsLinkSpan = new NewsLinkSpan(context, ServerUrls2.getMarginTipsUrl(), AppResources.ColorRes.cor_EE2F21);
        span.setSpan(newsLinkSpan, tipText.indexOf(linkText), tipText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.withContent(span);
        builder.withGravity(Gravity.LEFT);
        builder.withConfirmText(context.getString(AppResources.StringRes.str_OK));
        builder.withConfirmListener(watcher -> listener.onClick(watcher));
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dismissAlertSixteen(dialog));
        builder.withCheckVisible(true);
        builder.create().show();
    }

    private static void dismissAlertSixteen(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Plain-text counterpart of showBuyUseMarginTips, with no link and no check setting.
     */
    public static void showBuyUseMarginUsTips(Context context, ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_tips));
        builder.withContent(context.getString(AppResources.StringRes.str_buy_use_margin_us_tips));
        builder.withConfirmText(context.getString(AppResources.StringRes.str_OK));
        builder.withConfirmListener(watcher -> listener.onClick(watcher));
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dismissAlertSeventeen(dialog));
        builder.create().show();
    }

    /**
     * Shows the market's exchange, code and name in a custom view with an I-know button that
     * dismisses. setConfirmVisible(false) is passed, and outside touches close it.
     */
    public static void showMarketInfoDialog(Context context, MarketBean bean) {
        DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(context);
        View contentView = View.inflate(context, AppResources.LayoutRes.layout_stockview_title_content, null);
        SkinManager.getInstance().injectSkin(contentView);
        TextView tv_exchange = contentView.findViewById(AppResources.IdRes.tv_exchange);
        TextView tv_code = contentView.findViewById(AppResources.IdRes.tv_code);
        TextView tv_name = contentView.findViewById(AppResources.IdRes.tv_name);
        // The exchange is upper-cased for display (for example, hk shows as HK), so getExchange
        // must be non-null.
        tv_exchange.setText(bean.getExchange().toUpperCase());
        tv_code.setText(bean.getCode());
        tv_name.setText(bean.getName());

        builder.setCustomView(contentView);
        builder.setConfirmText2(context.getString(AppResources.StringRes.str_i_know));
        builder.setConfirmListener2(dialog -> {
            dismissSheet(dialog);
        });
        builder.setConfirmVisible(false);
        builder.setCanceledOnTouchOutside3(true);
        builder.build().show();
    }

    private static void dismissSheet(DoubleButtonDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Shows an application confirmation built from details: name, code with exchange tag, account,
     * volume and the fee passed in, formatted to 2 digits. Confirm dismisses first and then calls
     * listener with the content view; cancel dismisses.
     */
    public static void showApplyForShortConfirm(Context context, ApplyForShortDetails details, double fee, View.OnClickListener listener) {
        DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(context);
        builder.setTitle2(context.getString(AppResources.StringRes.str_application_confirmation));
        View contentView = View.inflate(context, AppResources.LayoutRes.layout_short_confirm_popupwindow, null);
        SkinManager.getInstance().injectSkin(contentView);
        TextView tv_stock_name = contentView.findViewById(AppResources.IdRes.tv_stock_name);
        TextView tv_stock_code = contentView.findViewById(AppResources.IdRes.tv_stock_code);
        TextView tv_way = contentView.findViewById(AppResources.IdRes.tv_way);
        TextView tv_account = contentView.findViewById(AppResources.IdRes.tv_account);
        TextView tv_amount = contentView.findViewById(AppResources.IdRes.tv_amount);
        TextView tv_fee = contentView.findViewById(AppResources.IdRes.tv_fee);
        tv_stock_name.setText(details.getName());
        tv_stock_code.setText(details.getCode() + StockViewUtils.getExchangeTag(details.getExchange()));
        tv_way.setText(context.getString(AppResources.StringRes.str_apply_for_stock_for_short));
        // details.getLogin() must be non-null, since its account is read here.
        tv_account.setText(details.getLogin().getAccount());
        tv_amount.setText(details.getVolume().toString());
        // The fee comes from the argument here, while showRecallShortConfirm reads
        // details.getFrozen_fee() instead.
        tv_fee.setText(FormatUtils.formatDouble(Double.valueOf(fee), 2));
        builder.setCustomView(contentView);
        builder.setConfirmText2(context.getString(AppResources.StringRes.str_confirm_application));
        builder.setConfirmListener2(dialog -> {
            dialog.dismiss();
            listener.onClick(contentView);
        });
        builder.setConfirmVisible(true);
        builder.setCancelText2(context.getString(AppResources.StringRes.str_cancel));
        builder.setCancelListener2(dialog -> dismissSheet(dialog));
        builder.build().show();
    }

    /**
     * Same layout and field filling as showApplyForShortConfirm, but with the recall title and
     * button. The way row still shows the apply-for-short text.
     */
    public static void showRecallShortConfirm(Context context, ApplyForShortDetails details, View.OnClickListener listener) {
        DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(context);
        builder.setTitle2(context.getString(AppResources.StringRes.str_recall_confirm));
        View contentView = View.inflate(context, AppResources.LayoutRes.layout_short_confirm_popupwindow, null);
        SkinManager.getInstance().injectSkin(contentView);
        TextView tv_stock_name = contentView.findViewById(AppResources.IdRes.tv_stock_name);
        TextView tv_stock_code = contentView.findViewById(AppResources.IdRes.tv_stock_code);
        TextView tv_way = contentView.findViewById(AppResources.IdRes.tv_way);
        TextView tv_account = contentView.findViewById(AppResources.IdRes.tv_account);
        TextView tv_amount = contentView.findViewById(AppResources.IdRes.tv_amount);
        TextView tv_fee = contentView.findViewById(AppResources.IdRes.tv_fee);
        tv_stock_name.setText(details.getName());
        tv_stock_code.setText(details.getCode() + StockViewUtils.getExchangeTag(details.getExchange()));
        tv_way.setText(context.getString(AppResources.StringRes.str_apply_for_stock_for_short));
        tv_account.setText(details.getLogin().getAccount());
        tv_amount.setText(details.getVolume().toString());
        tv_fee.setText(FormatUtils.formatDouble(details.getFrozen_fee(), 2));
        builder.setCustomView(contentView);
        builder.setConfirmText2(context.getString(AppResources.StringRes.str_confirm_recall));
        builder.setConfirmListener2(dialog -> {
            dialog.dismiss();
            listener.onClick(contentView);
        });
        builder.setConfirmVisible(true);
        builder.setCancelText2(context.getString(AppResources.StringRes.str_cancel));
        builder.setCancelListener2(dialog -> dismissSheet(dialog));
        builder.build().show();
    }

    /**
     * Returns an unshown sliding-drawer popup whose list adapter receives the context, the market
     * bean and the popup itself.
     */
    public static PopupWindow createMarketTagsPopup(Context context, MarketBean bean) {
        SlidingDrawerPopupWindow popupWindow = new SlidingDrawerPopupWindow(context);
        popupWindow.getListView().setAdapter(new MarketTagsAdapter(context, bean, popupWindow));
        return popupWindow;
    }

    private static void dismissAlertSeventeen(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    private static void dismissAlertFourteen(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Passes a null listener, so confirm only dismisses.
     */
    public static ConfirmDialog showDialogParams(Context context, DialogParams params) {
        return showParamsDialog(context, params, null);
    }

    /**
     * Returns null for null params. A null title falls back to the tips string and a null positive
     * text to the I-know string. Confirm runs the optional listener and then dismisses.
     */
    public static ConfirmDialog showParamsDialog(Context context, DialogParams params, ConfirmDialog.OnButtonClickListener listener) {
        if (params == null) {
            return null;
        }
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false)
                .withTitle(params.title == null ? context.getString(AppResources.StringRes.str_tips) : params.title)
                .withContent(params.message)
                .withConfirmText(params.positiveText == null ? context.getString(AppResources.StringRes.str_i_know) : params.positiveText)
                .withConfirmListener(dialog -> {
                    if (null != listener)
                        listener.onClick(dialog);
                    dialog.dismiss();
                });
        // A cancel button appears only when negativeText is non-null; an empty string still shows
        // it, labelled with the cancel string. Example: negativeText "" gives a cancel button
        // reading str_cancel, while null gives none.
        if (params.negativeText != null) {
            builder.withCancelVisible(true)
                    .withCancelText(params.negativeText == null || params.negativeText.length() == 0 ? context.getString(AppResources.StringRes.str_cancel) : params.negativeText)
                    .withCancelListener(dialog -> dismissAlertFifteen(dialog));
        }
        ConfirmDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private static void dismissAlertFifteen(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Confirm just dismisses, because the listener is empty. A null or empty message returns null
     * with nothing shown.
     */
    public static ConfirmDialog showSimpleAlert(Context context, String message) {
        return showAlertWithCallback(context, message, dialog -> {
        });
    }

    /**
     * Returns null, showing nothing, for a null or empty message. The listener, if any, runs
     * before dismiss.
     */
    public static ConfirmDialog showAlertWithCallback(Context context, String message, ConfirmDialog.OnButtonClickListener listener) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false)
                .withTitle(context.getString(AppResources.StringRes.str_tips))
                .withContent(message)
                .withConfirmText(context.getString(AppResources.StringRes.str_i_know))
                .withConfirmListener(dialog -> {
                    if (null != listener)
                        listener.onClick(dialog);
                    dialog.dismiss();
                });
        ConfirmDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * A null title or button text falls back through showParamsDialog. negativeText stays null, so
     * there is no cancel button. Unlike showSimpleAlert, an empty message is still shown.
     */
    public static ConfirmDialog showTitledAlert(Context context, String title, String message, String buttonText) {
        DialogParams params = new DialogParams();
        params.title = title;
        params.message = message;
        params.positiveText = buttonText;
        return showParamsDialog(context, params, dialog -> {
        });
    }

    /**
     * Left-aligned two-button variant that always shows cancel. Null texts fall back to the tips,
     * OK and cancel strings.
     */
    public static ConfirmDialog showParamsDialogWithCancel(Context context, DialogParams params, ConfirmDialog.OnButtonClickListener confirmListener, ConfirmDialog.OnButtonClickListener cancelListener) {
        if (params == null) {
            return null;
        }
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false)
                .withTitle(params.title == null ? context.getString(AppResources.StringRes.str_tips) : params.title)
                .withContent(params.message)
                .withGravity(Gravity.LEFT)
                .withConfirmText(params.positiveText == null ? context.getString(AppResources.StringRes.str_OK) : params.positiveText)
                .withConfirmListener(dialog -> {
                    // Confirm never dismisses here, so confirmListener must close the dialog
                    // itself.
                    if (null != confirmListener)
                        confirmListener.onClick(dialog);
                })
                .withCancelVisible(true)
                .withCancelText(params.negativeText == null ? context.getString(AppResources.StringRes.str_cancel) : params.negativeText)
                .withCancelListener(dialog -> {
                    // Cancel dismisses only when cancelListener is null; otherwise that listener
                    // decides whether the dialog closes.
                    if (null != cancelListener)
                        cancelListener.onClick(dialog);
                    else
                        dialog.dismiss();
                });
        ConfirmDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Empty content, by StringUtils.isEmpty, uses the default close-deposit text. OK forwards
     * without dismissing; cancel dismisses.
     */
    public static void showCloseConfirm(Context context, String content, ConfirmDialog.OnButtonClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_close_confirm));
        if (StringUtils.isEmpty(content)) {
            builder.withContent(context.getString(AppResources.StringRes.str_confirm_close_deposit_tips1));
        } else {
            builder.withContent(content);
        }
        builder.withConfirmText(context.getString(AppResources.StringRes.str_OK));
        builder.withConfirmListener(dialog -> {
            listener.onClick(dialog);
        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_cancel));
        builder.withCancelListener(dialog -> dismissAlertEleven(dialog));
        builder.create().show();
    }

    private static void dismissAlertEleven(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Returns an unshown USD-priced purchase confirmation whose OK goes straight to listener. fee1
     * is the fixed bill handling fee, and fee2 the rate-based fee on qty times the floor price;
     * each is 0 when null. isMargin decides how the occupied amount is computed and whether the
     * margin-rate row shows.
     */
    public static CommonDialog createUsPurchaseConfirm(Context context, boolean isMargin, final NewStockBuyInfo info, final View.OnClickListener listener) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(context.getString(AppResources.StringRes.str_confirm_purchase));
        dialog.setOkButton(context.getString(AppResources.StringRes.str_st_confirm), listener);
        dialog.setCancelButton(context.getString(AppResources.StringRes.str_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        double fee1;
        double fee2;
        if (info.getBillHandlingFee() != null) {
            fee1 = info.getBillHandlingFee();
        } else {
            fee1 = 0;
        }
        if (info.getHandlingFeeRate() != null) {
            // Example: rate 0.001, qty 100 and floor price 10 give fee2 = 0.001 * 100 * 10 = 1.
            fee2 = info.getHandlingFeeRate() * info.getQty() * info.getPriceFloor();
        } else {
            fee2 = 0;
        }

        View view = View.inflate(context, AppResources.LayoutRes.dialog_us_stock_purchase, null);
        // 买入方式
        TextView tv_purchase_method = view.findViewById(AppResources.IdRes.tv_purchase_method);
        // 数量
        TextView tv_amount = view.findViewById(AppResources.IdRes.tv_amount);
        // 金额
        TextView tv_money = view.findViewById(AppResources.IdRes.tv_money);
        // 质押率
        TextView tv_margin_percent = view.findViewById(AppResources.IdRes.tv_margin_percent);
        LinearLayout ll_margin_percent = view.findViewById(AppResources.IdRes.ll_margin_percent);
        // 占用保证金
        TextView tv_occupy_money = view.findViewById(AppResources.IdRes.tv_occupy_money);

        TextView str_fee1 = view.findViewById(AppResources.IdRes.str_fee1);
        TextView str_fee2 = view.findViewById(AppResources.IdRes.str_fee2);

        tv_amount.setText(info.getQty() + context.getString(AppResources.StringRes.str_stock_amount_unit));
        // The amount is qty times the floor price, e.g. 100 * 10 = 1000 USD.
        tv_money.setText(FormatUtils.formatPriceFree(context, info.getQty() * info.getPriceFloor(), "USD"));

        str_fee1.setText(FormatUtils.formatPriceFree(context, fee1, "USD"));

        str_fee2.setText(FormatUtils.formatPriceFree(context, fee2, "USD"));

        if (isMargin) {
            ll_margin_percent.setVisibility(View.VISIBLE);
            // The rate is truncated to a whole percent, e.g. 0.5 shows 50%. getFinancialRate must
            // be non-null when isMargin is true.
            tv_margin_percent.setText((int) (info.getFinancialRate() * 100) + "%");
            tv_purchase_method.setText(AppResources.StringRes.str_purchase_margin);
            // Margin occupies the non-financed share of principal plus rate fee, then the whole
            // bill fee: (qty * price + fee2) * (1 - rate) + fee1. With the numbers above, rate 0.5
            // and fee1 5: (1000 + 1) * 0.5 + 5 = 505.5.
            tv_occupy_money.setText(FormatUtils.formatPrice(((info.getQty() * info.getPriceFloor() + fee2) * (1 - info.getFinancialRate())) + fee1, null) + context.getString(AppResources.StringRes.str_us_dollor));
        } else {
            ll_margin_percent.setVisibility(View.GONE);
            tv_purchase_method.setText(AppResources.StringRes.str_purchase_cash);
            // Cash occupies the full sum; with the same numbers that is 1000 + 5 + 1 = 1006.
            tv_occupy_money.setText(FormatUtils.formatPrice(((info.getQty() * info.getPriceFloor()) + fee1 + fee2), null) + context.getString(AppResources.StringRes.str_us_dollor));
        }

        SkinManager.getInstance().injectSkin(view);
        dialog.setContentView(view);

        return dialog;
    }


    /**
     * Returns an unshown recall confirmation for a hit record, in the shared purchase layout. OK
     * goes straight to listener and cancel dismisses.
     */
    public static CommonDialog createRecallPurchaseDialog(Context context, final NewStockHitInfo newStockHitInfo, final View.OnClickListener listener) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(context.getString(AppResources.StringRes.str_confirm_recall_purchase));
        dialog.setOkButton(context.getString(AppResources.StringRes.str_recall_confirm), listener);
        dialog.setCancelButton(context.getString(AppResources.StringRes.str_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View view = View.inflate(context, AppResources.LayoutRes.dialog_hk_stock_purchase, null);
        // 代码
        TextView tv_code = view.findViewById(AppResources.IdRes.tv_code);
        // The exchange suffix, the currency name and the margin rules below all depend on
        // getExchange.
        tv_code.setText(newStockHitInfo.getCode() + AppSession.getExchangeSuffix(newStockHitInfo.getExchange()));
        // 名称
        TextView tv_name = view.findViewById(AppResources.IdRes.tv_name);
        tv_name.setText(newStockHitInfo.getName());
        // 价格
        TextView tv_price = view.findViewById(AppResources.IdRes.tv_price);
        // The price shows the match price and the money row the cash part, each followed by the
        // exchange's currency name.
        tv_price.setText(FormatUtils.formatPrice(Double.valueOf(newStockHitInfo.getMatchprice()), "F") + TradeFormatUtils.exchangeCurrencyNameAlt(context, newStockHitInfo.getExchange()));
        // 数量
        TextView tv_amount = view.findViewById(AppResources.IdRes.tv_amount);
        tv_amount.setText(newStockHitInfo.getQty() + context.getString(AppResources.StringRes.str_stock_amount_unit));
        // 金额
        TextView tv_money = view.findViewById(AppResources.IdRes.tv_money);
        tv_money.setText(FormatUtils.formatDouble(newStockHitInfo.getCashPart(), 2) + TradeFormatUtils.exchangeCurrencyNameAlt(context, newStockHitInfo.getExchange()));

        ((TextView) view.findViewById(AppResources.IdRes.tv_tip)).setText(context.getString(AppResources.StringRes.str_confirm_recall_purchase_tip));
        // 买入方式
        final TextView tv_purchase_method = view.findViewById(AppResources.IdRes.tv_purchase_method);

        final View ll_loan = view.findViewById(AppResources.IdRes.layout_loan);
        // 融资
        TextView tv_loan_money = view.findViewById(AppResources.IdRes.tv_loan_money);
        // 占用保证金
        TextView tv_occupy_money = view.findViewById(AppResources.IdRes.tv_occupy_name);

        // 港市买入方式
        if (AppSession.isUsCode(newStockHitInfo.getExchange()) || (AppSession.isHkCode(newStockHitInfo.getExchange()) && newStockHitInfo.getIsPlacing() != null && newStockHitInfo.getIsPlacing() == 1)) {
            // US codes, and HK records with isPlacing equal to 1, hide the loan row and only label
            // the method. A type of "1" reads as margin; anything else, including null, as cash.
            ll_loan.setVisibility(View.GONE);
            if (TextUtils.equals(newStockHitInfo.getType(), "1")) {
                tv_purchase_method.setText(AppResources.StringRes.str_purchase_margin);
            } else {
                tv_purchase_method.setText(AppResources.StringRes.str_purchase_cash);
            }
        } else {
            // For the remaining records, type "1" shows the loan row with the margin part and
            // relabels the occupied row to the cash-plus text. Cash hides the loan row.
            if (TextUtils.equals(newStockHitInfo.getType(), "1")) {
                tv_purchase_method.setText(AppResources.StringRes.str_purchase_margin);
                tv_occupy_money.setText(context.getString(AppResources.StringRes.str_cash_money_add));
                ll_loan.setVisibility(View.VISIBLE);
                tv_loan_money.setText(FormatUtils.formatDouble(newStockHitInfo.getMarginPart(), 2) + TradeFormatUtils.exchangeCurrencyNameAlt(context, newStockHitInfo.getExchange()));
            } else {
                tv_purchase_method.setText(AppResources.StringRes.str_purchase_cash);
                ll_loan.setVisibility(View.GONE);
            }
        }
        // The agree-protocol icon of the shared layout is hidden in this dialog.
        view.findViewById(AppResources.IdRes.iv_agree_protocol).setVisibility(View.GONE);

        SkinManager.getInstance().injectSkin(view);
        dialog.setContentView(view);

        return dialog;
    }

    /**
     * Returns null for a null activity. Otherwise it shows a full-width policy dialog 70% of the
     * display high, with up to two linked phrases. Agree goes to clickListener with no dismiss
     * added; disagree dismisses.
     */
    public static AlertDialog showPrivacyPolicyDialog(Activity activity, View.OnClickListener clickListener) {
        if (activity == null) {
            return null;
        }
        // Shown before the window is set up, for the same reason as in showAdDialog: the custom
        // view replaces the content AlertDialog installs when shown.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.jcdialog_vertical, null);
        TextView tvTitle = view.findViewById(AppResources.IdRes.tv_jcdialog_title);
        TextView tvContent = view.findViewById(AppResources.IdRes.tv_jcdialog_content);
        TextView tvOk = view.findViewById(AppResources.IdRes.tv_ok);
        TextView tvCancel = view.findViewById(AppResources.IdRes.tv_cancel);
        tvTitle.setText(activity.getString(AppResources.StringRes.str_privacy_policy));
        tvOk.setText(activity.getString(AppResources.StringRes.str_agree));
        tvCancel.setText(activity.getString(AppResources.StringRes.str_disagree));
        SkinManager.getInstance().injectSkin(view);
        SpannableString span = new SpannableString(activity.getString(AppResources.StringRes.str_privacy_policy_content));
        NewsLinkSpan policySpan = new NewsLinkSpan(activity, ServerUrls2.getPrivacyPolicyUrl());
        int start = activity.getString(AppResources.StringRes.str_privacy_policy_content)
                .indexOf(activity.getString(AppResources.StringRes.str_privacy_policy_underline));
        // Each phrase is linked only when it is found in the content, so a missing phrase leaves
        // plain text rather than an exception. Example: content "Read A and B" with phrases A and
        // B links index 5 to 6 and 11 to 12.
        if (start > -1) {
            span.setSpan(policySpan, start,
                    activity.getString(AppResources.StringRes.str_privacy_policy_underline).length() + start,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        NewsLinkSpan secondPolicySpan = new NewsLinkSpan(activity, ServerUrls2.getPrivacyPolicySecondUrl());
        int secondStart = activity.getString(AppResources.StringRes.str_privacy_policy_content)
                .indexOf(activity.getString(AppResources.StringRes.str_privacy_policy_underline2));
        if (secondStart > -1) {
            span.setSpan(secondPolicySpan, secondStart,
                    activity.getString(AppResources.StringRes.str_privacy_policy_underline2).length() + secondStart,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(span);
        // LinkMovementMethod makes the two NewsLinkSpans in the content respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvOk.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setBackgroundDrawableResource(AppResources.ColorRes.transparency);
        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha 0.99 and dim-behind are applied. The height is 70% of the display height, e.g.
        // 2400 px gives 1680, and the width is the full display width.
        params.alpha = 0.99F;
        params.gravity = Gravity.CENTER;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        params.height = (int) (metrics.heightPixels * 0.7);
        params.width = metrics.widthPixels;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
        return dialog;
    }

    /**
     * Plain holder read by showParamsDialog and showParamsDialogWithCancel. A null title or
     * positive text there falls back to a default string, and negativeText controls the cancel
     * button as those methods describe.
     */
    public static class DialogParams {
        public String title;
        public String message;
        public String hint;
        public String positiveText;
        public String negativeText;
    }

    /**
     * Returns an unshown SupplementDialog whose content depends on responset.getPop(). "success"
     * shows the success title, text and finish button. "fail" shows the failure set, plus a
     * warning with the remarks in colour. Any other value sets none of these.
     */
    public static SupplementDialog showAccountUpgradeAccount(Context context, final View.OnClickListener listener, FundAccout responset) {
        SupplementDialog dialog;
        dialog = new SupplementDialog(context, false);
        dialog.setCanceledOnTouchOutside(false);

        if (StringUtils.isEqual("success", responset.getPop())) {
            dialog.setTitle(context.getString(AppResources.StringRes.str_supplementary_material_dialog_title_success));
            dialog.setContentText(context.getString(AppResources.StringRes.str_supplementary_material_dialog_content_success));
            dialog.setOkButton(context.getString(AppResources.StringRes.str_supplementary_material_finish), listener);

        } else if (StringUtils.isEqual("fail", responset.getPop())) {
            dialog.setTitle(context.getString(AppResources.StringRes.str_supplementary_material_dialog_title_fail));
            dialog.setContentText(context.getString(AppResources.StringRes.str_supplementary_material_dialog_content_fail));
            dialog.setOkButton(context.getString(AppResources.StringRes.str_supplementary_material_resubmit), listener);

            if (StringUtils.isEmpty(responset.getRemarks())) {
                // An empty remark is replaced on the response object itself, so the caller's
                // FundAccout then holds "- -".
                responset.setRemarks("- -");
            }
            SpannableString ss = new SpannableString(context.getString(AppResources.StringRes.str_supplementary_material_dialog_warning_fail) + responset.getRemarks());
            // The remark is located by indexOf in the whole string. If the warning prefix already
            // contains the remark text, the colour lands on that earlier copy. Example: prefix
            // "Reason: " and remark "blurry" colour index 8 to 14.
            int start = ss.toString().indexOf(responset.getRemarks());
            int end = start + responset.getRemarks().length();
            ForegroundColorSpan color_us_btn = new ForegroundColorSpan(context.getResources().getColor(AppResources.ColorRes.cor_dialog_us_btn));
            ss.setSpan(color_us_btn, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.setWarnText(ss);
        }

        return dialog;
    }

    /**
     * Returns an unshown SupplementDialog that neither back nor outside touches close, built from
     * pageJump's update step. Steps 0 to 2 list three materials and step 3 shows the finish text
     * and button. Step 4 shows the failure title, remarks and resubmit button.
     */
    public static SupplementDialog createSupplementaryMaterialDialog(Context context, final View.OnClickListener listener, View.OnClickListener cancelListener, PageJump pageJump) {

        // A null step becomes −1, which matches no branch, leaving only the close listener set.
        int step = pageJump.getUpdatestep() == null ? -1 : pageJump.getUpdatestep();
        SupplementDialog dialog = new SupplementDialog(context, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        List<SupplementaryMaterial> list = new ArrayList<>();

        SupplementaryMaterial of1 = new SupplementaryMaterial();
        of1.content = context.getString(AppResources.StringRes.str_supplementary_material_line1);
        SupplementaryMaterial of2 = new SupplementaryMaterial();
        of2.content = context.getString(AppResources.StringRes.str_supplementary_material_line2);
        SupplementaryMaterial of3 = new SupplementaryMaterial();
        of3.content = context.getString(AppResources.StringRes.str_supplementary_material_line3);

        // For steps 0 to 2, the first step-count items get type 1 and the rest type 0. For
        // example, step 2 gives types 1, 1, 0.
        if (step == 0) {

            dialog.setTitle(context.getString(AppResources.StringRes.str_supplementary_material_dialog_title_normal));
            dialog.setContentText(context.getString(AppResources.StringRes.str_supplementary_material_tips1));

            of1.type = 0;
            of2.type = 0;
            of3.type = 0;
            list.add(of1);
            list.add(of2);
            list.add(of3);
            dialog.setSupplementaryMaterials(list);

            // The submit button dismisses before forwarding, while steps 3 and 4 hand listener to
            // their button directly.
            dialog.setOkButton(context.getString(AppResources.StringRes.str_supplementary_material_submit),
                    view -> {
                        dialog.dismiss();
                        listener.onClick(view);
                    });

        } else if (step == 1) {


            dialog.setTitle(context.getString(AppResources.StringRes.str_supplementary_material_dialog_title_normal));
            dialog.setContentText(context.getString(AppResources.StringRes.str_supplementary_material_tips1));

            of1.type = 1;
            of2.type = 0;
            of3.type = 0;
            list.add(of1);
            list.add(of2);
            list.add(of3);
            dialog.setSupplementaryMaterials(list);
            dialog.setOkButton(context.getString(AppResources.StringRes.str_supplementary_material_submit),
                    view -> {
                        dialog.dismiss();
                        listener.onClick(view);
                    });

        } else if (step == 2) {

            dialog.setTitle(context.getString(AppResources.StringRes.str_supplementary_material_dialog_title_normal));
            dialog.setContentText(context.getString(AppResources.StringRes.str_supplementary_material_tips1));

            of1.type = 1;
            of2.type = 1;
            of3.type = 0;
            list.add(of1);
            list.add(of2);
            list.add(of3);

            dialog.setSupplementaryMaterials(list);
            dialog.setOkButton(context.getString(AppResources.StringRes.str_supplementary_material_submit),
                    view -> {
                        dialog.dismiss();
                        listener.onClick(view);
                    });

        } else if (step == 3) {

            // Step 3 sets no title.
            dialog.setContentText(context.getString(AppResources.StringRes.str_supplementary_material_tips3));
            dialog.setOkButton(context.getString(AppResources.StringRes.str_supplementary_material_finish), listener);

        } else if (step == 4) {

            dialog.setTitle(context.getString(AppResources.StringRes.str_supplementary_material_dialog_title_fail));
            dialog.setContentText(context.getString(AppResources.StringRes.str_supplementary_material_tips4));
            // The remarks are passed as given, without the "- -" fallback or the colouring used in
            // showAccountUpgradeAccount.
            dialog.setWarnText(pageJump.getRemarks());
            dialog.setOkButton(context.getString(AppResources.StringRes.str_supplementary_material_resubmit), listener);

        }

        // The close icon gets cancelListener for every step, including steps that set nothing else.
        dialog.setCloseClickListener(cancelListener);

        return dialog;
    }

    /**
     * 港股撤回申购确认弹框
     */
    public static CommonDialog createHkRecallConfirmDialog(final Context context, final NewStockBuyInfo info, final View.OnClickListener listener) {
        // OK goes straight to listener and cancel dismisses. The code gets a fixed .HK suffix, and
        // the price the HK-dollar name.
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(context.getString(AppResources.StringRes.str_confirm_recall_purchase));
        dialog.setOkButton(context.getString(AppResources.StringRes.str_recall_confirm), listener);
        dialog.setCancelButton(context.getString(AppResources.StringRes.str_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View view = View.inflate(context, AppResources.LayoutRes.dialog_hk_stock_purchase, null);
        // 代码
        TextView tv_code = view.findViewById(AppResources.IdRes.tv_code);
        tv_code.setText(info.getCode() + ".HK");
        // 名称
        TextView tv_name = view.findViewById(AppResources.IdRes.tv_name);
        tv_name.setText(info.getName());
        // 价格
        TextView tv_price = view.findViewById(AppResources.IdRes.tv_price);
        tv_price.setText(FormatUtils.formatPrice(info.getPriceFloor(), "F") + context.getString(AppResources.StringRes.str_hk_yuan));
        // 数量
        TextView tv_amount = view.findViewById(AppResources.IdRes.tv_amount);
        tv_amount.setText(info.getQty() + context.getString(AppResources.StringRes.str_stock_amount_unit));
        // 金额
        TextView tv_money = view.findViewById(AppResources.IdRes.tv_money);
        ((TextView) view.findViewById(AppResources.IdRes.tv_tip)).setText(context.getString(AppResources.StringRes.str_confirm_recall_purchase_tip));
        // 买入方式
        final TextView tv_purchase_method = view.findViewById(AppResources.IdRes.tv_purchase_method);

        final View ll_loan = view.findViewById(AppResources.IdRes.layout_loan);
        // 融资
        TextView tv_loan_money = view.findViewById(AppResources.IdRes.tv_loan_money);
        // 占用保证金
        TextView tv_occupy_money = view.findViewById(AppResources.IdRes.tv_occupy_name);

        // Both start at 0 and are filled per branch. The money formula depends on whether
        // isPlacing is 1 and on type "1" for margin.
        double handlingFee = 0;
        double fee = 0;

        if (info.getIsPlacing() != null && info.getIsPlacing() == 1) {

            if (info.getBillHandlingFee() != null) {
                fee = info.getBillHandlingFee();
            }
            if (info.getHandlingFeeRate() != null) {
                // Example: qty 1000, rate 0.001 and floor price 5 give handlingFee = 5.
                handlingFee = info.getQty() * info.getHandlingFeeRate() * info.getPriceFloor();
            }

            ll_loan.setVisibility(View.GONE);

            if (TextUtils.equals(info.getType(), "1")) {
                tv_purchase_method.setText(AppResources.StringRes.str_purchase_margin);
                // 港股买入方式
                tv_purchase_method.setText(AppResources.StringRes.str_purchase_margin);
                // The margin money is shown only when both the financial rate and Jkamt are
                // non-null: (qty * price + handlingFee) * (1 - rate) + fee. With the numbers
                // above, rate 0.9 and fee 10: (5000 + 5) * 0.1 + 10 = 510.5.
                if (info.getFinancialRate() != null && info.getJkamt() != null) {
                    tv_money.setText(FormatUtils.formatPrice(((info.getQty() * info.getPriceFloor() + handlingFee) * (1 - info.getFinancialRate())) + fee, null) + context.getString(AppResources.StringRes.str_HK_dollar_1));
                } else {
                    tv_money.setText(context.getString(AppResources.StringRes.str_no_value));
                }
            } else {
                tv_purchase_method.setText(AppResources.StringRes.str_purchase_cash);
                // Cash adds everything: 5000 + 10 + 5 = 5015.
                tv_money.setText(FormatUtils.formatPrice((info.getQty() * info.getPriceFloor() + fee + handlingFee), null) + context.getString(AppResources.StringRes.str_HK_dollar_1));
            }

        } else {

            // 港市买入方式
            if (info.getIsPlacing() != null && info.getIsPlacing() == 1) {

                if (info.getBillHandlingFee() != null) {
                    fee = info.getBillHandlingFee();
                }
            } else {
                // With isPlacing not 1, the fixed fee is the eIPO fee, or stays 0 when that is
                // null.
                if (info.geteIPOFee() != null) {
                    fee = info.geteIPOFee();
                }
            }

            double fee1 = 0;
            // fee1 is Jkamt, or 0 when null; financing splits this base.
            if (info.getJkamt() != null) {
                fee1 = info.getJkamt();
            }
            if (TextUtils.equals(info.getType(), "1")) {
                tv_purchase_method.setText(AppResources.StringRes.str_purchase_margin);
                ll_loan.setVisibility(View.VISIBLE);
                // 港股买入方式
                tv_purchase_method.setText(AppResources.StringRes.str_purchase_margin);
                tv_occupy_money.setText(context.getString(AppResources.StringRes.str_cash_money_add));
                double ipoFee = 0; // IPO费
                // IPO interest and loan fee are looked up only for a null or 0 isPlacing. Any
                // other value except 1 keeps both at 0.
                if (info.getIsPlacing() == null || info.getIsPlacing() == 0) {
                    // The first count-list item whose amount equals qty supplies the IPO interest,
                    // parsed with Double.valueOf. The loop stops at that item even if its interest
                    // is empty. getCountList must be non-null here.
                    for (HKNewStockCountInfo item : info.getCountList()) {
                        if (item.getAmount() != null && info.getQty() != null && info.getQty().intValue() == item.getAmount().intValue()) {
                            if (!StringUtils.isEmpty(item.getIpoInterest())) {
                                ipoFee = Double.valueOf(item.getIpoInterest());
                            }
                            break;
                        }
                    }
                    // A qty at or above the public split quantity takes getLoanFeeMore, and below
                    // it getLoanFee. For example, split 10000 and qty 10000 take getLoanFeeMore. A
                    // null split quantity always takes getLoanFee.
                    if (info.getPublicSplitQty() != null && info.getQty() >= info.getPublicSplitQty()) {
                        if (info.getLoanFeeMore() != null) {
                            handlingFee = info.getLoanFeeMore();
                        }
                    } else {
                        if (info.getLoanFee() != null) {
                            handlingFee = info.getLoanFee();
                        }
                    }
                }
                // A null financial rate defaults to 0.9.
                double rate = 0.9;
                if (info.getFinancialRate() != null) {
                    rate = info.getFinancialRate();
                }
                Double financing = rate * fee1;
                // The cash part is fee1 * (1 - rate) plus the fee, loan fee and IPO interest; the
                // loan row shows rate * fee1. Example: fee1 10000, rate 0.9, fee 50, loan fee 100
                // and interest 20 give 1000 + 50 + 100 + 20 = 1170, with a loan of 9000.
                tv_money.setText(FormatUtils.formatPrice((fee1 * (1 - rate) + fee + handlingFee + ipoFee), null) + context.getString(AppResources.StringRes.str_HK_dollar_1));
                tv_loan_money.setText(FormatUtils.formatPrice(financing, null) + context.getString(AppResources.StringRes.str_HK_dollar_1));
            } else {
                // In the cash path handlingFee is still 0, so a null apply fee adds nothing: money
                // = fee1 + fee + applyFee, e.g. 10000 + 50 + 0 = 10050.
                double applyFee = info.getApplyfee() != null ? info.getApplyfee().doubleValue() : handlingFee;
                tv_purchase_method.setText(AppResources.StringRes.str_purchase_cash);
                ll_loan.setVisibility(View.GONE);
                tv_money.setText(FormatUtils.formatPrice((fee1 + fee + applyFee), null) + context.getString(AppResources.StringRes.str_HK_dollar_1));
            }
        }


        view.findViewById(AppResources.IdRes.iv_agree_protocol).setVisibility(View.GONE);

        SkinManager.getInstance().injectSkin(view);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * 美股撤回申购确认弹框
     */
    public static CommonDialog createUsRecallConfirmDialog(final Context context, final NewStockBuyInfo info, final View.OnClickListener listener) {
        // Follows the isPlacing 1 branch of createHkRecallConfirmDialog for every record, with a
        // .US suffix and the US-dollar name. The loan row is always hidden.
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(context.getString(AppResources.StringRes.str_confirm_recall_purchase));
        dialog.setOkButton(context.getString(AppResources.StringRes.str_recall_confirm), listener);
        dialog.setCancelButton(context.getString(AppResources.StringRes.str_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View view = View.inflate(context, AppResources.LayoutRes.dialog_hk_stock_purchase, null);
        // 代码
        TextView tv_code = view.findViewById(AppResources.IdRes.tv_code);
        tv_code.setText(info.getCode() + ".US");
        // 名称
        TextView tv_name = view.findViewById(AppResources.IdRes.tv_name);
        tv_name.setText(info.getName());
        // 价格
        TextView tv_price = view.findViewById(AppResources.IdRes.tv_price);
        tv_price.setText(FormatUtils.formatPrice(info.getPriceFloor(), "F") + context.getString(AppResources.StringRes.str_us_dollor));
        // 数量
        TextView tv_amount = view.findViewById(AppResources.IdRes.tv_amount);
        tv_amount.setText(info.getQty() + context.getString(AppResources.StringRes.str_stock_amount_unit));
        // 金额
        TextView tv_money = view.findViewById(AppResources.IdRes.tv_money);
        ((TextView) view.findViewById(AppResources.IdRes.tv_tip)).setText(context.getString(AppResources.StringRes.str_confirm_recall_purchase_tip));
        // 买入方式
        final TextView tv_purchase_method = view.findViewById(AppResources.IdRes.tv_purchase_method);

        final View ll_loan = view.findViewById(AppResources.IdRes.layout_loan);
        // 融资
        TextView tv_loan_money = view.findViewById(AppResources.IdRes.tv_loan_money);
        // 占用保证金
        TextView tv_occupy_money = view.findViewById(AppResources.IdRes.tv_occupy_name);

        // Filled as in the HK branch. For example, qty 1000, rate 0.001 and floor price 5 give
        // handlingFee 5, and fee is the bill handling fee or 0.
        double fee = 0;
        double handlingFee = 0;
        if (info.getBillHandlingFee() != null) {
            fee = info.getBillHandlingFee();
        }
        if (info.getHandlingFeeRate() != null) {
            handlingFee = info.getQty() * info.getHandlingFeeRate() * info.getPriceFloor();
        }

        ll_loan.setVisibility(View.GONE);

        if (TextUtils.equals(info.getType(), "1")) {
            tv_purchase_method.setText(AppResources.StringRes.str_purchase_margin);
            // 美股买入方式
            tv_purchase_method.setText(AppResources.StringRes.str_purchase_margin);
            // As in the HK branch, both the financial rate and Jkamt must be non-null for the
            // margin amount; otherwise the no-value text is shown.
            if (info.getFinancialRate() != null && info.getJkamt() != null) {
                tv_money.setText(FormatUtils.formatPrice(((info.getQty() * info.getPriceFloor() + handlingFee) * (1 - info.getFinancialRate())) + fee, null) + context.getString(AppResources.StringRes.str_us_dollor));
            } else {
                tv_money.setText(context.getString(AppResources.StringRes.str_no_value));
            }
        } else {
            tv_purchase_method.setText(AppResources.StringRes.str_purchase_cash);
            // Cash adds principal, bill fee and rate fee, e.g. 5000 + 10 + 5 = 5015.
            tv_money.setText(FormatUtils.formatPrice((info.getQty() * info.getPriceFloor() + fee + handlingFee), null) + context.getString(AppResources.StringRes.str_us_dollor));
        }


        view.findViewById(AppResources.IdRes.iv_agree_protocol).setVisibility(View.GONE);

        SkinManager.getInstance().injectSkin(view);
        dialog.setContentView(view);
        return dialog;
    }

    private static void dismissAlertSix(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Shows an order-failed dialog for an error code, with its body from getOrderErrorMessage and
     * its confirm label derived from the code. Confirm emits the code on the emitter and
     * dismisses; cancel only dismisses and emits nothing.
     */
    public static void showOrderFailWithCode(final Context context, final int code, io.reactivex.FlowableEmitter<Integer> emitter, String message) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(context.getString(AppResources.StringRes.str_order_fail));
        builder.withContent(getOrderErrorMessage(context, code));

        String confirmText = "";
        // 3005 and 20045 share the update-now label, though their bodies differ. 3005 gets
        // str_money_power_weak_1, and 20045 maps to market 5, which has no name, so it gets the
        // common level text.
        if (code == 3005) {
            confirmText = context.getString(AppResources.StringRes.str_update_immediate_1);
        } else if (code == 20045) {
            confirmText = context.getString(AppResources.StringRes.str_update_immediate_1);
        } else {
            // Example: 20042 gives market 2, the US stock name, so the button reads str_open_
            // followed by that name. 20049 gives 9, which has no name, so it gets the generic open
            // text.
            int market = code - 20040;
            String marketString = getMarketName(context, market);
            if (TextUtils.isEmpty(marketString)) {
                confirmText = context.getString(AppResources.StringRes.str_open_common);
            } else {
                confirmText = context.getString(AppResources.StringRes.str_open_) + getMarketName(context, market);
            }
        }

        builder.withConfirmText(confirmText);
        builder.withConfirmListener(watcher -> {
            emitter.onNext(code);
            watcher.dismiss();
        });
        builder.withCancelVisible(true);
        builder.withCancelText(context.getString(AppResources.StringRes.str_st_cancel));
        builder.withCancelListener(watcher -> dismissAlertNine(watcher));
        builder.create().show();
    }

    private static void dismissAlertNine(ConfirmDialog watcher) {
        watcher.dismiss();
    }

    /**
     * Maps 1 to 4 to the four market names. Any other number, including 0 and negatives, returns
     * null, which both callers treat as no name.
     */
    private static String getMarketName(Context context, int market) {
        switch (market) {
            case 1:
                return context.getString(AppResources.StringRes.str_HongKongShare);
            case 2:
                return context.getString(AppResources.StringRes.str_stock_us);
            case 3:
                return context.getString(AppResources.StringRes.str_zhonghua_tong);
            case 4:
                return context.getString(AppResources.StringRes.str_derivatives);
            default:
                return null;
        }
    }

    /**
     * market receives the raw error code here. 3005 gives str_money_power_weak_1; any other code
     * minus 20040 picks a market name for the level-too-low format, or the common text when none
     * matches. Example: 20041 formats the HK share name into the text.
     */
    private static String getOrderErrorMessage(Context context, int market) {
        if (market == 3005) {
            return context.getString(AppResources.StringRes.str_money_power_weak_1);
        } else {
            String marketName = getMarketName(context, market - 20040);
            if (!TextUtils.isEmpty(marketName)) {
                return String.format(context.getString(AppResources.StringRes.str_level_to_low), marketName);
            } else {
                return context.getString(AppResources.StringRes.str_level_to_low_common);
            }
        }
    }


    /**
     * Confirm forwards and then dismisses; close only dismisses.
     */
    public static void showCancelOrderTips(Context context, ConfirmDialog.OnButtonClickListener listener) {
        new ConfirmDialog.Builder(context).
                withTitle(context.getString(AppResources.StringRes.str_tips)).
                withContent(context.getString(AppResources.StringRes.str_cancel_order_content_tips)).
                withCancelVisible(true).
                withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_close)).
                withConfirmText(ResourceUtils.getString2(AppResources.StringRes.str_st_confirm)).
                withConfirmListener(dialog -> {
                    listener.onClick(dialog);
                    dialog.dismiss();
                }).withCancelListener(dialog -> {
            dialog.dismiss();
        }).
                create().show();
    }

    // ---------------------------------------------------------------------------------------
    // Names the callers use for the dialogs above, and the few dialogs only they show.

    /** The kick-out notice the landscape quote page shows; kept so its button can close it. */
    public static CommonDialog dialog;

    /**
     * Forwards to createFreeCommissionDialog; the dialog is returned unshown.
     */
    public static Dialog createVipDialog(Context context, ImageLoader imageLoader) {
        return createFreeCommissionDialog(context, imageLoader);
    }

    /**
     * Opens the contact dialog that createContactUsDialog builds.
     */
    public static void showContactUs(Context context) {
        Dialog contactDialog = createContactUsDialog(context);
        if (contactDialog != null) {
            contactDialog.show();
        }
    }

    /**
     * Forwards to showBankTipsPopup and returns null whenever that shows nothing.
     */
    public static PopupWindow showTip(String tips, View anchor) {
        return showBankTipsPopup(tips, anchor);
    }

    /**
     * Forwards to showParamsDialog with the same null and default rules.
     */
    public static ConfirmDialog showDialog(Context context, DialogParams params, ConfirmDialog.OnButtonClickListener listener) {
        return showParamsDialog(context, params, listener);
    }

    public static void showPauseConfirmDialog(Context context, ConfirmDialog.OnButtonClickListener listener) {
        showPauseOrderTips(context, listener);
    }

    /** Asks before a grid (conditional) order is cancelled. */
    public static void showConfirmDialog(Context context, ConfirmDialog.OnButtonClickListener listener) {
        // Forwards to showCancelOrderTips, so confirm calls listener and then dismisses.
        showCancelOrderTips(context, listener);
    }

    /**
     * Forwards to showApplyForShortConfirm with the same arguments.
     */
    public static void showShortApplyConfirm(Context context, ApplyForShortDetails details, double fee, View.OnClickListener listener) {
        showApplyForShortConfirm(context, details, fee, listener);
    }

    /**
     * Forwards to showRecallShortConfirm with the same arguments.
     */
    public static void showShortRecallConfirm(Context context, ApplyForShortDetails details, View.OnClickListener listener) {
        showRecallShortConfirm(context, details, listener);
    }

    /**
     * Forwards to showMarginUpgradeShortTips.
     */
    public static void showShortMarginUpgradeTips(Context context) {
        showMarginUpgradeShortTips(context);
    }

    /**
     * Forwards to createSupplementaryMaterialDialog, so the dialog comes back unshown.
     */
    public static SupplementDialog showDepositJumpDialog(Context context, View.OnClickListener listener,
                                                         View.OnClickListener cancelListener, PageJump pageJump) {
        return createSupplementaryMaterialDialog(context, listener, cancelListener, pageJump);
    }

    /**
     * Passes the FundAccout on as responset, so an empty remark is replaced on the caller's object
     * there.
     */
    public static SupplementDialog showPhotoIdDialog(Context context, View.OnClickListener listener, FundAccout account) {
        return showAccountUpgradeAccount(context, listener, account);
    }

    /** The ID or family-asset statement has expired; confirm goes to renew it. */
    public static ConfirmDialog showExpireDialog(Context context, String message, ConfirmDialog.OnButtonClickListener listener) {
        // A null message becomes an empty body. No confirm text is set here, and confirm goes
        // straight to listener, so closing on confirm is up to the listener. Close dismisses
        // through the method reference.
        ConfirmDialog confirmDialog = new ConfirmDialog.Builder(context)
                .withTitle(ResourceUtils.getString2(AppResources.StringRes.str_tips))
                .withContent(message == null ? "" : message)
                .withCancelVisible(true)
                .withCancelText(ResourceUtils.getString2(AppResources.StringRes.str_close))
                .withCancelListener(ConfirmDialog::dismiss)
                .withConfirmListener(listener)
                .create();
        confirmDialog.show();
        return confirmDialog;
    }

    /**
     * The account needs a digital certificate (CA) before trading. Confirm opens the deposit or
     * the CA page, cancel the other; cancelable decides whether touching outside closes it.
     */
    public static ConfirmDialog showCaDialog(Context context, boolean cancelable,
                                             ConfirmDialog.OnButtonClickListener confirmListener,
                                             ConfirmDialog.OnButtonClickListener cancelListener) {
        // Uses the activate-reminder tips1 string as the message.
        return showCaErrorDialog(context, cancelable, ResourceUtils.getString2(AppResources.StringRes.str_activate_reminder_tips1), confirmListener, cancelListener);
    }

    public static ConfirmDialog showCaErrorDialog(Context context, boolean cancelable, String message,
                                                  ConfirmDialog.OnButtonClickListener confirmListener,
                                                  ConfirmDialog.OnButtonClickListener cancelListener) {
        // cancelable controls both back-key cancelling and outside-touch closing. Both buttons go
        // straight to the caller's listeners with no dismiss added here, and no button texts are
        // set.
        ConfirmDialog confirmDialog = new ConfirmDialog.Builder(context)
                .withCancelable(cancelable)
                .withCanceledOnTouchOutside(cancelable)
                .withTitle(ResourceUtils.getString2(AppResources.StringRes.str_tips))
                .withContent(message == null ? "" : message)
                .withCancelVisible(true)
                .withConfirmListener(confirmListener)
                .withCancelListener(cancelListener)
                .create();
        confirmDialog.show();
        return confirmDialog;
    }

    /** The account can no longer be upgraded in the app; confirm logs in again. */
    public static DoubleButtonDialog2 showUpgradeOffDialog(Context context, String message, DoubleButtonDialog2.OnButtonClickListener listener) {
        // Reuses createUpdateTipsDialog, so outside touches close it and the go-update button
        // forwards to listener.
        DoubleButtonDialog2 upgradeDialog = createUpdateTipsDialog(context, message, listener);
        upgradeDialog.show();
        return upgradeDialog;
    }

    /** The scrolling risk notice of the trade page in full. */
    public static TipDialog showRiskTip(Context context, String tip, View.OnClickListener listener) {
        // TipDialog receives the tip and listener at construction, and the dialog is shown before
        // it is returned.
        TipDialog tipDialog = new TipDialog(context, tip, listener);
        tipDialog.show();
        return tipDialog;
    }
}
