/*
 * Holds one `NewStockBuyInfo` in a mutable property so callers can replace it.
 */
package com.ixsaren.jcstock.module.ipo

import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo

class NewStockBuyInfoHolder(var info: NewStockBuyInfo)
