/*
 * Holds one order entry: the price, quantity as text, tag, position, count, an array of per-order
 * detail values, time, date and place. toString prints orderQtyStr under the label orderQty and
 * leaves out place. StockTransactionList is a named list of these entries, and
 * StockTransactionBean pairs such a list with a cover flag.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.ArrayList;
import java.util.Arrays;

public class TrustBean {
	private Double price;
	private Double orderQty;
	private String orderQtyStr;
	private String tag;
	private Integer order;
	private Integer orderCount;
	/**
	 * The setter stores the caller's array and the getter hands the same array back, so a change
	 * to its elements shows up in this bean.
	 */
	private Integer[] orderDetail;
	private String time;
	private String date;
	private String place;

	public String getDate() {
		return date;
	}

	public Integer getOrder() {
		return order;
	}

	public Integer getOrderCount() {
		return orderCount;
	}

	public Integer[] getOrderDetail() {
		return orderDetail;
	}

	public String getOrderQtyStr() {
		return orderQtyStr;
	}

	public String getPlace() {
		return place;
	}

	public Double getPrice() {
		return price;
	}

	public String getTag() {
		return tag;
	}

	public String getTime() {
		return time;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public void setOrderDetail(Integer[] orderDetail) {
		this.orderDetail = orderDetail;
	}

	public void setOrderQtyStr(String orderQtyStr) {
		this.orderQtyStr = orderQtyStr;
	}


	public void setPlace(String place) {
		this.place = place;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTime(String time) {
		this.time = time;
	}


	@Override
	public String toString() {
		// Arrays.toString prints a null orderDetail as "null" and an array {3, 5} as "[3, 5]";
		// time, tag and date are wrapped in single quotes.
		return "TrustBean{" +
				"orderQty=" + orderQtyStr +
				", price=" + price +
				", time='" + time + '\'' +
				", tag='" + tag + '\'' +
				", date='" + date + '\'' +
				", orderCount=" + orderCount +
				", orderDetail=" + Arrays.toString(orderDetail) +
				", order=" + order +
				'}';
	}

	/**
	 * Named list type with no members of its own; it behaves exactly like ArrayList<TrustBean>.
	 */
	public static class StockTransactionList extends ArrayList<TrustBean> {

		private static final long serialVersionUID = 1L;
		
	}
	public static class StockTransactionBean {
		/**
		 * Primitive boolean, so it reads false until it is set.
		 */
		private boolean cover;
		/**
		 * Null until set, and stored by reference.
		 */
		private StockTransactionList list;

		public StockTransactionList getList() {
			return list;
		}

		public boolean isCover() {
			return cover;
		}

		public void setCover(boolean cover) {
			this.cover = cover;
		}

		public void setList(StockTransactionList list) {
			this.list = list;
		}
	}

}
