/*
 * Groups twelve K-line indicator series in one object, one List per indicator type, with each
 * element a per-point class such as BOLL or MACD. It is a plain holder: getters return the stored
 * list itself and setters keep the reference they are given, so changes made through either side
 * are seen by the other. Any series never set stays null, so callers must check before iterating.
 */
package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.util.List;

/** K 线指标 */
public class KLineIndex {

	//布林指标
	private List<BOLL> boll;
	//顺势指标
	private List<CCI> cci;
	//平均线差
	private List<DMA> dma;
	//动向指标
	private List<DMI> dmi;
	//随机指标
	private List<KDJ> kdj;
	//指数平滑异同移动平均线
	private List<MACD> macd;
	//累积能量线
	private List<OBV> obv;
	//相对强弱指数
	private List<RSI> rsi;
	//抛物线指标
	private List<SAR> sar;
	//三重指数平滑平均线
	private List<TRIX> trix;
	//成交量变异率
	private List<VR> vr;
	//威廉指标
	private List<WR> wr;
	public List<BOLL> getBoll() {return boll;}
	public List<CCI> getCci() {return cci;}
	public List<DMA> getDma() {return dma;}
	public List<DMI> getDmi() {return dmi;}
	public List<KDJ> getKdj() {return kdj;}
	public List<MACD> getMacd() {return macd;}
	public List<OBV> getObv() {return obv;}
	public List<RSI> getRsi() {return rsi;}
	/**
	 * SAR declares no fields of its own, so its elements carry only what BaseKIndex holds.
	 */
	public List<SAR> getSar() {return sar;}
	public List<TRIX> getTrix() {return trix;}
	public List<VR> getVr() {return vr;}
	public List<WR> getWr() {return wr;}
	/**
	 * Setters take each list as given; nothing here keeps the twelve series the same length or
	 * aligned by index.
	 */
	public void setBoll(List<BOLL> boll) {this.boll = boll;}
	public void setCci(List<CCI> cci) {this.cci = cci;}
	public void setDma(List<DMA> dma) {this.dma = dma;}
	public void setDmi(List<DMI> dmi) {this.dmi = dmi;}
	public void setKdj(List<KDJ> kdj) {this.kdj = kdj;}
	public void setMacd(List<MACD> macd) {this.macd = macd;}
	public void setObv(List<OBV> obv) {this.obv = obv;}
	public void setRsi(List<RSI> rsi) {this.rsi = rsi;}
	public void setSar(List<SAR> sar) {this.sar = sar;}
	public void setTrix(List<TRIX> trix) {this.trix = trix;}
	public void setVr(List<VR> vr) {this.vr = vr;}
	public void setWr(List<WR> wr) {this.wr = wr;}
}
