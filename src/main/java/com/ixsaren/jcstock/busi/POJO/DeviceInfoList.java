/*
 * Wraps two lists of DeviceInfo in a serializable bean; Jackson maps deviceList under its default
 * property name and userDeviceList under the JSON key "user_device_list".
 */
package com.ixsaren.jcstock.busi.POJO;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoList implements Serializable {
    private List<DeviceInfo> deviceList;
    /**
     * Only this field is renamed; both lists are stored by reference.
     */
    @JsonProperty("user_device_list")
    private List<DeviceInfo> userDeviceList;

    public List<DeviceInfo> getDeviceList() {
        return deviceList;
    }

    public List<DeviceInfo> getUserDeviceList() {
        return userDeviceList;
    }

    public void setDeviceList(List<DeviceInfo> deviceList) {
        this.deviceList = deviceList;
    }

    public void setUserDeviceList(List<DeviceInfo> userDeviceList) {
        this.userDeviceList = userDeviceList;
    }
}
