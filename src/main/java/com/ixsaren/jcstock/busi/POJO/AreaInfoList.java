/*
 * Serializable wrapper that holds a list of AreaInfo regions in a single areaInfo field; the
 * getter returns the stored list itself.
 */
package com.ixsaren.jcstock.busi.POJO;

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
