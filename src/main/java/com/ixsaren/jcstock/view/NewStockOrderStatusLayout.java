/*
 * Rebuilds a vertical stack of text rows from a NewStockHitInfo each time setInfo is called: one
 * row per schedule step, then optional cancel and share links. Clicks on those links go to the
 * StatusActionListener passed in with the info.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPOScheduleInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo;

/**
 * The steps of an IPO subscription (applied, allotted, listed ...) with their dates, the steps
 * reached in bold; a cancel link while the order can be cancelled and a share link once shares
 * were allotted.
 */
public class NewStockOrderStatusLayout extends LinearLayout {

    public interface StatusActionListener {
        void onCancelOrderClick();

        void onShareOrderClick();
    }

    public NewStockOrderStatusLayout(Context context) {
        this(context, null);
    }

    public NewStockOrderStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setInfo(NewStockHitInfo info, final StatusActionListener listener) {
        // Old rows are dropped first, so repeated calls never pile up rows; a null info leaves the
        // layout empty.
        removeAllViews();
        if (info == null) {
            return;
        }
        if (info.getSchedule() != null) {
            for (HKIPOScheduleInfo step : info.getSchedule()) {
                TextView row = new TextView(getContext());
                String date = step.getDate() == null ? "" : step.getDate();
                String title = step.getTitle() == null ? "" : step.getTitle();
                // The hit content wins over the plain content. When both are null the row is only
                // "title  date"; otherwise the content follows on a second line.
                String content = step.getHitContent() != null ? step.getHitContent() : step.getContent();
                row.setText(title + "  " + date + (content == null ? "" : "\n" + content));
                // Only an isArrived of exactly 1 counts as reached and turns the row bold.
                row.setTypeface(step.getIsArrived() == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                addView(row);
            }
        }
        // isCancel is checked for null before it is compared, so a missing flag shows no cancel
        // link.
        if (info.getIsCancel() != null && info.getIsCancel() == 1) {
            addView(action(R.string.str_cancel, v -> listener.onCancelOrderClick()));
        }
        if (info.getHitqty() > 0) {
            addView(action(R.string.log_share, v -> listener.onShareOrderClick()));
        }
    }

    private TextView action(int text, OnClickListener onClick) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setOnClickListener(onClick);
        return view;
    }
}
