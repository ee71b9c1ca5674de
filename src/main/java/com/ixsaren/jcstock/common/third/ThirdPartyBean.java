package com.ixsaren.jcstock.common.third;

import java.io.Serializable;

import ma.l_2;

/**
 * Serializable holder for three device identifier strings. Any of them stays null until its setter
 * is called. Accessor names follow the field names exactly.
 */
public final class ThirdPartyBean implements Serializable {

    private @l_2 String adid;
    private @l_2 String android_id;
    private @l_2 String gps_adid;

    public final @l_2 String getAdid() {
        return this.adid;
    }

    public final @l_2 String getAndroid_id() {
        return this.android_id;
    }

    public final @l_2 String getGps_adid() {
        return this.gps_adid;
    }

    public final void setAdid(@l_2 String adid) {
        this.adid = adid;
    }

    public final void setAndroid_id(@l_2 String android_id) {
        this.android_id = android_id;
    }

    public final void setGps_adid(@l_2 String gps_adid) {
        this.gps_adid = gps_adid;
    }
}
