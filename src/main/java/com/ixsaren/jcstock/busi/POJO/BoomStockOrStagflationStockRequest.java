package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 *  @Description: 成交量大，跌幅榜请求参数
 */
public class BoomStockOrStagflationStockRequest implements Serializable {
    /**
     * Every value is a String code, even the numeric ones listed in these comments.
     */
    public String sort_type;//1:涨幅榜，2：成交量大，3：换手量大，4：跌幅榜成交额大
    public String dimension; //2:沪a, 3:科创,4:深a, 5:中a, 6:创业
    public String amount; //成交量单位元
}
