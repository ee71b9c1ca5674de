/*
 * Stores one directional movement point as four nullable Doubles: pdi and mdi, plus adx and adxr.
 * Each is read and written through its own plain accessor and stays null until set.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 动向指标或趋向指标 */
public class DMI extends BaseKIndex implements Serializable {

	private Double adx;
	private Double adxr;
	private Double mdi;
	private Double pdi;
	public Double getAdx() {return adx;}
	public Double getAdxr() {return adxr;}
	public Double getMdi() {return mdi;}
	public Double getPdi() {return pdi;}
	public void setAdx(Double adx) {this.adx = adx;}
	public void setAdxr(Double adxr) {this.adxr = adxr;}
	public void setMdi(Double mdi) {this.mdi = mdi;}
	public void setPdi(Double pdi) {this.pdi = pdi;}
}
