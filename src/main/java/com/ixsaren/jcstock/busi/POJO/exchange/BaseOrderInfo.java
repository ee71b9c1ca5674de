package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

/**
 * 融资融券委托中的其他委托
 */
public class BaseOrderInfo implements Serializable {
}
