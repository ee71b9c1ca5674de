/*
 * Full-screen popup whose content panel plays an entry layout animation when shown and slides up
 * out of view before the window closes. Tapping the space outside the panel calls dismiss. dismiss
 * animates the panel upward by its own height over 500 ms, then closes the window and resets the
 * panel. dismissImmediately closes it without animating. Callers fill the list returned by
 * getListView. The showAsDropDown override fits the height to the space under the anchor.
 */
package com.ixsaren.jcstock.view.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.StatusBarUtils;
import com.ixsaren.jcstock.common.SystemUtil;
import com.zhy.changeskin.SkinManager;

public class SlidingDrawerPopupWindow extends PopupWindow {
    private Context context;
    private View contentView;

    public SlidingDrawerPopupWindow(Context context) {
        this.context = context;
        contentView = View.inflate(context, AppResources.LayoutRes.dialog_label_sliding_drawer, null);
        SkinManager.getInstance().injectSkin(contentView);
        setContentView(contentView);
        initView();
    }

    private void initView() {
        setAnimationStyle(AppResources.StyleRes.custom_anim_pop);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The space area around the panel closes the popup the same animated way as dismiss.
        contentView.findViewById(AppResources.IdRes.layout_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //内容布局入场动画
        Animation anim = AnimationUtils.loadAnimation(context, AppResources.AnimRes.popup_anim_in);
        LayoutAnimationController lac = new LayoutAnimationController(anim);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // A delay of 1 is one full animation duration, so each child starts as the previous one
        // finishes.
        lac.setDelay(1);
        RelativeLayout layout = contentView.findViewById(AppResources.IdRes.layout_content);
        layout.setLayoutAnimation(lac);
    }

    public ListView getListView() {
        return contentView.findViewById(AppResources.IdRes.listView);
    }

    /**
     * Calls PopupWindow's dismiss directly, skipping the slide-out in the override below.
     */
    public void dismissImmediately() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        final RelativeLayout layout = contentView.findViewById(AppResources.IdRes.layout_content);

        int y = layout.getHeight();
        // Moving up by the panel's full height takes it completely out of view.
        layout.animate().translationY(-y).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // The listener is cleared so later animations on this panel don't close the popup
                // again, and the translation is reset so the next show starts in place.
                dismissImmediately();
                layout.animate().setListener(null);
                layout.setTranslationY(0);
            }
        }).setDuration(500).start();
    }

    /**
     * Android 7.0 及以上：高度限定为锚点视图下方的屏幕空间
     */
    @Override
    public void showAsDropDown(View parent) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            Activity activity = SystemUtil.getActivityFromView(parent);
            // In immersive mode the navigation bar height is added so the popup also covers that
            // area.
            if(activity != null && StatusBarUtils.isImmersive(activity)) {
                //沉浸式模式加上导航栏高度
                height = height + DensityUtils.getNavBarHeight(parent.getContext());
            }
            setHeight(height);
        }
        super.showAsDropDown(parent);
    }
}
