/*
 * Holds three nullable identifier strings as a serializable bean with plain getters and setters.
 * Any field may stay null, and nothing here checks or changes the values.
 */
package com.ixsaren.jcstock.common.third;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * Implements Serializable, so an instance can be passed whole in a Bundle or Intent extra.
 */
public final class ThirdPartyBean implements Serializable {

    private @Nullable String adid;
    private @Nullable String android_id;
    private @Nullable String gps_adid;

    public final @Nullable String getAdid() {
        return this.adid;
    }

    public final @Nullable String getAndroid_id() {
        return this.android_id;
    }

    public final @Nullable String getGps_adid() {
        return this.gps_adid;
    }

    public final void setAdid(@Nullable String adid) {
        this.adid = adid;
    }

    public final void setAndroid_id(@Nullable String android_id) {
        this.android_id = android_id;
    }

    public final void setGps_adid(@Nullable String gps_adid) {
        this.gps_adid = gps_adid;
    }
}
