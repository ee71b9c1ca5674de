/*
 * Draws a rounded badge over the list rows, carrying a text label, wherever a row's divider view
 * is currently shown. For each attached child it finds the divider and the name cell. It paints a
 * filled rounded rectangle across the row's top edge, spanning the name cell's width, and centres
 * the divider's tag text inside it in white. One Paint is reused for every badge, so its colour
 * and text size are set again on each pass.
 */
package com.ixsaren.jcstock.quotation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.LunaResourceMapper;

import com.android.base.develop.utils.other.ResourceUtils;
import com.github.mikephil.charting.utils.Utils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.DensityUtils;

/**
 * 在显示分隔线的行顶部、名称格子的位置绘制阈值标签
 */
public class DividerLabelDecoration extends RecyclerView.ItemDecoration{
        /**
         * Scratch values, rewritten for every badge drawn; they carry nothing from one row to the
         * next.
         */
        String label;
        Paint.FontMetricsInt fontMetrics;
        int index = 0;
        private Paint paint;

        public DividerLabelDecoration() {
            paint = new Paint();
            paint.setAntiAlias(true);
        }

        //绘制在所有Item之上
        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                View divide = child.findViewById(AppResources.ViewResIds.v_divide);
                // isShown is true only when the divider and all its ancestors are visible and
                // attached, so rows with a hidden divider get no badge.
                if(divide.isShown()) {
                    View textView = child.findViewById(AppResources.ViewResIds.tv_name);
                    View layout = child.findViewById(AppResources.ViewResIds.layout_scroll_left);
                    int visiable = layout.getVisibility();

                    float radius = DensityUtils.dp2px(parent.getContext(), 10);
                    float top = child.getTop();
                    float bottom = child.getBottom();
                    float left = textView.getLeft();
                    float right = textView.getRight();

                    paint.setColor(ResourceUtils.getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.cor_fill_option)));

                    // The badge is 20dp tall and centred on the row's top edge, so half of it
                    // overlaps the row above. Its left and right come from the name cell's bounds
                    // within its own parent.
                    RectF rectF = new RectF(left, top - DensityUtils.dp2px(parent.getContext(), 10), right, top + DensityUtils.dp2px(parent.getContext(), 10));
                    c.drawRoundRect(rectF, radius, radius, paint);

                    // The label is the String held in the divider's tag; a tag of any other type
                    // throws ClassCastException here.
                    label = (String) divide.getTag();  //把当前阈值显示出来
                    paint.setColor(ResourceUtils.getColor(AppResources.ColorRes.white));
                    paint.setTextSize(DensityUtils.dp2px(parent.getContext(), 12));
                    Utils.calcTextHeight(paint, label);
                    Utils.calcTextWidth(paint, label);
                    fontMetrics = paint.getFontMetricsInt();
                    // Baseline that centres the glyph box vertically. Example: rect top 90, bottom
                    // 110, font top -30, bottom 8 gives (110+90-8+30)/2 = 111. The text then spans
                    // 81..119, whose middle is 100.
                    float centerY =  (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    paint.setTextAlign(Paint.Align.CENTER);
                    c.drawText(label, rectF.centerX(), centerY, paint);
                }
            }
        }
    }
