/*
 * Stores one DMA point as two nullable Doubles, dif and ama, alongside what BaseKIndex provides;
 * each is set independently.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 平均线差 */
public class DMA extends BaseKIndex implements Serializable {

	private Double ama;
	private Double dif;
	public Double getAma() {return ama;}
	public Double getDif() {return dif;}
	public void setAma(Double ama) {this.ama = ama;}
	public void setDif(Double dif) {this.dif = dif;}
}
