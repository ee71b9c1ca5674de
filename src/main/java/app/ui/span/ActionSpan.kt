/*
 * A ClickableSpan that passes clicks to a Kotlin lambda and draws its text in a chosen color
 * without an underline. The two-argument constructor keeps the default color, and the
 * three-argument one calls it and then replaces textColor.
 */
package app.ui.span

import android.content.Context
import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.RequiresApi
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources

class ActionSpan : ClickableSpan {

    var context: Context
    // 点击回调
    val onClick: () -> Unit

    // 字体颜色
    var textColor: Int = AppResources.ColorRes.cor_4577E1

    constructor(context: Context, onClick: () -> Unit) {
        this.context = context
        this.onClick = onClick
    }

    constructor(context: Context, textColor: Int, onClick: () -> Unit) :
            this(context, onClick) {
        this.textColor = textColor
    }

    override fun onClick(widget: View) {
        onClick.invoke()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun updateDrawState(ds: TextPaint) {
        // textColor is passed to ResourceUtils.getColor2, and the result is also copied into color
        // so that plain text takes it too.
        ds.linkColor = ResourceUtils.getColor2(textColor)
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
