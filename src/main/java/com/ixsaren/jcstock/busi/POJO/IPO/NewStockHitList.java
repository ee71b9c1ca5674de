/*
 * Wraps two separate lists of NewStockHitInfo records, hit_list and recordList, together with a
 * Date. The accessors store and return the list and Date references as given, so later changes
 * through either reference are seen by both.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class NewStockHitList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<NewStockHitInfo> hit_list;
	private List<NewStockHitInfo> recordList;
	private Date lastDate;
	public List<NewStockHitInfo> getHit_list() {
		return hit_list;
	}
	public void setHit_list(List<NewStockHitInfo> hit_list) {
		this.hit_list = hit_list;
	}
	public Date getLastDate() {
		return lastDate;
	}
	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
	}
	public List<NewStockHitInfo> getRecordList() {
		return recordList;
	}
	public void setRecordList(List<NewStockHitInfo> recordList) {
		this.recordList = recordList;
	}

}
