package com.ixsaren.jcstock.busi.POJO;

import java.util.ArrayList;

/**
 * 两融推荐列表
 */
public class FinancingStockList extends ArrayList<FinancingStockInfo>{
}
