package com.ixsaren.jcstock.module.account

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.RequiresApi
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.NewsActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils

/**
 * Clickable span that opens url inside NewsActivity. color holds a resource id, which is resolved
 * through SkinUtils each time the span is drawn.
 */
class UrlSpan(
    /**
     * 上下文
     */
    var context: Context,
    /**
     * 跳转的链接地址
     */
    var url: String
) : ClickableSpan() {
    /**
     * 文字颜色
     */
    var color = R.color.cor_4577E1

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param url     链接地址
     * @param color   文字颜色
     */
    constructor(context: Context, url: String, color: Int) : this(context, url) {
        this.color = color
    }

    /**
     * 跳转链接地址
     */
    override fun onClick(widget: View) {
        // The url travels as details_url of a NewsThumbnail, stored under the key "newsthumbnail",
        // with the loop-href flag set.
        val intent: Intent = Intent(context, NewsActivity::class.java)
        val news: NewsThumbnail = NewsThumbnail()
        news.details_url = url
        news.setIsLoopHref(true)
        val data: Bundle = Bundle()
        data.putSerializable("newsthumbnail", news)
        intent.putExtras(data)
        context.startActivity(intent)
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun updateDrawState(ds: TextPaint) {
        // linkColor has to be set before super, because ClickableSpan.updateDrawState copies
        // linkColor into the paint color and underlines the text.
        ds.linkColor = ResourceUtils.getColor2(
            SkinUtils
                .getColorResId(color) // 设置文字颜色
        )
        super.updateDrawState(ds) // 设置可点击样式
    }
}
