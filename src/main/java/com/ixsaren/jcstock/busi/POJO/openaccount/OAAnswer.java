package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 开户问卷的一条答案
 */
public class OAAnswer implements Serializable {
}
