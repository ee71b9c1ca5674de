/*
 * Queues an app version check request. getInstance creates the singleton only once, but every call
 * re-reads the installed package's versionCode and makes sure the single static AppVersionRequest
 * exists. requestAppVersion then sends that object with the shared requestParams through
 * RequestManager.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.AppVersionRequest;
import com.ixsaren.jcstock.busi.network.AppVersionCheckRequest;
import com.ixsaren.jcstock.busi.network.AppVersionResponse;
import com.ixsaren.jcstock.network.RequestManager;

import listener.MessageListener;

public class AppVersionService extends RequestService {

    private static final int OS_TYPE = 1;
    private static AppVersionService instance;
    private static AppVersionRequest appVersionRequest;
    /**
     * Overwritten on every getInstance call, but copied into the request only when
     * getAppVersionRequest first builds it. A value read by a later call never reaches the built
     * object.
     */
    private static String versionCode = "1";

    private AppVersionService(Context context) {
        super(context);
    }

    public static AppVersionRequest getAppVersionRequest() {
        if (appVersionRequest == null) {
            appVersionRequest = new AppVersionRequest();
            appVersionRequest.setOs(OS_TYPE);
            appVersionRequest.setVersion_code(versionCode);
        }
        return appVersionRequest;
    }

    // 获取版本号
    public static String getVersionCode(Context ctx) {
        try {
            return String.valueOf(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the package lookup fails, giving "1", the same value versionCode starts
        // with.
        return "1";
    }

    public static AppVersionService getInstance(Context context) {
        if (instance == null) {
            instance = new AppVersionService(context);
        }
        versionCode = getVersionCode(context);
        getAppVersionRequest();
        return instance;
    }

    public StringRequest requestAppVersion(MessageListener messageListener) {
        AppVersionResponse responseHandler = new AppVersionResponse(messageListener);
        AppVersionCheckRequest request = new AppVersionCheckRequest(responseHandler, appVersionRequest, requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

}
