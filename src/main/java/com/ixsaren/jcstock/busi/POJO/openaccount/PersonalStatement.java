package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 个人声明的一条
 */
public class PersonalStatement implements Serializable {
}
