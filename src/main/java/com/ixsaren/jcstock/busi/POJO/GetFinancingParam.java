/*
 * Request parameters for fetching the margin-trading recommendation list. A start and an end order
 * sequence bound the range, a stock code and a market narrow it, and queryNum sets how many rows
 * to return. Every field is nullable and has no default.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 获取两融推荐列表参数
 */
public class GetFinancingParam implements Serializable{

		/**
		 * 起始序列
		 */
		private String minOrderSeq;
		/**
		 * 截至序列
		 */
		private String maxOrderSeq;
		/**
		 *股票代码
		 */
		private String code;
		/**
		 * 证券市场
		 */
		private String market;
		/**
		 * 返回结果条数
		 */
		private Integer queryNum;

		public String getCode() {
			return code;
		}

		public String getMarket() {
			return market;
		}

		public String getMaxOrderSeq() {
			return maxOrderSeq;
		}

		public String getMinOrderSeq() {
			return minOrderSeq;
		}

		/**
		 * Boxed Integer, so an unset count is null rather than 0.
		 */
		public Integer getQueryNum() {
			return queryNum;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setMarket(String market) {
			this.market = market;
		}
		public void setMaxOrderSeq(String maxOrderSeq) {
			this.maxOrderSeq = maxOrderSeq;
		}

		public void setMinOrderSeq(String minOrderSeq) {
			this.minOrderSeq = minOrderSeq;
		}

		public void setQueryNum(Integer queryNum) {
			this.queryNum = queryNum;
		}
		
	
	
}
