package com.ixsaren.jcstock.busi.POJO;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here supplies defaults, so any filter left unset stays null.
 */
public class ConditionalRecordRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	private String symbol;// 查询品种
	private String type;// 查询品种类型
	/**
	 * seqs holds the list reference as given and may be null.
	 */
	private List<OrderStatus> seqs;// 查询指定委托单号
	private String begindate;// 某条件单生效开始日期
	private String begintime;// 某条件单生效开始时间
	private String enddate;// 某条件单生效结束日期,与begindate共同构成一个日期区间
	/**
	 * query_num is a String, so a count such as "20" must be parsed before numeric use and sorts
	 * as text.
	 */
	private String query_num;// 本次查询的条件单数量
	private String status;// 查询特定状态委托
	private Integer cond_order_type;// 条件单类型
	private Integer operation_flag;
	private String condition_status;// 查询特定类型的条件单
	private String condition_order_seq;// 查询指定条件单单号
	/**
	 * startDate/endDate and begindate/enddate are two separate pairs, and setting one pair never
	 * fills the other.
	 */
	private String startDate;
	private String endDate;
	private Integer dir;
	private Integer origin;
	/**
	 * poststr has the same name and type as the field in ConditionalRecordDetail, but nothing here
	 * sets one from the other.
	 */
	private String poststr;
	/**
	 * login must be Serializable, as must OrderStatus, for this request to serialize.
	 */
	private BrokerAccount login;

	/**
	 * @return the begindate
	 */
	public String getBegindate() {
		return begindate;
	}

	/**
	 * @return the begintime
	 */
	public String getBegintime() {
		return begintime;
	}

	/**
	 * @return the cond_order_type
	 */
	public Integer getCond_order_type() {
		return cond_order_type;
	}

	/**
	 * @return the condition_order_seq
	 */
	public String getCondition_order_seq() {
		return condition_order_seq;
	}

	/**
	 * @return the condition_status
	 */
	public String getCondition_status() {
		return condition_status;
	}

	/**
	 * @return the dir
	 */
	public Integer getDir() {
		return dir;
	}

	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		// getEndDate and getEnddate differ only in case. A getter-based mapper such as Jackson
		// treats them as two properties, endDate and enddate, so neither can be renamed to match
		// the other without the two colliding.
		return endDate;
	}

	/**
	 * @return the enddate
	 */
	public String getEnddate() {
		return enddate;
	}

	/**
	 * @return the login
	 */
	public BrokerAccount getLogin() {
		return login;
	}

	/**
	 * @return the operation_flag
	 */
	public Integer getOperation_flag() {
		return operation_flag;
	}

	/**
	 * @return the origin
	 */
	public Integer getOrigin() {
		return origin;
	}

	/**
	 * @return the poststr
	 */
	public String getPoststr() {
		return poststr;
	}

	/**
	 * @return the query_num
	 */
	public String getQuery_num() {
		return query_num;
	}

	/**
	 * @return the seqs
	 */
	public List<OrderStatus> getSeqs() {
		return seqs;
	}

	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the symbol
	 */
	public String getSymbol() {
		return symbol;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param begindate
	 *            the begindate to set
	 */
	public void setBegindate(String begindate) {
		this.begindate = begindate;
	}

	/**
	 * @param begintime
	 *            the begintime to set
	 */
	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	/**
	 * @param cond_order_type
	 *            the cond_order_type to set
	 */
	public void setCond_order_type(Integer cond_order_type) {
		this.cond_order_type = cond_order_type;
	}

	/**
	 * @param condition_order_seq
	 *            the condition_order_seq to set
	 */
	public void setCondition_order_seq(String condition_order_seq) {
		this.condition_order_seq = condition_order_seq;
	}

	/**
	 * @param condition_status
	 *            the condition_status to set
	 */
	public void setCondition_status(String condition_status) {
		this.condition_status = condition_status;
	}

	/**
	 * @param dir
	 *            the dir to set
	 */
	public void setDir(Integer dir) {
		this.dir = dir;
	}

	/**
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * @param enddate
	 *            the enddate to set
	 */
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	/**
	 * @param login
	 *            the login to set
	 */
	public void setLogin(BrokerAccount login) {
		this.login = login;
	}

	/**
	 * @param operation_flag
	 *            the operation_flag to set
	 */
	public void setOperation_flag(Integer operation_flag) {
		this.operation_flag = operation_flag;
	}

	/**
	 * @param origin
	 *            the origin to set
	 */
	public void setOrigin(Integer origin) {
		this.origin = origin;
	}

	/**
	 * @param poststr
	 *            the poststr to set
	 */
	public void setPoststr(String poststr) {
		this.poststr = poststr;
	}

	/**
	 * @param query_num
	 *            the query_num to set
	 */
	public void setQuery_num(String query_num) {
		this.query_num = query_num;
	}

	/**
	 * @param seqs
	 *            the seqs to set
	 */
	public void setSeqs(List<OrderStatus> seqs) {
		this.seqs = seqs;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @param symbol
	 *            the symbol to set
	 */
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
}
