/*
 * Formats nullable doubles as two-decimal percent strings, or empty text for null, and parses
 * numeric strings back to doubles, returning null when the string is empty or not a number.
 */
package com.ixsaren.jcstock.common

import java.text.DecimalFormat

class PercentFormat {
    companion object {
        fun formatPercent(newValue: Double?): String {
            return newValue?.let {
                // The % pattern multiplies by 100, so 0.1234 formats as 12.34%.
                val decimalFormat = DecimalFormat("0.00%")
                decimalFormat.format(newValue)
            } ?: ""
        }

        @JvmStatic
        fun parse(value: String?): Double? {
            if (value.isNullOrEmpty()) return null
            return value.toDoubleOrNull()
        }
    }
}
