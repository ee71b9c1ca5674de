/*
 * Styles shared widgets. setupTabLayout colours a TabLayout and its indicator, then posts
 * reflection tweaks that depend on laid-out tab widths. It attaches TabListener so the selected
 * tab's labels turn bold a moment after each selection change. setArrowEnabled swaps an arrow icon
 * and its enabled state, and highlightKeyword colours every case-insensitive match of a keyword
 * inside a string.
 */
package com.ixsaren.jcstock.common.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.ixsaren.jcstock.AppResources
import app.skin.LunaResourceMapper
import java.util.Locale

object StyleUtil {

    /**
     * Runs applyTypeface 100 ms later on the view's message queue, so it waits for the tab's
     * pending work instead of changing the labels at once.
     */
    private fun postSetChildrenBold(group: ViewGroup, bold: Boolean) {
        group.postDelayed({ applyTypeface(group, bold) }, 100)
    }

    /**
     * Only direct TextView children are changed; labels nested deeper keep their typeface.
     */
    private fun applyTypeface(viewGroup: ViewGroup, bold: Boolean) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is TextView) {
                if (bold) {
                    child.typeface = Typeface.DEFAULT_BOLD
                } else {
                    child.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    fun setupTabLayout(
        tabLayout: TabLayout,
        indicatorColor: Int = AppResources.ColorRes.cor_EE2F21,
        selectedTextColor: Int = AppResources.ColorRes.c0,
        unselectedTextColor: Int = AppResources.ColorRes.c2,
        boldSelected: Boolean = true
    ) {
        val context = tabLayout.context

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, indicatorColor))
        // Converts 2 dp to pixels and truncates, so at density 2.625 the height is 5 px.
        tabLayout.setSelectedTabIndicatorHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                context.resources.displayMetrics
            ).toInt()
        )

        // ColorStateList takes the first state set that matches, so the selected entry must come
        // before the empty set, which matches every state.
        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        val colors = intArrayOf(
            ContextCompat.getColor(context, selectedTextColor),
            ContextCompat.getColor(context, unselectedTextColor)
        )
        tabLayout.setTabTextColors(ColorStateList(colorStates, colors))

        // Expects the first child of the TabLayout to be a LinearLayout holding the tab views; any
        // other child makes this cast throw.
        val tabs = tabLayout.getChildAt(0) as LinearLayout
        for (i in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(i)
            val layoutParams = tab.layoutParams as LinearLayout.LayoutParams
            // Layout params take pixels, so the 15 margins are not scaled by density.
            layoutParams.marginStart = 15
            layoutParams.marginEnd = 15
            tab.layoutParams = layoutParams
        }
        // Posting defers both tweaks until after the current layout pass; applyTabMinWidth reads
        // tab.width, which is zero before a view has been laid out.
        tabLayout.post {
            applyTabMode(tabLayout)
        }
        tabLayout.post {
            applyTabMinWidth(tabLayout)
        }

        // Each call adds another listener, so a layout that is set up twice gets two of them.
        if (boldSelected) {
            tabLayout.addOnTabSelectedListener(TabListener())
            // The listener only reacts to later selection changes, so the tab that is already
            // selected is made bold here.
            val curTab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
            if (curTab != null) {
                postSetChildrenBold(curTab.view, true)
            }
        }
    }

    private fun applyTabMode(tabLayout: TabLayout) {
        try {
            val element =
                TabLayout::class.java.getDeclaredField("h")
            element.isAccessible = true
            element.set(tabLayout, TabLayout.MODE_FIXED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun applyTabMinWidth(tabLayout: TabLayout) {
        try {
            val tabs = tabLayout.getChildAt(0) as LinearLayout
            for (i in 0 until tabs.childCount) {
                val tab = tabs.getChildAt(i)
                // A tab that converts to 100 wide gives 100 - 16 = 84, which is turned back into
                // pixels below.
                val minWidth = DensityUtils.pxToDp(tab.width) - 8 * 2
                val layoutParams = tab.layoutParams as LinearLayout.LayoutParams
                try {
                    // The same field is written once per tab, so the value computed for the last
                    // tab is the one that remains.
                    val element =
                        TabLayout::class.java.getDeclaredField("tabMinWidth")
                    element.isAccessible = true
                    element.set(
                        tabLayout,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            minWidth.toFloat(),
                            tabLayout.context.resources.displayMetrics
                        ).toInt()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the disabled icon goes through LunaResourceMapper.mapShape; the enabled icon is used
     * directly.
     */
    fun setArrowEnabled(iv: ImageView, enabled: Boolean) {
        if (enabled) {
            iv.setImageResource(AppResources.DrawableResIds.jc_icon_arrow_down_gray)
            iv.isEnabled = true
        } else {
            iv.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.jc_icon_arrow_down_disable))
            iv.isEnabled = false
        }
    }

    /**
     * Colours every match of s inside allString. For s = "bc" and allString = "Abcabc", spans
     * cover indexes 1 to 3 and 4 to 6.
     */
    fun highlightKeyword(textView: TextView, s: String?, allString: String) {
        // 如果 pattern 为空或空字符串，直接返回
        if (s.isNullOrEmpty()) {
            textView.text = allString
            return
        }
        val spannableString = SpannableString(allString)
        // 将关键词和数据字符串统一转换为小写
        val keyword = s.lowercase(Locale.getDefault())
        val fundName = allString.lowercase(Locale.getDefault())
        var fromIndex = 0
        var index = fundName.indexOf(keyword, fromIndex)
        while (index != -1) {
            // Searching again from the end of the last match keeps spans from overlapping; "aa" in
            // "aaa" is coloured only once.
            fromIndex = index + keyword.length
            spannableString.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21)),
                index,
                fromIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            index = fundName.indexOf(keyword, fromIndex)
        }
        textView.text = spannableString
    }


    /**
     * Turns the labels of a tab bold when it is selected and plain when it loses selection;
     * reselecting a tab changes nothing.
     */
    class TabListener : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {
            postSetChildrenBold(tab.view, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            postSetChildrenBold(tab.view, true)
        }
    }
}
