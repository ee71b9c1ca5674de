/*
 * Holds ETF details as text, with a list of EtfDocumentLink entries and one SourceInfo nested
 * inside.
 */
package com.ixsaren.jcstock.module.stock.bean

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty; nav
 * and shares stay unparsed strings.
 */
data class EtfBasicInfo(
	var title: String? = null,
	var exchange: String? = null,
	var code: String? = null,
	var name: String? = null,
	var nav: String? = null,
	var shares: String? = null,
	var benchMark: String? = null,
	var expenseRatio: String? = null,
	var managementFee: String? = null,
	var issuer: String? = null,
	var custodian: String? = null,
	var dateOfListing: String? = null,
	var dividendPolicy: String? = null,
	var investmentObjective: String? = null,
	var officialDocuments: List<EtfDocumentLink>? = null,
	var sourceInfo: SourceInfo? = null,
	var expenseRatioDesc: String? = null
)
