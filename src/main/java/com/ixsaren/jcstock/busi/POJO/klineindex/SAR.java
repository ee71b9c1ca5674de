package com.ixsaren.jcstock.busi.POJO.klineindex;

import java.io.Serializable;

/** K 线指标 抛物线指标 */
public class SAR extends BaseKIndex implements Serializable{
}
