/*
 * Reacts to push notifications shown by the Tencent XG push SDK; the other callbacks are empty.
 * When a notification is displayed, handleShowedNotification reads its text and JSON custom
 * content and, depending on whether the local account is active, raises a trade dialog, resets the
 * trade session and opens the account security screen, or only cancels the notification.
 * Exceptions thrown along that path are caught and printed instead of reaching the SDK.
 */
package com.ixsaren.jcstock.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixsaren.jcstock.WarnTopDialogActivity;
import com.ixsaren.jcstock.account.AccountSecurityActivity;
import com.ixsaren.jcstock.busi.POJO.mymessage.PushMessage;
import com.ixsaren.jcstock.busi.POJO.mymessage.PushTradeMessage;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.JsonUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XGMessageReceiver extends XGPushBaseReceiver {

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {

    }

    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        // Both arguments are checked here because the handler dereferences them without further
        // checks.
        if (context != null && xgPushShowedResult != null)
            handleShowedNotification(context, xgPushShowedResult);
    }

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {
    }

    /**
     * Removes the notification with the given id from the status bar; any exception is swallowed.
     */
    public void cancelNotification(Context context, int icode){
        try{
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(icode);
        }catch(Exception e){
        }
    }

    void handleShowedNotification(final Context context, XGPushShowedResult xgPushShowedResult) {
        try{
            if(AppSession.getInstance().isAccountActive()){
                String content = xgPushShowedResult.getContent();
                // Content containing the fixed phrase 成交提醒 is handled as a trade notice: the
                // custom content is parsed into a PushTradeMessage, the system notification is
                // removed, and the message is passed serialized under "msg" to
                // WarnTopDialogActivity.
                if(content != null && content.contains("成交提醒")){

                    PushTradeMessage msg = JsonUtil.fromJson(xgPushShowedResult.getCustomContent(), PushTradeMessage.class);
                    cancelNotification(context,xgPushShowedResult.getNotifactionId());

                    Intent warnIntent = new Intent(context,WarnTopDialogActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("msg",msg);
                    warnIntent.putExtras(bundle);
                    // The context comes from a receiver, not an activity, so
                    // FLAG_ACTIVITY_NEW_TASK is required to start the dialog activity.
                    warnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(warnIntent);

                    return;
                }

                String strContent = xgPushShowedResult.getCustomContent();
                if (strContent == null) {
                    return;
                }
                // The instanceof check also turns a null parse result into the early return below.
                Object obj = JsonUtil.fromJson(strContent, PushMessage.class);
                PushMessage msg = null;
                if (obj instanceof PushMessage){
                    msg = (PushMessage) obj;
                }
                if (msg == null) {
                    return;
                }
                String msgId = msg.getMsgId();
                String pagetype = msg.getPage();
                // Only page types 1007, 1009, 1010, 1011 and 1013 pass this filter; any other page
                // ends handling. A null page throws on equals and is absorbed by the outer catch.
                if (!(pagetype.equals("1007")||pagetype.equals("1009")||pagetype.equals("1010")||pagetype.equals("1011"))){
                    if (TextUtils.equals("1013",pagetype)){
                    }else {
                        return;
                    }
                }
                // For 1013 the notification is cancelled first, so it disappears even when no
                // broker account is cached and nothing else follows.
                if (TextUtils.equals("1013",pagetype)){


                    cancelNotification(context,xgPushShowedResult.getNotifactionId());
                    //cancel

                    if (!AppSession.getInstance().hasCachedBrokerAccount()) {
                        return;
                    }

                    // The trade session is reset before the security screen opens; CLEAR_TOP
                    // closes activities above an existing instance of that screen in its task.
                    AppSession.getInstance().resetTradeSession();

                    Intent intent = new Intent(context, AccountSecurityActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }else{

                // With an inactive account only page 1013 matters, and no screen is opened.
                String strContent = xgPushShowedResult.getCustomContent();
                if (strContent == null) {
                    return;
                }
                Object obj = JsonUtil.fromJson(strContent, PushMessage.class);
                PushMessage msg = null;
                if (obj instanceof PushMessage){
                    msg = (PushMessage) obj;
                }
                if (msg == null) {
                    return;
                }
                String pagetype = msg.getPage();
                // If a broker account is cached the session is reset and the notification stays;
                // otherwise the notification is just removed.
                if (TextUtils.equals("1013",pagetype)){
                    if (AppSession.getInstance().hasCachedBrokerAccount()) {
                        AppSession.getInstance().resetTradeSession();
                    }
                    else{
                        cancelNotification(context,xgPushShowedResult.getNotifactionId());
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
