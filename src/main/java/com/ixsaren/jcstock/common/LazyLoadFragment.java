/*
 * Fragment base that calls the subclass's loadData each time setUserVisibleHint reports it
 * visible, and onBecomeHidden when it reports hidden. The last state is recorded in isVisible. It
 * also reuses a single toast, which onStop cancels and drops. The other lifecycle overrides only
 * call super.
 */
package com.ixsaren.jcstock.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.BaseFragment;

public abstract class LazyLoadFragment extends BaseFragment {
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    protected boolean isVisible;

    private Toast toast;

    /**
     * No guard, so loadData runs on every visible hint rather than only the first. Nothing here
     * checks that the view exists.
     */
    private void onBecomeVisible() {
        loadData();
    }

    /**
     * 当Fragment 从可见变为不可见时的回调
     */
    protected void onBecomeHidden() {
    }

    protected abstract void loadData();

    /**
     * Reuses one Toast until onStop drops it. A later call shows the cached toast with the new
     * text.
     */
    protected void showToast(String text){
        // Shows nothing for null or empty text, or when there is no context.
        if(!TextUtils.isEmpty(text) && getContext()!=null){
            if(toast == null){
                toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the toast makes the next showToast build a new one from the current context.
        if(toast != null){
            toast.cancel();
            toast = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super runs first, and only then is the subclass callback invoked.
        if (isVisibleToUser) {
            isVisible = true;
            onBecomeVisible();
        } else {
            isVisible = false;
            onBecomeHidden();
        }
    }
}
