package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;

/**
 * 新股认购额度
 */
public class NewStockQuotas implements Serializable {
}
