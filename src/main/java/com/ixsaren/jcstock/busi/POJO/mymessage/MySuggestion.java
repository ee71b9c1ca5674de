/*
 * Holds one feedback submission: free text, an array of picture strings and an int type.
 */
package com.ixsaren.jcstock.busi.POJO.mymessage;

import java.io.Serializable;

/**
 * 意见反馈
 */

public class MySuggestion implements Serializable{
	
	/**
	 * These fields are package-private, and the array is stored and returned as the same
	 * reference, so callers share it.
	 */
	String[] suggest_pictures;
	String suggest_text;
	/**
	 * type is a primitive int, so it reads 0 when never set.
	 */
	int type;
	
	public String[] getSuggest_pictures() {
		return suggest_pictures;
	}
	public String getSuggest_text() {
		return suggest_text;
	}
	public int getType() {
		return type;
	}
	public void setSuggest_pictures(String[] suggest_pictures) {
		this.suggest_pictures = suggest_pictures;
	}
	public void setSuggest_text(String suggest_text) {
		this.suggest_text = suggest_text;
	}
	public void setType(int type) {
		this.type = type;
	}

}
