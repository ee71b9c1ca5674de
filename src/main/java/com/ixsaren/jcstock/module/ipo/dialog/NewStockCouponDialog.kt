/*
 * Shows a dialog that lets the user pick one coupon from `couponList` or choose to use none, then
 * reports that choice to `callbacks`. `initLayout` inflates and skins the binding, and the other
 * steps reach views only through it. `loadData` sets up the RecyclerView, its adapter and the
 * click handlers. `initData` shows either the empty layout or the list, and sizes the dialog to
 * the number of coupons. `selectedIndex` and `selectedCoupon` are written by the adapter callback
 * and the "not use" button, and read when confirm is tapped.
 */
package com.ixsaren.jcstock.module.ipo.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CouponsListWrapperBinding
import com.android.base.develop.ui.BaseDialog
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockCouponInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.module.ipo.adapter.NewStockCouponAdapter
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.zhy.changeskin.SkinManager

class NewStockCouponDialog(
    context: Context,
    var couponList: ArrayList<NewStockCouponInfo>,
    var callbacks: NewStockCouponAdapter.OnCouponSelectListener
) : BaseDialog(context) {

    private var binding: CouponsListWrapperBinding? = null
    private var adapter: NewStockCouponAdapter? = null
    /**
     * Starts at 0 rather than `NO_SELECTION`, so the first tap on `imgNotUse` passes its guard.
     */
    private var selectedIndex = 0
    /**
     * Stays null until the adapter reports a pick; confirm ignores it once `selectedIndex` is
     * `NO_SELECTION`.
     */
    private var selectedCoupon: NewStockCouponInfo? = null

    override fun initLayout() {
        binding = CouponsListWrapperBinding.inflate(LayoutInflater.from(context), null, false)
        SkinManager.getInstance().injectSkin(binding!!.root)
        setContentView(binding!!.root)
    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        
        setupLayoutManager()
        setupAdapter()
        bindClickListeners()
    }

    /**
     * Reads `binding`, so `initLayout` must have run first; with no binding every safe call does
     * nothing.
     */
    override fun initData() {
        if (couponList.isEmpty()) {
            binding?.layoutContent?.root?.visibility = View.GONE
            binding?.layoutEmpty?.root?.visibility = View.VISIBLE
        } else {
            binding?.layoutEmpty?.root?.visibility = View.GONE
            binding?.layoutContent?.root?.visibility = View.VISIBLE
            
            // Adjust dialog height based on list size
            if (couponList.size >= MAX_LIST_SIZE) {
                val maxHeight = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_625).toInt()
                binding?.layoutAll?.minHeight = maxHeight
            } else {
                val itemHeight = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_106).toInt()
                val headerHeight = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_201).toInt()
                binding?.layoutAll?.minHeight = itemHeight * couponList.size + headerHeight
            }
        }
    }

    private fun setupAdapter() {
        adapter = NewStockCouponAdapter(context)
        // A pick in the list clears the red "not use" mark and records the row, so confirm reports
        // that coupon.
        adapter?.setOnCouponSelectListener(object : NewStockCouponAdapter.OnCouponSelectListener {
            override fun onCouponSelected(position: Int, select: NewStockCouponInfo?) {
                binding?.layoutContent?.imgNotUse?.setImageResource(AppResources.DrawableRes.jc_icon_select_empty)
                selectedIndex = position
                selectedCoupon = select
            }
        })
        binding?.layoutContent?.recyclerView?.adapter = adapter
        adapter?.setData(couponList)
    }

    private fun setupLayoutManager() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.layoutContent?.recyclerView?.layoutManager = layoutManager
    }

    private fun bindClickListeners() {
        // Opens the Q&A page; the skin parameters are appended to the URL so the page matches the
        // current theme.
        binding?.imgQuestionMark?.setOnClickListener {
            var intent = Intent(context, GuessMarketActivity::class.java)
            // The new-task flag lets `startActivity` run from a context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("type", "url")
            intent.putExtra("url", ServerUrls2.getQa717Url() + AppSession.getSkinParams(true))
            context.startActivity(intent)
        }

        binding?.layoutEmpty?.tvGetBenefits?.setOnClickListener {
            var intent = Intent(context, GuessMarketActivity::class.java)
            intent.putExtra("type", "shareinvite")
            intent.putExtra("pageTag", "邀请好友")
            context.startActivity(intent)
        }

        binding?.layoutContent?.imgNotUse?.setOnClickListener {
            // Returning when already deselected avoids clearing the adapter and redrawing the icon
            // again.
            if (selectedIndex == NO_SELECTION) return@setOnClickListener
            selectedIndex = NO_SELECTION
            // Passing -1 to the adapter clears the highlighted row while the red icon marks "use
            // none".
            adapter?.setSelectedPosition(NO_SELECTION)
            binding?.layoutContent?.imgNotUse?.setImageResource(AppResources.DrawableRes.jc_icon_select_red)
        }

        binding?.layoutContent?.confirmText?.setOnClickListener {
            // A tap the throttle refuses is dropped, so a quick double tap cannot call back twice.
            if (!ClickThrottle.getInstance().tryAcquireOneSecond()) return@setOnClickListener
            
            if (selectedIndex == NO_SELECTION) {
                // A deselected state is reported as -1 with no coupon, the same value as
                // `NO_SELECTION`.
                callbacks.onCouponSelected(-1, null)
            } else {
                callbacks.onCouponSelected(selectedIndex, selectedCoupon)
            }
            dismiss()
        }
    }

    companion object {
        /**
         * Used both for the local selection state and as the adapter position meaning no row is
         * selected.
         */
        const val NO_SELECTION = -1
        /**
         * The coupon count at which the dialog stops growing and uses the fixed `dimen_625`
         * height.
         */
        const val MAX_LIST_SIZE = 4
    }
}
