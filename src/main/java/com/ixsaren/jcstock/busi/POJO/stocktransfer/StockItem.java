package com.ixsaren.jcstock.busi.POJO.stocktransfer;

/** A stock of a transfer being filled in: the same fields as the submitted stock-list entry. */
public class StockItem
        extends SubmitStock.StockListBean {
}
