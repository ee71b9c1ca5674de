/*
 * Binds BannerItem data into each banner page. Every bind sets the image and the first prompt,
 * shows or hides the two optional texts, and fades the image in. A tap on the logo view is passed
 * to onItemClickListener with the holder's adapter position. Skin injection happens once per
 * holder, when it is created.
 */
package com.ixsaren.jcstock.module.account.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.skin.SkinBannerAdapter
import banner.BannerItem
import com.ixsaren.jcstock.R
import com.zhpan.bannerview.BaseViewHolder
import com.zhy.changeskin.SkinManager

open class BannerAdapter : SkinBannerAdapter<BannerItem>() {
    var onItemClickListener: OnItemClickListener? = null

    protected override fun bindData(
        holder: BaseViewHolder<BannerItem>?,
        data: BannerItem?,
        position: Int,
        pageSize: Int
    ) {
        // holder is nullable, but data is asserted non-null with !!, so a null item throws.
        val imageView = holder?.findViewById(R.id.img_container) as ImageView?
        val closeTextView = holder?.findViewById(R.id.tv_prompt_tips) as TextView?

        holder?.setImageResource(R.id.img_container, data!!.imageRes)
        holder?.setText(R.id.tv_prompt1, data!!.prompt1)
        val primaryTextView = holder?.findViewById(R.id.tv_prompt2) as TextView?

        bindText(primaryTextView, data!!.prompt2)
        bindText(closeTextView, data.promptTips)

        // The position is read from the holder when the tap happens, not when binding, so it
        // follows later moves of the page.
        holder?.setOnClickListener(R.id.img_logo, { v -> dispatchItemClick(holder, v) })

        // 动画  透明度：0 - 1
        val objectAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f)
        // The animation starts on every bind, so each time a page is rebound its image fades from
        // transparent to opaque over 1500 ms.
        objectAnimator.setDuration(1500)
        objectAnimator.start()
    }

    override fun createViewHolder(parent: ViewGroup, itemView: View?, viewType: Int): BaseViewHolder<BannerItem> {
        SkinManager.getInstance().injectSkin(itemView)
        return super.createViewHolder(parent, itemView, viewType)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_login_boot_banner
    }

    private fun bindText(textView: TextView?, content: CharSequence?) {
        if (textView == null) {
            return
        }
        // A null or empty text hides the view and clears both its text and its movement method, so
        // a recycled page keeps nothing from an earlier item.
        if (content == null || content.length == 0) {
            textView.visibility = View.GONE
            textView.text = null
            textView.movementMethod = null
            return
        }
        textView.visibility = View.VISIBLE
        // A transparent highlight removes the pressed background on tapped links.
        // LinkMovementMethod is set only when clickable spans exist, because spans receive taps
        // only through it.
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod =
            if (hasClickableSpan(content)) LinkMovementMethod.getInstance() else null
        textView.text = content
    }

    private fun dispatchItemClick(holder: BaseViewHolder<BannerItem>?, view: View?) {
        if (onItemClickListener != null) {
            onItemClickListener!!.onItemClick(view, holder!!.adapterPosition)
        }
    }

    private fun hasClickableSpan(content: CharSequence?): Boolean {
        // Plain strings and other non-Spanned text never count as clickable.
        if (content is Spanned) {
            val spans = content.getSpans(
                0,
                content.length,
                ClickableSpan::class.java
            )
            return (spans != null && spans.size != 0)
        }
        return false
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
