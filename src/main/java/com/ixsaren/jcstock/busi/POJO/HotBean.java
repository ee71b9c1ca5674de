/*
 * Holds one hot topic: its heat, key, name, rise rate and subscription status, and the stocks tied
 * to it. HotList names a list type for a batch of these beans. Each field is a plain getter and
 * setter pair, and nothing is checked or derived.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer heatDegree; // 热度
	private String hotKey; // 热点ID
	private String hotName; // 热点名称
	private String riseRate; // 热点涨幅
	private Integer subscribeStatus; // 热点ID对应的订阅状态
	public Integer getHeatDegree() {
		return heatDegree;
	}
	public String getHotKey() {
		return hotKey;
	}
	public String getHotName() {
		return hotName;
	}
	/**
	 * Returns the stored list itself, not a copy, so edits made by the caller show up in this
	 * bean.
	 */
	public List<RelatedStock> getRelatedStock() {
		return relatedStock;
	}
	public String getRiseRate() {
		return riseRate;
	}
	public Integer getSubscribeStatus() {
		return subscribeStatus;
	}
	public void setHeatDegree(Integer heatDegree) {
		this.heatDegree = heatDegree;
	}
	public void setHotKey(String hotKey) {
		this.hotKey = hotKey;
	}
	public void setHotName(String hotName) {
		this.hotName = hotName;
	}
	public void setRelatedStock(List<RelatedStock> relatedStock) {
		this.relatedStock = relatedStock;
	}
	public void setRiseRate(String riseRate) {
		this.riseRate = riseRate;
	}
	public void setSubscribeStatus(Integer subscribeStatus) {
		this.subscribeStatus = subscribeStatus;
	}
	
	/**
	 * As a concrete subclass, it keeps HotBean as the element type in its superclass signature,
	 * where reflection can read it. An erased new ArrayList<HotBean>() does not keep that type.
	 */
	public static class HotList extends ArrayList<HotBean>{
		private static final long serialVersionUID = 1L;
	}
	private List<RelatedStock> relatedStock;
}
