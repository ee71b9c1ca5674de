package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 开户账户列表
 */
public class Accounts implements Serializable {
}
