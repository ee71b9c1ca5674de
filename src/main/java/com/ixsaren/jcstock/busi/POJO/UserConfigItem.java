/*
 * One user setting held as three strings, key, type and value, each with a getter and setter. The
 * nested list type names a whole settings list as one class. The value is held as a String
 * whatever its type.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一项用户设置：按paramKey查找，paramType区分本地、刷新等类别
 */
public class UserConfigItem implements Serializable {
	private String paramKey;
	private String paramType;
	private String paramValue;

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}

	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public static class UserConfigItemList extends ArrayList<UserConfigItem> {
	}
}
