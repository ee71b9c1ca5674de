/*
 * Combines a total subscribable count with the per-market stats for hk and us, all nullable.
 */
package com.ixsaren.jcstock.busi.POJO.IPO

import java.io.Serializable

data class IPOStats(
    var totalSubscribable : Int? = null,
    var hk                : IPOMarketStats? = null,
    var us                : IPOMarketStats? = null,
) : Serializable
