/*
 * Shows picked bitmaps in a grid capped at maxCount, with a trailing add tile while there is room.
 * For each position, binding shows either a bitmap with a delete button or the add icon with the
 * delete button hidden. Taps go to the optional OnPicActionListener as onPreview, onAdd or
 * onDelete with the bound position. Nothing here changes images, so whoever owns the listener must
 * replace images and notify the adapter. New item views get smaller images on narrow screens and
 * have the current skin applied.
 */
package com.ixsaren.jcstock.module.my.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.DensityUtils
import com.zhy.changeskin.SkinManager

class UploadPicAdapter(private val activity: Activity, var images: List<Bitmap>?, var listener: UploadPicAdapter.OnPicActionListener? = null) : RecyclerView.Adapter<UploadPicAdapter.PicViewHolder>() {
    /**
     * Bitmaps past this count are never shown, because getItemCount stops at maxCount.
     */
    var maxCount:Int = 5
    interface OnPicActionListener {
        fun onPreview(position: Int)
        fun onAdd()
        fun onDelete(position: Int)
    }

    // One extra slot for the "add" item while fewer than maxCount pictures are present
    override fun getItemCount(): Int {
        // Worked values with maxCount 5: null or empty gives 1 item (the add tile alone); 3 images
        // give 4 items; 5 or 7 images give 5 items with no add tile.
        return if (images == null || images!!.size == 0) {
            1
        } else if (images!!.size < maxCount) {
            images!!.size + 1
        } else {
            maxCount
        }
    }

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        // The item count exceeds the image count only when the add slot is present, e.g. 3
        // images → 4 items, and position 3 is the add slot.
        if (images == null || itemCount > images!!.size) {
            // When the add slot is present it is always the last position, so every earlier
            // position indexes a real bitmap.
            if (position == itemCount - 1) {
                holder.image.setImageResource(R.drawable.jc_icon_new_upload_gray)
                holder.deleteView.visibility = View.GONE
                holder.image.setOnClickListener { v: View -> onAddClick(v) }
            } else {
                holder.image.setImageBitmap(images!![position])
                holder.deleteView.visibility = View.VISIBLE
                holder.image.setOnClickListener { v: View -> onPicTap(position, v) }
            }
        } else {
            holder.image.setImageBitmap(images!![position])
            holder.deleteView.visibility = View.VISIBLE
            // The grid is full here, so every position is a bitmap and no add tile exists.
            holder.image.setOnClickListener { v: View -> onPicClick(position, v) }
        }
        // This is set for the add tile too, but that delete view is GONE there, so it cannot
        // receive the tap.
        holder.deleteView.setOnClickListener { v: View -> onDeleteClick(position, v) }
    }

    private fun onPicClick(position: Int, view: View) {
        if (listener != null) {
            listener!!.onPreview(position)
        }
    }

    private fun onAddClick(view: View) {
        if (listener != null) {
            listener!!.onAdd()
        }
    }

    /**
     * This does the same as onPicClick; both report a preview of the given position.
     */
    private fun onPicTap(position: Int, view: View) {
        if (listener != null) {
            listener!!.onPreview(position)
        }
    }

    private fun onDeleteClick(position: Int, view: View) {
        if (listener != null) {
            listener!!.onDelete(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
        val view = View.inflate(activity, R.layout.item_upload_pic_grid, null)
        val picViewHolder = PicViewHolder(view)
        // Screen width in px divided by px per dp gives the width in whole dp. For example, 1080
        // px at 3 px/dp is 360 dp, which is below 375, so the image is set to 66dp square.
        if (DensityUtils.getScreenWidth(activity).toInt() / DensityUtils.dp2px(activity, 1f) < 375) {
            val params = picViewHolder.image.layoutParams
            params.width = DensityUtils.dp2px(activity, 66f)
            params.height = DensityUtils.dp2px(activity, 66f)
            picViewHolder.image.layoutParams = params
        }

        // The skin is applied once, when the view is created, not on each rebind.
        SkinManager.getInstance().injectSkin(view)
        return picViewHolder
    }

    inner class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layout: ConstraintLayout
        var image: ImageView
        var deleteView: View

        init {
            // These ids must exist in item_upload_pic_grid, or the casts fail when the holder is
            // built.
            layout = itemView.findViewById<View>(R.id.layout_item) as ConstraintLayout
            image = itemView.findViewById<View>(R.id.iv_memu) as ImageView
            deleteView = itemView.findViewById(R.id.iv_delete)
        }
    }
}
