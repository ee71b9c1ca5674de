/*
 * Holds three relative strength readings, rsi1, rsi2 and rsi3, for one K-line point; each is a
 * nullable Double with its own getter and setter.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K线 RSI 相对强弱指数 */
public class RSI extends BaseKIndex implements Serializable {

	private Double rsi1;
	private Double rsi2;
	private Double rsi3;
	public Double getRsi1() {return rsi1;}
	public Double getRsi2() {return rsi2;}
	public Double getRsi3() {return rsi3;}
	public void setRsi1(Double rsi1) {this.rsi1 = rsi1;}
	public void setRsi2(Double rsi2) {this.rsi2 = rsi2;}
	public void setRsi3(Double rsi3) {this.rsi3 = rsi3;}
}
