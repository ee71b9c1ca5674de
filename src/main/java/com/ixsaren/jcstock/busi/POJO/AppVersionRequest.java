/*
 * Request body naming the client platform and version code; os is a nullable boxed Integer and the
 * version code is kept as a string.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class AppVersionRequest implements Serializable{

	private Integer os;// 平台ID 0 ANDROID 1 IOS 平台ID
	private String version_code;// 版本号

	public Integer getOs() {
		return os;
	}

	public String getVersion_code() {
		return version_code;
	}

	public void setOs(Integer os) {
		this.os = os;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}
}
