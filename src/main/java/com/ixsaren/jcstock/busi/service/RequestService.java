/*
 * Turns each service call into a queued network request built around one static requestParams
 * object. The first constructor run with a context fills that object from AppSession device data
 * and the Setting preferences. After that, clearSettings, notifyUserChanged, the init methods and
 * the userType-taking methods all change the same object in place, so each change applies to
 * requests sent afterwards. Each sending method pairs a response handler (GenericResponse or
 * ParsedResponse) with a request class (GenericRequest, CommonBaseRequest, SingleDataRequest,
 * DualDataRequest or DualDataRequest2) and passes it to RequestManager. The long run of alias
 * methods only forwards to one of these. onMessage splits incoming messages into onSuccess and
 * onFailure.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.android.jcvolley.DefaultRetryPolicy;
import com.android.jcvolley.RetryPolicy;
import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.DeviceInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UAInfo;
import com.ixsaren.jcstock.busi.network.CommonBaseRequest;
import com.ixsaren.jcstock.busi.network.DualDataRequest;
import com.ixsaren.jcstock.busi.network.DualDataRequest2;
import com.ixsaren.jcstock.busi.network.GenericRequest;
import com.ixsaren.jcstock.busi.network.GenericResponse;
import com.ixsaren.jcstock.busi.network.ParsedResponse;
import com.ixsaren.jcstock.busi.network.SingleDataRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.ServerUrls;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.SharedPrefUtil;
import com.ixsaren.jcstock.network.RequestManager;

import listener.MessageListener;

/**
 * Base service for the network calls. Each request method pairs a response handler with a request
 * object, hands it to RequestManager and returns the queued request. All of them send the one
 * shared static requestParams.
 */
public class RequestService implements MessageListener {
    public static final String SETTING_PREF = "Setting";//配置文件
    public static final String AREA_CODE_KEY = "areacode";
    public static final String USERNAME_KEY = "username";//用户名
    public static final String PASSWORD_KEY = "password";//密码
    public static final String USER_TYPE_KEY = "usertype";//用户类型
    public static final String KEY_CODE_KEY = "keycode";
    public static final String USERNAME_TEMP_KEY = "usernametemp";//用户名
    public static final String PASSWORD_TEMP_KEY = "passwordtemp";//密码
    public static final String USER_TYPE_TEMP_KEY = "usertypetemp";//用户类型
    public static final String DEVICE_ID_KEY = "deviceid";
    public static final int VALUE_ONE = 1;
    /**
     * One object serves every service class and every request. For example, the setUserType in
     * requestEncryptedWithType shows up in requests that any service builds afterwards, since each
     * is handed this same reference.
     */
    public static BaseRequestParams requestParams;
    /**
     * Subclasses declare their own instance field, so each service class keeps a separate
     * singleton while sharing requestParams.
     */
    protected static RequestService instance;
    /**
     * Every RequestManager and SharedPrefUtil call in this class passes this field, so on an
     * instance built with a null context they all receive null.
     */
    protected Context context = null;
    private String serviceName = "UserService";

    /**
     * With a null context, nothing is set up and context stays null. requestParams is built only by
     * the first instance that gets a context. Later instances reuse it unchanged. context must be
     * assigned before the init calls, because loadSettings reads preferences through it.
     */
    protected RequestService(Context context) {
        if (context == null) {
            return;
        }
        this.context = context.getApplicationContext();
        if (requestParams == null) {
            requestParams = new BaseRequestParams();
            // Device fields are set before user fields. Both calls build their own UAInfo, and the
            // second call's object replaces the first on requestParams.
            initDeviceParams();
            initUserParams();
        }
    }

    /**
     * Only the first call's context is used; later contexts are ignored. If that first context is
     * null, the singleton keeps a null context for good. Subclasses hide this method with their
     * own static getInstance and instance field.
     */
    public static RequestService getInstance(Context context) {
        if (instance == null) {
            instance = new RequestService(context);
        }
        return instance;
    }

    /**
     * Empty in this class, so a message passed to onMessage has no effect unless a subclass
     * overrides onSuccess and onFailure.
     */
    @Override
    public void onSuccess(TMessage msg) {

    }

    @Override
    public void onFailure(TMessage msg) {

    }

    @Override
    public void onMessage(TMessage msg) {
        // A null message counts as a failure, and onFailure is then called with null. Only arg1
        // equal to 0 is success; for example, arg1 of 1 or -1 goes to onFailure.
        if (msg != null && msg.arg1 == 0) {
            onSuccess(msg);
        } else {
            onFailure(msg);
        }
    }

