/*
 * Named group of global index quotes: an Integer item, an itemName and a content list of
 * GlobalIndexContent entries. GlobalIndex holds a list of these groups.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class GlobalIndexGroup implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer item;
	private String itemName;
	private List<GlobalIndexContent> content;
	
	public List<GlobalIndexContent> getContent() {
		return content;
	}
	public Integer getItem() {
		return item;
	}
	public String getItemName() {
		return itemName;
	}
	public void setContent(List<GlobalIndexContent> content) {
		this.content = content;
	}
	public void setItem(Integer item) {
		this.item = item;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	
	
	
}
