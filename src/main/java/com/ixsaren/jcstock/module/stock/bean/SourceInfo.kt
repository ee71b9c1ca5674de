/*
 * Groups four nullable strings, each null by default, and is nested in EtfBasicInfo.
 */
package com.ixsaren.jcstock.module.stock.bean

data class SourceInfo(
	var source: String? = null,
	var sourceText: String? = null,
	var asOfDate: String? = null,
	var url: String? = null
)
