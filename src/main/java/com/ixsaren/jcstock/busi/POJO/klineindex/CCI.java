/*
 * Carries a single nullable cci value for one K-line point, extending BaseKIndex.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 顺势指标 */
public class CCI extends BaseKIndex implements Serializable {

	private Double cci;
	public Double getCci() {return cci;}
	public void setCci(Double cci) {this.cci = cci;}
}
