/*
 * Overrides the destroy, pause and resume callbacks of BaseMvpView with empty bodies.
 */
package com.ixsaren.jcstock.module;

import com.android.base.mvp.view.BaseMvpView;

public abstract class BaseModuleView extends BaseMvpView {
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
