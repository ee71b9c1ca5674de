/*
 * Holds one hot-board response: its name, rise rate as text, counts of rising and falling members,
 * the per-date comparison lists and the subscription status.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.List;

public class ReceiptsResponseBean {
	private String hotName;// Hot board name
	private String riseRate;// Rise value
	/**
	 * Boxed counts, so a missing value reads as null rather than 0.
	 */
	private Integer riseNumber;// Number of up
	private Integer downNumber;// Number of down
	/**
	 * One ReceiptsBean per date, each carrying its own Compare list.
	 */
	private List<ReceiptsBean> receipts;
	/**
	 * Kept as text; no date parsing happens in this class.
	 */
	private String createDate;// Creation time

	private Integer subscribeStatus;// 订阅状态

	public String getCreateDate() {
		return createDate;
	}

	public Integer getDownNumber() {
		return downNumber;
	}

	public String getHotName() {
		return hotName;
	}

	public List<ReceiptsBean> getReceipts() {
		return receipts;
	}

	public Integer getRiseNumber() {
		return riseNumber;
	}

	public String getRiseRate() {
		return riseRate;
	}

	public Integer getSubscribeStatus() {
		return subscribeStatus;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setDownNumber(Integer downNumber) {
		this.downNumber = downNumber;
	}

	public void setHotName(String hotName) {
		this.hotName = hotName;
	}

	public void setReceipts(List<ReceiptsBean> receipts) {
		this.receipts = receipts;
	}

	public void setRiseNumber(Integer riseNumber) {
		this.riseNumber = riseNumber;
	}

	public void setRiseRate(String riseRate) {
		this.riseRate = riseRate;
	}

	public void setSubscribeStatus(Integer subscribeStatus) {
		this.subscribeStatus = subscribeStatus;
	}

}
