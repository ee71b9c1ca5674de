/*
 * Gives each grid cell offsets so that columns split `spacing` evenly and adds `edgeSpacing`
 * between rows. The column is the adapter position modulo spanCount. With includeEdge the outer
 * edges and the first row's top get spacing, and every item gets a bottom offset. Without it, only
 * gaps between cells do.
 */
package com.ixsaren.jcstock.trade.pages.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int, // 列（跨度）数
    private val spacing: Int, // 交叉方向的边距，单位像素
    private val edgeSpacing: Int = 0, // 主要方向边距，单位像素
    private val includeEdge: Boolean = false // 四周是否包含边缘
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = edgeSpacing
            }
            outRect.bottom = edgeSpacing
        } else {
            // Example with spanCount 4 and spacing 8: columns get left/right 0/6, 2/4, 4/2, 6/0.
            // Every gap is then 8 and the outer edges 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = edgeSpacing
            }
        }
    }
}
