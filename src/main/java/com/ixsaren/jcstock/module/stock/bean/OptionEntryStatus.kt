/*
 * Binds the JSON key option_menu_enabled to the Int property through Jackson's JsonProperty, with
 * no default value.
 */
package com.ixsaren.jcstock.module.stock.bean

import com.fasterxml.jackson.annotation.JsonProperty

data class OptionEntryStatus(
	@JsonProperty("option_menu_enabled")
	var optionMenuEnabled: Int
)
