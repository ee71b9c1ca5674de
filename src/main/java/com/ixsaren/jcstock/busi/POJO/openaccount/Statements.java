package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 开户声明列表
 */
public class Statements implements Serializable {
}
