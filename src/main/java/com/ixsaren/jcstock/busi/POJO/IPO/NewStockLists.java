/*
 * Groups a show_menu string with two NewStockToBuy sections, to_buy and buying, as one mutable
 * object.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

public class NewStockLists{
	
	private String show_menu;
	private NewStockToBuy to_buy;
	private NewStockToBuy buying;
	
	public String getShow_menu() {
		return show_menu;
	}
	public void setShow_menu(String show_menu) {
		this.show_menu = show_menu;
	}
	public NewStockToBuy getTo_buy() {
		return to_buy;
	}
	public void setTo_buy(NewStockToBuy to_buy) {
		this.to_buy = to_buy;
	}
	public NewStockToBuy getBuying() {
		return buying;
	}
	public void setBuying(NewStockToBuy buying) {
		this.buying = buying;
	}
	/**
	 * Builds its text from the nested objects' own toString, which for NewStockToBuy prints only
	 * its two main lists and noti; a null section prints as null.
	 */
	@Override
	public String toString() {
		return "NewStockLists [show_menu=" + show_menu + ", to_buy=" + to_buy + ", buying=" + buying + "]";
	}

}
