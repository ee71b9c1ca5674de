/*
 * Holds two Williams %R readings for one K-line point, wr1 and wr2, each a nullable Double with
 * plain accessors.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 威廉指标 */
public class WR extends BaseKIndex implements Serializable{

	private Double wr1;
	private Double wr2;
	public Double getWr1() {return wr1;}
	public Double getWr2() {return wr2;}
	public void setWr1(Double wr1) {this.wr1 = wr1;}
	public void setWr2(Double wr2) {this.wr2 = wr2;}
}
