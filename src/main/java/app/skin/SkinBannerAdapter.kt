/*
 * Base banner adapter that runs SkinManager skin injection on each item view before the library
 * builds its view holder.
 */
package app.skin

import android.view.View
import android.view.ViewGroup
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhy.changeskin.SkinManager

abstract class SkinBannerAdapter<T: Any> : BaseBannerAdapter<T>() {

    override fun createViewHolder(parent: ViewGroup, view: View?, viewType: Int): BaseViewHolder<T> {
        SkinManager.getInstance().injectSkin(view)
        return super.createViewHolder(parent, view, viewType)
    }
}
