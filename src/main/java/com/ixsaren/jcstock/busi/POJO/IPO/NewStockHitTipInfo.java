/*
 * Holds four nullable values, code, name, hitmoney and hitqty, behind plain accessors with no
 * checks or derived data. The boxed numbers let an absent amount read as null instead of 0.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;

public class NewStockHitTipInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String name;
	private Double hitmoney;
	private Integer hitqty;
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	public Double getHitmoney() {
		return hitmoney;
	}
	public Integer getHitqty() {
		return hitqty;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setHitmoney(Double hitmoney) {
		this.hitmoney = hitmoney;
	}
	public void setHitqty(Integer hitqty) {
		this.hitqty = hitqty;
	}

}
