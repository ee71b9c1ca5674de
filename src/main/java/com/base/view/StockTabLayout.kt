/*
 * A ConstraintLayout that shows a row of chart-period tabs (intraday, day, week, month and one
 * minute tab) and reports the chosen chart Type to a listener. refreshTabs builds the tabs and the
 * Type-to-tab map, then selects the tab for the default type stored in UserConfig2. Tapping a tab,
 * or picking an item from the popup that opens when the minute tab or the extended-hours intraday
 * tab is tapped again, produces a label. setCallBackByString turns that label back into a Type,
 * and updateSelectedType notifies the listener only when the Type differs from the last one.
 * selectedExtraIndex, selectedMinuteIndex and selectedType are shared between the tab listener,
 * the popup and setExtendedHours, and they decide which label each custom tab shows.
 */
package com.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.MenuPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StockTabLayoutBinding
import app.skin.LunaResourceMapper
import app.skin.SimpleTextAdapter
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.module.stock.SettingStockTabDialog

class StockTabLayout  : ConstraintLayout {
    private lateinit var binding: StockTabLayoutBinding
    /**
     * Receives type changes and setting-dialog results; while it is null, both kinds of event are
     * dropped.
     */
    private var tabSelectedTypeListener: (TabSelectedTypeListener?)?=null
    /**
     * Only the latest popup is kept; showing a new one dismisses the previous one first.
     */
    private var popupWindow: TabPopupWindow? = null
    private var popupShowing = false
    /**
     * Index into premarketTabs: 0 is premarket, 1 is the regular session (reported as NOW), 2 is
     * aftermarket.
     */
    private var selectedExtraIndex = 1
    /**
     * Index into minuteTabs; it also decides which interval label the minute tab displays.
     */
    private var selectedMinuteIndex = 0
    private var settingDialog: SettingStockTabDialog? = null
    /**
     * When true, tab 0 gets a custom view, and tapping it again opens the session popup.
     */
    private var extendedHours = false
    /**
     * Last type reported. It starts as NOW, so the automatic selection of tab 0 during
     * construction reports nothing.
     */
    private var selectedType: Type = Type.NOW
    /**
     * Stays true until setExtendedHours runs or the user picks a session. After that,
     * setExtendedHours only acts when forced.
     */
    private var needsExtendedInit = true
    /**
     * Passed to SettingStockTabDialog only when the dialog is first created.
     */
    private var adjusting = true
    /**
     * One label per tab, in tab order. The last entry is only the fallback for tab 4, whose custom
     * view shows minuteTabs[selectedMinuteIndex] instead.
     */
    private val dayTabs = listOf(
        AppResources.StringRes.str_time_index,
        AppResources.StringRes.str_today_kline,
        AppResources.StringRes.str_week_kline,
        AppResources.StringRes.str_month_kline,
        AppResources.StringRes.str_1minute
    )
    private val minuteTabs = listOf(
        AppResources.StringRes.str_1minute,
        AppResources.StringRes.str_5minute,
        AppResources.StringRes.str_15minute,
        AppResources.StringRes.str_30minute,
        AppResources.StringRes.str_60minute
    )
    /**
     * Position of the minute tab, which is the last of the five day tabs.
     */
    private val minuteStartIndex = 4
    /**
     * The order matters: popup click positions are stored directly in selectedExtraIndex.
     */
    private val premarketTabs = listOf(
        AppResources.StringRes.str_premarket_short,
        AppResources.StringRes.str_intraday_time,
        AppResources.StringRes.str_aftermarket
    )
    private val typeIndexMap = HashMap<Type, Int>()

