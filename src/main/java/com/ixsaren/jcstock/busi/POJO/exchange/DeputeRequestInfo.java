/*
 * Carries the request parameters for order queries, plus the BrokerAccount login used to make
 * them. The inline comments group the fields by the call they serve: one order-list query, a query
 * by sequence range, and a query filtered by orderType. A caller fills only the group it needs.
 * Every parameter except login is a String or boxed Integer, so an unset one stays null and can be
 * told apart from a value that was sent. There is no logic beyond plain getters and setters.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class DeputeRequestInfo implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a String, so callers compare it with "2" as text, not as a number.
	 */
	private String type;			// 默认为原始值，为 2 的时候表示要访问期权
	/**
	 * The setter stores the given BrokerAccount reference and the getter returns that same object,
	 * so changes to it are shared.
	 */
	private BrokerAccount login;	// 登录信息

	//get delegateList
	private Integer sort;		    //默认为原始值,排序查询： 0为升序(默认值)，1为降序
	/**
	 * Together with last_depute_seq and queryNum, this drives paging; nothing here fills in the
	 * empty-string default.
	 */
	private String depute_seq;      //默认为原始值，查询编号 用于分页查询，默认为""
	// 支持查询一年委托记录, 日期格式为yyyyMMdd
	private Integer strdate;
	/**
	 * An eight-digit yyyyMMdd value fits in an Integer. The Integer pair strdate/enddate and the
	 * String pair startDate/endDate are separate fields, and nothing copies one pair into the
	 * other.
	 */
	private Integer enddate;
	private String  startDate;
	private String  endDate;

	/**
	 * Kept as a String so that a code naming a set of statuses fits alongside the single status
	 * codes; no parsing or validation is done here.
	 */
	private String status;     //可以为空,值为'12' 表示12个状态的合集，委托状态：status=10 待报价 status=20 部分成交 status=50 全部成交 status=70部分撤单 status=71 全部撤单 status=90 委托失败
	private String symbol;     //英文代码查询
	/**
	 * Boxed and null when unset; no default is applied by this class.
	 */
	private Integer pageSize;  //默认为350条数据，可查询单日委托
	/**
	 * Boxed and null when unset; this class applies no default and does not subtract one from it.
	 */
	private Integer queryNum;  //原始值为10，默认按数量返回，queryNum-1,
	/**
	 * Stored as given; nothing here ties it to depute_seq or checks the two against each other.
	 */
	private String last_depute_seq; //用于分页查询，默认为""
	//breach 突破入口.
	private String bs_page_entrance;


	//getDelegateSequenceList
	private String time_type;  //1:tradeTime 2:submitTime
	/**
	 * The minOrderSeq and maxOrderSeq bounds are Strings, so this class performs no numeric range
	 * check between them.
	 */
	private String minOrderSeq;
	private String maxOrderSeq;

	public String getTime_type() {
		return time_type;
	}

	public void setTime_type(String time_type) {
		this.time_type = time_type;
	}

	public String getMinOrderSeq() {
		return minOrderSeq;
	}

	public void setMinOrderSeq(String minOrderSeq) {
		this.minOrderSeq = minOrderSeq;
	}

	public String getMaxOrderSeq() {
		return maxOrderSeq;
	}

	public void setMaxOrderSeq(String maxOrderSeq) {
		this.maxOrderSeq = maxOrderSeq;
	}

	/**
	 * getDeleteList
	 */
	private Integer orderType;  //1:融资2：融券0：不区分

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public String getBs_page_entrance() {
		return bs_page_entrance;
	}

	public void setBs_page_entrance(String bs_page_entrance) {
		this.bs_page_entrance = bs_page_entrance;
	}

	public String getLast_depute_seq() {
		return last_depute_seq;
	}

	public void setLast_depute_seq(String last_depute_seq) {
		this.last_depute_seq = last_depute_seq;
	}

	public Integer getQueryNum() {
		return queryNum;
	}

	public void setQueryNum(Integer queryNum) {
		this.queryNum = queryNum;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getStrdate() {
		return strdate;
	}

	public void setStrdate(Integer strdate) {
		this.strdate = strdate;
	}

	public Integer getEnddate() {
		return enddate;
	}

	public void setEnddate(Integer enddate) {
		this.enddate = enddate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the same BrokerAccount instance that was set, or null if none was set.
	 */
	public BrokerAccount getLogin() {
		return login;
	}

	public void setLogin(BrokerAccount login) {
		this.login = login;
	}

	public String getDepute_seq() {
		return depute_seq;
	}

	public void setDepute_seq(String depute_seq) {
		this.depute_seq = depute_seq;
	}
}
