package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): a picker shown
 * at the bottom of the activity's content over a shaded backdrop; a tap on the backdrop closes it when
 * cancelable. Subclasses put their views into contentContainer.
 */
public class BasePickerView {
    protected Context context;
    protected ViewGroup contentContainer;
    protected PickerOptions mPickerOptions;
    protected View clickView;
    private ViewGroup rootView;
    private boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the backdrop and the content container (at the bottom of the screen). */
    protected void initViews() {
        if (mPickerOptions == null) {
            mPickerOptions = new PickerOptions();
            mPickerOptions.context = context;
        }
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(mPickerOptions.outSideColor);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setClickable(true);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView = root;
        contentContainer = container;
    }

    /**
     * Empty in this stub, so the picker appears and disappears at once, unlike Android-PickerView,
     * which slides it in and out.
     */
    protected void initAnim() {
    }

    protected void initEvents() {
        setDialogOutSideCancelable();
    }

    protected void setDialogOutSideCancelable() {
        if (rootView != null) {
            rootView.setOnClickListener(mPickerOptions.cancelable ? v -> dismiss() : null);
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        return false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        ViewGroup decor = mPickerOptions.decorView;
        if (decor == null && context instanceof Activity) {
            decor = ((Activity) context).findViewById(android.R.id.content);
        }
        if (decor != null) {
            decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            showing = true;
        }
    }

    public void dismiss() {
        if (showing && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }
}
