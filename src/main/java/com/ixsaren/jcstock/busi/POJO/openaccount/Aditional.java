package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 开户步骤的附加项
 */
public class Aditional implements Serializable {
}
