/*
 * Defines the contract for an overlay layout that shows one page state at a time (loading, empty
 * data or error), chosen through LoadingType. The abstract setters configure images, texts, text
 * size and the empty-data button, and they return the view so calls can be chained. setLoadingType
 * then applies the chosen state. The base class holds the current type and an optional retry
 * listener that subclasses call when the user asks to reload.
 */
package com.ixsaren.jcstock.view.loading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseLoadingView extends FrameLayout {

    public enum LoadingType {
        NoDataView,    //空数据状态View

        NoDataText,    //空数据状态文本

        Loading,       //数据加载中状态

        ErrorView,     //数据加载出错状态

        ErrorText,     //出错文本

        /**
         * DefaultLoadingView has no case for this value, so setting it hides the overlay and
         * leaves its children as they were.
         */
        DismissLoadingView

    }

    /**
     * Null until a subclass's setLoadingType stores a value, so getLoadingType returns null before
     * the first state is set.
     */
    protected LoadingType loadingType;

    /**
     * May be null, in which case retry taps in DefaultLoadingView do nothing.
     */
    protected OnRetryListener retryListener;

    protected int emptyDataResId;

    protected int emptyDataImageResId;

    public static interface OnRetryListener {
        public void onRetry();
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 获取当前类型
     */
    public LoadingType getLoadingType() {
        return loadingType;
    }


    /**
     * Returns this so it chains with the abstract setters. DefaultLoadingView reads the listener
     * only when a tap happens, so setting it after a state is already shown still takes effect.
     */
    public BaseLoadingView setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
        return this;
    }

    public void setEmptyDataImageResId(int value) {
        emptyDataImageResId = value;
    }

    public void setEmptyDataResId(int value) {
        emptyDataResId = value;
    }


    public BaseLoadingView(Context context) {
        super(context);
    }


    /**
     * 异常状态图片
     */
    public abstract BaseLoadingView setErrorImageResId(int resId);

    /**
     * 异常图片
     */
    public abstract BaseLoadingView setErrorImage(Drawable drawable);

    /*
     * 设置空数据按钮
     */
    public abstract BaseLoadingView setEmptyDataButton(String text, View.OnClickListener emptyDataClickListener);

    /*
     * 空数据图片
     */
    public abstract BaseLoadingView setEmptyImageResId(int emptyImageResId);

    /*
     * 空数据图片
     */
    public abstract BaseLoadingView setEmptyImage(Drawable emptyImage);

    /**
     * 空数据描述文本
     */
    public abstract BaseLoadingView setEmptyTextResId(int strNoData);

    /**
     * 空数据描述文本
     */
    public abstract BaseLoadingView setEmptyText(String text);


    /**
     * 文本大小
     */
    public abstract BaseLoadingView setTextSize(float textSize);

    /**
     * 设置状态
     */
    public abstract BaseLoadingView setLoadingType(LoadingType flag);
}
