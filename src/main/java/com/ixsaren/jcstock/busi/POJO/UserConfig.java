/*
 * Wraps the app's list of configuration items and gives named access to single entries. Each named
 * getter passes a fixed key to getFilterUerConfigItem, which scans the list and returns the first
 * item whose key matches without regard to case. The getters are @JsonIgnore'd so that only
 * appUserConfig is read or written as a JSON property; otherwise each lookup would show up as a
 * derived property.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class UserConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	private UserConfigItem.UserConfigItemList appUserConfig;
	@JsonIgnore
	public UserConfigItem getActSetting()
    {
        return getFilterUerConfigItem("act");
    }

	@JsonIgnore
	public UserConfigItem getAlertSetting()
    {
        return this.getFilterUerConfigItem("alert");
    }

	@JsonIgnore
	public UserConfigItem getAppNotifiedPush()
    {
        return this.getFilterUerConfigItem("app_notified_push");
    }
    public UserConfigItem.UserConfigItemList getAppUserConfig() {
        return appUserConfig;
    }
	/**
	 * A linear scan that returns the first match, so with duplicate keys the earliest item wins.
	 * Items with a null key are skipped. It returns null when the list is null, when nothing
	 * matches, or when key is null, because equalsIgnoreCase(null) is false. For example, "ALERT"
	 * finds an item whose key is "alert".
	 */
	@JsonIgnore
    public UserConfigItem getFilterUerConfigItem(String key)
    {
        if(appUserConfig == null)
        {
            return null;
        }
        for(int i=0;i<appUserConfig.size();i++)
        {
        	UserConfigItem item = appUserConfig.get(i);
            if(item.getParamKey() != null
                    && item.getParamKey().equalsIgnoreCase(key)
                    )
            {
                return item;
            }
        }
        return null;
    }
	@JsonIgnore
	public UserConfigItem getGprsSetting()
    {
        return this.getFilterUerConfigItem("gprs");
    }
	@JsonIgnore
	public UserConfigItem getImpSetting()
    {
        return this.getFilterUerConfigItem("imp");
    }
	@JsonIgnore
	public UserConfigItem getLanguageSetting()
    {
        return this.getFilterUerConfigItem("local");
    }
	@JsonIgnore
	public UserConfigItem getMarketLabelSetting()
    {
        return this.getFilterUerConfigItem("market_page_labels");
    }
	@JsonIgnore
	public UserConfigItem getWifiSetting()
    {
        return this.getFilterUerConfigItem("wifi");
    }
    public void setAppUserConfig(UserConfigItem.UserConfigItemList appUserConfig) {
        this.appUserConfig = appUserConfig;
    }
}
