/*
 * Holds one MACD point as three nullable Doubles, diff, dea and macd, each set independently
 * through its setter; the macd field shares its name with the class.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 指数平滑异同移动平均线 */
public class MACD extends BaseKIndex implements Serializable{

	private Double dea;
	private Double diff;
	private Double macd;
	public Double getDea() {return dea;}
	public Double getDiff() {return diff;}
	public Double getMacd() {return macd;}
	public void setDea(Double dea) {this.dea = dea;}
	public void setDiff(Double diff) {this.diff = diff;}
	public void setMacd(Double macd) {this.macd = macd;}
}
