/*
 * IPO counts for one market by stage; each count stays null until set.
 */
package com.ixsaren.jcstock.busi.POJO.IPO

import java.io.Serializable

data class IPOMarketStats(
    var subscribable :Int? = null,
    var darkPool   :Int? = null,
    var allotted   :Int? = null,
    var listed     :Int? = null,
) : Serializable
