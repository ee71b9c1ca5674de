/*
 * Declares the bank-list contract: BankListView for the fragment's display calls, BankListBaseView
 * as the presenter type that view is bound to, and BankListPresenter for the object that requests
 * the list and replies through a MessageCallback.
 */
package com.ixsaren.jcstock.deposit.security;

import com.ixsaren.jcstock.ui.basemvp.BasePresenter;
import com.ixsaren.jcstock.ui.basemvp.BaseView;

import messaging.MessageCallback;

/**
 * @ClassName BankListContract
 */
public class BankListContract {

    interface BankListView extends BaseView<BankListBaseView>
    {
        //隐藏一部分界面
        void hideLoadingView();
        void showToast(String msg);
        void showMessageDialog(String message);
        void setRefreshEnabled(boolean enabled);
    }

    public interface BankListBaseView extends BasePresenter
    {

    }


    interface BankListPresenter
    {
        void attachView(MessageCallback callback);//传入message回调
        void requestBankList();
    }

}
