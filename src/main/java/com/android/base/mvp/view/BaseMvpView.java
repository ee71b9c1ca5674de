package com.android.base.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import mvp.PresenterView;

/**
 * Base of the module views that presenter pages show: it inflates the layout, hands clicks on to
 * onViewClick and tells the subclass when its view is set up and released.
 */
public abstract class BaseMvpView implements PresenterView, View.OnClickListener {
    protected FragmentActivity activity;
    protected View contentView;

    public abstract int getLayoutId();

    /**
     * Inflates getLayoutId; a subclass with a view binding inflates that instead.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(getLayoutId(), container, attachToRoot);
    }

    @Override
    public void createView(FragmentActivity activity, Bundle savedInstanceState, ViewGroup container) {
        this.activity = activity;
        contentView = createView(LayoutInflater.from(activity), container, false);
    }

    /**
     * True once the view is created, so clicks and callbacks may reach it.
     */
    protected boolean isViewReady() {
        return contentView != null;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void initView() {
    }

    @Override
    public void afterViewCreated() {
    }

    /**
     * Releases the views first, then the rest of the module.
     */
    @Override
    public void destroy() {
        onDestroyView();
        onDestroy();
    }

    public void onDestroyView() {
    }

    public abstract void onDestroy();

    /**
     * Every view whose id is given sends its clicks to the listener.
     */
    public void setClickListeners(View.OnClickListener listener, int... viewIds) {
        if (contentView == null) {
            return;
        }
        for (int id : viewIds) {
            View view = contentView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    @Override
    public void onClick(View v) {
        onViewClick(v.getId(), v);
    }

    public void onViewClick(int viewId, View view) {
    }
}
