/*
 * Holds one KDJ stochastic point as three nullable Doubles, k, d and j; the setters assign each
 * independently, so any of them can be null.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 随机指标 */
public class KDJ extends BaseKIndex implements Serializable{

	private Double d;
	private Double j;
	private Double k;
	public Double getD() {return d;}
	public Double getJ() {return j;}
	public Double getK() {return k;}
	public void setD(Double d) {this.d = d;}
	public void setJ(Double j) {this.j = j;}
	public void setK(Double k) {this.k = k;}
}
