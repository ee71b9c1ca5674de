/*
 * Serializable bean for one selectable text option, with content as the text and isSelected as its
 * selection marker.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class FrequencyInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * 内容
	 */
	private String content;
	
	/**
	 * 是否被选中(如果该值为1，表示选中，其他表示没选中)
	 */
	private Integer isSelected;

	public String getContent() {
		return content;
	}

	/**
	 * Boxed Integer, so it can be null; per the field comment only 1 counts as selected.
	 */
	public Integer getIsSelected() {
		return isSelected;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIsSelected(Integer isSelected) {
		this.isSelected = isSelected;
	}
	
	
}
