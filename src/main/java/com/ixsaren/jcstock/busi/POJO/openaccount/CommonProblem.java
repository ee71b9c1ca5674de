package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 开户常见问题的一条
 */
public class CommonProblem implements Serializable {
}
