/*
 * Holds one volume ratio point as two nullable Doubles, vr and mavr, set and read through plain
 * accessors.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 VR 成交量变异率 */
public class VR extends BaseKIndex implements Serializable {

	private Double mavr;
	private Double vr;
	public Double getMavr() {return mavr;}
	public Double getVr() {return vr;}
	public void setMavr(Double mavr) {this.mavr = mavr;}
	public void setVr(Double vr) {this.vr = vr;}
}
