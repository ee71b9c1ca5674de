/*
 * Groups two RepurchaseObject sections under the fields sesh and sesz, each with its own name,
 * statement and category list.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class RepurchaseList implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Either section may be null until its setter is called.
	 */
	private RepurchaseObject sesh;
	private RepurchaseObject sesz;

	public RepurchaseObject getSesh() {
		return sesh;
	}

	public RepurchaseObject getSesz() {
		return sesz;
	}

	public void setSesh(RepurchaseObject sesh) {
		this.sesh = sesh;
	}

	public void setSesz(RepurchaseObject sesz) {
		this.sesz = sesz;
	}

}
