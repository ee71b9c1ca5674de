package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;

/**
 * 查看其他用户持仓分析时的用户参数
 */
public class PMSOtherUserParam implements Serializable {
}
