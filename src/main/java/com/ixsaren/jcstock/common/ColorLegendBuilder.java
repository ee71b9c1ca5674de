/*
 * Builds a colour legend by appending one horizontal row for each value to a container. Each row
 * holds a small colour swatch, its label and that value's share of the sum of all values as a
 * percentage. The three arrays are read in parallel by index, so the colour and label arrays must
 * be at least as long as the values array.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ColorLegendBuilder {


    private static void addColorLegendRows(LinearLayout container, Context context, int[] array, float[] values, String[] labels) {
        for (int i = 0; i < values.length; i++) {
            // 行布局
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Every row has weight 1, so the rows share the container's free space equally.
            rowParams.weight = 1;
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            rowLayout.setLayoutParams(rowParams);

            // 图例色块
            LinearLayout.LayoutParams colorParams = new LinearLayout.LayoutParams(20, 20);
            // The swatch is a fixed 20 by 20 pixel box with a 20 pixel gap to its right.
            colorParams.setMargins(0, 0, 20, 0);
            LinearLayout changeLegendView = new LinearLayout(context);
            changeLegendView.setLayoutParams(colorParams);
            changeLegendView.setBackgroundColor(array[i]);
            rowLayout.addView(changeLegendView);

            // 图例文字
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.weight = 1;
            textParams.gravity = Gravity.CENTER;
            TextView colorText = new TextView(context);
            colorText.setText(labels[i] + " ");
            colorText.setLayoutParams(textParams);
            rowLayout.addView(colorText);

            // 文字数据
            TextView valueText = new TextView(context);
            float totalPc = 0;
            for (int j = 0; j < values.length; j++) {
                totalPc += values[j];
            }
            // For example, values {1, 3} sum to 4, so the first row gets 1 / 4 * 100 = 25.0 and
            // the second 75.0.
            float v = values[i] / totalPc * 100;
            String percentText = "" + v;
            // The float's string form is cut to four characters, not rounded, so 25.0 shows as
            // "25.0%" and 33.333... shows as "33.3%".
            valueText.setText(percentText.substring(0, Math.min(4, percentText.length())) + "%");
            // The value reuses the label's layout params, so both texts get weight 1 and split the
            // row width left after the swatch.
            valueText.setLayoutParams(textParams);
            rowLayout.addView(valueText);

            container.addView(rowLayout);
        }
    }
}
