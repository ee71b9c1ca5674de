package com.ixsaren.jcstock.busi.POJO.shorttrading;

import java.util.ArrayList;

/**
 *  融券股票列表
 */
public class MarginStockList extends ArrayList<MarginStockInfo> {
}
