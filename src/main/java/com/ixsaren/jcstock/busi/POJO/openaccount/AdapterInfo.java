/*
 * Holds an agent's logo, name and phone as plain strings with bean accessors and no behaviour
 * beyond storing them.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 买进或者卖出时的代办人的信息
 */
public class AdapterInfo  implements Serializable{

	private static final long serialVersionUID = 1L;

	private String adapterLogo;
	private String  adapterName;
	/**
	 * Kept as a String, which preserves leading zeros and symbols that a numeric type would drop.
	 */
	private String adapterPhone;

	public String getAdapterLogo() {
		return adapterLogo;
	}

	public String getAdapterName() {
		return adapterName;
	}

	public String getAdapterPhone() {
		return adapterPhone;
	}

	public void setAdapterLogo(String adapterLogo) {
		this.adapterLogo = adapterLogo;
	}

	public void setAdapterName(String adapterName) {
		this.adapterName = adapterName;
	}

	public void setAdapterPhone(String adapterPhone) {
		this.adapterPhone = adapterPhone;
	}
}
