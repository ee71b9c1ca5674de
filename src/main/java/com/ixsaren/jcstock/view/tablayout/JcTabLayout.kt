/*
 * Extends the Material tab layout so the selected tab is scaled up, drawn in bold with its own
 * text color, and underlined by a short custom-drawn bar. The built-in indicator is hidden. Tab
 * selection callbacks post restyling work to the UI thread. dispatchDraw recomputes the bar from
 * the selected tab's text width on every draw. When the bar would not fit below the text,
 * dispatchDraw switches the built-in indicator back on until the bar fits again.
 */
package com.ixsaren.jcstock.view.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.skin.LunaResourceMapper
import com.google.android.material.tabs.TabLayout
import com.ixsaren.jcstock.AppResources

/**
 * 自定义的Tab
 */
class JcTabLayout : TabLayout {
    /**
     * These four sizes start in dp and are converted to pixels in place, exactly once, by
     * setUpTabLayout. Calling it again would scale them twice.
     */
    private var horizontalPadding: Int = 5
    private var minIndicatorWidth = 15
    private var indicatorGap = 4
    private var indicatorHeight = 2

    constructor(context: Context) : super(context) {
        setUpTabLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpTabLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setUpTabLayout()
    }

    /**
     * Although the parameter is named px, the value is treated as dp and rounded to the nearest
     * pixel; with density 3, 5 becomes 15.5, which truncates to 15.
     */
    private fun dpToPx(px: Int): Int {
        val scale = resources.displayMetrics.density
        return (px * scale + 0.5f).toInt()
    }

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorRect = Rect()
    /**
     * Records whether dispatchDraw has fallen back to the built-in indicator, so its height is
     * only changed when the fallback state flips.
     */
    private var builtInIndicatorShown = false

