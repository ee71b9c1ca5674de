/*
 * Root of the global index data: a list of GlobalIndexGroup, each of which holds
 * GlobalIndexContent entries.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

/**
 * 全球指数
 */
public class GlobalIndex implements Serializable{

	private static final long serialVersionUID = 1L;
	private List<GlobalIndexGroup> group;

	public List<GlobalIndexGroup> getGroup() {
		return group;
	}

	public void setGroup(List<GlobalIndexGroup> group) {
		this.group = group;
	}
	
	
}
