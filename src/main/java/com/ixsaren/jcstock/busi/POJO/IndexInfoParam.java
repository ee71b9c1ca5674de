/*
 * Request parameters naming which indexes to fetch in three forms: as sort descriptors, as code
 * strings and as numeric type ids. A display mode is also carried.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class IndexInfoParam implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The arrays are stored and returned by reference, so editing a passed-in array after calling
	 * the setter changes what the getters return.
	 */
	private IndexSortInfo[] index; // 指数
	private String[] indexCode; // 指数代码
	private Integer[] indexids;//指数类型
	private Integer showType;
	public IndexSortInfo[] getIndex() {
		return index;
	}
	public String[] getIndexCode() {
		return indexCode;
	}
	public Integer[] getIndexids() {
		return indexids;
	}
	public Integer getShowType() {
		return showType;
	}
	public void setIndex(IndexSortInfo[] index) {
		this.index = index;
	}
	public void setIndexCode(String[] indexCode) {
		this.indexCode = indexCode;
	}
	public void setIndexids(Integer[] indexids) {
		this.indexids = indexids;
	}
	public void setShowType(Integer showType) {
		this.showType = showType;
	}
	
	
}
