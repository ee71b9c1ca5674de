/*
 * Collects the filters for fetching a viewpoint feed. It holds an offset anchor, label ids, a page
 * size, info type and user, first and last viewpoint ids, label text, list style and a start
 * position. It also holds a refresh type, an account and trade-system settings. Every field is
 * optional: boxed fields stay null until set, refreshType starts at 0 and useTradeUrl starts
 * false. The long constructor fills most fields at once, and setters cover the rest.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class InfoGetParameter implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer offset; // 可选，返回集合元素的锚点
	private List<Integer> labelIds; // 可选，观点对应的标签取值
	private Integer maxItems; // 可选，控制返回item集合元素最大个数
	
	private Integer infoType; // 可选，信息类型标识

	private Integer userId; // 可选，若存在则优先按照UserId处理

	private Integer firstViewpointId;
	private Integer lastViewpointId;
	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<Integer> getLabelIds() {
		return labelIds;
	}
	public Integer getMaxItems() {
		return maxItems;
	}
	public Integer getOffset() {
		return offset;
	}
	public Integer getInfoType() {
		return infoType;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	/**
	 * Leaves every field at its default, for callers that set values one at a time.
	 */
	public InfoGetParameter() {
		
	}
	/**
	 * Fills offset, label ids, page size, info type, user, the two viewpoint ids and trade_uri.
	 * label, sort_type, by_position, account, refreshType, trade_adapter and useTradeUrl keep
	 * their defaults, so they must be set afterwards.
	 */
	public InfoGetParameter(Integer offset, List<Integer> labelIds,
			Integer maxItems, Integer infoType, Integer userId, Integer number,
			Integer firstViewpointId, Integer lastViewpointId,String trade_uri) {
		this.offset = offset;
		this.labelIds = labelIds;
		this.maxItems = maxItems;
		this.infoType = infoType;
		this.userId = userId;
		this.firstViewpointId = firstViewpointId;
		this.lastViewpointId = lastViewpointId;
		// trade_uri is declared near the end of the class, but Java runs every field initialiser
		// before the constructor body whatever its position in the source, so assigning it here is
		// not overwritten later.
		setTrade_uri(trade_uri);
	}
	// 标签
	private String label;
	// 列表样式
	private String sort_type;
	public void setLabelIds(List<Integer> labelIds) {
		this.labelIds = labelIds;
	}
	
	public void setMaxItems(Integer maxItems) {
		this.maxItems = maxItems;
	}
	
	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public void setInfoType(Integer infoType) {
		this.infoType = infoType;
	}
	public Integer getFirstViewpointId() {
		return firstViewpointId;
	}
	public Integer getLastViewpointId() {
		return lastViewpointId;
	}
	public void setFirstViewpointId(Integer firstViewpointId) {
		this.firstViewpointId = firstViewpointId;
	}
	public void setLastViewpointId(Integer lastViewpointId) {
		this.lastViewpointId = lastViewpointId;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getSort_type() {
		return sort_type;
	}
	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}
	public String getBy_position() {
		return by_position;
	}
	public void setBy_position(String by_position) {
		this.by_position = by_position;
	}
	// 是否作为微信群信息流观点的起点编号，若不存在，则仍按着前面按offset的定义来处理	
	private String by_position;
	public String getTrade_uri() {
		return trade_uri;
	}
	public String getTrade_adapter() {
		return trade_adapter;
	}
	public void setTrade_uri(String trade_uri) {
		this.trade_uri = trade_uri;
	}
	public void setTrade_adapter(String trade_adapter) {
		this.trade_adapter = trade_adapter;
	}
	
	//是否使用URL
	private boolean useTradeUrl = false;
	/**
	 * Primitive int, so an unset refresh type reads as 0 rather than null, unlike the boxed fields
	 * above.
	 */
	private int refreshType;
	private String account;//微信id
	public void setAccount(String account){
		this.account=account;
	}
	public String getAccount(){
		return this.account;
	}
	
	public int getRefreshType() {
		return refreshType;
	}
	public void setRefreshType(int refreshType) {
		this.refreshType = refreshType;
	}
	public boolean isUseTradeUrl() {
		return useTradeUrl;
	}
	public void setUseTradeUrl(boolean useTradeUrl) {
		this.useTradeUrl = useTradeUrl;
	}
	private String trade_uri; // 交易系统url
	private String trade_adapter; // 交易预留字段
}
