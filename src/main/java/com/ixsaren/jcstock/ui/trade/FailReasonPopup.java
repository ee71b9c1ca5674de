/*
 * Shows a full-width popup inflated from a layout with skin applied, and dims the host activity
 * while it is up. The constructor sets the window alpha to 0.5 and adds FLAG_DIM_BEHIND at once,
 * before any show call, and dismiss undoes both. Each instance should therefore be shown and then
 * dismissed, or the activity stays dimmed.
 */
package com.ixsaren.jcstock.ui.trade;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

public class FailReasonPopup extends PopupWindow {
    private Activity activity;
    private View contentView;
    private ImageView imageView;

    public FailReasonPopup(Activity activity) {
        super();
        this.activity = activity;
        contentView =  View.inflate(activity, AppResources.LayoutRes.activity_ca_fail_reason, null);
        SkinManager.getInstance().injectSkin(contentView);
        this.setContentView(contentView);
        setupWindow();
        initViews();
    }

    private void setupWindow() {
        this.setAnimationStyle(AppResources.StyleRes.custom_anim_pop);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // A background drawable is set so that, with outside touch enabled, taps outside close the
        // popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        // This style replaces the one set above, so it is the animation used.
        this.setAnimationStyle(AppResources.StyleRes.anim_menu_bottombar);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void initViews() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity and clears the dim flag after the window is gone.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // 针对Android7.0，需要给PopupWindow动态设置高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Height is the screen height minus the anchor's visible bottom edge, so the popup
            // fills the screen below it. With a 1920 px screen and a bottom of 400 px, it gets
            // 1520 px.
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources()
                    .getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
