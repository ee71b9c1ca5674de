/*
 * Keeps the session parameters shared by every request and sends generic requests with them. The
 * first subclass constructed with a non-null context creates the static settings, runs
 * initServices and then syncSettings. syncSettings fills settings from buildUAInfo and
 * getAccountSettings. Each send method wraps the callback in a ParsedRequest given the target
 * class and type, attaches settings to a CachedDataRequest and queues it. They differ in cache
 * style, a per-request flag or a tag.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UAInfo;
import com.ixsaren.jcstock.busi.network.CachedDataRequest;
import com.ixsaren.jcstock.busi.network.ParsedRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.RequestManager;
import listener.MessageListener;

/**
 * Base for services that own the shared session. Results reach onMessage, which splits
 * success from failure on arg1.
 */
public abstract class UserService implements MessageListener {

    /**
     * Static and shared by every subclass. It is created once, on the first construction with a
     * non-null context, or by syncSettings if it is still null.
     */
    public static BaseRequestParams settings;

    /**
     * An inner, non-static class, so each instance needs an enclosing UserService.
     * getAccountSettings and loadAccountSettings return it.
     */
    class AccountSettings {
        public String userAccount;
        public String userId;
        public String sessionKey;
        public String deviceToken;
        public int userType;
    }

    public static final String SETTING = "Setting";
    public static final String USER_NAME = "username";
    public static final String USER_NAME_TEMP = "usernametemp";
    public static final String PASSWORD = "password";
    public static final String PASSWORD_TEMP = "passwordtemp";
    public static final String KEYCODE = "keycode";
    public static final String USER_TYPE = "usertype";
    public static final String USER_TYPE_TEMP = "usertypetemp";
    public static final String DEVICE_ID = "deviceid";
    public static final String AREA_CODE = "areacode";

    public static final int DEFAULT_FLAG = 1;

    private String serviceName = "UserService";

    protected Context context = null;

    private static UserService instance;

    /**
     * A null context returns at once, leaving context null and settings untouched. Any later send
     * method then passes a null context to RequestManager.getInstance.
     */
    protected UserService(Context context) {
        if (context == null) {
            return;
        }

        this.context = context.getApplicationContext();
        // Only the first construction runs this block; later subclasses share settings and skip
        // initServices. These abstract calls run before the subclass's own field initializers and
        // constructor body, so their implementations may only use state that is already set.
        if (settings == null) {
            settings = new BaseRequestParams();
            initServices();
            syncSettings();
        }
    }

    abstract public void initSettings();

    abstract public void initServices();

    abstract public AccountSettings getAccountSettings();

    abstract AccountSettings loadAccountSettings();

    abstract public UAInfo buildUAInfo();

    @Override
    public void onSuccess(TMessage message) {
    }

    @Override
    public void onFailure(TMessage message) {
    }

    @Override
    public void onMessage(TMessage message) {
        // An arg1 of 0 counts as success. Any other value, and also a null message, goes to
        // onFailure, so onFailure must accept null.
        if (message != null && message.arg1 == 0) {
            onSuccess(message);
        } else {
            onFailure(message);
        }
    }

    /**
     * Creates settings if needed, then overwrites its UA info and account-derived fields in place,
     * so requests built afterwards carry the new values. getAccountSettings must not return null
     * here.
     */
    public void syncSettings() {
        if (settings == null) {
            settings = new BaseRequestParams();
        }
        UAInfo uaInfo = buildUAInfo();
        AccountSettings accountSettings = getAccountSettings();
        settings.setUaInfo(uaInfo);
        settings.setAppVersion(accountSettings.userId);
        settings.setChannel(accountSettings.sessionKey);
        settings.setLanguage(accountSettings.deviceToken);
        settings.setRequestCode(accountSettings.userType);
    }

    /**
     * Sends with the shared settings as they stand and queues with add. sendCachedRequest builds
     * the same request but uses USE_CACHE_DATA_ONLY.
     */
    public <T, T1> StringRequest sendRequest(T param, Class<T1> clazz, MessageListener callback, int type, String route) {
        ParsedRequest response = new ParsedRequest(callback, type, clazz, Object.class);
        CachedDataRequest request = new CachedDataRequest(param, null, route, response, settings);

        RequestManager.getInstance(context).add(request);

        return request;
    }

    public <T, T1> StringRequest sendRequestWithFlag(T param, Class<T1> clazz, MessageListener callback, int type
            , String route, int flag) {
        // The flag goes into a copy of the session for this request alone; the shared session
        // and the other requests keep their request code.
        ParsedRequest response = new ParsedRequest(callback, type, clazz, Object.class);
        CachedDataRequest request = new CachedDataRequest(param, null, route, response, settings.withRequestCode(flag));

        RequestManager.getInstance(context).add(request);

        return request;
    }

    public <T, T1> StringRequest sendCachedRequest(T param, Class<T1> clazz, MessageListener callback, int type, String route) {
        ParsedRequest response = new ParsedRequest(callback, type, clazz, Object.class);
        CachedDataRequest request = new CachedDataRequest(param, null, route, response, settings);

        RequestManager.getInstance(context).request(request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);

        return request;
    }

    /**
     * The tag is the only extra argument passed to CachedDataRequest; otherwise this matches
     * sendRequest.
     */
    public <T, T1> StringRequest sendRequestWithTag(T param, Class<T1> clazz, MessageListener callback, int type, String route, String tag) {
        ParsedRequest response = new ParsedRequest(callback, type, clazz, Object.class);
        CachedDataRequest request = new CachedDataRequest(param, null, route, response, settings, tag);

        RequestManager.getInstance(context).add(request);

        return request;
    }
}
