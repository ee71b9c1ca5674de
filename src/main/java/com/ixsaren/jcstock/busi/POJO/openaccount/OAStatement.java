package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 开户声明的一条
 */
public class OAStatement implements Serializable {
}
