/*
 * Enumerates three locales, each with a numeric id and a save key and a request key. The keys have
 * setters, and since each enum constant is a single shared instance, a change is seen everywhere.
 */
package com.ixsaren.jcstock.common.language;

import java.util.Locale;

public enum LanguageLocal {
	LANGUAGE_EN_US(1,"",""), LANGUAGE_ZH_CN(2,"",""), LANGUAGE_ZH_HK(3,"","");;

	private String requestKey;
	private String saveKey;
	private int id;
	private Locale mCurLocale;
	
	private LanguageLocal(final int id, final String saveKey, final String requestKey) {
		this.id = id;
		this.saveKey = saveKey;
		this.requestKey = requestKey;
	}

	public String getRequestKey() {
		return requestKey;
	}

	public String getSaveKey() {
		return saveKey;
	}

	public void setRequestKey(final String requestKey) {
		this.requestKey = requestKey;
	}

	public void setSaveKey(final String saveKey) {
		this.saveKey = saveKey;
	}
	
	@Override
	public String toString() {
		// Joins the id and the save key with an underscore, so id 2 with save key "x" gives "2_x".
		return id + "_" +saveKey;
	}
}