    /**
     * Holds one read of the five Setting preferences. Only loadSettings creates it, and each init
     * method copies just the fields it needs onto requestParams.
     */
    class SettingsSnapshot {
        public String keyCode;
        public String areaCode;
        public String username;
        public String password;
        public int userType;
    }

    private SettingsSnapshot loadSettings() {
        SettingsSnapshot snapshot = new SettingsSnapshot();
        snapshot.keyCode = (String) SharedPrefUtil.get(context, SETTING_PREF, KEY_CODE_KEY, null);
        snapshot.areaCode = (String) SharedPrefUtil.get(context, SETTING_PREF, AREA_CODE_KEY, null);
        snapshot.username = (String) SharedPrefUtil.get(context, SETTING_PREF, USERNAME_KEY, null);
        snapshot.password = (String) SharedPrefUtil.get(context, SETTING_PREF, PASSWORD_KEY, null);
        // A missing user type defaults to 6, the same value clearSettings writes back. The
        // returned object is cast to Integer and unboxed into the int field.
        snapshot.userType = (Integer) SharedPrefUtil.get(context, SETTING_PREF, USER_TYPE_KEY, 6);
        return snapshot;
    }

    /**
     * Needs AppSession to hold device info. A null DeviceInfo throws NullPointerException on the
     * first getter. Platform is always "android".
     */
    private UAInfo buildUaInfo() {
        UAInfo uainfo = new UAInfo();
        DeviceInfo deviceInfo = AppSession.getInstance().getDeviceInfo();
        // Channel, province and city are read from AppSession at build time. They change on
        // requestParams only when an init method builds a new UAInfo.
        uainfo.setChannel(AppSession.getInstance().getUmengChannel());
        uainfo.setTrader(ServerUrls.getAppKey());
        uainfo.setAppVersion(deviceInfo.getVersionName());
        uainfo.setHeight(deviceInfo.getScreenHeight());
        uainfo.setWidth(deviceInfo.getScreenWidth());
        uainfo.setPlatform("android");
        uainfo.setOsVersion(deviceInfo.getOsVersion());
        uainfo.setModel(deviceInfo.getModel());
        uainfo.setProvince(AppSession.getInstance().getProvince());
        uainfo.setCity(AppSession.getInstance().getCity());
        return uainfo;
    }

    /**
     * Static, so it relies on requestParams having been built by an instance first, otherwise it
     * throws NullPointerException. keyCode and clientId keep their values. The user type goes
     * back to 6 in memory and in storage.
     */
    public static void clearSettings(Context context) {
        requestParams.setAreaCode(null);
        requestParams.setUsername(null);
        requestParams.setPassword(null);
        requestParams.setUserType(6);
        SharedPrefUtil.put(context, SETTING_PREF, AREA_CODE_KEY, null);
        SharedPrefUtil.put(context, SETTING_PREF, USERNAME_KEY, null);
        SharedPrefUtil.put(context, SETTING_PREF, PASSWORD_KEY, null);
        SharedPrefUtil.put(context, SETTING_PREF, USER_TYPE_KEY, 6);
        AppSession.getInstance().setLoginStatus(AppSession.STATUS_CODE_1);
    }

