package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): up to three
 * linked wheels (the second shows the list for the first wheel's row, the third for the first two) under
 * a bar with cancel, title and confirm; confirm reports the rows to the listener and closes the picker.
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options.context);
        mPickerOptions = options;
        initViews();
        initEvents();
        // The top bar and wheels are built in code with no view ids, so findViewById with the
        // library layout's button or title ids finds nothing here, unlike Android-PickerView,
        // which inflates its own options layout.
        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        bar.setPadding(pad, pad, pad, pad);
        bar.addView(button(options.textContentCancel, options.textColorCancel, TAG_CANCEL), rule(RelativeLayout.ALIGN_PARENT_START));
        bar.addView(button(options.textContentConfirm, options.textColorConfirm, TAG_SUBMIT), rule(RelativeLayout.ALIGN_PARENT_END));
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setTextColor(options.textColorTitle);
        title.setTextSize(options.textSizeTitle);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        bar.addView(title, rule(RelativeLayout.CENTER_IN_PARENT));
        contentContainer.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(options.bgColorWheel);
        String[] labels = {options.label1, options.label2, options.label3};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(options.textSizeContent);
            wheel.setDividerColor(options.dividerColor);
            wheel.setDividerType(options.dividerType);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setLabel(labels[i]);
            final int column = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(column));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row);
    }

    private TextView button(String text, int color, String tag) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(mPickerOptions.textSizeSubmitCancel);
        view.setGravity(Gravity.CENTER);
        view.setTag(tag);
        view.setOnClickListener(this);
        return view;
    }

    private static RelativeLayout.LayoutParams rule(int verb) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(verb);
        return lp;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(this.options1Items));
        wheels[0].setCurrentItem(0);
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        onWheelChanged(0);
    }

    /** A turn of one wheel refills the wheels to its right with the lists for the rows now chosen. */
    private void onWheelChanged(int column) {
        int first = wheels[0].getCurrentItem();
        if (column == 0 && options2Items != null) {
            wheels[1].setAdapter(new ArrayWheelAdapter<>(at(options2Items, first)));
        }
        if (column <= 1 && options3Items != null) {
            wheels[2].setAdapter(new ArrayWheelAdapter<>(at(at(options3Items, first), wheels[1].getCurrentItem())));
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() && lists.get(index) != null ? lists.get(index) : new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag()) && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
        dismiss();
    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }
}
