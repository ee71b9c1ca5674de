/*
 * Shows a market's trade types in a bottom sheet, with one tab per type above a swipeable pager of
 * HTML descriptions. The two values it needs are stored in the fragment arguments and read lazily.
 * onCreateView inflates the layout, and onViewCreated applies the skin and builds the title, tabs,
 * pager and close button. onStart runs when the dialog is shown: it clears the sheet's
 * backgrounds, forces it open and attaches a callback that keeps it from moving. TabStyleListener
 * swaps the tab backgrounds on selection.
 */
package com.ixsaren.jcstock.trade.pages.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TradeTypeDescBinding
import app.binding.TradeTypeDescDialogBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.TradeType
import com.ixsaren.jcstock.busi.POJO.trade.TradeTypeDesc
import com.ixsaren.jcstock.common.web.UrlClickMovementMethod
import com.zhy.changeskin.SkinManager
import orderdisplay.OrderDisplayUtils
import app.skin.LunaResourceMapper

class TradeTypeSheet() : BottomSheetDialogFragment() {

    // Kept in the arguments, so that the sheet the system recreates (a rotation) has them too.
    constructor(tradeTypeDesc: TradeTypeDesc, current: TradeType) : this() {
        arguments = Bundle().apply {
            putSerializable("desc", tradeTypeDesc)
            putSerializable("current", current)
        }
    }

    /**
     * Throws when read if the fragment was built with the no-argument constructor and no arguments
     * were set, because requireArguments fails or the null result fails the cast.
     */
    val tradeTypeDesc by lazy { requireArguments().getSerializable("desc") as TradeTypeDesc }
    val current by lazy { requireArguments().getSerializable("current") as TradeType }

    private lateinit var binding: TradeTypeDescDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TradeTypeDescDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's own sheet container is looked up by its material id, and its background is
        // cleared so only this fragment's layout is drawn behind the content.
        val sheet = dialog?.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
        sheet?.setBackgroundColor(Color.TRANSPARENT)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (sheet != null) {
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, a hide goes straight from expanded to hidden, with no
            // collapsed stop in between.
            behavior.skipCollapsed = true
            try {
                behavior.isDraggable = false
            } catch (e: Throwable) {
            }
            // The callback works together with the expanded state set above: any drag or settle is
            // sent straight back to expanded.
            behavior.addBottomSheetCallback(SheetStateCallback(behavior))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SkinManager.getInstance().injectSkin(view)
        setupTabs()
    }

    private fun setupTabs() {
        binding.tvTitle.text =
            ResourceUtils.getFormattedString(
                AppResources.StringRes.str_trade_type__,
                OrderDisplayUtils.getMarketName(tradeTypeDesc.market)
            )

        val tabLayout = binding.tabLayout
        // Both colors are the same, so text color never shows which tab is selected; only the
        // backgrounds set by TabStyleListener do.
        tabLayout.setTabTextColors(
            ResourceUtils.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.c0)),
            ResourceUtils.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.c0))
        )
        val types = tradeTypeDesc.types
        // When types is null there are no tabs and no pager adapter, but the listener, the divider
        // and the close button below are still set up.
        if (types != null) {
            tabLayout.removeAllTabs()
            types.forEach {
                tabLayout.addTab(
                    tabLayout.newTab()
                        .apply {
                            view.background =
                                ResourceUtils.getDrawable(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_f3f5fa))
                        }
                        .setText(it.value)
                )
            }

            binding.viewPager.adapter = TradeTypeAdapter(types)
            // attach() rebuilds the tab list from the pager adapter, calling this lambda for each
            // position, so every tab gets the unselected background here.
            TabLayoutMediator(tabLayout, binding.viewPager) { tab, position ->
                tab.text = types[position].value
                tab.view.background =
                    ResourceUtils.getDrawable(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_f3f5fa))
            }.attach()
        }
        tabLayout.addOnTabSelectedListener(TabStyleListener())
        (tabLayout.getChildAt(0) as? LinearLayout)?.let {
            // The TabLayout's first child is its strip of tab views, and this draws a divider
            // between neighbouring tabs.
            it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            it.dividerDrawable =
                ResourceUtils.getDrawable(AppResources.DrawableRes.shape_line_transparency)
        }
        binding.ivClose.setOnClickListener { dismiss() }

        // Select the tab that matches the current trade type
        tradeTypeDesc.types?.forEachIndexed { index, it ->
            if (it.cond_order_type == current.cond_order_type && it.key == current.key) {
                // Selection is posted to run after the tabs are laid out. If no type matches, the
                // default tab stays selected.
                binding.tabLayout.post {
                    tabLayout.getTabAt(index)?.select()
                }
                // Stops at the first match, so if two types share both cond_order_type and key,
                // the earlier one is selected.
                return
            }
        }
    }

    /**
     * Scrolls the tab strip so that the tab at [position] is centered.
     */
    private fun scrollTabIntoView(position: Int) {
        val tabStrip = binding.tabLayout.getChildAt(0) as? ViewGroup ?: return
        val tabView = tabStrip.getChildAt(position) ?: return
        // The offset puts the tab's centre at the layout's centre; for example, left 400, width
        // 100 and layout width 300 give 400 - (300 - 100) / 2 = 300.
        val scrollX = tabView.left - (binding.tabLayout.width - tabView.width) / 2
        binding.tabLayout.smoothScrollTo(scrollX, 0)
    }

    private fun setHtmlText(view: TextView, text: String) {
        // API 24 and later take an explicit flag, and older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            view.text = Html.fromHtml(text)
        }
        // Lets links inside the parsed HTML react to taps.
        view.movementMethod = UrlClickMovementMethod.getInstance()
    }

    private class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.view?.background =
                ResourceUtils.getDrawable(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_c5_w1_c1))
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.view?.background =
                ResourceUtils.getDrawable(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_f3f5fa))
        }

        /**
         * A repeated tap keeps the selected look rather than toggling it.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.view?.background =
                ResourceUtils.getDrawable(LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_c5_w1_c1))
        }
    }

    /**
     * Declared inner so that binding can call the fragment's setHtmlText.
     */
    private inner class TradeTypeAdapter(
        private val types: List<TradeType>
    ) : RecyclerView.Adapter<TradeTypeAdapter.TradeTypeViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeTypeViewHolder {
            val itemBinding = TradeTypeDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each item view is skinned once when it is created, because those views do not exist
            // when onViewCreated skins the root.
            SkinManager.getInstance().injectSkin(itemBinding.root)
            return TradeTypeViewHolder(itemBinding)
        }

        override fun getItemCount(): Int = types.size

        override fun onBindViewHolder(holder: TradeTypeViewHolder, position: Int) {
            // A type with no description shows an empty page instead of failing.
            setHtmlText(holder.bindingLayout.tvContent, types[position].desc ?: "")
        }

        inner class TradeTypeViewHolder(val bindingLayout: TradeTypeDescBinding) :
            RecyclerView.ViewHolder(bindingLayout.root)
    }

    private class SheetStateCallback(
        val behavior: BottomSheetBehavior<FrameLayout>
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        // Keep the sheet expanded whenever it starts to move
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the dragging and settling states are pushed back to expanded, so expanded and
            // hidden states pass through unchanged.
            if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