    /**
     * Like requestSingleWithTradeUrl but with Object.class as the response type.
     * ServerUrls2.getTradeUrl() is read on each call, so a changed trade URL applies from the next
     * request.
     */
    public <T> StringRequest sendSingleWithTradeUrl(T requestBody, MessageListener msgListener, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, Object.class);
        SingleDataRequest request = new SingleDataRequest<>(requestBody, urlSuffix, responseHandler, requestParams, ServerUrls2.getTradeUrl());
        RequestManager.getInstance(context).add(request);
        return request;
    }


    /**
     * Reloads all five login fields from preferences, but only when logged in and the current
     * user's type is 6. Any exception, including a null user type, is swallowed. A failure partway
     * leaves requestParams partly reloaded.
     */
    public void notifyUserChanged() {
        try {
            // When logged out, requestParams keeps whatever it holds, including a user type set by
            // requestEncryptedWithType.
            if (!AppSession.getInstance().isLoggedIn()) {
                return;
            }
            if (AppSession.getInstance().getUser() != null && (AppSession.getInstance().getUser().getUserType().intValue() == 6 || AppSession.getInstance().getUser().getUserType().intValue() == 6)) {
                // Fields are written one at a time in this order. A failed cast on the user type,
                // read last, still leaves keyCode and the three string fields updated.
                requestParams.setKeyCode((String) SharedPrefUtil.get(context, SETTING_PREF, KEY_CODE_KEY, null));
                requestParams.setAreaCode((String) SharedPrefUtil.get(context, SETTING_PREF, AREA_CODE_KEY, null));
                requestParams.setUsername((String) SharedPrefUtil.get(context, SETTING_PREF, USERNAME_KEY, null));
                requestParams.setPassword((String) SharedPrefUtil.get(context, SETTING_PREF, PASSWORD_KEY, null));
                requestParams.setUserType((Integer) SharedPrefUtil.get(context, SETTING_PREF, USER_TYPE_KEY, 6));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike initDeviceParams, it leaves keyCode and clientId alone. The null check lets it run on
     * its own and create a fresh requestParams if none exists yet.
     */
    public void initUserParams() {
        if (requestParams == null) {
            requestParams = new BaseRequestParams();
        }

        UAInfo uainfo = buildUaInfo();
        SettingsSnapshot settings = loadSettings();

        requestParams.setUaInfo(uainfo);

        requestParams.setAreaCode(settings.areaCode);
        requestParams.setUsername(settings.username);
        requestParams.setPassword(settings.password);
        // Example: with the defaults passed in loadSettings and nothing stored, area code,
        // username and password become null and the user type becomes 6.
        requestParams.setUserType(settings.userType);
    }

    /**
     * Reads the whole snapshot but takes only keyCode from it, plus the device id from AppSession as clientId.
     */
    public void initDeviceParams() {
        if (requestParams == null) {
            requestParams = new BaseRequestParams();
        }

        UAInfo uainfo = buildUaInfo();
        SettingsSnapshot settings = loadSettings();

        requestParams.setUaInfo(uainfo);
        // clientId comes from AppSession's device id, not from the deviceid preference key
        // declared above.
        requestParams.setClientId(AppSession.getInstance().getDeviceId());
        requestParams.setKeyCode(settings.keyCode);
    }

    /**
     * Sends to ServerUrls2.getMiningUrl(). Most typed alias methods below end up here.
     */
    public <T, T1> StringRequest request(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, ref);
        GenericRequest request = new GenericRequest<>(requestBody, urlSuffix, responseHandler, requestParams, ServerUrls2.getMiningUrl());
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T, T1> StringRequest requestWithCustomParam(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix, String param) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, ref);
        // param goes where request(body, ref, listener, url) passes the mining URL.
        GenericRequest request = new GenericRequest<>(requestBody, urlSuffix, responseHandler, requestParams, param);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T> StringRequest request(T requestBody, MessageListener msgListener, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, Object.class);
        // No base URL argument is passed, and the response type is Object.class. The untyped
        // aliases such as post, send and submit with a body land here.
        GenericRequest request = new GenericRequest<>(requestBody, urlSuffix, responseHandler, requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Differs from request(body, listener, url) only by the true flag passed to GenericRequest.
     */
    public <T> StringRequest requestCached(T requestBody, MessageListener msgListener, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, Object.class);
        GenericRequest request = new GenericRequest<>(requestBody, urlSuffix, responseHandler, requestParams, true);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T, T1> StringRequest sendRequest(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix, RetryPolicy retryPolicy) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, ref);
        // Uses the caller's retry policy with GenericRequest. requestWithRetryPolicy instead uses
        // CommonBaseRequest with a fixed policy.
        GenericRequest request = new GenericRequest<>(requestBody, urlSuffix, responseHandler, requestParams, retryPolicy);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T1> StringRequest get(Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, ref);
        // Builds a CommonBaseRequest with a null body. By contrast, get(body, ref, listener, url)
        // with a body goes through request to a GenericRequest.
        CommonBaseRequest request = new CommonBaseRequest<>(null, urlSuffix, responseHandler, requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T, T1> StringRequest sendRequest(T requestBody, Class<T1> ref, int code, MessageListener msgListener, String urlSuffix, String param) {
        // The code goes to the handler, and param is the extra String argument of
        // CommonBaseRequest. Here code comes before the listener, the reverse of request(body,
        // ref, listener, code, url).
        GenericResponse responseHandler = new GenericResponse<>(msgListener, ref, code);
        CommonBaseRequest request = new CommonBaseRequest<>(requestBody, urlSuffix, responseHandler, requestParams, param);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T, T1> StringRequest requestObject(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, ref);
        // Same handler as request(body, ref, listener, url), but built as a CommonBaseRequest with
        // no base URL argument.
        CommonBaseRequest request = new CommonBaseRequest<>(requestBody, urlSuffix, responseHandler, requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * A null response class is given to the handler. post(listener, url) does the same with a null body.
     */
    public <T> StringRequest requestNoType(T requestBody, MessageListener msgListener, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, null);
        CommonBaseRequest request = new CommonBaseRequest<>(requestBody, urlSuffix, responseHandler, requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest post(MessageListener msgListener, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, null);
        CommonBaseRequest request = new CommonBaseRequest<>(null, urlSuffix, responseHandler, requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T> StringRequest submit(T requestBody, MessageListener msgListener, int code, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, null, code);
        // Null response type plus the code, with an empty string in the param slot of
        // sendRequest(body, ref, code, listener, url, param).
        CommonBaseRequest request = new CommonBaseRequest<>(requestBody, urlSuffix, responseHandler, requestParams, "");
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T, T1> StringRequest requestWithRetryPolicy(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, ref);
        // In Volley's DefaultRetryPolicy argument order, this is a 999000 ms initial timeout
        // (about 16.6 minutes), 0 retries and a backoff multiplier of 1. A new policy object is
        // made on each call.
        CommonBaseRequest request = new CommonBaseRequest<>(requestBody, urlSuffix, responseHandler, requestParams, new DefaultRetryPolicy(999000, 0, 1f));
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T, T1> StringRequest request(T requestBody, Class<T1> ref, MessageListener msgListener, int code, String urlSuffix) {
        // ParsedResponse gets the code, the caller's type and Object.class. DualDataRequest gets
        // null as its second data argument.
        ParsedResponse responseHandler = new ParsedResponse<>(msgListener, code, ref, Object.class);
        DualDataRequest request = new DualDataRequest<>(requestBody, null, urlSuffix, responseHandler, requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Overwrites the user type on the shared requestParams before sending. It is not restored
     * afterwards, so every later request carries this type too.
     */
    public <T, T1> StringRequest requestEncryptedWithType(T requestBody, Class<T1> ref, MessageListener msgListener, int code, String urlSuffix, int userType) {
        // Example: after a call with userType 3, request() and get() also send 3 until
        // initUserParams, notifyUserChanged or clearSettings (which writes 6) sets it again.
        requestParams.setUserType(userType);
        ParsedResponse responseHandler = new ParsedResponse<>(msgListener, code, ref, Object.class);
        DualDataRequest request = new DualDataRequest<>(requestBody, null, urlSuffix, responseHandler, requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T, T1> StringRequest requestCacheOnly(T requestBody, Class<T1> ref, MessageListener msgListener, int code, String urlSuffix) {
        ParsedResponse responseHandler = new ParsedResponse<>(msgListener, code, ref, Object.class);
        DualDataRequest request = new DualDataRequest<>(requestBody, null, urlSuffix, responseHandler, requestParams);
        // The only method that dispatches through RequestManager.request with USE_CACHE_DATA_ONLY
        // rather than add. The request itself is built exactly as in request(body, ref, listener,
        // code, url).
        RequestManager.getInstance(context).request(request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    public <T, T1> StringRequest requestEncryptedWithExtra(T requestBody, Class<T1> ref, MessageListener msgListener, int code, String urlSuffix, String extra) {
        ParsedResponse responseHandler = new ParsedResponse<>(msgListener, code, ref, Object.class);
        // extra is passed as the sixth argument to DualDataRequest; everything else matches
        // request(body, ref, listener, code, url).
        DualDataRequest request = new DualDataRequest<>(requestBody, null, urlSuffix, responseHandler, requestParams, extra);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Like requestEncryptedWithType, including the lasting user type change, but built as
     * DualDataRequest2 against the mining (MiningStock) URL.
     */
    public <T, T1> StringRequest requestDualWithType(T requestBody, Class<T1> ref, MessageListener msgListener, int code, String urlSuffix, int userType) {
        requestParams.setUserType(userType);
        ParsedResponse responseHandler = new ParsedResponse<>(msgListener, code, ref, Object.class);
        DualDataRequest2 request = new DualDataRequest2<>(requestBody, null, urlSuffix, responseHandler, requestParams, ServerUrls2.getMiningUrl());
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T, T1> StringRequest requestSingleWithTradeUrl(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, ref);
        // Trade URL base with the caller's response type. requestSingleWithParam below puts param
        // in place of the trade URL.
        SingleDataRequest request = new SingleDataRequest<>(requestBody, urlSuffix, responseHandler, requestParams, ServerUrls2.getTradeUrl());
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public <T, T1> StringRequest requestSingleWithParam(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix, String param) {
        GenericResponse responseHandler = new GenericResponse<>(msgListener, ref);
        SingleDataRequest request = new SingleDataRequest<>(requestBody, urlSuffix, responseHandler, requestParams, param);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The callers name the request methods in several ways. Each name below sends the same request
     * as the method it returns, chosen by the argument list.
     */
    public StringRequest get(MessageListener msgListener, String urlSuffix) {
        // This and sendRequest(listener, url) both send a CommonBaseRequest with a null body and a
        // null response type. get(ref, listener, url) also sends a null body, but with a typed
        // handler.
        return post(msgListener, urlSuffix);
    }

    public StringRequest sendRequest(MessageListener msgListener, String urlSuffix) {
        return post(msgListener, urlSuffix);
    }

    public <T> StringRequest post(T requestBody, MessageListener msgListener, String urlSuffix) {
        // post with a body reaches GenericRequest through request(), while post(listener, url)
        // uses CommonBaseRequest. The two overloads build different request types.
        return request(requestBody, msgListener, urlSuffix);
    }

    public <T> StringRequest send(T requestBody, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, msgListener, urlSuffix);
    }

    public <T> StringRequest sendRequest(T requestBody, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, msgListener, urlSuffix);
    }

    public <T> StringRequest submit(T requestBody, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, msgListener, urlSuffix);
    }

    public <T> StringRequest postCancel(T requestBody, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, msgListener, urlSuffix);
    }

    public <T> StringRequest sendHKIPORequest(T requestBody, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, msgListener, urlSuffix);
    }

    public <T> StringRequest saveOptionalLabel(T requestBody, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest post(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        // Each alias with a body and a class, from here through exchangeRequest, goes to the
        // mining URL through request(body, ref, listener, url). This includes names like
        // requestTrade.
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest get(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest send(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest sendRequest(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest query(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest postForResult(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest postRequest(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest getData(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest postData(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest postForData(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest postWithResponse(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest requestData(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest requestExchange(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest requestMarket(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest requestStock(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest requestTrade(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest sendForArray(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest sendJsonRequest(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest sendTypedRequest(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest submitRequest(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest exchangeRequest(T requestBody, Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return request(requestBody, ref, msgListener, urlSuffix);
    }

    public <T, T1> StringRequest sendRequest(T requestBody, Class<T1> ref, MessageListener msgListener, int code, String urlSuffix) {
        // From here through postWithId, the code-taking aliases build ParsedResponse and
        // DualDataRequest through request(body, ref, listener, code, url).
        return request(requestBody, ref, msgListener, code, urlSuffix);
    }

    public <T, T1> StringRequest query(T requestBody, Class<T1> ref, MessageListener msgListener, int code, String urlSuffix) {
        return request(requestBody, ref, msgListener, code, urlSuffix);
    }

    public <T, T1> StringRequest postForResult(T requestBody, Class<T1> ref, MessageListener msgListener, int code, String urlSuffix) {
        return request(requestBody, ref, msgListener, code, urlSuffix);
    }

    public <T, T1> StringRequest postRequest(T requestBody, Class<T1> ref, MessageListener msgListener, int code, String urlSuffix) {
        return request(requestBody, ref, msgListener, code, urlSuffix);
    }

    public <T, T1> StringRequest postWithId(T requestBody, Class<T1> ref, MessageListener msgListener, int code, String urlSuffix) {
        return request(requestBody, ref, msgListener, code, urlSuffix);
    }

    public <T, T1> StringRequest postToBaseUrl(T requestBody, Class<T1> ref, int code, MessageListener msgListener, String urlSuffix, String param) {
        // This and requestData(..., param) keep code before the listener and reach
        // CommonBaseRequest through sendRequest.
        return sendRequest(requestBody, ref, code, msgListener, urlSuffix, param);
    }

    public <T, T1> StringRequest requestData(T requestBody, Class<T1> ref, int code, MessageListener msgListener, String urlSuffix, String param) {
        return sendRequest(requestBody, ref, code, msgListener, urlSuffix, param);
    }

    public <T1> StringRequest fetch(Class<T1> ref, MessageListener msgListener, String urlSuffix) {
        return get(ref, msgListener, urlSuffix);
    }

    public static RequestService from(Context context) {
        // Static, so a call written as SubscribeService.from(context) still runs
        // RequestService.getInstance and returns the base singleton, not the subclass one. The
        // same holds for create and getService.
        return getInstance(context);
    }

    public static RequestService create(Context context) {
        return getInstance(context);
    }

    public static RequestService getService(Context context) {
        return getInstance(context);
    }

    /**
     * Cancels every request still waiting in the shared queue.
     */
    public void cancelRequests() {
        // The predicate accepts every request, so no tag is checked.
        RequestManager.getInstance(context).getRequestQueue().cancelAll(request -> true);
    }
}
