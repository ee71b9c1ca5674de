/*
 * Presenter lifecycle contract: onStart when the page starts, and retry after an error.
 */
package com.ixsaren.jcstock.ui.basemvp;

public interface BasePresenter {

    void onStart();//页面启动

    void retry();//重试
}
