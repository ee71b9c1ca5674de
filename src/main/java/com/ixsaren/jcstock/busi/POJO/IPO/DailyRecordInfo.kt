/*
 * Holds a funds account, a step time and a buy value as strings.
 */
package com.ixsaren.jcstock.busi.POJO.IPO

import java.io.Serializable

class DailyRecordInfo : Serializable {
    lateinit var fundsAccount: String
    lateinit var stepTime: String
    lateinit var toBuy: String
}
