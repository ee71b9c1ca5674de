/*
 * Implements a selectable stock entry that shows a name and a code and marks the selected state
 * with an image. A click on the whole view calls toggle, which calls setChecked. setChecked
 * updates the image and notifies the listener only when the state actually changes. The exchange
 * value is kept only as data for callers and is not displayed.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources.DrawableRes;
import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;
import com.ixsaren.jcstock.AppResources.Styleable;

public class RecommendCheckBox extends RelativeLayout {

    /**
     * Starts unchecked. The constructor does not set the check image, so the first look comes from
     * the inflated layout.
     */
    private boolean checked = false;

    private TextView nameView;
    private TextView codeView;
    private ImageView checkImageView;

    private String name;
    private String code;
    private String exchange;


    private OnCheckedChangeListener listener;

    /**
     * Passes null attributes, so the styled attributes fall back to their defaults and name and
     * code start as null.
     */
    public RecommendCheckBox(Context context) {
        this(context, null);
    }

    public boolean isChecked() {
        return checked;
    }

    public void toggle() {
        setChecked(!checked);
    }

    public String getCode() {
        return this.code;
    }

    public String getExchange() {
        return this.exchange;
    }

    public String getName() {
        return this.name;
    }

    public void setChecked(boolean checked) {
        // Setting the state it already has does nothing, so the listener never receives a
        // duplicate event. It fires for calls from code as well as for clicks.
        if (this.checked != checked) {
            this.checked = checked;
            if (this.checked) {
                checkImageView.setImageResource(DrawableRes.stock_selected_recommend);
            } else {
                // Clearing the drawable leaves the image view blank rather than showing a separate
                // unchecked icon.
                checkImageView.setImageDrawable(null);
            }
            if (listener != null) {
                listener.onCheckedChanged(this, this.checked);
            }
        }
    }

    public void setCode(String code) {
        this.code = code;
        codeView.setText(code);
    }

    /**
     * Only stored; unlike name and code, no child view displays it.
     */
    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setName(String name) {
        this.name = name;
        nameView.setText(name);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public RecommendCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this view and keeps the three children that the setters
        // update.
        View  view = View.inflate(getContext(), LayoutRes.layout_recommend_stock_checkbox, this);
        this.nameView = view.findViewById(IdRes.tv_name);
        this.codeView = view.findViewById(IdRes.tv_code);
        this.checkImageView = view.findViewById(IdRes.iv_check);

        // Reads the initial name and code from XML. The TypedArray is recycled right after
        // reading, so it must not be used later.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.recommendcheckbox);
        name = typedArray.getString(Styleable.recommendcheckbox_name);
        code = typedArray.getString(Styleable.recommendcheckbox_code);
        typedArray.recycle();
        nameView.setText(name);
        codeView.setText(code);

        // Makes the whole row clickable, so any tap flips the state through toggle and setChecked.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommendCheckBox.this.toggle();
            }
        });
    }

    /**
     * Receives the view itself, so one listener can serve several checkboxes and read getCode or
     * getExchange from the one that changed.
     */
    public interface OnCheckedChangeListener {
        public void onCheckedChanged(RecommendCheckBox checkBox, boolean isChecked);
    }

}
