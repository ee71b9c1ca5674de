/*
 * Holds an ETF's annual return data for display: tabs whose tabKey selects a table of per-period
 * price and net value returns, plus title, source and risk text. Every field is nullable and
 * defaults to null.
 */
package com.ixsaren.jcstock.module.stock.bean

data class EtfAnnualReturnInfo(
    /** 标题 */
    var title: String? = null,
    /** 切换tab列表 */
    var tabList: List<TabItem>? = null,
    /** tabKey -> 表格数据的映射 */
    var tabTableMap: Map<String, AnnualReturnTable>? = null,
    /** 数据来源信息 */
    var sourceInfo: SourceInfo? = null,
    /** 风险提示文本 */
    var riskDisclaimerText: String? = null
) {

    /**
     * tabKey is the lookup key into tabTableMap, so a key with no entry there gets null.
     */
    data class TabItem(
        var tabKey: String? = null,
        var tabName: String? = null
    )

    data class AnnualReturnTable(
        /** 表格列名 */
        var columns: List<String>? = null,
        /** 表格行数据 */
        var rows: List<AnnualReturnRow>? = null
    )

    /**
     * Each return is kept as text, not as a number.
     */
    data class AnnualReturnRow(
        /** 时间段 */
        var period: String? = null,
        /** 股价回报 */
        var priceReturn: String? = null,
        /** 净值回报 */
        var navReturn: String? = null
    )
}
