/*
 * Shows a bottom popup for choosing an IPO coupon, and dims the host activity while it exists. The
 * constructor configures the window and dims the activity at once, not when shown, so only
 * dismiss() restores full brightness. initView picks one of two states: a coupon list with a
 * confirm button, or an empty state with an invite button. The chosen position is passed back
 * through OnCouponSelectedListener.
 */
package com.ixsaren.jcstock.hkusipo

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockCouponInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.ixsaren.jcstock.view.MaxHeightRecyclerView

class CouponMenuPopup(
    val activity: Activity,
    val listener: OnCouponSelectedListener,
    val coupons: List<NewStockCouponInfo>?,
    val couponLimit: Int?
) : PopupWindow(activity) {

    /**
     * Inflated once with a null parent; every view lookup in initView searches this tree.
     */
    private val view = View.inflate(
        activity,
        AppResources.LayoutRes.fragment_new_stock_coupon_menu, null
    )
    lateinit var couponListLayout: ViewGroup
    lateinit var noCouponLayout: ViewGroup
    lateinit var tipsLayout: ViewGroup
    lateinit var recyclerView: MaxHeightRecyclerView
    /**
     * Stays null when there are no coupons, because the adapter is only built on the list path.
     */
    var couponAdapter: CouponAdapter? = null
    lateinit var okButton: Button
    /**
     * noCouponImage and inviteButton are bound only on the empty path, while recyclerView and
     * okButton are bound only on the list path; reading an unbound one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noCouponImage: ImageView
    lateinit var inviteButton: Button

    interface OnCouponSelectedListener {
        /**
         * Receives an index into coupons, which falls back to 0 when the adapter has no selection.
         */
        fun onCouponSelected(selectedPosition: Int)
    }

    init {
        setContentView(view)
        setAnimationStyle(AppResources.StyleRes.custom_anim_pop)
        //设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置弹出窗体可点击
        isOutsideTouchable = true
        // Focusable plus outside-touchable lets an outside tap or the back key close the popup
        // through dismiss(), which also restores the dimming.
        isFocusable = true

        // PopupWindow relies on a non-null background to handle outside touches on older platform
        // versions.
        setBackgroundDrawable(BitmapDrawable())

        // This call replaces the animation style set above, so this one is the one used.
        setAnimationStyle(AppResources.StyleRes.anim_menu_bottombar)
        // Dimming is applied in the constructor, so a popup built but never shown leaves the
        // activity at half alpha.
        val lp = activity.window.attributes
        lp.alpha = 0.5f
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp

        initView()
    }

    private fun initView() {
        couponListLayout = view.findViewById(AppResources.IdRes.ll_coupon_list)
        noCouponLayout = view.findViewById(AppResources.IdRes.ll_no_coupon)
        tipsLayout = view.findViewById(AppResources.IdRes.ll_tips)
        // The help link is available in both states. NEW_TASK lets the activity start even when
        // the context lacks a task.
        tipsLayout.setOnClickListener {
            val intent = Intent(activity, GuessMarketActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("type", "url")
            intent.putExtra("url", ServerUrls2.getQa717Url() + AppSession.getSkinParams(true))
            activity.startActivity(intent)
        }
        // A null list and an empty list both lead to the empty state; the early return skips all
        // list setup.
        if (coupons == null || coupons.size == 0) {
            couponListLayout.visibility = View.GONE
            noCouponLayout.visibility = View.VISIBLE

            noCouponImage = view.findViewById(AppResources.IdRes.iv_no_coupon)
            inviteButton = view.findViewById(AppResources.IdRes.btn_invite)
            Glide.with(activity)
                .load(AppResources.DrawableRes.jc_img_no_coupon_bg)
                .into(noCouponImage)

            inviteButton.setOnClickListener {
                val intent = Intent(activity, GuessMarketActivity::class.java)
                intent.putExtra("type", "shareinvite")
                intent.putExtra("pageTag", "邀请好友")
                activity.startActivity(intent)
            }

            return
        }
        couponListLayout.visibility = View.VISIBLE
        noCouponLayout.visibility = View.GONE
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView = view.findViewById(AppResources.IdRes.recyclerView)
        okButton = view.findViewById(AppResources.IdRes.btn_ok)
        couponAdapter = CouponAdapter(activity, coupons, couponLimit)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = couponAdapter
        okButton.setOnClickListener {
            // With no selected position, the first coupon (shown as checked) is confirmed.
            listener.onCouponSelected(couponAdapter!!.selectedPosition ?: 0)
        }
    }

    /**
     * Undoes the constructor's dimming by resetting alpha to 1 and clearing FLAG_DIM_BEHIND after
     * the popup closes.
     */
    override fun dismiss() {
        super.dismiss()
        val lp = activity.window.attributes
        lp.alpha = 1f
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }
}
