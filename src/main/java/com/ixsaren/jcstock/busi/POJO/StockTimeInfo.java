/*
 * Groups a time-line payload with its status text, an extension record and two counters. Unlike
 * the Serializable classes beside it, it implements no interface.
 */
package com.ixsaren.jcstock.busi.POJO;

public class StockTimeInfo{
	private ExtInfo extInfo;
	/**
	 * Primitive int, so an unset value reads as 0, not null, and 0 cannot be told apart from a
	 * value that was never supplied.
	 */
	private int extendedHoursEligible;
	private int pointCount;
	private TimeBean.StockTimeList time;
	private String timer_line_status;
	public ExtInfo getExtInfo() {
		return extInfo;
	}
	public int getExtendedHoursEligible() {
		return extendedHoursEligible;
	}
	public int getPointCount() {
		return pointCount;
	}
	public TimeBean.StockTimeList getTime() {
		return time;
	}
	public String getTimer_line_status() {
		return timer_line_status;
	}
	public void setExtInfo(ExtInfo extInfo) {
		this.extInfo = extInfo;
	}
	public void setExtendedHoursEligible(int extendedHoursEligible) {
		this.extendedHoursEligible = extendedHoursEligible;
	}
	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}
	public void setTime(TimeBean.StockTimeList time) {
		this.time = time;
	}
	public void setTimer_line_status(String timer_line_status) {
		this.timer_line_status = timer_line_status;
	}
	
	
}
