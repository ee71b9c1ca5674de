/*
 * Colors one substring inside a message in a given color and sets the styled result on a TextView.
 */
package app.ui.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

class TextHighlighter {

    companion object {
        @JvmStatic
        fun highlight(textView: TextView, totalMsg: String, indexMsg: String, @ColorInt textColor: Int) {
            // Only the first occurrence is colored; for example, "a-b-a" with "a" colors the range
            // 0 to 1.
            val start = totalMsg.indexOf(indexMsg)
            val end = start + indexMsg.length
            val string = SpannableString(totalMsg)
            string.setSpan(ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = string
        }
    }
}
