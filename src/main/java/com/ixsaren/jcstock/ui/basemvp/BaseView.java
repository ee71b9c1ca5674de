/*
 * View contract for list screens: replacing or clearing the vlayout adapters, switching between
 * the content, error, loading and empty states, and receiving the presenter.
 */
package com.ixsaren.jcstock.ui.basemvp;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

public interface BaseView<T extends BasePresenter> {

    //------------------------------ View层接口 ---------------------------------

    /**
     * 更新dataHolders
     */
    void updateAdapters(List<DelegateAdapter.Adapter> adapters);

    void showContent();
    void showError();
    void showLoading();
    void showEmpty();
    void initView();

    Context getHostContext();

    void setPresenter(T presenter);

    void clearAdapters();
}
