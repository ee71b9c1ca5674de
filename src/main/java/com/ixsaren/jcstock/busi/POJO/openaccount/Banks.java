package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 开户可选银行列表
 */
public class Banks implements Serializable {
}
