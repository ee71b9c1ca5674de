/*
 * Holds one index quote: id, name, value, change value and change percent. A default-built
 * instance starts with 0 values and an empty name. The five-argument constructor sets all the
 * fields at once, and StockIndexList names an ArrayList of these quotes.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class StockIndex implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer indexId = 0;
	private String indexName = "";
	/**
	 * These float primitives cannot be null, so a missing value shows as 0 and cannot be told
	 * apart from a real zero.
	 */
	private float indexValue = 0;
	private float indexChangeValue = 0;
	private float indexChangePercent = 0;
	public StockIndex() {
		
	}
	
	public float getIndexChangePercent() {
		return indexChangePercent;
	}
	public float getIndexChangeValue() {
		return indexChangeValue;
	}
	public Integer getIndexId() {
		return indexId;
	}
	public String getIndexName() {
		return indexName;
	}
	public float getIndexValue() {
		return indexValue;
	}
	public void setIndexChangePercent(float indexChangePercent) {
		this.indexChangePercent = indexChangePercent;
	}
	public void setIndexChangeValue(float indexChangeValue) {
		this.indexChangeValue = indexChangeValue;
	}
	public void setIndexId(Integer indexId) {
		this.indexId = indexId;
	}
	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}
	public void setIndexValue(float indexValue) {
		this.indexValue = indexValue;
	}
	
	/**
	 * Arguments are stored as given, so passing null for indexId or indexName replaces the
	 * non-null defaults.
	 */
	public StockIndex(Integer indexId, String indexName, float indexValue,
			float indexChangeValue, float indexChangePercent) {
		super();
		this.indexId = indexId;
		this.indexName = indexName;
		this.indexValue = indexValue;
		this.indexChangeValue = indexChangeValue;
		this.indexChangePercent = indexChangePercent;
	}




	public static class StockIndexList extends ArrayList<StockIndex> {
		private static final long serialVersionUID = 1L;
		
	}
}
