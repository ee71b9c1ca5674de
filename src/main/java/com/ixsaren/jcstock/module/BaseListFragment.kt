/*
 * Base for presenter-backed fragments that applies the current skin to each created view before
 * the parent's onViewCreated runs, and gives subclasses a nullable resultLauncher slot that
 * nothing here assigns.
 */
package com.ixsaren.jcstock.module

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.android.base.mvp.presenter.BaseFragmentPresenter
import com.zhy.changeskin.SkinManager
import mvp.PresenterView

abstract class BaseListFragment<T : PresenterView> : BaseFragmentPresenter<T>() {
    protected var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SkinManager.getInstance().injectSkin(view)
        super.onViewCreated(view, savedInstanceState)
    }
}
