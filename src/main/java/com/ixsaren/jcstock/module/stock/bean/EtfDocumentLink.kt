/*
 * Pairs a name with a url, both nullable and null by default.
 */
package com.ixsaren.jcstock.module.stock.bean

data class EtfDocumentLink(
	var name: String? = null,
	var url: String? = null
)
