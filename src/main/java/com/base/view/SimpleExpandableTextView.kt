/*
 * Shows text limited to three lines with an end ellipsis and switches it between that collapsed
 * form and a full form, either at once or with a height animation. setExpandableText stores the
 * raw text, builds an indented copy (lastText) and a copy with normalized line breaks
 * (expandedText), then posts checkTruncation. checkTruncation measures the view twice, once with
 * unlimited lines and once with three, to decide whether the text overflows, and reports the
 * result through OnExpandListener. Text is only prepared after onMeasure has recorded a non-zero
 * width, and onMeasure rebuilds it when the width changes. The animated path animates
 * layoutParams.height between the two measured heights and restores WRAP_CONTENT at the end, while
 * animating blocks overlapping runs.
 */
package com.base.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView

// 优化扩展文本显示控件
class SimpleExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val collapsedLines = 3 // 控制文本折叠时的行数，超出部分以 "..." 省略，一般控制为3行
        private const val defaultDuration = 300L // 动画默认时长
    }

    private var expanded = false // 当前是否处于展开状态
    private var animationDuration = defaultDuration // 动画时长
    private var animationEnabled = true // 是否使用动画切换
    private var expandListener: OnExpandListener? = null   //展开折叠回调监听

    private var collapsedHeight = 0 // 折叠时的高度
    private var expandedHeight = 0  // 展开时的高度

    private var animating = false // 标记是否正在动画中，防止动画叠加

    /**
     * Set by setStandardWith and applied over the whole length of lastText and expandedText; while
     * null, neither copy gets an indent.
     */
    private var leadingMarginSpan: LeadingMarginSpan.Standard? = null
    private var standardIndent = 0
    /**
     * Indented copy of the current text, shown collapsed when the text does not overflow. It is
     * also the key setExpandableText compares against to skip unchanged text, which is why
     * onMeasure clears it to force a rebuild.
     */
    private var lastText: CharSequence? = null
    /**
     * Copy with normalized line separators plus the indent, shown only while expanded.
     */
    private var expandedText: CharSequence? = null
    /**
     * Raw text as passed in. updateText shows it in the collapsed state, without the indent span.
     */
    private var originalText: CharSequence? = null

    private var lastMeasuredWidth = 0 //记录上一次测量的宽度，用于判断是否需要重新计算文本截断情况
    /**
     * Starts true, so the first setExpandableText shows originalText and onMeasure is allowed to
     * rebuild the text on the first width it sees.
     */
    private var truncated = true // 文本是否超出折叠行数

    /**
     * The view starts collapsed, so expanded = false matches these line settings.
     */
    init {
        maxLines = collapsedLines
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * 根据高度变化播放动画，同时更新文本显示状态
     */
    private fun animateExpansion() {
        // A toggle during a running animation is dropped rather than queued, and the expanded flag
        // stays unchanged.
        if (animating) {
            return
        }

        // 2. 测量折叠 和 展开 的高度，为计算动画类型值提供依据
        measureHeights()

        // expanded has not been flipped yet, so a collapsed view animates from collapsedHeight to
        // expandedHeight. measureHeights leaves the view in unlimited-line mode, and updateText in
        // onAnimationStart restores the settings for the target state.
        val startH = if (expanded) expandedHeight else collapsedHeight
        val endH = if (expanded) collapsedHeight else expandedHeight

        val animator = ValueAnimator.ofInt(startH, endH).apply {
            duration = animationDuration
            interpolator = AccelerateDecelerateInterpolator()
            // Each frame writes the interpolated height into the layout params, and reassigning
            // layoutParams makes the view lay out again at that height.
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Int
                val lp = layoutParams
                lp.height = value
                layoutParams = lp
            }
            addListener(object : AnimatorListenerAdapter() {

                // The flag, text and callback switch at the start, so isExpanded reports the
                // target state for the whole animation.
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                    // 3. 动画开始时更新文本状态
                    expanded = !expanded
                    updateText()
                    expandListener?.onExpandChanged(expanded)
                }

                // Going back to WRAP_CONTENT lets later text or width changes resize the view
                // instead of keeping the last animated pixel height.
                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    // 4. 动画结束后恢复为自适应高度
                    val finalLp = layoutParams
                    finalLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = finalLp
                }
            })
        }
        animator.start()
    }

    /**
     * 判断文本内容是否需要收起，文本内容是否需要展开状态
     */
    private fun checkTruncation() {
        // 临时设置为可以测量全部文本的行数，
        val originalMaxLines = maxLines
        // The current settings are saved because this can run while the view is expanded or
        // collapsed, and they are put back in step 4.
        val originalEllipsize = ellipsize
        maxLines = Int.MAX_VALUE
        ellipsize = null

        // 1.测量文本 全量模式下 的高度
        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        // The width is EXACTLY the current laid-out width, so this only gives useful results after
        // layout, which is why setExpandableText posts it. An UNSPECIFIED height yields the
        // natural text height.
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        measure(widthSpec, heightSpec)
        val fullHeight = measuredHeight

        // 2.测量文本 限制模式下 的高度
        maxLines = collapsedLines
        ellipsize = TextUtils.TruncateAt.END
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // This local shadows the field of the same name, so this check leaves the heights used by
        // the animation untouched.
        val collapsedHeight = measuredHeight

        // 3. 根据两种模式的高度比较控制文本是否需要显示 折叠 或 展开功能
        // 如果全量显示的文本高 超过 限制状态下的文本高度，说明需要显示展开折叠功能
        val isTruncated = fullHeight > collapsedHeight

        // 4. 恢复原来的设置
        maxLines = originalMaxLines
        ellipsize = originalEllipsize

        // 5. 文本配置完成后立即 回调 通知外界
        expandListener?.onTruncationChanged(isTruncated)

        // 6. 文本显示判断完成后，且文本显示状态与以前不一致时，更新文本状态
        if (this.truncated != isTruncated) {
            // This runs only when the overflow state flips. Overflowing text shows the raw
            // originalText, and text that fits shows the indented lastText, matching the choice in
            // setExpandableText.
            super.setText(
                if (isTruncated) originalText else lastText
            )
        }
        this.truncated = isTruncated
    }

    /**
     * Wraps the text in a new builder, so the spans set later land on this copy and not on the
     * caller's object.
     */
    private fun toSpannable(text: CharSequence): SpannableStringBuilder {
        return SpannableStringBuilder(text)
    }

    /**
     * 不使用动画，直接切换展开或折叠状态
     */
    private fun toggleExpanded() {
        // Same order as the animated path: flip the flag, redraw, then notify.
        expanded = !expanded
        updateText()
        expandListener?.onExpandChanged(expanded)
    }

    /**
     * 根据当前文本状态 及 控件宽度 测量当前文本内容展示 折叠 和 展开 状态对应的文本高度
     */
    private fun measureHeights() {
        // Both passes reuse the current width. The view is left in unlimited-line mode, so the
        // caller must call updateText afterwards.
        val widthSpec =
            MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        // 测量折叠高度
        maxLines = collapsedLines
        ellipsize = TextUtils.TruncateAt.END
        measure(widthSpec, heightSpec)
        collapsedHeight = measuredHeight

        // 测量展开高度
        maxLines = Integer.MAX_VALUE
        ellipsize = null
        measure(widthSpec, heightSpec)
        expandedHeight = measuredHeight
    }

    /**
     * 处理文本换行符
     */
    private fun normalizeLineSeparators(source: CharSequence): CharSequence {
        // Replaces each "\n" or "\r\n" that is followed by exactly four spaces with the platform
        // separator and drops those spaces. For example, "a\n    b" becomes "a\nb", while a line
        // break without the four spaces is kept as it is.
        return source.toString().replace(Regex("\\r?\\n    "), System.lineSeparator())
    }

    /**
     * 根据当前 折叠 或 展开 状态，更新文本显示效果
     */
    private fun updateText() {
        // Expanded shows expandedText with no line limit. Collapsed shows the raw originalText at
        // three lines with an end ellipsis.
        if (expanded) {
            maxLines = Integer.MAX_VALUE
            ellipsize = null
            super.setText(expandedText)
        } else {
            maxLines = collapsedLines
            ellipsize = TextUtils.TruncateAt.END
            super.setText(originalText)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 2. 如果宽度发生变化，并且有备份文本内容未处理，则刷新文本
        if ((lastMeasuredWidth == 0 || lastMeasuredWidth != measuredWidth) && !animating) {
            lastMeasuredWidth = measuredWidth
            if (truncated && originalText != null) {
                // Clearing lastText defeats the equality check in setExpandableText, so the text
                // is rebuilt for the new width.
                lastText = null
                setExpandableText(originalText!!)
            }
        }
    }

    /**
     * 当前是否处于展开状态
     */
    fun isExpanded(): Boolean {
        return expanded
    }

    /**
     * 设置可扩展内容的文本
     */
    fun setExpandableText(text: CharSequence) {
        // 1 若文本内容没有变化 直接返回
        if (TextUtils.equals(lastText, text)) {
            // TextUtils.equals compares the characters, so passing the same content again does
            // nothing, even as a different object.
            return
        }
        // 2. 若设置不同的内容则更新缩起的原文 originalText的备份，首次生效
        originalText = text

        // 3. 未准备好就仅设置原文，并返回
        if (lastMeasuredWidth <= 0) {
            // Until the first measure gives a width, the displayed text is left as it is.
            // onMeasure later calls back here with originalText, because truncated starts true.
            originalText = text
            return
        }

        // 4. 设置带间距的折叠文本 和 展开文本
        lastText = toSpannable(text).apply {
            leadingMarginSpan?.let {
                setSpan(it, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        expandedText = toSpannable(normalizeLineSeparators(text)).apply {
            leadingMarginSpan?.let {
                setSpan(
                    it, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

        // 5. 显示当前折叠或展开文本
        if (truncated) {
            // Uses the overflow result from the previous check. The posted checkTruncation below
            // corrects the display if the new text differs.
            super.setText(originalText)
        } else {
            super.setText(lastText)
        }

        // 配置文本完成后，检查文本是否超出折叠行数
        post {
            // Posting defers the check until after the pending layout, so width reflects the new
            // text.
            checkTruncation()
        }
    }

    /**
     * @param expanded 修改展开 或 折叠状态
     * @param animate 是否动画处理
     */
    fun setExpanded(expanded: Boolean, animate: Boolean = true) {
        // Nothing happens, and no callback fires, when the view is already in the requested state.
        if (this.expanded == expanded) {
            return
        }
        // animateExpansion flips the flag itself, so it reaches the requested state only because
        // this.expanded differs from expanded. If an animation is already running, the request is
        // ignored.
        if (animate && animationEnabled) {
            animateExpansion()
        } else {
            this.expanded = expanded
            updateText()
            expandListener?.onExpandChanged(this.expanded)
        }
    }

    fun setOnCallBackListener(listener: OnExpandListener?) {
        expandListener = listener
    }

    /**
     * LeadingMarginSpan.Standard(size, 0) indents only the first line of each paragraph by size
     * pixels. It takes effect on the next text rebuild.
     */
    fun setStandardWith(size: Int) {
        leadingMarginSpan = LeadingMarginSpan.Standard(size, 0)
        standardIndent = size
    }

    /**
     * Always animates while animations are enabled; there is no per-call choice here.
     */
    fun toggle() {
        if (animationEnabled) {
            animateExpansion()
        } else {
            toggleExpanded()
        }
    }

    /**
     * 文本展开折叠状态回调监听
     */
    interface OnExpandListener {
        /**
         * Fired after every flip, from either the animated or the direct path.
         */
        fun onExpandChanged(expanded: Boolean)

        /**
         * Fired after every posted check, even when the result is unchanged.
         */
        fun onTruncationChanged(truncated: Boolean)
    }

}
