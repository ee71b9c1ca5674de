package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 开户H5登录令牌
 */
public class H5Token implements Serializable {
}
