package com.ixsaren.jcstock.network;

import android.content.Context;

import com.fay.HttpDnsClient;

/**
 * HTTP DNS入口：应用启动、登录页和主页面都会调用init，只有第一次生效，
 * 之后域名解析交给HttpDnsClient按当前协议进行
 */
public class HttpDnsManager {

    private static volatile HttpDnsManager instance;
    private Context context;

    private HttpDnsManager() {
    }

    public static HttpDnsManager getInstance() {
        if (instance == null) {
            synchronized (HttpDnsManager.class) {
                if (instance == null) {
                    instance = new HttpDnsManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        if (this.context != null || context == null) {
            return;
        }
        this.context = context.getApplicationContext();
        HttpDnsClient.getInstance().setProtocol(this.context);
    }
}
