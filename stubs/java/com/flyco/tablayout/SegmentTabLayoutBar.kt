@file:JvmName("SegmentTabLayoutBar")

package com.flyco.tablayout

/*
 * Stand-in for the two setters the app's flyco fork added to SegmentTabLayout: the served
 * flycoTabLayout 3.0.0 reads the bar fill and stroke colours (tl_bar_color, tl_bar_stroke_color)
 * into private fields that onDraw paints, with no setter. Kotlin calls them as members; Java as
 * SegmentTabLayoutBar.setmBarColor(tabLayout, color).
 */

fun SegmentTabLayout.setmBarColor(color: Int) = setBarField("mBarColor", color)

fun SegmentTabLayout.setmBarStrokeColor(color: Int) = setBarField("mBarStrokeColor", color)

private fun SegmentTabLayout.setBarField(name: String, color: Int) {
    SegmentTabLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.setInt(this, color)
    invalidate()
}
