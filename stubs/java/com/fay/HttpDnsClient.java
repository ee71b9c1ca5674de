package com.fay;

import android.content.Context;

/**
 * Plain stand-in for the HTTP-DNS SDK (not served anywhere): host names are resolved by the system's DNS;
 * this only keeps the context it is set up with.
 */
public final class HttpDnsClient {
    private static final HttpDnsClient INSTANCE = new HttpDnsClient();
    private Context context;

    public static HttpDnsClient getInstance() {
        return INSTANCE;
    }

    public void setProtocol(Context context) {
        this.context = context.getApplicationContext();
    }
}
