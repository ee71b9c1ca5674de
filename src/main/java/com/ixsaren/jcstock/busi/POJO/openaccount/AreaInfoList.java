/*
 * Wraps a list of AreaInfo under the single property areaInfo, and the getter returns the stored
 * list itself, which is null until set.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

public class AreaInfoList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AreaInfo> areaInfo;

	public List<AreaInfo> getAreaInfo() {
		return areaInfo;
	}

	public void setAreaInfo(List<AreaInfo> areaInfo) {
		this.areaInfo = areaInfo;
	}

}
