/*
 * A TextView that folds long text to a fixed number of lines ending in a coloured, tappable
 * suffix, and animates its height between the folded and expanded states. Text passed to
 * setExpandableText waits in pendingText until onMeasure has recorded a width. It is then laid out
 * with StaticLayout at the content width to decide whether it overflows foldLines.
 * buildExpandableText derives both display texts, their heights and two ObjectAnimators that drive
 * the layoutHeight property; it cuts the folded text by binary search on the last visible line,
 * then trims it until it fits. onTouchEvent routes taps on suffix spans to toggle, which runs one
 * animator and reports through CallBackListener.
 */
package com.base.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.develop.utils.other.LogUtils
import com.ixsaren.jcstock.AppResources
import kotlin.math.ceil

@Suppress("NAME_SHADOWING")
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "ExpandableTextView"

        /**
         * Folded line count when the foldLines attribute is absent; it also sizes the reserved
         * minHeight.
         */
        const val DEFAULT_FOLD_LINES = 4
        const val DEFAULT_DURATION = 300
        const val EMPTY_SUFFIX = ""
        const val EMPTY_PREFIX = ""
        val DEFAULT_SUFFIX_COLOR = Color.rgb(0xFF, 0x61, 0x2E)
        /**
         * One-character string; its length is the offset where the folded suffix's clickable span
         * starts, so the ellipsis is neither coloured nor tappable.
         */
        val ELLIPSIS =
            String(kotlin.CharArray(size = 1) { _ -> 0x2026.toChar() })
    }

    private val expandDuration: Long
    /**
     * Maximum number of lines shown while folded; text whose layout has more lines becomes
     * expandable.
     */
    private val foldLines: Int

    private val suffixColor: Int
    /**
     * Ellipsis followed by the foldedSuffix attribute text, appended to the cut text of the folded
     * state.
     */
    private val foldedSuffix: SpannableString
    /**
     * Appended after the full text in the expanded state; the whole suffix is clickable.
     */
    private val expandedSuffix: SpannableString

    /**
     * Text as last set, carrying the indent span. setExpandableText skips text equal to it, so
     * onMeasure nulls it to force a rebuild.
     */
    private var originalText: CharSequence? = null
    /**
     * Source of the expanded display; the same object as originalText unless the text overflows,
     * in which case its line breaks are normalized.
     */
    private var normalizedText: CharSequence? = null

    /**
     * Text held until onMeasure knows the width; cleared once it is applied.
     */
    private var pendingText: CharSequence? = null

    /**
     * Last measured width, 0 until the first measure; every StaticLayout wraps at this width minus
     * the horizontal padding.
     */
    private var viewWidth = 0

    /**
     * foldedHeight and expandedHeight are the pixel heights, padding included, that the two
     * animators move layoutHeight between.
     */
    private var foldedHeight = 0
    private var foldAnimator: Animator? = null

    private var expandedHeight = 0
    private var unfoldAnimator: Animator? = null

    // True while the folded text is shown (or the fold animation has been started).
    private var expanded = false
    /**
     * True from an animator's start callback to its end callback; while true, toggle and
     * width-driven rebuilds are skipped.
     */
    private var animating = false

    private var callBackListener: CallBackListener? = null

    /**
     * Indent applied to the first line only, set by setStandardWith and added to every text built
     * afterwards; null means no indent.
     */
    private var indentSpan: LeadingMarginSpan.Standard? = null
    private var indentWidth = 0

    private var expandedText: SpannableStringBuilder = createBuilder(EMPTY_SUFFIX)
    private var foldedText: SpannableStringBuilder = createBuilder(EMPTY_SUFFIX)

    /**
     * Whether the text overflows foldLines; it starts true so the first onMeasure applies
     * pendingText.
     */
    private var expandable: Boolean = true

    init {
        context.obtainStyledAttributes(attrs, AppResources.Styleable.ExpandableTextView).run {
            // Text from XML is not shown yet; it waits in pendingText for the first measure.
            pendingText = getString(AppResources.Styleable.ExpandableTextView_expandableText)

            expandDuration =
                getInt(AppResources.Styleable.ExpandableTextView_expandDuration, DEFAULT_DURATION).toLong()

            foldLines =
                getInt(AppResources.Styleable.ExpandableTextView_foldLines, DEFAULT_FOLD_LINES)

            suffixColor =
                getColor(AppResources.Styleable.ExpandableTextView_suffixTextColor, DEFAULT_SUFFIX_COLOR)

            foldedSuffix =
                createSuffixSpan(
                    (getString(AppResources.Styleable.ExpandableTextView_foldedSuffix) ?: EMPTY_SUFFIX).let { suffix ->
                        "$ELLIPSIS$suffix"
                    },
                    ELLIPSIS.length
                )

            expandedSuffix =
                createSuffixSpan(getString(AppResources.Styleable.ExpandableTextView_expandedSuffix) ?: EMPTY_PREFIX)

            // Reserves room for foldLines lines plus 20% of the text size. Example: ascent -32,
            // descent 8, multiplier 1, extra 0, textSize 40, foldLines 4 and no padding give 40 *
            // 4 + 8 = 168.
            paint.fontMetricsInt.run {
                val lineHeight =
                    ceil(((descent - ascent) * lineSpacingMultiplier).toDouble() + lineSpacingExtra).toInt()
                val offset = (textSize * 0.2f).toInt()

                minHeight = paddingTop + paddingBottom + lineHeight * foldLines + offset
            }

            // Transparent highlight, so tapping a suffix span does not tint the text.
            highlightColor = Color.argb(0, 0, 0, 0)

            recycle()
        }
    }

    /**
     * Target of the ObjectAnimators, which call its setter by the name layoutHeight on every
     * frame; the setter writes into layoutParams and requests a new layout.
     */
    var layoutHeight: Int = 0
        set(value) {
            field = value
            LogUtils.verboseTagged(TAG, "set layoutHeight: $value")
            layoutParams.height = value
            requestLayout()

        }

    /**
     * Builds expandedText, foldedText, their heights and both animators from layout, the
     * StaticLayout of originalText, then applies the height for the current state. It reads
     * expandable, so that flag must be updated before this runs.
     */
    private fun buildExpandableText(layout: Layout) {
        // Empty text returns before anything is recomputed, so the earlier heights and animators
        // stay.
        if (TextUtils.isEmpty(originalText)) {
            return
        }

        val builder = createBuilder(normalizedText!!)
            .append(expandedSuffix)

        expandedText = builder
        // Inside apply, height and lineCount belong to this Layout, while padding, textSize and
        // viewWidth come from the view.
        StaticLayout(builder).apply {
            // Example: a 300 px layout, 10 px padding on each side and textSize 40 give 300 + 20 +
            // 6 = 326.
            expandedHeight =
                paddingTop + paddingBottom + height + (textSize * 0.15f).toInt()

            LogUtils.verboseTagged(TAG, "build ExpandedText:$expandedHeight, $expandedText")

            val standPoint =
                layout.getLineEnd(if (lineCount < foldLines) lineCount - 1 else foldLines - 1)
            val initPaddingText = originalText!!
                .subSequence(0, standPoint).toString().run {
                    replace(
                        "    ",
                        EMPTY_SUFFIX
                    )
                }
            // Room on the last folded line is the content width less the suffix, two spaces of
            // margin and, when A11yUtils.needsExtraSpace() is true, one more space.
            val suffixWidth = paint.measureText(foldedSuffix.toString())
            var availableWidth = (viewWidth - paddingLeft - paddingRight).toFloat()
            val indentWidth = indentWidth.toFloat()
            // Start of the last line that stays visible; text with fewer lines than foldLines uses
            // its real last line.
            val startForFolded = layout.getLineStart(minOf(foldLines, layout.lineCount) - 1)

            if (startForFolded == 0) {
                availableWidth -= indentWidth
            }
            val moreSpan = paint.measureText("  ")
            val drawableWidth = if (A11yUtils.needsExtraSpace()) paint.measureText(" ") else 0f

            var endForFolded = layout.getLineEnd(minOf(foldLines, layout.lineCount) - 1)
            val lastLineText = originalText!!.subSequence(startForFolded, endForFolded).toString()

            // len starts at startForFolded, so if no non-empty prefix fits, the last line is cut
            // to nothing.
            var len = startForFolded
            var left = startForFolded
            var right = endForFolded

            // Longest part of the last folded line that still fits together with the suffix.
            while (left <= right) {
                val mid = (left + right) / 2

                val currentText = originalText!!.subSequence(startForFolded, mid).toString()
                val width =
                    paint.measureText(currentText)

                // Example: availableWidth 1000, suffixWidth 120, moreSpan 20 and no extra space
                // accept any prefix up to 740 px, and the search then moves right.
                if (width + suffixWidth <= availableWidth - moreSpan - drawableWidth) {
                    len = mid
                    left = mid + 1
                } else {
                    right = mid - 1
                }
            }

            // Steps back until the cut touches whitespace, so no word is split. Example: in 'hello
            // world' a cut at 8 moves to 6, keeping 'hello '. A line that holds one long word
            // falls back to startForFolded.
            while (len > startForFolded && len < (originalText!!.length) && !Character.isWhitespace(
                    originalText!![len]
                ) && !Character.isWhitespace(
                    originalText!![len - 1]
                )
            ) {
                len -= 1
            }

            var shortenText: String
            // With several fold lines, four-space runs are removed from the last line only; with
            // foldLines 1 they are removed from the whole prefix.
            if (foldLines > 1) {
                val before = originalText!!.subSequence(0, startForFolded).toString()
                val after =
                    originalText!!.subSequence(startForFolded, len).toString().replace(
                        "    ",
                        EMPTY_SUFFIX
                    )
                shortenText = before + after
            } else {
                val before = originalText!!.subSequence(0, len).toString()
                shortenText = before.replace(
                    "    ",
                    EMPTY_SUFFIX
                )
            }

            // shortenText is a plain String, so the indent span is applied again before measuring.
            var mergeShortenText = createIndentedBuilder(shortenText)
                .append(foldedSuffix)
            var checkLayout = StaticLayout(mergeShortenText)
            // Measured width can disagree with real line breaking, so one character at a time is
            // dropped until the suffix fits within foldLines lines or the text runs out.
            while (checkLayout.lineCount > foldLines && shortenText.isNotEmpty()) {
                val stripTextTmp = shortenText.substring(0, shortenText.length - 1)
                shortenText = stripTextTmp
                mergeShortenText = createIndentedBuilder(stripTextTmp)
                    .append(foldedSuffix)
                checkLayout = StaticLayout(mergeShortenText)
            }

            foldedText = createBuilder(mergeShortenText)
            // The folded height adds 10% of textSize, where the expanded height adds 15%.
            StaticLayout(foldedText).apply {
                foldedHeight =
                    paddingTop + paddingBottom + this.height + (textSize * 0.1f).toInt()
                LogUtils.verboseTagged(TAG, "build FoldedText:$foldedHeight, $foldedText ")
            }

            // Folding animates expandedHeight down to foldedHeight and swaps in foldedText when it
            // starts; unfolding swaps in expandedText first and then grows.
            foldAnimator = createHeightAnimator(
                expandedHeight,
                foldedHeight,
                {
                    // Qualified because inside apply, text would refer to the Layout's text.
                    this@ExpandableTextView.text = foldedText
                },
                null
            )
            unfoldAnimator = createHeightAnimator(
                foldedHeight,
                expandedHeight,
                {
                    this@ExpandableTextView.text = expandedText
                },
                null
            )
            layoutHeight = if (expandable) foldedHeight else expandedHeight
        }
    }

    /**
     * Animates layoutHeight from start to end over expandDuration. animating is true from the
     * start callback to the end callback, which also run the optional hooks.
     */
    private fun createHeightAnimator(
        start: Int,
        end: Int,
        onStart: (() -> Unit)?,
        onEnd: (() -> Unit)?
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofInt(this, "layoutHeight", start, end)
        animator.duration = expandDuration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                animating = true
                onStart?.invoke()
            }

        })
        return animator
    }

    /**
     * Covers the suffix from offset to its end with a span that calls toggle on click and draws in
     * suffixColor without underline; EXCLUSIVE_INCLUSIVE lets text inserted at the end join the
     * span.
     */
    private fun createSuffixSpan(
        suffix: CharSequence,
        offset: Int = 0
    ) = SpannableString(suffix).apply {
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    toggle()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = suffixColor
                    ds.isUnderlineText = false
                }
            },
            offset,
            suffix.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    private fun createBuilder(text: CharSequence): SpannableStringBuilder =
        SpannableStringBuilder(text)

    private fun createIndentedBuilder(text: CharSequence): SpannableStringBuilder =
        createBuilder(text).also { builder ->
            indentSpan?.let {
                builder.setSpan(it, 0, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

    /**
     * Every measurement goes through this, so line breaks match the TextView's own: the same
     * paint, wrap width, padding flag, spacing, break strategy and hyphenation.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun <T : CharSequence> StaticLayout(text: T): Layout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, viewWidth - paddingLeft - paddingRight)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(includeFontPadding)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)
            .build()

    /**
     * Turns a line break followed by four spaces into the platform line separator. Example: 'a\n
     * b' becomes 'a', separator, 'b'. It is used only for text that overflows.
     */
    private fun normalizeLineBreaks(text: CharSequence): CharSequence =
        text.replace("\\r?\\n    ".toRegex(), System.lineSeparator())

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rebuilds when the width is first known or changes, but not while animating, so a running
        // animator and its heights are not replaced mid-run. Text that fits is not rebuilt here.
        if ((viewWidth == 0 || viewWidth != measuredWidth) && !animating) {
            LogUtils.verboseTagged(TAG, "width $viewWidth changed to $measuredWidth , $expandable")
            viewWidth = measuredWidth

            if (expandable) {
                val text = pendingText ?: originalText
                // Cleared so the equality check in setExpandableText does not skip the rebuild.
                originalText = null
                text?.let { setExpandableText(it) }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val text = text
        val action = event?.action

        if (
            text is Spanned && (
                    (action != null && action == MotionEvent.ACTION_UP) ||
                            (action != null && action == MotionEvent.ACTION_DOWN)
                    )
        ) {
            var x = event!!.x
            var y = event.y
            // Converts the touch point to text coordinates by removing padding and adding the
            // scroll offset.
            x -= totalPaddingLeft
            y -= totalPaddingTop
            x += scrollX
            y += scrollY

            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x.toInt().toFloat())
            val links = text.getSpans(off, off, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                if (action != null && action == MotionEvent.ACTION_UP) {
                    links[0].onClick(this)
                }
                return true
            } else {
                return super.onTouchEvent(event)
            }
        } else {
            return super.onTouchEvent(event)
        }
    }

    /**
     * Equal text is ignored, and before the first measure the text is parked in pendingText.
     * Otherwise this decides overflow, notifies onOverflowChanged and builds both states. It shows
     * the folded text, or the text unchanged when it fits.
     */
    fun setExpandableText(text: CharSequence) {
        if (TextUtils.equals(originalText, text)) {
            return
        }

        if (viewWidth <= 0) {
            pendingText = text
            return
        }
        pendingText = null

        originalText = createBuilder(text).also { builder ->
            indentSpan?.let {
                builder.setSpan(it, 0, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        normalizedText =
            if (StaticLayout(originalText!!).lineCount > foldLines) {
                createBuilder(normalizeLineBreaks(text)).also { builder ->
                    indentSpan?.let {
                        builder.setSpan(it, 0, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }
            } else {
                // The new text fits, so it is kept as given.
                originalText!!
            }

        StaticLayout(originalText!!).also { layout ->
            expandable = layout.lineCount > foldLines
            callBackListener?.onOverflowChanged(expandable)

            buildExpandableText(layout)

            // Overflowing text starts folded with expanded true, so the first toggle unfolds.
            expanded = expandable
            if (expandable) {
                this.text = if (expandable) foldedText else expandedText
            } else {
                this.text = originalText
            }
        }
    }

    fun setOnCallBackListener(callBackListener: CallBackListener) {
        this.callBackListener = callBackListener
    }

    /**
     * Sets the first-line indent in pixels. It only reaches text set afterwards, so call it before
     * setExpandableText.
     */
    fun setStandardWith(width: Int) {
        indentSpan = LeadingMarginSpan.Standard(width, 0).also { indentWidth = width }
    }

    /**
     * Ignored for short text or during an animation. When expanded becomes true the fold animator
     * runs, otherwise the unfold one, and the listener gets the new value. Both animators are null
     * until buildExpandableText has run; until then only the flag and the listener change.
     */
    fun toggle() {
        if (!expandable || animating) {
            return
        }

        expanded = !expanded
        if (expanded) {
            foldAnimator?.start()
        } else {
            unfoldAnimator?.start()
        }
        callBackListener?.onExpandStateChanged(expanded)
    }

    /**
     * onOverflowChanged fires after each setExpandableText that passes its early returns, and
     * onExpandStateChanged after each toggle that passes its guard.
     */
    interface CallBackListener {
        fun onExpandStateChanged(expanded: Boolean)
        fun onOverflowChanged(overflow: Boolean)
    }


}