    /**
     * Several types share one tab: the three NOW variants map to tab 0 and the five MINUTE types
     * map to tab 4.
     */
    enum class Type {
        NOW, NOWPRE, NOWAFTER, DAY, WEEK, MONTH,
        MINUTE1, MINUTE5, MINUTE15, MINUTE30, MINUTE60
    }

    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding(context)
    }

    /**
     * The binding must exist before either call. Listeners are attached before the tabs are added,
     * so the automatic selection of the first added tab already goes through onTabSelected.
     */
    private fun initBinding(context: Context) {
        binding = StockTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        setupListeners()
        refreshTabs(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun refreshTabs(context: Context) {
        var i: Int
        binding.tabLayout.removeAllTabs()
        typeIndexMap.clear()
        i = 0
        // Tabs and typeIndexMap are rebuilt together, so every Type resolves to a tab index of the
        // current tab set. Tab 0 (intraday) holds the extended-hours sessions, tab 4 the minute intervals.
        for (label in dayTabs) {
            // The intraday tab covers all session types; the minute tab covers all minute intervals
            if (i == 0) {
                typeIndexMap[Type.NOW] = i
                typeIndexMap[Type.NOWPRE] = i
                typeIndexMap[Type.NOWAFTER] = i
            } else if (i == minuteStartIndex) {
                typeIndexMap[Type.MINUTE1] = i
                typeIndexMap[Type.MINUTE5] = i
                typeIndexMap[Type.MINUTE15] = i
                typeIndexMap[Type.MINUTE30] = i
                typeIndexMap[Type.MINUTE60] = i
            } else if (i == 1) {
                typeIndexMap[Type.DAY] = i
            } else if (i == 2) {
                typeIndexMap[Type.WEEK] = i
            } else if (i == 3) {
                typeIndexMap[Type.MONTH] = i
            }
            val tab = binding.tabLayout.newTab()
            // Only custom-view tabs carry the arrow icon, and only these tabs open a popup when
            // reselected.
            if (i == minuteStartIndex || (i == 0 && extendedHours)) {
                val tabView =
                    LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_tab_stockview, null)
                val textView = tabView.findViewById<TextView>(AppResources.IdRes.tv_name)
                textView.setGravity(Gravity.CENTER)
                // The minute tab shows the current interval: for example, selectedMinuteIndex 2
                // gives the 15-minute label rather than dayTabs[4].
                textView.setText(ResourceUtils.getString2(if (i == minuteStartIndex) minuteTabs.get(selectedMinuteIndex) else label))
                if (i == 0) {
                    textView.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21))
                    tab.view.setBackground(
                        ResourceUtils.getDrawable2(
                            LunaResourceMapper.mapShape(
                                AppResources.DrawableRes.shape_0000_c5_ffffff
                            )
                        )
                    )
                } else {
                    textView.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.c2))
                }
                tab.setCustomView(tabView)
            } else {
                tab.setText(ResourceUtils.getString2(label))
            }
            binding.tabLayout.addTab(tab)
            i++
        }
        // Restores the default type. For example, MINUTE30 maps to index 4, getMinuteOffset gives
        // 3, the label becomes the 30-minute text, and the tab is selected. A null or unmapped
        // preference leaves the selection as it is.
        val pref = UserConfig2.getInstance().getChartTabDefault()
        val index = typeIndexMap.get(pref)
        if (pref != null && index != null) {
            if (index == minuteStartIndex) {
                selectedMinuteIndex = getMinuteOffset(pref)
                val tab = binding.tabLayout.getTabAt(index)
                val t = tab?.customView
                if (t is ConstraintLayout) {
                    // The tab was built with the old selectedMinuteIndex, so its label is
                    // rewritten before selection; onTabSelected then reads the new index to report
                    // the type.
                    t.findViewById<TextView>(AppResources.IdRes.tv_name).setText(getString3(minuteTabs.get(selectedMinuteIndex)))
                }
                tab?.select()
            } else {
                val current = binding.tabLayout.selectedTabPosition
                // The check avoids reselecting the current tab, which would fire onTabReselected
                // and could open a popup.
                if (current != index) {
                    binding.tabLayout.getTabAt(index)?.select()
                }
            }
        }
    }

    private fun setupListeners() {
        val stockColor = ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_F3F5FA))
        // The radius is truncated to whole pixels.
        val radius = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_5).toInt().toFloat()
        binding.root.setBackground(DrawableUtils.createGradientDrawable(stockColor, stockColor, radius.toInt()))
        binding.btnQuotaMapSetting.setOnClickListener { v: View -> showSettingDialog() }
        // Unselected text uses c2 and selected text uses red. The indicator is hidden because
        // selection is shown by the background shape that onTabSelected sets.
        binding.tabLayout.setTabTextColors(
            ResourceUtils.getColor2(AppResources.ColorRes.c2),
            ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21)
        )
        binding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // The popup opens only for custom-view tabs. A position of 0 means the session
                // list is shown; any other position means the minute list.
                if (tab.position == minuteStartIndex || (tab.position == 0 && extendedHours)) {
                    val layout = tab.customView
                    if (layout is ConstraintLayout) {
                        val tabText = layout.findViewById<TextView>(AppResources.IdRes.tv_name)
                        showPopupWindow(tabText, binding.tabLayout, 0 == tab.position)
                    }
                } else {
                    LogUtils.e("tabLayout", "onTabReselected.isSelected" + tab.isSelected + " +" + tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Clears the selected background and turns the icon and text of custom tabs back
                // to gray. The custom layout must contain both iv_icon and tv_name.
                tab.view.setBackground(null)
                val layout = tab.customView
                if (layout is ConstraintLayout) {
                    layout.findViewById<ImageView>(AppResources.IdRes.iv_icon)
                        .setImageResource(AppResources.DrawableRes.jc_icon_right_angle_gray)
                    layout.findViewById<TextView>(AppResources.IdRes.tv_name)
                        .setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.c2))
                }
                LogUtils.e("tabLayout", "onTabUnselected.isSelected" + tab.isSelected + " +" + tab.position)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                LogUtils.e("tabLayout", "onTabSelected.pos==" + tab.position)
                // Plain tabs report their own text. Custom tabs set no tab text, so their label is
                // rebuilt from the stored indices below.
                var selectedLabel = tab.text?.toString() ?: ""
                val layout = tab.customView
                if (layout is ConstraintLayout) {
                    layout.findViewById<ImageView>(AppResources.IdRes.iv_icon)
                        .setImageResource(AppResources.DrawableRes.jc_icon_right_angle_red)
                    layout.findViewById<TextView>(AppResources.IdRes.tv_name)
                        .setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21))
                    // For example, if tab 0 is selected with selectedExtraIndex 2, the label is
                    // the aftermarket string, which maps to NOWAFTER. Index 1 maps to the intraday
                    // label and therefore to NOW.
                    selectedLabel = if (tab.position == 0) {
                        if (selectedExtraIndex == 1) {
                            ResourceUtils.getString2(dayTabs.get(0))
                        } else {
                            ResourceUtils.getString2(premarketTabs.get(selectedExtraIndex))
                        }
                    } else {
                        ResourceUtils.getString2(minuteTabs.get(selectedMinuteIndex))
                    }
                }
                tab.view.setBackground(
                    ResourceUtils.getDrawable2(
                        LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_ffffff)
                    )
                )
                setCallBackByString(selectedLabel)
            }
        })
    }

    private fun showPopupWindow(anchorText: TextView, anchorView: TabLayout?, showsSessions: Boolean = false) {
        // Taps are throttled to one per second, and the session list is refused unless extended
        // hours are on.
        if (!ClickThrottle.getInstance().tryAcquireOneSecond()) return
        if (!extendedHours && showsSessions) return
        if (popupWindow != null) {
            popupWindow?.dismiss()
        }
        popupWindow = if (showsSessions) {
            TabPopupWindow(context, premarketTabs, selectedExtraIndex)
        } else {
            TabPopupWindow(context, minuteTabs, selectedMinuteIndex)
        }
        popupWindow?.setOnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
            if (showsSessions) {
                // The adapter position maps straight to premarketTabs because the popup was built
                // from that list in the same order.
                selectedExtraIndex = position
                // Position 1 is the regular session, shown as the intraday label
                anchorText.setText(
                    if (position == 1) ResourceUtils.getString2(AppResources.StringRes.str_time_index) else parent.getAdapter()
                        .getItem(position).toString()
                )
                val text = if (position == 1) {
                    ResourceUtils.getString2(dayTabs.get(0))
                } else {
                    parent.getAdapter().getItem(position).toString()
                }
                setCallBackByString(text)
                // A session picked by the user stops later unforced setExtendedHours calls from
                // overriding it.
                needsExtendedInit = false
            } else {
                selectedMinuteIndex = position
                val text = parent.getAdapter().getItem(position).toString()
                anchorText.setText(text)
                setCallBackByString(text)
            }
            popupWindow?.dismiss()
        }
        popupWindow?.setOnDismissListener { popupShowing = false }
        // The anchor is the parent of the tab label, so the popup aligns with the custom tab view
        // rather than the text alone.
        val tabView = anchorText.getParent() as View
        popupWindow?.setAnchorView(tabView)
        // Centers the minute list under its tab. For example, an anchor 200 wide and a popup 120
        // wide give an offset of (200-120)/2 = 40.
        if (!showsSessions) {
            val popupWidth = popupWindow?.width ?: 0
            val anchorWidth = tabView.width
            if (popupWidth > 0 && anchorWidth > 0) {
                popupWindow?.setHorizontalOffset((anchorWidth - popupWidth) / 2)
            }
        }
        popupWindow?.show()
    }

    private fun showSettingDialog() {
        if (!ClickThrottle.getInstance().tryAcquireOneSecond()) return
        // The dialog is built once and then reused, so it keeps the adjusting value from its first
        // creation; its results go to the tab listener.
        if (settingDialog == null) {
            settingDialog = SettingStockTabDialog(context, adjusting, object : SettingStockTabDialog.OnSettingListener {
                override fun onSettingChanged(selectedNames: List<SettingStockTabDialog.Type>?) {
                    tabSelectedTypeListener?.onSettingChanged(selectedNames)
                }
            })
        }
        settingDialog?.show()
    }

    private fun getString3(res: Int): String {
        return ResourceUtils.getString2(res)
    }

    private fun setCallBackByString(text: String) {
        // Each label is compared against resolved strings, and the first match wins. An unknown
        // label leaves the type unchanged. The 1-minute label matches minuteTabs[0] because only
        // dayTabs entries 0 to 3 are checked.
        if (text == getString3(dayTabs.get(0))) {
            updateSelectedType(Type.NOW)
            return
        }
        if (text == getString3(dayTabs.get(1))) {
            updateSelectedType(Type.DAY)
            return
        }
        if (text == getString3(dayTabs.get(2))) {
            updateSelectedType(Type.WEEK)
            return
        }
        if (text == getString3(dayTabs.get(3))) {
            updateSelectedType(Type.MONTH)
            return
        }
        if (text == getString3(minuteTabs.get(0))) {
            updateSelectedType(Type.MINUTE1)
            return
        }
        if (text == getString3(minuteTabs.get(1))) {
            updateSelectedType(Type.MINUTE5)
            return
        }
        if (text == getString3(minuteTabs.get(2))) {
            updateSelectedType(Type.MINUTE15)
            return
        }
        if (text == getString3(minuteTabs.get(3))) {
            updateSelectedType(Type.MINUTE30)
            return
        }
        if (text == getString3(minuteTabs.get(4))) {
            updateSelectedType(Type.MINUTE60)
            return
        }
        if (text == getString3(premarketTabs.get(0))) {
            updateSelectedType(Type.NOWPRE)
            return
        }
        // The regular-session label maps to NOW, the same type as the intraday label.
        if (text == getString3(premarketTabs.get(1))) {
            updateSelectedType(Type.NOW)
            return
        }
        if (text == getString3(premarketTabs.get(2))) {
            updateSelectedType(Type.NOWAFTER)
        }
    }

    /**
     * Converts a minute type back into its position in minuteTabs; non-minute types give 0.
     */
    private fun getMinuteOffset(type: Type) = when (type) {
        Type.MINUTE5 -> 1
        Type.MINUTE15 -> 2
        Type.MINUTE30 -> 3
        Type.MINUTE60 -> 4
        else -> 0
    }

    /**
     * Duplicate selections, such as reselecting the same interval, do not notify the listener.
     */
    private fun updateSelectedType(type: Type) {
        if (selectedType == type) return
        selectedType = type
        tabSelectedTypeListener?.onTypeChanged(type)
    }

    /**
     * Acts only when exactly five tabs exist. If the minute tab is selected, selection moves to
     * tab 0 first so that a remaining tab ends up selected. typeIndexMap still points the minute
     * types at index 4.
     */
    fun removeExtraTab() {
        if (binding.tabLayout.tabCount <= minuteStartIndex) return
        if (binding.tabLayout.tabCount == minuteStartIndex + 1) {
            if (selectedTabPosition == minuteStartIndex) {
                binding.tabLayout.getTabAt(0)?.select()
            }
            binding.tabLayout.removeTabAt(minuteStartIndex)
        }
    }

    /**
     * TabLayout returns -1 when no tab is selected.
     */
    val selectedTabPosition: Int
        get() = binding.tabLayout.selectedTabPosition

    fun getSelectedType(): Type {
        return selectedType
    }

    /**
     * This affects only a setting dialog that has not been created yet.
     */
    fun setAdjusting(adjusting: Boolean) {
        this.adjusting = adjusting
    }

    /**
     * Rebuilds the tabs only when the flag actually changes. It then applies initialType to tab 0
     * when extended hours are on: for example, NOWAFTER sets selectedExtraIndex to 2 and the
     * aftermarket label.
     */
    fun setExtendedHours(value: Boolean, initialType: Type?, force: Boolean = false) {
        if (!force && !needsExtendedInit) return
        if (value != extendedHours) {
            extendedHours = value
            refreshTabs(context)
            postInvalidate()
        }
        if (extendedHours && initialType != null) {
            // selectedType is set directly, bypassing updateSelectedType, so no onTypeChanged is
            // sent for the initial type.
            selectedType = initialType
            selectedExtraIndex = when (initialType) {
                Type.NOWPRE -> 0
                Type.NOWAFTER -> 2
                else -> 1
            }
            // When extendedHours is true, tab 0 was built with a custom view by refreshTabs, which
            // this lookup relies on.
            val tabText = binding.tabLayout.getTabAt(0)?.customView!!.findViewById<TextView>(AppResources.IdRes.tv_name)
            tabText.setText(
                when (selectedType) {
                    Type.NOWAFTER -> ResourceUtils.getString2(AppResources.StringRes.str_aftermarket)
                    Type.NOWPRE -> ResourceUtils.getString2(AppResources.StringRes.str_premarket_short)
                    else -> ResourceUtils.getString2(AppResources.StringRes.str_time_index)
                }
            )
        }
        // Later calls are ignored unless force is true.
        needsExtendedInit = false
    }

    fun setTabSelectedTypeListener(tabSelectedTypeListener: TabSelectedTypeListener?) {
        this.tabSelectedTypeListener = tabSelectedTypeListener
    }


    /**
     * Extends OnSettingListener, so a single object receives both type changes and setting-dialog
     * results.
     */
    interface TabSelectedTypeListener : SettingStockTabDialog.OnSettingListener {
        fun onTypeChanged(type: Type)
    }

    /**
     * A modal list popup with selectedPosition passed to the adapter. The three-item session list
     * gets the dimen_90 width and every other list gets dimen_60, which showPopupWindow uses for
     * centering.
     */
    @SuppressLint("RestrictedApi")
    class TabPopupWindow(
        var popupContext: Context,
        labelResIds: List<Int>,
        private val selectedPosition: Int = -1
    ) : MenuPopupWindow(popupContext, null, android.R.attr.listPopupWindowStyle, 0) {
        init {
            // Pushes the list 20 pixels below the anchor.
            setVerticalOffset(20)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setWidth(
                if (labelResIds.size == 3) ResourceUtils.getDimension2(AppResources.DimenRes.dimen_90)
                    .toInt() else ResourceUtils.getDimension2(AppResources.DimenRes.dimen_60).toInt()
            )
            setModal(true)
            listView?.setScrollBarFadeDuration(0)

            setBackgroundDrawable(
                ResourceUtils.getDrawable2(
                    LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_ffffff)
                )
            )
            val items = ArrayList<String>()
            // Labels are resolved in list order, so a clicked position indexes the caller's list
            // directly.
            for (i in labelResIds.indices) {
                items.add(ResourceUtils.getString2(labelResIds.get(i)))
            }
            val adapter = SimpleTextAdapter(popupContext)
            adapter.setData(items, selectedPosition)
            setAdapter(adapter)
        }
    }
}
