package com.ixsaren.jcstock.module.my;

import com.ixsaren.jcstock.busi.POJO.TMessage;

/**
 * Base of the Me tab's pages: replies arrive as onSuccess/onFailure, the tab being shown again
 * calls onFragmentShow, and getTitle names the page for the click logs.
 */
public class BaseFragment extends com.ixsaren.jcstock.BaseFragment {

    @Override
    public void onSuccessMessage(TMessage message) {
        onSuccess(message);
    }

    @Override
    public void onFailMessage(TMessage message) {
        onFailure(message);
    }

    public void onSuccess(TMessage message) {
    }

    public void onFailure(TMessage message) {
    }

    /** Reloads what the page shows. */
    public void refreshData() {
    }

    @Override
    public void onShowTab() {
        super.onShowTab();
        onFragmentShow();
    }

    public void onFragmentShow() {
    }

    /** True once the page is detached or its views are gone, so late replies are dropped. */
    public boolean isFragmentInvalid() {
        return !isAdded() || getView() == null;
    }

    public String getTitle() {
        return null;
    }
}
