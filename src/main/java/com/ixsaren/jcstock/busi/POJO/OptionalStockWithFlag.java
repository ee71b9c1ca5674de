/*
 * Maps one saved watchlist row to the ORMLite table OptionalStockWithFlag, where every
 * @DatabaseField field is a column and id is generated by the database on insert. relateTrading
 * and newStockInfo carry no annotation, so they live only in memory and are null on objects read
 * back from the table. The two convenience constructors fill user, code, name and optionally flag;
 * ORMLite builds the rows it reads through the no-argument one.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ixsaren.jcstock.busi.POJO.IPO.NowNewStockInfo;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable(tableName = "OptionalStockWithFlag")
public class OptionalStockWithFlag implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Leave at 0 on new objects so the database assigns the value on insert.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	/**
	 * Primitive column, so a row created without a user is stored as 0 rather than null.
	 */
	@DatabaseField
	private int userid;

	@DatabaseField
	private String code;

	@DatabaseField
	private String name;

	@DatabaseField
	private Integer flag;

	// 自选股扩展排序字段
	@DatabaseField
	private String exchange;
	@DatabaseField
	private String type;
	// 是否是新股
	@DatabaseField
	private String isNewStock;
	// 是否退市
	@DatabaseField
	private String isDelist;
	// 是否可交易
	@DatabaseField
	private Integer isTrading;
	// 关联行情
	@DatabaseField
	private String relateSymbol;
	// 关联标的交易状态
	private Integer relateTrading;
	// 新股信息
	private NowNewStockInfo newStockInfo;


	public String getCode() {
		return code;
	}

	public String getExchange() {
		return exchange;
	}

	public Integer getFlag() {
		return flag;
	}

	public int getId() {
		return id;
	}

	public String getIsDelist() {
		return isDelist;
	}

	public String getIsNewStock() {
		return isNewStock;
	}

	public Integer getIsTrading() {
		return isTrading;
	}

	public String getName() {
		return name;
	}

	public NowNewStockInfo getNewStockInfo() {
		return newStockInfo;
	}

	public String getRelateSymbol() {
		return relateSymbol;
	}

	public Integer getRelateTrading() {
		return relateTrading;
	}

	public String getType() {
		return type;
	}

	public int getUserid() {
		return userid;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsDelist(String isDelist) {
		this.isDelist = isDelist;
	}

	public void setIsNewStock(String isNewStock) {
		this.isNewStock = isNewStock;
	}

	public void setIsTrading(Integer isTrading) {
		this.isTrading = isTrading;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewStockInfo(NowNewStockInfo newStockInfo) {
		this.newStockInfo = newStockInfo;
	}

	public void setRelateSymbol(String relateSymbol) {
		this.relateSymbol = relateSymbol;
	}

	public void setRelateTrading(Integer relateTrading) {
		this.relateTrading = relateTrading;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	/**
	 * ORMLite needs a no-argument constructor to create objects when reading rows; every field
	 * starts at its default.
	 */
	public OptionalStockWithFlag() {
	}

	/**
	 * userid is taken from userId when it is not null, and otherwise stays 0.
	 */
	public OptionalStockWithFlag(Integer userId, String code, String name,
			Integer flag) {
		// A null userId is skipped rather than unboxed, which would throw NullPointerException.
		if (userId != null) {
			this.userid = userId;
		}
		this.code = code;
		this.name = name;
		this.flag = flag;
	}

	/**
	 * userid is taken from userId when it is not null, and flag is left null.
	 */
	public OptionalStockWithFlag(Integer userId, String code, String name) {
		if (userId != null) {
			this.userid = userId;
		}
		this.code = code;
		this.name = name;
	}

	// 自选股数据类
	public static class OptionalStockWithFlagList extends
			ArrayList<OptionalStockWithFlag> {
		/**
		 * Binds the element type so a list of rows has a concrete class of its own.
		 */
		private static final long serialVersionUID = 1L;
	}

}
