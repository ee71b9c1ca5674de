/*
 * Keeps one loading overlay per parent ViewGroup in a process-wide singleton, keyed by the
 * parent's hashCode and held through SoftReferences. The add methods create a DefaultLoadingView,
 * record it and insert it into the parent. The other methods look the overlay up by the same key
 * and forward to it, doing nothing or returning null when there is no entry or its reference has
 * been cleared. State changes and hiding are posted to the parent's message queue, so they run
 * later on the UI thread rather than during the call. The short-named methods at the end only
 * delegate.
 */
package com.ixsaren.jcstock.view.loading;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class LoadingViewManager {

    /**
     * Adding a second overlay for the same parent replaces its entry, leaving the earlier overlay
     * inside the parent but out of reach here. The garbage collector may clear a soft reference,
     * and lookups treat that the same as no entry.
     */
    private Map<Integer, Reference<BaseLoadingView>> loadingViews = new HashMap<Integer, Reference<BaseLoadingView>>();

    /**
     * The JVM initializes this holder class on the first getInstance call, so INSTANCE is created
     * once and lazily.
     */
    private static class InstanceHolder {
        private static final LoadingViewManager INSTANCE = new LoadingViewManager();


        static LoadingViewManager get() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static LoadingViewManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 隐藏加载View
     */
    public void hideLoadingView(ViewGroup parentView) {
        int hash = parentView.hashCode();
        if (loadingViews.get(hash) != null && loadingViews.get(hash).get() != null) {
            final BaseLoadingView loadingView = loadingViews.get(hash).get();
            // Posted rather than run directly, so it can be called off the UI thread. It only
            // hides the overlay and keeps its LoadingType, so getLoadingType still reports the
            // last state.
            parentView.post(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * 获取loading样式
     */
    public BaseLoadingView.LoadingType getLoadingType(ViewGroup parentView) {
        // A null parent or an unknown parent both give null.
        if (parentView == null)
            return null;
        int hash = parentView.hashCode();
        if (loadingViews.get(hash) != null && loadingViews.get(hash).get() != null) {
            return loadingViews.get(hash).get().getLoadingType();
        }
        return null;
    }

    public BaseLoadingView getLoadingView(ViewGroup parentView) {
        if (parentView == null)
            return null;
        int hash = parentView.hashCode();
        if (loadingViews.get(hash) != null && loadingViews.get(hash).get() != null) {
            return loadingViews.get(hash).get();
        }
        return null;
    }

    /**
     * 设置重新加载监听
     */
    public void setRetryListener(ViewGroup parentView, BaseLoadingView.OnRetryListener retryListener) {
        int hash = parentView.hashCode();
        if (loadingViews.get(hash) != null && loadingViews.get(hash).get() != null) {
            loadingViews.get(hash).get().setRetryListener(retryListener);
        }
    }


    public void setLoadingType(ViewGroup parentView, BaseLoadingView.LoadingType flag) {
        if (parentView == null)
            return;
        int hash = parentView.hashCode();
        if (loadingViews.get(hash) != null && loadingViews.get(hash).get() != null) {
            final BaseLoadingView loadingView = loadingViews.get(hash).get();
            final BaseLoadingView.LoadingType loadingType = flag;
            // Because the change is posted, a getLoadingType call made right after this one still
            // returns the previous type until the runnable runs.
            parentView.post(new Runnable() {
                @Override
                public void run() {
                    loadingView.setLoadingType(loadingType);
                }
            });
        }
    }

    /**
     * 设置空数据点击按钮
     */
    public BaseLoadingView setEmptyDataButton(ViewGroup parentView, String text, View.OnClickListener clickListener) {
        int hash = parentView.hashCode();
        if (loadingViews.get(hash) != null && loadingViews.get(hash).get() != null) {
            BaseLoadingView loadingView = loadingViews.get(hash).get();
            loadingView.setEmptyDataButton(text, clickListener);
            return loadingView;
        }
        return null;
    }

    /**
     * 设置空数据按钮点击事件
     */
    public void setEmptyDataClickListener(ViewGroup parentView, View.OnClickListener clickListener) {
        int hash = parentView.hashCode();
        if (loadingViews.get(hash) != null && loadingViews.get(hash).get() != null) {
            // Passes null text, which DefaultLoadingView ignores. A label set earlier therefore
            // stays and the button still shows; without a label, the listener goes on the whole
            // content area.
            loadingViews.get(hash).get().setEmptyDataButton(null, clickListener);
        }
    }

    /**
     * 添加异常加载View
     */
    public BaseLoadingView addLoadingView(ViewGroup parentView, ViewGroup.LayoutParams params) {
        int hash = parentView.hashCode();
        // The constructor already inflates the layout and injects the skin.
        DefaultLoadingView loadingView = new DefaultLoadingView(parentView.getContext());
        loadingViews.put(hash, new SoftReference<BaseLoadingView>(loadingView));
        // With null params the parent type is checked in the order LinearLayout, RelativeLayout,
        // FrameLayout. A parent of any other type gets the overlay registered but not added to the
        // hierarchy.
        if (params == null) {
            if (parentView instanceof LinearLayout) {//线性布局
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                linearParams.gravity = Gravity.CENTER;
                // Index 0 puts the overlay ahead of all existing children of the LinearLayout.
                parentView.addView(loadingView, 0, linearParams);
            } else if (parentView instanceof RelativeLayout) {//相对布局
                parentView.addView(loadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            } else if (parentView instanceof FrameLayout) {//帧布局
                parentView.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        } else {
            parentView.addView(loadingView, params);
        }
        return loadingView;
    }

    /**
     * 带皮肤 添加异常加载View
     */
    public synchronized BaseLoadingView addSkinnedLoadingView(ViewGroup parentView, ViewGroup.LayoutParams params) {
        if (parentView == null)
            return null;
        int hash = parentView.hashCode();
        DefaultLoadingView loadingView = new DefaultLoadingView(parentView.getContext());
        SkinManager.getInstance().injectSkin(loadingView);
        loadingViews.put(hash, new SoftReference<BaseLoadingView>(loadingView));
        if (params == null) {
            if (parentView instanceof LinearLayout) {//线性布局
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                linearParams.gravity = Gravity.CENTER;
                // Index 1 requires the LinearLayout to hold at least one child already, otherwise
                // addView throws IndexOutOfBoundsException; the overlay lands right after the
                // first child.
                parentView.addView(loadingView, 1, linearParams);//不能覆盖原来的内容
            } else if (parentView instanceof RelativeLayout) {//相对布局
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // A top margin of activity_title_height leaves a band of that height at the top of
                // the parent uncovered.
                relativeParams.topMargin = parentView.getContext().getResources().getDimensionPixelSize(AppResources.DimenRes.activity_title_height);
                parentView.addView(loadingView, relativeParams);
            } else if (parentView instanceof FrameLayout) {//帧布局
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                frameParams.topMargin = parentView.getContext().getResources().getDimensionPixelSize(AppResources.DimenRes.activity_title_height);
                parentView.addView(loadingView, frameParams);
            }
        } else {
            parentView.addView(loadingView, params);
        }
        return loadingView;
    }

    private LoadingViewManager() {
    }

    /* The names some pages call these by. */
    public BaseLoadingView.LoadingType getLoadingType2(ViewGroup parentView) {
        return getLoadingType(parentView);
    }

    public void hideLoading(ViewGroup parentView) {
        hideLoadingView(parentView);
    }

    public void hide(ViewGroup parentView) {
        hideLoadingView(parentView);
    }

    public void showLoading(ViewGroup parentView, BaseLoadingView.LoadingType flag) {
        setLoadingType(parentView, flag);
    }

    /**
     * Uses the skinned variant, not addLoadingView, so the RelativeLayout and FrameLayout cases
     * keep the top margin.
     */
    public BaseLoadingView attach(ViewGroup parentView, ViewGroup.LayoutParams params) {
        return addSkinnedLoadingView(parentView, params);
    }
}
