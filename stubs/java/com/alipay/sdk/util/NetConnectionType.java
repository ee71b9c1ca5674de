package com.alipay.sdk.util;

/**
 * Stand-in for the Alipay SDK's network-type enum (the SDK is not served): Wi-Fi, none, and the
 * mobile generations by telephony subtype.
 */
public enum NetConnectionType {
    WIFI, MOBILE_2G, MOBILE_3G, LTE, NR, NONE;

    /** The type for a mobile network's telephony subtype. */
    public static NetConnectionType getTypeByCode(int subtype) {
        switch (subtype) {
            case 1: case 2: case 4: case 7: case 11: case 16:
                return MOBILE_2G;
            case 13: case 18:
                return LTE;
            case 20:
                return NR;
            case 0:
                return NONE;
            default:
                return MOBILE_3G;
        }
    }
}
