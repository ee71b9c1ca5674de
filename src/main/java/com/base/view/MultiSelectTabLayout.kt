/*
 * A TabLayout in which chosen tabs open a popup list when tapped instead of selecting directly.
 * Picking an item rewrites the tab label, reports the choice through the listener and selects that
 * tab. The built-in indicator is hidden, and dispatchDraw paints a red underline sized to the
 * selected tab's text. Gaps between tabs come from margins on the tab strip's children, either
 * fixed or interpolated from screen width, and are reapplied after layout changes.
 * setTabAsMultiSelect only builds its custom view when the tab at that index already exists.
 * multiSelectTabIndex and selectedMenuIndex are shared by the selection listener, the popup click
 * handler and setDefaultMultiSelectIndex.
 */
package com.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.MenuPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.ixsaren.jcstock.AppResources
import app.skin.LunaResourceMapper
import app.skin.SimpleTextAdapter

/**
 * 多选Tab控件
 */
class MultiSelectTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    // 多选Tab状态跟踪
    private val multiSelectTabs = mutableSetOf<Int>()
    /**
     * Popup labels keyed by tab index. Calling setTabAsMultiSelect again for the same index
     * replaces them.
     */
    private val itemsByTab = mutableMapOf<Int, List<Int>>()
    /**
     * Only one popup is kept; showMenu dismisses the old one before creating the next.
     */
    private var menuPopupWindow: TabMenuPopupWindow? = null
    /**
     * A single value for all tabs, not one per tab. -1 means no menu item; selecting a plain tab
     * resets it, and showMenu compares it with the tab position to decide whether to notify.
     */
    private var selectedMenuIndex = -1
    /**
     * Holds the position of the last selected tab of any kind, written in onTabSelected and
     * starting at 0. setTabAsMultiSelect and setDefaultMultiSelectIndex read it.
     */
    private var multiSelectTabIndex = 0
    /**
     * Text written onto the tab for each popup position, looked up by the same position as
     * itemsByTab. It falls back to the items list when none is given.
     */
    private val defaultItemsByTab = mutableMapOf<Int, List<Int>>()

    // 下划线相关参数
    private var textPadding = 5    // 文字左右padding(dp)
    /**
     * Lower bound for the underline width, so a very short label still gets a visible line.
     */
    private var minIndicatorWidth = 15 // 下划线最小宽度(dp)
    /**
     * Gap between the text's bottom edge and the underline. dispatchDraw may move the line further
     * down.
     */
    private var indicatorVerticalOffset = 4  // 下划线竖直方向偏移(dp)
    /**
     * Also used as the built-in indicator height when the custom line cannot fit.
     */
    private var indicatorHeight = 2   // 下划线高度(dp)

    // 绘制相关对象
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused by every draw and reset with new bounds each time.
     */
    private val indicatorRect = Rect()

    // 动态间距参数
    private var dynamicSpacing = true    // 是否启用动态间距
    /**
     * Used when the screen width is at most 360dp; maxTabSpacing is used at 600dp and above.
     */
    private var minTabSpacing = 8        // 小屏幕最小间距(dp)
    private var maxTabSpacing = 24       // 大屏幕最大间距(dp)
    /**
     * Applied only to the outer side of the first and the last tab.
     */
    private var fixedTabSpacing = 16     // 首尾Tab外侧边距(dp)

    /**
     * Property initializers run before this block, so the dp defaults are converted here exactly
     * once. The setters convert their own arguments, so these fields always hold pixels after
     * construction.
     */
    init {
        // 0. 配置参数转换
        textPadding = textPadding.dpToPx()
        // Each conversion rounds to the nearest pixel, e.g. 15dp at density 2.0 gives 30px.
        minIndicatorWidth = minIndicatorWidth.dpToPx()
        indicatorVerticalOffset = indicatorVerticalOffset.dpToPx()
        indicatorHeight = indicatorHeight.dpToPx()
        minTabSpacing = minTabSpacing.dpToPx()
        maxTabSpacing = maxTabSpacing.dpToPx()
        fixedTabSpacing = fixedTabSpacing.dpToPx()

        // 1. 允许子视图绘制在父视图边界外
        setClipChildren(false)
        // Together with setClipChildren(false), this lets the 1.1x scaled selected tab draw past
        // the strip and padding bounds.
        setClipToPadding(false)

        // 2. 设置下划线画笔颜色
        indicatorPaint.color =
            resources.getColor(AppResources.ColorRes.cor_EE2F21)

        // 3. 设置Tab切换监听
        setupTabListener()

        // 4. 应用动态间距
        if (dynamicSpacing) {
            // Posted so that tabs added after the constructor, such as from XML items, are already
            // in the strip when margins are set.
            post {
                setupDynamicTabSpacing()
            }
        }
        // After 100ms, reapplies bold, scale and colour to every tab from the current selection,
        // so tabs added after init match it. It is skipped while nothing is selected (-1).
        postDelayed({
            if (selectedTabPosition >= 0) {
                updateAllTabs(selectedTabPosition)
            }
        }, 100)
    }

    /**
     * 从原 TabLayout 获取未选中的文字颜色
     *
     * @return 默认文字颜色
     */
    private fun getDefaultTextColor(): Int {
        // Falls back to the mapped c1 colour only when no tab text colours are set.
        return tabTextColors?.defaultColor
            ?: ResourceUtils.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.c1))
    }

    private fun getSelectedTextColor(): Int {
        // The 0 passed is what the list returns when none of its entries matches the selected
        // state.
        return tabTextColors?.getColorForState(intArrayOf(android.R.attr.state_selected), 0)
            ?: ResourceUtils.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.c0))
    }

    /**
     * itemPosition is -1 when a plain tab was selected, and text is then the tab's own text. For a
     * popup pick it is the item position and the adapter item's text.
     */
    interface MenuSelectedListener {
        fun onItemSelected(tabPosition: Int, itemPosition: Int, text: String)
    }

    private var menuSelectedListener: MenuSelectedListener? = null

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setMenuSelectedListener(listener: MenuSelectedListener) {
        menuSelectedListener = listener
    }

    /**
     * 设置固定间距Tab
     * @param spacing 固定间距(dp)
     * @param tabSpacing 首尾Tab外侧边距(dp)
     */
    fun setFixedTabSpacing(spacing: Int, tabSpacing: Int = 16) {
        // Turned off first so that a later onLayout does not overwrite these fixed margins with
        // the computed spacing.
        dynamicSpacing = false
        this.fixedTabSpacing = tabSpacing.dpToPx()
        // The gap is split between neighbours: 12dp gives each tab 6dp on each inner side. If no
        // tabs exist yet, the strip has no children and nothing changes.
        applyTabSpacing(spacing.dpToPx())
    }

    /**
     * 启用动态间距模式
     * @param dynamic 是否启用动态间距
     * @param minSpacing 小屏幕最小间距(dp)
     * @param maxSpacing 大屏幕最大间距(dp)
     * @param tabSpacing 首尾Tab外侧边距(dp)
     */
    fun setDynamicSpacing(dynamic: Boolean, minSpacing: Int = 8, maxSpacing: Int = 24, tabSpacing: Int = 16) {
        // Passing false only stores the values; the current margins stay until something applies
        // new ones.
        dynamicSpacing = dynamic
        minTabSpacing = minSpacing.dpToPx()
        maxTabSpacing = maxSpacing.dpToPx()
        fixedTabSpacing = tabSpacing.dpToPx()
        if (dynamic) {
            scheduleDynamicSpacing()
        }
    }

    /**
     * Checked again at call time because onLayout and setDynamicSpacing both route through here.
     */
    private fun scheduleDynamicSpacing() {
        if (!dynamicSpacing) return
        post {
            setupDynamicTabSpacing()
        }
    }

    private fun setupTabListener() {
        // The built-in indicator is hidden because dispatchDraw paints its own. dispatchDraw turns
        // the built-in one back on when its line would not fit.
        setSelectedTabIndicatorHeight(0)
        // 设置Tab切换监听器：同步视图状态
        addOnTabSelectedListener(object : OnTabSelectedListener {
            /**
             * Tab选中时触发的回调方法，用于通知非多选Tab的选中事件并更新UI。
             * @param tab 当前选中的Tab对象。
             */
            override fun onTabSelected(tab: Tab) {
                // 1. 获取选中的位置
                val position = tab.position
                Log.e("onTabSelected", "pos=$position")
                // 2. 记录当前选中的Tab索引
                multiSelectTabIndex = position
                // 3. 检查是否为多选Tab
                if (!isMultiSelectTab(position)) {
                    // 如果不是多选Tab，通知菜单选中事件
                    menuSelectedListener?.onItemSelected(position, -1, tab.text.toString())
                    // A plain tab clears any remembered popup item.
                    selectedMenuIndex = -1
                }
                // 4. 更新当前Tab的视觉状态
                updateTabAppearance(tab, true)
                // Extra styling for tabs using the inflated layout. Because it runs after
                // updateTabAppearance, its getSelectedTextColor overrides the c0 colour set there.
                if (tab.customView is ConstraintLayout) {
                    val imageView =
                        ((tab.customView as ConstraintLayout).findViewById<ImageView>(AppResources.IdRes.iv_icon))
                    val textView =
                        ((tab.customView as ConstraintLayout).findViewById<TextView>(AppResources.IdRes.tv_name))
                    imageView.setImageResource(AppResources.DrawableRes.jc_icon_right_angle_red)
                    textView.setTextColor(getSelectedTextColor())
                    tab.view.setScaleX(1.1f)
                    tab.view.setScaleY(1.1f)
                }
            }

            /**
             * 当标签未被选中时触发的回调方法，用于执行标签状态恢复逻辑
             * @param tab 需要取消选中状态的当前标签对象
             */
            override fun onTabUnselected(tab: Tab) {
                // 调试日志
                Log.e("onTabUnselected", "pos=${tab.position}")
                // Clears any background drawn by the tab view when it loses selection.
                tab.view.background = null
                // Runs first, so the custom-layout branch below ends with getDefaultTextColor
                // rather than the mapped c1.
                updateTabAppearance(tab, false)
                if (tab.customView is ConstraintLayout) {
                    val imageView =
                        ((tab.customView as ConstraintLayout).findViewById<ImageView>(AppResources.IdRes.iv_icon))
                    val textView =
                        ((tab.customView as ConstraintLayout).findViewById<TextView>(AppResources.IdRes.tv_name))
                    imageView.setImageResource(AppResources.DrawableRes.jc_icon_right_angle_gray)
                    textView.setTextColor(getDefaultTextColor())
                    tab.view.setScaleX(1f)
                    tab.view.setScaleY(1f)
                }
            }

            /**
             * 当Tab重新被选中时触发的回调方法，用于重新应用选中状态和视觉反馈。
             * @param tab 当前重新选中的Tab对象，包含其自定义视图和位置信息。
             */
            override fun onTabReselected(tab: Tab) {
                // Here the custom-layout styling runs before updateTabAppearance, so for those
                // tabs the final text colour is the mapped c0.
                Log.e("onTabReselected", "pos=${tab.position}")
                if (tab.customView is ConstraintLayout) {
                    val imageView =
                        ((tab.customView as ConstraintLayout).findViewById<ImageView>(AppResources.IdRes.iv_icon))
                    val textView =
                        ((tab.customView as ConstraintLayout).findViewById<TextView>(AppResources.IdRes.tv_name))
                    imageView.setImageResource(AppResources.DrawableRes.jc_icon_right_angle_red)
                    textView.setTextColor(getSelectedTextColor())
                    tab.view.setScaleX(1.1f)
                    tab.view.setScaleY(1.1f)
                }
                updateTabAppearance(tab, true)
            }
        })
    }

    /**
     * 设置纯文本多选Tab
     * @param index Tab的索引位置
     * @param items 多选项列表（String资源ID）
     * @param defaultItems Tab上显示的选项文字（String资源ID），为空时使用items
     * @param text Tab初始文字，为空时使用Tab原有文字
     */
    fun setTabAsMultiSelect(
        index: Int,
        items: List<Int>,
        defaultItems: List<Int>? = null,
        text: String?
    ) {
        // 1. 记录多选Tab信息
        multiSelectTabs.add(index)
        // The index is recorded even if no tab exists there yet. Selecting that position later is
        // then treated as a popup tab and does not notify the listener.
        itemsByTab[index] = items
        if (defaultItems != null) {
            defaultItemsByTab[index] = defaultItems
        } else {
            defaultItemsByTab[index] = items
        }
        // Without a tab at this index, no view or touch handling is set up; only the maps are
        // filled.
        val tab = getTabAt(index) ?: return
        // 2. 创建自定义Tab布局
        val tabView = LayoutInflater.from(context).inflate(
            AppResources.LayoutRes.item_tab_stockview, null
        )
        // 3. 设置Tab文本
        val tabText = tabView.findViewById<TextView>(AppResources.IdRes.tv_name)
        // Centres the label inside the inflated layout's text view.
        tabText.gravity = Gravity.CENTER
        // A null or empty text keeps the label the tab already has.
        if (text.isNullOrEmpty()) {
            tabText.text = tab.text
        } else {
            tabText.text = text
        }
        // 4. 设置颜色并应用自定义布局
        if (index == multiSelectTabIndex) {
            // A tab at the last selected position, 0 before any selection, starts with the
            // selected colour and the red icon.
            tabText.setTextColor(getSelectedTextColor())
            tabView.findViewById<ImageView>(AppResources.IdRes.iv_icon)
                .setImageResource(AppResources.DrawableRes.jc_icon_right_angle_red)
        } else {
            tabText.setTextColor(getDefaultTextColor())
        }
        // Replaces the tab's content, so findTabTextView now searches this layout's direct
        // children.
        tab.setCustomView(tabView)
        // 5. 设置触摸监听（仅处理点击展示菜单）
        tab.view.setOnTouchListener { _, event ->
            if (isMultiSelectTab(index)) {
                // Only ACTION_UP opens the popup. Because every event is consumed, TabLayout's own
                // click never reaches this tab; it is selected only through a popup pick in
                // showMenu.
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        if (tab.view != null) {     // Tab视图存在时才显示菜单
                            showMenu(tab, index)
                        }
                    }
                }
                true // 拦截后续事件（阻止父View处理）
            } else {
                false
            }
        }
    }

    /**
     * A modal list popup whose rows are the strings of the given resource ids, shown under a tab
     * by showMenu.
     */
    @SuppressLint("RestrictedApi")
    class TabMenuPopupWindow(context: Context, labelResIds: List<Int>) :
        MenuPopupWindow(context, null, android.R.attr.listPopupWindowStyle, 0) {

        var context: Context = context

        init {
            // 20 is passed as raw pixels, not converted from dp.
            setVerticalOffset(20)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            // Exactly three labels get the dimen_90 width; any other count gets dimen_60.
            val width = if (labelResIds.size == 3) ResourceUtils.getDimension(AppResources.DimenRes.dimen_90)
            else ResourceUtils.getDimension(AppResources.DimenRes.dimen_60)
            setWidth(width.toInt())
            setModal(true)
            listView?.setScrollBarFadeDuration(0)
            setBackgroundDrawable(
                ResourceUtils.getDrawable(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_ffffff))
            )
            // 将资源ID转换为菜单文字
            val list = ArrayList<String>()
            // Resolves each id to text in the given order, so row positions match positions in the
            // id list.
            for (item in labelResIds) {
                list.add(ResourceUtils.getString(item))
            }
            // The adapter's items are these strings; showMenu reads them back with
            // getItem(position).toString() for the listener.
            val adapter = SimpleTextAdapter(this.context)
            adapter.setData(list)
            setAdapter(adapter)
        }
    }

    // ======================== 核心逻辑区 ========================
    /**
     * 快速更新全部Tab
     * @param selectedIndex 已选中的Tab索引
     */
    private fun updateAllTabs(selectedIndex: Int) {
        // 1. 遍历所有Tab
        for (i in 0 until tabCount) {
            // Positions without a tab are skipped.
            val tab = getTabAt(i) ?: continue
            // 2. 更新Tab视觉状态
            if (i == selectedIndex) {
                updateTabAppearance(tab, true)  // 选中状态
            } else {
                updateTabAppearance(tab, false) // 未选中状态
            }
        }
    }

    /**
     * 更新Tab的可视状态
     * @param tab 目标Tab
     * @param selected 是否选中
     */
    private fun updateTabAppearance(tab: Tab, selected: Boolean) {
        // 1. 更新缩放
        if (selected) {
            tab.view.setScaleX(1.1f)
            tab.view.setScaleY(1.1f)
        } else {
            tab.view.setScaleX(1f)
            tab.view.setScaleY(1f)
        }
        // 2. 更新文本样式
        val text = findTabTextView(tab)
        // Colours here come from the mapped c0/c1 resources, not from tabTextColors like
        // getSelectedTextColor.
        text?.let {
            // 2.1 更新字体样式
            if (selected) {
                it.typeface = Typeface.DEFAULT_BOLD
            } else {
                it.typeface = Typeface.DEFAULT
            }

            // 2.2 更新文字颜色
            it.setTextColor(
                resources.getColor(
                    if (selected)
                        LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                    else
                        LunaResourceMapper.mapColor(AppResources.ColorRes.c1)
                )
            )
        }
    }

    // ======================== 配置方法区 ========================
    /**
     * 设置固定Tab间距
     * @param spacing 间距像素值
     */
    private fun applyTabSpacing(spacing: Int) {
        // The strip is the TabLayout's first child, holding one view per tab in position order. If
        // it is missing, nothing is changed.
        val tabStrip = getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i)
            val params = tabView.layoutParams as MarginLayoutParams
            // Example: three tabs, spacing 20px and fixedTabSpacing 48px give margins 48/10, 10/10
            // and 10/48, so each inner gap is 20px. A single tab takes this branch and gets
            // spacing/2 on its right, not the outer margin.
            if (i == 0) {
                // 第一个Tab保留左边距
                params.leftMargin = fixedTabSpacing
                params.rightMargin = spacing / 2
            } else if (i == tabStrip.childCount - 1) {
                // 最后一个Tab保留右边距
                params.leftMargin = spacing / 2
                params.rightMargin = fixedTabSpacing
            } else {
                // 中间Tab设置左右边距
                params.leftMargin = spacing / 2
                params.rightMargin = spacing / 2
            }
            tabView.layoutParams = params
        }
        // Margins set on params take effect only after a new layout pass.
        requestLayout() // 强制重新布局
    }

    /**
     * 智能设置Tab间距
     * 功能：根据屏幕宽度计算最佳Tab间距，平滑过渡
     */
    private fun setupDynamicTabSpacing() {
        // Uses the full screen width, not the width of this view.
        val screenWidth = resources.displayMetrics.widthPixels
        val tabCount = tabCount
        // With no tabs there is nothing to space.
        if (tabCount <= 0) return

        // 1. 计算每个Tab的平均宽度
        val avgTabWidth = screenWidth / tabCount

        // 2. 动态间距计算逻辑（平滑过渡）
        val spacing = when {
            // 小屏幕(宽度 <= 360dp)：使用最小间距
            screenWidth <= 360.dpToPx() -> minTabSpacing
            // 大屏幕(宽度 >= 600dp)：使用最大间距
            screenWidth >= 600.dpToPx() -> maxTabSpacing
            // 中间区域：线性插值 (precision 0-1)
            else -> {
                // Example at density 2.0: the bounds are 720px and 1200px. A 1080px screen gives
                // precision 0.75, so with 16px and 48px the gap is 16 + 32 × 0.75 = 40px.
                val precision = (screenWidth - 360.dpToPx()).toFloat() /
                        (600.dpToPx() - 360.dpToPx())
                (minTabSpacing + (maxTabSpacing - minTabSpacing) * precision).toInt()
            }
        }
        // 3. 应用计算出的间距
        applyTabSpacing(spacing)
    }

    /**
     * 设置默认多选项
     * @param index 下标位置
     */
    fun setDefaultMultiSelectIndex(index: Int) {
        // 1. 验证是否为多选Tab
        if (!isMultiSelectTab(multiSelectTabIndex)) return
        // 2. 验证索引有效性
        val maxIndex = itemsByTab[multiSelectTabIndex]?.size ?: 0
        // Acts on the last selected tab, not a tab passed in. The index must fit the popup list
        // and, below, the display list; otherwise nothing changes.
        if (index < 0 || index >= maxIndex) return
        val maxDefaultIndex = defaultItemsByTab[multiSelectTabIndex]?.size ?: 0
        if (index >= maxDefaultIndex) return
        // 3. 获取目标Tab和关联视图
        val targetTab = getTabAt(multiSelectTabIndex) ?: return
        val tabView = targetTab.customView
        // Only tabs using the inflated layout are updated. Otherwise the text and
        // selectedMenuIndex stay as they were, and the listener is not called here.
        if (tabView is ConstraintLayout) {
            val textView = tabView.findViewById<TextView>(AppResources.IdRes.tv_name)
            // 4. 验证默认项ID有效性
            if (defaultItemsByTab[multiSelectTabIndex]?.get(index) == null) return
            // 5. 更新被选项按钮文字
            textView.text =
                ResourceUtils.getString(defaultItemsByTab[multiSelectTabIndex]!![index])
            // 6. 更新选中状态
            selectedMenuIndex = index
        }
    }

    /**
     * 当Tab布局发生变化时重新计算动态间距
     * @param changed 布局是否发生变化
     * @param l 左侧偏移量
     * @param t 顶部偏移量
     * @param r 右侧偏移量
     * @param b 底部偏移量
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Layout runs first, so the strip's children exist when spacing is scheduled.
        super.onLayout(changed, l, t, r, b)
        // 1. 检查布局状态变化
        if (changed) {
            // 2. 动态间距处理
            if (dynamicSpacing) {
                // Posted rather than applied here, so the margin changes and requestLayout happen
                // after this pass ends.
                scheduleDynamicSpacing()
            }
        }
    }

    // ======================== 交互逻辑区 ========================
    /**
     * 显示菜单
     * @param tab 目标Tab
     * @param index 位置索引
     */
    private fun showMenu(tab: Tab, index: Int) {
        // 1. 获取菜单项
        val items = itemsByTab[index] ?: return
        // A popup position also indexes this list, so the tab shows the display text while the
        // listener gets the popup row's text.
        val defaultItems = defaultItemsByTab[index] ?: items
        // 2. 关闭当前菜单（如果正在显示）
        menuPopupWindow?.dismiss()
        // 3. 获取目标Tab和关联视图
        if (tab.customView is ConstraintLayout) {
            // Tabs without the inflated layout never get a popup.
            val layout = tab.customView as ConstraintLayout
            val textView = layout.findViewById<TextView>(AppResources.IdRes.tv_name)
            // 4. 创建菜单实例
            menuPopupWindow = TabMenuPopupWindow(context, items)
            // 5. 设置菜单项点击监听
            menuPopupWindow?.setOnItemClickListener { parent: AdapterView<*>, _: View?, position: Int, _: Long ->
                // 更新Tab显示为选中项文本
                textView.text = ResourceUtils.getString(defaultItems[position])
                // Dismissed before notifying, so a listener that opens another popup does not run
                // while this one is open.
                menuPopupWindow?.dismiss()
                // 只有在点击不同项时，才触发 onItemSelected 事件
                if (selectedMenuIndex != position || selectedTabPosition != index) {
                    // Notifies when a different item is picked or this tab is not the selected
                    // one. Picking the same item again on the selected tab only rewrites the
                    // label. selectTab then fires onTabSelected, which records the position but
                    // does not notify again for a popup tab.
                    menuSelectedListener?.onItemSelected(index,
                        position,
                        parent.adapter.getItem(position).toString())
                    // 选中该Tab
                    selectTab(getTabAt(index))
                    // Stored after selectTab, so the position recorded in onTabSelected is already
                    // current when this is saved.
                    selectedMenuIndex = position
                }
            }
            // 6. 设置菜单锚点并显示
            menuPopupWindow?.setAnchorView(textView.parent as View)
            // Anchored on the text view's parent, so the popup appears below the whole tab layout.
            menuPopupWindow?.show()
        }
    }

    /**
     * 测量并绘制自定义下划线
     * 说明：
     * 1. 测量选中Tab的文字宽度
     * 2. 根据文字宽度和内边距计算下划线起始位置
     * 3. 绘制自定义下划线
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the underline is painted on top of them.
        super.dispatchDraw(canvas)

        // 1. 获取当前选中的Tab对象
        val selectedTab = getTabAt(this.selectedTabPosition) ?: return

        // 2. 获取Tab对应的文本视图（TextView）
        val textView = findTabTextView(selectedTab) ?: return

        // 3. 获取Tab在TabStrip中的视图（用于定位坐标）
        val tabView = findTabView(selectedTab) ?: return

        // 4. 计算文字宽度（减去左右padding）并确保不小于最小宽度
        val text = textView.text.toString()
        // Example: a 120px label with 10px padding gives 100px. A label narrower than the 30px
        // floor (15dp at 2.0) is drawn 30px wide.
        val textWidth = (textView.paint.measureText(text) - textPadding * 2).coerceAtLeast(
            minIndicatorWidth.toFloat()
        ).toInt()

        // 5. 计算Tab可用宽度（排除父视图内边距）
        val tabWidth = tabView.width - tabView.paddingLeft - tabView.paddingRight

        // 6. 计算下划线起始位置（确保指示器居中）
        val indicatorLeft = tabView.left +
                tabView.paddingLeft +
                (tabWidth - textWidth) / 2

        // 7. 计算下划线结束位置（起始位置 + 文本宽度）
        val indicatorRight = indicatorLeft + textWidth

        // 8. 计算下划线的顶部和底部坐标
        var indicatorTop = textView.bottom + indicatorVerticalOffset
        // If the text bottom plus the line height already passes this view's height, the built-in
        // indicator is turned back on and no custom line is painted.
        if (textView.bottom + indicatorHeight > height) {
            this.setSelectedTabIndicatorHeight(indicatorHeight)
            return
        }
        // A line that would end above the bottom edge is pushed down to it. Example: height 100,
        // text bottom 80, offset 8, height 4 gives top 88; since 92 < 100, the top becomes 96.
        if (indicatorTop + indicatorHeight < height) {
            indicatorTop = height - indicatorHeight
        }
        // The bottom equals height whenever the line was pushed down.
        val indicatorBottom = indicatorTop + indicatorHeight

        // 9. 动态设置下划线的位置和尺寸
        indicatorRect.set(
            indicatorLeft,
            indicatorTop,
            indicatorRight,
            indicatorBottom,
        )

        // 10. 绘制自定义下划线
        canvas.drawRect(indicatorRect, indicatorPaint)
    }

    /**
     * 检查指定Tab是否为多选Tab
     * @param index Tab索引位置
     * @return true-多选Tab false-普通Tab
     */
    fun isMultiSelectTab(index: Int): Boolean {
        // Indexes are only ever added to the set, so once a tab is a popup tab it stays one.
        return index in multiSelectTabs
    }

    // ======================== UI辅助方法 ========================
    /**
     * 查找Tab对应的TextView视图
     * @param tab 目标Tab
     * @return 关联的TextView，未找到返回null
     */
    private fun findTabTextView(tab: Tab): TextView? {
        // A custom view is returned if it is itself a TextView; otherwise only its direct children
        // are searched, and the first TextView found wins. The run block below executes only when
        // there is no custom view.
        tab.customView?.let { view ->
            if (view is TextView) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child is TextView) return child
                }
            }
        } ?: run {
            // Without a custom view, searches the default tab view's direct children for its
            // label.
            val tabView = findTabView(tab)
            if (tabView is ViewGroup) {
                for (i in 0 until tabView.childCount) {
                    val child = tabView.getChildAt(i)
                    if (child is TextView) return child
                }
            }
        }
        // Both updateTabAppearance and dispatchDraw skip their text work when this is null.
        return null
    }

    /**
     * 查找Tab对应的根视图
     * @param tab 目标Tab
     * @return 关联的View，未找到返回null
     */
    private fun findTabView(tab: Tab): View? {
        // Assumes strip children are in the same order as tab positions.
        return (getChildAt(0) as? ViewGroup)?.getChildAt(tab.position)
    }

    /**
     * 辅助扩展函数：将dp转换为px
     */
    private fun Int.dpToPx(): Int = (this *
            resources.displayMetrics.density + 0.5f).toInt()
}
