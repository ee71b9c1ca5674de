/*
 * Holds one Bollinger band point as three nullable Doubles, lower, md and upper, on top of
 * whatever BaseKIndex adds; each stays null until its setter runs.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 布林指标 */
public class BOLL extends BaseKIndex implements Serializable{

	private Double lower;
	private Double md;
	private Double upper;
	public Double getLower() {return lower;}
	public Double getMd() {return md;}
	public Double getUpper() {return upper;}
	public void setLower(Double lower) {this.lower = lower;}
	public void setMd(Double md) {this.md = md;}
	public void setUpper(Double upper) {this.upper = upper;}
}
