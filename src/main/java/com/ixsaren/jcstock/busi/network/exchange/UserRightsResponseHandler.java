/*
 * Parses the user-rights response and copies the rights into app-wide state before passing the
 * message on. onResponse logs the body and runs a task on the shared thread pool. doInBackground
 * stores a UserRights message, or a 99999 failure, in the handler's message field. On the main
 * thread, onPostExecute sets the AppState flags and AppSession values from each right. It posts a
 * ChangeLevel2StatusEvent on the default EventBus when any of the four buy rights went from off to
 * on, and finally calls the listener.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserRights;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.event.ChangeLevel2StatusEvent;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import org.greenrobot.eventbus.EventBus;

import listener.MessageListener;

public class UserRightsResponseHandler extends ErrorMappingListener {
    private String logTag = "GetUserRightsResponse";
    public UserRightsResponseHandler(MessageListener callback) {
        super(callback, 129);
    }
    @Override
    public void onResponse(String data) {
        LogUtil.info(logTag, "onResponse"+data);
        UserRightsTask userRightsTask = new UserRightsTask(data, this.handler);
        userRightsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class UserRightsTask extends AsyncTask<Void, Void, Void> {

        private String responseText;

        public UserRightsTask(String data, Handler h) {
            responseText = data;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null response returns without touching message, so onPostExecute sees the
                // earlier value or null.
                if (responseText == null) {
                    return null;
                }
                ResponseBean resbean = parseResponse(responseText,
                        UserRights.class, Object.class);
                Header head = resbean.getHeader();
                UserRightsResponseHandler.this.message = new TMessage(
                        129,
                        head.getResponseCode(), 0, resbean.getResponseData(),
                        head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                UserRightsResponseHandler.this.message = new TMessage(129, 99999, 0, null, null);
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            if (callback != null && message != null) {
                message.uuid = uuid;
                // Rights are applied only when arg1 is 0. Any other message leaves AppState and
                // AppSession as they were but is still delivered below.
                if(UserRightsResponseHandler.this.message != null && UserRightsResponseHandler.this.message.arg1 == 0 ){
                    // Set when a level-2 right is newly granted
                    boolean isLevel2StatusChange = false;
                    // obj is the parsed response data, which doInBackground requested as
                    // UserRights.class.
                    UserRights ur = (UserRights) UserRightsResponseHandler.this.message
                            .obj;
                    if(ur != null){
                        // Each right is an Integer, and only 1 counts as granted. null or any
                        // other value clears it. For example, with isFundAvailable() false and
                        // getIsBuylv2() 1, isLevel2StatusChange becomes true and both flags turn
                        // on.
                        if(ur.getIsBuylv2() != null && ur.getIsBuylv2() == 1){
                            // Plain assignment is enough here because this is the first check.
                            // Each later check can only set the flag to true.
                            isLevel2StatusChange = !AppState.isFundAvailable();
                            AppState.setFundEnabled(true);
                            AppSession.getInstance().setLevel2Buy(true);
                        } else {
                            // Turning a right off never counts as a change, so a revocation alone
                            // posts no event.
                            AppState.setFundEnabled(false);
                            AppSession.getInstance().setLevel2Buy(false);
                        }
                        // The three following rights repeat the pattern. Each reads its current
                        // AppState flag, marks a change if it was off, then enables that flag and
                        // the matching AppSession value.
                        if(ur.getIsBuylv2Hk() != null && ur.getIsBuylv2Hk() == 1){
                            if(!AppState.isStockTradingAvailable()){
                                isLevel2StatusChange = true;
                            }
                            AppState.setStockTradingEnabled(true);
                            AppSession.getInstance().setHkLevel2Buy(true);
                        } else {
                            AppState.setStockTradingEnabled(false);
                            AppSession.getInstance().setHkLevel2Buy(false);
                        }
                        if(ur.getIsBuylv2Us() != null && ur.getIsBuylv2Us() == 1){
                            if(!AppState.isOptionAvailable()){
                                isLevel2StatusChange = true;
                            }
                            AppState.setOptionEnabled(true);
                            AppSession.getInstance().setUsLevel2Buy(true);
                        } else {
                            AppState.setOptionEnabled(false);
                            AppSession.getInstance().setUsLevel2Buy(false);
                        }
                        if(ur.getIs_buy_option_us() != null && ur.getIs_buy_option_us() == 1){
                            if(!AppState.isMarginAvailable()){
                                isLevel2StatusChange = true;
                            }
                            AppState.setMarginEnabled(true);
                            AppSession.getInstance().setUsOptionLevel2Buy(true);
                        } else {
                            AppState.setMarginEnabled(false);
                            AppSession.getInstance().setUsOptionLevel2Buy(false);
                        }
                        // Due days are only kept when within the next 7 days, otherwise -1
                        if(ur.getDue_hk() != null && ur.getDue_hk() <= 7 && ur.getDue_hk() > 0){
                            AppSession.getInstance().setHkLevel2DueDays(ur.getDue_hk());
                        } else {
                            AppSession.getInstance().setHkLevel2DueDays(-1);
                        }
                        // The same 1 to 7 window applies to all three values. For example,
                        // getDue_hk() 3 stores 3, while 0, 8 or null store -1.
                        if(ur.getDue_us() != null && ur.getDue_us() <= 7 && ur.getDue_us() > 0){
                            AppSession.getInstance().setUsLevel2DueDays(ur.getDue_us());
                        } else {
                            AppSession.getInstance().setUsLevel2DueDays(-1);
                        }
                        if(ur.getDue_us_option() != null && ur.getDue_us_option() <= 7 && ur.getDue_us_option() > 0){
                            AppSession.getInstance().setUsOptionDueDays(ur.getDue_us_option());
                        } else {
                            AppSession.getInstance().setUsOptionDueDays(-1);
                        }

                        // These three right flags only update AppSession. They never touch
                        // AppState or the change event.
                        if(ur.getUser_lv2_right_hk() != null && ur.getUser_lv2_right_hk() == 1){
                            AppSession.getInstance().setHkLevel2Right(true);
                        } else {
                            AppSession.getInstance().setHkLevel2Right(false);
                        }
                        if(ur.getUser_lv2_right_us() != null && ur.getUser_lv2_right_us() == 1){
                            AppSession.getInstance().setUsLevel2Right(true);
                        } else {
                            AppSession.getInstance().setUsLevel2Right(false);
                        }
                        if(ur.getUser_option_right_us() != null && ur.getUser_option_right_us() == 1){
                            AppSession.getInstance().setUsOptionRight(true);
                        } else {
                            AppSession.getInstance().setUsOptionRight(false);
                        }

                         // Posted after all state is updated, so subscribers read the new AppState
                         // and AppSession values. The post also comes before the listener call.
                         if(isLevel2StatusChange == true){
                             EventBus.getDefault().post(new ChangeLevel2StatusEvent());
                        }
                    }
                }
                // The listener gets the message whether or not rights were applied, and after any
                // event post.
                callback.onMessage(message);
            }
        }
    }
}
