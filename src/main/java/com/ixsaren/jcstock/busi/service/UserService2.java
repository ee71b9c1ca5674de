/*
 * Holds the process-wide request session and sends typed requests for callers. The first instance
 * built with a non-null Context creates the static BaseRequestParams. Every send method then wraps
 * the caller's MessageListener in a ParsedRequest, builds a CachedDataRequest on those params and
 * hands it to RequestManager. The four send variants differ only in dispatch style, request code
 * or tag. Because requestParams stays null until such a constructor runs, getInstance with a real
 * Context must come before any send.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.network.CachedDataRequest;
import com.ixsaren.jcstock.busi.network.ParsedRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.RequestManager;

import listener.MessageListener;

/**
 * 商业层，调用网络层发送请求，向上提供回调接口。
 */
public class UserService2 implements MessageListener {
    public static final String USERNAME = "username";  // 用户名
    public static final String PASSWORD = "password";  // 密码
    public static final String KEY_CODE = "keycode";  // 密钥
    public static final String USER_TYPE = "usertype";  // 用户类型
    public static final String SETTING = "Setting";
    public static final String USERNAME_TEMP = "usernametemp"; // 临时用户名
    public static final String PASSWORD_TEMP = "passwordtemp"; // 临时密码
    public static final String USER_TYPE_TEMP = "usertypetemp";  // 临时用户类型
    public static final int DEFAULT_FLAG = 1;
    /**
     * Static and public, so every UserService2 instance and any other class share, and can
     * replace, the same params object.
     */
    public static BaseRequestParams requestParams;
    public static Header header;
    /**
     * Cached by getInstance; if the first call passes a null context, this instance keeps a null
     * context for the rest of the process and later calls with a real context get it unchanged.
     */
    private static UserService2 instance;
    protected Context context = null;
    private String logTag = "UserService";

    /**
     * With a null context the object is still created, but context stays null and the shared requestParams
     * is left untouched.
     */
    protected UserService2(Context context) {
        if (context == null) {
            return;
        }

        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an Activity.
        this.context = context.getApplicationContext();

        // The requestParams is static, so initCache() and init() run only for the instance that finds it
        // still null.
        if (requestParams == null) {
            requestParams = new BaseRequestParams();
            // initCache runs after the assignment above, so its own null check finds the params
            // already set and keeps them; init then runs with the params in place.
            initCache();
            init();
        }

    }

    public static UserService2 getInstance(Context context) {

        if (instance == null) {
            instance = new UserService2(context);
        }

        return instance;
    }

    /**
     * Empty here, but public and non-final and called from the constructor, so a subclass override
     * runs before the subclass's own field initializers have run.
     */
    public void init() {
    }

    /**
     * Creates params only when none exist, so repeated calls keep the current session object.
     */
    public void initCache() {
        if (requestParams == null) {
            requestParams = new BaseRequestParams();
        }
    }

    /**
     * The ParsedRequest carries callback, what and clz into CachedDataRequest. The null second
     * argument and the shared requestParams are the same in every send method below, and if
     * requestParams is still null it is passed on as null.
     */
    public <T, T1> StringRequest sendRequest(T requestBody, Class<T1> clz,
                                             MessageListener callback, int what, String url) {

        ParsedRequest parsedRequest =
                new ParsedRequest<>(callback, what, clz, Object.class);

        CachedDataRequest request =
                new CachedDataRequest<>(
                        requestBody, null, url, parsedRequest, requestParams
                );

        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T, T1> StringRequest sendRequestWithMode(T requestBody, Class<T1> clz,
                                                     MessageListener callback, int what, String url, int mode) {
        // The mode goes into a copy of the shared static session for this request alone; the
        // session and the other requests keep their request code.
        ParsedRequest parsedRequest =
                new ParsedRequest<>(callback, what, clz, Object.class);

        // withRequestCode is called on requestParams itself, so this method throws
        // NullPointerException if no instance has initialised the params yet.
        CachedDataRequest request =
                new CachedDataRequest<>(
                        requestBody, null, url, parsedRequest, requestParams.withRequestCode(mode)
                );

        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Builds the same request as sendRequest; only the dispatch differs, RequestManager.request
     * with USE_CACHE_DATA_ONLY instead of add.
     */
    public <T, T1> StringRequest sendRequestCacheOnly(T requestBody, Class<T1> clz,
                                                      MessageListener callback, int what, String url) {

        ParsedRequest parsedRequest =
                new ParsedRequest<>(callback, what, clz, Object.class);

        CachedDataRequest request =
                new CachedDataRequest<>(
                        requestBody, null, url, parsedRequest, requestParams
                );
        RequestManager.getInstance(context).request(request,
                RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * Same as sendRequest except that the tag goes to CachedDataRequest as a sixth argument.
     */
    public <T, T1> StringRequest sendRequestWithTag(T requestBody, Class<T1> clz,
                                                    MessageListener callback, int what, String url, String tag) {

        ParsedRequest parsedRequest =
                new ParsedRequest<>(callback, what, clz, Object.class);

        CachedDataRequest request =
                new CachedDataRequest<>(
                        requestBody, null, url, parsedRequest, requestParams, tag
                );

        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The service implements MessageListener but ignores every message; the send methods deliver
     * results to the callback they are given, not to this object.
     */
    @Override
    public void onMessage(TMessage msg) {
    }

    @Override
    public void onMessageFailed(TMessage msg) {
    }

    @Override
    public void onMessageUpdated(TMessage msg) {
    }

    /**
     * Non-static inner class, so each UserInfo holds a reference to its enclosing UserService2 and
     * can only be created through one.
     */
    class UserInfo {
        public String userName;
        public String password;
        public String keyCode;
        public int userType;
    }
}
