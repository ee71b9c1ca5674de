/*
 * Decides whether a view is fully on screen by comparing its screen position and size with the
 * bounds of its root view.
 */
package com.ixsaren.jcstock.common.ui

import android.view.View

/**
 * @Desc 针对对View的处理
 */
class ViewUtil {
    companion object {
        /**
         * 判断给定控件是否完全展示在屏幕上
         *
         * @param view 要判断的控件
         * @return 如果控件完全展示在屏幕上则返回 true，否则返回 false
         */
        @JvmStatic
        fun isFullyVisible(view: View): Boolean {
            // 获取控件在屏幕上的位置
            val location = IntArray((2))
            // Fills the array with the view's left and top corner in screen coordinates.
            view.getLocationOnScreen(location)

            // 获取控件的左上角坐标、宽度和高度
            val left: Int = location[0]
            val top: Int = location[1]
            val width: Int = view.getWidth()
            val height: Int = view.getHeight()

            // 计算控件的右下角坐标
            val right: Int = left + width
            val bottom: Int = top + height

            // 判断控件是否完全展示在屏幕上
            val isFullyVisible =
                left >= 0 && top >= 0 && right <= view.getRootView().getWidth() && bottom <= view.getRootView()
                    .getHeight() && view.getVisibility() == View.VISIBLE

            return isFullyVisible
        }
    }

}
