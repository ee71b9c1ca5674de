/*
 * Holds one triple-smoothed average point as two nullable Doubles, trix and matrix, stored exactly
 * as passed to their setters.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 三重指数平滑平均线 */
public class TRIX extends BaseKIndex implements Serializable {

	private Double matrix;
	private Double trix;
	public Double getMatrix() {return matrix;}
	public Double getTrix() {return trix;}
	public void setMatrix(Double matrix) {this.matrix = matrix;}
	public void setTrix(Double trix) {this.trix = trix;}
}
