/*
 * Wraps a single hot line string, and the getter name makes the bean property hotLine, with a
 * capital L.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * @描述：热线
 */
public class Hotline implements Serializable {

	private static final long serialVersionUID = 1L;

	private String hotLine;

	public String getHotLine() {
		return hotLine;
	}

	public void setHotLine(String hotLine) {
		this.hotLine = hotLine;
	}

}
