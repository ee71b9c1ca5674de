/*
 * Query parameters for a warrant list: the underlying security code, in- or out-of-the-money and
 * call or put filters, days to maturity, issuer index, sort key, a maximum order sequence and a
 * row count. Most filters are strings holding the codes described on each field. Even the true or
 * false cert type travels as text, and nothing here validates any value.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class GetWarrantsParam implements Serializable{

	/**
	 * 证券代码
	 */
	private String zhengCode;
	
	/**
	 * 权证条件，all：全部 in：价内 out：价外
	 */
	private String warrantCharacter;
	
	/**
	 * 权证类型，true：认购 false：认沽
	 */
	private String certType;
	
	/**
	 * 到期天数
	 */
	private String maturityDay;
	
	/**
	 * 发行方，0:招行，1：申万宏源，2：银河证券，3：平安证券，4：工商银行，5：国泰君安 6：中信证券 7：广发证券 8：华泰证券 9：瑞通证券 10：光大证券
	 */
	private Integer issuer;
	
	/**
	 * 排序：lowPrice 最低价，paidRate 隐含波动率，riseAndFallRate 涨跌幅，warrantEffect 溢价率，turnover 金额，totalShares 张数
	 */
	private String ordering;
	
	/**
	 * 最大序列值
	 */
	private String maxOrderSeq;
	
	/**
	 * 查询个数
	 */
	private Integer queryNum;

	public String getCertType() {
		return certType;
	}

	/**
	 * issuer is an index into the table in the field comment; the setter takes any Integer or null
	 * without a range check.
	 */
	public Integer getIssuer() {
		return issuer;
	}

	public String getMaturityDay() {
		return maturityDay;
	}

	public String getMaxOrderSeq() {
		return maxOrderSeq;
	}

	
	public String getOrdering() {
		return ordering;
	}

	/**
	 * Boxed Integer, so an unset row count is null rather than 0.
	 */
	public Integer getQueryNum() {
		return queryNum;
	}

	public String getWarrantCharacter() {
		return warrantCharacter;
	}

	
	public String getZhengCode() {
		return zhengCode;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public void setIssuer(Integer issuer) {
		this.issuer = issuer;
	}

	public void setMaturityDay(String maturityDay) {
		this.maturityDay = maturityDay;
	}

	public void setMaxOrderSeq(String maxOrderSeq) {
		this.maxOrderSeq = maxOrderSeq;
	}

	

	public void setOrdering(String ordering) {
		this.ordering = ordering;
	}

	

	public void setQueryNum(Integer queryNum) {
		this.queryNum = queryNum;
	}

	

	public void setWarrantCharacter(String warrantCharacter) {
		this.warrantCharacter = warrantCharacter;
	}

	

	public void setZhengCode(String zhengCode) {
		this.zhengCode = zhengCode;
	}
	
	
	
	
	
}
