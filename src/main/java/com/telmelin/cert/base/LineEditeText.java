/*
 * EditText that paints one horizontal line across its full width below the first text line, then
 * lets EditText draw the text over it.
 */
package com.telmelin.cert.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class LineEditeText extends EditText {
    //定义笔刷，笔刷用来画线
    Paint paint;

    public LineEditeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor calls initPaint, because onDraw uses paint and would throw without it.
        initPaint();
    }

    //初始化画笔
    private void initPaint() {
        paint = new Paint(); // 创建画笔
        // 画笔颜色
        paint.setColor(getResources().getColor(android.R.color.white));
    }

    public LineEditeText(Context context) {
        super(context);
        initPaint();
    }

    public LineEditeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * Draws only a single line, however many text lines there are. Its y is the line height plus
     * the bottom padding plus the compound bottom padding, for example 40 + 8 + 8 = 56.
     */
    protected void onDraw(Canvas canvas) {
        // Line height算法（EditeText每行字体高度）
        float lineHeight = (float) getLineHeight() + getPaddingBottom() + getCompoundPaddingBottom();
        // 起始纵坐标
        float startY = lineHeight;
        // 结束纵坐标，与起始相同，画水平线
        float endY = lineHeight;
        // 绘制白色线，线起始位置
        float startX = 0;
        // 线结束位置以控件宽度结束
        float stopX = this.getWidth();
        canvas.drawLine(startX, startY, stopX, endY, paint);
        super.onDraw(canvas);        //文本信息在线以上，需要super.onDraw(canvas)在 canvas.drawLine()方法之后
    }
}
