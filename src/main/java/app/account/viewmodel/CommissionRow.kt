/*
 * Holds the three text cells of one commission table row.
 */
package app.account.viewmodel

data class CommissionRow(
    var cell1: String?,
    var cell2: String?,
    var cell3: String?
)
