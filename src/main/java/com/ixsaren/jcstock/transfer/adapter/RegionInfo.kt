/*
 * Pairs a drawable resource id with display text for one region row.
 */
package com.ixsaren.jcstock.transfer.adapter

data class RegionInfo(
    var drawableInt: Int = 0,
    var content: String = ""
)
