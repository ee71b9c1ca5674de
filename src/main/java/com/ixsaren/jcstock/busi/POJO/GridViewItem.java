/*
 * Grid cell item holding an Integer image, a description and a newMsg flag. Its only constructor
 * takes all three values, so an instance cannot be created without arguments; the setters change
 * values afterwards.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class GridViewItem implements Serializable {
	private static final long serialVersionUID = 1L;
	
	
	private Integer image;
	
	private String describe;
	
	/**
	 * Boxed Boolean, so it may be null as well as true or false.
	 */
	private Boolean newMsg;
	
	public GridViewItem(Integer image, String describe, Boolean newMsg) {
		this.image = image;
		this.describe = describe;
		this.newMsg = newMsg;
	}

	public String getDescribe() {
		return describe;
	}

	public Integer getImage() {
		return image;
	}

	public Boolean getNewMsg() {
		return newMsg;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setImage(Integer image) {
		this.image = image;
	}

	public void setNewMsg(Boolean newMsg) {
		this.newMsg = newMsg;
	}
	
	
	
	
	
}
