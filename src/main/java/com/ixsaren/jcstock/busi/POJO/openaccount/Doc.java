/*
 * Describes one document shown before account opening, with a title, a description and a logo
 * string. The nested Docs type is a concrete list of them.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @描述：开户前证件说明
 */
public class Doc implements Serializable {

	/**
	 * Follows the same pattern as Area.Areas, so Docs.class carries the element type Doc at
	 * runtime for use as a class literal.
	 */
	public static class Docs extends ArrayList<Doc> {
		private static final long serialVersionUID = 1L;
	}

	private static final long serialVersionUID = 1L;

	private String docDesc;

	private String docLogo;

	private String docTitle;

	public String getDocDesc() {
		return docDesc;
	}

	public String getDocLogo() {
		return docLogo;
	}

	public String getDocTitle() {
		return docTitle;
	}

	public void setDocDesc(String docDesc) {
		this.docDesc = docDesc;
	}

	public void setDocLogo(String docLogo) {
		this.docLogo = docLogo;
	}

	public void setDocTitle(String docTitle) {
		this.docTitle = docTitle;
	}

}