    /**
     * 寻找指定Tab的TextView
     */
    private fun findTabTextView(tab: Tab): TextView? {
        // With a custom view, the view itself or its first direct TextView child is used.
        // Otherwise the tab's view in the layout's first child is searched one level deep. Nested
        // text views are not found, and the method returns null when nothing matches.
        val tabViews = tab.customView

        if (tabViews != null) {
            if (tabViews is TextView) return tabViews
            if (tabViews is ViewGroup) {
                for (i in 0 until tabViews.childCount) {
                    val child = tabViews.getChildAt(i)
                    if (child is TextView) return child
                }
            }
        } else {
            val view = findTabView(tab)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child is TextView) return child
                }
            }
        }
        return null
    }

    /**
     * The layout's first child holds the tab views in tab-position order, so the tab's position
     * indexes straight into it.
     */
    private fun findTabView(tab: Tab): View? {
        val tabLayout = getChildAt(0) as? ViewGroup
        return tabLayout?.getChildAt(tab.position)
    }

    /**
     * 初始化布局和点击监听
     */
    private fun setUpTabLayout() {
        // 转换为像素
        horizontalPadding = dpToPx(horizontalPadding)
        // Indicator measurements use the same dp-to-pixel rounding as the padding above.
        minIndicatorWidth = dpToPx(minIndicatorWidth)
        indicatorGap = dpToPx(indicatorGap)
        indicatorHeight = dpToPx(indicatorHeight)

        // 必须允许绘制，否则底部标线会被 ViewGroup 裁切掉
        clipChildren = false
        clipToPadding = false

        // 初始化底部短指示线画笔
        indicatorPaint.color = resources.getColor(AppResources.ColorRes.cor_EE2F21)

        // 添加 Tab 选中事件监听器
        addOnTabSelectedListener(object : OnTabSelectedListener {
            // Styling is posted, so it runs after the current selection callback returns rather
            // than inside it.
            override fun onTabUnselected(tab: Tab) {
                post {
                    setTabStyle(tab, false)
                }
            }

            override fun onTabReselected(tab: Tab) {
            }

            // Restyles every tab, not only the new one, so a tab unselected without a callback is
            // still reset.
            override fun onTabSelected(tab: Tab) {
                post {
                    styleAllTabs(tab.position)
                }
            }
        })

        // 禁用默认的指示器，使用自定义绘制
        setSelectedTabIndicatorHeight(0)

        // 延迟初始化，确保 Tab 已创建
        postDelayed({
            // 设置初始选中的 Tab
            if (selectedTabPosition >= 0) {
                // The 100 ms delay lets tabs added right after construction exist before the
                // initial selection is styled; tabs added later are styled only on the next
                // selection change.
                styleAllTabs(selectedTabPosition)
            }
        }, 100)
    }

    /**
     * 设置所有 Tab 的样式（选中/未选中）
     */
    private fun styleAllTabs(selectedIndex: Int) {
        // Tabs that getTabAt reports as null are skipped, not treated as unselected.
        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue
            val isSelected = i == selectedIndex
            setTabStyle(tab, isSelected)
        }
    }

    /**
     * 设置单个 Tab 的样式
     */
    private fun setTabStyle(tab: Tab, isSelected: Boolean) {
        // 缩放效果
        if (isSelected) {
            // Scaling changes only drawing, not layout, so neighbouring tabs do not move.
            tab.view.scaleX = 1.1f
            tab.view.scaleY = 1.1f
        } else {
            tab.view.scaleX = 1f
            tab.view.scaleY = 1f
        }

        // 设置 TextView 样式
        val tabTextView = findTabTextView(tab)
        tabTextView?.apply {
            if (isSelected) {
                typeface = Typeface.DEFAULT_BOLD
            } else {
                typeface = Typeface.DEFAULT
            }
            // The color resource ids pass through LunaResourceMapper.mapColor before being
            // resolved.
            setTextColor(
                this@JcTabLayout.resources.getColor(
                    if (isSelected)
                        LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                    else
                        LunaResourceMapper.mapColor(AppResources.ColorRes.c1)
                )
            )
        }
    }

    /**
     * 重写 dispatchDraw，绘制底部短指示线（无动画）
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so the bar is painted over them.
        super.dispatchDraw(canvas)

        // 获取选中的 Tab 位置
        val selectedPosition = selectedTabPosition
        if (selectedPosition < 0) return

        val selectedTab = getTabAt(selectedPosition) ?: return
        val tabTextView = findTabTextView(selectedTab) ?: return
        val view = findTabView(selectedTab) ?: return

        // 获取文本内容
        val text = tabTextView.text.toString()

        // 计算指示线宽度：使用文本宽度减去两侧水平内边距，但不小于最小宽度
        val textWidth = tabTextView.paint.measureText(text)
        // The bar is the text width minus both paddings, but never below the minimum; at density 2
        // (padding 10 px, minimum 30 px), text 100 px wide gives 80 and text 40 px wide gives 30.
        val calculatedWidth = (textWidth - (horizontalPadding * 2)).coerceAtLeast(minIndicatorWidth.toFloat()).toInt()

        // 计算指示线的起始位置（居中于 TabView）
        val viewWidth = view.width - view.paddingLeft - view.paddingRight
        val viewLeft = view.left + view.paddingLeft
        // Centred in the tab view's padded content area; a 200 px content width from left 50 with
        // an 80 px bar gives left 110 and right 190.
        val indicatorLeft = viewLeft + (viewWidth - calculatedWidth) / 2
        val indicatorRight = indicatorLeft + calculatedWidth

        val startY = tabTextView.bottom + indicatorGap
        // If the bar cannot fit below the text view's bottom edge, the built-in indicator is
        // restored at the same height instead, and the custom bar is skipped.
        if (tabTextView.bottom + indicatorHeight > height) {
            if (!builtInIndicatorShown) {
                builtInIndicatorShown = true
                setSelectedTabIndicatorHeight(indicatorHeight)
            }
            return
        }
        if (builtInIndicatorShown) {
            builtInIndicatorShown = false
            setSelectedTabIndicatorHeight(0)
        }
        // When there is room, the bar is pinned to the layout's bottom edge; otherwise it sits at
        // the gap below the text.
        val top = if (startY + indicatorHeight < height) height - indicatorHeight else startY

        // 绘制短指示线
        indicatorRect.set(indicatorLeft, top, indicatorRight, top + indicatorHeight)
        canvas.drawRect(indicatorRect, indicatorPaint)
    }
}
