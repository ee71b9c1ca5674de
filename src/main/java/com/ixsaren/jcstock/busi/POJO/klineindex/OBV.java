/*
 * Holds one on-balance-volume point as two nullable Doubles, obv and maobv, plus the fields
 * inherited from BaseKIndex.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 累积能量线 */
public class OBV extends BaseKIndex implements Serializable{

	private Double maobv;
	private Double obv;
	public Double getMaobv() {return maobv;}
	public Double getObv() {return obv;}
	public void setMaobv(Double maobv) {this.maobv = maobv;}
	public void setObv(Double obv) {this.obv = obv;}
}
