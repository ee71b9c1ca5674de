/*
 * Public mutable holder for order-entry values: the order, trade and order types, market, code,
 * quantity and count, plus four flags. It has no logic, and the count and flags start at zero or
 * false.
 */
package com.ixsaren.jcstock.hktrade.dialog;

import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.TradeType;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrderNew;

public class TradeOrderParams {
   public StockOrderNew order;
   public TradeType tradeType;
   public int quantity;
   public int tradeCount = 0;
   public TradeType orderType;
   public MarketBean market;
   public String code;
   public String leftDigit1;
   public boolean checked = false;
   public boolean confirmed = false;
   public boolean enabled = false;
   public boolean visible = false;
}
