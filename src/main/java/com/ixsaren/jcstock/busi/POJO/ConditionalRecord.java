/*
 * Holds one conditional-order record as a serializable bean: the instrument identity, the nested
 * Condition that defines it, its status and failure message, the order it produced (sequence,
 * price, quantity, matched quantity) and a set of date and time stamps. Each accessor reads or
 * writes its field directly, with no parsing, defaulting or cross-checks, so any field may be null
 * and related fields may disagree.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 条件单记录
 * 
 */
public class ConditionalRecord implements Serializable {

	/**
	 * Java serialization uses this fixed version id instead of one computed from the fields, so
	 * adding fields does not on its own break older serialized records.
	 */
	private static final long serialVersionUID = 1L;

	private String code;// 代码
	private Condition condition;// 条件定义
	private Integer cond_order_type;// 条件单类型
	private String condition_order_seq;// 条件单序号
	private String condition_status;// 条件单状态
	private String currency;// 币种
	private Integer dir;// 买卖方向
	private String errormsg;// 失败原因
	private String exchange;// 交易品种
	private String insertdate;// 插入日期
	private Integer matchqty;// 成交数量
	private String name;// 证券名
	/**
	 * opertime is an Integer while the other times here are Strings; nothing converts between
	 * them.
	 */
	private Integer opertime;// 操作时间
	private String order_seq;// 委托序号
	/**
	 * orderdate is an Integer and orderdate_new a String for the same kind of value; neither
	 * setter fills the other, so code that reads one must not assume the other is set.
	 */
	private Integer orderdate;// 委托日期
	private Double orderprice;// 委托价格
	private Integer orderqty;// 委托数量
	private StockInfo stock_info;// 股票基本信息
	private String triggerdate;// 生效日期
	private String triggertime;// 生效时间
	private String type;// 交易市场类型
	private String updatedate;// 更新日期
	private String updatetime;// 更新时间
	private String inserttime;// 插入时间
	private String orderdate_new;// 委托日期

	/**
	 * Same pattern as the order dates: updatedate and updatedate_new are independent Strings with
	 * no conversion between them.
	 */
	private String updatedate_new;// 更新日期

	public String getCode() {
		return code;
	}

	public Integer getCond_order_type() {
		return cond_order_type;
	}

	/**
	 * Returns the stored Condition itself, not a copy, so changes made through it alter this
	 * record.
	 */
	public Condition getCondition() {
		return condition;
	}

	public String getCondition_order_seq() {
		return condition_order_seq;
	}

	public String getCondition_status() {
		return condition_status;
	}

	public String getCurrency() {
		return currency;
	}

	public Integer getDir() {
		return dir;
	}

	public String getErrormsg() {
		return errormsg;
	}

	public String getExchange() {
		return exchange;
	}

	public String getInsertdate() {
		return insertdate;
	}

	public String getInserttime() {
		return inserttime;
	}

	/**
	 * Unboxing a null matchqty or orderqty into an int throws NullPointerException, so check for
	 * null before arithmetic such as orderqty - matchqty.
	 */
	public Integer getMatchqty() {
		return matchqty;
	}

	public String getName() {
		return name;
	}

	public Integer getOpertime() {
		return opertime;
	}

	public String getOrder_seq() {
		return order_seq;
	}

	public Integer getOrderdate() {
		return orderdate;
	}

	public String getOrderdate_new() {
		return orderdate_new;
	}

	public Double getOrderprice() {
		return orderprice;
	}

	public Integer getOrderqty() {
		return orderqty;
	}

	/**
	 * Like condition, stock_info is held and returned by reference.
	 */
	public StockInfo getStock_info() {
		return stock_info;
	}

	public String getTriggerdate() {
		return triggerdate;
	}

	public String getTriggertime() {
		return triggertime;
	}

	public String getType() {
		return type;
	}

	public String getUpdatedate() {
		return updatedate;
	}

	public String getUpdatedate_new() {
		return updatedate_new;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCond_order_type(Integer cond_order_type) {
		this.cond_order_type = cond_order_type;
	}

	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	public void setCondition_order_seq(String condition_order_seq) {
		this.condition_order_seq = condition_order_seq;
	}

	public void setCondition_status(String condition_status) {
		this.condition_status = condition_status;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDir(Integer dir) {
		this.dir = dir;
	}

	/**
	 * Setting an error message does not change condition_status; the two are written separately.
	 */
	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setInsertdate(String insertdate) {
		this.insertdate = insertdate;
	}

	public void setInserttime(String inserttime) {
		this.inserttime = inserttime;
	}

	public void setMatchqty(Integer matchqty) {
		this.matchqty = matchqty;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpertime(Integer opertime) {
		this.opertime = opertime;
	}

	public void setOrder_seq(String order_seq) {
		this.order_seq = order_seq;
	}

	public void setOrderdate(Integer orderdate) {
		this.orderdate = orderdate;
	}

	public void setOrderdate_new(String orderdate_new) {
		this.orderdate_new = orderdate_new;
	}

	public void setOrderprice(Double orderprice) {
		this.orderprice = orderprice;
	}

	public void setOrderqty(Integer orderqty) {
		this.orderqty = orderqty;
	}

	public void setStock_info(StockInfo stock_info) {
		this.stock_info = stock_info;
	}

	public void setTriggerdate(String triggerdate) {
		this.triggerdate = triggerdate;
	}

	public void setTriggertime(String triggertime) {
		this.triggertime = triggertime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdatedate(String updatedate) {
		this.updatedate = updatedate;
	}

	public void setUpdatedate_new(String updatedate_new) {
		this.updatedate_new = updatedate_new;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
}
