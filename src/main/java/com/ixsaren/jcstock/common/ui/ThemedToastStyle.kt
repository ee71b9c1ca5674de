/*
 * Supplies the toast style: the toast background becomes a rounded rectangle in the themed toast
 * colour, and the text is white.
 */
package com.ixsaren.jcstock.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import app.skin.LunaResourceMapper

class ThemedToastStyle : com.hjq.toast.style.BlackToastStyle() {

    override fun getBackgroundDrawable(context: Context): Drawable {
        val drawable = GradientDrawable()
        // The background colour passes through LunaResourceMapper.mapColor, but the white text
        // colour below does not.
        drawable.setColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_toast_bg)))
        // The 10 dp corner radius is converted to pixels using the context's display metrics.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics()))
        return drawable
    }

    override fun getTextColor(context: Context?): Int {
        return ResourceUtils.getColor2(AppResources.ColorRes.white)
    }

}
