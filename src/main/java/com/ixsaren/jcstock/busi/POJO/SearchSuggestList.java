package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 资讯搜索联想结果
 */
public class SearchSuggestList implements Serializable {
}
