/*
 * Builds the JSON parameter string sent with requests. The user comes from AppSession, the cached
 * area list from SharedPrefUtil under "AREAINFO", device details from AppSession and header values
 * from AppState.header. Missing values are written as empty strings, so when nothing throws, each
 * key is present. Any exception during building makes buildUserParams return an empty string, and
 * buildOkResult gives a fixed success body.
 */
package com.ixsaren.jcstock.opt;

import com.ixsaren.jcstock.busi.POJO.AreaInfoList;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.SharedPrefUtil;

import org.json.JSONObject;

public class RequestParams {


    public static String buildUserParams() {
        String params = "";
        try {
            JSONObject json = new JSONObject();
            User user = AppSession.getInstance().getUser();
            if (user != null && user.getUserId() != null) {
            json.put("user_id", "" + user.getUserId());
            } else {
                json.put("user_id", "");
            }
            if (user != null && user.getAreaCountryCode() != null) {
            json.put("area_code", "" + user.getAreaCountryCode());
            } else {
                json.put("area_code", "");
            }
            if (user!= null && user.getMobilePhoneNumber() != null) {
                json.put("phone", user.getMobilePhoneNumber());
            } else {
                json.put("phone", "");
            }
            AreaInfoList areaInfoList1 = (AreaInfoList) SharedPrefUtil.getObject(
                    AppSession.getInstance().getContext(), "AREAINFO",
                    AreaInfoList.class);
            // The area id comes from the first cached entry whose country code equals the user's,
            // and the break stops at that match.
            if (areaInfoList1 != null && areaInfoList1.getAreaInfo() != null
                    && areaInfoList1.getAreaInfo().size() > 0
                    && user != null && user.getAreaCountryCode() != null) {
                for (int i = 0; i < areaInfoList1.getAreaInfo().size(); i++) {
                    if (areaInfoList1.getAreaInfo().get(i).getAreaCountryCode()
                            .equals(user.getAreaCountryCode())) {
                        json.put("area_id",
                                "" + areaInfoList1.getAreaInfo().get(i).getAreaId());
                        break;
                    }
                }

            }
            try {
                // JSONObject.get throws when the key is absent, so this fills area_id with "" when
                // no entry matched or when the list or the user was missing.
                json.get("area_id");
            } catch (Exception ee) {
                json.put("area_id", "");
            }

            if (AppSession.getInstance().getDeviceId() != null) {
                json.put("imei", "" + AppSession.getInstance().getDeviceId());
            } else {
                json.put("imei", "");
            }
            // Concatenating with "" writes the text "null" if the version name is null.
            json.put("system_version", ""
                    + AppSession.getInstance().getVersionName());

            if (AppSession.getInstance().getDeviceInfo() != null && AppSession.getInstance().getDeviceInfo().getModel() != null) {
                json.put("phone_model", AppSession.getInstance().getDeviceInfo().getModel());
            } else {
                json.put("phone_model", "");
            }

            if (AppState.header != null && AppState.header.getSystemTime() != null) {
                json.put("respond_time", AppState.header.getSystemTime());
            } else {
                json.put("respond_time", "");
            }
            // user type 6 is a guest
            if (user != null && user.getUserType().intValue() != 6) {
                json.put("isguest", "0");
            } else {
                // This branch is also reached when there is no user, so a missing user is reported
                // as a guest.
                json.put("isguest", "1");
            }
            if (AppState.header != null && AppState.header.getAuthCode() != null) {
                json.put("auth_code", AppState.header.getAuthCode());
            } else {
                json.put("auth_code", "");
            }

            json.put("device_type", "Android");
            // params changes only after every put has succeeded, so a failure keeps the empty
            // default.
            params = json.toString();
        } catch (Exception e) {
        }



        return params;
    }



    /**
     * Returns {"code":"200"} with the code as a string, or "" if building fails.
     */
    public static String buildOkResult() {

        JSONObject json = new JSONObject();

        String result = "";
        try {
            json.put("code", "200");

            result = json.toString();
        } catch (Exception e) {
        }

        return result;
    }





}
