package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;

/**
 * 回购收益
 */
public class RepurchaseProfitValue implements Serializable {
}
